/*
 * Runs the app's YouTube sign-in, live event, stream and chat code against YouTubeServer, whose
 * chat comes from a temporary text file. signIn runs before each test: it gets an authorization
 * code by requesting the sign-in URL, gives the redirect to YoutubeAuthManager, and waits for the
 * token exchange. After each test, stop ends the auth service and closes the server. The tests
 * call YouTubeLiveStreamApi, the create screen, YouTubeStreamingDataManager and
 * YouTubeLiveChatBanTask, then check their callbacks and server.report().
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.api.client.util.DateTime
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.CreateYouTubeLiveEventActivity
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.view.util.UiText
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.server.YouTubeServer

/**
 * A YouTube sign-in is exchanged for a token, with which the app's API client creates a live event,
 * lists it, finds its stream's ingestion address and key, reads the live chat and bans from it; the
 * app's create screen makes an event.
 */
@RunWith(RobolectricTestRunner::class)
class YouTubeLiveStreamApiTest {
    /**
     * Gives each test a fresh folder for the chat file, deleted afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: YouTubeServer
    private lateinit var chat: File
    private lateinit var activity: Activity

    @Before
    fun signIn() {
        (RuntimeEnvironment.getApplication() as CameraApplication).awaitCameraProSettingInitialized()
        chat = folder.newFile("chat.txt")
        // The port comes from the https.proxyPort system property, which Java's HTTP stack uses as
        // its HTTPS proxy port. The tests later read back the channel name, INGEST and the chat
        // file.
        server = YouTubeServer(Integer.getInteger("https.proxyPort"), "Walks with Rin", INGEST, chat)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the sign-in page's Allow: the code comes back to the app's redirect URI
        val request = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
                Uri.parse("https://www.googleapis.com/oauth2/v4/token")),
            "client", "code", Uri.parse(activity.packageName + ":/Google")
        ).setScopes("https://www.googleapis.com/auth/youtube").build()
        // Redirects stay off so the 302 itself can be read, along with its Location header, which
        // holds the app's redirect URI with the code.
        val browser = URL(request.toUri().toString() + "&consent=allow").openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        assertEquals(302, browser.responseCode)
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        // The response parsed from the redirect is stored before the exchange below starts.
        YoutubeAuthManager.instance().updateAuthState(
            AuthorizationResponse.Builder(request).fromUri(redirect).build(), null)

        var result: Any? = null
        // result stays null until a callback runs, then holds true or the ErrCode. Asserting it
        // equals true puts the ErrCode in the failure message.
        YoutubeAuthManager.instance().exchangeAccessToken(activity, object : YoutubeDataCallback {
            override fun onSuccess() { result = true }
            override fun onFailure(errCode: ErrCode) { result = errCode }
        })
        val end = System.currentTimeMillis() + 10000
        // The main looper is idled every 20 ms for up to 10 s so that a callback posted to it can
        // run. A timeout leaves result null and fails the assert.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, result)
    }

    @After
    fun stop() {
        // Stops the auth service after each test and then closes the server, so nothing from one
        // test's sign-in outlives that test.
        YoutubeAuthManager.instance().authServiceHolder.stopAuthorizationService()
        server.close()
    }

    @Test
    fun createsListsAndIngestsALiveEvent() {
        val api = YouTubeLiveStreamApi(activity)
        var channel: String? = null
        // Each API call in this test is asserted right after it returns, so the test relies on the
        // callback having already run on this thread.
        api.requestChannelName(object : YouTubeChannelNameRequestCallback {
            override fun onSuccess(channelName: String) { channel = channelName }
            override fun onFailure() {}
        })
        // The expected channel name is the one passed to YouTubeServer in signIn.
        assertEquals("Walks with Rin", channel)

        var created = false
        api.insertLiveEvent("Morning walk", "unlisted", "low", false, DateTime(System.currentTimeMillis()),
            object : YoutubeDataCallback {
                override fun onSuccess() { created = true }
                override fun onFailure(errCode: ErrCode) {}
            })
        assertEquals(true, created)

        val events = ArrayList<YouTubeEventData>()
        api.requestLiveEvent(object : LiveEventRequestCallback {
            override fun onSuccess() {}
            // Clearing first keeps only the list from the latest call.
            override fun onUpdateEventList(eventList: ArrayList<YouTubeEventData>, isProgress: Boolean) {
                events.clear()
                events.addAll(eventList)
            }
            override fun onRequestError(code: ErrCode) {}
            override fun onGoogleJsonResponseError(e: com.google.api.client.googleapis.json.GoogleJsonResponseException) {}
        })
        assertEquals(listOf("Morning walk"), events.map { it.title })
        assertEquals(ValidationCheckResultCode.RESULT_STREAM_VALID, api.checkYouTubeLiveEventStatus(events[0].liveId!!))

        var detail: YouTubeEventData? = null
        api.getYouTubeEventDetailData(events[0], object : LiveEventDetailDataRequestCallback {
            override fun onSuccess(eventData: YouTubeEventData) { detail = eventData }
            override fun onRequestError(code: ErrCode) {}
        })
        // INGEST is the value the server was built with; it must come back unchanged through the
        // event detail.
        assertEquals(INGEST, detail?.rtmpsIngestionAddress)
        assertNotNull(detail?.streamKeyName)
    }

    /** The create screen makes an event with the typed title on the channel and closes with RESULT_OK. */
    @Test
    fun createsALiveEventWithTheTypedTitle() {
        val screen = Robolectric.buildActivity(CreateYouTubeLiveEventActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edit_text).setText("Evening walk")
        val create = screen.getString(R.string.camera_strings_youtube_live_event_create_txt)
        val buttons = ArrayList<View>()
        // The create button is found by its resource text. findViewsWithText collects the views
        // containing that text, and first { it is Button } skips any that are not buttons.
        screen.window.decorView.findViewsWithText(buttons, create, View.FIND_VIEWS_WITH_TEXT)
        buttons.first { it is Button }.performClick()
        val end = System.currentTimeMillis() + 10000
        // Waits up to 10 s for the screen to finish, idling the main looper so the work posted
        // after the click can complete.
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // server.report() also serves as the failure message, showing what the server received.
        assertTrue(server.report(), server.report().contains("\"title\":\"Evening walk\""))
    }

