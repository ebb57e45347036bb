/*
 * Declares the typed binding for the fragment_basic_mode_main layout, with public final fields for
 * the binding of each included sub-layout and for two Space views, all assigned once by the
 * constructor from a concrete subclass. The static inflate and bind overloads pass that layout id
 * to ViewDataBinding's inflateInternal or bind and cast the result. They use DataBindingUtil's
 * default component unless one is passed explicitly.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public abstract class FragmentBasicModeMainBinding extends ViewDataBinding {
  /**
   * Nested binding objects let callers reach the views and variables of each included layout
   * through this one binding.
   */
  public final FragmentBasicModeFinderItemsBinding basicFinderOverlay;
  public final FragmentBasicModeSsFocusEntranceBinding basicModeSsFocusEntrance;
  public final ZoomHintTextBinding basicModeZoomHintText;
  public final FragmentBasicModeBottomPaneBinding bottomPane;
  public final FragmentBasicModeCaptureStateBinding captureProgressOverlay;
  public final FragmentBasicModeThumbnailPickerBinding colorToneProfileOverlay;
  public final Space finderArea34;
  public final Space finderArea916;
  public final FragmentBasicModeIndicatorBinding indicator;
  public final FragmentBasicManualMenuBinding manualMenu;
  public final FragmentBasicModeQuickSettingBinding quickSetting;
  public final StreamLiveChatBinding streamLiveChat;
  public final FragmentStreamingModeQuickSettingBinding streamingQuickSetting;
  public final FragmentBasicModeSubmenuBinding submenuOverlay;
  public final FragmentBasicModeTeleMacroBinding teleMacro;
  public final FragmentBasicModeTopPaneBinding topPane;

  /**
   * _localFieldCount is handed to ViewDataBinding to size the observer slots of the concrete
   * subclass; the remaining arguments are stored unchanged.
   */
  protected FragmentBasicModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentBasicModeFinderItemsBinding basicFinderOverlay,
      FragmentBasicModeSsFocusEntranceBinding basicModeSsFocusEntrance,
      ZoomHintTextBinding basicModeZoomHintText, FragmentBasicModeBottomPaneBinding bottomPane,
      FragmentBasicModeCaptureStateBinding captureProgressOverlay,
      FragmentBasicModeThumbnailPickerBinding colorToneProfileOverlay, Space finderArea34,
      Space finderArea916, FragmentBasicModeIndicatorBinding indicator,
      FragmentBasicManualMenuBinding manualMenu,
      FragmentBasicModeQuickSettingBinding quickSetting, StreamLiveChatBinding streamLiveChat,
      FragmentStreamingModeQuickSettingBinding streamingQuickSetting,
      FragmentBasicModeSubmenuBinding submenuOverlay, FragmentBasicModeTeleMacroBinding teleMacro,
      FragmentBasicModeTopPaneBinding topPane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicFinderOverlay = basicFinderOverlay;
    this.basicModeSsFocusEntrance = basicModeSsFocusEntrance;
    this.basicModeZoomHintText = basicModeZoomHintText;
    this.bottomPane = bottomPane;
    this.captureProgressOverlay = captureProgressOverlay;
    this.colorToneProfileOverlay = colorToneProfileOverlay;
    this.finderArea34 = finderArea34;
    this.finderArea916 = finderArea916;
    this.indicator = indicator;
    this.manualMenu = manualMenu;
    this.quickSetting = quickSetting;
    this.streamLiveChat = streamLiveChat;
    this.streamingQuickSetting = streamingQuickSetting;
    this.submenuOverlay = submenuOverlay;
    this.teleMacro = teleMacro;
    this.topPane = topPane;
  }

  public static FragmentBasicModeMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which can be null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.fragment_basic_mode_main.
    return (FragmentBasicModeMainBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_main, root, attachToRoot, bindingComponent);
  }

  public static FragmentBasicModeMainBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters come from no container and the view
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeMainBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentBasicModeMainBinding)inflateInternal(inflater, R.layout.fragment_basic_mode_main, null, false, bindingComponent);
  }

  public static FragmentBasicModeMainBinding bind(View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicModeMainBinding bind(View view, Object bindingComponent) {
    // Passing a view inflated from a different layout yields a binding for that layout or none,
    // which then fails or gives null at this cast.
    return (FragmentBasicModeMainBinding)bind(bindingComponent, view, R.layout.fragment_basic_mode_main);
  }
}
