/*
 * Gives typed access to the fragment_macro_focus layout. Seven views, among them a SeekBar and two
 * PressButton instances, are exposed as final fields, and six bindable variables (camera settings,
 * view finder, basic mode, tele macro, orientation and message state) are held in protected
 * fields. Instances come from inflate or bind, which pass this layout's id to ViewDataBinding and
 * cast the result, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 * The setters are abstract and implemented by a subclass; the getters only read back what those
 * setters stored.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;
import jp.co.draratro.mc.camera.view.widget.PressButton;

@SuppressWarnings("unused")
public abstract class FragmentMacroFocusBinding extends ViewDataBinding {
    /**
     * All seven references are assigned exactly once in the constructor from views the subclass
     * found in the inflated layout, so callers reach focusBar, the focus buttons and the peaking
     * views without findViewById.
     */
    @NonNull
    public final SeekBar focusBar;
    @NonNull
    public final PressButton focusButtonLeft;
    @NonNull
    public final PressButton focusButtonRight;
    @NonNull
    public final ConstraintLayout focusRoot;
    @NonNull
    public final LinearLayout peakingArea;
    @NonNull
    public final OutlineTextView peakingMode;
    @NonNull
    public final OutlineTextView peakingTitle;
    /**
     * Each bindable field is null until its setter runs; the nullable getters return whatever was
     * stored, so code reading them must handle null.
     */
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;
    @Bindable
    protected BasicModeCommonUiState mBasicModeCommonUiState;
    @Bindable
    protected TeleMacroUiState mTeleMacroUiState;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected MessageUiState mMessageUiState;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed objects; each of the
     * seven views is stored in the field of the same name.
     */
    protected FragmentMacroFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar focusBar,
            PressButton focusButtonLeft,
            PressButton focusButtonRight,
            ConstraintLayout focusRoot,
            LinearLayout peakingArea,
            OutlineTextView peakingMode,
            OutlineTextView peakingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusBar = focusBar;
        this.focusButtonLeft = focusButtonLeft;
        this.focusButtonRight = focusButtonRight;
        this.focusRoot = focusRoot;
        this.peakingArea = peakingArea;
        this.peakingMode = peakingMode;
        this.peakingTitle = peakingTitle;
    }

    /**
     * Like every setter here it is abstract, so the subclass decides whether storing the value
     * marks the binding dirty.
     */
    public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    public abstract void setViewFinderUiState(@Nullable ViewFinderUiState viewFinderUiState);

    @Nullable
    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    public abstract void setBasicModeCommonUiState(@Nullable BasicModeCommonUiState basicModeCommonUiState);

    @Nullable
    public BasicModeCommonUiState getBasicModeCommonUiState() {
        return mBasicModeCommonUiState;
    }

    public abstract void setTeleMacroUiState(@Nullable TeleMacroUiState teleMacroUiState);

    @Nullable
    public TeleMacroUiState getTeleMacroUiState() {
        return mTeleMacroUiState;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    public abstract void setMessageUiState(@Nullable MessageUiState messageUiState);

    @Nullable
    public MessageUiState getMessageUiState() {
        return mMessageUiState;
    }

    /**
     * With a parent, root supplies layout parameters, and attachToRoot true also adds the inflated
     * views to root.
     */
    @NonNull
    public static FragmentMacroFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends in inflateInternal with R.layout.fragment_macro_focus; the cast
     * relies on that id producing a binding of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentMacroFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMacroFocusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_macro_focus, root, attachToRoot, component);
    }

    /**
     * With no parent this delegates with a null root and no attaching, so the caller adds the
     * returned root view.
     */
    @NonNull
    public static FragmentMacroFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMacroFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMacroFocusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_macro_focus, null, false, component);
    }

    /**
     * Wraps views already inflated from fragment_macro_focus instead of creating new ones, using
     * the default component.
     */
    public static FragmentMacroFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMacroFocusBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMacroFocusBinding) bind(component, view, R.layout.fragment_macro_focus);
    }
}
