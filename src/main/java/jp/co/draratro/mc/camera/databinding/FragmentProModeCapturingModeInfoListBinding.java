/*
 * Exposes the views and two bindable inputs of the fragment_pro_mode_capturing_mode_info_list
 * layout. Instances come from inflating that layout or from binding a view already inflated from
 * it. The getters read protected fields that the subclass setters assign, so whatever was last set
 * is what they return. Each factory either forwards to its Object-component overload with
 * DataBindingUtil's default component, or hands the layout id to ViewDataBinding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * A subclass holds the concrete behaviour, including how the bindable fields reach the views;
 * callers obtain instances from the static inflate and bind methods.
 */
public abstract class FragmentProModeCapturingModeInfoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout descriptionInfoBackground;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final TextView infoTitle;

  /**
   * The subclass setter assigns this field; it is null until a value is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it. The four views arrive already located in the inflated hierarchy.
   */
  protected FragmentProModeCapturingModeInfoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton close, ConstraintLayout descriptionInfoBackground,
      RecyclerView infoList, TextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.descriptionInfoBackground = descriptionInfoBackground;
    this.infoList = infoList;
    this.infoTitle = infoTitle;
  }

  /**
   * Implementations store the state and schedule a rebind; the getter below reads back the same
   * field.
   */
  public abstract void setProModeTopPaneUiState(
      @Nullable ProModeTopPaneUiState proModeTopPaneUiState);

  @Nullable
  public ProModeTopPaneUiState getProModeTopPaneUiState() {
    return mProModeTopPaneUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated hierarchy is
   * added to root, or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProModeCapturingModeInfoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeInfoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCapturingModeInfoListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_info_list, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached, with a null root and attachToRoot false,
   * through the overload below.
   */
  @NonNull
  public static FragmentProModeCapturingModeInfoListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeInfoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCapturingModeInfoListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_info_list, null, false, component);
  }

  @NonNull
  public static FragmentProModeCapturingModeInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id on a view expected to be the root inflated from that
   * layout, and casts it to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentProModeCapturingModeInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeCapturingModeInfoListBinding)bind(component, view, R.layout.fragment_pro_mode_capturing_mode_info_list);
  }
}
