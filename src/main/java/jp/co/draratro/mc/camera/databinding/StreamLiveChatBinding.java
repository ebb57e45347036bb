/*
 * Holds typed references to the six views of the stream_live_chat layout and to the three
 * variables that layout binds: orientation, live chat state and message state. It also provides
 * static factories that either inflate that layout or wrap a view that is already inflated. The
 * setters are abstract, so a concrete subclass decides how a new value marks its bindings for
 * refresh. The getters return the protected fields that those setters assign. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the stream_live_chat layout id.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class StreamLiveChatBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout chatArea;
    @NonNull
    public final TextView chatGuideText;
    @NonNull
    public final RecyclerView chatLogList;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton jumpLatestChatButton;
    @NonNull
    public final ImageButton sizeChangeButton;
    /**
     * The three variable fields stay null until the matching setter runs, so every getter may
     * return null.
     */
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected YoutubeLiveChatUiState mYoutubeLiveChatUiState;
    @Bindable
    protected MessageUiState mMessageUiState;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for later
     * registrations. Each view argument is kept in a public final field, so callers reach the
     * views without calling findViewById.
     */
    protected StreamLiveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout chatArea, TextView chatGuideText, RecyclerView chatLogList,
            ConstraintLayout container, ImageButton jumpLatestChatButton,
            ImageButton sizeChangeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatArea = chatArea;
        this.chatGuideText = chatGuideText;
        this.chatLogList = chatLogList;
        this.container = container;
        this.jumpLatestChatButton = jumpLatestChatButton;
        this.sizeChangeButton = sizeChangeButton;
    }

    /**
     * The subclass's implementation stores the value and schedules a rebind, so views reflect a
     * new value only after the next pending binding pass.
     */
    public abstract void setOrientationViewModel(
            @Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    public abstract void setYoutubeLiveChatUiState(
            @Nullable YoutubeLiveChatUiState youtubeLiveChatUiState);

    @Nullable
    public YoutubeLiveChatUiState getYoutubeLiveChatUiState() {
        return mYoutubeLiveChatUiState;
    }

    public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

    @Nullable
    public MessageUiState getMessageUiState() {
        return mMessageUiState;
    }

    /**
     * Supplies DataBindingUtil's default component, so a caller with no custom binding component
     * gets the same result as the deprecated overload.
     */
    @NonNull
    public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<StreamLiveChatBinding>inflateInternal(inflater,
                R.layout.stream_live_chat, root, attachToRoot, component);
    }

    /**
     * Without a parent, inflateInternal receives a null root and attachToRoot set to false. The
     * returned root view is therefore not added to any hierarchy, and no parent layout params are
     * applied to it.
     */
    @NonNull
    public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StreamLiveChatBinding>inflateInternal(inflater,
                R.layout.stream_live_chat, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one. The cast assumes the view was built
     * from the stream_live_chat layout.
     */
    @NonNull
    public static StreamLiveChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamLiveChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (StreamLiveChatBinding)bind(component, view, R.layout.stream_live_chat);
    }
}
