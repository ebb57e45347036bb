/*
 * Binds the bokeh menu layout, where two ImageViews and the strength SeekBar follow an enabled
 * flag from the bokeh UI state, and the ImageViews also follow a layout orientation from the
 * orientation view model. Setters and observed LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits and reapplies only the enabled block or the
 * orientation block whose inputs changed. The bits are 0x1 for the enabled LiveData, 0x2 for the
 * orientation LiveData, 0x4 and 0x8 for the two variables, and 0x10 for a full rebind.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBasicModeViewBokehMenuBindingImpl extends FragmentBasicModeViewBokehMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all four views are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentBasicModeViewBokehMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root at 0, the ImageViews at 1 and 3, and the
        // SeekBar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeViewBokehMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the enabled LiveData and 1 for the orientation LiveData.
        super(bindingComponent, root, 2
            , (android.widget.SeekBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.strength.setTag(null);
        setRootTag(root);
        // 0x10 is in both masks, 0x16 and 0x19, so the first pass applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (6 == variableId) {
            setBokehUiState((jp.co.draratro.mc.camera.view.uistate.BokehUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Bit 0x4 only reaches mask 0x16, so a new view model re-reads orientation and leaves the
        // enabled state alone.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBokehUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BokehUiState BokehUiState) {
        // Bit 0x8 only reaches mask 0x19, so the next pass re-reads the enabled flag from the new
        // state and moves slot 0 onto its LiveData.
        this.mBokehUiState = BokehUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBokehUiStateIsBokehMenuEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBokehUiStateIsBokehMenuEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BokehUiStateIsBokehMenuEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change flagged during the pass
        // triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bokehUiStateIsBokehMenuEnabledGetValue = null;
        jp.co.draratro.mc.camera.view.uistate.BokehUiState bokehUiState = mBokehUiState;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> bokehUiStateIsBokehMenuEnabled = null;
        boolean bokehUiStateIsBokehMenuEnabledGetValueUnboxed = false;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: an orientation change sets 0x2, and 0x2 & 0x16 is nonzero while 0x2 & 0x19
            // is zero, so only this branch and the setOrientation calls run.
            if ((dirtyFlags & 0x16L) != 0) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel != null ? orientationViewModel.getLayoutOrientation() : null;
                    // Moves observer slot 1 to the LiveData of the current view model, so later
                    // changes reach onFieldChange.
                    updateLiveDataRegistration(1, orientationViewModelLayoutOrientation);


                    // Orientation is passed on boxed, so a missing model or an unset value reaches
                    // setOrientation as null.
                    if (orientationViewModelLayoutOrientation != null) {
                        // read orientationViewModel.layoutOrientation.getValue()
                        orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read bokehUiState.isBokehMenuEnabled
                    bokehUiStateIsBokehMenuEnabled = bokehUiState != null ? bokehUiState.isBokehMenuEnabled() : null;
                    updateLiveDataRegistration(0, bokehUiStateIsBokehMenuEnabled);


                    // A null enabled value unboxes to false, which disables all three views below.
                    if (bokehUiStateIsBokehMenuEnabled != null) {
                        // read bokehUiState.isBokehMenuEnabled.getValue()
                        bokehUiStateIsBokehMenuEnabledGetValue = bokehUiStateIsBokehMenuEnabled.getValue();
                    }


                    // read safeUnbox(bokehUiState.isBokehMenuEnabled.getValue())
                    bokehUiStateIsBokehMenuEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bokehUiStateIsBokehMenuEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two ImageViews use plain setEnabled, while the SeekBar goes through
            // setEnabledWithAlpha.
            this.mboundView1.setEnabled(bokehUiStateIsBokehMenuEnabledGetValueUnboxed);
            this.mboundView3.setEnabled(bokehUiStateIsBokehMenuEnabledGetValueUnboxed);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.strength, bokehUiStateIsBokehMenuEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.mboundView1, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.mboundView3, orientationViewModelLayoutOrientationGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bokehUiState.isBokehMenuEnabled
        flag 1 (0x2L): orientationViewModel.layoutOrientation
        flag 2 (0x4L): orientationViewModel
        flag 3 (0x8L): bokehUiState
        flag 4 (0x10L): null
    flag mapping end*/
}
