/*
 * Turns two LiveData booleans of the finder overlay state into the visibility of the audio level
 * widget and of the mic icon. Three events set bits in mDirtyFlags: a new overlay state, a change
 * in either LiveData, or invalidateAll. Each event schedules a pass. executeBindings takes the
 * bits and clears them, re-reads only the LiveData whose own bit or a covering bit is set, moves
 * its observer, and applies the value. The focus state, orientation and settings variables are
 * only stored here, so setting them starts no pass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Shows the audio level widget and the mic icon as ProModeFinderOverlayUiState says. The other
 * variables are read by IndicatorViewBinder, which places the views. Each bit of mDirtyFlags marks
 * one source as stale, following the flag mapping at the end of the class.
 */
public class IndicatorViewBindingImpl extends IndicatorViewBinding {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // which is taken by mboundView0 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.histogram_view, 1);
        sViewsWithIds.put(R.id.audio_indicator, 2);
        sViewsWithIds.put(R.id.mic_icon, 3);
        sViewsWithIds.put(R.id.audio_level, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IndicatorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IndicatorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are the two LiveData observers with ids 0 and 1, the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.AudioLevelWidget) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.HistogramView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root view, so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 3, so the first pass refreshes both views whatever the variables hold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 lies inside both masks used in executeBindings
                // (0x8 & 0xd and 0x8 & 0xe both give 0x8), so any other bits would add nothing to
                // the coming pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its matching setter. A value of the wrong type fails
        // at the cast with a ClassCastException.
        if (22 == variableId) {
            setProModeFinderOverlayUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState) variable);
        }
        else if (25 == variableId) {
            setProModeFocusUiState((jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            // false tells the caller that no variable with this id exists on this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProModeFinderOverlayUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState ProModeFinderOverlayUiState) {
        this.mProModeFinderOverlayUiState = ProModeFinderOverlayUiState;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe. A new state object therefore makes the next pass
            // re-read both LiveData and move both observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // Informs property-change callbacks registered on this binding. The views themselves
        // change only in the pass requested next.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setProModeFocusUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState ProModeFocusUiState) {
        // The value is only stored. No bit is set, no pass is requested, and executeBindings never
        // reads this field.
        this.mProModeFocusUiState = ProModeFocusUiState;
    }
    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observer slot that executeBindings registers on the audio level
            // LiveData; slot 1 is the one on the mic LiveData.
            case 0 :
                return onChangeProModeFinderOverlayUiStateIsAudioLevelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProModeFinderOverlayUiStateIsMicIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeFinderOverlayUiStateIsAudioLevelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeFinderOverlayUiStateIsAudioLevelVisible, int fieldId) {
        // LiveData reports its changes with field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeProModeFinderOverlayUiStateIsMicIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeFinderOverlayUiStateIsMicIndicatorVisible, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives during the pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one state object even if the setter
        // runs meanwhile.
        jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState proModeFinderOverlayUiState = mProModeFinderOverlayUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeFinderOverlayUiStateIsAudioLevelVisible = null;
        // Both values stay false when the state, its LiveData or the LiveData's value is null.
        // setVisible then receives false.
        boolean proModeFinderOverlayUiStateIsAudioLevelVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeFinderOverlayUiStateIsMicIndicatorVisible = null;
        boolean proModeFinderOverlayUiStateIsMicIndicatorVisibleValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3: the audio LiveData changed, a new state was set, or
            // invalidateAll ran. Example: with flags 0x2 (only the mic LiveData changed), 0x2 &
            // 0xd = 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (proModeFinderOverlayUiState != null) {
                        // read proModeFinderOverlayUiState.isAudioLevelVisible
                        proModeFinderOverlayUiStateIsAudioLevelVisible = proModeFinderOverlayUiState.isAudioLevelVisible();
                    }
                    // Moves observer slot 0 onto the current LiveData, or drops the observer when
                    // the LiveData is null. A replaced state then stops driving this view.
                    updateLiveDataRegistration(0, proModeFinderOverlayUiStateIsAudioLevelVisible);


                    // safeUnbox turns a null value into false.
                    if (proModeFinderOverlayUiStateIsAudioLevelVisible != null) {
                        // read proModeFinderOverlayUiState.isAudioLevelVisible.getValue()
                        proModeFinderOverlayUiStateIsAudioLevelVisibleValue = ViewDataBinding.safeUnbox(proModeFinderOverlayUiStateIsAudioLevelVisible.getValue());
                    }
            }
            // 0xe covers bits 1, 2 and 3. With flags 0x2, 0x2 & 0xe = 0x2, so only the mic path
            // runs.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (proModeFinderOverlayUiState != null) {
                        // read proModeFinderOverlayUiState.isMicIndicatorVisible
                        proModeFinderOverlayUiStateIsMicIndicatorVisible = proModeFinderOverlayUiState.isMicIndicatorVisible();
                    }
                    updateLiveDataRegistration(1, proModeFinderOverlayUiStateIsMicIndicatorVisible);


                    if (proModeFinderOverlayUiStateIsMicIndicatorVisible != null) {
                        // read proModeFinderOverlayUiState.isMicIndicatorVisible.getValue()
                        proModeFinderOverlayUiStateIsMicIndicatorVisibleValue = ViewDataBinding.safeUnbox(proModeFinderOverlayUiStateIsMicIndicatorVisible.getValue());
                    }
            }
        }
        // Uses the same mask that selected the read above, so a change to the mic alone leaves the
        // audio widget untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.audioLevel, proModeFinderOverlayUiStateIsAudioLevelVisibleValue);
        }
        // Likewise tied to the 0xe read, so the mic icon is left alone when only the audio
        // LiveData changed.
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.micIcon, proModeFinderOverlayUiStateIsMicIndicatorVisibleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeFinderOverlayUiState.isAudioLevelVisible
        flag 1 (0x2L): proModeFinderOverlayUiState.isMicIndicatorVisible
        flag 2 (0x4L): proModeFinderOverlayUiState
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
