/*
 * Builds a Content from a ContentInfo and attaches the play-icon drawable looked up for its
 * content type.
 */
package jp.co.draratro.mc.camera.view.contentsview.contents;

import jp.co.draratro.mc.camera.util.CamLog;

public class ContentFactory {
    public static final String TAG = "ContentFactory";

    public static Content create(Content.ContentInfo contentInfo) {
        if (CamLog.VERBOSE) {
            CamLog.d("create() has been called. Content type = " + contentInfo.mContentType);
        }

        // Non-video types pass -1 here as the icon resource.
        return new Content(contentInfo, PlayIconResources.get(contentInfo.mContentType));
    }
}
