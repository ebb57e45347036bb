/*
 * Drives the capturing-mode info panel. The description background is shown or gone from the
 * top-pane state's capturingModeInfoVisible LiveData, and the inner container gets the layout
 * orientation from the orientation model. Clicking the background or the close button toggles that
 * visibility. Setters and LiveData changes OR a bit into mDirtyFlags and request a rebind;
 * executeBindings then takes the flags under the lock and refreshes only the views whose bits are
 * set. Each LiveData read re-registers observation at slot 0 or 1, which is how later changes
 * return through onFieldChange.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class FragmentProModeCapturingModeInfoListBindingImpl extends FragmentProModeCapturingModeInfoListBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views without a binding tag are looked up by id into fixed slots of the bindings array:
    // info_title goes to 3 and info_list to 4. Slots 0 to 2 hold the tagged root, inner container
    // and close button.
    sViewsWithIds.put(R.id.info_title, 3);
    sViewsWithIds.put(R.id.info_list, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback61;
  /**
   * Each listener carries a source id that _internalCallbackOnClick switches on: 1 for this one, 2
   * for mCallback61.
   */
  private final android.view.View.OnClickListener mCallback60;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentProModeCapturingModeInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array filled by mapBindings, matching the highest slot, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentProModeCapturingModeInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots, 0 and 1, used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.ImageButton) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // Clearing the binding tags on views now held in fields, then calling setRootTag, lets this
    // binding be found from the root view.
    this.close.setTag(null);
    this.descriptionInfoBackground.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback61 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
    mCallback60 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bit layout of mDirtyFlags: 0x1 means the info-visible LiveData changed, 0x2 the orientation
   * LiveData changed, 0x4 the top-pane state was replaced, 0x8 the orientation model was replaced,
   * and 0x10 asks for a full rebind. Assigning rather than ORing is enough, because 0x10 alone
   * passes every mask in executeBindings (0x15, 0x1a and 0x10).
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit remains, that is, between a change and the next executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 and 19 are the same ids the two setters pass to notifyPropertyChanged. Any other id
    // changes nothing and returns false.
    if (26 == variableId) {
      setProModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState) variable);
    }
    else if (19 == variableId) {
      setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState ProModeTopPaneUiState) {
    // Bit 0x4 makes the next pass re-read capturingModeInfoVisible and move the slot 0
    // registration to the new state's LiveData. notifyPropertyChanged runs before the rebind is
    // scheduled.
    this.mProModeTopPaneUiState = ProModeTopPaneUiState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
    this.mOrientationViewModel = OrientationViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  /**
   * Runs when an observed LiveData emits. localFieldId is the slot given to
   * updateLiveDataRegistration: 0 for visibility, 1 for orientation. A true result makes
   * ViewDataBinding schedule a rebind; an unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProModeTopPaneUiStateCapturingModeInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProModeTopPaneUiStateCapturingModeInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeTopPaneUiStateCapturingModeInfoVisible, int fieldId) {
    // Only a fieldId of 0 sets the dirty bit; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;
    jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> proModeTopPaneUiStateCapturingModeInfoVisible = null;
    boolean viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeInfoVisibleValueBooleanFalse = false;
    androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
    java.lang.Boolean proModeTopPaneUiStateCapturingModeInfoVisibleValue = null;
    jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationValue = null;
    boolean proModeTopPaneUiStateCapturingModeInfoVisibleValueBoolean = false;

    // 0x15 is 0x10|0x4|0x1: a full rebind, a new top-pane state, or an emitted visibility value.
    // Example: if only the LiveData emitted, the flags are 0x1; then 0x1 & 0x15 = 0x1, so this
    // branch runs, while 0x1 & 0x1a = 0 skips the orientation branch.
    if ((dirtyFlags & 0x15L) != 0) {



        if (proModeTopPaneUiState != null) {
            // read proModeTopPaneUiState.capturingModeInfoVisible
            proModeTopPaneUiStateCapturingModeInfoVisible = proModeTopPaneUiState.getCapturingModeInfoVisible();
        }
        // Called even with null, so the slot 0 observation is dropped when there is no state or
        // LiveData.
        updateLiveDataRegistration(0, proModeTopPaneUiStateCapturingModeInfoVisible);


        // A missing state, LiveData or value unboxes to false through safeUnbox, which makes the
        // gone flag true.
        if (proModeTopPaneUiStateCapturingModeInfoVisible != null) {
            // read proModeTopPaneUiState.capturingModeInfoVisible.getValue()
            proModeTopPaneUiStateCapturingModeInfoVisibleValue = proModeTopPaneUiStateCapturingModeInfoVisible.getValue();
        }


        // read safeUnbox(proModeTopPaneUiState.capturingModeInfoVisible.getValue())
        proModeTopPaneUiStateCapturingModeInfoVisibleValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateCapturingModeInfoVisibleValue);
        // read !safeUnbox(proModeTopPaneUiState.capturingModeInfoVisible.getValue())
        viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeInfoVisibleValueBooleanFalse = !proModeTopPaneUiStateCapturingModeInfoVisibleValueBoolean;
    }
    // 0x1a is 0x10|0x8|0x2: a full rebind, a new orientation model, or an emitted orientation
    // value.
    if ((dirtyFlags & 0x1aL) != 0) {



        if (orientationViewModel != null) {
            // read orientationViewModel.layoutOrientation
            orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
        }
        updateLiveDataRegistration(1, orientationViewModelLayoutOrientation);


        if (orientationViewModelLayoutOrientation != null) {
            // read orientationViewModel.layoutOrientation.getValue()
            orientationViewModelLayoutOrientationValue = orientationViewModelLayoutOrientation.getValue();
        }
    }
    // Listeners are attached only when bit 0x10 is set, and only invalidateAll sets that bit.
    if ((dirtyFlags & 0x10L) != 0) {

        this.close.setOnClickListener(mCallback61);
        this.descriptionInfoBackground.setOnClickListener(mCallback60);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // Passes true when capturingModeInfoVisible is false or missing; BindingAdapters.setGone
        // decides what that does to the view.
        BindingAdapters.setGone(this.descriptionInfoBackground, viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeInfoVisibleValueBooleanFalse);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The orientation goes to the inner container in slot 1, not to the root. It is null when
        // the model or its LiveData is absent.
        BindingAdapters.setOrientation(this.mboundView1, orientationViewModelLayoutOrientationValue);
    }
  }
  // callbacks
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources toggle capturingModeInfoVisible on the current top-pane state: source 1 is
        // the description background, source 2 the close button. A click while no state is set
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // proModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;
                // proModeTopPaneUiState != null
                boolean proModeTopPaneUiStateJavaLangObjectNull = false;



                proModeTopPaneUiStateJavaLangObjectNull = (proModeTopPaneUiState) != (null);
                if (proModeTopPaneUiStateJavaLangObjectNull) {



                    proModeTopPaneUiState.toggleCapturingModeInfoVisible();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proModeTopPaneUiState
                jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;
                // proModeTopPaneUiState != null
                boolean proModeTopPaneUiStateJavaLangObjectNull = false;



                proModeTopPaneUiStateJavaLangObjectNull = (proModeTopPaneUiState) != (null);
                if (proModeTopPaneUiStateJavaLangObjectNull) {



                    proModeTopPaneUiState.toggleCapturingModeInfoVisible();
                }
                break;
            }
        }
    }
}
