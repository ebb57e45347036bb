/*
 * Peaking setting value; its label comes from IddUserSettingBooleanValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Peaking

class IddPeaking(value: Peaking) : IddUserSettingBooleanValue<Peaking>(value)
