package jp.co.draratro.mc.camera.status;

/**
 * Interface to label a {@code CameraStatusValue} as a camera/mode-specific parameter.
 */
public interface EachCameraStatusValue extends CameraStatusValue {
}
