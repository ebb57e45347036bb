/*
 * Self-timer setting value; its string form is inherited from IddUserSettingEnumValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer

class IddSelfTimer(value: SelfTimer) : IddUserSettingEnumValue<SelfTimer>(value)
