/*
 * Holds the typed view references and six bindable variables of the fragment_common_operation
 * layout, and leaves the setters to a generated subclass. The static inflate and bind methods
 * build an instance through ViewDataBinding, passing either a component given by the caller or
 * DataBindingUtil's default component. The subclass constructor hands the mapped views to the
 * protected constructor, which stores each one in a final field. The getters return whatever the
 * subclass setter last stored, which is null until it has been set.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommonOperationBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.ModeDialUiState mModeDialUiState;
  @Bindable
  protected jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel mCameraSettingsModel;
  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState mCaptureControlUiState;
  @Bindable
  protected jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel mOrientationViewModel;
  @Bindable
  protected jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel mCameraStatusModel;
  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState mProModeCommonUiState;
  /**
   * Each view field is final and is assigned exactly once in the constructor, so the field holds
   * the view the subclass mapped for this layout.
   */
  @NonNull
  public final android.widget.Space anchor;
  @NonNull
  public final android.view.View descriptionInfoBackground;
  @NonNull
  public final android.widget.ImageButton modeDialBack;
  @NonNull
  public final jp.co.draratro.mc.camera.view.widget.DialPicker modeDialPicker;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout moreModeBottomArea;
  @NonNull
  public final android.widget.TextView moreModeLabel;
  @NonNull
  public final jp.co.draratro.mc.camera.view.widget.PushImageButton pause;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout proVideoRecordingSubButtonArea;
  @NonNull
  public final jp.co.draratro.mc.camera.view.widget.PushImageButton snapshot;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view parameters must come in the same order as the subclass's constructor call, or
   * views of the same type could be swapped without any error.
   */
  protected FragmentCommonOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Space anchor
    , android.view.View descriptionInfoBackground
    , android.widget.ImageButton modeDialBack
    , jp.co.draratro.mc.camera.view.widget.DialPicker modeDialPicker
    , androidx.constraintlayout.widget.ConstraintLayout moreModeBottomArea
    , android.widget.TextView moreModeLabel
    , jp.co.draratro.mc.camera.view.widget.PushImageButton pause
    , androidx.constraintlayout.widget.ConstraintLayout proVideoRecordingSubButtonArea
    , jp.co.draratro.mc.camera.view.widget.PushImageButton snapshot
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.descriptionInfoBackground = descriptionInfoBackground;
    this.modeDialBack = modeDialBack;
    this.modeDialPicker = modeDialPicker;
    this.moreModeBottomArea = moreModeBottomArea;
    this.moreModeLabel = moreModeLabel;
    this.pause = pause;
    this.proVideoRecordingSubButtonArea = proVideoRecordingSubButtonArea;
    this.snapshot = snapshot;
  }
  /**
   * Each setter is abstract, so the subclass decides which dirty bits are set and whether a rebind
   * is requested.
   */
  public abstract void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState);
  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.ModeDialUiState getModeDialUiState() {
    return mModeDialUiState;
  }
  public abstract void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel);
  @Nullable
  public jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }
  public abstract void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState);
  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState getCaptureControlUiState() {
    return mCaptureControlUiState;
  }
  public abstract void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel);
  @Nullable
  public jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }
  public abstract void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel);
  @Nullable
  public jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }
  public abstract void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState);
  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }
    /**
     * Inflates the layout without a parent, so no layout params come from a container. It uses the
     * default binding component.
     */
    @NonNull
    public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class generated for
        // fragment_common_operation.
        return (FragmentCommonOperationBinding) ViewDataBinding.inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_common_operation, null, false, component);
    }
    /**
     * The root and attachToRoot arguments carry the same meaning as in LayoutInflater: when
     * attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommonOperationBinding) ViewDataBinding.inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_common_operation, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, so the view must be
     * the root of fragment_common_operation.
     */
    @NonNull
    public static FragmentCommonOperationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed as an Object to the static ViewDataBinding bind, together with
        // this layout's id.
        return (FragmentCommonOperationBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_common_operation);
    }
}
