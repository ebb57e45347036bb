/*
 * Declares the abstract binding for the gesture_shutter_view layout, whose only exposed view is
 * the GestureShutterView held in selftimerCountdownCircle. The static inflate and bind overloads
 * that take no component supply DataBindingUtil's default component and forward to the overloads
 * that take one. Those in turn call ViewDataBinding.inflateInternal or bind with this layout's id,
 * which produce the concrete implementation.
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
import jp.co.draratro.mc.camera.view.GestureShutterView;

public abstract class GestureShutterViewBinding extends ViewDataBinding {
  @NonNull
  public final GestureShutterView selftimerCountdownCircle;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
   * fields from it. The view reference is set once here and never replaced.
   */
  protected GestureShutterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureShutterView selftimerCountdownCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selftimerCountdownCircle = selftimerCountdownCircle;
  }

  @NonNull
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that install no component get the same
    // result as the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GestureShutterViewBinding>inflateInternal(inflater, R.layout.gesture_shutter_view, root, attachToRoot, component);
  }

  @NonNull
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GestureShutterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated view is returned unattached and its layout params
    // are left for the caller to supply.
    return ViewDataBinding.<GestureShutterViewBinding>inflateInternal(inflater, R.layout.gesture_shutter_view, null, false, component);
  }

  @NonNull
  public static GestureShutterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GestureShutterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells ViewDataBinding which binding
    // class to build, and the result is cast back to this type.
    return (GestureShutterViewBinding)bind(component, view, R.layout.gesture_shutter_view);
  }
}
