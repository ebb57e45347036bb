/*
 * Gives typed access to the views and variables of the fragment_common_operation_capture_state
 * layout. Callers get an instance through inflate or bind, which pass the layout id to the
 * ViewDataBinding helpers and cast the result to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The subclass hands the four views to the
 * constructor and implements the abstract setters, while the getters here only read back the
 * protected fields those setters write.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

@SuppressWarnings("unused")
public abstract class FragmentCommonOperationCaptureStateBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once by the constructor from views the subclass found
     * in the inflated layout, so code holding the binding can use them without lookups.
     */
    @NonNull
    public final ProgressBar burstQueueingProgress;
    @NonNull
    public final LinearLayout burstQueueingProgressContainer;
    @NonNull
    public final ConstraintLayout captureProgressRoot;
    @NonNull
    public final OutlineTextView savingProcessText;
    /**
     * The four bindable fields are protected so subclass setters can store into them; each stays
     * null until its setter runs, and the nullable getters below report that.
     */
    @Bindable
    protected CameraStatusModel mCameraStatusModel;
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;
    @Bindable
    protected ProModeFinderOverlayUiState mProModeFinderOverlayUiState;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed objects from it;
     * the subclass passes the count that matches how many observable values it registers.
     */
    protected FragmentCommonOperationCaptureStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar burstQueueingProgress,
            LinearLayout burstQueueingProgressContainer,
            ConstraintLayout captureProgressRoot,
            OutlineTextView savingProcessText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.burstQueueingProgress = burstQueueingProgress;
        this.burstQueueingProgressContainer = burstQueueingProgressContainer;
        this.captureProgressRoot = captureProgressRoot;
        this.savingProcessText = savingProcessText;
    }

    /**
     * Abstract, so the subclass decides whether storing a new model also marks the binding dirty
     * and schedules a rebind.
     */
    public abstract void setCameraStatusModel(@Nullable CameraStatusModel cameraStatusModel);

    @Nullable
    public CameraStatusModel getCameraStatusModel() {
        return mCameraStatusModel;
    }

    public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    public abstract void setOrientationViewModel(@Nullable OrientationViewModel orientationViewModel);

    @Nullable
    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    public abstract void setProModeFinderOverlayUiState(@Nullable ProModeFinderOverlayUiState proModeFinderOverlayUiState);

    @Nullable
    public ProModeFinderOverlayUiState getProModeFinderOverlayUiState() {
        return mProModeFinderOverlayUiState;
    }

    /**
     * With a parent, root supplies layout parameters, and when attachToRoot is true the inflated
     * tree is also added to root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation through inflateInternal with this layout's id; the cast relies on
     * that id producing this binding type.
     */
    @NonNull
    @Deprecated
    public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommonOperationCaptureStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_operation_capture_state, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is detached and attachToRoot is fixed to false.
     */
    @NonNull
    public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonOperationCaptureStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCommonOperationCaptureStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_operation_capture_state, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, delegating
     * with the default component.
     */
    public static FragmentCommonOperationCaptureStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonOperationCaptureStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommonOperationCaptureStateBinding) bind(component, view, R.layout.fragment_common_operation_capture_state);
    }
}
