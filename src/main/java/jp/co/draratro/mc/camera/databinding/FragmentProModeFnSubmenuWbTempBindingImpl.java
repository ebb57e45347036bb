/*
 * Runs the temperature submenu binding, which holds no variables of its own. It only forwards
 * invalidation, pending-binding checks, the lifecycle owner and binding execution to the included
 * valueArea binding. The static tables place the root in slot 0, the included dial value binding
 * in slot 1 and the background view in slot 2.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProModeFnSubmenuWbTempBindingImpl extends FragmentProModeFnSubmenuWbTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array. The include is declared under the root (index 0),
        // and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_view_dial_value"},
            new int[] {1},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_value});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.background, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProModeFnSubmenuWbTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the valueArea binding, observed as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links valueArea to this binding, so rebind requests from the child run through this one.
        setContainedBinding(this.valueArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2 and also invalidates the child, so that both
                // refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        valueArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, even when this binding's own flags are clear.
        if (valueArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down, so LiveData observed inside valueArea follows this binding's
        // lifecycle.
        valueArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValueArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBinding ValueArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Records bit 0x1, but executeBindings only clears the flags and does not test
                    // any bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit and then always runs the child's pending bindings, whatever
            // triggered the pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(valueArea);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueArea
        flag 1 (0x2L): null
    flag mapping end*/
}
