package jp.co.draratro.mc.camera.view.hint;

import android.view.Gravity;
import android.view.View;

import jp.co.draratro.mc.camera.setting.MessageSettings;

/**
 * One hint text shown over the preview. HintTextView lays out what the getters return and
 * HintTextViewController queues the hints by priority. A resource id of -1 means "none": the
 * button, or the description, is not shown.
 */
public abstract class HintTextContent {

    /**
     * How the message is broken into lines. FORCE_WRAP breaks at any character, so long URLs and
     * SSIDs fill the line; WORD_WRAP breaks between words.
     */
    public enum MessageWrapType {
        WORD_WRAP,
        FORCE_WRAP
    }

    /**
     * Declared from the highest; a hint of higher priority is shown in front of lower ones.
     */
    public enum HintPriority {
        HIGHEST,
        HIGH,
        MIDDLE,
        LOW,
        ULTRA_LOW;

        public boolean isHigherThan(HintPriority other) {
            return ordinal() < other.ordinal();
        }
    }

    /**
     * No time-out: the hint stays until it is cancelled or replaced.
     */
    public static final long NO_TIME_OUT = 0;

    protected boolean mTransparentBackground = true;

    /**
     * Hints are found and cancelled by this tag; by default the class name.
     */
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * @return the text, or null to hide the text and its background.
     */
    public abstract String getMessageString();

    public int getMessageDescriptionResourceId() {
        return -1;
    }

    /**
     * 0 keeps the line limit of the layout.
     */
    public int getMessageLines() {
        return 0;
    }

    public int getMessageGravity() {
        return Gravity.CENTER;
    }

    public MessageWrapType getMessageWrapType() {
        return MessageWrapType.WORD_WRAP;
    }

    public View.OnClickListener getMessageListener() {
        return null;
    }

    public int getLeftButtonResourceId() {
        return -1;
    }

    public int getRightButtonResourceId() {
        return -1;
    }

    public int getLeftButtonDescriptionResourceId() {
        return -1;
    }

    public int getRightButtonDescriptionResourceId() {
        return -1;
    }

    public View.OnClickListener getLeftButtonListener() {
        return null;
    }

    public View.OnClickListener getRightButtonListener() {
        return null;
    }

    public boolean isTransparentBackground() {
        return mTransparentBackground;
    }

    /**
     * Whether the hint may show while the mode dial is in more UI mode.
     */
    public boolean canDisplayInMoreUiMode() {
        return false;
    }

    public HintPriority getPriority() {
        return HintPriority.LOW;
    }

    /**
     * A toast is shown once for its time and then dropped; it is not shown again by showAll.
     */
    public boolean isToast() {
        return false;
    }

    /**
     * Hints with a display limit check the stored count here.
     */
    public boolean canShow(MessageSettings messageSettings) {
        return true;
    }

    /**
     * Hints with a display limit count each showing here; others have nothing to count.
     */
    public void increaseDisplayCount(MessageSettings messageSettings) {
    }

    /**
     * Fade-out time in milliseconds when the hint times out; 0 hides it at once.
     */
    public int getFadeDuration() {
        return 0;
    }

    /**
     * Display time in milliseconds, or NO_TIME_OUT.
     */
    public long getTimedOutDuration() {
        return NO_TIME_OUT;
    }
}
