/*
 * Binds a live chat panel's views to UI state objects held by its data binding, registering itself
 * as a lifecycle observer so that all wiring happens in onCreate. onCreate builds the chat list
 * and adapter, observes the chat, ban, disabled-message and size LiveData values, and sets the
 * panel's bottom margin. The isShowChatLatest flag is shared: scrolling and the jump button set
 * it, and new chat data auto-scrolls to the end only while it is true. Orientation changes and
 * container re-layouts both lead to rotateContainer, which rotates and shifts the container by its
 * measured size; onDestroy removes the layout listener.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.StreamLiveChatBinding
import jp.co.draratro.mc.camera.rtmp.CustomLayoutManager
import jp.co.draratro.mc.camera.rtmp.YoutubeLiveChatAdapter
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/*
 * This class binds data to view components (Live chat)
 */
class YoutubeLiveChatViewBinder(private val binding: StreamLiveChatBinding) : DefaultLifecycleObserver {

    /**
     * These three checkNotNull calls throw IllegalStateException if the binding's variables were
     * not set before this class is constructed.
     */
    private val youtubeLiveChatUiState: YoutubeLiveChatUiState = checkNotNull(binding.youtubeLiveChatUiState)
    private val messageUiState: MessageUiState = checkNotNull(binding.messageUiState)
    private val orientationViewModel: OrientationViewModel = checkNotNull(binding.orientationViewModel)
    private lateinit var context: Context

