/*
 * Holds an RTMP stream URL string and passes it unchanged to onRtmpStreamUrlSettingChanged when
 * invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class RtmpStreamUrlSettingChangedEvent(private val rtmpStreamUrl: String) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRtmpStreamUrlSettingChanged(rtmpStreamUrl)
}
