/*
 * Describes the EV slider layout: a constraint root, minus and plus buttons, the slider widget, a
 * separate touch area, a title and a spacer that anchors the title. It declares no model slots, so
 * callers only read its views. Instances come from the static inflate and bind methods, which pass
 * this layout's resource id to ViewDataBinding and return the concrete subclass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.EvSlider;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeEvSliderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton minus;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final EvSlider slider;

  /**
   * A plain view that is kept apart from the slider itself; its size and position come from the
   * layout, not from this class.
   */
  @NonNull
  public final View sliderTouchArea;

  @NonNull
  public final OutlineTextView title;

  /**
   * Space widget named as the title's anchor; it draws nothing.
   */
  @NonNull
  public final Space titleAnchor;

  /**
   * Each argument is stored as given, so these must be the views of one inflated slider hierarchy.
   */
  protected FragmentProModeEvSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageButton minus, ImageButton plus,
      EvSlider slider, View sliderTouchArea, OutlineTextView title, Space titleAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.minus = minus;
    this.plus = plus;
    this.slider = slider;
    this.sliderTouchArea = sliderTouchArea;
    this.title = title;
    this.titleAnchor = titleAnchor;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new hierarchy is added to root or
   * only sized against it.
   */
  @NonNull
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeEvSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_ev_slider, root, attachToRoot, component);
  }

  /**
   * Returns a detached hierarchy that has no parent layout parameters.
   */
  @NonNull
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeEvSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeEvSliderBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_ev_slider, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from the EV slider layout.
   */
  @NonNull
  public static FragmentProModeEvSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeEvSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeEvSliderBinding)bind(component, view, R.layout.fragment_pro_mode_ev_slider);
  }
}
