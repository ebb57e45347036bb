/*
 * Gives typed access to the single text view of the streaming_quick_setting_option_item layout,
 * along with factories that inflate that layout or wrap an already inflated view. Every inflate
 * path calls ViewDataBinding.inflateInternal with this layout id, and the non-deprecated overloads
 * supply DataBindingUtil's default component.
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

public abstract class StreamingQuickSettingOptionItemBinding extends ViewDataBinding {
    /**
     * The only view the layout exposes, stored so callers can set its text directly.
     */
    @NonNull
    public final TextView name;

    /**
     * Callers do not construct this class directly. They get an instance from the inflate and bind
     * factories.
     */
    protected StreamingQuickSettingOptionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    /**
     * Pass the RecyclerView or other parent with attachToRoot set to false to get its layout
     * params without adding the view.
     */
    @NonNull
    public static StreamingQuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamingQuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StreamingQuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.streaming_quick_setting_option_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static StreamingQuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamingQuickSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StreamingQuickSettingOptionItemBinding>inflateInternal(inflater, R.layout.streaming_quick_setting_option_item, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from streaming_quick_setting_option_item.
     */
    @NonNull
    public static StreamingQuickSettingOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StreamingQuickSettingOptionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (StreamingQuickSettingOptionItemBinding)bind(component, view, R.layout.streaming_quick_setting_option_item);
    }
}
