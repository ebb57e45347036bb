/*
 * Binds a focus-magnification UI state to this layout, and the only view it changes is the close
 * button's enabled flag. Three paths mark the binding dirty: setFocusMagnificationUiState sets bit
 * 0x2, a change in the LiveData from isCloseButtonEnabled sets bit 0x1 through onFieldChange, and
 * invalidateAll sets bit 0x4. Each path ends in requestRebind, which leads to executeBindings.
 * That method takes and clears the bits under the object's lock, reads the LiveData again,
 * registers it as local field 0 and pushes its unboxed value to closeBtn. All three bits share the
 * mask 0x7, so any one of them runs the same full update.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentMenuFocusMagnificationBindingImpl extends FragmentMenuFocusMagnificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the views with these IDs at slots 2, 3 and 4 of the bindings array, and
        // the constructor casts them from there.
        sViewsWithIds.put(R.id.top_pane, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.focus_magnification_minimap, 4);
    }

    public FragmentMenuFocusMagnificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, so it covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMenuFocusMagnificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, the close-button LiveData that executeBindings registers at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.FocusMagnificationMiniMap) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.closeBtn.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // Dirties the binding so the first pass pushes the close button's state even if no state
        // object is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 instead of OR-ing it in, but executeBindings tests with mask
                // 0x7, so this bit alone forces the full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable ID this layout accepts; any other ID returns false to tell the caller
        // it does not belong here.
        if (11 == variableId) {
            setFocusMagnificationUiState((jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFocusMagnificationUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState FocusMagnificationUiState) {
        this.mFocusMagnificationUiState = FocusMagnificationUiState;
        synchronized(this) {
            // The state reference itself is written outside the lock; only the dirty bit is set
            // under it, and executeBindings reads both when it runs.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks on this binding of variable 11 before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 matches the slot that updateLiveDataRegistration(0, ...) fills in
                // executeBindings.
                return onChangeFocusMagnificationUiStateIsCloseButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFocusMagnificationUiStateIsCloseButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FocusMagnificationUiStateIsCloseButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field ID returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while the views are updated
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState focusMagnificationUiState = mFocusMagnificationUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> focusMagnificationUiStateIsCloseButtonEnabled = null;
        boolean focusMagnificationUiStateIsCloseButtonEnabledGetBoolean = false;

        // Example: only the LiveData changed, so dirtyFlags is 0x1, 0x1 & 0x7 is non-zero, and the
        // value is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (focusMagnificationUiState != null) {
                    // read focusMagnificationUiState.isCloseButtonEnabled()
                    focusMagnificationUiStateIsCloseButtonEnabled = focusMagnificationUiState.isCloseButtonEnabled();
                }
                // Runs even when the LiveData is null, so a removed or replaced state stops being
                // observed at field 0.
                updateLiveDataRegistration(0, focusMagnificationUiStateIsCloseButtonEnabled);


                // A null state, a null LiveData or a null value all leave the local at false, and
                // safeUnbox also turns a null Boolean into false, so the button ends up disabled
                // in each case.
                if (focusMagnificationUiStateIsCloseButtonEnabled != null) {
                    // read focusMagnificationUiState.isCloseButtonEnabled().getValue()
                    focusMagnificationUiStateIsCloseButtonEnabledGetBoolean = ViewDataBinding.safeUnbox(focusMagnificationUiStateIsCloseButtonEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.closeBtn.setEnabled(focusMagnificationUiStateIsCloseButtonEnabledGetBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focusMagnificationUiState.isCloseButtonEnabled()
        flag 1 (0x2L): focusMagnificationUiState
        flag 2 (0x4L): null
    flag mapping end*/
}
