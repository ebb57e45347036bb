/*
 * Holds typed references to the picker value layout's views: a DialPicker with a left and a right
 * arrow button, each arrow with its own icon view. It also offers static inflate and bind entry
 * points. Every overload ends in inflateInternal or the parent's bind with the same layout
 * resource, and the result is cast to this type. The view fields are final and assigned once in
 * the constructor.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.view.widget.DialPicker;

public abstract class FragmentBasicModeThumbnailPickerValueBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton arrowLeftButton;
    @NonNull
    public final View arrowLeftIcon;
    @NonNull
    public final ImageButton arrowRightButton;
    @NonNull
    public final View arrowRightIcon;
    @NonNull
    public final DialPicker picker;

    /**
     * _localFieldCount is forwarded to the parent to size its observed-field tracking.
     */
    protected FragmentBasicModeThumbnailPickerValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton arrowLeftButton, View arrowLeftIcon, ImageButton arrowRightButton,
        View arrowRightIcon, DialPicker picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeftButton = arrowLeftButton;
        this.arrowLeftIcon = arrowLeftIcon;
        this.arrowRightButton = arrowRightButton;
        this.arrowRightIcon = arrowRightIcon;
        this.picker = picker;
    }

    @NonNull
    public static FragmentBasicModeThumbnailPickerValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated view is added to
        // root, and with false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeThumbnailPickerValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentBasicModeThumbnailPickerValueBinding)inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentBasicModeThumbnailPickerValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeThumbnailPickerValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated detached and no parent
        // supplies layout parameters.
        return ((FragmentBasicModeThumbnailPickerValueBinding)inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value, null, false, component));
    }
    @NonNull
    public static FragmentBasicModeThumbnailPickerValueBinding bind(@NonNull View view) {
        // Wraps an already inflated view tree instead of inflating a new one, so the view must
        // come from this same layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeThumbnailPickerValueBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBasicModeThumbnailPickerValueBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_basic_mode_thumbnail_picker_value);
    }
}
