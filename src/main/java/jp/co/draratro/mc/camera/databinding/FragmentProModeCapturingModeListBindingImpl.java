/*
 * Binds the capturing-mode list panel. The root container is shown or gone from the top-pane
 * state's capturingModeMenuVisible LiveData, and it receives the layout orientation from the
 * orientation model's LiveData. Setting the top-pane state or orientation model, or a change in
 * either LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes the
 * flags under the lock and re-applies only the affected adapters, re-registering each LiveData at
 * slot 0 or 1 so its later changes reach onFieldChange. The mode-dial state and camera settings
 * setters only store their values, and executeBindings reads neither.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;

public class FragmentProModeCapturingModeListBindingImpl extends FragmentProModeCapturingModeListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Untagged views are looked up by id into slots 1 to 3 of the bindings array; slot 0 holds the
    // tagged root container.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.info_icon, 2);
    sViewsWithIds.put(R.id.mode_list, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentProModeCapturingModeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentProModeCapturingModeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two LiveData slots: 0 for menu visibility, 1 for orientation.
    super(bindingComponent, root, 2
      , (android.widget.ImageButton) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's binding tag and then calling setRootTag lets the binding be found from
    // the root view; invalidateAll schedules the first full pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit layout of mDirtyFlags: 0x1 means the menu-visible LiveData changed, 0x2 the orientation
   * LiveData changed, 0x4 the top-pane state was replaced, 0x8 the orientation model was replaced,
   * and 0x40 asks for a full rebind. The masks 0x45 and 0x4a both contain 0x40, so this one bit
   * redraws everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True until executeBindings has consumed every set bit.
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
    // The ids for the first two setters match those passed to notifyPropertyChanged. 18 and 7
    // route to setters that only store their value, and unknown ids return false.
    if (26 == variableId) {
      setProModeTopPaneUiState((jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState) variable);
    }
    else if (19 == variableId) {
      setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
    }
    else if (18 == variableId) {
      setModeDialUiState((jp.co.draratro.mc.camera.view.uistate.ModeDialUiState) variable);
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
   * Bit 0x4 makes the next pass re-read capturingModeMenuVisible from the new state and move the
   * slot 0 registration to it.
   */
  @Override
  public void setProModeTopPaneUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState ProModeTopPaneUiState) {
    this.mProModeTopPaneUiState = ProModeTopPaneUiState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  /**
   * Bit 0x8 makes the next pass re-read layoutOrientation from the new model and move the slot 1
   * registration to it.
   */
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
   * Stores the reference only. It sets no dirty bit, sends no property notification and requests
   * no rebind, so no view changes when it is set.
   */
  @Override
  public void setModeDialUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.ModeDialUiState ModeDialUiState) {
    this.mModeDialUiState = ModeDialUiState;
  }
  @Override
  public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
    this.mCameraSettingsModel = CameraSettingsModel;
  }

  /**
   * Slot numbers come from updateLiveDataRegistration in executeBindings. A true result makes
   * ViewDataBinding schedule a rebind; unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProModeTopPaneUiStateCapturingModeMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProModeTopPaneUiStateCapturingModeMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProModeTopPaneUiStateCapturingModeMenuVisible, int fieldId) {
    // Only a fieldId of 0 sets the dirty bit; other ids return false.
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
    // Flags are taken and cleared in one locked step, so a change during this pass sets new bits
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState proModeTopPaneUiState = mProModeTopPaneUiState;
    jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> proModeTopPaneUiStateCapturingModeMenuVisible = null;
    boolean viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeMenuVisibleValueBooleanFalse = false;
    androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation = null;
    java.lang.Boolean proModeTopPaneUiStateCapturingModeMenuVisibleValue = null;
    jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientationValue = null;
    boolean proModeTopPaneUiStateCapturingModeMenuVisibleValueBoolean = false;

    // 0x45 is 0x40|0x4|0x1. Example: after setProModeTopPaneUiState alone the flags are 0x4, which
    // passes this mask; 0x4 & 0x4a = 0, so the orientation is left untouched.
    if ((dirtyFlags & 0x45L) != 0) {



        if (proModeTopPaneUiState != null) {
            // read proModeTopPaneUiState.capturingModeMenuVisible
            proModeTopPaneUiStateCapturingModeMenuVisible = proModeTopPaneUiState.getCapturingModeMenuVisible();
        }
        // Called with null too, which drops the slot 0 observation when there is no state or
        // LiveData.
        updateLiveDataRegistration(0, proModeTopPaneUiStateCapturingModeMenuVisible);


        // A missing state, LiveData or value unboxes to false through safeUnbox, which makes the
        // gone flag true.
        if (proModeTopPaneUiStateCapturingModeMenuVisible != null) {
            // read proModeTopPaneUiState.capturingModeMenuVisible.getValue()
            proModeTopPaneUiStateCapturingModeMenuVisibleValue = proModeTopPaneUiStateCapturingModeMenuVisible.getValue();
        }


        // read safeUnbox(proModeTopPaneUiState.capturingModeMenuVisible.getValue())
        proModeTopPaneUiStateCapturingModeMenuVisibleValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(proModeTopPaneUiStateCapturingModeMenuVisibleValue);
        // read !safeUnbox(proModeTopPaneUiState.capturingModeMenuVisible.getValue())
        viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeMenuVisibleValueBooleanFalse = !proModeTopPaneUiStateCapturingModeMenuVisibleValueBoolean;
    }
    // 0x4a is 0x40|0x8|0x2: a full rebind, a new orientation model, or an emitted orientation
    // value.
    if ((dirtyFlags & 0x4aL) != 0) {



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
    if ((dirtyFlags & 0x45L) != 0) {

        // Both adapters target the root container. setGone receives true when
        // capturingModeMenuVisible is false or absent.
        BindingAdapters.setGone(this.mboundView0, viewVisibilityBindingViewGoneProModeTopPaneUiStateCapturingModeMenuVisibleValueBooleanFalse);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        // Receives null when the orientation model or its LiveData is absent;
        // BindingAdapters.setOrientation decides how null is handled.
        BindingAdapters.setOrientation(this.mboundView0, orientationViewModelLayoutOrientationValue);
    }
  }
}
