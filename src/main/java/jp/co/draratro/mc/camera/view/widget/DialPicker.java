/*
 * Shows a horizontally scrolling list that keeps one item in the middle column and reports changes
 * of that middle item to a listener. Callers hand lists to one of the set*Items methods, which
 * pass them to the inner adapter and push the matching ViewKind to the adapter, the snap helper
 * and, for most kinds, the item decoration. The decoration pads both ends of the list so the first
 * and last items can reach the middle column, and the snap helper snaps whichever item covers the
 * middle. onScrolled turns scrolling into a new selected position and calls onValueChanged, while
 * a posted Runnable sends onStopValueChange after a touch-up, a settled scroll, a cancel or
 * hiding. setSelectedItem checks the position against the adapter's count, which depends on the
 * view kind, so a set*Items call must come first.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.util.AccessibilityUtil;
import jp.co.draratro.mc.camera.view.util.FocusDirectionConverterKt;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;

/**
 * A horizontal picker that snaps the selected item to the center.
 * The width of each item is calculated by dividing the picker width by the number of displayed columns.
 */
public class DialPicker extends RecyclerView {

    /**
     * Callbacks on the UI thread around a selection change: onStartValueChange on a tap,
     * onStartScroll when a drag begins, onValueChanged while scrolling moves the middle item, and
     * onStopValueChange once things have settled.
     */
    public interface OnValueChangedListener {
        /**
         * performItemClick passes the tapped adapter position here, before any smooth scroll
         * starts.
         */
        void onStartValueChange(DialPicker dial, int fromValue);

        /**
         * Both values are adapter positions. Only scrolling calls this; setSelectedItem updates
         * the position without a callback.
         */
        void onValueChanged(DialPicker dial, int oldValue, int newValue);

        /**
         * Called when the scroll state turns to SCROLL_STATE_DRAGGING.
         */
        void onStartScroll(DialPicker dial);

        /**
         * Called from mStopValueChangeListenerCaller, which then clears the click-scrolling flag.
         */
        void onStopValueChange(DialPicker dial);
    }

    /**
     * Fraction of the item width by which a neighbouring item may be off the center
     * and still be taken as the centered item.
     */
    private static final float CENTERING_TOUCH_SLOP_RATE = 0.2f;

    /**
     * With 3 columns the middle item has one neighbour on each side. Both the end padding and the
     * start offset equal width / 3 * 1.
     */
    private static final int DEFAULT_DISP_COLUMN_COUNT = 3;

    /**
     * Flinging speed is limited to the range from -20000 px/s to 20000 px/s.
     */
    private static final int MAX_FLING_PIXEL = 20000;

    /**
     * The fade applies to MODE_LABEL only. For a 1000 px picker, alpha rises from 0 at x=0 to full
     * at 300 px and falls back to 0 between 700 and 1000 px.
     */
    private static final float FADING_AREA_RATIO = 0.3f;

    /**
     * Ratio of the width at each side that is treated as dead zone when it is enabled.
     */
    private static final float DEAD_ZONE_RATIO = 0.06f;

    /**
     * Delay before onStopValueChange after a touch-up, a cancel, or a settling scroll that ends,
     * so a fling that follows can cancel it first.
     */
    private static final int SCROLL_SETTLING_INTERVAL_MS = 100;

    /**
     * Chooses the item layout, the adapter view type (through ordinal), the smooth-scroll speed
     * and whether the fade mask is drawn.
     */
    private enum ViewKind {
        LABEL(R.layout.list_item_dial_picker),
        ICON(R.layout.list_item_basic_dial_picker),
        THUMBNAIL_ICON(R.layout.list_item_basic_dial_thumbnail_picker),
        MODE_LABEL(R.layout.list_item_capturing_mode_picker);

        /**
         * Layout resource that the adapter inflates for items of this kind.
         */
        final int resId;

        ViewKind(int resId) {
            this.resId = resId;
        }
    }

    private ItemAdapter mAdapter;
    private SnapScrollingLayoutManager mLayoutManager;
    /**
     * May be null; every call site checks for null before notifying.
     */
    private OnValueChangedListener mOnValueChangedListener;
    private OffsetItemDecoration mItemDecoration;
    private HorizontalCenterSnapHelper mSnapHelper;

    /**
     * Prepare listener calling as a Runnable, Called after scrolling or clicking item.
     */
    private final Runnable mStopValueChangeListenerCaller = new Runnable() {
        @Override
        public void run() {
            if (mOnValueChangedListener != null) {
                mOnValueChangedListener.onStopValueChange(DialPicker.this);
            }
            // Clearing this lets touches and taps through again; onInterceptTouchEvent,
            // onTouchEvent and performItemClick reject input while it is set.
            mIsClickScrolling = false;
        }
    };

    /**
     * Set in onMeasure, and only from a width that passes isValidWidth. It stays 0 until then.
     * Item widths, end padding, the middle x, the fade gradient and the dead zones all come from
     * it.
     */
    private int mDialPickerWidth;
    /**
     * Paint for the fade mask. Its shader is replaced on every layout.
     */
    private Paint mFadeMaskPaint = new Paint();
    
    private int mItemCount = 0;
    private int mDispColumnCount = DEFAULT_DISP_COLUMN_COUNT;
    /**
     * Adapter position currently treated as selected. Scrolling (with a callback) and
     * setSelectedItem (without one) update it.
     */
    private int mCenterItemPosition = 0;
    /**
     * Last state seen by onScrollStateChanged. It lets the code tell a settling-to-idle change
     * apart from a drag ending directly.
     */
    private int mCurrentScrollState = SCROLL_STATE_IDLE;
    private ViewKind mViewKind = ViewKind.LABEL;
    /**
     * True from a tap that starts a smooth scroll until the stop Runnable runs.
     */
    private boolean mIsClickScrolling = false;
    /**
     * Records that the current gesture was rejected, so its remaining events are swallowed until
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsTouchEventBlocked = false;
    /**
     * When true, touches in the outer DEAD_ZONE_RATIO of each side are intercepted and never reach
     * the items.
     */
    private boolean mIsDeadZoneEnabled = false;

    public DialPicker(Context context) {
        super(context);
        // All three constructors share initialize, so the parts are set up the same way however
        // the view is inflated.
        initialize();
    }

