/*
 * Declares the binding type for the fragment_streaming_mode_quick_setting layout: eleven view
 * references, three of them nested bindings for included layouts, plus five @Bindable variables.
 * Each variable has a getter that returns the stored field here, and an abstract setter left to
 * the concrete subclass. The static inflate and bind methods go through
 * ViewDataBinding.inflateInternal and the library's bind with this layout id, forwarding to the
 * default DataBindingComponent when none is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.uistate.StreamingUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;

/**
 * Callers reach views through these fields and supply data through the five setters; the subclass
 * performs the binding itself.
 */
public abstract class FragmentStreamingModeQuickSettingBinding extends ViewDataBinding {
  @NonNull
  public final View categoryDivider;

  /**
   * connectMode and networkUsage are project QuickSettingItemView widgets rather than plain views.
   */
  @NonNull
  public final QuickSettingItemView connectMode;

  @NonNull
  public final TextView connectSetting;

  /**
   * The container is the project's CustomConstraintLayout, not the stock ConstraintLayout.
   */
  @NonNull
  public final CustomConstraintLayout container;

  @NonNull
  public final QuickSettingItemView networkUsage;

  /**
   * rtmp, videoQuality and youtube are bindings of included layouts, so their own views and
   * variables are reached through these objects.
   */
  @NonNull
  public final FragmentStreamingModeRtmpBinding rtmp;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FragmentStreamingModeVideoQualityBinding videoQuality;

  /**
   * videoQualitySelector is a RecyclerView whose adapter is not set in this class.
   */
  @NonNull
  public final RecyclerView videoQualitySelector;

  @NonNull
  public final View videoQualitySelectorContainer;

  @NonNull
  public final FragmentStreamingModeYoutubeBinding youtube;

  /**
   * The five protected variables below are only read here; they stay null until the matching
   * setter stores a value.
   */
  @Bindable
  protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;

  @Bindable
  protected OrientationViewModel mOrientationViewModel;

  @Bindable
  protected StreamingUiState mStreamingUiState;

  @Bindable
  protected BasicModeCommonUiState mBasicModeCommonUiState;

  @Bindable
  protected CameraSettingsModel mCameraSettingsModel;

  /**
   * Parameters arrive in the field order declared above, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentStreamingModeQuickSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View categoryDivider, QuickSettingItemView connectMode,
      TextView connectSetting, CustomConstraintLayout container,
      QuickSettingItemView networkUsage, FragmentStreamingModeRtmpBinding rtmp,
      ScrollView scrollView, FragmentStreamingModeVideoQualityBinding videoQuality,
      RecyclerView videoQualitySelector, View videoQualitySelectorContainer,
      FragmentStreamingModeYoutubeBinding youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDivider = categoryDivider;
    this.connectMode = connectMode;
    this.connectSetting = connectSetting;
    this.container = container;
    this.networkUsage = networkUsage;
    this.rtmp = rtmp;
    this.scrollView = scrollView;
    this.videoQuality = videoQuality;
    this.videoQualitySelector = videoQualitySelector;
    this.videoQualitySelectorContainer = videoQualitySelectorContainer;
    this.youtube = youtube;
  }

  /**
   * Abstract, so what storing a new state does to the views is decided by the concrete subclass.
   */
  public abstract void setBasicModeQuickSettingUiState(
      @Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);

  @Nullable
  public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
    // Returns whatever the subclass setter last stored, or null before any call.
    return mBasicModeQuickSettingUiState;
  }

  /**
   * The orientation view model is passed in like the ui states, through a subclass setter.
   */
  public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

  @Nullable
  public OrientationViewModel getOrientationViewModel() {
    // null until setOrientationViewModel has run.
    return mOrientationViewModel;
  }

  /**
   * Streaming state is a separate variable from the two basic-mode states.
   */
  public abstract void setStreamingUiState(@Nullable StreamingUiState streamingUiState);

  @Nullable
  public StreamingUiState getStreamingUiState() {
    // null until setStreamingUiState has run.
    return mStreamingUiState;
  }

  /**
   * This common state is held apart from the quick-setting state stored in
   * mBasicModeQuickSettingUiState.
   */
  public abstract void setBasicModeCommonUiState(
      @Nullable BasicModeCommonUiState basicModeCommonUiState);

  @Nullable
  public BasicModeCommonUiState getBasicModeCommonUiState() {
    // null until setBasicModeCommonUiState has run.
    return mBasicModeCommonUiState;
  }

  /**
   * The settings model is the fifth bindable variable.
   */
  public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

  @Nullable
  public CameraSettingsModel getCameraSettingsModel() {
    // null until setCameraSettingsModel has run.
    return mCameraSettingsModel;
  }

  @NonNull
  public static FragmentStreamingModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is added to root depends on attachToRoot; either way the binding
    // is returned.
    return ViewDataBinding.<FragmentStreamingModeQuickSettingBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_quick_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreamingModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach leave the view outside any hierarchy.
    return ViewDataBinding.<FragmentStreamingModeQuickSettingBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_quick_setting, null, false, component);
  }

  public static FragmentStreamingModeQuickSettingBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingModeQuickSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here lets the library pick the binding class to return before the cast.
    return (FragmentStreamingModeQuickSettingBinding)bind(component, view, R.layout.fragment_streaming_mode_quick_setting);
  }
}
