package jp.co.draratro.mc.camera.start;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.camera.PhoneCamera;

/**
 * Starts the app under Robolectric as a phone would, performs the steps named on the command line and
 * writes a screenshot and a view dump after each step under target/start/.
 *
 * System properties: start.activity (class name, default: the manifest's launcher activity), start.action,
 * start.extras (key=value,...), start.steps (comma separated: tap:ID, longpress:ID, key:KEYCODE_X,
 * type:ID=text, back, wait:MS).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StartApp {
    private final File mOut = new File(System.getProperty("start.out", "target/start"));
    private int mStep;

    @Test
    public void start() throws Exception {
        mOut.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // As on a phone: the shared storage is mounted, and the vendor's camera extension service
        // is not installed, so binding to it fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.velnenor.cameracommon", "com.velnenor.cameracommon.CameraExtensionService"));
        // The phone's cameras (a supported model, PDX-237: rear "0" switching from its ultra wide
        // lens "3" to its wide lens "2", front "1"), with the camera and microphone permissions
        // granted; activities are visual contexts on the phone's screen.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(context);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("robolectric.createActivityContexts", "true");
        Intent intent = launchIntent(context);
        Class<? extends Activity> activityClass = activityClass(context, intent);
        Activity activity = launch(activityClass, intent);
        settle();
        snapshot(activity, "launch " + activityClass.getName());
        for (String step : split(System.getProperty("start.steps", ""))) {
            activity = perform(activity, step);
            settle();
            snapshot(activity, step);
        }
        listStorage(context);
    }

    private Intent launchIntent(Context context) {
        String action = System.getProperty("start.action", "");
        String activity = System.getProperty("start.activity", "");
        Intent intent;
        if (!activity.isEmpty()) {
            intent = new Intent(action.isEmpty() ? Intent.ACTION_MAIN : action);
            intent.setComponent(new ComponentName(context, activity.startsWith(".")
                    ? context.getPackageName() + activity : activity));
        } else if (!action.isEmpty()) {
            intent = new Intent(action).setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        for (String extra : split(System.getProperty("start.extras", ""))) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Context context, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(context.getPackageManager());
        }
        if (component == null) {
            throw new IllegalArgumentException("No activity answers " + intent);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    private Activity perform(Activity activity, String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                view(activity, arg).performClick();
                break;
            case "longpress":
                view(activity, arg).performLongClick();
                break;
            case "key": {
                int code = KeyEvent.keyCodeFromString(arg);
                long now = SystemClock.uptimeMillis();
                activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
                activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                ((TextView) view(activity, arg.substring(0, eq))).setText(arg.substring(eq + 1));
                break;
            }
            case "touch": {
                String[] xy = arg.split("x");
                long now = SystemClock.uptimeMillis();
                float x = Float.parseFloat(xy[0]);
                float y = Float.parseFloat(xy[1]);
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.MILLISECONDS);
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
        return current(activity);
    }

    /** The activity that the last step started, if any, else the same one. */
    private Activity current(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        try {
            return launch(activityClass(activity, next), next);
        } catch (ClassNotFoundException e) {
            return activity;
        }
    }

    /** Creates the activity and, as Android does, starts and resumes it only if it did not finish in onCreate. */
    private static Activity launch(Class<? extends Activity> activityClass, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view with id " + idName + " on screen");
        }
        return view;
    }

    private void settle() {
        // 100 ms of the phone's time pass: what is due runs, later timers (e.g. auto power off) wait.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void snapshot(Activity activity, String title) throws IOException {
        String name = String.format("%02d", mStep++);
        View root = activity.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(mOut, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter dump = new PrintWriter(new File(mOut, name + ".txt"), "UTF-8")) {
            dump.println("# " + title + " -> " + activity.getClass().getName());
            dumpView(activity, root, 0, dump);
        }
        System.out.println("start: " + name + " " + title + " (" + activity.getClass().getSimpleName() + ")");
    }

    private void dumpView(Activity activity, View view, int depth, PrintWriter dump) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(activity.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        line.append(view.isEnabled() ? "" : " disabled");
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        dump.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(activity, group.getChildAt(i), depth + 1, dump);
            }
        }
    }

    private void listStorage(Context context) throws IOException {
        try (PrintWriter list = new PrintWriter(new File(mOut, "storage.txt"), "UTF-8")) {
            for (File root : new File[] {Environment.getExternalStorageDirectory(), context.getFilesDir()}) {
                listFiles(root, list);
            }
            for (Uri uri : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        list.println(uri + " " + cursor.getString(cursor.getColumnIndexOrThrow(
                                MediaStore.MediaColumns.DISPLAY_NAME)));
                    }
                }
            }
        }
        System.out.println("start: storage listed in " + new File(mOut, "storage.txt"));
    }

    private void listFiles(File dir, PrintWriter list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listFiles(file, list);
            } else {
                list.println(file.getPath() + " " + file.length());
            }
        }
    }

    private static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
