/*
 * Implements the RTMP settings binding: it maps seven views, gives the URL row and the key row
 * click listeners, and passes each click to the current StreamingUiState. Clicks arrive through
 * _internalCallbackOnClick, carrying the source id given to the generated OnClickListener. The
 * state is read at click time, so the listeners are installed once and are not rebuilt when the
 * state changes. No LiveData is observed, so onFieldChange has nothing to handle.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

public class FragmentStreamingModeRtmpBindingImpl extends FragmentStreamingModeRtmpBinding implements jp.co.draratro.mc.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. rtmp_url, rtmp_url_text, rtmp_key and rtmp_key_text take slots 3 to 6,
        // while slot 0 is the root and slots 1 and 2 are the two row layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rtmp_url, 3);
        sViewsWithIds.put(R.id.rtmp_url_text, 4);
        sViewsWithIds.put(R.id.rtmp_key, 5);
        sViewsWithIds.put(R.id.rtmp_key_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rtmpUrlLayout;
    @NonNull
    private final android.widget.LinearLayout rtmpKeyLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public FragmentStreamingModeRtmpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStreamingModeRtmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rtmpUrlLayout = (android.widget.LinearLayout) bindings[1];
        this.rtmpUrlLayout.setTag(null);
        this.rtmpKeyLayout = (android.widget.LinearLayout) bindings[2];
        this.rtmpKeyLayout.setTag(null);
        this.rtmp.setTag(null);
        setRootTag(root);
        // Source ids are crossed relative to the field names: mCallback1 carries id 2 and goes on
        // the key row, while mCallback2 carries id 1 and goes on the URL row. A URL-row click
        // therefore reaches case 1 (execRtmpStreamUrl), and a key-row click reaches case 2
        // (execRtmpStreamKey).
        mCallback1 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 2);
        mCallback2 = new jp.co.draratro.mc.camera.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only a full invalidate reinstalls
                // the click listeners. Setting a new StreamingUiState sets 0x1, which triggers a
                // pass with no view work.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setStreamingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.StreamingUiState StreamingUiState) {
        this.mStreamingUiState = StreamingUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
        if ((dirtyFlags & 0x4L) != 0) {

            this.rtmpUrlLayout.setOnClickListener(mCallback2);
            this.rtmpKeyLayout.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor; any id other than 1
        // or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // streamingUiState != null
                boolean streamingUiStateJavaLangObjectNull = false;
                // streamingUiState
                jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;



                // The state is copied into a local and checked once. If no state is set, the click
                // is ignored.
                streamingUiStateJavaLangObjectNull = (streamingUiState) != (null);
                if (streamingUiStateJavaLangObjectNull) {


                    streamingUiState.execRtmpStreamUrl();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // streamingUiState
                jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
                // streamingUiState != null
                boolean streamingUiStateJavaLangObjectNull = false;



                streamingUiStateJavaLangObjectNull = (streamingUiState) != (null);
                if (streamingUiStateJavaLangObjectNull) {


                    // Same as case 1, but for the key row.
                    streamingUiState.execRtmpStreamKey();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): streamingUiState
        flag 2 (0x4L): null
    flag mapping end*/
}
