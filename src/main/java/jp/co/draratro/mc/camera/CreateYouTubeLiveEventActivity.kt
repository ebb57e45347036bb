/*
 * Builds the whole form in code: a title field, a privacy group, a latency group, a for-kids check
 * box and cancel and create buttons, all inside a scroll view. A create tap reads the choices,
 * disables the button and submits the insert to a background executor. The stream API reports back
 * through a callback, and any view changes from it are posted to the UI thread. The executor is
 * made on the first tap, reused after that, and shut down in onDestroy.
 */
package jp.co.draratro.mc.camera

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.api.client.util.DateTime

import java.util.concurrent.ExecutorService

import jp.co.draratro.mc.camera.idd.event.IddCameraAppNewEventAddedEvent
import jp.co.draratro.mc.camera.rtmp.ErrCode
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.ThreadUtil

/**
 * Creates a new live event on the signed-in YouTube channel from a title, a privacy, a latency and
 * whether it is made for kids. On success the screen closes with RESULT_OK, so the caller can list
 * the events again; on failure it stays open. Both outcomes are sent as a NEW_EVENT_ADDED event.
 */
class CreateYouTubeLiveEventActivity : AppCompatActivity() {
    private lateinit var titleText: EditText
    private lateinit var privacyGroup: RadioGroup
    private lateinit var latencyGroup: RadioGroup
    private lateinit var forKidsCheckBox: CheckBox
    private lateinit var createButton: Button
    /**
     * Null until the first create tap, then reused by later taps; onDestroy shuts it down and sets
     * it back to null.
     */
    private var executor: ExecutorService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels, for example 32 px on each side at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(this).apply {
            setText(R.string.camera_strings_create_new_youtube_live_event_txt)
        })
        titleText = EditText(this).apply {
            // Giving the field an id lets the framework save and restore the typed title when the
            // activity is recreated.
            id = R.id.edit_text
            setHint(R.string.camera_strings_youtube_live_event_title_hint_txt)
            isSingleLine = true
        }
        content.addView(titleText)
        content.addView(TextView(this).apply { setText(R.string.camera_strings_youtube_live_event_privacy_txt) })
        privacyGroup = createRadioGroup(PRIVACY_LABELS)
        content.addView(privacyGroup)
        content.addView(TextView(this).apply { setText(R.string.camera_strings_youtube_live_event_latency_txt) })
        latencyGroup = createRadioGroup(LATENCY_LABELS)
        content.addView(latencyGroup)
        forKidsCheckBox = CheckBox(this).apply { setText(R.string.camera_strings_youtube_live_event_made_for_kids_txt) }
        content.addView(forKidsCheckBox)
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(this).apply {
            setText(R.string.camera_strings_cancel_txt)
            setOnClickListener { finish() }
        })
        createButton = Button(this).apply {
            setText(R.string.camera_strings_youtube_live_event_create_txt)
            setOnClickListener { createLiveEvent() }
        }
        buttons.addView(createButton)
        content.addView(buttons)
        setContentView(ScrollView(this).apply { addView(content) })
    }

    override fun onDestroy() {
        // shutdownNow drops inserts still queued and asks a running one to stop by interrupting
        // its thread.
        executor?.shutdownNow()
        executor = null
        super.onDestroy()
    }

    /** The first choice is checked; each button's id is its index. */
    private fun createRadioGroup(labels: IntArray): RadioGroup {
        val group = RadioGroup(this)
        labels.forEachIndexed { index, label ->
            group.addView(RadioButton(this).apply {
                // The ids equal the indices, and the VALUES arrays follow the same order as the
                // LABELS arrays, so createLiveEvent can use checkedRadioButtonId directly as an
                // index into the VALUES array.
                id = index
                setText(label)
            }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Checking the first choice means a group starts with an answer, so the default privacy is
        // "public" and the default latency is "normal".
        group.check(0)
        return group
    }

    private fun createLiveEvent() {
        // A title that is empty or only whitespace falls back to the default title string.
        val title = titleText.text.toString().trim()
            .ifEmpty { getString(R.string.camera_strings_youtube_live_event_default_title_txt) }
        // coerceIn keeps the id inside the array, so -1 (nothing checked) maps to 0, "public", and
        // id 2 maps to "private".
        val privacy = PRIVACY_VALUES[privacyGroup.checkedRadioButtonId.coerceIn(PRIVACY_VALUES.indices)]
        val latency = LATENCY_VALUES[latencyGroup.checkedRadioButtonId.coerceIn(LATENCY_VALUES.indices)]
        val isForKids = forKidsCheckBox.isChecked
        // The event's date is the moment of the tap.
        val liveDate = DateTime(System.currentTimeMillis())
        // This stops a second tap from inserting a second event while the first is running; only
        // the failure path turns the button back on.
        createButton.isEnabled = false

        val streamApi = YouTubeStreamingDataManager.getInstance(this).streamApi
        val worker = executor ?: ThreadUtil.buildExecutor("AsyncAct", 10).also { executor = it }
        worker.submit {
            // Both callbacks run on whatever thread insertLiveEvent calls them on, which is why
            // every view change below goes through runOnUiThread.
            streamApi.insertLiveEvent(title, privacy, latency, isForKids, liveDate, object : YoutubeDataCallback {
                override fun onSuccess() {
                    // The event carries the same privacy, latency, kids flag and date that were
                    // passed to the API.
                    sendNewEventAdded(EVENT_TYPE_SAVE, isForKids, privacy, latency, liveDate)
                    runOnUiThread {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure(errCode: ErrCode) {
                    CamLog.e("Failed to create YouTube live event: $errCode")
                    sendNewEventAdded(EVENT_TYPE_ERROR, isForKids, privacy, latency, liveDate)
                    runOnUiThread {
                        // The form keeps its inputs, so the user can retry by tapping create
                        // again.
                        createButton.isEnabled = true
                        Toast.makeText(this@CreateYouTubeLiveEventActivity,
                            R.string.camera_strings_youtube_live_event_create_failed_txt, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }
    }

    /**
     * Used by both outcomes, which differ only in eventType.
     */
    private fun sendNewEventAdded(eventType: String, isForKids: Boolean, privacy: String, latency: String, liveDate: DateTime) {
        IddCameraAppNewEventAddedEvent(
            eventType = eventType,
            isForKids = isForKids,
            privacy = privacy,
            latency = latency,
            liveDate = liveDate
        ).send()
    }

    companion object {
        private const val EVENT_TYPE_SAVE = "save"
        private const val EVENT_TYPE_ERROR = "error"
        /**
         * The order must match PRIVACY_LABELS: radio id 0, 1 and 2 pick these values in turn.
         */
        private val PRIVACY_VALUES = arrayOf("public", "unlisted", "private")
        private val PRIVACY_LABELS = intArrayOf(
            R.string.camera_strings_youtube_live_event_privacy_public_txt,
            R.string.camera_strings_youtube_live_event_privacy_unlisted_txt,
            R.string.camera_strings_youtube_live_event_privacy_private_txt
        )
        /**
         * The order must match LATENCY_LABELS: radio id 0 is "normal" and 1 is "low".
         */
        private val LATENCY_VALUES = arrayOf("normal", "low")
        private val LATENCY_LABELS = intArrayOf(
            R.string.camera_strings_youtube_live_event_latency_normal_txt,
            R.string.camera_strings_youtube_live_event_latency_low_txt
        )
    }
}
