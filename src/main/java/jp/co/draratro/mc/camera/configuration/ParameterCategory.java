package jp.co.draratro.mc.camera.configuration;

/**
 * the category to store parameter key.
 */
public enum ParameterCategory {
    /**
     * Common parameter key category.
     */
    COMMON,

    /**
     * Capturing mode specific parameter key category.
     */
    CAPTURING_MODE
}
