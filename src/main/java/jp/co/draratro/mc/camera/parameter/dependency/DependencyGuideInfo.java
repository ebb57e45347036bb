/*
 * Builds, once in the constructor, a fixed table that maps a capturing mode and a flag to the
 * setting values that have dependants. For each such value, the table lists the setting keys and
 * values that depend on it; the resolver passes whether the camera faces front as the flag.
 * ModeGroup holds SettingValueGroups, and each SettingValueGroup holds SettingDependencyGroups;
 * the private factory methods build this nesting so the table reads as a tree. A second map for
 * oneshot lookups sits beside the regular one, and getModeGroup picks between them by flag.
 */
package jp.co.draratro.mc.camera.parameter.dependency;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Holds information on the dependency of up to one level.
 *
 * To set, define in the following step.
 * - Mode-LensFacing group data.
 *   - SettingValue group data.
 *     - DependencySetting key and values data.
 */
/* package */ class DependencyGuideInfo {

    /**
     * android.util.Pair compares both elements in equals and hashCode, so a freshly built Pair
     * with the same mode and flag finds an entry here.
     */
    private final Map<Pair<CapturingMode, Boolean>, ModeGroup> mDependencyGuideInfoMap;
    private final Map<Pair<CapturingMode, Boolean>, ModeGroup> mOneshotDependencyGuideInfoMap;

    DependencyGuideInfo() {
        mDependencyGuideInfoMap = new HashMap<>();
        mOneshotDependencyGuideInfoMap = new HashMap<>();

        // Rear-camera video: choosing FOUR_K_UHD points at OBJECT_TRACKING, and choosing VGA
        // points at VIDEO_STABILIZER and VIDEO_HDR. No values are passed to these groups, so each
        // holds an empty array rather than null.
        mDependencyGuideInfoMap.put(new Pair<>(CapturingMode.VIDEO_BASIC, false), modeGroup(
            settingValueGroup(VideoSize.FOUR_K_UHD,
                settingDependencyGroup(CameraSettings.OBJECT_TRACKING)
            ),
            settingValueGroup(VideoSize.VGA,
                settingDependencyGroup(CameraSettings.VIDEO_STABILIZER),
                settingDependencyGroup(CameraSettings.VIDEO_HDR)
            )
        ));
        // With the flag true, the front-camera case, only the stabilizer is listed under VGA.
        mDependencyGuideInfoMap.put(new Pair<>(CapturingMode.VIDEO_BASIC, true), modeGroup(
            settingValueGroup(VideoSize.VGA,
                settingDependencyGroup(CameraSettings.VIDEO_STABILIZER)
            )
        ));
    }

    /**
     * Returns null when the chosen map has no entry for the pair, so callers must check for it.
     */
    ModeGroup getModeGroup(Pair<CapturingMode, Boolean> modeGroupKey, boolean isOneshot) {
        if (isOneshot) {
            return mOneshotDependencyGuideInfoMap.get(modeGroupKey);
        }
        return mDependencyGuideInfoMap.get(modeGroupKey);
    }

    private ModeGroup modeGroup(SettingValueGroup ... settingValueGroup) {
        return new ModeGroup(settingValueGroup);
    }

    private SettingValueGroup settingValueGroup(
        UserSettingValue userSettingValue,
        SettingDependencyGroup ... dependencyGroup) {
        return new SettingValueGroup(userSettingValue, dependencyGroup);
    }

    /**
     * Calling this with no values gives a zero-length array, which later loops simply skip.
     */
    private SettingDependencyGroup settingDependencyGroup(
        SettingKey.Key dependedSettingKey,
        UserSettingValue ... dependedUserSettingValues) {
        return new SettingDependencyGroup(dependedSettingKey, dependedUserSettingValues);
    }

    static class ModeGroup {
        public final SettingValueGroup[] mValueGroup;

        public ModeGroup(SettingValueGroup ... valueGroup) {
            mValueGroup = valueGroup;
        }
    }

    static class SettingValueGroup {
        public final UserSettingValue mValue;
        public final SettingDependencyGroup[] mDependencyGroups;

        public SettingValueGroup(
            UserSettingValue value,
            SettingDependencyGroup ... group) {
            mValue = value;
            mDependencyGroups = group;
        }
    }

    static class SettingDependencyGroup {
        public final SettingKey.Key mKey;
        public final UserSettingValue[] mValues;

        public SettingDependencyGroup(
            SettingKey.Key key,
            UserSettingValue ... values) {
            mKey = key;
            mValues = values;
        }
    }
}
