/*
 * Holds a per-capturing-mode map of the last video frame rate as extension data. The map is
 * exposed to Gson under the LastBackVideoFpsMap name and written to a Parcel as a map.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LastBackVideoFps extends ExtensionData {
    /**
     * Map which stores the last video FPS per capturing mode.
     */
    @Expose
    @SerializedName("LastBackVideoFpsMap")
    private HashMap<CapturingMode, VideoFps> mLastBackVideoFpsMap;

    /* package */ LastBackVideoFps(HashMap<CapturingMode, VideoFps> map) {
        mLastBackVideoFpsMap = map;
    }

    /**
     * Copies the entries into a new HashMap, so calling set on the copy leaves src unchanged,
     * while the VideoFps values themselves are shared.
     */
    public LastBackVideoFps(LastBackVideoFps src) {
        mLastBackVideoFpsMap = new HashMap<>(src.mLastBackVideoFpsMap);
    }

    public void set(CapturingMode mode, VideoFps videoFps) {
        mLastBackVideoFpsMap.put(mode, videoFps);
    }

    /**
     * Returns null for a mode that has no entry.
     */
    public VideoFps get(CapturingMode mode) {
        return mLastBackVideoFpsMap.get(mode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(mLastBackVideoFpsMap);
    }

    /**
     * The default maps five video modes to VIDEO_FPS_30. Other modes have no entry, so get returns
     * null for them until set is called.
     */
    public static LastBackVideoFps getDefaultValue() {
        HashMap<CapturingMode, VideoFps> value = new HashMap<>();
        value.put(CapturingMode.VIDEO_BASIC, VideoFps.VIDEO_FPS_30);
        value.put(CapturingMode.VIDEO_BOKEH, VideoFps.VIDEO_FPS_30);
        value.put(CapturingMode.VIDEO_ONE_SHOT, VideoFps.VIDEO_FPS_30);
        value.put(CapturingMode.VIDEO_SLOW_MOTION, VideoFps.VIDEO_FPS_30);
        value.put(CapturingMode.QUICK_RECORD, VideoFps.VIDEO_FPS_30);
        return new LastBackVideoFps(value);
    }
}
