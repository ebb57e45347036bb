/*
 * Declares the binding type for the fragment_recommended_settings layout, exposing six of its
 * views as final fields with no data variables. The static inflate and bind methods hand the work
 * to ViewDataBinding.inflateInternal and the library's bind, which return the concrete subclass
 * for the layout that was inflated; both FragmentRecommendedSettingsBindingImpl and
 * FragmentRecommendedSettingsBindingLandImpl extend this class and fill these fields from their
 * mapped views.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentRecommendedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final View descriptionAndSettingsSplitLine;

  @NonNull
  public final View descriptionSplitLine;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final RecyclerView recommendedSettingsList;

  @NonNull
  public final TextView subDescription;

  protected FragmentRecommendedSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm, View descriptionAndSettingsSplitLine,
      View descriptionSplitLine, TextView mainDescription, RecyclerView recommendedSettingsList,
      TextView subDescription) {
    // _localFieldCount is the number of observed fields; both subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.descriptionAndSettingsSplitLine = descriptionAndSettingsSplitLine;
    this.descriptionSplitLine = descriptionSplitLine;
    this.mainDescription = mainDescription;
    this.recommendedSettingsList = recommendedSettingsList;
    this.subDescription = subDescription;
  }

  @NonNull
  public static FragmentRecommendedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentRecommendedSettingsBinding>inflateInternal(inflater, R.layout.fragment_recommended_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach: the view is created detached from any hierarchy.
    return ViewDataBinding.<FragmentRecommendedSettingsBinding>inflateInternal(inflater, R.layout.fragment_recommended_settings, null, false, component);
  }

  public static FragmentRecommendedSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendedSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns a binding for the fragment_recommended_settings
    // layout id passed here.
    return (FragmentRecommendedSettingsBinding)bind(component, view, R.layout.fragment_recommended_settings);
  }
}
