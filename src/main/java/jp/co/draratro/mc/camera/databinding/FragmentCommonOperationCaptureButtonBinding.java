/*
 * Connects the capture-button layout to its views and to nine observable models and UI states for
 * a camera screen. A caller gets an instance through inflate or bind. Both resolve the same layout
 * resource and return a typed binding whose public final fields point at the layout's buttons and
 * self-timer image. Models are attached afterwards through the abstract setters, and each getter
 * only reads back the protected field behind it. Each overload without a component argument
 * forwards to its component-taking twin, passing the process-wide default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel;
import jp.co.draratro.mc.camera.view.widget.CaptureButton;
import jp.co.draratro.mc.camera.view.widget.PushImageButton;

/**
 * Abstract, so callers get instances only from the static factories below, which let the data
 * binding library build the concrete binding for the layout.
 */
public abstract class FragmentCommonOperationCaptureButtonBinding extends ViewDataBinding {
  /**
   * The view references are final and set once in the constructor, which takes them in the same
   * order they are declared here.
   */
  @NonNull
  public final ConstraintLayout captureRoot;

  @NonNull
  public final PushImageButton continuousShooting;

  @NonNull
  public final PushImageButton recording;

  @NonNull
  public final CaptureButton selfTimer;

  @NonNull
  public final ImageView selfTimerButtonTime;

  @NonNull
  public final CaptureButton singleShooting;

  @NonNull
  public final PushImageButton streaming;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected SystemStatusModel mSystemStatusModel;

  @Bindable
  protected MessageUiState mMessageUiState;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  protected FragmentCommonOperationCaptureButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout captureRoot, PushImageButton continuousShooting,
      PushImageButton recording, CaptureButton selfTimer, ImageView selfTimerButtonTime,
      CaptureButton singleShooting, PushImageButton streaming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureRoot = captureRoot;
    this.continuousShooting = continuousShooting;
    this.recording = recording;
    this.selfTimer = selfTimer;
    this.selfTimerButtonTime = selfTimerButtonTime;
    this.singleShooting = singleShooting;
    this.streaming = streaming;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and when the views refresh.
   * Null is allowed by the annotation, which gives a way to detach a model.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    // Returns whatever the setter last stored, without side effects; the same pattern holds for
    // every getter below.
    return mCameraSettingsModel;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setSystemStatusModel(@Nullable SystemStatusModel systemStatusModel);

  @Nullable
  public SystemStatusModel getSystemStatusModel() {
    return mSystemStatusModel;
  }

  public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

  @Nullable
  public MessageUiState getMessageUiState() {
    return mMessageUiState;
  }

  public abstract void setCaptureControlUiState(@Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered with DataBindingUtil, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout to inflate. Under LayoutInflater rules, when attachToRoot
    // is false the root only supplies layout parameters, and when root is null the views stay
    // detached.
    return ViewDataBinding.<FragmentCommonOperationCaptureButtonBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the views are never added to a parent, and no parent layout
    // parameters are applied to the top view.
    return ViewDataBinding.<FragmentCommonOperationCaptureButtonBinding>inflateInternal(inflater, R.layout.fragment_common_operation_capture_button, null, false, component);
  }

  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding bind(@NonNull View view) {
    // Meant for a view that already holds this layout but has no binding yet, for example one
    // inflated by plain LayoutInflater code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCommonOperationCaptureButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the cast narrows the
    // generic ViewDataBinding result to this type.
    return (FragmentCommonOperationCaptureButtonBinding)bind(component, view, R.layout.fragment_common_operation_capture_button);
  }
}
