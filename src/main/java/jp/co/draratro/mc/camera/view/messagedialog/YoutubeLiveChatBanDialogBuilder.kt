/*
 * Builds the confirmation dialog that asks whether to block a YouTube live chat user, naming the
 * user held as the live-chat ban target by YouTubeStreamingDataManager. create inflates a
 * scrollable content view and fills its message text. It then applies the title, buttons,
 * listeners and cancel rules carried by the request's dialog id, and returns the built
 * RotatableDialog. The message view gets a key listener that turns D-pad left and right presses
 * into focus moves, so the buttons can be reached from the text. The builder keeps the most
 * recently inflated message view in a field, which each create call replaces.
 */
package jp.co.draratro.mc.camera.view.messagedialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager
import jp.co.draratro.mc.camera.setting.MessageSettings
import jp.co.draratro.mc.camera.view.KeyEventKiller
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog

class YoutubeLiveChatBanDialogBuilder : MessageDialogBuilder() {
    /**
     * Set on every create call; the non-null assertion below depends on the inflated layout
     * containing ban_message_text.
     */
    private var mBanRequestMessage: TextView? = null

    override fun create(
        context: Context,
        mMessageSettings: MessageSettings,
        parameter: MessageDialogRequest,
        onPositiveListener: DialogInterface.OnClickListener,
        onNegativeListener: DialogInterface.OnClickListener,
        onCancelListener: DialogInterface.OnCancelListener,
        onDismissListener: DialogInterface.OnDismissListener
    ): RotatableDialog {
        val builder = RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog)
        builder.setOnKeyListener(KeyEventKiller())
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_content_for_live_chat_ban, null)
        mBanRequestMessage = content.findViewById(R.id.ban_message_text)
        // The display name is read when create runs, so the message names whichever target the
        // manager holds at that moment.
        val banAuthorText = context.getString(
            R.string.camera_strings_chat_dialog_block_user_txt,
            YouTubeStreamingDataManager.getInstance(context).liveChatBanTarget.displayName)
        mBanRequestMessage!!.apply {
            text = banAuthorText
            // Keeps the view's own left and right padding and replaces only the top and bottom
            // values with dialog dimensions, using the no-title variant for the top.
            setPadding(
                paddingLeft,
                context.resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_top_no_title),
                paddingRight,
                context.resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical)
            )
            setOnKeyListener(OnKeyListenerImpl())
        }
        builder.setViewAsScrollable(content)
        // isValid is inherited; the title is set only when it accepts the resource id, otherwise
        // the dialog is shown without a title.
        if(isValid(parameter.mDialogId.titleResourceID)){
            builder.setTitle(parameter.mDialogId.titleResourceID)
        }
        builder.setPositiveButton(parameter.mDialogId.positiveButtonResourceID, onPositiveListener)
        builder.setNegativeButton(parameter.mDialogId.negativeButtonResourceID, onNegativeListener)
        builder.setOnCancelListener(onCancelListener)
        builder.setOnDismissListener(onDismissListener)
        // The first flag controls cancelling with the back key, the second cancelling by a touch
        // outside the dialog.
        builder.setCancelable(parameter.mDialogId.isCancelable, parameter.mDialogId.isCancelableOnTouchOutside)
        return builder.createRotatableDialog()
    }

    // Handle key event for setting focus on left/right buttons
    private class OnKeyListenerImpl : View.OnKeyListener{
        /**
         * Only ACTION_DOWN of D-pad left or right is consumed; the matching ACTION_UP and every
         * other key return false and continue to default handling.
         */
        override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // The focus request is posted, so it runs after the current key event has been
                    // dispatched, and it is made on the root view so focus can move from the text
                    // to a neighbouring button.
                    view.post { view.rootView.requestFocus(View.FOCUS_LEFT) }
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    view.post { view.rootView.requestFocus(View.FOCUS_RIGHT) }
                    return true
                }
            }
            return false
        }
    }
}
