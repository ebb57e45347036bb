package jp.co.draratro.mc.camera.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;

import jp.co.draratro.mc.camera.CameraApplication;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.AppDataCryptoUtility;
import phone.media.PhoneMicrophone;
import phone.security.PhoneKeyStore;
import phone.server.RtmpIngestServer;

/**
 * In the streaming mode the recorder the device creates sends the microphone to the RTMP URL and
 * key the user set (kept encrypted in the settings), silence while the stream is muted, and
 * disconnects when it stops.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingRecorderTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void streamsTheMicrophoneToTheRtmpUrlAndKeyAndMutesIt() throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        application.awaitCameraProSettingInitialized();
        PhoneKeyStore.install();
        PhoneMicrophone.install();
        AppDataCryptoUtility.init(application);
        try (RtmpIngestServer server = new RtmpIngestServer(0, mFolder.getRoot())) {
            CameraProSetting setting = CameraProSetting.getInstance();
            setting.set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_STREAMING);
            setting.set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.RTMP_URL);
            setting.set(CommonSettings.RTMP_STREAM_URL, "rtmp://127.0.0.1:" + server.getPort() + "/live");
            setting.set(CommonSettings.RTMP_STREAM_KEY, "my-key");
            setting.set(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.OFF);

            RtmpIngestServer.Stream sound = stream(setting, server);
            assertEquals("live", sound.app);
            assertEquals("my-key", sound.key);
            assertTrue(sound.toString(), sound.audioPackets > 20 && sound.silentAudioPackets < 3);

            setting.set(CommonSettings.STREAMING_AUDIO_MUTE, StreamingAudioMute.ON);
            RtmpIngestServer.Stream muted = stream(setting, server);
            assertTrue(muted.toString(), muted.audioPackets > 20 && muted.silentAudioPackets == muted.audioPackets);
        }
    }

    /** Streams for a second as the device's recording start does, and returns what the server got. */
    private RtmpIngestServer.Stream stream(CameraProSetting setting, RtmpIngestServer server) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecorderController recorder = RecorderFactory.create(context, null, new Handler(Looper.getMainLooper()),
                new RecorderFactory.Parameters(new Listener(), 1000, true, null, false, false, false));
        RecordingProfile profile = new RecordingProfile.Builder().videoSize(VideoSize.HD).isStreaming(true).build();
        RecorderParameters parameters = new RecorderParameters.Builder(
                Uri.fromFile(new File(mFolder.getRoot(), "unused.mp4")), profile, null).build();
        assertTrue(recorder.prepare(parameters, persistentSurface()));
        recorder.start();
        Thread.sleep(1000);
        recorder.stop();
        recorder.release();
        int count = server.streams().size();
        RtmpIngestServer.Stream stream = server.streams().get(count - 1);
        for (int i = 0; i < 50 && !stream.ended; i++) {
            Thread.sleep(100);
        }
        assertTrue(stream.toString(), stream.ended);
        return stream;
    }

    private static Surface persistentSurface() throws Exception {
        Constructor<?> constructor = Class.forName("android.media.MediaCodec$PersistentSurface").getDeclaredConstructor();
        constructor.setAccessible(true);
        return (Surface) constructor.newInstance();
    }

    private static final class Listener implements RecorderController.RecorderListener {
        @Override
        public void onRecordError(int what, int extra) {
        }

        @Override
        public void onRecordProgress(long elapsedTime) {
        }

        @Override
        public void onOutputSet() {
        }

        @Override
        public void onRecordStopped() {
        }

        @Override
        public void onRecordFinished(RecorderController.Result result) {
        }
    }
}
