/*
 * Concrete EV slider binding that fills the view fields from a seven-slot bindings array and keeps
 * one dirty long. It has no includes, no variables and no observed fields, so invalidateAll and
 * executeBindings only set and clear that long.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentProModeEvSliderBindingImpl extends FragmentProModeEvSliderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slider layout has no nested layouts, so only the id table is built.
    sIncludes = null;
    // Root is index 0 and the six id-bearing views take 1 to 6, giving the seven slots requested
    // from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slider, 1);
    sViewsWithIds.put(R.id.title_anchor, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.minus, 4);
    sViewsWithIds.put(R.id.plus, 5);
    sViewsWithIds.put(R.id.slider_touch_area, 6);
  }

  public FragmentProModeEvSliderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentProModeEvSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange below always reports no change.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageButton) bindings[4]
      , (android.widget.ImageButton) bindings[5]
      , (jp.co.draratro.mc.camera.view.widget.EvSlider) bindings[1]
      , (android.view.View) bindings[6]
      , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
      , (android.widget.Space) bindings[2]
      );
    // Clears the root's tag after mapping, as the parent binding does.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so any nonzero value means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
    // Stores nothing and returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since no view here takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
