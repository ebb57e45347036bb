/*
 * Declares the bokeh menu binding type, which exposes the strength SeekBar and holds two bindable
 * variables whose setters subclasses implement. Static factories inflate or bind the
 * fragment_basic_mode_view_bokeh_menu layout. Each factory without a component argument forwards
 * to its deprecated twin, passing DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BokehUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeViewBokehMenuBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar strength;

  @Bindable
  protected BokehUiState mBokehUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * Subclasses pass the number of observed LiveData slots and the SeekBar they found in the view
   * tree.
   */
  protected FragmentBasicModeViewBokehMenuBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      SeekBar strength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strength = strength;
  }

  /**
   * An implementation stores the value, marks it dirty and requests a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setBokehUiState(@Nullable BokehUiState bokehUiState);

  @Nullable
  public BokehUiState getBokehUiState() {
    return mBokehUiState;
  }

  public abstract void setOrientationViewModel(
      @Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentBasicModeViewBokehMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewBokehMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewBokehMenuBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_bokeh_menu, null, false, component);
  }

  @NonNull
  public static FragmentBasicModeViewBokehMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewBokehMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewBokehMenuBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_bokeh_menu, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentBasicModeViewBokehMenuBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicModeViewBokehMenuBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentBasicModeViewBokehMenuBinding)bind(component, view, R.layout.fragment_basic_mode_view_bokeh_menu);
  }
}
