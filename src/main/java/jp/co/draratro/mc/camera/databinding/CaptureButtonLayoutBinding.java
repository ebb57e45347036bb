/*
 * Exposes the five image views of capture_button_layout as fields and offers inflate and bind
 * entry points that create or attach a binding for that layout. The overloads without a component
 * pass the default binding component on; the overloads that take one are deprecated.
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

/**
 * Holder for capture_button_layout, the layers of the capture button: the base button, the lock
 * with its background, the sliding switch and the scroll points between them.
 */
public abstract class CaptureButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseButton;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView lockBackground;

  @NonNull
  public final ImageView scrollPoints;

  @NonNull
  public final ImageView switchButton;

  /**
   * The subclass passes the views it found by id; this constructor only stores them and hands the
   * root and local field count to ViewDataBinding.
   */
  protected CaptureButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseButton,
      ImageView lock,
      ImageView lockBackground,
      ImageView scrollPoints,
      ImageView switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseButton = baseButton;
    this.lock = lock;
    this.lockBackground = lockBackground;
    this.scrollPoints = scrollPoints;
    this.switchButton = switchButton;
  }

  @NonNull
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which inflates
    // R.layout.capture_button_layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaptureButtonLayoutBinding>inflateInternal(inflater, R.layout.capture_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<CaptureButtonLayoutBinding>inflateInternal(inflater, R.layout.capture_button_layout, null, false, component);
  }

  public static CaptureButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, looked up against the capture_button_layout id, and casts
    // the result.
    return (CaptureButtonLayoutBinding)bind(component, view, R.layout.capture_button_layout);
  }
}
