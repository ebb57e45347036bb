/*
 * Declares the public face of the viewfinder overlay layout's binding. It holds two included child
 * bindings, one for indicators and one for recording info, along with a showcase text view, a
 * self-timer counter view and two observable UI-state variables. A subclass provides the setters
 * that store each state and schedule a rebind, and the getters return the last stored value, which
 * is null before any setter runs. Static factories inflate the layout or bind a view already
 * inflated from it, supplying the default component when none is given.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class FragmentViewFinderOverlayBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is an included binding, so its views are reached through this object rather than directly
   * from this class.
   */
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.IndicatorViewBinding indicatorRootView;

  @NonNull
  public final android.widget.TextView proVideoProductShowcase;

  /**
   * The second included binding; like indicatorRootView, it is set during construction and stays
   * the same for the life of this binding.
   */
  @NonNull
  public final jp.co.draratro.mc.camera.databinding.RecordingInfoBinding recordingInfo;

  /**
   * Typed only as View, so callers need a cast for anything beyond basic view methods.
   */
  @NonNull
  public final android.view.View selftimerCounter;

  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState mProModeCommonUiState;

  @Bindable
  protected jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState mViewFinderUiState;

  protected FragmentViewFinderOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, jp.co.draratro.mc.camera.databinding.IndicatorViewBinding indicatorRootView,
      android.widget.TextView proVideoProductShowcase,
      jp.co.draratro.mc.camera.databinding.RecordingInfoBinding recordingInfo,
      android.view.View selftimerCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorRootView = indicatorRootView;
    this.proVideoProductShowcase = proVideoProductShowcase;
    this.recordingInfo = recordingInfo;
    this.selftimerCounter = selftimerCounter;
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind when the state is
   * replaced.
   */
  public abstract void setProModeCommonUiState(
      @Nullable jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState getProModeCommonUiState(
      ) {
    return mProModeCommonUiState;
  }

  /**
   * Like the common-state setter, it replaces the stored state; getViewFinderUiState returns what
   * was passed last, including null.
   */
  public abstract void setViewFinderUiState(
      @Nullable jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState viewFinderUiState);

  @Nullable
  public jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState getViewFinderUiState() {
    return mViewFinderUiState;
  }

  @NonNull
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by layout id lets the base class build the concrete binding that matches this
    // layout.
    return androidx.databinding.ViewDataBinding.<FragmentViewFinderOverlayBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_view_finder_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the returned root to a
    // container.
    return androidx.databinding.ViewDataBinding.<FragmentViewFinderOverlayBinding>inflateInternal(inflater, jp.co.draratro.mc.camera.R.layout.fragment_view_finder_overlay, null, false, component);
  }

  @NonNull
  public static FragmentViewFinderOverlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFinderOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (FragmentViewFinderOverlayBinding)bind(component, view, jp.co.draratro.mc.camera.R.layout.fragment_view_finder_overlay);
  }
}
