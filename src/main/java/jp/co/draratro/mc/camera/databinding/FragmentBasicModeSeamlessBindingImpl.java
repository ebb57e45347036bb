/*
 * Binds one seamless zoom control layout to two observed values: whether the lens UI state allows
 * zoom, and whether the single-lens model is selected. Setters for these two variables and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the values whose bits are set,
 * re-registers their LiveData observers, and pushes the results to the views through
 * BindingAdapters. Bits: 0x1 zoomEnabled changed, 0x2 selected changed, 0x8 single-lens model
 * replaced, 0x10 lens UI state replaced, 0x200 full invalidation.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import jp.co.draratro.mc.camera.R;

public class FragmentBasicModeSeamlessBindingImpl extends FragmentBasicModeSeamlessBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; only six views are found by id
     * here (slots 4 to 9), and slots 0 to 3 are filled from the views' own tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.listview_for_talkback, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.scroll_content, 7);
        sViewsWithIds.put(R.id.scroll_content_space, 8);
        sViewsWithIds.put(R.id.line, 9);
    }

    /**
     * Ten slots cover indices 0 to 9, so every index read by the private constructor exists in the
     * array.
     */
    public FragmentBasicModeSeamlessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot cast to the view type the base constructor expects, in that constructor's
     * order (4, 3, 9, 5, 1, 2, 0, 7, 8, 6) rather than slot order. The 2 is the number of observed
     * LiveData slots, ids 0 and 1, as used by onFieldChange and updateLiveDataRegistration.
     */
    private FragmentBasicModeSeamlessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.TransparentAreaImageView) bindings[9]
            , (android.widget.ListView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Space) bindings[8]
            , (jp.co.draratro.mc.camera.view.widget.FlingLimitedHorizontalScrollView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these four views, so the layout's marker
        // tags do not stay on them.
        this.controlView.setTag(null);
        this.mainCircle.setTag(null);
        this.mainLabel.setTag(null);
        this.rootContainer.setTag(null);
        // Links the root view to this binding so the library can find the existing binding from
        // that view later.
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags and replaces its all-ones value, so the
        // first pass is driven by the full-invalidation bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in both masks used by executeBindings (0x20a and 0x211), so this one
                // bit refreshes both groups of views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change that executeBindings has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its setter and returns false for ids this layout does not
     * declare; a known id given an object of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (29 == variableId) {
            setSinglelensModel((jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel) variable);
        }
        else if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (5 == variableId) {
            setBasicModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, because
     * executeBindings reads only the single-lens model and the lens UI state. The same holds for
     * the four plain setters further down.
     */
    public void setOrientationViewModel(jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setSinglelensModel(jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel SinglelensModel) {
        // Bit 0x8 lies in mask 0x20a, so the next pass re-reads the model's selected LiveData and
        // moves the slot 1 observer onto it; notifyPropertyChanged(29) informs outside listeners
        // of the bindable property.
        this.mSinglelensModel = SinglelensModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLensUiState(jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        // Bit 0x10 lies in mask 0x211, so the next pass re-reads zoomEnabled, moves the slot 0
        // observer, and reapplies the enabled flags and alpha.
        this.mLensUiState = LensUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setBasicModeCommonUiState(jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    public void setBasicModeTopPaneUiState(jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState BasicModeTopPaneUiState) {
        this.mBasicModeTopPaneUiState = BasicModeTopPaneUiState;
    }
    public void setCameraSettingsModel(jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCameraStatusModel(jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLensUiStateZoomEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSinglelensModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLensUiStateZoomEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomEnabled, int fieldId) {
        // Only field id 0 counts as a change of the whole value; any other id is ignored and
        // leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeSinglelensModelSelected(androidx.lifecycle.LiveData<java.lang.Boolean> SinglelensModelSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a change that arrives while the views
        // are updating sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter running concurrently cannot swap the
        // object in the middle of a pass.
        jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel singlelensModel = mSinglelensModel;
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> singlelensModelSelected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> lensUiStateZoomEnabled = null;
        java.lang.Boolean singlelensModelSelectedJavaLangObjectNull = null;
        java.lang.Boolean lensUiStateZoomEnabledJavaLangObjectNull = null;
        float lensUiStateZoomEnabledViewAlpha = 0f;
        boolean materialBoolean1 = false;
        boolean lensUiStateZoomEnabled1 = false;

        // 0x20a is 0x200 (full invalidation), 0x8 (model replaced) and 0x2 (selected value
        // changed).
        if ((dirtyFlags & 0x20aL) != 0) {


                if (singlelensModel != null) {
                    // read singlelensModel.selected
                    singlelensModelSelected = singlelensModel.getSelected();
                }
            // Registered even when null, so observation follows the current model's LiveData and
            // the LiveData of a replaced model no longer triggers rebinds.
            updateLiveDataRegistration(1, singlelensModelSelected);


                // A null model, a null LiveData or an unset value all leave the Boolean null, and
                // safeUnbox turns that into false: the circle and label are not activated and the
                // label is not bold.
                if (singlelensModelSelected != null) {
                    // read (singlelensModel.selected).getValue()
                    singlelensModelSelectedJavaLangObjectNull = singlelensModelSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox((singlelensModel.selected).getValue())
                materialBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(singlelensModelSelectedJavaLangObjectNull);
        }
        // 0x211 is 0x200 (full invalidation), 0x10 (lens UI state replaced) and 0x1 (zoomEnabled
        // value changed).
        if ((dirtyFlags & 0x211L) != 0) {


                if (lensUiState != null) {
                    // read lensUiState.zoomEnabled
                    lensUiStateZoomEnabled = lensUiState.getZoomEnabled();
                }
            // Swaps the slot 0 observer to the current zoomEnabled LiveData, or drops it when
            // there is none.
            updateLiveDataRegistration(0, lensUiStateZoomEnabled);


                // Example: zoomEnabled holding true gives enabled views at alpha 1.0; false, null,
                // or no LiveData at all unboxes to false and gives disabled views at alpha 0.4.
                if (lensUiStateZoomEnabled != null) {
                    // read lensUiState.zoomEnabled.getValue()
                    lensUiStateZoomEnabledJavaLangObjectNull = lensUiStateZoomEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(lensUiState.zoomEnabled.getValue())
                lensUiStateZoomEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(lensUiStateZoomEnabledJavaLangObjectNull);
            if((dirtyFlags & 0x211L) != 0) {
                if(lensUiStateZoomEnabled1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read lensUiState.zoomEnabled.getValue() ? 1.0f : 0.4f
                lensUiStateZoomEnabledViewAlpha = ((lensUiStateZoomEnabled1) ? (1.0f) : (0.4f));
        }
        // Uses the same mask as the computation above, so the enabled flag and alpha are applied
        // only when a zoom input was touched; otherwise the views keep their earlier state.
        if ((dirtyFlags & 0x211L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.controlView, lensUiStateZoomEnabled1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mainCircle, lensUiStateZoomEnabled1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.mainLabel, lensUiStateZoomEnabled1);
            // Fades the whole container, while the three child views receive the enabled flag
            // itself.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.rootContainer, lensUiStateZoomEnabledViewAlpha);
        }
        // The selection flag sets the activated state on both circle and label and bold text on
        // the label, so all three always change together.
        if ((dirtyFlags & 0x20aL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setActivated(this.mainCircle, materialBoolean1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setActivated(this.mainLabel, materialBoolean1);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setTextBold(this.mainLabel, materialBoolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
