/*
 * Gives typed access to the six views of the capturing mode menu row layout. It also offers static
 * factories that either inflate R.layout.capturing_mode_menu_item_layout or attach to a root that
 * is already inflated. Each overload without a component argument passes DataBindingUtil's default
 * component to the sibling that takes one. That sibling ends in ViewDataBinding.inflateInternal or
 * the inherited bind. The constructor only stores the view references it is given, so the concrete
 * subclass decides which found view lands in which field.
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
 * Holder for capturing_mode_menu_item_layout, one row of the capturing mode menu: an icon row or an
 * info row with initial, name and description.
 */
public abstract class CapturingModeMenuItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView initial;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its table of observed
   * fields with it; the views become final fields, so callers can read them as soon as
   * construction returns.
   */
  protected CapturingModeMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      ImageView icon,
      FrameLayout iconContainer,
      ConstraintLayout infoContainer,
      TextView initial,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.infoContainer = infoContainer;
    this.initial = initial;
    this.name = name;
  }

  @NonNull
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CapturingModeMenuItemLayoutBinding>inflateInternal(inflater, R.layout.capturing_mode_menu_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapturingModeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent layout params until the caller attaches
    // it somewhere.
    return ViewDataBinding.<CapturingModeMenuItemLayoutBinding>inflateInternal(inflater, R.layout.capturing_mode_menu_item_layout, null, false, component);
  }

  public static CapturingModeMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapturingModeMenuItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of capturing_mode_menu_item_layout, because the
    // layout id passed here chooses which binding class is built.
    return (CapturingModeMenuItemLayoutBinding)bind(component, view, R.layout.capturing_mode_menu_item_layout);
  }
}
