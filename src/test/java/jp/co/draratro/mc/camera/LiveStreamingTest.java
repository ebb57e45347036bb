/*
 * Drives the camera activity through live-streaming scenarios on a simulated phone whose camera,
 * microphone, key store and Wi-Fi are installed by prepare(). RTMP streams go to a local ingest
 * server that records each key as an FLV file; the tests parse its tags, compare the video and
 * audio timestamps and decode the first key frame. The YouTube tests sign in through a browser
 * activity and the AppAuth redirect, choose an event, share its URL and remove the account. Other
 * tests check the quick-setting panel's layout and rotation, the Wi-Fi icon and chat-row reuse.
 * Settings go into the CameraProSetting singleton before the activity is set up, and idle()
 * advances the main looper and also sleeps, so encoder and network threads make progress.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.google.api.client.util.DateTime;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.mp4.AvcCBox;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.ShareLiveUrlResultReceiver;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.rtmp.YoutubeLiveChatAdapter;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.util.UiText;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import phone.apps.Browser;
import phone.apps.Chooser;
import phone.apps.OtherApps;
import phone.camera.PhoneCamera;
import phone.media.PhoneMicrophone;
import phone.security.PhoneKeyStore;
import phone.server.RtmpIngestServer;
import phone.server.YouTubeServer;

/**
 * Live streaming to an RTMP URL and key: the camera screen's start button streams the camera's
 * frames (H.264) and the microphone (AAC) to the server, silence once muted, until it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera", "phone.media"})
public class LiveStreamingTest {
    // The ingest server writes each received stream into this folder as <key>.flv, which the first
    // test reads back.
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @After
    public void tearDown() {
        // prepare() sets this property, so it is cleared after every test, whether or not that
        // test called prepare().
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void streamsTheCameraAndMicrophoneToTheRtmpUrlMutesAndStops() throws Exception {
        CameraApplication application = prepare();
        // Port 0 lets the server pick a free port, which startStreaming reads back through
        // getPort(). The resources close in reverse order: the activity first, then the server.
        try (RtmpIngestServer server = new RtmpIngestServer(0, mFolder.getRoot());
             ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            // Mute starts OFF, so the first audio packets carry sound and the click further down
            // is what turns on silence.
            CameraProSetting.getInstance().set(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.OFF);
            CameraActivity activity = startStreaming(controller, server, "my-key");
            // startStreaming has already waited for this first stream to exist and to carry 5
            // video packets.
            RtmpIngestServer.Stream stream = server.streams().get(0);
            activity.findViewById(R.id.audio_mute).performClick();
            // Up to 200 × 100 ms of looper time for the ingest to count 10 silent audio packets
            // after the mute.
            for (int i = 0; i < 200 && stream.silentAudioPackets < 10; i++) {
                idle(100);
            }
            stopStreaming(activity, stream);
            assertEquals("live", stream.app);
            assertEquals("my-key", stream.key);
            // ended shows the server saw the stop; at least 5 video packets and one key frame show
            // real video arrived.
            assertTrue(stream.toString(), stream.ended && stream.videoPackets >= 5 && stream.keyFrames > 0);
            // More audio packets than silent ones plus 5 shows that audible audio was sent before
            // the mute took effect.
            assertTrue(stream.toString(), stream.silentAudioPackets >= 10
                    && stream.audioPackets > stream.silentAudioPackets + 5);
            // the video's timestamps rise with the audio's: both tracks on one time base
            List<byte[]> tags = tags(new File(mFolder.getRoot(), "my-key.flv"));
            // last[0] is the video track's final timestamp and last[1] the audio's; the video must
            // pass 500 ms and stay within 1000 ms of the audio.
            int[] last = lastTimestamps(tags);
            assertTrue(last[0] + " " + last[1], last[0] > 500 && Math.abs(last[0] - last[1]) < 1000);
            // the first key frame decodes with the sequence header sent before it, and shows the scene
            byte[] luma = firstKeyFrame(tags).getPlaneData(0);
            int min = 255;
            int max = 0;
            for (byte value : luma) {
                min = Math.min(min, value + 128);
                max = Math.max(max, value + 128);
            }
            // A spread above 64 shows the decoded frame is not a flat colour.
            assertTrue(min + "-" + max, max - min > 64);
        }
    }

    /** The flip while streaming opens the other camera under the running stream, which goes on. */
    @Test
    public void flipWhileStreamingSwitchesTheCameraAndTheStreamGoesOn() throws Exception {
        prepare();
        try (RtmpIngestServer server = new RtmpIngestServer(0, mFolder.getRoot());
             ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = startStreaming(controller, server, "flip");
            RtmpIngestServer.Stream stream = server.streams().get(0);
            // Video packet count before the flip, so the growth afterwards can be measured.
            int before = stream.videoPackets;
            activity.findViewById(R.id.facing).performClick();
            CameraStatusModel status = ViewModelProviderExtensionsKt.getViewModelProvider(activity)
                    .get(CameraViewModel.class).getCameraStatusModel();
            // Waits until 30 more video packets have arrived and the lens change reports FALSE; a
            // null value counts as not finished, because Boolean.FALSE.equals(null) is false.
            for (int i = 0; i < 300 && (stream.videoPackets < before + 30
                    || !Boolean.FALSE.equals(status.isLensChanging().getValue())); i++) {
                idle(100);
            }
            // startStreaming already showed a confirmation, so a latest dialog exists; a dialog
            // raised by the flip would be the latest one and still showing.
            assertFalse("the switch is refused", ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Boolean.FALSE, status.isLensChanging().getValue());
            // The stream must still be open and must have gone on receiving video through the
            // switch.
            assertTrue(stream.toString(), !stream.ended && stream.videoPackets >= before + 30);
            stopStreaming(activity, stream);
        }
    }

    /** Launches the camera in streaming to the ingest under the key, starts the stream and waits for its video. */
    private static CameraActivity startStreaming(ActivityController<CameraActivity> controller, RtmpIngestServer server,
            String key) throws InterruptedException {
        // All settings are written before setup(), so the activity starts directly in RTMP
        // streaming with this URL and key.
        CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        setting.set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.RTMP_URL);
        // The path segment "live" becomes the stream's app name on the server, which the first
        // test checks.
        setting.set(CommonSettings.RTMP_STREAM_URL, "rtmp://127.0.0.1:" + server.getPort() + "/live");
        setting.set(CommonSettings.RTMP_STREAM_KEY, key);
        CameraActivity activity = controller.setup().get();
        // One second of looper time for the camera to open before the streaming button is pressed.
        idle(1000);
        activity.findViewById(R.id.streaming).performClick();
        idle(1000);
        // button1 is the dialog's positive button, which confirms the start.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Waits up to 200 × 100 ms for a stream with 5 video packets. The method returns even if
        // that never happens, and the callers' later asserts then fail.
        for (int i = 0; i < 200 && (server.streams().isEmpty() || server.streams().get(0).videoPackets < 5); i++) {
            idle(100);
        }
        return activity;
    }

    /** Stops the stream with the streaming button and its confirmation, and waits for the ingest to see it end. */
    private static void stopStreaming(CameraActivity activity, RtmpIngestServer.Stream stream)
            throws InterruptedException {
        // Pressing the same streaming button again while streaming asks to stop, and the positive
        // button confirms it.
        activity.findViewById(R.id.streaming).performClick();
        idle(1000);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Waits up to 50 × 100 ms for the ingest to mark the stream ended; a timeout is caught
        // only by the caller's asserts.
        for (int i = 0; i < 50 && !stream.ended; i++) {
            idle(100);
        }
    }

    /** An FLV file's tags, each its 11-byte header and its data. */
    private static List<byte[]> tags(File flv) throws Exception {
        // The whole recorded file is read at once; the server has finished writing it once the
        // stream has ended.
        byte[] data = Files.readAllBytes(flv.toPath());
        List<byte[]> tags = new ArrayList<>();
        // Starts at 13 to skip the 9-byte FLV header and the 4-byte PreviousTagSize0, and stops
        // when fewer than 11 header bytes remain.
        for (int at = 13; at + 11 <= data.length; ) {
            // The data size is the 24-bit big-endian value in header bytes 1–3; for example, bytes
            // 00 01 2C give 300.
            int size = ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
            // Math.min trims a tag that is cut off at the end of the file, rather than reading
            // past the end.
            tags.add(Arrays.copyOfRange(data, at, Math.min(data.length, at + 11 + size)));
            // Skips the tag's header, its data and the 4-byte previous-tag size; with size 300 the
            // next tag starts 315 bytes further on.
            at += 11 + size + 4;
        }
        return tags;
    }

    /** The last video and audio tags' timestamps, in ms. */
    private static int[] lastTimestamps(List<byte[]> tags) {
        int[] last = new int[2];
        for (byte[] tag : tags) {
            // FLV keeps the low 24 bits of the timestamp in bytes 4–6 and the upper 8 bits in byte
            // 7; for example, 00 03 E8 00 gives 1000 ms.
            int time = ((tag[7] & 0xFF) << 24) | ((tag[4] & 0xFF) << 16) | ((tag[5] & 0xFF) << 8) | (tag[6] & 0xFF);
            // Type 9 is video and type 8 is audio; script tags are skipped. Because the tags are
            // in file order, the last one of each type wins.
            if (tag[0] == 9 || tag[0] == 8) {
                last[tag[0] == 9 ? 0 : 1] = time;
            }
        }
        return last;
    }

    /** The stream's first key frame, decoded by jcodec with the AVC sequence header the stream sent before it. */
    private static Picture firstKeyFrame(List<byte[]> tags) {
        AvcCBox avcC = null;
        for (byte[] tag : tags) {
            // Byte 11 is 0x17: frame type 1 (key frame) with codec id 7 (AVC). tag.length > 16
            // makes sure data follows the 5-byte video header.
            if (tag[0] == 9 && tag.length > 16 && tag[11] == 0x17) {
                // The payload starts at 16: 11 header bytes, then the frame and codec byte, the
                // AVC packet type and the 3-byte composition time.
                ByteBuffer data = ByteBuffer.wrap(Arrays.copyOfRange(tag, 16, tag.length));
                // AVC packet type 0 is the sequence header, the decoder configuration record from
                // which the SPS and PPS are taken.
                if (tag[12] == 0) {
                    avcC = H264Utils.parseAVCCFromBuffer(data);
                } else if (avcC != null) {
                    // The decoder is built from the SPS and PPS in Annex B form, and the frame's
                    // length-prefixed NAL units are split using the NAL length size from the same
                    // record.
                    return H264Decoder.createH264DecoderFromCodecPrivate(H264Utils.avcCToAnnexB(avcC))
                            .decodeFrameFromNals(H264Utils.splitMOVPacket(data, avcC),
                                    Picture.create(1920, 1088, ColorSpace.YUV420J).getData());
                }
            }
        }
        // Reached when the stream never sent a key frame after a sequence header.
        throw new AssertionError("no key frame after a sequence header");
    }

    /** On a large display size the YouTube panel's Sign in button moves below the account. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theQuickSettingShowsYouTubeWithItsSignInButton() throws Exception {
        prepare();
        // Both settings are written before setup(), so the panel opens straight onto YouTube.
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        CameraProSetting.getInstance().set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.YOUTUBE);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            View login = activity.findViewById(R.id.login);
            View account = activity.findViewById(R.id.youtube_account);
            assertTrue(login.isShown());
            // The button's top must be at or below the account's bottom edge, in the same parent
            // coordinates.
            assertTrue(login.getTop() >= account.getBottom());
        }
    }

    /** Turning the phone onto its side while the quick setting panel is open turns the panel and centres it. */
    @Test
    public void turningThePhoneTurnsTheOpenQuickSettingPanel() throws Exception {
        prepare();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            // The panel is the grandparent of the video quality selector.
            View panel = (View) activity.findViewById(R.id.video_quality_selector).getParent().getParent();
            // Drives the layout orientation through the view model directly, without changing the
            // device's configuration.
            activity.getActivityViewModelProvider().get(OrientationViewModel.class)
                    .onLayoutOrientationChanged(LayoutOrientation.LANDSCAPE);
            idle(500);
            assertEquals(90f, panel.getRotation(), 0f);
            // A 90° turn about the centre leaves the panel off-centre, and the translation
            // restores it: for a panel 600 wide and 300 tall, it is (600 − 300) / 2 = 150.
            assertEquals((panel.getWidth() - panel.getHeight()) / 2f, panel.getTranslationX(), 0.5f);
            // Non-zero shows that the panel is not square, so the centring actually moved it.
            assertTrue(panel.getTranslationX() != 0f);
        }
    }

    /**
     * Sign in from the YouTube panel: the dialog's button opens the authorization in the browser,
     * which shows the sign-in page of the YouTube stand-in; Allow hands the code back to the app,
     * which exchanges it and shows the channel.
     */
    @Test
    public void signsInToYouTubeInTheBrowserAndShowsTheChannel() throws Exception {
        // The default account means signed out, so the panel offers Sign in.
        CameraApplication application = prepareYouTube(YoutubeAccount.getDefaultValue());
        // A browser must be installed so that the authorization tab resolves to the Browser
        // activity.
        OtherApps.install(application, Browser.PACKAGE);
        try (YouTubeServer server = youTubeServer();
             ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            signInToYouTube(application, activity);
            assertEquals("Walks with Rin", ((TextView) activity.findViewById(R.id.youtube_account_text)).getText().toString());
        } finally {
            // The auth manager is a singleton, so its authorization service is stopped even if the
            // test fails and would otherwise stay running.
            YoutubeAuthManager.instance().getAuthServiceHolder().stopAuthorizationService();
        }
    }

    /** Signs in with the YouTube panel's button and the browser's Allow, and waits for the channel (Walks with Rin) to show. */
    private static void signInToYouTube(CameraApplication application, CameraActivity activity) throws InterruptedException {
        activity.findViewById(R.id.login).performClick();
        idle(500);
        // The dialog's image button starts the authorization for a result from the camera
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_button).performClick();
        // The intent the camera activity started for a result; the same intent is used below to
        // hand the result back.
        Intent authorization = shadowOf(activity).getNextStartedActivityForResult().intent;
        // AppAuth's management activity starts the browser tab when it is set up.
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        // getNextStartedActivity consumes the started intents in order, so each later call takes
        // the next one: the tab, the redirect and then the forwarded completion.
        Intent tab = shadowOf(application).getNextStartedActivity();
        assertEquals(Browser.PACKAGE, tab.getPackage());
        Browser browser = Robolectric.buildActivity(Browser.class, tab).setup().get();
        // Allow on the server's sign-in page sends the browser to the app's redirect URI.
        withText(browser.getWindow().getDecorView(), "Allow").performClick();
        // create() is enough here: the receiver passes the redirect on to the management activity
        // by starting it.
        Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                shadowOf(application).getNextStartedActivity()).create();
        // The forwarded intent reaches the management activity as a new intent, and resume()
        // completes the exchange and sets its result.
        management.newIntent(shadowOf(application).getNextStartedActivity()).resume();
        // The management activity's result is delivered back to the camera activity as its
        // activity result.
        shadowOf(activity).receiveResult(authorization, shadowOf(management.get()).getResultCode(),
                shadowOf(management.get()).getResultIntent());
        TextView account = activity.findViewById(R.id.youtube_account_text);
        // Waits up to 200 × 100 ms for the channel name returned by the YouTube server to appear.
        for (int i = 0; i < 200 && !account.getText().toString().equals("Walks with Rin"); i++) {
            idle(100);
        }
    }

    /**
     * An event chosen in "Select a live event" is kept when the stand-in answers its details at once,
     * before the dialog's close is handled: the event's title and ingest are set and no dialog stays.
     */
    @Test
    public void keepsTheEventChosenWhenItsDetailsComeBackBeforeTheSelectDialogCloses() throws Exception {
        CameraApplication application = prepareYouTube(YoutubeAccount.getDefaultValue());
        OtherApps.install(application, Browser.PACKAGE);
        try (YouTubeServer server = youTubeServer();
             ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            signInToYouTube(application, activity);
            // The data manager is a singleton that holds the selected event, which the loop below
            // polls.
            YouTubeStreamingDataManager manager = YouTubeStreamingDataManager.Companion.getInstance(activity);
            // Creates the event on the YouTube server first, so it is listed in the select dialog;
            // the callback's outcome is ignored.
            manager.getStreamApi().insertLiveEvent("Evening walk", "unlisted", "low", false,
                    new DateTime(System.currentTimeMillis()), new YoutubeDataCallback() {
                        @Override public void onSuccess() {}
                        @Override public void onFailure(ErrCode errCode) {}
                    });
            ((View) activity.findViewById(R.id.youtube_event_text).getParent()).performClick();
            View event = null;
            // Polls the latest dialog up to 100 times until a row with the event's title appears.
            for (int i = 0; i < 100 && event == null; i++) {
                idle(100);
                event = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Evening walk");
            }
            event.performClick();
            // The positive button confirms the chosen event and starts the request for its
            // details.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            // the click's tasks one by one, each given time for the stand-in's answer, which so comes
            // back before the dialog's close is handled
            for (int i = 0; i < 20 && manager.getSelectEvent().getRtmpsIngestionAddress() == null; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                for (int wait = 0; wait < 100 && manager.getSelectEvent().getRtmpsIngestionAddress() == null; wait++) {
                    Thread.sleep(20);
                }
            }
            // Then the remaining tasks, including the close, run in one second of looper time.
            idle(1000);
            CameraProSetting setting = CameraProSetting.getInstance();
            assertEquals("Evening walk", setting.get(CommonSettings.YOUTUBE_LIVE_EVENT));
            // The ingest URL must be the one the YouTube server was created with.
            assertEquals("rtmp://127.0.0.1:1935/live2", setting.get(CommonSettings.YOUTUBE_STREAM_URL));
            assertEquals("Evening walk", ((TextView) activity.findViewById(R.id.youtube_event_text)).getText().toString());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            YoutubeAuthManager.instance().getAuthServiceHolder().stopAuthorizationService();
        }
    }

    /**
     * The chosen event's live URL is shared: the share sheet lists the app that takes text, which
     * receives the URL, and the app's ShareLiveUrlResultReceiver is told the chosen app.
     */
    @Test
    public void sharesTheLiveUrlThroughTheShareSheet() throws Exception {
        // Signed in already, so the panel shows the account and the live event's URL row.
        CameraApplication application = prepareYouTube("Walks with Rin");
        // An app that accepts text, so the share sheet has an entry to choose.
        OtherApps.install(application, OtherApps.MESSAGES);
        CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CommonSettings.YOUTUBE_LIVE_EVENT, "Evening walk");
        setting.set(CommonSettings.YOUTUBE_LIVE_ID, "live-1234");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            ((View) activity.findViewById(R.id.live_event_url_text).getParent()).performClick();
            idle(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.share_button).performClick();
            // The share button started a chooser intent, which is built here as the Chooser
            // activity.
            Chooser sheet = Robolectric.buildActivity(Chooser.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            withText(sheet.getWindow().getDecorView(), OtherApps.MESSAGES).performClick();
            // The intent the chooser started for the chosen app.
            Intent shared = shadowOf(application).getNextStartedActivity();
            idle(100);
            assertEquals(OtherApps.MESSAGES, shared.getComponent().getPackageName());
            assertEquals(YouTubeLiveStreamApi.Companion.getLiveUrl("live-1234"), shared.getStringExtra(Intent.EXTRA_TEXT));
            // Choosing the app reached ShareLiveUrlResultReceiver, which no longer waits for a
            // result.
            assertFalse(ShareLiveUrlResultReceiver.getSIsWaitingForResult());
        }
    }

    /** Sign in while signed in asks to replace or remove the account; Remove signs out. */
    @Test
    public void theAccountDialogsRemoveButtonSignsOut() throws Exception {
        prepareYouTube("Walks with Rin");
        CameraProSetting setting = CameraProSetting.getInstance();
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            openStreamingQuickSetting(activity);
            activity.findViewById(R.id.login).performClick();
            idle(500);
            // While signed in, the login dialog's positive button is labelled Replace.
            TextView replace = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
            assertEquals("Replace", replace.getText().toString());
            // button2 is the negative button, used here for Remove.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
            idle(500);
            // Removing the account puts the setting back to its default and shows "-" in place of
            // a channel name.
            assertEquals(YoutubeAccount.getDefaultValue(), setting.get(CommonSettings.YOUTUBE_ACCOUNT));
            assertEquals("-", ((TextView) activity.findViewById(R.id.youtube_account_text)).getText().toString());
        }
    }

    /** Opens the streaming quick setting, ticking "Don't show again" on its notes on use and privacy policy. */
    private static void openStreamingQuickSetting(CameraActivity activity) throws InterruptedException {
        idle(1000);
        activity.findViewById(R.id.streaming_quick_setting).performClick();
        // The quick setting is preceded by two notice dialogs in turn; each gets its check box
        // ticked and is then confirmed with the positive button.
        for (int i = 0; i < 2; i++) {
            idle(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.check_box).performClick();
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        // One more second for the panel itself to open after the second dialog closes.
        idle(1000);
    }

    // Depth-first, pre-order search for the first TextView whose whole text equals the given
    // string; returns null when nothing matches.
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so only the view
        // itself was checked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The streaming network icon grades the Wi-Fi signal as the phone does: at RSSI -50, full. */
    @Test
    public void theNetworkIconShowsAFullWifiSignalAtRssiMinus50() throws Exception {
        prepare();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            // Polls up to 100 × 100 ms until the icon view exists and has a drawable, since
            // streaming mode sets the icon after setup.
            for (int i = 0; i < 100 && (activity.findViewById(R.id.network_icon) == null
                    || ((ImageView) activity.findViewById(R.id.network_icon)).getDrawable() == null); i++) {
                idle(100);
            }
            ImageView icon = activity.findViewById(R.id.network_icon);
            // The drawable is identified by the resource id it was created from; level 4 is the
            // full-signal icon expected for the RSSI of -50 that onWifi sets.
            assertEquals(R.drawable.camera_streaming_header_wifi_level_4_icn,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** A chat row that showed a new member shows a later member's milestone without a message in plain text. */
    @Test
    public void aReusedChatRowShowsTheNextChatInItsOwnColorAndText() throws Exception {
        prepare();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(activity).get(CameraViewModel.class);
            // The adapter is driven directly, without a RecyclerView, so binding happens only when
            // the test calls it.
            YoutubeLiveChatAdapter adapter = new YoutubeLiveChatAdapter(activity, viewModel.getYoutubeLiveChatUiState(),
                    viewModel.getMessageUiState());
            // A single row, created with view type 0, is bound twice below to act like a reused
            // row.
            YoutubeLiveChatAdapter.ChatViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            // The text colour before any bind is the plain colour that the second bind must
            // restore.
            int plainColor = row.getBinding().chat.getCurrentTextColor();
            YouTubeLiveChatData sponsor = new YouTubeLiveChatData();
            sponsor.setType("newSponsorEvent");
            sponsor.setChatMessage(new UiText.DynamicString("Welcome to Aki!"));
            YouTubeLiveChatData milestone = new YouTubeLiveChatData();
            milestone.setType("memberMilestoneChatEvent");
            milestone.setDisplayName("Rin");
            adapter.setChatDataList(Arrays.asList(sponsor, milestone));
            // Binding the sponsor event first leaves the row holding that event's text and colour.
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            // The milestone with no message shows its display name followed by three spaces, with
            // none of the earlier message left over.
            assertEquals("Rin   ", row.getBinding().chat.getText().toString());
            assertEquals(plainColor, row.getBinding().chat.getCurrentTextColor());
        }
    }

    /** The phone prepared with the streaming quick setting on YouTube, the account that signed in (or the default). */
    private static CameraApplication prepareYouTube(String account) throws Exception {
        CameraApplication application = prepare();
        CameraProSetting setting = CameraProSetting.getInstance();
        // Written before the activity is built, so the quick setting opens on the YouTube panel.
        setting.set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        setting.set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.YOUTUBE);
        // The account name stored in the setting is what decides whether the app treats the user
        // as signed in.
        setting.set(CommonSettings.YOUTUBE_ACCOUNT, account);
        return application;
    }

    /** The YouTube stand-in as the run's HTTPS proxy, signed in as "Walks with Rin", its events ingesting at live2. */
    private static YouTubeServer youTubeServer() throws Exception {
        // Serves on the port in the https.proxyPort system property, answers with the given
        // channel name, and gives its events this ingest URL.
        return new YouTubeServer(Integer.getInteger("https.proxyPort"), "Walks with Rin", "rtmp://127.0.0.1:1935/live2", null);
    }

    private static CameraApplication prepare() throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // Waits for the settings singleton, which every test writes to, to finish initialising.
        application.awaitCameraProSettingInitialized();
        // Waits up to 10 seconds for the platform capabilities.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // The simulated key store, microphone and camera are installed before any activity is
        // built.
        PhoneKeyStore.install();
        PhoneMicrophone.install();
        PhoneCamera.install(application);
        // Storage is marked mounted first, so the broadcast that follows and the activities see it
        // as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        // Camera and microphone permissions are granted so that streaming and recording can start
        // without a prompt.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        onWifi(application);
        // Cleared again in tearDown after every test.
        System.setProperty("robolectric.createActivityContexts", "true");
        return application;
    }

    /** The phone is on Wi-Fi with the internet. */
    private static void onWifi(CameraApplication application) {
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        // Sets the legacy NetworkInfo as connected Wi-Fi, for code that reads the older API.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sets capabilities for the active network with Wi-Fi transport, internet and validated,
        // for code that reads the newer API.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // RSSI -50 is carried as the Wi-Fi transport info, which is where the network icon test
        // expects the signal to be read from.
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setTransportInfo(info);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static void idle(long millis) throws InterruptedException {
        // Advances main-looper time by the full amount, then sleeps a fifth of it in real time so
        // background threads can run; idle(1000) sleeps 200 ms.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Thread.sleep(millis / 5);
    }
}
