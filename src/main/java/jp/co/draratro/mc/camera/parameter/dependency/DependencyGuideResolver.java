/*
 * Answers which other settings depend on a chosen setting value, given the current mode and
 * camera. getDependencyGuideList builds the (mode, isFront) key, fetches the matching group from
 * DependencyGuideInfo, and passes each entry whose value is the same object as the input to
 * generateDependencyGuide. That step drops keys the platform cannot support for the camera. Within
 * each kept key, it keeps only the values found among the current setting's options.
 */
package jp.co.draratro.mc.camera.parameter.dependency;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Holds table-based dependency information.
 * Holds full DependencyGuide data of one level.
 */
public class DependencyGuideResolver {

    private final DependencyGuideInfo mDependencyGuideInfo;

    public DependencyGuideResolver() {
        mDependencyGuideInfo = new DependencyGuideInfo();
    }

    /**
     * Get DependencyGuide List.
     *
     * @param cameraSetting Current CameraSetting
     * @param mode          CapturingMode
     * @param id            LensFacing
     * @param isOneshot     Oneshot or not
     * @param key           UserSettingValue
     * @return List of DependencyGuide. If the input setting has no dependency, an empty list will be returned.
     */
    public ArrayList<DependencyGuide> getDependencyGuideList(CameraProSetting cameraSetting, CapturingMode mode, CameraInfo.CameraId id, boolean isOneshot, UserSettingValue key) {
        ArrayList<DependencyGuide> list = new ArrayList<>();

        Pair<CapturingMode, Boolean> modeGroupKey = new Pair<>(mode, id.isFront());
        DependencyGuideInfo.ModeGroup modeGroup = mDependencyGuideInfo.getModeGroup(modeGroupKey, isOneshot);
        if (modeGroup == null || modeGroup.mValueGroup == null) {
            return list;
        }

        for (DependencyGuideInfo.SettingValueGroup settingValueGroup : modeGroup.mValueGroup) {
            // Values are matched by reference, not by equals. Each matching entry appends its own
            // guides.
            if (settingValueGroup.mValue == key) {
                // For example, VIDEO_BASIC on a rear camera with VGA gives a stabilizer guide,
                // plus an HDR guide if the platform supports video HDR. Both guides are empty,
                // because the table lists no values.
                generateDependencyGuide(list, settingValueGroup.mDependencyGroups, cameraSetting, id);
            }
        }
        return list;
    }

    private void generateDependencyGuide(
        List<DependencyGuide> list,
        DependencyGuideInfo.SettingDependencyGroup[] settingDependencyGroup,
        CameraProSetting cameraSetting,
        CameraInfo.CameraId id) {

        if (settingDependencyGroup == null || settingDependencyGroup.length <= 0) {
            return;
        }

        for (DependencyGuideInfo.SettingDependencyGroup dg : settingDependencyGroup) {
            if (!isSupported(dg.mKey, id)) {
                continue;
            }

            // A guide is added for each supported key even when no value passes the filter.
            DependencyGuide guide = new DependencyGuide(dg.mKey);
            for (UserSettingValue value : dg.mValues) {
                if (isSupported(value, cameraSetting)) {
                    guide.add(value);
                }
            }
            list.add(guide);
        }
    }

    private boolean isSupported(SettingKey.Key key, CameraInfo.CameraId id) {
        // Only video HDR is checked against platform capability; every other key counts as
        // supported.
        if (CameraSettings.VIDEO_HDR.equals(key)) {
            return PlatformCapability.isVideoHdrSupported(id);
        }
        return true;
    }

    private boolean isSupported(UserSettingValue value, CameraProSetting cameraSetting) {
        // A value passes only if that exact object appears among the options, and a null options
        // array rejects it.
        UserSettingValue[] options = (UserSettingValue[]) cameraSetting.getOptions(value.getSettingKey());
        if (options != null) {
            for (UserSettingValue option : options) {
                if (option == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
