/*
 * Typed handle on one page of the first-in dialog pager, exposing a title, an image, a scroll view
 * and its content text. It declares no bindable inputs, so code that fills a page sets text and
 * images directly on these fields. The static inflate overloads and bind all work against the same
 * layout resource.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class ProModeFirstInDialogViewPagerItemBinding extends ViewDataBinding {
    /**
     * content and title are plain TextViews with no bound values, so their text comes only from
     * code that uses this binding.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView title;

    /**
     * The local field count is passed through from the subclass, and the views arrive already
     * cast.
     */
    protected ProModeFirstInDialogViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       TextView content, ImageView image, ScrollView scrollView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.scrollView = scrollView;
        this.title = title;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout
     * parameters and the caller adds the view itself.
     */
    @NonNull
    public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProModeFirstInDialogViewPagerItemBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog_view_pager_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProModeFirstInDialogViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProModeFirstInDialogViewPagerItemBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog_view_pager_item, null, false, component);
    }

    /**
     * Wraps an existing view from this layout without inflating.
     */
    public static ProModeFirstInDialogViewPagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ProModeFirstInDialogViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid when the view came from this layout resource.
        return (ProModeFirstInDialogViewPagerItemBinding)bind(component, view, R.layout.pro_mode_first_in_dialog_view_pager_item);
    }
}
