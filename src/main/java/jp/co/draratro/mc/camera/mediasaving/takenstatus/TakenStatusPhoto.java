package jp.co.draratro.mc.camera.mediasaving.takenstatus;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * What only a still picture carries to its saving.
 */
public class TakenStatusPhoto {
    private final boolean mIsFront;

    public TakenStatusPhoto(boolean isFront) {
        mIsFront = isFront;
    }

    public TakenStatusPhoto(TakenStatusPhoto other) {
        mIsFront = other.mIsFront;
    }

    /**
     * @return true if the picture was taken with the front camera.
     */
    public boolean isFront() {
        return mIsFront;
    }

    public void log() {
        if (CamLog.VERBOSE) {
            CamLog.d("TakenStatusPhoto: front=" + mIsFront);
        }
    }
}
