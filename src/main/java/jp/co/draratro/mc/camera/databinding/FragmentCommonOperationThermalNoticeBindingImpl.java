/*
 * Keeps the thermal notice container in step with ThermalUiState. Setting the state marks bit 0x4
 * and requests a rebind. executeBindings then reads the state's thermalNoticeVisible LiveData and
 * registers it in observed slot 0, so later value changes return through onFieldChange as bit 0x1.
 * It passes the inverse of that value to BindingAdapters.setGone for constraintLayout. Bit 0x8
 * from invalidateAll forces the same path, and each flag access holds a lock on this object.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

@SuppressWarnings("unused")
public class FragmentCommonOperationThermalNoticeBindingImpl extends FragmentCommonOperationThermalNoticeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (constraintLayout) has no id entry and slot 0 is the root kept in mboundView0, so
        // only these two ids need mapping, to slots 2 and 3.
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.info_button, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a LiveData change, 0x4 a new ThermalUiState and 0x8 a full invalidation; the
     * rebind mask 0xd is exactly these three bits.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommonOperationThermalNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationThermalNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that
        // updateLiveDataRegistration(0, …) uses below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
            );
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the notice visibility is applied once even if no
        // state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only ids 7 and 33 are accepted; 33 ends in the setter that also marks the state dirty, while
     * 7 only stores the settings model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (33 == variableId) {
            setThermalUiState((jp.co.draratro.mc.camera.view.uistate.ThermalUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setThermalUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ThermalUiState ThermalUiState) {
        this.mThermalUiState = ThermalUiState;
        // Bit 0x4 falls inside the 0xd mask, so the next executeBindings re-reads
        // thermalNoticeVisible from the new state.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 33 changed; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThermalUiStateThermalNoticeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThermalUiStateThermalNoticeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ThermalUiStateThermalNoticeVisible, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets ViewDataBinding schedule a rebind
        // with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock means a change arriving during the
            // view update sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.ThermalUiState thermalUiState = mThermalUiState;
        boolean thermalUiStateThermalNoticeVisibleGone = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> thermalUiStateThermalNoticeVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxThermalUiStateThermalNoticeVisibleObservableGet = false;
        java.lang.Boolean thermalUiStateObservableValue = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (thermalUiState != null) {
                    // read thermalUiState.thermalNoticeVisible
                    thermalUiStateThermalNoticeVisible = thermalUiState.getThermalNoticeVisible();
                }
                // Re-registering on every pass moves the observation to the current state's
                // LiveData, or drops it when the state or its LiveData is null.
                updateLiveDataRegistration(0, thermalUiStateThermalNoticeVisible);


                // Example: with no value posted yet, getValue() is null, safeUnbox turns that into
                // false, and gone becomes true; a posted true gives gone false.
                if (thermalUiStateThermalNoticeVisible != null) {
                    // read thermalUiState.thermalNoticeVisible.getValue()
                    thermalUiStateObservableValue = thermalUiStateThermalNoticeVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(thermalUiState.thermalNoticeVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxThermalUiStateThermalNoticeVisibleObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(thermalUiStateObservableValue);
            // the notice is gone while it is not visible
            thermalUiStateThermalNoticeVisibleGone = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxThermalUiStateThermalNoticeVisibleObservableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.constraintLayout, thermalUiStateThermalNoticeVisibleGone);
        }
    }
}
