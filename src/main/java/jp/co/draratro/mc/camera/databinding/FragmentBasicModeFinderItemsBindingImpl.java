/*
 * Binds the finder-items layout (a bokeh menu button plus brightness and color seek bars inside a
 * root ConstraintLayout) to orientation, view-finder and bokeh UI state objects. Setters store a
 * variable, set its bit in mDirtyFlags and request a rebind, while onFieldChange sets a
 * per-LiveData bit when an observed LiveData changes. executeBindings takes and clears those bits
 * under the lock, re-reads only the LiveData whose bits (or their owner's bit) are set,
 * re-registers observers and pushes values to the views through BindingAdapters. Clicks on the
 * bokeh button come back through _internalCallbackOnClick, which acts on the
 * BasicModeCommonUiState variable.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.BokehUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * Also acts as the OnClickListener.Listener, so the wrapped click listener created in the
 * constructor calls back into this object.
 */
public class FragmentBasicModeFinderItemsBindingImpl extends FragmentBasicModeFinderItemsBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The color anchor lands in slot 4 and the brightness anchor in slot 5; the constructor
        // casts those slots to Space.
        sViewsWithIds.put(R.id.color_anchor, 4);
        sViewsWithIds.put(R.id.brightness_anchor, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused on every bind, so the button keeps the same
     * listener instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * Bit set of pending work; the meaning of each bit is listed in the flag mapping at the end of
     * the class. The constructor replaces this value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 6 tagged views of the inflated root and passes them on as an array indexed by
     * slot.
     */
    public FragmentBasicModeFinderItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeFinderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of LiveData observer slots, matching
        // localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.Space) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate the views.
        this.bokehMenuButton.setTag(null);
        this.brightness.setTag(null);
        this.color.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Schedules the first full bind, which fills every view from the current variables.
        invalidateAll();
    }

    /**
     * Sets only bit 13 (0x2000); every mask in executeBindings includes 0x2000, so the next pass
     * recomputes and rebinds every view.
     */
    @Override
    public void invalidateAll() {
        // The flags are also written by observer callbacks and setters, so all access goes through
        // the lock on this object.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still unprocessed; executeBindings resets the flags to 0.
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
     * Dispatches a generic variable id to the typed setter; each id matches the one the setter
     * passes to notifyPropertyChanged. Returns false for an unknown id so callers can tell the
     * variable does not belong to this layout. The cast throws ClassCastException if the value has
     * the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (6 == variableId) {
            setBokehUiState((jp.co.draratro.mc.camera.view.uistate.BokehUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 8 (0x100), which makes the next pass re-read its
     * layoutOrientation LiveData and re-register slot 5.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Marks bit 9 (0x200), which is part of the masks for all three view-finder LiveData (slots 0,
     * 2 and 7), so all three are re-read.
     */
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Marks bit 10 (0x400), which triggers re-reading all four bokeh LiveData (slots 1, 3, 4 and
     * 6).
     */
    public void setBokehUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BokehUiState BokehUiState) {
        this.mBokehUiState = BokehUiState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) is used in no mask in executeBindings; the click handler reads this field
     * when it runs.
     */
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the reference only; no dirty bit or rebind request follows, so this call alone does
     * not start a binding pass.
     */
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }

    /**
     * Called when an observed LiveData registered in slot localFieldId changes. The chosen handler
     * sets that slot's dirty bit, and a true return schedules a rebind. An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewFinderUiStateBasicManualLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBokehUiStateBokehMenuButtonContentDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewFinderUiStateItemAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeBokehUiStateBokehMenuButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBokehUiStateIsBokehMenuButtonGone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 6 :
                return onChangeBokehUiStateIsBokehMenuButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewFinderUiStateColorAndBrightnessEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the id used for a change of the whole
     * observed object, and marks a single bit (0x1 here for slot 0). Any other fieldId returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeViewFinderUiStateBasicManualLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateBasicManualLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2.
     */
    private boolean onChangeBokehUiStateBokehMenuButtonContentDescription(androidx.lifecycle.LiveData<java.lang.Integer> BokehUiStateBokehMenuButtonContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4.
     */
    private boolean onChangeViewFinderUiStateItemAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewFinderUiStateItemAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8.
     */
    private boolean onChangeBokehUiStateBokehMenuButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> BokehUiStateBokehMenuButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10.
     */
    private boolean onChangeBokehUiStateIsBokehMenuButtonGone(androidx.lifecycle.LiveData<java.lang.Boolean> BokehUiStateIsBokehMenuButtonGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, using an early return instead of the nested form of the other
     * handlers.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Slot 6 maps to bit 0x40.
     */
    private boolean onChangeBokehUiStateIsBokehMenuButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> BokehUiStateIsBokehMenuButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80.
     */
    private boolean onChangeViewFinderUiStateColorAndBrightnessEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewFinderUiStateColorAndBrightnessEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at the defaults that safeUnbox gives for null: 0, 0f or false. A missing
        // variable or empty LiveData therefore yields, for example, an alpha of 0 and a disabled
        // button.
        int androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonContentDescription = 0;
        float viewFinderUiStateItemAlphaAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemAlpha = 0f;
        LiveData<Float> viewFinderUiStateItemAlpha = null;
        LayoutOrientation orientationViewModelLayoutOrientationLiveDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonSrc = 0;
        LiveData<Boolean> viewFinderUiStateColorAndBrightnessEnable = null;
        LiveData<Boolean> bokehUiStateIsBokehMenuButtonEnabled = null;
        float bokehUiStateIsBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonEnabled = 0f;
        LiveData<Boolean> bokehUiStateIsBokehMenuButtonGone = null;
        boolean viewFinderUiStateBasicManualLayoutVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateBasicManualLayoutVisibility = false;
        boolean bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled = false;
        LiveData<Boolean> viewFinderUiStateBasicManualLayoutVisibility = null;
        LiveData<Integer> bokehUiStateBokehMenuButtonSrc = null;
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientationLiveData = null;
        boolean bokehUiStateIsBokehMenuButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateColorAndBrightnessEnable = false;
        LiveData<Integer> bokehUiStateBokehMenuButtonContentDescription = null;

        // Each variable is read into a local once, so one pass works on a consistent set even if a
        // setter runs meanwhile.
        OrientationViewModel orientationViewModel = mOrientationViewModel;
        ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        BokehUiState bokehUiState = mBokehUiState;

        // 0x2120 combines bit 13 (invalidate all), bit 8 (the orientation model was replaced) and
        // bit 5 (its LiveData emitted). For example, after setOrientationViewModel the flags hold
        // 0x100, and 0x100 & 0x2120 is non-zero, so this branch runs.
        if ((dirtyFlags & 0x2120L) != 0) {
                if (orientationViewModel != null) {
                    // read orientationViewModel.getLayoutOrientation()
                    orientationViewModelLayoutOrientationLiveData = orientationViewModel.getLayoutOrientation();
                }
            // Re-registers slot 5 with the current LiveData, or with null to stop observing; this
            // lets a replaced model's old LiveData stop driving this binding.
            updateLiveDataRegistration(5, orientationViewModelLayoutOrientationLiveData);


                if (orientationViewModelLayoutOrientationLiveData != null) {
                    // read orientationViewModel.getLayoutOrientation().getValue()
                    orientationViewModelLayoutOrientationLiveDataGetValue = orientationViewModelLayoutOrientationLiveData.getValue();
                }
        }
        // Outer mask 0x2285 is the union of the three inner view-finder masks, so the block is
        // skipped unless one of them applies.
        if ((dirtyFlags & 0x2285L) != 0) {
            if ((dirtyFlags & 0x2201L) != 0) {
                if (viewFinderUiState != null) {
                    // read viewFinderUiState.getBasicManualLayoutVisibility()
                    viewFinderUiStateBasicManualLayoutVisibility = viewFinderUiState.getBasicManualLayoutVisibility();
                }
                // Registration happens before reading the value, so later emissions of this
                // LiveData reach onFieldChange slot 0.
                updateLiveDataRegistration(0, viewFinderUiStateBasicManualLayoutVisibility);
                // A null LiveData or null value unboxes to false.
                viewFinderUiStateBasicManualLayoutVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateBasicManualLayoutVisibility = ViewDataBinding.safeUnbox(viewFinderUiStateBasicManualLayoutVisibility != null
                        ? viewFinderUiStateBasicManualLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                if (viewFinderUiState != null) {
                    // read viewFinderUiState.getItemAlpha()
                    viewFinderUiStateItemAlpha = viewFinderUiState.getItemAlpha();
                }
                updateLiveDataRegistration(2, viewFinderUiStateItemAlpha);
                viewFinderUiStateItemAlphaAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemAlpha = ViewDataBinding.safeUnbox(viewFinderUiStateItemAlpha != null
                        ? viewFinderUiStateItemAlpha.getValue() : null);
            }
            // 0x2280 is bit 13, the viewFinderUiState variable bit 9 and slot 7's bit 7.
            if ((dirtyFlags & 0x2280L) != 0) {
                if (viewFinderUiState != null) {
                    // read viewFinderUiState.getColorAndBrightnessEnable()
                    viewFinderUiStateColorAndBrightnessEnable = viewFinderUiState.getColorAndBrightnessEnable();
                }
                updateLiveDataRegistration(7, viewFinderUiStateColorAndBrightnessEnable);
                androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateColorAndBrightnessEnable = ViewDataBinding.safeUnbox(viewFinderUiStateColorAndBrightnessEnable != null
                        ? viewFinderUiStateColorAndBrightnessEnable.getValue() : null);
            }
        }
        // 0x245a is the union of the four bokeh masks (bits 1, 3, 4 and 6 plus 10 and 13).
        if ((dirtyFlags & 0x245aL) != 0) {
            if ((dirtyFlags & 0x2402L) != 0) {
                if (bokehUiState != null) {
                    // read bokehUiState.getBokehMenuButtonContentDescription()
                    bokehUiStateBokehMenuButtonContentDescription = bokehUiState.getBokehMenuButtonContentDescription();
                }
                // A missing bokehUiState or value gives resource id 0, which is passed to
                // setContentDescription as is.
                updateLiveDataRegistration(1, bokehUiStateBokehMenuButtonContentDescription);
                androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonContentDescription = ViewDataBinding.safeUnbox(bokehUiStateBokehMenuButtonContentDescription != null
                        ? bokehUiStateBokehMenuButtonContentDescription.getValue() : null);
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                if (bokehUiState != null) {
                    // read bokehUiState.getBokehMenuButtonSrc()
                    bokehUiStateBokehMenuButtonSrc = bokehUiState.getBokehMenuButtonSrc();
                }
                updateLiveDataRegistration(3, bokehUiStateBokehMenuButtonSrc);
                androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonSrc = ViewDataBinding.safeUnbox(bokehUiStateBokehMenuButtonSrc != null
                        ? bokehUiStateBokehMenuButtonSrc.getValue() : null);
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                if (bokehUiState != null) {
                    // read bokehUiState.isBokehMenuButtonGone()
                    bokehUiStateIsBokehMenuButtonGone = bokehUiState.isBokehMenuButtonGone();
                }
                updateLiveDataRegistration(4, bokehUiStateIsBokehMenuButtonGone);
                bokehUiStateIsBokehMenuButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonGone = ViewDataBinding.safeUnbox(bokehUiStateIsBokehMenuButtonGone != null
                        ? bokehUiStateIsBokehMenuButtonGone.getValue() : null);
            }
            // Mask 0x2440 covers bit 13, the bokehUiState variable bit 10 and slot 6's bit 6.
            if ((dirtyFlags & 0x2440L) != 0) {
                if (bokehUiState != null) {
                    // read bokehUiState.isBokehMenuButtonEnabled()
                    bokehUiStateIsBokehMenuButtonEnabled = bokehUiState.isBokehMenuButtonEnabled();
                }
                updateLiveDataRegistration(6, bokehUiStateIsBokehMenuButtonEnabled);
                bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled = ViewDataBinding.safeUnbox(bokehUiStateIsBokehMenuButtonEnabled != null
                        ? bokehUiStateIsBokehMenuButtonEnabled.getValue() : null);
                if ((dirtyFlags & 0x2440L) != 0) {
                    if (bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled) {
                        // Bits 14 and 15 record which branch of the enabled state was taken.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // a disabled button is drawn semi-transparent
                bokehUiStateIsBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonEnabled = bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled ? 1.0f : 0.4f;
            }
        }
        // One enabled flag drives three things: the button's enabled state, its alpha (1.0 or 0.4)
        // and whether the click listener is attached and the view is clickable.
        if ((dirtyFlags & 0x2440L) != 0) {
            this.bokehMenuButton.setEnabled(bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled);
            BindingAdapters.setAlpha(this.bokehMenuButton, bokehUiStateIsBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonEnabled);
            // With false, ViewBindingAdapter.setOnClick leaves the button non-clickable, so
            // mCallback38 cannot fire while the bokeh menu is disabled.
            ViewBindingAdapter.setOnClick(this.bokehMenuButton, mCallback38, bokehUiStateBokehMenuButtonEnabledAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonEnabled);
        }
        // Each view update below uses the same mask as the computation that filled its value, so a
        // view is written only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x2408L) != 0) {
            BindingAdapters.setImageResource(this.bokehMenuButton, androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonSrc);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            BindingAdapters.setContentDescription(this.bokehMenuButton, androidxDatabindingViewDataBindingSafeUnboxBokehUiStateBokehMenuButtonContentDescription);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            BindingAdapters.setGone(this.bokehMenuButton, bokehUiStateIsBokehMenuButtonGoneAndroidxDatabindingViewDataBindingSafeUnboxBokehUiStateIsBokehMenuButtonGone);
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            // May pass null when no orientation model or value exists.
            BindingAdapters.setOrientation(this.bokehMenuButton, orientationViewModelLayoutOrientationLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            // The same alpha goes to both seek bars, so they fade together.
            BindingAdapters.setAnimatedAlpha(this.brightness, viewFinderUiStateItemAlphaAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemAlpha);
            BindingAdapters.setAnimatedAlpha(this.color, viewFinderUiStateItemAlphaAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateItemAlpha);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            BindingAdapters.setEnabled(this.brightness, androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateColorAndBrightnessEnable);
            BindingAdapters.setEnabled(this.color, androidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateColorAndBrightnessEnable);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // The basic manual layout visibility applies to the root, hiding or showing every item
            // in this layout at once.
            BindingAdapters.setVisible(this.mboundView0, viewFinderUiStateBasicManualLayoutVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewFinderUiStateBasicManualLayoutVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // basicModeCommonUiState != null
        boolean basicModeCommonUiStateJavaLangObjectNull = false;
        // basicModeCommonUiState
        jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState basicModeCommonUiState = mBasicModeCommonUiState;



        // The field is read once into a local, so a concurrent setter cannot make it null between
        // this check and the call.
        basicModeCommonUiStateJavaLangObjectNull = (basicModeCommonUiState) != (null);
        if (basicModeCommonUiStateJavaLangObjectNull) {




            // The source id is not examined because only one callback (id 1) exists; with no
            // BasicModeCommonUiState set, a click does nothing.
            basicModeCommonUiState.toggleBokehSettingVisible();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewFinderUiState.basicManualLayoutVisibility
        flag 1 (0x2L): bokehUiState.bokehMenuButtonContentDescription
        flag 2 (0x4L): viewFinderUiState.itemAlpha
        flag 3 (0x8L): bokehUiState.bokehMenuButtonSrc
        flag 4 (0x10L): bokehUiState.isBokehMenuButtonGone
        flag 5 (0x20L): orientationViewModel.layoutOrientation
        flag 6 (0x40L): bokehUiState.isBokehMenuButtonEnabled
        flag 7 (0x80L): viewFinderUiState.colorAndBrightnessEnable
        flag 8 (0x100L): orientationViewModel
        flag 9 (0x200L): viewFinderUiState
        flag 10 (0x400L): bokehUiState
        flag 11 (0x800L): basicModeCommonUiState
        flag 12 (0x1000L): cameraSettingsModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): bokehUiState.isBokehMenuButtonEnabled false
        flag 15 (0x8000L): bokehUiState.isBokehMenuButtonEnabled true
    flag mapping end*/
}
