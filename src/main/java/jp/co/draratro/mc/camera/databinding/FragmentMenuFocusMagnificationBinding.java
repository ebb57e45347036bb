/*
 * Holds the view handles of the fragment_menu_focus_magnification layout (close button, content
 * and top-pane containers, description text and mini map) plus one bindable
 * FocusMagnificationUiState, and provides static inflate and bind factories. Overloads without a
 * component use DataBindingUtil's default and forward to the deprecated ones. These call
 * ViewDataBinding.inflateInternal or bind with this layout id. setFocusMagnificationUiState is
 * left to a subclass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.widget.FocusMagnificationMiniMap;

public abstract class FragmentMenuFocusMagnificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final FocusMagnificationMiniMap focusMagnificationMinimap;

  @NonNull
  public final ConstraintLayout topPane;

  /**
   * Returned by getFocusMagnificationUiState; set through the abstract setter, and null until one
   * is given.
   */
  @Bindable
  protected FocusMagnificationUiState mFocusMagnificationUiState;

  /**
   * Only stores the views handed over by a subclass; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected FragmentMenuFocusMagnificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeBtn, ConstraintLayout content, TextView description,
      FocusMagnificationMiniMap focusMagnificationMinimap, ConstraintLayout topPane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.content = content;
    this.description = description;
    this.focusMagnificationMinimap = focusMagnificationMinimap;
    this.topPane = topPane;
  }

  public abstract void setFocusMagnificationUiState(
      @Nullable FocusMagnificationUiState focusMagnificationUiState);

  @Nullable
  public FocusMagnificationUiState getFocusMagnificationUiState() {
    return mFocusMagnificationUiState;
  }

  /**
   * Inflates against root; when attachToRoot is false the view gets root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuFocusMagnificationBinding>inflateInternal(inflater, R.layout.fragment_menu_focus_magnification, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, equivalent to passing null and false to the three-argument form.
   */
  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuFocusMagnificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuFocusMagnificationBinding>inflateInternal(inflater, R.layout.fragment_menu_focus_magnification, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_menu_focus_magnification, using the default
   * component.
   */
  @NonNull
  public static FragmentMenuFocusMagnificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding returned by ViewDataBinding.bind is cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuFocusMagnificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuFocusMagnificationBinding)bind(component, view, R.layout.fragment_menu_focus_magnification);
  }
}
