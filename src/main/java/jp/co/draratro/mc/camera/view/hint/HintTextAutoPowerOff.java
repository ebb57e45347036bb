/*
 * Hint with the auto power off updated text, shown at high priority, allowed in the more-UI mode
 * and on an opaque background; the text is read from resources on each call.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

public class HintTextAutoPowerOff extends HintTextContent {
    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(R.string.camera_strings_auto_power_off_updated_txt);
    }

    @Override
    public HintPriority getPriority() {
        return HintPriority.HIGH;
    }

    @Override
    public boolean canDisplayInMoreUiMode() {
        return true;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }
}
