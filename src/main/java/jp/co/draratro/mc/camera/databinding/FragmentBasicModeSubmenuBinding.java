/*
 * Binds the fragment_basic_mode_submenu layout to typed view fields and to seven nullable UI-state
 * and view-model variables. The constructor receives every view and nested binding already
 * resolved and stores each in a final field, so callers reach them without lookups. Each variable
 * pairs an abstract setter, left to the concrete subclass, with a getter that returns the stored
 * field and is null until a setter runs. Instances come from the inflate overloads, which build a
 * new view tree, or from bind, which wraps a tree that already exists.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.uistate.BokehUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class FragmentBasicModeSubmenuBinding extends ViewDataBinding {
  /**
   * Typed as a nested binding rather than a View, so the included layout's own views and variables
   * are reached through this object, and its root through getRoot().
   */
  @NonNull
  public final FragmentBasicModeViewApertureBinding aperture;

  @NonNull
  public final FragmentBasicModeViewBokehMenuBinding bokehMenu;

  @NonNull
  public final ImageButton colorToneProfileButton;

  @NonNull
  public final ViewLensBinding lens;

  /**
   * A Space draws nothing, so this reference exposes only layout geometry, not content.
   */
  @NonNull
  public final Space lensAreaAnchor;

  /**
   * Shares its type with lens, so the two are separate instances of the same included layout, each
   * holding its own variable values.
   */
  @NonNull
  public final ViewLensBinding macroLens;

  @NonNull
  public final ImageButton quickSettingButton;

  /**
   * Three fields of one binding type hold three independent instances of the same included layout;
   * a change made through one does not reach the others.
   */
  @NonNull
  public final FragmentBasicModeSeamlessBinding seamlessLensBokeh;

  @NonNull
  public final FragmentBasicModeSeamlessBinding seamlessLensNorm;

  @NonNull
  public final FragmentBasicModeSeamlessBinding seamlessLensVideoMfHdr;

  @NonNull
  public final ConstraintLayout submenu;

  @NonNull
  public final ImageButton youtubeLiveChatButton;

  @Bindable
  protected LensUiState mLensUiState;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;

  @Bindable
  protected BasicModeColorToneProfileUiState mBasicModeColorToneProfileUiState;

  @Bindable
  protected BokehUiState mBokehUiState;

  @Bindable
  protected YoutubeLiveChatUiState mYoutubeLiveChatUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * tracking; the views arrive already resolved from the subclass, which is why every view field
   * can be final.
   */
  protected FragmentBasicModeSubmenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentBasicModeViewApertureBinding aperture,
      FragmentBasicModeViewBokehMenuBinding bokehMenu, ImageButton colorToneProfileButton,
      ViewLensBinding lens, Space lensAreaAnchor, ViewLensBinding macroLens,
      ImageButton quickSettingButton, FragmentBasicModeSeamlessBinding seamlessLensBokeh,
      FragmentBasicModeSeamlessBinding seamlessLensNorm,
      FragmentBasicModeSeamlessBinding seamlessLensVideoMfHdr, ConstraintLayout submenu,
      ImageButton youtubeLiveChatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aperture = aperture;
    this.bokehMenu = bokehMenu;
    this.colorToneProfileButton = colorToneProfileButton;
    this.lens = lens;
    this.lensAreaAnchor = lensAreaAnchor;
    this.macroLens = macroLens;
    this.quickSettingButton = quickSettingButton;
    this.seamlessLensBokeh = seamlessLensBokeh;
    this.seamlessLensNorm = seamlessLensNorm;
    this.seamlessLensVideoMfHdr = seamlessLensVideoMfHdr;
    this.submenu = submenu;
    this.youtubeLiveChatButton = youtubeLiveChatButton;
  }

  /**
   * The getter below reads only mLensUiState, so it returns the new value only after the
   * subclass's setter has stored it.
   */
  public abstract void setLensUiState(@Nullable LensUiState lensUiState);

  @Nullable
  public LensUiState getLensUiState() {
    return mLensUiState;
  }

  public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    return mBasicModeCommonUiState;
  }

  public abstract void setBasicModeQuickSettingUiState(@Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);

  @Nullable
  public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
    return mBasicModeQuickSettingUiState;
  }

  public abstract void setBasicModeColorToneProfileUiState(@Nullable BasicModeColorToneProfileUiState basicModeColorToneProfileUiState);

  @Nullable
  public BasicModeColorToneProfileUiState getBasicModeColorToneProfileUiState() {
    return mBasicModeColorToneProfileUiState;
  }

  public abstract void setBokehUiState(@Nullable BokehUiState bokehUiState);

  @Nullable
  public BokehUiState getBokehUiState() {
    return mBokehUiState;
  }

  public abstract void setYoutubeLiveChatUiState(@Nullable YoutubeLiveChatUiState youtubeLiveChatUiState);

  @Nullable
  public YoutubeLiveChatUiState getYoutubeLiveChatUiState() {
    return mYoutubeLiveChatUiState;
  }

  /**
   * Like the UI-state setters, this takes null, and the getter then returns null as well.
   */
  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    return mOrientationViewModel;
  }

  /**
   * Uses the process-wide default component, so the deprecated overload is never needed for
   * ordinary inflation.
   */
  @NonNull
  public static FragmentBasicModeSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_basic_mode_submenu under root, attaches it only
    // when attachToRoot is true, and returns the binding tied to the new views.
    return ViewDataBinding.<FragmentBasicModeSubmenuBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_submenu, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back detached and without layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentBasicModeSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicModeSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicModeSubmenuBinding>inflateInternal(inflater, R.layout.fragment_basic_mode_submenu, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one; the view is expected to be the
   * root inflated from this same layout.
   */
  public static FragmentBasicModeSubmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeSubmenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (FragmentBasicModeSubmenuBinding)bind(component, view, R.layout.fragment_basic_mode_submenu);
  }
}
