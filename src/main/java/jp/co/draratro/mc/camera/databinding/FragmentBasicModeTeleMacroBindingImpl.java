/*
 * Concrete binding for fragment_basic_mode_tele_macro that keeps the views in step with one
 * TeleMacroUiState. Setting the state, or any change to its two LiveData booleans, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits, re-reads
 * only the LiveData whose bits are set, updates fitDisplay visibility and teleMacroBar's gone
 * state, and finally runs the two nested bindings. Access to mDirtyFlags is synchronized, while
 * the view updates happen in executeBindings.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeTeleMacroBindingImpl extends FragmentBasicModeTeleMacroBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five slots hold: 0 the root ConstraintLayout, 1 fitDisplay, 2 teleMacroBar, 3
        // focusMagMenu and 4 the spacer. Slot 0 includes fragment_macro_focus at index 2, and slot
        // 1 (fitDisplay) includes fragment_menu_focus_magnification at index 3.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_macro_focus"},
            new int[] {2},
            new int[] {R.layout.fragment_macro_focus});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_menu_focus_magnification"},
            new int[] {3},
            new int[] {R.layout.fragment_menu_focus_magnification});
        sViewsWithIds = new SparseIntArray();
        // The spacer has an id but binds no data, so it is mapped here by id alone.
        sViewsWithIds.put(R.id.space_3_4, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentBasicModeTeleMacroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeTeleMacroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots 0 to 3, the same ids that onFieldChange switches on and that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 4
            , (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) bindings[3]
            , (android.widget.Space) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBinding) bindings[2]
            );
        // Clearing the tags set at inflation hands these views back to the app once mapping is
        // done.
        this.fitDisplay.setTag(null);
        // Registers the nested binding so that its rebinds and lifecycle follow this parent.
        setContainedBinding(this.focusMagMenu);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setContainedBinding(this.teleMacroBar);
        setRootTag(root);
        // Sets flag 5 (0x20), which every mask in executeBindings contains, so the first pass
        // reads all state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so a full refresh covers the included layouts
        // as well.
        teleMacroBar.invalidateAll();
        focusMagMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or either nested binding still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teleMacroBar.hasPendingBindings()) {
            return true;
        }
        if (focusMagMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the BR id of teleMacroUiState; any other id returns false so the caller knows this
        // binding did not take the variable.
        if (32 == variableId) {
            setTeleMacroUiState((jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeleMacroUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState TeleMacroUiState) {
        this.mTeleMacroUiState = TeleMacroUiState;
        synchronized(this) {
            // Flag 4 (0x10) is in both the 0x32 and 0x38 masks, so a new state object makes both
            // LiveData reads run again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the nested bindings observe their LiveData on the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        teleMacroBar.setLifecycleOwner(lifecycleOwner);
        focusMagMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeleMacroBar((jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBinding) object, fieldId);
            case 1 :
                // The LiveData for the bar's gone state was registered in slot 1; its changes
                // arrive here and set flag 1.
                return onChangeTeleMacroUiStateIsTeleMacroBarGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFocusMagMenu((jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) object, fieldId);
            case 3 :
                return onChangeTeleMacroUiStateIsFocusMagMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeleMacroBar(jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBinding TeleMacroBar, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeleMacroUiStateIsTeleMacroBarGone(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsTeleMacroBarGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusMagMenu(jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding FocusMagMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeleMacroUiStateIsFocusMagMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsFocusMagMenuVisible, int fieldId) {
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
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState teleMacroUiState = mTeleMacroUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> teleMacroUiStateIsTeleMacroBarGone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> teleMacroUiStateIsFocusMagMenuVisible = null;
        boolean teleMacroUiStateIsTeleMacroBarGoneGetValue = false;
        boolean teleMacroUiStateIsFocusMagMenuVisibleGetValue = false;

        // 0x3a joins flags 1, 3, 4 and 5, the only bits that require re-reading LiveData.
        if ((dirtyFlags & 0x3aL) != 0) {


            // 0x32 is flags 1, 4 and 5. Example: when only isFocusMagMenuVisible emits, flag 3
            // (0x8) is set, which matches 0x38 but not 0x32, so this block is skipped and only
            // fitDisplay is updated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (teleMacroUiState != null) {
                        // read teleMacroUiState.isTeleMacroBarGone()
                        teleMacroUiStateIsTeleMacroBarGone = teleMacroUiState.isTeleMacroBarGone();
                    }
                    // Rebinds observer slot 1 to the current LiveData; passing null, when there is
                    // no state, stops observation of the old one.
                    updateLiveDataRegistration(1, teleMacroUiStateIsTeleMacroBarGone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiState.isTeleMacroBarGone().getValue())
                    teleMacroUiStateIsTeleMacroBarGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiStateIsTeleMacroBarGone != null ? teleMacroUiStateIsTeleMacroBarGone.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (teleMacroUiState != null) {
                        // read teleMacroUiState.isFocusMagMenuVisible()
                        teleMacroUiStateIsFocusMagMenuVisible = teleMacroUiState.isFocusMagMenuVisible();
                    }
                    // Observes the visibility LiveData in slot 3; its emissions return through
                    // onFieldChange case 3 and set flag 3.
                    updateLiveDataRegistration(3, teleMacroUiStateIsFocusMagMenuVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiState.isFocusMagMenuVisible().getValue())
                    teleMacroUiStateIsFocusMagMenuVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiStateIsFocusMagMenuVisible != null ? teleMacroUiStateIsFocusMagMenuVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // fitDisplay contains the focus-magnification menu, so its visibility follows
            // isFocusMagMenuVisible, with null or missing state treated as false by safeUnbox.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fitDisplay, teleMacroUiStateIsFocusMagMenuVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null state or LiveData value unboxes to false, so the macro bar is not marked
            // gone.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.teleMacroBar.getRoot(), teleMacroUiStateIsTeleMacroBarGoneGetValue);
        }
        // Nested bindings run after this binding's own updates, in the order teleMacroBar then
        // focusMagMenu.
        executeBindingsOn(teleMacroBar);
        executeBindingsOn(focusMagMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teleMacroBar
        flag 1 (0x2L): teleMacroUiState.isTeleMacroBarGone()
        flag 2 (0x4L): focusMagMenu
        flag 3 (0x8L): teleMacroUiState.isFocusMagMenuVisible()
        flag 4 (0x10L): teleMacroUiState
        flag 5 (0x20L): null
    flag mapping end*/
}
