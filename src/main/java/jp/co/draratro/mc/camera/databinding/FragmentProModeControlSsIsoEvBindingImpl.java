/*
 * Concrete binding that maps the inflated control screen onto the abstract class's fields and
 * keeps a long of dirty bits that record pending work. The static tables list three nested layouts
 * and three plain views by index; the constructor casts each indexed entry into place and then
 * marks everything dirty. The three nested bindings take part in every call: invalidation, pending
 * checks, lifecycle owner and binding execution are all passed to them. The setters only store
 * their model; a change reported by a nested binding sets one bit, and executeBindings clears the
 * bits and runs the nested bindings.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public class FragmentProModeControlSsIsoEvBindingImpl extends FragmentProModeControlSsIsoEvBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: index 0 is the root, 1 to 3 are the included layouts and 4 to 6 are the views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Includes hang off index 0 and fill indices 1, 2 and 3 in the same order as the names, so the
    // two dials take 1 and 2 and the EV slider takes 3.
    sIncludes.setIncludes(0, 
        new String[] {"fragment_pro_mode_view_dial", "fragment_pro_mode_view_dial", "fragment_pro_mode_ev_slider"},
        new int[] {1, 2, 3},
        new int[] {R.layout.fragment_pro_mode_view_dial,
            R.layout.fragment_pro_mode_view_dial,
            R.layout.fragment_pro_mode_ev_slider});
    // Views that carry an id but are not includes, keyed by id and pointing to their slot in the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.dummy_title, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentProModeControlSsIsoEvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array that mapBindings fills, matching the slots listed in the
    // static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentProModeControlSsIsoEvBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 is the number of observed local fields, one per nested binding; note that slot 1 goes to
    // the shutter-speed field and slot 2 to the ISO field.
    super(bindingComponent, root, 3
      , (android.view.View) bindings[4]
      , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[6]
      , (jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding) bindings[3]
      , (jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) bindings[2]
      , (jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) bindings[1]
      , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[5]
      );
    // Registers each nested binding as contained, so the parent can track it and later run it from
    // executeBindings.
    setContainedBinding(this.fragmentOperationRightPaneCtrlEv);
    setContainedBinding(this.fragmentOperationRightPaneCtrlIso);
    setContainedBinding(this.fragmentOperationRightPaneCtrlSs);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so it no longer holds the layout tag once the views are mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks all bindings pending before first use; this replaces the all-ones starting value of
    // mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is a bit apart from the 0x1, 0x2 and 0x4 bits set by field changes, so a full
        // invalidation can be told apart from one child's change.
        mDirtyFlags = 0x100L;
    }
    // Each nested binding is invalidated too, so one call on the parent refreshes the whole tree.
    fragmentOperationRightPaneCtrlSs.invalidateAll();
    fragmentOperationRightPaneCtrlIso.invalidateAll();
    fragmentOperationRightPaneCtrlEv.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Flag reads and writes hold this object's monitor so that a check and a clear never
    // interleave.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent counts as pending if it has dirty bits of its own or if any child does.
    if (fragmentOperationRightPaneCtrlSs.hasPendingBindings()) {
        return true;
    }
    if (fragmentOperationRightPaneCtrlIso.hasPendingBindings()) {
        return true;
    }
    if (fragmentOperationRightPaneCtrlEv.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each known id routes to one setter and gives true; any other id leaves the state as it is
    // and gives false.
    if (7 == variableId) {
      setCameraSettingsModel((CameraSettingsModel) variable);
    }
    else if (19 == variableId) {
      setOrientationViewModel((OrientationViewModel) variable);
    }
    else if (21 == variableId) {
      setProModeCommonUiState((ProModeCommonUiState) variable);
    }
    else if (20 == variableId) {
      setProModeBottomPaneUiState((ProModeBottomPaneUiState) variable);
    }
    else if (8 == variableId) {
      setCameraStatusModel((CameraStatusModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCameraSettingsModel(@Nullable CameraSettingsModel CameraSettingsModel) {
    this.mCameraSettingsModel = CameraSettingsModel;
  }
  public void setOrientationViewModel(@Nullable OrientationViewModel OrientationViewModel) {
    this.mOrientationViewModel = OrientationViewModel;
  }
  public void setProModeCommonUiState(@Nullable ProModeCommonUiState ProModeCommonUiState) {
    this.mProModeCommonUiState = ProModeCommonUiState;
  }
  public void setProModeBottomPaneUiState(
      @Nullable ProModeBottomPaneUiState ProModeBottomPaneUiState) {
    this.mProModeBottomPaneUiState = ProModeBottomPaneUiState;
  }
  public void setCameraStatusModel(@Nullable CameraStatusModel CameraStatusModel) {
    this.mCameraStatusModel = CameraStatusModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed down to every nested binding so that they observe the same lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    fragmentOperationRightPaneCtrlSs.setLifecycleOwner(lifecycleOwner);
    fragmentOperationRightPaneCtrlIso.setLifecycleOwner(lifecycleOwner);
    fragmentOperationRightPaneCtrlEv.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given when the field was registered: 0 is shutter speed, 1 is
    // EV and 2 is ISO.
    switch (localFieldId) {
      case 0 :
        return onChangeFragmentOperationRightPaneCtrlSs((jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) object, fieldId);
      case 1 :
        return onChangeFragmentOperationRightPaneCtrlEv((jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding) object, fieldId);
      case 2 :
        return onChangeFragmentOperationRightPaneCtrlIso((jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFragmentOperationRightPaneCtrlSs(
      jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding ViewDatafragmentOperationRightPaneCtrlSs,
      int fieldId) {
    // Only field id 0 counts as a change; it sets bit 0x1 and returns true, and any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragmentOperationRightPaneCtrlEv(
      jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding ViewDatafragmentOperationRightPaneCtrlEv,
      int fieldId) {
    // EV slider changes set bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragmentOperationRightPaneCtrlIso(
      jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding ViewDatafragmentOperationRightPaneCtrlIso,
      int fieldId) {
    // ISO dial changes set bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the children run, so a change that arrives during the pass
      // marks the binding dirty again rather than being lost.
      mDirtyFlags = 0;
    }
    // No view expressions of its own are evaluated; the pass consists of running the three nested
    // bindings in turn.
    executeBindingsOn(fragmentOperationRightPaneCtrlSs);
    executeBindingsOn(fragmentOperationRightPaneCtrlIso);
    executeBindingsOn(fragmentOperationRightPaneCtrlEv);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
