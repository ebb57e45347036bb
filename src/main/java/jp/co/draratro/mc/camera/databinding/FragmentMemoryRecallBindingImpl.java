/*
 * Resolves the memory-recall views and pushes labelCount into the label picker's item count.
 * setLabelCount sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * runs the update when either bit is present and calls BindingAdapters.setItemCount. No observable
 * fields are watched, so onFieldChange has nothing to handle.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentMemoryRecallBindingImpl extends FragmentMemoryRecallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views are found by resource id in slots 2 to 7; slot 0 is the root layout and slot 1 the
     * tagged picker, giving the 8 slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.header_divider, 4);
        sViewsWithIds.put(R.id.memory_recall_view_page, 5);
        sViewsWithIds.put(R.id.memory_recall_button_cancel, 6);
        sViewsWithIds.put(R.id.memory_recall_button_save_set, 7);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentMemoryRecallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMemoryRecallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 0 observed local fields; each view is cast from the slot the id map above assigned to
        // it.
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[2]
            ,(android.view.View) bindings[4]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.Button) bindings[6]
            ,(android.widget.Button) bindings[7]
            ,(jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker) bindings[1]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The root is kept in its own field because the superclass has no handle for it; its tag
        // and the picker's are cleared once mapping is done.
        this.mboundView0 = (jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoryRecallLabelPicker.setTag(null);
        setRootTag(root);
        // Invalidate all flags to cause an update in the UI.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which the mask 0x3 in executeBindings covers, so the picker
     * count is reapplied even when labelCount has not changed.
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
     * Only id 13 is accepted; a non-Integer value for it fails at the cast, and any other id
     * returns false with no effect.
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
     * Stores the count, sets bit 0x1, notifies property 13 and schedules the pass that updates the
     * picker.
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
        // Copies and zeroes the flags under the lock, so a setLabelCount arriving during the pass
        // sets bit 0x1 again for another run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer labelCount = mLabelCount;
        int labelCountIntUnbox = 0;



        if ((dirtyFlags & 0x3L) != 0) {

                // For example, labelCount 4 gives setItemCount(picker, 4), while null leaves the
                // default and gives setItemCount(picker, 0).
                if (labelCount != null) {
                    // read labelCount.intValue()
                    labelCountIntUnbox = labelCount.intValue();
                }
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setItemCount(this.memoryRecallLabelPicker, labelCountIntUnbox);
        }
    }
}
