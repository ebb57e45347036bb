/*
 * Holds the views and state for the view_lens layout, which nests ten ViewLensSliderBinding
 * instances, one per slider field. The fields are sliderUwide, sliderWide, sliderTele and
 * sliderSuperTele, each with Physical and, for wide, HybridZoom variants. Four bindable variables
 * sit in protected fields read by public getters: camera status, camera settings, lens UI state
 * and orientation. Their setters are abstract and left to the subclass. The inflate overloads
 * build view_lens and bind wraps an existing root. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil's default component.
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
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class ViewLensBinding extends ViewDataBinding {
  /**
   * Each slider field is a binding of its own, so its views are reached through it rather than
   * directly through this class.
   */
  @NonNull
  public final ViewLensSliderBinding sliderSuperTele;

  @NonNull
  public final ViewLensSliderBinding sliderSuperTelePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderTele;

  @NonNull
  public final ViewLensSliderBinding sliderTelePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderUwide;

  @NonNull
  public final ViewLensSliderBinding sliderUwidePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderWide;

  @NonNull
  public final ViewLensSliderBinding sliderWideHybridZoom;

  @NonNull
  public final ViewLensSliderBinding sliderWidePhysical;

  @NonNull
  public final ViewLensSliderBinding sliderWidePhysicalHybridZoom;

  /**
   * Read through getCameraStatusModel; it stays null until the subclass's setter stores a model.
   */
  @Bindable
  protected CameraStatusModel mCameraStatusModel;

  /**
   * Read through getCameraSettingsModel; it stays null until a settings model is stored.
   */
  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * Read through getLensUiState; it stays null until a lens state is stored.
   */
  @Bindable
  protected LensUiState mLensUiState;

  /**
   * Read through getOrientationViewModel; it stays null until an orientation model is stored.
   */
  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * The ten slider bindings arrive already created and stay fixed. They are listed alphabetically
   * by field name, and all share one type, so a subclass that passes them out of order still
   * compiles but wires the wrong slider to each field.
   */
  protected ViewLensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLensSliderBinding sliderSuperTele, ViewLensSliderBinding sliderSuperTelePhysical,
      ViewLensSliderBinding sliderTele, ViewLensSliderBinding sliderTelePhysical,
      ViewLensSliderBinding sliderUwide, ViewLensSliderBinding sliderUwidePhysical,
      ViewLensSliderBinding sliderWide, ViewLensSliderBinding sliderWideHybridZoom,
      ViewLensSliderBinding sliderWidePhysical,
      ViewLensSliderBinding sliderWidePhysicalHybridZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderSuperTele = sliderSuperTele;
    this.sliderSuperTelePhysical = sliderSuperTelePhysical;
    this.sliderTele = sliderTele;
    this.sliderTelePhysical = sliderTelePhysical;
    this.sliderUwide = sliderUwide;
    this.sliderUwidePhysical = sliderUwidePhysical;
    this.sliderWide = sliderWide;
    this.sliderWideHybridZoom = sliderWideHybridZoom;
    this.sliderWidePhysical = sliderWidePhysical;
    this.sliderWidePhysicalHybridZoom = sliderWidePhysicalHybridZoom;
  }

  public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

  @Nullable
  public CameraStatusModel getCameraStatusModel() {
    return mCameraStatusModel;
  }

  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    return mCameraSettingsModel;
  }

  /**
   * Abstract, so whether a new lens state triggers a rebind is up to the implementing class;
   * getLensUiState returns the last stored value or null.
   */
  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  @NonNull
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component. R.layout.view_lens selects the layout,
   * and root only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLensBinding>inflateInternal(inflater, R.layout.view_lens, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout params.
    return ViewDataBinding.<ViewLensBinding>inflateInternal(inflater, R.layout.view_lens, null, false, component);
  }

  /**
   * Expects the root of an inflated view_lens, since the lookup goes by that layout id.
   */
  public static ViewLensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLensBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLensBinding)bind(component, view, R.layout.view_lens);
  }
}
