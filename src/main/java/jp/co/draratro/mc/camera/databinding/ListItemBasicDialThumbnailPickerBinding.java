/*
 * Holds the four views of a dial picker thumbnail item. They are located once when the binding is
 * built and are exposed as final fields that callers fill in themselves. There are no data
 * variables, so nothing here pushes values into the views. Instances come from the inflate
 * overloads, which inflate list_item_basic_dial_thumbnail_picker, or from bind on an already
 * inflated view. The overloads without a component argument supply the default component.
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
 * Holder for list_item_basic_dial_thumbnail_picker, one thumbnail item of a dial picker.
 */
public abstract class ListItemBasicDialThumbnailPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView iconText;

  /**
   * The views arrive already located by the subclass. _localFieldCount is forwarded to the base
   * class.
   */
  protected ListItemBasicDialThumbnailPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params, and the caller must add the
    // returned view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id chooses the layout to inflate and the binding created for it.
    return ViewDataBinding.<ListItemBasicDialThumbnailPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_thumbnail_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's layout params stay unresolved
    // until the caller adds the view.
    return ViewDataBinding.<ListItemBasicDialThumbnailPickerBinding>inflateInternal(inflater, R.layout.list_item_basic_dial_thumbnail_picker, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from list_item_basic_dial_thumbnail_picker.
   */
  public static ListItemBasicDialThumbnailPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasicDialThumbnailPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBasicDialThumbnailPickerBinding)bind(component, view, R.layout.list_item_basic_dial_thumbnail_picker);
  }
}
