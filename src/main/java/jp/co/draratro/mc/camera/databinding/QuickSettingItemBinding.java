/*
 * Declares the typed binding for a quick-setting row layout. It holds twelve final view
 * references, including title areas, option lists, selected-option texts and their streaming
 * counterparts, assigned once by the constructor. Static inflate and bind factories are tied to
 * R.layout.quick_setting_item. It declares no bindable variables, so callers drive these views
 * through the fields directly.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;

public abstract class QuickSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundWithInfo;

  @NonNull
  public final ImageView itemInfo;

  @NonNull
  public final RecyclerView itemOptions;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout quickSetting;

  @NonNull
  public final TextView selectedOption;

  @NonNull
  public final TextView selectedOptionWithInfo;

  @NonNull
  public final RecyclerView streamingItemOptions;

  @NonNull
  public final TextView streamingItemTitle;

  @NonNull
  public final ConstraintLayout streamingQuickSetting;

  @NonNull
  public final ConstraintLayout titleArea;

  @NonNull
  public final ConstraintLayout titleAreaContainer;

  /**
   * Parameters are in alphabetical order of field name, so a subclass must pass the views in that
   * order, not in the layout's slot order.
   */
  protected QuickSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundWithInfo, ImageView itemInfo, RecyclerView itemOptions, TextView itemTitle,
      ConstraintLayout quickSetting, TextView selectedOption, TextView selectedOptionWithInfo,
      RecyclerView streamingItemOptions, TextView streamingItemTitle,
      ConstraintLayout streamingQuickSetting, ConstraintLayout titleArea,
      ConstraintLayout titleAreaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundWithInfo = backgroundWithInfo;
    this.itemInfo = itemInfo;
    this.itemOptions = itemOptions;
    this.itemTitle = itemTitle;
    this.quickSetting = quickSetting;
    this.selectedOption = selectedOption;
    this.selectedOptionWithInfo = selectedOptionWithInfo;
    this.streamingItemOptions = streamingItemOptions;
    this.streamingItemTitle = streamingItemTitle;
    this.streamingQuickSetting = streamingQuickSetting;
    this.titleArea = titleArea;
    this.titleAreaContainer = titleAreaContainer;
  }

  @NonNull
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickSettingItemBinding>inflateInternal(inflater, R.layout.quick_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<QuickSettingItemBinding>inflateInternal(inflater, R.layout.quick_setting_item, null, false, component);
  }

  public static QuickSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from quick_setting_item.
    return (QuickSettingItemBinding)bind(component, view, R.layout.quick_setting_item);
  }
}
