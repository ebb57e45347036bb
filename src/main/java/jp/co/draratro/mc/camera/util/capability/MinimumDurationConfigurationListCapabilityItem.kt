/*
 * Keeps a list of minimum-duration configurations in shared preferences as one string. read turns
 * the stored string back into a list through SharedPrefsTranslator, and write turns the current
 * value into a string the same way and puts it under the item's name.
 */
package jp.co.draratro.mc.camera.util.capability

import android.content.SharedPreferences

class MinimumDurationConfigurationListCapabilityItem : CapabilityItem<List<MinimumDurationConfiguration>> {

    constructor(name: String, value: List<MinimumDurationConfiguration>) : super(name, value)

    constructor(name: String, prefs: SharedPreferences) : super(name, prefs)

    override fun read(
        prefs: SharedPreferences,
        key: String?
    ): List<MinimumDurationConfiguration> {
        // A missing key gives an empty list without calling the translator.
        return if (prefs.contains(key)) {
            SharedPrefsTranslator.getMinimumDurationConfigurationList(prefs.getString(key, ""))
        } else {
            emptyList()
        }
    }

    override fun getDefaultValue(): List<MinimumDurationConfiguration> = listOf()

    override fun write(editor: SharedPreferences.Editor) {
        editor.putString(
            name,
            SharedPrefsTranslator.fromMinimumDurationConfigurationList(get() as List<MinimumDurationConfiguration>)
        )
    }
}
