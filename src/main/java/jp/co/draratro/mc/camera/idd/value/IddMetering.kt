/*
 * Metering setting value; its string form is inherited from IddUserSettingEnumValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Metering

class IddMetering(value: Metering) : IddUserSettingEnumValue<Metering>(value)
