/*
 * Holds the image and name views of one add-on grid item as final fields, found once when the
 * binding is built. No data variables exist, so callers set the image and text on the views
 * directly. Instances come from the inflate overloads for list_item_grid_addon, or from bind on an
 * inflated view. The overloads without a component argument pass the default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Holder for list_item_grid_addon, one add-on of the add-on grid: its image and name.
 */
public abstract class ListItemGridAddonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addonImage;

  @NonNull
  public final TextView addonName;

  /**
   * Views come already located by the subclass; _localFieldCount goes to the base class as given.
   */
  protected ListItemGridAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addonImage,
      TextView addonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonImage = addonImage;
    this.addonName = addonName;
  }

  @NonNull
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params, and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGridAddonBinding>inflateInternal(inflater, R.layout.list_item_grid_addon, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGridAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout params are not resolved until the view is added.
    return ViewDataBinding.<ListItemGridAddonBinding>inflateInternal(inflater, R.layout.list_item_grid_addon, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from list_item_grid_addon.
   */
  public static ListItemGridAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGridAddonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGridAddonBinding)bind(component, view, R.layout.list_item_grid_addon);
  }
}
