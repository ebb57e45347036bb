package jp.co.draratro.mc.camera.idd.core

/**
 * A listener that will be notified when IDD callbacks,
 * under default implementation these methods will do nothing.
 *
 */
interface IddListener {
    /** called when IDD is initialized.         */
    fun onIddInitialized(isSupported: Boolean) {}

    /** called when an event has been passed to IDD.   */
    fun onIddEventSent(payload: String) {}

    /** called when IDD threw errors.           */
    fun onIddError(message: String, e: Throwable) {}
}
