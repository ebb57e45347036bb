package jp.co.draratro.mc.camera.view.hint;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

/**
 * Keeps the posted hint texts in order of priority and shows the top one in a HintTextView added
 * to the container. A hint with a time-out fades and is dropped when its time is up; a newer hint
 * with the same tag replaces the older one. Runs on the main thread.
 */
public class HintTextViewController {

    public interface HintTextContentListener {
        void onHintTextShown(HintTextContent hintTextContent);

        void onHintTextHidden(HintTextContent hintTextContent);

        void onStateChanged();
    }

    private final HintTextContentListener mListener;
    private final HintTextView mHintTextView;
    private final MessageSettings mMessageSettings;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Highest priority first; among equal priorities the latest first.
     */
    private final List<HintTextContent> mContents = new ArrayList<>();
    /**
     * Tags already counted as displayed, so a hint shown again after being covered is not counted
     * twice.
     */
    private final Set<String> mAlreadyDisplayedTags = new HashSet<>();
    private final Runnable mTimedOut = this::onTimedOut;

    @Nullable
    private HintTextContent mShownContent;
    private boolean mHidden = false;
    /**
     * While set, only hints of this priority or higher are shown.
     */
    @Nullable
    private HintTextContent.HintPriority mLowestShownPriority;

    public HintTextViewController(@NonNull ViewGroup container, @NonNull HintTextContentListener listener,
            @NonNull CapturingMode capturingMode) {
        mListener = listener;
        mMessageSettings = SettingsFactory.create(container.getContext(), null).getMessageSettings();
        mHintTextView = HintTextView.inflate(container.getContext());
        mHintTextView.setCapturingMode(capturingMode);
        // The view places itself by orientation; until the finder reports one, it is portrait.
        mHintTextView.setUiOrientation(LayoutOrientation.PORTRAIT);
        mHintTextView.setVisibility(View.GONE);
        container.addView(mHintTextView);
    }

    /**
     * A hint that may not show now, for example one already shown its allowed number of times, is
     * dropped.
     */
    public void post(@NonNull HintTextContent content) {
        if (!content.canShow(mMessageSettings)) {
            return;
        }
        remove(content.getTag());
        int position = 0;
        while (position < mContents.size()
                && mContents.get(position).getPriority().isHigherThan(content.getPriority())) {
            position++;
        }
        mContents.add(position, content);
        update();
    }

    public void cancel(String tag) {
        if (remove(tag)) {
            update();
        }
    }

    /**
     * @return the hint of highest priority, whether shown or hidden, or null.
     */
    @Nullable
    public HintTextContent referTop() {
        return mContents.isEmpty() ? null : mContents.get(0);
    }

    public boolean isHintTextDisplayed(String tag) {
        return mShownContent != null && mShownContent.getTag().equals(tag);
    }

    public void clearToastContent() {
        removeToasts();
        update();
    }

    public void clearAll() {
        mContents.clear();
        update();
    }

    public void resetHintTextAlreadyDisplayedFlags() {
        mAlreadyDisplayedTags.clear();
    }

    /**
     * Hides every hint until show or showAll. Toasts are dropped: they are not shown late.
     */
    public void hide() {
        mHidden = true;
        removeToasts();
        update();
    }

    public void showAll() {
        mHidden = false;
        mLowestShownPriority = null;
        update();
    }

    /**
     * Shows only hints of the given priority or higher, until showAll.
     */
    public void show(@NonNull HintTextContent.HintPriority lowestPriority) {
        mHidden = false;
        mLowestShownPriority = lowestPriority;
        update();
    }

    public void setUiOrientation(LayoutOrientation layoutOrientation) {
        mHintTextView.setUiOrientation(layoutOrientation);
    }

    public void resizeHintTextMessageBackground() {
        mHintTextView.resizeMessageBackground();
    }

    public void setCapturingMode(CapturingMode capturingMode) {
        mHintTextView.setCapturingMode(capturingMode);
    }

    private boolean remove(String tag) {
        boolean removed = false;
        Iterator<HintTextContent> iterator = mContents.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTag().equals(tag)) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void removeToasts() {
        mContents.removeIf(HintTextContent::isToast);
    }

    @Nullable
    private HintTextContent findContentToShow() {
        if (mHidden) {
            return null;
        }
        for (HintTextContent content : mContents) {
            if (mLowestShownPriority == null || content.getPriority().compareTo(mLowestShownPriority) <= 0) {
                return content;
            }
        }
        return null;
    }

    private void update() {
        HintTextContent next = findContentToShow();
        if (next != mShownContent) {
            HintTextContent previous = mShownContent;
            mShownContent = next;
            mHandler.removeCallbacks(mTimedOut);
            mHintTextView.animate().cancel();
            mHintTextView.setAlpha(1f);
            if (next == null) {
                mHintTextView.setVisibility(View.GONE);
            } else {
                mHintTextView.setContent(next);
                mHintTextView.setVisibility(View.VISIBLE);
                if (mAlreadyDisplayedTags.add(next.getTag())) {
                    next.increaseDisplayCount(mMessageSettings);
                }
                if (next.getTimedOutDuration() > HintTextContent.NO_TIME_OUT) {
                    mHandler.postDelayed(mTimedOut, next.getTimedOutDuration());
                }
            }
            if (previous != null) {
                mListener.onHintTextHidden(previous);
            }
            if (next != null) {
                mListener.onHintTextShown(next);
            }
        }
        mListener.onStateChanged();
    }

    private void onTimedOut() {
        final HintTextContent content = mShownContent;
        if (content == null) {
            return;
        }
        Runnable drop = () -> {
            mContents.remove(content);
            update();
        };
        if (content.getFadeDuration() > 0) {
            mHintTextView.animate().alpha(0f).setDuration(content.getFadeDuration()).withEndAction(drop);
        } else {
            drop.run();
        }
    }
}
