package jp.co.draratro.mc.camera.recorder.utility;

/**
 * Gives the recorder access to an object the app owns (the camera sounds), fetched when needed
 * because it may change or be gone while recording.
 *
 * @param <T> the type of the object
 */
public interface Accessor<T> {
    /**
     * @return the object, or null when it is not available now
     */
    T get();
}
