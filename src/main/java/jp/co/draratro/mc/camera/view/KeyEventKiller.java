/*
 * Dialog key listener that consumes shutter, menu and focus keys and turns a back-key release into
 * a dialog cancel, leaving other keys unhandled.
 */
package jp.co.draratro.mc.camera.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import jp.co.draratro.mc.camera.util.KeyEventTranslator;

public class KeyEventKiller implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (KeyEventTranslator.translateKeyCode(keyCode)) {
            case SHUTTER:
            case MENU:
            case FOCUS:
                return true;
            case BACK:
                // Back is consumed on both down and up, but cancels only on up, so one press
                // cancels once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.cancel();
                }
                return true;
            default:
                return false;
        }
    }
}
