/*
 * Declares the binding type for the zoom hint text layout. It holds the hint TextView and six
 * bindable variable slots, each with a getter here and an abstract setter that the implementation
 * provides. The inflate and bind overloads route to the library with R.layout.zoom_hint_text,
 * taking the component from DataBindingUtil when none is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

@SuppressWarnings("unused")
public abstract class ZoomHintTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @Bindable
  protected ZoomHintTextUiState mZoomHintTextUiState;

  @Bindable
  protected BasicModeColorToneProfileUiState mBasicModeColorToneProfileUiState;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * hintText is fixed at construction from the inflated tree; _localFieldCount tells the base
   * class how many observed slots to allocate.
   */
  protected ZoomHintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  /**
   * The implementation decides, variable by variable, whether a setter marks dirty bits and
   * rebinds. ZoomHintTextBindingImpl does so for only three of the six: orientation, zoom hint
   * text state and lens state.
   */
  public abstract void setZoomHintTextUiState(@Nullable ZoomHintTextUiState zoomHintTextUiState);

  @Nullable
  public ZoomHintTextUiState getZoomHintTextUiState() {
    return mZoomHintTextUiState;
  }

  public abstract void setBasicModeColorToneProfileUiState(
      @Nullable BasicModeColorToneProfileUiState basicModeColorToneProfileUiState);

  @Nullable
  public BasicModeColorToneProfileUiState getBasicModeColorToneProfileUiState() {
    return mBasicModeColorToneProfileUiState;
  }

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setOrientationViewModel(
      @Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * Without a component argument, the default from DataBindingUtil is used.
   */
  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZoomHintTextBinding>inflateInternal(inflater, R.layout.zoom_hint_text, root, attachToRoot, component);
  }

  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoomHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ZoomHintTextBinding>inflateInternal(inflater, R.layout.zoom_hint_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from zoom_hint_text rather than inflating a new one.
   */
  public static ZoomHintTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoomHintTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZoomHintTextBinding)bind(component, view, R.layout.zoom_hint_text);
  }
}
