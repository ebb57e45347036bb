/*
 * Implements the options-dial binding. It maps the inflated view tree into fields, tracks what
 * needs refreshing in a bitmask, and in executeBindings turns four Boolean LiveData values from
 * ProModeCommonUiState into visibility calls on the roots of four included layouts. The common
 * UI-state setter and the LiveData change callbacks set bits in the mask. executeBindings then
 * snapshots and clears the mask under the instance lock, recomputes only the values whose bits are
 * set, and lets each nested binding run its own pending work. Lifecycle owners, invalidation and
 * pending-binding checks are forwarded to the five nested bindings so the whole dial updates
 * together.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentProModeOptionsDialBindingImpl extends FragmentProModeOptionsDialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. Index 0 is the root ConstraintLayout, indices 1 to 5 receive the
        // included layouts listed below in that order, and index 6 is the view with id background.
        // The constructor's casts depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Registers the five includes as children of slot 0. The three arrays are parallel, so the
        // layout name, slot index and layout resource at the same position must stay aligned.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pro_mode_view_dial_title", "fragment_basic_mode_view_dial_info", "fragment_basic_mode_view_dial_value", "fragment_pro_mode_view_dial", "fragment_pro_mode_ev_slider"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial_title,
                jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_info,
                jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_value,
                jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_view_dial,
                jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_ev_slider});
        sViewsWithIds = new SparseIntArray();
        // The background view is found by its id and placed in slot 6 instead of coming from an
        // include.
        sViewsWithIds.put(R.id.background, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProModeOptionsDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-element array using sIncludes and
        // sViewsWithIds. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProModeOptionsDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, matching localFieldId cases 0 to 8 in
        // onFieldChange. The view arguments follow the superclass parameter order, not slot order:
        // for example, evSubmenu is slot 5 but the second view argument.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialTitleBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding) bindings[3]
            );
        // Registers each nested binding as a child of this one before the first rebind is
        // requested below.
        setContainedBinding(this.evSubmenu);
        setContainedBinding(this.infoArea);
        setContainedBinding(this.isoSubmenu);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root layout during mapping. setRootTag then stores
        // this binding on root, so a later bind on the same view finds this instance.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleArea);
        setContainedBinding(this.valueArea);
        setRootTag(root);
        // Schedules the first pass with only the invalidateAll bit set. Every mask in
        // executeBindings includes 0x4000, so that pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4000 alone covers every test in executeBindings,
                // so any finer bits set earlier add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Nested bindings are invalidated as well, because their own pending work is tracked in
        // their own masks, not this one.
        titleArea.invalidateAll();
        infoArea.invalidateAll();
        valueArea.invalidateAll();
        isoSubmenu.invalidateAll();
        evSubmenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the same lock the writers use. The nested checks then
        // stop at the first child with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleArea.hasPendingBindings()) {
            return true;
        }
        if (infoArea.hasPendingBindings()) {
            return true;
        }
        if (valueArea.hasPendingBindings()) {
            return true;
        }
        if (isoSubmenu.hasPendingBindings()) {
            return true;
        }
        if (evSubmenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry for setting a variable by id. Each known id routes to one of the five
        // typed setters, and an unknown id returns false so the caller can tell nothing was set. A
        // non-null value of the wrong type for its id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (27 == variableId) {
            setProModeWbUiState((jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState) variable);
        }
        else if (24 == variableId) {
            setProModeFnUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // Sets bit 0x400 after storing the state. Every LiveData block in executeBindings tests
        // 0x400, so the next pass rereads all four LiveData from the new object and moves the
        // observers onto them.
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding that variable id 21 changed, the same id setVariable
        // routes here.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setProModeWbUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState ProModeWbUiState) {
        this.mProModeWbUiState = ProModeWbUiState;
    }
    public void setProModeFnUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState ProModeFnUiState) {
        this.mProModeFnUiState = ProModeFnUiState;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every nested binding so their LiveData observers follow the same lifecycle.
        // The base call covers the four LiveData observed directly here.
        super.setLifecycleOwner(lifecycleOwner);
        titleArea.setLifecycleOwner(lifecycleOwner);
        infoArea.setLifecycleOwner(lifecycleOwner);
        valueArea.setLifecycleOwner(lifecycleOwner);
        isoSubmenu.setLifecycleOwner(lifecycleOwner);
        evSubmenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed slot. Slots 0, 3, 4 and 5 are the LiveData registered in
        // executeBindings, and the other cases correspond to the nested bindings. Each handler
        // sets that slot's bit, and any unlisted id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeCommonUiStatePopUpSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeValueArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding) object, fieldId);
            case 2 :
                return onChangeIsoSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) object, fieldId);
            case 3 :
                return onChangeProModeCommonUiStateIsWbSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeProModeCommonUiStateIsoSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProModeCommonUiStateEvSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEvSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding) object, fieldId);
            case 7 :
                return onChangeTitleArea((jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialTitleBinding) object, fieldId);
            case 8 :
                return onChangeInfoArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStatePopUpSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStatePopUpSubMenuVisible, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; other ids leave the mask unchanged and
        // return false. For example, a new value posted to popUpSubMenuVisible arrives here with
        // fieldId 0 and sets 0x1, which matches the 0x4401 test in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding ValueArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsoSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding IsoSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which feeds the 0x4408 test that recomputes the title area's gone flag.
     */
    private boolean onChangeProModeCommonUiStateIsWbSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the 0x4410 test, which recomputes the ISO submenu's invisible flag.
     */
    private boolean onChangeProModeCommonUiStateIsoSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsoSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the 0x4420 test, which recomputes the EV submenu's visible flag.
     */
    private boolean onChangeProModeCommonUiStateEvSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateEvSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding EvSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleArea(jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialTitleBinding TitleArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding InfoArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock. A change arriving while this method runs sets a
            // fresh bit in mDirtyFlags instead of being lost in the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four blocks below see the same state object, even if the
        // setter runs meanwhile.
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // These are defaults for blocks that are skipped. A skipped value is also never pushed to
        // a view, because the matching apply step tests the same mask.
        boolean proModeCommonUiStateIsWbSubmenuOpenedGone = false;
        java.lang.Boolean proModeCommonUiStateGetPopUpSubMenuVisibleValueInvisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStatePopUpSubMenuVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsoSubMenuVisible = null;
        boolean proModeCommonUiStateGetIsoSubMenuVisibleValue = false;
        java.lang.Boolean proModeCommonUiStateGetIsoSubMenuVisibleValueInvisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsWbSubmenuOpened = null;
        boolean proModeCommonUiStateGetPopUpSubMenuVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateEvSubMenuVisible = null;
        boolean proModeCommonUiStateGetEvSubMenuVisibleValueBoolean = false;

        // 0x4439 is the union of the four masks below. The common-state reads are skipped entirely
        // when only nested-binding bits (0x2, 0x4, 0x40, 0x80, 0x100) are set.
        if ((dirtyFlags & 0x4439L) != 0) {


            // Runs on invalidateAll (0x4000), on a new state object (0x400), or on a
            // popUpSubMenuVisible change (0x1).
            if ((dirtyFlags & 0x4401L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read proModeCommonUiState.popUpSubMenuVisible
                        proModeCommonUiStatePopUpSubMenuVisible = proModeCommonUiState.getPopUpSubMenuVisible();
                    }
                    // Re-registers slot 0 on the current LiveData, or on null when the state is
                    // null, so observation follows the state object. safeUnbox turns a missing
                    // LiveData or a null value into false, and the stored flag is its negation.
                    // For example, a null value gives false, so the invisible flag later passed
                    // for valueArea is true.
                    updateLiveDataRegistration(0, proModeCommonUiStatePopUpSubMenuVisible);


                    // read ProModeCommonUiState.PopUpSubMenuVisible.getValue()
                    proModeCommonUiStateGetPopUpSubMenuVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStatePopUpSubMenuVisible != null ? proModeCommonUiStatePopUpSubMenuVisible.getValue() : null);
                    // read !ProModeCommonUiState.PopUpSubMenuVisible.getValue()
                    proModeCommonUiStateGetPopUpSubMenuVisibleValueInvisible = androidx.databinding.ViewDataBinding.safeUnbox(!proModeCommonUiStateGetPopUpSubMenuVisibleValue);
            }

            if ((dirtyFlags & 0x4408L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read proModeCommonUiState.isWbSubmenuOpened
                        proModeCommonUiStateIsWbSubmenuOpened = proModeCommonUiState.isWbSubmenuOpened();
                    }
                    // Slot 3 tracks isWbSubmenuOpened. Its unboxed value is used directly as the
                    // gone flag: a true value yields true, and a null value yields false.
                    updateLiveDataRegistration(3, proModeCommonUiStateIsWbSubmenuOpened);


                    // read safeUnbox(proModeCommonUiStateIsWbSubmenuOpened.getValue())
                    proModeCommonUiStateIsWbSubmenuOpenedGone = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsWbSubmenuOpened != null ? proModeCommonUiStateIsWbSubmenuOpened.getValue() : null);
            }
            if ((dirtyFlags & 0x4410L) != 0) {

                    if (proModeCommonUiState != null) {
                        // read proModeCommonUiState.isoSubMenuVisible
                        proModeCommonUiStateIsoSubMenuVisible = proModeCommonUiState.getIsoSubMenuVisible();
                    }
                    // Slot 4. The ISO flag is inverted like the pop-up flag, so isoSubMenuVisible
                    // true gives an invisible flag of false, while null or false gives true.
                    updateLiveDataRegistration(4, proModeCommonUiStateIsoSubMenuVisible);


                    // read ProModeCommonUiState.isoSubMenuVisible.getValue()
                    proModeCommonUiStateGetIsoSubMenuVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsoSubMenuVisible != null ? proModeCommonUiStateIsoSubMenuVisible.getValue() : null);
                    // read !ProModeCommonUiState.isoSubMenuVisible.getValue()
                    proModeCommonUiStateGetIsoSubMenuVisibleValueInvisible = androidx.databinding.ViewDataBinding.safeUnbox(!proModeCommonUiStateGetIsoSubMenuVisibleValue);

            }
            if ((dirtyFlags & 0x4420L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read proModeCommonUiState.evSubMenuVisible
                        proModeCommonUiStateEvSubMenuVisible = proModeCommonUiState.getEvSubMenuVisible();
                    }
                    // Slot 5. Unlike ISO, the EV value is passed to setVisible without inversion,
                    // so a null value yields false here.
                    updateLiveDataRegistration(5, proModeCommonUiStateEvSubMenuVisible);


                    // read safeUnbox(proModeCommonUiStateEvSubMenuVisible.getValue())
                    proModeCommonUiStateGetEvSubMenuVisibleValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateEvSubMenuVisible != null ? proModeCommonUiStateEvSubMenuVisible.getValue() : null);
            }
        }
        // Each apply step reuses the mask of its compute block, so a value is only pushed to a
        // view when it was recomputed in this pass.
        if ((dirtyFlags & 0x4420L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.evSubmenu.getRoot(), proModeCommonUiStateGetEvSubMenuVisibleValueBoolean);
        }
        if ((dirtyFlags & 0x4410L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.isoSubmenu.getRoot(), proModeCommonUiStateGetIsoSubMenuVisibleValueInvisible);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.titleArea.getRoot(), proModeCommonUiStateIsWbSubmenuOpenedGone);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.valueArea.getRoot(), proModeCommonUiStateGetPopUpSubMenuVisibleValueInvisible);
        }
        // Nested bindings run after the parent has set their root visibility, and each processes
        // its own pending flags.
        executeBindingsOn(titleArea);
        executeBindingsOn(infoArea);
        executeBindingsOn(valueArea);
        executeBindingsOn(isoSubmenu);
        executeBindingsOn(evSubmenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState.popUpSubMenuVisible
        flag 1 (0x2L): valueArea
        flag 2 (0x4L): isoSubmenu
        flag 3 (0x8L): proModeCommonUiState.isWbSubmenuOpened
        flag 4 (0x10L): proModeCommonUiState.isoSubMenuVisible
        flag 5 (0x20L): proModeCommonUiState.evSubMenuVisible
        flag 6 (0x40L): evSubmenu
        flag 7 (0x80L): titleArea
        flag 8 (0x100L): infoArea
        flag 10 (0x400L): proModeCommonUiState
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
