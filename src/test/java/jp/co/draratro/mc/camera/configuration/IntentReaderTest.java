/*
 * Checks how IntentReader.readVideoQualityConfigurations turns an intent's MediaStore extras into
 * recording limits. Each test reads an intent and loads the result into a new Configurations
 * through initInSync before querying it. The tests cover a video capture with size, duration and
 * quality extras, an image capture carrying the same extras, which must be ignored, and a video
 * capture with no extras.
 */
package jp.co.draratro.mc.camera.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentReaderTest {

    @Test
    public void videoCaptureExtrasBecomeTheRecordingLimits() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5_000_000L)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

        Configurations configurations = new Configurations();
        // The reader's result only takes effect once it is passed through initInSync.
        configurations.initInSync(IntentReader.readVideoQualityConfigurations(intent));

        assertTrue(configurations.hasLimitForSizeOrDuration());
        // The size limit passes through unchanged as 5,000,000 bytes.
        assertEquals(5_000_000L, configurations.getMaxFileSize());
        // The 30 s duration extra becomes 30,000 ms.
        assertEquals(30_000L, configurations.getMaxDuration());
        // Quality 0 marks the video as low quality.
        assertTrue(configurations.isLowVideoQuality());
    }

    @Test
    public void extrasOfAnotherActionAreIgnored() {
        // The same extras on ACTION_IMAGE_CAPTURE must set neither limits nor low quality.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5_000_000L)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

        Configurations configurations = new Configurations();
        configurations.initInSync(IntentReader.readVideoQualityConfigurations(intent));

        assertFalse(configurations.hasLimitForSizeOrDuration());
        assertFalse(configurations.isLowVideoQuality());
    }

    @Test
    public void videoCaptureWithoutExtrasHasNoLimit() {
        Configurations configurations = new Configurations();
        // A video capture with no extras has no limits and stays at normal quality.
        configurations.initInSync(IntentReader.readVideoQualityConfigurations(
                new Intent(MediaStore.ACTION_VIDEO_CAPTURE)));

        assertFalse(configurations.hasLimitForSizeOrDuration());
        assertFalse(configurations.isLowVideoQuality());
    }
}
