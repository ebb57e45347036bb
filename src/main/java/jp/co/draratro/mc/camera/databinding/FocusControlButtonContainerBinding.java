/*
 * Exposes the FocusControlButton of focus_control_button_container through a typed field. It also
 * supplies static factories that inflate that layout or wrap a root that is already inflated.
 * Overloads without a component fill in DataBindingUtil's default component and defer to the
 * overload that takes one, which calls ViewDataBinding.inflateInternal or the inherited bind. The
 * constructor keeps only the reference it receives from the concrete subclass.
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
import jp.co.draratro.mc.camera.view.widget.FocusControlButton;

/**
 * Holder for focus_control_button_container, the container of the focus control button.
 */
public abstract class FocusControlButtonContainerBinding extends ViewDataBinding {
  @NonNull
  public final FocusControlButton focusControlButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field table with
   * it.
   */
  protected FocusControlButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusControlButton focusControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusControlButton = focusControlButton;
  }

  @NonNull
  public static FocusControlButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root argument only lends layout params; the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusControlButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FocusControlButtonContainerBinding>inflateInternal(inflater, R.layout.focus_control_button_container, root, attachToRoot, component);
  }

  @NonNull
  public static FocusControlButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusControlButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<FocusControlButtonContainerBinding>inflateInternal(inflater, R.layout.focus_control_button_container, null, false, component);
  }

  public static FocusControlButtonContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusControlButtonContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of focus_control_button_container, because the
    // layout id decides which binding class is created.
    return (FocusControlButtonContainerBinding)bind(component, view, R.layout.focus_control_button_container);
  }
}
