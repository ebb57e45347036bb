/*
 * Binds a submenu layout of camera controls to several UI-state objects and an orientation view
 * model, keeping its views and seven included sub-bindings in step with their LiveData. Callers
 * hand in state through the setters or setVariable. Each setter, and each LiveData change reported
 * through onFieldChange, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the LiveData whose own bit or owning object's bit
 * is set, re-registers observers, and pushes the values to views through BindingAdapters. Clicks
 * on three buttons come back through _internalCallbackOnClick, which calls into whichever state
 * object is current at click time.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

/**
 * Implements the click Listener interface. The constructor passes this instance to each callback
 * object, together with an id that _internalCallbackOnClick branches on.
 */
public class FragmentBasicModeSubmenuBindingImpl extends FragmentBasicModeSubmenuBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts nested under slot 0, the root, so mapBindings can build their
     * bindings. The array has 12 slots in all, matching the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 receive, in order, the aperture view, two lens views, three seamless views
        // and the bokeh menu. The same layout can appear more than once, each copy in its own
        // slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[] {"fragment_basic_mode_view_aperture", "view_lens", "view_lens", "fragment_basic_mode_seamless", "fragment_basic_mode_seamless", "fragment_basic_mode_seamless", "fragment_basic_mode_view_bokeh_menu"},
                new int[] {4, 5, 6, 7, 8, 9, 10},
                new int[] {R.layout.fragment_basic_mode_view_aperture, R.layout.view_lens, R.layout.view_lens, R.layout.fragment_basic_mode_seamless, R.layout.fragment_basic_mode_seamless, R.layout.fragment_basic_mode_seamless, R.layout.fragment_basic_mode_view_bokeh_menu});
        // Views that have an id but no binding expression are found by id. The anchor Space lands
        // in slot 11, the last of the 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lens_area_anchor, 11);
    }
    /**
     * Bits 0 to 22 mirror the 23 observed slots, with slot n setting 1 << n (slot 10 sets 0x400,
     * for example). The variable setters set higher bits, from 0x800000 for the orientation view
     * model up to 0x20000000 for the quick-setting state. Bit 30, 0x40000000, means rebind
     * everything. The all-ones start value is replaced by invalidateAll at the end of the
     * constructor. Reads and writes of this field happen under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These click listeners are created once, in the constructor. As attached in executeBindings,
     * mCallback1 serves the color tone profile button, mCallback2 the quick setting button and
     * mCallback3 the live chat button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the inflated root and returns a 12-slot array, using
     * sIncludes for nested layouts and sViewsWithIds for id-only views, then delegates to the
     * private constructor.
     */
    public FragmentBasicModeSubmenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so mapping happens once, in the public constructor. The index order of bindings is
     * fixed by sIncludes and sViewsWithIds.
     */
    private FragmentBasicModeSubmenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local observable slots, 0 through 22, that onFieldChange switches
        // on. The view arguments follow the parent's field order, not slot order:
        // seamlessLensBokeh takes slot 8 while seamlessLensNorm takes slot 7, and the root
        // ConstraintLayout in slot 0 becomes submenu.
        super(bindingComponent, root, 23
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewApertureBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBinding) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[5]
            , (android.widget.Space) bindings[11]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            );
        // Attaches each included binding to this one as its container, so the includes are treated
        // as part of this binding.
        setContainedBinding(this.aperture);
        setContainedBinding(this.bokehMenu);
        // Clears the tag the mapping step used to find these views, now that each view is held in
        // a field.
        this.colorToneProfileButton.setTag(null);
        setContainedBinding(this.lens);
        setContainedBinding(this.macroLens);
        this.quickSettingButton.setTag(null);
        setContainedBinding(this.seamlessLensBokeh);
        setContainedBinding(this.seamlessLensNorm);
        setContainedBinding(this.seamlessLensVideoMfHdr);
        this.submenu.setTag(null);
        this.youtubeLiveChatButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values that _internalCallbackOnClick
        // checks.
        mCallback2 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback1 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback3 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and requests the first rebind. The first executeBindings pass
        // therefore runs every block, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just bit 30 is enough, because every mask tested in executeBindings
                // includes 0x40000000, so each block runs on the next pass. Any other pending bits
                // are dropped here, but that is harmless because every block runs anyway.
                mDirtyFlags = 0x40000000L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately
        // before the single rebind request.
        aperture.invalidateAll();
        lens.invalidateAll();
        macroLens.invalidateAll();
        seamlessLensNorm.invalidateAll();
        seamlessLensBokeh.invalidateAll();
        seamlessLensVideoMfHdr.invalidateAll();
        bokehMenu.invalidateAll();
        // One rebind request covers this binding, and executeBindings then calls into each
        // include.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any of the seven
     * includes has pending bindings. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in a fixed order, and the first one with pending work ends the
        // scan.
        if (aperture.hasPendingBindings()) {
            return true;
        }
        if (lens.hasPendingBindings()) {
            return true;
        }
        if (macroLens.hasPendingBindings()) {
            return true;
        }
        if (seamlessLensNorm.hasPendingBindings()) {
            return true;
        }
        if (seamlessLensBokeh.hasPendingBindings()) {
            return true;
        }
        if (seamlessLensVideoMfHdr.hasPendingBindings()) {
            return true;
        }
        if (bokehMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the matching setter, and returns false for an id
     * this layout does not declare. The cast throws ClassCastException if the object is of another
     * type; null passes the cast and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here equals the one its setter passes to notifyPropertyChanged.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (6 == variableId) {
            setBokehUiState((jp.co.draratro.mc.camera.view.uistate.BokehUiState) variable);
        }
        else if (35 == variableId) {
            setYoutubeLiveChatUiState((jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState) variable);
        }
        else if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (2 == variableId) {
            setBasicModeColorToneProfileUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState) variable);
        }
        else if (4 == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, ORs its variable bit under the lock, notifies observers of this
     * binding with the id setVariable uses, and requests a rebind. Bit 0x800000 is part of mask
     * 0x40800400, so the next pass re-reads layoutOrientation from the new view model.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Replacing the common state sets 0x1000000, which appears in six masks in executeBindings:
     * lens, macro lens, three seamless views and submenu. All six LiveData are then re-read and
     * re-observed on the new object.
     */
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * 0x2000000 feeds only the bokeh menu block, mask 0x42000200.
     */
    public void setBokehUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BokehUiState BokehUiState) {
        this.mBokehUiState = BokehUiState;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * 0x4000000 feeds the three live chat button blocks: visibility, icon and description.
     */
    public void setYoutubeLiveChatUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState YoutubeLiveChatUiState) {
        this.mYoutubeLiveChatUiState = YoutubeLiveChatUiState;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
    }
    /**
     * 0x10000000 feeds the four color tone profile blocks: image, content description, enabled
     * state and alpha.
     */
    public void setBasicModeColorToneProfileUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState BasicModeColorToneProfileUiState) {
        this.mBasicModeColorToneProfileUiState = BasicModeColorToneProfileUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * 0x20000000 feeds only the quick setting enable block, mask 0x60000100.
     */
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every include, so their LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aperture.setLifecycleOwner(lifecycleOwner);
        lens.setLifecycleOwner(lifecycleOwner);
        macroLens.setLifecycleOwner(lifecycleOwner);
        seamlessLensNorm.setLifecycleOwner(lifecycleOwner);
        seamlessLensBokeh.setLifecycleOwner(lifecycleOwner);
        seamlessLensVideoMfHdr.setLifecycleOwner(lifecycleOwner);
        bokehMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in local slot localFieldId reports a change. The LiveData
     * slot numbers match the first argument of updateLiveDataRegistration in executeBindings, for
     * example 10 for layout orientation and 2 for isMacroLensGone. Returning true tells the base
     * class the change needs a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 6, 13, 14, 15, 21 and 22 are the included bindings. The rest are LiveData from
        // the state objects and the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeSeamlessLensVideoMfHdr((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) object, fieldId);
            case 1 :
                return onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBasicModeCommonUiStateIsMacroLensGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBasicModeColorToneProfileUiStateColorToneProfileBtnSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeBasicModeCommonUiStateIsBokehSeamlessLensGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAperture((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewApertureBinding) object, fieldId);
            case 7 :
                return onChangeBasicModeCommonUiStateSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBasicModeQuickSettingUiStateQuickSettingButtonEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBokehUiStateIsBokehMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 11 :
                return onChangeBasicModeCommonUiStateIsSliderLensGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeSeamlessLensBokeh((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) object, fieldId);
            case 14 :
                return onChangeSeamlessLensNorm((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) object, fieldId);
            case 15 :
                return onChangeBokehMenu((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBinding) object, fieldId);
            case 16 :
                return onChangeBasicModeCommonUiStateIsNormalSeamlessLensGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeBasicModeCommonUiStateIsVideoMfHdrSeamlessLensGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeBasicModeColorToneProfileUiStateColorToneProfileBtnContentDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeBasicModeColorToneProfileUiStateIsColorToneProfileEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeBasicModeColorToneProfileUiStateIsColorToneProfileEnable1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeLens((jp.co.draratro.mc.camera.databinding.ViewLensBinding) object, fieldId);
            case 22 :
                return onChangeMacroLens((jp.co.draratro.mc.camera.databinding.ViewLensBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape. Only fieldId 0 sets the slot's bit (slot n sets 1 <<
     * n) and returns true; any other field id returns false and causes no rebind.
     */
    private boolean onChangeSeamlessLensVideoMfHdr(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding SeamlessLensVideoMfHdr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new value on the live chat visibility LiveData sets 0x2. Mask 0x44000002 in
     * executeBindings then re-reads the value and calls setVisible on the button.
     */
    private boolean onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> YoutubeLiveChatUiStateYoutubeLiveChatButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateIsMacroLensGone(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateIsMacroLensGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeColorToneProfileUiStateColorToneProfileBtnSrc(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeColorToneProfileUiStateColorToneProfileBtnSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonIcon(androidx.lifecycle.LiveData<java.lang.Integer> YoutubeLiveChatUiStateYoutubeLiveChatButtonIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateIsBokehSeamlessLensGone(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateIsBokehSeamlessLensGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * No block in executeBindings tests 0x40. The aperture include is refreshed by
     * executeBindingsOn, which runs on every pass.
     */
    private boolean onChangeAperture(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewApertureBinding Aperture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateQuickSettingButtonEnable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateQuickSettingButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBokehUiStateIsBokehMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> BokehUiStateIsBokehMenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, so the orientation block re-applies the new LayoutOrientation to all three
     * buttons.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateIsSliderLensGone(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateIsSliderLensGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYoutubeLiveChatUiStateYoutubeLiveChatButtonDescription(androidx.lifecycle.LiveData<java.lang.Integer> YoutubeLiveChatUiStateYoutubeLiveChatButtonDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeamlessLensBokeh(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding SeamlessLensBokeh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeamlessLensNorm(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding SeamlessLensNorm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBokehMenu(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBinding BokehMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateIsNormalSeamlessLensGone(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateIsNormalSeamlessLensGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateIsVideoMfHdrSeamlessLensGone(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateIsVideoMfHdrSeamlessLensGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeColorToneProfileUiStateColorToneProfileBtnContentDescription(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeColorToneProfileUiStateColorToneProfileBtnContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 19 and 20 each observe a LiveData obtained from a separate call to
     * isColorToneProfileEnable(). Slot 19 drives enabled state and clickability, and slot 20
     * drives alpha.
     */
    private boolean onChangeBasicModeColorToneProfileUiStateIsColorToneProfileEnable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeColorToneProfileUiStateIsColorToneProfileEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeColorToneProfileUiStateIsColorToneProfileEnable1(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeColorToneProfileUiStateIsColorToneProfileEnable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLens(jp.co.draratro.mc.camera.databinding.ViewLensBinding Lens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMacroLens(jp.co.draratro.mc.camera.databinding.ViewLensBinding MacroLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads every value whose mask matches, then
     * it writes the views, so all writes come from one snapshot of the flags. A block runs when
     * bit 30 (full invalidate) is set, when its owning variable's bit is set, or when its
     * LiveData's own bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals so a setter called mid-pass cannot make one block read
        // from the old object and another block from the new one.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.BokehUiState bokehUiState = mBokehUiState;
        jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState youtubeLiveChatUiState = mYoutubeLiveChatUiState;
        jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState basicModeColorToneProfileUiState = mBasicModeColorToneProfileUiState;
        jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState basicModeQuickSettingUiState = mBasicModeQuickSettingUiState;

        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateIsMacroLensGone = null;
        boolean basicModeCommonUiStateIsMacroLensGoneGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateIsBokehSeamlessLensGone = null;
        boolean basicModeCommonUiStateIsBokehSeamlessLensGoneGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateSubMenuVisible = null;
        boolean basicModeCommonUiStateSubMenuVisibleGetValue = false;
        boolean basicModeCommonUiStateSubMenuVisibleViewGONEViewVISIBLE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateIsSliderLensGone = null;
        boolean basicModeCommonUiStateIsSliderLensGoneGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateIsNormalSeamlessLensGone = null;
        boolean basicModeCommonUiStateIsNormalSeamlessLensGoneGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeCommonUiStateIsVideoMfHdrSeamlessLensGone = null;
        boolean basicModeCommonUiStateIsVideoMfHdrSeamlessLensGoneGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> bokehUiStateIsBokehMenuOpened = null;
        boolean bokehUiStateIsBokehMenuOpenedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> youtubeLiveChatUiStateYoutubeLiveChatButtonVisibility = null;
        boolean youtubeLiveChatUiStateYoutubeLiveChatButtonVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> youtubeLiveChatUiStateYoutubeLiveChatButtonIcon = null;
        int youtubeLiveChatUiStateYoutubeLiveChatButtonIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> youtubeLiveChatUiStateYoutubeLiveChatButtonDescription = null;
        int youtubeLiveChatUiStateYoutubeLiveChatButtonDescriptionGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> basicModeColorToneProfileUiStateColorToneProfileBtnSrc = null;
        int basicModeColorToneProfileUiStateColorToneProfileBtnSrcGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> basicModeColorToneProfileUiStateColorToneProfileBtnContentDescription = null;
        int basicModeColorToneProfileUiStateColorToneProfileBtnContentDescriptionGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeColorToneProfileUiStateIsColorToneProfileEnable = null;
        boolean basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeColorToneProfileUiStateIsColorToneProfileEnable1 = null;
        boolean basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue1 = false;
        float basicModeColorToneProfileUiStateIsColorToneProfileEnableFloat10Float04f = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateQuickSettingButtonEnable = null;
        boolean basicModeQuickSettingUiStateQuickSettingButtonEnableGetValue = false;

        // 0x40800400 is full invalidate, plus orientation view model replaced, plus layout
        // orientation value changed.
        if ((dirtyFlags & 0x40800400L) != 0) {

                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Re-registers slot 10 on the current LiveData, or with null drops the previous
                // observer, so a replaced view model stops driving this layout.
                updateLiveDataRegistration(10, orientationViewModelLayoutOrientation);


                // With no view model or no LiveData, the value stays null, and null is passed on
                // to setOrientation.
                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // safeUnbox turns a missing state object, a missing LiveData or a null value into false.
        // In those cases the macro lens root is passed false for setGone.
        if ((dirtyFlags & 0x41000004L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.isMacroLensGone()
                    basicModeCommonUiStateIsMacroLensGone = basicModeCommonUiState.isMacroLensGone();
                }
                updateLiveDataRegistration(2, basicModeCommonUiStateIsMacroLensGone);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.isMacroLensGone().getValue())
                basicModeCommonUiStateIsMacroLensGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateIsMacroLensGone != null ? basicModeCommonUiStateIsMacroLensGone.getValue() : null);
        }
        // 0x41000020 covers the bokeh seamless view. A null or missing value gives false to
        // setInvisible.
        if ((dirtyFlags & 0x41000020L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.isBokehSeamlessLensGone()
                    basicModeCommonUiStateIsBokehSeamlessLensGone = basicModeCommonUiState.isBokehSeamlessLensGone();
                }
                updateLiveDataRegistration(5, basicModeCommonUiStateIsBokehSeamlessLensGone);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.isBokehSeamlessLensGone().getValue())
                basicModeCommonUiStateIsBokehSeamlessLensGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateIsBokehSeamlessLensGone != null ? basicModeCommonUiStateIsBokehSeamlessLensGone.getValue() : null);
        }
        // The submenu flag is negated before use. subMenuVisible true gives false to setInvisible,
        // while a null value unboxes to false and becomes true.
        if ((dirtyFlags & 0x41000080L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.subMenuVisible
                    basicModeCommonUiStateSubMenuVisible = basicModeCommonUiState.getSubMenuVisible();
                }
                updateLiveDataRegistration(7, basicModeCommonUiStateSubMenuVisible);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.subMenuVisible.getValue())
                basicModeCommonUiStateSubMenuVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateSubMenuVisible != null ? basicModeCommonUiStateSubMenuVisible.getValue() : null);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.subMenuVisible.getValue()))
            basicModeCommonUiStateSubMenuVisibleViewGONEViewVISIBLE = !(basicModeCommonUiStateSubMenuVisibleGetValue);
        }
        // The slot 11 flag, bit 0x800, drives setGone on the lens include root.
        if ((dirtyFlags & 0x41000800L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.isSliderLensGone()
                    basicModeCommonUiStateIsSliderLensGone = basicModeCommonUiState.isSliderLensGone();
                }
                updateLiveDataRegistration(11, basicModeCommonUiStateIsSliderLensGone);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.isSliderLensGone().getValue())
                basicModeCommonUiStateIsSliderLensGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateIsSliderLensGone != null ? basicModeCommonUiStateIsSliderLensGone.getValue() : null);
        }
        // Same shape for the normal seamless view, slot 16, bit 0x10000.
        if ((dirtyFlags & 0x41010000L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.isNormalSeamlessLensGone()
                    basicModeCommonUiStateIsNormalSeamlessLensGone = basicModeCommonUiState.isNormalSeamlessLensGone();
                }
                updateLiveDataRegistration(16, basicModeCommonUiStateIsNormalSeamlessLensGone);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.isNormalSeamlessLensGone().getValue())
                basicModeCommonUiStateIsNormalSeamlessLensGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateIsNormalSeamlessLensGone != null ? basicModeCommonUiStateIsNormalSeamlessLensGone.getValue() : null);
        }
        // Same shape for the video MF HDR seamless view, slot 17, bit 0x20000.
        if ((dirtyFlags & 0x41020000L) != 0) {

                if (basicModeCommonUiState != null) {
                    // read basicModeCommonUiState.isVideoMfHdrSeamlessLensGone()
                    basicModeCommonUiStateIsVideoMfHdrSeamlessLensGone = basicModeCommonUiState.isVideoMfHdrSeamlessLensGone();
                }
                updateLiveDataRegistration(17, basicModeCommonUiStateIsVideoMfHdrSeamlessLensGone);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiState.isVideoMfHdrSeamlessLensGone().getValue())
                basicModeCommonUiStateIsVideoMfHdrSeamlessLensGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateIsVideoMfHdrSeamlessLensGone != null ? basicModeCommonUiStateIsVideoMfHdrSeamlessLensGone.getValue() : null);
        }
        // The value is negated again: menu opened true gives setGone false. With no bokeh state,
        // the value unboxes to false, is negated to true, and the menu root is passed true.
        if ((dirtyFlags & 0x42000200L) != 0) {

                if (bokehUiState != null) {
                    // read bokehUiState.isBokehMenuOpened
                    bokehUiStateIsBokehMenuOpened = bokehUiState.isBokehMenuOpened();
                }
                updateLiveDataRegistration(9, bokehUiStateIsBokehMenuOpened);


                // read androidx.databinding.ViewDataBinding.safeUnbox(bokehUiState.isBokehMenuOpened.getValue())
                bokehUiStateIsBokehMenuOpenedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bokehUiStateIsBokehMenuOpened != null ? bokehUiStateIsBokehMenuOpened.getValue() : null);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(bokehUiState.isBokehMenuOpened.getValue()))
            bokehUiStateIsBokehMenuOpenedGetValue = !(bokehUiStateIsBokehMenuOpenedGetValue);
        }
        // 0x44000002 covers the live chat state being replaced or its visibility LiveData
        // changing. Icon (0x10) and description (0x1000) have their own blocks, so one change
        // re-reads only its own value.
        if ((dirtyFlags & 0x44000002L) != 0) {

                if (youtubeLiveChatUiState != null) {
                    // read youtubeLiveChatUiState.youtubeLiveChatButtonVisibility
                    youtubeLiveChatUiStateYoutubeLiveChatButtonVisibility = youtubeLiveChatUiState.getYoutubeLiveChatButtonVisibility();
                }
                updateLiveDataRegistration(1, youtubeLiveChatUiStateYoutubeLiveChatButtonVisibility);


                // read androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiState.youtubeLiveChatButtonVisibility.getValue())
                youtubeLiveChatUiStateYoutubeLiveChatButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiStateYoutubeLiveChatButtonVisibility != null ? youtubeLiveChatUiStateYoutubeLiveChatButtonVisibility.getValue() : null);
        }
        // The icon is read as an Integer and becomes 0 when the state, the LiveData or the value
        // is missing.
        if ((dirtyFlags & 0x44000010L) != 0) {

                if (youtubeLiveChatUiState != null) {
                    // read youtubeLiveChatUiState.youtubeLiveChatButtonIcon
                    youtubeLiveChatUiStateYoutubeLiveChatButtonIcon = youtubeLiveChatUiState.getYoutubeLiveChatButtonIcon();
                }
                updateLiveDataRegistration(4, youtubeLiveChatUiStateYoutubeLiveChatButtonIcon);


                // read androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiState.youtubeLiveChatButtonIcon.getValue())
                youtubeLiveChatUiStateYoutubeLiveChatButtonIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiStateYoutubeLiveChatButtonIcon != null ? youtubeLiveChatUiStateYoutubeLiveChatButtonIcon.getValue() : null);
        }
        // The description is also read as an Integer, and missing values unbox to 0.
        if ((dirtyFlags & 0x44001000L) != 0) {

                if (youtubeLiveChatUiState != null) {
                    // read youtubeLiveChatUiState.youtubeLiveChatButtonDescription
                    youtubeLiveChatUiStateYoutubeLiveChatButtonDescription = youtubeLiveChatUiState.getYoutubeLiveChatButtonDescription();
                }
                updateLiveDataRegistration(12, youtubeLiveChatUiStateYoutubeLiveChatButtonDescription);


                // read androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiState.youtubeLiveChatButtonDescription.getValue())
                youtubeLiveChatUiStateYoutubeLiveChatButtonDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(youtubeLiveChatUiStateYoutubeLiveChatButtonDescription != null ? youtubeLiveChatUiStateYoutubeLiveChatButtonDescription.getValue() : null);
        }
        // Integer values unbox to 0 when absent, so setImageResource receives 0 if the color tone
        // state or its LiveData is missing.
        if ((dirtyFlags & 0x50000008L) != 0) {

                if (basicModeColorToneProfileUiState != null) {
                    // read basicModeColorToneProfileUiState.colorToneProfileBtnSrc
                    basicModeColorToneProfileUiStateColorToneProfileBtnSrc = basicModeColorToneProfileUiState.getColorToneProfileBtnSrc();
                }
                updateLiveDataRegistration(3, basicModeColorToneProfileUiStateColorToneProfileBtnSrc);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiState.colorToneProfileBtnSrc.getValue())
                basicModeColorToneProfileUiStateColorToneProfileBtnSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiStateColorToneProfileBtnSrc != null ? basicModeColorToneProfileUiStateColorToneProfileBtnSrc.getValue() : null);
        }
        // Content description for the color tone button, read as an Integer, with 0 when absent.
        if ((dirtyFlags & 0x50040000L) != 0) {

                if (basicModeColorToneProfileUiState != null) {
                    // read basicModeColorToneProfileUiState.colorToneProfileBtnContentDescription
                    basicModeColorToneProfileUiStateColorToneProfileBtnContentDescription = basicModeColorToneProfileUiState.getColorToneProfileBtnContentDescription();
                }
                updateLiveDataRegistration(18, basicModeColorToneProfileUiStateColorToneProfileBtnContentDescription);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiState.colorToneProfileBtnContentDescription.getValue())
                basicModeColorToneProfileUiStateColorToneProfileBtnContentDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiStateColorToneProfileBtnContentDescription != null ? basicModeColorToneProfileUiStateColorToneProfileBtnContentDescription.getValue() : null);
        }
        // Slot 19 copy of the enable flag, used below for setEnabled and setOnClick.
        if ((dirtyFlags & 0x50080000L) != 0) {

                if (basicModeColorToneProfileUiState != null) {
                    // read basicModeColorToneProfileUiState.isColorToneProfileEnable()
                    basicModeColorToneProfileUiStateIsColorToneProfileEnable = basicModeColorToneProfileUiState.isColorToneProfileEnable();
                }
                updateLiveDataRegistration(19, basicModeColorToneProfileUiStateIsColorToneProfileEnable);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiState.isColorToneProfileEnable().getValue())
                basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiStateIsColorToneProfileEnable != null ? basicModeColorToneProfileUiStateIsColorToneProfileEnable.getValue() : null);
        }
        // Slot 20 copy of the enable flag, used only for alpha: true gives 1.0f, and false or
        // missing gives 0.4f.
        if ((dirtyFlags & 0x50100000L) != 0) {

                if (basicModeColorToneProfileUiState != null) {
                    // read basicModeColorToneProfileUiState.isColorToneProfileEnable()
                    basicModeColorToneProfileUiStateIsColorToneProfileEnable1 = basicModeColorToneProfileUiState.isColorToneProfileEnable();
                }
                updateLiveDataRegistration(20, basicModeColorToneProfileUiStateIsColorToneProfileEnable1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiState.isColorToneProfileEnable().getValue())
                basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiStateIsColorToneProfileEnable1 != null ? basicModeColorToneProfileUiStateIsColorToneProfileEnable1.getValue() : null);
            dirtyFlags |= basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue1 ? 0x100000000L : 0x80000000L;
            // disabled button is drawn semi-transparent
            basicModeColorToneProfileUiStateIsColorToneProfileEnableFloat10Float04f = ((basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue1) ? (1.0f) : (0.4f));
        }
        // 0x60000100 is full invalidate, plus quick setting state replaced, plus its enable
        // LiveData changed.
        if ((dirtyFlags & 0x60000100L) != 0) {

                if (basicModeQuickSettingUiState != null) {
                    // read basicModeQuickSettingUiState.quickSettingButtonEnable
                    basicModeQuickSettingUiStateQuickSettingButtonEnable = basicModeQuickSettingUiState.getQuickSettingButtonEnable();
                }
                updateLiveDataRegistration(8, basicModeQuickSettingUiStateQuickSettingButtonEnable);


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.quickSettingButtonEnable.getValue())
                basicModeQuickSettingUiStateQuickSettingButtonEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiStateQuickSettingButtonEnable != null ? basicModeQuickSettingUiStateQuickSettingButtonEnable.getValue() : null);
        }

        // The write phase repeats each read-phase mask, so a view is touched only when its source
        // value was re-read in this pass.
        if ((dirtyFlags & 0x42000200L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.bokehMenu.getRoot(), bokehUiStateIsBokehMenuOpenedGetValue);
        }
        // Uses the slot 19 value. Enabled state and clickability therefore move together,
        // separately from the alpha written from slot 20.
        if ((dirtyFlags & 0x50080000L) != 0) {
            this.colorToneProfileButton.setEnabled(basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue);
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // a button whose flag is false also stops being clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.colorToneProfileButton, mCallback1, basicModeColorToneProfileUiStateIsColorToneProfileEnableGetValue);
        }
        if ((dirtyFlags & 0x50100000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.colorToneProfileButton, basicModeColorToneProfileUiStateIsColorToneProfileEnableFloat10Float04f);
        }
        // One orientation value is applied to all three buttons, and the same null is passed to
        // each when no orientation is available.
        if ((dirtyFlags & 0x40800400L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.colorToneProfileButton, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.quickSettingButton, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.youtubeLiveChatButton, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x50000008L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.colorToneProfileButton, basicModeColorToneProfileUiStateColorToneProfileBtnSrcGetValue);
        }
        if ((dirtyFlags & 0x50040000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setContentDescription(this.colorToneProfileButton, basicModeColorToneProfileUiStateColorToneProfileBtnContentDescriptionGetValue);
        }
        // Unlike the seamless views, the lens and macro lens roots go through setGone.
        if ((dirtyFlags & 0x41000800L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.lens.getRoot(), basicModeCommonUiStateIsSliderLensGoneGetValue);
        }
        if ((dirtyFlags & 0x41000004L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.macroLens.getRoot(), basicModeCommonUiStateIsMacroLensGoneGetValue);
        }
        // Listeners for these two buttons are set only on a full invalidate, since the callback
        // objects never change. The color tone button's listener is instead re-set with its
        // enabled flag above.
        if ((dirtyFlags & 0x40000000L) != 0) {
            this.quickSettingButton.setOnClickListener(mCallback2);
            this.youtubeLiveChatButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.quickSettingButton, basicModeQuickSettingUiStateQuickSettingButtonEnableGetValue);
        }
        // The three seamless views and the submenu use setInvisible, while the lens, macro lens
        // and bokeh menu use setGone.
        if ((dirtyFlags & 0x41000020L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.seamlessLensBokeh.getRoot(), basicModeCommonUiStateIsBokehSeamlessLensGoneGetValue);
        }
        if ((dirtyFlags & 0x41010000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.seamlessLensNorm.getRoot(), basicModeCommonUiStateIsNormalSeamlessLensGoneGetValue);
        }
        if ((dirtyFlags & 0x41020000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.seamlessLensVideoMfHdr.getRoot(), basicModeCommonUiStateIsVideoMfHdrSeamlessLensGoneGetValue);
        }
        // Receives the negated subMenuVisible value computed in the read phase.
        if ((dirtyFlags & 0x41000080L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.submenu, basicModeCommonUiStateSubMenuVisibleViewGONEViewVISIBLE);
        }
        // Description and icon are written in separate blocks, so a change to one does not rewrite
        // the other.
        if ((dirtyFlags & 0x44001000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setContentDescription(this.youtubeLiveChatButton, youtubeLiveChatUiStateYoutubeLiveChatButtonDescriptionGetValue);
        }
        if ((dirtyFlags & 0x44000010L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.youtubeLiveChatButton, youtubeLiveChatUiStateYoutubeLiveChatButtonIconGetValue);
        }
        // Visibility is passed through without negation; a missing value unboxes to false.
        if ((dirtyFlags & 0x44000002L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.youtubeLiveChatButton, youtubeLiveChatUiStateYoutubeLiveChatButtonVisibilityGetValue);
        }
        // Runs each include's pending bindings after this binding's own writes, on every pass,
        // whichever bits were set.
        executeBindingsOn(aperture);
        executeBindingsOn(lens);
        executeBindingsOn(macroLens);
        executeBindingsOn(seamlessLensNorm);
        executeBindingsOn(seamlessLensBokeh);
        executeBindingsOn(seamlessLensVideoMfHdr);
        executeBindingsOn(bokehMenu);
    }

    /**
     * Handles clicks forwarded with the id given at construction. Each branch reads the state
     * field at click time, so the call goes to whichever object was last set. A click made while
     * no state is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is mCallback1 on the color tone profile button. It toggles color tone profile
        // visibility on the common state, not on the color tone state.
        if ((sourceId == 1)) {
            final jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;
            // basicModeCommonUiState != null
            boolean basicModeCommonUiStateJavaLangObjectNull = (basicModeCommonUiState) != (null);
            if (basicModeCommonUiStateJavaLangObjectNull) {
                basicModeCommonUiState.toggleColorToneProfileVisible();
            }
        }
        else if ((sourceId == 2)) {
            // Id 2, the quick setting button, also goes to the common state object.
            final jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;
            // basicModeCommonUiState != null
            boolean basicModeCommonUiStateJavaLangObjectNull = (basicModeCommonUiState) != (null);
            if (basicModeCommonUiStateJavaLangObjectNull) {
                basicModeCommonUiState.toggleQuickSettingVisible();
            }
        }
        else if ((sourceId == 3)) {
            // Id 3, the live chat button, goes to the live chat state instead.
            final jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState youtubeLiveChatUiState = mYoutubeLiveChatUiState;
            // youtubeLiveChatUiState != null
            boolean youtubeLiveChatUiStateJavaLangObjectNull = (youtubeLiveChatUiState) != (null);
            if (youtubeLiveChatUiStateJavaLangObjectNull) {
                youtubeLiveChatUiState.changeChatWindowVisibility();
            }
        }
    }
}
