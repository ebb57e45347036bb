package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

/**
 * A short notice that goes away by itself: a toast shown for SHOW_DURATION_MS, then faded out.
 */
public class HintTextTimedOutMessage extends HintTextContent {
    private static final int SHOW_DURATION_MS = 3000;
    private static final int FADE_OUT_DURATION_MS = 1000;

    /**
     * Each constant carries the string resource shown as the message.
     */
    public enum MessageType {
        ZOOM_NOT_SUPPORTED_IN_FRONT(R.string.camera_strings_zoom_not_supported_in_front_txt),
        ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT(R.string.camera_strings_zoom_not_supported_in_bokeh_effect_txt),
        ZOOM_NOT_SUPPORTED_IN_THIS_MODE(R.string.camera_strings_zoom_not_supported_in_this_mode_txt),
        ZOOM_NOT_AVAILABLE(R.string.camera_strings_zoom_not_available_txt),
        BURST_IMAGES_ARE_SAVED_TO_INTERNAL_STORAGE(R.string.camera_strings_burst_images_are_saved_to_internal_storage_txt),
        CANNOT_BURST_DUE_TO_SHUTTER_SPEED(R.string.camera_strings_cannot_burst_due_to_shutter_speed_txt),
        CANNOT_FOCUS_MAGNIFICATION_DUE_TO_FOCUS_MODE(R.string.camera_strings_cannot_focus_magnification_due_to_focus_mode_txt),
        CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR(R.string.camera_strings_cannot_snapshot_due_to_video_hdr_txt),
        ENDURANCE_MODE_ACTIVATE(R.string.ble_remote_control_endurance_mode_activated_txt),
        // The remote's custom button switched the focus mode; the new mode is named.
        REMOCON_CUSTOM_AF_C(R.string.camera_strings_focus_mode_af_c_txt),
        REMOCON_CUSTOM_AF_S(R.string.camera_strings_focus_mode_af_s_txt),
        REMOCON_CUSTOM_MF(R.string.camera_strings_focus_mode_mf_txt);

        private final int mMessageResourceId;

        MessageType(int messageResourceId) {
            mMessageResourceId = messageResourceId;
        }
    }

    private final MessageType mType;

    public HintTextTimedOutMessage(MessageType type) {
        mType = type;
        mTransparentBackground = false;
    }

    /**
     * One tag per type, so a newer message of the same type replaces the older one.
     */
    public static String createTag(MessageType type) {
        return HintTextTimedOutMessage.class.getSimpleName() + ":" + type;
    }

    public MessageType getMessageType() {
        return mType;
    }

    @Override
    public String getTag() {
        return createTag(mType);
    }

    @Override
    public String getMessageString() {
        return CameraApplication.getContext().getResources().getString(mType.mMessageResourceId);
    }

    @Override
    public HintPriority getPriority() {
        return HintPriority.HIGH;
    }

    @Override
    public boolean isToast() {
        return true;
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
