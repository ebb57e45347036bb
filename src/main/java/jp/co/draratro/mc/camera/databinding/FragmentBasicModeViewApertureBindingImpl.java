/*
 * Binds one Button, the layout root, to an aperture UI state and a camera status model, so the
 * button's text, alpha, visibility and click handling follow LiveData held by those two objects.
 * Setters and LiveData observers only set dirty bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies only the button
 * properties whose inputs changed. Clicks reach _internalCallbackOnClick through mCallback62,
 * which then calls switchAperture on the current UI state. The bit meanings are listed in the flag
 * mapping at the end of the class.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback62 can hand clicks back to this instance.
 */
public class FragmentBasicModeViewApertureBindingImpl extends FragmentBasicModeViewApertureBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds just the tagged button.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-rebind bit 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    /**
     * mapBindings collects the one view (count 1) into the array that the private constructor
     * unpacks.
     */
    public FragmentBasicModeViewApertureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeViewApertureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots match LiveData ids 0 to 4, used by updateLiveDataRegistration and
        // onFieldChange; bindings[0] is the aperture button.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[0]
            );
        // Clears the layout-time tag once the button has been mapped.
        this.apertureButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        // Runs after mCallback62 exists, because the first executeBindings passes the callback to
        // setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every property mask (0xa1, 0xa4, 0xea, 0xb0), so one pass
                // rewrites all four button properties and re-registers every observer.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings has taken the
            // bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setApertureUiState((jp.co.draratro.mc.camera.view.uistate.ApertureUiState) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApertureUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ApertureUiState ApertureUiState) {
        // Bit 0x20 is in all four property masks, so a new state object makes the next pass
        // re-read each of its LiveData and move the observer registrations onto them.
        this.mApertureUiState = ApertureUiState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        // Bit 0x40 is only in 0xea, so a new status model re-evaluates just the button's
        // visibility.
        this.mCameraStatusModel = CameraStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApertureUiStateApertureAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeCameraStatusModelRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeApertureUiStateApertureTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeApertureUiStateApertureSwitchable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeApertureUiStateIsApertureClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Example: an alpha change sets 0x1, and among the property masks only 0xa1 contains it, so
     * only setAlpha reruns.
     */
    private boolean onChangeApertureUiStateApertureAlpha(androidx.lifecycle.LiveData<java.lang.Float> ApertureUiStateApertureAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A recording change sets 0x2, which only 0xea covers; the new value is read only if the
     * switchable branch then picks 0x100.
     */
    private boolean onChangeCameraStatusModelRecording(androidx.lifecycle.LiveData<java.lang.Boolean> CameraStatusModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateApertureTextId(androidx.lifecycle.LiveData<java.lang.Integer> ApertureUiStateApertureTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateApertureSwitchable(androidx.lifecycle.LiveData<java.lang.Boolean> ApertureUiStateApertureSwitchable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApertureUiStateIsApertureClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ApertureUiStateIsApertureClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change flagged while binding runs
        // stays in mDirtyFlags and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float javaLangFloatApertureUiStateApertureAlphaGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> apertureUiStateApertureAlpha = null;
        java.lang.Boolean cameraStatusModelRecordingGetValue = null;
        // Both variables are read once into locals; a null object leaves its LiveData null and the
        // values at their unboxed defaults.
        jp.co.draratro.mc.camera.view.uistate.ApertureUiState apertureUiState = mApertureUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel cameraStatusModel = mCameraStatusModel;
        java.lang.Integer apertureUiStateApertureTextIdGetValue = null;
        java.lang.Boolean javaLangBooleanApertureUiStateApertureSwitchableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> apertureUiStateApertureSwitchable = null;
        java.lang.Boolean apertureUiStateIsApertureClickableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> apertureUiStateApertureTextId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraStatusModelRecording = null;
        float javaLangFloatApertureUiStateApertureAlphaGetValueUnboxed = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> apertureUiStateIsApertureClickable = null;
        boolean cameraStatusModelRecordingGetValueUnboxed = false;
        boolean javaLangBooleanApertureUiStateApertureSwitchableGetValueNotSwitchable = false;
        boolean applyOffEitherOfBooleans = false;
        boolean isApertureClickableGetValueUnboxed = false;
        int apertureUiStateApertureTextIdGetValueUnboxed = 0;

        // 0xff covers bits 0 to 7, so any input qualifies; the derived bits 0x100 and 0x200 are
        // set only inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 combines the full-rebind bit 0x80, the state object bit 0x20 and the alpha
            // LiveData bit 0x1.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read apertureUiState.apertureAlpha
                    apertureUiStateApertureAlpha = apertureUiState != null ? apertureUiState.getApertureAlpha() : null;
                    // Moves observer slot 0 to whatever alpha LiveData the current state returns,
                    // so later changes arrive in onFieldChange as slot 0.
                    updateLiveDataRegistration(0, apertureUiStateApertureAlpha);


                    // A missing state or an unset value leaves the Float null, which safeUnbox
                    // turns into 0f.
                    if (apertureUiStateApertureAlpha != null) {
                        // read apertureUiState.apertureAlpha.getValue()
                        javaLangFloatApertureUiStateApertureAlphaGetValue = apertureUiStateApertureAlpha.getValue();
                    }


                    // read safeUnbox(apertureUiState.apertureAlpha.getValue())
                    javaLangFloatApertureUiStateApertureAlphaGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(javaLangFloatApertureUiStateApertureAlphaGetValue);
            }
            // 0xa4 combines 0x80, 0x20 and the text id bit 0x4; a null id unboxes to 0.
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read apertureUiState.apertureTextId
                    apertureUiStateApertureTextId = apertureUiState != null ? apertureUiState.getApertureTextId() : null;
                    updateLiveDataRegistration(2, apertureUiStateApertureTextId);


                    if (apertureUiStateApertureTextId != null) {
                        // read apertureUiState.apertureTextId.getValue()
                        apertureUiStateApertureTextIdGetValue = apertureUiStateApertureTextId.getValue();
                    }


                    // read safeUnbox(apertureUiState.apertureTextId.getValue())
                    apertureUiStateApertureTextIdGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateApertureTextIdGetValue);
            }
            // 0xea combines 0x80, both variable bits 0x20 and 0x40, switchable 0x8 and recording
            // 0x2, which are all the inputs of the visibility.
            if ((dirtyFlags & 0xeaL) != 0) {
                    // read apertureUiState.apertureSwitchable
                    apertureUiStateApertureSwitchable = apertureUiState != null ? apertureUiState.getApertureSwitchable() : null;
                    updateLiveDataRegistration(3, apertureUiStateApertureSwitchable);


                    if (apertureUiStateApertureSwitchable != null) {
                        // read apertureUiState.apertureSwitchable.getValue()
                        javaLangBooleanApertureUiStateApertureSwitchableGetValue = apertureUiStateApertureSwitchable.getValue();
                    }


                    // read !(safeUnbox(apertureUiState.apertureSwitchable.getValue()))
                    javaLangBooleanApertureUiStateApertureSwitchableGetValueNotSwitchable = !(androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanApertureUiStateApertureSwitchableGetValue));
                // Adds 0x200 when the button is not switchable and 0x100 when it is; only 0x100
                // leads to reading recording below. A null switchable value unboxes to false, so
                // the not-switchable path is taken.
                if((dirtyFlags & 0xeaL) != 0) {
                    if(javaLangBooleanApertureUiStateApertureSwitchableGetValueNotSwitchable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xb0 combines 0x80, 0x20 and the clickable bit 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read apertureUiState.isApertureClickable
                    apertureUiStateIsApertureClickable = apertureUiState != null ? apertureUiState.isApertureClickable() : null;
                    updateLiveDataRegistration(4, apertureUiStateIsApertureClickable);


                    if (apertureUiStateIsApertureClickable != null) {
                        // read apertureUiState.isApertureClickable.getValue()
                        apertureUiStateIsApertureClickableGetValue = apertureUiStateIsApertureClickable.getValue();
                    }


                    // read safeUnbox(apertureUiState.isApertureClickable.getValue())
                    isApertureClickableGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(apertureUiStateIsApertureClickableGetValue);
            }
        }


        // Recording is read only when the button is switchable; otherwise slot 1 is not
        // re-registered in this pass, because the visibility result is already fixed.
        if ((dirtyFlags & 0x100L) != 0) {


                // read cameraStatusModel.recording
                cameraStatusModelRecording = cameraStatusModel != null ? cameraStatusModel.getRecording() : null;
                updateLiveDataRegistration(1, cameraStatusModelRecording);


                if (cameraStatusModelRecording != null) {
                    // read cameraStatusModel.recording.getValue()
                    cameraStatusModelRecordingGetValue = cameraStatusModelRecording.getValue();
                }


                // read safeUnbox(cameraStatusModel.recording.getValue())
                cameraStatusModelRecordingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cameraStatusModelRecordingGetValue);
        }

        // Example: switchable false gives true without consulting recording; switchable true with
        // recording true gives true; switchable true with recording false or null gives false.
        if ((dirtyFlags & 0xeaL) != 0) {

                // read !(safeUnbox(apertureUiState.apertureSwitchable.getValue())) ? true : safeUnbox(cameraStatusModel.recording.getValue())
                applyOffEitherOfBooleans = ((javaLangBooleanApertureUiStateApertureSwitchableGetValueNotSwitchable) ? (true) : (cameraStatusModelRecordingGetValueUnboxed));
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The unboxed int is passed to setText as a string resource id.
            this.apertureButton.setText(apertureUiStateApertureTextIdGetValueUnboxed);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.apertureButton, javaLangFloatApertureUiStateApertureAlphaGetValueUnboxed);
        }
        if ((dirtyFlags & 0xeaL) != 0) {

            // The combined value above is passed as the gone flag, so the button is gone when it
            // is not switchable or when recording is true.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.apertureButton, applyOffEitherOfBooleans);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // ViewBindingAdapter.setOnClick attaches mCallback62 and sets the button's clickable
            // state from the unboxed flag, with null counting as false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.apertureButton, mCallback62, isApertureClickableGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.draratro.mc.camera.view.uistate.ApertureUiState apertureUiState = mApertureUiState;
        // apertureUiState != null
        boolean apertureUiStateJavaLangObjectNull = false;



        // The state is read once into a local, so a setApertureUiState call cannot swap it between
        // the null check and switchAperture; sourceId is not consulted.
        apertureUiStateJavaLangObjectNull = (apertureUiState) != (null);
        if (apertureUiStateJavaLangObjectNull) {



            apertureUiState.switchAperture();
        }
    }
    /* flag mapping
        flag 0 (0x1L): apertureUiState.apertureAlpha
        flag 1 (0x2L): cameraStatusModel.recording
        flag 2 (0x4L): apertureUiState.apertureTextId
        flag 3 (0x8L): apertureUiState.apertureSwitchable
        flag 4 (0x10L): apertureUiState.isApertureClickable
        flag 5 (0x20L): apertureUiState
        flag 6 (0x40L): cameraStatusModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !(safeUnbox(apertureUiState.apertureSwitchable.getValue())) == false
        flag 9 (0x200L): !(safeUnbox(apertureUiState.apertureSwitchable.getValue())) == true
    flag mapping end*/
}
