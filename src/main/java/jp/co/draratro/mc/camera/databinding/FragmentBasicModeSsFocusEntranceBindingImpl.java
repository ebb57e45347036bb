/*
 * Keeps the SS and focus entrance views in step with two models: a view-finder UI state that
 * supplies text, alpha, visibility and enablement as LiveData, and an orientation model that
 * supplies the layout orientation. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, re-reads
 * only the affected LiveData values, re-registers observers on them and pushes the results to the
 * views. Clicks on the close button and the two button areas are routed by numeric id through
 * _internalCallbackOnClick to methods on the current view-finder state. The other two model
 * setters store their values without scheduling any update.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

/**
 * Binds ViewFinderUiState and OrientationViewModel to the SS/focus entrance layout.
 */
public class FragmentBasicModeSsFocusEntranceBindingImpl extends FragmentBasicModeSsFocusEntranceBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, and finds
     * every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The views at index 0 (root) and index 7 have no public field in the base class, so this
     * class keeps its own references to change their visibility and enablement.
     */
    @NonNull
    private final OutlineTextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Each listener carries a fixed id given in the constructor, and _internalCallbackOnClick
     * switches on it: 1 for close, 2 for the focus area, 3 for the SS area.
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated root and returns an array of 9 views indexed by binding tag;
     * the private constructor unpacks that array.
     */
    public FragmentBasicModeSsFocusEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeSsFocusEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map onto base-class fields here: 5 focus text, 3 focus area, 4 focus title,
        // 8 SS text, 6 SS area, 1 close button, 2 container; slots 0 and 7 are kept locally below.
        super(bindingComponent, root, 9
            , (OutlineTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (OutlineTextView) bindings[4]
            , (OutlineTextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // Clearing each tag removes the markers mapBindings used to find the views once they are
        // no longer needed.
        this.basicFocus.setTag(null);
        this.basicFocusButtonArea.setTag(null);
        this.basicFocusButtonTitle.setTag(null);
        this.basicSs.setTag(null);
        this.basicSsButtonArea.setTag(null);
        this.close.setTag(null);
        this.focusAndSsButtonContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (OutlineTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Starts with only the full-rebind bit set, so the first executeBindings evaluates every
        // expression and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough here, because bit 0x2000 alone
                // satisfies every mask tested in executeBindings; other pending bits add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, whether a setter or a LiveData change set it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches each variable id to its setter: 19 orientation, 34 view-finder state, 3 common
        // UI state, 7 camera settings. An unknown id changes nothing and returns false. A value of
        // the wrong type for a known id fails its cast.
        if (19 == variableId) {
            setOrientationViewModel((OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((ViewFinderUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((BasicModeCommonUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, so the next pass re-reads layoutOrientation from the new model and moves the
     * slot-3 observer onto it; notifyPropertyChanged(19) informs listeners on this binding.
     */
    public void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel) {
        this.mOrientationViewModel = orientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears in every 0x24xx mask, so replacing this state forces all eight view-finder
     * values to be re-read and their observers re-registered.
     */
    public void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState) {
        this.mViewFinderUiState = viewFinderUiState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit and no rebind request; executeBindings reads
     * neither this nor the camera settings model, so setting them changes no view.
     */
    public void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState) {
        this.mBasicModeCommonUiState = basicModeCommonUiState;
    }
    public void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel) {
        this.mCameraSettingsModel = cameraSettingsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and slot n sets bit 1<<n. For example, slot 1 (ssButtonAlpha) sets 0x2 and slot 8
        // (itemEnable) sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateBasicManualLayoutVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewFinderUiStateSsButtonAlpha((LiveData<Float>) object, fieldId);
            case 2 :
                return onChangeViewFinderUiStateFocusOrSsButtonVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeOrientationViewModelLayoutOrientation((LiveData<LayoutOrientation>) object, fieldId);
            case 4 :
                return onChangeViewFinderUiStateBasicSsText((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewFinderUiStateCloseButtonVisible((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewFinderUiStateBasicFocusText((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewFinderUiStateFocusButtonAlpha((LiveData<Float>) object, fieldId);
            case 8 :
                return onChangeViewFinderUiStateItemEnable((LiveData<Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewFinderUiStateBasicManualLayoutVisibility(LiveData<Boolean> viewFinderUiStateBasicManualLayoutVisibility, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; returning true makes
        // ViewDataBinding request a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateSsButtonAlpha(LiveData<Float> viewFinderUiStateSsButtonAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateFocusOrSsButtonVisible(LiveData<Boolean> viewFinderUiStateFocusOrSsButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only inside the 0x2208 mask, so an orientation change refreshes just the
     * button-area orientation and container gravity.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(LiveData<LayoutOrientation> orientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateBasicSsText(LiveData<Integer> viewFinderUiStateBasicSsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateCloseButtonVisible(LiveData<Boolean> viewFinderUiStateCloseButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateBasicFocusText(LiveData<Integer> viewFinderUiStateBasicFocusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateFocusButtonAlpha(LiveData<Float> viewFinderUiStateFocusButtonAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFinderUiStateItemEnable(LiveData<Boolean> viewFinderUiStateItemEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float basicFocusButtonAreaAlpha = 0;
        Boolean basicManualLayoutVisibilityGetValue = null;
        boolean mboundView0Visible = false;
        LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        Boolean itemEnableGetValue = null;
        boolean itemEnabled = false;
        boolean orientationViewModelLayoutOrientationPortrait = false;
        Integer viewFinderUiStateBasicSsTextGetValue = null;
        Float viewFinderUiStateSsButtonAlphaGetValue = null;
        float ssButtonAlphaGetValue = 0;
        LiveData<Float> viewFinderUiStateSsButtonAlpha = null;
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        int viewFinderUiStateBasicSsTextGetValueInt = 0;
        LiveData<Boolean> viewFinderUiStateCloseButtonVisible = null;
        Boolean viewFinderUiStateFocusOrSsButtonVisibleGetValue = null;
        float itemEnableAlpha = 0;
        Float viewFinderUiStateFocusButtonAlphaGetValue = null;
        boolean viewFinderUiStateFocusOrSsButtonVisibleGetValueInvertViewFinderUiStateFocusOrSsButtonVisibleFalse = false;
        Boolean viewFinderUiStateCloseButtonVisibleGetValue = null;
        boolean closeVisible = false;
        LiveData<Boolean> viewFinderUiStateFocusOrSsButtonVisible = null;
        Integer viewFinderUiStateBasicFocusTextGetValue = null;
        int viewFinderUiStateBasicFocusTextGetValueInt = 0;
        LiveData<Integer> viewFinderUiStateBasicFocusText = null;
        LiveData<Float> viewFinderUiStateFocusButtonAlpha = null;
        LiveData<Integer> viewFinderUiStateBasicSsText = null;
        // Both models are read once into locals, so the whole pass works from one pair of
        // references even if a setter runs meanwhile.
        OrientationViewModel orientationViewModel = mOrientationViewModel;
        LiveData<Boolean> itemEnable = null;
        LiveData<Boolean> basicManualLayoutVisibility = null;
        ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        int focusAndSsButtonContainerGravity = 0;

        // 0x2208 combines the full rebind (0x2000), a replaced orientation model (0x200) and a
        // changed layoutOrientation LiveData (0x8).
        if ((dirtyFlags & 0x2208L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Re-registering slot 3 moves the observer when the model or its LiveData object
                // has changed; passing null, as happens when there is no model, removes the old
                // observer.
                updateLiveDataRegistration(3, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }


                // A missing model, a missing LiveData or a null value leaves portrait false.
                // Portrait true gives the container gravity 80, and every other case gives 17.
                if (orientationViewModelLayoutOrientationGetValue != null) {
                    // read orientationViewModel.layoutOrientation.getValue().portrait
                    orientationViewModelLayoutOrientationPortrait = orientationViewModelLayoutOrientationGetValue.isPortrait();
                }
            if((dirtyFlags & 0x2208L) != 0) {
                if(orientationViewModelLayoutOrientationPortrait) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read orientationViewModel.layoutOrientation.getValue().portrait ? 80 : 17
                focusAndSsButtonContainerGravity = ((orientationViewModelLayoutOrientationPortrait) ? (80) : (17));
        }
        // 0x25f7 covers the full rebind, a new view-finder state (0x400) and slots 0–2 and 4–8;
        // slot 3 is left out because none of these values depend on orientation.
        if ((dirtyFlags & 0x25f7L) != 0) {


            // Each block tests only its own slot bit plus 0x2400, so one changed LiveData re-reads
            // just that value. For example, a new ssButtonAlpha sets 0x2, and only the 0x2402
            // block and its view update run.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.basicManualLayoutVisibility
                        basicManualLayoutVisibility = viewFinderUiState.getBasicManualLayoutVisibility();
                    }
                    updateLiveDataRegistration(0, basicManualLayoutVisibility);


                    // safeUnbox turns a missing state or a null value into false, so setVisible on
                    // the root receives false until the LiveData holds true.
                    if (basicManualLayoutVisibility != null) {
                        // read viewFinderUiState.basicManualLayoutVisibility.getValue()
                        basicManualLayoutVisibilityGetValue = basicManualLayoutVisibility.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.basicManualLayoutVisibility.getValue())
                    mboundView0Visible = ViewDataBinding.safeUnbox(basicManualLayoutVisibilityGetValue);
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.ssButtonAlpha
                        viewFinderUiStateSsButtonAlpha = viewFinderUiState.getSsButtonAlpha();
                    }
                    updateLiveDataRegistration(1, viewFinderUiStateSsButtonAlpha);


                    // A null alpha unboxes to 0f before it reaches setAnimatedAlpha.
                    if (viewFinderUiStateSsButtonAlpha != null) {
                        // read viewFinderUiState.ssButtonAlpha.getValue()
                        viewFinderUiStateSsButtonAlphaGetValue = viewFinderUiStateSsButtonAlpha.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.ssButtonAlpha.getValue())
                    ssButtonAlphaGetValue = ViewDataBinding.safeUnbox(viewFinderUiStateSsButtonAlphaGetValue);
            }
            if ((dirtyFlags & 0x2404L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.focusOrSsButtonVisible
                        viewFinderUiStateFocusOrSsButtonVisible = viewFinderUiState.getFocusOrSsButtonVisible();
                    }
                    updateLiveDataRegistration(2, viewFinderUiStateFocusOrSsButtonVisible);


                    // The value is inverted for setInvisible: true gives false, while false or
                    // null gives true, so the container counts as invisible until the state says
                    // it is visible.
                    if (viewFinderUiStateFocusOrSsButtonVisible != null) {
                        // read viewFinderUiState.focusOrSsButtonVisible.getValue()
                        viewFinderUiStateFocusOrSsButtonVisibleGetValue = viewFinderUiStateFocusOrSsButtonVisible.getValue();
                    }


                // read safeUnbox(!safeUnbox(viewFinderUiState.focusOrSsButtonVisible.getValue()))
                viewFinderUiStateFocusOrSsButtonVisibleGetValueInvertViewFinderUiStateFocusOrSsButtonVisibleFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewFinderUiStateFocusOrSsButtonVisibleGetValue)));
            }
            if ((dirtyFlags & 0x2410L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.basicSsText
                        viewFinderUiStateBasicSsText = viewFinderUiState.getBasicSsText();
                    }
                    updateLiveDataRegistration(4, viewFinderUiStateBasicSsText);


                    // The text is an int handed to setText; a null value unboxes to 0, and 0 is
                    // what setText receives.
                    if (viewFinderUiStateBasicSsText != null) {
                        // read viewFinderUiState.basicSsText.getValue()
                        viewFinderUiStateBasicSsTextGetValue = viewFinderUiStateBasicSsText.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.basicSsText.getValue())
                    viewFinderUiStateBasicSsTextGetValueInt = ViewDataBinding.safeUnbox(viewFinderUiStateBasicSsTextGetValue);
            }
            if ((dirtyFlags & 0x2420L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.closeButtonVisible
                        viewFinderUiStateCloseButtonVisible = viewFinderUiState.getCloseButtonVisible();
                    }
                    updateLiveDataRegistration(5, viewFinderUiStateCloseButtonVisible);


                    // A null or missing close-button visibility unboxes to false.
                    if (viewFinderUiStateCloseButtonVisible != null) {
                        // read viewFinderUiState.closeButtonVisible.getValue()
                        viewFinderUiStateCloseButtonVisibleGetValue = viewFinderUiStateCloseButtonVisible.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.closeButtonVisible.getValue())
                    closeVisible = ViewDataBinding.safeUnbox(viewFinderUiStateCloseButtonVisibleGetValue);
            }
            if ((dirtyFlags & 0x2440L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.basicFocusText
                        viewFinderUiStateBasicFocusText = viewFinderUiState.getBasicFocusText();
                    }
                    updateLiveDataRegistration(6, viewFinderUiStateBasicFocusText);


                    if (viewFinderUiStateBasicFocusText != null) {
                        // read viewFinderUiState.basicFocusText.getValue()
                        viewFinderUiStateBasicFocusTextGetValue = viewFinderUiStateBasicFocusText.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.basicFocusText.getValue())
                    viewFinderUiStateBasicFocusTextGetValueInt = ViewDataBinding.safeUnbox(viewFinderUiStateBasicFocusTextGetValue);
            }
            if ((dirtyFlags & 0x2480L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.focusButtonAlpha
                        viewFinderUiStateFocusButtonAlpha = viewFinderUiState.getFocusButtonAlpha();
                    }
                    updateLiveDataRegistration(7, viewFinderUiStateFocusButtonAlpha);


                    // Focus area alpha follows the same rule as SS alpha: a null value becomes 0f.
                    if (viewFinderUiStateFocusButtonAlpha != null) {
                        // read viewFinderUiState.focusButtonAlpha.getValue()
                        viewFinderUiStateFocusButtonAlphaGetValue = viewFinderUiStateFocusButtonAlpha.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.focusButtonAlpha.getValue())
                    basicFocusButtonAreaAlpha = ViewDataBinding.safeUnbox(viewFinderUiStateFocusButtonAlphaGetValue);
            }
            if ((dirtyFlags & 0x2500L) != 0) {

                    if (viewFinderUiState != null) {
                        // read viewFinderUiState.itemEnable
                        itemEnable = viewFinderUiState.getItemEnable();
                    }
                    updateLiveDataRegistration(8, itemEnable);


                    // itemEnable drives both the enablement of seven views and the container
                    // alpha. true gives 1f, while false or null gives false and 0.4f.
                    if (itemEnable != null) {
                        // read viewFinderUiState.itemEnable.getValue()
                        itemEnableGetValue = itemEnable.getValue();
                    }


                    // read safeUnbox(viewFinderUiState.itemEnable.getValue())
                    itemEnabled = ViewDataBinding.safeUnbox(itemEnableGetValue);
                if((dirtyFlags & 0x2500L) != 0) {
                    if(itemEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read safeUnbox(viewFinderUiState.itemEnable.getValue()) ? 1f : 0.4f
                    itemEnableAlpha = ((itemEnabled) ? (1f) : (0.4f));
            }
        }

        // Enablement is set view by view; the container and the root get no setEnabled call, and
        // the container shows the state only through its alpha.
        if ((dirtyFlags & 0x2500L) != 0) {

            BindingAdapters.setEnabled(this.basicFocus, itemEnabled);
            BindingAdapters.setEnabled(this.basicFocusButtonArea, itemEnabled);
            BindingAdapters.setEnabled(this.basicFocusButtonTitle, itemEnabled);
            BindingAdapters.setEnabled(this.basicSs, itemEnabled);
            BindingAdapters.setEnabled(this.basicSsButtonArea, itemEnabled);
            BindingAdapters.setEnabled(this.close, itemEnabled);
            BindingAdapters.setEnabled(this.mboundView7, itemEnabled);
            // setAlpha runs only when the build SDK level is 11 or higher; on lower levels the
            // container alpha is left as it was.
            if (getBuildSdkInt() >= 11) {

                this.focusAndSsButtonContainer.setAlpha(itemEnableAlpha);
            }
        }
        // Listeners are attached only on a full rebind, because the callback fields are final and
        // cannot change afterwards.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.basicFocusButtonArea.setOnClickListener(mCallback23);
            this.basicSsButtonArea.setOnClickListener(mCallback24);
            this.close.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            BindingAdapters.setAnimatedAlpha(this.basicFocusButtonArea, basicFocusButtonAreaAlpha);
        }
        // The orientation value may be null here, and it is passed on as is to both button areas.
        if ((dirtyFlags & 0x2208L) != 0) {

            BindingAdapters.setOrientation(this.basicFocusButtonArea, orientationViewModelLayoutOrientationGetValue);
            BindingAdapters.setOrientation(this.basicSsButtonArea, orientationViewModelLayoutOrientationGetValue);
            this.focusAndSsButtonContainer.setGravity(focusAndSsButtonContainerGravity);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            this.basicFocus.setText(viewFinderUiStateBasicFocusTextGetValueInt);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            this.basicSs.setText(viewFinderUiStateBasicSsTextGetValueInt);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            BindingAdapters.setAnimatedAlpha(this.basicSsButtonArea, ssButtonAlphaGetValue);
        }
        if ((dirtyFlags & 0x2420L) != 0) {

            // closeVisible decides through setVisible whether the close button is shown.
            BindingAdapters.setVisible(this.close, closeVisible);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            // Uses the inverted flag computed above, so the container goes invisible when
            // focusOrSsButtonVisible is false or null.
            BindingAdapters.setInvisible(this.focusAndSsButtonContainer, viewFinderUiStateFocusOrSsButtonVisibleGetValueInvertViewFinderUiStateFocusOrSsButtonVisibleFalse);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // Root visibility follows basicManualLayoutVisibility, so the whole entrance layout
            // can be hidden by that LiveData.
            BindingAdapters.setVisible(this.mboundView0, mboundView0Visible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        boolean viewFinderUiStateJavaLangObjectNull = false;



        // The state is read once, and a null state turns every click into a no-op.
        viewFinderUiStateJavaLangObjectNull = (viewFinderUiState) != (null);
        switch(sourceId) {
            case 1: {
                if (viewFinderUiStateJavaLangObjectNull) {


                    // The close button, id 1, calls closeAllMenu.
                    viewFinderUiState.closeAllMenu();
                }
                break;
            }
            case 2: {
                if (viewFinderUiStateJavaLangObjectNull) {


                    // The focus button area, id 2, calls toggleFocusSettingMenuVisible; the SS
                    // area, id 3, calls toggleSSSettingMenuVisible.
                    viewFinderUiState.toggleFocusSettingMenuVisible();
                }
                break;
            }
            case 3: {
                if (viewFinderUiStateJavaLangObjectNull) {


                    viewFinderUiState.toggleSSSettingMenuVisible();
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-8 observed LiveData fields, bit 9 orientationViewModel,
    // bit 10 viewFinderUiState, bit 13 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
