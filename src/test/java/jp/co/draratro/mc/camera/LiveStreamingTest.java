package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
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
import android.view.View;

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

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.camera.PhoneCamera;
import phone.media.PhoneMicrophone;
import phone.security.PhoneKeyStore;
import phone.server.RtmpIngestServer;

/**
 * Live streaming to an RTMP URL and key: the camera screen's start button streams the camera's
 * frames (H.264) and the microphone (AAC) to the server, silence once muted, until it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera", "phone.media"})
public class LiveStreamingTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void streamsTheCameraAndMicrophoneToTheRtmpUrlMutesAndStops() throws Exception {
        CameraApplication application = prepare();
        try (RtmpIngestServer server = new RtmpIngestServer(0, mFolder.getRoot());
             ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraProSetting setting = CameraProSetting.getInstance();
            setting.set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
            setting.set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.RTMP_URL);
            setting.set(CommonSettings.RTMP_STREAM_URL, "rtmp://127.0.0.1:" + server.getPort() + "/live");
            setting.set(CommonSettings.RTMP_STREAM_KEY, "my-key");
            setting.set(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.OFF);
            CameraActivity activity = controller.setup().get();
            idle(1000);
            activity.findViewById(R.id.streaming).performClick();
            idle(1000);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            for (int i = 0; i < 200 && (server.streams().isEmpty() || server.streams().get(0).videoPackets < 5); i++) {
                idle(100);
            }
            RtmpIngestServer.Stream stream = server.streams().get(0);
            activity.findViewById(R.id.audio_mute).performClick();
            for (int i = 0; i < 200 && stream.silentAudioPackets < 10; i++) {
                idle(100);
            }
            activity.findViewById(R.id.streaming).performClick();
            idle(1000);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            for (int i = 0; i < 50 && !stream.ended; i++) {
                idle(100);
            }
            assertEquals("live", stream.app);
            assertEquals("my-key", stream.key);
            assertTrue(stream.toString(), stream.ended && stream.videoPackets >= 5 && stream.keyFrames > 0);
            assertTrue(stream.toString(), stream.silentAudioPackets >= 10
                    && stream.audioPackets > stream.silentAudioPackets + 5);
            // the video's timestamps rise with the audio's: both tracks on one time base
            int[] last = lastTimestamps(new File(mFolder.getRoot(), "my-key.flv"));
            assertTrue(last[0] + " " + last[1], last[0] > 500 && Math.abs(last[0] - last[1]) < 1000);
        }
    }

    /** The last video and audio tags' timestamps in an FLV file, in ms. */
    private static int[] lastTimestamps(File flv) throws Exception {
        byte[] data = Files.readAllBytes(flv.toPath());
        int[] last = new int[2];
        for (int at = 13; at + 11 <= data.length; ) {
            int size = ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
            int time = ((data[at + 7] & 0xFF) << 24) | ((data[at + 4] & 0xFF) << 16)
                    | ((data[at + 5] & 0xFF) << 8) | (data[at + 6] & 0xFF);
            if (data[at] == 9 || data[at] == 8) {
                last[data[at] == 9 ? 0 : 1] = time;
            }
            at += 11 + size + 4;
        }
        return last;
    }

    /** On a large display size the YouTube panel's Sign in button moves below the account. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theQuickSettingShowsYouTubeWithItsSignInButton() throws Exception {
        prepare();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
        CameraProSetting.getInstance().set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.YOUTUBE);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, new Intent(Intent.ACTION_MAIN))) {
            CameraActivity activity = controller.setup().get();
            idle(1000);
            activity.findViewById(R.id.streaming_quick_setting).performClick();
            for (int i = 0; i < 2; i++) {
                idle(500);
                ShadowDialog.getLatestDialog().findViewById(R.id.check_box).performClick();
                ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            }
            idle(1000);
            View login = activity.findViewById(R.id.login);
            View account = activity.findViewById(R.id.youtube_account);
            assertTrue(login.isShown());
            assertTrue(login.getTop() >= account.getBottom());
        }
    }

    private static CameraApplication prepare() throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        application.awaitCameraProSettingInitialized();
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneKeyStore.install();
        PhoneMicrophone.install();
        PhoneCamera.install(application);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        onWifi(application);
        System.setProperty("robolectric.createActivityContexts", "true");
        return application;
    }

    /** The phone is on Wi-Fi with the internet. */
    private static void onWifi(CameraApplication application) {
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setTransportInfo(info);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static void idle(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Thread.sleep(millis / 5);
    }
}
