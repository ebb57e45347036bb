package jp.co.draratro.mc.camera.recorder;

/**
 * A recorder operation could not be carried out (the recorder refused it or is in the wrong
 * state).
 */
public class RecorderException extends Exception {
    public RecorderException(String message) {
        super(message);
    }

    public RecorderException(String message, Throwable cause) {
        super(message, cause);
    }
}
