// Stands in for the phone's microphone (what android.media.AudioRecord reads): it hears a steady 440 Hz tone and
// gives its samples as the time passes, as a real microphone does (a read waits for them).
package phone.media;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The microphone of the phone; install() makes every AudioRecord read from it. */
public final class PhoneMicrophone implements ShadowAudioRecord.AudioRecordSource {
    private static final double TONE_HZ = 440;
    private static final double AMPLITUDE = 8000;

    private final int mSampleRate;
    private final int mChannels;
    private long mStartNanos = -1;
    private long mFramesRead;

    private PhoneMicrophone(AudioRecord audioRecord) {
        mSampleRate = audioRecord.getSampleRate();
        mChannels = audioRecord.getChannelCount();
    }

    public static void install() {
        ShadowAudioRecord.setSourceProvider(PhoneMicrophone::new);
    }

    @Override
    public synchronized int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        ByteBuffer buffer = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN);
        return fill(buffer, sizeInBytes / 2) * 2;
    }

    @Override
    public synchronized int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts,
            boolean isBlocking) {
        ByteBuffer buffer = ByteBuffer.allocate(sizeInShorts * 2).order(ByteOrder.LITTLE_ENDIAN);
        int count = fill(buffer, sizeInShorts);
        buffer.flip();
        buffer.asShortBuffer().get(audioData, offsetInShorts, count);
        return count;
    }

    @Override
    public synchronized int readInDirectBuffer(ByteBuffer audioBuffer, int sizeInBytes, boolean isBlocking) {
        ByteBuffer buffer = audioBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        return fill(buffer, Math.min(sizeInBytes, buffer.remaining()) / 2) * 2;
    }

    /** Writes the tone's next samples once they have been heard; returns the samples written. */
    private int fill(ByteBuffer buffer, int samples) {
        int frames = samples / mChannels;
        if (mStartNanos < 0) {
            mStartNanos = System.nanoTime();
        }
        long dueNanos = mStartNanos + (mFramesRead + frames) * 1_000_000_000L / mSampleRate;
        long waitMillis = (dueNanos - System.nanoTime()) / 1_000_000L;
        if (waitMillis > 0) {
            try {
                Thread.sleep(waitMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (int i = 0; i < frames; i++) {
            short value = (short) (AMPLITUDE * Math.sin(2 * Math.PI * TONE_HZ * (mFramesRead + i) / mSampleRate));
            for (int c = 0; c < mChannels; c++) {
                buffer.putShort(value);
            }
        }
        mFramesRead += frames;
        return frames * mChannels;
    }
}
