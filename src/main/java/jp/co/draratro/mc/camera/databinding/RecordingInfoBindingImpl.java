/*
 * Keeps the recording-info views in step with two of the six bound state objects. The view-finder
 * and capture-control setters, and LiveData changes routed through onFieldChange, OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and re-reads only the LiveData whose own bit or parent bit is set. It re-registers
 * observation in the matching slot and writes the results to four views. The other four variables
 * are stored but never read here.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class RecordingInfoBindingImpl extends RecordingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the seven views that receive no values are listed, in slots 5 to 11; slots 0 to 4
        // hold the root and the four views that executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.port_anchor, 6);
        sViewsWithIds.put(R.id.land_anchor, 7);
        sViewsWithIds.put(R.id.reverse_land_anchor, 8);
        sViewsWithIds.put(R.id.info_container, 9);
        sViewsWithIds.put(R.id.recording_status, 10);
        sViewsWithIds.put(R.id.stream_status, 11);
    }

    public RecordingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all: the root, the four updated views and the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange.
        // Each cast takes its own slot, for example rootContainer from slot 0 and productShowcase
        // from slot 4.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[10]
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.AutoSwapPortraitFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags on the five slot-0-to-4 views are cleared once mapping has found them.
        this.productShowcase.setTag(null);
        this.recordingDurationLandscape.setTag(null);
        this.rootContainer.setTag(null);
        this.streamMicIcon.setTag(null);
        this.streamingDurationLandscape.setTag(null);
        // root here is the constructor parameter, not the inherited root field, which holds the
        // inner ConstraintLayout from slot 5.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x400, which every mask in executeBindings
                // includes, so the next pass recomputes all four views.
                mDirtyFlags = 0x400L;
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
        // Dispatches by numeric id to the typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false with nothing stored.
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (9 == variableId) {
            setCaptureControlUiState((jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState) variable);
        }
        else if (25 == variableId) {
            setProModeFocusUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Stored only: executeBindings never reads this field, so no flag is set and no rebind
        // follows. The same holds for the camera settings, camera status and pro-mode focus
        // setters.
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        // Bit 0x20 is part of the 0x421, 0x424 and 0x428 masks, so on the next pass all three
        // view-finder values are re-read and their LiveData re-registered.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners under id 34, the same id setVariable routes here, before
        // requesting the rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCaptureControlUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState CaptureControlUiState) {
        this.mCaptureControlUiState = CaptureControlUiState;
        // Bit 0x80 appears only in the 0x482 mask, so a new capture-control state rebinds only the
        // mic icon.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setProModeFocusUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState ProModeFocusUiState) {
        this.mProModeFocusUiState = ProModeFocusUiState;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a slot outside 0 to 3
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateIsProductShowcaseModeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCaptureControlUiStateStreamingAudioMuteIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewFinderUiStateRecordingDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewFinderUiStateIsBasicProductShowcaseModeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsProductShowcaseModeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsProductShowcaseModeEnabled, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, which re-runs the alpha step, and
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureControlUiStateStreamingAudioMuteIcon(androidx.lifecycle.LiveData<java.lang.Integer> CaptureControlUiStateStreamingAudioMuteIcon, int fieldId) {
        // Bit 0x2 is only in the 0x482 mask, so a new icon value refreshes streamMicIcon alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateRecordingDuration(androidx.lifecycle.LiveData<java.lang.String> ViewFinderUiStateRecordingDuration, int fieldId) {
        // Bit 0x4 drives the content descriptions of both landscape duration containers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsBasicProductShowcaseModeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateIsBasicProductShowcaseModeVisible, int fieldId) {
        // Bit 0x8 drives only the visibility of productShowcase.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock, so a change that arrives during the
        // pass sets new bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once means the whole pass uses the same pair of state objects, even
        // if a setter runs in the meantime.
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState captureControlUiState = mCaptureControlUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsProductShowcaseModeEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewFinderUiStateRecordingDuration = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewFinderUiStateIsBasicProductShowcaseModeVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> captureControlUiStateStreamingAudioMuteIcon = null;
        // These defaults are used when a state object or its LiveData is null; for example, a null
        // view-finder state gives alpha 0.4 and visibility false.
        boolean productShowcaseModeEnabled = false;
        float productShowcaseAlpha = 0f;
        java.lang.String recordingDurationValue = null;
        boolean basicProductShowcaseModeVisible = false;
        int streamingAudioMuteIconValue = 0;

        // 0x42d is the union of the three view-finder masks, so this test skips all view-finder
        // reads when only capture-control bits are set: flags 0x80 give 0x80 & 0x42d = 0.
        if ((dirtyFlags & 0x42dL) != 0) {

            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.isProductShowcaseModeEnabled
                        viewFinderUiStateIsProductShowcaseModeEnabled = viewFinderUiState.isProductShowcaseModeEnabled();
                    }
                    // Runs even when the LiveData is null, so slot 0 follows the current object
                    // and stops following one taken from a replaced state.
                    updateLiveDataRegistration(0, viewFinderUiStateIsProductShowcaseModeEnabled);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.isProductShowcaseModeEnabled.getValue())
                    productShowcaseModeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateIsProductShowcaseModeEnabled != null ? viewFinderUiStateIsProductShowcaseModeEnabled.getValue() : null);
                if((dirtyFlags & 0x421L) != 0) {
                    if(productShowcaseModeEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        // A true value gives full opacity; anything else, including a null value,
                        // dims the view to 0.4.
                        productShowcaseAlpha = productShowcaseModeEnabled ? 1.0f : 0.4f;
            }
            if ((dirtyFlags & 0x424L) != 0) {

                if (viewFinderUiState != null) {
                    // read viewFinderUiState.recordingDuration
                    viewFinderUiStateRecordingDuration = viewFinderUiState.getRecordingDuration();
                }
                // Slot 2 follows the duration LiveData; a null LiveData or a null value leaves
                // recordingDurationValue null.
                updateLiveDataRegistration(2, viewFinderUiStateRecordingDuration);

                if (viewFinderUiStateRecordingDuration != null) {
                    // read viewFinderUiState.recordingDuration.getValue()
                    recordingDurationValue = viewFinderUiStateRecordingDuration.getValue();
                }
            }
            if ((dirtyFlags & 0x428L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.isBasicProductShowcaseModeVisible
                        viewFinderUiStateIsBasicProductShowcaseModeVisible = viewFinderUiState.isBasicProductShowcaseModeVisible();
                    }
                    // Slot 3 follows the visibility LiveData, and safeUnbox turns a null value
                    // into false.
                    updateLiveDataRegistration(3, viewFinderUiStateIsBasicProductShowcaseModeVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiState.isBasicProductShowcaseModeVisible.getValue())
                    basicProductShowcaseModeVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewFinderUiStateIsBasicProductShowcaseModeVisible != null ? viewFinderUiStateIsBasicProductShowcaseModeVisible.getValue() : null);
            }
        }
        // Tested outside the view-finder block because the capture-control bits 0x2 and 0x80 are
        // not in 0x42d.
        if ((dirtyFlags & 0x482L) != 0) {

                    if (captureControlUiState != null) {
                        // read captureControlUiState.streamingAudioMuteIcon
                        captureControlUiStateStreamingAudioMuteIcon = captureControlUiState.getStreamingAudioMuteIcon();
                    }
                    // Slot 1 follows the icon LiveData; a null LiveData or a null value gives
                    // resource id 0.
                    updateLiveDataRegistration(1, captureControlUiStateStreamingAudioMuteIcon);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(captureControlUiState.streamingAudioMuteIcon.getValue())
                    streamingAudioMuteIconValue = androidx.databinding.ViewDataBinding.safeUnbox(captureControlUiStateStreamingAudioMuteIcon != null ? captureControlUiStateStreamingAudioMuteIcon.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x421L) != 0) {
            // Each apply step repeats its compute mask, so a view is written only when one of its
            // inputs or the invalidate-all bit is set.
            BindingAdapters.setAlpha(this.productShowcase, productShowcaseAlpha);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            BindingAdapters.setVisible(this.productShowcase, basicProductShowcaseModeVisible);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                // Both landscape containers receive the same recording duration string, which is
                // null when no value is available.
                this.recordingDurationLandscape.setContentDescription(recordingDurationValue);
                this.streamingDurationLandscape.setContentDescription(recordingDurationValue);
            }
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // Receives 0 when the capture-control state or its LiveData is null.
            BindingAdapters.setImageResource(this.streamMicIcon, streamingAudioMuteIconValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewFinderUiState.isProductShowcaseModeEnabled
        flag 1 (0x2L): captureControlUiState.streamingAudioMuteIcon
        flag 2 (0x4L): viewFinderUiState.recordingDuration
        flag 3 (0x8L): viewFinderUiState.isBasicProductShowcaseModeVisible
        flag 5 (0x20L): viewFinderUiState
        flag 7 (0x80L): captureControlUiState
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewFinderUiState.isProductShowcaseModeEnabled is false
        flag 12 (0x1000L): viewFinderUiState.isProductShowcaseModeEnabled is true
    flag mapping end*/
}
