/*
 * Abstract binding for the fragment_oss_license layout, which exposes no views and no variables.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's ID, and the shorter overloads add DataBindingUtil's default component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentOssLicenseBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed up, since the layout has no named
   * views.
   */
  protected FragmentOssLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOssLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOssLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentOssLicenseBinding>inflateInternal(inflater, R.layout.fragment_oss_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOssLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOssLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot give a detached view.
    return ViewDataBinding.<FragmentOssLicenseBinding>inflateInternal(inflater, R.layout.fragment_oss_license, null, false, component);
  }

  public static FragmentOssLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOssLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_oss_license.
    return (FragmentOssLicenseBinding)bind(component, view, R.layout.fragment_oss_license);
  }
}
