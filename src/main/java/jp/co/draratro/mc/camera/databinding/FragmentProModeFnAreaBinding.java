/*
 * Describes the function-button area: a root LinearLayout that holds two row LinearLayouts, plus
 * five model slots covering camera settings, orientation, shared pro-mode state, function-area
 * state and camera status. The five setters are abstract; a concrete subclass stores the values,
 * and the getters here return them. Instances come from the static inflate and bind methods, which
 * pass this layout's resource id to ViewDataBinding. It has no nested bindings, so any buttons
 * within the rows are reached through the row views.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeFnAreaBinding extends ViewDataBinding {
  /**
   * Outer container of the area; fnRow1 and fnRow2 are the two rows inside it.
   */
  @NonNull
  public final LinearLayout fnRoot;

  @NonNull
  public final LinearLayout fnRow1;

  @NonNull
  public final LinearLayout fnRow2;

  /**
   * These slots start null and are written only by the subclass setters.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * State for this area alone, in place of the bottom-pane state that the control screen binding
   * takes.
   */
  @Bindable
  protected ProModeFnUiState mProModeFnUiState;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * _localFieldCount is passed on unchanged; the three layouts must come from one hierarchy
   * inflated from this layout.
   */
  protected FragmentProModeFnAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fnRoot, LinearLayout fnRow1, LinearLayout fnRow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fnRoot = fnRoot;
    this.fnRow1 = fnRow1;
    this.fnRow2 = fnRow2;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  /**
   * Implemented by the concrete subclass; null is allowed and clears the slot.
   */
  public abstract void setProModeFnUiState(@Nullable ProModeFnUiState proModeFnUiState);

  /**
   * Returns whatever setProModeFnUiState last stored, or null before the first call.
   */
  @Nullable
  public ProModeFnUiState getProModeFnUiState() {
    return mProModeFnUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the function-area resource and returns the binding already typed to this class.
    return ViewDataBinding.<FragmentProModeFnAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_area, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_area, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from the function-area layout.
   */
  @NonNull
  public static FragmentProModeFnAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of the base bind is cast to this layout's binding type.
    return (FragmentProModeFnAreaBinding)bind(component, view, R.layout.fragment_pro_mode_fn_area);
  }
}
