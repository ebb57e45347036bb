/*
 * Binds the lens panel: the root ConstraintLayout's alpha follows LensUiState.zoomEnabled, a
 * second View is hidden or shown from lensAreaBackgroundVisibile, and ten included
 * view_lens_slider bindings are driven as children. Setters and LiveData change callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock, recomputes only the expressions whose bits are set, and runs each slider's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to all ten
 * sliders so the included layouts stay in step with this one.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.draratro.mc.camera.R;

/**
 * Of the four variables it accepts, only LensUiState feeds an expression here; the other three are
 * stored and nothing in this class reads them back.
 */
public class ViewLensBindingImpl extends ViewLensBinding {

    /**
     * Describes 12 binding slots: slots 2 through 11, all inside the root at slot 0, are each
     * filled by an include of the view_lens_slider layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider", "view_lens_slider"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider,
                R.layout.view_lens_slider});
        // No view in this layout is picked up by id alone, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1; executeBindings hides or shows it from lensAreaBackgroundVisibile.
     */
    @NonNull
    private final View mboundView1;

    public ViewLensBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-element array with the views and included
        // slider bindings at their slot indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewLensBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slider bindings go to the parent constructor in its parameter order, which is not
        // slot order, so the index for each argument must match the parameter it fills.
        super(bindingComponent, root, 12
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[10]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[11]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[8]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[2]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[6]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[5]
            , (jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each included slider as a child of this binding, so a rebind the slider
        // requests is handled through this binding.
        setContainedBinding(this.sliderSuperTele);
        setContainedBinding(this.sliderSuperTelePhysical);
        setContainedBinding(this.sliderTele);
        setContainedBinding(this.sliderTelePhysical);
        setContainedBinding(this.sliderUwide);
        setContainedBinding(this.sliderUwidePhysical);
        setContainedBinding(this.sliderWide);
        setContainedBinding(this.sliderWideHybridZoom);
        setContainedBinding(this.sliderWidePhysical);
        setContainedBinding(this.sliderWidePhysicalHybridZoom);
        // Ties the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-refresh bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is part of every mask tested in executeBindings, so one pass after this
                // recomputes both alpha and visibility.
                mDirtyFlags = 0x10000L;
        }
        sliderUwide.invalidateAll();
        sliderUwidePhysical.invalidateAll();
        sliderWide.invalidateAll();
        sliderWidePhysical.invalidateAll();
        sliderWideHybridZoom.invalidateAll();
        sliderWidePhysicalHybridZoom.invalidateAll();
        sliderTele.invalidateAll();
        sliderTelePhysical.invalidateAll();
        sliderSuperTele.invalidateAll();
        sliderSuperTelePhysical.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first; the slider checks below stop at
            // the first one that still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sliderUwide.hasPendingBindings()) {
            return true;
        }
        if (sliderUwidePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderWide.hasPendingBindings()) {
            return true;
        }
        if (sliderWidePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderWideHybridZoom.hasPendingBindings()) {
            return true;
        }
        if (sliderWidePhysicalHybridZoom.hasPendingBindings()) {
            return true;
        }
        if (sliderTele.hasPendingBindings()) {
            return true;
        }
        if (sliderTelePhysical.hasPendingBindings()) {
            return true;
        }
        if (sliderSuperTele.hasPendingBindings()) {
            return true;
        }
        if (sliderSuperTelePhysical.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the four handled returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (15 == variableId) {
            setLensUiState((jp.co.draratro.mc.camera.view.uistate.LensUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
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
        // Stored only: no dirty bit is set and no rebind is requested.
        this.mOrientationViewModel = OrientationViewModel;
    }
    public void setLensUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.LensUiState LensUiState) {
        this.mLensUiState = LensUiState;
        synchronized(this) {
            // 0x2000 is in both executeBindings masks (0x12020 and 0x12400), so a new LensUiState
            // recomputes alpha and visibility and re-registers both LiveData observers.
            mDirtyFlags |= 0x2000L;
        }
        // Reports the change to property listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each slider gets the same owner so the LiveData it observes follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sliderUwide.setLifecycleOwner(lifecycleOwner);
        sliderUwidePhysical.setLifecycleOwner(lifecycleOwner);
        sliderWide.setLifecycleOwner(lifecycleOwner);
        sliderWidePhysical.setLifecycleOwner(lifecycleOwner);
        sliderWideHybridZoom.setLifecycleOwner(lifecycleOwner);
        sliderWidePhysicalHybridZoom.setLifecycleOwner(lifecycleOwner);
        sliderTele.setLifecycleOwner(lifecycleOwner);
        sliderTelePhysical.setLifecycleOwner(lifecycleOwner);
        sliderSuperTele.setLifecycleOwner(lifecycleOwner);
        sliderSuperTelePhysical.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a change was registered under: 5 and 10 are the LiveData
        // registered in executeBindings, the rest are sliders. Each handler sets one dirty bit and
        // returns true only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderTele((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 1 :
                return onChangeSliderWide((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 2 :
                return onChangeSliderUwide((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 3 :
                return onChangeSliderWidePhysicalHybridZoom((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 4 :
                return onChangeSliderSuperTele((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 5 :
                return onChangeLensUiStateZoomEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSliderUwidePhysical((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 7 :
                return onChangeSliderWidePhysical((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 8 :
                return onChangeSliderWideHybridZoom((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 9 :
                return onChangeSliderSuperTelePhysical((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
            case 10 :
                return onChangeLensUiStateLensAreaBackgroundVisibile((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeSliderTelePhysical((jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderTele(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderTele, int fieldId) {
        // Any other fieldId returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in none of executeBindings' masks; until the next pass clears it, it
                    // only makes hasPendingBindings return true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderWide(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderWide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderUwide(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderUwide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderWidePhysicalHybridZoom(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderWidePhysicalHybridZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderSuperTele(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderSuperTele, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateZoomEnabled(androidx.lifecycle.LiveData<Boolean> LensUiStateZoomEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is in the 0x12020 mask, so the next pass recomputes the root alpha.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderUwidePhysical(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderUwidePhysical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderWidePhysical(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderWidePhysical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderWideHybridZoom(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderWideHybridZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderSuperTelePhysical(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderSuperTelePhysical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLensUiStateLensAreaBackgroundVisibile(androidx.lifecycle.LiveData<Boolean> LensUiStateLensAreaBackgroundVisibile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x400 is in the 0x12400 mask, so the next pass recomputes mboundView1's
                    // visibility.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliderTelePhysical(jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding SliderTelePhysical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.LensUiState lensUiState = mLensUiState;
        float lensUiStateZoomEnabledIsZoomEnabled0InvisibleVisible = 0;
        boolean lensUiStateLensAreaBackgroundVisibileIsLensAreaBackgroundVisibile = false;

        // 0x12420 is the union of the refresh bit, the LensUiState bit and the two LiveData bits.
        // For example, a zoomEnabled change alone (0x20) enters here and the alpha branch, but
        // 0x20 & 0x12400 is 0, so visibility is left as is.
        if ((dirtyFlags & 0x12420L) != 0) {

            if ((dirtyFlags & 0x12020L) != 0) {

                // read lensUiState.zoomEnabled.getValue().booleanValue()
                boolean lensUiStateZoomEnabledIsZoomEnabled = false;
                // read lensUiState.zoomEnabled.getValue()
                Boolean androidxLifecycleLiveDataGetValueLensUiStateZoomEnabledBooleanValueLensUiStateZoomEnabled = null;
                // read androidx.lifecycle.LiveData<Boolean> lensUiState.zoomEnabled
                androidx.lifecycle.LiveData<Boolean> lensUiStateZoomEnabled = null;

                if (lensUiState != null) {
                    // read lensUiState.zoomEnabled
                    lensUiStateZoomEnabled = lensUiState.getZoomEnabled();
                }
                // Registers this LiveData under slot 5 so its changes return through onFieldChange
                // case 5 and set bit 0x20.
                updateLiveDataRegistration(5, lensUiStateZoomEnabled);

                if (lensUiStateZoomEnabled != null) {
                    // read lensUiState.zoomEnabled.getValue()
                    androidxLifecycleLiveDataGetValueLensUiStateZoomEnabledBooleanValueLensUiStateZoomEnabled = lensUiStateZoomEnabled.getValue();
                }

                // read lensUiState.zoomEnabled.getValue().booleanValue()
                lensUiStateZoomEnabledIsZoomEnabled = androidxLifecycleLiveDataGetValueLensUiStateZoomEnabledBooleanValueLensUiStateZoomEnabled != null ? androidxLifecycleLiveDataGetValueLensUiStateZoomEnabledBooleanValueLensUiStateZoomEnabled : false;
                if((dirtyFlags & 0x12020L) != 0) {
                    if(lensUiStateZoomEnabledIsZoomEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Alpha is 0.4 when zoom is disabled or unknown and 1.0 when it is enabled.
                if(!lensUiStateZoomEnabledIsZoomEnabled) {
                    lensUiStateZoomEnabledIsZoomEnabled0InvisibleVisible = 0.4f;
                }
                else {
                    lensUiStateZoomEnabledIsZoomEnabled0InvisibleVisible = 1.0f;
                }
            }
            if ((dirtyFlags & 0x12400L) != 0) {
                // read lensUiState.lensAreaBackgroundVisibile.getValue()
                Boolean androidxDatabindingObservableDynamicValueLensUiStateLensAreaBackgroundVisibile = null;
                // read androidx.lifecycle.LiveData<Boolean> lensUiState.lensAreaBackgroundVisibile
                androidx.lifecycle.LiveData<Boolean> lensUiStateLensAreaBackgroundVisibile = null;

                if (lensUiState != null) {
                    // read lensUiState.lensAreaBackgroundVisibile
                    lensUiStateLensAreaBackgroundVisibile = lensUiState.getLensAreaBackgroundVisibile();
                }
                // Registers under slot 10 so changes return through onFieldChange case 10 and set
                // bit 0x400.
                updateLiveDataRegistration(10, lensUiStateLensAreaBackgroundVisibile);

                if (lensUiStateLensAreaBackgroundVisibile != null) {
                    // read lensUiState.lensAreaBackgroundVisibile.getValue()
                    androidxDatabindingObservableDynamicValueLensUiStateLensAreaBackgroundVisibile = lensUiStateLensAreaBackgroundVisibile.getValue();
                }

                // read !lensUiState.lensAreaBackgroundVisibile.getValue()
                lensUiStateLensAreaBackgroundVisibileIsLensAreaBackgroundVisibile = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingObservableDynamicValueLensUiStateLensAreaBackgroundVisibile);
            }
        }
        if ((dirtyFlags & 0x12020L) != 0) {
            // Applied only when its inputs changed; otherwise the root keeps its previous alpha.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setAlpha(this.mboundView0, lensUiStateZoomEnabledIsZoomEnabled0InvisibleVisible);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.mboundView1, lensUiStateLensAreaBackgroundVisibileIsLensAreaBackgroundVisibile);
        }
        // Each slider's pending bindings run in this same pass, whichever bits this binding had.
        executeBindingsOn(sliderUwide);
        executeBindingsOn(sliderUwidePhysical);
        executeBindingsOn(sliderWide);
        executeBindingsOn(sliderWidePhysical);
        executeBindingsOn(sliderWideHybridZoom);
        executeBindingsOn(sliderWidePhysicalHybridZoom);
        executeBindingsOn(sliderTele);
        executeBindingsOn(sliderTelePhysical);
        executeBindingsOn(sliderSuperTele);
        executeBindingsOn(sliderSuperTelePhysical);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
