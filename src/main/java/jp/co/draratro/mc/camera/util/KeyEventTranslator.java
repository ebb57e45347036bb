package jp.co.draratro.mc.camera.util;

import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

/**
 * Maps hardware key codes to what they do in the camera. The volume keys do what the VOLUME_KEY
 * setting says: zoom, work as the camera key, change the volume, or nothing.
 * <p>
 * An instance also follows each press: the meaning a key got when it went down stays its meaning
 * until it comes up, even if the setting changes meanwhile, and a key whose press was not seen
 * going down (or was cleared) is ignored when it comes up.
 */
public class KeyEventTranslator {

    public enum TranslatedKeyCode {
        /** The camera key, or a record key: take the picture or start/stop the video. */
        SHUTTER,
        /** The camera key half pressed: focus. */
        FOCUS,
        /** A volume key working as the camera key. */
        FOCUS_AND_SHUTTER_UP_KEY,
        FOCUS_AND_SHUTTER_DOWN_KEY,
        ZOOM_UP_KEY,
        ZOOM_DOWN_KEY,
        /** A volume key left to the system's volume. */
        VOLUME,
        DPAD_UP,
        DPAD_DOWN,
        DPAD_LEFT,
        DPAD_RIGHT,
        ENTER,
        TAB,
        BACK,
        MENU,
        /** A key the camera takes but does nothing with. */
        IGNORED,
        /** A key the camera leaves to the system. */
        UNKNOWN
    }

    public interface KeyEventMonitorListener {
        /**
         * Called when presses still in progress were dropped by clearKeyEventIfInHandling.
         */
        void onReleasedKeyEventHandling();
    }

    /** Meaning of each key now pressed, by key code. */
    private final SparseArray<TranslatedKeyCode> mKeysInHandling = new SparseArray<>();
    private KeyEventMonitorListener mKeyEventMonitorListener;

    /**
     * @return what the key does, with the volume keys as the setting now says
     */
    public static TranslatedKeyCode translateKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_MEDIA_RECORD:
                return TranslatedKeyCode.SHUTTER;
            case KeyEvent.KEYCODE_FOCUS:
                return TranslatedKeyCode.FOCUS;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return translateVolumeKey(true);
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return translateVolumeKey(false);
            case KeyEvent.KEYCODE_ZOOM_IN:
                return TranslatedKeyCode.ZOOM_UP_KEY;
            case KeyEvent.KEYCODE_ZOOM_OUT:
                return TranslatedKeyCode.ZOOM_DOWN_KEY;
            case KeyEvent.KEYCODE_DPAD_UP:
                return TranslatedKeyCode.DPAD_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return TranslatedKeyCode.DPAD_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return TranslatedKeyCode.DPAD_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return TranslatedKeyCode.DPAD_RIGHT;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return TranslatedKeyCode.ENTER;
            case KeyEvent.KEYCODE_TAB:
                return TranslatedKeyCode.TAB;
            case KeyEvent.KEYCODE_BACK:
                return TranslatedKeyCode.BACK;
            case KeyEvent.KEYCODE_MENU:
                return TranslatedKeyCode.MENU;
            default:
                return TranslatedKeyCode.UNKNOWN;
        }
    }

    private static TranslatedKeyCode translateVolumeKey(boolean isUp) {
        VolumeKey volumeKey = CameraProSetting.getInstance().get(CommonSettings.VOLUME_KEY);
        if (volumeKey == VolumeKey.ZOOM) {
            return isUp ? TranslatedKeyCode.ZOOM_UP_KEY : TranslatedKeyCode.ZOOM_DOWN_KEY;
        } else if (volumeKey == VolumeKey.HW_CAMERA_KEY) {
            return isUp ? TranslatedKeyCode.FOCUS_AND_SHUTTER_UP_KEY : TranslatedKeyCode.FOCUS_AND_SHUTTER_DOWN_KEY;
        } else if (volumeKey == VolumeKey.VOLUME) {
            return TranslatedKeyCode.VOLUME;
        }
        // The volume keys are switched off.
        return TranslatedKeyCode.IGNORED;
    }

    /**
     * A repeated down keeps the meaning of the first one.
     */
    public synchronized TranslatedKeyCode translateKeyCodeOnDown(int keyCode) {
        TranslatedKeyCode translated = mKeysInHandling.get(keyCode);
        if (translated == null) {
            translated = translateKeyCode(keyCode);
            mKeysInHandling.put(keyCode, translated);
        }
        return translated;
    }

    /**
     * Ends the key's press.
     */
    public synchronized TranslatedKeyCode translateKeyCodeOnUp(int keyCode) {
        TranslatedKeyCode translated = mKeysInHandling.get(keyCode);
        if (translated == null) {
            return TranslatedKeyCode.IGNORED;
        }
        mKeysInHandling.remove(keyCode);
        return translated;
    }

    public synchronized TranslatedKeyCode translateKeyCodeOnLongPress(int keyCode) {
        TranslatedKeyCode translated = mKeysInHandling.get(keyCode);
        return translated != null ? translated : TranslatedKeyCode.IGNORED;
    }

    public synchronized void setKeyEventMonitorListener(@Nullable KeyEventMonitorListener listener) {
        mKeyEventMonitorListener = listener;
    }

    /**
     * Drops the presses in progress, so their ups are ignored, and tells the listener if there
     * were any.
     */
    public void clearKeyEventIfInHandling() {
        KeyEventMonitorListener listener;
        synchronized (this) {
            if (mKeysInHandling.size() == 0) {
                return;
            }
            mKeysInHandling.clear();
            listener = mKeyEventMonitorListener;
        }
        if (listener != null) {
            listener.onReleasedKeyEventHandling();
        }
    }
}
