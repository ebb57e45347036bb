/*
 * Binds a panel of capture buttons to camera and UI state. It maps seven views and observes up to
 * eight LiveData sources, turning their values into alpha, visibility and orientation for the
 * buttons, and it sends click, press and release events back into CaptureControlUiState. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, reads just the sources they call for and updates just the affected
 * views. The touch callbacks read mCaptureControlUiState when they fire, so they follow a swapped
 * state object and do nothing while it is null.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One object receives every button callback through the three listener interfaces; each listener
 * wrapper created in the constructor carries a numeric source id that the _internalCallback
 * methods switch on to pick the action.
 */
public class FragmentCommonOperationCaptureButtonBindingImpl extends FragmentCommonOperationCaptureButtonBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnReleaseListener.Listener, jp.co.draratro.mc.camera.generated.callback.OnPressListener.Listener {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views that are
     * registered only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work. Bits 0x1 to 0x80 match the observed LiveData slots 0 to 7. 0x100,
     * 0x2000 and 0x10000 mark the orientation, capture-control and camera-settings variables, and
     * 0x20000 means full invalidation. The all-ones start value is overwritten by invalidateAll at
     * the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback field gets a fixed source id in the constructor, and field numbers do not
     * follow the ids. For example, mCallback47 carries id 9, the streaming click, so look up the
     * id in the constructor rather than trusting the name.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback43;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback42;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback49;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback45;
    private final android.view.View.OnClickListener mCallback40;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnReleaseListener mCallback46;
    private final jp.co.draratro.mc.camera.view.widget.PushImageButton.OnPressListener mCallback41;

