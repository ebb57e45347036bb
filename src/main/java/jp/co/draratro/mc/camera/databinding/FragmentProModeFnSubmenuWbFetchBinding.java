/*
 * Holds typed references to the text and the set and cancel buttons of
 * fragment_pro_mode_fn_submenu_wb_fetch. It also supplies static factories that inflate that
 * layout or wrap a root that is already inflated. Overloads missing a component take
 * DataBindingUtil's default component and forward to the overload that accepts one. That overload
 * calls ViewDataBinding.inflateInternal or the inherited bind. The constructor just keeps the
 * references the concrete subclass hands over.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Holder for fragment_pro_mode_fn_submenu_wb_fetch, which asks to set or cancel fetching a custom
 * white balance.
 */
public abstract class FragmentProModeFnSubmenuWbFetchBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView customText;

  @NonNull
  public final Button set;

  /**
   * The subclass passes its array slots in this parameter order; _localFieldCount is forwarded to
   * ViewDataBinding to size its observed-field table.
   */
  protected FragmentProModeFnSubmenuWbFetchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel,
      TextView customText,
      Button set) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.customText = customText;
    this.set = set;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout params, and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFetchBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fetch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent applies no parent layout params until the caller attaches the
    // root.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFetchBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fetch, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbFetchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbFetchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of fragment_pro_mode_fn_submenu_wb_fetch, since
    // the layout id selects the binding class created.
    return (FragmentProModeFnSubmenuWbFetchBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_fetch);
  }
}
