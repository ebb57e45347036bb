package jp.co.draratro.mc.camera.setting;

/**
 * Settings interface for Diagnostics message.
 */
public interface MessageSettings {
    /**
     * Update 'Do not show message'.
     * @param messageType The message type.
     * @param neverShow must not show about his message if true.
     */
    void setNeverShow(MessageType messageType, boolean neverShow);

    /**
     * Get 'Do not show message'.
     * @param messageType The message type.
     * @return true must not show this message.
     */
    boolean isNeverShow(MessageType messageType);

    /**
     * Update a number of times of eliminated of specified message.
     * @param messageType The message type.
     * @param count number of times.
     */
    void setDisplayCount(MessageType messageType, int count);

    /**
     * Get a number of times of eliminated of specified message.
     * @param messageType The message type.
     * @return number of times.
     */
    int getDisplayCount(MessageType messageType);

    /**
     * Clears the never-show flags and display counts kept for message types.
     */
    void clearSavedMessageSettings();

    /**
     * Persists values changed through the setters above.
     */
    void save();
}
