/*
 * Holds the single numbered label view of the memory recall picker as a final field, found once
 * when the binding is built. No data variables are declared, so callers set the label's content on
 * the view directly. Instances come from the inflate overloads, which inflate
 * memory_recall_label_layout, or from bind on a view already inflated from it. The overloads
 * without a component argument pass the default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallTextView;

/**
 * Holder for memory_recall_label_layout, one numbered label of the memory recall picker.
 */
public abstract class MemoryRecallLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MemoryRecallTextView label;

  /**
   * The label arrives already located by the subclass; _localFieldCount is forwarded to the base
   * class.
   */
  protected MemoryRecallLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemoryRecallTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoryRecallLabelLayoutBinding>inflateInternal(inflater, R.layout.memory_recall_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoryRecallLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are applied only once the caller adds
    // the view to a container.
    return ViewDataBinding.<MemoryRecallLabelLayoutBinding>inflateInternal(inflater, R.layout.memory_recall_label_layout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from memory_recall_label_layout.
   */
  public static MemoryRecallLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemoryRecallLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under this layout id and casts it to this type.
    return (MemoryRecallLabelLayoutBinding)bind(component, view, R.layout.memory_recall_label_layout);
  }
}
