/*
 * Binds the basic-mode top pane layout to a set of UI-state and view-model objects, and sends its
 * button clicks back to them. A setter stores a state object, sets one bit in a 64-bit dirty mask
 * and requests a rebind. A LiveData emission reaches onFieldChange, which sets the bit of the slot
 * that LiveData is observed in. executeBindings takes and clears the mask under the object lock,
 * re-reads and re-registers only the LiveData whose bits are set, then pushes those values into
 * the views through BindingAdapters. Clicks come back through numbered OnClickListener instances
 * to _internalCallbackOnClick, which calls whichever state object is current, if it is non-null.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

/**
 * The class implements the click callback interface so that each numbered listener made in the
 * constructor can route its click back here by id. The dirty mask has this layout: bits 0 to 41
 * are the observed LiveData slots; bits 42, 44, 46, 47, 49, 50 and 51 mark state objects replaced
 * through setters; bit 52 marks a full invalidation. Every test in executeBindings includes bit
 * 52, so a full invalidation reaches every block.
 */
public class FragmentBasicModeTopPaneBindingImpl extends FragmentBasicModeTopPaneBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of three views that are looked up by id to their fixed slots in the
     * bindings array, so mapBindings can place them at indices 18, 19 and 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three indices are passed to the base constructor below: 18 and 19 as
        // TextTextureView and 20 as Space, so the map and the casts must agree.
        sViewsWithIds.put(R.id.recording_status, 18);
        sViewsWithIds.put(R.id.stream_status, 19);
        sViewsWithIds.put(R.id.space_for_start, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container at index 13. executeBindings sets its enabled state and its visibility
     * together with splitLine, driven by slots 17 and 23.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Nine click listeners, each carrying a source id from 1 to 9 that is set in the constructor.
     * The number in a field's name is not that id: for example mCallback32 carries id 4 and
     * mCallback29 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root view tree and collects 21 views, indices 0 to 20, into an array,
     * using sViewsWithIds for the three views found by id; the private constructor then wires them
     * up.
     */
    public FragmentBasicModeTopPaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters here. The base constructor stores the views first, then the tags
     * are cleared and the root is tagged. The listeners are created after that, and invalidateAll
     * runs last because the first bind reads the listener fields and would attach null if they
     * were not yet assigned.
     */
    private FragmentBasicModeTopPaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 42 is the number of LiveData observer slots, matching localFieldId 0 to 41 in
        // onFieldChange and in updateLiveDataRegistration. Each cast fixes an index to the view
        // type the base class expects, so a layout edit that moves a view to another index or type
        // fails here with ClassCastException.
        super(bindingComponent, root, 42
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.OutlinedButton) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[18]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Each bound view's tag is cleared once the views are mapped; the tags were needed only to
        // find the views while the array was being built.
        this.displayFlashMode.setTag(null);
        this.flashMode.setTag(null);
        this.googleLens.setTag(null);
        this.googleLensArea.setTag(null);
        this.lowLightMode.setTag(null);
        this.macroIndicator.setTag(null);
        // The root ConstraintLayout at index 0 is held in this class because executeBindings
        // attaches the background-tap listener, id 1, to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.photoLightMode.setTag(null);
        this.recordingDurationPortrait.setTag(null);
        this.spaceWithGoogleLens.setTag(null);
        this.splitLine.setTag(null);
        this.streamMicIcon.setTag(null);
        this.streamingDurationPortrait.setTag(null);
        this.streamingQuickSetting.setTag(null);
        this.videoFpsSetting.setTag(null);
        this.videoSizeSetting.setTag(null);
        this.videoSpeedRatio.setTag(null);
        // Associates this binding with its root view so that the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        // Each listener forwards a click on its view to _internalCallbackOnClick together with the
        // id given here, so these ids must match the switch cases there. For example, id 4 reaches
        // toggleDisplayFlashMode on the FlashUiState.
        mCallback32 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 4);
        mCallback31 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        mCallback37 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 9);
        mCallback35 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 7);
        mCallback36 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 8);
        mCallback33 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 5);
        mCallback29 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback34 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 6);
        // Forces the first full bind. Bit 52 is marked and a rebind is requested, so every view
        // gets its initial value and every LiveData slot gets registered.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 52 rather than OR-ing it in. No pending work is lost,
     * because every test in executeBindings includes bit 52 and so every block runs anyway.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as every setter, every change handler and executeBindings, so updates
        // to mDirtyFlags never interleave.
        synchronized(this) {
                mDirtyFlags = 0x10000000000000L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made in a row are folded into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from a setter call or LiveData change
     * until the next executeBindings clears the mask.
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
     * Routes a variable id to its typed setter. An object of the wrong type throws
     * ClassCastException from the cast. An unknown id returns false and stores nothing. The
     * setters that keep dirty bits pass the same id on to notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (5 == variableId) {
            setBasicModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (16 == variableId) {
            setMacroFallbackUiState((jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState) variable);
        }
        else if (10 == variableId) {
            setFlashUiState((jp.co.draratro.mc.camera.view.uistate.FlashUiState) variable);
        }
        else if (4 == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else {
            // An unknown id leaves all state unchanged, and the false result tells the caller this
            // layout does not take that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state, sets bit 42 and requests a rebind. executeBindings then reads the
     * recording-duration LiveData from the new object, and slot 37 stops observing the old
     * object's LiveData.
     */
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        // The field is written before the flag is set, so the pass that sees bit 42 reads the new
        // object and not the old one.
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the object. No dirty bit is set, no rebind is requested, and neither
     * executeBindings nor the click handler reads this field, so setting it changes no view.
     */
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    /**
     * Sets bit 44. Every BasicModeTopPaneUiState test in executeBindings includes that bit, so all
     * 21 of its LiveData slots are re-read and re-registered. Click ids 1, 2, 6, 8 and 9 read this
     * field when a click happens.
     */
    public void setBasicModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState BasicModeTopPaneUiState) {
        this.mBasicModeTopPaneUiState = BasicModeTopPaneUiState;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the object only. It sets no bit and requests no rebind, and nothing in this class
     * reads the field.
     */
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    /**
     * Sets bit 46, which re-runs the four macro-indicator slots 0, 10, 20 and 28. Click id 7 reads
     * this field when a click happens.
     */
    public void setMacroFallbackUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState MacroFallbackUiState) {
        this.mMacroFallbackUiState = MacroFallbackUiState;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 47, which re-runs the twelve flash slots: 4, 7, 8, 9, 16, 22, 24, 30, 32, 33, 35
     * and 39. Click ids 3, 4 and 5 call this object.
     */
    public void setFlashUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FlashUiState FlashUiState) {
        this.mFlashUiState = FlashUiState;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Stores the object only, with no dirty bit and no rebind; executeBindings never reads it.
     */
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
    }
    /**
     * Sets bit 49, which re-reads slot 12, the speed-ratio text, and slot 26, the fps label
     * source.
     */
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 50, which re-reads the layout-orientation LiveData in slot 29 and applies it to the
     * ten buttons that take an orientation.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets bit 51, which re-reads the mute-icon LiveData in slot 14 that feeds streamMicIcon.
     */
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId emits. The case picks the handler that
     * marks that slot, and a true result makes the base class request a rebind. The casts must
     * match the LiveData type registered for the same slot in executeBindings, so a slot number
     * has to stay tied to one LiveData type in both places. An id outside 0 to 41 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMacroFallbackUiStateMacroIndicatorContentDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBasicModeTopPaneUiStateIsLowLightButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBasicModeTopPaneUiStateIsVideoFpsButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBasicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFlashUiStateIsFlashModeButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBasicModeTopPaneUiStateStreamingQuickSettingButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeBasicModeTopPaneUiStateIsVideoSizeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeFlashUiStateDisplayFlashModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeFlashUiStateIsPhotoLightButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeFlashUiStatePhotoLightModeButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeMacroFallbackUiStateMacroIndicatorEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeBasicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeCameraSettingsModelVideoSpeedRatio((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource>) object, fieldId);
            case 13 :
                return onChangeBasicModeTopPaneUiStateLowLightButtonContentDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeCaptureControlUiStateStreamingAudioMuteIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeBasicModeTopPaneUiStateIsGoogleLensClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeFlashUiStateDisplayFlashModeButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeBasicModeTopPaneUiStateIsVideoFormatContainerEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeBasicModeTopPaneUiStateIsVideoFpsButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeBasicModeTopPaneUiStateStreamingQucikSettingButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeMacroFallbackUiStateIsMacroIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeBasicModeTopPaneUiStateIsGoogleLensVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeFlashUiStateIsPhotoLightButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeBasicModeTopPaneUiStateIsPointButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeFlashUiStateIsDisplayFlashModeButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeBasicModeTopPaneUiStateLowLightButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeCameraSettingsModelVideoFps((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.VideoFps>) object, fieldId);
            case 27 :
                return onChangeBasicModeTopPaneUiStateIsGoogleLensEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeMacroFallbackUiStateMacroIndicatorImageSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 30 :
                return onChangeFlashUiStateIsFlashModeButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeBasicModeTopPaneUiStateIsVideoFpsButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeFlashUiStateFlashModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeFlashUiStateFlashModeButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 34 :
                return onChangeBasicModeTopPaneUiStateLowLightButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 35 :
                return onChangeFlashUiStateIsDisplayFlashModeButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeBasicModeTopPaneUiStateIsLowLightButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 37 :
                return onChangeViewFinderUiStateRecordingDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeBasicModeTopPaneUiStateLowLightButtonAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 39 :
                return onChangeFlashUiStatePhotoLightButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 40 :
                return onChangeBasicModeTopPaneUiStateQuickSettingButtonEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 41 :
                return onChangeBasicModeTopPaneUiStateIsVideoSizeButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All 42 handlers below share one pattern. Only fieldId 0 counts as a change: the handler ORs
     * in the bit 1 << localFieldId under the lock and returns true; any other fieldId marks
     * nothing. The LiveData argument itself is not used. Here slot 0 sets 0x1, which
     * executeBindings routes to macroIndicator's content description.
     */
    private boolean onChangeMacroFallbackUiStateMacroIndicatorContentDescription(androidx.lifecycle.LiveData<java.lang.Integer> MacroFallbackUiStateMacroIndicatorContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which feeds lowLightMode.setEnabled directly.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsLowLightButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsLowLightButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which feeds setEnabledWithAlpha on videoFpsSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoFpsButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoFpsButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which feeds the visibility of videoSpeedRatio.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which feeds whether flashMode is clickable; its listener id 3 is attached
     * in the same call.
     */
    private boolean onChangeFlashUiStateIsFlashModeButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsFlashModeButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which feeds the image resource of streamingQuickSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateStreamingQuickSettingButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeTopPaneUiStateStreamingQuickSettingButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which feeds the visibility of videoSizeSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoSizeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoSizeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which feeds the visibility of displayFlashMode.
     */
    private boolean onChangeFlashUiStateDisplayFlashModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateDisplayFlashModeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which feeds whether photoLightMode is clickable, together with listener
     * id 5.
     */
    private boolean onChangeFlashUiStateIsPhotoLightButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsPhotoLightButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which feeds the image resource of photoLightMode.
     */
    private boolean onChangeFlashUiStatePhotoLightModeButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> FlashUiStatePhotoLightModeButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which feeds setEnabledWithAlpha on macroIndicator.
     */
    private boolean onChangeMacroFallbackUiStateMacroIndicatorEnable(androidx.lifecycle.LiveData<java.lang.Boolean> MacroFallbackUiStateMacroIndicatorEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which feeds setEnabledWithAlpha on videoSpeedRatio.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, belongs to CameraSettingsModel, and feeds the text set on
     * videoSpeedRatio through setUiText.
     */
    private boolean onChangeCameraSettingsModelVideoSpeedRatio(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource> CameraSettingsModelVideoSpeedRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which feeds the content description of lowLightMode.
     */
    private boolean onChangeBasicModeTopPaneUiStateLowLightButtonContentDescription(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeTopPaneUiStateLowLightButtonContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, belongs to CaptureControlUiState, and feeds the image resource of
     * streamMicIcon.
     */
    private boolean onChangeCaptureControlUiStateStreamingAudioMuteIcon(androidx.lifecycle.LiveData<java.lang.Integer> CaptureControlUiStateStreamingAudioMuteIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which feeds whether googleLensArea is clickable, together with listener
     * id 2.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsGoogleLensClickable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsGoogleLensClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, which feeds the image resource of displayFlashMode.
     */
    private boolean onChangeFlashUiStateDisplayFlashModeButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> FlashUiStateDisplayFlashModeButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000, which feeds setEnabledWithAlpha on both mboundView13 and splitLine.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoFormatContainerEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoFormatContainerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets 0x40000, which feeds the visibility of videoFpsSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoFpsButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoFpsButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets 0x80000, which feeds the visibility of streamingQuickSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateStreamingQucikSettingButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateStreamingQucikSettingButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets 0x100000, which feeds the visibility of macroIndicator.
     */
    private boolean onChangeMacroFallbackUiStateIsMacroIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> MacroFallbackUiStateIsMacroIndicatorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets 0x200000, which feeds the visibility of googleLens, googleLensArea and
     * spaceWithGoogleLens together.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsGoogleLensVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsGoogleLensVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets 0x400000, which feeds setEnabledWithAlpha on photoLightMode.
     */
    private boolean onChangeFlashUiStateIsPhotoLightButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsPhotoLightButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets 0x800000, which feeds the visibility of mboundView13 and splitLine.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsPointButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsPointButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets 0x1000000, which feeds setEnabledWithAlpha on displayFlashMode.
     */
    private boolean onChangeFlashUiStateIsDisplayFlashModeButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsDisplayFlashModeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets 0x2000000, which feeds the image resource of lowLightMode.
     */
    private boolean onChangeBasicModeTopPaneUiStateLowLightButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeTopPaneUiStateLowLightButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets 0x4000000, belongs to CameraSettingsModel, and feeds the short text id shown on
     * videoFpsSetting.
     */
    private boolean onChangeCameraSettingsModelVideoFps(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.VideoFps> CameraSettingsModelVideoFps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 sets 0x8000000, which feeds setEnabledWithAlpha on googleLens and googleLensArea.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsGoogleLensEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsGoogleLensEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 sets 0x10000000, which feeds the image resource of macroIndicator.
     */
    private boolean onChangeMacroFallbackUiStateMacroIndicatorImageSrc(androidx.lifecycle.LiveData<java.lang.Integer> MacroFallbackUiStateMacroIndicatorImageSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 sets 0x20000000, belongs to OrientationViewModel, and feeds setOrientation on ten
     * buttons at once.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 sets 0x40000000, which feeds setEnabledWithAlpha on flashMode.
     */
    private boolean onChangeFlashUiStateIsFlashModeButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsFlashModeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 sets 0x80000000, which feeds whether videoFpsSetting is clickable, together with
     * listener id 9.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoFpsButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoFpsButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 sets 0x100000000, the first slot above 32 bits, which is why the mask is a long; it
     * feeds the visibility of flashMode.
     */
    private boolean onChangeFlashUiStateFlashModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateFlashModeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 sets 0x200000000, which feeds the image resource of flashMode.
     */
    private boolean onChangeFlashUiStateFlashModeButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> FlashUiStateFlashModeButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 sets 0x400000000, which feeds the int passed to lowLightMode.setVisibility.
     */
    private boolean onChangeBasicModeTopPaneUiStateLowLightButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BasicModeTopPaneUiStateLowLightButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 sets 0x800000000, which feeds whether displayFlashMode is clickable, together with
     * listener id 4.
     */
    private boolean onChangeFlashUiStateIsDisplayFlashModeButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsDisplayFlashModeButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 sets 0x1000000000, which feeds whether lowLightMode is clickable, together with
     * listener id 6.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsLowLightButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsLowLightButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 sets 0x2000000000, belongs to ViewFinderUiState, and feeds the content description
     * of both duration views.
     */
    private boolean onChangeViewFinderUiStateRecordingDuration(androidx.lifecycle.LiveData<java.lang.String> ViewFinderUiStateRecordingDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38 sets 0x4000000000, which feeds the alpha of lowLightMode.
     */
    private boolean onChangeBasicModeTopPaneUiStateLowLightButtonAlpha(androidx.lifecycle.LiveData<java.lang.Float> BasicModeTopPaneUiStateLowLightButtonAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39 sets 0x8000000000, which feeds the visibility of photoLightMode.
     */
    private boolean onChangeFlashUiStatePhotoLightButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStatePhotoLightButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40 sets 0x10000000000, which feeds the plain setEnabled call on streamingQuickSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateQuickSettingButtonEnable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateQuickSettingButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 sets 0x20000000000, the highest slot, matching the count of 42 given to the base
     * constructor; it feeds setEnabledWithAlpha on videoSizeSetting.
     */
    private boolean onChangeBasicModeTopPaneUiStateIsVideoSizeButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeTopPaneUiStateIsVideoSizeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each group whose bits are set, it fetches the LiveData from
     * the current state object again, registers it in its slot and unboxes its value into a local.
     * Second, it pushes into the views only those values whose bits are set. The locals start at
     * false, 0, 0f or null, so a missing state object, LiveData or value writes those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so every block in this pass sees the same object even if a
        // setter replaces it partway through.
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
        jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState macroFallbackUiState = mMacroFallbackUiState;
        jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;

        // These defaults stand when a source is missing, and safeUnbox gives the same results:
        // false for a null Boolean, 0 for a null Integer and 0f for a null Float.
        java.lang.String viewFinderUiStateRecordingDurationGetValue = null;
        boolean basicModeTopPaneUiStateQuickSettingButtonEnableGetValueUnbox = false;
        int basicModeTopPaneUiStateStreamingQuickSettingButtonSrcGetValueUnbox = 0;
        boolean basicModeTopPaneUiStateIsVideoSizeButtonEnabledGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoFpsButtonEnabledGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisibleGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoSizeButtonVisibleGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabledGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoFpsButtonVisibleGetValueUnbox = false;
        boolean basicModeTopPaneUiStateStreamingQucikSettingButtonVisibleGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoFpsButtonClickableGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsLowLightButtonClickableGetValueUnbox = false;
        int basicModeTopPaneUiStateLowLightButtonSrcGetValueUnbox = 0;
        int basicModeTopPaneUiStateLowLightButtonVisibilityGetValueUnbox = 0;
        boolean basicModeTopPaneUiStateIsLowLightButtonEnabledGetValueUnbox = false;
        int basicModeTopPaneUiStateLowLightButtonContentDescriptionGetValueUnbox = 0;
        boolean basicModeTopPaneUiStateIsGoogleLensClickableGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsGoogleLensEnabledGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsGoogleLensVisibleGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsVideoFormatContainerEnabledGetValueUnbox = false;
        boolean basicModeTopPaneUiStateIsPointButtonVisibleGetValueUnbox = false;
        float basicModeTopPaneUiStateLowLightButtonAlphaGetValueUnbox = 0f;
        boolean macroFallbackUiStateMacroIndicatorEnableGetValueUnbox = false;
        boolean macroFallbackUiStateIsMacroIndicatorVisibleGetValueUnbox = false;
        int macroFallbackUiStateMacroIndicatorImageSrcGetValueUnbox = 0;
        int macroFallbackUiStateMacroIndicatorContentDescriptionGetValueUnbox = 0;
        boolean flashUiStatePhotoLightButtonVisibleGetValueUnbox = false;
        boolean flashUiStateDisplayFlashModeButtonVisibleGetValueUnbox = false;
        boolean flashUiStateIsPhotoLightButtonClickableGetValueUnbox = false;
        int flashUiStatePhotoLightModeButtonSrcGetValueUnbox = 0;
        boolean flashUiStateIsPhotoLightButtonEnabledGetValueUnbox = false;
        boolean flashUiStateIsDisplayFlashModeButtonEnabledGetValueUnbox = false;
        boolean flashUiStateIsFlashModeButtonEnabledGetValueUnbox = false;
        boolean flashUiStateFlashModeButtonVisibleGetValueUnbox = false;
        int flashUiStateFlashModeButtonSrcGetValueUnbox = 0;
        boolean flashUiStateIsFlashModeButtonClickableGetValueUnbox = false;
        boolean flashUiStateIsDisplayFlashModeButtonClickableGetValueUnbox = false;
        int flashUiStateDisplayFlashModeButtonSrcGetValueUnbox = 0;
        jp.co.draratro.mc.camera.view.util.UiText.StringResource cameraSettingsModelVideoSpeedRatioGetValue = null;
        // Holds a text resource id taken from the VideoFps value, not the value itself; it stays 0
        // unless both the LiveData and its value are present.
        int cameraSettingsModelVideoFpsGetValueShortTextId = 0;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        int captureControlUiStateStreamingAudioMuteIconGetValueUnbox = 0;

        // The mask 0x10042000000000 is bit 52 (full invalidation), bit 42 (new ViewFinderUiState)
        // and bit 37 (its duration LiveData emitted). Any one of them re-reads the duration.
        if ((dirtyFlags & 0x10042000000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewFinderUiStateRecordingDuration = null;
                if (viewFinderUiState != null) {
                    viewFinderUiStateRecordingDuration = viewFinderUiState.getRecordingDuration();
                }
                // Observes this LiveData in slot 37 and drops whatever that slot observed before.
                // Passing null only empties the slot, so clearing the state object stops further
                // updates.
                updateLiveDataRegistration(37, viewFinderUiStateRecordingDuration);
                if (viewFinderUiStateRecordingDuration != null) {
                    viewFinderUiStateRecordingDurationGetValue = viewFinderUiStateRecordingDuration.getValue();
                }
        }
        // This is the outer test for BasicModeTopPaneUiState: bits 52 and 44 plus slot bits 1, 2,
        // 3, 5, 6, 11, 13, 15, 17, 18, 19, 21, 23, 25, 27, 31, 34, 36, 38, 40 and 41. Each inner
        // test narrows this to bits 52 and 44 and one slot, so a single LiveData change re-reads
        // only that LiveData.
        if ((dirtyFlags & 0x1013548aaea86eL) != 0) {
                // Worked example: when the low-light enabled LiveData emits, onFieldChange sets
                // 0x2. Since 0x2 & 0x10100000000002 is non-zero, only this block and the matching
                // setEnabled call further down run for this group.
                if ((dirtyFlags & 0x10100000000002L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsLowLightButtonEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsLowLightButtonEnabled = basicModeTopPaneUiState.isLowLightButtonEnabled();
                        }
                        updateLiveDataRegistration(1, basicModeTopPaneUiStateIsLowLightButtonEnabled);
                        // Because of the null check before getValue and then safeUnbox, a missing
                        // state object or value leaves the low-light button disabled (false).
                        basicModeTopPaneUiStateIsLowLightButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsLowLightButtonEnabled != null ? basicModeTopPaneUiStateIsLowLightButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000000004L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoFpsButtonEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoFpsButtonEnabled = basicModeTopPaneUiState.isVideoFpsButtonEnabled();
                        }
                        updateLiveDataRegistration(2, basicModeTopPaneUiStateIsVideoFpsButtonEnabled);
                        basicModeTopPaneUiStateIsVideoFpsButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoFpsButtonEnabled != null ? basicModeTopPaneUiStateIsVideoFpsButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000000008L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible = basicModeTopPaneUiState.isVideoSpeedRatioButtonVisible();
                        }
                        updateLiveDataRegistration(3, basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible);
                        basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible != null ? basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisible.getValue() : null);
                }
                // Drawable resource id for streamingQuickSetting. It is 0 when absent, and that 0
                // is passed on unchanged to setImageResource.
                if ((dirtyFlags & 0x10100000000020L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> basicModeTopPaneUiStateStreamingQuickSettingButtonSrc = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateStreamingQuickSettingButtonSrc = basicModeTopPaneUiState.getStreamingQuickSettingButtonSrc();
                        }
                        updateLiveDataRegistration(5, basicModeTopPaneUiStateStreamingQuickSettingButtonSrc);
                        basicModeTopPaneUiStateStreamingQuickSettingButtonSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateStreamingQuickSettingButtonSrc != null ? basicModeTopPaneUiStateStreamingQuickSettingButtonSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000000040L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoSizeButtonVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoSizeButtonVisible = basicModeTopPaneUiState.isVideoSizeButtonVisible();
                        }
                        updateLiveDataRegistration(6, basicModeTopPaneUiStateIsVideoSizeButtonVisible);
                        basicModeTopPaneUiStateIsVideoSizeButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoSizeButtonVisible != null ? basicModeTopPaneUiStateIsVideoSizeButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000000800L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled = basicModeTopPaneUiState.isVideoSpeedRatioButtonEnabled();
                        }
                        updateLiveDataRegistration(11, basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled);
                        basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled != null ? basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabled.getValue() : null);
                }
                // Content description arrives as an Integer resource id; a missing value passes 0
                // to BindingAdapters.setContentDescription.
                if ((dirtyFlags & 0x10100000002000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> basicModeTopPaneUiStateLowLightButtonContentDescription = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateLowLightButtonContentDescription = basicModeTopPaneUiState.getLowLightButtonContentDescription();
                        }
                        updateLiveDataRegistration(13, basicModeTopPaneUiStateLowLightButtonContentDescription);
                        basicModeTopPaneUiStateLowLightButtonContentDescriptionGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateLowLightButtonContentDescription != null ? basicModeTopPaneUiStateLowLightButtonContentDescription.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000008000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsGoogleLensClickable = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsGoogleLensClickable = basicModeTopPaneUiState.isGoogleLensClickable();
                        }
                        updateLiveDataRegistration(15, basicModeTopPaneUiStateIsGoogleLensClickable);
                        basicModeTopPaneUiStateIsGoogleLensClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsGoogleLensClickable != null ? basicModeTopPaneUiStateIsGoogleLensClickable.getValue() : null);
                }
                // One flag drives two views, mboundView13 and splitLine, so both are enabled or
                // disabled together.
                if ((dirtyFlags & 0x10100000020000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoFormatContainerEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoFormatContainerEnabled = basicModeTopPaneUiState.isVideoFormatContainerEnabled();
                        }
                        updateLiveDataRegistration(17, basicModeTopPaneUiStateIsVideoFormatContainerEnabled);
                        basicModeTopPaneUiStateIsVideoFormatContainerEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoFormatContainerEnabled != null ? basicModeTopPaneUiStateIsVideoFormatContainerEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000040000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoFpsButtonVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoFpsButtonVisible = basicModeTopPaneUiState.isVideoFpsButtonVisible();
                        }
                        updateLiveDataRegistration(18, basicModeTopPaneUiStateIsVideoFpsButtonVisible);
                        basicModeTopPaneUiStateIsVideoFpsButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoFpsButtonVisible != null ? basicModeTopPaneUiStateIsVideoFpsButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000080000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateStreamingQucikSettingButtonVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateStreamingQucikSettingButtonVisible = basicModeTopPaneUiState.getStreamingQucikSettingButtonVisible();
                        }
                        updateLiveDataRegistration(19, basicModeTopPaneUiStateStreamingQucikSettingButtonVisible);
                        basicModeTopPaneUiStateStreamingQucikSettingButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateStreamingQucikSettingButtonVisible != null ? basicModeTopPaneUiStateStreamingQucikSettingButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10100000200000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsGoogleLensVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsGoogleLensVisible = basicModeTopPaneUiState.isGoogleLensVisible();
                        }
                        updateLiveDataRegistration(21, basicModeTopPaneUiStateIsGoogleLensVisible);
                        basicModeTopPaneUiStateIsGoogleLensVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsGoogleLensVisible != null ? basicModeTopPaneUiStateIsGoogleLensVisible.getValue() : null);
                }
                // Despite being read from a point-button LiveData, this value sets the visibility
                // of mboundView13 and splitLine in the apply phase.
                if ((dirtyFlags & 0x10100000800000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsPointButtonVisible = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsPointButtonVisible = basicModeTopPaneUiState.isPointButtonVisible();
                        }
                        updateLiveDataRegistration(23, basicModeTopPaneUiStateIsPointButtonVisible);
                        basicModeTopPaneUiStateIsPointButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsPointButtonVisible != null ? basicModeTopPaneUiStateIsPointButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10100002000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> basicModeTopPaneUiStateLowLightButtonSrc = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateLowLightButtonSrc = basicModeTopPaneUiState.getLowLightButtonSrc();
                        }
                        updateLiveDataRegistration(25, basicModeTopPaneUiStateLowLightButtonSrc);
                        basicModeTopPaneUiStateLowLightButtonSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateLowLightButtonSrc != null ? basicModeTopPaneUiStateLowLightButtonSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x10100008000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsGoogleLensEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsGoogleLensEnabled = basicModeTopPaneUiState.isGoogleLensEnabled();
                        }
                        updateLiveDataRegistration(27, basicModeTopPaneUiStateIsGoogleLensEnabled);
                        basicModeTopPaneUiStateIsGoogleLensEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsGoogleLensEnabled != null ? basicModeTopPaneUiStateIsGoogleLensEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10100080000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoFpsButtonClickable = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoFpsButtonClickable = basicModeTopPaneUiState.isVideoFpsButtonClickable();
                        }
                        updateLiveDataRegistration(31, basicModeTopPaneUiStateIsVideoFpsButtonClickable);
                        basicModeTopPaneUiStateIsVideoFpsButtonClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoFpsButtonClickable != null ? basicModeTopPaneUiStateIsVideoFpsButtonClickable.getValue() : null);
                }
                // Visibility arrives as an Integer and is applied directly with setVisibility. A
                // null value unboxes to 0, which is View.VISIBLE, so the low-light button shows
                // when its source is missing.
                if ((dirtyFlags & 0x10100400000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> basicModeTopPaneUiStateLowLightButtonVisibility = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateLowLightButtonVisibility = basicModeTopPaneUiState.getLowLightButtonVisibility();
                        }
                        updateLiveDataRegistration(34, basicModeTopPaneUiStateLowLightButtonVisibility);
                        basicModeTopPaneUiStateLowLightButtonVisibilityGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateLowLightButtonVisibility != null ? basicModeTopPaneUiStateLowLightButtonVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x10101000000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsLowLightButtonClickable = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsLowLightButtonClickable = basicModeTopPaneUiState.isLowLightButtonClickable();
                        }
                        updateLiveDataRegistration(36, basicModeTopPaneUiStateIsLowLightButtonClickable);
                        basicModeTopPaneUiStateIsLowLightButtonClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsLowLightButtonClickable != null ? basicModeTopPaneUiStateIsLowLightButtonClickable.getValue() : null);
                }
                // Alpha arrives as a Float. A missing value gives 0f, which is passed to
                // BindingAdapters.setAlpha for lowLightMode.
                if ((dirtyFlags & 0x10104000000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Float> basicModeTopPaneUiStateLowLightButtonAlpha = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateLowLightButtonAlpha = basicModeTopPaneUiState.getLowLightButtonAlpha();
                        }
                        updateLiveDataRegistration(38, basicModeTopPaneUiStateLowLightButtonAlpha);
                        basicModeTopPaneUiStateLowLightButtonAlphaGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateLowLightButtonAlpha != null ? basicModeTopPaneUiStateLowLightButtonAlpha.getValue() : null);
                }
                // Enable flag for streamingQuickSetting. It is applied through the plain
                // setEnabled adapter, not setEnabledWithAlpha.
                if ((dirtyFlags & 0x10110000000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateQuickSettingButtonEnable = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateQuickSettingButtonEnable = basicModeTopPaneUiState.getQuickSettingButtonEnable();
                        }
                        updateLiveDataRegistration(40, basicModeTopPaneUiStateQuickSettingButtonEnable);
                        basicModeTopPaneUiStateQuickSettingButtonEnableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateQuickSettingButtonEnable != null ? basicModeTopPaneUiStateQuickSettingButtonEnable.getValue() : null);
                }
                if ((dirtyFlags & 0x10120000000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeTopPaneUiStateIsVideoSizeButtonEnabled = null;
                        if (basicModeTopPaneUiState != null) {
                            basicModeTopPaneUiStateIsVideoSizeButtonEnabled = basicModeTopPaneUiState.isVideoSizeButtonEnabled();
                        }
                        updateLiveDataRegistration(41, basicModeTopPaneUiStateIsVideoSizeButtonEnabled);
                        basicModeTopPaneUiStateIsVideoSizeButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(basicModeTopPaneUiStateIsVideoSizeButtonEnabled != null ? basicModeTopPaneUiStateIsVideoSizeButtonEnabled.getValue() : null);
                }
        }
        // MacroFallbackUiState group: bits 52 and 46 plus slots 0, 10, 20 and 28, that is 0x1,
        // 0x400, 0x100000 and 0x10000000.
        if ((dirtyFlags & 0x10400010100401L) != 0) {
                if ((dirtyFlags & 0x10400000000001L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> macroFallbackUiStateMacroIndicatorContentDescription = null;
                        if (macroFallbackUiState != null) {
                            macroFallbackUiStateMacroIndicatorContentDescription = macroFallbackUiState.getMacroIndicatorContentDescription();
                        }
                        updateLiveDataRegistration(0, macroFallbackUiStateMacroIndicatorContentDescription);
                        macroFallbackUiStateMacroIndicatorContentDescriptionGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorContentDescription != null ? macroFallbackUiStateMacroIndicatorContentDescription.getValue() : null);
                }
                if ((dirtyFlags & 0x10400000000400L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> macroFallbackUiStateMacroIndicatorEnable = null;
                        if (macroFallbackUiState != null) {
                            macroFallbackUiStateMacroIndicatorEnable = macroFallbackUiState.getMacroIndicatorEnable();
                        }
                        updateLiveDataRegistration(10, macroFallbackUiStateMacroIndicatorEnable);
                        macroFallbackUiStateMacroIndicatorEnableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorEnable != null ? macroFallbackUiStateMacroIndicatorEnable.getValue() : null);
                }
                if ((dirtyFlags & 0x10400000100000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> macroFallbackUiStateIsMacroIndicatorVisible = null;
                        if (macroFallbackUiState != null) {
                            macroFallbackUiStateIsMacroIndicatorVisible = macroFallbackUiState.isMacroIndicatorVisible();
                        }
                        updateLiveDataRegistration(20, macroFallbackUiStateIsMacroIndicatorVisible);
                        macroFallbackUiStateIsMacroIndicatorVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateIsMacroIndicatorVisible != null ? macroFallbackUiStateIsMacroIndicatorVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10400010000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> macroFallbackUiStateMacroIndicatorImageSrc = null;
                        if (macroFallbackUiState != null) {
                            macroFallbackUiStateMacroIndicatorImageSrc = macroFallbackUiState.getMacroIndicatorImageSrc();
                        }
                        updateLiveDataRegistration(28, macroFallbackUiStateMacroIndicatorImageSrc);
                        macroFallbackUiStateMacroIndicatorImageSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorImageSrc != null ? macroFallbackUiStateMacroIndicatorImageSrc.getValue() : null);
                }
        }
        // FlashUiState group: bits 52 and 47 plus its twelve slot bits. For example, slot 35
        // (0x800000000) alone re-reads only the display-flash clickable flag.
        if ((dirtyFlags & 0x10808b41410390L) != 0) {
                if ((dirtyFlags & 0x10800000000010L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsFlashModeButtonClickable = null;
                        if (flashUiState != null) {
                            flashUiStateIsFlashModeButtonClickable = flashUiState.isFlashModeButtonClickable();
                        }
                        updateLiveDataRegistration(4, flashUiStateIsFlashModeButtonClickable);
                        flashUiStateIsFlashModeButtonClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsFlashModeButtonClickable != null ? flashUiStateIsFlashModeButtonClickable.getValue() : null);
                }
                if ((dirtyFlags & 0x10800000000080L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateDisplayFlashModeButtonVisible = null;
                        if (flashUiState != null) {
                            flashUiStateDisplayFlashModeButtonVisible = flashUiState.getDisplayFlashModeButtonVisible();
                        }
                        updateLiveDataRegistration(7, flashUiStateDisplayFlashModeButtonVisible);
                        flashUiStateDisplayFlashModeButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateDisplayFlashModeButtonVisible != null ? flashUiStateDisplayFlashModeButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10800000000100L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsPhotoLightButtonClickable = null;
                        if (flashUiState != null) {
                            flashUiStateIsPhotoLightButtonClickable = flashUiState.isPhotoLightButtonClickable();
                        }
                        updateLiveDataRegistration(8, flashUiStateIsPhotoLightButtonClickable);
                        flashUiStateIsPhotoLightButtonClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsPhotoLightButtonClickable != null ? flashUiStateIsPhotoLightButtonClickable.getValue() : null);
                }
                if ((dirtyFlags & 0x10800000000200L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> flashUiStatePhotoLightModeButtonSrc = null;
                        if (flashUiState != null) {
                            flashUiStatePhotoLightModeButtonSrc = flashUiState.getPhotoLightModeButtonSrc();
                        }
                        updateLiveDataRegistration(9, flashUiStatePhotoLightModeButtonSrc);
                        flashUiStatePhotoLightModeButtonSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStatePhotoLightModeButtonSrc != null ? flashUiStatePhotoLightModeButtonSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x10800000010000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> flashUiStateDisplayFlashModeButtonSrc = null;
                        if (flashUiState != null) {
                            flashUiStateDisplayFlashModeButtonSrc = flashUiState.getDisplayFlashModeButtonSrc();
                        }
                        updateLiveDataRegistration(16, flashUiStateDisplayFlashModeButtonSrc);
                        flashUiStateDisplayFlashModeButtonSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateDisplayFlashModeButtonSrc != null ? flashUiStateDisplayFlashModeButtonSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x10800000400000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsPhotoLightButtonEnabled = null;
                        if (flashUiState != null) {
                            flashUiStateIsPhotoLightButtonEnabled = flashUiState.isPhotoLightButtonEnabled();
                        }
                        updateLiveDataRegistration(22, flashUiStateIsPhotoLightButtonEnabled);
                        flashUiStateIsPhotoLightButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsPhotoLightButtonEnabled != null ? flashUiStateIsPhotoLightButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10800001000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsDisplayFlashModeButtonEnabled = null;
                        if (flashUiState != null) {
                            flashUiStateIsDisplayFlashModeButtonEnabled = flashUiState.isDisplayFlashModeButtonEnabled();
                        }
                        updateLiveDataRegistration(24, flashUiStateIsDisplayFlashModeButtonEnabled);
                        flashUiStateIsDisplayFlashModeButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsDisplayFlashModeButtonEnabled != null ? flashUiStateIsDisplayFlashModeButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10800040000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsFlashModeButtonEnabled = null;
                        if (flashUiState != null) {
                            flashUiStateIsFlashModeButtonEnabled = flashUiState.isFlashModeButtonEnabled();
                        }
                        updateLiveDataRegistration(30, flashUiStateIsFlashModeButtonEnabled);
                        flashUiStateIsFlashModeButtonEnabledGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsFlashModeButtonEnabled != null ? flashUiStateIsFlashModeButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x10800100000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateFlashModeButtonVisible = null;
                        if (flashUiState != null) {
                            flashUiStateFlashModeButtonVisible = flashUiState.getFlashModeButtonVisible();
                        }
                        updateLiveDataRegistration(32, flashUiStateFlashModeButtonVisible);
                        flashUiStateFlashModeButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateFlashModeButtonVisible != null ? flashUiStateFlashModeButtonVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x10800200000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> flashUiStateFlashModeButtonSrc = null;
                        if (flashUiState != null) {
                            flashUiStateFlashModeButtonSrc = flashUiState.getFlashModeButtonSrc();
                        }
                        updateLiveDataRegistration(33, flashUiStateFlashModeButtonSrc);
                        flashUiStateFlashModeButtonSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateFlashModeButtonSrc != null ? flashUiStateFlashModeButtonSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x10800800000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsDisplayFlashModeButtonClickable = null;
                        if (flashUiState != null) {
                            flashUiStateIsDisplayFlashModeButtonClickable = flashUiState.isDisplayFlashModeButtonClickable();
                        }
                        updateLiveDataRegistration(35, flashUiStateIsDisplayFlashModeButtonClickable);
                        flashUiStateIsDisplayFlashModeButtonClickableGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsDisplayFlashModeButtonClickable != null ? flashUiStateIsDisplayFlashModeButtonClickable.getValue() : null);
                }
                if ((dirtyFlags & 0x10808000000000L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStatePhotoLightButtonVisible = null;
                        if (flashUiState != null) {
                            flashUiStatePhotoLightButtonVisible = flashUiState.getPhotoLightButtonVisible();
                        }
                        updateLiveDataRegistration(39, flashUiStatePhotoLightButtonVisible);
                        flashUiStatePhotoLightButtonVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStatePhotoLightButtonVisible != null ? flashUiStatePhotoLightButtonVisible.getValue() : null);
                }
        }
        // CameraSettingsModel group: bits 52 and 49 plus slot 12 (0x1000) and slot 26 (0x4000000).
        if ((dirtyFlags & 0x12000004001000L) != 0) {
                if ((dirtyFlags & 0x12000000001000L) != 0) {
                        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.util.UiText.StringResource> cameraSettingsModelVideoSpeedRatio = null;
                        if (cameraSettingsModel != null) {
                            cameraSettingsModelVideoSpeedRatio = cameraSettingsModel.getVideoSpeedRatio();
                        }
                        updateLiveDataRegistration(12, cameraSettingsModelVideoSpeedRatio);
                        // The speed-ratio value stays an object, so a null value reaches setUiText
                        // as null.
                        if (cameraSettingsModelVideoSpeedRatio != null) {
                            cameraSettingsModelVideoSpeedRatioGetValue = cameraSettingsModelVideoSpeedRatio.getValue();
                        }
                }
                if ((dirtyFlags & 0x12000004000000L) != 0) {
                        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.configuration.parameters.VideoFps> cameraSettingsModelVideoFps = null;
                        // The fps id is read from the VideoFps value, so the model, its LiveData
                        // and the value must all be non-null; otherwise the id stays 0.
                        jp.co.draratro.mc.camera.configuration.parameters.VideoFps cameraSettingsModelVideoFpsGetValue = null;
                        if (cameraSettingsModel != null) {
                            cameraSettingsModelVideoFps = cameraSettingsModel.getVideoFps();
                        }
                        // Registration comes before the value is read, so the observer is in place
                        // even while the current value is null, and a later emission still marks
                        // slot 26.
                        updateLiveDataRegistration(26, cameraSettingsModelVideoFps);
                        if (cameraSettingsModelVideoFps != null) {
                            cameraSettingsModelVideoFpsGetValue = cameraSettingsModelVideoFps.getValue();
                        }
                        if (cameraSettingsModelVideoFpsGetValue != null) {
                            cameraSettingsModelVideoFpsGetValueShortTextId = cameraSettingsModelVideoFpsGetValue.getShortTextId();
                        }
                }
        }
        // Orientation block: runs on bit 52, bit 50 or slot 29 (0x20000000).
        if ((dirtyFlags & 0x14000020000000L) != 0) {
                androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
                if (orientationViewModel != null) {
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                updateLiveDataRegistration(29, orientationViewModelLayoutOrientation);
                if (orientationViewModelLayoutOrientation != null) {
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // CaptureControlUiState block: runs on bit 52, bit 51 or slot 14 (0x4000).
        if ((dirtyFlags & 0x18000000004000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> captureControlUiStateStreamingAudioMuteIcon = null;
                if (captureControlUiState != null) {
                    captureControlUiStateStreamingAudioMuteIcon = captureControlUiState.getStreamingAudioMuteIcon();
                }
                updateLiveDataRegistration(14, captureControlUiStateStreamingAudioMuteIcon);
                captureControlUiStateStreamingAudioMuteIconGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(captureControlUiStateStreamingAudioMuteIcon != null ? captureControlUiStateStreamingAudioMuteIcon.getValue() : null);
        }
        // Apply phase. Each test reuses the mask of the read that produced its value, so a view is
        // touched only when its own source was re-read in this pass.
        if ((dirtyFlags & 0x10800001000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.displayFlashMode, flashUiStateIsDisplayFlashModeButtonEnabledGetValueUnbox);
        }
        // One orientation value drives ten buttons. With no OrientationViewModel set, null is
        // passed to every one of these adapter calls.
        if ((dirtyFlags & 0x14000020000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.displayFlashMode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.flashMode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.googleLens, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.lowLightMode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.macroIndicator, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.photoLightMode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.streamingQuickSetting, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.videoFpsSetting, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.videoSizeSetting, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.videoSpeedRatio, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x10800000010000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.displayFlashMode, flashUiStateDisplayFlashModeButtonSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800000000080L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.displayFlashMode, flashUiStateDisplayFlashModeButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800800000000L) != 0) {
            // Attaches listener id 4 and sets whether the view is clickable from slot 35, so a
            // false value keeps the listener attached but stops the view from taking clicks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.displayFlashMode, mCallback32, flashUiStateIsDisplayFlashModeButtonClickableGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800040000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.flashMode, flashUiStateIsFlashModeButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800200000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.flashMode, flashUiStateFlashModeButtonSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800100000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.flashMode, flashUiStateFlashModeButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800000000010L) != 0) {
            // Listener id 3 routes to toggleFlashMode, and clickability comes from slot 4.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.flashMode, mCallback31, flashUiStateIsFlashModeButtonClickableGetValueUnbox);
        }
        // googleLens and googleLensArea share one enabled flag. Only googleLensArea gets a click
        // listener, id 2, further down.
        if ((dirtyFlags & 0x10100008000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.googleLens, basicModeTopPaneUiStateIsGoogleLensEnabledGetValueUnbox);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.googleLensArea, basicModeTopPaneUiStateIsGoogleLensEnabledGetValueUnbox);
        }
        // The visibility from slot 21 is applied to three views, so spaceWithGoogleLens is shown
        // or hidden together with the lens button and its area.
        if ((dirtyFlags & 0x10100000200000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.googleLens, basicModeTopPaneUiStateIsGoogleLensVisibleGetValueUnbox);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.googleLensArea, basicModeTopPaneUiStateIsGoogleLensVisibleGetValueUnbox);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.spaceWithGoogleLens, basicModeTopPaneUiStateIsGoogleLensVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000008000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.googleLensArea, mCallback30, basicModeTopPaneUiStateIsGoogleLensClickableGetValueUnbox);
        }
        // lowLightMode uses plain setEnabled plus a separate alpha from slot 38, unlike the
        // buttons that go through setEnabledWithAlpha.
        if ((dirtyFlags & 0x10100000000002L) != 0) {
            this.lowLightMode.setEnabled(basicModeTopPaneUiStateIsLowLightButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10104000000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.lowLightMode, basicModeTopPaneUiStateLowLightButtonAlphaGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000002000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setContentDescription(this.lowLightMode, basicModeTopPaneUiStateLowLightButtonContentDescriptionGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100002000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.lowLightMode, basicModeTopPaneUiStateLowLightButtonSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100400000000L) != 0) {
            this.lowLightMode.setVisibility(basicModeTopPaneUiStateLowLightButtonVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x10101000000000L) != 0) {
            // Listener id 6 routes to toggleLowLightMode, and clickability comes from slot 36.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.lowLightMode, mCallback34, basicModeTopPaneUiStateIsLowLightButtonClickableGetValueUnbox);
        }
        // Runs on bit 52 alone. These three listeners have no clickable flag, so they are attached
        // only on a full invalidation and no later setter or LiveData change touches them.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            this.macroIndicator.setOnClickListener(mCallback35);
            this.mboundView0.setOnClickListener(mCallback29);
            this.videoSizeSetting.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x10400000000001L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setContentDescription(this.macroIndicator, macroFallbackUiStateMacroIndicatorContentDescriptionGetValueUnbox);
        }
        if ((dirtyFlags & 0x10400010000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.macroIndicator, macroFallbackUiStateMacroIndicatorImageSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x10400000100000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.macroIndicator, macroFallbackUiStateIsMacroIndicatorVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10400000000400L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.macroIndicator, macroFallbackUiStateMacroIndicatorEnableGetValueUnbox);
        }
        // mboundView13 and splitLine share slot 17 for enabled and slot 23 for visibility.
        if ((dirtyFlags & 0x10100000020000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.mboundView13, basicModeTopPaneUiStateIsVideoFormatContainerEnabledGetValueUnbox);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.splitLine, basicModeTopPaneUiStateIsVideoFormatContainerEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000800000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.mboundView13, basicModeTopPaneUiStateIsPointButtonVisibleGetValueUnbox);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.splitLine, basicModeTopPaneUiStateIsPointButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800000400000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.photoLightMode, flashUiStateIsPhotoLightButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800000000200L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.photoLightMode, flashUiStatePhotoLightModeButtonSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x10808000000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.photoLightMode, flashUiStatePhotoLightButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10800000000100L) != 0) {
            // Listener id 5 routes to togglePhotoLightMode, and clickability comes from slot 8.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.photoLightMode, mCallback33, flashUiStateIsPhotoLightButtonClickableGetValueUnbox);
        }
        // Both duration views get the same string from slot 37 as their content description. The
        // call runs only when the build SDK level is 4 or more.
        if ((dirtyFlags & 0x10042000000000L) != 0 && getBuildSdkInt() >= 4) {
            this.recordingDurationPortrait.setContentDescription(viewFinderUiStateRecordingDurationGetValue);
            this.streamingDurationPortrait.setContentDescription(viewFinderUiStateRecordingDurationGetValue);
        }
        if ((dirtyFlags & 0x18000000004000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.streamMicIcon, captureControlUiStateStreamingAudioMuteIconGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000000020L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.streamingQuickSetting, basicModeTopPaneUiStateStreamingQuickSettingButtonSrcGetValueUnbox);
        }
        // Slot 40 goes to the plain setEnabled adapter, so this button's alpha is not changed
        // here.
        if ((dirtyFlags & 0x10110000000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabled(this.streamingQuickSetting, basicModeTopPaneUiStateQuickSettingButtonEnableGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000080000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.streamingQuickSetting, basicModeTopPaneUiStateStreamingQucikSettingButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x12000004000000L) != 0) {
            // setText receives a resource id taken from VideoFps; the id is 0 when no value is
            // present.
            this.videoFpsSetting.setText(cameraSettingsModelVideoFpsGetValueShortTextId);
        }
        if ((dirtyFlags & 0x10100000000004L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.videoFpsSetting, basicModeTopPaneUiStateIsVideoFpsButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000040000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.videoFpsSetting, basicModeTopPaneUiStateIsVideoFpsButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100080000000L) != 0) {
            // Listener id 9 reaches toggleVideoFpsMode, and clickability comes from slot 31.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.videoFpsSetting, mCallback37, basicModeTopPaneUiStateIsVideoFpsButtonClickableGetValueUnbox);
        }
        if ((dirtyFlags & 0x10120000000000L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.videoSizeSetting, basicModeTopPaneUiStateIsVideoSizeButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000000040L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.videoSizeSetting, basicModeTopPaneUiStateIsVideoSizeButtonVisibleGetValueUnbox);
        }
        if ((dirtyFlags & 0x10100000000800L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.videoSpeedRatio, basicModeTopPaneUiStateIsVideoSpeedRatioButtonEnabledGetValueUnbox);
        }
        if ((dirtyFlags & 0x12000000001000L) != 0) {
            // Passes the StringResource, which may be null, to setUiText on videoSpeedRatio.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setUiText(this.videoSpeedRatio, cameraSettingsModelVideoSpeedRatioGetValue);
        }
        if ((dirtyFlags & 0x10100000000008L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.videoSpeedRatio, basicModeTopPaneUiStateIsVideoSpeedRatioButtonVisibleGetValueUnbox);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each listener in the constructor: 1 is the root
        // background, 2 the Google Lens area, 3 flash, 4 display flash, 5 photo light, 6 low
        // light, 7 the macro indicator, 8 video size and 9 video fps. Each case checks the current
        // state for null before calling it, so a click that comes before the state is set does
        // nothing. An id outside 1 to 9 matches no case and has no effect.
        switch(sourceId) {
            // Id 1 comes from the root container mboundView0, attached only on full invalidation.
            case 1: {
                // localize variables for thread safety
                // basicModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
                // basicModeTopPaneUiState != null
                boolean basicModeTopPaneUiStateJavaLangObjectNull = false;



                // The field is read into a local first, so the null check and the call use the
                // same object even if a setter replaces the field in between.
                basicModeTopPaneUiStateJavaLangObjectNull = (basicModeTopPaneUiState) != (null);
                if (basicModeTopPaneUiStateJavaLangObjectNull) {




                    basicModeTopPaneUiState.tapBackground();
                }
                break;
            }
            // Id 2 comes from googleLensArea when slot 15 makes it clickable.
            case 2: {
                // localize variables for thread safety
                // basicModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
                // basicModeTopPaneUiState != null
                boolean basicModeTopPaneUiStateJavaLangObjectNull = false;



                basicModeTopPaneUiStateJavaLangObjectNull = (basicModeTopPaneUiState) != (null);
                if (basicModeTopPaneUiStateJavaLangObjectNull) {




                    basicModeTopPaneUiState.showGoogleLens();
                }
                break;
            }
            // Id 3 comes from flashMode and calls the FlashUiState, not the top pane state.
            case 3: {
                // localize variables for thread safety
                // flashUiState
                jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
                // flashUiState != null
                boolean flashUiStateJavaLangObjectNull = false;



                flashUiStateJavaLangObjectNull = (flashUiState) != (null);
                if (flashUiStateJavaLangObjectNull) {




                    flashUiState.toggleFlashMode();
                }
                break;
            }
            // Id 9 comes from videoFpsSetting; the order of cases in the switch does not matter.
            case 9: {
                // localize variables for thread safety
                // basicModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
                // basicModeTopPaneUiState != null
                boolean basicModeTopPaneUiStateJavaLangObjectNull = false;



                basicModeTopPaneUiStateJavaLangObjectNull = (basicModeTopPaneUiState) != (null);
                if (basicModeTopPaneUiStateJavaLangObjectNull) {




                    basicModeTopPaneUiState.toggleVideoFpsMode();
                }
                break;
            }
            // Id 7 comes from macroIndicator, whose listener is attached only on full
            // invalidation, so it stays clickable whatever its enabled flag says.
            case 7: {
                // localize variables for thread safety
                // macroFallbackUiState
                jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState macroFallbackUiState = mMacroFallbackUiState;
                // macroFallbackUiState != null
                boolean macroFallbackUiStateJavaLangObjectNull = false;



                macroFallbackUiStateJavaLangObjectNull = (macroFallbackUiState) != (null);
                if (macroFallbackUiStateJavaLangObjectNull) {




                    macroFallbackUiState.toggleMacroIndicator();
                }
                break;
            }
            // Id 5 comes from photoLightMode and calls the FlashUiState.
            case 5: {
                // localize variables for thread safety
                // flashUiState
                jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
                // flashUiState != null
                boolean flashUiStateJavaLangObjectNull = false;



                flashUiStateJavaLangObjectNull = (flashUiState) != (null);
                if (flashUiStateJavaLangObjectNull) {




                    flashUiState.togglePhotoLightMode();
                }
                break;
            }
            // Id 6 comes from lowLightMode.
            case 6: {
                // localize variables for thread safety
                // basicModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
                // basicModeTopPaneUiState != null
                boolean basicModeTopPaneUiStateJavaLangObjectNull = false;



                basicModeTopPaneUiStateJavaLangObjectNull = (basicModeTopPaneUiState) != (null);
                if (basicModeTopPaneUiStateJavaLangObjectNull) {




                    basicModeTopPaneUiState.toggleLowLightMode();
                }
                break;
            }
            // Id 8 comes from videoSizeSetting, which, like macroIndicator, has no clickable flag
            // from any LiveData.
            case 8: {
                // localize variables for thread safety
                // basicModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState basicModeTopPaneUiState = mBasicModeTopPaneUiState;
                // basicModeTopPaneUiState != null
                boolean basicModeTopPaneUiStateJavaLangObjectNull = false;



                basicModeTopPaneUiStateJavaLangObjectNull = (basicModeTopPaneUiState) != (null);
                if (basicModeTopPaneUiStateJavaLangObjectNull) {




                    basicModeTopPaneUiState.toggleVideoSizeMode();
                }
                break;
            }
            // Id 4 comes from displayFlashMode and calls the FlashUiState.
            case 4: {
                // localize variables for thread safety
                // flashUiState
                jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
                // flashUiState != null
                boolean flashUiStateJavaLangObjectNull = false;



                flashUiStateJavaLangObjectNull = (flashUiState) != (null);
                if (flashUiStateJavaLangObjectNull) {




                    flashUiState.toggleDisplayFlashMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
