/*
 * Binds a manual-settings menu layout whose root ConstraintLayout includes a focus dial and a
 * shutter-speed dial, and shows or hides the root and each include from three LiveData<Boolean>
 * values read from a ViewFinderUiState. Setting the state, or a change in an observed LiveData,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, re-reads and re-observes only the LiveData whose bits are set, and passes
 * the unboxed booleans to BindingAdapters.setVisible. It finishes by running the two included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into both included
 * bindings, so the three act as one unit.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class FragmentBasicManualMenuBindingImpl extends FragmentBasicManualMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root and indexes 1 and 2 hold the included bindings;
        // setIncludes(0, ...) places both includes under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"fragment_basic_focus", "fragment_basic_ss"},
                new int[] {1, 2},
                new int[] {R.layout.fragment_basic_focus, R.layout.fragment_basic_ss});
        // No views are looked up by id, so mapBindings fills only the three slots above.
        sViewsWithIds = null;
    }

    public FragmentBasicManualMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 3 laid out as in sIncludes, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBasicManualMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the five ids handled in onFieldChange: LiveData slots 0, 3 and
        // 4, and the included bindings in 1 and 2.
        super(bindingComponent, root, 5
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicFocusBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicSsBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering the includes as contained bindings ties them to this binding, whose
        // executeBindings runs them through executeBindingsOn.
        setContainedBinding(this.dialFocus);
        setContainedBinding(this.dialSs);

        // The root's tag is cleared before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled here, so a new instance never waits for a variable to
        // be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 falls inside all three view masks (0x61, 0x68, 0x70), so an invalidation
            // recomputes every visibility; it replaces rather than ORs, dropping any narrower
            // bits.
            mDirtyFlags = 0x40L;
        }
        dialFocus.invalidateAll();
        dialSs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked before the included bindings; any one that is dirty is enough
            // to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialFocus.hasPendingBindings()) {
            return true;
        }
        if (dialSs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id accepted here, the same id passed to notifyPropertyChanged in
        // the setter; any other id leaves state alone and returns false.
        if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            // 0x20 is the state-variable bit, part of all three masks, so a new state object
            // re-reads all three LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dialFocus.setLifecycleOwner(lifecycleOwner);
        this.dialSs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration (0, 3, 4) or the
        // included binding's slot (1, 2); each case sets its own dirty bit, and any unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateIsBasicManualSettingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialSs((jp.co.draratro.mc.camera.databinding.FragmentBasicSsBinding) object, fieldId);
            case 2 :
                return onChangeDialFocus((jp.co.draratro.mc.camera.databinding.FragmentBasicFocusBinding) object, fieldId);
            case 3 :
                return onChangeViewFinderUiStateBasicSsMenuVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewFinderUiStateBasicFocusMenuVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsBasicManualSettingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsBasicManualSettingVisible, int fieldId) {
        // Only fieldId 0, a change of the observed object as a whole, marks the binding dirty;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialSs(jp.co.draratro.mc.camera.databinding.FragmentBasicSsBinding DialSs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialFocus(jp.co.draratro.mc.camera.databinding.FragmentBasicFocusBinding DialFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateBasicSsMenuVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateBasicSsMenuVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateBasicFocusMenuVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateBasicFocusMenuVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving while views are
        // updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsBasicManualSettingVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateBasicSsMenuVisibility = null;
        // These default to false, so a null state, a null LiveData or a null value all end up
        // passing false to setVisible.
        java.lang.Boolean viewFinderUiStateBasicSsMenuVisibilityViewFinderUiStateBooleanFalse = false;
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateBasicFocusMenuVisibility = null;
        java.lang.Boolean viewFinderUiStateIsBasicManualSettingVisibleViewFinderUiStateBooleanFalse = false;
        java.lang.Boolean viewFinderUiStateBasicFocusMenuVisibilityViewFinderUiStateBooleanFalse = false;

        // 0x7f covers all seven flag bits; bits 0x2 and 0x4, from the included bindings, pass this
        // check but match none of the inner masks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidate-all (0x40), the state variable (0x20) or this LiveData (0x1); for
            // example, flags of 0x10 from the focus LiveData alone skip this block and the SS
            // block and run only the 0x70 one.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewFinderUiState != null) {
                        // read ViewFinderUiState.isBasicManualSettingVisible()
                        viewFinderUiStateIsBasicManualSettingVisible = viewFinderUiState.isBasicManualSettingVisible();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData (or clears
                    // it when null), so a swapped state object is observed from now on.
                    updateLiveDataRegistration(0, viewFinderUiStateIsBasicManualSettingVisible);


                    // safeUnbox maps a null Boolean value to false.
                    if (viewFinderUiStateIsBasicManualSettingVisible != null) {
                        // read ViewFinderUiState.isBasicManualSettingVisible().getValue()
                        viewFinderUiStateIsBasicManualSettingVisibleViewFinderUiStateBooleanFalse = ViewDataBinding.safeUnbox(viewFinderUiStateIsBasicManualSettingVisible.getValue());
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (viewFinderUiState != null) {
                        // read ViewFinderUiState.getBasicSsMenuVisibility()
                        viewFinderUiStateBasicSsMenuVisibility = viewFinderUiState.getBasicSsMenuVisibility();
                    }
                    updateLiveDataRegistration(3, viewFinderUiStateBasicSsMenuVisibility);


                    if (viewFinderUiStateBasicSsMenuVisibility != null) {
                        // read ViewFinderUiState.getBasicSsMenuVisibility().getValue()
                        viewFinderUiStateBasicSsMenuVisibilityViewFinderUiStateBooleanFalse = ViewDataBinding.safeUnbox(viewFinderUiStateBasicSsMenuVisibility.getValue());
                    }
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                    if (viewFinderUiState != null) {
                        // read ViewFinderUiState.getBasicFocusMenuVisibility()
                        viewFinderUiStateBasicFocusMenuVisibility = viewFinderUiState.getBasicFocusMenuVisibility();
                    }
                    updateLiveDataRegistration(4, viewFinderUiStateBasicFocusMenuVisibility);


                    if (viewFinderUiStateBasicFocusMenuVisibility != null) {
                        // read ViewFinderUiState.getBasicFocusMenuVisibility().getValue()
                        viewFinderUiStateBasicFocusMenuVisibilityViewFinderUiStateBooleanFalse = ViewDataBinding.safeUnbox(viewFinderUiStateBasicFocusMenuVisibility.getValue());
                    }
            }
        }
        // Each view update uses the same mask as the block that computed its value, so a view is
        // only touched when its value was recomputed.
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.setVisible(this.dialFocus.getRoot(), viewFinderUiStateBasicFocusMenuVisibilityViewFinderUiStateBooleanFalse);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.setVisible(this.dialSs.getRoot(), viewFinderUiStateBasicSsMenuVisibilityViewFinderUiStateBooleanFalse);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setVisible(this.root, viewFinderUiStateIsBasicManualSettingVisibleViewFinderUiStateBooleanFalse);
        }
        // Included bindings run after this binding's own visibility updates, whether or not any
        // flag was set.
        executeBindingsOn(dialFocus);
        executeBindingsOn(dialSs);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
