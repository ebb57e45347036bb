/*
 * Concrete binding for view_capture_progress. It maps the inflated tree into the four typed views
 * plus the root CaptureProgressView, routes setVariable ids to the four setters, and tracks a
 * pending rebind in mDirtyFlags. The setters only store their argument and no expression reads
 * them, so a binding pass only clears the dirty state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressCircleView;
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressView;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public class ViewCaptureProgressBindingImpl extends ViewCaptureProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill indices 1 to 4 of the bindings array; index 0 is the root view, so the
        // array needs five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_progress_layout, 1);
        sViewsWithIds.put(R.id.capturing_count_down_base, 2);
        sViewsWithIds.put(R.id.capture_progress_circle, 3);
        sViewsWithIds.put(R.id.capture_progress_text, 4);
    }
    // views
    @NonNull
    private final CaptureProgressView mboundView0;

    public ViewCaptureProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCaptureProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, and onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (jp.co.draratro.mc.camera.view.feedback.CaptureProgressCircleView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is kept as a CaptureProgressView. Its tag is cleared, and setRootTag ties the
        // root to this binding before the first invalidateAll.
        this.mboundView0 = (jp.co.draratro.mc.camera.view.feedback.CaptureProgressView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is 16, which is nonzero, so hasPendingBindings reports true from
                // construction until executeBindings clears it.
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

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(34, state) stores the view-finder state and returns true, while
        // setVariable(7, x) stores nothing and returns false. An object of the wrong type for a
        // matched id throws ClassCastException at the cast.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters only store the value: they set no dirty bit and request no rebind, so calling
     * one leaves hasPendingBindings unchanged.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
    }
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Synchronized like invalidateAll and hasPendingBindings, so a reset that races a new
        // invalidation leaves the flag at one of the two values, not a torn mix.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
