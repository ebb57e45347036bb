/*
 * Hint for QR code detection results. Its text, line count, gravity, wrap mode, close icon,
 * priority and toast flag all come from the MessageType it is built with. Callers can attach click
 * listeners for the message and the left button, and can supply the text at run time for types
 * that have no string resource. It stays 7000 ms, fades out over 1000 ms, and its tag is built
 * from the type, so each type has its own tag.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.Gravity;
import android.view.View;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

public class HintTextQrDetect extends HintTextContent {
    private static final int SHOW_DURATION_MS = 7000;
    private static final int FADE_OUT_DURATION_MS = 1000;

    private final MessageType mType;
    private View.OnClickListener mMessageListener;
    private View.OnClickListener mLeftButtonListener;

    /**
     * URL and Wi-Fi results have no string resource (-1) and use forced wrapping, with one and two
     * lines. The other three use a fixed string and word wrap. All five are highest priority
     * toasts with the close icon as the left button.
     */
    public enum MessageType {
        QR_DETECT_RESULT_URL(-1, null, 1, Gravity.START | Gravity.CENTER_VERTICAL,
                MessageWrapType.FORCE_WRAP, R.drawable.camera_common_close_icn, HintPriority.HIGHEST, true),
        QR_DETECT_RESULT_WIFI(-1, null, 2, Gravity.START | Gravity.CENTER_VERTICAL,
                MessageWrapType.FORCE_WRAP, R.drawable.camera_common_close_icn, HintPriority.HIGHEST, true),
        QR_DETECT_CONNECT_MATTER(R.string.camera_strings_qrcode_detect_text_matter_txt,null, 1, Gravity.START | Gravity.CENTER_VERTICAL,
                MessageWrapType.WORD_WRAP, R.drawable.camera_common_close_icn, HintPriority.HIGHEST, true),
        QR_DETECT_RESULT_OTHER(R.string.camera_strings_qrcode_detect_text_notsupported_txt,null, 1, Gravity.START | Gravity.CENTER_VERTICAL,
                MessageWrapType.WORD_WRAP, R.drawable.camera_common_close_icn, HintPriority.HIGHEST, true),
        QR_DETECT_CANNOT_CONNECT_WIFI(R.string.camera_strings_qrcode_detect_text_wifi_notsupported_txt, null, 1, Gravity.START | Gravity.CENTER_VERTICAL,
                MessageWrapType.WORD_WRAP, R.drawable.camera_common_close_icn, HintPriority.HIGHEST, true);

        private final int mMessageResourceId;
        /**
         * Not final because setMessageString writes it on the enum constant. The text is therefore
         * shared by every hint of that type and stays until it is set again.
         */
        private String mMessageString;
        private final int mMessageLines;
        private final int mMessageGravity;
        private final MessageWrapType mWrapType;
        private final int mLeftButtonResourceId;
        private final HintPriority mPriority;

        private final boolean mIsToast;

        MessageType(int messageResourceId, String messageString, int lines, int gravity,
                    MessageWrapType wrapType, int leftButtonResourceId, HintPriority priority, boolean isToast) {
            mMessageResourceId = messageResourceId;
            mMessageString = messageString;
            mMessageLines = lines;
            mMessageGravity = gravity;
            mWrapType = wrapType;
            mLeftButtonResourceId = leftButtonResourceId;
            mPriority = priority;
            mIsToast = isToast;
        }
    }


    public HintTextQrDetect(MessageType type) {
        mType = type;
        mTransparentBackground = false;

    }

    @Override
    public String getTag() {
        return createTag(mType);
    }

    @Override
    public boolean isToast() {
        return mType.mIsToast;
    }

    @Override
    public HintPriority getPriority() {
        return mType.mPriority;
    }

    public void setMessageString(String messageString) {
        // Affects only types whose resource id is -1; for the others, getMessageString returns the
        // resource text and ignores this value.
        mType.mMessageString = messageString;
    }

    @Override
    public String getMessageString() {
        // For example, QR_DETECT_RESULT_URL has -1, so this returns the text last given to
        // setMessageString, or null if none was given.
        if (mType.mMessageResourceId != -1) {
            return CameraApplication.getContext().getResources().getString(mType.mMessageResourceId);
        } else {
            return mType.mMessageString;
        }
    }

    @Override
    public int getMessageLines() {
        return mType.mMessageLines;
    }

    @Override
    public int getMessageGravity() {
        return mType.mMessageGravity;
    }

    @Override
    public HintTextContent.MessageWrapType getMessageWrapType() {
        return mType.mWrapType;
    }

    @Override
    public int getLeftButtonResourceId() {
        return mType.mLeftButtonResourceId;
    }

    public void setMessageListener(View.OnClickListener listener) {
        mMessageListener = listener;
    }

    @Override
    public View.OnClickListener getMessageListener() {
        // Null until setMessageListener is called; the same holds for the left button listener.
        return mMessageListener;
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        mLeftButtonListener = listener;
    }

    @Override
    public View.OnClickListener getLeftButtonListener() {
        return mLeftButtonListener;
    }

    /**
     * For example, QR_DETECT_RESULT_WIFI gives "HintTextQrDetect:QR_DETECT_RESULT_WIFI", since the
     * enum prints its constant name.
     */
    public static String createTag(MessageType type) {
        return HintTextQrDetect.class.getSimpleName() + ":" + type;
    }

    public MessageType getMessageType() {
        return mType;
    }

    @Override
    public int getFadeDuration() {
        return FADE_OUT_DURATION_MS;
    }
    @Override
    public long getTimedOutDuration() {
        return SHOW_DURATION_MS;
    }
}