    public DialPicker(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initialize();
    }

    public DialPicker(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // The layout manager goes in first. The adapter set at the end needs it to lay items out
        // horizontally.
        mLayoutManager = new SnapScrollingLayoutManager(getContext());
        setLayoutManager(mLayoutManager);

        // The snap helper is only created here. It is attached in onAttachedToWindow, so snapping
        // works only while the view is in a window.
        mSnapHelper = new HorizontalCenterSnapHelper();
        mSnapHelper.setViewKind(mViewKind);

        mItemDecoration = new OffsetItemDecoration();
        mItemDecoration.setDispColumnCount(mDispColumnCount);
        addItemDecoration(mItemDecoration);

        // A tapped item view is turned into its layout position, so user taps take the same path
        // as calls to performItemClick.
        mAdapter = new ItemAdapter(getContext(), dial -> performItemClick(
                /* position */ getChildLayoutPosition(dial)));
        mAdapter.setDispColumnCount(mDispColumnCount);
        // The adapter keeps its own copies of enabled and clickable so that every bound item
        // matches the picker.
        mAdapter.setEnabled(isEnabled());
        mAdapter.setClickable(isClickable());
        setAdapter(mAdapter);

        mFadeMaskPaint.setStyle(Paint.Style.FILL);
        // DST_IN keeps the drawn content and multiplies its alpha by the mask's alpha, so content
        // fades out where the gradient is transparent.
        mFadeMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout manager gets the helper after attaching, so its smoothScrollToPosition uses
        // the helper's decelerating scroller.
        mSnapHelper.attachToRecyclerView(this);
        mLayoutManager.setSnapHelper(mSnapHelper);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches in reverse order. With the helper cleared, smoothScrollToPosition falls back to
        // LinearLayoutManager's own scroller.
        mLayoutManager.setSnapHelper(null);
        mSnapHelper.attachToRecyclerView(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        // A width of 0, or one wider than the display's shorter side, is ignored and the last good
        // width is kept. Afterwards every measure scrolls the selection back to the middle.
        if (isValidWidth(width) && mDialPickerWidth != width) {
            mDialPickerWidth = width;
        }
        // Keeps the currently selected item centered.
        scrollTo(mCenterItemPosition);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on each layout because the height and the stored width may change. The gradient
        // runs along the vertical middle line and CLAMP holds the end colors beyond it.
        mFadeMaskPaint
                .setShader(new LinearGradient(
                        /* x0 */ 0,
                        /* y0 */ getHeight() / 2,
                        /* x1 */ mDialPickerWidth,
                        /* y1 */ getHeight() / 2,
                        /* colors */ new int[]{0x00000000, 0xFF000000, 0xFF000000, 0x00000000},
                        /* positions */ new float[]{0.0f, FADING_AREA_RATIO, 1.0f - FADING_AREA_RATIO, 1.0f},
                        /* tilemode */ Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draws into an offscreen layer so the DST_IN mask only affects the picker's own pixels
        // and not what lies under it. restoreToCount then composites the layer.
        int blendingLayerId = canvas.saveLayer(0, 0, mDialPickerWidth, getHeight(), null);
        super.draw(canvas);
        // Other kinds still go through the layer but come out unchanged.
        if (mViewKind == ViewKind.MODE_LABEL) {
            canvas.drawPaint(mFadeMaskPaint);
        }
        canvas.restoreToCount(blendingLayerId);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the picker mid-scroll or mid-click would otherwise leave the stop callback
        // pending. So it forces idle, cancels the posted Runnable and runs it at once, which
        // notifies the listener and clears the click flag.
        if (visibility != View.VISIBLE
                && (mIsClickScrolling || mCurrentScrollState != SCROLL_STATE_IDLE)) {
            mCurrentScrollState = SCROLL_STATE_IDLE;
            removeCallbacks(mStopValueChangeListenerCaller);
            mStopValueChangeListenerCaller.run();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // getWidth must pass the same check as onMeasure before the middle can be worked out.
        if (!isValidWidth(getWidth())) {
            // The RecyclerView has not been measured yet.
            return;
        }

        // Finds the view at the horizontal center of the list.
        View centerView = getHorizontalCenterView(this);
        if (centerView == null) {
            return;
        }
        // A view with no adapter position (-1) gives no selection.
        int nextPosition = getChildAdapterPosition(centerView);
        if (nextPosition < 0) {
            return;
        }

        int currentPosition = mCenterItemPosition;
        // Distance in positions between the stored selection and the item now covering the middle;
        // this picks the case below.
        int diff = Math.abs(currentPosition - nextPosition);
        switch (diff) {
            case 0:
                return;
            // An adjacent item is rejected only while it is still on the far side of the middle
            // and more than 20% of its width away. Example: middle 500, item width 333, slop 66;
            // going from position 2 to 3 with item 3's center at 560 is accepted (60 ≤ 66), at 580
            // it is not.
            case 1:
                int centerX = mDialPickerWidth / 2;
                int itemCenterX = getCenterXCoordinate(centerView);
                if ((currentPosition < nextPosition && centerX < itemCenterX
                        || currentPosition > nextPosition && centerX > itemCenterX)
                        && Math.abs(centerX - itemCenterX) > (int) (centerView.getWidth()
                        * CENTERING_TOUCH_SLOP_RATE)) {
                    return;
                }
                break;
            // Jumps of two or more positions, as in a fast fling, are taken at once.
            default:
                break;
        }

        // Changes the stored position and calls onValueChanged only when the position really
        // differs.
        updateCenterItemPosition(nextPosition, /* notifyValueChanged */ true);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // onStartScroll is sent only for user drags, not for settling or programmatic scrolls.
        if (state == SCROLL_STATE_DRAGGING) {
            if (mOnValueChangedListener != null) {
                mOnValueChangedListener.onStartScroll(this);
            }
        }

        // Any movement cancels a pending stop callback, so it cannot fire in the middle of a drag
        // or fling.
        if (state != SCROLL_STATE_IDLE) {
            removeCallbacks(mStopValueChangeListenerCaller);
        }

        // Only a settling scroll that comes to rest reschedules the callback here; a drag that
        // stops without a fling relies on the one posted at ACTION_UP.
        if (mCurrentScrollState == SCROLL_STATE_SETTLING && state == SCROLL_STATE_IDLE) {
            // Reschedules the stop notification.
            removeCallbacks(mStopValueChangeListenerCaller);

            // A tap-driven scroll in MODE_LABEL reports its stop on the next message loop pass;
            // every other case waits SCROLL_SETTLING_INTERVAL_MS.
            if (mViewKind == ViewKind.MODE_LABEL && mIsClickScrolling) {
                post(mStopValueChangeListenerCaller);
            } else {
                postDelayed(mStopValueChangeListenerCaller, SCROLL_SETTLING_INTERVAL_MS);
            }
        }

        // Stored after the checks above, because they compare the previous state with the new one.
        mCurrentScrollState = state;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Returning early avoids rebinding every item when nothing changed.
        if (enabled == isEnabled()) {
            return;
        }

        super.setEnabled(enabled);
        mAdapter.setEnabled(enabled);
        // Items stay clickable only while the picker is both enabled and clickable.
        mAdapter.setClickable(enabled && isClickable());
    }

    @Override
    public void setLayoutFrozen(boolean frozen) {
        // The selection is re-centered before the freeze state changes, and only when it actually
        // changes.
        if (isLayoutFrozen() != frozen) {
            scrollTo(mCenterItemPosition);
            super.setLayoutFrozen(frozen);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mAdapter.setClickable(clickable);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each axis is clamped on its own; for example 35000 becomes 20000 and -25000 becomes
        // -20000, keeping the sign.
        if (Math.abs(velocityX) > MAX_FLING_PIXEL) {
            velocityX = (velocityX > 0) ? MAX_FLING_PIXEL : -MAX_FLING_PIXEL;
        }
        if (Math.abs(velocityY) > MAX_FLING_PIXEL) {
            velocityY = (velocityY > 0) ? MAX_FLING_PIXEL : -MAX_FLING_PIXEL;
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from the item views, so taps cannot select
        // anything while hidden, disabled, click-scrolling, or inside a dead zone. onTouchEvent
        // then handles it.
        if (!isShown() || mIsClickScrolling || !isEnabled() || isDeadZone(ev.getX())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The action is compared without masking, so moves and pointer events fall into the
        // default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The decision made at ACTION_DOWN holds for the whole gesture through
                // mIsTouchEventBlocked.
                mIsTouchEventBlocked = mIsClickScrolling || !isEnabled();
                if (mIsTouchEventBlocked) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Resets the blocked state at the end of the gesture.
                if (mIsTouchEventBlocked) {
                    mIsTouchEventBlocked = false;
                    return true;
                }
                // Conditions are checked again because visibility, enabled state or a click scroll
                // may have changed during the gesture.
                if (!isShown() || !isEnabled() || mIsClickScrolling) {
                    return true;
                }
                // Notifies the stop of the value change after SCROLL_SETTLING_INTERVAL_MS ms.
                removeCallbacks(mStopValueChangeListenerCaller);
                // If a fling follows, the change to settling cancels this, and reaching idle posts
                // it again.
                postDelayed(mStopValueChangeListenerCaller, SCROLL_SETTLING_INTERVAL_MS);
                break;

            case MotionEvent.ACTION_CANCEL:
                // Resets the scroll and touch state.
                mCurrentScrollState = SCROLL_STATE_IDLE;
                mIsTouchEventBlocked = false;
                removeCallbacks(mStopValueChangeListenerCaller);
                postDelayed(mStopValueChangeListenerCaller, SCROLL_SETTLING_INTERVAL_MS);
                // RecyclerView still gets the cancel so it drops its drag state, even though the
                // event is consumed here.
                super.onTouchEvent(ev);
                return true;

            default:
                // An unblocked gesture becomes blocked from the first event after the picker turns
                // unusable, and stays blocked until it ends.
                if (!mIsTouchEventBlocked) {
                    // Blocks the rest of the gesture while the picker can't take touches.
                    mIsTouchEventBlocked = !isShown() || !isEnabled() || mIsClickScrolling;
                }
                if (mIsTouchEventBlocked) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isClickScrolling() {
        return mIsClickScrolling;
    }

    public void setItemRotation(float degree) {
        // The adapter rotates each LABEL, ICON or THUMBNAIL_ICON item's content layout when it
        // binds it; MODE_LABEL items are not rotated.
        mAdapter.setRotation(degree);
    }

    public void notifyDataSetChanged() {
        // Rebinds every current item without signalling any change in structure, so scroll
        // position and selection stay in place.
        mAdapter.notifyItemRangeChanged(/* positionStart */ 0, mAdapter.getItemCount());
    }

    public void setOnValueChangedListener(@Nullable OnValueChangedListener listener) {
        mOnValueChangedListener = listener;
        // Removing the listener also drops any pending stop callback and clears the click flag, so
        // the picker does not stay blocked waiting for it.
        if (mOnValueChangedListener == null) {
            removeCallbacks(mStopValueChangeListenerCaller);
            mIsClickScrolling = false;
        }
    }

    public void performItemClick(int position) {
        // Taps during a running click scroll are dropped, so only one target is in flight at a
        // time.
        if (!isShown() || mIsClickScrolling) {
            return;
        }

        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.onStartValueChange(this, position);
        }
        // If the position is already centered, no need to scroll.
        if (mCenterItemPosition != position) {
            // Set before the scroll starts so touches are blocked at once. It is cleared when the
            // settled scroll's stop callback runs.
            mIsClickScrolling = true;
            // Scrolls it to defined point.
            smoothScrollToPosition(position);
        } else {
            // Nothing moves, but the start notification still gets a matching stop on the next
            // message loop pass.
            removeCallbacks(mStopValueChangeListenerCaller);
            post(mStopValueChangeListenerCaller);
        }
    }

    public void setDispColumnCount(int dispColumnCount) {
        // Only odd counts above 1 give a single middle column with equal columns on each side. For
        // example, 5 puts two items on each side, while 0, 1, 2 and negative values throw.
        if ((dispColumnCount % 2 == 0) || (dispColumnCount <= 1)) {
            throw new IllegalArgumentException();
        }
        mDispColumnCount = dispColumnCount;
        // Both the decoration (end padding) and the adapter (item width) depend on this, and the
        // adapter rebinds at once.
        mItemDecoration.setDispColumnCount(mDispColumnCount);
        mAdapter.setDispColumnCount(mDispColumnCount);
    }

    public int getDispColumnCount() {
        return mDispColumnCount;
    }

    public int getSelectedItemPosition() {
        return mCenterItemPosition;
    }

    public void setLabelItems(@NonNull List<String> items,
                              @NonNull List<String> disabledItems) {
        // The label text doubles as each item's content description.
        setLabelItems(items, disabledItems, items, /* updateLayoutParams */ false);
    }

    public void setLabelItems(@NonNull List<String> items,
                              @NonNull List<String> disabledItems,
                              @NonNull List<String> contentDescriptions,
                              boolean updateLayoutParams) {
        // The adapter stores the lists before it gets the view kind. Its count depends on the
        // kind, but the rebind it requests only happens at the next layout pass.
        mAdapter.setLabelItems(items, disabledItems,
                contentDescriptions, updateLayoutParams);

        mViewKind = ViewKind.LABEL;
        mItemDecoration.setViewKind(mViewKind);
        mAdapter.setViewKind(mViewKind);
        mSnapHelper.setViewKind(mViewKind);
        mItemCount = items.size();
        mItemDecoration.setItemCount(mItemCount);

        // Change animations are turned off so the full rebinds on selection swap content in place
        // without a crossfade.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        setItemAnimator(animator);
    }

    public void setIconItems(@NonNull List<Integer> iconItems,
                             @NonNull List<Integer> disabledIconItems,
                             @NonNull List<Integer> contentDescriptions) {
        // Content descriptions arrive as string resource IDs; the adapter resolves them.
        mAdapter.setIconItems(iconItems, disabledIconItems, contentDescriptions);

        mViewKind = ViewKind.ICON;
        mItemDecoration.setViewKind(mViewKind);
        mAdapter.setViewKind(mViewKind);
        mSnapHelper.setViewKind(mViewKind);
        mItemCount = iconItems.size();
        mItemDecoration.setItemCount(mItemCount);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        setItemAnimator(animator);
    }

    public void setThumbnailIconItems(@NonNull List<Integer> iconItems,
                                      @NonNull List<Integer> disabledIconItems,
                                      @NonNull List<Integer> firstLevelContentDescriptions,
                                      @NonNull List<Integer> secondLevelContentDescriptions,
                                      @NonNull List<Integer> texts) {
        mAdapter.setThumbnailIconItems(iconItems, disabledIconItems,
                firstLevelContentDescriptions, secondLevelContentDescriptions,
                texts);

        // Thumbnail items use a fixed width from a dimension resource, not a share of the picker
        // width.
        mViewKind = ViewKind.THUMBNAIL_ICON;
        mAdapter.setViewKind(mViewKind);
        mSnapHelper.setViewKind(mViewKind);

        // With no item animator, rebinds and changes apply at once.
        setItemAnimator(null);
    }

    public void setCapturingModeItems(@NonNull List<CapturingUiMode> items) {
        mAdapter.setCapturingUiModeItems(items);

        mViewKind = ViewKind.MODE_LABEL;
        mItemDecoration.setViewKind(mViewKind);
        // Unlike the other set*Items calls, this one also passes the kind to the layout manager.
        mLayoutManager.setViewKind(mViewKind);
        mSnapHelper.setViewKind(mViewKind);
        mAdapter.setViewKind(mViewKind);
        mItemCount = items.size();
        mItemDecoration.setItemCount(mItemCount);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        setItemAnimator(animator);
    }

    /**
     * Selects the item specified by the position.
     *
     * @param position The position of the adapter that contains the item
     * @param scroll   Whether to scroll to the item
     */
    public void setSelectedItem(int position, boolean scroll) {
        // The range check uses the adapter's count for the current view kind, so a matching
        // set*Items call must come first.
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }

        // No callback here, and since the stored position already matches, the scrollTo below
        // gives onScrolled a difference of 0 and no callback either.
        updateCenterItemPosition(position, /* notifyValueChanged */ false);

        mAdapter.setSelectedItemPosition(position);
        
        if (mViewKind == ViewKind.THUMBNAIL_ICON) {
            // The color lists are rewritten before the rebind below so the new selection's colors
            // are used.
            updateThumbnailIconStyle(mAdapter.mSelectedPosition);
        }
        
        // A full rebind refreshes the selected and unselected look (weight, stroke, shadow,
        // padding) on every item.
        mAdapter.notifyItemRangeChanged(/* positionStart= */ 0, mAdapter.getItemCount());
        // Views attached later get the same state from onViewAttachedToWindow.
        updateItemTextColor(position);
        if (scroll) {
            scrollTo(position);
        }
        if (AccessibilityUtil.INSTANCE.isTalkBackEnabled()) {
            // The focus request is only made while TalkBack is on.
            requestAccessibilityFocus(position);
        }
    }

    public void setIsDeadZoneEnabled(boolean isDeadZoneEnabled) {
        mIsDeadZoneEnabled = isDeadZoneEnabled;
    }

    /**
     * Overwrites the color lists in place, selected colors at one index and unselected colors
     * elsewhere. The lists need an entry for each item, as built by setThumbnailIconItems.
     */
    private void updateThumbnailIconStyle(int selectedPosition) {
        // Supply updated color values to backing list.
        List<Integer> textColors = mAdapter.mIconTextColors;
        List<Integer> textBackgroundColors = mAdapter.mIconTextBackgroundColors;
        int selectedTextColor = getContext().getColor(R.color.camera_color_tone_profile_selected_text_color);
        int selectedTextBackgroundColor = getContext().getColor(R.color.camera_color_tone_profile_selected_text_background_color);
        int unselectedTextColor = getContext().getColor(R.color.camera_color_tone_profile_text_color);
        int unselectedTextBackgroundColor = getContext().getColor(R.color.camera_color_tone_profile_text_background_color);

        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (i == selectedPosition) {
                textColors.set(i, selectedTextColor);
                textBackgroundColors.set(i, selectedTextBackgroundColor);
            } else {
                textColors.set(i, unselectedTextColor);
                textBackgroundColors.set(i, unselectedTextBackgroundColor);
            }
        }
        mAdapter.mIconTextColors = textColors;
        mAdapter.mIconTextBackgroundColors = textBackgroundColors;
    }

    private void requestAccessibilityFocus(int position) {
        // Posted so it runs after the rebind and scroll above; focus is only announced if the item
        // view is still selected by then.
        post(() -> {
            View view = mLayoutManager.findViewByPosition(position);
            if (view == null) {
                return;
            }
            ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(view);
            if (viewHolder == null) {
                return;
            }
            if (viewHolder.itemView.isSelected()) {
                viewHolder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        });
    }

    /**
     * A repeat of the current position changes nothing and never notifies.
     */
    private void updateCenterItemPosition(int nextValue, boolean notifyValueChanged) {
        int currentPosition = mCenterItemPosition;
        if (currentPosition != nextValue) {
            mCenterItemPosition = nextValue;
            if (notifyValueChanged && mOnValueChangedListener != null) {
                mOnValueChangedListener.onValueChanged(this, currentPosition, nextValue);
            }
        }
    }

    private void updateItemTextColor(int position) {
        // Runs over every adapter position, but only items that currently have a view are updated.
        if (getChildCount() >= 1) {
            int itemCount = mLayoutManager.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                setChildViewActivated(i, position == i);
            }
        }
    }

    private void setChildViewActivated(int position, boolean activated) {
        View view = mLayoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Sets both activated and selected, matching what onViewAttachedToWindow does.
        ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(view);
        if (viewHolder == null) {
            return;
        }
        viewHolder.itemView.setActivated(activated);
        viewHolder.itemView.setSelected(activated);
    }

    private void scrollTo(int position) {
        // Uses the measured width directly. Before the first measure it does nothing, and
        // onMeasure makes up for that later.
        if (getMeasuredWidth() == 0) {
            return;
        }
        // Puts the item's left edge at the start of the middle column. For a 1080 px picker with 3
        // columns the offset is 360 * 1 = 360; with 5 columns it is 216 * 2 = 432.
        mLayoutManager.scrollToPositionWithOffset(position, getMeasuredWidth() / mDispColumnCount * (mDispColumnCount / 2));
    }

    private boolean isDeadZone(float x) {
        if (!mIsDeadZoneEnabled) {
            return false;
        }
        // For a 1000 px picker, taps below x=60 or above x=940 fall in a dead zone.
        return x < mDialPickerWidth * DEAD_ZONE_RATIO ||
                x > mDialPickerWidth - mDialPickerWidth * DEAD_ZONE_RATIO;
    }

    /**
     * Returns the first child whose center lies within half its own width of the picker's middle.
     * At middle 500, a 300 px wide child matches if its center is between 350 and 650. Returns
     * null when no child matches. Both selection and snapping use this.
     */
    private View getHorizontalCenterView(ViewGroup parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int centerXCoordinate = getCenterXCoordinate(view);
            int horizontalCenter = mDialPickerWidth / 2;
            int viewLeft = horizontalCenter - view.getWidth() / 2;
            int viewRight = horizontalCenter + view.getWidth() / 2;
            if (viewLeft <= centerXCoordinate && centerXCoordinate <= viewRight) {
                return view;
            }
        }
        return null;
    }

    /**
     * A null view counts as x = 0.
     */
    private int getCenterXCoordinate(View view) {
        int coordinate = 0;
        if (view != null) {
            coordinate = view.getLeft() + view.getWidth() / 2;
        }
        return coordinate;
    }

    /**
     * Uses the system display metrics, so the limit is the physical display's shorter side and not
     * the window size.
     */
    private boolean isValidWidth(int width) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The width must be positive and not wider than the shorter side of the display.
        return width > 0 && width <= Math.min(dm.heightPixels, dm.widthPixels);
    }
    
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus goes to the selected item when it is laid out; otherwise the usual RecyclerView
        // rules apply.
        View centerView = mLayoutManager.findViewByPosition(mCenterItemPosition);
        if (centerView != null) {
            return centerView.requestFocus();
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Nullable
    @Override
    public View focusSearch(View focused, int direction) {
        // In 90 and 270 degree rotations, left and right are left to the parent. Every other
        // search has its direction converted for the display rotation first.
        if ((getCurrentDisplayRotation() == Surface.ROTATION_90 || getCurrentDisplayRotation() == Surface.ROTATION_270)
                && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
            // In 90 and 270 degree rotations, left and right navigation is searched by the parent.
            return super.getParent().focusSearch(focused, direction);
        }
        return super.focusSearch(focused, FocusDirectionConverterKt.convertFocusDirection(direction, getCurrentDisplayRotation()));
    }

    private int getCurrentDisplayRotation() {
        // The rotation comes from the context's display.
        return getContext().getDisplay().getRotation();
    }

    /**
     * Horizontal linear layout that, once a snap helper is set, performs smooth scrolls with that
     * helper's scroller.
     */
    private class SnapScrollingLayoutManager extends LinearLayoutManager {

        private ViewKind mViewKind;
        private HorizontalCenterSnapHelper mSnapHelper;

        SnapScrollingLayoutManager(Context context) {
            super(context, /* orientation */ LinearLayout.HORIZONTAL, /* reverseLayout */ false);
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            // Targets outside the current item range are ignored.
            if (position >= 0 && state.getItemCount() > position) {
                if (mSnapHelper == null) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                } else {
                    // Uses the helper's scroller, which ends with the target item centered rather
                    // than just visible.
                    RecyclerView.SmoothScroller smoothScroller = mSnapHelper.createScroller(this);
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            }
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            scrollHorizontallyBy(/* dx */ 0, recycler, state);
        }

        void setViewKind(ViewKind viewKind) {
            mViewKind = viewKind;
        }

        void setSnapHelper(@Nullable HorizontalCenterSnapHelper snapHelper) {
            mSnapHelper = snapHelper;
        }
    }

    /**
     * A snap helper using center position of RecyclerView.
     */
    private class HorizontalCenterSnapHelper extends LinearSnapHelper {

        /**
         * Set by DialPicker's setters; decides the smooth-scroll speed.
         */
        private ViewKind mViewKind;
        /**
         * Kept because findSnapView and createScroller need the RecyclerView, which the
         * LinearSnapHelper callbacks don't pass in.
         */
        private RecyclerView mRecyclerView;

        @Override
        public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
                throws IllegalStateException {
            // Stored before calling super, since attaching may already ask for a snap view.
            mRecyclerView = recyclerView;
            super.attachToRecyclerView(recyclerView);
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // Snaps to the same item that onScrolled treats as selected, so snapping and selection
            // agree; null means no snap.
            return getHorizontalCenterView(mRecyclerView);
        }

        @Override
        protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
            return new LinearSmoothScroller(mRecyclerView.getContext()) {

                // Time to scroll one inch, divided by densityDpi to give milliseconds per pixel.
                // At 420 dpi, LABEL gives about 0.12 ms/px and every other kind about 0.24 ms/px.
                private static final float MILLISECONDS_PER_INCH_LABEL = 50f;
                private static final float MILLISECONDS_PER_INCH_ICON = 100f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    if (mViewKind == ViewKind.LABEL) {
                        return MILLISECONDS_PER_INCH_LABEL / displayMetrics.densityDpi;
                    } else {
                        return MILLISECONDS_PER_INCH_ICON / displayMetrics.densityDpi;
                    }
                }

                @Override
                protected void onTargetFound(View targetView, RecyclerView.State state,
                                             RecyclerView.SmoothScroller.Action action) {
                    // Once the target is laid out, the remaining distance to center it comes from
                    // the snap helper. That distance replaces the default approach with a
                    // decelerating one.
                    final int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
                    if (snapDistances == null) {
                        return;
                    }
                    final int dx = snapDistances[0];
                    final int dy = snapDistances[1];

                    final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    // A time of 0 means there is nothing left to move, so the action is left
                    // unchanged.
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator);
                    }
                }
            };
        }

        void setViewKind(ViewKind viewKind) {
            mViewKind = viewKind;
        }
    }

