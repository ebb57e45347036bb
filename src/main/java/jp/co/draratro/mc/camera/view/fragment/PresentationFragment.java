/*
 * Lets a dialog fragment appear on another display by replacing its dialog with a Presentation
 * built for that display. setDisplay must be called before the dialog is created. A null display
 * falls back to the normal dialog, and getContext follows the same choice.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.app.Dialog;
import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import androidx.fragment.app.DialogFragment;

public abstract class PresentationFragment extends DialogFragment {

    private Display display = null;
    private Presentation preso = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (preso == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        else {
            return preso;
        }
    }

    public void setDisplay(Context context, Display display) {
        if (display == null) {
            preso = null;
        }
        else {
            // The Presentation takes the fragment's theme as it stands at this call.
            preso = new Presentation(context, display, getTheme());
        }

        this.display = display;
    }

    public Display getDisplay() {
        return this.display;
    }

    @Override
    public Context getContext() {
        if (preso!=null) {
            return preso.getContext();
        }
        else {
            return super.getActivity();
        }
    }
}
