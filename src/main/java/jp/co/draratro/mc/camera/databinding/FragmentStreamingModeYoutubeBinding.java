/*
 * Declares the public face of the YouTube streaming layout's binding. It holds final references to
 * six of the layout's views and two observable UI-state variables whose setters a subclass
 * supplies. Static factories either inflate the layout or attach to a view that is already
 * inflated. Callers inflate or bind first and then pass the two states in; the getters return
 * whatever was last stored, and null until a setter runs.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class FragmentStreamingModeYoutubeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView liveEventUrlText;

  @NonNull
  public final android.widget.Button login;

  @NonNull
  public final android.widget.LinearLayout youtube;

  @NonNull
  public final android.widget.LinearLayout youtubeAccount;

  @NonNull
  public final android.widget.TextView youtubeAccountText;

  @NonNull
  public final android.widget.TextView youtubeEventText;

  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;

  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.StreamingUiState mStreamingUiState;

  protected FragmentStreamingModeYoutubeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView liveEventUrlText, android.widget.Button login,
      android.widget.LinearLayout youtube, android.widget.LinearLayout youtubeAccount,
      android.widget.TextView youtubeAccountText, android.widget.TextView youtubeEventText) {
    // The local field count tells the base class how many observable sources the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveEventUrlText = liveEventUrlText;
    this.login = login;
    this.youtube = youtube;
    this.youtubeAccount = youtubeAccount;
    this.youtubeAccountText = youtubeAccountText;
    this.youtubeEventText = youtubeEventText;
  }

  /**
   * Abstract so the concrete subclass can store the value, flag it dirty and schedule a rebind.
   */
  public abstract void setBasicModeQuickSettingUiState(
      @Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState basicModeQuickSettingUiState);

  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState getBasicModeQuickSettingUiState(
      ) {
    return mBasicModeQuickSettingUiState;
  }

  public abstract void setStreamingUiState(
      @Nullable jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState);

  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.StreamingUiState getStreamingUiState() {
    return mStreamingUiState;
  }

  @NonNull
  public static FragmentStreamingModeYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by layout id lets the base class build the binding that matches this layout; root
    // and attachToRoot keep their LayoutInflater meaning.
    return androidx.databinding.ViewDataBinding.<FragmentStreamingModeYoutubeBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreamingModeYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return androidx.databinding.ViewDataBinding.<FragmentStreamingModeYoutubeBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_youtube, null, false, component);
  }

  @NonNull
  public static FragmentStreamingModeYoutubeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeYoutubeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from this layout instead of inflating a new one.
    return (FragmentStreamingModeYoutubeBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_youtube);
  }
}
