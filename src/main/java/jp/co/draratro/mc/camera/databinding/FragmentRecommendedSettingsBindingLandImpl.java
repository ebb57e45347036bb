/*
 * Concrete binding for the same fragment_recommended_settings layout, with a slot map identical to
 * FragmentRecommendedSettingsBindingImpl: root in slot 0, the six views with ids in slots 1 to 6.
 * It has no variables and no observed fields, so its only state is the dirty flag that
 * invalidateAll sets and executeBindings clears, which hasPendingBindings reads.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Extends the same abstract type as FragmentRecommendedSettingsBindingImpl, so callers handle both
 * through FragmentRecommendedSettingsBinding.
 */
public class FragmentRecommendedSettingsBindingLandImpl extends FragmentRecommendedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six children have ids and no expressions, so each is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_description, 1);
        sViewsWithIds.put(R.id.description_split_line, 2);
        sViewsWithIds.put(R.id.sub_description, 3);
        sViewsWithIds.put(R.id.description_and_settings_split_line, 4);
        sViewsWithIds.put(R.id.recommended_settings_list, 5);
        // confirm is slot 6, description lines are slots 2 and 4, and the texts are slots 1 and 3.
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecommendedSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendedSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed here means no observed fields, so onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and only here.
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
        // The empty switch means every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
