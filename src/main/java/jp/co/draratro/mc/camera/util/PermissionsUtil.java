package jp.co.draratro.mc.camera.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. A request opens the system's permission screen for a result, so the
 * outcome reaches the activity's onActivityResult under the given request code (RESULT_OK once
 * the user has answered); the caller then checks the permissions again.
 */
public final class PermissionsUtil {
    /** The permissions the camera cannot work without. */
    private static final String[] MANDATORY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /** The platform permission controller's request screen and its extra. */
    private static final String ACTION_REQUEST_PERMISSIONS =
            "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_REQUEST_PERMISSIONS_NAMES =
            "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private PermissionsUtil() {
    }

    /**
     * @return true when the mandatory permissions are all granted
     */
    public static boolean arePermissionsGranted(Context context) {
        return arePermissionsGranted(context, MANDATORY_PERMISSIONS);
    }

    /**
     * @return true when every one of the permissions is granted
     */
    public static boolean arePermissionsGranted(Context context, String[] permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    /**
     * Requests the mandatory permissions that are not granted yet.
     *
     * @return true when they are all granted already and nothing was requested
     */
    public static boolean checkAndRequestSelfPermissions(Activity activity, int requestCode) {
        return checkAndRequestSelfPermissions(activity, 0, requestCode, MANDATORY_PERMISSIONS);
    }

    /**
     * Requests those of the permissions that are not granted yet.
     *
     * @param intentFlags flags added to the request intent, 0 for none
     * @return true when they are all granted already and nothing was requested
     */
    public static boolean checkAndRequestSelfPermissions(Activity activity, int intentFlags,
                                                         int requestCode, String[] permissions) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        Intent intent = new Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, denied.toArray(new String[0]))
                .addFlags(intentFlags);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CamLog.e("No permission request screen on this device", e);
        }
        return false;
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
