/*
 * Toast-style, high-priority hint whose text comes from the string resource carried by the enum
 * constant it is built with. It stays for 7000 ms, fades over 1000 ms and uses an opaque
 * background.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

public class HintTextUnavailableSetting extends HintTextContent {

    public static final String TAG = HintTextUnavailableSetting.class.getSimpleName();
    private static final int SHOW_DURATION = 7000;
    private static final int FADE_OUT_DURATION = 1000;
    private final MessageType mType;

    public HintTextUnavailableSetting(MessageType type) {
        mType = type;
        mTransparentBackground = false;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public HintPriority getPriority() {
        return HintPriority.HIGH;
    }

    @Override
    public String getMessageString() {
        // The outer class may read the enum's private resource id because Java grants access to
        // private members of nested types.
        return CameraApplication.getContext().getResources().getString(mType.mMessageResourceId);
    }

    @Override
    public int getFadeDuration() {
        return FADE_OUT_DURATION;
    }

    @Override
    public long getTimedOutDuration() {
        return SHOW_DURATION;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    /**
     * Each constant binds one string resource id at construction, so adding a case means adding
     * its string resource here.
     */
    public enum MessageType {
        CANNOT_SELECT_SETTING_IN_BOKEH_MODE(R.string.camera_strings_restricted_setting_value_not_selected_for_bokeh_effect_txt),
        CANNOT_BOKEH_USING_VIDEO_HDR(R.string.camera_strings_restricted_setting_video_hdr_to_sdr_txt),
        CANNOT_BOKEH_USING_DYNAMIC_RANGE_WIDE(R.string.camera_strings_restricted_setting_bokeh_unavailable_with_dynamic_range_wide_txt),;

        private final int mMessageResourceId;

        MessageType(int messageResourceId) {
            this.mMessageResourceId = messageResourceId;
        }
    }
}
