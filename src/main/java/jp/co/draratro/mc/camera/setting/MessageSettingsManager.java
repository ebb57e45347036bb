package jp.co.draratro.mc.camera.setting;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the "do not show again" flag and the display count of each {@link MessageType} in the
 * "message_settings" preference file. The setters stage their values, which the getters already
 * return; {@link #save()} writes them.
 */
class MessageSettingsManager implements MessageSettings {
    private static final String PREFERENCE_NAME = "message_settings";
    private static final String SUFFIX_NEVER_SHOW = "_NEVER_SHOW";
    private static final String SUFFIX_DISPLAY_COUNT = "_DISPLAY_COUNT";

    private final SharedPreferencesAccessor mAccessor;
    private final Map<String, Object> mPendingValues = new HashMap<>();

    MessageSettingsManager(Context context) {
        mAccessor = new SharedPreferencesAccessor(context, PREFERENCE_NAME);
    }

    @Override
    public void setNeverShow(MessageType messageType, boolean neverShow) {
        // A dialog without a message type can't be turned off.
        if (messageType == null) {
            return;
        }
        String key = messageType.name() + SUFFIX_NEVER_SHOW;
        mPendingValues.put(key, neverShow);
        mAccessor.writeBoolean(key, neverShow, false);
    }

    @Override
    public boolean isNeverShow(MessageType messageType) {
        if (messageType == null) {
            return false;
        }
        String key = messageType.name() + SUFFIX_NEVER_SHOW;
        Object pending = mPendingValues.get(key);
        return pending != null ? (Boolean) pending : mAccessor.readBoolean(key, false);
    }

    @Override
    public void setDisplayCount(MessageType messageType, int count) {
        String key = messageType.name() + SUFFIX_DISPLAY_COUNT;
        mPendingValues.put(key, count);
        mAccessor.writeInt(key, count, false);
    }

    @Override
    public int getDisplayCount(MessageType messageType) {
        String key = messageType.name() + SUFFIX_DISPLAY_COUNT;
        Object pending = mPendingValues.get(key);
        return pending != null ? (Integer) pending : mAccessor.readInt(key, 0);
    }

    @Override
    public void clearSavedMessageSettings() {
        mPendingValues.clear();
        mAccessor.clearParameters(true);
    }

    @Override
    public void save() {
        mAccessor.apply();
        mPendingValues.clear();
    }
}
