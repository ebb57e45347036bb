/*
 * Builds the concrete binding for fragment_pro_mode_fn_submenu_wb_fail. mapBindings fills a
 * four-slot array; slots 1 to 3 are cast and passed to the parent, and slot 0 stays as the root
 * ConstraintLayout. mDirtyFlags is guarded by this object's lock. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * fragment_pro_mode_fn_submenu_wb_fail has no binding expressions: a pass only clears the pending bits.
 */
public class FragmentProModeFnSubmenuWbFailBindingImpl extends FragmentProModeFnSubmenuWbFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are the array slots mapBindings uses for each id; the constructor's reads must
        // use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fail_text, 1);
        sViewsWithIds.put(R.id.retry_btn, 2);
        sViewsWithIds.put(R.id.done_btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nonzero at start, so a pass counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentProModeFnSubmenuWbFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 and the views with ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: doneBtn comes from slot 3, failText from
        // slot 1, retryBtn from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout marker tag on the root is cleared, and setRootTag stores this binding as the
        // root's tag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set and the lock is released.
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
        // No variables exist here, so the argument is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero field count given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // From here hasPendingBindings returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
}
