/*
 * Holds the observable state of a live-chat overlay: visibility flags for the chat button, the
 * window and the disabled-chat message, the message list and its newest entry, ban records and a
 * window-size toggle. Camera events drive it. Recording events reveal the button while streaming
 * in YouTube mode, and any other event resets everything to defaults. Views read the public
 * LiveData, while methods write the private MutableLiveData behind them. The icon and
 * accessibility description follow the window flag through map, so a toggle updates both with no
 * extra call. Setters assign value, so callers must be on the main thread.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.util.UiText
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class YoutubeLiveChatUiState(private val cameraSettingsModel: CameraSettingsModel) {

    val LIST_START_POSITION = 0

    private val _youtubeLiveChatWindowVisibility = MutableLiveData(false)
    val youtubeLiveChatWindowVisibility: LiveData<Boolean> = _youtubeLiveChatWindowVisibility

    private val _youtubeLiveChatButtonVisibility = MutableLiveData(false)
    val youtubeLiveChatButtonVisibility: LiveData<Boolean> = _youtubeLiveChatButtonVisibility

    private val _liveChatDisabledMessageVisibility = MutableLiveData(false)
    val liveChatDisabledMessageVisibility: LiveData<Boolean> = _liveChatDisabledMessageVisibility

    private val _chatData = MutableLiveData<YouTubeLiveChatData?>(null)
    val chatData: LiveData<YouTubeLiveChatData?> = _chatData

    private val _chatList = MutableLiveData<MutableList<YouTubeLiveChatData>>(mutableListOf())
    val chatList: LiveData<MutableList<YouTubeLiveChatData>> = _chatList

    private val _chatBanList = MutableLiveData<MutableList<YouTubeLiveChatBanData>?>(null)
    val chatBanList: LiveData<MutableList<YouTubeLiveChatBanData>?> = _chatBanList

    val youtubeLiveChatButtonIcon: LiveData<Int> =
        youtubeLiveChatWindowVisibility.map {
            if (it) R.drawable.camera_chat_window_close_icn
            else R.drawable.camera_chat_window_open_icn
        }

    val youtubeLiveChatButtonDescription: LiveData<Int> =
        youtubeLiveChatWindowVisibility.map {
            if (it) R.string.camera_strings_accessibility_chat_window_opened_txt
            else R.string.camera_strings_accessibility_chat_window_closed_txt
        }

    private val _dialogEvent = LiveEvent<DialogId>()
    val dialogEvent: LiveData<DialogId> = _dialogEvent

    /**
     * Backing store for every ban added since the last reset. The same instance is republished
     * through _chatBanList on each ban.
     */
    private val chatBanDataList = mutableListOf<YouTubeLiveChatBanData>()

    private val _isMaxSize = MutableLiveData(false)
    val isMaxSize: LiveData<Boolean> = _isMaxSize

    val isShowChatLatest = MutableLiveData(true)

    fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        when (state) {
            CameraEventListener.CameraEvent.RECORDING_PAUSED,
            CameraEventListener.CameraEvent.RECORDING_RESUMED,
            CameraEventListener.CameraEvent.RECORDING_STARTED,
            CameraEventListener.CameraEvent.RECORDING_STOPPED
            -> {
                // The !! throws if isStreaming or streamingConnectMode holds no value yet. These
                // events only ever show the button. Hiding happens in initializeChatData or
                // hideChatButtonWindow.
                if (cameraSettingsModel.isStreaming.value!!) {
                    if (cameraSettingsModel.streamingConnectMode.value!! == StreamingConnectMode.YOUTUBE) {
                        _youtubeLiveChatButtonVisibility.value = true
                    }
                }
            }
            else -> initializeChatData()
        }
    }

    fun changeChatWindowVisibility() {
        _youtubeLiveChatWindowVisibility.value = !_youtubeLiveChatWindowVisibility.value!!
    }

    fun updateChatList(chatList: MutableList<YouTubeLiveChatData>) {
        // != compares lists by content. If the list already held is mutated in place and passed
        // back in, it counts as equal and nothing is published.
        if (_chatList.value != chatList) {
            _chatList.value = chatList
            // last() throws on an empty list, so a list that differs from the held one must
            // contain at least one message.
            _chatData.value = chatList.last()
        }
    }

    /**
     * Rewrites every held message from the banned channel in place. chatList itself is not
     * reassigned, so its observers get no new emission from this call.
     */
    fun addChatBan(chatBanData: YouTubeLiveChatBanData) {
        val chatList = this._chatList.value ?: return
        for (chatData in chatList) {
            if (chatBanData.channelId == chatData.channelId) {
                chatData.isBanChat = true
                chatData.chatMessage = UiText.StringResource(R.string.camera_strings_chat_user_blocked_txt)
            }
        }
        chatBanDataList.add(chatBanData)
        // Assigning the same list instance still notifies observers, because LiveData dispatches
        // on every value assignment. A ban added twice appears twice.
        _chatBanList.value = chatBanDataList
    }

    fun switchLiveChatDisabledMessageVisibility(visibility: Boolean) {
        _liveChatDisabledMessageVisibility.value = visibility
    }

    fun onClickWindowSizeButton() {
        _isMaxSize.value = !_isMaxSize.value!!
    }

    private fun initializeChatData() {
        _youtubeLiveChatButtonVisibility.value = false
        _youtubeLiveChatWindowVisibility.value = false
        _chatData.value = null
        _chatList.value = mutableListOf()
        chatBanDataList.clear()
        // A fresh empty list is published instead of the cleared backing list.
        _chatBanList.value = mutableListOf()
        _isMaxSize.value = false
        isShowChatLatest.value = true
    }

    /**
     * Unlike initializeChatData, this keeps the messages, bans and size flag.
     */
    fun hideChatButtonWindow() {
        _youtubeLiveChatButtonVisibility.value = false
        _youtubeLiveChatWindowVisibility.value = false
    }
}
