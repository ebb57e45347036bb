/*
 * Exposes the views and bound state of the view_capture_progress layout: a progress circle, its
 * text, the layout that holds them and a countdown base frame. Four variables are kept in
 * protected fields with public getters: camera status, view-finder state, orientation and
 * capture-control state. Their setters are abstract, so the subclass decides what storing a value
 * triggers. Instances come either from the inflate overloads, which build the layout, or from bind
 * on an existing root view. The overloads without a component use DataBindingUtil's default
 * component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressCircleView;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class ViewCaptureProgressBinding extends ViewDataBinding {
  @NonNull
  public final CaptureProgressCircleView captureProgressCircle;

  @NonNull
  public final ConstraintLayout captureProgressLayout;

  @NonNull
  public final OutlineTextView captureProgressText;

  @NonNull
  public final FrameLayout capturingCountDownBase;

  /**
   * Read back by getCameraStatusModel; it stays null until a setter or setVariable stores a value.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CaptureControlUiState mCaptureControlUiState;

  /**
   * The four views are final and fixed here; each argument is the view the subclass found for the
   * matching id in the layout.
   */
  protected ViewCaptureProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CaptureProgressCircleView captureProgressCircle,
      ConstraintLayout captureProgressLayout, OutlineTextView captureProgressText,
      FrameLayout capturingCountDownBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureProgressCircle = captureProgressCircle;
    this.captureProgressLayout = captureProgressLayout;
    this.captureProgressText = captureProgressText;
    this.capturingCountDownBase = capturingCountDownBase;
  }

  /**
   * The subclass implements this and may store the model and schedule a rebind; the getter below
   * returns whatever was last stored, including null.
   */
  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  /**
   * Like the other setters, implemented by the subclass; getViewFinderUiState returns the last
   * value stored.
   */
  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Implemented by the subclass; getCaptureControlUiState returns the last stored state or null.
   */
  public abstract void setCaptureControlUiState(
      @Nullable CaptureControlUiState captureControlUiState);

  @Nullable
  public CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }

  /**
   * Inflates view_capture_progress using root only for layout params unless attachToRoot is true,
   * in which case the new view is also added to root.
   */
  @NonNull
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCaptureProgressBinding>inflateInternal(inflater, R.layout.view_capture_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; it never attaches, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ViewCaptureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCaptureProgressBinding>inflateInternal(inflater, R.layout.view_capture_progress, null, false, component);
  }

  /**
   * The view must be the root of a view_capture_progress layout, since the lookup goes by that
   * layout id.
   */
  public static ViewCaptureProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCaptureProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCaptureProgressBinding)bind(component, view, R.layout.view_capture_progress);
  }
}
