package jp.co.draratro.mc.camera.status;

/**
 * Interface to label a {@code CameraStatusValue} as a camera/mode-independent parameter.
 */
public interface GlobalCameraStatusValue extends CameraStatusValue {
}
