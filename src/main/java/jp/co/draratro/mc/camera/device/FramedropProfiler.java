/*
 * Builds a histogram of gaps between successive frame timestamps, measured in nominal frame
 * intervals, and keeps the ten longest gaps seen. Each add call measures the gap from the previous
 * timestamp and clamps it into a bin; a gap past the last bin is also recorded as a drop. dump
 * then logs the histogram, drains the kept drops and hands both to the recording event
 * environment. Both public methods synchronize on the instance, so they can be called from
 * different threads.
 */
package jp.co.draratro.mc.camera.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.util.CamLog;

public class FramedropProfiler {
    private long[] bins;
    private int frameRate;
    private long binDurationNanos;
    private long latestNanos;
    private int frameCount;
    /**
     * One over-long gap: the frame count when it ended, the timestamp of the frame where it began,
     * and its length in nanoseconds.
     */
    static class DropInfo {
        private int frameNumber;
        private long timestampNanos;
        private long durationNanos;

        DropInfo(final int frameNumber, final long timestampNanos, final long durationNanos) {
            this.frameNumber = frameNumber;
            this.timestampNanos = timestampNanos;
            this.durationNanos = durationNanos;
        }
        private Map<String, Long> dropInfoMap() {
            Map<String, Long> dropData = new HashMap<String, Long>();
            dropData.put("frameNumber", (long) frameNumber);
            dropData.put("timestamp", timestampNanos);
            dropData.put("duration", durationNanos);
            return dropData;
        }
    }

    /**
     * Orders by gap length, so the priority queue head is the shortest kept gap and is the one
     * evicted first.
     */
    static class DropInfoComparator implements Comparator<DropInfo> {
        @Override
        public int compare(final DropInfo i1, final DropInfo i2) {
            return Long.compare(i1.durationNanos, i2.durationNanos);
        }
    }
    private PriorityQueue<DropInfo> dropInfoQueue;
    private static final int HISTOGRAM_SIZE = 10;
    private static final int DROPINFO_QUEUE_SIZE = 10;

    private boolean isStarted = false;

    /**
     * nominalFrameRate must be nonzero, or the interval division throws ArithmeticException; bins
     * sets the histogram length, and its last bin collects every gap too long for the others.
     */
    public FramedropProfiler(final int nominalFrameRate, final int bins) {
        this.bins = new long[bins];
        this.frameCount = 0;
        this.frameRate = nominalFrameRate;
        this.binDurationNanos = 1_000_000_000L / nominalFrameRate;
        this.latestNanos = 0L;
        this.dropInfoQueue = new PriorityQueue<DropInfo>(DROPINFO_QUEUE_SIZE, new DropInfoComparator());
    }

    public synchronized void add(final long timestampNanos) {
        // The first timestamp only sets the reference point, because there is no earlier frame to
        // measure a gap from.
        if (!isStarted) {
            latestNanos = timestampNanos;
            isStarted = true;
            frameCount++;
            return;
        }

        long durationNanos = timestampNanos - latestNanos;
        // Rounds the gap to whole frame intervals minus one, so the bin is roughly the number of
        // missed frames: at 30 fps the interval is 33_333_333 ns, and a 66_666_666 ns gap gives
        // (66_666_666 - 16_666_666) / 33_333_333 = 1.
        int durationNs = (int)((durationNanos - binDurationNanos / 2) / binDurationNanos);
        if (durationNs < 0) {
            durationNs = 0;
        } else if (durationNs >= bins.length) {
            durationNs = bins.length - 1;
            DropInfo dropInfo = new DropInfo(frameCount, latestNanos, durationNanos);
            dropInfoQueue.add(dropInfo);
            // Polling the shortest gap once the queue exceeds DROPINFO_QUEUE_SIZE keeps the ten
            // longest; this also happens during the warm-up frames below.
            if (dropInfoQueue.size() > DROPINFO_QUEUE_SIZE) {
                dropInfoQueue.poll();
            }
            CamLog.w("Too long duration frame. Count " + frameCount + " Start " + timestampNanos + " ns, End " + latestNanos);
        }
        // ignore drop frame just start recording
        if (frameCount > HISTOGRAM_SIZE) {
            bins[durationNs]++;
        } else if (durationNs >= 1) {
            CamLog.d("Recording stats: Frame Dropped just start recording. Count " + frameCount + ", Start " + timestampNanos + " ns, End " + latestNanos);
        }

        latestNanos = timestampNanos;
        frameCount++;
    }

    public synchronized void dump() {
        int count = 0;
        List<Map<String, Long>> dropInfoData = new ArrayList<Map<String, Long>>();
        if (CamLog.DEBUG) {
            CamLog.i("Recording stats: frame rate=" + frameRate);
            CamLog.i("Recording stats: histogram=" + Arrays.toString(bins));
        }
        // Draining empties the queue, so a later dump reports none of these drops, while the
        // histogram is not reset; polling yields the drops shortest first, and count advances only
        // under DEBUG.
        while(!dropInfoQueue.isEmpty()) {
            DropInfo info = dropInfoQueue.poll();
            if(info != null) {
                if (CamLog.DEBUG) {
                    CamLog.i("Recording stats: long duration info[" + count
                            + "]:Number " + info.frameNumber + ", Timestamp "
                            + info.timestampNanos + " ns, Duration " + info.durationNanos + " ns");
                    count++;
                }
                dropInfoData.add(info.dropInfoMap());
            }
        }
        IddRecordingEvent.Context.getEnv().setFramedropProfiler(bins,dropInfoData);
    }
}
