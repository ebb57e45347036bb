/*
 * Wraps the TouchIntention setting in the shared enum-valued setting base.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention

class IddTouchToAdjust(value: TouchIntention) : IddUserSettingEnumValue<TouchIntention>(value)
