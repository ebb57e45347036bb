/*
 * Declares view references and bindable state holders for the pro-mode top pane layout; a subclass
 * decides how the state reaches the views. Callers get an instance through an inflate overload or
 * bind, and each of these resolves to fragment_pro_mode_top_pane with the default or a given
 * binding component. After creation, each model or UI-state object is passed in through its
 * abstract setter. The matching getter returns the last value stored, or null before that.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.FlashUiState;
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.TextTextureView;

public abstract class FragmentProModeTopPaneBinding extends ViewDataBinding {
  /**
   * The ten view fields are final and assigned once in the constructor from the views the subclass
   * passes in.
   */
  @NonNull
  public final ImageButton flashMode;

  @NonNull
  public final View hideFnMenuCover;

  @NonNull
  public final ImageButton macroIndicator;

  @NonNull
  public final Button menu;

  @NonNull
  public final ImageButton mode;

  @NonNull
  public final ImageButton photoLightMode;

  @NonNull
  public final LinearLayout recordingDurationPortrait;

  @NonNull
  public final TextTextureView recordingStatus;

  @NonNull
  public final Space spaceForMode;

  @NonNull
  public final Space spaceForStart;

  @Bindable
  protected LauncherModel mLauncherModel;

  @Bindable
  protected ModeDialUiState mModeDialUiState;

  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  @Bindable
  protected FlashUiState mFlashUiState;

  @Bindable
  protected MacroFallbackUiState mMacroFallbackUiState;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  protected FragmentProModeTopPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton flashMode, View hideFnMenuCover, ImageButton macroIndicator, Button menu,
      ImageButton mode, ImageButton photoLightMode, LinearLayout recordingDurationPortrait,
      TextTextureView recordingStatus, Space spaceForMode, Space spaceForStart) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
    // remaining arguments are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.flashMode = flashMode;
    this.hideFnMenuCover = hideFnMenuCover;
    this.macroIndicator = macroIndicator;
    this.menu = menu;
    this.mode = mode;
    this.photoLightMode = photoLightMode;
    this.recordingDurationPortrait = recordingDurationPortrait;
    this.recordingStatus = recordingStatus;
    this.spaceForMode = spaceForMode;
    this.spaceForStart = spaceForStart;
  }

  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component, then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pro_mode_top_pane and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentProModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_top_pane, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProModeTopPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root view has no parent.
    return ViewDataBinding.<FragmentProModeTopPaneBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_top_pane, null, false, component);
  }

  public static FragmentProModeTopPaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeTopPaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the lookup is done for this layout. The cast expects the
    // view to be the root of fragment_pro_mode_top_pane.
    return (FragmentProModeTopPaneBinding)bind(component, view, R.layout.fragment_pro_mode_top_pane);
  }

  @Nullable
  public LauncherModel getLauncherModel() {
    // Returns the value last passed to setLauncherModel, or null before any call.
    return mLauncherModel;
  }

  /**
   * Implemented by the subclass. The annotation marks null as not allowed.
   */
  public abstract void setLauncherModel(@NonNull LauncherModel launcherModel);

  @Nullable
  public ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
  }

  public abstract void setModeDialUiState(@NonNull ModeDialUiState modeDialUiState);

  @Nullable
  public ProModeTopPaneUiState getProModeTopPaneUiState() {
    return mProModeTopPaneUiState;
  }

  public abstract void setProModeTopPaneUiState(@NonNull ProModeTopPaneUiState proModeTopPaneUiState);

  @Nullable
  public FlashUiState getFlashUiState() {
    return mFlashUiState;
  }

  public abstract void setFlashUiState(@NonNull FlashUiState flashUiState);

  @Nullable
  public MacroFallbackUiState getMacroFallbackUiState() {
    return mMacroFallbackUiState;
  }

  public abstract void setMacroFallbackUiState(@NonNull MacroFallbackUiState macroFallbackUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setViewFinderUiState(@NonNull ViewFinderUiState viewFinderUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setProModeCommonUiState(@NonNull ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setOrientationViewModel(@NonNull OrientationViewModel orientationViewModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setCameraStatusModel(@NonNull CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * This is the last of the ten getter and abstract setter pairs, and it follows the same pattern
   * as the others.
   */
  public abstract void setCameraSettingsModel(@NonNull CameraSettingsModel cameraSettingsModel);
}
