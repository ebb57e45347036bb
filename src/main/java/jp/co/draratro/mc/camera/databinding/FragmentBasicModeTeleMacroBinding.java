/*
 * Declares typed access to the fragment_basic_mode_tele_macro layout: a display-fitting frame, two
 * nested bindings for included layouts, a spacer, and one TeleMacroUiState variable. The concrete
 * subclass supplies the resolved views to the constructor and implements the setter. Callers
 * obtain an instance through inflate or bind, then call setTeleMacroUiState so the views can read
 * that state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState;
import jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout;

public abstract class FragmentBasicModeTeleMacroBinding extends ViewDataBinding {
  @NonNull
  public final FitDisplayOrientationFrameLayout fitDisplay;

  /**
   * A nested binding, so the focus-magnification layout's own views and variables are reached
   * through this field.
   */
  @NonNull
  public final FragmentMenuFocusMagnificationBinding focusMagMenu;

  @NonNull
  public final Space space34;

  @NonNull
  public final FragmentMacroFocusBinding teleMacroBar;

  /**
   * Holds the state the layout reads; it stays null until setTeleMacroUiState runs, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected TeleMacroUiState mTeleMacroUiState;

  /**
   * The views are passed in already resolved, so each field is final and set exactly once here.
   */
  protected FragmentBasicModeTeleMacroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitDisplayOrientationFrameLayout fitDisplay,
      FragmentMenuFocusMagnificationBinding focusMagMenu, Space space34,
      FragmentMacroFocusBinding teleMacroBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fitDisplay = fitDisplay;
    this.focusMagMenu = focusMagMenu;
    this.space34 = space34;
    this.teleMacroBar = teleMacroBar;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind so the bound views
   * pick up the new state.
   */
  public abstract void setTeleMacroUiState(@Nullable TeleMacroUiState teleMacroUiState);

  @Nullable
  public TeleMacroUiState getTeleMacroUiState() {
    return mTeleMacroUiState;
  }

  @NonNull
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_basic_mode_tele_macro under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentBasicModeTeleMacroBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_tele_macro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeTeleMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeTeleMacroBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_tele_macro, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, since the binding maps its
   * children by that layout.
   */
  public static FragmentBasicModeTeleMacroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeTeleMacroBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBasicModeTeleMacroBinding)bind(component, view, R.layout.fragment_basic_mode_tele_macro);
  }
}
