/*
 * Rotation lock state; valueOf maps true to LOCKED and false to UNLOCKED.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddRotateLockState {
    LOCKED,
    UNLOCKED;

    companion object {
        fun valueOf(value: Boolean): IddRotateLockState {
            return if (value) LOCKED else UNLOCKED
        }
    }
}
