/*
 * Drives the zoom hint text from three LiveData sources. A Boolean from LensUiState sets the
 * text's visibility, a string resource from ZoomHintTextUiState sets its text, and a
 * LayoutOrientation from OrientationViewModel sets the root ConstraintLayout's orientation.
 * Setters and LiveData callbacks set dirty bits and request a rebind. executeBindings then takes
 * and clears those bits, re-reads and re-observes only the affected LiveData, and calls the
 * matching BindingAdapters. Three variables accepted by setVariable are only stored and never
 * trigger an update.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public class ZoomHintTextBindingImpl extends ZoomHintTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout has no public field in the base type, so it is held here for the
     * orientation adapter.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Dirty bits: 0x1 zoomHintTextVisible, 0x2 zoomRatioLabel, 0x4 layoutOrientation,
    // 0x8 orientationViewModel, 0x20 zoomHintTextUiState, 0x80 lensUiState, 0x200 everything.
    private long mDirtyFlags = -1L;

    public ZoomHintTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root and slot 1 is the hint text; no views are found by id
        // alone, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZoomHintTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, used as observer slots: 0 is zoomHintTextVisible, 1 is
        // zoomRatioLabel and 2 is layoutOrientation.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.hintText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask executeBindings tests (0x20c, 0x222, 0x281), so this
                // one bit rewrites all three view properties.
                mDirtyFlags = 0x200L;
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
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (36 == variableId) {
            setZoomHintTextUiState((jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (15 == variableId) {
            setLensUiState((LensUiState) variable);
        }
        else if (2 == variableId) {
            setBasicModeColorToneProfileUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable OrientationViewModel OrientationViewModel) {
        // 0x8 falls only in 0x20c, so a new orientation view model re-reads and re-observes
        // layoutOrientation but leaves the text and visibility alone.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewFinderUiState(@Nullable ViewFinderUiState ViewFinderUiState) {
        // Only stores the reference: there is no dirty bit, no notification and no rebind, and
        // executeBindings never reads this field.
        this.mViewFinderUiState = ViewFinderUiState;
    }
    @Override
    public void setZoomHintTextUiState(@Nullable ZoomHintTextUiState ZoomHintTextUiState) {
        // 0x20 falls only in 0x222, so only the label text is refreshed.
        this.mZoomHintTextUiState = ZoomHintTextUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable CameraSettingsModel CameraSettingsModel) {
        // Stored without dirty bits or a rebind, like setViewFinderUiState.
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    @Override
    public void setLensUiState(@Nullable LensUiState LensUiState) {
        // 0x80 falls in 0x281, so visibility is recomputed from zoomHintTextVisible.
        this.mLensUiState = LensUiState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBasicModeColorToneProfileUiState(@Nullable BasicModeColorToneProfileUiState BasicModeColorToneProfileUiState) {
        // Stored without dirty bits or a rebind; no view reads it.
        this.mBasicModeColorToneProfileUiState = BasicModeColorToneProfileUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLensUiStateZoomHintTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeZoomHintTextUiStateZoomRatioLabel((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource>) object, fieldId);
            case 2 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLensUiStateZoomHintTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomHintTextVisible, int fieldId) {
        // LiveData changes arrive with fieldId 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZoomHintTextUiStateZoomRatioLabel(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource> ZoomHintTextUiStateZoomRatioLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so updates arriving mid-pass mark fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState zoomHintTextUiState = mZoomHintTextUiState;
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation OrientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.util.UiText.StringResource ZoomHintTextUiStateZoomRatioLabelGetValue = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource> ZoomHintTextUiStateZoomRatioLabel = null;
        java.lang.Boolean LensUiStateZoomHintTextVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateZoomHintTextVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomHintTextVisibleNot = false;

        // 0x20c means layoutOrientation fired (0x4), the view model changed (0x8) or everything is
        // dirty (0x200).
        if ((dirtyFlags & 0x20cL) != 0) {

                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    OrientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Moves observer slot 2 to the current LiveData, or drops it when there is none,
                // so the old view model's orientation stops triggering rebinds.
                updateLiveDataRegistration(2, OrientationViewModelLayoutOrientation);


                // With no view model, no LiveData or no value yet, setOrientation receives null.
                if (OrientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    OrientationViewModelLayoutOrientationGetValue = OrientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0x222 combines label changes (0x2), a new ZoomHintTextUiState (0x20) and full
        // invalidation (0x200).
        if ((dirtyFlags & 0x222L) != 0) {

                if (zoomHintTextUiState != null) {
                    // read zoomHintTextUiState.zoomRatioLabel
                    ZoomHintTextUiStateZoomRatioLabel = zoomHintTextUiState.getZoomRatioLabel();
                }
                updateLiveDataRegistration(1, ZoomHintTextUiStateZoomRatioLabel);


                if (ZoomHintTextUiStateZoomRatioLabel != null) {
                    // read zoomHintTextUiState.zoomRatioLabel.getValue()
                    ZoomHintTextUiStateZoomRatioLabelGetValue = ZoomHintTextUiStateZoomRatioLabel.getValue();
                }
        }
        // 0x281 means the visibility flag fired (0x1), the LensUiState changed (0x80) or
        // everything is dirty (0x200).
        if ((dirtyFlags & 0x281L) != 0) {

                if (lensUiState != null) {
                    // read lensUiState.zoomHintTextVisible
                    LensUiStateZoomHintTextVisible = lensUiState.getZoomHintTextVisible();
                }
                updateLiveDataRegistration(0, LensUiStateZoomHintTextVisible);


                // With lensUiState null, the value stays null, safeUnbox gives false, and the
                // negation passes true to setInvisible.
                if (LensUiStateZoomHintTextVisible != null) {
                    // read lensUiState.zoomHintTextVisible.getValue()
                    LensUiStateZoomHintTextVisibleGetValue = LensUiStateZoomHintTextVisible.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(lensUiState.zoomHintTextVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomHintTextVisibleNot = !androidx.databinding.ViewDataBinding.safeUnbox(LensUiStateZoomHintTextVisibleGetValue);
        }
        // The writes use the same masks as the reads, so each adapter runs only when its value was
        // recomputed in this pass; otherwise it would write the null or false defaults.
        if ((dirtyFlags & 0x222L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setUiText(this.hintText, ZoomHintTextUiStateZoomRatioLabelGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.hintText, androidxDatabindingViewDataBindingSafeUnboxLensUiStateZoomHintTextVisibleNot);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.mboundView0, OrientationViewModelLayoutOrientationGetValue);
        }
    }
}
