/*
 * Measures microphone input level per channel and reports it in dBFS to registered listeners.
 * Public calls only queue messages to AudioHandler, whose single HandlerThread owns the state
 * machine (UNINITIALIZED, PROXY, ACTIVE, ERROR) and the AudioRecord; initMonitor must come first,
 * then startMonitor to begin capture. While capturing, a separate audio-priority thread reads
 * chunks of up to 40 ms and posts copies back as NOTIFY messages, and the handler thread turns
 * each into per-channel peak levels. stopMonitorSync pairs a CountDownLatch, guarded by the
 * object's lock, with the handler's stop path so a caller can wait until the stop has been
 * handled.
 */
package jp.co.draratro.mc.camera.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import jp.co.draratro.mc.camera.util.CamLog
import kotlin.math.abs
import kotlin.math.log10

object AudioLevelMonitor {

    /**
     * Both callbacks run on the handler thread. onReportAudioLevel receives one whole-dB value per
     * channel, with index 0 for the first sample of each interleaved frame, ranging from -96 for
     * silence up to about 0 for full scale.
     */
    interface AudioLevelListener {
        fun onReportAudioLevel(audioLevel: IntArray)
        fun onAudioLevelError()
    }

    private var audioHandler: AudioHandler? = null
    /**
     * Created and cleared only under the object's lock, and counted down from the handler thread's
     * stop path.
     */
    private var latch: CountDownLatch? = null
    /**
     * Copy-on-write lets listeners be added or removed from any thread while the handler thread
     * iterates a snapshot; addIfAbsent keeps a listener from being registered twice.
     */
    private val audioLevelListeners: CopyOnWriteArrayList<AudioLevelListener> =
        CopyOnWriteArrayList()
    /**
     * Read length for the capture loop: configureRecorder sets it to 32768, then captureAudio
     * replaces it with 3840 before allocating its buffer.
     */
    private var bufferSizeInShort = 0

    private const val TAG = "AudioLevelMonitor"

    // Audio audioRecord definitions
    private const val RECORDER_AUDIO_ENCODING_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    private const val SAMPLING_RATE = 48000
    private const val BYTE_PER_SAMPLE_16BIT = 2
    private const val AUDIO_ALLOCATE_BUFFER_SIZE = 65536
    /**
     * Reads per second: 48000 × 2 bytes × 2 channels / 25 = 7680 bytes, i.e. 3840 shorts or 40 ms
     * of stereo audio per read.
     */
    private const val AUDIO_READ_SAMPLING_RATE = 25
    private const val AUDIO_SAMPLE_PEAK_16BIT = 32767 // 16 Bit
    private const val CHANNEL_COUNT = 2 // Left&Right
    private const val AUDIO_LEVEL_MIN_DBFS = -96 // Level reported for silence

    fun initMonitor() {
        // Each call builds a new handler with its own thread; sendInit drops any queued messages
        // before posting INIT, which moves the state to PROXY.
        audioHandler = AudioHandler().apply { sendInit(true) }
    }

    fun deinitMonitor() {
        // DEINIT stops the recorder and quits the handler thread on that thread; clearing the
        // reference here turns later calls into no-ops until initMonitor runs again.
        audioHandler?.sendDeinit()
        audioHandler = null
    }

    fun startMonitor() {
        // Handled only in PROXY, so after an error the state must first pass through INIT again.
        audioHandler?.sendStart()
    }

    fun restartMonitor() {
        // Only acts in ACTIVE: releases the recorder and builds a new one, reading the audio
        // source and preferred device from AudioDeviceManager again.
        audioHandler?.sendRestart()
    }

    fun stopMonitor() {
        // The thread reference is cleared and interrupted before STOP is queued. The capture loop
        // itself ends once its thread reference is cleared, stopRecorder stops the record or state
        // leaves ACTIVE.
        val thread = recordingThread
        recordingThread = null
        thread?.interrupt()
        audioHandler?.sendStop()
    }

    /**
     * Blocks the caller until the handler thread has handled the stop, running stopRecorder when
     * active; with no handler it returns at once. It must not be called from that thread, or it
     * waits on itself.
     */
    fun stopMonitorSync() {
        // If a latch already exists it is reused, so a second waiting caller is released together
        // with the first.
        val currentLatch = synchronized(this) {
            if (latch != null) {
                CamLog.e("latch object already exists.")
            } else {
                latch = CountDownLatch(1)
            }
            latch
        }

        stopMonitor()
        // With no handler nothing would ever count the latch down, so it is released here to keep
        // await from blocking forever.
        if (audioHandler == null) {
            countDownLatch()
        }

        // Wait until monitor stopped.
        try {
            currentLatch?.await()
        } catch (e: InterruptedException) {
            CamLog.e("Failed to await by InterruptedException.")
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt()
        }

    }

