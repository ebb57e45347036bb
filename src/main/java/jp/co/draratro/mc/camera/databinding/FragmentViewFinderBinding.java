/*
 * Declares the public face of the viewfinder layout's binding: the preview view, a cover view, the
 * status-bar container, and the binding of the status bar included inside that container. It holds
 * no data variables. The static factories only inflate the layout or bind an inflated view, and
 * each overload without a component argument passes the default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class FragmentViewFinderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.draratro.mc.camera.view.compose.PreviewCoverView blurView;

  /**
   * This is a child binding rather than a view; callers reach the status-bar views through it, and
   * the subclass passes its lifecycle owner and rebinding on to it.
   */
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding cameraStatusBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cameraStatusBarContainer;

  @NonNull
  public final android.view.View fragmentViewFinderPreview;

  protected FragmentViewFinderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, jp.co.draratro.mc.camera.view.compose.PreviewCoverView blurView,
      jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding cameraStatusBar,
      androidx.constraintlayout.widget.ConstraintLayout cameraStatusBarContainer,
      android.view.View fragmentViewFinderPreview) {
    // The views are stored after the base class records the root and the local field count; all
    // four references are final and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cameraStatusBar = cameraStatusBar;
    this.cameraStatusBarContainer = cameraStatusBarContainer;
    this.fragmentViewFinderPreview = fragmentViewFinderPreview;
  }

  @NonNull
  public static FragmentViewFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by layout id lets the base class build the binding that matches this layout.
    return androidx.databinding.ViewDataBinding.<FragmentViewFinderBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_view_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // container.
    return androidx.databinding.ViewDataBinding.<FragmentViewFinderBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_view_finder, null, false, component);
  }

  @NonNull
  public static FragmentViewFinderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (FragmentViewFinderBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_view_finder);
  }
}
