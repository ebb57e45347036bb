/*
 * Hint that shows the configure streaming settings text on an opaque background, reading the
 * string from resources on each call.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

public class HintTextConfigureStreamingSetting extends HintTextContent {


    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(R.string.camera_strings_configure_streaming_settings_txt);
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }
}
