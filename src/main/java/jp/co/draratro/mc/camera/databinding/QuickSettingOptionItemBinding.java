/*
 * Declares the typed binding for a quick-setting option layout that holds a single ImageButton.
 * Its static inflate and bind factories all resolve to R.layout.quick_setting_option_item. It
 * declares no bindable variables, so the button is driven through the itemButton field.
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

public abstract class QuickSettingOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton itemButton;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observed-field table from
   * it.
   */
  protected QuickSettingOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton itemButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemButton = itemButton;
  }

  @NonNull
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged.
    return ViewDataBinding.<QuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.quick_setting_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<QuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.quick_setting_option_item, null, false, component);
  }

  public static QuickSettingOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickSettingOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from quick_setting_option_item.
    return (QuickSettingOptionItemBinding)bind(component, view, R.layout.quick_setting_option_item);
  }
}
