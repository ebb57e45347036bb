/*
 * Declares the typed binding for the pro_mode_mf_slider layout. It holds six views (two Space
 * anchors, the mfSlider ConstraintLayout, near and far PressButtons and a SliderView) and four
 * bindable state objects, and leaves their setters abstract for a subclass. Instances come from
 * the inflate overloads, which inflate R.layout.pro_mode_mf_slider through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and each getter returns the last
 * value a subclass setter stored, or null.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.PressButton;
import jp.co.draratro.mc.camera.view.widget.SliderView;

/**
 * Gives typed access to the slider views and their state, and leaves to a subclass how state
 * reaches the views.
 */
public abstract class ProModeMfSliderBinding extends ViewDataBinding {
  @NonNull
  public final Space anchorLand;

  @NonNull
  public final Space anchorPort;

  @NonNull
  public final ConstraintLayout mfSlider;

  @NonNull
  public final PressButton mfSliderFar;

  @NonNull
  public final PressButton mfSliderNear;

  @NonNull
  public final SliderView mfSliderSeekBar;

  /**
   * Written only by the subclass setters; null until set, and null is also an allowed value.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  @Bindable
  protected ProModeFocusUiState mProModeFocusUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * View references arrive already resolved from the inflated layout; _localFieldCount sizes the
   * base class's table of observable registrations.
   */
  protected ProModeMfSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchorLand, Space anchorPort, ConstraintLayout mfSlider, PressButton mfSliderFar,
      PressButton mfSliderNear, SliderView mfSliderSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLand = anchorLand;
    this.anchorPort = anchorPort;
    this.mfSlider = mfSlider;
    this.mfSliderFar = mfSliderFar;
    this.mfSliderNear = mfSliderNear;
    this.mfSliderSeekBar = mfSliderSeekBar;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, so a change shows on
   * screen only after the next binding pass.
   */
  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setProModeFocusUiState(@Nullable ProModeFocusUiState proModeFocusUiState);

  @Nullable
  public ProModeFocusUiState getProModeFocusUiState() {
    return mProModeFocusUiState;
  }

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @NonNull
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so binding adapters come from the globally registered
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used to resolve the root's layout parameters; it receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ProModeMfSliderBinding>inflateInternal(inflater, R.layout.pro_mode_mf_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeMfSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must supply layout parameters when it adds the root view.
    return ViewDataBinding.<ProModeMfSliderBinding>inflateInternal(inflater, R.layout.pro_mode_mf_slider, null, false, component);
  }

  @NonNull
  public static ProModeMfSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeMfSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches this view; the result is
    // cast to this type.
    return (ProModeMfSliderBinding)bind(component, view, R.layout.pro_mode_mf_slider);
  }
}
