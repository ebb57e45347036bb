/*
 * Concrete binding for the picker value layout. It declares no variables and observes no fields,
 * so its only work is locating five views by id and tracking one dirty bit. Construction maps a
 * six-slot array, passes the typed views to the parent, tags the root and invalidates, and
 * executeBindings then just clears the flag.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBasicModeThumbnailPickerValueBindingImpl extends FragmentBasicModeThumbnailPickerValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested layouts, so includes is null.
        sIncludes = null;
        // Slots 1 to 5 are the picker, the left button, the left icon, the right button and the
        // right icon; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.picker, 1);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.arrow_left_button, 2);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.arrow_left_icon, 3);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.arrow_right_button, 4);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.arrow_right_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBasicModeThumbnailPickerValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeThumbnailPickerValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange is never given a valid id. The casts reorder the slots
        // into the parent's parameter order: the picker, in slot 1, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.DialPicker) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound per variable.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view property is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
