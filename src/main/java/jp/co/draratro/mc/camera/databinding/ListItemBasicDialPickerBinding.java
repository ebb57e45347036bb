/*
 * Holds the four views of a dial picker icon item. They are found once when the binding is built
 * and are exposed as final fields. The layout binds no data variables, so the class has no setters
 * or getters for data. Callers obtain it by inflating the layout through the inflate overloads, or
 * by attaching to an already inflated view with bind. The overloads without a component argument
 * pass the default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Holder for list_item_basic_dial_picker, one icon item of a dial picker.
 */
public abstract class ListItemBasicDialPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView iconText;

  /**
   * Receives views the subclass has already located. _localFieldCount goes to the base class
   * unchanged.
   */
  protected ListItemBasicDialPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout,
      ImageView icon,
      FrameLayout iconContainer,
      TextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.iconText = iconText;
  }

  @NonNull
  public static ListItemBasicDialPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id picks which layout is inflated and which binding is built for it.
    return ViewDataBinding.<ListItemBasicDialPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBasicDialPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<ListItemBasicDialPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_picker, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from list_item_basic_dial_picker.
   */
  public static ListItemBasicDialPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasicDialPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBasicDialPickerBinding)bind(component, view, R.layout.list_item_basic_dial_picker);
  }
}