    fun setEnabled(enable: Boolean) {

        if (enable) {
            // ENABLE and DISABLE act only in ACTIVE and leave the state there, so disabling
            // releases the recorder while a later enable or restart can recreate it.
            audioHandler?.sendEnable()
        } else {
            audioHandler?.sendDisable()
        }
    }

    /**
     * Current capture thread; the loop in captureAudio runs only while it matches this, so
     * clearing or replacing it ends any older loop.
     */
    private var recordingThread: Thread? = null
    fun sendAudioData(data: ShortArray) {
        // Uses the same NOTIFY path as the capture thread, so it competes with captured chunks for
        // the single pending slot.
        audioHandler?.sendNotify(data)
    }

    fun registerAudioLevelListener(listener: AudioLevelListener) {
        this.audioLevelListeners.addIfAbsent(listener)
    }

    fun unregisterAudioLevelListener(listener: AudioLevelListener) {
        this.audioLevelListeners.remove(listener)
    }

    fun onMicSettingChanged(){
        audioHandler?.sendRestart()
    }

    /**
     * Levels are computed again for each listener, so each one gets its own array.
     */
    private fun notifyAudioLevel(data: ShortArray) {
        for (audioLevelListener in this.audioLevelListeners) {
            audioLevelListener.onReportAudioLevel(
                calculateAudioLevel(
                    data,
                    getAudioChannelsCount()
                )
            )
        }
    }

    /**
     * Samples are interleaved: channel i reads indices i, i+n, i+2n and so on. A left peak of
     * 16384 gives 20·log10(16384/32767) ≈ -6.02, truncated to -6; a peak of 1 gives -90, a peak of
     * 32767 gives 0, and an empty or all-zero chunk gives -96 for every channel.
     */
    private fun calculateAudioLevel(data: ShortArray, audioChannelsCount: Int): IntArray {
        val result = IntArray(audioChannelsCount)

        for (i in 0 until audioChannelsCount) {
            var previousPeak = 0
            for (j in i until data.size step audioChannelsCount) {
                if (previousPeak < abs(data[j].toInt())) {
                    previousPeak = abs(data[j].toInt())
                }
            }

            // Zero is handled apart because log10(0) is negative infinity; abs(-32768) gives a
            // ratio just above 1, which truncates to 0.
            val result_i = if (previousPeak == 0) {
                AUDIO_LEVEL_MIN_DBFS
            } else {
                // Truncate the value toward zero
                (20 * log10(previousPeak.toDouble() / AUDIO_SAMPLE_PEAK_16BIT)).toInt()
            }
            result[i] = result_i
        }

        return result
    }

    /**
     * Clearing after the count-down lets the next stopMonitorSync create a fresh latch; sharing
     * the creator's lock keeps the check and the clear in step.
     */
    private fun countDownLatch() {
        synchronized(this) {
            if (latch != null) {
                latch!!.countDown()
                latch = null
            }
        }
    }

    private fun getAudioChannelsCount(): Int {
        return CHANNEL_COUNT
    }

    /**
     * Every state change and every AudioRecord creation or release happens on its HandlerThread;
     * the capture thread only reads state and audioRecord.
     */
    private class AudioHandler : Handler.Callback {
        private val TAG = "AudioHandler"

        private val thread = HandlerThread(TAG)
        private val handler: Handler?

        private var state =
            State.UNINITIALIZED

        /**
         * Message codes; removeAllMessages lists each one, so a new code must be added there as
         * well.
         */
        private var MESSAGE_INIT: Int = 0
        private val MESSAGE_DEINIT = 1
        private val MESSAGE_START = 2
        private val MESSAGE_STOP = 3
        private val MESSAGE_RESTART = 4
        private val MESSAGE_ERROR = 5
        private val MESSAGE_NOTIFY = 6
        private val MESSAGE_ENABLE = 7
        private val MESSAGE_DISABLE = 8

        private var audioRecord: AudioRecord? = null

        /**
         * The thread must be started first, since its looper exists only after start.
         */
        init {
            thread.start()
            handler = Handler(thread.looper, this)
        }

        fun sendInit(enable: Boolean) {
            sendSetupMessageCommand(MESSAGE_INIT, enable)
        }

        fun sendDeinit() {
            sendMessageCommand(MESSAGE_DEINIT)
        }

        fun sendStart() {
            sendMessageCommand(MESSAGE_START)
        }

        fun sendStop() {
            sendMessageCommand(MESSAGE_STOP)
        }

        fun sendRestart() {
            sendMessageCommand(MESSAGE_RESTART)
        }

        fun sendNotify(data: ShortArray) {
            sendMessageCommand(MESSAGE_NOTIFY, data)
        }

        fun sendEnable() {
            sendMessageCommand(MESSAGE_ENABLE)
        }

