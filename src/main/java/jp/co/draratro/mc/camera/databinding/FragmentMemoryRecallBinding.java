/*
 * Declares the memory-recall screen's view handles and its one bindable value, labelCount, and
 * offers static factories that inflate or bind the fragment_memory_recall layout. Each factory
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated overload, which does the work through ViewDataBinding.
 * FragmentMemoryRecallBindingImpl and FragmentMemoryRecallBindingLandImpl both extend this type
 * and supply setLabelCount and the view lookup.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker;

public abstract class FragmentMemoryRecallBinding extends ViewDataBinding {

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button memoryRecallButtonCancel;

  @NonNull
  public final Button memoryRecallButtonSaveSet;

  @NonNull
  public final MemoryRecallPicker memoryRecallLabelPicker;

  @NonNull
  public final ViewPager2 memoryRecallViewPage;

  /**
   * Written by the subclass setLabelCount before it requests a rebind; may be null, which the
   * subclasses turn into an item count of 0.
   */
  @Bindable
  protected Integer mLabelCount;

  /**
   * Stores the views the subclass resolved from its bindings array; both subclasses pass 0 for
   * _localFieldCount because nothing observable is watched.
   */
  protected FragmentMemoryRecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackground, View headerDivider, TextView headerText, Button memoryRecallButtonCancel,
      Button memoryRecallButtonSaveSet, MemoryRecallPicker memoryRecallLabelPicker,
      ViewPager2 memoryRecallViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.headerDivider = headerDivider;
    this.headerText = headerText;
    this.memoryRecallButtonCancel = memoryRecallButtonCancel;
    this.memoryRecallButtonSaveSet = memoryRecallButtonSaveSet;
    this.memoryRecallLabelPicker = memoryRecallLabelPicker;
    this.memoryRecallViewPage = memoryRecallViewPage;
  }

  public abstract void setLabelCount(@Nullable Integer labelCount);

  @Nullable
  public Integer getLabelCount() {
    return mLabelCount;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemoryRecallBinding>inflateInternal(inflater, R.layout.fragment_memory_recall, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied until the view is
   * attached elsewhere.
   */
  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemoryRecallBinding>inflateInternal(inflater, R.layout.fragment_memory_recall, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_memory_recall; the result is cast to this type.
   */
  @NonNull
  public static FragmentMemoryRecallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemoryRecallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemoryRecallBinding)bind(component, view, R.layout.fragment_memory_recall);
  }
}
