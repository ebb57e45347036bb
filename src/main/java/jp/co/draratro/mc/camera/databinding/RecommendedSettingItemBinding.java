/*
 * Declares the typed handle for the recommended_setting_item layout: eight final view references,
 * filled once by the constructor, and static factories. The factories either inflate the layout or
 * wrap a view that was already inflated from it. Every factory ends in a ViewDataBinding helper
 * keyed by R.layout.recommended_setting_item, which builds the concrete binding. The class exposes
 * no variables, so callers work with the view fields directly.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class RecommendedSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentSetting;
    @NonNull
    public final TextView currentSettingText;
    @NonNull
    public final View descriptionSplitLine;
    @NonNull
    public final TextView recommendedSetting;
    @NonNull
    public final TextView recommendedSettingText;
    @NonNull
    public final CheckBox settingCheckBox;
    @NonNull
    public final ConstraintLayout settingItem;
    @NonNull
    public final TextView settingKey;

    /**
     * _localFieldCount goes to the base class as the number of observed fields; the concrete
     * binding passes 0.
     */
    protected RecommendedSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentSetting,
            TextView currentSettingText, View descriptionSplitLine, TextView recommendedSetting,
            TextView recommendedSettingText, CheckBox settingCheckBox,
            ConstraintLayout settingItem, TextView settingKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentSetting = currentSetting;
        this.currentSettingText = currentSettingText;
        this.descriptionSplitLine = descriptionSplitLine;
        this.recommendedSetting = recommendedSetting;
        this.recommendedSettingText = recommendedSettingText;
        this.settingCheckBox = settingCheckBox;
        this.settingItem = settingItem;
        this.settingKey = settingKey;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters. The default DataBindingComponent is used.
     */
    @NonNull
    public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes component through to the base helper, which builds the binding for this layout
        // id; null is accepted.
        return ViewDataBinding.<RecommendedSettingItemBinding>inflateInternal(inflater, R.layout.recommended_setting_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendedSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RecommendedSettingItemBinding>inflateInternal(inflater, R.layout.recommended_setting_item, null, false, component);
    }

    @NonNull
    public static RecommendedSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendedSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base helper returning the binding registered for this layout id.
        return (RecommendedSettingItemBinding)bind(component, view, R.layout.recommended_setting_item);
    }
}
