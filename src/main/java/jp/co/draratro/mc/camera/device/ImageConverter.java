/*
 * Declares native routines that take image planes as ByteBuffers with row and pixel strides and
 * fill a byte or int array.
 */
package jp.co.draratro.mc.camera.device;

import java.nio.ByteBuffer;

public class ImageConverter {
    static {
        // Runs once when the class initializes; if the library cannot load, UnsatisfiedLinkError
        // is thrown.
        System.loadLibrary("image_converter");
    }
    public static native void convertFromYuv420_888ToNv21(byte[] data, int width, int height,
            ByteBuffer yPlane, int yRowStride, int yPixelStride,
            ByteBuffer uPlane, int uRowStride, int uPixelStride,
            ByteBuffer vPlane, int vRowStride, int vPixelStride);
    public static native void getHistogramData(int[] histogram,
            int width, int height,
            ByteBuffer yPlane, int yRowStride, int yPixelStride);
}
