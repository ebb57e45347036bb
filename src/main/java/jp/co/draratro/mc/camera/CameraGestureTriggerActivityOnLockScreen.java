/*
 * Inherits every behaviour unchanged, differing only by its class name, which isTopActivity
 * compares against.
 */
package jp.co.draratro.mc.camera;

public class CameraGestureTriggerActivityOnLockScreen extends CameraGestureTriggerActivity {
}
