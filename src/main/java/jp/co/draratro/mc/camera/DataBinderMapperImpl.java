/*
 * Maps this package's layout resources to their binding classes. getDataBinder turns a layout
 * resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then passes that
 * number, the root view and the view's tag to one of two switch methods, each covering a range of
 * fifty numbers, and the method picks the binding class by checking the tag string. getLayoutId
 * goes the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable-property id into its name through InnerBrLookup.
 * All tables are static and filled in static initializers, and no method shown here writes to them
 * afterwards.
 */
package jp.co.draratro.mc.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.draratro.mc.camera.databinding.CaptureButtonLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.CapturingModeMenuItemLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.FocusControlButtonContainerBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicFocusBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicManualMenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeBottomPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeMainBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeRightPaneCaptureBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessPointBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessRangeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSsFocusEntranceBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerValueBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewApertureBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialInfoBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialTitleBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewDialValueBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentBasicSsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMemoryRecallBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMemoryRecallBindingLandImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentMoreModeSelectionBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentOssLicenseBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentPreviewSurfaceOverlayBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeBottomAreaBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialTitleBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentRecommendedSettingsBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentRecommendedSettingsBindingLandImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeRtmpBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeVideoQualityBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeYoutubeBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderBindingImpl;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderOverlayBindingImpl;
import jp.co.draratro.mc.camera.databinding.GestureShutterViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBindingImpl;
import jp.co.draratro.mc.camera.databinding.IndicatorViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemBasicDialPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemBasicDialThumbnailPickerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ListItemGridAddonBindingImpl;
import jp.co.draratro.mc.camera.databinding.MemoryRecallLabelLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.PreviewOverlayHintTextViewBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogViewPagerItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeMfSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.ProModeZoomIconBindingImpl;
import jp.co.draratro.mc.camera.databinding.QuickSettingItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.QuickSettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.RecommendedSettingItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.RecordingInfoBindingImpl;
import jp.co.draratro.mc.camera.databinding.StreamLiveChatBindingImpl;
import jp.co.draratro.mc.camera.databinding.StreamingQuickSettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.TouchAutoFocusFrameLayoutBindingImpl;
import jp.co.draratro.mc.camera.databinding.VideoQualitySettingOptionItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLensBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBindingImpl;
import jp.co.draratro.mc.camera.databinding.ViewLiveChatItemBindingImpl;
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBindingImpl;

