/*
 * Declares the binding type for the live chat item layout, exposing its chat text view and its
 * background layout. Every inflate and bind overload funnels into the library's inflateInternal or
 * bind with R.layout.view_live_chat_item.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

@SuppressWarnings("unused")
public abstract class ViewLiveChatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView chat;

  @NonNull
  public final LinearLayout chatBackground;

  /**
   * Subclasses pass views already found in the inflated tree; the fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected ViewLiveChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chat, LinearLayout chatBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.chatBackground = chatBackground;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component; the deprecated
   * overloads accept one explicitly.
   */
  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
    return ViewDataBinding.<ViewLiveChatItemBinding>inflateInternal(inflater, R.layout.view_live_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewLiveChatItemBinding>inflateInternal(inflater, R.layout.view_live_chat_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_live_chat_item instead of inflating a new one.
   */
  public static ViewLiveChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveChatItemBinding)bind(component, view, R.layout.view_live_chat_item);
  }
}
