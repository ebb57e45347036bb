package jp.co.draratro.mc.camera.mediasaving;

/**
 * How the saving of one request ended. The result code goes to the log, the text id names the
 * message for the user (-1: none, the caller shows its own dialog).
 */
public enum MediaSavingResult {
    SUCCESS(0, -1),
    /** The image data could not be read from its source. */
    FAIL_IMAGE_DATA_ERROR(1, -1),
    /** The storage did not take the file: it is full, removed or read only. */
    FAIL_STORAGE_ERROR(2, -1),
    /** The file or its MediaStore entry could not be written. */
    FAIL_WRITE_ERROR(3, -1);

    public final int mResultCode;
    public final int mTextId;

    MediaSavingResult(int resultCode, int textId) {
        mResultCode = resultCode;
        mTextId = textId;
    }
}
