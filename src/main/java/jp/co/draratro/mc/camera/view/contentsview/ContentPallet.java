/*
 * Builds the thumbnail frame in code inside whatever container attach is given. The shown content
 * is kept in mContent apart from the views, so a detach and a later attach bring the same
 * thumbnail back. Every method that touches the views returns early while no frame is attached.
 * The frame's own visibility follows whether there is something to show and the fade-out, while
 * mIsVisible drives the container's visibility instead. Showing a new picture cancels any pending
 * fade first, because the fade's end action would otherwise hide it.
 */
package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;

/**
 * The thumbnail frame in the {@link ContentsContainer}: the thumbnail of the last content (with a
 * play icon for a video), an empty frame while a content is being saved, and the click on it.
 */
public class ContentPallet {

    /**
     * Told about the thumbnail; every callback is optional.
     */
    public interface ThumbnailStateListener {
        default void onThumbnailCreated(Content content) {
        }

        default void onThumbnailClicked(Content content) {
        }

        default void onThumbnailVisibilityChanged(boolean isVisible) {
        }
    }

    /** Colour of an empty frame. */
    private static final int EMPTY_FRAME_COLOR = Color.DKGRAY;
    /** How long a thumbnail stays before it fades out, and how long it fades. */
    private static final long HIDE_DELAY_MILLIS = 1000;
    private static final long HIDE_DURATION_MILLIS = 300;

    private final ThumbnailStateListener mListener;
    private final boolean mIsClickable;
    private FrameLayout mFrame;
    private ImageView mThumbnailView;
    private ImageView mPlayIconView;
    private Content mContent;
    private boolean mIsClickEnabled = true;
    /**
     * Starts true, so setVisible(true) before any hide does nothing and tells no listener.
     */
    private boolean mIsVisible = true;

    ContentPallet(ThumbnailStateListener listener, boolean isClickable) {
        mListener = listener;
        mIsClickable = isClickable;
    }

    /**
     * Puts the frame into the container (again), showing what it showed before.
     */
    void attach(ViewGroup container) {
        // Drops any frame still attached elsewhere, so one pallet never owns two frames.
        detach();
        Context context = container.getContext();
        mFrame = new FrameLayout(context);
        mFrame.setId(R.id.content_thumbnail_frame);
        mThumbnailView = new ImageView(context);
        mThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mFrame.addView(mThumbnailView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayIconView = new ImageView(context);
        mFrame.addView(mPlayIconView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFrame.setOnClickListener(v -> {
            // A click needs all three: a pallet built clickable, clicks not disabled, and a kept
            // content.
            if (mIsClickable && mIsClickEnabled && mContent != null) {
                mListener.onThumbnailClicked(mContent);
            }
        });
        container.addView(mFrame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mContent != null) {
            // Re-showing a kept content also reports onThumbnailCreated again on each attach.
            setContent(mContent);
        } else {
            mFrame.setVisibility(View.INVISIBLE);
        }
        // A new container takes the last state given to setVisible.
        applyVisibility();
    }

    void detach() {
        if (mFrame != null) {
            mFrame.animate().cancel();
            if (mFrame.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            }
        }
        // Nulling the views makes every other view method a no-op until the next attach; mContent
        // is kept.
        mFrame = null;
        mThumbnailView = null;
        mPlayIconView = null;
    }

    /**
     * Shows an empty frame for a content being saved.
     */
    void setEmpty() {
        if (mFrame == null) {
            return;
        }
        mFrame.animate().cancel();
        // Alpha is reset because a cancelled fade may have left the frame partly transparent.
        mFrame.setAlpha(1f);
        mFrame.setVisibility(View.VISIBLE);
        mThumbnailView.setImageDrawable(new ColorDrawable(EMPTY_FRAME_COLOR));
        mPlayIconView.setImageDrawable(null);
    }

    /**
     * Shows a picture before its content is saved.
     */
    void setThumbnail(Bitmap bitmap) {
        if (mFrame == null) {
            return;
        }
        mFrame.setVisibility(View.VISIBLE);
        // mContent is left as it was, so a click still goes to the previous content until
        // setContent arrives.
        mThumbnailView.setImageBitmap(bitmap);
    }

    void setContent(Content content) {
        mContent = content;
        if (mFrame == null) {
            return;
        }
        mFrame.animate().cancel();
        mFrame.setAlpha(1f);
        mFrame.setVisibility(View.VISIBLE);
        mThumbnailView.setImageBitmap(content.getThumbnail());
        // -1 means the content has no play icon; the icon is cleared in that case so a previous
        // video's icon does not stay over a photo.
        if (content.getPlayIconResId() != -1) {
            mPlayIconView.setImageResource(content.getPlayIconResId());
        } else {
            mPlayIconView.setImageDrawable(null);
        }
        mListener.onThumbnailCreated(content);
    }

    /**
     * Lets the thumbnail fade out after a moment.
     */
    void startHideAnimation() {
        if (mFrame == null) {
            return;
        }
        // The frame is held locally so the end action acts on this frame even if mFrame changes
        // meanwhile.
        final View frame = mFrame;
        frame.animate().cancel();
        frame.animate().alpha(0f).setStartDelay(HIDE_DELAY_MILLIS).setDuration(HIDE_DURATION_MILLIS)
                .withEndAction(() -> {
                    // The end action runs only when the fade finishes, not when it is cancelled;
                    // afterwards the frame is hidden and made opaque again, so the next VISIBLE
                    // shows it fully.
                    frame.setVisibility(View.INVISIBLE);
                    frame.setAlpha(1f);
                }).start();
    }

    void setClickEnabled(boolean isEnabled) {
        mIsClickEnabled = isEnabled;
    }

    void setVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        applyVisibility();
        mListener.onThumbnailVisibilityChanged(isVisible);
    }

    void clear() {
        // With no content kept, the next attach starts with an invisible frame.
        mContent = null;
        if (mFrame != null) {
            mFrame.animate().cancel();
            mThumbnailView.setImageDrawable(null);
            mPlayIconView.setImageDrawable(null);
            mFrame.setVisibility(View.INVISIBLE);
        }
    }

    private void applyVisibility() {
        if (mFrame != null && mFrame.getParent() instanceof View) {
            ((View) mFrame.getParent()).setVisibility(mIsVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
