/*
 * Network-usage setting value; it takes its string form from IddUserSettingEnumValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage

class IddNetworkUsage(value: NetworkUsage) : IddUserSettingEnumValue<NetworkUsage>(value)
