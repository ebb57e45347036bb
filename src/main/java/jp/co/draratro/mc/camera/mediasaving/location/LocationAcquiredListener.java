package jp.co.draratro.mc.camera.mediasaving.location;

/**
 * Location information acquisition callbacks.
 */
public interface LocationAcquiredListener {

    /**
     * Location information has been acquired.
     */
    void onAcquired(boolean isPrecise, boolean enableCache);

    /**
     * Location has been disabled.
     */
    void onDisabled();

    /**
     * Location has been lost.
     */
    void onLost();
}
