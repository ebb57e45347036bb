/*
 * Adapts a StreamingConnectMode to the shared enum-backed setting value type.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode

class IddConnectMode(value: StreamingConnectMode) : IddUserSettingEnumValue<StreamingConnectMode>(value)
