/*
 * Reset event value that passes the fixed text START to IddUserSettingDummyValue.
 */
package jp.co.draratro.mc.camera.idd.value

class IddReset : IddUserSettingDummyValue("START")
