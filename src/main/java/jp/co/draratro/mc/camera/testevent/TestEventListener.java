/*
 * Declares two callbacks: one for a stored captured frame with its timestamp, one for a taken
 * picture.
 */
package jp.co.draratro.mc.camera.testevent;

public interface TestEventListener {
    void onCapturedFrameStored(long timestamp);
    void onPictureTaken();
}