        fun sendDisable() {
            sendMessageCommand(MESSAGE_DISABLE)
        }

        fun sendError() {
            sendMessageCommand(MESSAGE_ERROR)
        }

        /**
         * Removing pending messages with the same code first leaves at most one waiting copy of
         * each command; a NOTIFY chunk not yet handled is replaced by the newer one.
         */
        private fun sendMessageCommand(message: Int) {
            handler?.let {
                it.removeMessages(message)
                it.sendEmptyMessage(message)
            }
        }

        private fun sendMessageCommand(message: Int, data: ShortArray) {
            handler?.let {
                it.removeMessages(message)
                it.obtainMessage(message, data)?.sendToTarget()
            }
        }

        /**
         * INIT clears the whole queue so commands left from an earlier lifecycle do not run after
         * it.
         */
        private fun sendSetupMessageCommand(message: Int, enable: Boolean) {
            removeAllMessages()
            handler?.let {
                it.obtainMessage(message, enable)?.sendToTarget()
            }
        }

        private fun removeAllMessages() {
            handler?.let {
                it.removeMessages(MESSAGE_INIT)
                it.removeMessages(MESSAGE_DEINIT)
                it.removeMessages(MESSAGE_START)
                it.removeMessages(MESSAGE_STOP)
                it.removeMessages(MESSAGE_RESTART)
                it.removeMessages(MESSAGE_ERROR)
                it.removeMessages(MESSAGE_NOTIFY)
                it.removeMessages(MESSAGE_ENABLE)
                it.removeMessages(MESSAGE_DISABLE)
            }
        }

        /**
         * Returning false lets Handler's own handleMessage run too, which does nothing for a plain
         * Handler.
         */
        override fun handleMessage(msg: Message): Boolean {
            if (CamLog.DEBUG) {
                if (msg.what != MESSAGE_NOTIFY) {
                    CamLog.d(TAG, " msg.what = " + msg.what + ", state = " + state)
                }
            }
            when (msg.what) {
                MESSAGE_INIT -> {
                    // INIT from ERROR returns to PROXY, the only way back to a state where START
                    // works; while ACTIVE it changes nothing.
                    if (state != State.ACTIVE) {
                        state = State.PROXY
                    }
                }
                MESSAGE_DEINIT -> {
                    if (state != State.UNINITIALIZED) {
                        stopRecorder()
                        state = State.UNINITIALIZED
                        // quitSafely lets messages already due finish, then ends the looper; this
                        // handler cannot be reused, so initMonitor builds a new one.
                        thread.quitSafely()
                    }
                }
                MESSAGE_START -> {
                    if (state == State.PROXY) {
                        startRecorder()
                        state = State.ACTIVE
                    }
                }
                MESSAGE_STOP -> {
                    if (state == State.ACTIVE) {
                        stopRecorder()
                        state = State.PROXY
                    } else {
                        // Not ACTIVE means there is no recorder to stop, but a waiting
                        // stopMonitorSync still needs its release.
                        countDownLatch()
                    }
                }
                MESSAGE_RESTART -> {
                    // stopRecorder nulls audioRecord, so startRecorder builds a new one instead of
                    // returning early; the old capture loop exits when it finds the record gone or
                    // its thread replaced.
                    if (state == State.ACTIVE) {
                        stopRecorder()
                        startRecorder()
                    }
                }
                MESSAGE_ERROR -> {
                    onError()
                }
                MESSAGE_NOTIFY -> {
                    // The dB conversion and listener callbacks run on this thread, not on the
                    // capture thread.
                    notifyAudioLevel(msg.obj as ShortArray)
                }
                MESSAGE_ENABLE -> {
                    if (state == State.ACTIVE) {
                        startRecorder()
                    }
                }
                MESSAGE_DISABLE -> {
                    if (state == State.ACTIVE) {
                        stopRecorder()
                    }
                }
            }
            return false
        }

        private fun startRecorder() {
            if (CamLog.DEBUG) {
                CamLog.d(TAG, " startRecorder")
            }
            // Keeps a second recorder from being opened when ENABLE arrives while one is already
            // open.
            if (audioRecord != null) {
                if (CamLog.DEBUG) {
                    CamLog.d("AudioRecord is already initialized.")
                }
                return
            }

            // getAudioChannelsCount returns 2, so stereo is chosen; the level math follows the
            // same value.
            val channelFormat = if (getAudioChannelsCount() == 1)
                AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO

            configureRecorder(channelFormat, AUDIO_ALLOCATE_BUFFER_SIZE)

            // Start capture audio.
            try {
                // startRecording throws IllegalStateException when the record did not initialize;
                // the record is then released and the error message moves the state to ERROR and
                // tells listeners.
                captureAudioData()
            } catch (e: IllegalStateException) {
                CamLog.e(TAG, "Start record failed." + e.message)
                audioRecord?.release()
                audioRecord = null
                // Goes through the object's current handler, so after deinitMonitor has cleared it
                // no error is queued.
                audioHandler?.sendError()
            }

        }

