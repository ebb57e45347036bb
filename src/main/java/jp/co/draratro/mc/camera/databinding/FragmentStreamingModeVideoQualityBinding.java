/*
 * Declares the binding for the video-quality layout, which exposes a title TextView and a
 * selection TextView and has no bindable variables. The static inflate and bind factories resolve
 * the fragment_streaming_mode_video_quality layout and cast the resulting binding to this type.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentStreamingModeVideoQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoQualitySelectText;

  @NonNull
  public final TextView videoQualityTitle;

  /**
   * Stores the two text views taken from the slot array; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentStreamingModeVideoQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView videoQualitySelectText, TextView videoQualityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoQualitySelectText = videoQualitySelectText;
    this.videoQualityTitle = videoQualityTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingModeVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_video_quality, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingModeVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_streaming_mode_video_quality, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the component overload expects the
   * view to come from that layout.
   */
  public static FragmentStreamingModeVideoQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingModeVideoQualityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStreamingModeVideoQualityBinding)bind(component, view, R.layout.fragment_streaming_mode_video_quality);
  }
}
