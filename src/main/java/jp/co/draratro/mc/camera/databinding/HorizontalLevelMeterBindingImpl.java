/*
 * Builds the HorizontalLevelMeterBinding for an inflated horizontal_level_meter tree. It locates
 * the four ImageViews by id, passes them and the root container to the superclass, and keeps a
 * one-bit dirty mask that executeBindings clears without touching any view, because the layout
 * declares no variables.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HorizontalLevelMeterBindingImpl extends HorizontalLevelMeterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four ImageViews are found by resource id and stored in slots 1 to 4. Slot 0 is
        // reserved for the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.frame, 1);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.base_line, 2);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.adjusting_line, 3);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.horizontal_line, 4);
    }

    public HorizontalLevelMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, the root plus the four id-mapped views, which must match the highest index
        // used in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HorizontalLevelMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order. For example, adjustingLine
        // receives bindings[3] and frame receives bindings[1], as assigned in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.draratro.mc.camera.view.HorizontalLevelMeterView) bindings[0]
            );
        // Only the root's tag is cleared. The other four views were found by id, so mapBindings
        // did not rely on their tags.
        this.levelMeterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, and resetting the mask to it schedules a bind pass that
                // has nothing to apply.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so completing a pass only clears the mask under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
