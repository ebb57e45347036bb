/*
 * Chooses frame rate ranges for still preview, bokeh, video preview and video recording from the
 * platform's supported ranges and high speed configurations. Ranges are returned as {min, max} int
 * pairs, and an empty array means no range was found; video recording gets a Range instead. The
 * shared lookup getFpsRange picks the first supported range that contains a target rate.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.util.Range;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.HighSpeedVideoConfiguration;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class FpsProvider {

    public static final String TAG = "FpsProvider";

    private static final int PREVIEW_FPS_120 = 120;
    private static final int PREVIEW_FPS_60 = 60;
    private static final int PREVIEW_FPS_30 = 30;

    /**
     * A single supported range is returned directly, or empty if its max is not positive.
     * Otherwise the platform's still-preview rate is searched first, then 30 fps, and the result
     * can still be empty.
     */
    public static int[] getFpsRangeForStillPreview(CameraInfo.CameraId cameraId, Rect previewRect) {

        List<int[]> supportedFpsList = PlatformCapability.getSupportedPreviewFpsRange(cameraId);
        if (supportedFpsList.size() == 1) {
            int fpsMax = supportedFpsList.get(0)[1];
            int fpsMin = supportedFpsList.get(0)[0];
            return fpsMax > 0 ? new int[]{fpsMin, fpsMax} : new int[]{};
        }

        int fpsForStillPreview = PlatformCapability.getPreviewFpsForStill(cameraId, previewRect);
        int[] fpsRange = getFpsRange(fpsForStillPreview, supportedFpsList);
        if (fpsRange.length != 0) {
            return fpsRange;
        }

        return getFpsRange(PREVIEW_FPS_30, supportedFpsList);
    }

    public static int[] getFpsRangeForBokeh(CameraInfo.CameraId cameraId) {

        List<int[]> supportedFpsList = PlatformCapability.getSupportedPreviewFpsRange(cameraId);

        // Always targets 30 fps; the result is empty when no supported range contains 30.
        return getFpsRange(PREVIEW_FPS_30, supportedFpsList);
    }

    /**
     * Starts from a fixed {targetFps, targetFps} and only ever lowers the minimum.
     */
    static int[] getFpsRangeForVideoPreview(CameraInfo.CameraId cameraId, VideoSize videoSize, int targetFps) {

        boolean isHighSpeedFps = isHighSpeedFps(targetFps);

        if (CamLog.VERBOSE) {
            CamLog.d("getFpsRangeForVideoPreview: videoSize " + videoSize + ", targetFps " + targetFps);
        }

        int[] fpsRange = new int[]{targetFps, targetFps};

        if (isHighSpeedFps) {
            // Among high speed configurations whose width and height match the video exactly and
            // whose max equals the target, the smallest min wins; e.g. (30, 240) and (240, 240) at
            // 240 fps give {30, 240}. With no match the range stays fixed.
            int lowestHighSpeedMinFps = Integer.MAX_VALUE;
            for (HighSpeedVideoConfiguration config : PlatformCapability.getCameraCapability(cameraId).HIGH_SPEED_VIDEO_CONFIGURATION.get()) {
                if (config.width == videoSize.getVideoRect().width() && config.height == videoSize.getVideoRect().height()) {
                    if (lowestHighSpeedMinFps > config.fpsMin
                            && config.fpsMax == targetFps) {
                        lowestHighSpeedMinFps = config.fpsMin;
                    }
                }
            }

            if (lowestHighSpeedMinFps < Integer.MAX_VALUE) {
                fpsRange[0] = lowestHighSpeedMinFps;
            }
        } else {
            // At 60 fps the range widens to {30, 60} only if that exact pair is supported. Other
            // normal rates stay fixed.
            if (targetFps == PREVIEW_FPS_60) {
                List<int[]> supportedFpsList = PlatformCapability.getSupportedPreviewFpsRange(cameraId);
                for (int[] fpsRangeCandidate : supportedFpsList) {
                    if (fpsRangeCandidate[0] == PREVIEW_FPS_30 && fpsRangeCandidate[1] == PREVIEW_FPS_60) {
                        fpsRange[0] = PREVIEW_FPS_30;
                        break;
                    }
                }
            }
        }

        return fpsRange;
    }

    public static Range<Integer> getFpsRangeForVideoRecording(int targetFps) {

        if (CamLog.VERBOSE) {
            CamLog.d("getFpsRangeForVideoRecording: targetFps " + targetFps);
        }

        // Recording always uses a fixed range at the target rate.
        int[] fpsRange = new int[]{targetFps, targetFps};
        return new Range<>(fpsRange[0], fpsRange[1]);
    }

    /**
     * Returns the first range, in list order after sorting, whose min and max enclose targetFps;
     * e.g. target 30 over [{15, 30}, {30, 60}] gives {15, 30}. The sort runs on the list passed
     * in.
     */
    private static int[] getFpsRange(int targetFps, List<int[]> supportedFpsList) {

        int fpsMin = 0;
        int fpsMax = 0;
        int currentCandidateMaxFps = 0;
        boolean isFound = false;

        Collections.sort(supportedFpsList, mSupportedFpsComparator);

        for (int[] supportedFps : supportedFpsList) {
            fpsMax = supportedFps[1];
            fpsMin = supportedFps[0];

            if (CamLog.VERBOSE) {
                CamLog.d("getFpsRange: Supported frame rate: " + fpsMin + ", " + fpsMax);
                CamLog.d("getFpsRange: current candidate max fps: " + currentCandidateMaxFps);
            }
            if (targetFps > fpsMax) {
                if (CamLog.VERBOSE) {
                    CamLog.d("targetFps over the supported max frame");
                }
                continue;
            }
            if (targetFps < fpsMin) {
                if (CamLog.VERBOSE) {
                    CamLog.d("targetFps under the supported min frame");
                }
                continue;
            }
            isFound = true;
            break;
        }

        // No supported range covers the target fps.
        if (!isFound) {
            fpsMin = 0;
            fpsMax = 0;
        }

        if (CamLog.VERBOSE) {
            CamLog.d("Max: " + fpsMax + ", Min: " + fpsMin);
        }
        // currentCandidateMaxFps stays 0, so a range is returned only when one was found and its
        // max is positive.
        return (fpsMax > currentCandidateMaxFps) ? new int[]{fpsMin, fpsMax} : new int[]{};
    }

    private static final Comparator<int[]> mSupportedFpsComparator = new Comparator<int[]>() {
        @Override
        public int compare(int[] lhsArr, int[] rhsArr) {
            int lhsMax = lhsArr[1];
            int lhsMin = lhsArr[0];
            return 0;
        }
    };

    /**
     * 120 fps and above count as high speed, which selects the high speed configuration lookup for
     * video preview.
     */
    public static boolean isHighSpeedFps(int previewFps) {
        return previewFps >= PREVIEW_FPS_120;
    }

}
