package jp.co.draratro.mc.camera.util;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;

/**
 * Conditions on the capturing mode together with other settings.
 */
public final class CapturingModeUtils {

    private CapturingModeUtils() {
    }

    /**
     * Proximity shot is product showcase at work: it makes autofocus prefer the object nearest
     * the lens, so it is on only while product showcase is on and the focus is automatic.
     *
     * @param displayMode how much of the finder is shown; it does not change the shooting
     */
    public static boolean isProximityShotOn(CapturingMode capturingMode, ProductShowcase productShowcase,
                                            FocusMode focusMode, DisplayMode displayMode) {
        return capturingMode != null && productShowcase != null && focusMode != null
                && productShowcase.getBooleanValue()
                && focusMode.isAf();
    }
}
