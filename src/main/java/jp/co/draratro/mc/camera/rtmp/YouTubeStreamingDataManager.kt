/*
 * Holds shared YouTube live state (the event list, the selected event, a ban target and an API
 * client) behind a lazily created singleton, and polls live chat in a background coroutine.
 * Screens register NotifyListeners and receive updateList and finish broadcasts.
 * startFetchLiveChat resets the chat cache and the page token, then requests chat once per polling
 * interval. New messages are merged into a map keyed by message id, and the whole map is pushed to
 * the callback on the main thread. stopFetchLiveChat cancels the loop.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Context
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class YouTubeStreamingDataManager private constructor(context: Context) {
    private val notifyListeners = CopyOnWriteArrayList<NotifyListener>()

    var streamApi = YouTubeLiveStreamApi(context)
    var eventList = ArrayList<YouTubeEventData>()
    var selectEvent = YouTubeEventData()
    var selectId: Int = -1
    var liveChatBanTarget = YouTubeLiveChatBanData()
    var addNewEvent: Boolean = false

    internal val chatDataMap: MutableMap<String, YouTubeLiveChatData> = mutableMapOf()
    private var fetchLiveChatJob: Job? = null

    companion object {
        const val streamTypeCode: Char = 'S'
        const val retryLimit: Int = 3

        @Volatile
        private var instance: YouTubeStreamingDataManager? = null

        /**
         * Double-checked locking: only the first call's context builds the instance, and later
         * contexts are ignored.
         */
        fun getInstance(context: Context): YouTubeStreamingDataManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = YouTubeStreamingDataManager(context)
                    }
                }
            }
            return instance!!
        }
    }

    fun clearEventList() {
        eventList.clear()
    }

    fun updateYoutubeAccount() {
        streamApi.updateYoutubeAccount()
    }

    fun registerNotifyListener(listener: NotifyListener) {
        notifyListeners.addIfAbsent(listener)
    }

    fun unregisterNotifyListener(listener: NotifyListener) {
        notifyListeners.remove(listener)
    }

    fun updateList(isProgress: Boolean) {
        for (listener in notifyListeners) {
            listener.onUpdateList(isProgress)
        }
    }

    fun finish(){
        for (listener in notifyListeners) {
            listener.onFinish()
        }
    }

    /**
     * Clearing the map and the page token first makes each run start from an empty chat history.
     */
    fun startFetchLiveChat(callback: YouTubeLiveChatCallback, activity: CameraActivity) {
        chatDataMap.clear()
        streamApi.setNextToken(null)
        fetchLiveChatJob = GlobalScope.launch {
            fetchLiveChat(callback, activity)
        }
    }

    fun stopFetchLiveChat() {
        fetchLiveChatJob?.cancel()
        fetchLiveChatJob = null
    }

    private suspend fun fetchLiveChat(callback: YouTubeLiveChatCallback, activity: CameraActivity) {
        val id = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY) as String?
        while (currentCoroutineContext().isActive && !activity.isDestroyed) {
            // id must be non-null here, or this throws on the first pass.
            streamApi.requestLiveChat(id!!, object : YoutubeLiveChatRequestCallback {
                override suspend fun onSuccess(messageList: List<YouTubeLiveChatData>) {
                    // 重複するチャットを削除してからLiveChatCallbackに返却する
                    for (chatData in messageList) {
                        chatData.messageId?.let {
                            // Keyed by message id, so a message that arrives again replaces its
                            // entry instead of duplicating it. Messages without an id are dropped.
                            chatDataMap[it] = chatData
                        }
                    }
                    // The callback gets a snapshot, so the trimming below cannot change the list
                    // it received.
                    val dataList = chatDataMap.values.toMutableList()
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onSuccess(dataList)
                    }

                    // 2000件を超えた古いデータを破棄
                    if (chatDataMap.size > 2000) {
                        // The map keeps insertion order, so the first keys are the oldest. With
                        // 2005 entries, the loop removes 5 and stops at i = 5, leaving 2000.
                        val removeKeys = chatDataMap.keys.toMutableList()
                        var i = 0
                        for (key in removeKeys) {
                            chatDataMap.remove(key)
                            if (++i >= (removeKeys.size - 2000)) break
                        }
                    }
                }

                // Request errors are ignored, and polling retries after the next interval.
                override fun onRequestError(code: ErrCode) {
                    // 何もしない
                }

                // The error is reported on the main thread, but polling continues.
                override fun onGoogleJsonResponseError(e: GoogleJsonResponseException) {
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                }
            })

            delay(YouTubeLiveStreamApi.pollingInterval)
        }
    }

    interface NotifyListener {
        fun onUpdateList(isProgress: Boolean)
        fun onFinish()
    }
}
