/*
 * Interface through which views request message dialogs by DialogId with optional tag and
 * arguments, and show or hide hint text by tag.
 */
package jp.co.draratro.mc.camera.view;

import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

public interface MessageController {

    void showDialog(DialogId dialogId, Object... args);

    void showDialog(DialogId dialogId, String tag, Object... args);

    void showHintText(HintTextContent hintTextContent);

    void hideHintText(String tag);

}
