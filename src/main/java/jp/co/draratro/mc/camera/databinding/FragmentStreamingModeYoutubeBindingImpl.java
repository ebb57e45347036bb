/*
 * Connects the YouTube streaming layout to two UI-state objects. Two LiveData booleans from the
 * quick-setting state enable or disable pairs of views, and three click listeners forward taps to
 * the streaming state. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose bits were
 * set, following the flag mapping at the end. Clicks read the streaming state at tap time, which
 * is why its flag drives no view update.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.R;

public class FragmentStreamingModeYoutubeBindingImpl extends FragmentStreamingModeYoutubeBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by id; slots 0 to 7 come from binding tags in the layout,
        // giving ten slots in all.
        sViewsWithIds.put(R.id.youtube_account, 8);
        sViewsWithIds.put(R.id.youtube_account_text, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The listeners are built once in the constructor and attached only when flag 0x10 is set, so
     * later passes do not replace them.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public FragmentStreamingModeYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the tagged views 0 to 7 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStreamingModeYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData registered in executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views during mapping are cleared now that each view is
        // held in a field.
        this.liveEventUrlText.setTag(null);
        this.login.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.youtube.setTag(null);
        this.youtubeEventText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 select the login, event-selection and event-sharing cases in
        // _internalCallbackOnClick.
        mCallback25 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        mCallback26 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes 0x10, so a full
                // pass re-reads both LiveData values and re-attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts out true because mDirtyFlags begins with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout does not declare it.
        if (30 == variableId) {
            setStreamingUiState((jp.co.draratro.mc.camera.view.uistate.StreamingUiState) variable);
        }
        else if (4 == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStreamingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.StreamingUiState StreamingUiState) {
        this.mStreamingUiState = StreamingUiState;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so this setter changes no view;
            // clicks pick up the new state the next time they read mStreamingUiState.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
        synchronized(this) {
            // Bit 0x8 is in both LiveData masks, so a new state makes the next pass read and
            // register both LiveData values again. Passing null leaves them unregistered and both
            // pairs of views disabled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the live-event flag
        // and 1 for the live-URL flag.
        switch (localFieldId) {
            case 0 :
                return onChangeBasicModeQuickSettingUiStateYoutubeLiveEventEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBasicModeQuickSettingUiStateYoutubeLiveUrlEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateYoutubeLiveEventEnable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateYoutubeLiveEventEnable, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true tells the base class that this
        // binding now needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateYoutubeLiveUrlEnable(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateYoutubeLiveUrlEnable, int fieldId) {
        // Same as the live-event handler, but it marks bit 0x2 so that only the URL-related views
        // are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
        jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState basicModeQuickSettingUiState = mBasicModeQuickSettingUiState;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateYoutubeLiveUrlEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateYoutubeLiveEventEnable = null;
        boolean basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValueJavaLangObjectNull = false;
        java.lang.Boolean basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValue = null;
        java.lang.Boolean basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValue = null;
        boolean basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValueJavaLangObjectNull = false;

        // 0x1b joins both LiveData bits, the quick-setting state bit and the full-pass bit; the
        // streaming state bit 0x4 is left out.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (basicModeQuickSettingUiState != null) {
                    // read basicModeQuickSettingUiState.youtubeLiveEventEnable
                    basicModeQuickSettingUiStateYoutubeLiveEventEnable = basicModeQuickSettingUiState.getYoutubeLiveEventEnable();
                }
                // Registering in slot 0 replaces whatever LiveData was observed there before; a
                // null value just drops the old registration.
                updateLiveDataRegistration(0, basicModeQuickSettingUiStateYoutubeLiveEventEnable);


                // A null state or a null LiveData leaves the Boolean null, and safeUnbox turns
                // null into false, so the views end up disabled instead of throwing.
                if (basicModeQuickSettingUiStateYoutubeLiveEventEnable != null) {
                    // read basicModeQuickSettingUiState.youtubeLiveEventEnable.getValue()
                    basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValue = basicModeQuickSettingUiStateYoutubeLiveEventEnable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.youtubeLiveEventEnable.getValue())
                basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValue);
            }
            // Example: if only the live-URL LiveData changed, the flags are 0x2. Since 0x2 & 0x19
            // is 0, the live-event block is skipped, while 0x2 & 0x1a is non-zero, so only this
            // block runs.
            if((dirtyFlags & 0x1aL) != 0) {
                if (basicModeQuickSettingUiState != null) {
                    // read basicModeQuickSettingUiState.youtubeLiveUrlEnable
                    basicModeQuickSettingUiStateYoutubeLiveUrlEnable = basicModeQuickSettingUiState.getYoutubeLiveUrlEnable();
                }
                updateLiveDataRegistration(1, basicModeQuickSettingUiStateYoutubeLiveUrlEnable);


                if (basicModeQuickSettingUiStateYoutubeLiveUrlEnable != null) {
                    // read basicModeQuickSettingUiState.youtubeLiveUrlEnable.getValue()
                    basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValue = basicModeQuickSettingUiStateYoutubeLiveUrlEnable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.youtubeLiveUrlEnable.getValue())
                basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The event URL text and mboundView6 share the live-URL flag.
            this.liveEventUrlText.setEnabled(basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValueJavaLangObjectNull);
            this.mboundView6.setEnabled(basicModeQuickSettingUiStateYoutubeLiveUrlEnableGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full pass; after the first binding the same listener objects
            // stay attached.
            this.login.setOnClickListener(mCallback25);
            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView5.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView3 and the event text follow the live-event flag; when it is false or
            // missing, both are disabled.
            this.mboundView3.setEnabled(basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValueJavaLangObjectNull);
            this.youtubeEventText.setEnabled(basicModeQuickSettingUiStateYoutubeLiveEventEnableGetValueJavaLangObjectNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mStreamingUiState is read at tap time, so a state set after binding is used without a
        // rebind, and a tap before any state is set does nothing.
        switch(sourceId) {
            case 1: {
                // login button
                jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
                if (streamingUiState != null) {
                    streamingUiState.execLogin();
                }
                break;
            }
            case 2: {
                // event selection row
                jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
                if (streamingUiState != null) {
                    streamingUiState.execSelectEvent();
                }
                break;
            }
            case 3: {
                // event sharing row
                jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
                if (streamingUiState != null) {
                    streamingUiState.execShareEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basicModeQuickSettingUiState.youtubeLiveEventEnable
        flag 1 (0x2L): basicModeQuickSettingUiState.youtubeLiveUrlEnable
        flag 2 (0x4L): streamingUiState
        flag 3 (0x8L): basicModeQuickSettingUiState
        flag 4 (0x10L): null
    flag mapping end*/
}
