/*
 * Quick record instruction hint that may be shown twice. It stays 3000 ms on an opaque background,
 * and its display count is saved through MessageSettings.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;

public class HintTextQuickRecord extends HintTextContent {
    private static final int SHOW_DURATION_MILLIS = 1000 * 3;
    public static final int DISPLAY_DELAY_TIME_MILLIS = 1000 * 3;

    private final int MAX_DISPLAY_COUNT = 2;

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(R.string.camera_strings_simple_video_instruction_txt);
    }

    @Override
    public boolean canShow(MessageSettings messageSettings) {
        // With a limit of 2, counts 0 and 1 pass and a count of 2 fails, so the hint shows only on
        // the first two occasions.
        return messageSettings.getDisplayCount(MessageType.QUICK_RECORD_OPERATION_NOTES) < MAX_DISPLAY_COUNT;
    }

    @Override
    public void increaseDisplayCount(MessageSettings messageSettings) {
        int count = messageSettings.getDisplayCount(MessageType.QUICK_RECORD_OPERATION_NOTES);
        // The incremented count is saved right away, so the next canShow sees it.
        messageSettings.setDisplayCount(MessageType.QUICK_RECORD_OPERATION_NOTES, count + 1);
        messageSettings.save();
    }

    @Override
    public long getTimedOutDuration() {
        return SHOW_DURATION_MILLIS;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }
}
