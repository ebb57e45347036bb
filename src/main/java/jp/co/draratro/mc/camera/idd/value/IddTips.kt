/*
 * Tips setting value that takes no input and always passes START.
 */
package jp.co.draratro.mc.camera.idd.value

class IddTips : IddUserSettingDummyValue("START")
