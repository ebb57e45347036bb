/*
 * Shows one hint: a message with an optional background and two image buttons that can each be
 * hidden, all filled from a HintTextContent. After inflation the child views are looked up, and
 * the orientation must be set before setContent. setContent copies text, icons, listeners and
 * descriptions onto the children, picks the background and moves the message box with
 * ConstraintSet. The message text and wrap type are kept so resizeMessageBackground can rewrap the
 * same text later. Becoming visible, or getting new content while visible, posts one window-state
 * accessibility event.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.ContextExtensionsKt;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

public class HintTextView extends FrameLayout {
    /**
     * Background alpha applied in resizeMessageBackground: 0.8 in basic layout modes and fully
     * opaque otherwise.
     */
    private static final float BACKGROUND_ALPHA_BASIC_MODE = 0.8f;
    private static final float BACKGROUND_ALPHA_PRO_MODE = 1.0f;
    /**
     * Set by setCapturingMode. It must be non-null before resizeMessageBackground, and before
     * positioning in either landscape orientation on large displays, because those paths call
     * methods on it.
     */
    private CapturingMode mCapturingMode;
    protected TextView mMessage;
    private ImageButton mLeftButton;
    private ImageButton mRightButton;
    private View mMessageBackground;

    /**
     * Copied from each content in setTransparentBackground; true means the message background
     * drawable is removed.
     */
    private boolean mTransparentBackground = true;
    /**
     * Must be set through setUiOrientation before setContent or resizeMessageBackground, because
     * switching on a null enum throws NullPointerException.
     */
    private LayoutOrientation mOrientation;
    /**
     * Last message text and wrap type. Both are null when the content had no message, which stops
     * resizeMessageBackground from rewrapping.
     */
    protected String mMessageContent;
    protected HintTextContent.MessageWrapType mMessageWrapType;

    /**
     * A single shared Runnable, so postAccessibilityEvent can cancel a pending post before queuing
     * another.
     */
    private Runnable mSendAccessibilityEventTask = new Runnable() {
        @Override
        public void run() {
            HintTextView.this.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    };

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HintTextView inflate(Context context) {
        // Resolves to the static View.inflate with no parent, so the root of hint_text_indicator
        // must be a HintTextView or the cast throws ClassCastException.
        return (HintTextView) inflate(context, R.layout.hint_text_indicator, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must finish before setContent, which uses the four children directly.
        mMessage = findViewById(R.id.hint_text_message);
        mLeftButton = findViewById(R.id.hint_text_left_button);
        mRightButton = findViewById(R.id.hint_text_right_button);
        mMessageBackground = findViewById(R.id.hint_text_message_background);
    }

    public void setContent(HintTextContent hintTextContent) {
        setMessageContent(hintTextContent);
        setLeftButtonContent(hintTextContent);
        setRightButtonContent(hintTextContent);
        setMessageDescription(hintTextContent);
        setLeftButtonDescription(hintTextContent);
        setRightButtonDescription(hintTextContent);
        // Must come before setTransparentBackground: the drawable is reset here on every call and
        // then removed for transparent content. In the other order, transparent hints would keep
        // the drawable.
        setMessageBackgroundDrawable();
        setTransparentBackground(hintTextContent);
        // With no message description (-1) the whole view is hidden from accessibility services;
        // otherwise it is exposed.
        if (hintTextContent.getMessageDescriptionResourceId() == -1) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        // While the view is hidden no event is posted here; setVisibility posts one when it later
        // turns visible.
        if (getVisibility() == VISIBLE) {
            postAccessibilityEvent();
        }
        // Runs last so the message box is placed for the current orientation and mode after its
        // content has changed.
        adjustPositionForSquarePreview();
    }

    private void setMessageContent(HintTextContent hintTextContent) {
        // A null message hides both the text and its background and clears the stored text, so the
        // hint can show buttons alone.
        if (hintTextContent.getMessageString() == null) {
            mMessageContent = null;
            mMessageWrapType = null;
            mMessage.setVisibility(GONE);
            mMessageBackground.setVisibility(GONE);
        } else {
            mMessageWrapType = hintTextContent.getMessageWrapType();
            mMessageContent = hintTextContent.getMessageString();
            // Zero or a negative count means no line limit.
            if (hintTextContent.getMessageLines() > 0) {
                mMessage.setMaxLines(hintTextContent.getMessageLines());
            } else {
                mMessage.setMaxLines(Integer.MAX_VALUE);
            }
            mMessage.setGravity(hintTextContent.getMessageGravity());
            // FORCE_WRAP inserts newlines by measured width; other wrap types let TextView break
            // lines itself.
            if (mMessageWrapType == HintTextContent.MessageWrapType.FORCE_WRAP) {
                mMessage.setText(wrapText(mMessage, hintTextContent.getMessageString()));
            } else {
                mMessage.setText(hintTextContent.getMessageString());
            }
            mMessage.setOnClickListener(hintTextContent.getMessageListener());
            // The message is clickable only when it has a listener, so text without one does not
            // take taps.
            if (hintTextContent.getMessageListener() != null) {
                mMessage.setClickable(true);
            } else {
                mMessage.setClickable(false);
            }
            // Reverses the GONE set by an earlier null message.
            if (mMessage.getVisibility() != View.VISIBLE) {
                mMessage.setVisibility(View.VISIBLE);
                mMessageBackground.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Breaks by character width, not by words. Example: max width 100 and each character 30 wide
     * gives "abcde" → "abc\nde". Adding "d" brings the width to 120, so a newline goes before "d"
     * and the count restarts at the width of "d".
     */
    private String wrapText(TextView mMessage, String message) {
        Paint textPaint = mMessage.getPaint();
        StringBuilder stringBuilder = new StringBuilder();
        // Text that fits within the TextView's max width is returned unchanged.
        if (textPaint.measureText(message) <= mMessage.getMaxWidth()) {
            stringBuilder.append(message);
        } else {
            float lineWidth = 0f;
            for (int i = 0; i < message.length(); i++) {
                char c = message.charAt(i);
                lineWidth += textPaint.measureText(String.valueOf(c));
                if (lineWidth <= mMessage.getMaxWidth()) {
                    stringBuilder.append(c);
                } else {
                    stringBuilder.append("\n").append(c);
                    // The overflowing character starts the new line, so its width seeds the next
                    // line's total.
                    lineWidth = textPaint.measureText(String.valueOf(c));
                }
            }
        }

        return stringBuilder.toString();
    }

    public void setMoveFocusToMessage() {
        // Only a visible message gets focus. After content with a null message it stays GONE and
        // nothing is sent.
        if (mMessage != null && mMessage.getVisibility() == View.VISIBLE) {
            mMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void setLeftButtonContent(HintTextContent hintTextContent) {
        // -1 hides the button; its previous icon and listener stay attached to the hidden view.
        if (hintTextContent.getLeftButtonResourceId() == -1) {
            mLeftButton.setVisibility(GONE);
        } else {
            mLeftButton.setImageResource(hintTextContent.getLeftButtonResourceId());
            mLeftButton.setVisibility(VISIBLE);
            mLeftButton.setOnClickListener(hintTextContent.getLeftButtonListener());
        }
    }

    private void setRightButtonContent(HintTextContent hintTextContent) {
        if (hintTextContent.getRightButtonResourceId() == -1) {
            mRightButton.setVisibility(GONE);
        } else {
            mRightButton.setImageResource(hintTextContent.getRightButtonResourceId());
            mRightButton.setVisibility(VISIBLE);
            mRightButton.setOnClickListener(hintTextContent.getRightButtonListener());
        }
    }

    private void setMessageDescription(HintTextContent hintTextContent) {
        // Unlike the buttons, -1 leaves the message's previous description in place rather than
        // clearing it.
        if (hintTextContent.getMessageDescriptionResourceId() == -1) {
            return;
        } else {
            String description = getResources().getString(hintTextContent.getMessageDescriptionResourceId());
            mMessage.setContentDescription(description);
        }
    }

    private void setLeftButtonDescription(HintTextContent hintTextContent) {
        // An empty description replaces any earlier one when the content has none.
        if (hintTextContent.getLeftButtonDescriptionResourceId() == -1) {
            mLeftButton.setContentDescription("");
        } else {
            String description = getResources().getString(hintTextContent.getLeftButtonDescriptionResourceId());
            mLeftButton.setContentDescription(description);
        }
    }

    private void setRightButtonDescription(HintTextContent hintTextContent) {
        if (hintTextContent.getRightButtonDescriptionResourceId() == -1) {
            mRightButton.setContentDescription("");
        } else {
            String description = getResources().getString(hintTextContent.getRightButtonDescriptionResourceId());
            mRightButton.setContentDescription(description);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Computed before super changes the state, so only a hidden-to-visible change posts an
        // event; setting VISIBLE again does not.
        boolean visibilityChangedToVisible = getVisibility() != VISIBLE && visibility == VISIBLE;
        super.setVisibility(visibility);
        if (visibilityChangedToVisible) {
            postAccessibilityEvent();
        }
    }

    // By using this function instead of just calling sendAccessibilityEvent,
    // we send an event slightly delayed.
    private void postAccessibilityEvent() {
        // Removing any pending task first means several calls before the queued task runs produce
        // a single event.
        removeCallbacks(mSendAccessibilityEventTask);
        post(mSendAccessibilityEventTask);
    }

    public void setUiOrientation(LayoutOrientation layoutOrientation) {
        mOrientation = layoutOrientation;
    }

    public void setCapturingMode(CapturingMode modeSelected) {
        mCapturingMode = modeSelected;
    }

    public void resizeMessageBackground() {
        // Example: a basic layout mode gives alpha 0.8, and any other mode gives 1.0.
        float alpha = mCapturingMode.isBasicLayoutMode() ? BACKGROUND_ALPHA_BASIC_MODE : BACKGROUND_ALPHA_PRO_MODE;
        ViewGroup.LayoutParams params = mMessageBackground.getLayoutParams();
        // Both dimensions go back to WRAP_CONTENT so the background sizes to the message again.
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        mMessageBackground.setLayoutParams(params);
        mMessageBackground.setAlpha(alpha);
        adjustPositionForSquarePreview();
        // Rewraps the stored text against the TextView's current max width; text of other wrap
        // types is not reset.
        if (mMessageWrapType == HintTextContent.MessageWrapType.FORCE_WRAP) {
            mMessage.setText(wrapText(mMessage, mMessageContent));
        }
    }

    private void setTransparentBackground(HintTextContent hintTextContent) {
        mTransparentBackground = hintTextContent.isTransparentBackground();
        // This only clears the background. A non-transparent hint relies on
        // setMessageBackgroundDrawable having just set it.
        if (mMessage != null && mTransparentBackground) {
            mMessageBackground.setBackground(null);
        }
    }

    private void setMessageBackgroundDrawable() {
        mMessageBackground.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.hint_text_background));
    }

    private void adjustPositionForSquarePreview() {
        // Portrait and regular-size landscape take the mode from CameraProSetting.getInstance(),
        // while the large-display branches ask mCapturingMode.isPro() instead.
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        boolean isProPhotoMode = cameraProSetting.getCurrentCapturingMode().isProPhoto();
        boolean isProVideoMode = cameraProSetting.getCurrentCapturingMode().isProVideo();
        switch (mOrientation) {
            case PORTRAIT:
                // Example: portrait in pro photo uses the pro-mode portrait top margin, pro video
                // uses its own margin, and any other mode uses the basic-mode margin.
                alignHintTextToTop(isProPhotoMode ? getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_portrait_top_margin) : isProVideoMode ? getResources().getDimensionPixelSize(R.dimen.hint_text_pro_video_mode_portrait_top_margin) : getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_portrait_top_margin));
                break;
            case REVERSE_LANDSCAPE:
                // On large displays a pro mode is pinned to the top with its own margin. Other
                // modes go to the start edge with both top and bottom attached.
                if (ContextExtensionsKt.isLargeDisplaySize(getContext())) {
                    if (mCapturingMode.isPro()) {
                        alignHintTextToTop(getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_reverse_landscape_large_size_top_margin));
                    } else {
                        alignHintTextToStart(0);
                    }
                } else if (isProPhotoMode || isProVideoMode) {
                    alignHintTextToTop(getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_reverse_landscape_top_margin));
                } else {
                    alignHintTextToTop(getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_reverse_landscape_top_margin));
                }
                break;
            case LANDSCAPE:
                // Mirrors reverse landscape but anchors to the bottom edge instead of the top;
                // large-display modes that are not pro still go to the start edge.
                if (ContextExtensionsKt.isLargeDisplaySize(getContext())) {
                    if (mCapturingMode.isPro()) {
                        alignHintTextToBottom(getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_landscape_large_size_bottom_margin));
                    } else {
                        alignHintTextToStart(0);
                    }
                } else if (isProPhotoMode || isProVideoMode) {
                    alignHintTextToBottom(getResources().getDimensionPixelSize(R.dimen.hint_text_pro_mode_landscape_bottom_margin));
                } else {
                    alignHintTextToBottom(getResources().getDimensionPixelSize(R.dimen.hint_text_basic_mode_landscape_bottom_margin));
                }
                break;
            // Other orientations keep whatever constraints were applied last.
            default:
                // do nothing
                break;
        }
    }

    private void alignHintTextToTop(int topMargin) {
        // Each align method copies the current constraints, changes only the message background's,
        // and writes them back, so other children keep their placement.
        ConstraintLayout mRoot = findViewById(R.id.root);
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(mRoot);
        // The bottom anchor is cleared so one left by alignHintTextToBottom cannot pull the box
        // down. Start and end are both attached, placing it between the parent's side edges.
        mConstraintSet.clear(R.id.hint_text_message_background, ConstraintSet.BOTTOM);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);

        mConstraintSet.applyTo(mRoot);
    }

    private void alignHintTextToStart(int startMargin) {
        ConstraintLayout mRoot = findViewById(R.id.root);
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(mRoot);
        // With END cleared and both TOP and BOTTOM attached, the box sits at the start edge
        // between the parent's top and bottom.
        mConstraintSet.clear(R.id.hint_text_message_background, ConstraintSet.END);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, startMargin);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        mConstraintSet.applyTo(mRoot);
    }

    private void alignHintTextToBottom(int bottomMargin) {
        ConstraintLayout mRoot = findViewById(R.id.root);
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(mRoot);
        // TOP is cleared so an anchor from alignHintTextToTop cannot hold the box up. The box sits
        // bottomMargin above the bottom, between the parent's side edges.
        mConstraintSet.clear(R.id.hint_text_message_background, ConstraintSet.TOP);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin);

        mConstraintSet.applyTo(mRoot);
    }

    private void alignHintTextToEnd(int endMargin) {
        ConstraintLayout mRoot = findViewById(R.id.root);
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(mRoot);
        // Mirror of alignHintTextToStart: START is cleared, END carries endMargin, and TOP plus
        // BOTTOM hold the box between the parent's top and bottom.
        mConstraintSet.clear(R.id.hint_text_message_background, ConstraintSet.START);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, endMargin);
        mConstraintSet.connect(R.id.hint_text_message_background, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        mConstraintSet.applyTo(mRoot);
    }
}
