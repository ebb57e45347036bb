/*
 * With a null message, HintTextView hides the text and its background.
 */
package jp.co.draratro.mc.camera.view.hint;

public class HintTextThermalWarning extends HintTextThermal {

    @Override
    public String getMessageString() {
        return null;
    }

}
