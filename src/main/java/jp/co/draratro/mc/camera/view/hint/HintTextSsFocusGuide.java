/*
 * Describes an ultra-low-priority tip with a close icon on the left and a learn-more icon on the
 * right. Its three click listeners are injected through setters and handed back by the getters
 * that HintTextView reads. It is offered only while its own message is not marked never-show and
 * at least one of the pro-mode photo or video messages is.
 */
package jp.co.draratro.mc.camera.view.hint;

import android.view.View;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;

public class HintTextSsFocusGuide extends HintTextContent {

    public static final String TAG = HintTextSsFocusGuide.class.getSimpleName();

    /**
     * These stay null until the matching setter runs. HintTextView passes them straight to
     * setOnClickListener, and a null message listener leaves the text unclickable.
     */
    private View.OnClickListener mLeftButtonListener;
    private View.OnClickListener mRightButtonListener;
    private View.OnClickListener mMessageListener;

    @Override
    public HintPriority getPriority() {
        return HintPriority.ULTRA_LOW;
    }

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources()
                .getString(R.string.camera_strings_tip_advanced_options_txt);
    }

    public void setLeftButtonListener(View.OnClickListener leftButtonListener) {
        mLeftButtonListener = leftButtonListener;
    }

    @Override
    public View.OnClickListener getLeftButtonListener() {
        return mLeftButtonListener;
    }

    public void setRightButtonListener(View.OnClickListener rightButtonListener) {
        mRightButtonListener = rightButtonListener;
    }

    @Override
    public View.OnClickListener getRightButtonListener() {
        return mRightButtonListener;
    }

    @Override
    public View.OnClickListener getMessageListener() {
        return mMessageListener;
    }

    public void setMessageListener(View.OnClickListener listener) {
        mMessageListener = listener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean canShow(MessageSettings settings) {
        // Example: the focus guide is not marked never-show, the photo message is and the video
        // message is not, so true && (true || false) gives true. If neither pro-mode message is
        // marked, the hint stays hidden.
        return !settings.isNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE)
                && (settings.isNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE)
                || settings.isNeverShow(MessageType.VIDEOS_TAKEN_IN_PRO_MODE));
    }

    @Override
    public int getLeftButtonResourceId() {
        return R.drawable.camera_common_close_shadow_icn;
    }

    @Override
    public int getRightButtonResourceId() {
        return R.drawable.camera_learn_more_i_icn;
    }
}
