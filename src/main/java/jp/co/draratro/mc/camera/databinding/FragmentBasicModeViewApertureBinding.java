/*
 * Binds the aperture layout, which exposes a single Button. It carries two variables: an aperture
 * UI state and a camera status model. Setters are abstract and getters return the stored fields.
 * The static inflate and bind overloads all resolve the same aperture layout resource and cast the
 * result to this type.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ApertureUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;

public abstract class FragmentBasicModeViewApertureBinding extends ViewDataBinding {
    /**
     * Both variables are protected so that subclass setters can write them, and they stay null
     * until first set.
     */
    @Bindable
    protected ApertureUiState mApertureUiState;
    @Bindable
    protected CameraStatusModel mCameraStatusModel;
    @NonNull
    public final Button apertureButton;

    /**
     * Only one view is referenced, and _localFieldCount is passed unchanged to the parent.
     */
    protected FragmentBasicModeViewApertureBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button apertureButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apertureButton = apertureButton;
    }

    /**
     * The getters return the last value stored by a subclass setter, or null before any call.
     */
    public abstract void setApertureUiState(@Nullable ApertureUiState apertureUiState);
    @Nullable
    public ApertureUiState getApertureUiState() {
        return mApertureUiState;
    }

    public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);
    @Nullable
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

    @NonNull
    public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the button's layout
        // is added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentBasicModeViewApertureBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_view_aperture, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeViewApertureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false produce a detached view with no parent-derived
        // layout parameters.
        return ((FragmentBasicModeViewApertureBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_view_aperture, null, false, component));
    }
    @NonNull
    public static FragmentBasicModeViewApertureBinding bind(@NonNull View view) {
        // Binds to a view that already exists, and the view must be the root of the aperture
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasicModeViewApertureBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the aperture layout id, so a view from another layout
        // yields a binding that fails this cast.
        return (FragmentBasicModeViewApertureBinding)bind(component, view, R.layout.fragment_basic_mode_view_aperture);
    }
}
