/*
 * Provides a typed handle for one inflated camera layout: seven view references fixed at
 * construction, four observable model slots, and static factories that either inflate the layout
 * resource or attach to a view that already holds it. Callers get an instance through inflate or
 * bind, then hand models to the abstract setters. A concrete subclass implements those setters to
 * schedule view updates. Each getter returns whatever its setter last stored, which is null until
 * something is set.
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
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

/**
 * Base abstract binding for the fragment_basic_mode_ss_focus_entrance layout.
 */
public abstract class FragmentBasicModeSsFocusEntranceBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor, which receives views already
   * located in the inflated hierarchy, so these references stay fixed for the binding's lifetime.
   */
  @NonNull
  public final OutlineTextView basicFocus;

  @NonNull
  public final LinearLayout basicFocusButtonArea;

  @NonNull
  public final OutlineTextView basicFocusButtonTitle;

  @NonNull
  public final OutlineTextView basicSs;

  @NonNull
  public final LinearLayout basicSsButtonArea;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout focusAndSsButtonContainer;

  @Bindable
  protected ViewFinderUiState mViewFinderUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass tracks; the view arguments are stored unchanged, in the order given.
   */
  protected FragmentBasicModeSsFocusEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutlineTextView basicFocus, LinearLayout basicFocusButtonArea,
      OutlineTextView basicFocusButtonTitle, OutlineTextView basicSs, LinearLayout basicSsButtonArea,
      ImageButton close, LinearLayout focusAndSsButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicFocus = basicFocus;
    this.basicFocusButtonArea = basicFocusButtonArea;
    this.basicFocusButtonTitle = basicFocusButtonTitle;
    this.basicSs = basicSs;
    this.basicSsButtonArea = basicSsButtonArea;
    this.close = close;
    this.focusAndSsButtonContainer = focusAndSsButtonContainer;
  }

  /**
   * The setter is abstract so the implementation decides whether and how a new value triggers
   * rebinding; the getter below only returns the stored field.
   */
  public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

  @Nullable
  public ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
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

  /**
   * Delegates using the default binding component from DataBindingUtil; with attachToRoot true,
   * the inflated root is added to root, following LayoutInflater semantics.
   */
  @NonNull
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding, typed as this
    // class.
    return ViewDataBinding.<FragmentBasicModeSsFocusEntranceBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_ss_focus_entrance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSsFocusEntranceBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_ss_focus_entrance, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentBasicModeSsFocusEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeSsFocusEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBasicModeSsFocusEntranceBinding)bind(component, view, R.layout.fragment_basic_mode_ss_focus_entrance);
  }
}
