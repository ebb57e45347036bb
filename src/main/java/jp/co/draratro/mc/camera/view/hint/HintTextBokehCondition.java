/*
 * Hint that turns a bokeh warning code into one of the bokeh error texts and shows it on an opaque
 * background.
 */
package jp.co.draratro.mc.camera.view.hint;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;

public class HintTextBokehCondition extends HintTextContent {

    private int mResourceId;

    /**
     * Codes 1 to 6 map to unknown, too far away, too close, too dark, over light and covering
     * lens. The video and still branches map the same way, so isVideo does not change the text.
     * For example, warning 4 picks the too dark text.
     */
    public HintTextBokehCondition(int warning, boolean isVideo) {
        mTransparentBackground = false;

        // Any code outside 1 to 6 leaves this at -1.
        int messageResId = -1;
        if (isVideo) {
            switch (warning) {
                case 6:
                    messageResId = R.string.camera_strings_bokeh_error_covering_lens_txt;
                    break;
                case 5:
                    messageResId = R.string.camera_strings_bokeh_error_over_light_txt;
                    break;
                case 4:
                    messageResId = R.string.camera_strings_bokeh_error_too_dark_txt;
                    break;
                case 3:
                    messageResId = R.string.camera_strings_bokeh_error_too_close_txt;
                    break;
                case 2:
                    messageResId = R.string.camera_strings_bokeh_error_too_far_away_txt;
                    break;
                case 1:
                    messageResId = R.string.camera_strings_bokeh_error_unknown_txt;
                    break;
            }
        } else {
            switch (warning) {
                case 6:
                    messageResId = R.string.camera_strings_bokeh_error_covering_lens_txt;
                    break;
                case 5:
                    messageResId = R.string.camera_strings_bokeh_error_over_light_txt;
                    break;
                case 4:
                    messageResId = R.string.camera_strings_bokeh_error_too_dark_txt;
                    break;
                case 3:
                    messageResId = R.string.camera_strings_bokeh_error_too_close_txt;
                    break;
                case 2:
                    messageResId = R.string.camera_strings_bokeh_error_too_far_away_txt;
                    break;
                case 1:
                    messageResId = R.string.camera_strings_bokeh_error_unknown_txt;
                    break;
            }
        }
        mResourceId = messageResId;
    }

    @Override
    public String getMessageString() {
        // The text is looked up on each call. With -1 from an unmapped code, getString throws
        // Resources.NotFoundException.
        return CameraApplication.getContext().getResources().getString(mResourceId);
    }
}
