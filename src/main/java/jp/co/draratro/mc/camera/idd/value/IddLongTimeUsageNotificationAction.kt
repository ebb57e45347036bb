/*
 * Plain enum of the three notification events: the popup being shown and two tap choices.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddLongTimeUsageNotificationAction {
    POPUP_NOTIFICATION,
    TAP_OPEN,
    TAP_NOT_SHOW_AGAIN
}