        @Throws(IllegalStateException::class)
        private fun captureAudioData() {
            audioRecord?.let { record ->
                record.startRecording()

                // Reading blocks, so it runs on its own thread at audio priority, leaving the
                // handler thread free for commands.
                recordingThread = Thread({
                    Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)

                    captureAudio()
                }, "AudioCapture Thread")

                recordingThread!!.start()
            }
        }

        private fun captureAudio() {
            val bufferSize = SAMPLING_RATE *
                    BYTE_PER_SAMPLE_16BIT * getAudioChannelsCount() / AUDIO_READ_SAMPLING_RATE
            if (bufferSize > 0) {
                bufferSizeInShort = bufferSize / BYTE_PER_SAMPLE_16BIT
            }

            val shortBuffer = ShortArray(bufferSizeInShort)
            while (true) {
                // Read again on each pass because the handler thread may release and null the
                // record at any time.
                val record = audioRecord ?: return
                // Exits as soon as the recorder is released, stopped, the state leaves ACTIVE, or
                // this thread is no longer the current capture thread.
                if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING ||
                    state != State.ACTIVE ||
                    Thread.currentThread() !== recordingThread
                ) {
                    break
                }
                // A zero or negative result sends nothing, and the loop checks its exit conditions
                // again.
                val readSize: Int = record.read(shortBuffer, 0, shortBuffer.size)

                if (readSize > 0) {
                    for (index in shortBuffer.indices) {
                        if (shortBuffer[index] > Short.MAX_VALUE) {
                            val tmp = shortBuffer[index]
                            shortBuffer[index] = Short.MAX_VALUE
                            if (CamLog.DEBUG) {
                                CamLog.d(
                                    TAG,
                                    " Audio data exceeds the range of short data type double: " + tmp.toInt() + ", short: " + shortBuffer[index].toInt()
                                )
                            }
                        } else if (shortBuffer[index] < Short.MIN_VALUE) {
                            val tmp = shortBuffer[index]
                            shortBuffer[index] = Short.MIN_VALUE
                            if (CamLog.DEBUG) {
                                CamLog.d(
                                    TAG,
                                    " Audio data exceeds the range of short data type double: " + tmp.toInt() + ", short: " + shortBuffer[index].toInt()
                                )
                            }
                        } else {
                            shortBuffer[index] = shortBuffer[index]
                        }
                    }

                    // A copy is posted because the next read overwrites shortBuffer while the
                    // message may still be queued; only readSize shorts are sent.
                    val tempArray = ShortArray(readSize)
                    System.arraycopy(shortBuffer, 0, tempArray, 0, readSize)
                    audioHandler?.sendNotify(tempArray)
                }
            }
        }

        private fun stopRecorder() {
            if (CamLog.DEBUG) {
                CamLog.d(TAG, " stopRecorder")
            }

            // If stop or release throws, audioRecord stays set and ERROR is queued.
            audioRecord?.let {
                try {
                    it.stop()
                    it.release()
                    audioRecord = null
                } catch (e: IllegalStateException) {
                    CamLog.e(TAG, "Stop record failed." + e.message)
                    audioHandler?.sendError()
                }
            }

            // Runs whether or not a recorder existed, releasing any stopMonitorSync waiter;
            // RESTART and DISABLE also pass through here.
            countDownLatch()
        }

        private fun configureRecorder(channelConfig: Int, allocateBufferSize: Int) {

            // The 65536-byte internal buffer is larger than each 7680-byte read.
            audioRecord = AudioRecord(
                AudioDeviceManager.getInstance().audioSource,
                SAMPLING_RATE,
                channelConfig,
                RECORDER_AUDIO_ENCODING_FORMAT,
                allocateBufferSize
            ).apply {
                setPreferredDevice(
                    AudioDeviceManager.getInstance().getAudioDeviceInfo(true)
                )
            }

            // Buffer size in 16-bit samples
            bufferSizeInShort = allocateBufferSize / BYTE_PER_SAMPLE_16BIT

            if (CamLog.DEBUG) {
                CamLog.d(TAG, " AudioRecord state = " + audioRecord!!.state)
            }
        }

        private fun onError() {
            // Leaving ACTIVE makes the capture loop exit on its next check, and START, RESTART,
            // ENABLE and DISABLE are ignored until INIT returns the state to PROXY.
            state = State.ERROR

            for (audioLevelListener in audioLevelListeners) {
                audioLevelListener.onAudioLevelError()
            }
        }
    }

    private enum class State {
        UNINITIALIZED, PROXY, ACTIVE, ERROR
    }
}
