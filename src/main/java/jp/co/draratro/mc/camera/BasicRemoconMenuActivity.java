package jp.co.draratro.mc.camera;

/**
 * Basic remocon menu screen activity.
 */
public class BasicRemoconMenuActivity extends RemoconMenuActivity {
}
