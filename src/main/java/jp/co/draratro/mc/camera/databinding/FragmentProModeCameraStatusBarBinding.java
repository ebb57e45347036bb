/*
 * Declares the binding type for the pro-mode camera status bar layout, exposing each mapped view
 * as a public final field and providing static factories. The inflate and bind overloads without a
 * component delegate to the deprecated ones, passing DataBindingUtil's default component. Those
 * inflate fragment_pro_mode_camera_status_bar through inflateInternal, or bind an existing view of
 * that layout. Subclasses locate the views and pass them, with their observed-field count, to the
 * constructor.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeCameraStatusBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cameraStatusBarContainer;

  @NonNull
  public final OutlineTextView ev;

  @NonNull
  public final View evBackground;

  @NonNull
  public final ImageView evImage;

  @NonNull
  public final View evUnderline;

  @NonNull
  public final OutlineTextView fNumber;

  @NonNull
  public final ImageView focusStatus;

  @NonNull
  public final OutlineTextView iso;

  @NonNull
  public final View isoBackground;

  @NonNull
  public final ImageView isoImage;

  @NonNull
  public final View isoUnderline;

  @NonNull
  public final RelativeLayout labelEv;

  @NonNull
  public final RelativeLayout labelIso;

  @NonNull
  public final RelativeLayout labelSs;

  @NonNull
  public final OutlineTextView ss;

  @NonNull
  public final View ssBackground;

  @NonNull
  public final View ssUnderline;

  /**
   * The views are assigned once here and never reassigned. _localFieldCount goes to
   * ViewDataBinding, which sizes its slots for observed fields from it.
   */
  protected FragmentProModeCameraStatusBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cameraStatusBarContainer, OutlineTextView ev,
      View evBackground, ImageView evImage, View evUnderline, OutlineTextView fNumber,
      ImageView focusStatus, OutlineTextView iso, View isoBackground, ImageView isoImage,
      View isoUnderline, RelativeLayout labelEv, RelativeLayout labelIso, RelativeLayout labelSs,
      OutlineTextView ss, View ssBackground, View ssUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraStatusBarContainer = cameraStatusBarContainer;
    this.ev = ev;
    this.evBackground = evBackground;
    this.evImage = evImage;
    this.evUnderline = evUnderline;
    this.fNumber = fNumber;
    this.focusStatus = focusStatus;
    this.iso = iso;
    this.isoBackground = isoBackground;
    this.isoImage = isoImage;
    this.isoUnderline = isoUnderline;
    this.labelEv = labelEv;
    this.labelIso = labelIso;
    this.labelSs = labelSs;
    this.ss = ss;
    this.ssBackground = ssBackground;
    this.ssUnderline = ssUnderline;
  }

  @NonNull
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the standard LayoutInflater behavior applies: root only supplies
    // layout parameters and the new hierarchy is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCameraStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_camera_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a detached view hierarchy that the caller
    // must place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCameraStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCameraStatusBarBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_camera_status_bar, null, false, component);
  }

  @NonNull
  public static FragmentProModeCameraStatusBarBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCameraStatusBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view is expected to come from. The
    // result is cast to this type.
    return (FragmentProModeCameraStatusBarBinding)bind(component, view, R.layout.fragment_pro_mode_camera_status_bar);
  }
}
