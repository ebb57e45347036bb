/*
 * Binds the common capture-operation layout to six state objects through the Android Data Binding
 * library. It maps the inflated views, watches nine LiveData values, and turns them into
 * visibility and orientation updates. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the sources whose bits are set, refreshes each LiveData observer registration, and pushes
 * the results through BindingAdapters. Touch input flows the other way: six listener objects, each
 * tagged with a source id, call the three _internalCallback methods, which forward press, release
 * and click on the pause and snapshot controls to the current CaptureControlUiState. The bit
 * layout is 0x1 to 0x100 for the LiveData fields, 0x200 to 0x4000 for the variables, 0x8000 for a
 * full refresh, and four higher bits that are used only locally to record which ternary branch
 * won.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.generated.callback.OnPressListener;
import jp.co.draratro.mc.camera.generated.callback.OnReleaseListener;

/**
 * A dataBinding for FragmentCommonOperationBindingImpl.
 */
public class FragmentCommonOperationBindingImpl extends FragmentCommonOperationBinding implements OnReleaseListener.Listener, OnClickListener.Listener, OnPressListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here, and hasPendingBindings
     * has only this binding's own flags to check.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, so
     * that mapBindings can still collect them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9, 10 and 11 come after the bound-view slots 0 to 8, which is why mapBindings is
        // asked for an array of 12 entries.
        sViewsWithIds.put(R.id.description_info_background, 9);
        sViewsWithIds.put(R.id.more_mode_label, 10);
        sViewsWithIds.put(R.id.anchor, 11);
    }
    // views
    @NonNull
    private final jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout mRootLayout;
    /**
     * Receives the snapshot click listener and is hidden while the snapshot state is a
     * ControlState.Disable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mSnapshotContainer;
    /**
     * Receives the pause click listener and is hidden while the pause state is a
     * ControlState.Disable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPauseContainer;

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x8000; it is read and written only under the lock on this object.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 12-slot array with every view it finds
     * by binding tag or by the ids above; the private constructor then casts each slot to its view
     * type.
     */
    public FragmentCommonOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of locally observed fields, matching the LiveData slots 0 to 8 used
        // by onFieldChange and updateLiveDataRegistration. Each cast assumes the layout holds a
        // view of exactly that type at that slot, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 9
            , (android.widget.Space) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.DialPicker) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each bound view; setRootTag then records
        // this binding on the root view so it can be found from the view later.
        this.modeDialBack.setTag(null);
        this.modeDialPicker.setTag(null);
        this.moreModeBottomArea.setTag(null);
        // The root, the snapshot container and the pause container are bound only in this class,
        // so they are kept as private fields here rather than handed to the base constructor.
        this.mRootLayout = (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSnapshotContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mSnapshotContainer.setTag(null);
        this.mPauseContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mPauseContainer.setTag(null);
        this.pause.setTag(null);
        this.proVideoRecordingSubButtonArea.setTag(null);
        this.snapshot.setTag(null);
        setRootTag(root);
        // listeners
        mPauseReleaseCallback = new OnReleaseListener(this, 6);
        // Each listener carries a source id: 1 snapshot click, 2 snapshot press, 3 snapshot
        // release, 4 pause click, 5 pause press, 6 pause release. The matching _internalCallback
        // switch uses that id to pick the action. All six must exist before invalidateAll, because
        // the full-refresh pass is what attaches them.
        mSnapshotClickCallback = new OnClickListener(this, 1);
        mPauseClickCallback = new OnClickListener(this, 4);
        mSnapshotReleaseCallback = new OnReleaseListener(this, 3);
        mPausePressCallback = new OnPressListener(this, 5);
        mSnapshotPressCallback = new OnPressListener(this, 2);
        // Forces a first full bind so that every view gets its initial state and every LiveData
        // gets registered.
        invalidateAll();
    }

    /**
     * Plain assignment is enough because 0x8000 appears in every mask tested in executeBindings,
     * so this bit alone makes every block run. The lock pairs with the one that executeBindings
     * takes before it reads and clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, since it has no child bindings. Any set bit, even a
     * lone LiveData bit, means a bind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by its binding-resource id. A wrong object type makes
     * the cast throw ClassCastException. An unknown id changes nothing and returns false, so the
     * caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (18 == variableId) {
            setModeDialUiState((jp.co.draratro.mc.camera.view.uistate.ModeDialUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the object, sets its own variable bit (here 0x200), notifies property
     * observers under the variable's id, and requests a rebind. Null is accepted; the next bind
     * then unregisters the old object's LiveData and falls back to default view values.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds only the visibility chain of the pro-video sub-button area (mask 0xd530).
     */
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x800 re-reads both button states (masks 0x8801 and 0x8802). The click, press and
     * release handlers read the field directly, so a new object takes effect for input at once,
     * even before the rebind runs.
     */
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0xd530; the recording LiveData itself is read only while pro
     * video is on.
     */
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 re-reads all three mode-dial LiveData values (masks 0xa004, 0xa040 and 0xa080).
     */
    public void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState) {
        this.mModeDialUiState = ModeDialUiState;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 restarts the sub-button-area chain, which begins from isProVideo.
     */
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, so each case must match that slot: 0 pause
     * state, 1 snapshot state, 2 more-mode area, 3 orientation, 4 hide overlays, 5 recording, 6
     * back button, 7 picker, 8 pro video. Unknown slots return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureControlUiStatePauseButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 1 :
                return onChangeCaptureControlUiStateSnapshotButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 2 :
                return onChangeModeDialUiStateIsMoreModeBottomAreaGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 4 :
                return onChangeProModeCommonUiStateIsNeedHideOverlayViews((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCameraStatusModelRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModeDialUiStateIsBackButtonGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModeDialUiStateIsPickerGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeCameraSettingsModelIsProVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with fieldId 0, and that sets bit 0x1 here. Returning true is
     * what makes the base class schedule executeBindings. The eight handlers below follow the same
     * pattern with bits 0x2 through 0x100.
     */
    private boolean onChangeCaptureControlUiStatePauseButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStatePauseButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates only the snapshot container's visibility.
     */
    private boolean onChangeCaptureControlUiStateSnapshotButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSnapshotButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates only the visibility of moreModeBottomArea.
     */
    private boolean onChangeModeDialUiStateIsMoreModeBottomAreaGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsMoreModeBottomAreaGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates the orientation of both the pause and snapshot buttons.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 joins mask 0xd530, but the flag is read only when pro video is on and recording.
     */
    private boolean onChangeProModeCommonUiStateIsNeedHideOverlayViews(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsNeedHideOverlayViews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also joins mask 0xd530 and restarts the whole sub-button-area chain.
     */
    private boolean onChangeCameraStatusModelRecording(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeDialUiStateIsBackButtonGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsBackButtonGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeDialUiStateIsPickerGone(androidx.lifecycle.LiveData<java.lang.Boolean> ModeDialUiStateIsPickerGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 restarts the same chain from its first step.
     */
    private boolean onChangeCameraSettingsModelIsProVideo(androidx.lifecycle.LiveData<java.lang.Boolean> CameraSettingsModelIsProVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives mid-bind sets fresh
     * bits and triggers another pass. It then reads each source only when its mask matches, and
     * writes only the views whose inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so that every block in this pass works from the
        // same set of objects.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel cameraStatusModel = mCameraStatusModel;
        jp.co.draratro.mc.camera.view.uistate.ModeDialUiState modeDialUiState = mModeDialUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        // Every read starts as null or false. A null variable or LiveData therefore leaves its
        // view at the default: not gone, and with a null orientation.
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        java.lang.Boolean modeDialUiStateIsMoreModeBottomAreaGoneGetValue = null;
        java.lang.Boolean cameraSettingsModelIsProVideoGetValue = null;
        boolean cameraSettingsModelIsProVideoGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraStatusModelRecording = null;
        boolean modeDialUiStateIsMoreModeBottomAreaGoneGetValueUnboxed = false;
        java.lang.Boolean modeDialUiStateIsPickerGoneGetValue = null;
        boolean cameraStatusModelRecordingGetValueUnboxedModeDialUiStateIsPickerGone = false;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        boolean modeDialUiStateIsBackButtonGoneGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsNeedHideOverlayViews = null;
        java.lang.Boolean proModeCommonUiStateIsNeedHideOverlayViewsGetValue = null;
        boolean captureControlUiStateSnapshotButtonStateGetValueInstanceofDisable4Cast = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsBackButtonGone = null;
        boolean captureControlUiStateSnapshotButtonStateGetValueInstanceofDisableCast = false;
        boolean proModeCommonUiStateIsNeedHideOverlayViewsGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraSettingsModelIsProVideo = null;
        java.lang.Boolean cameraStatusModelRecordingGetValue = null;
        boolean captureControlUiStatePauseButtonStateGetValueInstanceofDisable4Cast = false;
        boolean cameraStatusModelRecordingGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsPickerGone = null;
        java.lang.Boolean modeDialUiStateIsBackButtonGoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modeDialUiStateIsMoreModeBottomAreaGone = null;
        boolean cameraStatusModelRecordingGetValueUnboxedCameraSettingsModelIsProVideoGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStatePauseButtonState1 = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStatePauseButtonStateGetValue1 = null;
        boolean captureControlUiStatePauseButtonStateGetValueInstanceofDisableCast = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStateSnapshotButtonState1 = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStateSnapshotButtonStateGetValue1 = null;

        // Mask 0x8208 covers a full refresh, the orientation variable, or its LiveData. The
        // registration is refreshed even when the LiveData is null, so a replaced or cleared view
        // model stops being observed; slot 3 must match case 3 in onFieldChange.
        if ((dirtyFlags & 0x8208L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.getLayoutOrientation()
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
            updateLiveDataRegistration(3, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.getLayoutOrientation().getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        if ((dirtyFlags & 0x8803L) != 0) {


            // The pause control is gone only when the current value is a ControlState.Disable. A
            // null value, a null LiveData or a null CaptureControlUiState all give false, so the
            // container stays visible.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (captureControlUiState != null) {
                        // read captureControlUiState.getPauseButtonState()
                        captureControlUiStatePauseButtonState1 = captureControlUiState.getPauseButtonState();
                    }
                    updateLiveDataRegistration(0, captureControlUiStatePauseButtonState1);


                    if (captureControlUiStatePauseButtonState1 != null) {
                        // read captureControlUiState.getPauseButtonState().getValue()
                        captureControlUiStatePauseButtonStateGetValue1 = captureControlUiStatePauseButtonState1.getValue();
                    }


                        // read (captureControlUiState.getPauseButtonState().getValue()) instanceof (jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable)
                        captureControlUiStatePauseButtonStateGetValueInstanceofDisable4Cast = (captureControlUiStatePauseButtonStateGetValue1) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
                    // read ((captureControlUiState.getPauseButtonState().getValue()) instanceof (jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable)) ? (true) : (false)
                    captureControlUiStatePauseButtonStateGetValueInstanceofDisableCast = captureControlUiStatePauseButtonStateGetValueInstanceofDisable4Cast;
            }
            // Runs the same chain for the snapshot control under slot 1 and bit 0x2.
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (captureControlUiState != null) {
                        // read captureControlUiState.getSnapshotButtonState()
                        captureControlUiStateSnapshotButtonState1 = captureControlUiState.getSnapshotButtonState();
                    }
                    updateLiveDataRegistration(1, captureControlUiStateSnapshotButtonState1);


                    if (captureControlUiStateSnapshotButtonState1 != null) {
                        // read captureControlUiState.getSnapshotButtonState().getValue()
                        captureControlUiStateSnapshotButtonStateGetValue1 = captureControlUiStateSnapshotButtonState1.getValue();
                    }


                        // read (captureControlUiState.getSnapshotButtonState().getValue()) instanceof (jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable)
                        captureControlUiStateSnapshotButtonStateGetValueInstanceofDisable4Cast = (captureControlUiStateSnapshotButtonStateGetValue1) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
                    // read ((captureControlUiState.getSnapshotButtonState().getValue()) instanceof (jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable)) ? (true) : (false)
                    captureControlUiStateSnapshotButtonStateGetValueInstanceofDisableCast = captureControlUiStateSnapshotButtonStateGetValueInstanceofDisable4Cast;
            }
        }
        if ((dirtyFlags & 0xa0c4L) != 0) {


            // The mode-dial values are Boolean LiveData, and safeUnbox turns a null value into
            // false, so a missing state leaves the view visible. Each of the three sub-blocks has
            // its own mask, so a change to one LiveData does not re-read the other two.
            if ((dirtyFlags & 0xa004L) != 0) {

                    if (modeDialUiState != null) {
                        // read modeDialUiState.isMoreModeBottomAreaGone()
                        modeDialUiStateIsMoreModeBottomAreaGone = modeDialUiState.isMoreModeBottomAreaGone();
                    }
                    updateLiveDataRegistration(2, modeDialUiStateIsMoreModeBottomAreaGone);


                    if (modeDialUiStateIsMoreModeBottomAreaGone != null) {
                        // read modeDialUiState.isMoreModeBottomAreaGone().getValue()
                        modeDialUiStateIsMoreModeBottomAreaGoneGetValue = modeDialUiStateIsMoreModeBottomAreaGone.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isMoreModeBottomAreaGone().getValue())
                    modeDialUiStateIsMoreModeBottomAreaGoneGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsMoreModeBottomAreaGoneGetValue);
            }
            if ((dirtyFlags & 0xa040L) != 0) {

                    if (modeDialUiState != null) {
                        // read modeDialUiState.isBackButtonGone()
                        modeDialUiStateIsBackButtonGone = modeDialUiState.isBackButtonGone();
                    }
                    updateLiveDataRegistration(6, modeDialUiStateIsBackButtonGone);


                    if (modeDialUiStateIsBackButtonGone != null) {
                        // read modeDialUiState.isBackButtonGone().getValue()
                        modeDialUiStateIsBackButtonGoneGetValue = modeDialUiStateIsBackButtonGone.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isBackButtonGone().getValue())
                    modeDialUiStateIsBackButtonGoneGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsBackButtonGoneGetValue);
            }
            // The unboxed picker-gone value is stored in
            // cameraStatusModelRecordingGetValueUnboxedModeDialUiStateIsPickerGone and is used
            // only for modeDialPicker.
            if ((dirtyFlags & 0xa080L) != 0) {

                    if (modeDialUiState != null) {
                        // read modeDialUiState.isPickerGone()
                        modeDialUiStateIsPickerGone = modeDialUiState.isPickerGone();
                    }
                    updateLiveDataRegistration(7, modeDialUiStateIsPickerGone);


                    if (modeDialUiStateIsPickerGone != null) {
                        // read modeDialUiState.isPickerGone().getValue()
                        modeDialUiStateIsPickerGoneGetValue = modeDialUiStateIsPickerGone.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiState.isPickerGone().getValue())
                    cameraStatusModelRecordingGetValueUnboxedModeDialUiStateIsPickerGone = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateIsPickerGoneGetValue);
            }
        }
        // Starts the visibility chain for proVideoRecordingSubButtonArea, which ends up gone when
        // !isProVideo || !recording || needHideOverlays is true. Mask 0xd530 joins the
        // full-refresh bit with every variable and LiveData in that formula; the negated pro-video
        // flag is computed first.
        if ((dirtyFlags & 0xd530L) != 0) {


                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.isProVideo()
                    cameraSettingsModelIsProVideo = cameraSettingsModel.isProVideo();
                }
            updateLiveDataRegistration(8, cameraSettingsModelIsProVideo);


                if (cameraSettingsModelIsProVideo != null) {
                    // read cameraSettingsModel.isProVideo().getValue()
                    cameraSettingsModelIsProVideoGetValue = cameraSettingsModelIsProVideo.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModel.isProVideo().getValue())
                cameraSettingsModelIsProVideoGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModelIsProVideoGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModel.isProVideo().getValue())
            cameraStatusModelRecordingGetValueUnboxedCameraSettingsModelIsProVideoGetValueUnboxed = !cameraSettingsModelIsProVideoGetValueUnboxed;
        // The local bit 0x20000 or 0x10000 records which branch of the first ternary won. Only
        // 0x10000 (pro video on) lets the recording block run, so recording is neither read nor
        // re-registered while pro video is off.
        if((dirtyFlags & 0xd530L) != 0) {
            if(cameraStatusModelRecordingGetValueUnboxedCameraSettingsModelIsProVideoGetValueUnboxed) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        }
        // Example: isProVideo true and recording false give !recording = true, so the later
        // ternary stops at true and the area is gone without the overlay flag being read.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (cameraStatusModel != null) {
                    // read cameraStatusModel.getRecording()
                    cameraStatusModelRecording = cameraStatusModel.getRecording();
                }
            updateLiveDataRegistration(5, cameraStatusModelRecording);


                if (cameraStatusModelRecording != null) {
                    // read cameraStatusModel.getRecording().getValue()
                    cameraStatusModelRecordingGetValue = cameraStatusModelRecording.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModel.getRecording().getValue())
                cameraStatusModelRecordingGetValueUnboxed = !androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModelRecordingGetValue);
        }
        // Combines the two steps into one flag that is true when pro video is off or no recording
        // is in progress. The local bits 0x80000 and 0x40000 then mark which branch won, so the
        // overlay flag is read only when the result is false.
        if ((dirtyFlags & 0xd530L) != 0) {

                // read (!androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModel.isProVideo().getValue())) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModel.getRecording().getValue()))
                cameraStatusModelRecordingGetValueUnboxed = ((cameraStatusModelRecordingGetValueUnboxedCameraSettingsModelIsProVideoGetValueUnboxed) ? (true) : (cameraStatusModelRecordingGetValueUnboxed));
        if((dirtyFlags & 0xd530L) != 0) {
            if(cameraStatusModelRecordingGetValueUnboxed) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        }
        else {
            // When no bit of 0xd530 is set, neither local bit gets set either, so the overlay
            // block below is skipped as well.
            cameraStatusModelRecordingGetValueUnboxed = false;
        }
        // Reached only when pro video is on and recording is true, so the overlay flag is read and
        // its slot 4 registration refreshed only in that state.
        if ((dirtyFlags & 0x40000L) != 0) {


                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isNeedHideOverlayViews()
                    proModeCommonUiStateIsNeedHideOverlayViews = proModeCommonUiState.isNeedHideOverlayViews();
                }
            updateLiveDataRegistration(4, proModeCommonUiStateIsNeedHideOverlayViews);


                if (proModeCommonUiStateIsNeedHideOverlayViews != null) {
                    // read proModeCommonUiState.isNeedHideOverlayViews().getValue()
                    proModeCommonUiStateIsNeedHideOverlayViewsGetValue = proModeCommonUiStateIsNeedHideOverlayViews.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isNeedHideOverlayViews().getValue())
                proModeCommonUiStateIsNeedHideOverlayViewsGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiStateIsNeedHideOverlayViewsGetValue);
        }
        // Example: isProVideo true, recording true and needHide false give false, so the
        // sub-button area is shown; needHide true hides it again.
        if ((dirtyFlags & 0xd530L) != 0) {

                // read (not pro video or not recording) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(proModeCommonUiState.isNeedHideOverlayViews().getValue()))
                proModeCommonUiStateIsNeedHideOverlayViewsGetValueUnboxed = ((cameraStatusModelRecordingGetValueUnboxed) ? (true) : (proModeCommonUiStateIsNeedHideOverlayViewsGetValueUnboxed));
        }

        // Listeners are attached only on a full refresh, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mSnapshotContainer.setOnClickListener(mSnapshotClickCallback);
            this.mPauseContainer.setOnClickListener(mPauseClickCallback);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.pause, mPausePressCallback);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.pause, mPauseReleaseCallback);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.snapshot, mSnapshotPressCallback);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.snapshot, mSnapshotReleaseCallback);
        }
        // Each view update is gated by the same mask as the read that produced its value, so every
        // value written here was computed in this pass.
        if ((dirtyFlags & 0x8802L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.mSnapshotContainer, captureControlUiStateSnapshotButtonStateGetValueInstanceofDisableCast);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.mPauseContainer, captureControlUiStatePauseButtonStateGetValueInstanceofDisableCast);
        }
        if ((dirtyFlags & 0xa040L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.modeDialBack, modeDialUiStateIsBackButtonGoneGetValueUnboxed);
        }
        if ((dirtyFlags & 0xa080L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.modeDialPicker, cameraStatusModelRecordingGetValueUnboxedModeDialUiStateIsPickerGone);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.moreModeBottomArea, modeDialUiStateIsMoreModeBottomAreaGoneGetValueUnboxed);
        }
        // Both buttons get the same orientation value, which is null when there is no orientation
        // view model or LiveData.
        if ((dirtyFlags & 0x8208L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.pause, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.snapshot, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0xd530L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.proVideoRecordingSubButtonArea, proModeCommonUiStateIsNeedHideOverlayViewsGetValueUnboxed);
        }
    }
    // callback impls
    public final void _internalCallbackOnRelease(int sourceId , android.view.View callbackArg_0) {
        // Handles release events: id 6 is pause and id 3 is snapshot. The state is read from the
        // field at event time, so a release that arrives while no state is set does nothing, and
        // unlisted ids are ignored.
        switch(sourceId) {
        case 6: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.releasePause();
        }
            break;
        }
        case 3: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.releaseSnapshot();
        }
            break;
        }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click events come from the containers: id 1 runs execSnapshot and id 4 runs execPause,
        // and both are skipped while no CaptureControlUiState is set.
        switch(sourceId) {
        case 1: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.execSnapshot();
        }
            break;
        }
        case 4: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.execPause();
        }
            break;
        }
        }
    }
    public final void _internalCallbackOnPress(int sourceId , android.view.View callbackArg_0) {
        // Press events come from the PushImageButton views: id 2 holds the snapshot and id 5 holds
        // the pause. Like the other handlers, they do nothing while the state is null.
        switch(sourceId) {
        case 2: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.holdSnapshot();
        }
            break;
        }
        case 5: {
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;



        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {




            captureControlUiState.holdPause();
        }
            break;
        }
        }
    }
    // callback listeners
    private final android.view.View.OnClickListener mSnapshotClickCallback;
    /**
     * The click listeners go on the snapshot and pause containers, while the press and release
     * listeners below go on the buttons themselves through BindingAdapters.
     */
    private final android.view.View.OnClickListener mPauseClickCallback;

    /**
     * The press and release listeners use the PushImageButton interfaces. Each button gets one
     * pair, and the source id each listener carries decides whether it holds or releases pause or
     * snapshot.
     */
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mPausePressCallback;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mPauseReleaseCallback;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mSnapshotPressCallback;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mSnapshotReleaseCallback;

}
