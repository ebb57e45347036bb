// Stands in for the phone's AAC encoder (the AAC-LC encoder behind MediaCodec "audio/mp4a-latm"), which no
// registry here serves: a plain AAC-LC encoder of its own. Each frame of 1024 samples a channel goes through
// a sine-windowed MDCT, is quantized with one scale factor for all bands, and is
// written with the escape codebook (Huffman tables from JAAD) as a raw AAC frame, as MediaCodec gives it.
package phone.media;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/** AAC-LC frames (raw, no ADTS) from 16-bit PCM, long sine windows only, mono or stereo. */
public final class AacLcEncoder {
    public static final int FRAME_SAMPLES = 1024;
    private static final int ESCAPE_HCB = 11;
    private static final int ZERO_HCB = 0;
    private static final int MAX_QUANT = 8190;
    private static final int PEAK_QUANT = 60;
    private static final float MDCT_GAIN = 2f;
    /** Scale factor band offsets of a long window at 32 kHz and above (48 kHz table, 49 bands). */
    private static final int[] SWB_OFFSETS = {0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40, 48, 56, 64, 72, 80, 88, 96,
            108, 120, 132, 144, 160, 176, 196, 216, 240, 264, 292, 320, 352, 384, 416, 448, 480, 512, 544, 576, 608,
            640, 672, 704, 736, 768, 800, 832, 864, 896, 928, 1024};
    private static final int[][] HCB11 = table("HCB11");
    private static final int[][] HCB_SF = table("HCB_SF");
    /** HCB11 rows by y * 17 + z. */
    private static final int[][] ESCAPE_CODES = new int[289][];
    /** HCB_SF rows by scale factor difference + 60. */
    private static final int[][] SF_CODES = new int[121][];

    static {
        for (int[] row : HCB11) {
            ESCAPE_CODES[row[2] * 17 + row[3]] = row;
        }
        for (int[] row : HCB_SF) {
            SF_CODES[row[2]] = row;
        }
    }

    private final int mChannels;
    /** The MDCT's cosines, cos(2 pi / 2048 (n + n0) (k + 1/2)), by k * 2048 + n, with the sine window applied. */
    private static final float[] MDCT = new float[FRAME_SAMPLES * 2 * FRAME_SAMPLES];

    static {
        int n2 = 2 * FRAME_SAMPLES;
        double n0 = (FRAME_SAMPLES + 1) / 2.0;
        for (int k = 0; k < FRAME_SAMPLES; k++) {
            for (int n = 0; n < n2; n++) {
                MDCT[k * n2 + n] = (float) (Math.sin(Math.PI * (n + 0.5) / n2)
                        * Math.cos(2 * Math.PI / n2 * (n + n0) * (k + 0.5)));
            }
        }
    }

    /** Each channel's previous frame, the first half of the next 2048-sample window. */
    private final float[][] mPrevious;

    public AacLcEncoder(int channels) {
        mChannels = channels;
        mPrevious = new float[channels][FRAME_SAMPLES];
    }

    public int getChannels() {
        return mChannels;
    }

    /** Encodes one frame: FRAME_SAMPLES samples a channel, interleaved. */
    public byte[] encode(short[] pcm) {
        BitWriter out = new BitWriter();
        out.write(mChannels == 2 ? 1 : 0, 3); // ID_CPE or ID_SCE
        out.write(0, 4); // element_instance_tag
        if (mChannels == 2) {
            out.write(0, 1); // common_window
        }
        float[] window = new float[2 * FRAME_SAMPLES];
        float[] spectrum = new float[FRAME_SAMPLES];
        for (int ch = 0; ch < mChannels; ch++) {
            System.arraycopy(mPrevious[ch], 0, window, 0, FRAME_SAMPLES);
            for (int i = 0; i < FRAME_SAMPLES; i++) {
                mPrevious[ch][i] = window[FRAME_SAMPLES + i] = pcm[i * mChannels + ch];
            }
            for (int k = 0; k < FRAME_SAMPLES; k++) {
                float sum = 0;
                for (int n = 0, base = k * window.length; n < window.length; n++) {
                    sum += window[n] * MDCT[base + n];
                }
                spectrum[k] = sum * MDCT_GAIN;
            }
            writeChannelStream(out, spectrum);
        }
        out.write(7, 3); // ID_END
        return out.toByteArray();
    }

