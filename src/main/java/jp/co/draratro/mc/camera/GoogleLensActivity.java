package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Opened from the camera's Google Lens button (request code 19, or 29 after unlocking): hands on
 * to Google Lens in the app that provides it, the one GoogleLensManager checks for, and finishes.
 */
public class GoogleLensActivity extends Activity {
    private static final String LENS_PROVIDER_PACKAGE = "com.google.android.googlequicksearchbox";
    private static final Uri LENS_URI = Uri.parse("googleapp://lens");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW, LENS_URI).setPackage(LENS_PROVIDER_PACKAGE);
        try {
            startActivity(intent);
            setResult(RESULT_OK);
        } catch (ActivityNotFoundException e) {
            CamLog.w("Google Lens could not be opened: " + e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
