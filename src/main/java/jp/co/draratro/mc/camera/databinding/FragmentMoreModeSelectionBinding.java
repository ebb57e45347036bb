/*
 * Abstract binding for the fragment_more_mode_selection layout, exposing a Space, a RecyclerView
 * and a nested binding for an included mode-indicator layout. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's ID. The shorter
 * overloads add DataBindingUtil's default component. The subclass passes in the views it has
 * mapped, and the final fields hold them for the binding's lifetime.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentMoreModeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Space finderArea916;

  @NonNull
  public final RecyclerView modeSelector;

  /**
   * A nested binding rather than a view: it has its own dirty state and rebinds when the outer
   * binding runs it.
   */
  @NonNull
  public final FragmentBasicModeIndicatorBinding moreIndicator;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves; the three views are
   * set once and never change.
   */
  protected FragmentMoreModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space finderArea916, RecyclerView modeSelector,
      FragmentBasicModeIndicatorBinding moreIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finderArea916 = finderArea916;
    this.modeSelector = modeSelector;
    this.moreIndicator = moreIndicator;
  }

  @NonNull
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentMoreModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_more_mode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot return a detached view that the caller must attach.
    return ViewDataBinding.<FragmentMoreModeSelectionBinding>inflateInternal(inflater, R.layout.fragment_more_mode_selection, null, false, component);
  }

  public static FragmentMoreModeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreModeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_more_mode_selection.
    return (FragmentMoreModeSelectionBinding)bind(component, view, R.layout.fragment_more_mode_selection);
  }
}
