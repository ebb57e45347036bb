/*
 * Drives two views of the pro mode first-in dialog from LiveData: the body's orientation from the
 * orientation model, and the root's visibility from the dialog UI state. Setters store an input,
 * set its dirty bit, notify listeners and request a rebind, while LiveData changes come back
 * through onFieldChange and set their own bits. executeBindings snapshots and clears the bits,
 * re-registers and reads whichever LiveData a set bit touches, then applies the values through
 * BindingAdapters. The bits are 0x1 orientation data, 0x2 visibility data, 0x4 orientation model,
 * 0x8 UI state and 0x10 full invalidate.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.DialogPageIndicator;

public class ProModeFirstInDialogBindingImpl extends ProModeFirstInDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill bindings slots 2 to 6; slot 0 is the root layout and slot 1 the body, so
        // mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.overlay, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.prevButton, 4);
        sViewsWithIds.put(R.id.pageIndicator, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
    }

    public ProModeFirstInDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProModeFirstInDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve LiveData slots 0 and 1 for executeBindings; the root is
        // bindings[0] and the body is bindings[1], the reverse of the parameter order.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (CustomConstraintLayout) bindings[0]
                , (Button) bindings[6]
                , (FrameLayout) bindings[2]
                , (DialogPageIndicator) bindings[5]
                , (ImageButton) bindings[4]
                , (ViewPager) bindings[3]
        );
        this.body.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every view assigned; 0x10 lies in both masks, so both
        // views receive values in the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside both 0x15 and 0x1a, so one invalidate refreshes orientation and
            // visibility alike.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids for this layout's inputs are accepted; any other id returns false and
        // changes nothing.
        if (19 == variableId) {
            setOrientationViewModel((OrientationViewModel) variable);
        }
        else if (23 == variableId) {
            setProModeFirstInDialogUiState((ProModeFirstInDialogUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        // OR keeps bits already pending from other changes; 0x4 & 0x15 is nonzero while 0x4 & 0x1a
        // is zero, so only the orientation work reruns.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable routes to this setter, so listeners on that property
        // see the change.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setProModeFirstInDialogUiState(@Nullable ProModeFirstInDialogUiState ProModeFirstInDialogUiState) {
        this.mProModeFirstInDialogUiState = ProModeFirstInDialogUiState;
        synchronized(this) {
            // 0x8 is in 0x1a but not in 0x15, so a new UI state re-evaluates visibility and leaves
            // orientation alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 is the orientation
        // LiveData and 1 the visibility LiveData; returning true asks ViewDataBinding to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrientationViewModelLayoutOrientation((LiveData<LayoutOrientation>) object, fieldId);
            case 1 :
                return onChangeProModeFirstInDialogUiStateIsFirstInDialogVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(LiveData<LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFirstInDialogUiStateIsFirstInDialogVisible(LiveData<Boolean> ProModeFirstInDialogUiStateIsFirstInDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Visibility data bit, which sits only in the 0x1a mask.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during the pass set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        // Defaults used when an input or its value is missing: a null orientation and false
        // visibility.
        boolean proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue = false;
        ProModeFirstInDialogUiState proModeFirstInDialogUiState = mProModeFirstInDialogUiState;
        LiveData<Boolean> proModeFirstInDialogUiStateIsFirstInDialogVisible = null;
        OrientationViewModel orientationViewModel = mOrientationViewModel;
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        Boolean proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue1 = null;

        // 0x15 = 0x1 | 0x4 | 0x10, covering the orientation data, the orientation model and a full
        // invalidate.
        if ((dirtyFlags & 0x15L) != 0) {
                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Rebinds slot 0 to the current LiveData, so the old observer is dropped when the
                // model or its LiveData changed; a null model registers null and clears the slot.
                updateLiveDataRegistration(0, orientationViewModelLayoutOrientation);
                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0x1a = 0x2 | 0x8 | 0x10, covering the visibility data, the UI state and a full
        // invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (proModeFirstInDialogUiState != null) {
                    // read proModeFirstInDialogUiState.isFirstInDialogVisible()
                    proModeFirstInDialogUiStateIsFirstInDialogVisible = proModeFirstInDialogUiState.isFirstInDialogVisible();
                }
                // Same re-registration as slot 0, but for the visibility LiveData in slot 1.
                updateLiveDataRegistration(1, proModeFirstInDialogUiStateIsFirstInDialogVisible);
                if (proModeFirstInDialogUiStateIsFirstInDialogVisible != null) {
                    // read proModeFirstInDialogUiState.isFirstInDialogVisible().getValue()
                    proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue1 = proModeFirstInDialogUiStateIsFirstInDialogVisible.getValue();
                }

            // safeUnbox turns a null Boolean into false, so setVisible receives false when the
            // state, its LiveData or its value is null.
            proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue = ViewDataBinding.safeUnbox(proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue1);
        }
        // Views are written only after all reads, using the same masks, so each view is touched
        // only when one of its own inputs changed.
        if ((dirtyFlags & 0x15L) != 0) {
            // A null orientation is passed through unchanged when the model or its value is
            // missing.
            BindingAdapters.setOrientation(this.body, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.layout, proModeFirstInDialogUiStateIsFirstInDialogVisibleGetValue);
        }
    }
}
