// Stands in for the phone's AAC encoder (MediaCodec "audio/mp4a-latm"): takes 16-bit PCM as it is queued and
// gives one raw AAC-LC frame (AacLcEncoder) for each 1024 samples a channel.
package phone.media;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The AAC codec behind an audio encoder: PCM in, an AAC frame out once a frame's samples are in. */
final class AacCodec implements ShadowMediaCodec.CodecConfig.Codec {
    private AacLcEncoder mEncoder = new AacLcEncoder(2);
    private short[] mPending = new short[0];

    @Override
    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        mEncoder = new AacLcEncoder(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        mPending = new short[0];
    }

    @Override
    public void process(ByteBuffer in, ByteBuffer out) {
        ByteBuffer pcm = in.slice().order(ByteOrder.LITTLE_ENDIAN);
        int count = pcm.remaining() / 2;
        short[] pending = new short[mPending.length + count];
        System.arraycopy(mPending, 0, pending, 0, mPending.length);
        pcm.asShortBuffer().get(pending, mPending.length, count);
        int frame = AacLcEncoder.FRAME_SAMPLES * mEncoder.getChannels();
        if (pending.length >= frame) {
            short[] samples = new short[frame];
            System.arraycopy(pending, 0, samples, 0, frame);
            out.put(mEncoder.encode(samples));
            short[] rest = new short[pending.length - frame];
            System.arraycopy(pending, frame, rest, 0, rest.length);
            pending = rest;
        }
        mPending = pending;
    }
}
