/*
 * Wraps the BackSoftSkin setting in the shared boolean-valued setting base.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin

class IddSoftSkin(value: BackSoftSkin) : IddUserSettingBooleanValue<BackSoftSkin>(value)
