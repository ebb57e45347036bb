/*
 * Base for thermal hints at middle priority. Returning -1 for the right icon and its description
 * makes HintTextView hide that button and blank its description.
 */
package jp.co.draratro.mc.camera.view.hint;

public abstract class HintTextThermal extends HintTextContent {

    @Override
    public HintPriority getPriority() {
        return HintPriority.MIDDLE;
    }

    @Override
    public int getRightButtonDescriptionResourceId() {
        return -1;
    }

    @Override
    public int getRightButtonResourceId() {
        return -1;
    }
}
