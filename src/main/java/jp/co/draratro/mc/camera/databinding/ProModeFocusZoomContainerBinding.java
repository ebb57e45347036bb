/*
 * Declares the typed binding for the pro_mode_focus_zoom_container layout. It holds the three
 * views of that layout (a button, an outlined info text and the LinearLayout container) and five
 * bindable state objects, and leaves their setters abstract for a subclass. Callers get an
 * instance from inflate, which inflates R.layout.pro_mode_focus_zoom_container through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Each getter returns its
 * protected field, so it is null until a subclass setter stores a value.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

/**
 * Views and state objects are reached through this type, so layout code does not need
 * findViewById; the subclass decides how state changes reach the views.
 */
public abstract class ProModeFocusZoomContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton focusMagBtn;

  @NonNull
  public final OutlineTextView focusZoomInfoText;

  @NonNull
  public final LinearLayout proModeFocusZoomContainer;

  /**
   * Bindable state fields are written only by the subclass setters and stay null until the first
   * set.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected FocusMagnificationUiState mFocusMagnificationUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * The subclass resolves the views from the inflated hierarchy and passes them in;
   * _localFieldCount is the number of observable slots the base class reserves for LiveData
   * registrations.
   */
  protected ProModeFocusZoomContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton focusMagBtn, OutlineTextView focusZoomInfoText, LinearLayout proModeFocusZoomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusMagBtn = focusMagBtn;
    this.focusZoomInfoText = focusZoomInfoText;
    this.proModeFocusZoomContainer = proModeFocusZoomContainer;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted and clears whatever
   * the views showed from the old state.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setFocusMagnificationUiState(@Nullable FocusMagnificationUiState focusMagnificationUiState);

  @Nullable
  public FocusMagnificationUiState getFocusMagnificationUiState() {
    return mFocusMagnificationUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  @NonNull
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom binding adapters come from whatever
    // DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the root's layout_* attributes be resolved
    // against that parent without adding the view to it.
    return ViewDataBinding.<ProModeFocusZoomContainerBinding>inflateInternal(inflater, R.layout.pro_mode_focus_zoom_container, root, attachToRoot, component);
  }

  @NonNull
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProModeFocusZoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no LayoutParams of its own; the caller must supply them
    // when it adds the view.
    return ViewDataBinding.<ProModeFocusZoomContainerBinding>inflateInternal(inflater, R.layout.pro_mode_focus_zoom_container, null, false, component);
  }

  @NonNull
  public static ProModeFocusZoomContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProModeFocusZoomContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can map this view to the matching binding class.
    return (ProModeFocusZoomContainerBinding)bind(component, view, R.layout.pro_mode_focus_zoom_container);
  }
}
