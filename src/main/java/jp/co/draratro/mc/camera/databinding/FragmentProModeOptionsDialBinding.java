/*
 * Declares the typed binding for the fragment_pro_mode_options_dial layout. Public final fields
 * give direct access to a background view and to five nested bindings for included layouts, and
 * five bindable fields carry the UI-state and view-model objects handed to the layout. The setters
 * are abstract and are implemented by FragmentProModeOptionsDialBindingImpl, while the getters
 * here just return the stored field. The static inflate and bind methods create or attach an
 * instance by layout id, and the shorter overloads fill in DataBindingUtil's default component
 * before delegating.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentProModeOptionsDialBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  /**
   * This is the first of five nested bindings for included layouts. The implementation drives the
   * root visibility of evSubmenu, isoSubmenu, titleArea and valueArea from LiveData, while
   * infoArea is only rebound.
   */
  @NonNull
  public final FragmentProModeEvSliderBinding evSubmenu;

  @NonNull
  public final FragmentBasicModeViewDialInfoBinding infoArea;

  @NonNull
  public final FragmentProModeViewDialBinding isoSubmenu;

  @NonNull
  public final FragmentProModeViewDialTitleBinding titleArea;

  @NonNull
  public final FragmentBasicModeViewDialValueBinding valueArea;

  /**
   * These are the backing fields for the layout variables. The subclass setters are their only
   * writers, so reading one before its setter runs yields null.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ProModeFnUiState mProModeFnUiState;

  @Bindable
  protected ProModeWbUiState mProModeWbUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount sizes the base class's table
   * of observed slots, and the implementation passes 9.
   */
  protected FragmentProModeOptionsDialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, FragmentProModeEvSliderBinding evSubmenu,
      FragmentBasicModeViewDialInfoBinding infoArea, FragmentProModeViewDialBinding isoSubmenu,
      FragmentProModeViewDialTitleBinding titleArea,
      FragmentBasicModeViewDialValueBinding valueArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.evSubmenu = evSubmenu;
    this.infoArea = infoArea;
    this.isoSubmenu = isoSubmenu;
    this.titleArea = titleArea;
    this.valueArea = valueArea;
  }

  /**
   * Abstract so the subclass decides whether a new value marks bindings dirty. In the
   * implementation, this is the only setter that requests a rebind.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setProModeFnUiState(@Nullable ProModeFnUiState proModeFnUiState);

  @Nullable
  public ProModeFnUiState getProModeFnUiState() {
    return mProModeFnUiState;
  }

  public abstract void setProModeWbUiState(@Nullable ProModeWbUiState proModeWbUiState);

  @Nullable
  public ProModeWbUiState getProModeWbUiState() {
    return mProModeWbUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the returned view is left detached.
   */
  @NonNull
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeOptionsDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_options_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant: root is null and attachToRoot is false, so the inflated view gets no
   * layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeOptionsDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeOptionsDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_options_dial, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pro_mode_options_dial. The cast in the
   * two-argument form assumes the view came from that layout.
   */
  public static FragmentProModeOptionsDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeOptionsDialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeOptionsDialBinding)bind(component, view, R.layout.fragment_pro_mode_options_dial);
  }
}