/**
 * Extends the androidx DataBinderMapper and answers its queries for this package's layouts.
 * Internal numbers 1 to 90 stand for the 90 layouts. Number 0 means "not a layout of this
 * package", which is also what SparseIntArray.get returns for a missing key, so each caller only
 * has to test for a positive value. Two layouts, fragment_memory_recall and
 * fragment_recommended_settings, each have a default and a layout-land variant. The two variants
 * share one internal number and one resource id, but they carry different root tags and get
 * different binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers are dense, start at 1 and follow the same order as the switch cases below.
   * getDataBinder picks a switch method with (internalId - 1) / 50. Renumbering or inserting a
   * layout must therefore keep each method's case range in step with that arithmetic. Otherwise a
   * layout would land in a method that has no case for it, and its caller would get null instead
   * of a binding.
   */
  private static final int LAYOUT_CAPTUREBUTTONLAYOUT = 1;

  private static final int LAYOUT_CAPTURINGMODEMENUITEMLAYOUT = 2;

  private static final int LAYOUT_FOCUSCONTROLBUTTONCONTAINER = 3;

  private static final int LAYOUT_FRAGMENTBASICFOCUS = 4;

  private static final int LAYOUT_FRAGMENTBASICMANUALMENU = 5;

  private static final int LAYOUT_FRAGMENTBASICMODEBOTTOMPANE = 6;

  private static final int LAYOUT_FRAGMENTBASICMODECAPTURESTATE = 7;

  private static final int LAYOUT_FRAGMENTBASICMODEFINDERITEMS = 8;

  private static final int LAYOUT_FRAGMENTBASICMODEINDICATOR = 9;

  private static final int LAYOUT_FRAGMENTBASICMODEMAIN = 10;

  private static final int LAYOUT_FRAGMENTBASICMODEQUICKSETTING = 11;

  private static final int LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE = 12;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESS = 13;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT = 14;

  private static final int LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE = 15;

  private static final int LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE = 16;

  private static final int LAYOUT_FRAGMENTBASICMODESUBMENU = 17;

  private static final int LAYOUT_FRAGMENTBASICMODETELEMACRO = 18;

  private static final int LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER = 19;

  private static final int LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE = 20;

  private static final int LAYOUT_FRAGMENTBASICMODETOPPANE = 21;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE = 22;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU = 23;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO = 24;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE = 25;

  private static final int LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE = 26;

  private static final int LAYOUT_FRAGMENTBASICSS = 27;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATION = 28;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON = 29;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE = 30;

  private static final int LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE = 31;

  private static final int LAYOUT_FRAGMENTMACROFOCUS = 32;

  /**
   * Number 33 serves both orientations of fragment_memory_recall. The two variants share one
   * resource id, so the lookup table can hold only one entry for them, and the root tag tells the
   * default and landscape bindings apart later.
   */
  private static final int LAYOUT_FRAGMENTMEMORYRECALL = 33;

  private static final int LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION = 34;

  private static final int LAYOUT_FRAGMENTMOREMODESELECTION = 35;

  private static final int LAYOUT_FRAGMENTOSSLICENSE = 36;

  private static final int LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY = 37;

  private static final int LAYOUT_FRAGMENTPROMODEBOTTOMAREA = 38;

  private static final int LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR = 39;

  private static final int LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST = 40;

  private static final int LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST = 41;

  private static final int LAYOUT_FRAGMENTPROMODECONTROLSSISOEV = 42;

  private static final int LAYOUT_FRAGMENTPROMODEEVSLIDER = 43;

  private static final int LAYOUT_FRAGMENTPROMODEFNAREA = 44;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWB = 45;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM = 46;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL = 47;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH = 48;

  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE = 49;

  /**
   * Number 50 is the last one routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0
   * under integer division.
   */
  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR = 50;

  /**
   * Number 51 opens the second range: (51 - 1) / 50 = 1, so this layout and every later one is
   * resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP = 51;

  private static final int LAYOUT_FRAGMENTPROMODEMAIN = 52;

  private static final int LAYOUT_FRAGMENTPROMODEOPTIONSDIAL = 53;

  private static final int LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR = 54;

  private static final int LAYOUT_FRAGMENTPROMODETOPPANE = 55;

  private static final int LAYOUT_FRAGMENTPROMODEVIEWDIAL = 56;

  private static final int LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE = 57;

  /**
   * As with fragment_memory_recall, number 58 serves both the default and the layout-land variant
   * of fragment_recommended_settings.
   */
  private static final int LAYOUT_FRAGMENTRECOMMENDEDSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING = 59;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODERTMP = 60;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY = 61;

  private static final int LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE = 62;

  private static final int LAYOUT_FRAGMENTVIEWFINDER = 63;

  private static final int LAYOUT_FRAGMENTVIEWFINDEROVERLAY = 64;

  private static final int LAYOUT_GESTURESHUTTERVIEW = 65;

  private static final int LAYOUT_HORIZONTALLEVELMETER = 66;

  private static final int LAYOUT_INDICATORVIEW = 67;

  private static final int LAYOUT_LISTITEMBASICDIALPICKER = 68;

  private static final int LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER = 69;

  private static final int LAYOUT_LISTITEMGRIDADDON = 70;

  private static final int LAYOUT_MEMORYRECALLLABELLAYOUT = 71;

  private static final int LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW = 72;

  private static final int LAYOUT_PROMODEFIRSTINDIALOG = 73;

  private static final int LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM = 74;

  private static final int LAYOUT_PROMODEFOCUSZOOMCONTAINER = 75;

  private static final int LAYOUT_PROMODEMFSLIDER = 76;

  private static final int LAYOUT_PROMODEZOOMICON = 77;

  private static final int LAYOUT_QUICKSETTINGITEM = 78;

  private static final int LAYOUT_QUICKSETTINGOPTIONITEM = 79;

  private static final int LAYOUT_RECOMMENDEDSETTINGITEM = 80;

  private static final int LAYOUT_RECORDINGINFO = 81;

  private static final int LAYOUT_STREAMLIVECHAT = 82;

  private static final int LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM = 83;

  private static final int LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT = 84;

  private static final int LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM = 85;

  private static final int LAYOUT_VIEWCAPTUREPROGRESS = 86;

  private static final int LAYOUT_VIEWLENS = 87;

  private static final int LAYOUT_VIEWLENSSLIDER = 88;

  private static final int LAYOUT_VIEWLIVECHATITEM = 89;

  /**
   * Highest number, 90. Because (90 - 1) / 50 = 1, two switch methods are enough. A layout
   * numbered 101 would give (101 - 1) / 50 = 2, which would need a third method and a third case
   * in getDataBinder.
   */
  private static final int LAYOUT_ZOOMHINTTEXT = 90;

  /**
   * Maps each layout resource id from R.layout to its internal number. The initial capacity of 90
   * equals the number of entries put below, so the array does not need to grow while it is filled.
   * A key that is not present reads back as 0, and getDataBinder relies on that value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // The table is filled once, when this class is initialized, so it is complete before any
    // getDataBinder call can read it. Each put pairs a resource id with the constant of the same
    // layout name. A wrong pairing would make getDataBinder compare the view's tag against another
    // layout's tag string and throw IllegalArgumentException for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_button_layout, LAYOUT_CAPTUREBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capturing_mode_menu_item_layout, LAYOUT_CAPTURINGMODEMENUITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focus_control_button_container, LAYOUT_FOCUSCONTROLBUTTONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_focus, LAYOUT_FRAGMENTBASICFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_manual_menu, LAYOUT_FRAGMENTBASICMANUALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_bottom_pane, LAYOUT_FRAGMENTBASICMODEBOTTOMPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_capture_state, LAYOUT_FRAGMENTBASICMODECAPTURESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_finder_items, LAYOUT_FRAGMENTBASICMODEFINDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_indicator, LAYOUT_FRAGMENTBASICMODEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_main, LAYOUT_FRAGMENTBASICMODEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_quick_setting, LAYOUT_FRAGMENTBASICMODEQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_right_pane_capture, LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_seamless, LAYOUT_FRAGMENTBASICMODESEAMLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_seamless_point, LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_seamless_range, LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_ss_focus_entrance, LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_submenu, LAYOUT_FRAGMENTBASICMODESUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_tele_macro, LAYOUT_FRAGMENTBASICMODETELEMACRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_thumbnail_picker, LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_thumbnail_picker_value, LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_top_pane, LAYOUT_FRAGMENTBASICMODETOPPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_view_aperture, LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_view_bokeh_menu, LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_view_dial_info, LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_view_dial_title, LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_mode_view_dial_value, LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_ss, LAYOUT_FRAGMENTBASICSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_operation, LAYOUT_FRAGMENTCOMMONOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_operation_capture_button, LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_operation_capture_state, LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_operation_thermal_notice, LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_macro_focus, LAYOUT_FRAGMENTMACROFOCUS);
    // Only one entry exists for fragment_memory_recall, although two tag strings exist for it.
    // Both orientations resolve to R.layout.fragment_memory_recall and therefore to number 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memory_recall, LAYOUT_FRAGMENTMEMORYRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_focus_magnification, LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_mode_selection, LAYOUT_FRAGMENTMOREMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oss_license, LAYOUT_FRAGMENTOSSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_surface_overlay, LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_bottom_area, LAYOUT_FRAGMENTPROMODEBOTTOMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_camera_status_bar, LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_capturing_mode_info_list, LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_capturing_mode_list, LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_control_ss_iso_ev, LAYOUT_FRAGMENTPROMODECONTROLSSISOEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_ev_slider, LAYOUT_FRAGMENTPROMODEEVSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_area, LAYOUT_FRAGMENTPROMODEFNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb, LAYOUT_FRAGMENTPROMODEFNSUBMENUWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_confirm, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_fail, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_fetch, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_palette, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_state_bar, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_fn_submenu_wb_temp, LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_main, LAYOUT_FRAGMENTPROMODEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_options_dial, LAYOUT_FRAGMENTPROMODEOPTIONSDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_system_status_bar, LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_top_pane, LAYOUT_FRAGMENTPROMODETOPPANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_view_dial, LAYOUT_FRAGMENTPROMODEVIEWDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_mode_view_dial_title, LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE);
    // Likewise, a single entry covers both variants of fragment_recommended_settings, which both
    // become number 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_settings, LAYOUT_FRAGMENTRECOMMENDEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming_mode_quick_setting, LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming_mode_rtmp, LAYOUT_FRAGMENTSTREAMINGMODERTMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming_mode_video_quality, LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming_mode_youtube, LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_finder, LAYOUT_FRAGMENTVIEWFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_finder_overlay, LAYOUT_FRAGMENTVIEWFINDEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gesture_shutter_view, LAYOUT_GESTURESHUTTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_level_meter, LAYOUT_HORIZONTALLEVELMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indicator_view, LAYOUT_INDICATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_basic_dial_picker, LAYOUT_LISTITEMBASICDIALPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_basic_dial_thumbnail_picker, LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grid_addon, LAYOUT_LISTITEMGRIDADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memory_recall_label_layout, LAYOUT_MEMORYRECALLLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_overlay_hint_text_view, LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_mode_first_in_dialog, LAYOUT_PROMODEFIRSTINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_mode_first_in_dialog_view_pager_item, LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_mode_focus_zoom_container, LAYOUT_PROMODEFOCUSZOOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_mode_mf_slider, LAYOUT_PROMODEMFSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_mode_zoom_icon, LAYOUT_PROMODEZOOMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_setting_item, LAYOUT_QUICKSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_setting_option_item, LAYOUT_QUICKSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_setting_item, LAYOUT_RECOMMENDEDSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_info, LAYOUT_RECORDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_live_chat, LAYOUT_STREAMLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streaming_quick_setting_option_item, LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.touch_auto_focus_frame_layout, LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_quality_setting_option_item, LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_capture_progress, LAYOUT_VIEWCAPTUREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lens, LAYOUT_VIEWLENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lens_slider, LAYOUT_VIEWLENSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_chat_item, LAYOUT_VIEWLIVECHATITEM);
    // Last of the 90 puts. The table now holds exactly one entry for each LAYOUT_ constant, and no
    // resource id is left unmapped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zoom_hint_text, LAYOUT_ZOOMHINTTEXT);
  }

  /**
   * Resolves internal numbers 1 to 50. For each number it checks that the view's tag names the
   * expected layout and, if it does, builds that layout's binding class from the component and the
   * view. A tag that does not match throws, so a view inflated from another layout than the caller
   * claims fails at once instead of getting a binding that expects different child views. The
   * caller has already made sure that tag is not null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below either returns or throws. Control reaches the return after the switch only
    // for a number that has no case in this method.
    switch(internalId) {
      case  LAYOUT_CAPTUREBUTTONLAYOUT: {
        // The literal's equals is called with the tag as its argument. A tag of any other type,
        // for example an Integer, or a String for another layout, fails the test and falls through
        // to the throw. The string must match exactly, including the directory prefix and the
        // suffix. Example: a view tagged layout/capture_button_layout_0 and passed with internal
        // number 1 gets a new CaptureButtonLayoutBindingImpl.
        if ("layout/capture_button_layout_0".equals(tag)) {
          return new CaptureButtonLayoutBindingImpl(component, view);
        }
        // Reached when the view carries some other tag. The message includes the received value so
        // that the layout the view really came from can be read off directly.
        throw new IllegalArgumentException("The tag for capture_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTURINGMODEMENUITEMLAYOUT: {
        if ("layout/capturing_mode_menu_item_layout_0".equals(tag)) {
          return new CapturingModeMenuItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capturing_mode_menu_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FOCUSCONTROLBUTTONCONTAINER: {
        if ("layout/focus_control_button_container_0".equals(tag)) {
          return new FocusControlButtonContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for focus_control_button_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICFOCUS: {
        if ("layout/fragment_basic_focus_0".equals(tag)) {
          return new FragmentBasicFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMANUALMENU: {
        if ("layout/fragment_basic_manual_menu_0".equals(tag)) {
          return new FragmentBasicManualMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_manual_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEBOTTOMPANE: {
        if ("layout/fragment_basic_mode_bottom_pane_0".equals(tag)) {
          return new FragmentBasicModeBottomPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_bottom_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODECAPTURESTATE: {
        if ("layout/fragment_basic_mode_capture_state_0".equals(tag)) {
          return new FragmentBasicModeCaptureStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_capture_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEFINDERITEMS: {
        if ("layout/fragment_basic_mode_finder_items_0".equals(tag)) {
          return new FragmentBasicModeFinderItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_finder_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEINDICATOR: {
        if ("layout/fragment_basic_mode_indicator_0".equals(tag)) {
          return new FragmentBasicModeIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEMAIN: {
        if ("layout/fragment_basic_mode_main_0".equals(tag)) {
          return new FragmentBasicModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEQUICKSETTING: {
        if ("layout/fragment_basic_mode_quick_setting_0".equals(tag)) {
          return new FragmentBasicModeQuickSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_quick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODERIGHTPANECAPTURE: {
        if ("layout/fragment_basic_mode_right_pane_capture_0".equals(tag)) {
          return new FragmentBasicModeRightPaneCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_right_pane_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESS: {
        if ("layout/fragment_basic_mode_seamless_0".equals(tag)) {
          return new FragmentBasicModeSeamlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESSPOINT: {
        if ("layout/fragment_basic_mode_seamless_point_0".equals(tag)) {
          return new FragmentBasicModeSeamlessPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless_point is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESEAMLESSRANGE: {
        if ("layout/fragment_basic_mode_seamless_range_0".equals(tag)) {
          return new FragmentBasicModeSeamlessRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_seamless_range is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESSFOCUSENTRANCE: {
        if ("layout/fragment_basic_mode_ss_focus_entrance_0".equals(tag)) {
          return new FragmentBasicModeSsFocusEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_ss_focus_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODESUBMENU: {
        if ("layout/fragment_basic_mode_submenu_0".equals(tag)) {
          return new FragmentBasicModeSubmenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_submenu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETELEMACRO: {
        if ("layout/fragment_basic_mode_tele_macro_0".equals(tag)) {
          return new FragmentBasicModeTeleMacroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_tele_macro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKER: {
        if ("layout/fragment_basic_mode_thumbnail_picker_0".equals(tag)) {
          return new FragmentBasicModeThumbnailPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_thumbnail_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETHUMBNAILPICKERVALUE: {
        if ("layout/fragment_basic_mode_thumbnail_picker_value_0".equals(tag)) {
          return new FragmentBasicModeThumbnailPickerValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_thumbnail_picker_value is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODETOPPANE: {
        if ("layout/fragment_basic_mode_top_pane_0".equals(tag)) {
          return new FragmentBasicModeTopPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_top_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWAPERTURE: {
        if ("layout/fragment_basic_mode_view_aperture_0".equals(tag)) {
          return new FragmentBasicModeViewApertureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_aperture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWBOKEHMENU: {
        if ("layout/fragment_basic_mode_view_bokeh_menu_0".equals(tag)) {
          return new FragmentBasicModeViewBokehMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_bokeh_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALINFO: {
        if ("layout/fragment_basic_mode_view_dial_info_0".equals(tag)) {
          return new FragmentBasicModeViewDialInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALTITLE: {
        if ("layout/fragment_basic_mode_view_dial_title_0".equals(tag)) {
          return new FragmentBasicModeViewDialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICMODEVIEWDIALVALUE: {
        if ("layout/fragment_basic_mode_view_dial_value_0".equals(tag)) {
          return new FragmentBasicModeViewDialValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_mode_view_dial_value is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICSS: {
        if ("layout/fragment_basic_ss_0".equals(tag)) {
          return new FragmentBasicSsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_ss is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATION: {
        if ("layout/fragment_common_operation_0".equals(tag)) {
          return new FragmentCommonOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONCAPTUREBUTTON: {
        if ("layout/fragment_common_operation_capture_button_0".equals(tag)) {
          return new FragmentCommonOperationCaptureButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_capture_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONCAPTURESTATE: {
        if ("layout/fragment_common_operation_capture_state_0".equals(tag)) {
          return new FragmentCommonOperationCaptureStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_capture_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONOPERATIONTHERMALNOTICE: {
        if ("layout/fragment_common_operation_thermal_notice_0".equals(tag)) {
          return new FragmentCommonOperationThermalNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_operation_thermal_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMACROFOCUS: {
        if ("layout/fragment_macro_focus_0".equals(tag)) {
          return new FragmentMacroFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_macro_focus is invalid. Received: " + tag);
      }
      // fragment_memory_recall has two valid root tags. The default tag yields
      // FragmentMemoryRecallBindingImpl and the layout-land tag yields
      // FragmentMemoryRecallBindingLandImpl. A tag can equal at most one of the two strings, so
      // the order of the checks has no effect on the result.
      case  LAYOUT_FRAGMENTMEMORYRECALL: {
        if ("layout/fragment_memory_recall_0".equals(tag)) {
          // Default orientation: this binding is built for the root view inflated from the plain
          // layout directory.
          return new FragmentMemoryRecallBindingImpl(component, view);
        }
        // Landscape variant: a view inflated from the layout-land directory carries this prefix in
        // its tag and gets its own binding class, built for that variant's views.
        if ("layout-land/fragment_memory_recall_0".equals(tag)) {
          return new FragmentMemoryRecallBindingLandImpl(component, view);
        }
        // Thrown only when the tag matches neither orientation's string.
        throw new IllegalArgumentException("The tag for fragment_memory_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUFOCUSMAGNIFICATION: {
        if ("layout/fragment_menu_focus_magnification_0".equals(tag)) {
          return new FragmentMenuFocusMagnificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_focus_magnification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREMODESELECTION: {
        if ("layout/fragment_more_mode_selection_0".equals(tag)) {
          return new FragmentMoreModeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_mode_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOSSLICENSE: {
        if ("layout/fragment_oss_license_0".equals(tag)) {
          return new FragmentOssLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oss_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWSURFACEOVERLAY: {
        if ("layout/fragment_preview_surface_overlay_0".equals(tag)) {
          return new FragmentPreviewSurfaceOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_surface_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEBOTTOMAREA: {
        if ("layout/fragment_pro_mode_bottom_area_0".equals(tag)) {
          return new FragmentProModeBottomAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_bottom_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAMERASTATUSBAR: {
        if ("layout/fragment_pro_mode_camera_status_bar_0".equals(tag)) {
          return new FragmentProModeCameraStatusBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_camera_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAPTURINGMODEINFOLIST: {
        if ("layout/fragment_pro_mode_capturing_mode_info_list_0".equals(tag)) {
          return new FragmentProModeCapturingModeInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_capturing_mode_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECAPTURINGMODELIST: {
        if ("layout/fragment_pro_mode_capturing_mode_list_0".equals(tag)) {
          return new FragmentProModeCapturingModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_capturing_mode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODECONTROLSSISOEV: {
        if ("layout/fragment_pro_mode_control_ss_iso_ev_0".equals(tag)) {
          return new FragmentProModeControlSsIsoEvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_control_ss_iso_ev is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEEVSLIDER: {
        if ("layout/fragment_pro_mode_ev_slider_0".equals(tag)) {
          return new FragmentProModeEvSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_ev_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNAREA: {
        if ("layout/fragment_pro_mode_fn_area_0".equals(tag)) {
          return new FragmentProModeFnAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWB: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBCONFIRM: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_confirm_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFAIL: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_fail_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBFETCH: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_fetch_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbFetchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_fetch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBPALETTE: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_palette_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_palette is invalid. Received: " + tag);
      }
      // Number 50, the last case in this method. A new layout numbered 51 or higher belongs in
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBSTATEBAR: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_state_bar_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbStateBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_state_bar is invalid. Received: " + tag);
      }
    }
    // Returned only for a number that reached this method without a case. getDataBinder sends only
    // numbers 1 to 50 here, and all fifty have a case above.
    return null;
  }

  /**
   * Resolves internal numbers 51 to 90 the same way internalGetViewDataBinding0 resolves 1 to 50.
   * It checks the tag, builds the binding, or throws IllegalArgumentException naming the layout
   * and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this range, number 51. The cases stay in ascending order to mirror the
      // constants, although a switch does not depend on case order.
      case  LAYOUT_FRAGMENTPROMODEFNSUBMENUWBTEMP: {
        if ("layout/fragment_pro_mode_fn_submenu_wb_temp_0".equals(tag)) {
          return new FragmentProModeFnSubmenuWbTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_fn_submenu_wb_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEMAIN: {
        if ("layout/fragment_pro_mode_main_0".equals(tag)) {
          return new FragmentProModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEOPTIONSDIAL: {
        if ("layout/fragment_pro_mode_options_dial_0".equals(tag)) {
          return new FragmentProModeOptionsDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_options_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODESYSTEMSTATUSBAR: {
        if ("layout/fragment_pro_mode_system_status_bar_0".equals(tag)) {
          return new FragmentProModeSystemStatusBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_system_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODETOPPANE: {
        if ("layout/fragment_pro_mode_top_pane_0".equals(tag)) {
          return new FragmentProModeTopPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_top_pane is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEVIEWDIAL: {
        if ("layout/fragment_pro_mode_view_dial_0".equals(tag)) {
          return new FragmentProModeViewDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_view_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMODEVIEWDIALTITLE: {
        if ("layout/fragment_pro_mode_view_dial_title_0".equals(tag)) {
          return new FragmentProModeViewDialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_mode_view_dial_title is invalid. Received: " + tag);
      }
      // Here the layout-land tag is tested before the default tag, the reverse of the
      // fragment_memory_recall case. A tag can equal at most one of the two strings, so either
      // order returns the same binding.
      case  LAYOUT_FRAGMENTRECOMMENDEDSETTINGS: {
        if ("layout-land/fragment_recommended_settings_0".equals(tag)) {
          return new FragmentRecommendedSettingsBindingLandImpl(component, view);
        }
        // Default orientation variant of fragment_recommended_settings; its binding class differs
        // from the landscape one chosen above.
        if ("layout/fragment_recommended_settings_0".equals(tag)) {
          return new FragmentRecommendedSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommended_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEQUICKSETTING: {
        if ("layout/fragment_streaming_mode_quick_setting_0".equals(tag)) {
          return new FragmentStreamingModeQuickSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_quick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODERTMP: {
        if ("layout/fragment_streaming_mode_rtmp_0".equals(tag)) {
          return new FragmentStreamingModeRtmpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_rtmp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEVIDEOQUALITY: {
        if ("layout/fragment_streaming_mode_video_quality_0".equals(tag)) {
          return new FragmentStreamingModeVideoQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_video_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMINGMODEYOUTUBE: {
        if ("layout/fragment_streaming_mode_youtube_0".equals(tag)) {
          return new FragmentStreamingModeYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming_mode_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFINDER: {
        if ("layout/fragment_view_finder_0".equals(tag)) {
          return new FragmentViewFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFINDEROVERLAY: {
        if ("layout/fragment_view_finder_overlay_0".equals(tag)) {
          return new FragmentViewFinderOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_finder_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_GESTURESHUTTERVIEW: {
        if ("layout/gesture_shutter_view_0".equals(tag)) {
          return new GestureShutterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gesture_shutter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLEVELMETER: {
        if ("layout/horizontal_level_meter_0".equals(tag)) {
          return new HorizontalLevelMeterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_level_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_INDICATORVIEW: {
        if ("layout/indicator_view_0".equals(tag)) {
          return new IndicatorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for indicator_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASICDIALPICKER: {
        if ("layout/list_item_basic_dial_picker_0".equals(tag)) {
          return new ListItemBasicDialPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_dial_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASICDIALTHUMBNAILPICKER: {
        if ("layout/list_item_basic_dial_thumbnail_picker_0".equals(tag)) {
          return new ListItemBasicDialThumbnailPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_dial_thumbnail_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGRIDADDON: {
        if ("layout/list_item_grid_addon_0".equals(tag)) {
          return new ListItemGridAddonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_grid_addon is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORYRECALLLABELLAYOUT: {
        if ("layout/memory_recall_label_layout_0".equals(tag)) {
          return new MemoryRecallLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for memory_recall_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWOVERLAYHINTTEXTVIEW: {
        if ("layout/preview_overlay_hint_text_view_0".equals(tag)) {
          return new PreviewOverlayHintTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_overlay_hint_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFIRSTINDIALOG: {
        if ("layout/pro_mode_first_in_dialog_0".equals(tag)) {
          return new ProModeFirstInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_first_in_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFIRSTINDIALOGVIEWPAGERITEM: {
        if ("layout/pro_mode_first_in_dialog_view_pager_item_0".equals(tag)) {
          return new ProModeFirstInDialogViewPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_first_in_dialog_view_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEFOCUSZOOMCONTAINER: {
        if ("layout/pro_mode_focus_zoom_container_0".equals(tag)) {
          return new ProModeFocusZoomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_focus_zoom_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEMFSLIDER: {
        if ("layout/pro_mode_mf_slider_0".equals(tag)) {
          return new ProModeMfSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_mf_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODEZOOMICON: {
        if ("layout/pro_mode_zoom_icon_0".equals(tag)) {
          return new ProModeZoomIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_mode_zoom_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKSETTINGITEM: {
        if ("layout/quick_setting_item_0".equals(tag)) {
          return new QuickSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKSETTINGOPTIONITEM: {
        if ("layout/quick_setting_option_item_0".equals(tag)) {
          return new QuickSettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDEDSETTINGITEM: {
        if ("layout/recommended_setting_item_0".equals(tag)) {
          return new RecommendedSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommended_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDINGINFO: {
        if ("layout/recording_info_0".equals(tag)) {
          return new RecordingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_info is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMLIVECHAT: {
        if ("layout/stream_live_chat_0".equals(tag)) {
          return new StreamLiveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stream_live_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMINGQUICKSETTINGOPTIONITEM: {
        if ("layout/streaming_quick_setting_option_item_0".equals(tag)) {
          return new StreamingQuickSettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streaming_quick_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOUCHAUTOFOCUSFRAMELAYOUT: {
        if ("layout/touch_auto_focus_frame_layout_0".equals(tag)) {
          return new TouchAutoFocusFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for touch_auto_focus_frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOQUALITYSETTINGOPTIONITEM: {
        if ("layout/video_quality_setting_option_item_0".equals(tag)) {
          return new VideoQualitySettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_quality_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCAPTUREPROGRESS: {
        if ("layout/view_capture_progress_0".equals(tag)) {
          return new ViewCaptureProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_capture_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLENS: {
        if ("layout/view_lens_0".equals(tag)) {
          return new ViewLensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lens is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLENSSLIDER: {
        if ("layout/view_lens_slider_0".equals(tag)) {
          return new ViewLensSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lens_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVECHATITEM: {
        if ("layout/view_live_chat_item_0".equals(tag)) {
          return new ViewLiveChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_chat_item is invalid. Received: " + tag);
      }
      // Number 90, the last case. A new layout numbered 91 to 100 would still fall in this method,
      // since (100 - 1) / 50 = 1.
      case  LAYOUT_ZOOMHINTTEXT: {
        if ("layout/zoom_hint_text_0".equals(tag)) {
          return new ZoomHintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zoom_hint_text is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first method: reached only for a number with no case here.
    // getDataBinder does not send such a number, because 51 to 90 are all covered.
    return null;
  }

  /**
   * Single-root entry point. Given a layout resource id and the inflated root view, it returns the
   * binding for that layout, or null when the id is not one of this package's layouts. Example:
   * for layoutId = R.layout.zoom_hint_text, the table yields 90 and (90 - 1) / 50 = 1.
   * internalGetViewDataBinding1 then matches the tag layout/zoom_hint_text_0 and returns a new
   * ZoomHintTextBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Starts at 0, the value that means "not ours". A layoutId that fails the positivity test
    // below keeps this value and ends in the null return without the table being read.
    int internalId = 0;
    if (layoutId > 0) {
      // SparseIntArray.get returns 0 for a missing key, so an unknown resource id also leaves
      // internalId at 0.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    }
    // Only a positive number continues. The tag is read after this test, so a view for an unknown
    // layout is never checked for a tag here.
    if (internalId > 0) {
      // The root view's tag names the layout file, and the directory variant, that the view was
      // inflated from.
      Object tag = view.getTag();
      // A known layout id paired with an untagged view is an error, not a null result, because
      // null here would look the same as an unknown layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch ((internalId - 1) / 50) {
        // Range 0 covers numbers 1 to 50: for 1, (1 - 1) / 50 = 0, and for 50, 49 / 50 = 0 under
        // integer division.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Range 1 covers numbers 51 to 90: (51 - 1) / 50 = 1 and (90 - 1) / 50 = 1. Numbers 1 to
        // 90 can produce no other value, which is why the switch has no default branch.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know. It would also be reached for an internal
    // number above 100, whose range has no case.
    return null;
  }

  /**
   * Overload for a binding whose root is several views. It looks up the layout the same way and
   * throws if the first view has no tag, but every path ends in a null return. No binding is built
   * through this overload for any layout listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same default as the single-view overload: 0 stays in place for a non-positive or unknown
    // layoutId.
    int internalId = 0;
    if (layoutId > 0) {
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    }
    if (internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are not looked at.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that passes the checks above, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, through
   * InnerLayoutIdLookup. Both orientation tags of a layout return the same id. For example,
   * layout-land/fragment_recommended_settings_0 and layout/fragment_recommended_settings_0 both
   * give R.layout.fragment_recommended_settings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map is touched. 0 is also the answer for any tag
    // that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer. Its map is therefore built
    // on the first call here, not when the outer class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects. The null test stops auto-unboxing from throwing
    // NullPointerException for an unknown tag and turns that case into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric bindable-property id to its name through InnerBrLookup. An id with no entry
   * gives null, because SparseArray.get returns null for a missing key; for example, 36 gives
   * zoomHintTextUiState and 37 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first builds that table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, so the data binding runtime can also resolve layouts
   * and property ids that belong to the androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; nothing here stores it for reuse.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-property names keyed by their numeric id. As a nested class, its static block
   * runs only when sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 covers ids 0 through 36, and every one of them is put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 holds the name _all, ahead of all the property names that follow.
      sKeys.put(0, "_all");
      // Ids from 1 upward follow the names in ascending character order. Inserting a name in the
      // middle would shift the id of every name after it.
      sKeys.put(1, "apertureUiState");
      sKeys.put(2, "basicModeColorToneProfileUiState");
      sKeys.put(3, "basicModeCommonUiState");
      sKeys.put(4, "basicModeQuickSettingUiState");
      sKeys.put(5, "basicModeTopPaneUiState");
      sKeys.put(6, "bokehUiState");
      sKeys.put(7, "cameraSettingsModel");
      sKeys.put(8, "cameraStatusModel");
      sKeys.put(9, "captureControlUiState");
      sKeys.put(10, "flashUiState");
      sKeys.put(11, "focusMagnificationUiState");
      sKeys.put(12, "indicatorUiState");
      sKeys.put(13, "labelCount");
      sKeys.put(14, "launcherModel");
      // singleLensVm comes before singlelensModel because an uppercase L sorts before a lowercase
      // l in character order. The two are separate keys with separate ids.
      sKeys.put(15, "lensUiState");
      sKeys.put(16, "macroFallbackUiState");
      sKeys.put(17, "messageUiState");
      sKeys.put(18, "modeDialUiState");
      sKeys.put(19, "orientationViewModel");
      sKeys.put(20, "proModeBottomPaneUiState");
      sKeys.put(21, "proModeCommonUiState");
      sKeys.put(22, "proModeFinderOverlayUiState");
      sKeys.put(23, "proModeFirstInDialogUiState");
      sKeys.put(24, "proModeFnUiState");
      sKeys.put(25, "proModeFocusUiState");
      sKeys.put(26, "proModeTopPaneUiState");
      sKeys.put(27, "proModeWbUiState");
      sKeys.put(28, "singleLensVm");
      sKeys.put(29, "singlelensModel");
      sKeys.put(30, "streamingUiState");
      sKeys.put(31, "systemStatusModel");
      sKeys.put(32, "teleMacroUiState");
      sKeys.put(33, "thermalUiState");
      sKeys.put(34, "viewFinderUiState");
      sKeys.put(35, "youtubeLiveChatUiState");
      // Id 36 is the last entry, giving 37 in all.
      sKeys.put(36, "zoomHintTextUiState");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. Like InnerBrLookup, it is
   * filled on the first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 92 entries: one default tag for each of the 90 layouts, plus the two extra layout-land tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Keys have the form directory/name_0 and are the same strings the getDataBinder switch
      // methods compare against. A key that differs from the tag on the inflated view would make
      // getLayoutId return 0 for it.
      sKeys.put("layout/capture_button_layout_0", R.layout.capture_button_layout);
      sKeys.put("layout/capturing_mode_menu_item_layout_0", R.layout.capturing_mode_menu_item_layout);
      sKeys.put("layout/focus_control_button_container_0", R.layout.focus_control_button_container);
      sKeys.put("layout/fragment_basic_focus_0", R.layout.fragment_basic_focus);
      sKeys.put("layout/fragment_basic_manual_menu_0", R.layout.fragment_basic_manual_menu);
      sKeys.put("layout/fragment_basic_mode_bottom_pane_0", R.layout.fragment_basic_mode_bottom_pane);
      sKeys.put("layout/fragment_basic_mode_capture_state_0", R.layout.fragment_basic_mode_capture_state);
      sKeys.put("layout/fragment_basic_mode_finder_items_0", R.layout.fragment_basic_mode_finder_items);
      sKeys.put("layout/fragment_basic_mode_indicator_0", R.layout.fragment_basic_mode_indicator);
      sKeys.put("layout/fragment_basic_mode_main_0", R.layout.fragment_basic_mode_main);
      sKeys.put("layout/fragment_basic_mode_quick_setting_0", R.layout.fragment_basic_mode_quick_setting);
      sKeys.put("layout/fragment_basic_mode_right_pane_capture_0", R.layout.fragment_basic_mode_right_pane_capture);
      sKeys.put("layout/fragment_basic_mode_seamless_0", R.layout.fragment_basic_mode_seamless);
      sKeys.put("layout/fragment_basic_mode_seamless_point_0", R.layout.fragment_basic_mode_seamless_point);
      sKeys.put("layout/fragment_basic_mode_seamless_range_0", R.layout.fragment_basic_mode_seamless_range);
      sKeys.put("layout/fragment_basic_mode_ss_focus_entrance_0", R.layout.fragment_basic_mode_ss_focus_entrance);
      sKeys.put("layout/fragment_basic_mode_submenu_0", R.layout.fragment_basic_mode_submenu);
      sKeys.put("layout/fragment_basic_mode_tele_macro_0", R.layout.fragment_basic_mode_tele_macro);
      sKeys.put("layout/fragment_basic_mode_thumbnail_picker_0", R.layout.fragment_basic_mode_thumbnail_picker);
      sKeys.put("layout/fragment_basic_mode_thumbnail_picker_value_0", R.layout.fragment_basic_mode_thumbnail_picker_value);
      sKeys.put("layout/fragment_basic_mode_top_pane_0", R.layout.fragment_basic_mode_top_pane);
      sKeys.put("layout/fragment_basic_mode_view_aperture_0", R.layout.fragment_basic_mode_view_aperture);
      sKeys.put("layout/fragment_basic_mode_view_bokeh_menu_0", R.layout.fragment_basic_mode_view_bokeh_menu);
      sKeys.put("layout/fragment_basic_mode_view_dial_info_0", R.layout.fragment_basic_mode_view_dial_info);
      sKeys.put("layout/fragment_basic_mode_view_dial_title_0", R.layout.fragment_basic_mode_view_dial_title);
      sKeys.put("layout/fragment_basic_mode_view_dial_value_0", R.layout.fragment_basic_mode_view_dial_value);
      sKeys.put("layout/fragment_basic_ss_0", R.layout.fragment_basic_ss);
      sKeys.put("layout/fragment_common_operation_0", R.layout.fragment_common_operation);
      sKeys.put("layout/fragment_common_operation_capture_button_0", R.layout.fragment_common_operation_capture_button);
      sKeys.put("layout/fragment_common_operation_capture_state_0", R.layout.fragment_common_operation_capture_state);
      sKeys.put("layout/fragment_common_operation_thermal_notice_0", R.layout.fragment_common_operation_thermal_notice);
      sKeys.put("layout/fragment_macro_focus_0", R.layout.fragment_macro_focus);
      sKeys.put("layout/fragment_memory_recall_0", R.layout.fragment_memory_recall);
      // Second key for fragment_memory_recall. The landscape tag maps to the same resource id as
      // the default tag, so getLayoutId cannot tell the orientations apart; only the getDataBinder
      // tag checks do.
      sKeys.put("layout-land/fragment_memory_recall_0", R.layout.fragment_memory_recall);
      sKeys.put("layout/fragment_menu_focus_magnification_0", R.layout.fragment_menu_focus_magnification);
      sKeys.put("layout/fragment_more_mode_selection_0", R.layout.fragment_more_mode_selection);
      sKeys.put("layout/fragment_oss_license_0", R.layout.fragment_oss_license);
      sKeys.put("layout/fragment_preview_surface_overlay_0", R.layout.fragment_preview_surface_overlay);
      sKeys.put("layout/fragment_pro_mode_bottom_area_0", R.layout.fragment_pro_mode_bottom_area);
      sKeys.put("layout/fragment_pro_mode_camera_status_bar_0", R.layout.fragment_pro_mode_camera_status_bar);
      sKeys.put("layout/fragment_pro_mode_capturing_mode_info_list_0", R.layout.fragment_pro_mode_capturing_mode_info_list);
      sKeys.put("layout/fragment_pro_mode_capturing_mode_list_0", R.layout.fragment_pro_mode_capturing_mode_list);
      sKeys.put("layout/fragment_pro_mode_control_ss_iso_ev_0", R.layout.fragment_pro_mode_control_ss_iso_ev);
      sKeys.put("layout/fragment_pro_mode_ev_slider_0", R.layout.fragment_pro_mode_ev_slider);
      sKeys.put("layout/fragment_pro_mode_fn_area_0", R.layout.fragment_pro_mode_fn_area);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_0", R.layout.fragment_pro_mode_fn_submenu_wb);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_confirm_0", R.layout.fragment_pro_mode_fn_submenu_wb_confirm);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_fail_0", R.layout.fragment_pro_mode_fn_submenu_wb_fail);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_fetch_0", R.layout.fragment_pro_mode_fn_submenu_wb_fetch);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_palette_0", R.layout.fragment_pro_mode_fn_submenu_wb_palette);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_state_bar_0", R.layout.fragment_pro_mode_fn_submenu_wb_state_bar);
      sKeys.put("layout/fragment_pro_mode_fn_submenu_wb_temp_0", R.layout.fragment_pro_mode_fn_submenu_wb_temp);
      sKeys.put("layout/fragment_pro_mode_main_0", R.layout.fragment_pro_mode_main);
      sKeys.put("layout/fragment_pro_mode_options_dial_0", R.layout.fragment_pro_mode_options_dial);
      sKeys.put("layout/fragment_pro_mode_system_status_bar_0", R.layout.fragment_pro_mode_system_status_bar);
      sKeys.put("layout/fragment_pro_mode_top_pane_0", R.layout.fragment_pro_mode_top_pane);
      sKeys.put("layout/fragment_pro_mode_view_dial_0", R.layout.fragment_pro_mode_view_dial);
      sKeys.put("layout/fragment_pro_mode_view_dial_title_0", R.layout.fragment_pro_mode_view_dial_title);
      // The landscape tag for fragment_recommended_settings is put before its default tag,
      // matching the order of the checks in internalGetViewDataBinding1. HashMap lookups do not
      // depend on insertion order.
      sKeys.put("layout-land/fragment_recommended_settings_0", R.layout.fragment_recommended_settings);
      sKeys.put("layout/fragment_recommended_settings_0", R.layout.fragment_recommended_settings);
      sKeys.put("layout/fragment_streaming_mode_quick_setting_0", R.layout.fragment_streaming_mode_quick_setting);
      sKeys.put("layout/fragment_streaming_mode_rtmp_0", R.layout.fragment_streaming_mode_rtmp);
      sKeys.put("layout/fragment_streaming_mode_video_quality_0", R.layout.fragment_streaming_mode_video_quality);
      sKeys.put("layout/fragment_streaming_mode_youtube_0", R.layout.fragment_streaming_mode_youtube);
      sKeys.put("layout/fragment_view_finder_0", R.layout.fragment_view_finder);
      sKeys.put("layout/fragment_view_finder_overlay_0", R.layout.fragment_view_finder_overlay);
      sKeys.put("layout/gesture_shutter_view_0", R.layout.gesture_shutter_view);
      sKeys.put("layout/horizontal_level_meter_0", R.layout.horizontal_level_meter);
      sKeys.put("layout/indicator_view_0", R.layout.indicator_view);
      sKeys.put("layout/list_item_basic_dial_picker_0", R.layout.list_item_basic_dial_picker);
      sKeys.put("layout/list_item_basic_dial_thumbnail_picker_0", R.layout.list_item_basic_dial_thumbnail_picker);
      sKeys.put("layout/list_item_grid_addon_0", R.layout.list_item_grid_addon);
      sKeys.put("layout/memory_recall_label_layout_0", R.layout.memory_recall_label_layout);
      sKeys.put("layout/preview_overlay_hint_text_view_0", R.layout.preview_overlay_hint_text_view);
      sKeys.put("layout/pro_mode_first_in_dialog_0", R.layout.pro_mode_first_in_dialog);
      sKeys.put("layout/pro_mode_first_in_dialog_view_pager_item_0", R.layout.pro_mode_first_in_dialog_view_pager_item);
      sKeys.put("layout/pro_mode_focus_zoom_container_0", R.layout.pro_mode_focus_zoom_container);
      sKeys.put("layout/pro_mode_mf_slider_0", R.layout.pro_mode_mf_slider);
      sKeys.put("layout/pro_mode_zoom_icon_0", R.layout.pro_mode_zoom_icon);
      sKeys.put("layout/quick_setting_item_0", R.layout.quick_setting_item);
      sKeys.put("layout/quick_setting_option_item_0", R.layout.quick_setting_option_item);
      sKeys.put("layout/recommended_setting_item_0", R.layout.recommended_setting_item);
      sKeys.put("layout/recording_info_0", R.layout.recording_info);
      sKeys.put("layout/stream_live_chat_0", R.layout.stream_live_chat);
      sKeys.put("layout/streaming_quick_setting_option_item_0", R.layout.streaming_quick_setting_option_item);
      sKeys.put("layout/touch_auto_focus_frame_layout_0", R.layout.touch_auto_focus_frame_layout);
      sKeys.put("layout/video_quality_setting_option_item_0", R.layout.video_quality_setting_option_item);
      sKeys.put("layout/view_capture_progress_0", R.layout.view_capture_progress);
      sKeys.put("layout/view_lens_0", R.layout.view_lens);
      sKeys.put("layout/view_lens_slider_0", R.layout.view_lens_slider);
      sKeys.put("layout/view_live_chat_item_0", R.layout.view_live_chat_item);
      // Last of the 92 puts; every tag string tested in the two switch methods now has a key here.
      sKeys.put("layout/zoom_hint_text_0", R.layout.zoom_hint_text);
    }
  }
}
