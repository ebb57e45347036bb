package jp.co.draratro.mc.camera.idd.value

/**
 * ボケ効果の強さの設定値
 *
 * @property value ボケ効果の強さの設定値を表す Int 型の値
 */
class IddBokehStrength(val value: Int?) : IddSettingValue {

    /**
     * 値(Int型)
     */
    override fun toString(): String {
        // A null value yields the text "null", not an empty string.
        return value.toString()
    }
}
