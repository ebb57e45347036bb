/*
 * Describes each message dialog of the app as one enum constant whose twelve constructor arguments
 * are kept in final fields: the builder kind, the layout, title, message and footer texts, the two
 * button texts, an icon, the starting state of a check box, the two cancel flags and the stored
 * message type. Code that shows a dialog reads these fields from the constant it is given, so the
 * table itself holds data and no flow. The nested DialogType sorts the constants by the builder
 * they need. The one piece of logic is isFatal, which picks out seven error constants by name.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog.Cancelable;

/**
 * The message dialogs of the app. Each one names the resources it is built from (-1: none), the
 * kind of dialog that shows it, whether back or a touch outside cancels it, and the message type
 * its "do not show again" choice is kept under (null: none).
 * The order is part of the contract: the camera screen tells the dialogs that end the app by
 * their ordinals (5, 6, 7, 8, 21, 22, 62) and several streaming dialogs likewise (101, 102, 115,
 * 124), so new dialogs go at the end.
 */
public enum DialogId {
    /*   0 */ DLG_INVALID(DialogType.OK, -1, -1, -1, -1, -1, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*   1 */ CTA_PERMISSIONS(DialogType.SETTING, -1, R.string.camera_strings_title_app_permissions_txt, -1, -1, R.string.camera_strings_button_continue_txt, R.string.camera_strings_button_quit_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   2 */ CTA_PRIVACY_POLICY(DialogType.SETTING, -1, R.string.camera_strings_privacy_policy_txt, -1, -1, R.string.camera_strings_button_continue_txt, R.string.camera_strings_button_quit_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   3 */ CTA_PERSONAL_DATA(DialogType.SETTING, -1, R.string.camera_strings_dialog_personal_data_title_txt, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   4 */ ERROR_RESUME_TIMEOUT(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_resume_timeout_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   5 */ ERROR_CAMERA_DEVICE(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_camera_device_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   6 */ ERROR_CAMERA_IN_USE(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_camera_in_use_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   7 */ ERROR_CAMERA_SERVICE(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_camera_service_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   8 */ ERROR_MAX_CAMERAS_IN_USE(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_max_cameras_in_use_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*   9 */ ACCESSIBILITY_COMPLIANCE(DialogType.SETTING, -1, -1, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  10 */ ADD_YOUTUBE_EVENT_AUDIENCE_UNSELECTED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_add_youtube_event_audience_unselected_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  11 */ ADD_YOUTUBE_EVENT_EMPTY_TITLE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_add_youtube_event_empty_title_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  12 */ ADD_YOUTUBE_EVENT_EXECUTING(DialogType.SETTING, -1, -1, -1, -1, -1, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  13 */ ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG(DialogType.OK, -1, -1, R.string.camera_strings_dialog_add_youtube_event_result_network_ng_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  14 */ ADD_YOUTUBE_EVENT_RESULT_NG(DialogType.OK, -1, -1, R.string.camera_strings_dialog_add_youtube_event_result_ng_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  15 */ ADD_YOUTUBE_EVENT_RESULT_OK(DialogType.SETTING, -1, -1, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  16 */ APPLICATION_NOTIFICATION_NETWORK(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_application_notification_network_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  17 */ CHECK_YOUTUBE_LIVE_EVENT_STATUS(DialogType.NO_BUTTON, -1, -1, R.string.camera_strings_dialog_check_youtube_live_event_status_txt, -1, -1, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  18 */ COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_computational_mode_unable_for_current_capturing_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  19 */ COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_computational_mode_unable_for_current_drive_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  20 */ COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_computational_mode_unable_for_current_photo_format_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  21 */ ERROR_IN_USE_BY_ANOTHER_APPLICATION(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_in_use_by_another_application_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  22 */ ERROR_CAMERA_DISABLED(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_camera_disabled_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  23 */ CONFIRM_STOP_STREAMING(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_confirm_stop_streaming_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  24 */ CONNECT_WIFI_SETTING(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_connect_wifi_setting_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  25 */ CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_continuous_shooting_unnable_for_current_photoformat_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  26 */ CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_SUPER_RESOLUTION_ZOOM(DialogType.OK, -1, -1, R.string.camera_strings_dialog_continuous_shooting_unnable_for_current_super_resolution_zoom_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  27 */ COOLING_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_cooling_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  28 */ COULD_NOT_SAVE_PHOTO(DialogType.OK, -1, -1, R.string.camera_strings_dialog_could_not_save_photo_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  29 */ COULD_NOT_START_RECORDING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_could_not_start_recording_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  30 */ CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING(DialogType.NO_BUTTON, -1, -1, R.string.camera_strings_dialog_create_facebook_live_video_processing_txt, -1, -1, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  31 */ DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_due_to_facebook_account_not_setup_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  32 */ DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_facebook_live_access_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  33 */ DUE_TO_FACEBOOK_LIVE_EVENT_ALREADY_COMPLETE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_facebook_live_event_already_complete_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  34 */ DUE_TO_NETWORK(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_network_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  35 */ DUE_TO_NO_NETWORK(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_no_network_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  36 */ DUE_TO_SCREEN_LOCKED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_screen_locked_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  37 */ DUE_TO_SERVER_CONNECTION_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_server_connection_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  38 */ DUE_TO_STREAMING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_streaming_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  39 */ DUE_TO_STREAMING_SETTING_NOT_SETUP(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_due_to_streaming_setting_not_setup_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  40 */ DUE_TO_STREAM_KEY_EMPTY(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_stream_key_empty_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  41 */ DUE_TO_STREAM_URL_EMPTY(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_stream_url_empty_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  42 */ DUE_TO_WIFI(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_wifi_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  43 */ DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_due_to_youtube_account_not_setup_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  44 */ DUE_TO_YOUTUBE_AUTHORIZATION_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_youtube_authorization_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  45 */ DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_youtube_live_event_already_complete_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  46 */ DUE_TO_YOUTUBE_LIVE_EVENT_NOT_FOUND(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_youtube_live_event_not_found_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  47 */ DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_youtube_live_event_not_supported_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  48 */ DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_due_to_youtube_live_event_retrieve_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  49 */ ENDURANCE_MODE_CONNECT_REMOTE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_endurance_mode_connect_remote_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  50 */ ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_endurance_mode_connect_remote_to_continue_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  51 */ ENDURANCE_MODE_ENABLE_REMOTE(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_endurance_mode_enable_remote_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  52 */ ENDURANCE_MODE_TITLE_ATTENTION(DialogType.SETTING, -1, R.string.ble_remote_control_endurance_mode_txt, R.string.ble_remote_control_endurance_mode_description_2_txt, -1, R.string.camera_strings_ok_txt, -1, R.drawable.camera_header_endurance_mode_on_available_icn, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  53 */ ENDURANCE_MODE_TO_USE_REMOTE(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_endurance_mode_to_use_remote_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  54 */ ENDURANCE_MODE_TURN_ON_ENDURANCE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_endurance_mode_turn_on_endurance_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  55 */ ERROR_CHECK_SD_CARD(DialogType.NO_BUTTON, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_error_check_sd_card_txt, -1, -1, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  56 */ ERROR_USE_OF_CAMERA_RESTRICTED(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_use_of_camera_restricted_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  57 */ EXTEND_FPS_UNABLE_FOR_CURRENT_CAPTURING_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_extend_fps_unable_for_current_capturing_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  58 */ FACEBOOK_PRIVACY_SETTING_CONFLICT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_facebook_privacy_setting_conflict_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  59 */ FILE_FORMAT_UNABLE_FOR_HDR(DialogType.OK, -1, -1, R.string.camera_strings_dialog_file_format_unable_for_hdr_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  60 */ FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_flash_unable_for_continuous_shooting_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  61 */ FLASH_UNABLE_FOR_LONG_EXPOSURE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_flash_unable_for_long_exposure_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  62 */ ERROR_UNKNOWN(DialogType.OK, -1, R.string.camera_strings_error_dialog_title_txt, R.string.camera_strings_dialog_error_unknown_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  63 */ FOCUS_AREA_OBJECT_TRACKING_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_focus_area_object_tracking_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  64 */ FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_DESTINATION_CHANGE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_fourk_high_speed_sd_recommendation_on_destination_change_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  65 */ FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_VIDEOSIZE_CHANGE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_fourk_high_speed_sd_recommendation_on_videosize_change_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  66 */ GOOGLE_CHROME_DISABLED(DialogType.OK_CANCEL, -1, -1, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  67 */ HDR_CONTINUOUS_SHOOTING_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_hdr_continuous_shooting_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  68 */ HDR_UNABLE_FOR_CONTINUOUS_SHOOTING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_hdr_unable_for_continuous_shooting_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  69 */ HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_hdr_unable_for_current_computational_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  70 */ HDR_UNABLE_FOR_FILE_FORMAT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_hdr_unable_for_file_format_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  71 */ HIGH_SPEED_SD_RECOMMENDATION_ON_SETTING_CHANGE(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_high_speed_sd_recommendation_on_setting_change_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  72 */ LENS_CORRECTION_ONLY_ON_SUPER_WIDE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_lens_correction_only_on_super_wide_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  73 */ LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_location_service_disable_on_contextual_settings_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  74 */ LOCATION_SERVICE_DISABLE_ON_LAUNCH(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_location_service_disable_on_launch_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  75 */ LOW_BATTERY_CRITICAL_ON_PHOTO(DialogType.OK, -1, -1, R.string.camera_strings_dialog_low_battery_critical_on_photo_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  76 */ LOW_BATTERY_CRITICAL_ON_RECORDING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_low_battery_critical_on_recording_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  77 */ LOW_BATTERY_CRITICAL_ON_STREAMING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_low_battery_critical_on_streaming_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  78 */ LOW_BATTERY_WARNING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_low_battery_warning_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  79 */ MAX_DURATION_REACHED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_max_duration_reached_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  80 */ MAX_FILESIZE_REACHED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_max_filesize_reached_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  81 */ MEMORY_DELETE_FILE_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_delete_file_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  82 */ MEMORY_FULL(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_full_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  83 */ MEMORY_FULL_IN_BURST_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_full_in_burst_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  84 */ MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_memory_full_propose_change_to_internal_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  85 */ MEMORY_FULL_PROPOSE_CHANGE_TO_SD(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_memory_full_propose_change_to_sd_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  86 */ MEMORY_INTERNAL_UNAVAILABLE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_internal_unavailable_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  87 */ MEMORY_SD_UNAVAILABLE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_sd_unavailable_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  88 */ MEMORY_SD_UNAVAILABLE_FOR_CORRUPT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_sd_unavailable_for_corrupt_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  89 */ MEMORY_SHORTAGE_ON_ONE_SHOT_VIDEO(DialogType.OK, -1, -1, R.string.camera_strings_dialog_memory_shortage_on_one_shot_video_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  90 */ MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_memory_unavailable_propose_change_to_internal_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  91 */ MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_memory_unavailable_propose_change_to_sd_txt, -1, R.string.camera_strings_button_settings_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  92 */ MIC_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_mic_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  93 */ PERSONAL_DATA(DialogType.SETTING, -1, R.string.camera_strings_dialog_personal_data_title_txt, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  94 */ PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_photoformat_unable_for_continuous_shooting_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  95 */ PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO(DialogType.OK, -1, -1, R.string.camera_strings_dialog_photoformat_unable_for_current_aspect_ratio_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  96 */ PREPARE_STREAMING(DialogType.START_STREAMING, -1, R.string.camera_strings_accessibility_start_streaming_button_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /*  97 */ PRIVACY_POLICY(DialogType.SETTING, -1, R.string.camera_strings_privacy_policy_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_button_decline_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  98 */ PRODUCT_SHOWCASE_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_product_showcase_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /*  99 */ RAW_FORMAT_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_raw_format_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 100 */ RECOMMENDED_SETTINGS(DialogType.OK_CANCEL, -1, R.string.camera_strings_rec_time_extension_guide_sub_title_recommended_settings_txt, R.string.camera_strings_dialog_recommended_settings_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 101 */ GET_YOUTUBE_LIVE_EVENT_PROCESSING(DialogType.CANCEL, R.layout.dialog_content_for_progress, -1, -1, -1, -1, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /* 102 */ SELECT_YOUTUBE_EVENT(DialogType.OK_CANCEL_WITH_RADIO_BUTTON, R.layout.dialog_common, R.string.camera_strings_dialog_select_youtube_event_title_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /* 103 */ RECOMMENDED_SETTINGS_NOTHING_TO_CHANGE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_recommended_settings_nothing_to_change_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 104 */ REMOTE_CONTROL_ALREADY_PAIRED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_remote_control_already_paired_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 105 */ REMOTE_CONTROL_BT_OFF(DialogType.OK, -1, -1, R.string.camera_strings_dialog_remote_control_bt_off_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 106 */ REMOTE_CONTROL_CTA(DialogType.SETTING, -1, R.string.ble_remote_control_title_txt, R.string.camera_strings_dialog_remote_control_cta_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, MessageType.REMOCON_CTA_DATA_CONSENT),
    /* 107 */ REMOTE_CONTROL_PROBLEM(DialogType.OK, -1, -1, R.string.camera_strings_dialog_remote_control_problem_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 108 */ REMOTE_CONTROL_TIMEOUT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_remote_control_timeout_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 109 */ RESET_CONFIRMATION(DialogType.SETTING, -1, R.string.camera_strings_reset_settings_to_default_confirm_title_txt, R.string.camera_strings_dialog_reset_confirmation_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 110 */ RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_photoformat_photo_resolution_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 111 */ RESTRICT_PHOTO_RESOLUTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_photo_resolution_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 112 */ RESTRICT_SETTING_BOKEH_EFFECT(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_bokeh_effect_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 113 */ RESTRICT_SETTING_MULTI_FRAME_HDR(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_multi_frame_hdr_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 114 */ RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_on_current_video_frame_rate_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 115 */ FACEBOOK_LIVE_SELECT(DialogType.FACEBOOK_LIVE_SELECT, R.layout.dialog_common, R.string.camera_strings_facebook_live_post_to_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /* 116 */ RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_on_current_video_resolution_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 117 */ RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_on_current_video_resolution_and_frame_rate_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 118 */ RESTRICT_SETTING_VALUE_BY_OTHER_APP(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_by_other_app_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 119 */ RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_on_computational_mode_off_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 120 */ RESTRICT_SETTING_VALUE_ON_CURRENT_LENS(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_on_current_lens_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 121 */ RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_on_front_camera_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 122 */ RESTRICT_SETTING_VALUE_ON_MANUAL_FOCUS_MODE(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_on_manual_focus_mode_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 123 */ RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR(DialogType.OK, -1, -1, R.string.camera_strings_dialog_restrict_setting_value_when_multi_frame_hdr_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 124 */ FACEBOOK_LOGIN(DialogType.FACEBOOK_LOGIN, -1, -1, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 125 */ SELECTED_DUE_TO_STREAMING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_selected_due_to_streaming_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 126 */ SHUTTER_SPEED_FOCUS_GUIDE(DialogType.OK_WITH_CHECK_BOX, R.layout.dialog_message_common, -1, R.string.camera_strings_dialog_shutter_speed_focus_guide_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, MessageType.SHUTTER_SPEED_FOCUS_GUIDE),
    /* 127 */ STORE_FAIL(DialogType.OK, -1, -1, R.string.camera_strings_dialog_store_fail_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 128 */ STREAMING_NOTES_ON_USE(DialogType.SETTING, -1, R.string.camera_strings_dialog_notes_on_use_title_txt, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 129 */ STREAMING_NOTES_ON_USE_CHECK(DialogType.OK_CANCEL_WITH_CHECK_BOX, R.layout.dialog_message_common, R.string.camera_strings_dialog_notes_on_use_title_txt, R.string.camera_strings_dialog_notes_on_use_description_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, MessageType.STREAMING_NOTES_ON_USE_CHECK),
    /* 130 */ STREAMING_PERMISSIONS(DialogType.OK_CANCEL, -1, R.string.camera_strings_title_app_permissions_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, MessageType.STREAMING_PERMISSIONS),
    /* 131 */ STREAMING_PRIVACY_POLICY(DialogType.SETTING, -1, R.string.camera_strings_dialog_privacy_policy_for_streaming_mode_title_txt, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 132 */ STREAMING_PRIVACY_POLICY_CHECK(DialogType.OK_CANCEL_WITH_CHECK_BOX, R.layout.dialog_message_common, R.string.camera_strings_dialog_privacy_policy_for_streaming_mode_title_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.FALSE, Cancelable.FALSE, MessageType.STREAMING_PRIVACY_POLICY_CHECK),
    /* 133 */ S_CINETONE_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_s_cinetone_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 134 */ THERMAL_CRITICAL(DialogType.OK, -1, -1, R.string.camera_strings_dialog_thermal_critical_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /* 135 */ THERMAL_CRITICAL_STREAMING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_thermal_critical_streaming_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.FALSE, Cancelable.FALSE, null),
    /* 136 */ THERMAL_WARNING(DialogType.OK, -1, -1, R.string.camera_strings_dialog_thermal_warning_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 137 */ TO_CONNECT_NEARLY_DEVICES(DialogType.SETTING, -1, R.string.camera_strings_title_app_permissions_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 138 */ UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_unlock_request_for_opening_add_on_app_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 139 */ UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_unlock_request_for_opening_option_menu_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 140 */ UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY(DialogType.OK_CANCEL, -1, -1, R.string.camera_strings_dialog_unlock_request_for_selfie_accessory_txt, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 141 */ VIDEO_HDR_CAUTION(DialogType.OK_WITH_CHECK_BOX, R.layout.dialog_message_common, -1, R.string.camera_strings_dialog_video_hdr_caution_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, MessageType.CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR),
    /* 142 */ VIDEO_HDR_RESTRICTION(DialogType.OK, -1, -1, R.string.camera_strings_dialog_video_hdr_restriction_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 143 */ YOUTUBE_ACCOUNT_ACTION_SELECT(DialogType.YOUTUBE_ACCOUNT_ACTION_SELECT, -1, R.string.camera_strings_connect_to_youtube_txt, -1, -1, R.string.camera_strings_button_replace_txt, R.string.camera_strings_button_remove_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 144 */ YOUTUBE_ACCOUNT_LOGIN(DialogType.YOUTUBE_ACCOUNT_LOGIN, -1, R.string.camera_strings_connect_to_youtube_txt, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 145 */ YOUTUBE_LIVE_CHAT_BAN(DialogType.YOUTUBE_LIVE_CHAT_BAN, -1, -1, -1, -1, R.string.camera_strings_ok_txt, R.string.camera_strings_cancel_txt, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 146 */ YOUTUBE_LIVE_CHAT_BAN_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_youtube_live_chat_ban_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 147 */ YOUTUBE_LIVE_CHAT_FAILED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_youtube_live_chat_failed_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 148 */ YOUTUBE_LIVE_URL(DialogType.OK, R.layout.dialog_message, -1, -1, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null),
    /* 149 */ YOUTUBE_LIVE_URL_DISABLED(DialogType.OK, -1, -1, R.string.camera_strings_dialog_youtube_live_url_disabled_txt, -1, R.string.camera_strings_ok_txt, -1, -1, false, Cancelable.TRUE, Cancelable.FALSE, null);

    /**
     * How a dialog is built: by which builder of this package when the camera screen shows it,
     * SETTING for the dialogs that the settings screens and the consent screen build themselves.
     */
    enum DialogType {
        /**
         * A single positive button. Most plain notices use it, such as COOLING_MODE. So do all
         * seven constants for which isFatal returns true, and each of those has the shared error
         * title and Cancelable.FALSE in both cancel slots. DLG_INVALID also has this type, but it
         * has -1 in every resource slot, so a dialog built from it would have neither text nor
         * button labels.
         */
        OK,
        /**
         * A positive and a negative button. The positive label is not always OK. The location and
         * memory proposals, such as MEMORY_FULL_PROPOSE_CHANGE_TO_SD, pass the settings button
         * text there, so a builder must take the label from positiveButtonResourceID rather than
         * assume OK. GOOGLE_CHROME_DISABLED has this type with no title and no message resource.
         */
        OK_CANCEL,
        /**
         * Used by SHUTTER_SPEED_FOCUS_GUIDE and VIDEO_HDR_CAUTION. Both pass
         * R.layout.dialog_message_common as their layout and a non-null MessageType. That type is
         * the key under which the choice made with the check box is kept, so a new constant of
         * this kind needs both values as well.
         */
        OK_WITH_CHECK_BOX,
        /**
         * Used by STREAMING_NOTES_ON_USE_CHECK and STREAMING_PRIVACY_POLICY_CHECK. Like the
         * OK-only variant, both use R.layout.dialog_message_common and carry a MessageType. Both
         * also set isCancelable to Cancelable.FALSE, so back does not close them and the user has
         * to answer with one of the two buttons.
         */
        OK_CANCEL_WITH_CHECK_BOX,
        OK_AND_LIST,
        /**
         * No buttons at all. CHECK_YOUTUBE_LIVE_EVENT_STATUS,
         * CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING and ERROR_CHECK_SD_CARD use it. Each passes -1 for
         * both button texts and Cancelable.FALSE for both cancel flags, so by their own settings
         * neither a button, back nor a touch outside closes them.
         */
        NO_BUTTON,
        /**
         * Used by GET_YOUTUBE_LIVE_EVENT_PROCESSING, which has
         * R.layout.dialog_content_for_progress as its layout and only a negative button (cancel).
         * Its positive button id is -1, and it has no title or message resource of its own.
         */
        CANCEL,
        /**
         * Used by SELECT_YOUTUBE_EVENT, with R.layout.dialog_common, a title, OK and cancel
         * buttons and no message resource. Its cancel flags are both Cancelable.FALSE, so the
         * selection ends only through a button.
         */
        OK_CANCEL_WITH_RADIO_BUTTON,
        /**
         * Used by FACEBOOK_LIVE_SELECT, which like the radio-button dialog uses
         * R.layout.dialog_common and has a title but no message resource, together with OK and
         * cancel buttons.
         */
        FACEBOOK_LIVE_SELECT,
        /**
         * Used by FACEBOOK_LOGIN. Every text id there is -1 except the OK and cancel buttons, so
         * whatever else the dialog shows does not come from this table.
         */
        FACEBOOK_LOGIN,
        /**
         * Used by PREPARE_STREAMING, whose title is the start-streaming accessibility string. It
         * has OK and cancel buttons and Cancelable.FALSE for back, so it closes only through a
         * button.
         */
        START_STREAMING,
        /**
         * Used by YOUTUBE_ACCOUNT_ACTION_SELECT. Its two buttons are labelled replace and remove
         * rather than OK and cancel, which shows that the positive and negative slots hold labels
         * of any meaning, not just confirm and dismiss.
         */
        YOUTUBE_ACCOUNT_ACTION_SELECT,
        /**
         * Used by YOUTUBE_ACCOUNT_LOGIN, which shares its title resource with the account action
         * dialog and has OK and cancel buttons.
         */
        YOUTUBE_ACCOUNT_LOGIN,
        /**
         * Used by YOUTUBE_LIVE_CHAT_BAN, which has no title and no message resource, only OK and
         * cancel labels.
         */
        YOUTUBE_LIVE_CHAT_BAN,
        /**
         * Examples are the CTA consent dialogs with Continue and Quit buttons, PRIVACY_POLICY with
         * a Decline button, RESET_CONFIRMATION, and ADD_YOUTUBE_EVENT_EXECUTING, which has -1 for
         * both buttons. Several of these give a title but no message id, so their body does not
         * come from this table.
         */
        SETTING
    }

    /**
     * Declared without an access modifier, like DialogType itself, so only classes in the
     * messagedialog package can read it. Every other field is public.
     */
    final DialogType dialogType;
    /**
     * -1 for most constants. A layout id is set only for a few that need custom content, for
     * example the progress dialog, the radio-button and Facebook selection dialogs, the check-box
     * dialogs and YOUTUBE_LIVE_URL, which has a layout but no message resource.
     */
    public final int layoutResourceID;
    /**
     * The fatal camera errors and ERROR_RESUME_TIMEOUT, ERROR_CHECK_SD_CARD and
     * ERROR_USE_OF_CAMERA_RESTRICTED share the common error title. Most notices pass -1 and show
     * only a message.
     */
    public final int titleResourceID;
    /**
     * -1 where the body is not a single string from this table, for example FACEBOOK_LOGIN,
     * GOOGLE_CHROME_DISABLED, the consent dialogs and the selection dialogs.
     */
    public final int messageResourceID;
    /**
     * Every constant in this table passes -1, so none of the listed dialogs has a footer text. A
     * builder reading this must handle -1.
     */
    public final int messageFooterResourceID;
    /**
     * Usually the OK text. Continue, settings and replace labels also appear. It is -1 for dialogs
     * without a positive button, such as the NO_BUTTON and CANCEL types,
     * ADD_YOUTUBE_EVENT_EXECUTING and DLG_INVALID.
     */
    public final int positiveButtonResourceID;
    /**
     * Holds cancel for most two-button dialogs, but also quit (the CTA consent dialogs), decline
     * (PRIVACY_POLICY) and remove (the YouTube account action). It is -1 for one-button and
     * no-button dialogs.
     */
    public final int negativeButtonResourceID;
    /**
     * ENDURANCE_MODE_TITLE_ATTENTION is the one constant here that sets an icon; all others pass
     * -1.
     */
    public final int drawableResourceID;
    /** The initial state of the dialog's check box. */
    public final boolean hasOnCheckBox;
    /**
     * A RotatableDialog.Cancelable value, not a boolean. Every fatal error, the progress and
     * no-button dialogs, the critical battery and thermal notices and the endurance remote prompts
     * pass Cancelable.FALSE, so back does not dismiss them.
     */
    public final Cancelable isCancelable;
    /**
     * Every constant in this table passes Cancelable.FALSE, so no dialog listed here is closed by
     * a touch outside it.
     */
    public final Cancelable isCancelableOnTouchOutside;
    /**
     * This is the MessageType of the setting package, not the one nested in
     * HintTextTimedOutMessage, even where a constant name matches, as with
     * CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR for VIDEO_HDR_CAUTION. It is non-null for
     * REMOTE_CONTROL_CTA, STREAMING_PERMISSIONS and the four check-box dialogs, and null for the
     * rest.
     */
    public final MessageType messageType;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     * Most arguments are plain ints and are matched by position. Swapping two resource ids in a
     * constant still compiles and shows the wrong text or button, so new rows must follow this
     * order exactly.
     */
    DialogId(DialogType dialogType, int layoutResourceID, int titleResourceID, int messageResourceID,
             int messageFooterResourceID, int positiveButtonResourceID, int negativeButtonResourceID,
             int drawableResourceID, boolean hasOnCheckBox, Cancelable isCancelable,
             Cancelable isCancelableOnTouchOutside, MessageType messageType) {
        // Each argument is stored unchanged. No -1 or null is replaced by a default, so readers of
        // the fields see the sentinels from the table as they are.
        this.dialogType = dialogType;
        this.layoutResourceID = layoutResourceID;
        this.titleResourceID = titleResourceID;
        this.messageResourceID = messageResourceID;
        this.messageFooterResourceID = messageFooterResourceID;
        this.positiveButtonResourceID = positiveButtonResourceID;
        this.negativeButtonResourceID = negativeButtonResourceID;
        this.drawableResourceID = drawableResourceID;
        this.hasOnCheckBox = hasOnCheckBox;
        this.isCancelable = isCancelable;
        this.isCancelableOnTouchOutside = isCancelableOnTouchOutside;
        this.messageType = messageType;
    }

    /**
     * Returns the same value as the public messageType field. That is null for every constant that
     * has no stored choice, so callers must check for null before using it as a settings key.
     */
    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * @return true for the errors after which the camera cannot go on: closing them ends the app.
     */
    public boolean isFatal() {
        // The switch compares the constant itself, not its ordinal, so moving a constant within
        // the list does not change this result. For example, ERROR_CAMERA_IN_USE returns true.
        // ERROR_RESUME_TIMEOUT, ERROR_CHECK_SD_CARD and ERROR_USE_OF_CAMERA_RESTRICTED also have
        // the error title and cannot be cancelled by back, yet they reach the default branch and
        // return false.
        switch (this) {
            case ERROR_CAMERA_DEVICE:
            case ERROR_CAMERA_IN_USE:
            case ERROR_CAMERA_SERVICE:
            case ERROR_MAX_CAMERAS_IN_USE:
            case ERROR_IN_USE_BY_ANOTHER_APPLICATION:
            case ERROR_CAMERA_DISABLED:
            case ERROR_UNKNOWN:
                // The seven cases fall through to this single return, so adding a fatal error
                // means adding one more case label above it.
                return true;
            default:
                // This covers every other constant, DLG_INVALID among them. A newly added dialog
                // is therefore not fatal unless it is listed in the cases.
                return false;
        }
    }
}
