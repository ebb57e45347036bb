/*
 * Wraps one RtmpClient that pushes encoded H.264 video and AAC audio to an RTMP server, and passes
 * its connection callbacks on to registered listeners. Callers register listeners, call connect
 * with the stream format and the URL plus key, then feed setVideoInfo, sendVideo and sendAudio
 * until disconnect. A volatile isConnected flag, changed under connectLock by connect, reconnect
 * and disconnect, decides whether each send and statistics call reaches the client. A failed
 * connection clears the flag. One shared instance lives in the companion object.
 */
package jp.co.draratro.mc.camera.rtmp

import android.media.MediaCodec
import com.pedro.rtmp.rtmp.RtmpClient
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.draratro.mc.camera.util.CamLog

class RtmpManager : ConnectCheckerRtmp {
    /** method start */
    fun registerRtmpNotifyListener(listener: RtmpNotifyListener) {
        if (CamLog.DEBUG) CamLog.d("invoke")
        // addIfAbsent keeps a listener from being registered twice, so each callback reaches it
        // once.
        rtmpNotifyListeners.addIfAbsent(listener)
    }

    fun unregisterRtmpNotifyListener(listener: RtmpNotifyListener) {
        if (CamLog.DEBUG) CamLog.d("invoke")
        rtmpNotifyListeners.remove(listener)
    }

    fun connect(sampleRate: Int, isStereo: Boolean, width: Int, height: Int, rtmpUrl: String?, rtmpKey: String?, isRetry: Boolean) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke")
            CamLog.d("SampleRete : $sampleRate")
            CamLog.d("Stereo     : $isStereo")
            CamLog.d("width      : $width")
            CamLog.d("height     : $height")
        }
        synchronized(connectLock) {
            if (!isConnected) {
                // rtmpUrl must be non-null and non-empty: null throws at !!, and an empty string
                // makes substring(-1) throw.
                var lastWord = rtmpUrl!!.substring(rtmpUrl.length - 1)
                val urlBuffer = if (lastWord == "/") {
                    StringBuilder(rtmpUrl).append(rtmpKey)
                } else {
                    StringBuilder(rtmpUrl).append("/").append(rtmpKey)
                }
                // The flag is set before the client connects, so it means a connection was
                // requested and sends pass through at once; repeat connect calls are ignored while
                // it stays set.
                isConnected = true
                rtmpClient.setVideoResolution(width, height)
                rtmpClient.setAudioInfo(sampleRate, isStereo)
                rtmpClient.setLogs(CamLog.DEBUG)
                rtmpClient.connect(urlBuffer.toString(), isRetry)
            }
        }
    }

    fun reconnect(delay: Long, backupUrl: String? = null) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke")
        }
        synchronized(connectLock) {
            // Sets the flag unconditionally, so sends resume even after onConnectionFailedRtmp has
            // cleared it.
            isConnected = true
            rtmpClient.reConnect(delay, backupUrl)
        }
    }

    fun disconnect() {
        if (CamLog.DEBUG) CamLog.d("invoke")
        synchronized(connectLock) {
            rtmpClient.disconnect()
            isConnected = false
        }
    }

    fun setVideoInfo(sps: ByteBuffer, pps: ByteBuffer, vps: ByteBuffer?) {
        // Reads the volatile flag without taking connectLock, so media calls never wait on a
        // connect or disconnect in progress.
        if (isConnected) {
            rtmpClient.setVideoInfo(sps, pps, vps)
        }
    }

    fun sendVideo(h264Buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (isConnected) {
            rtmpClient.sendVideo(h264Buffer, info)
        }
    }

    fun sendAudio(aacBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (isConnected) {
            rtmpClient.sendAudio(aacBuffer, info)
        }
    }

    /**
     * -1 is returned while not connected, so callers can tell missing statistics from zero dropped
     * frames.
     */
    fun getdroppedVideoFrames() : Long {
        if (isConnected) {
            return rtmpClient.droppedVideoFrames
        } else {
            return -1
        }
    }

    fun getTotalVideoFrames() : Long {
        if (isConnected) {
            return rtmpClient.totalVideoFrames
        } else {
            return -1
        }
    }

    /** ConnectCheckerRtmp method start */
    override fun onConnectionStartedRtmp(rtmpUrl: String) {
        for (listener in rtmpNotifyListeners) {
            listener.onConnectionStarted(rtmpUrl)
        }
    }

    override fun onConnectionSuccessRtmp() {
        for (listener in rtmpNotifyListeners) {
            listener.onConnectionSuccess()
        }
    }

    override fun onConnectionFailedRtmp(reason: String) {
        for (listener in rtmpNotifyListeners) {
            listener.onConnectionFailed(reason)
        }
        // Listeners hear of the failure first; after that every send is skipped until connect or
        // reconnect sets the flag again.
        isConnected = false
    }

    override fun onNewBitrateRtmp(bitrate: Long) {
        for (listener in rtmpNotifyListeners) {
            listener.onUpdateBitrate(bitrate)
        }
    }

    override fun onDisconnectRtmp() {
        for (listener in rtmpNotifyListeners) {
            listener.onDisconnected()
        }
    }

    /**
     * Authentication results are not forwarded to listeners.
     */
    override fun onAuthErrorRtmp() {
    }

    override fun onAuthSuccessRtmp() {
    }

    /** For Singleton Start */
    companion object {
        @JvmStatic
        val instance : RtmpManager = RtmpManager()
    }

    /** Listener define */
    interface RtmpNotifyListener {
        fun onConnectionStarted(rtmpUrl: String)
        fun onConnectionSuccess()
        fun onConnectionFailed(reason: String)
        fun onDisconnected()
        fun onUpdateBitrate(bitrate: Long)
    }

    /** Parameter */
    private val rtmpNotifyListeners = CopyOnWriteArrayList<RtmpNotifyListener>()
    private val connectLock = Object()
    /**
     * The client gets this object as its ConnectCheckerRtmp, so its connection events arrive in
     * the overrides above.
     */
    private var rtmpClient = RtmpClient(this)
    @Volatile
    private var isConnected = false
}
