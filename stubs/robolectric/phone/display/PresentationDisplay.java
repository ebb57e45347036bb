/*
 * Stand-in for an external display that the phone shows presentations on (a screen attached by USB),
 * through Robolectric's ShadowDisplayManager: attach() adds it as the phone's one external
 * (presentation) display, detach() removes it; DisplayManager's listeners hear both.
 */
package phone.display;

import android.view.Display;

import org.robolectric.shadows.ShadowDisplayManager;

public final class PresentationDisplay {
    /** The external screen's size: a small landscape monitor. */
    private static final String QUALIFIERS = "w640dp-h360dp-land-mdpi";
    private static int sDisplayId = Display.INVALID_DISPLAY;

    private PresentationDisplay() {
    }

    /** Attaches the display unless it is attached already; returns its id. */
    public static int attach() {
        if (sDisplayId == Display.INVALID_DISPLAY) {
            sDisplayId = ShadowDisplayManager.addDisplay(QUALIFIERS, Display.TYPE_EXTERNAL);
        }
        return sDisplayId;
    }

    public static void detach() {
        if (sDisplayId != Display.INVALID_DISPLAY) {
            ShadowDisplayManager.removeDisplay(sDisplayId);
            sDisplayId = Display.INVALID_DISPLAY;
        }
    }
}
