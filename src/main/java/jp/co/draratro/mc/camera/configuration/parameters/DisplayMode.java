/*
 * Enumerates the display modes saved under the DISPLAY_MODE setting and decides which mode follows
 * the current one when cycling. getNextState steps through the constants in declaration order
 * (STANDBY, HIDDEN, CUSTOM) and uses the checked custom elements and the capturing mode to skip a
 * mode at most once.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DisplayMode implements UserSettingValue {
    STANDBY,
    HIDDEN,
    CUSTOM;

    @NonNull
    public static DisplayMode getDefaultValue() {
        return STANDBY;
    }

    @Override
    public int getIconId() {
        return -1;
    }

    @Override
    public int getTextId() {
        return -1;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    public static final String TAG = "DisplayMode";

    /**
     * Cycles to the next mode, skipping CUSTOM when no element is checked and
     * STANDBY when only the header (plus audio in pro video) is checked.
     */
    @NonNull
    public static DisplayMode getNextState(@NonNull CapturingMode capturingMode,
                                           @NonNull DisplayMode currentDisplayMode,
                                           @NonNull DispCustomExtensionData dispCustomExtensionData) {
        DisplayMode[] modes = DisplayMode.values();
        // The modulo wraps around, so CUSTOM (ordinal 2) is followed by STANDBY (ordinal 0).
        int nextStateIndex = (currentDisplayMode.ordinal() + 1) % modes.length;
        List<DispCustom> checkedDispCustomList = dispCustomExtensionData.getCheckedDispCustomList();

        DisplayMode nextDisplayMode = modes[nextStateIndex];
        if (nextDisplayMode == DisplayMode.CUSTOM) {
            if (checkedDispCustomList.isEmpty()) {
                // Example: from HIDDEN the next index is 2; with nothing checked it becomes 0, so
                // HIDDEN goes straight to STANDBY.
                nextStateIndex = (nextStateIndex + 1) % modes.length;
            }
        } else if (nextDisplayMode == DisplayMode.STANDBY) {
            if (capturingMode.isProVideo()) {
                if (checkedDispCustomList.size() == 2
                    && checkedDispCustomList.contains(DispCustom.HEADER)
                    && checkedDispCustomList.contains(DispCustom.AUDIO)) {
                    nextStateIndex = (nextStateIndex + 1) % modes.length;
                }
            } else {
                if (checkedDispCustomList.size() == 1 && checkedDispCustomList.contains(DispCustom.HEADER)) {
                    // Example: from CUSTOM outside pro video with only HEADER checked, index 0
                    // becomes 1 and the result is HIDDEN; the mode reached after a skip is not
                    // checked again.
                    nextStateIndex = (nextStateIndex + 1) % modes.length;
                }
            }
        }
        return modes[nextStateIndex];
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.DISPLAY_MODE;
    }

    @NonNull
    @Override
    public String getValue() {
        // Stores the constant name as the setting value.
        return this.toString();
    }

    @NonNull
    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
