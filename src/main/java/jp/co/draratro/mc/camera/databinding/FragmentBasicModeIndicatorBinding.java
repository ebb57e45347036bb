/*
 * Declares the binding type for the fragment_basic_mode_indicator layout: it holds final
 * references to that layout's views and protected fields for three bindable variables. It also
 * offers static inflate and bind factories. The superclass constructor receives the observer slot
 * count, and the subclass that sets the variables and updates the views is created through
 * inflateInternal or bind. Getters return whatever the last setter stored, or null before any
 * setter call.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.IndicatorUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

/**
 * Abstract, so the variable setters, which also mark dirty state and schedule a rebind, are left
 * to a concrete subclass.
 */
public abstract class FragmentBasicModeIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final TextTextureView bitrateValue;
    @NonNull
    public final ImageView enduranceMode;
    @NonNull
    public final ImageView externalMic;
    @NonNull
    public final LinearLayout indicatorIconContainer;
    @NonNull
    public final ImageView networkIcon;
    @NonNull
    public final OutlineTextView networkOffline;
    @NonNull
    public final ConstraintLayout networkStateArea;
    @NonNull
    public final ImageView remoteControl;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView thermal;
    @Bindable
    protected SystemStatusModel mSystemStatusModel;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected IndicatorUiState mIndicatorUiState;

    /**
     * _localFieldCount fixes how many LiveData or observable slots the superclass allocates; the
     * view arguments are stored unchanged.
     */
    protected FragmentBasicModeIndicatorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextTextureView bitrateValue, ImageView enduranceMode,
            ImageView externalMic, LinearLayout indicatorIconContainer, ImageView networkIcon,
            OutlineTextView networkOffline, ConstraintLayout networkStateArea, ImageView remoteControl,
            ConstraintLayout root, ImageView thermal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bitrateValue = bitrateValue;
        this.enduranceMode = enduranceMode;
        this.externalMic = externalMic;
        this.indicatorIconContainer = indicatorIconContainer;
        this.networkIcon = networkIcon;
        this.networkOffline = networkOffline;
        this.networkStateArea = networkStateArea;
        this.remoteControl = remoteControl;
        this.root = root;
        this.thermal = thermal;
    }

    /**
     * Implementations store the model and schedule a rebind; null clears it.
     */
    public abstract void setSystemStatusModel(@Nullable SystemStatusModel systemStatusModel);

    @Nullable
    public SystemStatusModel getSystemStatusModel() {
        return mSystemStatusModel;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    public abstract void setIndicatorUiState(@Nullable IndicatorUiState indicatorUiState);

    @Nullable
    public IndicatorUiState getIndicatorUiState() {
        return mIndicatorUiState;
    }

    /**
     * Inflates without a parent, so the returned root has no layout params from a container until
     * it is added to one.
     */
    @NonNull
    public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentBasicModeIndicatorBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull Object component) {
        // Inflates R.layout.fragment_basic_mode_indicator with no parent and attachToRoot false,
        // using the given binding component.
        return ViewDataBinding.<FragmentBasicModeIndicatorBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_indicator, null, false, component);
    }

    @NonNull
    public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return FragmentBasicModeIndicatorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
        return ViewDataBinding.<FragmentBasicModeIndicatorBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_indicator, root, attachToRoot, component);
    }

    /**
     * Binds an already-inflated view from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentBasicModeIndicatorBinding bind(@NonNull View view) {
        return FragmentBasicModeIndicatorBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeIndicatorBinding bind(@NonNull View view, @NonNull Object component) {
        // The cast assumes the view was inflated from this layout; the superclass bind looks up
        // the binding by layout id.
        return (FragmentBasicModeIndicatorBinding)bind(component, view, R.layout.fragment_basic_mode_indicator);
    }
}
