/*
 * Abstract binding type for the fragment_basic_mode_capture_state layout, exposing its anchor
 * Space and BurstCountView. It holds one variable, a CameraStatusModel, in a @Bindable field whose
 * setter the subclass implements and whose getter reads the field. The static factories follow the
 * usual pattern: overloads without a component fall back to DataBindingUtil.getDefaultComponent(),
 * then inflateInternal or bind with this layout's id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.BurstCountView;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentBasicModeCaptureStateBinding extends ViewDataBinding {
  /**
   * A Space view from the layout, assigned once by the constructor.
   */
  @NonNull
  public final Space anchor;

  /**
   * The layout's BurstCountView, also assigned once from the bindings array.
   */
  @NonNull
  public final BurstCountView burstCount;

  /**
   * Holds whatever the subclass setter last stored; it is null until a model is set.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * Views arrive in the subclass's mapped order and are kept as final fields.
   */
  protected FragmentBasicModeCaptureStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space anchor, BurstCountView burstCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.burstCount = burstCount;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty or schedules a rebind.
   */
  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  @NonNull
  public static FragmentBasicModeCaptureStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater, ViewGroup,
   * boolean, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeCaptureStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this layout's id and casts the result to this type.
    return ViewDataBinding.<FragmentBasicModeCaptureStateBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_capture_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicModeCaptureStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link
   * #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, Object)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBasicModeCaptureStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentBasicModeCaptureStateBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_capture_state, null, false, component);
  }

  public static FragmentBasicModeCaptureStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} or
   * {@link #bind(View, Object)}.
   */
  @Deprecated
  public static FragmentBasicModeCaptureStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by this layout's id.
    return (FragmentBasicModeCaptureStateBinding)bind(component, view, R.layout.fragment_basic_mode_capture_state);
  }
}
