/*
 * Declares the binding type for the white-balance temperature submenu layout: the background view
 * and valueArea, the binding of an included dial value layout. Every inflate and bind helper ends
 * in the library's inflateInternal or bind with layout fragment_pro_mode_fn_submenu_wb_temp. The
 * overloads without a component use DataBindingUtil's default component, and
 * FragmentProModeFnSubmenuWbTempBindingImpl supplies the concrete subclass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentProModeFnSubmenuWbTempBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final FragmentBasicModeViewDialValueBinding valueArea;

  protected FragmentProModeFnSubmenuWbTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, FragmentBasicModeViewDialValueBinding valueArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.valueArea = valueArea;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbTempBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_temp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbTempBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_temp, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbTempBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (FragmentProModeFnSubmenuWbTempBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_temp);
  }
}
