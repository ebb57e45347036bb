// Stands in for the phone's camera image buffers (android.media.Image as an ImageReader hands it out).
package phone.camera;

import android.media.Image;

import java.nio.ByteBuffer;

/** An image the phone's camera produced: its planes as the format lays them out. */
class PhoneImage extends Image {
    private final int mFormat;
    private final int mWidth;
    private final int mHeight;
    private final long mTimestamp;
    private final Plane[] mPlanes;

    PhoneImage(int format, int width, int height, long timestamp, Plane... planes) {
        mFormat = format;
        mWidth = width;
        mHeight = height;
        mTimestamp = timestamp;
        mPlanes = planes;
        mIsImageValid = true;
    }

    @Override
    public int getFormat() {
        throwISEIfImageIsInvalid();
        return mFormat;
    }

    @Override
    public int getWidth() {
        throwISEIfImageIsInvalid();
        return mWidth;
    }

    @Override
    public int getHeight() {
        throwISEIfImageIsInvalid();
        return mHeight;
    }

    @Override
    public long getTimestamp() {
        throwISEIfImageIsInvalid();
        return mTimestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        throwISEIfImageIsInvalid();
        return mPlanes;
    }

    @Override
    public void close() {
        // Only marks the image invalid: the planes' buffers stay readable afterwards, unlike an
        // ImageReader image, whose planes are released on close.
        mIsImageValid = false;
    }

    /** A plane of bytes with its strides. */
    static class PhonePlane extends Plane {
        private final ByteBuffer mBuffer;
        private final int mRowStride;
        private final int mPixelStride;

        PhonePlane(byte[] data, int rowStride, int pixelStride) {
            mBuffer = ByteBuffer.wrap(data);
            mRowStride = rowStride;
            mPixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return mRowStride;
        }

        @Override
        public int getPixelStride() {
            return mPixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return mBuffer.duplicate();
        }
    }
}
