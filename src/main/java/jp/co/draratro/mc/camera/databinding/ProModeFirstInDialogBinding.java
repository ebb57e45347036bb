/*
 * Typed handle on the pro mode first-in dialog layout: a root constraint layout holding a body, an
 * overlay, a view pager and its previous, next and page indicator controls, plus two bindable
 * inputs. The static inflate and bind overloads all resolve against the same layout resource. The
 * orientation model and the dialog UI state reach the views through the subclass setters. The
 * pager, buttons and indicator receive no bound values, so any behaviour for them is set through
 * the public view fields.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.DialogPageIndicator;

public abstract class ProModeFirstInDialogBinding extends ViewDataBinding {
    /**
     * The concrete binding passes the layout orientation value to this view through
     * BindingAdapters.setOrientation.
     */
    @NonNull
    public final LinearLayout body;
    /**
     * Root view of the layout; the concrete binding passes the dialog UI state's visibility value
     * for it to BindingAdapters.setVisible, which acts on the whole dialog.
     */
    @NonNull
    public final CustomConstraintLayout layout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final DialogPageIndicator pageIndicator;
    @NonNull
    public final ImageButton prevButton;
    /**
     * The pager, indicator and buttons are exposed as fields only; no layout input is bound to
     * them, so the code that owns this binding has to supply their content and click handling.
     */
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected ProModeFirstInDialogUiState mProModeFirstInDialogUiState;
    @Bindable
    protected OrientationViewModel mOrientationViewModel;

    /**
     * Views arrive already resolved and cast by the subclass; the local field count tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected ProModeFirstInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout body, CustomConstraintLayout layout, Button nextButton, FrameLayout overlay,
                                          DialogPageIndicator pageIndicator, ImageButton prevButton, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.layout = layout;
        this.nextButton = nextButton;
        this.overlay = overlay;
        this.pageIndicator = pageIndicator;
        this.prevButton = prevButton;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so the subclass can pair storing the state with marking it dirty and scheduling a
     * rebind.
     */
    public abstract void setProModeFirstInDialogUiState(ProModeFirstInDialogUiState proModeFirstInDialogUiState);

    public ProModeFirstInDialogUiState getProModeFirstInDialogUiState() {
        return mProModeFirstInDialogUiState;
    }

    public abstract void setOrientationViewModel(OrientationViewModel orientationViewModel);

    public OrientationViewModel getOrientationViewModel() {
        return mOrientationViewModel;
    }

    /**
     * Uses the default component, the same path taken by the deprecated overload that accepts the
     * component as Object.
     */
    @NonNull
    public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProModeFirstInDialogBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog, root, attachToRoot, component);
    }

    /**
     * No parent and no attach, so the caller is responsible for placing the root view in a
     * container.
     */
    @NonNull
    public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProModeFirstInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProModeFirstInDialogBinding>inflateInternal(inflater, R.layout.pro_mode_first_in_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than creating new views.
     */
    public static ProModeFirstInDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ProModeFirstInDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds as long as the view was inflated from this layout resource.
        return (ProModeFirstInDialogBinding)bind(component, view, R.layout.pro_mode_first_in_dialog);
    }
}
