/*
 * Abstract binding type for the fragment_basic_mode_bottom_pane layout, exposing the binding of
 * its included capture layout. The static factories all go through inflateInternal or bind with
 * that layout's id. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one.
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

public abstract class FragmentBasicModeBottomPaneBinding extends ViewDataBinding {
  /**
   * The included capture layout's binding, handed in by the subclass constructor and fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final FragmentBasicModeRightPaneCaptureBinding capture;

  /**
   * _localFieldCount sizes the observer slots kept by ViewDataBinding; the subclass passes the
   * count its onFieldChange handles.
   */
  protected FragmentBasicModeBottomPaneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentBasicModeRightPaneCaptureBinding capture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capture = capture;
  }

  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater, ViewGroup,
   * boolean, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root is also used for
    // layout parameters.
    return ViewDataBinding.<FragmentBasicModeBottomPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_bottom_pane, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeBottomPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentBasicModeBottomPaneBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_bottom_pane, null, false, component);
  }

  public static FragmentBasicModeBottomPaneBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} or
   * {@link #bind(View, Object)}.
   */
  @Deprecated
  public static FragmentBasicModeBottomPaneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind is keyed by this layout's id, and its result is cast to this type.
    return (FragmentBasicModeBottomPaneBinding)bind(component, view, R.layout.fragment_basic_mode_bottom_pane);
  }
}
