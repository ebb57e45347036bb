/*
 * Declares the variables and view references of the basic-mode top pane. There are ten bindable
 * model and UI-state slots and nineteen final view fields covering flash, lens, low-light, macro,
 * recording, streaming and video-setting controls. Each variable has an abstract setter, so a
 * subclass decides how assigning it leads to rebinding, while each getter simply returns the
 * stored protected field. The static inflate and bind overloads all resolve the same top-pane
 * layout resource and cast the result to this type.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.FlashUiState;
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlinedButton;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class FragmentBasicModeTopPaneBinding extends ViewDataBinding {
    @Bindable
    protected BasicModeCommonUiState mBasicModeCommonUiState;
    @Bindable
    protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;
    @Bindable
    protected BasicModeTopPaneUiState mBasicModeTopPaneUiState;
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected CameraStatusModel mCameraStatusModel;
    @Bindable
    protected CaptureControlUiState mCaptureControlUiState;
    @Bindable
    protected FlashUiState mFlashUiState;
    @Bindable
    protected MacroFallbackUiState mMacroFallbackUiState;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;
    @NonNull
    public final ImageButton displayFlashMode;
    @NonNull
    public final ImageButton flashMode;
    @NonNull
    public final ImageButton googleLens;
    @NonNull
    public final OutlinedButton googleLensArea;
    @NonNull
    public final ImageButton lowLightMode;
    @NonNull
    public final ImageButton macroIndicator;
    @NonNull
    public final ImageButton photoLightMode;
    @NonNull
    public final LinearLayout recordingDurationPortrait;
    @NonNull
    public final TextTextureView recordingStatus;
    @NonNull
    public final Space spaceForStart;
    @NonNull
    public final Space spaceWithGoogleLens;
    @NonNull
    public final ImageView splitLine;
    @NonNull
    public final ImageView streamMicIcon;
    @NonNull
    public final TextTextureView streamStatus;
    @NonNull
    public final LinearLayout streamingDurationPortrait;
    @NonNull
    public final ImageButton streamingQuickSetting;
    @NonNull
    public final TextView videoFpsSetting;
    @NonNull
    public final TextView videoSizeSetting;
    @NonNull
    public final TextView videoSpeedRatio;

    /**
     * The parameters follow the field order. Several share a type (seven ImageButton, three
     * TextView, and two each of ImageView, LinearLayout, Space and TextTextureView), so swapping
     * two same-typed arguments still compiles but binds the wrong view.
     */
    protected FragmentBasicModeTopPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton displayFlashMode, ImageButton flashMode, ImageButton googleLens,
        OutlinedButton googleLensArea, ImageButton lowLightMode, ImageButton macroIndicator,
        ImageButton photoLightMode, LinearLayout recordingDurationPortrait,
        TextTextureView recordingStatus, Space spaceForStart, Space spaceWithGoogleLens,
        ImageView splitLine, ImageView streamMicIcon, TextTextureView streamStatus,
        LinearLayout streamingDurationPortrait, ImageButton streamingQuickSetting,
        TextView videoFpsSetting, TextView videoSizeSetting, TextView videoSpeedRatio) {
        // _localFieldCount is passed straight to the parent, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.displayFlashMode = displayFlashMode;
        this.flashMode = flashMode;
        this.googleLens = googleLens;
        this.googleLensArea = googleLensArea;
        this.lowLightMode = lowLightMode;
        this.macroIndicator = macroIndicator;
        this.photoLightMode = photoLightMode;
        this.recordingDurationPortrait = recordingDurationPortrait;
        this.recordingStatus = recordingStatus;
        this.spaceForStart = spaceForStart;
        this.spaceWithGoogleLens = spaceWithGoogleLens;
        this.splitLine = splitLine;
        this.streamMicIcon = streamMicIcon;
        this.streamStatus = streamStatus;
        this.streamingDurationPortrait = streamingDurationPortrait;
        this.streamingQuickSetting = streamingQuickSetting;
        this.videoFpsSetting = videoFpsSetting;
        this.videoSizeSetting = videoSizeSetting;
        this.videoSpeedRatio = videoSpeedRatio;
    }

    /**
     * The setter is abstract, and the getter returns whatever the last setter call stored, or null
     * before any call.
     */
    public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);
    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);
    @Nullable
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);
    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    /**
     * The same pattern repeats for each variable below: an abstract setter paired with a getter
     * that returns the protected field directly.
     */
    public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);
    @Nullable
    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);
    @Nullable
    public BasicModeCommonUiState getBasicModeCommonUiState() {
        return mBasicModeCommonUiState;
    }

    public abstract void setBasicModeTopPaneUiState(@Nullable BasicModeTopPaneUiState basicModeTopPaneUiState);
    @Nullable
    public BasicModeTopPaneUiState getBasicModeTopPaneUiState() {
        return mBasicModeTopPaneUiState;
    }

    public abstract void setFlashUiState(@Nullable FlashUiState flashUiState);
    @Nullable
    public FlashUiState getFlashUiState() {
        return mFlashUiState;
    }

    public abstract void setMacroFallbackUiState(@Nullable MacroFallbackUiState macroFallbackUiState);
    @Nullable
    public MacroFallbackUiState getMacroFallbackUiState() {
        return mMacroFallbackUiState;
    }

    public abstract void setBasicModeQuickSettingUiState(@Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);
    @Nullable
    public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
        return mBasicModeQuickSettingUiState;
    }

    public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);
    @Nullable
    public CaptureControlUiState getCaptureControlUiState() {
        return mCaptureControlUiState;
    }

    @NonNull
    public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated view is
        // added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal resolves the binding for the top-pane layout, and the cast assumes that
        // layout maps to this type.
        return ((FragmentBasicModeTopPaneBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_top_pane, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached, with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeTopPaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentBasicModeTopPaneBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_top_pane, null, false, component));
    }
    @NonNull
    public static FragmentBasicModeTopPaneBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one, so the view must be the root
        // of the top-pane layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeTopPaneBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here must match the view's layout for the cast to succeed.
        return (FragmentBasicModeTopPaneBinding)bind(component, view, R.layout.fragment_basic_mode_top_pane);
    }
}
