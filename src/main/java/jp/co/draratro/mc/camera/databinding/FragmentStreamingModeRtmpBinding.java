/*
 * Declares the binding for the RTMP settings layout. It holds the root LinearLayout and four
 * TextViews as public final fields, keeps two @Bindable UI-state variables, and offers static
 * inflate and bind factories. The setters are abstract, and FragmentStreamingModeRtmpBindingImpl
 * supplies them along with the binding logic.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.uistate.StreamingUiState;

public abstract class FragmentStreamingModeRtmpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rtmp;

  @NonNull
  public final TextView rtmpKey;

  @NonNull
  public final TextView rtmpKeyText;

  @NonNull
  public final TextView rtmpUrl;

  @NonNull
  public final TextView rtmpUrlText;

  /**
   * Written by the subclass setters and read back through the getters below.
   */
  @Bindable
  protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;

  @Bindable
  protected StreamingUiState mStreamingUiState;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * casts from the slot array built by mapBindings.
   */
  protected FragmentStreamingModeRtmpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rtmp, TextView rtmpKey, TextView rtmpKeyText,
      TextView rtmpUrl, TextView rtmpUrlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtmp = rtmp;
    this.rtmpKey = rtmpKey;
    this.rtmpKeyText = rtmpKeyText;
    this.rtmpUrl = rtmpUrl;
    this.rtmpUrlText = rtmpUrlText;
  }

  public abstract void setBasicModeQuickSettingUiState(
      @Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);

  @Nullable
  public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
    return mBasicModeQuickSettingUiState;
  }

  public abstract void setStreamingUiState(@Nullable StreamingUiState streamingUiState);

  @Nullable
  public StreamingUiState getStreamingUiState() {
    return mStreamingUiState;
  }

  /**
   * Inflates with the default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentStreamingModeRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingModeRtmpBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_rtmp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached.
   */
  @NonNull
  public static FragmentStreamingModeRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingModeRtmpBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_rtmp, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentStreamingModeRtmpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingModeRtmpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStreamingModeRtmpBinding)bind(component, view, R.layout.fragment_streaming_mode_rtmp);
  }
}
