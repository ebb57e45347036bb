/*
 * Models the camera drive-mode setting: single shot, two self-timer delays, and normal and HDR
 * burst modes with up to three speed tiers plus a fallback tier. Each constant carries a
 * self-timer delay and a burst type. Option lists come from filtering one of two fixed orderings
 * against the burst modes that platform capability reports, so front cameras get no burst modes.
 * isSupportedValue, adjustToSupportedValue and convertToBokehSupportedValue check a chosen value
 * against one specific camera and step it down to a value that camera supports. getBurstFps turns
 * a tier into a frame rate by its position in the platform's fps list.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource;

public enum DriveMode implements UserSettingValue, SelfTimerInterface {
    TAKE_PHOTO(0, BurstType.NORMAL),
    BURST_SHOT_HIGH_PLUS(0,BurstType.NORMAL),
    BURST_SHOT_HIGH(0,BurstType.NORMAL),
    BURST_SHOT_LOW(0,BurstType.NORMAL),
    BURST_SHOT_DEFAULT(0,BurstType.NORMAL),
    BURST_SHOT_HDR_HIGH_PLUS(0,BurstType.HDR),
    BURST_SHOT_HDR_HIGH(0,BurstType.HDR),
    BURST_SHOT_HDR_LOW(0,BurstType.HDR),
    BURST_SHOT_HDR_DEFAULT(0,BurstType.HDR),
    SELF_TIMER_10SEC(10000, BurstType.NORMAL),
    SELF_TIMER_3SEC(3000, BurstType.NORMAL);

    public static final String TAG = "DriveMode";
    /**
     * Ordering for the detail option list, used by getOptions(CameraId). Because isSupportedValue
     * and convertToBokehSupportedValue also go through that method, this order decides which burst
     * mode convertToBokehSupportedValue tries first: normal tiers run highest first.
     */
    private static final ArrayList<DriveMode> sDetailOptions = new ArrayList<>(Arrays.asList(
        TAKE_PHOTO,
        BURST_SHOT_HIGH_PLUS,
        BURST_SHOT_HIGH,
        BURST_SHOT_LOW,
        BURST_SHOT_DEFAULT,
        BURST_SHOT_HDR_HIGH_PLUS,
        BURST_SHOT_HDR_HIGH,
        BURST_SHOT_HDR_LOW,
        BURST_SHOT_HDR_DEFAULT,
        SELF_TIMER_10SEC,
        SELF_TIMER_3SEC
    ));
    /**
     * Ordering for the Fn option list: self-timers first, then the normal and the HDR burst tiers
     * from lowest to highest, with each default tier last.
     */
    private static final ArrayList<DriveMode> sFnOptions= new ArrayList<>(Arrays.asList(
        SELF_TIMER_10SEC,
        SELF_TIMER_3SEC,
        TAKE_PHOTO,
        BURST_SHOT_LOW,
        BURST_SHOT_HIGH,
        BURST_SHOT_HIGH_PLUS,
        BURST_SHOT_DEFAULT,
        BURST_SHOT_HDR_LOW,
        BURST_SHOT_HDR_HIGH,
        BURST_SHOT_HDR_HIGH_PLUS,
        BURST_SHOT_HDR_DEFAULT
        ));
    /**
     * Self-timer delay in milliseconds. It is 0 for all but the two self-timer constants, and that
     * zero is what makes isSelftimerMode false.
     */
    private int mSelftimerDelaysMs;
    /**
     * TAKE_PHOTO and the self-timers are also NORMAL, so a NORMAL burst type does not by itself
     * mean burst; use isBurstMode for that.
     */
    private BurstType mBurstType;

    public enum BurstType {
        NORMAL,
        HDR,
        BOKEH
    }

    DriveMode(int delayMs, @NonNull BurstType burstType) {
        mSelftimerDelaysMs = delayMs;
        mBurstType = burstType;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DRIVE_MODE;
    }

    @Override
    public int getIconId() {
        return CameraSettingResource.getDriveModeIconResId(this);
    }

    @Override
    public int getTextId() {
        return CameraSettingResource.getDriveModeTextResId(this);
    }

    @NonNull
    @Override
    public String getValue() {
        // The stored value is the constant's name, for example "BURST_SHOT_HIGH", so renaming a
        // constant changes what gets persisted.
        return toString();
    }

    public static DriveMode[] getOptions(@NonNull final CameraId cameraId) {
        return getOptions(cameraId, sDetailOptions);
    }

    public static DriveMode[] getOptionsForFn(@NonNull final CameraId cameraId) {
        return getOptions(cameraId, sFnOptions);
    }

    /**
     * Keeps the order of opts and drops only burst modes missing from the supported list of their
     * kind. Non-burst modes always pass, so a front camera ends up with TAKE_PHOTO and both
     * self-timers.
     */
    private static DriveMode[] getOptions(@NonNull final CameraId cameraId,
                                          @NonNull ArrayList<DriveMode> opts) {
        ArrayList<DriveMode> options = new ArrayList<>();

        // Both supported lists are computed once per call, and each computation walks every camera
        // in the capability map.
        final ArrayList<DriveMode> availableBurstDriveModes = getSupportedBurstDriveModes(cameraId);
        final ArrayList<DriveMode> availableHdrBurstDriveModes = getSupportedHdrBurstDriveModes(cameraId);

        for (DriveMode driveMode : opts) {
            if (driveMode.isBurstMode()) {
                if (driveMode.isHdrBurstMode()) {
                    if (!availableHdrBurstDriveModes.contains(driveMode)) {
                        continue;
                    }
                } else if (!availableBurstDriveModes.contains(driveMode)) {
                    continue;
                }
            }
            options.add(driveMode);
        }

        return options.toArray(new DriveMode[0]);
    }

    /**
     * Returns an empty list for a front camera. Otherwise a tier is offered if any available
     * camera qualifies, not just cameraId. More than one burst fps gives HIGH and LOW, and more
     * than two adds HIGH_PLUS in front. For example, if the largest fps list has 3 entries the
     * result is HIGH_PLUS, HIGH, LOW.
     */
    private static ArrayList<DriveMode> getSupportedBurstDriveModes(@NonNull final CameraId cameraId) {
        ArrayList<DriveMode> availVal = new ArrayList<>();
        if (!cameraId.isFront()) {
            boolean isBurstFpsSupported = false;
            boolean isBurstFpsHighPlusSupported = false;

            // Each flag latches true: once set, the short-circuit skips the per-camera query for
            // the remaining keys.
            for (CameraId key : PlatformCapability.getAvailableCameraIdsMap().keySet()) {
                if (!isBurstFpsSupported && !isBurstFpsSupportedForCameraId(key)) {
                    isBurstFpsSupported = false;
                } else {
                    isBurstFpsSupported = true;
                }

                if (!isBurstFpsHighPlusSupported && !isBurstFpsHighPlusSupportedForCameraId(key)) {
                    isBurstFpsHighPlusSupported = false;
                } else {
                    isBurstFpsHighPlusSupported = true;
                }
            }
            if (isBurstFpsSupported) {
                if (isBurstFpsHighPlusSupported) {
                    availVal.add(DriveMode.BURST_SHOT_HIGH_PLUS);
                }
                availVal.add(DriveMode.BURST_SHOT_HIGH);
                availVal.add(DriveMode.BURST_SHOT_LOW);
            } else {
                // Reached when every camera reports at most one burst fps, so DEFAULT stands in
                // for the speed tiers.
                availVal.add(DriveMode.BURST_SHOT_DEFAULT);
            }
        }

        return availVal;
    }

    /**
     * Uses the same any-camera rule on the HDR fps list, with thresholds one lower than the normal
     * burst ones. One entry yields only HDR_DEFAULT, two yield HDR_HIGH and HDR_LOW, and three add
     * HDR_HIGH_PLUS.
     */
    private static ArrayList<DriveMode> getSupportedHdrBurstDriveModes(@NonNull final CameraId cameraId) {
        ArrayList<DriveMode> availVal = new ArrayList<>();
        if (!cameraId.isFront()) {
            boolean isHdrBurstSupported = false;
            boolean isHdrBurstHighSupported = false;
            boolean isHdrBurstHighPlusSupported = false;

            for (CameraId key : PlatformCapability.getAvailableCameraIdsMap().keySet()) {
                if (!isHdrBurstSupported && !isHdrBurstSupportedForCameraId(key)) {
                    isHdrBurstSupported = false;
                } else {
                    isHdrBurstSupported = true;
                }

                if (!isHdrBurstHighSupported && !isHdrBurstHighSupportedForCameraId(key)) {
                    isHdrBurstHighSupported = false;
                } else {
                    isHdrBurstHighSupported = true;
                }

                if (!isHdrBurstHighPlusSupported && !isHdrBurstHighPlusSupportedForCameraId(key)) {
                    isHdrBurstHighPlusSupported = false;
                } else {
                    isHdrBurstHighPlusSupported = true;
                }
            }
            if (isHdrBurstSupported) {
                if (isHdrBurstHighSupported) {
                    if (isHdrBurstHighPlusSupported) {
                        availVal.add(DriveMode.BURST_SHOT_HDR_HIGH_PLUS);
                    }
                    availVal.add(DriveMode.BURST_SHOT_HDR_HIGH);
                    availVal.add(DriveMode.BURST_SHOT_HDR_LOW);
                } else {
                    availVal.add(DriveMode.BURST_SHOT_HDR_DEFAULT);
                }
            }
        }

        return availVal;
    }

    /**
     * The tier thresholds count entries in the platform fps list. For example, a list of 2 passes
     * this check but fails the HIGH_PLUS one.
     */
    private static boolean isBurstFpsSupportedForCameraId(CameraId cameraId) {
        return PlatformCapability.getSupportedBurstFps(cameraId).size() > 1;
    }

    private static boolean isBurstFpsHighPlusSupportedForCameraId(CameraId cameraId) {
        return PlatformCapability.getSupportedBurstFps(cameraId).size() > 2;
    }

    private static boolean isHdrBurstSupportedForCameraId(CameraId cameraId) {
        return PlatformCapability.getSupportedHdrBurstFps(cameraId).size() > 0;
    }

    private static boolean isHdrBurstHighSupportedForCameraId(CameraId cameraId) {
        return PlatformCapability.getSupportedHdrBurstFps(cameraId).size() > 1;
    }

    private static boolean isHdrBurstHighPlusSupportedForCameraId(CameraId cameraId) {
        return PlatformCapability.getSupportedHdrBurstFps(cameraId).size() > 2;
    }

    public static DriveMode getDefaultValue() {
        return TAKE_PHOTO;
    }

    /**
     * First checks membership in getOptions, which reflects any available camera. It then
     * re-checks the speed tiers against this cameraId alone.
     */
    public static boolean isSupportedValue(@NonNull final CameraId cameraId,
                                           @NonNull DriveMode val) {
        DriveMode[] options = getOptions(cameraId);
        List<DriveMode> driveModes = Arrays.asList(options);
        if (!driveModes.contains(val)) {
            return false;
        }
        // Needed because getOptions can list a tier that another camera supports. For example, if
        // only a rear camera reports 3 burst fps and this one reports 2, HIGH_PLUS is listed but
        // rejected here. LOW and DEFAULT return true once listed.
        if (val == BURST_SHOT_HIGH_PLUS) {
            return isBurstFpsHighPlusSupportedForCameraId(cameraId);
        } else if (val == BURST_SHOT_HIGH) {
            return isBurstFpsSupportedForCameraId(cameraId);
        } else if (val == BURST_SHOT_HDR_HIGH_PLUS) {
            return isHdrBurstHighPlusSupportedForCameraId(cameraId);
        } else if (val == BURST_SHOT_HDR_HIGH) {
            return isHdrBurstHighSupportedForCameraId(cameraId);
        } else if (val == BURST_SHOT_HDR_LOW || val == BURST_SHOT_HDR_DEFAULT) {
            return isHdrBurstSupportedForCameraId(cameraId);
        } else {
            return true;
        }
    }

    /**
     * Picks an fps by index: HIGH_PLUS takes entry 2, HIGH entry 1, and LOW or DEFAULT entry 0,
     * the same within the HDR set. For a list [a, b, c], HIGH gives b. It returns 0 when the list
     * is null or too short.
     */
    public static int getBurstFps(@NonNull DriveMode driveMode, @NonNull final CameraId cameraId) {
        int fps = 0;
        // TAKE_PHOTO and the self-timers are NORMAL, so they take the else branch, hit default and
        // return 0.
        if (driveMode.getBurstType() == BurstType.HDR) {
            List<Integer> supportedBurstFps = PlatformCapability.getSupportedHdrBurstFps(cameraId);
            if (supportedBurstFps != null) {
                switch (driveMode) {
                    case BURST_SHOT_HDR_HIGH_PLUS:
                        if (supportedBurstFps.size() > 2) {
                            fps = supportedBurstFps.get(2);
                        }
                        break;
                    case BURST_SHOT_HDR_HIGH:
                        if (supportedBurstFps.size() > 1) {
                            fps = supportedBurstFps.get(1);
                        }
                        break;
                    case BURST_SHOT_HDR_LOW:
                    case BURST_SHOT_HDR_DEFAULT:
                        if (supportedBurstFps.size() > 0) {
                            fps = supportedBurstFps.get(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            List<Integer> supportedBurstFps = PlatformCapability.getSupportedBurstFps(cameraId);
            if (supportedBurstFps != null) {
                switch (driveMode) {
                    case BURST_SHOT_HIGH_PLUS:
                        if (supportedBurstFps.size() > 2) {
                            fps = supportedBurstFps.get(2);
                        }
                        break;
                    case BURST_SHOT_HIGH:
                        if (supportedBurstFps.size() > 1) {
                            fps = supportedBurstFps.get(1);
                        }
                        break;
                    case BURST_SHOT_LOW:
                    case BURST_SHOT_DEFAULT:
                        if (supportedBurstFps.size() > 0) {
                            fps = supportedBurstFps.get(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return fps;
    }

    /**
     * Non-burst values come back unchanged. A NORMAL burst mode is kept if its fps is in the bokeh
     * fps list. Otherwise the first NORMAL burst mode in detail order with a matching fps is used.
     * If none matches, or bokeh reports no fps at all, the result is TAKE_PHOTO.
     */
    public DriveMode convertToBokehSupportedValue(@NonNull final CameraId cameraId) {
        if (!isBurstMode()) {
            return this;
        }

        List<Integer> fpsArray = PlatformCapability.getSupportedBokehBurstFps(cameraId);
        if (fpsArray.size() > 0) {
            // HDR burst modes always fail this test, so they are replaced by a normal burst mode
            // or the default.
            if ((getBurstType() == BurstType.NORMAL) && fpsArray.contains(getBurstFps(this, cameraId))) {
                return this;
            } else {
                DriveMode[] driveModes = getOptions(cameraId);
                for (DriveMode driveMode : driveModes) {
                    if (driveMode.isBurstMode() &&
                            (driveMode.getBurstType() == BurstType.NORMAL) &&
                            fpsArray.contains(getBurstFps(driveMode, cameraId))) {
                        return driveMode;
                    }
                }
            }
        }

        return getDefaultValue();
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * True only for the two SELF_TIMER constants, since every other constant is built with a 0
     * delay.
     */
    public boolean isSelftimerMode() {
        return mSelftimerDelaysMs > 0;
    }

    /**
     * Membership is listed by hand, so a new burst constant must be added here, and in
     * isHdrBurstMode if it is HDR, before getOptions will filter it.
     */
    public boolean isBurstMode() {
        return this == BURST_SHOT_HIGH_PLUS
                || this == BURST_SHOT_HIGH
                || this == BURST_SHOT_LOW
                || this == BURST_SHOT_DEFAULT
                || this == BURST_SHOT_HDR_HIGH_PLUS
                || this == BURST_SHOT_HDR_HIGH
                || this == BURST_SHOT_HDR_LOW
                || this == BURST_SHOT_HDR_DEFAULT;
    }

    public boolean isHdrBurstMode() {
        return this == BURST_SHOT_HDR_HIGH_PLUS
                || this == BURST_SHOT_HDR_HIGH
                || this == BURST_SHOT_HDR_LOW
                || this == BURST_SHOT_HDR_DEFAULT;
    }

    @Override
    public int getDurationInMillisecond() {
        return mSelftimerDelaysMs;
    }

    public BurstType getBurstType() {
        return mBurstType;
    }

    @Override
    public SoundPlayer.Type getSoundType() {
        return CameraSettingResource.getDriveModeSelftimerSound(this);
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public int getCountDownIconId() {
        return -1;
    }

    /**
     * Steps down one tier per recursive call: HIGH_PLUS to HIGH to LOW, or HDR_HIGH_PLUS to
     * HDR_HIGH to HDR_LOW. Anything still unsupported, including LOW, HDR_LOW and the default
     * tiers, becomes TAKE_PHOTO, so the recursion always ends.
     */
    @NonNull
    public static DriveMode adjustToSupportedValue(@NonNull final CameraId cameraId,
                                                   @NonNull DriveMode val) {
        if (isSupportedValue(cameraId, val)) {
            return val;
        } else {
            if (val == BURST_SHOT_HIGH_PLUS) {
                return adjustToSupportedValue(cameraId, BURST_SHOT_HIGH);
            } else if (val == BURST_SHOT_HIGH) {
                return adjustToSupportedValue(cameraId, BURST_SHOT_LOW);
            } else if (val == BURST_SHOT_HDR_HIGH_PLUS) {
                return adjustToSupportedValue(cameraId, BURST_SHOT_HDR_HIGH);
            } else if (val == BURST_SHOT_HDR_HIGH) {
                return adjustToSupportedValue(cameraId, BURST_SHOT_HDR_LOW);
            } else {
                return getDefaultValue();
            }
        }
    }
}
