/*
 * Adapts a ByteBuffer to an InputStream, reading from its current position and advancing it, so
 * available reports the bytes left.
 */
package jp.co.draratro.mc.camera.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {

    private final ByteBuffer mBuf;

    public ByteBufferInputStream(ByteBuffer buf) {
        this.mBuf = buf;
    }

    @Override
    public int read() {
        if (!mBuf.hasRemaining()) {
            return -1;
        }
        // Masking maps the signed byte into 0..255, keeping -1 distinct as the end-of-stream
        // marker.
        return this.mBuf.get() & 0xFF;
    }

    @Override
    public int read(byte[] bytes, int off, int len) {
        if (!mBuf.hasRemaining()) {
            return -1;
        }

        // Clamping keeps get from underflowing; for example, len 100 with 30 remaining copies and
        // returns 30.
        len = Math.min(len, mBuf.remaining());
        this.mBuf.get(bytes, off, len);
        return len;
    }

    @Override
    public int available() throws IOException {
        return this.mBuf.remaining();
    }
}
