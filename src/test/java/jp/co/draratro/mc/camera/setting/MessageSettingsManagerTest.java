/*
 * Checks that MessageSettingsManager keeps per-message choices across instances. A never-show flag
 * and a display count are saved, then read by a new manager on the same application context.
 * Clearing them brings back the defaults, false and 0.
 */
package jp.co.draratro.mc.camera.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsManagerTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void savedNeverShowAndDisplayCountAreReadBackByANewManager() {
        MessageSettings settings = new MessageSettingsManager(mContext);
        settings.setNeverShow(MessageType.CTA_DATA_CONSENT, true);
        settings.setDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES, 2);
        settings.save();

        MessageSettings reloaded = new MessageSettingsManager(mContext);
        assertTrue(reloaded.isNeverShow(MessageType.CTA_DATA_CONSENT));
        // A message that was never set reads false.
        assertFalse(reloaded.isNeverShow(MessageType.STREAMING_PERMISSIONS));
        assertEquals(2, reloaded.getDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES));
    }

    @Test
    public void clearingForgetsEveryMessage() {
        MessageSettings settings = new MessageSettingsManager(mContext);
        settings.setNeverShow(MessageType.CTA_DATA_CONSENT, true);
        settings.setDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES, 2);
        settings.save();

        // Cleared after save, on the same instance; the new manager below shows the stored values
        // are gone as well.
        settings.clearSavedMessageSettings();

        MessageSettings reloaded = new MessageSettingsManager(mContext);
        assertFalse(reloaded.isNeverShow(MessageType.CTA_DATA_CONSENT));
        assertEquals(0, reloaded.getDisplayCount(MessageType.TOUCH_AND_OBJECT_TRACKING_OPERATION_NOTES));
    }
}
