/*
 * Declares the view and variable holders for a quick-setting panel layout and the static ways to
 * obtain one. Its constructor stores nineteen views that a concrete subclass passes in after
 * mapping the layout. The two bindable variables can be read here but are set only through
 * abstract setters. Every inflate and bind overload ends in one of the deprecated forms. Those
 * forms pass this layout's resource id to the base class, along with the default component when
 * the caller gives none.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView;
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.OutlinedButton;

/**
 * The constructor is protected, so outside code gets an instance only through inflate or bind.
 */
public abstract class FragmentBasicModeQuickSettingBinding extends ViewDataBinding {

    @NonNull
    public final QuickSettingItemView aspectRatio;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CustomConstraintLayout container;
    @NonNull
    public final OutlinedButton detailMenu;
    @NonNull
    public final QuickSettingItemView displayFlash;
    @NonNull
    public final QuickSettingItemView flash;
    @NonNull
    public final ImageButton infoBack;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final TextView infoDescription;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final ConstraintLayout infoTitleArea;
    @NonNull
    public final QuickSettingItemView photoLight;
    @NonNull
    public final QuickSettingItemView productShowcase;
    @NonNull
    public final ConstraintLayout quickSettingRoot;
    @NonNull
    public final ScrollView quickSettingsContainer;
    @NonNull
    public final QuickSettingItemView selfTimer;
    @NonNull
    public final LinearLayout settingsContainer;
    @NonNull
    public final QuickSettingItemView videoFps;
    @NonNull
    public final QuickSettingItemView videoSize;
    /**
     * Stays null until setBasicModeQuickSettingUiState is called; the getter returns whatever was
     * last set, null included.
     */
    @Bindable
    protected BasicModeQuickSettingUiState mBasicModeQuickSettingUiState;
    /**
     * Like the UI state, this is null until its setter runs, and it is read back unchanged by
     * getOrientationViewModel.
     */
    @Bindable
    protected OrientationViewModel mOrientationViewModel;

    /**
     * _localFieldCount goes straight to the base class, which uses it to size its observer slots.
     * The views are stored with no checks, so callers must pass them in the order the parameter
     * names give.
     */
    protected FragmentBasicModeQuickSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, QuickSettingItemView aspectRatio, ImageButton closeButton,
            CustomConstraintLayout container, OutlinedButton detailMenu,
            QuickSettingItemView displayFlash, QuickSettingItemView flash, ImageButton infoBack,
            ConstraintLayout infoContainer, TextView infoDescription, TextView infoTitle,
            ConstraintLayout infoTitleArea, QuickSettingItemView photoLight,
            QuickSettingItemView productShowcase, ConstraintLayout quickSettingRoot,
            ScrollView quickSettingsContainer, QuickSettingItemView selfTimer,
            LinearLayout settingsContainer, QuickSettingItemView videoFps,
            QuickSettingItemView videoSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aspectRatio = aspectRatio;
        this.closeButton = closeButton;
        this.container = container;
        this.detailMenu = detailMenu;
        this.displayFlash = displayFlash;
        this.flash = flash;
        this.infoBack = infoBack;
        this.infoContainer = infoContainer;
        this.infoDescription = infoDescription;
        this.infoTitle = infoTitle;
        this.infoTitleArea = infoTitleArea;
        this.photoLight = photoLight;
        this.productShowcase = productShowcase;
        this.quickSettingRoot = quickSettingRoot;
        this.quickSettingsContainer = quickSettingsContainer;
        this.selfTimer = selfTimer;
        this.settingsContainer = settingsContainer;
        this.videoFps = videoFps;
        this.videoSize = videoSize;
    }

    public abstract void setBasicModeQuickSettingUiState(@Nullable BasicModeQuickSettingUiState basicModeQuickSettingUiState);

    @Nullable
    public BasicModeQuickSettingUiState getBasicModeQuickSettingUiState() {
        return mBasicModeQuickSettingUiState;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentBasicModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds only the default component. To get parent-based layout params without attaching, pass a
     * root with attachToRoot false.
     */
    @NonNull
    public static FragmentBasicModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasicModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentBasicModeQuickSettingBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting, null, false, component);
    }

    @Deprecated
    public static FragmentBasicModeQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicModeQuickSettingBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting, root, attachToRoot, component);
    }

    /**
     * Binds a view of this layout that is already inflated instead of inflating a new one. The
     * view passed in should be the layout's root.
     */
    @NonNull
    public static FragmentBasicModeQuickSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasicModeQuickSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind is looked up by this layout's id and returns a general binding, hence the
        // cast to this type.
        return (FragmentBasicModeQuickSettingBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting);
    }
}
