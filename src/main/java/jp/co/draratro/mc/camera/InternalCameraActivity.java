/*
 * Subclass of CameraActivity that adds no behaviour of its own.
 */
package jp.co.draratro.mc.camera;

public class InternalCameraActivity extends CameraActivity {
}
