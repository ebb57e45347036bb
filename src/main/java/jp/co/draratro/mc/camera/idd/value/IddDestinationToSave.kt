/*
 * Adapts a DestinationToSave to the shared enum-backed setting value type.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave

class IddDestinationToSave(value: DestinationToSave) : IddUserSettingEnumValue<DestinationToSave>(value)
