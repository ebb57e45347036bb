/*
 * Maps a content type to its play-icon drawable. Only VIDEO has one, and every other type yields
 * -1.
 */
package jp.co.draratro.mc.camera.view.contentsview.contents;

import jp.co.draratro.mc.camera.R;

/*package*/class PlayIconResources {
    public static int get(Content.ContentsType contentsType) {
        switch (contentsType) {
            case VIDEO:
                return R.drawable.camera_thumbnail_play_video_icn;
            default:
                return -1;
        }
    }
}
