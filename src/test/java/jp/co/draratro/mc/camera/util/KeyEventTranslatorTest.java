/*
 * Checks how KeyEventTranslator maps Android key codes. The static translateKeyCode maps the
 * camera, record, focus and back keys directly. It returns UNKNOWN for a key such as KEYCODE_A,
 * and maps volume keys by the VOLUME_KEY value in the shared CameraProSetting. A translator
 * instance remembers what a key meant when it was pressed, and its up event returns that meaning
 * even if the setting has changed since. Clearing a press in progress calls the monitor listener
 * and turns the later up event into IGNORED.
 */
package jp.co.draratro.mc.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.KeyEventTranslator.TranslatedKeyCode;

/**
 * The hardware keys as the camera screens translate them.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyEventTranslatorTest {

    @Test
    public void cameraKeysTakeAndFocus() {
        assertEquals(TranslatedKeyCode.SHUTTER, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_CAMERA));
        assertEquals(TranslatedKeyCode.SHUTTER, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_MEDIA_RECORD));
        assertEquals(TranslatedKeyCode.FOCUS, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_FOCUS));
        assertEquals(TranslatedKeyCode.BACK, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_BACK));
        assertEquals(TranslatedKeyCode.UNKNOWN, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_A));
    }

    @Test
    public void volumeKeysDoWhatTheSettingSays() {
        // Each set call on this shared instance takes effect on the next static translation.
        CameraProSetting setting = CameraProSetting.getInstance();

        setting.set(CommonSettings.VOLUME_KEY, VolumeKey.ZOOM);
        assertEquals(TranslatedKeyCode.ZOOM_UP_KEY, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(TranslatedKeyCode.ZOOM_DOWN_KEY, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN));

        setting.set(CommonSettings.VOLUME_KEY, VolumeKey.HW_CAMERA_KEY);
        assertEquals(TranslatedKeyCode.FOCUS_AND_SHUTTER_UP_KEY, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(TranslatedKeyCode.FOCUS_AND_SHUTTER_DOWN_KEY, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_VOLUME_DOWN));

        // With VOLUME only the up key is checked; it comes through as VOLUME.
        setting.set(CommonSettings.VOLUME_KEY, VolumeKey.VOLUME);
        assertEquals(TranslatedKeyCode.VOLUME, KeyEventTranslator.translateKeyCode(KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void aPressKeepsTheMeaningItStartedWith() {
        CameraProSetting setting = CameraProSetting.getInstance();
        KeyEventTranslator translator = new KeyEventTranslator();

        setting.set(CommonSettings.VOLUME_KEY, VolumeKey.ZOOM);
        assertEquals(TranslatedKeyCode.ZOOM_UP_KEY, translator.translateKeyCodeOnDown(KeyEvent.KEYCODE_VOLUME_UP));
        // The setting changes between down and up, yet up still returns the meaning fixed at down.
        setting.set(CommonSettings.VOLUME_KEY, VolumeKey.VOLUME);

        assertEquals(TranslatedKeyCode.ZOOM_UP_KEY, translator.translateKeyCodeOnUp(KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void aClearedPressIsIgnoredWhenReleased() {
        KeyEventTranslator translator = new KeyEventTranslator();
        AtomicBoolean released = new AtomicBoolean(false);
        translator.setKeyEventMonitorListener(() -> released.set(true));

        translator.translateKeyCodeOnDown(KeyEvent.KEYCODE_CAMERA);
        // Clearing while the camera key is held calls the monitor listener at once, before any up
        // event arrives.
        translator.clearKeyEventIfInHandling();

        assertTrue(released.get());
        assertEquals(TranslatedKeyCode.IGNORED, translator.translateKeyCodeOnUp(KeyEvent.KEYCODE_CAMERA));
    }
}
