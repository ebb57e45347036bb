/*
 * Binds the white-balance Fn submenu screen, whose root holds seven included sub-bindings: state
 * bar, options dial, palette, temperature, fetch, confirm and fail. Each include's root is shown
 * or hidden from a Boolean LiveData on ProModeCommonUiState. The long mask mDirtyFlags records
 * what changed, and setters, onFieldChange callbacks and invalidateAll set bits in it under the
 * object's lock. executeBindings swaps the mask to zero and re-reads only the LiveData whose guard
 * bits are set. It then re-registers their observers, applies visibility and runs each include's
 * pending bindings. Lifecycle owner, invalidation and pending-binding checks are forwarded to
 * every include so the tree rebinds together.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

/**
 * Concrete binding for the layout; the include bindings are reached through the inherited fields
 * wbConfirm, wbFail, wbFetch, wbPalette, wbSelected, wbStateBar and wbTemp.
 */
public class FragmentProModeFnSubmenuWbBindingImpl extends FragmentProModeFnSubmenuWbBinding {

    /**
     * For each parent slot (0–5) of the bindings array this lists the included layout names, the
     * array slot each include's binding takes (6–12) and its layout resource; the 13 here must
     * match the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views beyond the tagged and included ones are looked up, so there is no id
     * map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root, slot 0, includes only the state bar, whose binding lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_state_bar"},
            new int[] {6},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_state_bar});
        // Slot 1 hosts two includes, so the three arrays are parallel and must keep the same order
        // and length: the dial goes to slot 7 and the temperature submenu to slot 12.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_pro_mode_options_dial", "fragment_pro_mode_fn_submenu_wb_temp"},
            new int[] {7, 12},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_options_dial,
                jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_temp});
        // Slots 2 to 5 each host one include: palette in 8, fetch in 9, confirm in 10, fail in 11.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_palette"},
            new int[] {8},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_palette});
        sIncludes.setIncludes(3, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_fetch"},
            new int[] {9},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fetch});
        sIncludes.setIncludes(4, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_confirm"},
            new int[] {10},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_confirm});
        sIncludes.setIncludes(5, 
            new String[] {"fragment_pro_mode_fn_submenu_wb_fail"},
            new int[] {11},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_fn_submenu_wb_fail});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container in slot 1 that holds both the options dial and the temperature include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Frame layouts in slots 2 to 5, wrapping the palette, fetch, confirm and fail includes in
     * that order, matching sIncludes.
     */
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout mboundView2;
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout mboundView3;
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout mboundView4;
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout mboundView5;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array indexed as described by
     * sIncludes; the private constructor unpacks that array.
     */
    public FragmentProModeFnSubmenuWbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local field ids handled in onFieldChange (0–13); the casts take the
        // include bindings from slots 6–12 in the superclass constructor's argument order.
        super(bindingComponent, root, 14
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBinding) bindings[10]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBinding) bindings[11]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBinding) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBinding) bindings[12]
            );
        // Each container's tag is cleared after mapping, because the tag only served to locate the
        // view while mapBindings ran.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Registering each include as a contained binding routes a rebind requested by that
        // include to this binding.
        setContainedBinding(this.wbConfirm);
        setContainedBinding(this.wbFail);
        setContainedBinding(this.wbFetch);
        setContainedBinding(this.wbPalette);
        setContainedBinding(this.wbSelected);
        setContainedBinding(this.wbStateBar);
        setContainedBinding(this.wbTemp);
        // Tags the root with this binding so the view can later be resolved back to this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass reads every LiveData and sets every include's
        // visibility.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 16 (0x10000), which every visibility guard in executeBindings
     * includes, so all seven blocks run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The includes are invalidated as well so they fully rebind on the same pass.
        wbStateBar.invalidateAll();
        wbSelected.invalidateAll();
        wbPalette.invalidateAll();
        wbFetch.invalidateAll();
        wbConfirm.invalidateAll();
        wbFail.invalidateAll();
        wbTemp.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * True if this binding's own mask has any bit set or any include still has work pending; the
     * local mask is read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wbStateBar.hasPendingBindings()) {
            return true;
        }
        if (wbSelected.hasPendingBindings()) {
            return true;
        }
        if (wbPalette.hasPendingBindings()) {
            return true;
        }
        if (wbFetch.hasPendingBindings()) {
            return true;
        }
        if (wbConfirm.hasPendingBindings()) {
            return true;
        }
        if (wbFail.hasPendingBindings()) {
            return true;
        }
        if (wbTemp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id, accepting only 21 and 8; any other id returns false to tell the
     * caller the variable does not belong to this layout. A null value is passed through to the
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: proModeCommonUiState, 8: cameraStatusModel
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 14 (0x4000), which every guard in executeBindings includes. Replacing the state
     * object therefore re-reads all seven LiveData and moves the observers onto the new object's
     * LiveData. A null state makes every visibility value false.
     */
    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies registered property callbacks that variable 21 changed before the rebind is
        // requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    /**
     * Forwards the same owner to all seven includes; the LiveData registrations made in
     * executeBindings observe through it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wbStateBar.setLifecycleOwner(lifecycleOwner);
        wbSelected.setLifecycleOwner(lifecycleOwner);
        wbPalette.setLifecycleOwner(lifecycleOwner);
        wbFetch.setLifecycleOwner(lifecycleOwner);
        wbConfirm.setLifecycleOwner(lifecycleOwner);
        wbFail.setLifecycleOwner(lifecycleOwner);
        wbTemp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id an observed object was registered under. The LiveData ids are 1, 2,
     * 3, 7, 8, 10 and 11, matching the updateLiveDataRegistration calls, and the other ids map to
     * include bindings. A true return makes the library request a rebind, and an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWbConfirm((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBinding) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateIsWhiteBalanceStateBarOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProModeCommonUiStateIsWbPalletSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProModeCommonUiStateIsWbTemperatureSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeWbSelected((jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) object, fieldId);
            case 5 :
                return onChangeWbPalette((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBinding) object, fieldId);
            case 6 :
                return onChangeWbTemp((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBinding) object, fieldId);
            case 7 :
                return onChangeProModeCommonUiStateIsWbFetchSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeProModeCommonUiStateIsWbFailSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeWbFail((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBinding) object, fieldId);
            case 10 :
                return onChangeProModeCommonUiStateIsWbConfirmSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeProModeCommonUiStateIsWbSelectedSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeWbFetch((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBinding) object, fieldId);
            case 13 :
                return onChangeWbStateBar((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to fieldId 0 and sets its own bit, here bit 0 (0x1); other field
     * ids return false. Include bits like this one fall outside the 0x14d8e mask, so they cause a
     * rebind pass but no visibility change; the include's own update happens through
     * executeBindingsOn.
     */
    private boolean onChangeWbConfirm(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBinding WbConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData handlers set the bit the matching guard tests; bit 1 (0x2) here makes the next
     * pass recompute only the state bar's visibility.
     */
    private boolean onChangeProModeCommonUiStateIsWhiteBalanceStateBarOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWhiteBalanceStateBarOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbPalletSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbPalletSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbTemperatureSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbTemperatureSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbSelected(jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding WbSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbPalette(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBinding WbPalette, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbTemp(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBinding WbTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbFetchSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbFetchSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbFailSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbFailSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbFail(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBinding WbFail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbConfirmSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbConfirmSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbSelectedSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSelectedSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbFetch(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBinding WbFetch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbStateBar(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBinding WbStateBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // These default to false and each is used only under the same mask that computed it.
        boolean whiteBalanceStateBarOpenedUnboxed = false;
        boolean wbPalletSubmenuOpenedUnboxed = false;
        boolean wbTemperatureSubmenuOpenedUnboxed = false;
        boolean wbFetchSubmenuOpenedUnboxed = false;
        boolean wbFailSubmenuOpenedUnboxed = false;
        boolean wbConfirmSubmenuOpenedUnboxed = false;
        boolean wbSelectedSubmenuOpenedUnboxed = false;

        // 0x14d8e is the OR of bit 16, bit 14 and the seven LiveData bits, so a pass triggered
        // only by include bits skips every read.
        if ((dirtyFlags & 0x14d8eL) != 0) {

            // Example: a change to the selected-submenu LiveData sets only 0x800. Since 0x14002 &
            // 0x800 is 0, the state bar is neither re-read nor re-set, while the 0x14800 block
            // runs.
            if ((dirtyFlags & 0x14002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> whiteBalanceStateBarOpened = null;
                java.lang.Boolean whiteBalanceStateBarOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWhiteBalanceStateBarOpened
                    whiteBalanceStateBarOpened = proModeCommonUiState.isWhiteBalanceStateBarOpened();
                }
                // Observes the current LiveData under id 1 and replaces any earlier registration;
                // with a null state the LiveData is null and the registration is dropped.
                updateLiveDataRegistration(1, whiteBalanceStateBarOpened);
                // A null state, a null LiveData or a null value all unbox to false through
                // safeUnbox.
                if (whiteBalanceStateBarOpened != null) {
                    // read proModeCommonUiState.isWhiteBalanceStateBarOpened.getValue()
                    whiteBalanceStateBarOpenedValue = whiteBalanceStateBarOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWhiteBalanceStateBarOpened.getValue())
                whiteBalanceStateBarOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(whiteBalanceStateBarOpenedValue);
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbPalletSubmenuOpened = null;
                java.lang.Boolean wbPalletSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbPalletSubmenuOpened
                    wbPalletSubmenuOpened = proModeCommonUiState.isWbPalletSubmenuOpened();
                }
                updateLiveDataRegistration(2, wbPalletSubmenuOpened);
                if (wbPalletSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbPalletSubmenuOpened.getValue()
                    wbPalletSubmenuOpenedValue = wbPalletSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbPalletSubmenuOpened.getValue())
                wbPalletSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbPalletSubmenuOpenedValue);
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbTemperatureSubmenuOpened = null;
                java.lang.Boolean wbTemperatureSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbTemperatureSubmenuOpened
                    wbTemperatureSubmenuOpened = proModeCommonUiState.isWbTemperatureSubmenuOpened();
                }
                updateLiveDataRegistration(3, wbTemperatureSubmenuOpened);
                if (wbTemperatureSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbTemperatureSubmenuOpened.getValue()
                    wbTemperatureSubmenuOpenedValue = wbTemperatureSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbTemperatureSubmenuOpened.getValue())
                wbTemperatureSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbTemperatureSubmenuOpenedValue);
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbFetchSubmenuOpened = null;
                java.lang.Boolean wbFetchSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbFetchSubmenuOpened
                    wbFetchSubmenuOpened = proModeCommonUiState.isWbFetchSubmenuOpened();
                }
                // Registration ids follow the flag numbering, so fetch uses 7 here, not its
                // include slot 9.
                updateLiveDataRegistration(7, wbFetchSubmenuOpened);
                if (wbFetchSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbFetchSubmenuOpened.getValue()
                    wbFetchSubmenuOpenedValue = wbFetchSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbFetchSubmenuOpened.getValue())
                wbFetchSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbFetchSubmenuOpenedValue);
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbFailSubmenuOpened = null;
                java.lang.Boolean wbFailSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbFailSubmenuOpened
                    wbFailSubmenuOpened = proModeCommonUiState.isWbFailSubmenuOpened();
                }
                updateLiveDataRegistration(8, wbFailSubmenuOpened);
                if (wbFailSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbFailSubmenuOpened.getValue()
                    wbFailSubmenuOpenedValue = wbFailSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbFailSubmenuOpened.getValue())
                wbFailSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbFailSubmenuOpenedValue);
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbConfirmSubmenuOpened = null;
                java.lang.Boolean wbConfirmSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbConfirmSubmenuOpened
                    wbConfirmSubmenuOpened = proModeCommonUiState.isWbConfirmSubmenuOpened();
                }
                updateLiveDataRegistration(10, wbConfirmSubmenuOpened);
                if (wbConfirmSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbConfirmSubmenuOpened.getValue()
                    wbConfirmSubmenuOpenedValue = wbConfirmSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbConfirmSubmenuOpened.getValue())
                wbConfirmSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbConfirmSubmenuOpenedValue);
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> wbSelectedSubmenuOpened = null;
                java.lang.Boolean wbSelectedSubmenuOpenedValue = null;
                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isWbSelectedSubmenuOpened
                    wbSelectedSubmenuOpened = proModeCommonUiState.isWbSelectedSubmenuOpened();
                }
                updateLiveDataRegistration(11, wbSelectedSubmenuOpened);
                if (wbSelectedSubmenuOpened != null) {
                    // read proModeCommonUiState.isWbSelectedSubmenuOpened.getValue()
                    wbSelectedSubmenuOpenedValue = wbSelectedSubmenuOpened.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isWbSelectedSubmenuOpened.getValue())
                wbSelectedSubmenuOpenedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(wbSelectedSubmenuOpenedValue);
            }
        }
        // Visibility is applied under the same masks as the reads, so a view is touched only when
        // its Boolean was recomputed in this pass.
        if ((dirtyFlags & 0x14400L) != 0) {
            BindingAdapters.setVisible(this.wbConfirm.getRoot(), wbConfirmSubmenuOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            BindingAdapters.setVisible(this.wbFail.getRoot(), wbFailSubmenuOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            BindingAdapters.setVisible(this.wbFetch.getRoot(), wbFetchSubmenuOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            BindingAdapters.setVisible(this.wbPalette.getRoot(), wbPalletSubmenuOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            BindingAdapters.setVisible(this.wbSelected.getRoot(), wbSelectedSubmenuOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            BindingAdapters.setVisible(this.wbStateBar.getRoot(), whiteBalanceStateBarOpenedUnboxed);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            BindingAdapters.setVisible(this.wbTemp.getRoot(), wbTemperatureSubmenuOpenedUnboxed);
        }
        // Each include then runs its own pending bindings, after this binding has set that
        // include's visibility.
        executeBindingsOn(wbStateBar);
        executeBindingsOn(wbSelected);
        executeBindingsOn(wbPalette);
        executeBindingsOn(wbFetch);
        executeBindingsOn(wbConfirm);
        executeBindingsOn(wbFail);
        executeBindingsOn(wbTemp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wbConfirm
        flag 1 (0x2L): proModeCommonUiState.isWhiteBalanceStateBarOpened
        flag 2 (0x4L): proModeCommonUiState.isWbPalletSubmenuOpened
        flag 3 (0x8L): proModeCommonUiState.isWbTemperatureSubmenuOpened
        flag 4 (0x10L): wbSelected
        flag 5 (0x20L): wbPalette
        flag 6 (0x40L): wbTemp
        flag 7 (0x80L): proModeCommonUiState.isWbFetchSubmenuOpened
        flag 8 (0x100L): proModeCommonUiState.isWbFailSubmenuOpened
        flag 9 (0x200L): wbFail
        flag 10 (0x400L): proModeCommonUiState.isWbConfirmSubmenuOpened
        flag 11 (0x800L): proModeCommonUiState.isWbSelectedSubmenuOpened
        flag 12 (0x1000L): wbFetch
        flag 13 (0x2000L): wbStateBar
        flag 14 (0x4000L): proModeCommonUiState
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
