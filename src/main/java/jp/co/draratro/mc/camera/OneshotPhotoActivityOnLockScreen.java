/*
 * CameraActivity variant shown over the lock screen; suspend requests and termination both just
 * finish this activity.
 */
package jp.co.draratro.mc.camera;

public class OneshotPhotoActivityOnLockScreen extends CameraActivity {

    @Override
    public void requestSuspend() {
        finish();
    }

    @Override
    public void terminateApplication() {
        finish();
    }

    @Override
    protected boolean shouldShowWhenLocked() {
        return true;
    }

}
