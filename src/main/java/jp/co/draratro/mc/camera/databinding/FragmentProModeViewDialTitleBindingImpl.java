/*
 * Binds the pro-mode dial title layout to one ProModeCommonUiState, whose four LiveData values
 * drive the title text, the value text, the shared visibility of both labels and the info button
 * image, while a click on close calls backOneStep on the state. The whole pass is coordinated
 * through the bit set mDirtyFlags, guarded by synchronized(this): the setter sets bit 4, LiveData
 * changes reported through onFieldChange set bits 0 to 3, and invalidateAll sets bit 5. Each of
 * these then leads to a requestRebind, after which executeBindings snapshots and clears the bits,
 * reads and re-registers only the LiveData whose bits are set, and pushes the values into the
 * views.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets mCallback21 route the close click back into
 * _internalCallbackOnClick on this same object.
 */
public class FragmentProModeViewDialTitleBindingImpl extends FragmentProModeViewDialTitleBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with an id but no binding expression need this map; here that is just the
        // title text container.
        sViewsWithIds = new SparseIntArray();
        // Slot 5 of the bindings array, passed to the super constructor as the LinearLayout.
        sViewsWithIds.put(R.id.title_text_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback21;

    public FragmentProModeViewDialTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 4 the bound views, and 5 the container
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProModeViewDialTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData observed, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag each view carried so mapBindings could find its slot.
        this.close.setTag(null);
        this.fnItemLabelTitle.setTag(null);
        this.fnItemLabelValue.setTag(null);
        this.infoButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is also the only pass that attaches the close click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of bit 5 is enough because every view mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38) includes 0x20, so this one bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings; the views are not updated on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set before a pass has run, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only variable this layout accepts; the same id is later passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // applied.
        if (21 == variableId) {
            setProModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState ProModeCommonUiState) {
        // The field is written before the bit so the next executeBindings reads the new state
        // object.
        this.mProModeCommonUiState = ProModeCommonUiState;
        synchronized(this) {
            // Bit 4 (0x10) is in all four view masks, so a new state re-reads all four LiveData
            // and moves every observer onto the new object's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding object that the state variable itself changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0
        // title id, 1 value text, 2 visibility, 3 info image. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProModeCommonUiStateFnItemLabelTitleTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProModeCommonUiStateFnItemLabelValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProModeCommonUiStateFnItemLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProModeCommonUiStatePopupMenuInfoSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateFnItemLabelTitleTextId(androidx.lifecycle.LiveData<java.lang.Integer> ProModeCommonUiStateFnItemLabelTitleTextId, int fieldId) {
        // Only fieldId 0 marks the title dirty; returning true reports that a rebind is needed,
        // any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateFnItemLabelValueText(androidx.lifecycle.LiveData<java.lang.String> ProModeCommonUiStateFnItemLabelValueText, int fieldId) {
        // Same pattern for the value text, setting bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStateFnItemLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeCommonUiStateFnItemLabelVisible, int fieldId) {
        // Same pattern for label visibility, setting bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProModeCommonUiStatePopupMenuInfoSrc(androidx.lifecycle.LiveData<java.lang.Integer> ProModeCommonUiStatePopupMenuInfoSrc, int fieldId) {
        // Same pattern for the info image, setting bit 3.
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
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what reach the views when the state or one of its
        // LiveData is null.
        androidx.lifecycle.LiveData<java.lang.Integer> proModeCommonUiStateFnItemLabelTitleTextId = null;
        int proModeCommonUiStateFnItemLabelTitleTextIdValue = 0;
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        java.lang.String proModeCommonUiStateFnItemLabelValueTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> proModeCommonUiStateFnItemLabelValueText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeCommonUiStateFnItemLabelVisible = null;
        int proModeCommonUiStatePopupMenuInfoSrcValue = 0;
        boolean proModeCommonUiStateFnItemLabelVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> proModeCommonUiStatePopupMenuInfoSrc = null;

        // 0x3f covers all six flag bits; if none are set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5. For example, if only the value text changed, dirtyFlags is
            // 0x02, 0x02 & 0x31 is 0, and the title is neither re-read nor re-set.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read ProModeCommonUiState.fnItemLabelTitleTextId
                        proModeCommonUiStateFnItemLabelTitleTextId = proModeCommonUiState.getFnItemLabelTitleTextId();
                    }
                    // Runs even when the LiveData is null, so clearing or replacing the state
                    // drops the old observer in slot 0.
                    updateLiveDataRegistration(0, proModeCommonUiStateFnItemLabelTitleTextId);


                    if (proModeCommonUiStateFnItemLabelTitleTextId != null) {
                        // read ProModeCommonUiState.fnItemLabelTitleTextId.getValue()
                        proModeCommonUiStateFnItemLabelTitleTextIdValue = ViewDataBinding.safeUnbox(proModeCommonUiStateFnItemLabelTitleTextId.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read ProModeCommonUiState.fnItemLabelValueText
                        proModeCommonUiStateFnItemLabelValueText = proModeCommonUiState.getFnItemLabelValueText();
                    }
                    // Slot 1 keeps the value text observed; a null String is passed through to the
                    // view as is.
                    updateLiveDataRegistration(1, proModeCommonUiStateFnItemLabelValueText);


                    if (proModeCommonUiStateFnItemLabelValueText != null) {
                        // read ProModeCommonUiState.fnItemLabelValueText.getValue()
                        proModeCommonUiStateFnItemLabelValueTextValue = proModeCommonUiStateFnItemLabelValueText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read ProModeCommonUiState.fnItemLabelVisible
                        proModeCommonUiStateFnItemLabelVisible = proModeCommonUiState.getFnItemLabelVisible();
                    }
                    // Slot 2; a null Boolean unboxes to false.
                    updateLiveDataRegistration(2, proModeCommonUiStateFnItemLabelVisible);


                    if (proModeCommonUiStateFnItemLabelVisible != null) {
                        // read ProModeCommonUiState.fnItemLabelVisible.getValue()
                        proModeCommonUiStateFnItemLabelVisibleValue = ViewDataBinding.safeUnbox(proModeCommonUiStateFnItemLabelVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (proModeCommonUiState != null) {
                        // read ProModeCommonUiState.popupMenuInfoSrc
                        proModeCommonUiStatePopupMenuInfoSrc = proModeCommonUiState.getPopupMenuInfoSrc();
                    }
                    // Slot 3; a null Integer unboxes to 0 for the image resource.
                    updateLiveDataRegistration(3, proModeCommonUiStatePopupMenuInfoSrc);


                    if (proModeCommonUiStatePopupMenuInfoSrc != null) {
                        // read ProModeCommonUiState.popupMenuInfoSrc.getValue()
                        proModeCommonUiStatePopupMenuInfoSrcValue = ViewDataBinding.safeUnbox(proModeCommonUiStatePopupMenuInfoSrc.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback21 never changes, so the listener is attached only on invalidateAll, not on
            // state or LiveData changes.
            this.close.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title is set from an int value through the project's BindingAdapters rather than
            // from a String.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setText(this.fnItemLabelTitle, proModeCommonUiStateFnItemLabelTitleTextIdValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both labels share the one visibility value, so they are always shown or hidden
            // together.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fnItemLabelTitle, proModeCommonUiStateFnItemLabelVisibleValue);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.fnItemLabelValue, proModeCommonUiStateFnItemLabelVisibleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The value label uses the library's TextViewBindingAdapter with the String read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fnItemLabelValue, proModeCommonUiStateFnItemLabelValueTextValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The info button image comes from the int read in slot 3, which is 0 when no value is
            // available.
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setImageResource(this.infoButton, proModeCommonUiStatePopupMenuInfoSrcValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // ProModeCommonUiState
        jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState = mProModeCommonUiState;
        // ProModeCommonUiState != null
        boolean proModeCommonUiStateJavaLangObjectNull = false;



        // The field is read at click time, so a click after the state was cleared or never set
        // does nothing.
        proModeCommonUiStateJavaLangObjectNull = (proModeCommonUiState) != (null);
        if (proModeCommonUiStateJavaLangObjectNull) {


            proModeCommonUiState.backOneStep();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proModeCommonUiState.fnItemLabelTitleTextId
        flag 1 (0x2L): proModeCommonUiState.fnItemLabelValueText
        flag 2 (0x4L): proModeCommonUiState.fnItemLabelVisible
        flag 3 (0x8L): proModeCommonUiState.popupMenuInfoSrc
        flag 4 (0x10L): proModeCommonUiState
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
