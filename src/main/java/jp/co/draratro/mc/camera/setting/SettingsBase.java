/*
 * Routes typed setting operations through per-key command objects that a subclass supplies. Each
 * operation asks the subclass for the command matching the key and runs it against this object.
 * When the subclass has no command for the key, each operation falls back: get uses the default
 * value, set returns false, getOptions and getDefaultValue return null, and isTempChanged returns
 * false. The protected preferences field is shared with subclasses.
 */
package jp.co.draratro.mc.camera.setting;

import android.os.Handler;

import java.util.Map;

import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.util.CamLog;

abstract class SettingsBase {

    protected interface GetCommand {
        <T> T getValue(SettingsBase obj, Key<T> key);
    }

    protected interface SetCommand {
        <T> boolean setValue(SettingsBase obj, Key<T> key, T t,
                             Map<CameraProSettingChangedListener, Handler> listenerMap);
    }

    protected interface GetOptionsCommand {
        <T> T[] getOptions(SettingsBase obj, Key<T> key);
    }

    protected interface GetDefaultCommand {
        <T> T getDefaultValue(SettingsBase obj, Key<T> key);
    }

    protected interface IsTempChangedCommand {
        <T> boolean isTempChanged(SettingsBase obj, Key<T> key);
    }

    protected CameraProPreferences mPreferences;
    /**
     * Each of these may return null for a key it does not handle, and the callers below treat null
     * as unsupported.
     */
    abstract <T> GetCommand getGetCommand(Key<T> key);
    abstract <T> SetCommand getSetCommand(Key<T> key);
    abstract <T> GetOptionsCommand getGetOptionsCommand(Key<T> key);
    abstract <T> GetDefaultCommand getDefaultCommand(Key<T> key);
    // By default no setting reports a temporary change.
    <T> IsTempChangedCommand getIsTempChangedCommand(final Key<T> key) {
        // Overrides may return null instead, which isTempChanged treats as false.
        return new IsTempChangedCommand() {
            @Override
            public <T> boolean isTempChanged(SettingsBase obj, Key<T> key) {
                return false;
            }
        };
    }

    <T> T get(Key key) {
        if (getGetCommand(key) != null) {
            Object value = getGetCommand(key).getValue(this, key);
            // The value is logged only when verbose logging is on, not on every debug build.
            if (CamLog.VERBOSE) {
                CamLog.d("get " + key.getName() + " value: " + value);
            }
            // The cast is unchecked, so a stored value of the wrong type fails only where the
            // caller uses it as T.
            return (T) value;
        }
        // A key with neither a get command nor a default command yields null.
        return (T) getDefaultValue(key);
    }

    <T> boolean set(Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listenerMap) {
        SetCommand command = getSetCommand(key);
        if (command != null) {
            if (CamLog.DEBUG) {
                CamLog.d("set " + key.getName() + " value: " + value);
            }
            // The listener map goes to the command unchanged, and the command's result becomes the
            // result of set.
            return command.setValue(this, key, value, listenerMap);
        }
        // False here means the key has no set command, not that a write failed.
        return false;
    }

    <T> T[] getOptions(Key<T> key) {
        GetOptionsCommand command = getGetOptionsCommand(key);
        if (command != null) {
            return command.getOptions(this, key);
        }
        return null;
    }

    <T> T getDefaultValue(Key<T> key) {
        GetDefaultCommand command = getDefaultCommand(key);
        if (command != null) {
            return command.getDefaultValue(this, key);
        }
        return null;
    }

    <T> boolean isTempChanged(Key<T> key) {
        IsTempChangedCommand command = getIsTempChangedCommand(key);
        if (command != null) {
            return command.isTempChanged(this, key);
        }
        return false;
    }
}
