/*
 * Exposes the title, info icon and mode list views of the fragment_pro_mode_capturing_mode_list
 * layout, together with four bindable inputs. Instances come from inflating that layout or from
 * binding a view already inflated from it. The getters return protected fields that the subclass
 * setters assign. Each factory either forwards to its Object-component overload with
 * DataBindingUtil's default component, or passes the layout id to ViewDataBinding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * No field here holds the root view; a subclass keeps its own reference to it.
 */
public abstract class FragmentProModeCapturingModeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton infoIcon;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView title;

  /**
   * The getters return these four fields unchanged. Whether setting one updates any view depends
   * on the subclass setter.
   */
  @Bindable
  protected ModeDialUiState mModeDialUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected ProModeTopPaneUiState mProModeTopPaneUiState;

  /**
   * The three views arrive already located in the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected FragmentProModeCapturingModeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton infoIcon, RecyclerView modeList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.modeList = modeList;
    this.title = title;
  }

  /**
   * Implementations decide whether storing this value triggers a rebind.
   */
  public abstract void setModeDialUiState(@Nullable ModeDialUiState modeDialUiState);

  @Nullable
  public ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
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

  public abstract void setProModeTopPaneUiState(
      @Nullable ProModeTopPaneUiState proModeTopPaneUiState);

  @Nullable
  public ProModeTopPaneUiState getProModeTopPaneUiState() {
    return mProModeTopPaneUiState;
  }

  /**
   * Uses the default binding component. attachToRoot chooses whether the inflated hierarchy joins
   * root, or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCapturingModeListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, through the overload below.
   */
  @NonNull
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeCapturingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeCapturingModeListBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_capturing_mode_list, null, false, component);
  }

  @NonNull
  public static FragmentProModeCapturingModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id on an already-inflated view and casts it to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentProModeCapturingModeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProModeCapturingModeListBinding)bind(component, view, R.layout.fragment_pro_mode_capturing_mode_list);
  }
}
