/*
 * Wraps the VideoFps setting in the shared enum-valued setting base.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoFps

class IddVideoFps(value: VideoFps) : IddUserSettingEnumValue<VideoFps>(value)
