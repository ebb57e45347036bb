/*
 * Builds the concrete binding for fragment_pro_mode_fn_submenu_wb_palette. mapBindings walks the
 * inflated tree into a nine-slot array. Slots 1 to 8 are cast and passed to the parent, and slot 0
 * is kept as the root ConstraintLayout. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each inside a lock on this object.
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
 * fragment_pro_mode_fn_submenu_wb_palette has no binding expressions: a pass only clears the pending bits.
 */
public class FragmentProModeFnSubmenuWbPaletteBindingImpl extends FragmentProModeFnSubmenuWbPaletteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are the array slots mapBindings fills for each id; the constructor's casts read
        // the same numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.palette, 1);
        sViewsWithIds.put(R.id.wb_palette_background, 2);
        sViewsWithIds.put(R.id.wb_grid_g, 3);
        sViewsWithIds.put(R.id.wb_grid_b, 4);
        sViewsWithIds.put(R.id.wb_grid_m, 5);
        sViewsWithIds.put(R.id.wb_grid_a, 6);
        sViewsWithIds.put(R.id.wb_palette_thumb, 7);
        sViewsWithIds.put(R.id.abgm_reset, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nonzero from the start, so a pass is reported pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProModeFnSubmenuWbPaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at index 0 and the views with ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbPaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: abgmReset is slot 8,
        // palette 1, wbGridA 6, wbGridB 4, wbGridG 3, wbGridM 5, wbPaletteBackground 2,
        // wbPaletteThumb 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (jp.co.draratro.mc.camera.view.WhiteBalancePaletteLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout marker tag is cleared, then setRootTag stores this binding on the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled only after the flag is set and the lock is released.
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
        // The layout declares no variables, so the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with super, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
}
