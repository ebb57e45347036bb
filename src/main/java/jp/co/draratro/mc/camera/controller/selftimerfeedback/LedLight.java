package jp.co.draratro.mc.camera.controller.selftimerfeedback;

/**
 * The light that blinks while the self timer counts down.
 */
public interface LedLight {
    void turnOn();

    void turnOff();
}
