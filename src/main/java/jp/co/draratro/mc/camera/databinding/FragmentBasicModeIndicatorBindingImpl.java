/*
 * Keeps the indicator layout's views in step with two observable sources: Boolean LiveData
 * visibility flags from an IndicatorUiState, and a LayoutOrientation LiveData from an
 * OrientationViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings does the work later: it snapshots and clears those bits, re-registers
 * observers on whatever LiveData the current sources return, and pushes values to views through
 * BindingAdapters.setVisible and setOrientation. Each view update is guarded by a mask built from
 * its own LiveData bit, its source's bit and the full-refresh bit 0x1000.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

/**
 * Concrete binding for the inflated indicator layout; the view fields and the
 * mOrientationViewModel, mIndicatorUiState and mSystemStatusModel fields it writes are declared in
 * its parent, not here.
 */
public class FragmentBasicModeIndicatorBindingImpl extends FragmentBasicModeIndicatorBinding {

/**
 * Null because the layout has no included sub-bindings for mapBindings to create.
 */
@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    // Tells mapBindings to place the view with id indicator_icon_container in slot 9; slots 0 to 8
    // are filled from the binding tags on views that carry expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.indicator_icon_container, 9);
}

public FragmentBasicModeIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the slot count: nine tagged views plus the id-only container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private FragmentBasicModeIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the local field count, one observer slot per LiveData, matching the cases 0 to 8 in
    // onFieldChange and the ids given to updateLiveDataRegistration.
    super(bindingComponent, root, 9
        , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Removes the binding tags mapBindings matched on; the container in slot 9 was found by id and
    // has no such tag to clear.
    this.bitrateValue.setTag(null);
    this.enduranceMode.setTag(null);
    this.externalMic.setTag(null);
    this.networkIcon.setTag(null);
    this.networkOffline.setTag(null);
    this.networkStateArea.setTag(null);
    this.remoteControl.setTag(null);
    // this.root is the binding's ConstraintLayout field from slot 0, not the constructor
    // parameter; setRootTag then uses the parameter to link the inflated root view back to this
    // binding.
    this.root.setTag(null);
    this.thermal.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with just the refresh bit and schedules
    // the first executeBindings pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because 0x1000 is part of every mask in executeBindings, so
            // this bit alone makes every section run.
            mDirtyFlags = 0x1000L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            // Any set bit counts, including bits set by a setter or a LiveData change whose pass
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // The numbers are this layout's variable ids. An id not listed returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type fails its cast
        // with ClassCastException.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (12 == variableId) {
            setIndicatorUiState((jp.co.draratro.mc.camera.view.uistate.IndicatorUiState) variable);
        }
        else if (31 == variableId) {
            setSystemStatusModel((jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

@Override
public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
    // Sets bit 0x200, so the next pass re-reads layoutOrientation from the new model and moves
    // observer slot 7 to that model's LiveData; notifyPropertyChanged(19) informs listeners on
    // this binding.
    this.mOrientationViewModel = OrientationViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
}
@Override
public void setIndicatorUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.IndicatorUiState IndicatorUiState) {
    // Bit 0x400 is in all eight visibility masks, so a new ui state re-reads and re-observes every
    // flag on the next pass.
    this.mIndicatorUiState = IndicatorUiState;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
}
@Override
public void setSystemStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel SystemStatusModel) {
    // Only stores the model: it sets no dirty bit, requests no rebind, and executeBindings never
    // reads it, so no view changes as a result.
    this.mSystemStatusModel = SystemStatusModel;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets the dirty
    // bit of the same number (slot 3 sets 0x8). True tells the base class to schedule a rebind; an
    // unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeIndicatorUiStateIsIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeIndicatorUiStateIsExternalMicVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeIndicatorUiStateIsRemoteControlVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeIndicatorUiStateIsNetworkIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeIndicatorUiStateIsEnduranceModeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeIndicatorUiStateIsNetworkIconVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onChangeIndicatorUiStateIsBitrateVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
        case 8 :
            return onChangeIndicatorUiStateIsNetworkOfflineVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsIndicatorVisible, int fieldId) {
    // fieldId 0 is the whole-value change reported for a LiveData; any other id is ignored and
    // returns false, so no rebind follows.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsExternalMicVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsExternalMicVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsRemoteControlVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsRemoteControlVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsNetworkIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsNetworkIndicatorVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsEnduranceModeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsEnduranceModeVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsNetworkIconVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsNetworkIconVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsBitrateVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsBitrateVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
}
private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
    // Bit 0x80 is tested only by the 0x1280 masks, so an orientation change reapplies orientation
    // without re-reading any visibility flag.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}
