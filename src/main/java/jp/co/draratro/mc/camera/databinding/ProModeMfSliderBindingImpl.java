/*
 * Binds the manual-focus slider layout by mapping the inflated view tree into typed fields and
 * keeping those views in step with two LiveData values on the focus UI state and one on the
 * orientation view model. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes a snapshot of those bits, re-reads only the affected
 * LiveData, moves the observers and pushes the values through BindingAdapters. A change to one
 * LiveData reaches only the views that use it: orientation goes to the container, and alpha and
 * enabled go to the three controls.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

/**
 * Dirty bits used below are 0x1 (mfSliderEnabled value changed), 0x2 (layoutOrientation value
 * changed), 0x4 (mfSliderAlpha value changed), 0x8 (orientation view model replaced), 0x20 (focus
 * UI state replaced) and 0x80 (full invalidation). executeBindings tests them with the masks 0x8a
 * for orientation, 0xa1 for enabled and 0xa4 for alpha.
 */
public class ProModeMfSliderBindingImpl extends ProModeMfSliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two anchor views are found by id and go to slots 5 and 6 of the bindings array.
        // Slots 0 to 4 hold the root and the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_port, 5);
        sViewsWithIds.put(R.id.anchor_land, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ProModeMfSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 7-slot array, so the count must
        // exceed the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProModeMfSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots shared by updateLiveDataRegistration and
        // onFieldChange: 0 for enabled, 1 for orientation and 2 for alpha. The cast views follow
        // the base constructor's parameter order, which is why slot 6 comes before slot 5.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.PressButton) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.PressButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.SliderView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so clearing them leaves
        // each view's tag free.
        this.mboundView0.setTag(null);
        this.mfSlider.setTag(null);
        this.mfSliderFar.setTag(null);
        this.mfSliderNear.setTag(null);
        this.mfSliderSeekBar.setTag(null);
        setRootTag(root);
        // Schedules a first full pass before any variable is set. With no focus UI state, the
        // reads give null, so enabled becomes false, alpha 0f and orientation null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers every branch of executeBindings because all three masks
                // include it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter, LiveData callback or invalidation is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 19, 20, 25 or 8 returns false, telling the caller this binding has no
        // such variable. A value of the wrong type fails at the cast.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (25 == variableId) {
            setProModeFocusUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState) variable);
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
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch the new model's LiveData and move the slot-1
            // observer to it.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change listeners on this binding, then schedules the pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        // Only the field is stored: no dirty bit is set and no rebind is requested.
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
    }
    public void setProModeFocusUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState ProModeFocusUiState) {
        this.mProModeFocusUiState = ProModeFocusUiState;
        synchronized(this) {
            // Bit 0x20 is in both 0xa1 and 0xa4, so a new focus UI state refreshes enabled and
            // alpha together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        // Stores the field only; no bit is set and no rebind is requested.
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeFocusUiStateMfSliderEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 2 :
                return onChangeProModeFocusUiStateMfSliderAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeFocusUiStateMfSliderEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeFocusUiStateMfSliderEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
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
    private boolean onChangeProModeFocusUiStateMfSliderAlpha(androidx.lifecycle.LiveData<java.lang.Float> ProModeFocusUiStateMfSliderAlpha, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState proModeFocusUiState = mProModeFocusUiState;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat = null;
        java.lang.Float proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloatGetValue = null;
        float proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat1 = 0f;
        java.lang.Boolean proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBooleanGetValue = null;
        boolean proModeFocusUiStateMfSliderEnabledBooleanValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBoolean = null;

        // Mask 0x8a covers a full invalidation, a new orientation model or a new layoutOrientation
        // value.
        if ((dirtyFlags & 0x8aL) != 0) {


                if (orientationViewModel != null) {
                    // read OrientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // This also runs when the model is null, so the old LiveData in slot 1 stops being
                // observed.
                updateLiveDataRegistration(1, orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation);


                if (orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation != null) {
                    // read OrientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation.getValue();
                }
        }
        // 0xa5 is the union of 0xa1 and 0xa4. For example, dirtyFlags 0x4 (alpha changed) enters
        // here, skips the 0xa1 block and re-reads only alpha.
        if ((dirtyFlags & 0xa5L) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {

                        if (proModeFocusUiState != null) {
                            // read proModeFocusUiState.mfSliderEnabled
                            proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBoolean = proModeFocusUiState.getMfSliderEnabled();
                        }
                        updateLiveDataRegistration(0, proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBoolean);


                        // A null LiveData or null value leaves the Boolean null, which safeUnbox
                        // turns into false, so the three controls are disabled.
                        if (proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBoolean != null) {
                            // read proModeFocusUiState.mfSliderEnabled.getValue()
                            proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBooleanGetValue = proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBoolean.getValue();
                        }


                        // read safeUnbox(proModeFocusUiState.mfSliderEnabled.getValue())
                        proModeFocusUiStateMfSliderEnabledBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeFocusUiStateMfSliderEnabledAndroidxLifecycleLiveDataBooleanGetValue);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (proModeFocusUiState != null) {
                            // read proModeFocusUiState.mfSliderAlpha
                            proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat = proModeFocusUiState.getMfSliderAlpha();
                        }
                        updateLiveDataRegistration(2, proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat);


                        // In the same way, a missing alpha becomes 0f through safeUnbox.
                        if (proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat != null) {
                            // read proModeFocusUiState.mfSliderAlpha.getValue()
                            proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloatGetValue = proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat.getValue();
                        }


                        // read safeUnbox(proModeFocusUiState.mfSliderAlpha.getValue())
                        proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat1 = androidx.databinding.ViewDataBinding.safeUnbox(proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloatGetValue);
                }
        }
        // Views are written only after all reads and with the same masks, so each adapter runs
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0x8aL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.mfSlider, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // mfSliderFar, mfSliderNear and mfSliderSeekBar share the one unboxed alpha value.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderFar, proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderNear, proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAnimatedAlpha(this.mfSliderSeekBar, proModeFocusUiStateMfSliderAlphaAndroidxLifecycleLiveDataFloat1);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // All three controls get the same unboxed enabled value.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderFar, proModeFocusUiStateMfSliderEnabledBooleanValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderNear, proModeFocusUiStateMfSliderEnabledBooleanValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mfSliderSeekBar, proModeFocusUiStateMfSliderEnabledBooleanValue);
        }
    }
}
