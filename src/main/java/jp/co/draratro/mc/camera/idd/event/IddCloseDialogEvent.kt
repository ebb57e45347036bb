/*
 * Records that a camera dialog was closed and turns it into a probe message or a text dump. The
 * primary constructor takes its launcher and mode defaults from IddContext when the object is
 * created, so an event keeps the values current at that moment even if IddContext changes later.
 * The secondary constructor turns a DialogId into the integer dialogNum that the message carries.
 * getProbeEvent copies launcher, mode and dialogNum into a CameraAppDialogClosed builder, and
 * getProbeDump formats the same fields as readable log lines.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp

import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

/**
 * IDD data of dialog close event
 */
data class IddCloseDialogEvent(
        override val type: String = "CLOSE_DIALOG",
        override var launchedBy: IddLauncher = IddContext.launchedBy,
        override var mode: IddMode = IddContext.mode,
        var dialogNum: Int = 0
) : IddBaseEvent {

    /**
     * Calls the primary constructor with every default, then overwrites only dialogNum, so type is
     * "CLOSE_DIALOG" and launchedBy and mode come from IddContext. For example,
     * IddCloseDialogEvent(DialogId.THERMAL_WARNING) gives dialogNum 11.
     */
    constructor(dialogId: DialogId) : this() {
        // The when matches exact enum constants, and any DialogId not listed falls to else and
        // gets 0. That is the same value the no-argument constructor leaves, so an unmapped dialog
        // cannot be told apart from an event built without a dialog id.
        dialogNum = when (dialogId) {
            // Some branches list two ids for one number. The two location-service dialogs both
            // report 7, and the same sharing happens for 64, 122, 710 and 739, so the number alone
            // cannot show which of those dialogs was closed.
            DialogId.LOCATION_SERVICE_DISABLE_ON_LAUNCH,
            DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS -> 7
            DialogId.THERMAL_WARNING -> 11
            DialogId.THERMAL_CRITICAL -> 12
            DialogId.STORE_FAIL -> 14
            DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION -> 16
            DialogId.ERROR_USE_OF_CAMERA_RESTRICTED -> 17
            DialogId.ERROR_UNKNOWN -> 18
            DialogId.MEMORY_SHORTAGE_ON_ONE_SHOT_VIDEO -> 19
            DialogId.FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_VIDEOSIZE_CHANGE -> 22
            DialogId.FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_DESTINATION_CHANGE -> 23
            DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL -> 49
            DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL -> 50
            DialogId.MEMORY_FULL -> 51
            DialogId.MEMORY_SD_UNAVAILABLE -> 52
            DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD -> 53
            DialogId.MEMORY_INTERNAL_UNAVAILABLE -> 55
            DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD -> 56
            DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP,
            DialogId.UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY -> 64
            DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU -> 65
            DialogId.COULD_NOT_SAVE_PHOTO -> 66
            DialogId.COULD_NOT_START_RECORDING -> 67
            DialogId.RESTRICT_PHOTO_RESOLUTION -> 75
            DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION -> 76
            DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE -> 77
            DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE -> 78
            DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO -> 84
            DialogId.LOW_BATTERY_WARNING -> 85
            DialogId.HIGH_SPEED_SD_RECOMMENDATION_ON_SETTING_CHANGE -> 87
            DialogId.MEMORY_SD_UNAVAILABLE_FOR_CORRUPT -> 90
            DialogId.MEMORY_FULL_IN_BURST_MODE -> 91
            DialogId.VIDEO_HDR_CAUTION -> 94
            DialogId.VIDEO_HDR_RESTRICTION -> 95
            DialogId.RESET_CONFIRMATION -> 98
            DialogId.FLASH_UNABLE_FOR_LONG_EXPOSURE -> 102
            DialogId.FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING -> 111
            DialogId.HDR_UNABLE_FOR_CONTINUOUS_SHOOTING -> 112
            DialogId.RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION -> 113
            DialogId.PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING -> 116
            DialogId.CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT -> 117
            DialogId.PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO -> 118
            DialogId.STREAMING_PERMISSIONS -> 119
            DialogId.PERSONAL_DATA -> 121
            DialogId.STREAMING_PRIVACY_POLICY_CHECK,
            DialogId.PRIVACY_POLICY -> 122
            DialogId.COOLING_MODE -> 123
            DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING -> 127
            DialogId.MAX_FILESIZE_REACHED -> 128
            DialogId.MAX_DURATION_REACHED -> 129
            DialogId.CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_SUPER_RESOLUTION_ZOOM -> 134
            DialogId.HDR_UNABLE_FOR_FILE_FORMAT -> 137
            DialogId.FILE_FORMAT_UNABLE_FOR_HDR -> 138
            DialogId.LENS_CORRECTION_ONLY_ON_SUPER_WIDE -> 140
            DialogId.MIC_RESTRICTION -> 150
            DialogId.HDR_CONTINUOUS_SHOOTING_RESTRICTION -> 153
            DialogId.RESTRICT_SETTING_MULTI_FRAME_HDR -> 157
            DialogId.RESTRICT_SETTING_BOKEH_EFFECT -> 158
            DialogId.RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR -> 159
            DialogId.S_CINETONE_RESTRICTION -> 160
            DialogId.RAW_FORMAT_RESTRICTION -> 161
            DialogId.PRODUCT_SHOWCASE_RESTRICTION -> 165
            DialogId.ERROR_CHECK_SD_CARD -> 169
            DialogId.SHUTTER_SPEED_FOCUS_GUIDE -> 171
            DialogId.FOCUS_AREA_OBJECT_TRACKING_RESTRICTION -> 172
            DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE -> 173
            DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE -> 174
            DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT -> 175
            DialogId.HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE -> 176
            DialogId.RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF -> 177
            DialogId.EXTEND_FPS_UNABLE_FOR_CURRENT_CAPTURING_MODE -> 179
            // The numbers are not contiguous and are spread across several ranges. A new DialogId
            // needs its own branch here, or it silently reports 0.
            DialogId.APPLICATION_NOTIFICATION_NETWORK -> 300
            DialogId.CONNECT_WIFI_SETTING -> 301
            DialogId.REMOTE_CONTROL_CTA -> 500
            DialogId.REMOTE_CONTROL_PROBLEM -> 501
            DialogId.REMOTE_CONTROL_ALREADY_PAIRED -> 502
            DialogId.REMOTE_CONTROL_BT_OFF -> 503
            DialogId.REMOTE_CONTROL_TIMEOUT -> 504
            DialogId.ENDURANCE_MODE_TO_USE_REMOTE -> 505
            DialogId.ENDURANCE_MODE_TITLE_ATTENTION -> 506
            DialogId.ENDURANCE_MODE_ENABLE_REMOTE -> 507
            DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE -> 508
            DialogId.ENDURANCE_MODE_CONNECT_REMOTE -> 509
            DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE -> 510
            DialogId.TO_CONNECT_NEARLY_DEVICES -> 511
            DialogId.STREAMING_NOTES_ON_USE_CHECK -> 701
            DialogId.STREAMING_PRIVACY_POLICY -> 702
            DialogId.STREAMING_NOTES_ON_USE -> 703
            DialogId.PREPARE_STREAMING -> 705
            DialogId.CONFIRM_STOP_STREAMING -> 707
            DialogId.DUE_TO_SCREEN_LOCKED -> 708
            DialogId.DUE_TO_STREAM_URL_EMPTY -> 709
            DialogId.DUE_TO_STREAM_KEY_EMPTY,
            DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP -> 710
            DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_FOUND -> 712
            DialogId.DUE_TO_NETWORK -> 713
            DialogId.DUE_TO_WIFI -> 714
            DialogId.DUE_TO_SERVER_CONNECTION_FAILED -> 715
            DialogId.DUE_TO_NO_NETWORK -> 716
            DialogId.THERMAL_CRITICAL_STREAMING -> 717
            DialogId.YOUTUBE_ACCOUNT_ACTION_SELECT -> 718
            DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING -> 720
            DialogId.SELECT_YOUTUBE_EVENT -> 721
            DialogId.DUE_TO_STREAMING -> 722
            DialogId.SELECTED_DUE_TO_STREAMING -> 723
            DialogId.ADD_YOUTUBE_EVENT_EMPTY_TITLE -> 724
            DialogId.ADD_YOUTUBE_EVENT_AUDIENCE_UNSELECTED -> 725
            DialogId.ADD_YOUTUBE_EVENT_EXECUTING -> 726
            DialogId.ADD_YOUTUBE_EVENT_RESULT_NG -> 728
            DialogId.ADD_YOUTUBE_EVENT_RESULT_NETWORK_NG -> 729
            DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE -> 730
            DialogId.YOUTUBE_ACCOUNT_LOGIN -> 731
            DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED -> 732
            DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE -> 733
            DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING -> 734
            DialogId.FACEBOOK_LIVE_SELECT -> 736
            DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP -> 738
            DialogId.DUE_TO_FACEBOOK_LIVE_EVENT_ALREADY_COMPLETE,
            DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING -> 739
            DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED -> 740
            DialogId.GOOGLE_CHROME_DISABLED -> 741
            DialogId.ADD_YOUTUBE_EVENT_RESULT_OK -> 742
            // This branch is not in numeric order, since 747 comes before 743. Each branch matches
            // exact constants, so the order of branches does not change any result.
            DialogId.FACEBOOK_LOGIN -> 747
            DialogId.YOUTUBE_LIVE_URL -> 743
            DialogId.YOUTUBE_LIVE_URL_DISABLED -> 744
            DialogId.YOUTUBE_LIVE_CHAT_BAN_FAILED -> 749
            DialogId.YOUTUBE_LIVE_CHAT_FAILED -> 750
            DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS -> 752
            // DLG_INVALID maps to 900, not to the else value 0, so it stays distinct from ids that
            // have no mapping at all.
            DialogId.DLG_INVALID -> 900
            DialogId.ACCESSIBILITY_COMPLIANCE -> 901
            DialogId.MEMORY_DELETE_FILE_FAILED -> 902
            DialogId.ERROR_CAMERA_DEVICE -> 903
            DialogId.ERROR_CAMERA_DISABLED -> 904
            DialogId.ERROR_CAMERA_IN_USE -> 905
            DialogId.ERROR_CAMERA_SERVICE -> 906
            DialogId.ERROR_MAX_CAMERAS_IN_USE -> 907
            DialogId.ERROR_RESUME_TIMEOUT -> 908
            DialogId.RECOMMENDED_SETTINGS -> 909
            DialogId.RECOMMENDED_SETTINGS_NOTHING_TO_CHANGE -> 910
            DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED -> 911
            DialogId.FACEBOOK_PRIVACY_SETTING_CONFLICT -> 912
            DialogId.YOUTUBE_LIVE_CHAT_BAN -> 913
            DialogId.RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA -> 914
            DialogId.RESTRICT_SETTING_VALUE_ON_CURRENT_LENS -> 915
            DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP -> 916
            DialogId.RESTRICT_SETTING_VALUE_ON_MANUAL_FOCUS_MODE -> 917
            else -> 0
        }
    }

    /**
     * Returns a built CameraAppDialogClosed and never lets an exception out. Filling the builder
     * is wrapped in try, and any failure yields an empty message instead.
     */
    override fun getProbeEvent(): CameraApp.CameraAppDialogClosed {
        return try {
            // Inside run the builder is the receiver, so the unqualified launchedBy and mode on
            // the next lines are the builder's fields. Their right-hand sides are the converted
            // launcher and mode values.
            CameraApp.CameraAppDialogClosed.newBuilder().run {
                launchedBy = getProbeLaunchBy()
                mode = getCameraMode()
                // The label names this event explicitly, so dialogNum is read from the event and
                // not looked up on the builder receiver.
                dlgNumber = this@IddCloseDialogEvent.dialogNum
                // Building inside the try means an exception raised while filling the builder or
                // while building reaches the catch below.
                build()
            }
        } catch (e: Exception) {
            // This fallback message has none of the fields set, so launcher, mode and dialog
            // number are lost. The caller still gets a non-null message of the expected type.
            CameraApp.CameraAppDialogClosed.newBuilder().build()
        }
    }

    /**
     * Produces a readable block for logs, with the same fields as the probe message plus type.
     * Enum-like values print through their toString.
     */
    override fun getProbeDump(): String {
        // The leading newline starts the block on a fresh line after any log prefix. The "IDD:
        // start" and "IDD: end" markers bound the block so that several dumps can be told apart in
        // one log.
        return "\n" +
                "IDD: start\n" +
                "IDD: type: $type\n" +
                "IDD: launchedBy: $launchedBy\n" +
                "IDD: mode: $mode\n" +
                "IDD: dialogNum: $dialogNum\n" +
                "IDD: end"
    }
}
