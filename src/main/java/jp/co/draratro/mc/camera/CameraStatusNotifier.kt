/*
 * Declares the listener callbacks through which camera state is reported, such as focus distance,
 * face detection, exposure values, histograms, crop region, lock states, bokeh results and
 * recording progress, together with small value types passed to some of them. DetectedFace and
 * BokehResult turn CaptureResultNotifier results into types declared here, so listeners work with
 * ExtFace objects and plain fields. ExtFace and HandDetectionResult are data classes, so they
 * compare by value.
 */
package jp.co.draratro.mc.camera

import android.graphics.Point
import android.graphics.Rect
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceDetectionResult
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceRectType
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.FocusMagnificationResult
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.HistogramResult
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.PoseRotationResult

interface CameraStatusNotifier {
    interface FocusDistanceListener {
        fun onFocusDistanceChanged(focusDistance: Float)
    }

    interface FaceDetectListener {
        fun onFaceDetectStarted()
        fun onFaceDetectStopped()
        fun onFaceDetected(detectedFace: DetectedFace, isAfSuccess: Boolean, isAfLocked: Boolean)
    }

    interface LowLightStateListener {
        fun onLowLightStateChanged(isActive: Boolean)
    }

    interface AutoFlashListener {
        fun onAutoFlashChanged(isFlashRequired: Boolean)
    }

    interface DeviceListener {
        fun onDeviceError()
    }

    interface QrCodeDetectListener {
        fun onDetected(res: String)
    }

    interface HistogramUpdateListener {
        fun onHistogramChanged(histogram: HistogramResult)
    }

    interface AutoHdrListener {
        fun onAutoHdrChanged(isHdrRequired: Boolean)
    }

    interface SsIsoEvDetectListener {
        fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int)
    }

    interface PoseRotationResultListener {
        fun onPoseRotationResultChanged(poseRotationResult: PoseRotationResult, cameraId: String)
    }

    interface ApertureDetectListener {
        fun onApertureDetected(aperture: Float)
    }

    interface CropRegionListener {
        fun onCropRegionChanged(cropRegion: Rect?)
    }

    interface AeAwbLockStateListener {
        fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean)
    }

    interface BokehResultListener {
        fun onBokehResultChanged(status: Int, quality: Int)
    }

    interface FallbackStateListener {
        fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean)
    }

    interface FocusMagnificationResultListener {
        fun onFocusMagnificationResultChanged(result: FocusMagnificationResult)
    }

    interface RecordingProgressListener {
        fun onRecordingProgress(millis: Int)
    }

    interface BurstQueueingCountUpdatedListener {
        fun onBurstQueueingCountUpdated(queueingCount: Int)
    }

    interface HandShutterDetectionListener {
        fun onDetected(result: HandDetectionResult)
    }

    /**
     * Rebuilds every face of a detection result as an ExtFace and keeps the index of the selected
     * face.
     */
    class DetectedFace(
        faceDetectionResult: FaceDetectionResult
    ) {
        val selectedFaceIndex: Int = faceDetectionResult.indexOfSelectedFace
        val faceList: List<ExtFace> = faceDetectionResult.extFaceList.map {
            ExtFace(it.rect, it.eyePosition, it.id, it.trackingId, it.faceRectType)
        }

        /**
         * The stored index may fall outside the list; getOrNull then yields null, for example
         * index -1, or index 2 with two faces.
         */
        val selectedFace: ExtFace?
            get() = faceList.getOrNull(selectedFaceIndex)

        val faceCount: Int
            get() = faceList.size

        /**
         * Equality compares the face lists element by element, using ExtFace data-class equality,
         * plus the selected index; hashCode combines the same two fields with factor 31, so equal
         * objects hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is DetectedFace && this.faceList == other.faceList && this.selectedFaceIndex == other.selectedFaceIndex
        }

        override fun hashCode(): Int {
            var result = faceList.hashCode()
            result = 31 * result + selectedFaceIndex.hashCode()
            return result
        }

        /**
         * The collected lines are appended as one list, so they print in brackets separated by
         * commas; a selected index outside the list prints as null.
         */
        override fun toString(): String {
            return buildString {
                append("Detected face list: \n ")
                append(mutableListOf<String>().also {
                    faceList.forEach { face ->
                        it.add("\t$face\n")
                    }
                })
                append(" \n")
                append("Select face: ")
                append(selectedFace)
                append(")")
            }
        }
    }

    /**
     * Missing ids default to -1; id is a var, so reassigning it after construction changes this
     * face's equality and hash, and those of any DetectedFace holding it.
     */
    data class ExtFace(
        val rect: Rect? = null,
        val eyePosition: Point? = null,
        var id: Int = -1,
        val trackingId: Int = -1,
        val faceRectType: FaceRectType = FaceRectType.HUMAN_FACE
    )

    data class HandDetectionResult(
        val position: Rect,
        val detectionWidth: Int,
        val detectionHeight: Int
    )

    /**
     * Copies status and quality out of the device-layer result as plain integers.
     */
    class BokehResult(result: CaptureResultNotifier.BokehResult) {
        val status: Int = result.status
        val quality: Int = result.quality
    }
}
