/*
 * Declares typed access to the fragment_basic_mode_thumbnail_picker layout: a background view,
 * three nested bindings for the info, title and value areas, and five nullable variables that mix
 * UI states with camera settings, camera status and orientation models. The concrete subclass
 * passes the resolved views to the constructor and implements each setter; each getter just
 * returns its stored field, which is null until set. Instances come from inflate, which builds a
 * new tree, or from bind, which wraps an existing root of this layout.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeThumbnailPickerBinding extends ViewDataBinding {
  /**
   * A plain View rather than a nested binding, so it carries no variables of its own.
   */
  @NonNull
  public final View background;

  /**
   * The three area fields are nested bindings, so each included section's views and variables are
   * reached through its own binding object.
   */
  @NonNull
  public final FragmentBasicModeViewDialInfoBinding infoArea;

  @NonNull
  public final FragmentBasicModeViewDialTitleBinding titleArea;

  @NonNull
  public final FragmentBasicModeThumbnailPickerValueBinding valueArea;

  @Bindable
  protected BasicModeColorToneProfileUiState mBasicModeColorToneProfileUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  /**
   * The resolved views are assigned once, so these references stay fixed for the life of the
   * binding.
   */
  protected FragmentBasicModeThumbnailPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, FragmentBasicModeViewDialInfoBinding infoArea,
      FragmentBasicModeViewDialTitleBinding titleArea,
      FragmentBasicModeThumbnailPickerValueBinding valueArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.infoArea = infoArea;
    this.titleArea = titleArea;
    this.valueArea = valueArea;
  }

  /**
   * Abstract here; the subclass stores the value, and the getter below reads only the stored
   * field.
   */
  public abstract void setBasicModeColorToneProfileUiState(@Nullable BasicModeColorToneProfileUiState basicModeColorToneProfileUiState);

  @Nullable
  public BasicModeColorToneProfileUiState getBasicModeColorToneProfileUiState() {
    return mBasicModeColorToneProfileUiState;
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

  /**
   * A null model is accepted, and the getter then returns null.
   */
  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  /**
   * Uses the default component, so callers need not pass one.
   */
  @NonNull
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_basic_mode_thumbnail_picker under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<FragmentBasicModeThumbnailPickerBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_thumbnail_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeThumbnailPickerBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_thumbnail_picker, null, false, component);
  }

  /**
   * Wraps an existing view tree, which is expected to be the root of this same layout.
   */
  public static FragmentBasicModeThumbnailPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeThumbnailPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (FragmentBasicModeThumbnailPickerBinding)bind(component, view, R.layout.fragment_basic_mode_thumbnail_picker);
  }
}
