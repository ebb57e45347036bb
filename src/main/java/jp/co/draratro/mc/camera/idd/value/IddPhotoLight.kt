/*
 * Photo-light setting value; its label comes from IddUserSettingBooleanValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight

class IddPhotoLight(value: PhotoLight) : IddUserSettingBooleanValue<PhotoLight>(value)
