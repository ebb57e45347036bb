/*
 * Binds the pro-mode main screen layout to two UI-state objects. It shows or hides nine views from
 * eight Boolean LiveData values and drives 21 included sub-layout bindings. Static tables tell
 * mapBindings where each included layout and each id-carrying view sits in a 30-slot array, and
 * the private constructor hands those slots to the superclass fields. A single long bit mask,
 * mDirtyFlags, is shared by every method: setters and change callbacks set bits under the object
 * lock, and executeBindings takes and clears the mask, then recomputes only the visibility values
 * whose bits are set. Bits 0 to 28 follow the local field ids of onFieldChange, bit 29 marks a new
 * bottom-pane state, bit 30 a new common state, and bit 31 a full invalidation.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

/**
 * Connects the views and included bindings declared as fields of FragmentProModeMainBinding to
 * their runtime state. The only mutable state handled here is mDirtyFlags plus the two UI-state
 * references that the setters write.
 */
public class FragmentProModeMainBindingImpl extends FragmentProModeMainBinding  {

    /**
     * For each parent slot, this table holds the included layout names, the array slots their
     * bindings fill, and the layout resources to inflate. The three lists in each setIncludes call
     * run in parallel, so any edit must keep the name, slot and resource at the same position in
     * all three.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 30 to match the array that mapBindings fills in the public constructor. Slots 0 to
        // 29 cover the root, the tagged views, the included bindings and the five id-only Space
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Slot 0, the root container, hosts 18 includes at slots 4 to 8, 11 to 17 and 19 to 24.
        // The same control layout appears twice, at slots 12 and 13, and the private constructor
        // casts those to photoBottomMainDial and videoBottomMainDial, so one layout type backs two
        // independent bindings.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_pro_mode_top_pane", "pro_mode_mf_slider", "focus_control_button_container", "pro_mode_zoom_icon", "zoom_hint_text", "pro_mode_focus_zoom_container", "fragment_pro_mode_control_ss_iso_ev", "fragment_pro_mode_control_ss_iso_ev", "fragment_basic_mode_indicator", "fragment_basic_mode_finder_items", "fragment_basic_mode_seamless", "fragment_pro_mode_bottom_area", "fragment_pro_mode_fn_area", "fragment_pro_mode_options_dial", "fragment_pro_mode_fn_submenu_wb", "fragment_pro_mode_capturing_mode_list", "fragment_pro_mode_capturing_mode_info_list", "pro_mode_first_in_dialog"},
            new int[] {4, 5, 6, 7, 8, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24},
            new int[] {R.layout.fragment_pro_mode_top_pane, R.layout.pro_mode_mf_slider, R.layout.focus_control_button_container, R.layout.pro_mode_zoom_icon, R.layout.zoom_hint_text, R.layout.pro_mode_focus_zoom_container, R.layout.fragment_pro_mode_control_ss_iso_ev, R.layout.fragment_pro_mode_control_ss_iso_ev, R.layout.fragment_basic_mode_indicator, R.layout.fragment_basic_mode_finder_items, R.layout.fragment_basic_mode_seamless, R.layout.fragment_pro_mode_bottom_area, R.layout.fragment_pro_mode_fn_area, R.layout.fragment_pro_mode_options_dial, R.layout.fragment_pro_mode_fn_submenu_wb, R.layout.fragment_pro_mode_capturing_mode_list, R.layout.fragment_pro_mode_capturing_mode_info_list, R.layout.pro_mode_first_in_dialog});
        // Slot 1, cast to proModeLens in the constructor, holds two instances of the lens layout
        // at slots 9 and 10, which become proPhotoModeLens and proVideoModeLens.
        sIncludes.setIncludes(1, 
            new String[] {"view_lens", "view_lens"},
            new int[] {9, 10},
            new int[] {R.layout.view_lens, R.layout.view_lens});
        // Slot 3, cast to fitDisplay, holds the focus magnification menu at slot 18, which becomes
        // focusMagMenu.
        sIncludes.setIncludes(3, 
            new String[] {"fragment_menu_focus_magnification"},
            new int[] {18},
            new int[] {R.layout.fragment_menu_focus_magnification});
        // These views are located by their resource id rather than by a binding tag. They take
        // slots 25 to 29 and reach the superclass as its four finder and anchor Space fields plus
        // space_3_4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_3_4, 25);
        sViewsWithIds.put(R.id.finder_space_2_3, 26);
        sViewsWithIds.put(R.id.finder_space_3_4, 27);
        sViewsWithIds.put(R.id.finder_space_9_16, 28);
        sViewsWithIds.put(R.id.pro_mode_focus_zoom_container_anchor, 29);
    }

    /**
     * Takes an already inflated root. mapBindings walks that view tree once and returns the
     * 30-slot array, which the private constructor then unpacks; the count 30 must equal the size
     * given to sIncludes and cover the highest slot, 29.
     */
    public FragmentProModeMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array and is reached only through the public constructor, so the
     * array always comes from mapBindings with the static tables above.
     */
    private FragmentProModeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 is the number of local field ids this binding can observe, matching cases 0 to 28
        // in onFieldChange and bits 0 to 28 of mDirtyFlags. The casts that follow must keep the
        // superclass constructor's parameter order, and a slot holding a different type fails here
        // with ClassCastException.
        super(bindingComponent, root, 29
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding) bindings[17]
            , (android.widget.Space) bindings[26]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[28]
            , (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding) bindings[19]
            , (jp.co.draratro.mc.camera.databinding.FocusControlButtonContainerBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) bindings[18]
            , (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) bindings[12]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) bindings[20]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding) bindings[22]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding) bindings[23]
            , (jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding) bindings[24]
            , (jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding) bindings[11]
            , (android.widget.Space) bindings[29]
            , (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.ViewLensBinding) bindings[10]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) bindings[15]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) bindings[14]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) bindings[16]
            , (android.widget.Space) bindings[25]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding) bindings[21]
            );
        // setContainedBinding makes each included binding a child of this one. A rebind request
        // from the child is then routed through this binding and carried out by the
        // executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.bottomArea);
        // Clears the tag that mapBindings used to locate this view, once its slot is filled. The
        // same is done below for the root container, proModeLens and the close button, the four
        // plain views taken from tagged slots.
        this.fitDisplay.setTag(null);
        setContainedBinding(this.fnArea);
        setContainedBinding(this.focusControlButtonContainer);
        setContainedBinding(this.focusMagMenu);
        this.frameContainer.setTag(null);
        setContainedBinding(this.photoBottomMainDial);
        setContainedBinding(this.popUpSubmenu);
        setContainedBinding(this.proModeCapturingModeMenu);
        setContainedBinding(this.proModeCapturingModeMenuInfo);
        setContainedBinding(this.proModeFirstInDialog);
        setContainedBinding(this.proModeFocusZoomContainer);
        this.proModeLens.setTag(null);
        setContainedBinding(this.proModeMfSlider);
        setContainedBinding(this.proModeZoomHintText);
        setContainedBinding(this.proModeZoomIcon);
        setContainedBinding(this.proPhotoModeLens);
        setContainedBinding(this.proVideoModeLens);
        setContainedBinding(this.quickRecordFinderOverlay);
        setContainedBinding(this.quickRecordIndicator);
        setContainedBinding(this.quickRecordSeamlessLens);
        setContainedBinding(this.topPane);
        setContainedBinding(this.videoBottomMainDial);
        this.videoBottomMainDialCloseButton.setTag(null);
        setContainedBinding(this.wbFnSubmenu);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty before any state may have been set. If the first pass runs with
        // both state references still null, every LiveData lookup yields null and each visibility
        // value unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the write, so setters and change callbacks on other threads cannot
        // interleave with it; the child calls run outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        topPane.invalidateAll();
        proModeMfSlider.invalidateAll();
        focusControlButtonContainer.invalidateAll();
        proModeZoomIcon.invalidateAll();
        proModeZoomHintText.invalidateAll();
        proPhotoModeLens.invalidateAll();
        proVideoModeLens.invalidateAll();
        proModeFocusZoomContainer.invalidateAll();
        photoBottomMainDial.invalidateAll();
        videoBottomMainDial.invalidateAll();
        quickRecordIndicator.invalidateAll();
        quickRecordFinderOverlay.invalidateAll();
        quickRecordSeamlessLens.invalidateAll();
        bottomArea.invalidateAll();
        focusMagMenu.invalidateAll();
        fnArea.invalidateAll();
        popUpSubmenu.invalidateAll();
        wbFnSubmenu.invalidateAll();
        proModeCapturingModeMenu.invalidateAll();
        proModeCapturingModeMenuInfo.invalidateAll();
        proModeFirstInDialog.invalidateAll();
        // Requested after the children are invalidated, so the scheduled pass sees both this mask
        // and the children's own invalidation.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from included-binding handlers that no visibility
            // step tests, so such a change still keeps this method true until the next
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked after the lock is released, so a child's own locking never runs while
        // this binding's lock is held.
        if (topPane.hasPendingBindings()) {
            return true;
        }
        if (proModeMfSlider.hasPendingBindings()) {
            return true;
        }
        if (focusControlButtonContainer.hasPendingBindings()) {
            return true;
        }
        if (proModeZoomIcon.hasPendingBindings()) {
            return true;
        }
        if (proModeZoomHintText.hasPendingBindings()) {
            return true;
        }
        if (proPhotoModeLens.hasPendingBindings()) {
            return true;
        }
        if (proVideoModeLens.hasPendingBindings()) {
            return true;
        }
        if (proModeFocusZoomContainer.hasPendingBindings()) {
            return true;
        }
        if (photoBottomMainDial.hasPendingBindings()) {
            return true;
        }
        if (videoBottomMainDial.hasPendingBindings()) {
            return true;
        }
        if (quickRecordIndicator.hasPendingBindings()) {
            return true;
        }
        if (quickRecordFinderOverlay.hasPendingBindings()) {
            return true;
        }
        if (quickRecordSeamlessLens.hasPendingBindings()) {
            return true;
        }
        if (bottomArea.hasPendingBindings()) {
            return true;
        }
        if (focusMagMenu.hasPendingBindings()) {
            return true;
        }
        if (fnArea.hasPendingBindings()) {
            return true;
        }
        if (popUpSubmenu.hasPendingBindings()) {
            return true;
        }
        if (wbFnSubmenu.hasPendingBindings()) {
            return true;
        }
        if (proModeCapturingModeMenu.hasPendingBindings()) {
            return true;
        }
        if (proModeCapturingModeMenuInfo.hasPendingBindings()) {
            return true;
        }
        if (proModeFirstInDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProModeBottomPaneUiState(jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Tells property listeners on this binding that variable 20 changed. requestRebind then
        // schedules executeBindings instead of running it at once, so several setter calls in a
        // row lead to one pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProModeCommonUiState(jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topPane.setLifecycleOwner(lifecycleOwner);
        proModeMfSlider.setLifecycleOwner(lifecycleOwner);
        focusControlButtonContainer.setLifecycleOwner(lifecycleOwner);
        proModeZoomIcon.setLifecycleOwner(lifecycleOwner);
        proModeZoomHintText.setLifecycleOwner(lifecycleOwner);
        proPhotoModeLens.setLifecycleOwner(lifecycleOwner);
        proVideoModeLens.setLifecycleOwner(lifecycleOwner);
        proModeFocusZoomContainer.setLifecycleOwner(lifecycleOwner);
        photoBottomMainDial.setLifecycleOwner(lifecycleOwner);
        videoBottomMainDial.setLifecycleOwner(lifecycleOwner);
        quickRecordIndicator.setLifecycleOwner(lifecycleOwner);
        quickRecordFinderOverlay.setLifecycleOwner(lifecycleOwner);
        quickRecordSeamlessLens.setLifecycleOwner(lifecycleOwner);
        bottomArea.setLifecycleOwner(lifecycleOwner);
        focusMagMenu.setLifecycleOwner(lifecycleOwner);
        fnArea.setLifecycleOwner(lifecycleOwner);
        popUpSubmenu.setLifecycleOwner(lifecycleOwner);
        wbFnSubmenu.setLifecycleOwner(lifecycleOwner);
        proModeCapturingModeMenu.setLifecycleOwner(lifecycleOwner);
        proModeCapturingModeMenuInfo.setLifecycleOwner(lifecycleOwner);
        proModeFirstInDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickRecordFinderOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) object, fieldId);
            case 1 :
                return onChangePhotoBottomMainDial((jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) object, fieldId);
            case 2 :
                return onChangeFnArea((jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding) object, fieldId);
            case 3 :
                return onChangeTopPane((jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding) object, fieldId);
            case 4 :
                return onChangeProModeCommonUiStateIsFocusMagMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProModeCommonUiStateIsWbSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeProModeBottomPaneUiStateVideoBottomMainDialVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeProModeMfSlider((jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding) object, fieldId);
            case 8 :
                return onChangeProModeCommonUiStateMfSliderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVideoBottomMainDial((jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding) object, fieldId);
            case 10 :
                return onChangeProModeCapturingModeMenuInfo((jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding) object, fieldId);
            case 11 :
                return onChangeQuickRecordIndicator((jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) object, fieldId);
            case 12 :
                return onChangeWbFnSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding) object, fieldId);
            case 13 :
                return onChangePopUpSubmenu((jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding) object, fieldId);
            case 14 :
                return onChangeProModeZoomIcon((jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding) object, fieldId);
            case 15 :
                return onChangeFocusControlButtonContainer((jp.co.draratro.mc.camera.databinding.FocusControlButtonContainerBinding) object, fieldId);
            case 16 :
                return onChangeFocusMagMenu((jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding) object, fieldId);
            case 17 :
                return onChangeProVideoModeLens((jp.co.draratro.mc.camera.databinding.ViewLensBinding) object, fieldId);
            case 18 :
                return onChangeProModeZoomHintText((jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) object, fieldId);
            case 19 :
                return onChangeProModeCommonUiStateBottomAreaVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeProModeFocusZoomContainer((jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding) object, fieldId);
            case 21 :
                return onChangeQuickRecordSeamlessLens((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding) object, fieldId);
            case 22 :
                return onChangeProModeCommonUiStateFnAreaVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeProModeCapturingModeMenu((jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding) object, fieldId);
            case 24 :
                return onChangeProModeFirstInDialog((jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding) object, fieldId);
            case 25 :
                return onChangeProModeCommonUiStateIsFnSubMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeProPhotoModeLens((jp.co.draratro.mc.camera.databinding.ViewLensBinding) object, fieldId);
            case 27 :
                return onChangeBottomArea((jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding) object, fieldId);
            case 28 :
                return onChangeProModeBottomPaneUiStatePhotoBottomMainDialVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; any other field id returns false and leaves the mask
     * alone. This and the other included-binding handlers set bits that no visibility step tests,
     * and those children are refreshed by the executeBindingsOn calls at the end of
     * executeBindings.
     */
    private boolean onChangeQuickRecordFinderOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding QuickRecordFinderOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotoBottomMainDial(jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding PhotoBottomMainDial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFnArea(jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding FnArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPane(jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding TopPane, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the isFocusMagMenuOpened LiveData. Its bit 0x10 matches the outer 0xc2480130 test
     * and, inside it, only the 0xc0000010 branch, so the next pass re-reads this one value and
     * updates fitDisplay alone.
     */
    private boolean onChangeProModeCommonUiStateIsFocusMagMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFocusMagMenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the isWbSubmenuOpened LiveData. Its bit 0x20 matches only the 0xc0000020 branch,
     * so just the wbFnSubmenu root gets a new visibility value.
     */
    private boolean onChangeProModeCommonUiStateIsWbSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the video dial LiveData. Its bit 0x40 passes the outer 0xb0000040 and inner
     * 0xa0000040 tests but fails 0xb0000000, so only the video dial root and its close button are
     * updated.
     */
    private boolean onChangeProModeBottomPaneUiStateVideoBottomMainDialVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeBottomPaneUiStateVideoBottomMainDialVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeMfSlider(jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding ProModeMfSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the mfSliderVisible LiveData. Bit 0x100 selects the 0xc0000100 branch and the
     * proModeMfSlider root.
     */
    private boolean onChangeProModeCommonUiStateMfSliderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateMfSliderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoBottomMainDial(jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding VideoBottomMainDial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCapturingModeMenuInfo(jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding ProModeCapturingModeMenuInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickRecordIndicator(jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding QuickRecordIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWbFnSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding WbFnSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopUpSubmenu(jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding PopUpSubmenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeZoomIcon(jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding ProModeZoomIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusControlButtonContainer(jp.co.draratro.mc.camera.databinding.FocusControlButtonContainerBinding FocusControlButtonContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocusMagMenu(jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding FocusMagMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProVideoModeLens(jp.co.draratro.mc.camera.databinding.ViewLensBinding ProVideoModeLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeZoomHintText(jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding ProModeZoomHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the bottomAreaVisible LiveData. Bit 0x80000 selects the 0xc0080000 branch and the
     * bottomArea root.
     */
    private boolean onChangeProModeCommonUiStateBottomAreaVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateBottomAreaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFocusZoomContainer(jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding ProModeFocusZoomContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickRecordSeamlessLens(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding QuickRecordSeamlessLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 is the fnAreaVisible LiveData. Bit 0x400000 selects the 0xc0400000 branch and the
     * fnArea root.
     */
    private boolean onChangeProModeCommonUiStateFnAreaVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateFnAreaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCapturingModeMenu(jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding ProModeCapturingModeMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFirstInDialog(jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding ProModeFirstInDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 is the isFnSubMenuVisible LiveData. Bit 0x2000000 selects the 0xc2000000 branch,
     * which drives the popUpSubmenu root, not wbFnSubmenu.
     */
    private boolean onChangeProModeCommonUiStateIsFnSubMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFnSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProPhotoModeLens(jp.co.draratro.mc.camera.databinding.ViewLensBinding ProPhotoModeLens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomArea(jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBinding BottomArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 is the photo dial LiveData. Bit 0x10000000 passes 0xb0000040 and 0xb0000000 but not
     * 0xa0000040, so only the photo dial root is updated.
     */
    private boolean onChangeProModeBottomPaneUiStatePhotoBottomMainDialVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeBottomPaneUiStatePhotoBottomMainDialVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProModeBottomPaneUiState proModeBottomPaneUiState = mProModeBottomPaneUiState;
        ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // The eight locals default to false. Each one is assigned under the same mask that later
        // guards its setVisible call, so a default value never reaches a view.
        boolean videoBottomMainDialVisibleValue = false;
        boolean photoBottomMainDialVisibleValue = false;
        boolean isFocusMagMenuOpenedValue = false;
        boolean isWbSubmenuOpenedValue = false;
        boolean mfSliderVisibleValue = false;
        boolean bottomAreaVisibleValue = false;
        boolean fnAreaVisibleValue = false;
        boolean isFnSubMenuVisibleValue = false;

        // 0xb0000040 is bits 31, 29, 28 and 6: a full invalidation, a new bottom-pane state, or a
        // change in either dial's LiveData. Only then are the bottom-pane getters called at all.
        if ((dirtyFlags & 0xb0000040L) != 0) {
            // 0xa0000040 is bits 31, 29 and 6. For example, a photo-dial change alone gives
            // 0x10000000, which fails this test, so the video LiveData is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xa0000040L) != 0) {
                LiveData<Boolean> proModeBottomPaneUiStateVideoBottomMainDialVisible = null;
                if (proModeBottomPaneUiState != null) {
                    // The getter runs only for a non-null state; with null state the local stays
                    // null, and slot 6 is unregistered on the next line.
                    proModeBottomPaneUiStateVideoBottomMainDialVisible = proModeBottomPaneUiState.getVideoBottomMainDialVisible();
                }
                // Points slot 6 at the LiveData returned now. If the state object or its getter
                // returns a different instance, the old one stops being observed, and null removes
                // the registration. The slot number must equal the onFieldChange case that sets
                // 0x40, or a change would mark the wrong bit.
                updateLiveDataRegistration(6, proModeBottomPaneUiStateVideoBottomMainDialVisible);
                // safeUnbox turns a null Boolean into false, whether it comes from a null LiveData
                // or from one that holds no value yet.
                videoBottomMainDialVisibleValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStateVideoBottomMainDialVisible != null ? proModeBottomPaneUiStateVideoBottomMainDialVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xb0000000L) != 0) {
                LiveData<Boolean> proModeBottomPaneUiStatePhotoBottomMainDialVisible = null;
                if (proModeBottomPaneUiState != null) {
                    proModeBottomPaneUiStatePhotoBottomMainDialVisible = proModeBottomPaneUiState.getPhotoBottomMainDialVisible();
                }
                // Slot 28 pairs with the onFieldChange case that sets 0x10000000. Like slot 6, it
                // is re-registered each time this branch runs, so a replaced state object is
                // tracked.
                updateLiveDataRegistration(28, proModeBottomPaneUiStatePhotoBottomMainDialVisible);
                photoBottomMainDialVisibleValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStatePhotoBottomMainDialVisible != null ? proModeBottomPaneUiStatePhotoBottomMainDialVisible.getValue() : null);
            }
        }
        // 0xc2480130 is bits 31, 30, 25, 22, 19, 8, 5 and 4: a full invalidation, a new common
        // state, or a change in any of the six common LiveData slots.
        if ((dirtyFlags & 0xc2480130L) != 0) {
            // Each inner mask is bit 31, bit 30 and that value's own slot bit; here 0xc0000010
            // covers bits 31, 30 and 4.
            if ((dirtyFlags & 0xc0000010L) != 0) {
                LiveData<Boolean> proModeCommonUiStateIsFocusMagMenuOpened = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateIsFocusMagMenuOpened = proModeCommonUiState.isFocusMagMenuOpened();
                }
                updateLiveDataRegistration(4, proModeCommonUiStateIsFocusMagMenuOpened);
                isFocusMagMenuOpenedValue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsFocusMagMenuOpened != null ? proModeCommonUiStateIsFocusMagMenuOpened.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                LiveData<Boolean> proModeCommonUiStateIsWbSubmenuOpened = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateIsWbSubmenuOpened = proModeCommonUiState.isWbSubmenuOpened();
                }
                updateLiveDataRegistration(5, proModeCommonUiStateIsWbSubmenuOpened);
                isWbSubmenuOpenedValue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsWbSubmenuOpened != null ? proModeCommonUiStateIsWbSubmenuOpened.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                LiveData<Boolean> proModeCommonUiStateMfSliderVisible = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateMfSliderVisible = proModeCommonUiState.getMfSliderVisible();
                }
                updateLiveDataRegistration(8, proModeCommonUiStateMfSliderVisible);
                mfSliderVisibleValue = ViewDataBinding.safeUnbox(proModeCommonUiStateMfSliderVisible != null ? proModeCommonUiStateMfSliderVisible.getValue() : null);
            }
            // Example: a bottom-area change alone gives 0x80000. It is non-zero against 0xc0080000
            // and zero against the other five common masks, so only this branch runs and only
            // bottomArea's visibility is set later.
            if ((dirtyFlags & 0xc0080000L) != 0) {
                LiveData<Boolean> proModeCommonUiStateBottomAreaVisible = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateBottomAreaVisible = proModeCommonUiState.getBottomAreaVisible();
                }
                updateLiveDataRegistration(19, proModeCommonUiStateBottomAreaVisible);
                bottomAreaVisibleValue = ViewDataBinding.safeUnbox(proModeCommonUiStateBottomAreaVisible != null ? proModeCommonUiStateBottomAreaVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                LiveData<Boolean> proModeCommonUiStateFnAreaVisible = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateFnAreaVisible = proModeCommonUiState.getFnAreaVisible();
                }
                updateLiveDataRegistration(22, proModeCommonUiStateFnAreaVisible);
                fnAreaVisibleValue = ViewDataBinding.safeUnbox(proModeCommonUiStateFnAreaVisible != null ? proModeCommonUiStateFnAreaVisible.getValue() : null);
            }
            // 0xc2000000 is bits 31, 30 and 25. The value read here is applied to popUpSubmenu
            // further down.
            if ((dirtyFlags & 0xc2000000L) != 0) {
                LiveData<Boolean> proModeCommonUiStateIsFnSubMenuVisible = null;
                if (proModeCommonUiState != null) {
                    proModeCommonUiStateIsFnSubMenuVisible = proModeCommonUiState.isFnSubMenuVisible();
                }
                updateLiveDataRegistration(25, proModeCommonUiStateIsFnSubMenuVisible);
                isFnSubMenuVisibleValue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsFnSubMenuVisible != null ? proModeCommonUiStateIsFnSubMenuVisible.getValue() : null);
            }
        }

        // Visibility is applied only after every value is computed. Each guard repeats the mask
        // used to compute its value, so a view is touched only when its input may have changed;
        // included layouts are addressed through getRoot().
        if ((dirtyFlags & 0xc0080000L) != 0) {
            BindingAdapters.setVisible(this.bottomArea.getRoot(), bottomAreaVisibleValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            // fitDisplay is a view in this layout rather than an included binding, so it is passed
            // directly. It is the parent of focusMagMenu (slot 18), so this value applies to the
            // container holding that menu.
            BindingAdapters.setVisible(this.fitDisplay, isFocusMagMenuOpenedValue);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            BindingAdapters.setVisible(this.fnArea.getRoot(), fnAreaVisibleValue);
        }
        if ((dirtyFlags & 0xb0000000L) != 0) {
            BindingAdapters.setVisible(this.photoBottomMainDial.getRoot(), photoBottomMainDialVisibleValue);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            BindingAdapters.setVisible(this.popUpSubmenu.getRoot(), isFnSubMenuVisibleValue);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            BindingAdapters.setVisible(this.proModeMfSlider.getRoot(), mfSliderVisibleValue);
        }
        // The video dial root and its close button take the same value under the same mask, so
        // they always change together.
        if ((dirtyFlags & 0xa0000040L) != 0) {
            BindingAdapters.setVisible(this.videoBottomMainDial.getRoot(), videoBottomMainDialVisibleValue);
            BindingAdapters.setVisible(this.videoBottomMainDialCloseButton, videoBottomMainDialVisibleValue);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            BindingAdapters.setVisible(this.wbFnSubmenu.getRoot(), isWbSubmenuOpenedValue);
        }
        // Included bindings run after this binding's own visibility updates. executeBindingsOn
        // lets each child carry out its own pass on its own dirty bits, in the same order used by
        // invalidateAll and setLifecycleOwner.
        executeBindingsOn(topPane);
        executeBindingsOn(proModeMfSlider);
        executeBindingsOn(focusControlButtonContainer);
        executeBindingsOn(proModeZoomIcon);
        executeBindingsOn(proModeZoomHintText);
        executeBindingsOn(proPhotoModeLens);
        executeBindingsOn(proVideoModeLens);
        executeBindingsOn(proModeFocusZoomContainer);
        executeBindingsOn(photoBottomMainDial);
        executeBindingsOn(videoBottomMainDial);
        executeBindingsOn(quickRecordIndicator);
        executeBindingsOn(quickRecordFinderOverlay);
        executeBindingsOn(quickRecordSeamlessLens);
        executeBindingsOn(bottomArea);
        executeBindingsOn(focusMagMenu);
        executeBindingsOn(fnArea);
        executeBindingsOn(popUpSubmenu);
        executeBindingsOn(wbFnSubmenu);
        executeBindingsOn(proModeCapturingModeMenu);
        executeBindingsOn(proModeCapturingModeMenuInfo);
        executeBindingsOn(proModeFirstInDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
