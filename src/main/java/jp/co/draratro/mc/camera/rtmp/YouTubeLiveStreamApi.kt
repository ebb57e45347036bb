/*
 * Wraps the YouTube Data API v3 in direct HTTP calls. Each public method builds a GET or POST
 * through get or post, which set the query parameters, and execute, which sends it with the bearer
 * token. The call runs inside request, which refreshes the token and turns failures into an
 * ErrCode or a GoogleJsonResponseException for the callback. Responses arrive as GenericJson maps,
 * read with the obj, string, long, bool and items helpers, which yield null, false or an empty
 * list instead of throwing. All methods block the calling thread except requestLiveChat, which
 * moves its request to the IO dispatcher and keeps chat state between calls in nextToken and the
 * companion's pollingInterval.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.content.Context
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.http.json.JsonHttpContent
import com.google.api.client.json.GenericJson
import com.google.api.client.json.JsonObjectParser
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import java.io.IOException
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.util.UiText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Client of the YouTube Data API (v3) for live streaming: the signed-in channel's live events and
 * the ingestion of their streams, the channel name, the live chat and chat bans. Every request
 * carries the access token that YoutubeAuthManager keeps, refreshed first when it has expired, and
 * reports through its callback on the calling thread.
 */
class YouTubeLiveStreamApi(private val context: Context) {
    /**
     * One transport and request factory serve every request this instance makes.
     */
    private val requestFactory = NetHttpTransport().createRequestFactory()

    /**
     * Volatile because updateYoutubeAccount can write it on one thread while execute reads it on
     * another, such as the IO dispatcher used by requestLiveChat.
     */
    @Volatile
    private var accessToken: String? = null

    /** Page token of the live chat: the next request returns only the messages after it. */
    @Volatile
    private var nextToken: String? = null

    init {
        // Loads the stored token at construction, so the first request needs no prior call.
        updateYoutubeAccount()
    }

    /**
     * Takes the access token of the stored authorization, after an authorization or a refresh.
     */
    fun updateYoutubeAccount() {
        // When the stored state holds no token this becomes null, and requests then report
        // ERROR_AUTH without going to the network.
        accessToken = YoutubeAuthManager.instance().loadAuthState().accessToken
    }

    fun setNextToken(token: String?) {
        // A null token leaves pageToken out of the next chat request, since buildUrl skips null
        // values.
        nextToken = token
    }

    /**
     * Fetches the live chat messages after the current page token, moves the token on and takes
     * the polling interval the server asks for.
     */
    suspend fun requestLiveChat(liveChatId: String, callback: YoutubeLiveChatRequestCallback) {
        // The failure callback is recorded here instead of being called inside withContext, so it
        // runs after withContext returns, in the caller's context, as onSuccess does.
        var onFailure: (() -> Unit)? = null
        val response = withContext(Dispatchers.IO) {
            request({ code -> onFailure = { callback.onRequestError(code) } },
                { e -> onFailure = { callback.onGoogleJsonResponseError(e) } }) {
                get(LIVE_CHAT_MESSAGES_URL, "liveChatId" to liveChatId,
                    "part" to "snippet,authorDetails", "maxResults" to 2000, "pageToken" to nextToken)
            }
        } ?: run {
            // request returns null only after one of its two error lambdas stored a failure; the
            // return leaves requestLiveChat itself, so no success follows.
            onFailure?.invoke()
            return
        }
        // A response without nextPageToken keeps the old token, so the next poll sends that same
        // token again.
        response.string("nextPageToken")?.let { nextToken = it }
        // pollingInterval lives in the companion and is shared by all instances; without the field
        // the previous value, or 5000 ms at first, stays.
        response.long("pollingIntervalMillis")?.let { pollingInterval = it }

        // Items missing snippet or authorDetails still give an entry with null fields and false
        // flags; the author's channel comes from authorDetails, else from snippet.authorChannelId.
        val messageList = response.items().map { item ->
            val snippet = item.obj("snippet")
            val author = item.obj("authorDetails")
            YouTubeLiveChatData(
                messageId = item.string("id"),
                channelId = author?.string("channelId") ?: snippet?.string("authorChannelId"),
                type = snippet?.string("type"),
                displayName = author?.string("displayName"),
                userImageUrl = author?.string("profileImageUrl"),
                chatMessage = UiText.DynamicString(snippet?.string("displayMessage")),
                isChatOwner = author?.bool("isChatOwner") ?: false,
                isChatModerator = author?.bool("isChatModerator") ?: false,
                isChatSponsor = author?.bool("isChatSponsor") ?: false,
                superChatData = snippet?.obj("superChatDetails")?.let {
                    // A missing amountDisplayString shows "-", a missing userComment an empty
                    // comment, and tier stays null when absent.
                    YouTubeLiveChatData.SuperChatData(
                        it.string("amountDisplayString") ?: "-", it.string("userComment") ?: "", it.long("tier"))
                },
                superStickerData = snippet?.obj("superStickerDetails")?.let {
                    YouTubeLiveChatData.SuperStickerData(
                        it.obj("superStickerMetadata")?.string("altText") ?: "",
                        it.string("amountDisplayString") ?: "-", it.long("tier"))
                },
                publishedAt = snippet?.string("publishedAt")
            )
        }
        callback.onSuccess(messageList)
    }

