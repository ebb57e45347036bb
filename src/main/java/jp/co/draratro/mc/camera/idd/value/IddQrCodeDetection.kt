/*
 * QR detection setting value; its string form is inherited from IddUserSettingEnumValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection

class IddQrCodeDetection(value: QrCodeDetection) : IddUserSettingEnumValue<QrCodeDetection>(value)
