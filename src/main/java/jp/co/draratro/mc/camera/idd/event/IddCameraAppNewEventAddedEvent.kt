/*
 * Builds a CameraApp.CameraAppNewEventAdded probe message from loosely typed string fields.
 * Chained setters fill the fields, then getProbeEvent maps each string case-insensitively onto a
 * probe enum, with a fallback value for null or unknown input. getProbeDump renders the raw field
 * values as text.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.api.client.util.DateTime
import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

/**
 * The launchedBy and mode defaults are read from IddContext when the instance is constructed, so
 * later changes to IddContext do not alter an existing event.
 */
class IddCameraAppNewEventAddedEvent(
    override val type: String = "NEW_EVENT_ADDED",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var eventType: String? = null,
    var isForKids: Boolean = true,
    var privacy: String? = null,
    var latency: String? = null,
    var liveDate: DateTime? = null,
) : IddBaseEvent {

    override fun getProbeEvent(): CameraApp.CameraAppNewEventAdded {
        // Any exception while filling the builder is swallowed, and an empty message with no
        // fields set is returned instead.
        return try {
            val builder = CameraApp.CameraAppNewEventAdded.newBuilder()
            builder.launchedBy = getProbeLaunchBy()
            builder.mode = getCameraMode()
            builder.eventType = getProbeEventType(eventType)
            builder.isForKids = isForKids
            builder.privacy = getProbePrivacy(privacy)
            builder.latency = getProbeLatency(latency)
            // A null liveDate is left unset.
            liveDate?.let { builder.liveDate = it.toString() }
            builder.build()
        } catch (e: Exception) {
            CameraApp.CameraAppNewEventAdded.newBuilder().build()
        }
    }

    /**
     * "save" in any case gives SAVE; null or any other string gives ERROR.
     */
    private fun getProbeEventType(eventType: String?): CameraApp.CameraAppNewEventAdded.EventType {
        return when (eventType?.uppercase()) {
            "SAVE" -> CameraApp.CameraAppNewEventAdded.EventType.SAVE
            else -> CameraApp.CameraAppNewEventAdded.EventType.ERROR
        }
    }

    /**
     * Null or unknown input falls back to PUBLIC, e.g. "unlisted" gives UNLISTED but "friends"
     * gives PUBLIC.
     */
    private fun getProbePrivacy(privacy: String?): CameraApp.CameraAppNewEventAdded.Privacy {
        return when (privacy?.uppercase()) {
            "PRIVATE" -> CameraApp.CameraAppNewEventAdded.Privacy.PRIVATE
            "UNLISTED" -> CameraApp.CameraAppNewEventAdded.Privacy.UNLISTED
            else -> CameraApp.CameraAppNewEventAdded.Privacy.PUBLIC
        }
    }

    /**
     * Only "normal" in any case gives NORMAL; null or anything else gives LOW.
     */
    private fun getProbeLatency(latency: String?): CameraApp.CameraAppNewEventAdded.Latency {
        return when (latency?.uppercase()) {
            "NORMAL" -> CameraApp.CameraAppNewEventAdded.Latency.NORMAL
            else -> CameraApp.CameraAppNewEventAdded.Latency.LOW
        }
    }

    /**
     * Prints the raw strings before mapping, so it can differ from the sent message: privacy
     * "friends" dumps as friends but is sent as PUBLIC.
     */
    override fun getProbeDump(): String {
        return "\nIDD: start" +
            "\nIDD: type: $type" +
            "\nIDD: launchedBy: $launchedBy" +
            "\nIDD: mode: $mode" +
            "\nIDD: event_type: $eventType" +
            "\nIDD: is_for_kids: $isForKids" +
            "\nIDD: privacy: $privacy" +
            "\nIDD: latency: $latency" +
            "\nIDD: live_date: $liveDate" +
            "\nIDD: end"
    }

    /**
     * Each setter mutates this instance and returns it, so calls can be chained.
     */
    fun setEventType(value: String): IddCameraAppNewEventAddedEvent {
        eventType = value
        return this
    }

    fun setIsForKids(value: Boolean): IddCameraAppNewEventAddedEvent {
        isForKids = value
        return this
    }

    fun setPrivacy(value: String): IddCameraAppNewEventAddedEvent {
        privacy = value
        return this
    }

    fun setLatency(value: String): IddCameraAppNewEventAddedEvent {
        latency = value
        return this
    }

    fun setLiveDate(value: DateTime): IddCameraAppNewEventAddedEvent {
        liveDate = value
        return this
    }
}