    /**
     * mapBindings walks the root and collects the seven tagged views into an array, and the
     * private constructor casts them out by index.
     */
    public FragmentCommonOperationCaptureButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommonOperationCaptureButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, the ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. The array indices choose the views; for
        // example, bindings[0] is the root ConstraintLayout and bindings[1] the single-shooting
        // CaptureButton.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.CaptureButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.CaptureButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.PushImageButton) bindings[6]
            );
        // The tags only served to locate the views during mapBindings and are cleared once the
        // fields hold the views.
        this.captureRoot.setTag(null);
        this.continuousShooting.setTag(null);
        this.recording.setTag(null);
        this.selfTimer.setTag(null);
        this.selfTimerButtonTime.setTag(null);
        this.singleShooting.setTag(null);
        this.streaming.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 is the single-shooting click, and 2/3/4 are the continuous-shooting
        // click/press/release. 5 is the self-timer click, 6/7/8 the recording click/press/release,
        // and 9/10/11 the streaming click/press/release. The views receive these listeners in
        // executeBindings under the 0x20000 bit.
        mCallback47 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 9);
        mCallback43 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 5);
        mCallback42 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 4);
        mCallback48 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 10);
        mCallback44 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 6);
        mCallback49 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 11);
        mCallback45 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 7);
        mCallback40 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback46 = new jp.co.draratro.mc.camera.generated.callback.OnReleaseListener(this, 8);
        mCallback41 = new jp.co.draratro.mc.camera.generated.callback.OnPressListener(this, 3);
        // Must come after the listeners are built, because the first pass that this schedules
        // hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20000 is part of every mask tested in
                // executeBindings, so this single bit already recomputes every view and reattaches
                // the listeners, and any other pending bit would add nothing.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending; with no included layouts there are no child bindings to ask.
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
     * Dispatches a numeric variable id to the matching typed setter and returns false for any id
     * this layout does not declare. A value of the wrong type fails at the cast with
     * ClassCastException instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (31 == variableId) {
            setSystemStatusModel((jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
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
        else if (17 == variableId) {
            setMessageUiState((jp.co.draratro.mc.camera.view.uistate.MessageUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // 0x100 sends the next pass through the orientation branch, which reads
            // getLayoutOrientation from the new model and moves the slot-1 observation onto it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Only stores the reference. Unlike the orientation, capture-control and camera-settings
     * setters, this and the other plain setters below set no dirty bit, send no notification and
     * request no rebind.
     */
    @Override
    public void setSystemStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel SystemStatusModel) {
        this.mSystemStatusModel = SystemStatusModel;
    }
    @Override
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
    }
    @Override
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
    }
    @Override
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            // 0x2000 is in the alpha, self-timer, recording, single- and continuous-shooting
            // masks, so a new state object re-reads and re-registers all five of its LiveData
            // fields. The touch callbacks need nothing here because they read the field when they
            // fire.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    @Override
    public void setMessageUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MessageUiState MessageUiState) {
        this.mMessageUiState = MessageUiState;
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            // 0x10000 is in the self-timer mask 0x3200c and the recording mask 0x32090 but not in
            // the single- or continuous-shooting masks, since only capturing mode and the
            // streaming flag come from this model.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Receives changes from the observed LiveData; localFieldId is the slot given to
     * updateLiveDataRegistration, for example 3 for capturing mode and 7 for the streaming flag.
     * Returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCaptureControlUiStateCaptureButtonAlpha((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 2 :
                return onChangeCaptureControlUiStateSelfTimerButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 3 :
                return onChangeCameraSettingsModelCapturingMode((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.CapturingMode>) object, fieldId);
            case 4 :
                return onChangeCaptureControlUiStateRecordingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 5 :
                return onChangeCaptureControlUiStateSingleShootingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 6 :
                return onChangeCaptureControlUiStateContinuousShootingButtonState((androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState>) object, fieldId);
            case 7 :
                return onChangeCameraSettingsModelIsStreaming((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method follows this pattern: fieldId 0 means the whole value changed, so the
     * slot's own bit is set (0x1 here) and true is returned. Any other fieldId leaves the flags
     * alone and returns false, so no rebind follows.
     */
    private boolean onChangeCaptureControlUiStateCaptureButtonAlpha(androidx.lifecycle.LiveData<java.lang.Boolean> CaptureControlUiStateCaptureButtonAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is only in the orientation mask 0x20102, so an orientation change re-applies orientation
     * to two views and touches no visibility or alpha.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is in both 0x3200c and 0x22004, so it can change the self-timer button and its time
     * label in one pass.
     */
    private boolean onChangeCaptureControlUiStateSelfTimerButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSelfTimerButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is only in the self-timer mask 0x3200c, the one place capturing mode affects the views.
     */
    private boolean onChangeCameraSettingsModelCapturingMode(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.CapturingMode> CameraSettingsModelCapturingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is in the recording mask 0x32090, which drives both the recording and the streaming
     * button.
     */
    private boolean onChangeCaptureControlUiStateRecordingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateRecordingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 is in the single-shooting mask 0x22020 alone.
     */
    private boolean onChangeCaptureControlUiStateSingleShootingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateSingleShootingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is in the continuous-shooting mask 0x22040 alone.
     */
    private boolean onChangeCaptureControlUiStateContinuousShootingButtonState(androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> CaptureControlUiStateContinuousShootingButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is in 0x32090 as well: a streaming change swaps which of the recording and streaming
     * buttons is shown.
     */
    private boolean onChangeCameraSettingsModelIsStreaming(androidx.lifecycle.LiveData<java.lang.Boolean> CameraSettingsModelIsStreaming, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears the field under the lock, so a change that arrives
        // during the pass sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied once, so the whole pass uses the same references even if a setter
        // replaces one meanwhile.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        // These defaults stand whenever a source is null or its branch is skipped. false hides
        // nothing, and a null button state counts as enabled because instanceof on null is false.
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> captureButtonAlpha = null;
        boolean captureButtonAlphaGetValue = false;
        float captureButtonAlphaFloat = 0.0f;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStateSelfTimerButtonState = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStateSelfTimerButtonStateGetValue = null;
        boolean isSelfTimerDisabled = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStateRecordingButtonState = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStateRecordingButtonStateGetValue = null;
        boolean isRecordingDisabled = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStateSingleShootingButtonState = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStateSingleShootingButtonStateGetValue = null;
        boolean isSingleShootingDisabled = false;
        androidx.lifecycle.MutableLiveData<jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState> captureControlUiStateContinuousShootingButtonState = null;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState captureControlUiStateContinuousShootingButtonStateGetValue = null;
        boolean isContinuousShootingDisabled = false;
        boolean isSelfTimerCounting = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraSettingsModelIsStreaming = null;
        boolean cameraSettingsModelIsStreamingGetValue = false;
        boolean isNotStreaming = false;
        boolean isSelfTimerDisabledOrCounting = false;
        boolean recordingGone = false;
        boolean streamingGone = false;
        boolean isSelfTimerCapturing = false;
        boolean isSelfTimerActive = false;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.CapturingMode> cameraSettingsModelCapturingMode = null;
        jp.co.draratro.mc.camera.configuration.parameters.CapturingMode cameraSettingsModelCapturingModeGetValue = null;
        boolean cameraSettingsModelCapturingModeIsQuickRecord = false;
        boolean selfTimerButtonTimeGone = false;

        // Runs on full invalidation, on a new OrientationViewModel (0x100) or on a change of its
        // LiveData (0x2).
        if ((dirtyFlags & 0x20102L) != 0) {
            if (orientationViewModel != null) {
                // read orientationViewModel.layoutOrientation
                orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
            }
            // Called even with null, which drops any observation of an earlier orientation
            // LiveData in slot 1.
            updateLiveDataRegistration(1, orientationViewModelLayoutOrientation);

            if (orientationViewModelLayoutOrientation != null) {
                // read orientationViewModel.layoutOrientation.getValue()
                orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
            }
        }
        // 0x320fd joins every capture-control and camera-settings trigger; the inner masks narrow
        // it, so each LiveData is read only when it or the object that owns it changed.
        if ((dirtyFlags & 0x320fdL) != 0) {
            if ((dirtyFlags & 0x22001L) != 0) {
                if (captureControlUiState != null) {
                    // read captureControlUiState.captureButtonAlpha
                    captureButtonAlpha = captureControlUiState.getCaptureButtonAlpha();
                }
                // Registering slot 0 routes later changes of this LiveData to
                // onChangeCaptureControlUiStateCaptureButtonAlpha. The safeUnbox below turns a
                // missing value or a null state into false.
                updateLiveDataRegistration(0, captureButtonAlpha);

                // read captureControlUiState.captureButtonAlpha.getValue()
                captureButtonAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(captureButtonAlpha != null ? captureButtonAlpha.getValue() : null);
                if ((dirtyFlags & 0x22001L) != 0) {
                    if (captureButtonAlphaGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // buttons are dimmed while the capture controls are unavailable
                if (captureButtonAlphaGetValue) {
                    // Example: true gives full opacity 1.0f, while false, null or a missing state
                    // gives 0.4f.
                    captureButtonAlphaFloat = 1.0f;
                } else {
                    captureButtonAlphaFloat = 0.4f;
                }
            }
            // This mask also holds the camera-settings bit, because the time label computed below
            // also depends on capturing mode.
            if ((dirtyFlags & 0x3200cL) != 0) {
                if (captureControlUiState != null) {
                    // read captureControlUiState.selfTimerButtonState
                    captureControlUiStateSelfTimerButtonState = captureControlUiState.getSelfTimerButtonState();
                }
                // Slot 2 must be registered before the value is read, so that a later Counting or
                // Capturing change triggers a new pass.
                updateLiveDataRegistration(2, captureControlUiStateSelfTimerButtonState);

                if (captureControlUiStateSelfTimerButtonState != null) {
                    // read captureControlUiState.selfTimerButtonState.getValue()
                    captureControlUiStateSelfTimerButtonStateGetValue = captureControlUiStateSelfTimerButtonState.getValue();
                }

                // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.Disable
                isSelfTimerDisabled = (captureControlUiStateSelfTimerButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
                // Records the result as a bit for the later steps of this pass: 0x80000 when
                // disabled, 0x40000 when not. Only 0x40000 goes on to test for Counting.
                if ((dirtyFlags & 0x3200cL) != 0) {
                    if (isSelfTimerDisabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Includes the streaming bit 0x80 and the camera-settings bit, since the streaming
            // flag decides between the two buttons further down.
            if ((dirtyFlags & 0x32090L) != 0) {
                if (captureControlUiState != null) {
                    // read captureControlUiState.recordingButtonState
                    captureControlUiStateRecordingButtonState = captureControlUiState.getRecordingButtonState();
                }
                updateLiveDataRegistration(4, captureControlUiStateRecordingButtonState);

                if (captureControlUiStateRecordingButtonState != null) {
                    // read captureControlUiState.recordingButtonState.getValue()
                    captureControlUiStateRecordingButtonStateGetValue = captureControlUiStateRecordingButtonState.getValue();
                }

                // read captureControlUiState.recordingButtonState.getValue() instanceof ControlState.Disable
                isRecordingDisabled = (captureControlUiStateRecordingButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
                // 0x22000000 marks disabled and 0x11000000 enabled. The streaming flag is read
                // only in the enabled case, since a disabled state hides both buttons whatever it
                // says.
                if ((dirtyFlags & 0x32090L) != 0) {
                    if (isRecordingDisabled) {
                            dirtyFlags |= 0x22000000L;
                    }
                    else {
                            dirtyFlags |= 0x11000000L;
                    }
                }
            }
            // Single and continuous shooting depend only on their own state, so their masks leave
            // out the camera-settings bit 0x10000.
            if ((dirtyFlags & 0x22020L) != 0) {
                if (captureControlUiState != null) {
                    // read captureControlUiState.singleShootingButtonState
                    captureControlUiStateSingleShootingButtonState = captureControlUiState.getSingleShootingButtonState();
                }
                updateLiveDataRegistration(5, captureControlUiStateSingleShootingButtonState);

                if (captureControlUiStateSingleShootingButtonState != null) {
                    // read captureControlUiState.singleShootingButtonState.getValue()
                    captureControlUiStateSingleShootingButtonStateGetValue = captureControlUiStateSingleShootingButtonState.getValue();
                }

                // read captureControlUiState.singleShootingButtonState.getValue() instanceof ControlState.Disable
                isSingleShootingDisabled = (captureControlUiStateSingleShootingButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
            }
            // Same shape as single shooting: a Disable value hides the button, and any other value
            // or null shows it.
            if ((dirtyFlags & 0x22040L) != 0) {
                if (captureControlUiState != null) {
                    // read captureControlUiState.continuousShootingButtonState
                    captureControlUiStateContinuousShootingButtonState = captureControlUiState.getContinuousShootingButtonState();
                }
                updateLiveDataRegistration(6, captureControlUiStateContinuousShootingButtonState);

                if (captureControlUiStateContinuousShootingButtonState != null) {
                    // read captureControlUiState.continuousShootingButtonState.getValue()
                    captureControlUiStateContinuousShootingButtonStateGetValue = captureControlUiStateContinuousShootingButtonState.getValue();
                }

                // read captureControlUiState.continuousShootingButtonState.getValue() instanceof ControlState.Disable
                isContinuousShootingDisabled = (captureControlUiStateContinuousShootingButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.Disable;
            }
        }

        // Counting is tested only when the timer is not disabled (0x40000), because disabled
        // already decides the result.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.SelfTimer.Counting
                isSelfTimerCounting = (captureControlUiStateSelfTimerButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.SelfTimer.Counting;
        }
        // Reached only when recording is not disabled, so slot 7 is updated only in such passes.
        if ((dirtyFlags & 0x11000000L) != 0) {
            if (cameraSettingsModel != null) {
                // read cameraSettingsModel.isStreaming
                cameraSettingsModelIsStreaming = cameraSettingsModel.isStreaming();
            }
            updateLiveDataRegistration(7, cameraSettingsModelIsStreaming);

            // read cameraSettingsModel.isStreaming.getValue()
            cameraSettingsModelIsStreamingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cameraSettingsModelIsStreaming != null ? cameraSettingsModelIsStreaming.getValue() : null);
            // isNotStreaming is only needed for streamingGone below, in the same enabled case.
            if ((dirtyFlags & 0x1000000L) != 0) {
                    // read !(cameraSettingsModel.isStreaming.getValue())
                    isNotStreaming = !(cameraSettingsModelIsStreamingGetValue);
            }
        }

        // Combines disabled or counting into one flag, recorded as 0x200000 when true or 0x100000
        // when false; only the false case tests Capturing next.
        if ((dirtyFlags & 0x3200cL) != 0) {
                if (isSelfTimerDisabled) {
                        isSelfTimerDisabledOrCounting = true;
                }
                else {
                        isSelfTimerDisabledOrCounting = isSelfTimerCounting;
                }
            if ((dirtyFlags & 0x3200cL) != 0) {
                if (isSelfTimerDisabledOrCounting) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x32090L) != 0) {
                // a disabled recording state hides both the recording and the streaming button
                if (isRecordingDisabled) {
                        recordingGone = true;
                        streamingGone = true;
                }
                else {
                        // Otherwise exactly one of the two shows. While streaming, the recording
                        // button hides and the streaming button shows, and the reverse when not
                        // streaming. Example: a null streaming value unboxes to false, so
                        // recording shows and streaming hides.
                        recordingGone = cameraSettingsModelIsStreamingGetValue;
                        streamingGone = isNotStreaming;
                }
        }
        // Reached only when the timer is neither disabled nor counting.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read captureControlUiState.selfTimerButtonState.getValue() instanceof ControlState.SelfTimer.Capturing
                isSelfTimerCapturing = (captureControlUiStateSelfTimerButtonStateGetValue) instanceof jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState.ControlState.SelfTimer.Capturing;
        }
        // isSelfTimerActive ends up as disabled or counting or capturing. 0x8000000 marks active
        // and 0x4000000 idle, and only idle reads the capturing mode.
        if ((dirtyFlags & 0x3200cL) != 0) {
                if (isSelfTimerDisabledOrCounting) {
                        isSelfTimerActive = true;
                }
                else {
                        isSelfTimerActive = isSelfTimerCapturing;
                }
            if ((dirtyFlags & 0x3200cL) != 0) {
                if (isSelfTimerActive) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Capturing mode is read and slot 3 updated only while the timer is idle; when it is
        // active the time label is hidden whatever the mode.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (cameraSettingsModel != null) {
                // read cameraSettingsModel.capturingMode
                cameraSettingsModelCapturingMode = cameraSettingsModel.getCapturingMode();
            }
            updateLiveDataRegistration(3, cameraSettingsModelCapturingMode);

            if (cameraSettingsModelCapturingMode != null) {
                // read cameraSettingsModel.capturingMode.getValue()
                cameraSettingsModelCapturingModeGetValue = cameraSettingsModelCapturingMode.getValue();
            }
            // A null mode leaves isQuickRecord false, so the label stays visible.
            if (cameraSettingsModelCapturingModeGetValue != null) {
                // read cameraSettingsModel.capturingMode.getValue().isQuickRecord()
                cameraSettingsModelCapturingModeIsQuickRecord = cameraSettingsModelCapturingModeGetValue.isQuickRecord();
            }
        }
        // Worked cases: disabled, counting or capturing hide the label outright. Otherwise it
        // hides only in quick-record mode, so an idle timer in a mode whose isQuickRecord is false
        // shows it.
        if ((dirtyFlags & 0x3200cL) != 0) {
                if (isSelfTimerActive) {
                        selfTimerButtonTimeGone = true;
                }
                else {
                        selfTimerButtonTimeGone = cameraSettingsModelCapturingModeIsQuickRecord;
                }
        }

        // batch finished
        if ((dirtyFlags & 0x22001L) != 0) {
            // Alpha goes on the root container, so all buttons dim together.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.captureRoot, captureButtonAlphaFloat);
        }
        // Listeners are attached only under the full-invalidation bit. They need no refresh when a
        // variable changes, because each callback looks up mCaptureControlUiState when it fires.
        // Self timer and single shooting get only click listeners; the other three also get press
        // and release.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.continuousShooting.setOnClickListener(mCallback40);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.continuousShooting, mCallback41);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.continuousShooting, mCallback42);
            this.recording.setOnClickListener(mCallback44);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.recording, mCallback45);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.recording, mCallback46);
            this.selfTimer.setOnClickListener(mCallback43);
            this.singleShooting.setOnClickListener(mCallback39);
            this.streaming.setOnClickListener(mCallback47);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnPressListener(this.streaming, mCallback48);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOnReleaseListener(this.streaming, mCallback49);
        }
        // The raw disabled flag goes straight in: a Disable state hides the button, and any other
        // state or null shows it.
        if ((dirtyFlags & 0x22040L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.continuousShooting, isContinuousShootingDisabled);
        }
        // Both buttons update together because they come from the same recording and streaming
        // inputs.
        if ((dirtyFlags & 0x32090L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.recording, recordingGone);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.streaming, streamingGone);
        }
        // The self-timer button itself hides only for Disable; Counting and Capturing keep it
        // visible and hide only its time label.
        if ((dirtyFlags & 0x22004L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.selfTimer, isSelfTimerDisabled);
        }
        // Only the time label and the streaming button get orientation, and the value is passed on
        // unchanged, null included.
        if ((dirtyFlags & 0x20102L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.selfTimerButtonTime, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.streaming, orientationViewModelLayoutOrientationGetValue);
        }
        // Uses the combined result from the self-timer steps above.
        if ((dirtyFlags & 0x3200cL) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.selfTimerButtonTime, selfTimerButtonTimeGone);
        }
        // Single shooting hides for a Disable state and shows otherwise.
        if ((dirtyFlags & 0x22020L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.singleShooting, isSingleShootingDisabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;

        // With a null state the click is dropped without error.
        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {
            // Unlisted ids fall through the switch with no action; the press and release ids go to
            // the two methods below.
            switch(sourceId) {
                case 1:
                    captureControlUiState.onClickSingleShootingButton();
                    break;
                case 2:
                    // The continuous-shooting click runs this short variant, while its press id 3
                    // and release id 4 drive holdContinuousShooting and releaseContinuousShooting.
                    captureControlUiState.execShortContinuousShooting();
                    break;
                case 5:
                    captureControlUiState.onClickSelfTimerButton();
                    break;
                case 6:
                // The streaming click id 9 shares the recording action with the recording click id
                // 6.
                case 9:
                    captureControlUiState.execRecording();
                    break;
            }
        }
    }
    /**
     * Release ids 4, 8 and 11 belong to the same buttons as press ids 3, 7 and 10.
     */
    @Override
    public final void _internalCallbackOnRelease(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;

        // A null state drops the release as well; a hold started before the state became null gets
        // no release call here.
        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {
            switch(sourceId) {
                case 4:
                    captureControlUiState.releaseContinuousShooting();
                    break;
                case 8:
                // Recording and streaming releases both end in releaseRecording.
                case 11:
                    captureControlUiState.releaseRecording();
                    break;
            }
        }
    }
    /**
     * Press dispatch mirrors release: continuous shooting holds continuous capture, and the
     * recording and streaming presses both call holdRecording.
     */
    @Override
    public final void _internalCallbackOnPress(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureControlUiState
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        // captureControlUiState != null
        boolean captureControlUiStateJavaLangObjectNull = false;

        // With a null state the press is dropped without error.
        captureControlUiStateJavaLangObjectNull = (captureControlUiState) != (null);
        if (captureControlUiStateJavaLangObjectNull) {
            switch(sourceId) {
                case 3:
                    captureControlUiState.holdContinuousShooting();
                    break;
                case 7:
                // The streaming press id 10 shares holdRecording with the recording press id 7.
                case 10:
                    captureControlUiState.holdRecording();
                    break;
            }
        }
    }
}
