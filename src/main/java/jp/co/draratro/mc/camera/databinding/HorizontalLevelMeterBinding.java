/*
 * Declares the abstract binding for the horizontal_level_meter layout. The root is a
 * HorizontalLevelMeterView named levelMeterContainer, and four ImageViews are exposed: frame,
 * baseLine, adjustingLine and horizontalLine. All five references are final and are set once by
 * the constructor from views the subclass locates. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given, then build the binding from this
 * layout's id through ViewDataBinding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.HorizontalLevelMeterView;

public abstract class HorizontalLevelMeterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adjustingLine;

  @NonNull
  public final ImageView baseLine;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView horizontalLine;

  @NonNull
  public final HorizontalLevelMeterView levelMeterContainer;

  /**
   * Parameters come in name order rather than layout order, so a subclass must pass each located
   * view into the matching slot.
   */
  protected HorizontalLevelMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adjustingLine, ImageView baseLine, ImageView frame, ImageView horizontalLine,
      HorizontalLevelMeterView levelMeterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustingLine = adjustingLine;
    this.baseLine = baseLine;
    this.frame = frame;
    this.horizontalLine = horizontalLine;
    this.levelMeterContainer = levelMeterContainer;
  }

  @NonNull
  public static HorizontalLevelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant, which keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HorizontalLevelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalLevelMeterBinding>inflateInternal(inflater, R.layout.horizontal_level_meter, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalLevelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HorizontalLevelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and returns the detached tree wrapped in its
    // binding.
    return ViewDataBinding.<HorizontalLevelMeterBinding>inflateInternal(inflater, R.layout.horizontal_level_meter, null, false, component);
  }

  @NonNull
  public static HorizontalLevelMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HorizontalLevelMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. The layout id selects this binding class, and the cast returns
    // it with its concrete type.
    return (HorizontalLevelMeterBinding)bind(component, view, R.layout.horizontal_level_meter);
  }
}
