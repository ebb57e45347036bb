/*
 * Gives typed access to the views of the touch_auto_focus_frame_layout layout: a ConstraintLayout
 * root and the ImageView inside it. It also provides factories to inflate that layout or wrap an
 * existing view. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout
 * id. The non-deprecated ones supply DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class TouchAutoFocusFrameLayoutBinding extends ViewDataBinding {
    /**
     * autoFocusRect is the image inside the frame. fastCapturingAutoFocus is the layout's root
     * container.
     */
    @NonNull
    public final ImageView autoFocusRect;
    @NonNull
    public final ConstraintLayout fastCapturingAutoFocus;

    /**
     * Callers obtain instances through the factories below. The local field count passed here sets
     * how many observable slots the base class reserves.
     */
    protected TouchAutoFocusFrameLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView autoFocusRect,
            ConstraintLayout fastCapturingAutoFocus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoFocusRect = autoFocusRect;
        this.fastCapturingAutoFocus = fastCapturingAutoFocus;
    }

    /**
     * With attachToRoot set to true, the inflated root is added to the given parent. With false,
     * the parent only supplies layout params.
     */
    @NonNull
    public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TouchAutoFocusFrameLayoutBinding>inflateInternal(inflater, R.layout.touch_auto_focus_frame_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached until the caller adds it.
     */
    @NonNull
    public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TouchAutoFocusFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TouchAutoFocusFrameLayoutBinding>inflateInternal(inflater, R.layout.touch_auto_focus_frame_layout, null, false, component);
    }

    /**
     * The cast assumes the view was built from touch_auto_focus_frame_layout.
     */
    @NonNull
    public static TouchAutoFocusFrameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TouchAutoFocusFrameLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (TouchAutoFocusFrameLayoutBinding)bind(component, view, R.layout.touch_auto_focus_frame_layout);
    }
}
