package jp.co.draratro.mc.camera.configuration;

/**
 * The video limits in force for the current camera settings, taken from the intent of the app
 * that asked for a video. Without such an app there are no limits.
 */
public class Configurations {
    private long mMaxFileSizeBytes = 0;
    private long mMaxDurationMillis = 0;
    private int mVideoQuality = IntentReader.NOT_SPECIFIED;

    /**
     * Takes over the limits of the intent. Synchronized, since the recorder reads them from
     * another thread.
     */
    public synchronized void initInSync(IntentReader.VideoQualityConfigurations configurations) {
        mMaxFileSizeBytes = Math.max(configurations.getSizeLimit(), 0);
        mMaxDurationMillis = Math.max(configurations.getDurationLimit(), 0) * 1000L;
        mVideoQuality = configurations.getVideoQuality();
    }

    /**
     * @return true when the recording must stop at a file size or a duration
     */
    public synchronized boolean hasLimitForSizeOrDuration() {
        return mMaxFileSizeBytes > 0 || mMaxDurationMillis > 0;
    }

    /**
     * @return the file size limit in bytes, or 0 for none
     */
    public synchronized long getMaxFileSize() {
        return mMaxFileSizeBytes;
    }

    /**
     * @return the duration limit in milliseconds, or 0 for none
     */
    public synchronized long getMaxDuration() {
        return mMaxDurationMillis;
    }

    /**
     * @return true when the app asked for low quality video
     */
    public synchronized boolean isLowVideoQuality() {
        return mVideoQuality == IntentReader.VideoQualityConfigurations.QUALITY_LOW;
    }
}
