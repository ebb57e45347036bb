package jp.co.draratro.mc.camera.configuration;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Reads the settings another app passes in the intent that launches the camera.
 */
public class IntentReader {
    /**
     * The value of an extra the intent does not carry.
     */
    public static final int NOT_SPECIFIED = -1;

    /**
     * Reads the limits of a {@link MediaStore#ACTION_VIDEO_CAPTURE} intent: the size limit in
     * bytes, the duration limit in seconds and the quality (0 low, 1 high). Any other intent, and
     * any extra it does not carry, gives {@link #NOT_SPECIFIED}.
     */
    public static VideoQualityConfigurations readVideoQualityConfigurations(Intent intent) {
        if (intent == null || !MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
            return new VideoQualityConfigurations(NOT_SPECIFIED, NOT_SPECIFIED, NOT_SPECIFIED);
        }
        long sizeLimit = intent.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, NOT_SPECIFIED);
        int durationLimit = intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, NOT_SPECIFIED);
        int videoQuality = intent.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, NOT_SPECIFIED);
        return new VideoQualityConfigurations(sizeLimit, durationLimit, videoQuality);
    }

    /**
     * The video limits an app asked for. Values of 0 or less mean no limit; a quality other than
     * 0 or 1 means none was asked for.
     */
    public static class VideoQualityConfigurations {
        public static final int QUALITY_LOW = 0;
        public static final int QUALITY_HIGH = 1;

        private final long mSizeLimitBytes;
        private final int mDurationLimitSeconds;
        private final int mVideoQuality;

        public VideoQualityConfigurations(long sizeLimitBytes, int durationLimitSeconds, int videoQuality) {
            mSizeLimitBytes = sizeLimitBytes;
            mDurationLimitSeconds = durationLimitSeconds;
            mVideoQuality = videoQuality;
        }

        public long getSizeLimit() {
            return mSizeLimitBytes;
        }

        public int getDurationLimit() {
            return mDurationLimitSeconds;
        }

        public int getVideoQuality() {
            return mVideoQuality;
        }
    }
}
