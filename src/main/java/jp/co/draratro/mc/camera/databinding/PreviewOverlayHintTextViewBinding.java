/*
 * Exposes the views and four bindable inputs of the preview overlay hint layout as a typed
 * binding, and leaves how those inputs reach the views to a concrete subclass. Callers either
 * inflate the layout through one of the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with the same layout resource, or wrap an already inflated view
 * with bind. The setters are abstract while the getters read protected fields, so a getter returns
 * only what the subclass setter stored.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public abstract class PreviewOverlayHintTextViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout previewHintTextViewContainer;
    /**
     * A proxy around a view stub rather than the stub itself, so the nested content and its
     * binding exist only after the stub has been inflated; check the proxy before reaching into
     * that content.
     */
    @NonNull
    public final ViewStubProxy rightHintTextContainerSub;
    @Bindable
    protected ProModeFocusUiState mProModeFocusUiState;
    @Bindable
    protected ViewFinderUiState mViewFinderUiState;
    @Bindable
    protected CameraSettingsModel mCameraSettingsModel;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;

    /**
     * Receives views the subclass has already looked up and cast, plus the number of observable
     * slots to reserve, and passes the component, root and count to ViewDataBinding before storing
     * the views.
     */
    protected PreviewOverlayHintTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FrameLayout previewHintTextViewContainer, ViewStubProxy rightHintTextContainerSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewHintTextViewContainer = previewHintTextViewContainer;
        this.rightHintTextContainerSub = rightHintTextContainerSub;
    }

    /**
     * Each setter is abstract, so the concrete binding decides whether storing a value also marks
     * it dirty and schedules a rebind.
     */
    public abstract void setProModeFocusUiState(ProModeFocusUiState proModeFocusUiState);

    public ProModeFocusUiState getProModeFocusUiState() {
        return mProModeFocusUiState;
    }

    public abstract void setViewFinderUiState(ViewFinderUiState viewFinderUiState);

    public ViewFinderUiState getViewFinderUiState() {
        return mViewFinderUiState;
    }

    public abstract void setCameraSettingsModel(CameraSettingsModel cameraSettingsModel);

    public CameraSettingsModel getCameraSettingsModel() {
        return mCameraSettingsModel;
    }

    public abstract void setOrientationViewModel(OrientationViewModel orientationViewModel);

    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PreviewOverlayHintTextViewBinding>inflateInternal(inflater, R.layout.preview_overlay_hint_text_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PreviewOverlayHintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PreviewOverlayHintTextViewBinding>inflateInternal(inflater, R.layout.preview_overlay_hint_text_view, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static PreviewOverlayHintTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static PreviewOverlayHintTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from this layout, since bind resolves the binding
        // against the given layout resource.
        return (PreviewOverlayHintTextViewBinding)bind(component, view, R.layout.preview_overlay_hint_text_view);
    }
}
