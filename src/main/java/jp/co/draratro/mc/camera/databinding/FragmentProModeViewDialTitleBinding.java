/*
 * Declares the views of the dial title layout and one bindable ProModeCommonUiState. The views are
 * a close button, an info button, two OutlineTextView labels and a LinearLayout. Instances come
 * from the inflate overloads or bind, and all of them resolve to
 * fragment_pro_mode_view_dial_title. The state is passed in through the abstract setter. The
 * getter returns that state, or null before it has been set.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeViewDialTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final OutlineTextView fnItemLabelTitle;

  @NonNull
  public final OutlineTextView fnItemLabelValue;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout titleTextContainer;

  /**
   * Starts null and has no setter body here; the subclass's setProModeCommonUiState supplies it.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  protected FragmentProModeViewDialTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton close, OutlineTextView fnItemLabelTitle,
      OutlineTextView fnItemLabelValue, ImageButton infoButton, LinearLayout titleTextContainer) {
    // The local field count is forwarded to ViewDataBinding, and the five views are stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fnItemLabelTitle = fnItemLabelTitle;
    this.fnItemLabelValue = fnItemLabelValue;
    this.infoButton = infoButton;
    this.titleTextContainer = titleTextContainer;
  }

  @NonNull
  public static FragmentProModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProModeViewDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeViewDialTitleBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_view_dial_title, null, false, component);
  }

  public static FragmentProModeViewDialTitleBinding bind(@NonNull View view) {
    // Binds an existing root view of the title layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeViewDialTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeViewDialTitleBinding)bind(component, view, R.layout.fragment_pro_mode_view_dial_title);
  }

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    // Null until setProModeCommonUiState has been called.
    return mProModeCommonUiState;
  }

  /**
   * This is the only abstract member; a subclass supplies how the state reaches the views.
   */
  public abstract void setProModeCommonUiState(
      @NonNull ProModeCommonUiState proModeCommonUiState);
}
