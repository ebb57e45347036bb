/*
 * Pushes state from live data into the views of this layout, so that a toggle's checked state
 * follows the auto-mode flag, the controls' enabled state and the dial's alpha follow the
 * item-enable flag, and two text views follow the layout orientation. Setters and live data change
 * callbacks only OR bits into mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one step, re-reads only the sources whose
 * bits are set, re-registers the live data observers, and writes the results to the views. Every
 * access to mDirtyFlags goes through synchronized(this), because the setters, the callbacks and
 * the binding pass all share that one field.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicSsBindingImpl extends FragmentBasicSsBinding {

    /**
     * No included layouts are passed to mapBindings, so every view slot is filled from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings to put the view with id ss_auto_text into slot 5 of the six-slot
        // array, which the constructor passes on as the fifth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_auto_text, 5);
    }

    public FragmentBasicSsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5, and each of them is read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicSsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the local field count: it matches the ids 0 to 2 used by
        // updateLiveDataRegistration and by onFieldChange. Slots 4 and 5 both hold
        // OutlineTextView, so their order in this argument list decides which field gets which
        // view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[4]
            );
        // The bound views are found by their layout tags, and each tag is cleared once its view is
        // mapped.
        this.dialSs.setTag(null);
        this.manualSsBar.setTag(null);
        this.ssAuto.setTag(null);
        this.ssAutoSwitchButton.setTag(null);
        this.ssValue.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings call to compute every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x80 is flag 7, and all three masks in executeBindings (0x8a, 0x91,
                // 0x94) contain it, so every group runs. Plain assignment also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. Only this binding's own flags are
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 19 and 34 match the values passed to notifyPropertyChanged by the matching
        // setters. Any id not listed returns false, so the caller knows that this layout has no
        // such variable.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Sets flag 3 (0x8), which is part of mask 0x8a, so the next pass re-reads the orientation
        // live data from the new model.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        // Sets flag 4 (0x10), which is part of both 0x91 and 0x94, so the auto-mode group and the
        // item-enable group are both recomputed.
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // Only stores the value and sets no dirty bit, because no expression in executeBindings
        // reads this model. The same holds for setBasicModeCommonUiState.
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id under which a live data object was registered in
        // executeBindings: 0 for auto mode, 1 for orientation, 2 for item enable. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateIsSsAutoMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 2 :
                return onChangeViewFinderUiStateItemEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsSsAutoMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsSsAutoMode, int fieldId) {
        // Only fieldId 0 marks the flag and returns true; any other fieldId leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateItemEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateItemEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // orientationViewModel
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        // viewFinderUiState
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;

        boolean viewFinderUiStateIsSsAutoModeGetValue = false;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        boolean viewFinderUiStateItemEnableGetValue = false;

        // The mask 0x8a is flags 1, 3 and 7: the orientation value changed, a new orientation
        // model was set, or invalidateAll was called.
        if ((dirtyFlags & 0x8aL) != 0) {



                if (orientationViewModel != null) {
                    // read orientationViewModel.getLayoutOrientation()
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // This runs even when the value is null, so the observed orientation live data
                // always follows the current model.
                updateLiveDataRegistration(1, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.getLayoutOrientation().getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // The mask 0x91 is flags 0, 4 and 7: the auto-mode value changed, a new ui state was set,
        // or invalidateAll was called.
        if ((dirtyFlags & 0x91L) != 0) {


                // read viewFinderUiState != null
                boolean viewFinderUiStateJavaLangObjectNull = false;
                // read viewFinderUiState.isSsAutoMode()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsSsAutoModeCount = null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.isSsAutoMode().getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsSsAutoModeGetValue = false;
                // read viewFinderUiState.isSsAutoMode().getValue()
                java.lang.Boolean viewFinderUiStateIsSsAutoModeGetValueBoxed = null;

                viewFinderUiStateJavaLangObjectNull = (viewFinderUiState) != (null);
                if (viewFinderUiStateJavaLangObjectNull) {


                    viewFinderUiStateIsSsAutoModeCount = viewFinderUiState.isSsAutoMode();
                }
                updateLiveDataRegistration(0, viewFinderUiStateIsSsAutoModeCount);


                if (viewFinderUiStateIsSsAutoModeCount != null) {
                        // read viewFinderUiState.isSsAutoMode().getValue()
                        viewFinderUiStateIsSsAutoModeGetValueBoxed = viewFinderUiStateIsSsAutoModeCount.getValue();

                    // safeUnbox turns a null Boolean into false, so a missing ui state or an unset
                    // value leaves the toggle unchecked.
                    androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsSsAutoModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateIsSsAutoModeGetValueBoxed);
                }
            viewFinderUiStateIsSsAutoModeGetValue = androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateIsSsAutoModeGetValue;
        }
        // The mask 0x94 is flags 2, 4 and 7, the same triggers as above but for the item-enable
        // value.
        if ((dirtyFlags & 0x94L) != 0) {


                // read viewFinderUiState != null
                boolean viewFinderUiStateJavaLangObjectNull1 = false;
                // read viewFinderUiState.getItemEnable()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateItemEnableCount = null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.getItemEnable().getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnableGetValueCount = false;
                // read viewFinderUiState.getItemEnable().getValue()
                java.lang.Boolean viewFinderUiStateItemEnableGetValueCount = null;

                viewFinderUiStateJavaLangObjectNull1 = (viewFinderUiState) != (null);
                if (viewFinderUiStateJavaLangObjectNull1) {


                    viewFinderUiStateItemEnableCount = viewFinderUiState.getItemEnable();
                }
                updateLiveDataRegistration(2, viewFinderUiStateItemEnableCount);


                if (viewFinderUiStateItemEnableCount != null) {
                        // read viewFinderUiState.getItemEnable().getValue()
                        viewFinderUiStateItemEnableGetValueCount = viewFinderUiStateItemEnableCount.getValue();

                    androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnableGetValueCount = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateItemEnableGetValueCount);
                }
                // Flags 9 and 8 record which side of the alpha choice was taken. They are set only
                // in the local copy and are not read later in this pass.
                if((dirtyFlags & 0x94L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnableGetValueCount) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            viewFinderUiStateItemEnableGetValue = androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnableGetValueCount;
        }

        if ((dirtyFlags & 0x94L) != 0) {
            // The alpha call only runs on SDK 11 and above. For example, if itemEnable holds
            // false, the dial is drawn at 0.4 alpha and the bar, the row and the toggle are all
            // disabled; if it holds true, the alpha is 1.0 and all three are enabled.
            if (getBuildSdkInt() >= 11) {
                this.dialSs.setAlpha(viewFinderUiStateItemEnableGetValue ? 1.0f : 0.4f);
            }
                this.manualSsBar.setEnabled(viewFinderUiStateItemEnableGetValue);
                this.ssAuto.setEnabled(viewFinderUiStateItemEnableGetValue);
                this.ssAutoSwitchButton.setEnabled(viewFinderUiStateItemEnableGetValue);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                // The same orientation value goes to both text views. It is null when there is no
                // model or the live data has no value.
                jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.ssAuto, orientationViewModelLayoutOrientationGetValue);
                jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.ssValue, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The value passed here is the unboxed auto-mode value, so it is false whenever that
            // value is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ssAutoSwitchButton, viewFinderUiStateIsSsAutoModeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewFinderUiState.isSsAutoMode()
        flag 1 (0x2L): orientationViewModel.layoutOrientation
        flag 2 (0x4L): viewFinderUiState.itemEnable
        flag 3 (0x8L): orientationViewModel
        flag 4 (0x10L): viewFinderUiState
        flag 5 (0x20L): cameraSettingsModel
        flag 6 (0x40L): basicModeCommonUiState
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.itemEnable.getValue()) ? 1.0f : 0.4f
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.itemEnable.getValue()) ? 1.0f : 0.4f
    flag mapping end*/
}
