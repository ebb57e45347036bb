/*
 * Locates the status bar's views without binding any data to them. sViewsWithIds maps sixteen view
 * ids to slots 1 to 16, and mapBindings fills a seventeen-slot array whose slot 0 is the tagged
 * root; the constructor then casts these into the superclass fields. The class has no variables
 * and no observed fields, so setVariable, onFieldChange and executeBindings change no view. They
 * only manage the single dirty flag.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

public class FragmentProModeCameraStatusBarBindingImpl extends FragmentProModeCameraStatusBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.focus_status, 1);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.label_ss, 2);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ss_background, 3);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ss, 4);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ss_underline, 5);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.f_number, 6);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.label_ev, 7);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ev_background, 8);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ev_image, 9);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ev, 10);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.ev_underline, 11);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.label_iso, 12);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.iso_background, 13);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.iso_image, 14);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.iso, 15);
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.iso_underline, 16);
    }

    public FragmentProModeCameraStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProModeCameraStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the constructor's
        // parameter order rather than slot order; for example, ev, the second argument, comes from
        // slot 10.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (OutlineTextView) bindings[10]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[11]
            , (OutlineTextView) bindings[6]
            , (ImageView) bindings[1]
            , (OutlineTextView) bindings[15]
            , (View) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[16]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[2]
            , (OutlineTextView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        // Only the root carried a binding tag to clear; the other views were found by id.
        this.cameraStatusBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is all this method does; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
