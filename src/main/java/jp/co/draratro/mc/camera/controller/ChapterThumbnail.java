/*
 * Holds one frame's raw byte buffer with its format code and rectangle as fixed fields, plus an
 * orientation that starts at 0 and may be changed later.
 */
package jp.co.draratro.mc.camera.controller;

import android.graphics.Rect;

public class ChapterThumbnail {
    public final byte[] yuvData;
    public final Integer format;
    public final Rect rect;

    private int mOrientation;

    public ChapterThumbnail(byte[] yuvData, Integer format, Rect rect) {
        this.yuvData = yuvData;
        this.format = format;
        this.rect = rect;

        this.mOrientation = 0;
    }

    public int orientation() {
        return this.mOrientation;
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }
}
