/*
 * Connects the preview overlay layout to its views and to a nested gesture-shutter binding, and
 * declares no variables. The included layout sits inside the frame layout at slot 1, not directly
 * in the root. The nested binding is observed as local field 0 and gets this binding's
 * invalidation, pending checks and lifecycle owner. executeBindings only clears this binding's
 * flags and runs the nested binding's pending work.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPreviewSurfaceOverlayBindingImpl extends FragmentPreviewSurfaceOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots; the include is declared under slot 1, the frame layout, and its binding goes to
        // slot 2 from gesture_shutter_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"gesture_shutter_view"},
            new int[] {2},
            new int[] {jp.co.draratro.mc.camera.R.layout.gesture_shutter_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The grid line, burst frame and center rectangle land at slots 3, 4 and 5.
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.grid_line, 3);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.burst_frame_view, 4);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.center_rectangle, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout mboundView1;

    public FragmentPreviewSurfaceOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewSurfaceOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing gestureShutter at index 0.
        super(bindingComponent, root, 1
            , (jp.co.draratro.mc.camera.view.widget.JustOnceDrawnView) bindings[4]
            , (android.view.View) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.GestureShutterViewBinding) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.GridLineView) bindings[3]
            );
        // Marks gestureShutter as contained here, so its rebind requests go through this binding.
        setContainedBinding(this.gestureShutter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The frame layout that holds the include is kept as a private field, because the abstract
        // class does not expose it.
        this.mboundView1 = (jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and the nested binding is invalidated with it so both
                // refresh.
                mDirtyFlags = 0x2L;
        }
        gestureShutter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending work here.
        if (gestureShutter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable ID is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData in the nested binding be observed with the same
        // lifecycle.
        gestureShutter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGestureShutter((jp.co.draratro.mc.camera.databinding.GestureShutterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGestureShutter(jp.co.draratro.mc.camera.databinding.GestureShutterViewBinding GestureShutter, int fieldId) {
        // fieldId 0 sets bit 0x1; any other ID returns false.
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
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the gesture shutter's pending bindings in the same pass.
        executeBindingsOn(gestureShutter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gestureShutter
        flag 1 (0x2L): null
    flag mapping end*/
}
