/*
 * Callbacks for when the review window opens and closes.
 */
package jp.co.draratro.mc.camera.view;

public interface ReviewWindowListener {
    void onReviewWindowOpen();
    void onReviewWindowClose();
}
