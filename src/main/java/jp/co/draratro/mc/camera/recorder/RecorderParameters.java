/*
 * Immutable inputs for one recording, made through Builder, whose constructor fixes the output
 * URI, profile and saving request; every other value has a default: no location, no limits,
 * microphone on, zero orientations and data space, no audio device. build copies each builder
 * field, so later setter calls do not change parameters already built. RecorderInterface reads the
 * output, limits, orientation hint, location, profile and audio device, StreamingRecorderInterface
 * the streaming orientation, profile and audio device, and BaseRecorderController the microphone
 * flag and maximum duration.
 */
package jp.co.draratro.mc.camera.recorder;

import android.location.Location;
import android.media.AudioDeviceInfo;
import android.net.Uri;

import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * What one recording is made with: where it goes, the profile, the limits and the metadata.
 */
public class RecorderParameters {
    /**
     * Not checked here; a null URI fails RecorderInterface.prepare with an IOException.
     */
    private final Uri mUri;
    private final RecordingProfile mProfile;
    private final RequestFactory.VideoSavingRequestBuilder mVideoSavingRequest;
    private final Location mLocation;
    private final int mMaxDuration;
    private final long mMaxFileSize;
    /**
     * One of three conditions for sound: BaseRecorderController also needs its own audio setting
     * on and no earlier stopAudioRecording call.
     */
    private final boolean mIsMicrophoneEnabled;
    private final int mOrientationHint;
    private final boolean mIsHdr;
    private final int mDataSpace;
    private final AudioDeviceInfo mAudioDeviceInfo;
    /**
     * Changes the encoded size: at 90 or 270 StreamingRecorderInterface swaps width and height,
     * e.g. a 1920x1080 rect streams as 1080x1920.
     */
    private final int mStreamingOrientation;

    /**
     * The Location and AudioDeviceInfo objects are shared with the builder, not copied.
     */
    private RecorderParameters(Builder builder) {
        mUri = builder.mUri;
        mProfile = builder.mProfile;
        mVideoSavingRequest = builder.mVideoSavingRequest;
        mLocation = builder.mLocation;
        mMaxDuration = builder.mMaxDuration;
        mMaxFileSize = builder.mMaxFileSize;
        mIsMicrophoneEnabled = builder.mIsMicrophoneEnabled;
        mOrientationHint = builder.mOrientationHint;
        mIsHdr = builder.mIsHdr;
        mDataSpace = builder.mDataSpace;
        mAudioDeviceInfo = builder.mAudioDeviceInfo;
        mStreamingOrientation = builder.mStreamingOrientation;
    }

    /** @return the file (or content uri) the video is written to */
    public Uri uri() {
        return mUri;
    }

    public RecordingProfile profile() {
        return mProfile;
    }

    public RequestFactory.VideoSavingRequestBuilder videoSavingRequest() {
        return mVideoSavingRequest;
    }

    /** @return where the video is taken, null when not known */
    public Location location() {
        return mLocation;
    }

    /** @return the longest recording in milliseconds, 0 or less for no limit */
    public int maxDuration() {
        // MediaRecorder gets it only when positive; BaseRecorderController reports it as the
        // elapsed time when this limit ends a recording.
        return mMaxDuration;
    }

    /** @return the largest file in bytes, 0 or less for no limit */
    public long maxFileSize() {
        return mMaxFileSize;
    }

    public boolean isMicrophoneEnabled() {
        return mIsMicrophoneEnabled;
    }

    /** @return the rotation players apply, in degrees */
    public int orientationHint() {
        // Passed to MediaRecorder.setOrientationHint, which takes 0, 90, 180 or 270.
        return mOrientationHint;
    }

    public boolean isHdr() {
        return mIsHdr;
    }

    /** @return the android.hardware.DataSpace of the video */
    public int dataSpace() {
        return mDataSpace;
    }

    public AudioDeviceInfo audioDeviceInfo() {
        return mAudioDeviceInfo;
    }

    /** @return the rotation of the streamed picture in degrees */
    public int streamingOrientation() {
        return mStreamingOrientation;
    }

    public static class Builder {
        private final Uri mUri;
        private final RecordingProfile mProfile;
        private final RequestFactory.VideoSavingRequestBuilder mVideoSavingRequest;
        private Location mLocation;
        private int mMaxDuration;
        private long mMaxFileSize;
        /**
         * Sound is on unless a caller turns it off.
         */
        private boolean mIsMicrophoneEnabled = true;
        private int mOrientationHint;
        private boolean mIsHdr;
        private int mDataSpace;
        private AudioDeviceInfo mAudioDeviceInfo;
        private int mStreamingOrientation;

        /**
         * None of the three is checked for null here.
         */
        public Builder(Uri uri, RecordingProfile profile, RequestFactory.VideoSavingRequestBuilder videoSavingRequest) {
            mUri = uri;
            mProfile = profile;
            mVideoSavingRequest = videoSavingRequest;
        }

        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        /**
         * Milliseconds; left at 0 there is no duration limit.
         */
        public Builder setMaxDuration(int maxDuration) {
            mMaxDuration = maxDuration;
            return this;
        }

        /**
         * Bytes; left at 0 there is no size limit.
         */
        public Builder setMaxFileSize(long maxFileSize) {
            mMaxFileSize = maxFileSize;
            return this;
        }

        public Builder setMicrophoneEnabled(boolean isMicrophoneEnabled) {
            mIsMicrophoneEnabled = isMicrophoneEnabled;
            return this;
        }

        public Builder setOrientationHint(int orientationHint) {
            mOrientationHint = orientationHint;
            return this;
        }

        public Builder setHdr(boolean isHdr) {
            mIsHdr = isHdr;
            return this;
        }

        public Builder setDataSpace(int dataSpace) {
            mDataSpace = dataSpace;
            return this;
        }

        public Builder setAudioDeviceInfo(AudioDeviceInfo audioDeviceInfo) {
            mAudioDeviceInfo = audioDeviceInfo;
            return this;
        }

        public Builder setStreamingOrientation(int streamingOrientation) {
            mStreamingOrientation = streamingOrientation;
            return this;
        }

        /**
         * Each call makes a new RecorderParameters from the builder's current values.
         */
        public RecorderParameters build() {
            return new RecorderParameters(this);
        }
    }
}
