/*
 * Holds launcher UI state. Google Lens availability is ordinary LiveData that starts false and
 * keeps its last value, while requests to open detail settings or Google Lens go out as LiveEvent
 * values. Callers change state only through the methods and observe the read-only LiveData views.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.setting.SettingKey

class LauncherModel {

    private val _availableGoogleLens = MutableLiveData<Boolean>(false)
    val availableGoogleLens: LiveData<Boolean> = _availableGoogleLens

    private val _showDetailSettings = LiveEvent<SettingKey.Key<*>?>()
    val showDetailSettings: LiveData<SettingKey.Key<*>?> = _showDetailSettings

    private val _showGoogleLens = LiveEvent<Unit>()
    val showGoogleLens: LiveData<Unit> = _showGoogleLens

    fun onGoogleLensAvailableChanged(available: Boolean) {
        _availableGoogleLens.value = available
    }

    fun showDetailSettings() {
        // Sends a null key through the same event that the keyed overload uses.
        showDetailSettings(null)
    }

    fun showDetailSettings(key: SettingKey.Key<*>?) {
        _showDetailSettings.value = key
    }

    fun showGoogleLens() {
        _showGoogleLens.value = Unit
    }
}