    /**
     * The owner is read again from the binding on each access, so the binding must already have a
     * lifecycle owner when init runs.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = checkNotNull(binding.lifecycleOwner)

    // Initialized before the observer is registered, since onCreate may run immediately
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let { rotateContainer(it) }
    }

    /**
     * If the lifecycle is already at CREATED or later, addObserver dispatches onCreate right away,
     * before the constructor returns.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

        // The context is stored for the size observer, which reads a dimension from its resources.
        this.context = binding.root.context

        // Inside this block, this is the binding's lifecycle owner, so every observe(this) call
        // below is tied to that lifecycle and ends with it.
        with(binding.lifecycleOwner!!) {
            val youtubeLiveChatAdapter = YoutubeLiveChatAdapter(context, youtubeLiveChatUiState, messageUiState)
            with(binding.chatLogList) {
                layoutManager = CustomLayoutManager(context)
                adapter = youtubeLiveChatAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The flag is cleared on every scroll and set again only when the list
                        // cannot scroll further down or the last visible row is the final one.
                        youtubeLiveChatUiState.isShowChatLatest.value = false
                        // The cast holds because the list's layout manager was set to a
                        // CustomLayoutManager just above.
                        val lastItemPosition = (layoutManager as CustomLayoutManager).findLastVisibleItemPosition()
                        // The direction value 1 asks whether the list can still scroll down, so
                        // reaching the bottom counts as following the newest chat.
                        if (!recyclerView.canScrollVertically(1) ||
                            lastItemPosition == youtubeLiveChatAdapter.itemCount - 1
                        ) {
                            youtubeLiveChatUiState.isShowChatLatest.value = true
                        }
                    }
                })
            }

            youtubeLiveChatUiState.chatData.observe(
                this,
                Observer { data ->
                    if (data != null) {
                        // The adapter is given chatList rather than the emitted value; a null
                        // chatList becomes an empty list, and a null emission is ignored.
                        val chatList = youtubeLiveChatUiState.chatList.value ?: emptyList()
                        youtubeLiveChatAdapter.chatDataList = chatList
                        // A full refresh is used because the whole list is replaced at once.
                        youtubeLiveChatAdapter.notifyDataSetChanged()
                        if (youtubeLiveChatUiState.isShowChatLatest.value == true) {
                            // The view jumps to the newest row only while the user is following
                            // the newest chat, so reading older messages is not interrupted.
                            binding.chatLogList.scrollToPosition(youtubeLiveChatAdapter.itemCount - 1)
                        }
                    }
                }
            )

            // No list is handed to the adapter here; a non-null ban list only forces every visible
            // row to be bound again.
            youtubeLiveChatUiState.chatBanList.observe(
                this,
                Observer { bannedList ->
                    if (bannedList != null) {
                        (binding.chatLogList.adapter as? YoutubeLiveChatAdapter)?.notifyDataSetChanged()
                    }
                }
            )

            // This observer changes only the guide text; true picks the chat-disabled message,
            // false the no-messages message.
            youtubeLiveChatUiState.liveChatDisabledMessageVisibility.observe(
                this,
                Observer { visibility ->
                    if (visibility) {
                        binding.chatGuideText.setText(R.string.camera_strings_chat_error_function_disabled_txt)
                    } else {
                        // Message when chat log is not displayed normally
                        binding.chatGuideText.setText(R.string.camera_strings_chat_error_no_messages_txt)
                    }
                }
            )

            // New layout params are built on each change, so the area always stays pinned to the
            // parent's start, end and bottom with zero-size constraints.
            youtubeLiveChatUiState.isMaxSize.observe(
                this,
                Observer { isMaxSize ->
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    )
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    if (isMaxSize) {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // With both sides set to MATCH_CONSTRAINT, the 1:1 ratio makes the height
                        // equal to the constrained width, which gives a square area.
                        layoutParams.dimensionRatio = "1:1"
                        binding.chatArea.layoutParams = layoutParams
                        binding.sizeChangeButton.run {
                            setImageResource(R.drawable.camera_chat_window_minimize_icn)
                            setImageResource(R.drawable.camera_chat_window_minimize_icn)
                            contentDescription = this.context.getString(R.string.camera_strings_accessibility_shrink_chat_window_txt)
                        }
                    } else {
                        // When not maximized, the height is a fixed pixel value instead of a
                        // ratio.
                        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.camera_youtube_live_chat_window_chat_area_min_height)
                        binding.chatArea.layoutParams = layoutParams
                        binding.sizeChangeButton.run {
                            setImageResource(R.drawable.camera_chat_window_maximize_icn)
                            contentDescription = this.context.getString(R.string.camera_strings_accessibility_expand_chat_window_txt)
                        }
                    }
                }
            )

            // Returning true consumes every touch on the chat area, so the view's own touch
            // handling does not run.
            binding.chatArea.apply {
                setOnTouchListener { _, _ ->
                    /* Do nothing */
                    true
                }
            }

            binding.jumpLatestChatButton.apply {
                setOnClickListener {
                    youtubeLiveChatUiState.isShowChatLatest.value = true
                    // The index is clamped so that an empty adapter scrolls to 0 instead of -1.
                    val lastItem = (youtubeLiveChatAdapter.itemCount - 1).coerceAtLeast(0)
                    binding.chatLogList.smoothScrollToPosition(lastItem)
                }
            }

            binding.root.apply {
                // The cast requires the root view's parent to be a ConstraintLayout.
                val parameter = this.layoutParams as ConstraintLayout.LayoutParams
                // The margin is the sum of three dimensions, with only the zoom circle halved; for
                // example 24 + 64 / 2 + 8 gives 64 px.
                val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.lens_anchor_margin_bottom) +
                    context.resources.getDimensionPixelSize(R.dimen.auto_mode_zoom_circle_size) / 2 +
                    context.resources.getDimensionPixelSize(R.dimen.camera_streaming_mode_live_chat_area_margin_bottom)
                parameter.bottomMargin = bottomMargin
                this.layoutParams = parameter
            }

            // The translation depends on the container's measured size, so each re-layout applies
            // the current orientation again.
            binding.container.addOnLayoutChangeListener(layoutChangeListener)
            orientationViewModel.layoutOrientation.observe(this) { layoutOrientation ->
                rotateContainer(layoutOrientation)
            }
        }
    }

    /**
     * LiveData observers end with the owner's lifecycle by themselves; the view listener has to be
     * removed by hand.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.container.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Before the first layout, width and height are 0, so every translation is 0 and only the
     * rotation takes effect.
     */
    private fun rotateContainer(layoutOrientation: LayoutOrientation) {
        val containerWidth = binding.container.width
        val containerHeight = binding.container.height
        val translationX: Float
        val translationY: Float
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                translationX = 0f
                translationY = 0f
            }
            LayoutOrientation.LANDSCAPE -> {
                // For a 400 by 300 container, this gives translationX (300 - 400) / 2 = -50 and
                // translationY -(400 - 300) / 2 = -50.
                translationX = (containerHeight - containerWidth).toFloat() / 2
                translationY = -(containerWidth - containerHeight).toFloat() / 2
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                // The same container gives translationX 50 here, and translationY stays -50, as in
                // the landscape case.
                translationX = -(containerHeight - containerWidth).toFloat() / 2
                translationY = -(containerWidth - containerHeight).toFloat() / 2
            }
        }
        binding.container.apply {
            rotation = layoutOrientation.toRotation()
            this.translationX = translationX
            this.translationY = translationY
        }
    }
}
