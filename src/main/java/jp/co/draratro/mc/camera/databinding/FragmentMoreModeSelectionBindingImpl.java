/*
 * Connects the more-mode-selection layout to its views and to a nested mode-indicator binding, and
 * has no variables of its own. It watches the nested binding as local field 0. It also passes
 * invalidation, pending checks and the lifecycle owner on to that binding, so the two rebind
 * together. executeBindings only clears this binding's flags and then runs the nested binding's
 * pending work.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentMoreModeSelectionBindingImpl extends FragmentMoreModeSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots; the include is declared under slot 0 (the root layout), and its binding goes to
        // slot 1, built from fragment_basic_mode_indicator.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_indicator"},
            new int[] {1},
            new int[] {R.layout.fragment_basic_mode_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        // The Space and the RecyclerView land at slots 2 and 3.
        sViewsWithIds.put(R.id.finder_area_9_16, 2);
        sViewsWithIds.put(R.id.mode_selector, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMoreModeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMoreModeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved so the nested binding can be observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks moreIndicator as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.moreIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; the nested binding is invalidated too, so one
                // requestRebind refreshes both.
                mDirtyFlags = 0x2L;
        }
        moreIndicator.invalidateAll();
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
        if (moreIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every ID is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData inside the nested binding be observed with the same
        // lifecycle.
        moreIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreIndicator((jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreIndicator(jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding MoreIndicator, int fieldId) {
        // fieldId 0 sets bit 0x1; other IDs return false and change nothing.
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
            // The flags are cleared without being read, because no view in this layout depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the nested indicator's pending bindings now, as part of this pass.
        executeBindingsOn(moreIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreIndicator
        flag 1 (0x2L): null
    flag mapping end*/
}