    /**
     * Lists the channel's live events that have not ended, page by page: each page reports the
     * events so far, with isProgress while more pages follow.
     */
    fun requestLiveEvent(callback: LiveEventRequestCallback) {
        // Accumulates across pages; each update gets a fresh copy, so the callback's list never
        // changes after it is handed over.
        val eventList = ArrayList<YouTubeEventData>()
        var pageToken: String? = null
        // Example: 120 live events, none ended, come as pages of 50, 50 and 20, giving updates of
        // 50 (true), 100 (true), 120 (false), then onSuccess. A failing page returns after its
        // error callback with no onSuccess.
        do {
            val response = request({ callback.onRequestError(it) }, { callback.onGoogleJsonResponseError(it) }) {
                get(LIVE_BROADCASTS_URL, "part" to "id,snippet,contentDetails,status", "mine" to true,
                    "maxResults" to 50, "pageToken" to pageToken)
            } ?: return
            for (item in response.items()) {
                // A broadcast without status or lifeCycleStatus gives null, which is not in
                // ENDED_STATUSES, so it is kept.
                if (item.obj("status")?.string("lifeCycleStatus") in ENDED_STATUSES) {
                    continue
                }
                eventList.add(YouTubeEventData(
                    streamId = item.obj("contentDetails")?.string("boundStreamId"),
                    title = item.obj("snippet")?.string("title"),
                    liveChatId = item.obj("snippet")?.string("liveChatId"),
                    liveId = item.string("id")
                ))
            }
            // The last page has no nextPageToken, which ends the loop and sends false for
            // isProgress.
            pageToken = response.string("nextPageToken")
            callback.onUpdateEventList(ArrayList(eventList), pageToken != null)
        } while (pageToken != null)
        callback.onSuccess()
    }

    /**
     * Adds the RTMPS ingestion address and stream key of the event's bound stream. An event with no
     * stream, or one not ingested over RTMP, cannot be streamed from here.
     */
    fun getYouTubeEventDetailData(event: YouTubeEventData, callback: LiveEventDetailDataRequestCallback) {
        val streamId = event.streamId
        if (streamId == null) {
            // Reported before any request, so an event without a bound stream costs no network
            // call or token refresh.
            callback.onRequestError(ErrCode.ERROR_INCOMPATIBLE)
            return
        }
        // Error responses go through toErrCode, so this callback receives only ErrCode values.
        val response = request({ callback.onRequestError(it) }, { callback.onRequestError(toErrCode(it)) }) {
            get(LIVE_STREAMS_URL, "part" to "id,cdn", "id" to streamId)
        } ?: return
        // Only the first item is read; an unknown stream id gives an empty list, a null cdn and
        // ERROR_INCOMPATIBLE below.
        val cdn = response.items().firstOrNull()?.obj("cdn")
        val ingestionInfo = cdn?.obj("ingestionInfo")
        val address = ingestionInfo?.string("rtmpsIngestionAddress")
        if (cdn?.string("ingestionType") != INGESTION_TYPE_RTMP || address == null) {
            callback.onRequestError(ErrCode.ERROR_INCOMPATIBLE)
            return
        }
        // The copy keeps the event's other fields; streamKeyName is null when ingestionInfo lacks
        // streamName.
        callback.onSuccess(event.copy(rtmpsIngestionAddress = address,
            streamKeyName = ingestionInfo.string("streamName")))
    }

    fun requestChannelName(callback: YouTubeChannelNameRequestCallback) {
        // Both kinds of failure end in onFailure, as does a response with no channel title.
        val response = request({ callback.onFailure() }, { callback.onFailure() }) {
            get(CHANNELS_URL, "part" to "snippet", "mine" to true)
        } ?: return
        val channelName = response.items().firstOrNull()?.obj("snippet")?.string("title")
        if (channelName != null) {
            callback.onSuccess(channelName)
        } else {
            callback.onFailure()
        }
    }

