/*
 * Declares the typed binding for the white-balance submenu layout. It holds seven included
 * sub-bindings, one for each part of the submenu, plus two bindable variables that subclasses
 * write through the abstract setters. The static inflate and bind methods are the entry points.
 * The shorter overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding with this layout's resource id. Every view field is final
 * and assigned once in the constructor, so the sub-bindings stay fixed for the object's life.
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
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentProModeFnSubmenuWbBinding extends ViewDataBinding {
  /**
   * The views
   */
  @NonNull
  public final FragmentProModeFnSubmenuWbConfirmBinding wbConfirm;

  @NonNull
  public final FragmentProModeFnSubmenuWbFailBinding wbFail;

  @NonNull
  public final FragmentProModeFnSubmenuWbFetchBinding wbFetch;

  @NonNull
  public final FragmentProModeFnSubmenuWbPaletteBinding wbPalette;

  /**
   * wbSelected uses the options dial binding type rather than a submenu-specific one.
   */
  @NonNull
  public final FragmentProModeOptionsDialBinding wbSelected;

  @NonNull
  public final FragmentProModeFnSubmenuWbStateBarBinding wbStateBar;

  @NonNull
  public final FragmentProModeFnSubmenuWbTempBinding wbTemp;

  /**
   * The variables
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * The getters below return these fields directly; only subclass setters write them.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  protected FragmentProModeFnSubmenuWbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentProModeFnSubmenuWbConfirmBinding wbConfirm,
      FragmentProModeFnSubmenuWbFailBinding wbFail,
      FragmentProModeFnSubmenuWbFetchBinding wbFetch,
      FragmentProModeFnSubmenuWbPaletteBinding wbPalette,
      FragmentProModeOptionsDialBinding wbSelected,
      FragmentProModeFnSubmenuWbStateBarBinding wbStateBar,
      FragmentProModeFnSubmenuWbTempBinding wbTemp) {
    // The base class takes the local field count, the number of observable fields it will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.wbConfirm = wbConfirm;
    this.wbFail = wbFail;
    this.wbFetch = wbFetch;
    this.wbPalette = wbPalette;
    this.wbSelected = wbSelected;
    this.wbStateBar = wbStateBar;
    this.wbTemp = wbTemp;
  }

  /**
   * Implemented by the subclass, which stores the state that getProModeCommonUiState later
   * returns.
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

  @NonNull
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb, null, false, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated fragment_pro_mode_fn_submenu_wb layout,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProModeFnSubmenuWbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type,
    // so the view must come from the white-balance submenu layout.
    return (FragmentProModeFnSubmenuWbBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb);
  }
}
