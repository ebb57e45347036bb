/*
 * Focus magnification instruction hint that appears at most once, since its display counter is
 * kept and saved through MessageSettings. It times out after 3000 ms on an opaque background.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;

public class HintTextFocusMagnificationInstruction extends HintTextContent {
    private final int MAX_DISPLAY_COUNT = 1;
    private static final int SHOW_DURATION = 1000 * 3;

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(R.string.camera_strings_focus_magnifier_instruction_on_preview_txt);
    }

    @Override
    public boolean canShow(MessageSettings messageSettings) {
        // With MAX_DISPLAY_COUNT at 1, only a count of 0 passes, so after one increaseDisplayCount
        // the hint is never shown again.
        return messageSettings.getDisplayCount(MessageType.FOCUS_MAGNIFICATION_INSTRUCTION) < MAX_DISPLAY_COUNT;
    }

    @Override
    public void increaseDisplayCount(MessageSettings messageSettings) {
        int count = messageSettings.getDisplayCount(MessageType.FOCUS_MAGNIFICATION_INSTRUCTION);
        messageSettings.setDisplayCount(MessageType.FOCUS_MAGNIFICATION_INSTRUCTION, count + 1);
        // Saves at once, so the new count is written out right after it changes.
        messageSettings.save();
    }

    @Override
    public long getTimedOutDuration() {
        return SHOW_DURATION;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }
}
