/*
 * Gives code typed access to the views of the white balance state bar and to two data variables.
 * The ten views are fixed when the binding is built and never change. A variable is stored through
 * an abstract setter, so the concrete subclass decides what gets refreshed. The getters return the
 * stored field, which is null until its setter has run. Instances come from the static inflate
 * overloads, which inflate the layout resource, or from bind, which attaches to a view already
 * inflated from it; overloads without a component argument pass the default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

/**
 * Holder for fragment_pro_mode_fn_submenu_wb_state_bar, the bar of the white balance submenu: close
 * and set buttons, the WB label, the temperature and the AB/GM values. Two bindable variables,
 * ProModeCommonUiState and CameraStatusModel.
 */
public abstract class FragmentProModeFnSubmenuWbStateBarBinding extends ViewDataBinding {
  @NonNull
  public final FitDisplayOrientationFrameLayout abgmLayout;

  @NonNull
  public final ConstraintLayout abgmText;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout wbLabelContainer;

  @NonNull
  public final OutlineTextView wbLabelTitle;

  @NonNull
  public final OutlineTextView wbLabelValue;

  @NonNull
  public final TextView whiteBalanceCustomAb;

  @NonNull
  public final TextView whiteBalanceCustomGm;

  /**
   * Written by the subclass's setter and read by the getter below; it stays null until a state is
   * supplied.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Same pattern as the field above: filled in by the subclass setter, returned as is by the
   * getter.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * Receives views the subclass has already located in the inflated tree. _localFieldCount is
   * handed to the base class, which uses it to size its table of observed fields.
   */
  protected FragmentProModeFnSubmenuWbStateBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitDisplayOrientationFrameLayout abgmLayout, ConstraintLayout abgmText,
      ImageButton close, Button setBtn, TextView temperature, LinearLayout wbLabelContainer,
      OutlineTextView wbLabelTitle, OutlineTextView wbLabelValue, TextView whiteBalanceCustomAb,
      TextView whiteBalanceCustomGm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abgmLayout = abgmLayout;
    this.abgmText = abgmText;
    this.close = close;
    this.setBtn = setBtn;
    this.temperature = temperature;
    this.wbLabelContainer = wbLabelContainer;
    this.wbLabelTitle = wbLabelTitle;
    this.wbLabelValue = wbLabelValue;
    this.whiteBalanceCustomAb = whiteBalanceCustomAb;
    this.whiteBalanceCustomGm = whiteBalanceCustomGm;
  }

  /**
   * Abstract so that the subclass can mark its own pending bits and schedule a pass when the state
   * changes. Storing the field alone would not update any view.
   */
  public abstract void setProModeCommonUiState(
      @Nullable ProModeCommonUiState proModeCommonUiState);

  /**
   * Returns whatever the subclass setter last stored, or null if the setter was never called.
   */
  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  /**
   * Inflates the layout with the default component. When attachToRoot is false, root only supplies
   * layout params, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource id so the base class inflates that layout and builds the binding
    // that belongs to it.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbStateBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout params are not resolved against a container until the
    // caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbStateBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_pro_mode_fn_submenu_wb_state_bar.
   */
  public static FragmentProModeFnSubmenuWbStateBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbStateBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view under this layout id, then casts it to this type.
    return (FragmentProModeFnSubmenuWbStateBarBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_state_bar);
  }
}
