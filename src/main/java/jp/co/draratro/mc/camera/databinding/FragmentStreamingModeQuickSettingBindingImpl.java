/*
 * Binds the streaming quick-setting screen: a root layout that holds three included sub-bindings
 * (video quality, YouTube and RTMP), with view visibility and orientation driven by LiveData from
 * a StreamingUiState, a BasicModeQuickSettingUiState and an OrientationViewModel. Setters and
 * LiveData change callbacks each OR one bit into mDirtyFlags and ask for a rebind. executeBindings
 * then takes a snapshot of those bits, re-reads only the values whose bits are set, re-registers
 * observers and pushes the results through BindingAdapters. Lifecycle owner, invalidation and
 * pending-binding checks are passed down to the three includes, and each include is rebound at the
 * end of every pass.
 */
package jp.co.draratro.mc.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.mc.camera.R;

/**
 * Concrete binding for the quick-setting layout. The slot indices from mapBindings are shared by
 * the static tables, the constructor casts and executeBindings, so they must agree in all three
 * places.
 */
public class FragmentStreamingModeQuickSettingBindingImpl extends FragmentStreamingModeQuickSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three includes sit inside the view in slot 2, the container, and fill slots 5, 6 and
        // 7. The name, slot and layout arrays are matched by position, so they must keep the same
        // order.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_streaming_mode_video_quality", "fragment_streaming_mode_youtube", "fragment_streaming_mode_rtmp"},
            new int[] {5, 6, 7},
            new int[] {R.layout.fragment_streaming_mode_video_quality,
                R.layout.fragment_streaming_mode_youtube,
                R.layout.fragment_streaming_mode_rtmp});
        // Views that have an id but no binding expression get slots 8 to 11, so the constructor
        // can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_setting, 8);
        sViewsWithIds.put(R.id.network_usage, 9);
        sViewsWithIds.put(R.id.connect_mode, 10);
        sViewsWithIds.put(R.id.category_divider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns an array of 12 views or sub-bindings,
     * indexed by the slot numbers in the static tables.
     */
    public FragmentStreamingModeQuickSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStreamingModeQuickSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots and matches cases 0 to 7 in onFieldChange.
        // The other arguments are casts of mapped slots, so any slot change in the layout must be
        // mirrored here.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[11]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout) bindings[2]
            , (jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView) bindings[9]
            , (jp.co.draratro.mc.camera.databinding.FragmentStreamingModeRtmpBinding) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (jp.co.draratro.mc.camera.databinding.FragmentStreamingModeVideoQualityBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (jp.co.draratro.mc.camera.databinding.FragmentStreamingModeYoutubeBinding) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving the tag free on
        // the views this binding updates.
        this.container.setTag(null);
        // Slot 0 is the root view; executeBindings sets its visibility from
        // streamingQuickSettingVisible.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the include as contained in this binding. A rebind request from the include is
        // then routed to this parent, whose executeBindings runs executeBindingsOn for it.
        setContainedBinding(this.rtmp);
        this.scrollView.setTag(null);
        setContainedBinding(this.videoQuality);
        this.videoQualitySelector.setTag(null);
        this.videoQualitySelectorContainer.setTag(null);
        setContainedBinding(this.youtube);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pending-binding pass applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x2000, so this single bit forces every
                // branch to run. It also replaces the initial -1L from the declaration.
                mDirtyFlags = 8192L;
        }
        // Each include keeps its own dirty state, so each one is invalidated separately before the
        // rebind request.
        videoQuality.invalidateAll();
        youtube.invalidateAll();
        rtmp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use. The includes are then asked
        // in order, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoQuality.hasPendingBindings()) {
            return true;
        }
        if (youtube.hasPendingBindings()) {
            return true;
        }
        if (rtmp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30, 19 and 4 are the same ids the matching setters pass to notifyPropertyChanged. An
        // unknown id leaves variableSet false, so the caller can tell the variable does not belong
        // to this layout.
        if (30 == variableId) {
            setStreamingUiState((jp.co.draratro.mc.camera.view.uistate.StreamingUiState) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel) variable);
        }
        else if (3 == variableId) {
            setBasicModeCommonUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState) variable);
        }
        else if (4 == variableId) {
            setBasicModeQuickSettingUiState((jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState) variable);
        }
        else if (7 == variableId) {
            setCameraSettingsModel((jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStreamingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.StreamingUiState StreamingUiState) {
        // Bit 0x100 is in both StreamingUiState masks (0x2101 and 0x2104). A new state object
        // therefore re-reads both of its LiveData and re-registers observers on each.
        this.mStreamingUiState = StreamingUiState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOrientationViewModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
        synchronized(this) {
            // Bit 0x200 is only in mask 0x2240, so only the scroll view orientation is recomputed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBasicModeCommonUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState BasicModeCommonUiState) {
        this.mBasicModeCommonUiState = BasicModeCommonUiState;
    }
    @Override
    public void setBasicModeQuickSettingUiState(@Nullable jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState BasicModeQuickSettingUiState) {
        this.mBasicModeQuickSettingUiState = BasicModeQuickSettingUiState;
        synchronized(this) {
            // Bit 0x800 is in masks 0x2808 and 0x2820, so both the video quality selector
            // visibility and the root visibility are recomputed.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCameraSettingsModel(@Nullable jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include makes their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        videoQuality.setLifecycleOwner(lifecycleOwner);
        youtube.setLifecycleOwner(lifecycleOwner);
        rtmp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 2, 3, 5 or 6), or one
        // of the include cases (1, 4 or 7). Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStreamingUiStateIsRtmpItemInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideoQuality((jp.co.draratro.mc.camera.databinding.FragmentStreamingModeVideoQualityBinding) object, fieldId);
            case 2 :
                return onChangeStreamingUiStateIsLoginInvisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBasicModeQuickSettingUiStateVideoQualitySelectorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRtmp((jp.co.draratro.mc.camera.databinding.FragmentStreamingModeRtmpBinding) object, fieldId);
            case 5 :
                return onChangeBasicModeQuickSettingUiStateStreamingQuickSettingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeOrientationViewModelLayoutOrientation((androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation>) object, fieldId);
            case 7 :
                return onChangeYoutube((jp.co.draratro.mc.camera.databinding.FragmentStreamingModeYoutubeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its one dirty bit only when fieldId is 0, then returns true,
     * which makes the base class request a rebind. Any other fieldId returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeStreamingUiStateIsRtmpItemInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> StreamingUiStateIsRtmpItemInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include bits 0x2, 0x10 and 0x80 appear in no mask in executeBindings. They only make
     * hasPendingBindings true and trigger a pass, and in that pass the include is rebound by
     * executeBindingsOn.
     */
    private boolean onChangeVideoQuality(jp.co.draratro.mc.camera.databinding.FragmentStreamingModeVideoQualityBinding VideoQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamingUiStateIsLoginInvisible(androidx.lifecycle.LiveData<java.lang.Boolean> StreamingUiStateIsLoginInvisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateVideoQualitySelectorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateVideoQualitySelectorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRtmp(jp.co.draratro.mc.camera.databinding.FragmentStreamingModeRtmpBinding Rtmp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicModeQuickSettingUiStateStreamingQuickSettingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BasicModeQuickSettingUiStateStreamingQuickSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationViewModelLayoutOrientation(androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> OrientationViewModelLayoutOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYoutube(jp.co.draratro.mc.camera.databinding.FragmentStreamingModeYoutubeBinding Youtube, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter or LiveData change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean streamingUiStateIsRtmpItemInvisibleGetValue = null;
        // Fields are read into locals once, so every branch in this pass sees the same objects
        // even if a setter runs at the same time.
        jp.co.draratro.mc.camera.view.uistate.StreamingUiState streamingUiState = mStreamingUiState;
        jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState basicModeQuickSettingUiState = mBasicModeQuickSettingUiState;
        jp.co.draratro.mc.camera.view.orientation.LayoutOrientation orientationViewModelLayoutOrientation = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> streamingUiStateIsRtmpItemInvisible = null;
        boolean streamingUiStateIsRtmpItemInvisibleGetValueBoolean = false;
        java.lang.Boolean streamingUiStateIsLoginInvisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateVideoQualitySelectorVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> streamingUiStateIsLoginInvisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> basicModeQuickSettingUiStateStreamingQuickSettingVisible = null;
        java.lang.Boolean basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValue = null;
        jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel orientationViewModel = mOrientationViewModel;
        androidx.lifecycle.LiveData<jp.co.draratro.mc.camera.view.orientation.LayoutOrientation> orientationViewModelLayoutOrientation_ = null;
        boolean basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBooleanNot = false;
        boolean streamingUiStateIsLoginInvisibleGetValueBoolean = false;
        java.lang.Boolean basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValue = null;
        boolean basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBoolean = false;
        boolean basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValueBoolean = false;

        // 0x2b6d is the union of every value mask below (bits 0, 2, 3, 5, 6, 8, 9, 11 and 13).
        // Include bits 1, 4 and 7 are left out, so a change only in an include skips all value
        // reads.
        if ((dirtyFlags & 0x2b6dL) != 0) {


            // Runs when the state object changed (0x100), its isRtmpItemInvisible LiveData emitted
            // (0x1), or on a full invalidate (0x2000).
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (streamingUiState != null) {
                        // read streamingUiState.isRtmpItemInvisible
                        streamingUiStateIsRtmpItemInvisible = streamingUiState.isRtmpItemInvisible();
                    }
                    // Re-registers slot 0 on the current LiveData. When the state or its LiveData
                    // is null, null is passed and the previous observer in that slot is dropped.
                    updateLiveDataRegistration(0, streamingUiStateIsRtmpItemInvisible);


                    // A null state, null LiveData or null value all end up as false through
                    // safeUnbox, so the RTMP include root is then passed false for setGone.
                    if (streamingUiStateIsRtmpItemInvisible != null) {
                        // read streamingUiState.isRtmpItemInvisible.getValue()
                        streamingUiStateIsRtmpItemInvisibleGetValue = streamingUiStateIsRtmpItemInvisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(streamingUiState.isRtmpItemInvisible.getValue())
                    streamingUiStateIsRtmpItemInvisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(streamingUiStateIsRtmpItemInvisibleGetValue);
            }
            // Same pattern for isLoginInvisible in slot 2, triggered by 0x100, 0x4 or 0x2000. For
            // example, an emission from that LiveData sets only 0x4, so only the YouTube include
            // root is updated.
            if ((dirtyFlags & 0x2104L) != 0) {

                    if (streamingUiState != null) {
                        // read streamingUiState.isLoginInvisible
                        streamingUiStateIsLoginInvisible = streamingUiState.isLoginInvisible();
                    }
                    updateLiveDataRegistration(2, streamingUiStateIsLoginInvisible);


                    if (streamingUiStateIsLoginInvisible != null) {
                        // read streamingUiState.isLoginInvisible.getValue()
                        streamingUiStateIsLoginInvisibleGetValue = streamingUiStateIsLoginInvisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(streamingUiState.isLoginInvisible.getValue())
                    streamingUiStateIsLoginInvisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(streamingUiStateIsLoginInvisibleGetValue);
            }

            // Triggered by 0x200 (new view model), 0x40 (LiveData emission) or 0x2000. The value
            // is not unboxed, so setOrientation can receive null.
            if ((dirtyFlags & 0x2240L) != 0) {

                    if (orientationViewModel != null) {
                        // read orientationViewModel.layoutOrientation
                        orientationViewModelLayoutOrientation_ = orientationViewModel.getLayoutOrientation();
                    }
                    updateLiveDataRegistration(6, orientationViewModelLayoutOrientation_);


                    if (orientationViewModelLayoutOrientation_ != null) {
                        // read orientationViewModel.layoutOrientation.getValue()
                        orientationViewModelLayoutOrientation = orientationViewModelLayoutOrientation_.getValue();
                    }
            }
            // Outer gate for the BasicModeQuickSettingUiState reads. Bit 0x800 or 0x2000 enters
            // both inner blocks, while 0x8 or 0x20 enters only the block whose LiveData emitted.
            if ((dirtyFlags & 0x2828L) != 0) {


                if ((dirtyFlags & 0x2808L) != 0) {

                        if (basicModeQuickSettingUiState != null) {
                            // read basicModeQuickSettingUiState.videoQualitySelectorVisible
                            basicModeQuickSettingUiStateVideoQualitySelectorVisible = basicModeQuickSettingUiState.getVideoQualitySelectorVisible();
                        }
                        updateLiveDataRegistration(3, basicModeQuickSettingUiStateVideoQualitySelectorVisible);


                        // The negated value feeds the container. A true value gives
                        // setVisible(selector, true) and setGone(container, false); a null or
                        // false value gives setVisible(selector, false) and setGone(container,
                        // true).
                        if (basicModeQuickSettingUiStateVideoQualitySelectorVisible != null) {
                            // read basicModeQuickSettingUiState.videoQualitySelectorVisible.getValue()
                            basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValue = basicModeQuickSettingUiStateVideoQualitySelectorVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.videoQualitySelectorVisible.getValue())
                        basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.videoQualitySelectorVisible.getValue())
                    basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBooleanNot = !basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBoolean;
                }
                // Slot 5 holds streamingQuickSettingVisible, which later sets the visibility of
                // the whole root layout.
                if ((dirtyFlags & 0x2820L) != 0) {

                        if (basicModeQuickSettingUiState != null) {
                            // read basicModeQuickSettingUiState.streamingQuickSettingVisible
                            basicModeQuickSettingUiStateStreamingQuickSettingVisible = basicModeQuickSettingUiState.getStreamingQuickSettingVisible();
                        }
                        updateLiveDataRegistration(5, basicModeQuickSettingUiStateStreamingQuickSettingVisible);


                        if (basicModeQuickSettingUiStateStreamingQuickSettingVisible != null) {
                            // read basicModeQuickSettingUiState.streamingQuickSettingVisible.getValue()
                            basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValue = basicModeQuickSettingUiStateStreamingQuickSettingVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiState.streamingQuickSettingVisible.getValue())
                        basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValue);
                }
            }
        }
        // View updates use the same masks as the reads above, so each adapter runs only when the
        // value it uses was recomputed in this pass.
        if ((dirtyFlags & 0x2820L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.mboundView0, basicModeQuickSettingUiStateStreamingQuickSettingVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.rtmp.getRoot(), streamingUiStateIsRtmpItemInvisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setOrientation(this.scrollView, orientationViewModelLayoutOrientation);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setVisible(this.videoQualitySelector, basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBoolean);
            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.videoQualitySelectorContainer, basicModeQuickSettingUiStateVideoQualitySelectorVisibleGetValueBooleanNot);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters.setGone(this.youtube.getRoot(), streamingUiStateIsLoginInvisibleGetValueBoolean);
        }
        // Each include is rebound at the end of every pass, even when none of this binding's bits
        // were set. Rebind requests from includes, routed through this parent, are therefore
        // applied here.
        executeBindingsOn(videoQuality);
        executeBindingsOn(youtube);
        executeBindingsOn(rtmp);
    }

    /* flag mapping
        flag 0 (0x1L): streamingUiState.isRtmpItemInvisible
        flag 1 (0x2L): videoQuality
        flag 2 (0x4L): streamingUiState.isLoginInvisible
        flag 3 (0x8L): basicModeQuickSettingUiState.videoQualitySelectorVisible
        flag 4 (0x10L): rtmp
        flag 5 (0x20L): basicModeQuickSettingUiState.streamingQuickSettingVisible
        flag 6 (0x40L): orientationViewModel.layoutOrientation
        flag 7 (0x80L): youtube
        flag 8 (0x100L): streamingUiState
        flag 9 (0x200L): orientationViewModel
        flag 11 (0x800L): basicModeQuickSettingUiState
        flag 13 (0x2000L): null
    flag mapping end*/
}