    private static void writeChannelStream(BitWriter out, float[] spectrum) {
        double max = 0;
        for (int i = 0; i < FRAME_SAMPLES; i++) {
            max = Math.max(max, Math.abs(spectrum[i]));
        }
        // The scale factor that quantizes the largest value of the frame to about PEAK_QUANT.
        int sf = 100;
        if (max > 0) {
            sf = (int) Math.ceil(100 + 4 * Math.log(max / Math.pow(PEAK_QUANT, 4.0 / 3)) / Math.log(2));
            sf = Math.max(0, Math.min(255, sf));
        }
        double step = Math.pow(2, -0.1875 * (sf - 100));
        int[] q = new int[FRAME_SAMPLES];
        for (int i = 0; i < FRAME_SAMPLES; i++) {
            int value = (int) (Math.pow(Math.abs(spectrum[i]), 0.75) * step + 0.4054);
            value = Math.min(value, MAX_QUANT);
            q[i] = spectrum[i] < 0 ? -value : value;
        }
        int bands = SWB_OFFSETS.length - 1;
        int[] codebooks = new int[bands];
        for (int b = 0; b < bands; b++) {
            for (int i = SWB_OFFSETS[b]; i < SWB_OFFSETS[b + 1]; i++) {
                if (q[i] != 0) {
                    codebooks[b] = ESCAPE_HCB;
                }
            }
        }
        out.write(sf, 8); // global_gain
        out.write(0, 1); // ics_reserved_bit
        out.write(0, 2); // ONLY_LONG_SEQUENCE
        out.write(0, 1); // sine window
        out.write(bands, 6); // max_sfb
        out.write(0, 1); // predictor_data_present
        for (int b = 0; b < bands; ) {
            int end = b;
            while (end < bands && codebooks[end] == codebooks[b]) {
                end++;
            }
            out.write(codebooks[b], 4);
            int length = end - b;
            while (length >= 31) {
                out.write(31, 5);
                length -= 31;
            }
            out.write(length, 5);
            b = end;
        }
        for (int b = 0; b < bands; b++) {
            if (codebooks[b] != ZERO_HCB) {
                int[] code = SF_CODES[60]; // every band has the global scale factor
                out.write(code[1], code[0]);
            }
        }
        out.write(0, 3); // pulse, tns and gain control data absent
        for (int b = 0; b < bands; b++) {
            if (codebooks[b] == ZERO_HCB) {
                continue;
            }
            for (int i = SWB_OFFSETS[b]; i < SWB_OFFSETS[b + 1]; i += 2) {
                int y = Math.abs(q[i]);
                int z = Math.abs(q[i + 1]);
                int[] code = ESCAPE_CODES[Math.min(y, 16) * 17 + Math.min(z, 16)];
                out.write(code[1], code[0]);
                if (y != 0) {
                    out.write(q[i] < 0 ? 1 : 0, 1);
                }
                if (z != 0) {
                    out.write(q[i + 1] < 0 ? 1 : 0, 1);
                }
                writeEscape(out, y);
                writeEscape(out, z);
            }
        }
    }

    private static void writeEscape(BitWriter out, int value) {
        if (value < 16) {
            return;
        }
        int bits = 31 - Integer.numberOfLeadingZeros(value); // value < 2^(bits + 1)
        for (int i = 4; i < bits; i++) {
            out.write(1, 1);
        }
        out.write(0, 1);
        out.write(value - (1 << bits), bits);
    }

    private static int[][] table(String name) {
        try {
            Field field = Class.forName("net.sourceforge.jaad.aac.huffman.Codebooks").getDeclaredField(name);
            field.setAccessible(true);
            return (int[][]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class BitWriter {
        private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
        private int mCurrent;
        private int mCount;

        void write(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                mCurrent = (mCurrent << 1) | ((value >>> i) & 1);
                if (++mCount == 8) {
                    mBytes.write(mCurrent);
                    mCurrent = 0;
                    mCount = 0;
                }
            }
        }

        byte[] toByteArray() {
            if (mCount > 0) {
                write(0, 8 - mCount);
            }
            return mBytes.toByteArray();
        }
    }
}
