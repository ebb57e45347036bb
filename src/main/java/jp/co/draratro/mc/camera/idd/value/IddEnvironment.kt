/*
 * Collects camera usage state for one session in a mutable data class, which callers fill in
 * through setters and counters as capture events arrive. Setters turn raw ints, floats, booleans
 * and face detection results into the Idd value types. The AF done keeping time is measured
 * between paired start and stop calls, so start must run before stop. clearData resets the
 * frame-drop text and some of the recording counters.
 */
package jp.co.draratro.mc.camera.idd.value

import android.os.SystemClock

import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.idd.core.IddExclude

data class IddEnvironment(
    var afDoneKeepingTime: IddAfDoneKeepingTime? = IddAfDoneKeepingTime.NOT_TARGET,
    var autoShutterSpeed: Int? = null,
    var assistSelfTimer: Int? = 0,
    var captureTrigger: IddCaptureTrigger = IddCaptureTrigger.CAMERA_KEY,
    var faceNum: IddFaceNum = IddFaceNum(),
    var faceRectType: IddFaceRectType? = null,
    var isEyeDetected: Boolean = false,
    var isFlashIndicate: Boolean = false,
    var manualBurst: IddManualBurst? = IddManualBurst(),
    var orientation: IddOrientation = IddOrientation.ORIENTATION_0,
    var objectTracking: IddObjectTracking? = IddObjectTracking(),
    var zoom: IddZoom? = IddZoom(),
    var histogram: String? = null,
    var longFrames: String? = null,
    var recDuration: Long = 0,
    var stopOperation: String? = null,
    var resumeCount: Int = 0,
    var recordSnapshotCount: Int = 0,
    var recordPauseCount: Int = 0,
    var stopFactor: String? = null,
    var network: String? = null,
    var bitrate: String? = null,
    var zoomCount: Int = 0,
    var muteCount: Int = 0,
    var is_closeup_required: Boolean = false,
    var is_tracking: Boolean = false,
    var is_hdr_required: Boolean = false,
    var iso: String? = null,
    var isBtAccessaryConnected: Boolean = false,
    var isEnduranceModeActivated: Boolean = false,
    var isDisplayAccessaryConnected: Boolean = false,
    var isNightAvailable: Boolean = false,
    var isRotateLocked: IddRotateLockState = IddRotateLockState.UNLOCKED,
    var isFooterShown: Boolean = false,
) {
    // Excluded from IDD output; holds the AF done start time
    private val internal = object : IddExclude {
        // Stays Long.MAX_VALUE until start is called; as a property in the class body it is left
        // out of the data class's equals, hashCode, toString and copy.
        var afDoneTime: Long = Long.MAX_VALUE
    }

    fun startAfDoneKeepingTimeMeasurement() {
        internal.afDoneTime = SystemClock.uptimeMillis()
    }

    fun stopAfDoneKeepingTimeMeasurement() {
        // uptimeMillis is monotonic and ignores wall-clock changes; a start at 1000 and a stop at
        // 1350 pass 350 to valueOf.
        afDoneKeepingTime =
            IddAfDoneKeepingTime.valueOf(SystemClock.uptimeMillis() - internal.afDoneTime)
    }

    fun setFaceNum(value: Int) {
        faceNum = IddFaceNum(value)
    }

    fun setManualBurst(value: Int) {
        manualBurst = IddManualBurst(value)
    }

    fun setOrientation(value: Int) {
        orientation = IddOrientation.valueOf(value)
    }

    fun setObjectTracking(value: Boolean) {
        // The safe call does nothing when objectTracking has been set to null.
        objectTracking?.tracking = value
    }

    fun setObjectTrackingEnabled(value: Boolean) {
        objectTracking?.enabled = value
    }

    fun setDetectedFace(value: CaptureResultNotifier.FaceDetectionResult?) {
        val faces = value?.extFaceList
        // A null result or a null face list counts as 0 faces.
        faceNum = IddFaceNum(faces?.size ?: 0)

        // getOrNull turns an out-of-range selected index into a null face, which clears
        // faceRectType and the eye flag.
        val face = value?.extFaceList?.getOrNull(value.indexOfSelectedFace)
        faceRectType = face?.let { IddFaceRectType.valueOf(it.faceRectType) }

        isEyeDetected =
            face?.eyePosition != null && face.eyePosition.x >= 0 && face.eyePosition.y >= 0
    }

    fun setZoom(value: Float) {
        zoom = IddZoom(value)
    }

    fun setFramedropProfiler(
        bins: LongArray,
        dropInfoList: List<Map<String, Long>?>
    ) {
        val count = bins.count()
        // Starts at 1, so bin 0 is ignored; [5,0,0] leaves histogram unchanged, while [5,0,2]
        // stores "[5, 0, 2]".
        for (i in 1 until count) {
            // value of each intervals
            if (bins[i] > 0L) {
                histogram = bins.contentToString()
                break
            }
        }

        val builder = StringBuilder()
        if (dropInfoList.isNotEmpty()) {
            builder.append("[")
            for (map in dropInfoList) {
                builder.append("{")
                if (map != null) {
                    for ((key, value) in map) {
                        builder.append(key).append(":").append(value).append(",")
                    }
                }
                // Drops the comma after the last entry; for a null or empty map the last character
                // is '{', so the result is "{}".
                if (builder[builder.length - 1] == ',') builder.deleteCharAt(builder.length - 1)
                builder.append("},")
            }
            // Drops the comma after the last map, so [{a=1,b=2}, null] becomes "[{a:1,b:2},{}]".
            builder.deleteCharAt(builder.length - 1)
            builder.append("]")
        }
        // An empty list leaves the builder empty, so any earlier longFrames value is kept.
        if (builder.isNotEmpty()) {
            longFrames = builder.toString()
        }
    }

    // Leaves recordPauseCount, muteCount and recDuration unchanged.
    fun clearData() {
        histogram = null
        longFrames = null
        resumeCount = 0
        recordSnapshotCount = 0
        zoomCount = 0
    }

    fun incrementCountRecordResume() {
        resumeCount++
    }

    fun IncrementCountSnapshotInRecording() {
        recordSnapshotCount++
    }

    fun IncrementCountZoomInRecording() {
        zoomCount++
    }

    fun setHdrRequired(value: Boolean) {
        is_hdr_required = value
    }

    fun setRotateLock(value: Boolean) {
        isRotateLocked = IddRotateLockState.valueOf(value)
    }
}
