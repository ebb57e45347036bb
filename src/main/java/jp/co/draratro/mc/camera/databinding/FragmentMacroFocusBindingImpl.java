/*
 * Binds the macro-focus panel views to an orientation view model and a viewfinder UI state.
 * Setters and LiveData observers set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings, which updates only the views whose bits are set. The orientation bits (0x1,
 * 0x4) drive the orientation adapter on both focus buttons and the peaking area. The enable bits
 * (0x2, 0x8) drive enabled, clickable and alpha, and 0x100 forces all of this plus attaching the
 * peaking-area click listener. A click on the peaking area comes back through
 * _internalCallbackOnClick and calls switchPeakingMode on whichever UI state is current at that
 * moment.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentMacroFocusBindingImpl extends FragmentMacroFocusBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag: the peaking title and mode texts land
     * in slots 5 and 6 of the bindings array, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.peaking_title, 5);
        sViewsWithIds.put(R.id.peaking_mode, 6);
    }
    /**
     * The only click listener here, created with id 1 and forwarding to _internalCallbackOnClick
     * on this object; it is attached to the peaking area only in a pass that sees bit 0x100.
     */
    private final android.view.View.OnClickListener mCallback50;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 7-slot array with the tagged views and the two id-mapped
     * texts before the private constructor casts each slot.
     */
    public FragmentMacroFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMacroFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 2 is the number of observed local fields: slot 0 watches the layout-orientation
        // LiveData and slot 1 the item-enable LiveData, matching onFieldChange and the
        // updateLiveDataRegistration calls. Slots are passed in the superclass constructor's
        // parameter order, not array order.
        super(bindingComponent, root, 2
            ,(android.widget.SeekBar) bindings[3]
            ,(jp.co.draratro.mc.camera.view.widget.PressButton) bindings[1]
            ,(jp.co.draratro.mc.camera.view.widget.PressButton) bindings[2]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(android.widget.LinearLayout) bindings[4]
            ,(jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[6]
            ,(jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views end up
        // with no tag.
        this.focusBar.setTag(null);
        this.focusButtonLeft.setTag(null);
        this.focusButtonRight.setTag(null);
        this.focusRoot.setTag(null);
        this.peakingArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        // Invalidate all flags to cause an update in the UI.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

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
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (17 == variableId) {
            setMessageUiState((jp.co.draratro.mc.camera.view.uistate.MessageUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (32 == variableId) {
            setTeleMacroUiState((jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4 so the next pass re-reads its layoutOrientation LiveData, and
     * notifies listeners of property 19.
     */
    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Same pattern for the UI state: bit 0x8 makes the next pass re-read itemEnable, and property
     * 34 is notified.
     */
    @Override
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * This setter and the next three only keep the reference: no dirty bit, no notification and no
     * rebind, and executeBindings does not read these fields, so the views do not react to them.
     */
    @Override
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    @Override
    public void setMessageUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MessageUiState MessageUiState) {
        this.mMessageUiState = MessageUiState;
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    @Override
    public void setTeleMacroUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState TeleMacroUiState) {
        this.mTeleMacroUiState = TeleMacroUiState;
    }

    /**
     * Maps an observer slot to its handler, 0 for orientation and 1 for item enable; any other
     * slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 1 :
                return onChangeViewFinderUiStateItemEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed, so bit 0x1 is set and true tells the
     * caller to schedule a rebind; other ids are ignored.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the item-enable LiveData, setting bit 0x2.
     */
    private boolean onChangeViewFinderUiStateItemEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateItemEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so a setter or observer firing while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateItemEnable = null;
        float viewFinderUiStateItemEnableViewFinderAlphaOffViewFinderUiStateItemEnableViewFinderAlphaOn = 0f;
        java.lang.Boolean viewFinderUiStateItemEnableGetValue = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable = false;

        // 0x105 is 0x100 | 0x4 | 0x1: a full refresh, a new orientation model or a new orientation
        // value.
        if ((dirtyFlags & 0x105L) != 0) {



                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Re-points observer slot 0 at the current LiveData; with no model this passes
                // null, and the orientation value stays null.
                updateLiveDataRegistration(0, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0x10a is 0x100 | 0x8 | 0x2, the same trigger set for the UI state and its item-enable
        // value.
        if ((dirtyFlags & 0x10aL) != 0) {



                if (viewFinderUiState != null) {
                    // read viewFinderUiState.itemEnable
                    viewFinderUiStateItemEnable = viewFinderUiState.getItemEnable();
                }
                updateLiveDataRegistration(1, viewFinderUiStateItemEnable);


                // A missing UI state, LiveData or value all reach safeUnbox as null and become
                // false.
                if (viewFinderUiStateItemEnable != null) {
                    // read viewFinderUiState.itemEnable.getValue()
                    viewFinderUiStateItemEnableGetValue = viewFinderUiStateItemEnable.getValue();
                }
                // read safeUnbox(viewFinderUiState.itemEnable.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateItemEnableGetValue);
            if((dirtyFlags & 0x10aL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewFinderUiState.itemEnable ? 1.0f : 0.4f
                viewFinderUiStateItemEnableViewFinderAlphaOffViewFinderUiStateItemEnableViewFinderAlphaOn = androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable ? 1.0f : 0.4f;
        }
        // For example, an enable value of true leaves the bar, both buttons and the peaking area
        // enabled, with focusRoot at alpha 1.0; false or null disables them and dims focusRoot to
        // 0.4.
        if ((dirtyFlags & 0x10aL) != 0) {

            this.focusBar.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            this.focusButtonLeft.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            this.focusButtonLeft.setClickable(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            this.focusButtonRight.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            this.focusButtonRight.setClickable(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            this.peakingArea.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemEnable);
            // View.setAlpha exists only from API level 11 onward.
            if(getBuildSdkInt() >= 11) {

                this.focusRoot.setAlpha(viewFinderUiStateItemEnableViewFinderAlphaOffViewFinderUiStateItemEnableViewFinderAlphaOn);
            }
        }
        // The adapter may receive null when no model or value is present; focusBar is not given
        // the orientation.
        if ((dirtyFlags & 0x105L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.focusButtonLeft, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.focusButtonRight, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.peakingArea, orientationViewModelLayoutOrientationGetValue);
        }
        // The listener depends on no variable, so it is attached only on a full refresh, which the
        // constructor's invalidateAll guarantees at least once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.peakingArea.setOnClickListener(mCallback50);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewFinderUiState
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        // viewFinderUiState != null
        boolean viewFinderUiStateJavaLangObjectNull = false;



        // With no UI state set, the click is dropped; sourceId is not checked because mCallback50
        // is the only callback routed here.
        viewFinderUiStateJavaLangObjectNull = (viewFinderUiState) != (null);
        if (viewFinderUiStateJavaLangObjectNull) {


            viewFinderUiState.switchPeakingMode();
        }
    }
}
