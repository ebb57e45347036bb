/*
 * Declares the typed binding for the zoom icon layout, exposing the single ImageView and three
 * bindable variables whose setters a subclass must implement. Static inflate and bind entry points
 * build or attach the binding. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the overload that passes
 * R.layout.pro_mode_zoom_icon to the base class.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ProModeZoomIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zoomIcon;

  @Bindable
  protected ProModeFinderOverlayUiState mProModeFinderOverlayUiState;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass supplies
   * the count.
   */
  protected ProModeZoomIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zoomIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomIcon = zoomIcon;
  }

  public abstract void setProModeFinderOverlayUiState(
      @Nullable ProModeFinderOverlayUiState proModeFinderOverlayUiState);

  @Nullable
  public ProModeFinderOverlayUiState getProModeFinderOverlayUiState() {
    return mProModeFinderOverlayUiState;
  }

  public abstract void setProModeCommonUiState(
      @Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @NonNull
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so a non-null root with true adds the
    // inflated view to root.
    return ViewDataBinding.<ProModeZoomIconBinding>inflateInternal(inflater, R.layout.pro_mode_zoom_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeZoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<ProModeZoomIconBinding>inflateInternal(inflater, R.layout.pro_mode_zoom_icon, null, false, component);
  }

  public static ProModeZoomIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeZoomIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from pro_mode_zoom_icon.
    return (ProModeZoomIconBinding)bind(component, view, R.layout.pro_mode_zoom_icon);
  }
}
