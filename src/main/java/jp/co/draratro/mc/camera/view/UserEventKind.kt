/*
 * Lists the inputs the checker knows: the opened, closed and setting events drive state changes,
 * while key and button events are only tested for acceptance.
 */
package jp.co.draratro.mc.camera.view

enum class UserEventKind {
    FATAL_DIALOG_OPENED,
    FATAL_DIALOG_CLOSED,
    DIALOG_OPENED,
    DIALOG_CLOSED,
    WARNING_HINT_TEXT_OPENED,
    WARNING_HINT_TEXT_CLOSED,
    DISABLE_CAMERA_KEY,
    ENABLE_CAMERA_KEY,
    CAPTURE_BUTTON,
    CAMERA_KEY_DOWN,
    CAMERA_KEY_UP,
    VOLUME_KEY_DOWN,
    VOLUME_KEY_UP,
    ZOOM_KEY_DOWN,
    ZOOM_KEY_UP,
    NON_RELATION_EVENT_WITH_ACCEPTOR,
    CHANGE_CAMERA_SETTING,
    CAMERA_SETTING_CHANGED,
}
