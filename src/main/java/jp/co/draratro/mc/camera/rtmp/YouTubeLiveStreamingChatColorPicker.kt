/*
 * Maps a paid-chat tier number to a text color resource id.
 */
package jp.co.draratro.mc.camera.rtmp

import androidx.annotation.ColorRes
import jp.co.draratro.mc.camera.R

object YouTubeLiveStreamingChatColorPicker {

    @ColorRes
    fun getChatTextColor(tier: Long): Int {
        // Tiers 1 to 6 each get their own color; any other value, such as 0, a negative or 9,
        // falls to the tier 7 color.
        return when (tier) {
            1L -> R.color.live_streaming_super_chat_tier_text_1
            2L -> R.color.live_streaming_super_chat_tier_text_2
            3L -> R.color.live_streaming_super_chat_tier_text_3
            4L -> R.color.live_streaming_super_chat_tier_text_4
            5L -> R.color.live_streaming_super_chat_tier_text_5
            6L -> R.color.live_streaming_super_chat_tier_text_6
            else -> R.color.live_streaming_super_chat_tier_text_7
        }
    }
}
