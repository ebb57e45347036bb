/*
 * Binds the views of a camera screen's top pane to LiveData exposed by several state objects, and
 * routes clicks on six of those views back to the same objects. Those views are flash,
 * photo-light, macro, menu, mode, a cover view, a spacer and a recording-duration view. Setters
 * store a state object, mark a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers LiveData observers for the values it reads, and pushes
 * the values into the views through BindingAdapters. When an observed LiveData emits,
 * onFieldChange marks the bit for that one field, so the next pass refreshes only the views that
 * depend on it; mDirtyFlags is the state all these paths share and is guarded by
 * synchronized(this).
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

/**
 * The OnClickListener objects built in the constructor receive this object as their Listener
 * together with a numeric source id; _internalCallbackOnClick dispatches on that id.
 */
public class FragmentProModeTopPaneBindingImpl extends FragmentProModeTopPaneBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; mapBindings stores each at the
        // array slot given here, after slots 0 to 8, which hold the root and the views found by
        // their binding markers.
        sViewsWithIds = new android.util.SparseIntArray();
        // recording_status goes to slot 9 and space_for_start to slot 10, which is why the
        // constructor reads bindings[9] and bindings[10] and asks mapBindings for 11 slots.
        sViewsWithIds.put(R.id.recording_status, 9);
        sViewsWithIds.put(R.id.space_for_start, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    /**
     * The six listener fields are created once in the constructor and never replaced. Each is
     * built with a source id, and that id, not the field name, decides what
     * _internalCallbackOnClick does. For example, mCallback73 carries 5 and is attached to menu,
     * so a tap runs launcherModel.showDetailSettings().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns an 11-slot array of
     * the views it found, which the private constructor then casts and stores.
     */
    public FragmentProModeTopPaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the base class constructor's parameter order; a view of
     * the wrong type in a slot fails with ClassCastException during inflation.
     */
    private FragmentProModeTopPaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of LiveData observer slots, one per localFieldId 0 to 18 handled in
        // onFieldChange.
        super(bindingComponent, root, 19
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.TextTextureView) bindings[9]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[10]
            );
        // Clearing the tags removes the markers used to locate these views, leaving each view's
        // tag free. The views found by id in slots 9 and 10 had no such marker and are not
        // touched.
        this.flashMode.setTag(null);
        this.hideFnMenuCover.setTag(null);
        this.macroIndicator.setTag(null);
        // The root sits in slot 0 and is kept by this class rather than passed to the base class.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.menu.setTag(null);
        this.mode.setTag(null);
        this.photoLightMode.setTag(null);
        this.recordingDurationPortrait.setTag(null);
        this.spaceForMode.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback75 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        // Source ids pair with views as follows: 5 is menu, 2 is flashMode, 3 is photoLightMode, 6
        // is hideFnMenuCover, 4 is macroIndicator, and 1 (mCallback75, above) is mode.
        mCallback73 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 5);
        mCallback74 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback76 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        mCallback78 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 6);
        mCallback77 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 4);
        // Placed last so all listener fields are assigned before any pass reads them; the first
        // pass it schedules is the one that attaches mCallback73, 75, 77 and 78.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1L start value (every bit set) with the single bit 0x20000000.
                // Every mask tested in executeBindings contains that bit, so the next pass
                // re-reads every value and re-attaches the fixed click listeners.
                mDirtyFlags = 0x20000000L;
        }
        // requestRebind only schedules executeBindings; the views change when that pass runs, not
        // when this call returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a setter whose object executeBindings never
            // reads, such as 0x400000 from setProModeCommonUiState.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its numeric id; the ids handled here (19, 34, 26,
        // 21, 8, 16, 10, 14, 18, 7) route to the typed setters below.
        boolean variableSet = true;
        // Each branch casts without checking, so an object of the wrong type for a known id throws
        // ClassCastException. null passes the cast and clears that variable.
        if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState) variable);
        }
        else if (26 == variableId) {
            setProModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState) variable);
        }
        else if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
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
        else if (14 == variableId) {
            setLauncherModel((jp.co.draratro.mc.camera.view.viewmodel.LauncherModel) variable);
        }
        else if (18 == variableId) {
            setModeDialUiState((jp.co.draratro.mc.camera.view.uistate.ModeDialUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false, so the caller can tell
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter that reacts follows the same order: store the field, mark its variable bit under
     * the lock, announce the change by id, then schedule a pass. Because the field is written
     * before the locked bit update, a pass that sees the bit also sees the new object.
     */
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // Variable bits sit above the 19 LiveData bits: 0x80000 orientation, 0x100000
            // viewfinder, 0x200000 top pane, 0x400000 common, 0x1000000 macro fallback, 0x2000000
            // flash, 0x4000000 launcher and 0x8000000 mode dial. With 0x80000 set, mask 0x20080040
            // matches and the orientation LiveData is fetched again from the new object.
            mDirtyFlags |= 0x80000L;
        }
        // 19 is the same id setVariable dispatches on, so listeners on this binding learn which
        // variable changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setViewFinderUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
        synchronized(this) {
            // Matched only by mask 0x20108000, so replacing the viewfinder state refreshes just
            // the recording-duration content description.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setProModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState ProModeTopPaneUiState) {
        this.mProModeTopPaneUiState = ProModeTopPaneUiState;
        synchronized(this) {
            // This bit appears in four masks (0x20200004, 0x20200010, 0x20200100 and 0x20200200),
            // so a new top-pane state re-reads its four LiveData values and re-registers their
            // observers.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // No mask in executeBindings contains 0x400000, so this bit leads to a pass that
            // changes no view. The object is read only when hideFnMenuCover is clicked (source id
            // 6).
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Stores the reference only; unlike the setters around it, it sets no bit, announces no change
     * and requests no pass.
     */
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    public void setMacroFallbackUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState MacroFallbackUiState) {
        this.mMacroFallbackUiState = MacroFallbackUiState;
        synchronized(this) {
            // Selects the four macro-indicator blocks (masks starting 0x21): content description,
            // image, enabled state and visibility.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setFlashUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.FlashUiState FlashUiState) {
        this.mFlashUiState = FlashUiState;
        synchronized(this) {
            // Selects the eight flash blocks (masks starting 0x22): image, visibility, enabled
            // state and clickable state, each for both the flash button and the photo-light
            // button.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLauncherModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.LauncherModel LauncherModel) {
        this.mLauncherModel = LauncherModel;
        synchronized(this) {
            // Like the common-state bit, 0x4000000 is in no mask; the launcher model is read only
            // when menu is clicked (source id 5).
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState) {
        this.mModeDialUiState = ModeDialUiState;
        synchronized(this) {
            // Matched only by 0x28000008, which refreshes the mode button's image resource.
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Same as setCameraStatusModel: it stores the reference, sets no bit and requests no pass.
     */
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot the LiveData was registered
     * under in executeBindings, and a true result tells the base class that a pass is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n; for example, slot 15 (recording duration) sets 0x8000
        // and slot 6 (orientation) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeMacroFallbackUiStateMacroIndicatorContentDescription((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFlashUiStateIsFlashModeButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProModeTopPaneUiStateCapturingModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModeDialUiStateProModeResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeProModeTopPaneUiStateIsSettingMenuEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMacroFallbackUiStateMacroIndicatorImageSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 7 :
                return onChangeFlashUiStateIsFlashModeButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeProModeTopPaneUiStateHideFnMenuCoverVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeProModeTopPaneUiStateSettingMenuButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeFlashUiStateIsPhotoLightButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeFlashUiStatePhotoLightModeButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeFlashUiStateFlashModeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeMacroFallbackUiStateMacroIndicatorEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeFlashUiStateFlashModeButtonSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewFinderUiStateRecordingDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeFlashUiStatePhotoLightButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeMacroFallbackUiStateIsMacroIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeFlashUiStateIsPhotoLightButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot with no case, which no registration in this class uses, is ignored.
        return false;
    }
    /**
     * fieldId 0 is the only id treated as a change of the LiveData's value; any other id sets no
     * bit and returns false. Slot 0 drives the macro indicator's content description.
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
     * Bit 0x2 drives the flash button's listener attachment and clickable flag.
     */
    private boolean onChangeFlashUiStateIsFlashModeButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsFlashModeButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of both mode and spaceForMode.
     */
    private boolean onChangeProModeTopPaneUiStateCapturingModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeTopPaneUiStateCapturingModeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the mode button's image resource.
     */
    private boolean onChangeModeDialUiStateProModeResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ModeDialUiStateProModeResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both menu (enabled with alpha) and mode (plain enabled).
     */
    private boolean onChangeProModeTopPaneUiStateIsSettingMenuEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeTopPaneUiStateIsSettingMenuEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the macro indicator's image resource.
     */
    private boolean onChangeMacroFallbackUiStateMacroIndicatorImageSrc(androidx.lifecycle.LiveData<java.lang.Integer> MacroFallbackUiStateMacroIndicatorImageSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-applies orientation to five views at once.
     */
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the flash button's enabled state through setEnabledWithAlpha.
     */
    private boolean onChangeFlashUiStateIsFlashModeButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsFlashModeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives hideFnMenuCover's visibility.
     */
    private boolean onChangeProModeTopPaneUiStateHideFnMenuCoverVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ProModeTopPaneUiStateHideFnMenuCoverVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the menu button's visibility.
     */
    private boolean onChangeProModeTopPaneUiStateSettingMenuButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeTopPaneUiStateSettingMenuButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the photo-light button's clickable flag.
     */
    private boolean onChangeFlashUiStateIsPhotoLightButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsPhotoLightButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the photo-light button's image resource.
     */
    private boolean onChangeFlashUiStatePhotoLightModeButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> FlashUiStatePhotoLightModeButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the flash button's visibility.
     */
    private boolean onChangeFlashUiStateFlashModeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateFlashModeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the macro indicator's enabled state with alpha.
     */
    private boolean onChangeMacroFallbackUiStateMacroIndicatorEnable(androidx.lifecycle.LiveData<java.lang.Boolean> MacroFallbackUiStateMacroIndicatorEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the flash button's image resource.
     */
    private boolean onChangeFlashUiStateFlashModeButtonSrc(androidx.lifecycle.LiveData<java.lang.Integer> FlashUiStateFlashModeButtonSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the content description of recordingDurationPortrait.
     */
    private boolean onChangeViewFinderUiStateRecordingDuration(androidx.lifecycle.LiveData<java.lang.String> ViewFinderUiStateRecordingDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the photo-light button's visibility.
     */
    private boolean onChangeFlashUiStatePhotoLightButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStatePhotoLightButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives the macro indicator's visibility.
     */
    private boolean onChangeMacroFallbackUiStateIsMacroIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> MacroFallbackUiStateIsMacroIndicatorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives the photo-light button's enabled state with alpha.
     */
    private boolean onChangeFlashUiStateIsPhotoLightButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> FlashUiStateIsPhotoLightButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them in one locked step means a change that arrives while
        // this pass runs sets a fresh bit and gets a later pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter running on another thread cannot swap an
        // object between two reads of the same pass.
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState = mViewFinderUiState;
        jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState macroFallbackUiState = mMacroFallbackUiState;
        jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
        jp.co.draratro.mc.camera.view.viewmodel.LauncherModel launcherModel = mLauncherModel;
        jp.co.draratro.mc.camera.view.uistate.ModeDialUiState modeDialUiState = mModeDialUiState;
        // Values start as null, false or 0 and are replaced only inside a block whose mask
        // matches. A block that doesn't run is also skipped in the apply phase by the same mask,
        // so a default reaches a view only when its state object or LiveData value is null.
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewFinderUiStateRecordingDuration = null;
        java.lang.String viewFinderUiStateRecordingDurationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeTopPaneUiStateCapturingModeButtonVisible = null;
        boolean proModeTopPaneUiStateCapturingModeButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeTopPaneUiStateIsSettingMenuEnabled = null;
        boolean proModeTopPaneUiStateIsSettingMenuEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> proModeTopPaneUiStateHideFnMenuCoverVisibility = null;
        int proModeTopPaneUiStateHideFnMenuCoverVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeTopPaneUiStateSettingMenuButtonVisible = null;
        boolean proModeTopPaneUiStateSettingMenuButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> macroFallbackUiStateMacroIndicatorContentDescription = null;
        int macroFallbackUiStateMacroIndicatorContentDescriptionGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> macroFallbackUiStateMacroIndicatorImageSrc = null;
        int macroFallbackUiStateMacroIndicatorImageSrcGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> macroFallbackUiStateMacroIndicatorEnable = null;
        boolean macroFallbackUiStateMacroIndicatorEnableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> macroFallbackUiStateIsMacroIndicatorVisible = null;
        boolean macroFallbackUiStateIsMacroIndicatorVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsFlashModeButtonClickable = null;
        boolean flashUiStateIsFlashModeButtonClickableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsFlashModeButtonEnabled = null;
        boolean flashUiStateIsFlashModeButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsPhotoLightButtonClickable = null;
        boolean flashUiStateIsPhotoLightButtonClickableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> flashUiStatePhotoLightModeButtonSrc = null;
        int flashUiStatePhotoLightModeButtonSrcGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateFlashModeButtonVisible = null;
        boolean flashUiStateFlashModeButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> flashUiStateFlashModeButtonSrc = null;
        int flashUiStateFlashModeButtonSrcGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStatePhotoLightButtonVisible = null;
        boolean flashUiStatePhotoLightButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> flashUiStateIsPhotoLightButtonEnabled = null;
        boolean flashUiStateIsPhotoLightButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> modeDialUiStateProModeResourceId = null;
        int modeDialUiStateProModeResourceIdGetValue = 0;

        // For example, a new OrientationViewModel sets 0x80000, so 0x20080040 matches; so would an
        // emission on slot 6 (0x40) or invalidateAll (0x20000000).
        if ((dirtyFlags & 0x20080040L) != 0) {


                if (orientationViewModel != null) {
                    // read orientationViewModel.getLayoutOrientation()
                    orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
                }
                // Called even when the LiveData is null, so an observer on a previous object's
                // LiveData is dropped rather than left attached. With a non-null LiveData, slot 6
                // observes it and its emissions arrive in onFieldChange case 6.
                updateLiveDataRegistration(6, orientationViewModelLayoutOrientation);


                // Orientation is an object value, so with no view model or no value yet it stays
                // null, and null is what setOrientation receives.
                if (orientationViewModelLayoutOrientation != null) {
                    // read orientationViewModel.getLayoutOrientation().getValue()
                    orientationViewModelLayoutOrientationGetValue = orientationViewModelLayoutOrientation.getValue();
                }
        }
        // Mask 0x20108000 matches on invalidate-all, a new viewfinder state (0x100000) or an
        // emission on slot 15 (0x8000).
        if ((dirtyFlags & 0x20108000L) != 0) {


                if (viewFinderUiState != null) {
                    // read viewFinderUiState.getRecordingDuration()
                    viewFinderUiStateRecordingDuration = viewFinderUiState.getRecordingDuration();
                }
                updateLiveDataRegistration(15, viewFinderUiStateRecordingDuration);


                // A null String is passed through unchanged to setContentDescription.
                if (viewFinderUiStateRecordingDuration != null) {
                    // read viewFinderUiState.getRecordingDuration().getValue()
                    viewFinderUiStateRecordingDurationGetValue = viewFinderUiStateRecordingDuration.getValue();
                }
        }
        // The top-pane blocks each re-fetch the LiveData from proModeTopPaneUiState, because a new
        // state object may return different LiveData instances that must be observed instead.
        if ((dirtyFlags & 0x20200004L) != 0) {


                if (proModeTopPaneUiState != null) {
                    // read proModeTopPaneUiState.getCapturingModeButtonVisible()
                    proModeTopPaneUiStateCapturingModeButtonVisible = proModeTopPaneUiState.getCapturingModeButtonVisible();
                }
                updateLiveDataRegistration(2, proModeTopPaneUiStateCapturingModeButtonVisible);


                // safeUnbox turns a LiveData holding null into false, the same result as a missing
                // state object.
                if (proModeTopPaneUiStateCapturingModeButtonVisible != null) {
                    // read proModeTopPaneUiState.getCapturingModeButtonVisible().getValue()
                    proModeTopPaneUiStateCapturingModeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateCapturingModeButtonVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x20200010L) != 0) {


                if (proModeTopPaneUiState != null) {
                    // read proModeTopPaneUiState.isSettingMenuEnabled()
                    proModeTopPaneUiStateIsSettingMenuEnabled = proModeTopPaneUiState.isSettingMenuEnabled();
                }
                updateLiveDataRegistration(4, proModeTopPaneUiStateIsSettingMenuEnabled);


                if (proModeTopPaneUiStateIsSettingMenuEnabled != null) {
                    // read proModeTopPaneUiState.isSettingMenuEnabled().getValue()
                    proModeTopPaneUiStateIsSettingMenuEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateIsSettingMenuEnabled.getValue());
                }
        }
        // This LiveData holds a raw int that is later handed straight to View.setVisibility. When
        // it is null or absent, safeUnbox gives 0, which is View.VISIBLE, so the cover is visible
        // by default.
        if ((dirtyFlags & 0x20200100L) != 0) {


                if (proModeTopPaneUiState != null) {
                    // read proModeTopPaneUiState.getHideFnMenuCoverVisibility()
                    proModeTopPaneUiStateHideFnMenuCoverVisibility = proModeTopPaneUiState.getHideFnMenuCoverVisibility();
                }
                updateLiveDataRegistration(8, proModeTopPaneUiStateHideFnMenuCoverVisibility);


                if (proModeTopPaneUiStateHideFnMenuCoverVisibility != null) {
                    // read proModeTopPaneUiState.getHideFnMenuCoverVisibility().getValue()
                    proModeTopPaneUiStateHideFnMenuCoverVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateHideFnMenuCoverVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x20200200L) != 0) {


                if (proModeTopPaneUiState != null) {
                    // read proModeTopPaneUiState.getSettingMenuButtonVisible()
                    proModeTopPaneUiStateSettingMenuButtonVisible = proModeTopPaneUiState.getSettingMenuButtonVisible();
                }
                updateLiveDataRegistration(9, proModeTopPaneUiStateSettingMenuButtonVisible);


                if (proModeTopPaneUiStateSettingMenuButtonVisible != null) {
                    // read proModeTopPaneUiState.getSettingMenuButtonVisible().getValue()
                    proModeTopPaneUiStateSettingMenuButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateSettingMenuButtonVisible.getValue());
                }
        }
        // Each of the four macro LiveData objects has its own slot (0, 5, 13 and 17), so an
        // emission from one re-reads only its own value.
        if ((dirtyFlags & 0x21000001L) != 0) {


                if (macroFallbackUiState != null) {
                    // read macroFallbackUiState.getMacroIndicatorContentDescription()
                    macroFallbackUiStateMacroIndicatorContentDescription = macroFallbackUiState.getMacroIndicatorContentDescription();
                }
                updateLiveDataRegistration(0, macroFallbackUiStateMacroIndicatorContentDescription);


                if (macroFallbackUiStateMacroIndicatorContentDescription != null) {
                    // read macroFallbackUiState.getMacroIndicatorContentDescription().getValue()
                    macroFallbackUiStateMacroIndicatorContentDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorContentDescription.getValue());
                }
        }
        if ((dirtyFlags & 0x21000020L) != 0) {


                if (macroFallbackUiState != null) {
                    // read macroFallbackUiState.getMacroIndicatorImageSrc()
                    macroFallbackUiStateMacroIndicatorImageSrc = macroFallbackUiState.getMacroIndicatorImageSrc();
                }
                updateLiveDataRegistration(5, macroFallbackUiStateMacroIndicatorImageSrc);


                if (macroFallbackUiStateMacroIndicatorImageSrc != null) {
                    // read macroFallbackUiState.getMacroIndicatorImageSrc().getValue()
                    macroFallbackUiStateMacroIndicatorImageSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorImageSrc.getValue());
                }
        }
        if ((dirtyFlags & 0x21002000L) != 0) {


                if (macroFallbackUiState != null) {
                    // read macroFallbackUiState.getMacroIndicatorEnable()
                    macroFallbackUiStateMacroIndicatorEnable = macroFallbackUiState.getMacroIndicatorEnable();
                }
                updateLiveDataRegistration(13, macroFallbackUiStateMacroIndicatorEnable);


                if (macroFallbackUiStateMacroIndicatorEnable != null) {
                    // read macroFallbackUiState.getMacroIndicatorEnable().getValue()
                    macroFallbackUiStateMacroIndicatorEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateMacroIndicatorEnable.getValue());
                }
        }
        if ((dirtyFlags & 0x21020000L) != 0) {


                if (macroFallbackUiState != null) {
                    // read macroFallbackUiState.isMacroIndicatorVisible()
                    macroFallbackUiStateIsMacroIndicatorVisible = macroFallbackUiState.isMacroIndicatorVisible();
                }
                updateLiveDataRegistration(17, macroFallbackUiStateIsMacroIndicatorVisible);


                if (macroFallbackUiStateIsMacroIndicatorVisible != null) {
                    // read macroFallbackUiState.isMacroIndicatorVisible().getValue()
                    macroFallbackUiStateIsMacroIndicatorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(macroFallbackUiStateIsMacroIndicatorVisible.getValue());
                }
        }
        // The eight flash reads use slots 1, 7, 10, 11, 12, 14, 16 and 18; replacing flashUiState
        // (0x2000000) matches all eight masks at once.
        if ((dirtyFlags & 0x22000002L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.isFlashModeButtonClickable()
                    flashUiStateIsFlashModeButtonClickable = flashUiState.isFlashModeButtonClickable();
                }
                updateLiveDataRegistration(1, flashUiStateIsFlashModeButtonClickable);


                if (flashUiStateIsFlashModeButtonClickable != null) {
                    // read flashUiState.isFlashModeButtonClickable().getValue()
                    flashUiStateIsFlashModeButtonClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsFlashModeButtonClickable.getValue());
                }
        }
        if ((dirtyFlags & 0x22000080L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.isFlashModeButtonEnabled()
                    flashUiStateIsFlashModeButtonEnabled = flashUiState.isFlashModeButtonEnabled();
                }
                updateLiveDataRegistration(7, flashUiStateIsFlashModeButtonEnabled);


                if (flashUiStateIsFlashModeButtonEnabled != null) {
                    // read flashUiState.isFlashModeButtonEnabled().getValue()
                    flashUiStateIsFlashModeButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsFlashModeButtonEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x22000400L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.isPhotoLightButtonClickable()
                    flashUiStateIsPhotoLightButtonClickable = flashUiState.isPhotoLightButtonClickable();
                }
                updateLiveDataRegistration(10, flashUiStateIsPhotoLightButtonClickable);


                if (flashUiStateIsPhotoLightButtonClickable != null) {
                    // read flashUiState.isPhotoLightButtonClickable().getValue()
                    flashUiStateIsPhotoLightButtonClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsPhotoLightButtonClickable.getValue());
                }
        }
        if ((dirtyFlags & 0x22000800L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.getPhotoLightModeButtonSrc()
                    flashUiStatePhotoLightModeButtonSrc = flashUiState.getPhotoLightModeButtonSrc();
                }
                updateLiveDataRegistration(11, flashUiStatePhotoLightModeButtonSrc);


                if (flashUiStatePhotoLightModeButtonSrc != null) {
                    // read flashUiState.getPhotoLightModeButtonSrc().getValue()
                    flashUiStatePhotoLightModeButtonSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStatePhotoLightModeButtonSrc.getValue());
                }
        }
        if ((dirtyFlags & 0x22001000L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.getFlashModeButtonVisible()
                    flashUiStateFlashModeButtonVisible = flashUiState.getFlashModeButtonVisible();
                }
                updateLiveDataRegistration(12, flashUiStateFlashModeButtonVisible);


                if (flashUiStateFlashModeButtonVisible != null) {
                    // read flashUiState.getFlashModeButtonVisible().getValue()
                    flashUiStateFlashModeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateFlashModeButtonVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x22004000L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.getFlashModeButtonSrc()
                    flashUiStateFlashModeButtonSrc = flashUiState.getFlashModeButtonSrc();
                }
                updateLiveDataRegistration(14, flashUiStateFlashModeButtonSrc);


                if (flashUiStateFlashModeButtonSrc != null) {
                    // read flashUiState.getFlashModeButtonSrc().getValue()
                    flashUiStateFlashModeButtonSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateFlashModeButtonSrc.getValue());
                }
        }
        if ((dirtyFlags & 0x22010000L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.getPhotoLightButtonVisible()
                    flashUiStatePhotoLightButtonVisible = flashUiState.getPhotoLightButtonVisible();
                }
                updateLiveDataRegistration(16, flashUiStatePhotoLightButtonVisible);


                if (flashUiStatePhotoLightButtonVisible != null) {
                    // read flashUiState.getPhotoLightButtonVisible().getValue()
                    flashUiStatePhotoLightButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStatePhotoLightButtonVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x22040000L) != 0) {


                if (flashUiState != null) {
                    // read flashUiState.isPhotoLightButtonEnabled()
                    flashUiStateIsPhotoLightButtonEnabled = flashUiState.isPhotoLightButtonEnabled();
                }
                updateLiveDataRegistration(18, flashUiStateIsPhotoLightButtonEnabled);


                if (flashUiStateIsPhotoLightButtonEnabled != null) {
                    // read flashUiState.isPhotoLightButtonEnabled().getValue()
                    flashUiStateIsPhotoLightButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flashUiStateIsPhotoLightButtonEnabled.getValue());
                }
        }
        // The resource id unboxes to 0 when absent, and that 0 is what setImageResource receives
        // for mode.
        if ((dirtyFlags & 0x28000008L) != 0) {


                if (modeDialUiState != null) {
                    // read modeDialUiState.getProModeResourceId()
                    modeDialUiStateProModeResourceId = modeDialUiState.getProModeResourceId();
                }
                updateLiveDataRegistration(3, modeDialUiStateProModeResourceId);


                if (modeDialUiStateProModeResourceId != null) {
                    // read modeDialUiState.getProModeResourceId().getValue()
                    modeDialUiStateProModeResourceIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modeDialUiStateProModeResourceId.getValue());
                }
        }
        // Second phase: the values gathered above are written to the views, each guarded by the
        // same mask as the read that produced it.
        if ((dirtyFlags & 0x22000080L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.flashMode, flashUiStateIsFlashModeButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x20080040L) != 0) {

            // One orientation value is applied through setOrientation to five views; a change to
            // it never touches their visibility or enabled state.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.flashMode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.macroIndicator, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.menu, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.mode, orientationViewModelLayoutOrientationGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.photoLightMode, orientationViewModelLayoutOrientationGetValue);
        }
        if ((dirtyFlags & 0x22004000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.flashMode, flashUiStateFlashModeButtonSrcGetValue);
        }
        if ((dirtyFlags & 0x22001000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.flashMode, flashUiStateFlashModeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x22000002L) != 0) {

            // ViewBindingAdapter.setOnClick attaches the listener and sets the view's clickable
            // flag from the third argument, so the flash button keeps mCallback74 while its
            // clickable state follows the LiveData.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.flashMode, mCallback74, flashUiStateIsFlashModeButtonClickableGetValue);
        }
        if ((dirtyFlags & 0x20200100L) != 0) {

            // The int is passed as-is, so the LiveData must already hold a View visibility
            // constant.
            this.hideFnMenuCover.setVisibility(proModeTopPaneUiStateHideFnMenuCoverVisibilityGetValue);
        }
        // Only the invalidate-all bit matches, so these four listeners are attached on the first
        // pass and after each invalidateAll, never on an ordinary setter or emission. They need no
        // other condition because each click reads the current state object when it happens.
        if ((dirtyFlags & 0x20000000L) != 0) {

            this.hideFnMenuCover.setOnClickListener(mCallback78);
            this.macroIndicator.setOnClickListener(mCallback77);
            this.menu.setOnClickListener(mCallback73);
            this.mode.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x21000001L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setContentDescription(this.macroIndicator, macroFallbackUiStateMacroIndicatorContentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x21000020L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.macroIndicator, macroFallbackUiStateMacroIndicatorImageSrcGetValue);
        }
        if ((dirtyFlags & 0x21020000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.macroIndicator, macroFallbackUiStateIsMacroIndicatorVisibleGetValue);
        }
        if ((dirtyFlags & 0x21002000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.macroIndicator, macroFallbackUiStateMacroIndicatorEnableGetValue);
        }
        if ((dirtyFlags & 0x20200010L) != 0) {

            // The setting-menu flag drives both menu (through setEnabledWithAlpha) and mode (plain
            // setEnabled), so disabling settings also disables the mode button.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.menu, proModeTopPaneUiStateIsSettingMenuEnabledGetValue);
            this.mode.setEnabled(proModeTopPaneUiStateIsSettingMenuEnabledGetValue);
        }
        if ((dirtyFlags & 0x20200200L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.menu, proModeTopPaneUiStateSettingMenuButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x28000008L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.mode, modeDialUiStateProModeResourceIdGetValue);
        }
        if ((dirtyFlags & 0x20200004L) != 0) {

            // spaceForMode follows the mode button's visibility, so the spacer appears and
            // disappears with it.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.mode, proModeTopPaneUiStateCapturingModeButtonVisibleGetValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.spaceForMode, proModeTopPaneUiStateCapturingModeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x22040000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setEnabledWithAlpha(this.photoLightMode, flashUiStateIsPhotoLightButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x22000800L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.photoLightMode, flashUiStatePhotoLightModeButtonSrcGetValue);
        }
        if ((dirtyFlags & 0x22010000L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.photoLightMode, flashUiStatePhotoLightButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x22000400L) != 0) {

            // Same pairing as the flash button: mCallback76 stays attached while the clickable
            // flag follows isPhotoLightButtonClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.photoLightMode, mCallback76, flashUiStateIsPhotoLightButtonClickableGetValue);
        }
        if ((dirtyFlags & 0x20108000L) != 0) {

            // Guards on API level 4, where setContentDescription was introduced. The
            // recording-duration string becomes the content description of
            // recordingDurationPortrait and is set on no other property here.
            if(getBuildSdkInt() >= 4) {
                this.recordingDurationPortrait.setContentDescription(viewFinderUiStateRecordingDurationGetValue);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proModeCommonUiState
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // macroFallbackUiState
        jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState macroFallbackUiState = mMacroFallbackUiState;
        // flashUiState
        jp.co.draratro.mc.camera.view.uistate.FlashUiState flashUiState = mFlashUiState;
        // launcherModel
        jp.co.draratro.mc.camera.view.viewmodel.LauncherModel launcherModel = mLauncherModel;
        // proModeTopPaneUiState
        jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;



        // Because the fields were copied to locals above, each case acts on the state object
        // current at click time. Each case skips its call when that object is null, so a click
        // before the state is set does nothing.
        switch(sourceId) {
            // Source 1 comes from mode (mCallback75) and toggles the capturing-mode menu on the
            // top-pane state.
            case 1: {
                // proModeTopPaneUiState != null
                boolean proModeTopPaneUiStateJavaLangObjectNull = false;

                proModeTopPaneUiStateJavaLangObjectNull = (proModeTopPaneUiState) != (null);
                if (proModeTopPaneUiStateJavaLangObjectNull) {
                    proModeTopPaneUiState.toggleCapturingModeMenuVisible();
                }
                break;
            }
            // Source 5 comes from menu (mCallback73); the launcher model is read only here, never
            // in executeBindings.
            case 5: {
                // launcherModel != null
                boolean launcherModelJavaLangObjectNull = false;

                launcherModelJavaLangObjectNull = (launcherModel) != (null);
                if (launcherModelJavaLangObjectNull) {
                    launcherModel.showDetailSettings();
                }
                break;
            }
            // Source 2 comes from the flash button, which taps reach only while setOnClick has
            // left it clickable.
            case 2: {
                // flashUiState != null
                boolean flashUiStateJavaLangObjectNull = false;

                flashUiStateJavaLangObjectNull = (flashUiState) != (null);
                if (flashUiStateJavaLangObjectNull) {
                    flashUiState.toggleFlashMode();
                }
                break;
            }
            // Source 3 comes from the photo-light button, which is gated by its own clickable flag
            // in the same way.
            case 3: {
                // flashUiState != null
                boolean flashUiStateJavaLangObjectNull = false;

                flashUiStateJavaLangObjectNull = (flashUiState) != (null);
                if (flashUiStateJavaLangObjectNull) {
                    flashUiState.togglePhotoLightMode();
                }
                break;
            }
            // Source 6 comes from hideFnMenuCover; the common state is read only here, so
            // replacing it takes effect on the next click without a rebind.
            case 6: {
                // proModeCommonUiState != null
                boolean proModeCommonUiStateJavaLangObjectNull = false;

                proModeCommonUiStateJavaLangObjectNull = (proModeCommonUiState) != (null);
                if (proModeCommonUiStateJavaLangObjectNull) {
                    proModeCommonUiState.closeAllSubmenu();
                }
                break;
            }
            // Source 4 comes from macroIndicator, whose listener is attached unconditionally; only
            // its enabled state and visibility follow the LiveData.
            case 4: {
                // macroFallbackUiState != null
                boolean macroFallbackUiStateJavaLangObjectNull = false;

                macroFallbackUiStateJavaLangObjectNull = (macroFallbackUiState) != (null);
                if (macroFallbackUiStateJavaLangObjectNull) {
                    macroFallbackUiState.toggleMacroIndicator();
                }
                break;
            }
        }
    }
}