    @Test
    fun readsTheLiveChatAndBansFromIt() {
        // Each line holds an author name, a colon and the message. The first request returns both
        // lines in order.
        chat.writeText("Aki: good morning\nSpam Bot: buy now\n")
        val api = YouTubeLiveStreamApi(activity)
        val messages = ArrayList<YouTubeLiveChatData>()
        val callback = object : YoutubeLiveChatRequestCallback {
            override suspend fun onSuccess(messageList: List<YouTubeLiveChatData>) { messages.addAll(messageList) }
            override fun onRequestError(code: ErrCode) {}
            override fun onGoogleJsonResponseError(e: com.google.api.client.googleapis.json.GoogleJsonResponseException) {}
        }
        // The callback's onSuccess is a suspend function. runBlocking runs the request and its
        // callback to completion before the asserts.
        runBlocking { api.requestLiveChat("chat-1", callback) }
        assertEquals(listOf("Aki", "Spam Bot"), messages.map { it.displayName })
        assertEquals("good morning", (messages[0].chatMessage as UiText.DynamicString).text)

        var banned: YouTubeLiveChatBanData? = null
        // The ban uses the channelId that the server gave Spam Bot's message; the returned data
        // carries the display name.
        api.insertLiveChatBans("chat-1", YouTubeLiveChatBanData(channelId = messages[1].channelId),
            object : YouTubeLiveChatBanCallback {
                override fun onSuccess(eventData: YouTubeLiveChatBanData) { banned = eventData }
                override fun onFailure() {}
            })
        assertEquals("Spam Bot", banned?.displayName)

        // only what came after the page token, and nothing from the banned channel
        chat.appendText("Spam Bot: buy again\nAki: see you\n")
        messages.clear()
        runBlocking { api.requestLiveChat("chat-1", callback) }
        assertEquals(listOf("see you"), messages.map { (it.chatMessage as UiText.DynamicString).text })
    }

    /**
     * The chat window's source polls the event's live chat: lines show as they are appended to it;
     * the chat's ban task bans an author there.
     */
    @Test
    fun pollsTheLiveChatAsItGrowsAndBansAnAuthor() {
        // startFetchLiveChat is given no chat id. The id stored here is chat-1, the same one the
        // ban below uses.
        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY, "chat-1")
        chat.writeText("Spam Bot: buy followers now\n")
        // CameraActivity is only built, not set up; it is passed to the polling and to the ban
        // task.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).get()
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        val shown = ArrayList<YouTubeLiveChatData>()
        // The final list holds both lines after clearing and refilling, so each delivery carries
        // every message so far. The sizes awaited below are 1 and then 2.
        manager.startFetchLiveChat(object : YouTubeLiveChatCallback {
            override fun onSuccess(messageList: List<YouTubeLiveChatData>) {
                shown.clear()
                shown.addAll(messageList)
            }
            override fun onFailure(e: com.google.api.client.googleapis.json.GoogleJsonResponseException) {}
        }, camera)
        try {
            await { shown.size == 1 }
            chat.appendText("Aki: good morning\n")
            await { shown.size == 2 }
        } finally {
            // Stopping in finally keeps the polling from running on after the test, even when a
            // wait times out.
            manager.stopFetchLiveChat()
        }
        assertEquals(listOf("Spam Bot", "Aki"), shown.map { it.displayName })

        // run() is called directly, so the ban completes on the test thread before the report is
        // checked.
        YouTubeLiveChatBanTask(camera, "chat-1", YouTubeLiveChatBanData(channelId = shown[0].channelId),
            object : YouTubeLiveChatBanCallback {
                override fun onSuccess(eventData: YouTubeLiveChatBanData) {}
                override fun onFailure() {}
            }).run()
        assertTrue(server.report(), server.report().contains("YouTube ban chat-1 ${shown[0].channelId} Spam Bot"))
    }

    /**
     * Checks condition every 50 ms for up to 20 s while idling the main looper. It never fails on
     * its own; the assertion after it reports a timeout.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private companion object {
        /**
         * Given to YouTubeServer, and compared with the ingestion address in the event detail.
         */
        const val INGEST = "rtmp://127.0.0.1:1935/live2"
    }
}
