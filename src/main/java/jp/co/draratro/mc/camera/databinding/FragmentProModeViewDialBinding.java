/*
 * Declares the six views of the pro-mode dial layout and exposes them as public final fields: a
 * DialPicker, left and right arrow buttons, their icons, and a ConstraintLayout. The class
 * declares no bindable variables, so a binding obtained from an inflate overload or bind offers
 * view access only. All overloads resolve to fragment_pro_mode_view_dial.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentProModeViewDialBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageView arrowLeftIcon;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final ImageView arrowRightIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DialPicker picker;

  protected FragmentProModeViewDialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowLeftButton, ImageView arrowLeftIcon,
      ImageButton arrowRightButton, ImageView arrowRightIcon, ConstraintLayout constraintLayout,
      DialPicker picker) {
    // Fields are assigned once here. The subclass decides which inflated view fills each argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftButton = arrowLeftButton;
    this.arrowLeftIcon = arrowLeftIcon;
    this.arrowRightButton = arrowRightButton;
    this.arrowRightIcon = arrowRightIcon;
    this.constraintLayout = constraintLayout;
    this.picker = picker;
  }

  @NonNull
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Both convenience overloads call the deprecated component-taking overloads, passing
    // DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pro_mode_view_dial. When attachToRoot is true, the result is also added to
    // root.
    return ViewDataBinding.<FragmentProModeViewDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeViewDialBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial, null, false, component);
  }

  public static FragmentProModeViewDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeViewDialBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view. The cast expects that view to be the root of this
    // layout.
    return (FragmentProModeViewDialBinding)bind(component, view, R.layout.fragment_pro_mode_view_dial);
  }
}
