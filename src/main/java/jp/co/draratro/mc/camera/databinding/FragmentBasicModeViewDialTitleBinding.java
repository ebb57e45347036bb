/*
 * Gives typed access to the views of the dial title layout and to one bindable UI-state variable,
 * whose setter a concrete subclass supplies. Each static factory either inflates
 * fragment_basic_mode_view_dial_title or wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component. State is read through the
 * getter but written through the setter, so that the subclass can record the change and schedule a
 * rebind.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;

public abstract class FragmentBasicModeViewDialTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final Button subButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleRoot;

  /**
   * Null until a value is assigned; the getter returns it unchanged.
   */
  @Bindable
  protected BasicModeColorToneProfileUiState mBasicModeColorToneProfileUiState;

  /**
   * Receives views the subclass has already resolved from the layout; _localFieldCount tells the
   * base class how many observable slots to reserve for listeners.
   */
  protected FragmentBasicModeViewDialTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton close, HorizontalScrollView horizontalScrollView,
      ImageButton info, Button mainButton, Button subButton, TextView title,
      ConstraintLayout titleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.horizontalScrollView = horizontalScrollView;
    this.info = info;
    this.mainButton = mainButton;
    this.subButton = subButton;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  /**
   * Left abstract so the implementing class can mark its dirty flags and request a rebind as well
   * as store the value.
   */
  public abstract void setBasicModeColorToneProfileUiState(
      @Nullable BasicModeColorToneProfileUiState basicModeColorToneProfileUiState);

  @Nullable
  public BasicModeColorToneProfileUiState getBasicModeColorToneProfileUiState() {
    return mBasicModeColorToneProfileUiState;
  }

  @NonNull
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding of its root; when attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentBasicModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBasicModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_title, null, false, component);
  }

  @NonNull
  public static FragmentBasicModeViewDialTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the cast holds only when view is the root of this
    // same layout.
    return (FragmentBasicModeViewDialTitleBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_title);
  }
}
