/*
 * Holds one stream session's mutable state as a data class, starting from defaults and updated in
 * place by its setters. Face detection results are reduced to a face count and an eye flag. Zoom
 * changes made during recording are counted until clearData resets that counter.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.device.CaptureResultNotifier

data class IddCameraAppStreamEnvironment(
    var bitrate: String? = null,

    var captureTrigger: IddCaptureTrigger = IddCaptureTrigger.CAMERA_KEY,

    var faceNum: IddFaceNum = IddFaceNum(),

    var isBtAccessaryConnected: Boolean = false,

    var isCloseupRequired: Boolean = false,

    var isDisplayAccessaryConnected: Boolean = false,

    var isEnduranceModeActivated: Boolean = false,

    var isEyeDetected: Boolean = false,

    var orientation: IddOrientation = IddOrientation.ORIENTATION_0,

    var recDuration: Long = 0,

    var muteCount: Int = 0,

    var network: IddNetworkState? = IddNetworkState(),

    var stopFactor: String? = null,

    var zoomCount: Int = 0,

    var zoom: IddZoom? = IddZoom()
) {
    fun setOrientation(value: Int) {
        orientation = IddOrientation.valueOf(value)
    }

    fun setZoom(value: Float) {
        zoom = IddZoom(value)
    }

    /**
     * Resets only zoomCount; every other field, including muteCount and recDuration, keeps its
     * value.
     */
    fun clearData() {
        zoomCount = 0
    }

    fun IncrementCountZoomInRecording() {
        zoomCount++
    }

    fun setDetectedFace(value: CaptureResultNotifier.FaceDetectionResult?) {
        val faceResult = value?.extFaceList
        faceNum = IddFaceNum(faceResult?.count() ?: 0)
        // The selected face is looked up by index, so a null result or an out-of-range index
        // leaves no face and isEyeDetected becomes false.
        val face = if (value != null && faceResult != null) faceResult.getOrNull(value.indexOfSelectedFace) else null
        // An eye counts as detected only when both coordinates are non-negative; for example, (-1,
        // 20) gives false.
        isEyeDetected = face?.eyePosition?.let {
            if (it.x < 0 || it.y < 0) false else true
        } ?: false
    }
}
