/*
 * Binds the quick-setting panel's layout to two variables, a BasicModeQuickSettingUiState and an
 * OrientationViewModel. It turns five LiveData values they expose into visibility, enabled state
 * and orientation on the tagged views, and turns clicks on two buttons back into calls on the UI
 * state. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The constructor ends with invalidateAll so that the first pass sets the click listeners
 * and every view state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeQuickSettingBindingImpl extends FragmentBasicModeQuickSettingBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id to its slot in the 19-entry bindings array built by
     * mapBindings. Slots 0 to 5 are absent because those views are found by their binding tags,
     * and they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsContainer, 6);
        sViewsWithIds.put(R.id.aspectRatio, 7);
        sViewsWithIds.put(R.id.self_timer, 8);
        sViewsWithIds.put(R.id.flash, 9);
        sViewsWithIds.put(R.id.display_flash, 10);
        sViewsWithIds.put(R.id.video_size, 11);
        sViewsWithIds.put(R.id.video_fps, 12);
        sViewsWithIds.put(R.id.photo_light, 13);
        sViewsWithIds.put(R.id.product_showcase, 14);
        sViewsWithIds.put(R.id.info_title_area, 15);
        sViewsWithIds.put(R.id.info_back, 16);
        sViewsWithIds.put(R.id.info_title, 17);
        sViewsWithIds.put(R.id.info_description, 18);
    }
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both listeners forward to _internalCallbackOnClick with a source id. mCallback4 uses 1 and
     * is attached to detailMenu; mCallback5 uses 2 and is attached to closeButton. Both are
     * attached only in the 0x80 pass of executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Collects the layout's views into a 19-slot array, indexed by binding tag or by the
     * sViewsWithIds table, then hands that array to the private constructor.
     */
    public FragmentBasicModeQuickSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeQuickSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 4 in updateLiveDataRegistration and onFieldChange. Each cast takes a view from a
        // fixed slot, so these slot numbers must agree with sViewsWithIds and the tag order.
        super(bindingComponent, root, 5
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlinedButton) bindings[3]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[10]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[9]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[13]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[12]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[11]
            );
        // The six views bound by tag have their tags cleared once their references are held.
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.detailMenu.setTag(null);
        this.infoContainer.setTag(null);
        this.quickSettingRoot.setTag(null);
        this.quickSettingsContainer.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback4 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback5 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        // The mDirtyFlags field starts at -1, but this call replaces it with exactly 0x80. Every
        // mask tested in executeBindings contains 0x80, so the first pass reads all inputs and
        // sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier partial bits are dropped; 0x80 alone already
        // selects every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, between a setter or LiveData change and the next
     * executeBindings, which zeroes the flags.
     */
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
        // 19 and 4 are the same ids each setter passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (4 == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets flag 0x20 so the next pass re-reads its layoutOrientation
     * LiveData and moves the observation from the old LiveData to the new one. Passing null drops
     * the observation and gives the container a null orientation.
     */
    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets flag 0x40, which is part of every mask that reads a UI-state LiveData (0xc1, 0xc2,
     * 0xc4, 0xd0). A new state object therefore refreshes all four values and re-registers each
     * observer; a null state makes every visible and enabled value false.
     */
    @Override
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: slot 3 is the orientation, and slots 0, 1, 2 and 4 are UI-state
     * values. Returning true makes the base class request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasicModeQuickSettingUiStateOptionsItemEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBasicModeQuickSettingUiStateIsInfoLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBasicModeQuickSettingUiStateIsSettingLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 4 :
                return onChangeBasicModeQuickSettingUiStateQuickSettingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change a LiveData reports, sets the bit; any other id
     * returns false and schedules nothing. The next four handlers keep the same rule, each with
     * its own bit.
     */
    private boolean onChangeBasicModeQuickSettingUiStateOptionsItemEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateOptionsItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateIsInfoLayout(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateIsInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateIsSettingLayout(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateIsSettingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateQuickSettingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateQuickSettingVisible, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any view is touched. A change that
        // arrives during this pass therefore sets fresh bits for the next pass instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A missing model, missing LiveData or null LiveData
        // value therefore ends as hidden, disabled or a null orientation rather than a null
        // dereference here.
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientationValue = null;
        boolean basicModeQuickSettingUiStateOptionsItemEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateIsInfoLayoutValue = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState = mBasicModeQuickSettingUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateIsSettingLayoutValue = null;
        boolean basicModeQuickSettingUiStateIsSettingLayoutGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateQuickSettingVisibleValue = null;
        boolean basicModeQuickSettingUiStateIsInfoLayoutGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateOptionsItemEnabledValue = null;
        boolean basicModeQuickSettingUiStateQuickSettingVisibleGetValue = false;

        // 0xa8 is flag 3, 5 or 7: the orientation LiveData emitted, a new OrientationViewModel was
        // set, or a full invalidation is pending.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (OrientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientationValue = OrientationViewModel.getLayoutOrientation();
                }
                // Runs even when the model is null, so any previously observed LiveData stops
                // being watched; a new one is observed under slot 3.
                updateLiveDataRegistration(3, orientationViewModelLayoutOrientationValue);


                if (orientationViewModelLayoutOrientationValue != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientationValue.getValue();
                }
        }
        // 0xd7 is the union of the four UI-state masks below, so this outer test skips work only
        // when none of them applies.
        if ((dirtyFlags & 0xd7L) != 0) {


            // Example: optionsItemEnabled emits, so onFieldChange sets 0x1. Then 0x1 & 0xc1 is
            // nonzero, while 0x1 & 0xa8, 0xc2, 0xc4 and 0xd0 are all zero. Only this read and the
            // setEnabled call further down run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (BasicModeQuickSettingUiState != null) {
                        // read basicModeQuickSettingUiState.optionsItemEnabled
                        basicModeQuickSettingUiStateOptionsItemEnabledValue = BasicModeQuickSettingUiState.getOptionsItemEnabled();
                    }
                    updateLiveDataRegistration(0, basicModeQuickSettingUiStateOptionsItemEnabledValue);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData value counts
                    // as disabled.
                    if (basicModeQuickSettingUiStateOptionsItemEnabledValue != null) {
                        // read basicModeQuickSettingUiState.optionsItemEnabled.getValue()
                        basicModeQuickSettingUiStateOptionsItemEnabledGetValue = safeUnbox(basicModeQuickSettingUiStateOptionsItemEnabledValue.getValue());
                    }
            }
            // 0xc2 covers an isInfoLayout change, a new UI state, or full invalidation; this value
            // drives only infoContainer.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (BasicModeQuickSettingUiState != null) {
                        // read basicModeQuickSettingUiState.isInfoLayout
                        basicModeQuickSettingUiStateIsInfoLayoutValue = BasicModeQuickSettingUiState.isInfoLayout();
                    }
                    updateLiveDataRegistration(1, basicModeQuickSettingUiStateIsInfoLayoutValue);


                    if (basicModeQuickSettingUiStateIsInfoLayoutValue != null) {
                        // read basicModeQuickSettingUiState.isInfoLayout.getValue()
                        basicModeQuickSettingUiStateIsInfoLayoutGetValue = safeUnbox(basicModeQuickSettingUiStateIsInfoLayoutValue.getValue());
                    }
            }
            // isSettingLayout feeds three views at once: closeButton, detailMenu and
            // quickSettingsContainer always share its visibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (BasicModeQuickSettingUiState != null) {
                        // read basicModeQuickSettingUiState.isSettingLayout
                        basicModeQuickSettingUiStateIsSettingLayoutValue = BasicModeQuickSettingUiState.isSettingLayout();
                    }
                    updateLiveDataRegistration(2, basicModeQuickSettingUiStateIsSettingLayoutValue);


                    if (basicModeQuickSettingUiStateIsSettingLayoutValue != null) {
                        // read basicModeQuickSettingUiState.isSettingLayout.getValue()
                        basicModeQuickSettingUiStateIsSettingLayoutGetValue = safeUnbox(basicModeQuickSettingUiStateIsSettingLayoutValue.getValue());
                    }
            }
            // quickSettingVisible drives quickSettingRoot. If the closeButton's toggle changes
            // this LiveData, its emit returns here under flag 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (BasicModeQuickSettingUiState != null) {
                        // read basicModeQuickSettingUiState.quickSettingVisible
                        basicModeQuickSettingUiStateQuickSettingVisibleValue = BasicModeQuickSettingUiState.getQuickSettingVisible();
                    }
                    updateLiveDataRegistration(4, basicModeQuickSettingUiStateQuickSettingVisibleValue);


                    if (basicModeQuickSettingUiStateQuickSettingVisibleValue != null) {
                        // read basicModeQuickSettingUiState.quickSettingVisible.getValue()
                        basicModeQuickSettingUiStateQuickSettingVisibleGetValue = safeUnbox(basicModeQuickSettingUiStateQuickSettingVisibleValue.getValue());
                    }
            }
        }
        // Listeners are attached only on full invalidation; later partial passes leave them in
        // place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeButton.setOnClickListener(mCallback5);
            this.detailMenu.setOnClickListener(mCallback4);
        }
        // Each view update below tests the same mask as the read that produced its value, so a
        // view is touched only when its input was re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.closeButton, basicModeQuickSettingUiStateIsSettingLayoutGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.detailMenu, basicModeQuickSettingUiStateIsSettingLayoutGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.quickSettingsContainer, basicModeQuickSettingUiStateIsSettingLayoutGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.container, basicModeQuickSettingUiStateOptionsItemEnabledGetValue);
        }
        // The orientation passed on is null whenever no model, LiveData or value is present.
        if ((dirtyFlags & 0xa8L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.container, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.infoContainer, basicModeQuickSettingUiStateIsInfoLayoutGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.quickSettingRoot, basicModeQuickSettingUiStateQuickSettingVisibleGetValue);
        }
    }
    // source 1: detail menu, source 2: close button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState = mBasicModeQuickSettingUiState;
        // With no UI state set, a click is dropped, and any source id other than these two has no
        // effect.
        if (sourceId == 1) {
            if (BasicModeQuickSettingUiState != null) {
                BasicModeQuickSettingUiState.showDetailSettings();
            }
        } else if (sourceId == 2) {
            // Closing does not hide anything directly. It asks the UI state to toggle, and
            // quickSettingRoot changes only when quickSettingVisible reports a new value and a
            // rebind runs.
            if (BasicModeQuickSettingUiState != null) {
                BasicModeQuickSettingUiState.toggleQuickSettingVisible();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): basicModeQuickSettingUiState.optionsItemEnabled
        flag 1 (0x2L): basicModeQuickSettingUiState.isInfoLayout
        flag 2 (0x4L): basicModeQuickSettingUiState.isSettingLayout
        flag 3 (0x8L): orientationViewModel.layoutOrientation
        flag 4 (0x10L): basicModeQuickSettingUiState.quickSettingVisible
        flag 5 (0x20L): orientationViewModel
        flag 6 (0x40L): basicModeQuickSettingUiState
        flag 7 (0x80L): null
    flag mapping end*/
}
