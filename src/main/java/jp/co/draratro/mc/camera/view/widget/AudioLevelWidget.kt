/*
 * Shows two audio level meters of 16 segments each, driven by levels in dBFS. Reports arriving
 * through onReportAudioLevel keep the loudest value per channel, and each display update from
 * UpdateDisplayMonitor turns that value into a count of lit segments, starting a new accumulation
 * with the next report. A peak marker stays on the highest recent segment for 500 ms and then
 * drops one segment every 100 ms. Segment views and their styles are looked up by id when
 * inflation finishes, and the upper segments get larger or maximum backgrounds.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.UpdateDisplayMonitor

open class AudioLevelWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), UpdateDisplayMonitor.UpdateDisplayListener {
    /**
     * Per channel: the peak segment number and the uptime at which it may next fall.
     */
    private val peakNum = intArrayOf(0, 0)
    private val peakDisplayEndTime = longArrayOf(0L, 0L)
    private val levelGaugeList1: MutableList<View> = ArrayList()
    private val levelGaugeList2: MutableList<View> = ArrayList()
    /**
     * Loudest level reported since the last display update, reset to the floor afterwards.
     */
    private val audioLevel = intArrayOf(AUDIO_LEVEL_MIN_DBFS, AUDIO_LEVEL_MIN_DBFS)
    private var isUpdated = false
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Lists are in segment order, so list index plus one is the segment level compared in
        // updateAudioLevelGauge.
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge1))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge2))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge3))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge4))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge5))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge6))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge7))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge8))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge9))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge10))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge11))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge12))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge13))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge14))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge15))
        levelGaugeList1.add(findViewById(R.id.audio_level_gauge16))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge1))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge2))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge3))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge4))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge5))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge6))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge7))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge8))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge9))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge10))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge11))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge12))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge13))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge14))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge15))
        levelGaugeList2.add(findViewById(R.id.audio_level_2_gauge16))
        updateDisplayStyle(isEnabled)
    }

    protected open fun inflateRootView() {
        LayoutInflater.from(context).inflate(R.layout.widget_audio_level, this)
    }

    private fun updateAudioLevelGauge() {
        val levelGaugeList = arrayListOf(levelGaugeList1, levelGaugeList2)
        for (i in 0 until AUDIO_LEVEL_METER_NUMBER) {
            val levelGauge = levelGaugeList[i]
            val audioLevelGauge = calcAudioGaugeLevel(audioLevel[i])
            val time = SystemClock.uptimeMillis()
            // A new level at or above the peak resets the peak and holds it; otherwise, once the
            // hold expires, it falls one segment and waits the shorter attenuation period before
            // the next fall.
            if (audioLevelGauge >= peakNum[i]) {
                peakNum[i] = audioLevelGauge
                peakDisplayEndTime[i] = time + AUDIO_LEVEL_PEAK_HOLD_DURATION_MILLIS
            } else if (time > peakDisplayEndTime[i]) {
                peakNum[i] = peakNum[i] - 1
                peakDisplayEndTime[i] = time + AUDIO_LEVEL_PEAK_ATTENUATION_PERIOD_MILLIS
            }
            var level = 1
            for (gauge in levelGauge) {
                // The bar lights segments 1..level, and the peak adds one lit segment above it
                // when it is higher.
                gauge.isActivated = level <= audioLevelGauge || level == peakNum[i]
                level++
            }
        }
        // Marks the accumulated levels as shown, so the next report starts from the floor.
        isUpdated = true
    }

    private fun calcAudioGaugeLevel(dbfs: Int): Int {
        if (dbfs <= AUDIO_LEVEL_MIN_DBFS) {
            return 0
        }
        // Finds the highest threshold reached, counting from the top: -20 dBFS passes -21 at index
        // 8 and lights 9 segments, and any value above -96 lights at least one.
        for (i in AUDIO_LEVEL_THRESHOLD.indices.reversed()) {
            if (dbfs >= AUDIO_LEVEL_THRESHOLD[i]) {
                return i + 1
            }
        }
        return 0
    }

    fun onReportAudioLevel(level: IntArray?) {
        if (!isEnabled) {
            return
        }
        // Resetting only after a display pass makes each frame show the loudest report received
        // since the previous one.
        if (isUpdated) {
            resetAudioLevel()
        }
        for (i in level!!.indices) {
            // Channels beyond the two meters are ignored.
            if (i >= AUDIO_LEVEL_METER_NUMBER) {
                break
            }
            if (level[i] > audioLevel[i]) {
                audioLevel[i] = level[i]
            }
        }
        if (level.size < AUDIO_LEVEL_METER_NUMBER) {
            // With fewer than two channels the second meter mirrors the first.
            audioLevel[1] = audioLevel[0]
        }
    }

    fun onError() {}
    override fun onUpdateDisplayRequested() {
        updateAudioLevelGauge()
    }

    private fun updateDisplayStyle(enable: Boolean) {
        setTextStyle(enable)
        // Segment 16 of both meters gets the maximum style and segments 12 to 15 the large style;
        // the enabled state is applied only once, at inflation.
        setMaxGaugeStyle(R.id.audio_level_gauge16, R.id.audio_level_2_gauge16)
        setLargeGaugeStyle(R.id.audio_level_gauge12, R.id.audio_level_gauge13, R.id.audio_level_gauge14, R.id.audio_level_gauge15, R.id.audio_level_2_gauge12
            , R.id.audio_level_2_gauge13, R.id.audio_level_2_gauge14, R.id.audio_level_2_gauge15)
    }

    private fun setTextStyle(enable: Boolean) {
        findViewById<View>(R.id.audio_level_text_1st).isEnabled = enable
        findViewById<View>(R.id.audio_level_text_2nd).isEnabled = enable
    }

    protected open fun setMaxGaugeStyle(vararg viewIds: Int) {
        for (i in viewIds) {
            // Each id is a segment container; the styled background goes on its child with id
            // gauge.
            val gaugeView = findViewById<View>(i).findViewById<View>(R.id.gauge)
            gaugeView.setBackgroundResource(R.drawable.audio_level_gauge_max)
        }
    }

    private fun setLargeGaugeStyle(vararg id: Int) {
        for (i in id) {
            val gaugeView = findViewById<View>(i).findViewById<View>(R.id.gauge)
            gaugeView.setBackgroundResource(R.drawable.audio_level_gauge_large)
        }
    }

    private fun resetAudioLevel() {
        audioLevel[0] = AUDIO_LEVEL_MIN_DBFS
        audioLevel[1] = AUDIO_LEVEL_MIN_DBFS
        isUpdated = false
    }

    /**
     * Declared after the property initializers, so the arrays and lists above exist before the
     * open inflateRootView runs.
     */
    init {
        inflateRootView()
    }

    companion object {
        /**
         * Ascending thresholds in dBFS, one per segment, so index i is the lowest level that
         * lights segment i + 1.
         */
        private val AUDIO_LEVEL_THRESHOLD = intArrayOf(-96, -63, -45, -38, -34, -30, -27, -24, -21, -18, -15, -12, -9, -6, -3, -1)
        private const val AUDIO_LEVEL_PEAK_HOLD_DURATION_MILLIS: Long = 500
        private const val AUDIO_LEVEL_PEAK_ATTENUATION_PERIOD_MILLIS: Long = 100
        const val AUDIO_LEVEL_MIN_DBFS = -96
        const val AUDIO_LEVEL_METER_NUMBER = 2
    }
}
