package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;

import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recording's frame gaps reach the recording event's environment when the profile is dumped. */
@RunWith(RobolectricTestRunner.class)
public class FramedropProfilerTest {

    @Test
    public void aDroppedFrameThatFitsTheHistogramIsReported() {
        // The environment is static and shared, so it is cleared first to keep other recordings
        // out of the histogram.
        IddRecordingEvent.Context.getEnv().clearData();
        FramedropProfiler profiler = new FramedropProfiler(30, 10);
        // One frame interval at 30 fps: 1e9 / 30 = 33,333,333 ns.
        long frame = 1_000_000_000L / 30;
        for (int i = 0; i < 12; i++) {
            profiler.add(i * frame);
        }
        // Frames 0 to 11 arrive on time, then frame 12 is skipped, so one gap spans two intervals.
        // The expected dump has ten buckets.
        profiler.add(13 * frame);

        profiler.dump();

        assertEquals("[1, 1, 0, 0, 0, 0, 0, 0, 0, 0]", IddRecordingEvent.Context.getEnv().getHistogram());
    }
}
