/*
 * Gives typed access to the fragment_common_operation_thermal_notice layout: three views exposed
 * as final fields, plus two bindable variables, a camera settings model and a ThermalUiState. The
 * static inflate and bind methods pass this layout's id to ViewDataBinding and cast the result,
 * using DataBindingUtil.getDefaultComponent() when no component is given. The subclass implements
 * the setters whose stored values the getters read back.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ThermalUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.widget.OutlineTextView;

@SuppressWarnings("unused")
public abstract class FragmentCommonOperationThermalNoticeBinding extends ViewDataBinding {
    /**
     * Filled once by the constructor; infoButton and message come from id lookups in the layout,
     * while constraintLayout fills slot 1, which has no entry in the subclass's id table.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageButton infoButton;
    @NonNull
    public final OutlineTextView message;
    /**
     * Null until the matching setter runs; the getters below return that null unchanged.
     */
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected ThermalUiState mThermalUiState;

    protected FragmentCommonOperationThermalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout,
            ImageButton infoButton,
            OutlineTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.infoButton = infoButton;
        this.message = message;
    }

    public abstract void setCameraSettingsModel(@Nullable CameraSettingsModel cameraSettingsModel);

    @Nullable
    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    /**
     * Abstract; the subclass stores the state and, for this variable, also schedules a rebind so
     * the notice visibility follows it.
     */
    public abstract void setThermalUiState(@Nullable ThermalUiState thermalUiState);

    @Nullable
    public ThermalUiState getThermalUiState() {
        return mThermalUiState;
    }

    /**
     * root gives layout parameters; attachToRoot true also adds the inflated tree to root.
     */
    @NonNull
    public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommonOperationThermalNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_operation_thermal_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation passes null as root and false for attaching, so the caller places the
     * returned root view itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCommonOperationThermalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCommonOperationThermalNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_operation_thermal_notice, null, false, component);
    }

    public static FragmentCommonOperationThermalNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout rather than creating new views.
     */
    @Deprecated
    public static FragmentCommonOperationThermalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommonOperationThermalNoticeBinding) bind(component, view, R.layout.fragment_common_operation_thermal_notice);
    }
}
