/*
 * Gives typed access to the views of fragment_pro_mode_fn_submenu_wb_palette: the palette layout,
 * its background and thumb views, the four grid buttons and the reset button. It also offers
 * static factories that inflate that layout or attach to an existing root. Overloads lacking a
 * component substitute DataBindingUtil's default component and forward to the overload that takes
 * one, which calls ViewDataBinding.inflateInternal or the inherited bind. The constructor only
 * stores the references the concrete subclass supplies.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.WhiteBalancePaletteLayout;

/**
 * Holder for fragment_pro_mode_fn_submenu_wb_palette, the AB/GM palette of the white balance
 * submenu and its reset button.
 */
public abstract class FragmentProModeFnSubmenuWbPaletteBinding extends ViewDataBinding {
  @NonNull
  public final Button abgmReset;

  @NonNull
  public final WhiteBalancePaletteLayout palette;

  @NonNull
  public final ImageButton wbGridA;

  @NonNull
  public final ImageButton wbGridB;

  @NonNull
  public final ImageButton wbGridG;

  @NonNull
  public final ImageButton wbGridM;

  /**
   * This field and wbPaletteThumb are typed as plain View, so code that needs a subclass method
   * must cast them.
   */
  @NonNull
  public final View wbPaletteBackground;

  @NonNull
  public final View wbPaletteThumb;

  /**
   * The subclass passes its array slots in this parameter order; _localFieldCount is handed to
   * ViewDataBinding to size its observed-field table.
   */
  protected FragmentProModeFnSubmenuWbPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button abgmReset,
      WhiteBalancePaletteLayout palette,
      ImageButton wbGridA,
      ImageButton wbGridB,
      ImageButton wbGridG,
      ImageButton wbGridM,
      View wbPaletteBackground,
      View wbPaletteThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abgmReset = abgmReset;
    this.palette = palette;
    this.wbGridA = wbGridA;
    this.wbGridB = wbGridB;
    this.wbGridG = wbGridG;
    this.wbGridM = wbGridM;
    this.wbPaletteBackground = wbPaletteBackground;
    this.wbPaletteThumb = wbPaletteThumb;
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProModeFnSubmenuWbPaletteBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_palette, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout params until it is attached.
    return ViewDataBinding.<FragmentProModeFnSubmenuWbPaletteBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_fn_submenu_wb_palette, null, false, component);
  }

  public static FragmentProModeFnSubmenuWbPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeFnSubmenuWbPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of fragment_pro_mode_fn_submenu_wb_palette,
    // because the layout id decides which binding class is built.
    return (FragmentProModeFnSubmenuWbPaletteBinding)bind(component, view, R.layout.fragment_pro_mode_fn_submenu_wb_palette);
  }
}
