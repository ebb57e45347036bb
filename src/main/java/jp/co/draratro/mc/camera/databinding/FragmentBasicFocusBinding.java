/*
 * Declares the typed handle for the fragment_basic_focus layout. Nine final fields hold the views
 * the layout binds, and five protected fields hold the model and UI-state objects its expressions
 * may read. Static factories either inflate the layout or wrap a view that already exists. The
 * setters are abstract, so the concrete FragmentBasicFocusBindingImpl decides which of them mark
 * state dirty and schedule a rebind. Each getter returns whatever its setter last stored, or null
 * before any call. Every factory ends in ViewDataBinding, which returns the concrete binding for
 * R.layout.fragment_basic_focus.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;
import jp.co.draratro.mc.camera.view.widget.PressButton;

public abstract class FragmentBasicFocusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout focusAuto;
    @NonNull
    public final Switch focusAutoSwitchButton;
    @NonNull
    public final OutlineTextView focusAutoTxt;
    @NonNull
    public final SeekBar focusBar;
    @NonNull
    public final PressButton focusButtonLeft;
    @NonNull
    public final PressButton focusButtonRight;
    @NonNull
    public final LinearLayout peakingArea;
    @NonNull
    public final OutlineTextView peakingMode;
    @NonNull
    public final OutlineTextView peakingTitle;
    /**
     * Bindable fields are written by the concrete setters and read when bindings are evaluated;
     * the getters below expose the latest value.
     */
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;
    @Bindable
    protected BasicModeCommonUiState mBasicModeCommonUiState;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected MessageUiState mMessageUiState;

    /**
     * Takes the binding component, the layout's top view and the number of observable fields the
     * subclass will track, then stores each view already located in the inflated hierarchy; the
     * subclass must pass the views in this parameter order.
     */
    protected FragmentBasicFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout focusAuto, Switch focusAutoSwitchButton, OutlineTextView focusAutoTxt,
            SeekBar focusBar, PressButton focusButtonLeft, PressButton focusButtonRight,
            LinearLayout peakingArea, OutlineTextView peakingMode, OutlineTextView peakingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusAuto = focusAuto;
        this.focusAutoSwitchButton = focusAutoSwitchButton;
        this.focusAutoTxt = focusAutoTxt;
        this.focusBar = focusBar;
        this.focusButtonLeft = focusButtonLeft;
        this.focusButtonRight = focusButtonRight;
        this.peakingArea = peakingArea;
        this.peakingMode = peakingMode;
        this.peakingTitle = peakingTitle;
    }

    /**
     * Null is accepted and simply clears the stored model; the subclass decides whether storing it
     * also schedules a rebind.
     */
    public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

    @Nullable
    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    public abstract void setBasicModeCommonUiState(
            @Nullable BasicModeCommonUiState basicModeCommonUiState);

    @Nullable
    public BasicModeCommonUiState getBasicModeCommonUiState() {
        return mBasicModeCommonUiState;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

    @Nullable
    public MessageUiState getMessageUiState() {
        return mMessageUiState;
    }

    /**
     * Inflates with the default component; when attachToRoot is true the new hierarchy is added to
     * root, otherwise root only supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentBasicFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; inflateInternal inflates the layout resource and
     * returns the binding that matches it.
     */
    @NonNull
    @Deprecated
    public static FragmentBasicFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<FragmentBasicFocusBinding>inflateInternal(inflater, R.layout.fragment_basic_focus, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned top view is unattached and the caller must add it
     * to a container itself.
     */
    @NonNull
    public static FragmentBasicFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicFocusBinding>inflateInternal(inflater, R.layout.fragment_basic_focus, null, false, component);
    }

    /**
     * Wraps a view that already holds the fragment_basic_focus hierarchy instead of inflating a
     * new one.
     */
    public static FragmentBasicFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasicFocusBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on R.layout.fragment_basic_focus, and the result is cast to this
        // type.
        return (FragmentBasicFocusBinding)bind(component, view, R.layout.fragment_basic_focus);
    }
}