    /**
     * Holds the views for one item. Only the fields for the kind it was created with are filled;
     * the others stay null.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        // Label
        OutlineTextView label;

        // Icon
        ImageView imageView;

        // Mode
        OutlineTextView mode;

        // Thumbnail Icon
        TextView iconText;
        FrameLayout frameLayout;

        ViewGroup itemContentLayout;

        ItemViewHolder(View itemView, ViewKind viewKind) {
            super(itemView);
            // ICON and THUMBNAIL_ICON look up the same four views, and MODE_LABEL looks up only
            // the mode text.
            switch (viewKind) {
                case LABEL:
                    inflateItemContentLayout(itemView);
                    inflateLabelView(itemView);
                    break;
                case ICON:
                case THUMBNAIL_ICON:
                    inflateItemContentLayout(itemView);
                    inflateIconView(itemView);
                    inflateTextView(itemView);
                    inflateFrameLayout(itemView);
                    break;
                case MODE_LABEL:
                    inflateModeView(itemView);
                    break;
                default:
                    break;
            }
        }

        private void inflateLabelView(View itemView) {
            label = itemView.findViewById(R.id.label);
        }

        private void inflateIconView(View itemView) {
            imageView = itemView.findViewById(R.id.icon);
        }

        private void inflateModeView(View itemView) {
            mode = itemView.findViewById(R.id.mode);
        }

        private void inflateTextView(View itemView) {
            iconText = itemView.findViewById(R.id.icon_text);
        }

        private void inflateFrameLayout(View itemView) {
            frameLayout = itemView.findViewById(R.id.icon_container);
        }

        private void inflateItemContentLayout(View itemView) {
            itemContentLayout = itemView.findViewById(R.id.content_layout);
        }
    }

    /**
     * Binds whichever list belongs to the current view kind. Width, click handling, enabled state
     * and selected styling come from fields that the picker keeps in sync.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private Context mContext;
        private final OnClickListener mOnClickListener;
        private final LayoutInflater mInflater;
        /**
         * The theme's disabledAlpha is read once and applied to items listed as unavailable.
         */
        private final float mDisabledAlpha;

