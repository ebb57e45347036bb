/*
 * Implements the focus-zoom binding. Each setter stores its state object, sets a dirty bit and
 * requests a rebind; executeBindings then reads the bits, subscribes again to four LiveData values
 * from the state objects and pushes them into the views through BindingAdapters. onFieldChange
 * turns LiveData change notices into the four low bits, so only the affected views are updated. A
 * click on focusMagBtn goes through mCallback12 to _internalCallbackOnClick, which toggles focus
 * magnification on the current FocusMagnificationUiState. After construction, every read and
 * update of mDirtyFlags runs inside synchronized(this).
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class ProModeFocusZoomContainerBindingImpl extends ProModeFocusZoomContainerBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views located by id
     * alone; all three views are found through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback12;

    public ProModeFocusZoomContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tells mapBindings how many tagged views to collect: index 0 is the container, 1
        // the button and 2 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProModeFocusZoomContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 observable slots, one for each LiveData registered in executeBindings (ids 0
        // to 3, matching the cases in onFieldChange).
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not remain as
        // view tags.
        this.focusMagBtn.setTag(null);
        this.focusZoomInfoText.setTag(null);
        this.proModeFocusZoomContainer.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Forces a first full binding pass, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. Every mask in executeBindings (0x211, 0x222, 0x284, 0x308,
                // 0x200) contains it, so assigning it refreshes every view and loses no pending
                // bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; this layout has no child
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id routes to one typed setter; an unknown id leaves state unchanged and returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (11 == variableId) {
            setFocusMagnificationUiState((jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // Flag 4 belongs to mask 0x211, so the next pass reads layoutOrientation from the new
            // view model and moves the slot-0 registration to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFocusMagnificationUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState FocusMagnificationUiState) {
        this.mFocusMagnificationUiState = FocusMagnificationUiState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning true makes the base
     * class schedule a rebind, and false (any other slot or fieldId) ignores the notice.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateIsFocusMagMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProModeBottomPaneUiStateProModeUiEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCameraSettingsModelFocusMode((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> LiveDataLayoutOrientation, int fieldId) {
        // LiveData registrations always report fieldId 0, meaning the held value changed; the bit
        // 0x1 re-runs only the orientation section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsFocusMagMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataIsFocusMagMenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateProModeUiEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataProModeUiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelFocusMode(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode> LiveDataFocusMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running during the pass cannot swap an
        // object halfway through.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState focusMagnificationUiState = mFocusMagnificationUiState;
        jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState proModeBottomPaneUiState = mProModeBottomPaneUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        LayoutOrientation layoutOrientationGet = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation = null;
        boolean isFocusMagMenuOpenedGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsFocusMagMenuOpened = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.FocusMode> CameraSettingsModelFocusMode = null;
        jp.co.draratro.mc.camera.configuration.parameters.FocusMode cameraSettingsModelFocusModeGetValue = null;
        boolean cameraSettingsModelFocusModeIsAf = false;
        boolean proModeBottomPaneUiStateProModeUiEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ProModeBottomPaneUiStateProModeUiEnabled = null;
        boolean viewReference = false;

        // 0x211 covers flags 0, 4 and 9: the orientation value changed, the view model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0x211L) != 0) {



                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    OrientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // A null LiveData clears slot 0, so replacing or removing the view model also
                // stops observing the old LiveData.
                updateLiveDataRegistration(0, OrientationViewModelLayoutOrientation);


                if (OrientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    layoutOrientationGet = OrientationViewModelLayoutOrientation.getValue();
                }
        }
        if ((dirtyFlags & 0x222L) != 0) {



                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isFocusMagMenuOpened
                    ProModeCommonUiStateIsFocusMagMenuOpened = proModeCommonUiState.isFocusMagMenuOpened();
                }
                updateLiveDataRegistration(1, ProModeCommonUiStateIsFocusMagMenuOpened);


                if (ProModeCommonUiStateIsFocusMagMenuOpened != null) {
                    // read proModeCommonUiState.isFocusMagMenuOpened.getValue()
                    isFocusMagMenuOpenedGet = ViewDataBinding.safeUnbox(ProModeCommonUiStateIsFocusMagMenuOpened.getValue());
                }
        }
        // 0x284 is flags 2, 7 and 9: the enabled value changed, the bottom-pane state was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0x284L) != 0) {



                if (proModeBottomPaneUiState != null) {
                    // read proModeBottomPaneUiState.proModeUiEnabled
                    ProModeBottomPaneUiStateProModeUiEnabled = proModeBottomPaneUiState.getProModeUiEnabled();
                }
                updateLiveDataRegistration(2, ProModeBottomPaneUiStateProModeUiEnabled);


                if (ProModeBottomPaneUiStateProModeUiEnabled != null) {
                    // read proModeBottomPaneUiState.proModeUiEnabled.getValue()
                    proModeBottomPaneUiStateProModeUiEnabledGetValue = ViewDataBinding.safeUnbox(ProModeBottomPaneUiStateProModeUiEnabled.getValue());
                }
        }
        // 0x308 is flags 3, 8 and 9; the container is shown only when the focus mode is not AF.
        if ((dirtyFlags & 0x308L) != 0) {



                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.focusMode
                    CameraSettingsModelFocusMode = cameraSettingsModel.getFocusMode();
                }
                updateLiveDataRegistration(3, CameraSettingsModelFocusMode);


                if (CameraSettingsModelFocusMode != null) {
                    // read cameraSettingsModel.focusMode.getValue()
                    cameraSettingsModelFocusModeGetValue = CameraSettingsModelFocusMode.getValue();
                }


                // read cameraSettingsModel.focusMode.getValue().isAf()
                cameraSettingsModelFocusModeIsAf = (cameraSettingsModelFocusModeGetValue != null) ? cameraSettingsModelFocusModeGetValue.isAf() : false;
                // read !cameraSettingsModel.focusMode.getValue().isAf()
                viewReference = !cameraSettingsModelFocusModeIsAf;
        }
        // Only a full invalidation sets 0x200, so the listener is set at construction and on each
        // later invalidateAll, not on every change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.focusMagBtn.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // A null or missing proModeUiEnabled unboxes to false and disables the button.
            BindingAdapters.setEnabledWithAlpha(this.focusMagBtn, proModeBottomPaneUiStateProModeUiEnabledGetValue);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // The button's selected state and the info text's visibility both follow the same
            // isFocusMagMenuOpened value, so they always change together.
            BindingAdapters.setSelected(this.focusMagBtn, isFocusMagMenuOpenedGet);
            BindingAdapters.setVisible(this.focusZoomInfoText, isFocusMagMenuOpenedGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Receives null when no orientation value is available yet.
            BindingAdapters.setOrientation(this.proModeFocusZoomContainer, layoutOrientationGet);
        }
        // Uses viewReference from the 0x308 section, so the container's visibility tracks
        // focus-mode changes.
        if ((dirtyFlags & 0x308L) != 0) {
            // read BindingAdapters.setVisible(proModeFocusZoomContainer, !cameraSettingsModel.focusMode.getValue().isAf())
            BindingAdapters.setVisible(this.proModeFocusZoomContainer, viewReference);
        }
    }
    /**
     * sourceId is not checked because mCallback12, with id 1, is the only callback. The state
     * field is read at click time, so a click before any state is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // focusMagnificationUiState != null
        boolean focusMagnificationUiStateJavaLangObjectNull = false;
        // focusMagnificationUiState
        jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState focusMagnificationUiState = mFocusMagnificationUiState;



        focusMagnificationUiStateJavaLangObjectNull = (focusMagnificationUiState) != (null);
        if (focusMagnificationUiStateJavaLangObjectNull) {

            focusMagnificationUiState.toggleFocusMagnification();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orientationViewModel.layoutOrientation
        flag 1 (0x2L): proModeCommonUiState.isFocusMagMenuOpened
        flag 2 (0x4L): proModeBottomPaneUiState.proModeUiEnabled
        flag 3 (0x8L): cameraSettingsModel.focusMode
        flag 4 (0x10L): orientationViewModel
        flag 5 (0x20L): proModeCommonUiState
        flag 6 (0x40L): focusMagnificationUiState
        flag 7 (0x80L): proModeBottomPaneUiState
        flag 8 (0x100L): cameraSettingsModel
        flag 9 (0x200L): null
    flag mapping end*/
}
