/*
 * Wraps a ShutterSpeed setting in the shared enum-valued setting base.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed

class IddShutterSpeed(value: ShutterSpeed) : IddUserSettingEnumValue<ShutterSpeed>(value)
