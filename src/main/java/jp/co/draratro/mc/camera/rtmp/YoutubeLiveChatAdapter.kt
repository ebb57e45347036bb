/*
 * Shows YouTube live chat entries in a RecyclerView, one row per YouTubeLiveChatData, styled by
 * event type. onBindViewHolder sets the row margins and passes the entry to createChat, which
 * picks the content and colour for each event type and asks createChatText for a bold-name,
 * coloured-message span. Rows from viewers who are not the owner, a moderator or already banned
 * get a long-press handler. That handler stores a ban target in the shared
 * YouTubeStreamingDataManager, sets isShowChatLatest to false and requests the ban dialog.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ViewLiveChatItemBinding
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState

class YoutubeLiveChatAdapter(
    private val context: Context,
    private val youtubeLiveChatUiState: YoutubeLiveChatUiState,
    private val messageUiState: MessageUiState
) : RecyclerView.Adapter<YoutubeLiveChatAdapter.ChatViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this directly, and assigning a new list does not
     * notify the adapter, so the caller must trigger a refresh after replacing it.
     */
    var chatDataList: List<YouTubeLiveChatData> = mutableListOf()

    inner class ChatViewHolder(val binding: ViewLiveChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Captured when the holder is created, before any bind recolours the text, so createChat
        // can restore it on recycled holders.
        val defaultTextColors = binding.chat.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val view = ViewLiveChatItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChatViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chatDataList.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chatData = chatDataList[position]

        // Built on every bind from this row's data, so the long-press lambda captures this entry's
        // user rather than whatever the recycled holder showed before.
        val chatBanData = YouTubeLiveChatBanData().apply {
            channelId = chatData.channelId
            displayName = chatData.displayName
        }

        val layoutParam = holder.binding.chatBackground.layoutParams as ViewGroup.MarginLayoutParams
        // Only the row at LIST_START_POSITION gets a zero top margin; every other row is spaced by
        // the top dimension, and the end margin is the same for all.
        if (position == youtubeLiveChatUiState.LIST_START_POSITION) {
            layoutParam.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_zero),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_zero),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_end),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_zero))
        } else {
            layoutParam.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_zero),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_top),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_end),
                context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_text_margin_zero))
        }
        holder.binding.chatBackground.layoutParams = layoutParam

        createChat(holder, chatData)

        // Clearing the listener matters because a recycled holder may still carry a ban handler
        // from an earlier row.
        if (chatData.isBanChat || (chatData.isChatOwner || chatData.isChatModerator)) {
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.itemView.setOnLongClickListener {
                youtubeLiveChatUiState.isShowChatLatest.value = false
                // The ban target is stored before the dialog is requested; returning true consumes
                // the long press.
                YouTubeStreamingDataManager.getInstance(context)
                    .liveChatBanTarget = chatBanData
                messageUiState.showDialog(DialogId.YOUTUBE_LIVE_CHAT_BAN)
                return@setOnLongClickListener true
            }
        }
    }

    private fun createChat(holder: ChatViewHolder, chatData: YouTubeLiveChatData) {
        val chatName = chatData.displayName
        val chatText = chatData.chatMessage?.asString(context)

        // Reset first because newSponsorEvent sets a colour on the whole view, and without this a
        // recycled holder would keep that colour for other types.
        holder.binding.chat.setTextColor(holder.defaultTextColors)
        when (chatData.type) {
            "memberMilestoneChatEvent" -> {
                holder.binding.chat.setText(createChatText(
                    chatName, chatText, R.color.live_streaming_add_subscriber_text))
            }
            "superChatEvent" -> {
                // The tier picks a colour resource through the colour picker; a missing tier or
                // missing superChatData falls back to the normal chat colour.
                val superChatData = chatData.superChatData
                if (superChatData != null) {
                    val textColor = if (superChatData.tier != null) {
                        YouTubeLiveStreamingChatColorPicker.getChatTextColor(superChatData.tier!!)
                    } else {
                        R.color.live_streaming_chat_text_color
                    }
                    // A banned entry shows its plain message; otherwise the text is the amount and
                    // comment, e.g. "$5.00" and "hi" give "$5.00 / hi".
                    if (chatData.isBanChat) {
                        holder.binding.chat.setText(createChatText(chatName, chatText, textColor))
                    } else {
                        val textAmount = "${superChatData.amountDisplayString} / ${superChatData.userComment}"
                        holder.binding.chat.setText(createChatText(chatName, textAmount, textColor))
                    }
                } else {
                    holder.binding.chat.setText(createChatText(
                        chatName, chatText, R.color.live_streaming_chat_text_color))
                }
            }
            "superStickerEvent" -> {
                // Same scheme as superChatEvent, with the sticker's altText in place of the
                // comment.
                val superStickerData = chatData.superStickerData
                if (superStickerData != null) {
                    val textColor = if (superStickerData.tier != null) {
                        YouTubeLiveStreamingChatColorPicker.getChatTextColor(superStickerData.tier!!)
                    } else {
                        R.color.live_streaming_chat_text_color
                    }
                    if (chatData.isBanChat) {
                        holder.binding.chat.setText(createChatText(chatName, chatText, textColor))
                    } else {
                        val textAlt = "${superStickerData.amountDisplayString} / ${superStickerData.altText}"
                        holder.binding.chat.setText(createChatText(chatName, textAlt, textColor))
                    }
                } else {
                    holder.binding.chat.setText(createChatText(
                        chatName, chatText, R.color.live_streaming_chat_text_color))
                }
            }
            "newSponsorEvent" -> {
                // New sponsor rows show only the message, with no name or spans, and colour the
                // whole view.
                holder.binding.chat.setTextColor(ContextCompat.getColor(context,
                    R.color.live_streaming_add_subscriber_text))
                holder.binding.chat.text = "${chatText ?: ""}"
            }
            else -> {
                holder.binding.chat.setText(createChatText(
                    chatName, chatText, R.color.live_streaming_chat_text_color))
            }
        }

        when (context.resources.configuration.layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> holder.binding.chat.gravity = Gravity.LEFT
            View.LAYOUT_DIRECTION_RTL -> holder.binding.chat.gravity = Gravity.RIGHT
        }
    }

    /**
     * Joins name and message with three spaces, bolds the name and colours everything after it.
     * For example, "Ann" and "hi" give "Ann   hi" (length 8), with bold over 0..3 and colour over
     * 3..8, so the separator is coloured too. textColor is a colour resource id, resolved here.
     */
    private fun createChatText(name: String?, message: String?, textColor: Int): Spannable {
        val spannableStringBuilder = SpannableStringBuilder("$name   ${message ?: ""}")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, name?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
            name?.length ?: 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    /**
     * The id is the position itself, so a row's id changes whenever entries are inserted or
     * removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
