/*
 * Concrete binding for the bottom-pane layout; it has no variables or expressions of its own and
 * only wires in and drives the included capture binding. The constructor unpacks the mapped views,
 * registers capture as a contained binding and schedules a first bind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to capture. Flag 0x1
 * marks a capture change and 0x2 an invalidation, but executeBindings only clears them and runs
 * capture.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeBottomPaneBindingImpl extends FragmentBasicModeBottomPaneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the capture include, placed
        // under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"fragment_basic_mode_right_pane_capture"},
                new int[] {1},
                new int[] {R.layout.fragment_basic_mode_right_pane_capture});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBasicModeBottomPaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two-slot array described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeBottomPaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange maps to the capture binding.
        super(bindingComponent, root, 1
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding) bindings[1]
            );
        // Makes capture a child of this binding so it is run through executeBindingsOn below.
        setContainedBinding(this.capture);

        // Slot 0 is the root view; its tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with the invalidate bit 0x2 and resets capture as well, so both
            // rebind on the next pass.
            mDirtyFlags = 0x2L;
        }
        capture.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or capture has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (capture.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Capture gets the same lifecycle owner so its LiveData observers follow the same
        // lifecycle.
        this.capture.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCapture((jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCapture(jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBinding Capture, int fieldId) {
        // A change of capture as a whole (fieldId 0) sets bit 0x1 and returns true; other field
        // ids are ignored.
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
        // No views depend on the flags here, so clearing them is the whole update before capture
        // runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(capture);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): capture
        flag 1 (0x2L): null
    flag mapping end*/
}
