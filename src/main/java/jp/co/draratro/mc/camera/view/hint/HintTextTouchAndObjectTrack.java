/*
 * High-priority hint on an opaque background that times out after 3000 ms. It is shown at most
 * twice, counted in the message settings.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;

public class HintTextTouchAndObjectTrack extends HintTextContent {

    private final int MAX_DISPLAY_COUNT = 2;
    private static final int SHOW_DURATION = 3000;

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources()
                .getString(R.string.camera_strings_cancel_object_track);
    }

    @Override
    public boolean canShow(MessageSettings settings) {
        int messageDisplayCount = settings.getDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES);
        // Example: counts 0 and 1 pass. After the second increase the stored count is 2, and 2 < 2
        // is false, so the hint stops appearing.
        return messageDisplayCount < MAX_DISPLAY_COUNT;
    }

    @Override
    public void increaseDisplayCount(MessageSettings settings) {
        int displayCount = settings.getDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES);
        displayCount++;
        settings.setDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES, displayCount);
        // Saving after each increment keeps the stored count current for the next canShow.
        settings.save();
    }

    @Override
    public HintPriority getPriority() {
        return HintPriority.HIGH;
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public long getTimedOutDuration() {
        return SHOW_DURATION;
    }
}
