/*
 * Declares the abstract binding for the indicator_view layout, which the view-finder overlay
 * includes as its indicatorRootView child. Four @Bindable fields hold the state objects set on it:
 * a ProModeFinderOverlayUiState, a ProModeFocusUiState, an OrientationViewModel and a
 * CameraSettingsModel. Each has an abstract setter, left to the concrete binding, and a getter
 * that returns the field's current value or null if nothing was set. Four views are exposed as
 * final references: the audio indicator container, its level widget, the histogram view and the
 * mic icon. The static inflate and bind overloads resolve the default component and build the
 * binding from this layout's id.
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
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.AudioLevelWidget;
import jp.co.draratro.mc.camera.view.widget.HistogramView;

public abstract class IndicatorViewBinding extends ViewDataBinding {

  @Bindable
  protected ProModeFinderOverlayUiState mProModeFinderOverlayUiState;

  @Bindable
  protected ProModeFocusUiState mProModeFocusUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @NonNull
  public final ConstraintLayout audioIndicator;

  @NonNull
  public final AudioLevelWidget audioLevel;

  @NonNull
  public final HistogramView histogramView;

  @NonNull
  public final ImageView micIcon;

  /**
   * View references are assigned once here, so they stay fixed for the life of the binding, while
   * the state fields change through the setters.
   */
  protected IndicatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioIndicator, AudioLevelWidget audioLevel, HistogramView histogramView,
      ImageView micIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIndicator = audioIndicator;
    this.audioLevel = audioLevel;
    this.histogramView = histogramView;
    this.micIcon = micIcon;
  }

  /**
   * Abstract because storing the value and scheduling a rebind is left to the concrete binding.
   */
  public abstract void setProModeFinderOverlayUiState(
      @Nullable ProModeFinderOverlayUiState proModeFinderOverlayUiState);

  @Nullable
  public ProModeFinderOverlayUiState getProModeFinderOverlayUiState() {
    // Returns whatever was last assigned, or null if no setter has been called yet.
    return mProModeFinderOverlayUiState;
  }

  public abstract void setProModeFocusUiState(@Nullable ProModeFocusUiState proModeFocusUiState);

  @Nullable
  public ProModeFocusUiState getProModeFocusUiState() {
    return mProModeFocusUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  @NonNull
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not handle DataBindingComponent themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndicatorViewBinding>inflateInternal(inflater, R.layout.indicator_view, root, attachToRoot, component);
  }

  @NonNull
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, with no parent and no attach.
    return ViewDataBinding.<IndicatorViewBinding>inflateInternal(inflater, R.layout.indicator_view, null, false, component);
  }

  @NonNull
  public static IndicatorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndicatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated indicator_view tree. The parent overlay binding instead receives
    // its instance through mapBindings and the includes table.
    return (IndicatorViewBinding)bind(component, view, R.layout.indicator_view);
  }
}
