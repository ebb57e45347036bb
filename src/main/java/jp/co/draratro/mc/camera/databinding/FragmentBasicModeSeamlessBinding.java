/*
 * Declares the typed binding for the seamless layout: seven bindable model and UI-state variables,
 * ten view references, and static factories that inflate or bind that layout. A subclass must
 * implement each abstract setter and the logic that applies the variables to the views. This class
 * only holds the references and returns each variable from a plain getter. An instance comes from
 * inflate or bind, after which the setters supply the state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * Abstract because every setter is left to a subclass; view fields are final and set only by the
 * constructor.
 */
public abstract class FragmentBasicModeSeamlessBinding extends ViewDataBinding {

    // variables
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel mSinglelensModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.LensUiState mLensUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState mBasicModeTopPaneUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel mCameraStatusModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel mCameraSettingsModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel mOrientationViewModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState mBasicModeCommonUiState;

    // Views
    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.view.View controlView;
    @NonNull
    public final jp.co.draratro.mc.camera.view.widget.TransparentAreaImageView line;
    @NonNull
    public final android.widget.ListView listviewForTalkback;
    @NonNull
    public final android.view.View mainCircle;
    @NonNull
    public final android.widget.TextView mainLabel;
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final android.widget.FrameLayout scrollContent;
    @NonNull
    public final android.widget.Space scrollContentSpace;
    @NonNull
    public final jp.co.draratro.mc.camera.view.widget.FlingLimitedHorizontalScrollView scrollView;

    /**
     * Takes views already resolved by the subclass, in this fixed order. _localFieldCount, the
     * count of observable values the subclass tracks, goes straight to ViewDataBinding.
     */
    protected FragmentBasicModeSeamlessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View background
        , android.view.View controlView
        , jp.co.draratro.mc.camera.view.widget.TransparentAreaImageView line
        , android.widget.ListView listviewForTalkback
        , android.view.View mainCircle
        , android.widget.TextView mainLabel
        , android.widget.FrameLayout rootContainer
        , android.widget.FrameLayout scrollContent
        , android.widget.Space scrollContentSpace
        , jp.co.draratro.mc.camera.view.widget.FlingLimitedHorizontalScrollView scrollView
        ) {
        // The super call must come first, so the base binding exists before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.controlView = controlView;
        this.line = line;
        this.listviewForTalkback = listviewForTalkback;
        this.mainCircle = mainCircle;
        this.mainLabel = mainLabel;
        this.rootContainer = rootContainer;
        this.scrollContent = scrollContent;
        this.scrollContentSpace = scrollContentSpace;
        this.scrollView = scrollView;
    }

        /**
         * The getter below returns mSinglelensModel as last stored, or null before any setter
         * call; each later pair behaves the same way.
         */
        public abstract void setSinglelensModel(@Nullable jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel SinglelensModel);
    public SingleLensViewModel getSinglelensModel() {
        return mSinglelensModel;
    }

        public abstract void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState);
    public LensUiState getLensUiState() {
        return mLensUiState;
    }

        public abstract void setBasicModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState BasicModeTopPaneUiState);
    public BasicModeTopPaneUiState getBasicModeTopPaneUiState() {
        return mBasicModeTopPaneUiState;
    }

        public abstract void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel);
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

        public abstract void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel);
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

        public abstract void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel);
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

        public abstract void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState);
    public BasicModeCommonUiState getBasicModeCommonUiState() {
        return mBasicModeCommonUiState;
    }

    /**
     * Inflates with the default component. attachToRoot decides whether the new view is added to
     * root, and root provides its layout parameters either way.
     */
    @NonNull
    public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_basic_mode_seamless and returns the binding tied to its top
        // view.
        return ViewDataBinding.<FragmentBasicModeSeamlessBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless, root, attachToRoot, component);
    }
    /**
     * Without a parent, the layout is inflated detached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeSeamlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicModeSeamlessBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_seamless, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static FragmentBasicModeSeamlessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from fragment_basic_mode_seamless, the layout id
        // passed with it.
        return (FragmentBasicModeSeamlessBinding)bind(component, view, R.layout.fragment_basic_mode_seamless);
    }
}
