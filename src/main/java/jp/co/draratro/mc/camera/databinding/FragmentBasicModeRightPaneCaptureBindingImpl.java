/*
 * Binds the right-hand capture pane layout to eight state objects and sends its button events back
 * to them. Each setter stores its object, sets that object's dirty bit and asks for a rebind.
 * Changes to observed LiveData arrive through onFieldChange, which sets the bit for the changed
 * field. executeBindings takes and clears all bits under the lock, re-subscribes to the affected
 * LiveData and writes to only the views whose masks match. Click, press and release events come in
 * through numbered callback objects, and the three _internalCallback methods pass them to the
 * current CaptureControlUiState, LensUiState or TeleMacroUiState by source id. The included
 * capture-button binding shares this binding's lifecycle owner, invalidation and pending state,
 * and it is executed at the end of every pass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the three listener interfaces so that each callback object built in the constructor
 * can call back into this binding with its source id. The three _internalCallback methods then
 * choose the action from that id.
 */
public class FragmentBasicModeRightPaneCaptureBindingImpl extends FragmentBasicModeRightPaneCaptureBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnReleaseListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnPressListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots. setIncludes(0, ...) says that the included capture-button
        // layout sits inside the view at slot 0 and that its binding is stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_common_operation_capture_button"},
            new int[] {9},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The anchor view has no binding expression, but it still needs a slot so it can be found.
        // It goes in slot 10, which the constructor passes to the superclass as a Space.
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.anchor, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * The containers at slots 4 and 6 have no superclass fields, so this class holds them. They
     * take plain clicks for pause and snapshot, and executeBindings hides them with setGone when
     * the matching button state is Disable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The press and release listeners come in pairs for the pause button (ids 4 and 5) and the
     * snapshot button (ids 7 and 8). The plain click listeners use ids 1, 2, 3, 6 and 9.
     */
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback54;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback55;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback57;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback58;
    private final android.view.View.OnClickListener mCallback52;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array with the views and the
     * included binding. The private constructor then casts each slot to its view type.
     */
    public FragmentBasicModeRightPaneCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeRightPaneCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of local field ids, 0 through 12, that onFieldChange
        // handles. The casts that follow take the slots in the superclass's constructor order, not
        // in index order.
        super(bindingComponent, root, 13
            , (android.widget.Space) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) bindings[9]
            , (jp.co.draratro.mc.camera.view.contentsview.ContentsContainer) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clears the tags that were used to find the bound views during mapping, so the tags are
        // free for other uses.
        this.audioMute.setTag(null);
        // Registers the include as a child binding. Its change notifications then come back to
        // onFieldChange as local field 10.
        setContainedBinding(this.captureButtons);
        this.contentsContainer.setTag(null);
        this.facing.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pause.setTag(null);
        this.root.setTag(null);
        this.snapshot.setTag(null);
        this.teleMacroStillVideoSwitchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 9);
        // Each callback keeps the id it reports. 1 is the facing click, 2 the tele-macro click, 3
        // the pause container click, 4 and 5 pause press and release, 6 the snapshot container
        // click, 7 and 8 snapshot press and release, and 9 the audio mute click.
        mCallback55 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 5);
        mCallback56 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 6);
        mCallback51 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback57 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 7);
        mCallback52 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback58 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 8);
        mCallback54 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 4);
        mCallback53 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        // Comes after the callbacks are created because the first pass attaches them under bit 21.
        // If it ran earlier, the views would be handed null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 21 alone. Every mask tested in
                // executeBindings includes 0x200000, so the next pass recomputes every value and
                // also attaches the listeners.
                mDirtyFlags = 0x200000L;
        }
        // Invalidates the included binding as well, so its views are refreshed in the same pass
        // that ends with executeBindingsOn.
        captureButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter, a LiveData change or an invalidation counts as
            // pending. The check holds the lock so it sees writes made on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only checked when this binding has no pending bits of its own. A stale include still
        // makes the whole binding report pending work.
        if (captureButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the layout variable ids and casts the value to the type of that variable. A
        // value of the wrong type throws ClassCastException here instead of being ignored.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (35 == variableId) {
            setYoutubeLiveChatUiState((jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState) variable);
        }
        else if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (32 == variableId) {
            setTeleMacroUiState((jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState) variable);
        }
        else {
            // Unknown ids leave every field untouched. The method returns false so the caller
            // knows this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // The new object is stored before its bit is set. A pass that sees the bit therefore reads
        // this object and re-subscribes to its LiveData in place of the old object's.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // Bit 13 is part of mask 0x202040. That mask re-reads layoutOrientation and reapplies
            // it to six views.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding's own properties, then schedules a pass. Several
        // setter calls in a row still lead to one pass that sees all of their bits.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
        synchronized(this) {
            // Bit 14 is part of mask 0x205000. That mask recomputes capturePaneInvisible, which
            // controls whether the root is invisible.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            // Bit 15 is shared by masks 0x208004, 0x208008 and 0x208020. Changing this one object
            // therefore refreshes the mute, pause and snapshot bindings together.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            // Bit 16 is part of mask 0x210002. That mask recomputes the ready flag, which decides
            // whether the tele-macro switch is clickable.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setYoutubeLiveChatUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState YoutubeLiveChatUiState) {
        this.mYoutubeLiveChatUiState = YoutubeLiveChatUiState;
    }
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
        synchronized(this) {
            // Bit 18 is shared by masks 0x240080, 0x240100 and 0x240800. Those masks cover the
            // facing button's invisibility, its clickability and its enabled state.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            // Bit 19 is part of mask 0x280200. That mask recomputes isStreaming, which decides
            // whether the audio mute button is visible.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setTeleMacroUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState TeleMacroUiState) {
        this.mTeleMacroUiState = TeleMacroUiState;
        synchronized(this) {
            // Bit 20 is shared by masks 0x300001 and 0x300010. Those masks cover the tele-macro
            // switch's visibility and its enabled state with alpha.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding. Its LiveData observers then start and stop
        // on the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        captureButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration, or 10 for the
        // included binding. Each case casts the object back to the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeTeleMacroUiStateIsToggleMacroModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCameraStatusModelReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCaptureControlUiStateStreamingAudioMuteState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCaptureControlUiStatePauseButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 4 :
                return onChangeTeleMacroUiStateIsToggleMacroModeButtonEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCaptureControlUiStateSnapshotButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 6 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 7 :
                return onChangeLensUiStateIsFacingInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLensUiStateIsFacingClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCameraSettingsModelIsStreaming((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeCaptureButtons((jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) object, fieldId);
            case 11 :
                return onChangeLensUiStateIsFacingEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBasicModeCommonUiStateCapturePaneInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 12 returns false, so no dirty bit is set and no rebind is requested.
        return false;
    }
    private boolean onChangeTeleMacroUiStateIsToggleMacroModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsToggleMacroModeButtonVisible, int fieldId) {
        // Only fieldId 0 marks the source dirty. Any other id returns false, and the base class
        // then schedules no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is part of mask 0x300001. A change in the switch's visibility LiveData
                    // only reruns the setVisible call on teleMacroStillVideoSwitchButton.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraStatusModelReady(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is part of mask 0x210002. A change in readiness only reruns setOnClick
                    // on the tele-macro switch.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateStreamingAudioMuteState(androidx.lifecycle.LiveData<java.lang.Boolean> CaptureControlUiStateStreamingAudioMuteState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 is part of mask 0x208004. A mute change reruns the content description
                    // and activated state of audioMute, but not the pause or snapshot containers.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStatePauseButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStatePauseButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 is part of mask 0x208008. A change in pause state only recomputes
                    // whether mboundView4 is gone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeleMacroUiStateIsToggleMacroModeButtonEnable(androidx.lifecycle.LiveData<java.lang.Boolean> TeleMacroUiStateIsToggleMacroModeButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateSnapshotButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSnapshotButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 is part of mask 0x208020. A change in snapshot state only recomputes
                    // whether mboundView6 is gone.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 is part of mask 0x202040. A new orientation value is reapplied to all
                    // six views that receive the orientation.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateIsFacingInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateIsFacingClickable(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelIsStreaming(androidx.lifecycle.LiveData<java.lang.Boolean> CameraSettingsModelIsStreaming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureButtons(jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding CaptureButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 10. A change in the include still leads
                    // to a pass, and that pass always ends with executeBindingsOn(captureButtons).
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateIsFacingEnable(androidx.lifecycle.LiveData<java.lang.Boolean> LensUiStateIsFacingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeCommonUiStateCapturePaneInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeCommonUiStateCapturePaneInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 12 is part of mask 0x205000. A change here only reruns setInvisible on
                    // the root.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being written sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once. A setter running on another thread during the
        // pass cannot mix the old and new objects within one pass.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel cameraStatusModel = mCameraStatusModel;
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState teleMacroUiState = mTeleMacroUiState;
        java.lang.String audioMuteAndroidStringSelectOnAudioMuteStateAudioMuteTxtPaused = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        java.lang.Boolean captureControlUiStateStreamingAudioMuteState = null;
        boolean pauseButtonStateDisable = false;
        boolean snapshotButtonStateDisable = false;
        java.lang.Boolean basicModeCommonUiStateCapturePaneInvisible = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        boolean captureControlUiStateStreamingAudioMuteStateNotAndroidxDatabindingViewDataBindingSafeUnboxAudioMuteState = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> snapshotButtonState = null;
        java.lang.Boolean cameraStatusModelReady = null;
        boolean cameraStatusModelReadyUnboxed = false;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState pauseButtonStateGetValue = null;
        boolean capturePaneInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxCapturePaneInvisible = false;
        boolean teleMacroUiStateIsToggleMacroModeButtonEnableUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraSettingsModelIsStreaming = null;
        java.lang.Boolean cameraSettingsModelIsStreamingGetValue = null;
        boolean cameraSettingsModelIsStreamingUnboxed = false;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState snapshotButtonStateGetValue = null;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> pauseButtonState = null;
        java.lang.Boolean lensUiStateIsFacingClickable = null;
        boolean lensUiStateIsFacingClickableUnboxed = false;
        java.lang.Boolean teleMacroUiStateIsToggleMacroModeButtonVisible = null;
        boolean teleMacroUiStateIsToggleMacroModeButtonVisibleUnboxed = false;
        java.lang.Boolean teleMacroUiStateIsToggleMacroModeButtonEnable = null;
        java.lang.Boolean lensUiStateIsFacingInvisible = null;
        boolean lensUiStateIsFacingInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxLensUiStateIsFacingInvisible = false;
        java.lang.Boolean lensUiStateIsFacingEnable = null;
        boolean lensUiStateIsFacingEnableUnboxed = false;

        // Example: setOrientationViewModel sets 0x2000, and 0x2000 & 0x202040 is not zero, so the
        // LiveData is fetched again. A layoutOrientation change sets 0x40 and also enters here.
        if ((dirtyFlags & 0x202040L) != 0) {
            if (orientationViewModel != null) {
                orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
            }
            // Runs even when the LiveData is null. Passing null drops the observer on id 6, so an
            // old model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(6, orientationViewModelLayoutOrientation);
            if (orientationViewModelLayoutOrientation != null) {
                orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
            }
        }
        if ((dirtyFlags & 0x205000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> capturePaneInvisible = null;
            if (basicModeCommonUiState != null) {
                capturePaneInvisible = basicModeCommonUiState.getCapturePaneInvisible();
            }
            updateLiveDataRegistration(12, capturePaneInvisible);
            if (capturePaneInvisible != null) {
                basicModeCommonUiStateCapturePaneInvisible = capturePaneInvisible.getValue();
            }
            // A null model, a null LiveData or a null value all unbox to false, so by default the
            // pane stays visible.
            capturePaneInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxCapturePaneInvisible = androidx.databinding.ViewDataBinding.safeUnbox(basicModeCommonUiStateCapturePaneInvisible);
        }
        // Outer guard over the union of the three inner masks, 0x4, 0x8 and 0x20 plus bits 15 and
        // 21. Each inner block then checks its own bits.
        if ((dirtyFlags & 0x20802cL) != 0) {


            if ((dirtyFlags & 0x208004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> streamingAudioMuteState = null;
                if (captureControlUiState != null) {
                    streamingAudioMuteState = captureControlUiState.getStreamingAudioMuteState();
                }
                updateLiveDataRegistration(2, streamingAudioMuteState);
                if (streamingAudioMuteState != null) {
                    captureControlUiStateStreamingAudioMuteState = streamingAudioMuteState.getValue();
                }
                // A null mute state unboxes to false. That selects the unmuted description and
                // leaves audioMute not activated.
                captureControlUiStateStreamingAudioMuteStateNotAndroidxDatabindingViewDataBindingSafeUnboxAudioMuteState = androidx.databinding.ViewDataBinding.safeUnbox(captureControlUiStateStreamingAudioMuteState);
                if ((dirtyFlags & 0x208004L) != 0) {
                    if (captureControlUiStateStreamingAudioMuteStateNotAndroidxDatabindingViewDataBindingSafeUnboxAudioMuteState) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // content description announces the current mic state
                audioMuteAndroidStringSelectOnAudioMuteStateAudioMuteTxtPaused = this.audioMute.getResources().getString(captureControlUiStateStreamingAudioMuteStateNotAndroidxDatabindingViewDataBindingSafeUnboxAudioMuteState ? jp.co.draratro.mc.camera.R.string.camera_strings_accessibility_mic_muted_txt : jp.co.draratro.mc.camera.R.string.camera_strings_accessibility_mic_unmuted_txt);
            }
            if ((dirtyFlags & 0x208008L) != 0) {
                if (captureControlUiState != null) {
                    pauseButtonState = captureControlUiState.getPauseButtonState();
                }
                updateLiveDataRegistration(3, pauseButtonState);
                if (pauseButtonState != null) {
                    pauseButtonStateGetValue = pauseButtonState.getValue();
                }
                // instanceof is false for a null value. A missing or unset pause state therefore
                // leaves mboundView4 shown, and only ControlState.Disable hides it.
                pauseButtonStateDisable = pauseButtonStateGetValue instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
            }
            if ((dirtyFlags & 0x208020L) != 0) {
                if (captureControlUiState != null) {
                    snapshotButtonState = captureControlUiState.getSnapshotButtonState();
                }
                updateLiveDataRegistration(5, snapshotButtonState);
                if (snapshotButtonState != null) {
                    snapshotButtonStateGetValue = snapshotButtonState.getValue();
                }
                // Same rule as for pause. Only a Disable instance in snapshotButtonState makes
                // mboundView6 gone.
                snapshotButtonStateDisable = snapshotButtonStateGetValue instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
            }
        }
        if ((dirtyFlags & 0x210002L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ready = null;
            if (cameraStatusModel != null) {
                ready = cameraStatusModel.getReady();
            }
            updateLiveDataRegistration(1, ready);
            if (ready != null) {
                cameraStatusModelReady = ready.getValue();
            }
            // A null readiness counts as false, so the tele-macro switch stays unclickable until
            // ready reports true.
            cameraStatusModelReadyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModelReady);
        }
        // Outer guard for the three facing values. Each inner block re-subscribes only to the
        // LiveData whose bit, or whose parent's bit, is set.
        if ((dirtyFlags & 0x240980L) != 0) {

            if ((dirtyFlags & 0x240080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> facingInvisible = null;
                if (lensUiState != null) {
                    facingInvisible = lensUiState.isFacingInvisible();
                }
                updateLiveDataRegistration(7, facingInvisible);
                if (facingInvisible != null) {
                    lensUiStateIsFacingInvisible = facingInvisible.getValue();
                }
                lensUiStateIsFacingInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxLensUiStateIsFacingInvisible = androidx.databinding.ViewDataBinding.safeUnbox(lensUiStateIsFacingInvisible);
            }
            if ((dirtyFlags & 0x240100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> facingClickable = null;
                if (lensUiState != null) {
                    facingClickable = lensUiState.isFacingClickable();
                }
                updateLiveDataRegistration(8, facingClickable);
                if (facingClickable != null) {
                    lensUiStateIsFacingClickable = facingClickable.getValue();
                }
                // A null clickability value unboxes to false. setOnClick then attaches the facing
                // listener but marks the view as not clickable.
                lensUiStateIsFacingClickableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(lensUiStateIsFacingClickable);
            }
            if ((dirtyFlags & 0x240800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> facingEnable = null;
                if (lensUiState != null) {
                    facingEnable = lensUiState.isFacingEnable();
                }
                updateLiveDataRegistration(11, facingEnable);
                if (facingEnable != null) {
                    lensUiStateIsFacingEnable = facingEnable.getValue();
                }
                lensUiStateIsFacingEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(lensUiStateIsFacingEnable);
            }
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            if (cameraSettingsModel != null) {
                cameraSettingsModelIsStreaming = cameraSettingsModel.isStreaming();
            }
            updateLiveDataRegistration(9, cameraSettingsModelIsStreaming);
            if (cameraSettingsModelIsStreaming != null) {
                cameraSettingsModelIsStreamingGetValue = cameraSettingsModelIsStreaming.getValue();
            }
            // A null streaming value counts as false, which hides audioMute.
            cameraSettingsModelIsStreamingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModelIsStreamingGetValue);
        }
        // Outer guard for the two tele-macro values. Bits 0x1 and 0x10 choose which inner LiveData
        // is read again.
        if ((dirtyFlags & 0x300011L) != 0) {

            if ((dirtyFlags & 0x300001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> toggleMacroModeButtonVisible = null;
                if (teleMacroUiState != null) {
                    toggleMacroModeButtonVisible = teleMacroUiState.isToggleMacroModeButtonVisible();
                }
                updateLiveDataRegistration(0, toggleMacroModeButtonVisible);
                if (toggleMacroModeButtonVisible != null) {
                    teleMacroUiStateIsToggleMacroModeButtonVisible = toggleMacroModeButtonVisible.getValue();
                }
                teleMacroUiStateIsToggleMacroModeButtonVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiStateIsToggleMacroModeButtonVisible);
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> toggleMacroModeButtonEnable = null;
                if (teleMacroUiState != null) {
                    toggleMacroModeButtonEnable = teleMacroUiState.isToggleMacroModeButtonEnable();
                }
                updateLiveDataRegistration(4, toggleMacroModeButtonEnable);
                if (toggleMacroModeButtonEnable != null) {
                    teleMacroUiStateIsToggleMacroModeButtonEnable = toggleMacroModeButtonEnable.getValue();
                }
                teleMacroUiStateIsToggleMacroModeButtonEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(teleMacroUiStateIsToggleMacroModeButtonEnable);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x208004L) != 0) {

            // setContentDescription is called only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.audioMute.setContentDescription(audioMuteAndroidStringSelectOnAudioMuteStateAudioMuteTxtPaused);
            }
            // The activated state follows the unboxed mute value, so a muted stream shows
            // audioMute as activated.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setActivated(this.audioMute, captureControlUiStateStreamingAudioMuteStateNotAndroidxDatabindingViewDataBindingSafeUnboxAudioMuteState);
        }
        // Bit 21 is set only by invalidateAll. The listeners are therefore attached on a full
        // invalidation, and ordinary value changes skip this block.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.audioMute.setOnClickListener(mCallback59);
            this.mboundView4.setOnClickListener(mCallback53);
            this.mboundView6.setOnClickListener(mCallback56);
            // The pause and snapshot buttons get separate press and release listeners through
            // BindingAdapters. A hold then calls holdPause or holdSnapshot, and letting go calls
            // the matching release method.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.pause, mCallback54);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.pause, mCallback55);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.snapshot, mCallback57);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.snapshot, mCallback58);
        }
        if ((dirtyFlags & 0x280200L) != 0) {

            // audioMute is visible only while isStreaming unboxes to true.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.audioMute, cameraSettingsModelIsStreamingUnboxed);
        }
        if ((dirtyFlags & 0x202040L) != 0) {

            // The same orientation value, which may be null, goes to all six views, so they always
            // rotate together.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.audioMute, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.contentsContainer, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.facing, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.pause, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.snapshot, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.teleMacroStillVideoSwitchButton, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x240800L) != 0) {

            // The enabled state and the clickability of facing come from separate LiveData. The
            // view can be enabled but unclickable, or the other way round.
            this.facing.setEnabled(lensUiStateIsFacingEnableUnboxed);
        }
        if ((dirtyFlags & 0x240080L) != 0) {

            // A true value hides facing but keeps its space in the layout.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.facing, lensUiStateIsFacingInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxLensUiStateIsFacingInvisible);
        }
        if ((dirtyFlags & 0x240100L) != 0) {

            // Attaches mCallback51 and sets the view's clickable flag from isFacingClickable in
            // one call. Because this runs on every change of that value, the listener is attached
            // again each time.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.facing, mCallback51, lensUiStateIsFacingClickableUnboxed);
        }
        if ((dirtyFlags & 0x208008L) != 0) {

            // The whole pause container is removed from the layout while the pause state is
            // Disable.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.mboundView4, pauseButtonStateDisable);
        }
        if ((dirtyFlags & 0x208020L) != 0) {

            // The snapshot container is removed the same way when its state is Disable.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.mboundView6, snapshotButtonStateDisable);
        }
        if ((dirtyFlags & 0x205000L) != 0) {

            // Hides the pane's root view while capturePaneInvisible is true, without removing it
            // from the layout.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setInvisible(this.root, capturePaneInvisibleNotAndroidxDatabindingViewDataBindingSafeUnboxCapturePaneInvisible);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // Enables or disables the tele-macro switch through setEnabledWithAlpha.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.teleMacroStillVideoSwitchButton, teleMacroUiStateIsToggleMacroModeButtonEnableUnboxed);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // Visibility of the tele-macro switch is set separately from its enabled state, from a
            // different LiveData.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.teleMacroStillVideoSwitchButton, teleMacroUiStateIsToggleMacroModeButtonVisibleUnboxed);
        }
        if ((dirtyFlags & 0x210002L) != 0) {

            // The tele-macro switch keeps its listener but is clickable only while the camera
            // status reports ready.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.teleMacroStillVideoSwitchButton, mCallback52, cameraStatusModelReadyUnboxed);
        }
        // Runs the include's own pending bindings after this pane's views are written, so both
        // bindings update within one pass.
        executeBindingsOn(captureButtons);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // lensUiState
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        // teleMacroUiState
        jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState teleMacroUiState = mTeleMacroUiState;


        // Each case checks for null first. An event that arrives before its state object is set,
        // or after it is cleared, does nothing, and ids not listed here are ignored.
        switch(sourceId) {
            // Id 9 is the audioMute click, which toggles the streaming mute.
            case 9: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.toggleAudioMute();
                }
                break;
            }
            // Id 6 is the click on the snapshot container mboundView6. It is separate from the
            // press and release ids 7 and 8 on the snapshot button itself.
            case 6: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.execSnapshot();
                }
                break;
            }
            // Id 3 is the click on the pause container mboundView4. It is separate from the press
            // and release ids 4 and 5 on the pause button.
            case 3: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.execPause();
                }
                break;
            }
            // Id 1 is the facing click. It only arrives while facing is clickable, as set in
            // executeBindings.
            case 1: {
                // lensUiState != null
                if ((lensUiState) != (null)) {


                    lensUiState.flipLens();
                }
                break;
            }
            // Id 2 is the tele-macro switch click. It is only clickable while the camera status
            // reports ready.
            case 2: {
                // teleMacroUiState != null
                if ((teleMacroUiState) != (null)) {


                    teleMacroUiState.toggleMacroMode();
                }
                break;
            }
        }
    }
    /**
     * Handles the release half of the pause (id 5) and snapshot (id 8) pairs. Each release goes to
     * the state object current at release time, which may differ from the one that received the
     * press.
     */
    public final void _internalCallbackOnRelease(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;


        switch(sourceId) {
            case 5: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.releasePause();
                }
                break;
            }
            case 8: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.releaseSnapshot();
                }
                break;
            }
        }
    }
    /**
     * Handles the press half, pause on id 4 and snapshot on id 7. Both return without effect while
     * captureControlUiState is null.
     */
    public final void _internalCallbackOnPress(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;


        switch(sourceId) {
            case 4: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.holdPause();
                }
                break;
            }
            case 7: {
                // captureControlUiState != null
                captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
                if (captureControlUiStateJavaLangObjectNull) {


                    captureControlUiState.holdSnapshot();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teleMacroUiState.isToggleMacroModeButtonVisible
        flag 1 (0x2L): cameraStatusModel.ready
        flag 2 (0x4L): captureControlUiState.streamingAudioMuteState
        flag 3 (0x8L): captureControlUiState.pauseButtonState
        flag 4 (0x10L): teleMacroUiState.isToggleMacroModeButtonEnable
        flag 5 (0x20L): captureControlUiState.snapshotButtonState
        flag 6 (0x40L): orientationViewModel.layoutOrientation
        flag 7 (0x80L): lensUiState.isFacingInvisible
        flag 8 (0x100L): lensUiState.isFacingClickable
        flag 9 (0x200L): cameraSettingsModel.isStreaming
        flag 10 (0x400L): captureButtons
        flag 11 (0x800L): lensUiState.isFacingEnable
        flag 12 (0x1000L): basicModeCommonUiState.capturePaneInvisible
        flag 13 (0x2000L): orientationViewModel
        flag 14 (0x4000L): basicModeCommonUiState
        flag 15 (0x8000L): captureControlUiState
        flag 16 (0x10000L): cameraStatusModel
        flag 18 (0x40000L): lensUiState
        flag 19 (0x80000L): cameraSettingsModel
        flag 20 (0x100000L): teleMacroUiState
        flag 21 (0x200000L): null
        flag 22 (0x400000L): captureControlUiState.streamingAudioMuteState is false
        flag 23 (0x800000L): captureControlUiState.streamingAudioMuteState is true
    flag mapping end*/
}
