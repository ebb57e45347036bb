// Stands in for the phone's video and audio encoders (android.media.MediaCodec "video/avc" fed from an input
// surface, "audio/mp4a-latm" fed with PCM), which Robolectric lacks: the frames the camera stand-in draws into
// the encoder's input surface (phone.camera.FrameSink) are encoded to H.264 (H264Codec), PCM to AAC (AacCodec);
// the buffers and their queues stay Robolectric's ShadowMediaCodec.
package phone.media;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import phone.camera.PhoneCamera;

/** MediaCodec with the phone's H.264 and AAC encoders; an H.264 encoder takes its frames from its input surface. */
@Implements(MediaCodec.class)
public class ShadowPhoneMediaEncoder extends ShadowPhoneMediaCodec {
    /** The largest frame an encoder takes: 1920x1088 in I420. */
    private static final int MAX_FRAME_BYTES = 1920 * 1088 * 3 / 2;
    private static final int MAX_AAC_INPUT_BYTES = 64 * 1024;
    private static final long TIMEOUT_US = 100_000L;

    @RealObject
    private MediaCodec mRealCodec;
    private H264Codec mVideo;
    private Surface mInputSurface;
    private volatile boolean mStarted;
    /** Encodes one frame at a time; a frame that comes while one is encoded is dropped, as a busy encoder does. */
    private final ExecutorService mFrameExecutor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new SynchronousQueue<>(), new ThreadPoolExecutor.DiscardPolicy());

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        if (encoder && MediaFormat.MIMETYPE_VIDEO_AVC.equals(name)) {
            mVideo = new H264Codec();
            addEncoder(name, new CodecConfig(MAX_FRAME_BYTES, MAX_FRAME_BYTES / 2, mVideo));
        } else if (encoder && MediaFormat.MIMETYPE_AUDIO_AAC.equals(name)) {
            addEncoder(name, new CodecConfig(MAX_AAC_INPUT_BYTES, 8192, new AacCodec()));
        }
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    protected void native_setInputSurface(Surface surface) {
        mInputSurface = surface;
        PhoneCamera.setFrameSink(surface, this::onFrame);
    }

    @Implementation
    protected void setParameters(String[] keys, Object[] values) {
        if (mVideo != null && Arrays.asList(keys).contains(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME)) {
            mVideo.requestSyncFrame();
        }
    }

    @Implementation
    @Override
    protected void native_start() {
        super.native_start();
        mStarted = true;
    }

    @Implementation
    protected void native_signalEndOfInputStream() {
        mStarted = false;
        int index = mRealCodec.dequeueInputBuffer(TIMEOUT_US);
        if (index >= 0) {
            mRealCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    @Implementation
    protected void native_stop() {
        mStarted = false;
        if (mInputSurface != null) {
            PhoneCamera.removeFrameSink(mInputSurface);
        }
    }

    @Implementation
    protected void native_release() {
        native_stop();
        mFrameExecutor.shutdown();
    }

    @Implementation
    @Override
    protected MediaFormat getOutputFormat() {
        MediaFormat format = super.getOutputFormat();
        if (mVideo != null) {
            mVideo.addCodecConfig(format);
        }
        return format;
    }

    private void onFrame(Bitmap frame, long timestampNs) {
        if (!mStarted) {
            return;
        }
        Bitmap copy = frame.copy(frame.getConfig(), false);
        mFrameExecutor.execute(() -> {
            if (!mStarted) {
                return;
            }
            int index = mRealCodec.dequeueInputBuffer(0);
            if (index < 0) {
                return;
            }
            ByteBuffer input = mRealCodec.getInputBuffer(index);
            input.clear();
            mVideo.writeFrame(copy, input);
            mRealCodec.queueInputBuffer(index, 0, input.position(), timestampNs / 1000, 0);
        });
    }
}
