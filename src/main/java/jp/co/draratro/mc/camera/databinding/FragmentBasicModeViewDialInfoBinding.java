/*
 * Declares the dial info binding type, which has no bindable variables. It only exposes five views
 * located in fragment_basic_mode_view_dial_info and offers static factories that inflate or bind
 * that layout. Each factory without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeViewDialInfoBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final HorizontalScrollView infoTitleContainer;

  /**
   * Subclasses pass the views they located; because the fields are final, these references cannot
   * change after construction.
   */
  protected FragmentBasicModeViewDialInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, TextView infoDescription, ImageView infoImage,
      TextView infoTitle, HorizontalScrollView infoTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.infoDescription = infoDescription;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
    this.infoTitleContainer = infoTitleContainer;
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller places the returned
   * root.
   */
  @NonNull
  public static FragmentBasicModeViewDialInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewDialInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_info, null, false, component);
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the inflated view to root.
   */
  @NonNull
  public static FragmentBasicModeViewDialInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeViewDialInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeViewDialInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_view_dial_info, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  @NonNull
  public static FragmentBasicModeViewDialInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicModeViewDialInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentBasicModeViewDialInfoBinding)bind(component, view, R.layout.fragment_basic_mode_view_dial_info);
  }
}
