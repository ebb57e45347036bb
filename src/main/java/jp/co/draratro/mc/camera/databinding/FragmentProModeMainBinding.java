/*
 * Declares the binding type for the pro-mode main layout. It holds references to plain views
 * (spaces, layouts, a close button) and to many included child bindings, such as the top pane,
 * bottom area, Fn area, dials, lens views and dialogs. It also holds two bindable variables,
 * ProModeCommonUiState and ProModeBottomPaneUiState, whose setters are left abstract for the
 * concrete subclass. The static inflate and bind helpers all resolve to layout
 * fragment_pro_mode_main, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.FitDisplayOrientationFrameLayout;

public abstract class FragmentProModeMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentProModeBottomAreaBinding bottomArea;

  @NonNull
  public final Space finderSpace23;

  @NonNull
  public final Space finderSpace34;

  @NonNull
  public final Space finderSpace916;

  @NonNull
  public final FitDisplayOrientationFrameLayout fitDisplay;

  @NonNull
  public final FragmentProModeFnAreaBinding fnArea;

  @NonNull
  public final FocusControlButtonContainerBinding focusControlButtonContainer;

  @NonNull
  public final FragmentMenuFocusMagnificationBinding focusMagMenu;

  @NonNull
  public final CustomConstraintLayout frameContainer;

  /**
   * The photo and video main dials are two separate instances of the same
   * FragmentProModeControlSsIsoEvBinding type, one per capture mode.
   */
  @NonNull
  public final FragmentProModeControlSsIsoEvBinding photoBottomMainDial;

  @NonNull
  public final FragmentProModeOptionsDialBinding popUpSubmenu;

  @NonNull
  public final FragmentProModeCapturingModeListBinding proModeCapturingModeMenu;

  @NonNull
  public final FragmentProModeCapturingModeInfoListBinding proModeCapturingModeMenuInfo;

  @NonNull
  public final ProModeFirstInDialogBinding proModeFirstInDialog;

  @NonNull
  public final ProModeFocusZoomContainerBinding proModeFocusZoomContainer;

  @NonNull
  public final Space proModeFocusZoomContainerAnchor;

  @NonNull
  public final CustomConstraintLayout proModeLens;

  @NonNull
  public final ProModeMfSliderBinding proModeMfSlider;

  @NonNull
  public final ZoomHintTextBinding proModeZoomHintText;

  @NonNull
  public final ProModeZoomIconBinding proModeZoomIcon;

  /**
   * proPhotoModeLens and proVideoModeLens are likewise two ViewLensBinding instances, for photo
   * and video.
   */
  @NonNull
  public final ViewLensBinding proPhotoModeLens;

  @NonNull
  public final ViewLensBinding proVideoModeLens;

  @NonNull
  public final FragmentBasicModeFinderItemsBinding quickRecordFinderOverlay;

  @NonNull
  public final FragmentBasicModeIndicatorBinding quickRecordIndicator;

  @NonNull
  public final FragmentBasicModeSeamlessBinding quickRecordSeamlessLens;

  @NonNull
  public final Space space34;

  @NonNull
  public final FragmentProModeTopPaneBinding topPane;

  @NonNull
  public final FragmentProModeControlSsIsoEvBinding videoBottomMainDial;

  @NonNull
  public final ImageButton videoBottomMainDialCloseButton;

  /**
   * Child binding for the white-balance Fn submenu, a separate type from the state bar and
   * temperature bindings in this document.
   */
  @NonNull
  public final FragmentProModeFnSubmenuWbBinding wbFnSubmenu;

  /**
   * Holds the shared pro-mode UI state. It is read by getProModeCommonUiState and written only
   * through the abstract setter, which must store it here and schedule a rebind, as the state bar
   * binding's setters do.
   */
  @Bindable
  protected ProModeCommonUiState mProModeCommonUiState;

  /**
   * Holds the bottom-pane UI state, with the same read and write rules as mProModeCommonUiState.
   */
  @Bindable
  protected ProModeBottomPaneUiState mProModeBottomPaneUiState;

  /**
   * The subclass passes each view or child binding from its bindings array in this parameter
   * order. _localFieldCount is the number of observed fields that the subclass tracks.
   */
  protected FragmentProModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentProModeBottomAreaBinding bottomArea, Space finderSpace23, Space finderSpace34,
      Space finderSpace916, FitDisplayOrientationFrameLayout fitDisplay,
      FragmentProModeFnAreaBinding fnArea, FocusControlButtonContainerBinding focusControlButtonContainer,
      FragmentMenuFocusMagnificationBinding focusMagMenu, CustomConstraintLayout frameContainer,
      FragmentProModeControlSsIsoEvBinding photoBottomMainDial,
      FragmentProModeOptionsDialBinding popUpSubmenu,
      FragmentProModeCapturingModeListBinding proModeCapturingModeMenu,
      FragmentProModeCapturingModeInfoListBinding proModeCapturingModeMenuInfo,
      ProModeFirstInDialogBinding proModeFirstInDialog,
      ProModeFocusZoomContainerBinding proModeFocusZoomContainer, Space proModeFocusZoomContainerAnchor,
      CustomConstraintLayout proModeLens, ProModeMfSliderBinding proModeMfSlider,
      ZoomHintTextBinding proModeZoomHintText, ProModeZoomIconBinding proModeZoomIcon,
      ViewLensBinding proPhotoModeLens, ViewLensBinding proVideoModeLens,
      FragmentBasicModeFinderItemsBinding quickRecordFinderOverlay,
      FragmentBasicModeIndicatorBinding quickRecordIndicator,
      FragmentBasicModeSeamlessBinding quickRecordSeamlessLens, Space space34,
      FragmentProModeTopPaneBinding topPane, FragmentProModeControlSsIsoEvBinding videoBottomMainDial,
      ImageButton videoBottomMainDialCloseButton, FragmentProModeFnSubmenuWbBinding wbFnSubmenu) {
    // The base constructor receives the component, root and field count before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.finderSpace23 = finderSpace23;
    this.finderSpace34 = finderSpace34;
    this.finderSpace916 = finderSpace916;
    this.fitDisplay = fitDisplay;
    this.fnArea = fnArea;
    this.focusControlButtonContainer = focusControlButtonContainer;
    this.focusMagMenu = focusMagMenu;
    this.frameContainer = frameContainer;
    this.photoBottomMainDial = photoBottomMainDial;
    this.popUpSubmenu = popUpSubmenu;
    this.proModeCapturingModeMenu = proModeCapturingModeMenu;
    this.proModeCapturingModeMenuInfo = proModeCapturingModeMenuInfo;
    this.proModeFirstInDialog = proModeFirstInDialog;
    this.proModeFocusZoomContainer = proModeFocusZoomContainer;
    this.proModeFocusZoomContainerAnchor = proModeFocusZoomContainerAnchor;
    this.proModeLens = proModeLens;
    this.proModeMfSlider = proModeMfSlider;
    this.proModeZoomHintText = proModeZoomHintText;
    this.proModeZoomIcon = proModeZoomIcon;
    this.proPhotoModeLens = proPhotoModeLens;
    this.proVideoModeLens = proVideoModeLens;
    this.quickRecordFinderOverlay = quickRecordFinderOverlay;
    this.quickRecordIndicator = quickRecordIndicator;
    this.quickRecordSeamlessLens = quickRecordSeamlessLens;
    this.space34 = space34;
    this.topPane = topPane;
    this.videoBottomMainDial = videoBottomMainDial;
    this.videoBottomMainDialCloseButton = videoBottomMainDialCloseButton;
    this.wbFnSubmenu = wbFnSubmenu;
  }

  @Nullable
  public ProModeCommonUiState getProModeCommonUiState() {
    return mProModeCommonUiState;
  }

  /**
   * Left abstract so that the subclass can set its own dirty bit for this variable and notify
   * observers when the state object is replaced.
   */
  public abstract void setProModeCommonUiState(@Nullable ProModeCommonUiState proModeCommonUiState);

  @Nullable
  public ProModeBottomPaneUiState getProModeBottomPaneUiState() {
    return mProModeBottomPaneUiState;
  }

  /**
   * Same contract as setProModeCommonUiState, for the bottom-pane state.
   */
  public abstract void setProModeBottomPaneUiState(@Nullable ProModeBottomPaneUiState proModeBottomPaneUiState);

  @NonNull
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pro_mode_main under root and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentProModeMainBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller receives a detached root view.
    return ViewDataBinding.<FragmentProModeMainBinding>inflateInternal(inflater, R.layout.fragment_pro_mode_main, null, false, component);
  }

  public static FragmentProModeMainBinding bind(@NonNull View view) {
    // Binds an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProModeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against fragment_pro_mode_main and casts the result to this type.
    return (FragmentProModeMainBinding)bind(component, view, R.layout.fragment_pro_mode_main);
  }
}