    /**
     * Tells whether the live event can still be streamed to. Blocks the calling thread.
     */
    fun checkYouTubeLiveEventStatus(targetId: String): ValidationCheckResultCode {
        // Starts as invalid, so every failure except an authorization one reads as an unusable
        // stream.
        var result = ValidationCheckResultCode.RESULT_STREAM_INVALID
        val onError = { code: ErrCode ->
            if (code == ErrCode.ERROR_AUTH) result = ValidationCheckResultCode.RESULT_AUTH_ERROR
        }
        // Example: a 401 response maps to ERROR_AUTH and yields RESULT_AUTH_ERROR; a 500 or a lost
        // connection maps to ERROR_DATA_IO, leaves result unchanged and yields
        // RESULT_STREAM_INVALID.
        val response = request(onError, { onError(toErrCode(it)) }) {
            get(LIVE_BROADCASTS_URL, "part" to "id,status", "id" to targetId)
        } ?: return result
        // An id matching no broadcast leaves items empty, status null and the stream invalid.
        val status = response.items().firstOrNull()?.obj("status")?.string("lifeCycleStatus")
        return if (status != null && status !in ENDED_STATUSES) {
            ValidationCheckResultCode.RESULT_STREAM_VALID
        } else {
            ValidationCheckResultCode.RESULT_STREAM_INVALID
        }
    }

    /**
     * Bans the target's channel from the live chat for good.
     */
    fun insertLiveChatBans(liveChatId: String, target: YouTubeLiveChatBanData, callback: YouTubeLiveChatBanCallback) {
        val content = mapOf("snippet" to mapOf(
            "liveChatId" to liveChatId,
            "type" to "permanent",
            "bannedUserDetails" to mapOf("channelId" to target.channelId)
        ))
        val response = request({ callback.onFailure() }, { callback.onFailure() }) {
            post(LIVE_CHAT_BANS_URL, content, "part" to "snippet")
        } ?: return
        // Fields the response lacks fall back to the target's values.
        val bannedUser = response.obj("snippet")?.obj("bannedUserDetails")
        callback.onSuccess(YouTubeLiveChatBanData(
            banId = response.string("id"),
            channelId = bannedUser?.string("channelId") ?: target.channelId,
            displayName = bannedUser?.string("displayName") ?: target.displayName
        ))
    }

    /**
     * Creates a live event: a broadcast scheduled at startTime with the given privacy ("public",
     * "unlisted" or "private") and latency ("normal" or "low"), a stream ingested over RTMP, and
     * binds the stream to the broadcast.
     */
    fun insertLiveEvent(
        title: String,
        privacy: String,
        latency: String,
        isForKids: Boolean,
        startTime: DateTime,
        callback: YoutubeDataCallback
    ) {
        // Shared by all three steps: status 401 becomes ERROR_AUTH, any other error response
        // ERROR_DATA_IO.
        val onJsonError = { e: GoogleJsonResponseException -> callback.onFailure(toErrCode(e)) }
        // Each step runs only after the previous one returned; a failure reports once and returns,
        // and this method does not remove a broadcast or stream an earlier step created.
        val broadcast = request({ callback.onFailure(it) }, onJsonError) {
            post(LIVE_BROADCASTS_URL, mapOf(
                "snippet" to mapOf("title" to title, "scheduledStartTime" to startTime.toStringRfc3339()),
                "status" to mapOf("privacyStatus" to privacy, "selfDeclaredMadeForKids" to isForKids),
                "contentDetails" to mapOf("latencyPreference" to latency)
            ), "part" to "snippet,status,contentDetails")
        } ?: return
        val stream = request({ callback.onFailure(it) }, onJsonError) {
            post(LIVE_STREAMS_URL, mapOf(
                "snippet" to mapOf("title" to title),
                "cdn" to mapOf("ingestionType" to INGESTION_TYPE_RTMP, "resolution" to "variable",
                    "frameRate" to "variable")
            ), "part" to "snippet,cdn")
        } ?: return
        request({ callback.onFailure(it) }, onJsonError) {
            // Bind takes both ids as query parameters with an empty body; an id missing from a
            // response is left out of the URL by buildUrl.
            post(LIVE_BROADCASTS_URL + "/bind", emptyMap<String, Any>(), "id" to broadcast.string("id"),
                "streamId" to stream.string("id"), "part" to "id,contentDetails")
        } ?: return
        // Reached only when all three requests returned a response.
        callback.onSuccess()
    }

