/*
 * Holds the views of the pro-mode system status bar layout and runs a rebind cycle that touches
 * none of them. A static table maps 24 view IDs to slots 1 through 24 of a 25-slot array that
 * mapBindings fills from the inflated root; slot 0 is the root LinearLayout. The private
 * constructor casts each slot to the widget type the superclass expects, tags the root, then marks
 * the binding dirty. executeBindings only clears that dirty flag.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class FragmentProModeSystemStatusBarBindingImpl extends FragmentProModeSystemStatusBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indexes in the bindings array, not view IDs. The highest index, 24,
        // is why mapBindings is asked for 25 slots. sIncludes stays null because no included
        // layouts are listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_area, 1);
        sViewsWithIds.put(R.id.storage, 2);
        sViewsWithIds.put(R.id.memory, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.burst_count_icon, 5);
        sViewsWithIds.put(R.id.burst_count_text, 6);
        sViewsWithIds.put(R.id.photo_icons_area, 7);
        sViewsWithIds.put(R.id.resolution, 8);
        sViewsWithIds.put(R.id.photo_format, 9);
        sViewsWithIds.put(R.id.hdr, 10);
        sViewsWithIds.put(R.id.video_icons_area, 11);
        sViewsWithIds.put(R.id.video_format, 12);
        sViewsWithIds.put(R.id.video_size, 13);
        sViewsWithIds.put(R.id.extend_fps, 14);
        sViewsWithIds.put(R.id.video_fps, 15);
        sViewsWithIds.put(R.id.creative_look, 16);
        sViewsWithIds.put(R.id.hlg, 17);
        sViewsWithIds.put(R.id.right_area, 18);
        sViewsWithIds.put(R.id.battery_group, 19);
        sViewsWithIds.put(R.id.battery_image_group, 20);
        sViewsWithIds.put(R.id.battery_image, 21);
        sViewsWithIds.put(R.id.power_image, 22);
        sViewsWithIds.put(R.id.battery_text, 23);
        sViewsWithIds.put(R.id.second_line_area, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProModeSystemStatusBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the largest slot index plus one, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProModeSystemStatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no locally observed fields, which is why onFieldChange never reacts.
        // Arguments follow the superclass constructor's order, not slot order. Each cast throws
        // ClassCastException if the view found under that ID has a different widget type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[6]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[4]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[12]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (jp.co.draratro.mc.camera.view.widget.OutlineTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later lookup from the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single dirty bit. requestRebind then
                // schedules executeBindings, which resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers hold. The flag is nonzero from
        // construction until executeBindings first runs.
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
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without writing any view property, so a rebind has no visible effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
