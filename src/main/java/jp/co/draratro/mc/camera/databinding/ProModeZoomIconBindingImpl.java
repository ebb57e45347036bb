/*
 * Keeps the zoom icon's orientation in step with the layoutOrientation LiveData of the orientation
 * view model. It observes that LiveData through slot 0 and passes its value to
 * BindingAdapters.setOrientation on the icon. Replacing the model or a value change sets a dirty
 * bit and schedules a rebind, and executeBindings clears the bits before re-reading. The finder
 * overlay and common UI state setters only store their values.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits are 0x1 (layoutOrientation value changed), 0x4 (orientation model replaced) and 0x10
 * (full invalidation). Both blocks in executeBindings test 0x15, their union.
 */
public class ProModeZoomIconBindingImpl extends ProModeZoomIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed because the root itself is the only bound view, at slot 0.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public ProModeZoomIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 1-slot array is enough because the ImageView is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProModeZoomIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observable slot, 0, holds the layoutOrientation LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[0]
            );
        this.zoomIcon.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so setOrientation runs with null even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than 22, 19 and 21.
        if (22 == variableId) {
            setProModeFinderOverlayUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProModeFinderOverlayUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState ProModeFinderOverlayUiState) {
        // Stores the field only; no dirty bit is set and no rebind is requested.
        this.mProModeFinderOverlayUiState = ProModeFinderOverlayUiState;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch the new model's LiveData and move the slot-0
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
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
            // Snapshot and reset under the lock, so changes during this pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;

        // Example: after a value change, dirtyFlags is 0x1, and 0x15 & 0x1 is non-zero, so the
        // value is read again from the LiveData held by the current model.
        if ((dirtyFlags & 0x15L) != 0) {


                if (orientationViewModel != null) {
                    // read OrientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // With a null model this passes null and stops observing any earlier LiveData.
                updateLiveDataRegistration(0, orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation);


                if (orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation != null) {
                    // read OrientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientationAndroidxLifecycleLiveDataOrientationLayoutOrientation.getValue();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null model or a null value passes null to setOrientation.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.zoomIcon, orientationViewModelLayoutOrientationGetValue);
        }
    }
}