    /**
     * Runs one request: an expired token is refreshed first; with no token the request fails with
     * ERROR_AUTH, an error response goes to onJsonError and a failed connection is ERROR_DATA_IO.
     */
    private inline fun <T> request(
        onError: (ErrCode) -> Unit,
        onJsonError: (GoogleJsonResponseException) -> Unit,
        block: () -> T
    ): T? {
        (context as? Activity)?.let {
            // A refresh is tried only with an Activity context; otherwise the current token is
            // used as it stands.
            if (YoutubeAuthManager.instance().refreshAccessTokenIfNeeded(it)) {
                updateYoutubeAccount()
            }
        }
        // Checked after the refresh, so a token obtained by it counts.
        if (accessToken == null) {
            onError(ErrCode.ERROR_AUTH)
            return null
        }
        // GoogleJsonResponseException is an IOException, so its catch must come first; otherwise
        // every error response would become ERROR_DATA_IO and onJsonError would never run.
        return try {
            block()
        } catch (e: GoogleJsonResponseException) {
            CamLog.e("YouTube request failed: ${e.statusCode} ${e.details?.message}")
            onJsonError(e)
            null
        } catch (e: IOException) {
            CamLog.e("YouTube request failed: ${e.message}")
            onError(ErrCode.ERROR_DATA_IO)
            null
        }
    }

    /**
     * Example: status 401 gives ERROR_AUTH; 403, 404 or 500 give ERROR_DATA_IO.
     */
    private fun toErrCode(e: GoogleJsonResponseException): ErrCode =
        if (e.statusCode == 401) ErrCode.ERROR_AUTH else ErrCode.ERROR_DATA_IO

    private fun get(url: String, vararg params: Pair<String, Any?>): GenericJson =
        execute(requestFactory.buildGetRequest(buildUrl(url, params)))

    private fun post(url: String, content: Any, vararg params: Pair<String, Any?>): GenericJson =
        execute(requestFactory.buildPostRequest(buildUrl(url, params), JsonHttpContent(JSON_FACTORY, content)))

    /**
     * Null values are skipped, so optional parameters vanish from the query; "maxResults" to 50
     * becomes maxResults=50.
     */
    private fun buildUrl(url: String, params: Array<out Pair<String, Any?>>): GenericUrl {
        val genericUrl = GenericUrl(url)
        for ((key, value) in params) {
            if (value != null) {
                genericUrl[key] = value
            }
        }
        return genericUrl
    }

    private fun execute(request: HttpRequest): GenericJson {
        // Reads the token at send time, after request has refreshed it.
        request.headers.authorization = "Bearer $accessToken"
        request.parser = JsonObjectParser(JSON_FACTORY)
        // Error statuses come back instead of throwing, so GoogleJsonResponseException.from can
        // parse the body and keep the status code and details that request logs.
        request.throwExceptionOnExecuteError = false
        val response = request.execute()
        try {
            if (!response.isSuccessStatusCode) {
                throw GoogleJsonResponseException.from(JSON_FACTORY, response)
            }
            return response.parseAs(GenericJson::class.java)
        } finally {
            // Runs on success and failure alike, releasing the connection after parsing or
            // building the exception.
            response.disconnect()
        }
    }

    /**
     * A missing key or one holding another type gives null rather than an exception.
     */
    private fun Map<*, *>.obj(key: String): Map<*, *>? = this[key] as? Map<*, *>

    private fun Map<*, *>.string(key: String): String? = this[key] as? String

    private fun Map<*, *>.bool(key: String): Boolean = this[key] as? Boolean ?: false

    /**
     * Accepts whatever Number class the parser produced and converts it to Long.
     */
    private fun Map<*, *>.long(key: String): Long? = (this[key] as? Number)?.toLong()

    /**
     * Entries that are not objects are dropped; a missing items array gives an empty list.
     */
    private fun Map<*, *>.items(): List<Map<*, *>> =
        (this["items"] as? List<*>)?.filterIsInstance<Map<*, *>>() ?: emptyList()

    companion object {
        private const val API_URL = "https://www.googleapis.com/youtube/v3/"
        private const val LIVE_BROADCASTS_URL = API_URL + "liveBroadcasts"
        private const val LIVE_STREAMS_URL = API_URL + "liveStreams"
        private const val CHANNELS_URL = API_URL + "channels"
        private const val LIVE_CHAT_MESSAGES_URL = API_URL + "liveChat/messages"
        private const val LIVE_CHAT_BANS_URL = API_URL + "liveChat/bans"
        private const val LIVE_URL_PREFIX = "https://www.youtube.com/watch?v="
        private const val INGESTION_TYPE_RTMP = "rtmp"
        // Broadcasts in these states count as finished for requestLiveEvent and
        // checkYouTubeLiveEventStatus.
        private val ENDED_STATUSES = setOf("complete", "revoked")
        private val JSON_FACTORY = GsonFactory.getDefaultInstance()

        /** Wait between live chat requests (ms): the interval the last response asked for. */
        @Volatile
        var pollingInterval: Long = 5000L
            // Only requestLiveChat changes it; readers see 5000 ms until a chat response carries
            // pollingIntervalMillis.
            private set

        // Appends the id to LIVE_URL_PREFIX unchanged, with no encoding or check.
        fun getLiveUrl(liveId: String): String = LIVE_URL_PREFIX + liveId
    }
}
