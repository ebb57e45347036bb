/*
 * Connects the viewfinder layout, which has no bound expressions of its own, to the status-bar
 * binding included inside it. The constructor maps five slots and registers the included binding
 * as local field 0. From then on, every invalidation, pending-binding check, lifecycle owner
 * change and binding pass is passed on to that child, so the child updates whenever this binding
 * does.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentViewFinderBindingImpl extends FragmentViewFinderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the include inside slot 1, the status-bar container, puts its binding in
        // slot 3 using the status-bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_pro_mode_camera_status_bar"},
            new int[] {3},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_pro_mode_camera_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The preview and cover view are found by id in slots 2 and 4; slot 0 is the root layout.
        sViewsWithIds.put(R.id.fragment_view_finder_preview, 2);
        sViewsWithIds.put(R.id.blur_view, 4);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout mboundView0;

    public FragmentViewFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, so its changes reach onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (jp.co.draratro.mc.camera.view.compose.PreviewCoverView) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Makes the included binding report its changes back here; without this, onFieldChange
        // would never see them.
        setContainedBinding(this.cameraStatusBar);
        this.cameraStatusBarContainer.setTag(null);
        this.mboundView0 = (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, so the child is invalidated separately, since this
                // binding's flags do not cover its views.
                mDirtyFlags = 0x2L;
        }
        cameraStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only the child has work, so callers waiting for settled views
        // wait for the status bar too.
        if (cameraStatusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData observed by the status-bar binding follows the same
        // lifecycle.
        cameraStatusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCameraStatusBar((jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraStatusBar(jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding CameraStatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the child's change, although executeBindings runs the child either
                    // way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared, so both
        // finish in one pass.
        executeBindingsOn(cameraStatusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraStatusBar
        flag 1 (0x2L): null
    flag mapping end*/
}
