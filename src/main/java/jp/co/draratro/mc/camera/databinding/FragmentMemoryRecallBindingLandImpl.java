/*
 * Same binding logic as FragmentMemoryRecallBindingImpl, with the same bits: 0x1 when
 * setLabelCount runs, 0x2 from invalidateAll, and mask 0x3 for updating the label picker's item
 * count. The difference is the slot each id-mapped view receives, so the constructor reads the
 * cancel and save buttons from slots 4 and 5 and the divider and pager from 6 and 7. Nothing
 * observable is watched, so onFieldChange always reports no change.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentMemoryRecallBindingLandImpl extends FragmentMemoryRecallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot order here is header background, header text, cancel, save, divider, pager (2 to 7);
     * slots 0 and 1 stay for the root and the tagged picker, for 8 in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.memory_recall_button_cancel, 4);
        sViewsWithIds.put(R.id.memory_recall_button_save_set, 5);
        sViewsWithIds.put(R.id.header_divider, 6);
        sViewsWithIds.put(R.id.memory_recall_view_page, 7);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 8 slots to match the id map and the two tagged views.
     */
    public FragmentMemoryRecallBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMemoryRecallBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[2]
            ,(android.view.View) bindings[6]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.Button) bindings[4]
            ,(android.widget.Button) bindings[5]
            ,(jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker) bindings[1]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Keeps the root layout, which the superclass does not expose, and clears the tags of the
        // root and the picker.
        this.mboundView0 = (jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoryRecallLabelPicker.setTag(null);
        setRootTag(root);
        // Invalidate all flags to cause an update in the UI.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 so the next pass always reapplies the item count.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
     * Accepts only id 13; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setLabelCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the count marks 0x1, notifies property 13 and requests a rebind.
     */
    @Override
    public void setLabelCount(@Nullable java.lang.Integer LabelCount) {
        this.mLabelCount = LabelCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step keeps a concurrent setLabelCount
        // from being cleared before it is applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer labelCount = mLabelCount;
        int labelCountIntUnbox = 0;



        if ((dirtyFlags & 0x3L) != 0) {

                // A null count stays 0, so the picker is told it has no items; a count of 7 sets
                // 7.
                if (labelCount != null) {
                    // read labelCount.intValue()
                    labelCountIntUnbox = labelCount.intValue();
                }
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setItemCount(this.memoryRecallLabelPicker, labelCountIntUnbox);
        }
    }
}
