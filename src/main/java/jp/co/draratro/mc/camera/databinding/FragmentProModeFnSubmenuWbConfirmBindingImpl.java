/*
 * Builds the concrete binding for fragment_pro_mode_fn_submenu_wb_confirm. mapBindings walks the
 * inflated tree into an eleven-slot array. Slots 1 to 10 are cast and handed to the parent
 * constructor, and slot 0 is kept as the root ConstraintLayout. The only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each inside a
 * lock on this object. No variables or observed fields are registered, so a pass changes no view.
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
 * fragment_pro_mode_fn_submenu_wb_confirm has no binding expressions: a pass only clears the pending bits.
 */
public class FragmentProModeFnSubmenuWbConfirmBindingImpl extends FragmentProModeFnSubmenuWbConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id; the constructor's casts read these
        // same slots, so renumbering one side alone would cast the wrong view.
        sViewsWithIds.put(R.id.explain_text, 1);
        sViewsWithIds.put(R.id.confirm_temperature, 2);
        sViewsWithIds.put(R.id.confirm_abgm_adjust, 3);
        sViewsWithIds.put(R.id.confirm_abgm_text, 4);
        sViewsWithIds.put(R.id.confirm_ab, 5);
        sViewsWithIds.put(R.id.confirm_gm, 6);
        sViewsWithIds.put(R.id.confirm_button_adjust, 7);
        sViewsWithIds.put(R.id.retry_and_done_btn, 8);
        sViewsWithIds.put(R.id.retry_btn, 9);
        sViewsWithIds.put(R.id.done_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts nonzero, so a pass counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProModeFnSubmenuWbConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 and the views with ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: the first argument is
        // slot 5 (confirm_ab), the last is slot 9 (retry_btn), and slot 8, retry_and_done_btn, is
        // the one cast to TextWidthAlignConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag stores this binding on the root
        // view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduled pass can take the lock itself.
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
        // No variables are declared, so the value is not kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero local field count passed to super means no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
