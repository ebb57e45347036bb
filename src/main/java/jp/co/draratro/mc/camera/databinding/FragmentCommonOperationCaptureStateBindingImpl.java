/*
 * Concrete binding for the capture-state layout. The static table maps three view ids to slots 1
 * to 3 of the array that mapBindings fills, and slot 0 is the root ConstraintLayout; the private
 * constructor hands all four views to the parent. The four variable setters only store their
 * argument and set no dirty bit. executeBindings just clears the flags, so no view content is
 * written from the variables here. Every flag read and write happens under a lock on this object.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

@SuppressWarnings("unused")
public class FragmentCommonOperationCaptureStateBindingImpl extends FragmentCommonOperationCaptureStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes must agree with the casts in the private constructor: 1 becomes
        // savingProcessText, 2 the container and 3 the progress bar; slot 0, the root, needs no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saving_process_text, 1);
        sViewsWithIds.put(R.id.burst_queueing_progress_container, 2);
        sViewsWithIds.put(R.id.burst_queueing_progress, 3);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x10, so
     * hasPendingBindings reports true from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommonOperationCaptureStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the array mapBindings fills: the root at index 0 plus the three
        // ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationCaptureStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which matches
        // onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[1]
            );
        this.captureProgressRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the clear in executeBindings from interleaving when they
        // run on different threads.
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

    /**
     * Dispatches a numeric variable id to the matching typed setter; any other id, such as 33,
     * leaves every variable untouched and returns false, so the caller knows this layout lacks it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (22 == variableId) {
            setProModeFinderOverlayUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setProModeFinderOverlayUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState ProModeFinderOverlayUiState) {
        this.mProModeFinderOverlayUiState = ProModeFinderOverlayUiState;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
