/*
 * Keeps the point circle's enabled state in step with the lens UI state's zoomEnabled LiveData.
 * setLensUiState and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-registers the observer on the
 * current LiveData, unboxes its value and passes it to BindingAdapters.setEnabled. Bits: 0x1 value
 * changed, 0x2 state replaced, 0x4 full invalidation.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeSeamlessPointBindingImpl extends FragmentBasicModeSeamlessPointBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label is found by id, at slot 2; the circle at slot 1 and the root FrameLayout
        // at slot 0 come from their tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.label, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentBasicModeSeamlessPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, hold the root, the circle and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeSeamlessPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, used for zoomEnabled.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.circle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which lies in mask 0x7, so the first pass
        // evaluates the circle's state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLensUiState(jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        // Bit 0x2 forces zoomEnabled to be read again, so the slot 0 observer moves to the new
        // state's LiveData.
        this.mLensUiState = LensUiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true for a slot 0 change so the library schedules a rebind; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLensUiStateZoomEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLensUiStateZoomEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means bits set during this pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        boolean lensUiStateZoomEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> lensUiStateZoomEnabledJavaLangObjectNull = null;
        java.lang.Boolean lensUiStateZoomEnabled1JavaLangObjectNull = null;

        // 0x7 covers all three bits this class sets, so any pending change reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {


                if (lensUiState != null) {
                    // read lensUiState.zoomEnabled
                    lensUiStateZoomEnabledJavaLangObjectNull = lensUiState.getZoomEnabled();
                }
            // Registering the current LiveData, or null, stops observation of the LiveData from a
            // previously set state.
            updateLiveDataRegistration(0, lensUiStateZoomEnabledJavaLangObjectNull);


                // A null state, null LiveData or null value all end as false through safeUnbox,
                // leaving the circle disabled.
                if (lensUiStateZoomEnabledJavaLangObjectNull != null) {
                    // read lensUiState.zoomEnabled.getValue()
                    lensUiStateZoomEnabled1JavaLangObjectNull = lensUiStateZoomEnabledJavaLangObjectNull.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(lensUiState.zoomEnabled.getValue())
                lensUiStateZoomEnabled = androidx.databinding.ViewDataBinding.safeUnbox(lensUiStateZoomEnabled1JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the circle receives the flag; the label is exposed as a field but is not
            // updated here.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.circle, lensUiStateZoomEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
