/*
 * Abstract binding for the fragment_pro_mode_bottom_area layout. It exposes a nested
 * capture-button binding, a ContentsContainer, an OutlineTextView and a ToggleButton. It declares
 * three bindable variables: a common pro-mode UI state, a bottom-pane UI state and an orientation
 * view model. The setters are abstract, so the subclass decides which dirty bits each one sets and
 * when a rebind is requested; the getters only return the protected fields. Each static inflate
 * and bind overload ends in inflateInternal or bind with this layout's ID, and the shorter ones
 * add DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.contentsview.ContentsContainer;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeBottomAreaBinding extends ViewDataBinding {
  /**
   * A nested binding for the included capture-button layout, not a single view.
   */
  @NonNull
  public final FragmentCommonOperationCaptureButtonBinding captureButton;

  @NonNull
  public final ContentsContainer contentsContainer;

  @NonNull
  public final OutlineTextView disp;

  @NonNull
  public final ToggleButton fnButton;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * The views are fixed here; the variables stay null until their setters are called.
   */
  protected FragmentProModeBottomAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentCommonOperationCaptureButtonBinding captureButton,
      ContentsContainer contentsContainer, OutlineTextView disp, ToggleButton fnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.contentsContainer = contentsContainer;
    this.disp = disp;
    this.fnButton = fnButton;
  }

  /**
   * Abstract because storing the value must also mark the matching dirty bit and request a rebind,
   * which only the subclass knows how to do.
   */
  public abstract void setProModeCommonUiState(
      @Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    // Returns the last value set, or null if none was.
    return mProModeCommonUiState;
  }

  public abstract void setProModeBottomPaneUiState(
      @Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    // Returns the last value set, or null if none was.
    return mProModeBottomPaneUiState;
  }

  public abstract void setOrientationViewModel(
      @Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    // Returns the last value set, or null if none was.
    return mOrientationViewModel;
  }

  @NonNull
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentProModeBottomAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_bottom_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeBottomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot give a detached view.
    return ViewDataBinding.<FragmentProModeBottomAreaBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_bottom_area, null, false, component);
  }

  public static FragmentProModeBottomAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeBottomAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_pro_mode_bottom_area.
    return (FragmentProModeBottomAreaBinding)bind(component, view, R.layout.fragment_pro_mode_bottom_area);
  }
}
