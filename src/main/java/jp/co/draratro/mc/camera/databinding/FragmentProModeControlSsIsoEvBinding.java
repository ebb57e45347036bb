/*
 * Describes the screen that holds the shutter-speed, ISO and EV controls: a few root-level views,
 * two nested dial bindings and one nested EV slider binding, plus five model slots that a host
 * fills before binding. Instances come only from the static inflate and bind methods, which hand
 * the layout id to ViewDataBinding and get back a concrete subclass. That subclass implements the
 * five abstract setters, and the getters here read back what those setters stored. Every view
 * field is final and assigned once in the constructor, so a binding stays tied to the one
 * hierarchy it was built from.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentProModeControlSsIsoEvBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final OutlineTextView dummyTitle;

  /**
   * Binding of the included EV slider layout; its buttons and slider are reached through this
   * object's own fields, not found again by id.
   */
  @NonNull
  public final FragmentProModeEvSliderBinding fragmentOperationRightPaneCtrlEv;

  /**
   * The ISO and shutter-speed slots share one binding type, so the subclass's index mapping alone
   * decides which included dial lands in which field.
   */
  @NonNull
  public final FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlIso;

  @NonNull
  public final FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlSs;

  @NonNull
  public final OutlineTextView title;

  /**
   * The five model slots start null; only the subclass setters write them, and these fields are
   * what the getters below return.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and each
   * view argument must already belong to the inflated hierarchy of this layout.
   */
  protected FragmentProModeControlSsIsoEvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, OutlineTextView dummyTitle,
      FragmentProModeEvSliderBinding fragmentOperationRightPaneCtrlEv,
      FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlIso,
      FragmentProModeViewDialBinding fragmentOperationRightPaneCtrlSs,
      OutlineTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.dummyTitle = dummyTitle;
    this.fragmentOperationRightPaneCtrlEv = fragmentOperationRightPaneCtrlEv;
    this.fragmentOperationRightPaneCtrlIso = fragmentOperationRightPaneCtrlIso;
    this.fragmentOperationRightPaneCtrlSs = fragmentOperationRightPaneCtrlSs;
    this.title = title;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  /**
   * Returns the last value given to setCameraSettingsModel, or null if it was never set; the other
   * getters behave the same for their own slots.
   */
  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  public abstract void setProModeBottomPaneUiState(
      @Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  /**
   * Uses the default component; with attachToRoot true the new hierarchy is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding typed to this class, so the caller
    // needs no cast.
    return ViewDataBinding.<FragmentProModeControlSsIsoEvBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_control_ss_iso_ev, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeControlSsIsoEvBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_control_ss_iso_ev, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from this layout; the default component is
   * used.
   */
  @NonNull
  public static FragmentProModeControlSsIsoEvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeControlSsIsoEvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (FragmentProModeControlSsIsoEvBinding)bind(component, view, R.layout.fragment_pro_mode_control_ss_iso_ev);
  }
}
