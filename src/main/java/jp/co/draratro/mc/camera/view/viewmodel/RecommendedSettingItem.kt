/*
 * Describes one recommended value for a camera setting on a given camera, along with its title
 * text and the string resources for the current and recommended labels.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.setting.CameraSettings

/**
 * isChecked is mutable and defaults to selectable, so a selectable item starts checked and a
 * non-selectable one starts unchecked unless a value is passed.
 */
data class RecommendedSettingItem(
    val facingId: CameraInfo.CameraId,
    val settingKey: CameraSettings.Key<UserSettingValue>,
    val recommendedValue: UserSettingValue,
    val titleText: String,
    @StringRes val currentTextId: Int,
    @StringRes val recommendedTextId: Int,
    val selectable: Boolean = false,
    var isChecked: Boolean = selectable
)
