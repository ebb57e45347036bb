package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;

/**
 * Where pictures and videos are saved. EMMC and INTERNAL_MASS_STORAGE are the internal storage,
 * SDCARD and MEMORY_CARD the removable card.
 */
public enum DestinationToSave implements UserSettingValue {
    EMMC(R.drawable.camera_header_internal_storage_icn,
            R.string.camera_strings_save_destination_internal_txt, Storage.StorageType.INTERNAL),
    SDCARD(R.drawable.camera_header_sdcard_icn,
            R.string.camera_strings_save_destination_sdcard_txt, Storage.StorageType.EXTERNAL_CARD),
    INTERNAL_MASS_STORAGE(R.drawable.camera_header_internal_storage_icn,
            R.string.camera_strings_save_destination_internal_txt, Storage.StorageType.INTERNAL),
    MEMORY_CARD(R.drawable.camera_header_sdcard_icn,
            R.string.camera_strings_save_destination_sdcard_txt, Storage.StorageType.EXTERNAL_CARD);

    private final int mIconId;
    private final int mTextId;
    private final Storage.StorageType mType;

    DestinationToSave(int iconId, int textId, Storage.StorageType type) {
        mIconId = iconId;
        mTextId = textId;
        mType = type;
    }

    /**
     * @return the storage this destination writes to
     */
    public Storage.StorageType getType() {
        return mType;
    }

    /**
     * The internal storage and the SD card. Whether each can be chosen now depends on the storage
     * state, which the settings screen checks.
     */
    public static DestinationToSave[] getOptions() {
        return new DestinationToSave[] {EMMC, SDCARD};
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.SAVE_DESTINATION;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
