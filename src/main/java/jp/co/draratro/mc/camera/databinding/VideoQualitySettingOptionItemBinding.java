/*
 * Gives typed access to the two views of the video_quality_setting_option_item layout: a name
 * label and a value container. Callers get an instance in one of two ways: an inflate overload
 * inflates that layout, or bind wraps a view that is already inflated. The overloads without a
 * component argument forward to their deprecated counterparts with DataBindingUtil's default
 * component. The concrete subclass supplies both view references through the protected
 * constructor.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class VideoQualitySettingOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Both view references are set once here and never change; _localFieldCount goes to
   * ViewDataBinding as it is.
   */
  protected VideoQualitySettingOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, LinearLayout valueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.valueContainer = valueContainer;
  }

  @NonNull
  public static VideoQualitySettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false lets the parent's layout params apply without
    // adding the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualitySettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoQualitySettingOptionItemBinding>inflateInternal(inflater, R.layout.video_quality_setting_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoQualitySettingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualitySettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoQualitySettingOptionItemBinding>inflateInternal(inflater, R.layout.video_quality_setting_option_item, null, false, component);
  }

  /**
   * The view must be the root of a video_quality_setting_option_item layout, since the lookup goes
   * by that layout id.
   */
  public static VideoQualitySettingOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoQualitySettingOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoQualitySettingOptionItemBinding)bind(component, view, R.layout.video_quality_setting_option_item);
  }
}
