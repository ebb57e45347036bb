/*
 * Declares the typed binding for the right-pane capture layout: eight bindable state and model
 * variables, nine view references, and static factories that inflate or bind that layout. Each
 * variable has an abstract setter that a subclass must implement, along with the pass that pushes
 * values into the views. This class itself only stores the references and returns the variables
 * from plain getters. Callers get an instance through inflate or bind, then supply the variables
 * through the setters.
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
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * Abstract because every setter is left to a subclass; the view fields are final and are filled
 * once by the constructor.
 */
public abstract class FragmentBasicModeRightPaneCaptureBinding extends ViewDataBinding {

    // variables
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState mCaptureControlUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel mCameraSettingsModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.LensUiState mLensUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel mOrientationViewModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState mYoutubeLiveChatUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel mCameraStatusModel;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState mBasicModeCommonUiState;
        @Bindable
        protected jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState mTeleMacroUiState;

    // Views
    @NonNull
    public final android.widget.Space anchor;
    @NonNull
    public final android.widget.ImageButton audioMute;
    /**
     * Holds a nested binding object rather than a plain view, so the included layout's own
     * variables and views are reached through it.
     */
    @NonNull
    public final jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding captureButtons;
    @NonNull
    public final jp.co.draratro.mc.camera.view.contentsview.ContentsContainer contentsContainer;
    @NonNull
    public final android.widget.ImageButton facing;
    @NonNull
    public final jp.co.draratro.mc.camera.view.widget.PushImageButton pause;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final jp.co.draratro.mc.camera.view.widget.PushImageButton snapshot;
    @NonNull
    public final android.widget.ImageButton teleMacroStillVideoSwitchButton;

    /**
     * Receives views already resolved by the subclass, in this parameter order. _localFieldCount
     * is the number of observable values the subclass tracks, and it is passed on unchanged to
     * ViewDataBinding.
     */
    protected FragmentBasicModeRightPaneCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space anchor
        , android.widget.ImageButton audioMute
        , jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding captureButtons
        , jp.co.draratro.mc.camera.view.contentsview.ContentsContainer contentsContainer
        , android.widget.ImageButton facing
        , jp.co.draratro.mc.camera.view.widget.PushImageButton pause
        , androidx.constraintlayout.widget.ConstraintLayout root
        , jp.co.draratro.mc.camera.view.widget.PushImageButton snapshot
        , android.widget.ImageButton teleMacroStillVideoSwitchButton
        ) {
        // The base class must be set up before the view fields are assigned, as Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.audioMute = audioMute;
        this.captureButtons = captureButtons;
        this.contentsContainer = contentsContainer;
        this.facing = facing;
        this.pause = pause;
        this.root = root;
        this.snapshot = snapshot;
        this.teleMacroStillVideoSwitchButton = teleMacroStillVideoSwitchButton;
    }

        /**
         * The getter below only returns mCaptureControlUiState, so it shows a value only after the
         * subclass's setter has stored it there; the same holds for each setter and getter pair
         * below.
         */
        public abstract void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState);
    public CaptureControlUiState getCaptureControlUiState() {
        return mCaptureControlUiState;
    }

        public abstract void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel);
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

        public abstract void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState);
    public LensUiState getLensUiState() {
        return mLensUiState;
    }

        public abstract void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel);
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

        public abstract void setYoutubeLiveChatUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState YoutubeLiveChatUiState);
    public YoutubeLiveChatUiState getYoutubeLiveChatUiState() {
        return mYoutubeLiveChatUiState;
    }

        public abstract void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel);
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

        public abstract void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState);
    public BasicModeCommonUiState getBasicModeCommonUiState() {
        return mBasicModeCommonUiState;
    }

        public abstract void setTeleMacroUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState TeleMacroUiState);
    public TeleMacroUiState getTeleMacroUiState() {
        return mTeleMacroUiState;
    }

    /**
     * Uses the default component. When attachToRoot is true the new view is added to root; root
     * also supplies the layout parameters for the inflated top view.
     */
    @NonNull
    public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_basic_mode_right_pane_capture and returns the binding tied to
        // its top view, typed by the generic argument.
        return ViewDataBinding.<FragmentBasicModeRightPaneCaptureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_right_pane_capture, root, attachToRoot, component);
    }
    /**
     * With no parent, the layout is inflated detached and without a parent's layout parameters.
     */
    @NonNull
    public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeRightPaneCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicModeRightPaneCaptureBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_right_pane_capture, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentBasicModeRightPaneCaptureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeRightPaneCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from fragment_basic_mode_right_pane_capture, the
        // layout id passed alongside it.
        return (FragmentBasicModeRightPaneCaptureBinding)bind(component, view, R.layout.fragment_basic_mode_right_pane_capture);
    }
}
