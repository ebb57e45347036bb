/*
 * Gives typed access to the views of fragment_basic_ss (dialSs, manualSsBar, ssAuto with its
 * switch and text, and ssValue). It also carries four bindable variables: CameraSettingsModel,
 * ViewFinderUiState, OrientationViewModel and BasicModeCommonUiState. Each variable has a getter
 * over its protected field and an abstract setter, so storing a value and scheduling the rebind
 * fall to a concrete subclass. Instances come from inflating the layout or from wrapping an
 * inflated view, and the overloads without a component pass DataBindingUtil's default one.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public abstract class FragmentBasicSsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialSs;

  @NonNull
  public final SeekBar manualSsBar;

  @NonNull
  public final LinearLayout ssAuto;

  @NonNull
  public final Switch ssAutoSwitchButton;

  @NonNull
  public final OutlineTextView ssAutoText;

  @NonNull
  public final OutlineTextView ssValue;

  /**
   * Each of the four protected fields is null until assigned, and its getter returns it unchanged.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  /**
   * Views arrive already resolved; _localFieldCount sets how many observable slots the base class
   * reserves for listeners.
   */
  protected FragmentBasicSsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialSs, SeekBar manualSsBar, LinearLayout ssAuto, Switch ssAutoSwitchButton,
      OutlineTextView ssAutoText, OutlineTextView ssValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialSs = dialSs;
    this.manualSsBar = manualSsBar;
    this.ssAuto = ssAuto;
    this.ssAutoSwitchButton = ssAutoSwitchButton;
    this.ssAutoText = ssAutoText;
    this.ssValue = ssValue;
  }

  /**
   * Abstract, so how the value is stored and when the views update depend on the subclass.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  public abstract void setBasicModeCommonUiState(
      @Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  @NonNull
  public static FragmentBasicSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<FragmentBasicSsBinding>inflateInternal(inflater, R.layout.fragment_basic_ss, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one.
    return ViewDataBinding.<FragmentBasicSsBinding>inflateInternal(inflater, R.layout.fragment_basic_ss, null, false, component);
  }

  @NonNull
  public static FragmentBasicSsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicSsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, so the cast holds only when view is the root of
    // fragment_basic_ss.
    return (FragmentBasicSsBinding)bind(component, view, R.layout.fragment_basic_ss);
  }
}
