/*
 * Implements the dial title binding: it resolves the layout's views once, then keeps the info
 * button's image in step with an Integer held in LiveData inside the UI state. Changes arrive by
 * two routes, the state setter and the LiveData listener. Each route sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads the state, moves the LiveData registration to the current source and passes its unboxed
 * value to the setImageResource adapter.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeViewDialTitleBindingImpl extends FragmentBasicModeViewDialTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 7 of the array that mapBindings fills; slot 0, the root, and
        // slot 1, the info button, are not listed here and are found by their tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 3);
        sViewsWithIds.put(R.id.title_root, 4);
        sViewsWithIds.put(R.id.main_button, 5);
        sViewsWithIds.put(R.id.sub_button, 6);
        sViewsWithIds.put(R.id.close, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBasicModeViewDialTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeViewDialTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, for the colorToneProfileInfoSrc
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the info image is applied even if no state is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x4 alone already passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setBasicModeColorToneProfileUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasicModeColorToneProfileUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState BasicModeColorToneProfileUiState) {
        this.mBasicModeColorToneProfileUiState = BasicModeColorToneProfileUiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field; any other slot returns false, so no rebind
            // follows.
            return onChangeBasicModeColorToneProfileUiStateColorToneProfileInfoSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasicModeColorToneProfileUiStateColorToneProfileInfoSrc(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeColorToneProfileUiStateColorToneProfileInfoSrc, int fieldId) {
        // LiveData changes are reported with fieldId 0; returning true lets the base class
        // schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a change arriving during the rest of
            // this method sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> basicModeColorToneProfileUiStateColorToneProfileInfoSrc = null;
        int basicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue = 0;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxBasicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue = null;
        jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState basicModeColorToneProfileUiState = mBasicModeColorToneProfileUiState;

        if ((dirtyFlags & 0x7L) != 0) {



                if (basicModeColorToneProfileUiState != null) {
                    // read basicModeColorToneProfileUiState.colorToneProfileInfoSrc
                    basicModeColorToneProfileUiStateColorToneProfileInfoSrc = basicModeColorToneProfileUiState.getColorToneProfileInfoSrc();
                }
                // Runs even when the state or its LiveData is null, so the listener moves off any
                // previous source instead of staying on a stale one.
                updateLiveDataRegistration(0, basicModeColorToneProfileUiStateColorToneProfileInfoSrc);


                if (basicModeColorToneProfileUiStateColorToneProfileInfoSrc != null) {
                    // read basicModeColorToneProfileUiState.colorToneProfileInfoSrc.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxBasicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue = basicModeColorToneProfileUiStateColorToneProfileInfoSrc.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeColorToneProfileUiState.colorToneProfileInfoSrc.getValue())
                basicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxBasicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue);
        }
        // Example: a setter call leaves the flags at 0x2, and 0x2 & 0x7 is 2, so the image is
        // applied again; if the state, its LiveData or its value is null, safeUnbox turns the
        // missing Integer into 0 and 0 is passed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.info, basicModeColorToneProfileUiStateColorToneProfileInfoSrcGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, and
     * the mapping below names each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicModeColorToneProfileUiState.colorToneProfileInfoSrc
        flag 1 (0x2L): basicModeColorToneProfileUiState
        flag 2 (0x4L): null
    flag mapping end*/
}
