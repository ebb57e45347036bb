package jp.co.draratro.mc.camera.storage;

/**
 * Filename, directory path depends on category and shot type.
 * This class hold common value to build filename or directory path.
 */
public class BasePathBuilder {

    /**
     * Directory name under DCIM.
     */
    protected static final String DIR_NAME_FREE_WORD_XPERIA = "Camera";

    /**
     * Yields 18 characters: eight date digits, an underscore and nine time digits ending in
     * milliseconds.
     */
    public static final String FILE_NAME_DATE_FORMAT = "yyyyMMdd_HHmmssSSS";

}
