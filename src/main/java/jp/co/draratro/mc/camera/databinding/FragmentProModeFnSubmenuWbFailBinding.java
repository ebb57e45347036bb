/*
 * Holds typed references to the text and the two buttons of fragment_pro_mode_fn_submenu_wb_fail.
 * It also offers static factories that inflate that layout or attach to a root that is already
 * inflated. Overloads without a component use DataBindingUtil's default component and forward to
 * the overload with one. That overload ends in ViewDataBinding.inflateInternal or the inherited
 * bind. The constructor only stores what the concrete subclass passes in.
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
 * Holder for fragment_pro_mode_fn_submenu_wb_fail, shown when a custom white balance could not be
 * fetched: retry or done.
 */
public abstract class FragmentProModeFnSubmenuWbFailBinding extends ViewDataBinding {
  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView failText;

  @NonNull
  public final Button retryBtn;

  /**
   * The subclass maps its array slots onto these parameters in this order; _localFieldCount goes
   * to ViewDataBinding, which sizes its observed-field table with it.
   */
  protected FragmentProModeFnSubmenuWbFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneBtn,
      TextView failText,
      Button retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.failText = failText;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFailBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied at inflation.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbFailBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_fail, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, since the layout id chooses which
    // binding class is built.
    return (FragmentProModeFnSubmenuWbFailBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_fail);
  }
}
