/*
 * Wires a constraint-layout root that nests three sub-layouts (title, value and info areas) and a
 * background view, and keeps the five model and UI-state variables handed to it through
 * setVariable. The view tree is mapped into a five-slot array, and the typed slots go to the
 * parent constructor. Each included binding is then linked to this one, and invalidateAll marks
 * everything dirty and asks for a rebind. Pending work is tracked in mDirtyFlags under the
 * instance lock: change callbacks from the three children set bits, and executeBindings clears
 * them and runs each child's pending bindings.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBasicModeThumbnailPickerBindingImpl extends FragmentBasicModeThumbnailPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 equals the slot count later passed to mapBindings. setIncludes on slot 0
        // places the three includes under the root view and stores their bindings in slots 1, 2
        // and 3, in the order title, value, info.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_basic_mode_view_dial_title", "fragment_basic_mode_thumbnail_picker_value", "fragment_basic_mode_view_dial_info"},
            new int[] {1, 2, 3},
            new int[] {jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_title,
                jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value,
                jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_view_dial_info});
        // The background view has an id but is not an include, so it is stored as a plain view in
        // slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.draratro.mc.camera.R.id.background, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBasicModeThumbnailPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills five slots: 0 is the root, 1 to 3
        // are the included bindings, and 4 is the background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBasicModeThumbnailPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields, one per included binding, matching
        // localFieldId 0 to 2 in onFieldChange. The casts depend on the slot order set above: slot
        // 3 is info, slot 1 is title and slot 2 is value.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBinding) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerValueBinding) bindings[2]
            );
        // Registers each included binding as contained in this one, so the children are tied into
        // this binding's rebind cycle.
        setContainedBinding(this.infoArea);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleArea);
        setContainedBinding(this.valueArea);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Must run last, because invalidateAll dereferences titleArea, valueArea and infoArea,
        // which are only assigned by the parent constructor above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any child-change bits (0x1, 0x2, 0x4) are
                // replaced by the single 0x100 bit. The value is non-zero, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated first and then one rebind is requested for the whole tree.
        titleArea.invalidateAll();
        valueArea.invalidateAll();
        infoArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag check holds the lock; the child checks run outside it and stop at the
        // first child with pending work, in the order title, value, info.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleArea.hasPendingBindings()) {
            return true;
        }
        if (valueArea.hasPendingBindings()) {
            return true;
        }
        if (infoArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids as assigned in the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored. For example, id 7 is cast and passed to setCameraSettingsModel, and an
        // object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (8 == variableId) {
            setCameraStatusModel((jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel) variable);
        }
        else if (2 == variableId) {
            setBasicModeColorToneProfileUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        // Each setter only stores the reference in the field declared by the parent class; it sets
        // no dirty bit and requests no rebind.
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setCameraStatusModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel CameraStatusModel) {
        this.mCameraStatusModel = CameraStatusModel;
    }
    @Override
    public void setBasicModeColorToneProfileUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState BasicModeColorToneProfileUiState) {
        this.mBasicModeColorToneProfileUiState = BasicModeColorToneProfileUiState;
    }
    @Override
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent is updated first, and then the same owner is passed to every included binding
        // so that all four share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleArea.setLifecycleOwner(lifecycleOwner);
        valueArea.setLifecycleOwner(lifecycleOwner);
        infoArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are info, value and title. Returning true means the change is
        // taken as needing a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding) object, fieldId);
            case 1 :
                return onChangeValueArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerValueBinding) object, fieldId);
            case 2 :
                return onChangeTitleArea((jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBinding InfoArea, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1 for the info area, while value uses 0x2 and
        // title uses 0x4. Any other fieldId leaves the flags untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeValueArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerValueBinding ValueArea, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleArea(jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBinding TitleArea, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a child change that arrives during the
            // passes below sets a bit again and is handled on the next rebind.
            mDirtyFlags = 0;
        }
        // Executes each child's pending bindings now, in the order title, value, info.
        executeBindingsOn(titleArea);
        executeBindingsOn(valueArea);
        executeBindingsOn(infoArea);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
