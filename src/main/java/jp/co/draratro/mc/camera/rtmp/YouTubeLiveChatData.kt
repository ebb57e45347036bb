/*
 * Holds one live chat entry as mutable, defaulted fields, so it can be built empty and filled
 * later, with paid-message details in nested holders.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.view.util.UiText

data class YouTubeLiveChatData(
        var messageId: String? = null,
        var channelId: String? = null,
        var type: String? = null,

        var displayName: String? = null,
        var userImageUrl: String? = null,
        var chatMessage: UiText? = null,

        // Check role by the value of isChatOwner, isChatModerator and isChatSponsor.
        var isChatOwner: Boolean = false,
        var isChatModerator: Boolean = false,
        var isChatSponsor: Boolean = false,

        var superChatData: SuperChatData? = null,
        var superStickerData: SuperStickerData? = null,

        var publishedAt: String? = null,
        var isBanChat: Boolean = false
) {

    /**
     * Amount defaults to "-" and tier stays null until set; as a plain class it compares by
     * identity, not by field values.
     */
    class SuperChatData(var amountDisplayString: String = "-", var userComment: String = "", var tier: Long? = null)

    class SuperStickerData(var altText: String = "", var amountDisplayString: String = "-", var tier: Long? = null)
}
