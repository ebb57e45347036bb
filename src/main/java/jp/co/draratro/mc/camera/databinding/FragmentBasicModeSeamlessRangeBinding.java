/*
 * Declares the binding type for the seamless range layout: five view references (a background,
 * start and end circles, start and end labels), one bindable lens UI state, and static factories
 * that inflate or bind that layout and cast the result to this type. A subclass implements
 * setLensUiState and keeps mLensUiState current for getLensUiState.
 */
package jp.co.draratro.mc.camera.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeSeamlessRangeBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.view.View background;
    public final android.view.View circleEnd;
    public final android.view.View circleStart;
    public final android.widget.TextView labelEnd;
    public final android.widget.TextView labelStart;
    // variables
    @Bindable
    protected jp.co.draratro.mc.camera.view.uistate.LensUiState mLensUiState;


    /**
     * Order matters: subclasses pass views by position, with circleEnd before circleStart and
     * labelEnd before labelStart, so swapping arguments would silently swap the ends.
     */
    protected FragmentBasicModeSeamlessRangeBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View background
        , android.view.View circleEnd
        , android.view.View circleStart
        , android.widget.TextView labelEnd
        , android.widget.TextView labelStart
        ) {
            super(bindingComponent, root, localFieldCount);
            this.background = background;
            this.circleEnd = circleEnd;
            this.circleStart = circleStart;
            this.labelEnd = labelEnd;
            this.labelStart = labelStart;
    }

    /**
     * Abstract so that an implementation can mark its bindings dirty and request a rebind whenever
     * the state is replaced.
     */
    public abstract void setLensUiState(jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState);

    public jp.co.draratro.mc.camera.view.uistate.LensUiState getLensUiState() {
        return mLensUiState;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static FragmentBasicModeSeamlessRangeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessRangeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBasicModeSeamlessRangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_range, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root view itself.
     */
    public static FragmentBasicModeSeamlessRangeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessRangeBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (FragmentBasicModeSeamlessRangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basic_mode_seamless_range, null, false, component);
    }

    /**
     * Wraps a view already inflated from the range layout, using the default binding component.
     */
    public static FragmentBasicModeSeamlessRangeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBasicModeSeamlessRangeBinding bind(android.view.View view, Object component) {
        return (FragmentBasicModeSeamlessRangeBinding)bind(component, view, R.layout.fragment_basic_mode_seamless_range);
    }
}
