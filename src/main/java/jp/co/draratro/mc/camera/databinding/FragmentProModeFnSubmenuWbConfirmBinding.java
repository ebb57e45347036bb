/*
 * Abstract binding for the white-balance confirm submenu layout: it holds final references to that
 * layout's text views, buttons and containers. Its static factories either inflate the layout or
 * bind an already inflated view to it. FragmentProModeFnSubmenuWbBindingImpl casts its slot-10
 * include to this type and uses it as wbConfirm.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout;

public abstract class FragmentProModeFnSubmenuWbConfirmBinding extends ViewDataBinding {


    public final TextView confirmAb;
    public final ConstraintLayout confirmAbgmAdjust;
    public final LinearLayout confirmAbgmText;
    public final Button confirmButtonAdjust;
    public final TextView confirmGm;
    public final TextView confirmTemperature;
    public final Button doneBtn;
    public final TextView explainText;

    public final TextWidthAlignConstraintLayout retryAndDoneBtn;
    public final Button retryBtn;

    /**
     * Only subclasses construct it. _localFieldCount is forwarded unchanged to ViewDataBinding to
     * size its observer slots, and the view references are stored as given.
     */
    protected FragmentProModeFnSubmenuWbConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView confirmAb
            , ConstraintLayout confirmAbgmAdjust
            , LinearLayout confirmAbgmText
            , Button confirmButtonAdjust
            , TextView confirmGm
            , TextView confirmTemperature
            , Button doneBtn
            , TextView explainText
            , TextWidthAlignConstraintLayout retryAndDoneBtn
            , Button retryBtn

    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.confirmAb = confirmAb;
        this.confirmAbgmAdjust = confirmAbgmAdjust;
        this.confirmAbgmText = confirmAbgmText;
        this.confirmButtonAdjust = confirmButtonAdjust;
        this.confirmGm = confirmGm;
        this.confirmTemperature = confirmTemperature;
        this.doneBtn = doneBtn;
        this.explainText = explainText;

        this.retryAndDoneBtn = retryAndDoneBtn;
        this.retryBtn = retryBtn;

    }

    /** Inflates a layout view, and returns the corresponding Binding object. */
    @NonNull
    public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates a layout view, and returns the corresponding Binding object. */
    @NonNull
    @Deprecated
    public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true; root may be null.
        return ViewDataBinding.<FragmentProModeFnSubmenuWbConfirmBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_confirm, root, attachToRoot, component);

    }

    /** Inflates a layout view, and returns the corresponding Binding object. */
    @NonNull
    public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates a layout view, and returns the corresponding Binding object. */
    @NonNull
    @Deprecated
    public static FragmentProModeFnSubmenuWbConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view itself.
        return ViewDataBinding.<FragmentProModeFnSubmenuWbConfirmBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_confirm, null, false, component);

    }

    /** Binds to a view, and returns the corresponding Binding object. */
    @NonNull
    public static FragmentProModeFnSubmenuWbConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds to a view, and returns the corresponding Binding object. */
    @NonNull
    @Deprecated
    public static FragmentProModeFnSubmenuWbConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast expects that view to have been inflated from the
        // confirm layout.
        return (FragmentProModeFnSubmenuWbConfirmBinding) bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_confirm);
    }
}
