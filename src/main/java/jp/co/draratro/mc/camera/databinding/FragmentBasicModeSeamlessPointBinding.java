/*
 * Declares the binding type for the seamless point layout: two view references handed in by a
 * subclass, one bindable lens UI state, and static factories that inflate or bind that layout and
 * cast the result to this type. A subclass implements setLensUiState and keeps mLensUiState
 * current for getLensUiState.
 */
package jp.co.draratro.mc.camera.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeSeamlessPointBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.view.View circle;
    public final android.widget.TextView label;
    // variables
    @Bindable
    protected jp.co.draratro.mc.camera.view.uistate.LensUiState mLensUiState;


    /**
     * Stores the views a subclass has already located; localFieldCount sizes the base class's
     * table of observed values.
     */
    protected FragmentBasicModeSeamlessPointBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View circle
        , android.widget.TextView label
        ) {
            super(bindingComponent, root, localFieldCount);
            this.circle = circle;
            this.label = label;
    }

    /**
     * Implementations must write mLensUiState, because getLensUiState returns that field directly.
     */
    public abstract void setLensUiState(jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState);

    public jp.co.draratro.mc.camera.view.uistate.LensUiState getLensUiState() {
        return mLensUiState;
    }

    /**
     * Uses the default binding component; the inflated view is added to root only when
     * attachToRoot is true.
     */
    public static FragmentBasicModeSeamlessPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBasicModeSeamlessPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_point, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    public static FragmentBasicModeSeamlessPointBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessPointBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (FragmentBasicModeSeamlessPointBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_point, null, false, component);
    }
    /**
     * Wraps a view already inflated from the seamless point layout, using the default binding
     * component.
     */
    public static FragmentBasicModeSeamlessPointBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessPointBinding bind(android.view.View view, Object component) {
        return (FragmentBasicModeSeamlessPointBinding)bind(component, view, R.layout.fragment_basic_mode_seamless_point);
    }
}
