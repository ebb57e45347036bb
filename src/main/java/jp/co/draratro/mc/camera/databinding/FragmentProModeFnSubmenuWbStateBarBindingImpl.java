/*
 * Binds the white-balance state bar to two sources: a ProModeCommonUiState that supplies the label
 * title resource id, the label value text and the submenu-open flag, and a CameraStatusModel that
 * supplies the recording flag. The setters and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * clears them. It then re-reads only the LiveData whose own bit, or whose owning object's bit, is
 * set, re-registers an observer for each, and pushes the values into the set button and the two
 * label views. Every mask it tests is built from the flag mapping at the end of the class.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public class FragmentProModeFnSubmenuWbStateBarBindingImpl extends FragmentProModeFnSubmenuWbStateBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that take no binding expression, with their slots in the bindings array
        // (4 to 10). Slot 0 is the root, and slots 1 to 3 are the set button, label title and
        // label value, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.wb_label_container, 5);
        sViewsWithIds.put(R.id.abgm_layout, 6);
        sViewsWithIds.put(R.id.temperature, 7);
        sViewsWithIds.put(R.id.abgm_text, 8);
        sViewsWithIds.put(R.id.white_balance_custom_ab, 9);
        sViewsWithIds.put(R.id.white_balance_custom_gm, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProModeFnSubmenuWbStateBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, one slot per view
        // counted above, which the private constructor then casts into the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProModeFnSubmenuWbStateBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes: local field ids 0 to 3, the
        // same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setBtn.setTag(null);
        this.wbLabelTitle.setTag(null);
        this.wbLabelValue.setTag(null);
        // setRootTag attaches this binding to the root view after the lookup tags on the root and
        // bound views are cleared.
        setRootTag(root);
        // Sets the catch-all bit so that the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x57, 0x51, 0x52, 0x54,
                // 0x68), so plain assignment loses nothing: any bits it overwrites would be
                // re-read anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 8 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and nothing is stored.
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // Bit 0x10 is in the masks 0x51, 0x52 and 0x54, so all three LiveData are fetched
            // again from the new object and their observers are moved to it. A null state yields
            // title id 0, null value text and hidden labels.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            // Bit 0x20 is in mask 0x68, so recording is re-read from the new model. A null model
            // unboxes to not-recording, which leaves the set button enabled.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title id, 1 value text,
        // 2 submenu open, 3 recording. Returning true marks the change as handled so that a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeCommonUiStateFnItemLabelTitleTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateFnItemLabelValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProModeCommonUiStateIsWbSubmenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCameraStatusModelRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateFnItemLabelTitleTextId(androidx.lifecycle.LiveData<java.lang.Integer> ProModeCommonUiStateFnItemLabelTitleTextId, int fieldId) {
        // LiveData value changes arrive with fieldId 0; any other id is ignored and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateFnItemLabelValueText(androidx.lifecycle.LiveData<java.lang.String> ProModeCommonUiStateFnItemLabelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsWbSubmenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateIsWbSubmenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraStatusModelRecording(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelRecording, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change that lands while binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        CameraStatusModel cameraStatusModel = mCameraStatusModel;
        LiveData<java.lang.Integer> proModeCommonUiStateFnItemLabelTitleTextId = null;
        LiveData<java.lang.String> proModeCommonUiStateFnItemLabelValueText = null;
        LiveData<java.lang.Boolean> proModeCommonUiStateIsWbSubmenuOpened = null;
        LiveData<java.lang.Boolean> cameraStatusModelRecording = null;
        int proModeCommonUiStateFnItemLabelTitleTextIdGetValue = 0;
        java.lang.String proModeCommonUiStateFnItemLabelValueTextGetValue = null;
        boolean proModeCommonUiStateIsWbSubmenuOpenedGetValue = false;
        boolean cameraStatusModelNotRecording = false;

        // 0x57 is the union of the three UI-state masks, so a pass triggered only by the recording
        // flag (0x8) or a new camera model (0x20) skips every UI-state read.
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    // read proModeCommonUiState.getFnItemLabelTitleTextId().getValue()
                    proModeCommonUiStateFnItemLabelTitleTextId = ((proModeCommonUiState != null) ? proModeCommonUiState.getFnItemLabelTitleTextId() : null);
                    // Moves observer slot 0 onto the current LiveData, or drops it when the
                    // LiveData is null, so later title changes come in through onFieldChange case
                    // 0.
                    updateLiveDataRegistration(0, proModeCommonUiStateFnItemLabelTitleTextId);
                    // safeUnbox maps a null Integer to 0, so a missing state or an unset value
                    // passes resource id 0 to setText.
                    proModeCommonUiStateFnItemLabelTitleTextIdGetValue = ViewDataBinding.safeUnbox(proModeCommonUiStateFnItemLabelTitleTextId != null ? proModeCommonUiStateFnItemLabelTitleTextId.getValue() : null);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    // read proModeCommonUiState.getFnItemLabelValueText().getValue()
                    proModeCommonUiStateFnItemLabelValueText = ((proModeCommonUiState != null) ? proModeCommonUiState.getFnItemLabelValueText() : null);
                    updateLiveDataRegistration(1, proModeCommonUiStateFnItemLabelValueText);
                    // The string is not unboxed, so a null value stays null and is handed to
                    // TextViewBindingAdapter.setText as is.
                    if (proModeCommonUiStateFnItemLabelValueText != null) {
                        proModeCommonUiStateFnItemLabelValueTextGetValue = proModeCommonUiStateFnItemLabelValueText.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read proModeCommonUiState.isWbSubmenuOpened().getValue()
                    proModeCommonUiStateIsWbSubmenuOpened = ((proModeCommonUiState != null) ? proModeCommonUiState.isWbSubmenuOpened() : null);
                    updateLiveDataRegistration(2, proModeCommonUiStateIsWbSubmenuOpened);
                    proModeCommonUiStateIsWbSubmenuOpenedGetValue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsWbSubmenuOpened != null ? proModeCommonUiStateIsWbSubmenuOpened.getValue() : null);
            }
        }
        // Example: recording becomes true, so onChangeCameraStatusModelRecording sets 0x8, which
        // matches 0x68. cameraStatusModelNotRecording turns false and setEnabledWithAlpha disables
        // the set button.
        if ((dirtyFlags & 0x68L) != 0) {
                // read !(cameraStatusModel.getRecording().getValue())
                cameraStatusModelRecording = ((cameraStatusModel != null) ? cameraStatusModel.getRecording() : null);
                updateLiveDataRegistration(3, cameraStatusModelRecording);
                cameraStatusModelNotRecording = !ViewDataBinding.safeUnbox(cameraStatusModelRecording != null ? cameraStatusModelRecording.getValue() : null);
        }
        // Each view update uses the same mask as its read above, so a default local value such as
        // false or 0 never overwrites a view whose source did not change.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setEnabledWithAlpha(this.setBtn, cameraStatusModelNotRecording);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.setText(this.wbLabelTitle, proModeCommonUiStateFnItemLabelTitleTextIdGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Both labels share the submenu-open flag, so they are always shown or hidden
            // together.
            BindingAdapters.setVisible(this.wbLabelTitle, proModeCommonUiStateIsWbSubmenuOpenedGetValue);
            BindingAdapters.setVisible(this.wbLabelValue, proModeCommonUiStateIsWbSubmenuOpenedGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.wbLabelValue, proModeCommonUiStateFnItemLabelValueTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState.fnItemLabelTitleTextId
        flag 1 (0x2L): proModeCommonUiState.fnItemLabelValueText
        flag 2 (0x4L): proModeCommonUiState.isWbSubmenuOpened
        flag 3 (0x8L): cameraStatusModel.recording
        flag 4 (0x10L): proModeCommonUiState
        flag 5 (0x20L): cameraStatusModel
        flag 6 (0x40L): null
    flag mapping end*/
}
