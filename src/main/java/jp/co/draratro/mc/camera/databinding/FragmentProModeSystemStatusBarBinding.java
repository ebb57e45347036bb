/*
 * Declares the typed binding for the fragment_pro_mode_system_status_bar layout and exposes the
 * layout's views as public final fields. These are LinearLayout containers for the left, right and
 * second-line areas and for the battery, photo and video icon groups, plus image, OutlineTextView
 * and progress views. Unlike the options-dial binding, it declares no bindable variables or
 * accessors, only view references. The static inflate and bind methods create or attach an
 * instance by layout id, and the shorter overloads supply DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeSystemStatusBarBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and, per its annotation, is not null. The field
   * type must match the view class in the layout, because the views arrive already typed.
   */
  @NonNull
  public final LinearLayout batteryGroup;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final LinearLayout batteryImageGroup;

  @NonNull
  public final OutlineTextView batteryText;

  @NonNull
  public final ImageView burstCountIcon;

  @NonNull
  public final OutlineTextView burstCountText;

  @NonNull
  public final OutlineTextView creativeLook;

  @NonNull
  public final ImageView extendFps;

  @NonNull
  public final ImageView hdr;

  @NonNull
  public final OutlineTextView hlg;

  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final OutlineTextView memory;

  @NonNull
  public final ImageView photoFormat;

  @NonNull
  public final LinearLayout photoIconsArea;

  @NonNull
  public final ImageView powerImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final OutlineTextView resolution;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final LinearLayout secondLineArea;

  @NonNull
  public final ImageView storage;

  @NonNull
  public final OutlineTextView videoFormat;

  @NonNull
  public final OutlineTextView videoFps;

  @NonNull
  public final LinearLayout videoIconsArea;

  @NonNull
  public final OutlineTextView videoSize;

  /**
   * Parameters come in alphabetical order of field name, which is the order a subclass must pass
   * the views in. _localFieldCount sizes the base class's observer slots.
   */
  protected FragmentProModeSystemStatusBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout batteryGroup, ImageView batteryImage,
      LinearLayout batteryImageGroup, OutlineTextView batteryText, ImageView burstCountIcon,
      OutlineTextView burstCountText, OutlineTextView creativeLook, ImageView extendFps,
      ImageView hdr, OutlineTextView hlg, LinearLayout leftArea, OutlineTextView memory,
      ImageView photoFormat, LinearLayout photoIconsArea, ImageView powerImage,
      ProgressBar progress, OutlineTextView resolution, LinearLayout rightArea,
      LinearLayout secondLineArea, ImageView storage, OutlineTextView videoFormat,
      OutlineTextView videoFps, LinearLayout videoIconsArea, OutlineTextView videoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryGroup = batteryGroup;
    this.batteryImage = batteryImage;
    this.batteryImageGroup = batteryImageGroup;
    this.batteryText = batteryText;
    this.burstCountIcon = burstCountIcon;
    this.burstCountText = burstCountText;
    this.creativeLook = creativeLook;
    this.extendFps = extendFps;
    this.hdr = hdr;
    this.hlg = hlg;
    this.leftArea = leftArea;
    this.memory = memory;
    this.photoFormat = photoFormat;
    this.photoIconsArea = photoIconsArea;
    this.powerImage = powerImage;
    this.progress = progress;
    this.resolution = resolution;
    this.rightArea = rightArea;
    this.secondLineArea = secondLineArea;
    this.storage = storage;
    this.videoFormat = videoFormat;
    this.videoFps = videoFps;
    this.videoIconsArea = videoIconsArea;
    this.videoSize = videoSize;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters and
   * the returned view stays detached.
   */
  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeSystemStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_system_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant: root is null and attachToRoot is false, so the returned view has no parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentProModeSystemStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeSystemStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_system_status_bar, null, false, component);
  }

  /**
   * Binds to an existing view, which must have been inflated from
   * fragment_pro_mode_system_status_bar for the cast in the two-argument form to hold.
   */
  public static FragmentProModeSystemStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeSystemStatusBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeSystemStatusBarBinding)bind(component, view, R.layout.fragment_pro_mode_system_status_bar);
  }
}
