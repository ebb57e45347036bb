/*
 * Wraps the ObjectTracking setting in the shared boolean-valued setting base.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking

class IddTouchTracking(value: ObjectTracking) : IddUserSettingBooleanValue<ObjectTracking>(value)
