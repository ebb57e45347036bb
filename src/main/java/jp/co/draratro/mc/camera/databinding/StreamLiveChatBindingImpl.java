/*
 * Keeps the live chat views in step with an orientation view model and a live chat UI state. It
 * does this by tracking a bit mask of what changed and refreshing only the affected views. Setters
 * and the LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask, reads the current LiveData values, re-registers observers for the
 * LiveData it reads, and applies visibility, orientation and the click listener. A click on the
 * size button is routed through _internalCallbackOnClick to the current live chat state.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.generated.callback.OnClickListener;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public class StreamLiveChatBindingImpl extends StreamLiveChatBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // chat_area is located by its resource id, not by a binding tag, and this table places it at
    // slot 5 of the bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.chat_area, 5);
  }
  @Nullable
  private final android.view.View.OnClickListener mSizeChangeCallback;

  public StreamLiveChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots: 0 is the root container, 1 is the chat list, 2 the guide text,
    // 3 the size button, 4 the jump button, and 5 the chat area found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StreamLiveChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 5 reserves the LiveData registration slots 0 to 4 that
    // updateLiveDataRegistration and onFieldChange use.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[3]
        );
    // Clears the tags that mapBindings used to find each bound view. chatArea is skipped because
    // it was found by id.
    this.chatGuideText.setTag(null);
    this.chatLogList.setTag(null);
    this.container.setTag(null);
    this.jumpLatestChatButton.setTag(null);
    this.sizeChangeButton.setTag(null);
    setRootTag(root);
    // listeners
    mSizeChangeCallback = new OnClickListener(this, 1);
    // Starts with a full refresh, so the first binding pass sets every view and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x100 rather than OR-ing it in, because 0x100 is part of every mask that
        // executeBindings tests, so it alone forces every block to run.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The numeric ids route a variable set by id to its typed setter: 19 to orientation, 35 to live
   * chat state and 17 to message state. Any other id returns false, so the caller can tell the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
    }
    else if (35 == variableId) {
      setYoutubeLiveChatUiState((jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState) variable);
    }
    else if (17 == variableId) {
      setMessageUiState((jp.co.draratro.mc.camera.view.uistate.MessageUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
    this.mOrientationViewModel = OrientationViewModel;
    synchronized(this) {
      // Bit 0x20 appears only in the 0x130 mask, so a new orientation view model re-reads
      // layoutOrientation and touches nothing else.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setYoutubeLiveChatUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState YoutubeLiveChatUiState) {
    this.mYoutubeLiveChatUiState = YoutubeLiveChatUiState;
    synchronized(this) {
      // Bit 0x40 appears in the 0x141, 0x146 and 0x14a masks, so a new state object re-reads all
      // four of its LiveData values and re-registers their observers.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  public void setMessageUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.MessageUiState MessageUiState) {
    this.mMessageUiState = MessageUiState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeYoutubeLiveChatUiStateYoutubeLiveChatWindowVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeYoutubeLiveChatUiStateLiveChatDisabledMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeYoutubeLiveChatUiStateChatList((androidx.lifecycle.LiveData<java.util.List<jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData>>) object, fieldId);
      case 3 :
        return onChangeYoutubeLiveChatUiStateIsShowChatLatest((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeYoutubeLiveChatUiStateYoutubeLiveChatWindowVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> YoutubeLiveChatUiStateYoutubeLiveChatWindowVisibility, int fieldId) {
    // LiveData changes are reported with fieldId 0, which marks the whole value as changed. Each
    // handler sets the single bit for its slot: 0x1, 0x2, 0x4, 0x8 or 0x10.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYoutubeLiveChatUiStateLiveChatDisabledMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> YoutubeLiveChatUiStateLiveChatDisabledMessageVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYoutubeLiveChatUiStateChatList(androidx.lifecycle.LiveData<java.util.List<jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData>> YoutubeLiveChatUiStateChatList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYoutubeLiveChatUiStateIsShowChatLatest(androidx.lifecycle.MutableLiveData<java.lang.Boolean> YoutubeLiveChatUiStateIsShowChatLatest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the mask under the lock. A change that arrives during binding then sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrientationViewModel orientationViewModel = mOrientationViewModel;
    YoutubeLiveChatUiState youtubeLiveChatUiState = mYoutubeLiveChatUiState;
    LayoutOrientation orientationViewModelLayoutOrientationValue = null;
    boolean youtubeLiveChatWindowVisible = false;
    boolean youtubeLiveChatUiStateChatListIsEmpty = false;
    boolean youtubeLiveChatUiStateIsShowChatLatestValue = false;
    boolean liveChatDisabledMessageVisible = false;
    int jumpLatestChatButtonVisibility = 0;
    int chatGuideTextVisibility = 0;
    int chatLogListVisibility = 0;

    // 0x130 combines the full refresh, a new orientation view model, and a change in
    // layoutOrientation.
    if ((dirtyFlags & 0x130L) != 0) {
        LiveData<LayoutOrientation> orientationViewModelLayoutOrientation = null;
        if (orientationViewModel != null) {
            // read orientationViewModel.layoutOrientation
            orientationViewModelLayoutOrientation = orientationViewModel.getLayoutOrientation();
        }
        // Registering under slot 4, even when the value is null, moves the observer to the current
        // LiveData and drops any earlier one.
        updateLiveDataRegistration(4, orientationViewModelLayoutOrientation);
        if (orientationViewModelLayoutOrientation != null) {
            // read orientationViewModel.layoutOrientation.value
            orientationViewModelLayoutOrientationValue = orientationViewModelLayoutOrientation.getValue();
        }
    }
    // 0x14f groups every live chat state bit. The inner blocks then narrow it down to the LiveData
    // that actually needs reading.
    if ((dirtyFlags & 0x14fL) != 0) {
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<Boolean> youtubeLiveChatUiStateYoutubeLiveChatWindowVisibility = null;
            if (youtubeLiveChatUiState != null) {
                // read youtubeLiveChatUiState.youtubeLiveChatWindowVisibility
                youtubeLiveChatUiStateYoutubeLiveChatWindowVisibility = youtubeLiveChatUiState.getYoutubeLiveChatWindowVisibility();
            }
            updateLiveDataRegistration(0, youtubeLiveChatUiStateYoutubeLiveChatWindowVisibility);
            // safeUnbox turns a missing state or a null value into false, so the container is
            // treated as not visible.
            youtubeLiveChatWindowVisible = ViewDataBinding.safeUnbox(youtubeLiveChatUiStateYoutubeLiveChatWindowVisibility != null
                    ? youtubeLiveChatUiStateYoutubeLiveChatWindowVisibility.getValue() : null);
        }
        // 0x146 also includes the disabled message bit 0x2. A change there re-runs this block,
        // because the guide text depends on both the list and that message.
        if ((dirtyFlags & 0x146L) != 0) {
            LiveData<List<YouTubeLiveChatData>> youtubeLiveChatUiStateChatList = null;
            if (youtubeLiveChatUiState != null) {
                // read youtubeLiveChatUiState.chatList
                youtubeLiveChatUiStateChatList = youtubeLiveChatUiState.getChatList();
            }
            updateLiveDataRegistration(2, youtubeLiveChatUiStateChatList);
            List<YouTubeLiveChatData> youtubeLiveChatUiStateChatListValue = null;
            if (youtubeLiveChatUiStateChatList != null) {
                // read youtubeLiveChatUiState.chatList.value
                youtubeLiveChatUiStateChatListValue = youtubeLiveChatUiStateChatList.getValue();
            }
            // A null list leaves isEmpty false. The chat list is then shown, unless the disabled
            // message is visible.
            if (youtubeLiveChatUiStateChatListValue != null) {
                // read youtubeLiveChatUiState.chatList.value.isEmpty()
                youtubeLiveChatUiStateChatListIsEmpty = youtubeLiveChatUiStateChatListValue.isEmpty();
            }
            if((dirtyFlags & 0x146L) != 0) {
                if(youtubeLiveChatUiStateChatListIsEmpty) {
                        // 0x40000 marks an empty list and 0x20000 a non-empty one. Only 0x20000
                        // later requires reading the disabled message value.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x14aL) != 0) {
            MutableLiveData<Boolean> youtubeLiveChatUiStateIsShowChatLatest = null;
            if (youtubeLiveChatUiState != null) {
                // read youtubeLiveChatUiState.isShowChatLatest
                youtubeLiveChatUiStateIsShowChatLatest = youtubeLiveChatUiState.isShowChatLatest();
            }
            updateLiveDataRegistration(3, youtubeLiveChatUiStateIsShowChatLatest);
            youtubeLiveChatUiStateIsShowChatLatestValue = ViewDataBinding.safeUnbox(youtubeLiveChatUiStateIsShowChatLatest != null
                    ? youtubeLiveChatUiStateIsShowChatLatest.getValue() : null);
            if((dirtyFlags & 0x14aL) != 0) {
                // 0x10000 marks that the latest chat is shown and 0x8000 that it is not. Only
                // 0x8000 requires the disabled message value.
                if(youtubeLiveChatUiStateIsShowChatLatestValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
    }
    // only needed when the latest chat is not shown or the chat list is not empty
    if ((dirtyFlags & 0x28000L) != 0) {
        LiveData<Boolean> youtubeLiveChatUiStateLiveChatDisabledMessageVisibility = null;
        if (youtubeLiveChatUiState != null) {
            // read youtubeLiveChatUiState.liveChatDisabledMessageVisibility
            youtubeLiveChatUiStateLiveChatDisabledMessageVisibility = youtubeLiveChatUiState.getLiveChatDisabledMessageVisibility();
        }
        updateLiveDataRegistration(1, youtubeLiveChatUiStateLiveChatDisabledMessageVisibility);
        liveChatDisabledMessageVisible = ViewDataBinding.safeUnbox(youtubeLiveChatUiStateLiveChatDisabledMessageVisibility != null
                ? youtubeLiveChatUiStateLiveChatDisabledMessageVisibility.getValue() : null);
    }
    if ((dirtyFlags & 0x14aL) != 0) {
        // The jump button is hidden when the latest chat is already shown or chat is disabled. For
        // example, true || false gives GONE.
        boolean hideJumpLatestChatButton = youtubeLiveChatUiStateIsShowChatLatestValue || liveChatDisabledMessageVisible;
        if((dirtyFlags & 0x14aL) != 0) {
            if(hideJumpLatestChatButton) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        jumpLatestChatButtonVisibility = (hideJumpLatestChatButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0x146L) != 0) {
        // The guide text and the chat list are mutually exclusive. An empty list, or a visible
        // disabled message, shows the guide text and hides the list.
        boolean showChatGuideText = youtubeLiveChatUiStateChatListIsEmpty || liveChatDisabledMessageVisible;
        if((dirtyFlags & 0x146L) != 0) {
            if(showChatGuideText) {
                    dirtyFlags |= 0x5000L;
            }
            else {
                    dirtyFlags |= 0x2800L;
            }
        }
        chatGuideTextVisibility = (showChatGuideText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        chatLogListVisibility = (showChatGuideText) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }

    if ((dirtyFlags & 0x141L) != 0) {
        // api target 1

        BindingAdapters.setVisible(this.container, youtubeLiveChatWindowVisible);
    }
    // Both visibilities are applied together, so the guide text and the list never show at the
    // same time.
    if ((dirtyFlags & 0x146L) != 0) {
        // api target 1

        this.chatGuideText.setVisibility(chatGuideTextVisibility);
        this.chatLogList.setVisibility(chatLogListVisibility);
    }
    if ((dirtyFlags & 0x130L) != 0) {
        // api target 1

        BindingAdapters.setOrientation(this.container, orientationViewModelLayoutOrientationValue);
    }
    if ((dirtyFlags & 0x14aL) != 0) {
        // api target 1

        this.jumpLatestChatButton.setVisibility(jumpLatestChatButtonVisibility);
    }
    // 0x100 is set only by invalidateAll, so the listener is attached on the first pass and after
    // any full refresh, not on ordinary state changes.
    if ((dirtyFlags & 0x100L) != 0) {
        // api target 1

        this.sizeChangeButton.setOnClickListener(mSizeChangeCallback);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the field at click time, so the click reaches whichever state object is current. With
    // no state set, the click does nothing.
    jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState youtubeLiveChatUiState = mYoutubeLiveChatUiState;
    if (youtubeLiveChatUiState != null) {
      youtubeLiveChatUiState.onClickWindowSizeButton();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
