package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl

/**
 * Bluetoothリモートリモコンによる撮影の有効設定値
 *
 * bt comm(RemoteControl): 有効・無効
 */
class IddBtRemote(value: RemoteControl) : IddUserSettingBooleanValue<RemoteControl>(value)
