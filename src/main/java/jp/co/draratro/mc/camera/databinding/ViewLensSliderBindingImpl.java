/*
 * Binds a lens slider layout to two optional variables, a SingleLensViewModel and a LensUiState.
 * It keeps the views in step with three Boolean LiveData that those variables expose: selected,
 * isInterceptDragVisible and zoomEnabled. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the values the set bits affect, re-registers the LiveData observers and writes results into the
 * views through BindingAdapters. The seek bar's enabled state combines zoomEnabled and selected,
 * so a change to either one recomputes it.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel;

public class ViewLensSliderBindingImpl extends ViewLensSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at slots 4 to 6 of
     * the bindings array, after the tagged views at slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview_for_talkback, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.content_container, 6);
    }

    // Dirty bits: 0x1 zoomEnabled, 0x2 selected, 0x4 isInterceptDragVisible,
    // 0x8 singleLensVm, 0x10 lensUiState, 0x20 everything,
    // 0x40 / 0x80 zoomEnabled evaluated false / true.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 7-slot array, one slot per view the
     * binding holds, which the private constructor then casts by index.
     */
    public ViewLensSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLensSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per LiveData slot 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parent
        // constructor's parameter order or views land in the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (jp.co.draratro.mc.camera.view.widget.InterceptDragEventLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.TransparentAreaImageView) bindings[5]
            , (android.widget.ListView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.DragOnlySeekBar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.interceptDrag.setTag(null);
        this.mainCircle.setTag(null);
        this.mainLabel.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view from the current
        // variables, which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still set, meaning a setter or LiveData change has not yet
        // been flushed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 28 goes to setSingleLensVm and 15 goes to setLensUiState. Any
        // other id returns false, so the caller learns that this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setSingleLensVm((jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel) variable);
        }
        else if (15 == variableId) {
            setLensUiState((LensUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleLensVm(@Nullable SingleLensViewModel SingleLensVm) {
        // Stores the view model before marking 0x8 so the requested rebind sees the new reference.
        // 0x8 falls in masks 0x2a, 0x2c and 0x3b, so selected, isInterceptDragVisible and the seek
        // bar are all re-read.
        this.mSingleLensVm = SingleLensVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLensUiState(@Nullable LensUiState LensUiState) {
        // 0x10 falls in 0x3b and 0x31, so zoomEnabled is re-read and the enabled states of the
        // seek bar, circle and label are rewritten.
        this.mLensUiState = LensUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData fires. localFieldId is the slot given to
        // updateLiveDataRegistration: 0 is zoomEnabled, 1 is selected and 2 is
        // isInterceptDragVisible. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLensUiStateZoomEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSingleLensVmSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSingleLensVmIsInterceptDragVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLensUiStateZoomEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomEnabled, int fieldId) {
        // LiveData listeners report changes with fieldId 0, so only that id marks the bit; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleLensVmSelected(androidx.lifecycle.LiveData<java.lang.Boolean> SingleLensVmSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleLensVmIsInterceptDragVisible(androidx.lifecycle.LiveData<java.lang.Boolean> SingleLensVmIsInterceptDragVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel singleLensVm = mSingleLensVm;
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        java.lang.Boolean SingleLensVmSelectedGetValue = null;
        java.lang.Boolean SingleLensVmIsInterceptDragVisibleGetValue = null;
        java.lang.Boolean LensUiStateZoomEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSingleLensVmIsInterceptDragVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabledSingleLensVmSelectedBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> SingleLensVmSelected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> SingleLensVmIsInterceptDragVisible = null;

        // 0x2e covers the bits feeding selected (0x2) and isInterceptDragVisible (0x4), plus the
        // view model (0x8) and full invalidation (0x20); the two inner masks then split those bits
        // by value.
        if ((dirtyFlags & 0x2eL) != 0) {
            if((dirtyFlags & 0x2aL) != 0) {
                if (singleLensVm != null) {
                    // read singleLensVm.selected
                    SingleLensVmSelected = singleLensVm.getSelected();
                }
                // Points observer slot 1 at the current LiveData; when the view model is null the
                // slot's earlier observer is dropped, so a replaced view model's LiveData no
                // longer triggers rebinds.
                updateLiveDataRegistration(1, SingleLensVmSelected);


                // A null view model, a null LiveData or an unset value all leave the Boolean null,
                // which safeUnbox turns into false.
                if (SingleLensVmSelected != null) {
                    // read singleLensVm.selected.getValue()
                    SingleLensVmSelectedGetValue = SingleLensVmSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(singleLensVm.selected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected = androidx.databinding.ViewDataBinding.safeUnbox(SingleLensVmSelectedGetValue);
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if (singleLensVm != null) {
                    // read singleLensVm.isInterceptDragVisible
                    SingleLensVmIsInterceptDragVisible = singleLensVm.isInterceptDragVisible();
                }
                updateLiveDataRegistration(2, SingleLensVmIsInterceptDragVisible);


                if (SingleLensVmIsInterceptDragVisible != null) {
                    // read singleLensVm.isInterceptDragVisible.getValue()
                    SingleLensVmIsInterceptDragVisibleGetValue = SingleLensVmIsInterceptDragVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(singleLensVm.isInterceptDragVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSingleLensVmIsInterceptDragVisible = androidx.databinding.ViewDataBinding.safeUnbox(SingleLensVmIsInterceptDragVisibleGetValue);
            }
        }


        // 0x3b gathers everything the seek bar depends on: zoomEnabled (0x1), selected (0x2), both
        // variables (0x8, 0x10) and 0x20. This means zoomEnabled is read here even when only
        // selected changed.
        if ((dirtyFlags & 0x3bL) != 0) {



                if (lensUiState != null) {
                    // read lensUiState.zoomEnabled
                    LensUiStateZoomEnabled = lensUiState.getZoomEnabled();
                }
                updateLiveDataRegistration(0, LensUiStateZoomEnabled);


                if (LensUiStateZoomEnabled != null) {
                    // read lensUiState.zoomEnabled.getValue()
                    LensUiStateZoomEnabledGetValue = LensUiStateZoomEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(lensUiState.zoomEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled = androidx.databinding.ViewDataBinding.safeUnbox(LensUiStateZoomEnabledGetValue);

                // Records which branch zoomEnabled took, on the local copy only; 0x80 then gates
                // the second read of selected below.
                if((dirtyFlags & 0x3bL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // selected is only needed for the seek bar when zoom is enabled
        if((dirtyFlags & 0x80L) != 0) {
                // This read matters when 0x2a did not match. If only zoomEnabled fired (flags 0x1)
                // and it is now true, selected was never read above and would still hold false.
                // Without this read, the seek bar would be set from that false instead of the live
                // selected value.
                if (singleLensVm != null) {
                    // read singleLensVm.selected
                    SingleLensVmSelected = singleLensVm.getSelected();
                }
                updateLiveDataRegistration(1, SingleLensVmSelected);


                if (SingleLensVmSelected != null) {
                    // read singleLensVm.selected.getValue()
                    SingleLensVmSelectedGetValue = SingleLensVmSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(singleLensVm.selected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected = androidx.databinding.ViewDataBinding.safeUnbox(SingleLensVmSelectedGetValue);
        }

        // The seek bar is enabled when zoomEnabled AND selected hold: true and true gives true,
        // while a false zoomEnabled gives false whatever selected holds.
        if ((dirtyFlags & 0x3bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(lensUiState.zoomEnabled.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(singleLensVm.selected.getValue()) : false
                androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabledSingleLensVmSelectedBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled) ? (androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected) : (false));
        }

        // Only interceptDrag depends on isInterceptDragVisible; its mask 0x2c skips it when only
        // selected or zoomEnabled changed.
        if ((dirtyFlags & 0x2cL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.interceptDrag, androidxDatabindingViewDataBindingSafeUnboxSingleLensVmIsInterceptDragVisible);
        }
        // The selected value drives three adapters on the circle and label; it comes from the 0x2a
        // read, or from the 0x80 read, which loads the same value.
        if ((dirtyFlags & 0x2aL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setActivated(this.mainCircle, androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setTextBold(this.mainLabel, androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setActivated(this.mainLabel, androidxDatabindingViewDataBindingSafeUnboxSingleLensVmSelected);
        }
        // The circle and label follow zoomEnabled alone, so a selected change (0x2) leaves their
        // enabled state untouched, unlike the seek bar.
        if ((dirtyFlags & 0x31L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mainCircle, androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mainLabel, androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabled);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.seekBar, androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomEnabledSingleLensVmSelectedBooleanFalse);
        }
    }
}
