/*
 * Binds a layout whose root holds fourteen included child layouts and two Space views, and passes
 * invalidation, pending checks, the lifecycle owner and execution down to those children. The
 * static tables tell mapBindings where each include and each id'd view lands in a 17-slot array.
 * The private constructor hands those slots to the parent class and marks each child as contained.
 * The only shared state is one dirty bitmask guarded by this object's lock. onFieldChange sets a
 * child's bit, invalidateAll sets the full-refresh bit, and executeBindings clears every bit
 * before running each child's bindings in a fixed order.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps no variables or expressions of its own, so its work is keeping the fourteen includes in
 * step. A new include needs an entry in sIncludes, a slot in the super call, a setContainedBinding
 * call, an onFieldChange case and a line in each fan-out method.
 */
public class FragmentBasicModeMainBindingImpl extends FragmentBasicModeMainBinding {

    /**
     * Tells mapBindings which layout is included at which slot of the bindings array; it is read
     * once per inflation by the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: index 0 is the root, 1 to 14 are the included bindings, and 15 and 16 are the
        // two Space views registered in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Three parallel arrays, all under parent index 0: the i-th name goes to the i-th slot and
        // is inflated from the i-th resource, so "zoom_hint_text" lands in slot 4. All three
        // arrays must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_top_pane", "fragment_basic_mode_indicator", "fragment_basic_mode_finder_items", "zoom_hint_text", "fragment_basic_mode_ss_focus_entrance", "fragment_basic_manual_menu", "fragment_basic_mode_tele_macro", "fragment_basic_mode_quick_setting", "fragment_streaming_mode_quick_setting", "fragment_basic_mode_submenu", "fragment_basic_mode_bottom_pane", "fragment_basic_mode_capture_state", "fragment_basic_mode_thumbnail_picker", "stream_live_chat"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_top_pane, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_indicator, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_finder_items, jp.co.draratro.mc.camera.R.layout.zoom_hint_text, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_ss_focus_entrance, jp.co.draratro.mc.camera.R.layout.fragment_basic_manual_menu, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_tele_macro, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_quick_setting, jp.co.draratro.mc.camera.R.layout.fragment_streaming_mode_quick_setting, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_submenu, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_bottom_pane, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_capture_state, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker, jp.co.draratro.mc.camera.R.layout.stream_live_chat});
        // Ordinary views that are found by id rather than by include tag; they take the slots
        // after the last include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.finder_area_3_4, 15);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.finder_area_9_16, 16);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout rootLayout;
    // one bit per included binding, plus one bit for invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and returns 17 slots filled as the two static
     * tables direct, and the private constructor then unpacks them.
     */
    public FragmentBasicModeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local field ids, one per include, matching cases 0 to 13 in
        // onFieldChange. The argument order differs from slot order, so each cast must pair with
        // its own slot index: the finder items binding is the first argument but comes from
        // bindings[3].
        super(bindingComponent, root, 14
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSsFocusEntranceBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding) bindings[11]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBinding) bindings[12]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBinding) bindings[13]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicManualMenuBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.StreamLiveChatBinding) bindings[14]
            , (jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBinding) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBinding) bindings[10]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBinding) bindings[7]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding) bindings[1]
            );
        // Marks each include as contained in this binding, so a rebind a child requests is routed
        // through this parent instead of being scheduled on its own.
        setContainedBinding(this.basicFinderOverlay);
        setContainedBinding(this.basicModeSsFocusEntrance);
        setContainedBinding(this.basicModeZoomHintText);
        setContainedBinding(this.bottomPane);
        setContainedBinding(this.captureProgressOverlay);
        setContainedBinding(this.colorToneProfileOverlay);
        setContainedBinding(this.indicator);
        setContainedBinding(this.manualMenu);
        // Slot 0 is the root view itself, which is the parent index used in sIncludes.
        this.rootLayout = (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0];
        // The tag is cleared only after mapBindings has run, because the slot lookup above reads
        // it.
        this.rootLayout.setTag(null);
        setContainedBinding(this.quickSetting);
        setContainedBinding(this.streamLiveChat);
        setContainedBinding(this.streamingQuickSetting);
        setContainedBinding(this.submenuOverlay);
        setContainedBinding(this.teleMacro);
        setContainedBinding(this.topPane);
        // Stores this binding on the root view, so a later bind or getBinding on the same view
        // returns this instance instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is bit 14, just above the fourteen child bits 0x1 to 0x2000, so a full
                // refresh is never mistaken for a single child's change.
                mDirtyFlags = 0x4000L;
        }
        // Every child is marked dirty before requestRebind, so all of them have pending work when
        // this binding's executeBindings reaches them.
        topPane.invalidateAll();
        indicator.invalidateAll();
        basicFinderOverlay.invalidateAll();
        basicModeZoomHintText.invalidateAll();
        basicModeSsFocusEntrance.invalidateAll();
        manualMenu.invalidateAll();
        teleMacro.invalidateAll();
        quickSetting.invalidateAll();
        streamingQuickSetting.invalidateAll();
        submenuOverlay.invalidateAll();
        bottomPane.invalidateAll();
        captureProgressOverlay.invalidateAll();
        colorToneProfileOverlay.invalidateAll();
        streamLiveChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first pending source, checking this binding's bits first and then each
        // child in slot order. It returns false only when all fifteen are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPane.hasPendingBindings()) {
            return true;
        }
        if (indicator.hasPendingBindings()) {
            return true;
        }
        if (basicFinderOverlay.hasPendingBindings()) {
            return true;
        }
        if (basicModeZoomHintText.hasPendingBindings()) {
            return true;
        }
        if (basicModeSsFocusEntrance.hasPendingBindings()) {
            return true;
        }
        if (manualMenu.hasPendingBindings()) {
            return true;
        }
        if (teleMacro.hasPendingBindings()) {
            return true;
        }
        if (quickSetting.hasPendingBindings()) {
            return true;
        }
        if (streamingQuickSetting.hasPendingBindings()) {
            return true;
        }
        if (submenuOverlay.hasPendingBindings()) {
            return true;
        }
        if (bottomPane.hasPendingBindings()) {
            return true;
        }
        if (captureProgressOverlay.hasPendingBindings()) {
            return true;
        }
        if (colorToneProfileOverlay.hasPendingBindings()) {
            return true;
        }
        if (streamLiveChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variableId and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then handed unchanged, null included, to each
        // of the fourteen includes, so every child shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        topPane.setLifecycleOwner(lifecycleOwner);
        indicator.setLifecycleOwner(lifecycleOwner);
        basicFinderOverlay.setLifecycleOwner(lifecycleOwner);
        basicModeZoomHintText.setLifecycleOwner(lifecycleOwner);
        basicModeSsFocusEntrance.setLifecycleOwner(lifecycleOwner);
        manualMenu.setLifecycleOwner(lifecycleOwner);
        teleMacro.setLifecycleOwner(lifecycleOwner);
        quickSetting.setLifecycleOwner(lifecycleOwner);
        streamingQuickSetting.setLifecycleOwner(lifecycleOwner);
        submenuOverlay.setLifecycleOwner(lifecycleOwner);
        bottomPane.setLifecycleOwner(lifecycleOwner);
        captureProgressOverlay.setLifecycleOwner(lifecycleOwner);
        colorToneProfileOverlay.setLifecycleOwner(lifecycleOwner);
        streamLiveChat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include, using an order unlike the slot order. For example, 0 is
        // the indicator in slot 2, and its bit is 0x1. An id outside 0 to 13 falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIndicator((jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeBasicModeZoomHintText((jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding) object, fieldId);
            case 2 :
                return onChangeCaptureProgressOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBinding) object, fieldId);
            case 3 :
                return onChangeQuickSetting((jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBinding) object, fieldId);
            case 4 :
                return onChangeBasicFinderOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding) object, fieldId);
            case 5 :
                return onChangeBasicModeSsFocusEntrance((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSsFocusEntranceBinding) object, fieldId);
            case 6 :
                return onChangeStreamingQuickSetting((jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBinding) object, fieldId);
            case 7 :
                return onChangeTopPane((jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding) object, fieldId);
            case 8 :
                return onChangeBottomPane((jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding) object, fieldId);
            case 9 :
                return onChangeTeleMacro((jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBinding) object, fieldId);
            case 10 :
                return onChangeColorToneProfileOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBinding) object, fieldId);
            case 11 :
                return onChangeStreamLiveChat((jp.co.draratro.mc.camera.databinding.StreamLiveChatBinding) object, fieldId);
            case 12 :
                return onChangeManualMenu((jp.co.draratro.mc.camera.databinding.FragmentBasicManualMenuBinding) object, fieldId);
            case 13 :
                return onChangeSubmenuOverlay((jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this form. fieldId 0 sets the include's bit and returns true, while
     * any other fieldId returns false and leaves the flags as they were. The bit is 1 shifted left
     * by the localFieldId, so case 13, the submenu, sets 0x2000.
     */
    private boolean onChangeIndicator(jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding Indicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the bits already set by other includes or by invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeZoomHintText(jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding BasicModeZoomHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureProgressOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBinding CaptureProgressOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickSetting(jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBinding QuickSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicFinderOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding BasicFinderOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeSsFocusEntrance(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSsFocusEntranceBinding BasicModeSsFocusEntrance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamingQuickSetting(jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBinding StreamingQuickSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPane(jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding TopPane, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomPane(jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBinding BottomPane, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeleMacro(jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBinding TeleMacro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorToneProfileOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBinding ColorToneProfileOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamLiveChat(jp.co.draratro.mc.camera.databinding.StreamLiveChatBinding StreamLiveChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManualMenu(jp.co.draratro.mc.camera.databinding.FragmentBasicManualMenuBinding ManualMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmenuOverlay(jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBinding SubmenuOverlay, int fieldId) {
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
        // The flags are cleared before the children run, so a change reported during this pass
        // sets a fresh bit and leaves hasPendingBindings true afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every include is re-executed on each pass whichever bits were set; the flags only decide
        // whether a pass is pending.
        executeBindingsOn(topPane);
        executeBindingsOn(indicator);
        executeBindingsOn(basicFinderOverlay);
        executeBindingsOn(basicModeZoomHintText);
        executeBindingsOn(basicModeSsFocusEntrance);
        executeBindingsOn(manualMenu);
        executeBindingsOn(teleMacro);
        executeBindingsOn(quickSetting);
        executeBindingsOn(streamingQuickSetting);
        executeBindingsOn(submenuOverlay);
        executeBindingsOn(bottomPane);
        executeBindingsOn(captureProgressOverlay);
        executeBindingsOn(colorToneProfileOverlay);
        executeBindingsOn(streamLiveChat);
    }
}
