/*
 * Declares the typed handle for the fragment_basic_manual_menu layout, which nests two dial panels
 * next to a ConstraintLayout. dialFocus is a FragmentBasicFocusBinding and dialSs a
 * FragmentBasicSsBinding, and each exposes its own views and variables. The one bindable variable
 * is the view finder state; the concrete subclass implements its abstract setter, and the getter
 * returns the stored value. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding with R.layout.fragment_basic_manual_menu.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;

public abstract class FragmentBasicManualMenuBinding extends ViewDataBinding {
    @NonNull
    public final FragmentBasicFocusBinding dialFocus;
    @NonNull
    public final FragmentBasicSsBinding dialSs;
    /**
     * This field is a ConstraintLayout from this layout; it is not the parent ViewGroup that the
     * inflate overloads also call root.
     */
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;

    /**
     * Stores the nested bindings and the layout passed by the subclass; _root, not root, is the
     * top view handed to the superclass.
     */
    protected FragmentBasicManualMenuBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentBasicFocusBinding dialFocus, FragmentBasicSsBinding dialSs,
            ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialFocus = dialFocus;
        this.dialSs = dialSs;
        this.root = root;
    }

    /**
     * Null is accepted; the subclass decides whether storing a state schedules a rebind.
     */
    public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

    @Nullable
    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    @NonNull
    public static FragmentBasicManualMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicManualMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<FragmentBasicManualMenuBinding>inflateInternal(inflater, R.layout.fragment_basic_manual_menu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasicManualMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicManualMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // top view itself.
        return ViewDataBinding.<FragmentBasicManualMenuBinding>inflateInternal(inflater, R.layout.fragment_basic_manual_menu, null, false, component);
    }

    public static FragmentBasicManualMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasicManualMenuBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a hierarchy already inflated from this layout, with the lookup keyed on its layout
        // resource.
        return (FragmentBasicManualMenuBinding)bind(component, view, R.layout.fragment_basic_manual_menu);
    }
}
