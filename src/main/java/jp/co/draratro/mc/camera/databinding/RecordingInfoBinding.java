/*
 * Declares the typed handle for the recording_info layout: twelve final view references, six
 * bindable variables holding camera settings, camera status, orientation and UI state, and
 * factories that inflate the layout or wrap an existing view. Variables are written only through
 * abstract setters, so the concrete class decides which new values mark views dirty and trigger a
 * rebind. The getters here just return the stored reference. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.recording_info.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class RecordingInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final Space landAnchor;
    @NonNull
    public final Space portAnchor;
    @NonNull
    public final TextView productShowcase;
    @NonNull
    public final LinearLayout recordingDurationLandscape;
    @NonNull
    public final TextTextureView recordingStatus;
    @NonNull
    public final Space reverseLandAnchor;
    /**
     * Despite its name, this is not the layout's top view: the concrete binding fills it from slot
     * 5 and fills rootContainer from slot 0.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AutoSwapPortraitFrameLayout rootContainer;
    @NonNull
    public final ImageView streamMicIcon;
    @NonNull
    public final TextTextureView streamStatus;
    @NonNull
    public final LinearLayout streamingDurationLandscape;
    /**
     * Each bindable field is written only by the subclass setters, so it stays null until its
     * setter runs.
     */
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected CameraStatusModel mCameraStatusModel;
    @Bindable
    protected CaptureControlUiState mCaptureControlUiState;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected ProModeFocusUiState mProModeFocusUiState;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;

    /**
     * _root is the view the binding is attached to and goes to the base class; root is the inner
     * ConstraintLayout stored in the field of the same name.
     */
    protected RecordingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout infoContainer, Space landAnchor, Space portAnchor,
            TextView productShowcase, LinearLayout recordingDurationLandscape,
            TextTextureView recordingStatus, Space reverseLandAnchor,
            ConstraintLayout root, AutoSwapPortraitFrameLayout rootContainer, ImageView streamMicIcon,
            TextTextureView streamStatus, LinearLayout streamingDurationLandscape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
        this.landAnchor = landAnchor;
        this.portAnchor = portAnchor;
        this.productShowcase = productShowcase;
        this.recordingDurationLandscape = recordingDurationLandscape;
        this.recordingStatus = recordingStatus;
        this.reverseLandAnchor = reverseLandAnchor;
        this.root = root;
        this.rootContainer = rootContainer;
        this.streamMicIcon = streamMicIcon;
        this.streamStatus = streamStatus;
        this.streamingDurationLandscape = streamingDurationLandscape;
    }

    /**
     * The setters are abstract so that each implementation chooses whether a new value schedules a
     * rebind; null is an allowed value.
     */
    public abstract void setCameraSettingsModel(
            @Nullable CameraSettingsModel cameraSettingsModel);

    public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

    public abstract void setCaptureControlUiState(
            @Nullable CaptureControlUiState captureControlUiState);

    public abstract void setOrientationViewModel(
            @Nullable OrientationViewModel orientationViewModel);

    public abstract void setProModeFocusUiState(
            @Nullable ProModeFocusUiState proModeFocusUiState);

    public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

    /**
     * Returns the last value given to the setter, or null if none was set.
     */
    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    @Nullable
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

    @Nullable
    public CaptureControlUiState getCaptureControlUiState() {
        return mCaptureControlUiState;
    }

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    @Nullable
    public ProModeFocusUiState getProModeFocusUiState() {
        return mProModeFocusUiState;
    }

    /**
     * The getters return the same instance the binding reads, not a copy.
     */
    @Nullable
    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters. The default component is used.
     */
    @NonNull
    public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the concrete binding for R.layout.recording_info and passes component to it; null
        // is accepted.
        return ViewDataBinding.<RecordingInfoBinding>inflateInternal(inflater, R.layout.recording_info, root, attachToRoot, component);
    }

    @NonNull
    public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RecordingInfoBinding>inflateInternal(inflater, R.layout.recording_info, null, false, component);
    }

    @NonNull
    public static RecordingInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from recording_info; views from any other layout are not
        // valid input.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordingInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base helper returns the binding registered for this layout id.
        return (RecordingInfoBinding)bind(component, view, R.layout.recording_info);
    }
}
