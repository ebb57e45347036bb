/*
 * Binds the pro-mode bottom pane layout to three state holders: an orientation view model, a
 * bottom-pane UI state and a common UI state. Their LiveData values drive the contents container,
 * the display button, the function toggle, an overlay view and an included capture-button layout.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then re-reads and re-observes only the
 * sources whose bits are set before pushing values into the views. Clicks on three views pass
 * through numbered OnClickListener instances into _internalCallbackOnClick, which forwards them to
 * whichever state objects are current at click time.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProModeBottomAreaBindingImpl extends FragmentProModeBottomAreaBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots; the root at slot 0 includes the capture-button layout, whose binding is
     * stored at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_common_operation_capture_button"},
            new int[] {5},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_common_operation_capture_button});
        // No views are found by id alone; every bound view comes from a tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Overlay view whose visibility follows isAnyFnMenuOpened; a click on it calls
     * closeAllSubmenu.
     */
    @NonNull
    private final android.view.View boundView4;
    /**
     * Callback field names do not match their source ids: mCallback8 carries id 3 (boundView4),
     * mCallback7 id 2 (disp) and mCallback9 id 1 (fnButton), as constructed below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentProModeBottomAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array, placing each tagged view or
        // included binding at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProModeBottomAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the seven observed sources handled in onFieldChange (ids 0 to
        // 6, flags 0x1 to 0x40).
        super(bindingComponent, root, 7
            , (jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) bindings[5]
            , (jp.co.draratro.mc.camera.view.contentsview.ContentsContainer) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (android.widget.ToggleButton) bindings[2]
            );
        this.contentsContainer.setTag(null);
        this.disp.setTag(null);
        this.fnButton.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (android.view.View) bindings[4];
        this.boundView4.setTag(null);
        // Registering the included binding routes its changes to onFieldChange as local field 1.
        setContainedBinding(this.captureButton);
        setRootTag(root);
        // listeners
        mCallback8 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        mCallback7 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback9 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        // The constructor ends with a full invalidation so the first executeBindings applies every
        // value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 10 (0x400) is set, yet it is enough because every mask tested in
                // executeBindings includes 0x400 (0x4a0, 0x54d, 0x501, 0x504, 0x508, 0x540, 0x610
                // and 0x400), so every block runs. It also replaces the all-ones initial value of
                // mDirtyFlags.
                mDirtyFlags = 1024L;
        }
        // The included binding is invalidated too, so its own values are re-applied when
        // executeBindingsOn runs.
        captureButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's flags are
        // clear.
        if (captureButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 19, 20 and 21 select the three setters; any other id stores nothing and
        // returns false.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (20 == variableId) {
            setProModeBottomPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        // Storing the reference alone does not update views. Setting flag 7 (0x80) makes the next
        // executeBindings fetch layoutOrientation again and move its observer to the new view
        // model's LiveData.
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setProModeBottomPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState ProModeBottomPaneUiState) {
        // Flag 8 (0x100) re-reads all four bottom-pane LiveData sources, since each of their masks
        // contains 0x100.
        this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // Flag 9 (0x200) re-reads isAnyFnMenuOpened, whose mask is 0x610.
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included binding's LiveData is observed against
        // the same lifecycle.
        captureButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0, 2, 3, 4, 5, 6) or 1
        // for the contained capture button. Returning true reports a change that needs a rebind;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeBottomPaneUiStateDispUiVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCaptureButton((jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding) object, fieldId);
            case 2 :
                return onChangeProModeBottomPaneUiStateDispButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProModeBottomPaneUiStateDispButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeProModeCommonUiStateIsAnyFnMenuOpened((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 6 :
                return onChangeProModeBottomPaneUiStateProModeUiEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateDispUiVisible(androidx.lifecycle.LiveData<java.lang.Boolean> DispUiVisible, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptureButton(jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding CaptureButton, int fieldId) {
        // No block in executeBindings tests 0x2. This flag only causes a rebind, which ends by
        // running executeBindingsOn(captureButton).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateDispButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> DispButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateDispButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> DispButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateIsAnyFnMenuOpened(androidx.lifecycle.LiveData<java.lang.Boolean> IsAnyFnMenuOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> LayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeBottomPaneUiStateProModeUiEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeUiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive while bindings run
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationValue = null;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        boolean proModeBottomPaneUiStateDispUiVisibleValue = false;
        boolean proModeBottomPaneUiStateDispButtonEnabledValue = false;
        boolean proModeBottomPaneUiStateDispButtonVisibleValue = false;
        boolean proModeBottomPaneUiStateProModeUiEnabledValue = false;
        boolean proModeCommonUiStateIsAnyFnMenuOpenedValue = false;
        jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState proModeBottomPaneUiState = mProModeBottomPaneUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateIsAnyFnMenuOpened = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeBottomPaneUiStateProModeUiEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeBottomPaneUiStateDispUiVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeBottomPaneUiStateDispButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeBottomPaneUiStateDispButtonVisible = null;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;

        // 0x4a0 combines flag 5 (the layoutOrientation value changed), flag 7 (the view model was
        // replaced) and flag 10 (full invalidation).
        if ((dirtyFlags & 0x4a0L) != 0) {

                if (orientationViewModel != null) {
                    // read orientationViewModel.layoutOrientation
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // The slot 5 observer is re-pointed at the current LiveData, or at none when the
                // view model is null. In that case the orientation value stays null and null is
                // passed to setOrientation.
                updateLiveDataRegistration(5, orientationViewModelLayoutOrientation);


                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.layoutOrientation.getValue()
                    orientationViewModelLayoutOrientationValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // 0x54d is the union of the four inner masks (0x501 | 0x504 | 0x508 | 0x540), so all four
        // bottom-pane reads are skipped at once when none of them is dirty.
        if ((dirtyFlags & 0x54dL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                    if (proModeBottomPaneUiState != null) {
                        // read proModeBottomPaneUiState.dispUiVisible
                        proModeBottomPaneUiStateDispUiVisible = proModeBottomPaneUiState.getDispUiVisible();
                    }
                    // safeUnbox turns a missing LiveData or a null value into false. A null
                    // bottom-pane state therefore hides fnButton and disables and hides disp.
                    updateLiveDataRegistration(0, proModeBottomPaneUiStateDispUiVisible);


                    // read proModeBottomPaneUiState.dispUiVisible.getValue()
                    proModeBottomPaneUiStateDispUiVisibleValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStateDispUiVisible != null ? proModeBottomPaneUiStateDispUiVisible.getValue() : null);
            }
            // 0x504 is flags 2, 8 and 10: dispButtonEnabled changed, the state was replaced, or
            // full invalidation.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (proModeBottomPaneUiState != null) {
                        // read proModeBottomPaneUiState.dispButtonEnabled
                        proModeBottomPaneUiStateDispButtonEnabled = proModeBottomPaneUiState.getDispButtonEnabled();
                    }
                    updateLiveDataRegistration(2, proModeBottomPaneUiStateDispButtonEnabled);


                    // read proModeBottomPaneUiState.dispButtonEnabled.getValue()
                    proModeBottomPaneUiStateDispButtonEnabledValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStateDispButtonEnabled != null ? proModeBottomPaneUiStateDispButtonEnabled.getValue() : null);
            }
            // 0x508 is flags 3, 8 and 10, for dispButtonVisible.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (proModeBottomPaneUiState != null) {
                        // read proModeBottomPaneUiState.dispButtonVisible
                        proModeBottomPaneUiStateDispButtonVisible = proModeBottomPaneUiState.getDispButtonVisible();
                    }
                    updateLiveDataRegistration(3, proModeBottomPaneUiStateDispButtonVisible);


                    // read proModeBottomPaneUiState.dispButtonVisible.getValue()
                    proModeBottomPaneUiStateDispButtonVisibleValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStateDispButtonVisible != null ? proModeBottomPaneUiStateDispButtonVisible.getValue() : null);
            }
            // 0x540 is flags 6, 8 and 10, for proModeUiEnabled.
            if ((dirtyFlags & 0x540L) != 0) {

                    if (proModeBottomPaneUiState != null) {
                        // read proModeBottomPaneUiState.proModeUiEnabled
                        proModeBottomPaneUiStateProModeUiEnabled = proModeBottomPaneUiState.getProModeUiEnabled();
                    }
                    updateLiveDataRegistration(6, proModeBottomPaneUiStateProModeUiEnabled);


                    // read proModeBottomPaneUiState.proModeUiEnabled.getValue()
                    proModeBottomPaneUiStateProModeUiEnabledValue = ViewDataBinding.safeUnbox(proModeBottomPaneUiStateProModeUiEnabled != null ? proModeBottomPaneUiStateProModeUiEnabled.getValue() : null);
            }
        }
        // 0x610 is flags 4, 9 and 10: the isAnyFnMenuOpened value changed, the common state was
        // replaced, or full invalidation.
        if ((dirtyFlags & 0x610L) != 0) {



                if (proModeCommonUiState != null) {
                    // read proModeCommonUiState.isAnyFnMenuOpened
                    proModeCommonUiStateIsAnyFnMenuOpened = proModeCommonUiState.isAnyFnMenuOpened();
                }
                updateLiveDataRegistration(4, proModeCommonUiStateIsAnyFnMenuOpened);


                // read proModeCommonUiState.isAnyFnMenuOpened.getValue()
                proModeCommonUiStateIsAnyFnMenuOpenedValue = ViewDataBinding.safeUnbox(proModeCommonUiStateIsAnyFnMenuOpened != null ? proModeCommonUiStateIsAnyFnMenuOpened.getValue() : null);
        }
        // The same orientation value, possibly null, is applied to all three views together.
        if ((dirtyFlags & 0x4a0L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.contentsContainer, orientationViewModelLayoutOrientationValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.disp, orientationViewModelLayoutOrientationValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.fnButton, orientationViewModelLayoutOrientationValue);
        }
        // Listeners are attached only on full invalidation. The callbacks never change, and they
        // read the state objects at click time, so replacing a state object needs no re-attach.
        if ((dirtyFlags & 0x400L) != 0) {

            this.disp.setOnClickListener(mCallback7);
            this.fnButton.setOnClickListener(mCallback9);
            this.boundView4.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.disp, proModeBottomPaneUiStateDispButtonEnabledValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.disp, proModeBottomPaneUiStateDispButtonVisibleValue);
        }
        // One boolean, whether any function menu is open, drives the toggle's checked state, its
        // bold text and the overlay's visibility together.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fnButton, proModeCommonUiStateIsAnyFnMenuOpenedValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setTextBold(this.fnButton, proModeCommonUiStateIsAnyFnMenuOpenedValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.boundView4, proModeCommonUiStateIsAnyFnMenuOpenedValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.fnButton, proModeBottomPaneUiStateProModeUiEnabledValue);
        }
        // The dispUiVisible value controls the visibility of fnButton; the visibility of disp
        // comes from dispButtonVisible above.
        if ((dirtyFlags & 0x501L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fnButton, proModeBottomPaneUiStateDispUiVisibleValue);
        }
        // The included capture-button binding runs its pending bindings after this binding's views
        // are updated.
        executeBindingsOn(captureButton);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState proModeBottomPaneUiState = mProModeBottomPaneUiState;

        // Source id 1 (fnButton) opens function handling, id 3 (the overlay) closes all submenus,
        // and id 2 (disp) goes to the bottom-pane state. A null state object or an unknown id
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if (proModeCommonUiState != null) {
                    proModeCommonUiState.onFnButtonClicked();
                }
                break;
            }
            case 3: {
                if (proModeCommonUiState != null) {
                    proModeCommonUiState.closeAllSubmenu();
                }
                break;
            }
            case 2: {
                if (proModeBottomPaneUiState != null) {
                    proModeBottomPaneUiState.onDispButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeBottomPaneUiState.dispUiVisible
        flag 1 (0x2L): captureButton
        flag 2 (0x4L): proModeBottomPaneUiState.dispButtonEnabled
        flag 3 (0x8L): proModeBottomPaneUiState.dispButtonVisible
        flag 4 (0x10L): proModeCommonUiState.isAnyFnMenuOpened
        flag 5 (0x20L): orientationViewModel.layoutOrientation
        flag 6 (0x40L): proModeBottomPaneUiState.proModeUiEnabled
        flag 7 (0x80L): orientationViewModel
        flag 8 (0x100L): proModeBottomPaneUiState
        flag 9 (0x200L): proModeCommonUiState
        flag 10 (0x400L): null
    flag mapping end*/
}
