/*
 * Holds an RTMP stream key string and passes it unchanged to onRtmpStreamKeySettingChanged when
 * invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class RtmpStreamKeySettingChangedEvent(private val rtmpStreamKey: String) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRtmpStreamKeySettingChanged(rtmpStreamKey)
}