        private boolean mClickable;
        private boolean mEnabled;
        private float mRotation;
        private int mDispColumnCount;
        private int mSelectedPosition;
        private List<String> mLabelItems;
        private List<String> mUnavailableLabelItems;
        private List<Integer> mIconItems;
        private List<Integer> mUnavailableIconItems;
        private List<String> mContentDescriptions;
        private List<CapturingUiMode> mCapturingUiModeItems;
        private List<Integer> mIconTexts;
        private List<Integer> mIconTextColors;
        private List<Integer> mIconTextBackgroundColors;
        private boolean mUpdateLayoutParams;
        private ViewKind mViewKind;

        ItemAdapter(Context context, @NonNull OnClickListener listener) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
            mDisabledAlpha = typedValue.getFloat();
            mOnClickListener = listener;
        }

        /**
         * The view type is the kind's ordinal, so holders made for one kind are never rebound as
         * another. Sound effects follow the picker's setting.
         */
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view kind has its own view type; the layout comes from the current view kind.
            View itemView = mInflater.inflate(mViewKind.resId, parent, /* attachToRoot */ false);
            itemView.setSoundEffectsEnabled(parent.isSoundEffectsEnabled());
            return new ItemViewHolder(itemView, mViewKind);
        }

        @Override
        public int getItemViewType(int position) {
            return mViewKind.ordinal();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            switch (mViewKind) {
                case LABEL:
                    holder.itemContentLayout.setRotation(mRotation);
                    // Each label takes an equal share of the picker width; for example 1080 / 3 =
                    // 360 px.
                    holder.itemView.getLayoutParams().width = mDialPickerWidth / mDispColumnCount;
                    holder.itemView.setEnabled(mEnabled);
                    if (mClickable) {
                        holder.itemView.setOnClickListener(mOnClickListener);
                    } else {
                        // setOnClickListener makes the view clickable even when given null, so
                        // setClickable(false) has to come after it.
                        holder.itemView.setOnClickListener(null);
                        holder.itemView.setClickable(false);
                    }
                    if (position == mSelectedPosition) {
                        // The selected item is bold with the selected stroke and no shadow. Others
                        // get the normal stroke and a 4 px shadow.
                        holder.label.setStrokeWidth(R.dimen.camera_pro_mode_text_selected_stroke_width);
                        holder.label.setTypeface(Typeface.DEFAULT_BOLD);
                        holder.label.setShadowLayer(0, 0, 0, 0);
                    } else {
                        holder.label.setStrokeWidth(R.dimen.camera_pro_mode_text_stroke_width);
                        holder.label.setShadowLayer(4, 0, 0, mContext.getResources().getColor(R.color.camera_common_text_shadow, mContext.getTheme()));
                        holder.label.setTypeface(Typeface.DEFAULT);
                    }
                    String contentDescription = mContentDescriptions.get(position);
                    holder.itemView.setContentDescription(contentDescription);

                    String labelItem = mLabelItems.get(position);
                    // Unavailable is decided by equal text, so two items with the same label share
                    // the same state.
                    holder.itemView.setAlpha(mUnavailableLabelItems.contains(labelItem) ? mDisabledAlpha : 1);

                    // updateLayoutParams sets the text itself, rotation-aware; otherwise the text
                    // is set directly.
                    if (mUpdateLayoutParams) {
                        updateLayoutParams(labelItem, mRotation, holder.label, (ConstraintLayout) holder.itemContentLayout);
                    } else {
                        holder.label.setText(labelItem);
                    }
                    break;
                case ICON:
                case THUMBNAIL_ICON:
                    holder.itemContentLayout.setRotation(mRotation);
                    if (mViewKind == ViewKind.ICON) {
                        holder.itemView.getLayoutParams().width = mDialPickerWidth / mDispColumnCount;
                    } else {
                        holder.itemView.getLayoutParams().width = holder.itemView.getResources().getDimensionPixelSize(R.dimen.dial_picker_thumbnail_icon_item_container_width);
                    }
                    holder.itemView.setEnabled(mEnabled);
                    if (mClickable) {
                        holder.itemView.setOnClickListener(mOnClickListener);
                    } else {
                        holder.itemView.setOnClickListener(null);
                        holder.itemView.setClickable(false);
                    }

                    String iconContentDescription = mContentDescriptions.get(position);
                    holder.itemView.setContentDescription(iconContentDescription);

                    int iconItem = mIconItems.get(position);
                    holder.itemView.setAlpha(mUnavailableIconItems.contains(iconItem) ? mDisabledAlpha : 1);
                    // -1 means no icon, and the image is cleared so a recycled view shows nothing.
                    if (iconItem != -1) {
                        holder.imageView.setImageResource(iconItem);
                    } else {
                        holder.imageView.setImageDrawable(null);
                    }

                    if (mViewKind == ViewKind.THUMBNAIL_ICON) {
                        holder.iconText.setText(mIconTexts.get(position));

                        float defaultSize = mContext.getResources().getDimension(R.dimen.dial_picker_thumbnail_icon_item_text_size);
                        float shrunkSize = mContext.getResources().getDimension(R.dimen.dial_picker_thumbnail_icon_item_text_size_small);
                        // The smaller text size is used when the text measured at the current size
                        // is wider than the text view's layout width.
                        if (holder.iconText.getPaint().measureText(holder.iconText.getText().toString()) > holder.iconText.getLayoutParams().width) {
                            holder.iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, shrunkSize);
                        } else {
                            holder.iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
                        }
                        holder.iconText.setTextColor(mIconTextColors.get(position));
                        holder.iconText.setBackgroundColor(mIconTextBackgroundColors.get(position));
                        if (position == mSelectedPosition) {
                            int padding = (int) mContext.getResources().getDimension(R.dimen.dial_picker_thumbnail_icon_item_padding);
                            holder.frameLayout.setPadding(padding, padding, padding, padding);
                        } else {
                            holder.frameLayout.setPadding(/* left */ 0, /* top */ 0, /* right */ 0, /* bottom */ 0);
                        }
                    }
                    break;
                case MODE_LABEL:
                    // With fewer modes than columns the modes share the full width; for example 2
                    // modes at 1080 px get 540 px each.
                    holder.itemView.getLayoutParams().width = mDialPickerWidth / Math.min(getItemCount(), mDispColumnCount);
                    holder.itemView.setEnabled(mEnabled);
                    if (mClickable) {
                        holder.itemView.setOnClickListener(mOnClickListener);
                    } else {
                        holder.itemView.setOnClickListener(null);
                        holder.itemView.setClickable(false);
                    }
                    int contentDescriptionResId = mCapturingUiModeItems.get(position).getContentDescriptionResId();
                    if (contentDescriptionResId != -1) {
                        holder.itemView.setContentDescription(mContext.getString(contentDescriptionResId));
                    }
                    int labelResId = mCapturingUiModeItems.get(position).getLabelResId();
                    // Without a label resource the style and text are not bound here, and the view
                    // keeps whatever it showed before.
                    if (labelResId == -1) {
                        break;
                    }
                    if (position == mSelectedPosition) {
                        holder.mode.setTypeface(Typeface.DEFAULT_BOLD);
                        holder.mode.setStrokeWidth(R.dimen.camera_pro_mode_text_selected_stroke_width);
                        holder.mode.setShadowLayer(0, 0, 0, 0);
                    } else {
                        holder.mode.setTypeface(Typeface.DEFAULT);
                        holder.mode.setStrokeWidth(R.dimen.camera_pro_mode_text_stroke_width);
                        holder.mode.setShadowLayer(4, 0, 0, mContext.getResources().getColor(R.color.camera_common_text_shadow, mContext.getTheme()));
                    }
                    holder.mode.setText(mContext.getString(labelResId));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
            // Views that come into view after a selection change get the same activated and
            // selected state that updateItemTextColor sets on views already shown.
            holder.itemView.setActivated(holder.getAdapterPosition() == mSelectedPosition);
            holder.itemView.setSelected(holder.getAdapterPosition() == mSelectedPosition);
        }

        @Override
        public int getItemCount() {
            // Before any set*Items call the adapter reports no items.
            if (mViewKind == null) {
                return 0;
            }

            int itemCount = 0;
            switch (mViewKind) {
                case LABEL:
                    itemCount = mLabelItems != null ? mLabelItems.size() : 0;
                    break;
                case ICON:
                case THUMBNAIL_ICON:
                    itemCount = mIconItems != null ? mIconItems.size() : 0;
                    break;
                case MODE_LABEL:
                    itemCount = mCapturingUiModeItems != null ? mCapturingUiModeItems.size() : 0;
                    break;
                default:
                    break;
            }
            return itemCount;
        }

        void setDispColumnCount(int dispColumnCount) {
            mDispColumnCount = dispColumnCount;
            // A full rebind is needed because every item's width depends on the column count.
            notifyDataSetChanged();
        }

        void setRotation(float rotation) {
            mRotation = rotation;
            notifyItemRangeChanged(/* positionStart= */ 0, getItemCount());
        }

        void setClickable(boolean clickable) {
            mClickable = clickable;
            notifyItemRangeChanged(/* positionStart= */ 0, getItemCount());
        }

        void setEnabled(boolean enabled) {
            mEnabled = enabled;
            notifyItemRangeChanged(/* positionStart= */ 0, getItemCount());
        }

        void setLabelItems(List<String> labelItems, List<String> unavailableLabelItems,
                           List<String> contentDescriptions, boolean updateLayoutParams) {
            mLabelItems = labelItems;
            mUnavailableLabelItems = unavailableLabelItems;
            mContentDescriptions = contentDescriptions;
            mUpdateLayoutParams = updateLayoutParams;
            notifyDataSetChanged();
        }

        void setIconItems(List<Integer> iconItems, List<Integer> unavailableIconItems,
                          List<Integer> contentDescriptionResIds) {
            // Resource IDs are turned into strings once here, not at each bind.
            List<String> contentDescriptions = new ArrayList<>();
            for (int resId : contentDescriptionResIds) {
                contentDescriptions.add(mContext.getString(resId));
            }

            mIconItems = iconItems;
            mUnavailableIconItems = unavailableIconItems;
            mContentDescriptions = contentDescriptions;
            notifyDataSetChanged();
        }

        void setThumbnailIconItems(List<Integer> iconItems,
                                   List<Integer> unavailableIconItems,
                                   List<Integer> firstLevelContentDescriptionResIds,
                                   List<Integer> secondLevelContentDescriptionResIds,
                                   List<Integer> text) {
            List<String> contentDescriptions = new ArrayList<>();
            List<Integer> textColor = new ArrayList<>();
            List<Integer> textBackgroundColor = new ArrayList<>();
            int defaultTextColor = mContext.getColor(R.color.camera_color_tone_profile_text_color);
            int defaultTextBackgroundColor = mContext.getColor(R.color.camera_color_tone_profile_text_background_color);
            // One entry per icon: the two descriptions joined by a newline, with unselected colors
            // to start with. Each passed-in list must hold at least iconItems.size() entries.
            for (int i = 0; i < iconItems.size(); i++) {
                contentDescriptions.add(mContext.getString(firstLevelContentDescriptionResIds.get(i)) +
                        "\n" +
                        mContext.getString(secondLevelContentDescriptionResIds.get(i)));
                textColor.add(defaultTextColor);
                textBackgroundColor.add(defaultTextBackgroundColor);
            }

            mIconItems = iconItems;
            mUnavailableIconItems = unavailableIconItems;
            mContentDescriptions = contentDescriptions;
            mIconTexts = text;
            mIconTextColors = textColor;
            mIconTextBackgroundColors = textBackgroundColor;
            notifyDataSetChanged();
        }

        void setCapturingUiModeItems(List<CapturingUiMode> capturingUiModeItems) {
            mCapturingUiModeItems = capturingUiModeItems;
            notifyDataSetChanged();
        }

        void setViewKind(ViewKind viewKind) {
            mViewKind = viewKind;
        }

        void setSelectedItemPosition(int selectedItemPosition) {
            mSelectedPosition = selectedItemPosition;
        }

        /**
         * Sets the label text and the gravity of its container depending on the rotation.
         *
         * @param labelItem      The label text.
         * @param rotation       This is rotation.
         * @param label          The view showing the label.
         * @param item_container The layout containing the label.
         */
        public void updateLayoutParams(String labelItem, float rotation, TextView label, ConstraintLayout item_container) {
            // The cast requires the item container to sit in a LinearLayout. At rotation 0 the
            // text is set as is and centered. Otherwise a newline follows each non-digit, so
            // "ISO100" becomes "I", "S", "O" and "100" on four lines, aligned to the bottom.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_container.getLayoutParams();

            // When rotation is 0.
            if (rotation == 0) {
                // Set label text and gravity.
                layoutParams.gravity = Gravity.CENTER;
                label.setText(labelItem);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (int index = 0; index < labelItem.length(); index++) {
                    char text = labelItem.charAt(index);
                    if (!Character.isDigit(text)) {
                        // If the character is not numerical value, then turn line.
                        spannableStringBuilder.append(text);
                        spannableStringBuilder.append("\n");
                    } else {
                        // If the character is numerical value, then display in same line.
                        spannableStringBuilder.append(text);
                    }
                }
                // Set label text and gravity.
                label.setText(spannableStringBuilder);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            item_container.setLayoutParams(layoutParams);
        }
    }

    private class OffsetItemDecoration extends RecyclerView.ItemDecoration {

        private int mDispColumnCount;
        private int mItemCount;
        private ViewKind mViewKind;

        /**
         * Pads the first item on the left and the last on the right by the width of the side
         * columns, so the end items can reach the middle. At 1080 px and 3 columns that is 360 px.
         * A single item only gets the left padding, because of the else-if.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int offsetX = mDialPickerWidth / mDispColumnCount * (mDispColumnCount / 2);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0) {
                outRect.left = offsetX;
            } else if (itemPosition == state.getItemCount() - 1) {
                outRect.right = offsetX;
            }
        }

        void setItemCount(int itemCount) {
            mItemCount = itemCount;
        }

        void setDispColumnCount(int dispColumnCount) {
            mDispColumnCount = dispColumnCount;
        }

        void setViewKind(ViewKind viewKind) {
            mViewKind = viewKind;
        }
    }
}
