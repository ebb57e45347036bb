package jp.co.draratro.mc.camera.storage;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Filename, directory path depends on category and shot type.
 * For burst
 */
public class ManualBurstPathBuilder extends BasePathBuilder {

    public static final String FILE_NAME_FREE_WORD_BURST = "BURST";
    public static final int CAPTURE_ID_STRING_LENGTH = 4;

    private static final String DIR_NAME_FREE_WORD_XPERIA_BURST =
            DIR_NAME_FREE_WORD_XPERIA + File.separator + FILE_NAME_FREE_WORD_BURST;
    /**
     * File name prefix for burst images.
     */
    public static final String FILE_NAME_CONTENT_TYPE_BURST = "DSC";

    /**
     * Burst cover file name.
     */
    public static final String FILE_NAME_FREE_WORD_COVER = "COVER";


    /**
     * Get image path for burst capture.
     * @param request saving request
     * @return file path for burst
     */
    public static String getPhotoPath(SavingRequest request) {
        // Each capture group gets its own folder under DCIM/Camera/BURST, named by the group's
        // save time.
        String dir = File.separator + Environment.DIRECTORY_DCIM + File.separator
            + DIR_NAME_FREE_WORD_XPERIA_BURST + File.separator
            + request.getSaveTimeForCaptureGroup();

        // %04d pads the capture ID to at least four digits, so ID 7 gives "DSC_0007_BURST". Larger
        // IDs are not cut. The save time follows with its underscores removed, then the request's
        // extension.
        String fileName3 = FILE_NAME_CONTENT_TYPE_BURST + "_"
            + String.format(Locale.US, "%04d", request.getCaptureIdForPredictiveCapture())
            + "_" + FILE_NAME_FREE_WORD_BURST
            + request.getSaveTimeForCaptureGroup().replaceAll("_", "")
            + request.common.fileExtension;

        return dir + File.separator + fileName3;
    }

    /**
     * Builds the same name as the request overload, except the extension is always ".JPG".
     */
    public static String getPhotoPath(String saveTimeForCaptureGroup, int captureId) {
        String dir = File.separator + Environment.DIRECTORY_DCIM + File.separator
                + DIR_NAME_FREE_WORD_XPERIA_BURST + File.separator
                + saveTimeForCaptureGroup;

        String fileName3 = FILE_NAME_CONTENT_TYPE_BURST + "_"
                + String.format(Locale.US, "%04d", captureId)
                + "_" + FILE_NAME_FREE_WORD_BURST
                + saveTimeForCaptureGroup.replaceAll("_", "")
                + ".JPG";

        return dir + File.separator + fileName3;
    }

    /**
     * Check if the specified is burst capture image.
     * @param filePath check target
     * @return true if the specified is burst capture image, otherwise false.
     */
    public static boolean isBurstCaptureImage(String filePath) {
        // Only the third segment is checked. For "DCIM/Camera/BURST/x.JPG" that segment is BURST.
        // A null path gives false.
        boolean result = false;
        if (filePath != null) {
            String[] splitFilePath = filePath.split(File.separator);
            if (splitFilePath != null
                    && splitFilePath.length > 2
                    && splitFilePath[2].equals(FILE_NAME_FREE_WORD_BURST)) {
                result = true;
            }
        }
        return result;
    }
}
