/*
 * Abstract base for slow motion hints; each subclass passes a string resource id, which is read
 * from resources whenever the message is requested.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;

public abstract class HintTextSlowMotion extends HintTextContent {
    private final int mNameId;

    public HintTextSlowMotion(int nameId) {
        mNameId = nameId;
    }

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(mNameId);
    }
}
