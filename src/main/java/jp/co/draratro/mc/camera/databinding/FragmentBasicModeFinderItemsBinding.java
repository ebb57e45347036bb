/*
 * Abstract binding type for the fragment_basic_mode_finder_items layout, exposing an ImageButton,
 * two SeekBars and two Space views as final fields assigned by the constructor. Five @Bindable
 * variables are declared, each with an abstract setter the subclass implements and a getter that
 * returns the stored field. The static factories follow the usual path: overloads without a
 * component use DataBindingUtil.getDefaultComponent(), then inflateInternal or bind with this
 * layout's id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BokehUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeFinderItemsBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's bindings array and never reassigned.
   */
  @NonNull
  public final ImageButton bokehMenuButton;

  /**
   * A SeekBar from the layout; the getter-free final field is the only way to reach it through
   * this type.
   */
  @NonNull
  public final SeekBar brightness;

  /**
   * A Space view used alongside the brightness SeekBar in the layout.
   */
  @NonNull
  public final Space brightnessAnchor;

  /**
   * The second SeekBar, assigned in the same constructor as the others.
   */
  @NonNull
  public final SeekBar color;

  @NonNull
  public final Space colorAnchor;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected BokehUiState mBokehUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  /**
   * Constructor parameters follow the subclass's mapped view order; _localFieldCount sizes the
   * observer slots used by ViewDataBinding.
   */
  protected FragmentBasicModeFinderItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bokehMenuButton, SeekBar brightness, Space brightnessAnchor,
      SeekBar color, Space colorAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bokehMenuButton = bokehMenuButton;
    this.brightness = brightness;
    this.brightnessAnchor = brightnessAnchor;
    this.color = color;
    this.colorAnchor = colorAnchor;
  }

  /**
   * Each setter is abstract so the subclass can set its own dirty bits and request a rebind when a
   * variable changes.
   */
  public abstract void setBasicModeCommonUiState(
      @Nullable BasicModeCommonUiState basicModeCommonUiState);

  public abstract void setBokehUiState(@Nullable BokehUiState bokehUiState);

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  @Nullable
  public BokehUiState getBokehUiState() {
    return mBokehUiState;
  }

  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater, ViewGroup,
   * boolean, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's id and casts the result to this type.
    return ViewDataBinding.<FragmentBasicModeFinderItemsBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_finder_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeFinderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentBasicModeFinderItemsBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_finder_items, null, false, component);
  }

  public static FragmentBasicModeFinderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} or
   * {@link #bind(View, Object)}.
   */
  @Deprecated
  public static FragmentBasicModeFinderItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by this layout's id and casts the result.
    return (FragmentBasicModeFinderItemsBinding)bind(component, view, R.layout.fragment_basic_mode_finder_items);
  }
}
