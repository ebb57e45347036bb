/*
 * Abstract binding for the fragment_preview_surface_overlay layout. It exposes a
 * JustOnceDrawnView, a plain View, a GridLineView and a nested binding for the gesture shutter
 * layout. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout's ID, and the shorter overloads add DataBindingUtil's default component. The
 * subclass passes in the mapped views, and the final fields hold them.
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
import jp.co.draratro.mc.camera.view.widget.GridLineView;
import jp.co.draratro.mc.camera.view.widget.JustOnceDrawnView;

public abstract class FragmentPreviewSurfaceOverlayBinding extends ViewDataBinding {
  @NonNull
  public final JustOnceDrawnView burstFrameView;

  @NonNull
  public final View centerRectangle;

  /**
   * A nested binding for an included layout, with its own dirty state, rather than a single view.
   */
  @NonNull
  public final GestureShutterViewBinding gestureShutter;

  @NonNull
  public final GridLineView gridLine;

  /**
   * The four fields are set once here and never reassigned.
   */
  protected FragmentPreviewSurfaceOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JustOnceDrawnView burstFrameView, View centerRectangle,
      GestureShutterViewBinding gestureShutter, GridLineView gridLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burstFrameView = burstFrameView;
    this.centerRectangle = centerRectangle;
    this.gestureShutter = gestureShutter;
    this.gridLine = gridLine;
  }

  @NonNull
  public static FragmentPreviewSurfaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewSurfaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentPreviewSurfaceOverlayBinding>inflateInternal(inflater, R.layout.fragment_preview_surface_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewSurfaceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewSurfaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot give a detached view.
    return ViewDataBinding.<FragmentPreviewSurfaceOverlayBinding>inflateInternal(inflater, R.layout.fragment_preview_surface_overlay, null, false, component);
  }

  public static FragmentPreviewSurfaceOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewSurfaceOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_preview_surface_overlay.
    return (FragmentPreviewSurfaceOverlayBinding)bind(component, view, R.layout.fragment_preview_surface_overlay);
  }
}