private boolean onChangeIndicatorUiStateIsNetworkOfflineVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IndicatorUiStateIsNetworkOfflineVisible, int fieldId) {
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
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits and triggers another pass, instead of being wiped by a later clear.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The pass works from one read of each source field.
    jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
    jp.co.draratro.mc.camera.view.uistate.IndicatorUiState indicatorUiState = mIndicatorUiState;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsIndicatorVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsExternalMicVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsRemoteControlVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsNetworkIndicatorVisible = null;
    boolean indicatorUiStateIsEnduranceModeVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsNetworkIconVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsBitrateVisible = null;
    androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
    boolean indicatorUiStateIsBitrateVisibleGetValue = false;
    boolean indicatorUiStateIsNetworkIndicatorVisibleGetValue = false;
    boolean indicatorUiStateIsNetworkOfflineVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsNetworkOfflineVisible = null;
    jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
    boolean indicatorUiStateIsExternalMicVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> indicatorUiStateIsEnduranceModeVisible = null;
    boolean indicatorUiStateIsRemoteControlVisibleGetValue = false;
    boolean indicatorUiStateIsNetworkIconVisibleGetValue = false;
    boolean indicatorUiStateIsIndicatorVisibleGetValue = false;

    // 0x157f is the union of bits 0 to 6, 8, 10 and 12, so the whole ui-state block is skipped
    // when only orientation bits are set.
    if ((dirtyFlags & 0x157fL) != 0) {


        // Example: if only the external-mic LiveData fires, the bits are 0x2. 0x2 & 0x157f is
        // non-zero, so the block runs. 0x2 & 0x1401 is zero, so this section is skipped. 0x2 &
        // 0x1402 is non-zero, so only the external-mic section reads and later applies its value.
        if ((dirtyFlags & 0x1401L) != 0) {

                // When the ui state is null, the LiveData local stays null. The registration below
                // then drops slot 0's observer, and safeUnbox turns the missing value into false.
                if (indicatorUiState != null) {
                    // read indicatorUiState.isIndicatorVisible()
                    indicatorUiStateIsIndicatorVisible = indicatorUiState.isIndicatorVisible();
                }
                // Re-registering on every read moves the observer to whichever LiveData the
                // current ui state returns, so replacing the ui state stops updates from the old
                // one.
                updateLiveDataRegistration(0, indicatorUiStateIsIndicatorVisible);


                // read indicatorUiState.isIndicatorVisible().getValue()
                indicatorUiStateIsIndicatorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsIndicatorVisible != null ? indicatorUiStateIsIndicatorVisible.getValue() : null);
        }
        // Each later section repeats the same read, register and unbox steps with its own slot and
        // bit.
        if ((dirtyFlags & 0x1402L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isExternalMicVisible()
                    indicatorUiStateIsExternalMicVisible = indicatorUiState.isExternalMicVisible();
                }
                updateLiveDataRegistration(1, indicatorUiStateIsExternalMicVisible);


                // read indicatorUiState.isExternalMicVisible().getValue()
                indicatorUiStateIsExternalMicVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsExternalMicVisible != null ? indicatorUiStateIsExternalMicVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isRemoteControlVisible()
                    indicatorUiStateIsRemoteControlVisible = indicatorUiState.isRemoteControlVisible();
                }
                updateLiveDataRegistration(2, indicatorUiStateIsRemoteControlVisible);


                // read indicatorUiState.isRemoteControlVisible().getValue()
                indicatorUiStateIsRemoteControlVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsRemoteControlVisible != null ? indicatorUiStateIsRemoteControlVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isNetworkIndicatorVisible()
                    indicatorUiStateIsNetworkIndicatorVisible = indicatorUiState.isNetworkIndicatorVisible();
                }
                updateLiveDataRegistration(3, indicatorUiStateIsNetworkIndicatorVisible);


                // read indicatorUiState.isNetworkIndicatorVisible().getValue()
                indicatorUiStateIsNetworkIndicatorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsNetworkIndicatorVisible != null ? indicatorUiStateIsNetworkIndicatorVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isEnduranceModeVisible()
                    indicatorUiStateIsEnduranceModeVisible = indicatorUiState.isEnduranceModeVisible();
                }
                updateLiveDataRegistration(4, indicatorUiStateIsEnduranceModeVisible);


                // read indicatorUiState.isEnduranceModeVisible().getValue()
                indicatorUiStateIsEnduranceModeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsEnduranceModeVisible != null ? indicatorUiStateIsEnduranceModeVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isNetworkIconVisible()
                    indicatorUiStateIsNetworkIconVisible = indicatorUiState.isNetworkIconVisible();
                }
                updateLiveDataRegistration(5, indicatorUiStateIsNetworkIconVisible);


                // read indicatorUiState.isNetworkIconVisible().getValue()
                indicatorUiStateIsNetworkIconVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsNetworkIconVisible != null ? indicatorUiStateIsNetworkIconVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isBitrateVisible()
                    indicatorUiStateIsBitrateVisible = indicatorUiState.isBitrateVisible();
                }
                updateLiveDataRegistration(6, indicatorUiStateIsBitrateVisible);


                // read indicatorUiState.isBitrateVisible().getValue()
                indicatorUiStateIsBitrateVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsBitrateVisible != null ? indicatorUiStateIsBitrateVisible.getValue() : null);
        }
        // Uses slot 8 and bit 0x100, because slot 7 and bit 0x80 belong to the orientation
        // LiveData.
        if ((dirtyFlags & 0x1500L) != 0) {

                if (indicatorUiState != null) {
                    // read indicatorUiState.isNetworkOfflineVisible()
                    indicatorUiStateIsNetworkOfflineVisible = indicatorUiState.isNetworkOfflineVisible();
                }
                updateLiveDataRegistration(8, indicatorUiStateIsNetworkOfflineVisible);


                // read indicatorUiState.isNetworkOfflineVisible().getValue()
                indicatorUiStateIsNetworkOfflineVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(indicatorUiStateIsNetworkOfflineVisible != null ? indicatorUiStateIsNetworkOfflineVisible.getValue() : null);
        }
    }
    // 0x1280 combines the orientation LiveData bit, the orientation model bit and the refresh bit;
    // none of the ui-state bits trigger it.
    if ((dirtyFlags & 0x1280L) != 0) {

            if (orientationViewModel != null) {
                // read orientationViewModel.layoutOrientation
                orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
            }
            updateLiveDataRegistration(7, orientationViewModelLayoutOrientation);


            // With no model or no current value, null is passed on to setOrientation.
            if (orientationViewModelLayoutOrientation != null) {
                // read orientationViewModel.layoutOrientation.getValue()
                orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
            }
    }
    // All view writes come after all reads, and each uses the same mask as the read that fed it,
    // so a view is written only when its input may have changed.
    if ((dirtyFlags & 0x1440L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.bitrateValue, indicatorUiStateIsBitrateVisibleGetValue);
    }
    if ((dirtyFlags & 0x1280L) != 0) {

        // The same orientation goes to these four views only; the network views and bitrateValue
        // get visibility updates alone.
        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.enduranceMode, orientationViewModelLayoutOrientationGetValue);
        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.externalMic, orientationViewModelLayoutOrientationGetValue);
        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.remoteControl, orientationViewModelLayoutOrientationGetValue);
        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.thermal, orientationViewModelLayoutOrientationGetValue);
    }
    if ((dirtyFlags & 0x1410L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.enduranceMode, indicatorUiStateIsEnduranceModeVisibleGetValue);
    }
    if ((dirtyFlags & 0x1402L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.externalMic, indicatorUiStateIsExternalMicVisibleGetValue);
    }
    if ((dirtyFlags & 0x1420L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.networkIcon, indicatorUiStateIsNetworkIconVisibleGetValue);
    }
    if ((dirtyFlags & 0x1500L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.networkOffline, indicatorUiStateIsNetworkOfflineVisibleGetValue);
    }
    if ((dirtyFlags & 0x1408L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.networkStateArea, indicatorUiStateIsNetworkIndicatorVisibleGetValue);
    }
    if ((dirtyFlags & 0x1404L) != 0) {

        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.remoteControl, indicatorUiStateIsRemoteControlVisibleGetValue);
    }
    if ((dirtyFlags & 0x1401L) != 0) {

        // Drives the layout's root ConstraintLayout, so a false isIndicatorVisible hides the whole
        // indicator group regardless of the other flags.
        jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.root, indicatorUiStateIsIndicatorVisibleGetValue);
    }
}
/**
 * The all-ones initial value is replaced by invalidateAll in the constructor; bits 0 to 12 are
 * described in the mapping below.
 */
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): indicatorUiState.isIndicatorVisible()
    flag 1 (0x2L): indicatorUiState.isExternalMicVisible()
    flag 2 (0x4L): indicatorUiState.isRemoteControlVisible()
    flag 3 (0x8L): indicatorUiState.isNetworkIndicatorVisible()
    flag 4 (0x10L): indicatorUiState.isEnduranceModeVisible()
    flag 5 (0x20L): indicatorUiState.isNetworkIconVisible()
    flag 6 (0x40L): indicatorUiState.isBitrateVisible()
    flag 7 (0x80L): orientationViewModel.layoutOrientation
    flag 8 (0x100L): indicatorUiState.isNetworkOfflineVisible()
    flag 9 (0x200L): orientationViewModel
    flag 10 (0x400L): indicatorUiState
    flag 11 (0x800L): systemStatusModel
    flag 12 (0x1000L): null
flag mapping end*/
}
