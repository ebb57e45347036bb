/*
 * Gives typed access to the dial value layout: two arrow buttons, two arrow icon views and a
 * DialPicker, with no bindable variables. Instances come from inflating
 * fragment_basic_mode_view_dial_value or from wrapping an inflated view. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentBasicModeViewDialValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final View arrowLeftIcon;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final View arrowRightIcon;

  @NonNull
  public final DialPicker picker;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the arrow icons
   * are held as plain View references.
   */
  protected FragmentBasicModeViewDialValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowLeftButton, View arrowLeftIcon,
      ImageButton arrowRightButton, View arrowRightIcon, DialPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftButton = arrowLeftButton;
    this.arrowLeftIcon = arrowLeftIcon;
    this.arrowRightButton = arrowRightButton;
    this.arrowRightIcon = arrowRightIcon;
    this.picker = picker;
  }

  @NonNull
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentBasicModeViewDialValueBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<FragmentBasicModeViewDialValueBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_value, null, false, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by this layout id, so the cast holds only when view is the root of that same
    // layout.
    return (FragmentBasicModeViewDialValueBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_value);
  }
}
