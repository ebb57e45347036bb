/*
 * Concrete binding for the focus panel: it pushes model and UI-state values into the panel's views
 * and routes taps on the peaking area back to the view finder state. Setters and LiveData
 * observers only record what changed, as bits in mDirtyFlags, and then request a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads just the affected values,
 * re-registers the four LiveData it observes and applies the values to the views. Bit 0x200 marks
 * a full refresh and is set by invalidateAll. It is part of every mask tested, so the first pass
 * writes every view and installs the click listener.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;
import jp.co.draratro.mc.camera.view.widget.PressButton;

public class FragmentBasicFocusBindingImpl extends FragmentBasicFocusBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each one in the
     * bindings array at the index given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single click listener for peakingArea; its source id 1 is handed back to
     * _internalCallbackOnClick on each tap.
     */
    private final View.OnClickListener mCallback66;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // peaking_title and peaking_mode take slots 8 and 9, after the bound views in slots 0 to
        // 7, and the private constructor casts them to the two OutlineTextView fields.
        sViewsWithIds.put(R.id.peaking_title, 8);
        sViewsWithIds.put(R.id.peaking_mode, 9);
    }

    /**
     * mapBindings walks the inflated tree and returns an array of ten views, with the root
     * ConstraintLayout at index 0 and the rest at indices 1 to 9.
     */
    public FragmentBasicFocusBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBasicFocusBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of LiveData this binding observes, matching local field ids 0 to 3
        // in onFieldChange; each array cast must stay in step with the index mapBindings used.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (Switch) bindings[3]
                , (OutlineTextView) bindings[2]
                , (SeekBar) bindings[6]
                , (PressButton) bindings[4]
                , (PressButton) bindings[5]
                , (LinearLayout) bindings[7]
                , (OutlineTextView) bindings[9]
                , (OutlineTextView) bindings[8]
        );
        // Clears the tags that mapBindings read to locate each bound view, leaving those view tags
        // free.
        this.focusAuto.setTag(null);
        this.focusAutoSwitchButton.setTag(null);
        this.focusAutoTxt.setTag(null);
        this.focusBar.setTag(null);
        this.focusButtonLeft.setTag(null);
        this.focusButtonRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.peakingArea.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback66 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view; until a
        // setter runs, the model fields are null and every value falls back to false or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing drops any earlier bits; 0x200 alone is enough
                // because every mask in executeBindings includes it, for example 0x214 = 0x200 |
                // 0x10 | 0x4.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending whenever any dirty bit is set; this layout has no included
        // child bindings that also need checking.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends a variable id to its setter. An unknown id changes nothing and returns false,
        // telling the caller this layout has no such variable. An object of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (19 == variableId) {
            setOrientationViewModel((OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((ViewFinderUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((BasicModeCommonUiState) variable);
        }
        else if (17 == variableId) {
            setMessageUiState((MessageUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable OrientationViewModel OrientationViewModel) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // model; bit 0x10 makes the orientation block fetch the new model's layoutOrientation
        // LiveData and move its observer there.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 19 changed;
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewFinderUiState(@Nullable ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            // Bit 0x20 lies in both masks 0x221 and 0x228, so a new view finder state refreshes
            // the AF-mode views as well as the enabled state and alpha.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setBasicModeCommonUiState(
            @Nullable BasicModeCommonUiState BasicModeCommonUiState) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and no expression
        // in executeBindings reads this state.
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }

    @Override
    public void setMessageUiState(@Nullable MessageUiState MessageUiState) {
        // Likewise only stored; nothing in executeBindings reads it.
        this.mMessageUiState = MessageUiState;
    }

    @Override
    public void setCameraSettingsModel(@Nullable CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
        synchronized(this) {
            // Bit 0x100 lies in mask 0x302, so the macro LiveData is looked up again on the new
            // model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 isAfMode, 1 isMacro, 2
        // layoutOrientation, 3 itemEnable. Returning true makes the base class request a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateIsAfMode((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCameraSettingsModelIsMacro((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeOrientationViewModelLayoutOrientation((LiveData<LayoutOrientation>) object, fieldId);
            case 3 :
                return onChangeViewFinderUiStateItemEnable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateIsAfMode(LiveData<Boolean> ViewFinderUiStateIsAfMode,
            int fieldId) {
        // fieldId 0 is the change reported for the LiveData value as a whole; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x221, so only the switch and the peaking visibility
                    // are refreshed, without re-reading orientation or macro state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraSettingsModelIsMacro(LiveData<Boolean> CameraSettingsModelIsMacro,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x302, which refreshes only focusAuto's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(
            LiveData<LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x214, which re-applies the orientation to the four
                    // views that rotate.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateItemEnable(LiveData<Boolean> ViewFinderUiStateItemEnable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects mask 0x228, which re-applies the enabled state and the root
                    // alpha.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter or observer that fires
            // during this pass sets fresh bits, which trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewFinderUiStateIsAfMode = null;
        boolean viewFinderUiStateIsAfModeGetValue = false;
        androidx.lifecycle.LiveData<Boolean> cameraSettingsModelIsMacro = null;
        boolean viewFinderUiStateItemEnableGetValue = false;
        float focusAutoTxtAndroidAlpha = 0.0f;
        LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        androidx.lifecycle.LiveData<Boolean> viewFinderUiStateItemEnable = null;
        boolean cameraSettingsModelIsMacroGetValue = false;
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel cameraSettingsModel = mCameraSettingsModel;


        // Runs when the orientation model was replaced, when its LiveData emitted, or on a full
        // refresh; a null model or null LiveData leaves the value null, and that null goes to the
        // adapters as is.
        if ((dirtyFlags & 0x214L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Moves the observer in slot 2 onto the current LiveData, or removes it when the
                // reference is null, so emissions from a replaced model stop reaching this
                // binding.
                updateLiveDataRegistration(2, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {


                if (viewFinderUiState != null) {
                    // read viewFinderUiState.isAfMode
                    viewFinderUiStateIsAfMode = viewFinderUiState.isAfMode();
                }
                // safeUnbox below turns a missing state, a missing LiveData or a null value into
                // false, so the switch then shows unchecked.
                updateLiveDataRegistration(0, viewFinderUiStateIsAfMode);


                // read viewFinderUiState.isAfMode.getValue()
                viewFinderUiStateIsAfModeGetValue = ViewDataBinding.safeUnbox(
                        viewFinderUiStateIsAfMode != null ? viewFinderUiStateIsAfMode.getValue() : null);
        }
        // Example: itemEnable holding true gives alpha 1.0f, while false or null gives 0.4f and
        // dims the whole panel.
        if ((dirtyFlags & 0x228L) != 0) {


                if (viewFinderUiState != null) {
                    // read viewFinderUiState.itemEnable
                    viewFinderUiStateItemEnable = viewFinderUiState.getItemEnable();
                }
                updateLiveDataRegistration(3, viewFinderUiStateItemEnable);


                // read viewFinderUiState.itemEnable.getValue()
                viewFinderUiStateItemEnableGetValue = ViewDataBinding.safeUnbox(
                        viewFinderUiStateItemEnable != null ? viewFinderUiStateItemEnable.getValue() : null);
            if((dirtyFlags & 0x228L) != 0) {
                if(viewFinderUiStateItemEnableGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewFinderUiState.itemEnable.getValue() ? 1.0f : 0.4f
                focusAutoTxtAndroidAlpha = viewFinderUiStateItemEnableGetValue ? 1.0f : 0.4f;
        }
        // Triggered by bits 0x100, 0x2 or 0x200; the macro value defaults to false when the model,
        // its LiveData or its value is null.
        if ((dirtyFlags & 0x302L) != 0) {


                if (cameraSettingsModel != null) {
                    // read cameraSettingsModel.isMacro
                    cameraSettingsModelIsMacro = cameraSettingsModel.isMacro();
                }
                updateLiveDataRegistration(1, cameraSettingsModelIsMacro);


                // read cameraSettingsModel.isMacro.getValue()
                cameraSettingsModelIsMacroGetValue = ViewDataBinding.safeUnbox(
                        cameraSettingsModelIsMacro != null ? cameraSettingsModelIsMacro.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x228L) != 0) {

            // Every control follows itemEnable, and the two PressButtons also get their
            // clickability set to the same value.
            this.focusAuto.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.focusAutoSwitchButton.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.focusAutoTxt.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.focusBar.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.focusButtonLeft.setClickable(viewFinderUiStateItemEnableGetValue);
            this.focusButtonLeft.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.focusButtonRight.setClickable(viewFinderUiStateItemEnableGetValue);
            this.focusButtonRight.setEnabled(viewFinderUiStateItemEnableGetValue);
            this.peakingArea.setEnabled(viewFinderUiStateItemEnableGetValue);
            // The alpha goes on the root ConstraintLayout, so it dims the entire panel, and it is
            // applied only on API level 11 or higher.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(focusAutoTxtAndroidAlpha);
            }
        }
        if ((dirtyFlags & 0x214L) != 0) {

            // The same orientation value, possibly null, goes to each of these four views through
            // BindingAdapters.setOrientation.
            BindingAdapters.setOrientation(this.focusAuto, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.focusButtonLeft, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.focusButtonRight, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.peakingArea, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // focusAuto's visibility is driven by the macro flag through
            // BindingAdapters.setInvisible.
            BindingAdapters.setInvisible(this.focusAuto, cameraSettingsModelIsMacroGetValue);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The switch mirrors isAfMode, and peakingArea's visibility takes the same value, so
            // one emission updates both.
            CompoundButtonBindingAdapter.setChecked(this.focusAutoSwitchButton, viewFinderUiStateIsAfModeGetValue);
            BindingAdapters.setInvisible(this.peakingArea, viewFinderUiStateIsAfModeGetValue);
        }
        // Only a full refresh sets 0x200, so the listener is attached on the first pass and again
        // after each invalidateAll, but not on ordinary value changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.peakingArea.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewFinderUiState
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        // viewFinderUiState != null
        boolean viewFinderUiStateJavaLangObjectNull = false;



        // The state is read at tap time, not at bind time, so the tap goes to whichever
        // ViewFinderUiState is set at that moment; sourceId is not checked because peakingArea
        // holds the only callback.
        viewFinderUiStateJavaLangObjectNull = (viewFinderUiState) != (null);
        // With no state set, the tap does nothing.
        if (viewFinderUiStateJavaLangObjectNull) {


            viewFinderUiState.switchPeakingMode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewFinderUiState.isAfMode
        flag 1 (0x2L): cameraSettingsModel.isMacro
        flag 2 (0x4L): orientationViewModel.layoutOrientation
        flag 3 (0x8L): viewFinderUiState.itemEnable
        flag 4 (0x10L): orientationViewModel
        flag 5 (0x20L): viewFinderUiState
        flag 8 (0x100L): cameraSettingsModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewFinderUiState.itemEnable.getValue() ? 1.0f : 0.4f
        flag 11 (0x800L): viewFinderUiState.itemEnable.getValue() ? 1.0f : 0.4f
    flag mapping end*/
}
