/*
 * Declares the binding for the view_lens_slider layout: seven view references assigned once in the
 * constructor, two @Bindable variables with getters and abstract setters, and static inflate and
 * bind helpers. The forms without a component pass the default binding component to the overloads
 * that take one. Those hand the layout id to ViewDataBinding, which creates or attaches the
 * binding that is then cast to this type.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.LensUiState;
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel;
import jp.co.draratro.mc.camera.view.widget.DragOnlySeekBar;
import jp.co.draratro.mc.camera.view.widget.InterceptDragEventLayout;
import jp.co.draratro.mc.camera.view.widget.TransparentAreaImageView;

public abstract class ViewLensSliderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final InterceptDragEventLayout interceptDrag;
    @NonNull
    public final TransparentAreaImageView line;
    @NonNull
    public final ListView listviewForTalkback;
    @NonNull
    public final View mainCircle;
    @NonNull
    public final TextView mainLabel;
    @NonNull
    public final DragOnlySeekBar seekBar;
    /**
     * Protected so the implementing setter can write it; getLensUiState returns it and it is null
     * until set.
     */
    @Bindable
    protected LensUiState mLensUiState;
    @Bindable
    protected SingleLensViewModel mSingleLensVm;
    
    protected ViewLensSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentContainer, InterceptDragEventLayout interceptDrag, TransparentAreaImageView line
        , ListView listviewForTalkback, View mainCircle, TextView mainLabel, DragOnlySeekBar seekBar
    ) {
        // _localFieldCount is the number of observer slots the binding reserves for the fields it
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.interceptDrag = interceptDrag;
        this.line = line;
        this.listviewForTalkback = listviewForTalkback;
        this.mainCircle = mainCircle;
        this.mainLabel = mainLabel;
        this.seekBar = seekBar;
    }
    /**
     * Abstract because storing the value and scheduling a rebind belong to the implementing class.
     */
    public abstract void setLensUiState(@Nullable LensUiState lensUiState);
    @Nullable
    public LensUiState getLensUiState() {
        return mLensUiState;
    }
    public abstract void setSingleLensVm(@Nullable SingleLensViewModel singleLensVm);
    @Nullable
    public SingleLensViewModel getSingleLensVm() {
        return mSingleLensVm;
    }
    @NonNull
    public static ViewLensSliderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to the four-argument inflate with a null parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLensSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLensSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLensSliderBinding)androidx.databinding.ViewDataBinding.<ViewLensSliderBinding>inflateInternal(inflater, R.layout.view_lens_slider, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewLensSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not added to any
        // ViewGroup.
        return (ViewLensSliderBinding)androidx.databinding.ViewDataBinding.<ViewLensSliderBinding>inflateInternal(inflater, R.layout.view_lens_slider, null, false, component);
    }
    @NonNull
    public static ViewLensSliderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLensSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view of this layout instead of inflating a new
        // one.
        return (ViewLensSliderBinding)bind(component, view, R.layout.view_lens_slider);
    }
}
