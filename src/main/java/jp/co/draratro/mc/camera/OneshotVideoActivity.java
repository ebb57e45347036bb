/*
 * CameraActivity variant whose terminateApplication just finishes this activity.
 */
package jp.co.draratro.mc.camera;

public class OneshotVideoActivity extends CameraActivity {

    @Override
    public void terminateApplication() {
        finish();
    }
}
