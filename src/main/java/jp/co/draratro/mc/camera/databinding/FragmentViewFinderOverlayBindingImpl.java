/*
 * Binds the view-finder overlay layout to a ProModeCommonUiState and a ViewFinderUiState, and
 * drives two included layouts, recording info and the indicator view, as child bindings. A single
 * bit mask, mDirtyFlags, records what changed and is guarded by synchronized(this). The two state
 * setters, and the LiveData callbacks routed through onFieldChange, only set bits and request a
 * rebind. executeBindings later takes and clears the mask, reads the current LiveData values, sets
 * the alpha and visibility of proVideoProductShowcase from them, and then runs the child bindings.
 * The mapping list at the end of the class names each bit.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentViewFinderOverlayBindingImpl extends FragmentViewFinderOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 0 is the root ConstraintLayout, whose includes go into slots 3
        // and 4, with the recording_info and indicator_view layouts in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recording_info", "indicator_view"},
            new int[] {3, 4},
            new int[] {jp.co.draratro.mc.camera.R.layout.recording_info,
                jp.co.draratro.mc.camera.R.layout.indicator_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // selftimer_counter carries only an id, so mapBindings finds it by id and stores it in
        // slot 2.
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.selftimer_counter, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentViewFinderOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array using the slot
        // numbers declared in the static block, so the indexes used by the private constructor
        // must agree with that block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewFinderOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers observed ids 0 to 3, which are the cases handled in
        // onFieldChange. The remaining array entries are cast to the view types the superclass
        // constructor expects.
        super(bindingComponent, root, 4
            , (jp.co.draratro.mc.camera.databinding.IndicatorViewBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.RecordingInfoBinding) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Registers the child binding so this binding observes it and it takes part in this
        // binding's rebind pass.
        setContainedBinding(this.indicatorRootView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so later code can use the
        // tag for its own data.
        this.rootLayout.setTag(null);
        this.proVideoProductShowcase.setTag(null);
        setContainedBinding(this.recordingInfo);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views reflect state even
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the mask, rather than OR-ing into it, replaces any pending bits. Bit
                // 0x40 is present in both masks tested in executeBindings, 0x54 and 0x62, so both
                // the visibility and the alpha are recomputed.
                mDirtyFlags = 0x40L;
        }
        // Included layouts are invalidated as well, so a full refresh reaches every view in the
        // tree.
        recordingInfo.invalidateAll();
        indicatorRootView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if either child still has work, which
            // mirrors the children being executed at the end of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordingInfo.hasPendingBindings()) {
            return true;
        }
        if (indicatorRootView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored. A value of the wrong type throws ClassCastException in the cast.
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // Bit 0x10 falls within mask 0x54, so the next bind re-reads
            // productShowcaseModeVisible from the new object and moves the LiveData observer to
            // it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            // Bit 0x20 falls within mask 0x62, so the next bind re-reads
            // isProductShowcaseModeEnabled and re-registers its observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recordingInfo.setLifecycleOwner(lifecycleOwner);
        indicatorRootView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values 1 and 2 are the slots passed to updateLiveDataRegistration in
        // executeBindings. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIndicatorRootView((jp.co.draratro.mc.camera.databinding.IndicatorViewBinding) object, fieldId);
            case 1 :
                return onChangeViewFinderUiStateIsProductShowcaseModeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProModeCommonUiStateProductShowcaseModeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRecordingInfo((jp.co.draratro.mc.camera.databinding.RecordingInfoBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeIndicatorRootView(jp.co.draratro.mc.camera.databinding.IndicatorViewBinding IndicatorRootView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsProductShowcaseModeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsProductShowcaseModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x62, so a new value from this LiveData recomputes only
                    // the alpha.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateProductShowcaseModeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateProductShowcaseModeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x54, so a new value from this LiveData recomputes only
                    // the visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordingInfo(jp.co.draratro.mc.camera.databinding.RecordingInfoBinding RecordingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset inside the lock. A change that arrives while the bind
            // is running sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsProductShowcaseModeEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProModeCommonUiStateProductShowcaseModeVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateProductShowcaseModeVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabled = false;

        // 0x54 is 0x40 | 0x10 | 0x04, that is a full invalidation, a new ProModeCommonUiState, or
        // its visibility LiveData having emitted.
        if ((dirtyFlags & 0x54L) != 0) {

                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.productShowcaseModeVisible
                    proModeCommonUiStateProductShowcaseModeVisible = proModeCommonUiState.getProductShowcaseModeVisible();
                }
            // Re-registers slot 2 against the current LiveData on every pass. Passing null when
            // the state object is null drops the previous observer.
            updateLiveDataRegistration(2, proModeCommonUiStateProductShowcaseModeVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.productShowcaseModeVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxProModeCommonUiStateProductShowcaseModeVisible = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateProductShowcaseModeVisible != null ? proModeCommonUiStateProductShowcaseModeVisible.getValue() : null);
        }
        // 0x62 is 0x40 | 0x20 | 0x02, the same three triggers as above applied to the
        // ViewFinderUiState side.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewFinderUiState != null) {
                    // read viewFinderUiState.isProductShowcaseModeEnabled
                    viewFinderUiStateIsProductShowcaseModeEnabled = viewFinderUiState.isProductShowcaseModeEnabled();
                }
            updateLiveDataRegistration(1, viewFinderUiStateIsProductShowcaseModeEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.isProductShowcaseModeEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateIsProductShowcaseModeEnabled != null ? viewFinderUiStateIsProductShowcaseModeEnabled.getValue() : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Example: an enabled value of true gives an alpha of 1.0f, while false, a null
            // LiveData or a null state gives 0.4f.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.proVideoProductShowcase, (androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsProductShowcaseModeEnabled) ? (1.0f) : (0.4f));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.proVideoProductShowcase, androidxDatabindingViewDataBindingSafeUnboxProModeCommonUiStateProductShowcaseModeVisible);
        }
        // Child bindings run after this binding's own views are set, on every pass, and each child
        // checks its own dirty state.
        executeBindingsOn(recordingInfo);
        executeBindingsOn(indicatorRootView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorRootView
        flag 1 (0x2L): viewFinderUiState.isProductShowcaseModeEnabled
        flag 2 (0x4L): proModeCommonUiState.productShowcaseModeVisible
        flag 3 (0x8L): recordingInfo
        flag 4 (0x10L): proModeCommonUiState
        flag 5 (0x20L): viewFinderUiState
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewFinderUiState.isProductShowcaseModeEnabled ? 1.0f : 0.4f, false branch
        flag 8 (0x100L): viewFinderUiState.isProductShowcaseModeEnabled ? 1.0f : 0.4f, true branch
    flag mapping end*/
}
