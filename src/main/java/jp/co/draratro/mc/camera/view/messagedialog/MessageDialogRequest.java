/*
 * Serializable request naming the dialog, an optional message list and extra options.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import java.io.Serializable;

public class MessageDialogRequest implements Serializable {
    public DialogId mDialogId;
    public String mMessageList;
    public Object[] mOptions;
}
