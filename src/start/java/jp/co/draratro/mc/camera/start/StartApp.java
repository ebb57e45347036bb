package jp.co.draratro.mc.camera.start;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.apps.Browser;
import phone.apps.Chooser;
import phone.apps.OtherApps;
import phone.apps.PlatformPermissionGroups;
import phone.camera.PhoneCamera;
import phone.media.PhoneMediaScanner;
import phone.media.PhoneMediaStore;
import phone.display.PresentationDisplay;
import phone.media.PhoneMicrophone;
import phone.server.RtmpIngestServer;
import phone.server.YouTubeServer;
import phone.usb.DisplayAccessory;
import phone.vendor.CameraExtensionService;
import phone.vendor.ThermalWarningUi;

/**
 * Starts the app under Robolectric as a phone would, performs the steps named on the command line and
 * writes a screenshot and a view dump after each step under target/start/.
 *
 * System properties: start.activity (class name, default: the manifest's launcher activity), start.action,
 * start.extras (key=value or key=TYPE:value with TYPE int, long, bool, float or uri, ...), start.categories,
 * start.keyguard (locked or secure), start.permissions (none: the camera and microphone not granted), start.steps
 * (comma separated; the README lists them).
 *
 * Activities stack as on Android: a started activity runs on top, its caller is paused and stopped; when it
 * finishes, its result goes back to the caller, which resumes. Permission prompts and other apps' screens
 * are screens on the stack too: grant, deny or back answers them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StartApp {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private static final String[] THERMAL_STATUS = {"none", "light", "moderate", "severe", "critical", "emergency",
            "shutdown"};
    private final File mOut = new File(System.getProperty("start.out", "target/start"));
    private final List<Screen> mStack = new ArrayList<>();
    private Context mContext;
    private Activity mLastActivity;
    private File mCard;
    private String mLaunchResult;
    private int mStep;
    private int mBatteryLevel = 100;
    private boolean mBatteryCharging;
    private boolean mBatteryLowSent;
    private final Map<Class<? extends android.app.Service>, android.app.Service> mServices = new java.util.HashMap<>();
    private int mServiceStartId;

    /**
     * A screen on the task's stack: an activity of the app, or a permission prompt or another app's
     * screen, which the run stands in for and which records what it was given.
     */
    private static final class Screen {
        final Intent mIntent;
        final int mRequestCode;
        final ActivityController<? extends Activity> mController;
        final String mRecord;
        boolean mPaused;
        boolean mStopped;

        Screen(Intent intent, int requestCode, ActivityController<? extends Activity> controller, String record) {
            mIntent = intent;
            mRequestCode = requestCode;
            mController = controller;
            mRecord = record;
        }

        Activity activity() {
            return mController != null ? mController.get() : null;
        }

        boolean isPrompt() {
            return REQUEST_PERMISSIONS.equals(mIntent.getAction())
                    || BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(mIntent.getAction());
        }

        void pause() {
            if (mController != null && !mPaused && mController.get().getWindow() != null) {
                mController.pause();
            }
            mPaused = true;
        }

        void stop() {
            pause();
            if (mController != null && !mStopped) {
                mController.stop();
            }
            mStopped = true;
        }
    }

    @Test
    public void start() throws Exception {
        // Each run's output on its own: an earlier run's files go.
        if (mOut.exists()) {
            try (Stream<Path> old = Files.walk(mOut.toPath())) {
                old.sorted(Collections.reverseOrder()).filter(path -> !path.equals(mOut.toPath())).forEach(path -> path.toFile().delete());
            }
        }
        mOut.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        mContext = context;
        // As on a phone: the shared storage is mounted, and the vendor's camera extension service
        // and thermal warning app (endurance mode) are installed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String dir : new String[] {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            new File(Environment.getExternalStorageDirectory(), dir).mkdirs();
        }
        // The media provider keeps the files of a card's volume on the card.
        PhoneMediaStore.install();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        CameraExtensionService.install(context);
        ThermalWarningUi.install(context);
        // Its package manager knows the platform's permission groups (camera, microphone, location, ...).
        PlatformPermissionGroups.install(context);
        // and its web browser (Chrome) and share sheet
        OtherApps.install(context, Browser.PACKAGE);
        Chooser.install(context);
        // The phone's cameras (a supported model, PDX-237: rear "0" switching from its ultra wide
        // lens "3" to its wide lens "2", front "1"), with the camera and microphone permissions
        // granted; activities are visual contexts on the phone's screen.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(context);
        // The phone's microphone, and a streaming service's RTMP ingest server on this machine
        // (rtmp://127.0.0.1:1935/APP, any stream key): streams go to target/start/KEY.flv.
        PhoneMicrophone.install();
        // When another run on this machine holds 1935, a free port: the run prints which.
        RtmpIngestServer rtmp;
        try {
            rtmp = new RtmpIngestServer(Integer.getInteger("start.rtmp.port", 1935), mOut);
        } catch (java.net.BindException e) {
            rtmp = new RtmpIngestServer(0, mOut);
        }
        System.out.println("RTMP ingest server: rtmp://127.0.0.1:" + rtmp.getPort() + "/APP");
        // Google's sign-in and the YouTube Data API for a signed-in user whose channel is
        // -Dstart.youtube.channel, as the run's HTTPS proxy; its events ingest at the RTMP server
        // above, their live chat reads the lines "NAME: MESSAGE" of -Dstart.youtube.chat.
        String chat = System.getProperty("start.youtube.chat", "");
        YouTubeServer youtube = new YouTubeServer(Integer.getInteger("https.proxyPort"),
                System.getProperty("start.youtube.channel", "My channel"),
                "rtmp://127.0.0.1:" + rtmp.getPort() + "/live2", chat.isEmpty() ? null : new File(chat));
        // (-Dstart.permissions=none: not granted, as on a first launch, so the app asks for them)
        if (!"none".equals(System.getProperty("start.permissions", ""))) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        // Its battery (sticky ACTION_BATTERY_CHANGED), accelerometer and location services, and
        // the keyguard the run asks for.
        battery(80, false);
        Shadows.shadowOf(context.getSystemService(SensorManager.class)).addSensor(
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Shadows.shadowOf(context.getSystemService(SensorManager.class)).addSensor(
                ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        Shadows.shadowOf(locationManager).setLocationEnabled(true);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // It is on a Wi-Fi network with the internet.
        network("wifi");
        keyguard(System.getProperty("start.keyguard", ""));
        // Its screen draws a frame when the phone's time reaches it: an animation on the screen (a
        // self-timer's count) doesn't hurry the phone's clock, as Robolectric's running
        // choreographer does by advancing it a frame at every frame asked for.
        ShadowChoreographer.setPaused(true);
        System.setProperty("robolectric.createActivityContexts", "true");
        Intent intent = launchIntent(context);
        open(intent, -1);
        settle();
        snapshot("launch " + intent.getComponent());
        for (String step : steps(System.getProperty("start.steps", ""))) {
            perform(step);
            settle();
            snapshot(step);
        }
        awaitIdle(context);
        listStorage(context);
        System.out.println("start: " + (mLaunchResult != null ? mLaunchResult : "the launched activity has not finished"));
        System.out.print(rtmp.report());
        System.out.print(youtube.report());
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
        for (String category : split(System.getProperty("start.categories", ""))) {
            intent.addCategory(category);
        }
        for (String extra : split(System.getProperty("start.extras", ""))) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            String type = value.contains(":") ? value.substring(0, value.indexOf(':')) : "";
            String typed = value.substring(value.indexOf(':') + 1);
            switch (type) {
                case "int":
                    intent.putExtra(key, Integer.parseInt(typed));
                    break;
                case "long":
                    intent.putExtra(key, Long.parseLong(typed));
                    break;
                case "bool":
                    intent.putExtra(key, Boolean.parseBoolean(typed));
                    break;
                case "float":
                    intent.putExtra(key, Float.parseFloat(typed));
                    break;
                case "uri":
                    // As on a phone, /sdcard is the primary shared storage.
                    intent.putExtra(key, typed.startsWith("file:///sdcard/") ? Uri.fromFile(new File(
                            Environment.getExternalStorageDirectory(), typed.substring(15))) : Uri.parse(typed));
                    break;
                default:
                    intent.putExtra(key, value);
                    break;
            }
        }
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        }
        if (intent.getComponent() == null) {
            throw new IllegalArgumentException("No activity answers " + intent);
        }
        return intent;
    }

    private void perform(String step) throws ClassNotFoundException, InterruptedException {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": {
                // The view, or the clickable view or list item that holds it, is clicked.
                View view = view(arg);
                if (!reachable(view, arg, "tap")) {
                    break;
                }
                View item = view;
                while (!item.isClickable() && item.getParent() instanceof View
                        && !(item.getParent() instanceof AdapterView)) {
                    item = (View) item.getParent();
                }
                if (!item.isClickable() && item.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) item.getParent();
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                } else {
                    View target = item.isClickable() ? item : view;
                    // as on a phone, a disabled control takes no tap unless setAllowClickWhenDisabled(true) let it
                    // (View keeps that as PFLAG4_ALLOW_CLICK_WHEN_DISABLED, with no public getter)
                    if (!target.isEnabled() && (org.robolectric.util.ReflectionHelpers.<Integer>getField(target,
                            "mPrivateFlags4") & 0x1000) == 0) {
                        System.out.println("start: " + arg + " is disabled; the tap does nothing");
                    } else {
                        target.performClick();
                    }
                }
                break;
            }
            case "longpress":
                if (reachable(view(arg), arg, "long press")) {
                    view(arg).performLongClick();
                }
                break;
            case "hold": {
                int eq = arg.lastIndexOf('=');
                View view = view(arg.substring(0, eq));
                if (!reachable(view, arg, "hold")) {
                    break;
                }
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                View root = view.getRootView();
                touch(root, MotionEvent.ACTION_DOWN, x, y);
                pass(Long.parseLong(arg.substring(eq + 1)));
                touch(root, MotionEvent.ACTION_UP, x, y);
                break;
            }
            case "scroll": {
                int eq = arg.lastIndexOf('=');
                View view = view(arg.substring(0, eq));
                int dy = Integer.parseInt(arg.substring(eq + 1));
                if (view instanceof AbsListView) {
                    ((AbsListView) view).scrollListBy(dy);
                } else {
                    view.scrollBy(0, dy);
                }
                break;
            }
            case "key":
                if (arg.contains("=")) {
                    // KEYCODE_A[+KEYCODE_B]=MS: held keys, each pressed while the ones before it are down.
                    String[] names = arg.substring(0, arg.indexOf('=')).split("\\+");
                    int[] codes = new int[names.length];
                    for (int i = 0; i < names.length; i++) {
                        codes[i] = KeyEvent.keyCodeFromString(names[i]);
                    }
                    hold(codes, Long.parseLong(arg.substring(arg.indexOf('=') + 1)));
                } else {
                    key(KeyEvent.keyCodeFromString(arg));
                }
                break;
            case "type": {
                int eq = arg.indexOf('=');
                ((TextView) view(arg.substring(0, eq))).setText(arg.substring(eq + 1));
                break;
            }
            case "touch": {
                String[] xy = arg.split("x");
                View root = topRoot();
                int[] at = origin(root);
                touch(root, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]) - at[0], Float.parseFloat(xy[1]) - at[1]);
                touch(root, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]) - at[0], Float.parseFloat(xy[1]) - at[1]);
                break;
            }
            case "swipe": {
                String[] points = arg.split("-");
                String[] from = points[0].split("x");
                String[] to = points[1].split("x");
                View root = topRoot();
                int[] at = origin(root);
                float x1 = Float.parseFloat(from[0]) - at[0];
                float y1 = Float.parseFloat(from[1]) - at[1];
                float x2 = Float.parseFloat(to[0]) - at[0];
                float y2 = Float.parseFloat(to[1]) - at[1];
                touch(root, MotionEvent.ACTION_DOWN, x1, y1);
                for (int i = 1; i <= 10; i++) {
                    pass(20);
                    touch(root, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                }
                touch(root, MotionEvent.ACTION_UP, x2, y2);
                break;
            }
            case "back":
                if (top().activity() == null) {
                    // Another app's screen or a prompt: back leaves it with no answer.
                    close(top(), Activity.RESULT_CANCELED, null);
                } else {
                    key(KeyEvent.KEYCODE_BACK);
                }
                break;
            case "scene":
                PhoneCamera.setScene(BitmapFactory.decodeFile(arg));
                break;
            case "wait":
                pass(Long.parseLong(arg));
                break;
            case "grant":
            case "deny":
                answer(verb.equals("grant"), arg);
                break;
            case "keyguard":
                keyguard(arg);
                break;
            case "bluetooth":
                bluetooth(arg.equals("on"));
                break;
            case "remote": {
                RemoconManager remote = ((CameraApplication) mContext).getRemoconManager();
                if (arg.equals("connect")) {
                    System.out.println("start: remote connected: " + remote.connectRemote());
                } else if (arg.equals("disconnect")) {
                    remote.disconnectRemote();
                } else {
                    // key=NAME[+NAME][:MS]: each key is pressed while the ones before it are down and held
                    // for MS of the phone's time; they are released the last first.
                    String[] key = arg.substring(arg.indexOf('=') + 1).split(":");
                    String[] names = key[0].split("\\+");
                    for (String name : names) {
                        remote.keyDown(RemoconManager.BleRemoteKeyEvents.valueOf("KEY_CODE_" + name), 0);
                        pass(key.length > 1 ? Long.parseLong(key[1]) : 0);
                    }
                    for (int i = names.length - 1; i >= 0; i--) {
                        remote.keyUp(RemoconManager.BleRemoteKeyEvents.valueOf("KEY_CODE_" + names[i]), 0);
                    }
                }
                break;
            }
            case "thermal": {
                int status = Arrays.asList(THERMAL_STATUS).indexOf(arg);
                Shadows.shadowOf(mContext.getSystemService(PowerManager.class)).setCurrentThermalStatus(
                        status >= 0 ? status : Integer.parseInt(arg));
                break;
            }
            case "battery": {
                String[] level = arg.split(":");
                battery(Integer.parseInt(level[0]), level.length > 1 && level[1].equals("charging"));
                break;
            }
            case "rotate": {
                // The phone turned by DEGREES clockwise: gravity in the accelerometer's axes, as
                // OrientationEventListener reads it.
                double angle = Math.toRadians(Integer.parseInt(arg));
                float[] gravity = {(float) (-Math.sin(angle) * SensorManager.STANDARD_GRAVITY),
                        (float) (Math.cos(angle) * SensorManager.STANDARD_GRAVITY), 0f};
                SensorManager sensorManager = mContext.getSystemService(SensorManager.class);
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                for (int i = 0; i < 5; i++) {
                    Shadows.shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(sensor).setValues(gravity).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensor);
                    // The rotation vector sensor: the phone held upright (its y axis up), turned about the
                    // screen's normal, as the quaternion (x, y, z, w) from its axes to the world's.
                    Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                    float c = (float) (Math.sqrt(0.5) * Math.cos(-angle / 2));
                    float sn = (float) (Math.sqrt(0.5) * Math.sin(-angle / 2));
                    Shadows.shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(rotation).setValues(new float[] {c, -sn, sn, c})
                            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), rotation);
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                }
                System.out.println("start: rotated to " + arg + " degrees, told "
                        + Shadows.shadowOf(sensorManager).getListeners().size() + " sensor listener(s)"
                        + (top().activity() instanceof CameraActivity ? "; the camera's orientation service reads "
                        + ((CameraActivity) top().activity()).getOrientationService().getSensorOrientationDegree() : ""));
                break;
            }
            case "location": {
                if (arg.equals("off") || arg.equals("on")) {
                    locationService(arg.equals("on"));
                    break;
                }
                String[] latLon = arg.split(",");
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLon[0]));
                location.setLongitude(Double.parseDouble(latLon[1]));
                location.setAccuracy(5f);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                Shadows.shadowOf(mContext.getSystemService(LocationManager.class)).simulateLocation(location);
                break;
            }
            case "network":
                network(arg);
                break;
            case "install":
                System.out.println("start: installed " + OtherApps.install(mContext, arg).flattenToShortString());
                break;
            case "sdcard":
                sdcard(arg.equals("in"));
                break;
            case "hand":
                PhoneCamera.setHandRaised("up".equals(arg));
                break;
            case "accessory":
                if (arg.equals("attach")) {
                    DisplayAccessory.attach(mContext);
                } else {
                    DisplayAccessory.detach(mContext);
                }
                break;
            case "usb":
                DisplayAccessory.send(arg);
                break;
            case "notification":
                notification(arg);
                break;
            case "display":
                if (arg.equals("attach")) {
                    PresentationDisplay.attach();
                } else {
                    PresentationDisplay.detach();
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
        follow();
    }

    // ---- The task's stack ----

    private Screen top() {
        if (mStack.isEmpty()) {
            throw new IllegalStateException("No screen of the app: it has ended");
        }
        return mStack.get(mStack.size() - 1);
    }

    /** Starts the screen that answers the intent on top of the stack; the caller is paused, and stopped once it is hidden. */
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Screen caller = mStack.isEmpty() ? null : top();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(mContext.getPackageManager());
        boolean prompt = REQUEST_PERMISSIONS.equals(intent.getAction())
                || BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction());
        if (!prompt && component == null) {
            System.out.println("start: no app answers " + intent.toUri(0));
            return;
        }
        // As Android does with FLAG_ACTIVITY_CLEAR_TOP: the screens above the activity's running
        // instance close, and it takes the intent (onNewIntent) and resumes.
        for (int i = mStack.size() - 1; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i >= 0; i--) {
            Screen running = mStack.get(i);
            if (running.activity() != null && running.activity().getComponentName().equals(component)) {
                while (top() != running) {
                    Screen above = mStack.remove(mStack.size() - 1);
                    above.stop();
                    if (above.mController != null) {
                        above.mController.destroy();
                    }
                }
                running.mController.newIntent(intent);
                if (running.mStopped) {
                    running.mController.restart();
                    running.mStopped = false;
                }
                running.mController.resume();
                running.mPaused = false;
                return;
            }
        }
        if (caller != null) {
            caller.pause();
        }
        Screen screen;
        if (prompt) {
            String[] names = intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES);
            screen = new Screen(intent, requestCode, null, (names != null
                    ? "permission prompt: " + String.join(" ", names) : "Bluetooth prompt: turn Bluetooth on?")
                    + " (rc " + requestCode + ")");
        } else if (OtherApps.isOtherApp(mContext, component)) {
            screen = new Screen(intent, requestCode, null, OtherApps.receive(component, intent));
        } else {
            Class<? extends Activity> activityClass;
            try {
                activityClass = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("start: no activity class answers " + intent.toUri(0));
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
            if (caller != null && caller.activity() != null && requestCode >= 0) {
                Shadows.shadowOf(controller.get()).setCallingActivity(caller.activity().getComponentName());
            }
            screen = new Screen(intent, requestCode, controller, null);
            mStack.add(screen);
            controller.create();
            mLastActivity = controller.get();
            // As Android does, an activity that finished in onCreate is not started or resumed.
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            } else {
                screen.mPaused = screen.mStopped = true;
            }
        }
        if (screen.mRecord != null) {
            mStack.add(screen);
            System.out.println("start: " + screen.mRecord);
        }
        // A prompt leaves its caller visible behind it. Android stops the caller once the new screen
        // has drawn its first frame: what the caller's views had due in that frame (their bindings) runs before.
        if (caller != null && !prompt) {
            ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
            caller.stop();
        }
    }

    /**
     * The screen leaves the stack. If it was on top, its result goes to the caller below, which
     * comes back (restarted if it was stopped) and resumes.
     */
    private void close(Screen screen, int resultCode, Intent data) {
        int index = mStack.indexOf(screen);
        boolean wasTop = index == mStack.size() - 1;
        mStack.remove(index);
        if (index == 0 && screen.mController != null) {
            mLaunchResult = result(screen.activity(), resultCode, data);
            System.out.println("start: " + mLaunchResult);
        }
        screen.pause();
        Screen caller = index > 0 ? mStack.get(index - 1) : null;
        if (wasTop && caller != null && caller.activity() != null && !caller.activity().isFinishing()) {
            if (caller.mStopped) {
                caller.mController.restart();
                caller.mStopped = false;
            }
            if (screen.mRequestCode >= 0) {
                Shadows.shadowOf(caller.activity()).receiveResult(screen.mIntent, resultCode, data);
            }
            caller.mController.resume();
            caller.mPaused = false;
        }
        if (screen.mController != null) {
            screen.stop();
            screen.mController.destroy();
        }
    }

    /**
     * Follows what the step set going: activities it started join the stack, in order, and those
     * that finished leave it and hand their result back.
     */
    private void follow() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            List<Intent> started = new ArrayList<>();
            Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
            if (mLastActivity != null) {
                ShadowActivity shadow = Shadows.shadowOf(mLastActivity);
                for (ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult(); next != null;
                        next = shadow.getNextStartedActivityForResult()) {
                    requestCodes.put(next.intent, next.requestCode);
                }
            }
            for (Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    next != null; next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                started.add(0, next);
            }
            for (Intent next : started) {
                Integer requestCode = requestCodes.get(next);
                open(next, requestCode != null ? requestCode : -1);
                changed = true;
            }
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Screen screen = mStack.get(i);
                Activity activity = screen.activity();
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    ShadowActivity shadow = Shadows.shadowOf(activity);
                    close(screen, shadow.getResultCode(), shadow.getResultIntent());
                    changed = true;
                    break;
                }
            }
            if (!changed) {
                return;
            }
            settle();
        }
    }

    /** grant / deny: answers the prompts on top of the stack, for the named permissions (NAME+NAME) or all. */
    private void answer(boolean grant, String names) {
        List<Screen> prompts = new ArrayList<>();
        for (int i = mStack.size() - 1; i >= 0 && mStack.get(i).isPrompt(); i--) {
            prompts.add(mStack.get(i));
        }
        if (prompts.isEmpty()) {
            throw new IllegalStateException("No permission prompt on screen");
        }
        for (Screen prompt : prompts) {
            String[] asked = prompt.mIntent.getStringArrayExtra(EXTRA_PERMISSION_NAMES);
            if (asked == null) {
                // Turning Bluetooth on.
                if (grant) {
                    bluetooth(true);
                }
                close(prompt, grant ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                continue;
            }
            int[] results = new int[asked.length];
            for (int i = 0; i < asked.length; i++) {
                String permission = asked[i];
                if (names.isEmpty() || ("+" + names + "+").contains(
                        "+" + permission.substring(permission.lastIndexOf('.') + 1) + "+")
                        || ("+" + names + "+").contains("+" + permission + "+")) {
                    if (grant) {
                        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
                    } else {
                        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
                    }
                }
                results[i] = mContext.checkSelfPermission(permission);
            }
            close(prompt, Activity.RESULT_OK, new Intent().putExtra(EXTRA_PERMISSION_NAMES, asked)
                    .putExtra(EXTRA_PERMISSION_RESULTS, results));
        }
    }

    // ---- The phone ----

    private void keyguard(String mode) {
        KeyguardManager keyguardManager = mContext.getSystemService(KeyguardManager.class);
        boolean locked = mode.equals("locked") || mode.equals("secure");
        // the device counts as unlocked before a pending dismiss of the keyguard is answered
        Shadows.shadowOf(keyguardManager).setIsKeyguardSecure(mode.equals("secure"));
        Shadows.shadowOf(keyguardManager).setIsDeviceSecure(mode.equals("secure"));
        Shadows.shadowOf(keyguardManager).setIsDeviceLocked(mode.equals("secure"));
        Shadows.shadowOf(keyguardManager).setKeyguardLocked(locked);
    }

    /** The user pulls down the notification shade and taps the view in the newest notification that shows it. */
    private void notification(String idName) {
        List<Notification> posted = new ArrayList<>(Shadows.shadowOf(
                mContext.getSystemService(NotificationManager.class)).getAllNotifications());
        Collections.reverse(posted);
        int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
        for (Notification notification : posted) {
            RemoteViews remoteViews = notification.bigContentView != null ? notification.bigContentView : notification.contentView;
            View shown = remoteViews == null ? null : remoteViews.apply(mContext, new FrameLayout(mContext));
            View view = shown == null || id == 0 ? null : shown.findViewById(id);
            System.out.println("start: notification on channel " + notification.getChannelId()
                    + (shown == null ? "" : ", showing " + texts(shown)));
            if (view != null) {
                view.performClick();
                // Its PendingIntent starts the activity with no caller waiting for a result: the
                // request code only tells PendingIntents apart.
                while (mLastActivity != null && Shadows.shadowOf(mLastActivity).getNextStartedActivityForResult() != null) {
                    continue;
                }
                return;
            }
        }
        throw new IllegalArgumentException("No posted notification shows " + idName);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\" ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private void bluetooth(boolean on) {
        BluetoothAdapter adapter = mContext.getSystemService(BluetoothManager.class).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(on);
        mContext.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, on ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON));
    }

    /** The location service turned on or off in the phone's settings, with the broadcasts the phone sends. */
    private void locationService(boolean on) {
        LocationManager locationManager = mContext.getSystemService(LocationManager.class);
        Shadows.shadowOf(locationManager).setLocationEnabled(on);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Shadows.shadowOf(locationManager).setProviderEnabled(provider, on);
            mContext.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)
                    .putExtra(LocationManager.EXTRA_PROVIDER_NAME, provider)
                    .putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, on));
        }
        mContext.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION)
                .putExtra(LocationManager.EXTRA_LOCATION_ENABLED, on));
    }

    /**
     * The phone's network: Wi-Fi (RSSI -50) or mobile data, with the internet, or none; the
     * network callbacks hear the old network lost and the new one's capabilities.
     */
    private void network(String kind) {
        ConnectivityManager connectivity = mContext.getSystemService(ConnectivityManager.class);
        android.net.Network old = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = null;
        if (kind.equals("none")) {
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        } else {
            boolean wifi = kind.equals("wifi");
            if (!wifi && !kind.equals("cellular")) {
                throw new IllegalArgumentException("network:wifi, network:cellular or network:none");
            }
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE,
                    0, true, NetworkInfo.State.CONNECTED));
            capabilities = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(capabilities).addTransportType(wifi
                    ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            if (wifi) {
                WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
                Shadows.shadowOf(wifiInfo).setRssi(-50);
                Shadows.shadowOf(capabilities).setTransportInfo(wifiInfo);
            }
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }
        android.net.Network now = connectivity.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(Shadows.shadowOf(connectivity).getNetworkCallbacks())) {
            if (old != null && !old.equals(now)) {
                callback.onLost(old);
            }
            if (now != null) {
                callback.onAvailable(now);
                callback.onCapabilitiesChanged(now, capabilities);
            }
        }
    }

    /**
     * The battery as the phone's battery service reports it: the sticky ACTION_BATTERY_CHANGED with
     * EXTRA_BATTERY_LOW, and ACTION_BATTERY_LOW when, unplugged, it falls to the phone's low
     * level (config_lowBatteryWarningLevel) or is unplugged at or below it; ACTION_BATTERY_OKAY once
     * it is back at the low level plus config_lowBatteryCloseWarningBump.
     */
    @SuppressWarnings("deprecation")
    private void battery(int level, boolean charging) {
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        int low = system.getInteger(system.getIdentifier("config_lowBatteryWarningLevel", "integer", "android"));
        int okay = low + system.getInteger(system.getIdentifier("config_lowBatteryCloseWarningBump", "integer", "android"));
        Intent lowOrOkay = null;
        if (!charging && level <= low && (mBatteryCharging || mBatteryLevel > low)) {
            mBatteryLowSent = true;
            lowOrOkay = new Intent(Intent.ACTION_BATTERY_LOW);
        } else if (mBatteryLowSent && level >= okay) {
            mBatteryLowSent = false;
            lowOrOkay = new Intent(Intent.ACTION_BATTERY_OKAY);
        }
        mBatteryLevel = level;
        mBatteryCharging = charging;
        Shadows.shadowOf(mContext.getSystemService(BatteryManager.class)).setIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        Shadows.shadowOf(mContext.getSystemService(BatteryManager.class)).setIsCharging(charging);
        mContext.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_USB : 0)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_BATTERY_LOW, mBatteryLowSent));
        if (lowOrOkay != null) {
            mContext.sendBroadcast(lowOrOkay);
            System.out.println("start: the battery service sent " + lowOrOkay.getAction());
        }
    }

    /** An SD card inserted (mounted as a removable volume) or removed, with the broadcasts the phone sends. */
    private void sdcard(boolean in) {
        mCard = new File(Environment.getExternalStorageDirectory().getParentFile(), "sdcard1");
        StorageManager storageManager = mContext.getSystemService(StorageManager.class);
        if (in) {
            mCard.mkdirs();
            Shadows.shadowOf(storageManager).addStorageVolume(new StorageVolumeBuilder("public:179,1", mCard,
                    "SD card", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                    .setIsRemovable(true).setIsPrimary(false).setFsUuid("1234-5678").build());
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(mCard)));
        } else {
            Shadows.shadowOf(storageManager).resetStorageVolumeList();
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(mCard)));
        }
    }

    // ---- The screen: its windows, touches and keys ----

    /** The top activity's windows, the top one first: dialogs and popups over the activity's own. */
    private List<View> roots() {
        Activity activity = top().activity();
        List<View> roots = new ArrayList<>();
        if (activity == null) {
            return roots;
        }
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()
                    && (view == activity.getWindow().getDecorView() || activityOf(view.getContext()) == activity)) {
                // the activity's own window is under its dialogs, also under one shown in its onCreate
                roots.add(view == activity.getWindow().getDecorView() ? roots.size() : 0, view);
            }
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Whether a finger can reach the view: it is shown and no modal window is above its own (else the step,
     * what the finger would do, does nothing, and the run prints that).
     */
    private boolean reachable(View view, String arg, String step) {
        if (view.isShown() && !underDialog(view)) {
            return true;
        }
        System.out.println("start: " + arg + (view.isShown() ? " is under a dialog" : " is not shown") + "; the "
                + step + " does nothing");
        return false;
    }

    /** Whether a modal window (a dialog: neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCH_MODAL) is above the view's window. */
    private boolean underDialog(View view) {
        for (View root : roots()) {
            if (root == view.getRootView()) {
                return false;
            }
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return true;
            }
        }
        return false;
    }

    private View topRoot() {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            throw new IllegalStateException("Not the app's screen on top: " + top().mRecord);
        }
        return roots.get(0);
    }

    /** Where a window shows on the screen (the PNG draws it there, touch: and swipe: find it there). */
    private int[] origin(View root) {
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        if (root != top().activity().getWindow().getDecorView() && at[0] == 0 && at[1] == 0
                && root.getHeight() < mContext.getResources().getDisplayMetrics().heightPixels) {
            // Dialogs are centered unless placed otherwise.
            at[0] = (mContext.getResources().getDisplayMetrics().widthPixels - root.getWidth()) / 2;
            at[1] = (mContext.getResources().getDisplayMetrics().heightPixels - root.getHeight()) / 2;
        }
        return at;
    }

    private static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private void key(int code) {
        View root = topRoot();
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /**
     * Held keys, as a phone sends them to the top window: each pressed while the ones before it are
     * down and held MS of the phone's time, the newest repeating as a held key does, then released
     * the last first.
     */
    private void hold(int[] codes, long ms) throws InterruptedException {
        View root = topRoot();
        long[] downTimes = new long[codes.length];
        for (int i = 0; i < codes.length; i++) {
            long down = SystemClock.uptimeMillis();
            downTimes[i] = down;
            root.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, codes[i], 0));
            long held = 0;
            int repeat = 0;
            for (long next = ViewConfiguration.getKeyRepeatTimeout(); next < ms; next += ViewConfiguration.getKeyRepeatDelay()) {
                pass(next - held);
                held = next;
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(down, now, KeyEvent.ACTION_DOWN, codes[i], ++repeat,
                        0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, repeat == 1 ? KeyEvent.FLAG_LONG_PRESS : 0));
            }
            pass(ms - held);
        }
        for (int i = codes.length - 1; i >= 0; i--) {
            long now = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new KeyEvent(downTimes[i], now, KeyEvent.ACTION_UP, codes[i], 0));
        }
    }

    /**
     * MS of the phone's time pass in slices of up to 20 ms (a task the camera's threads post waits at most that),
     * each followed by half as much real time for the camera's threads; time the app sleeps (SystemClock.sleep
     * moves the phone's clock) counts.
     */
    private static void pass(long ms) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + ms;
        do {
            long slice = Math.max(0, Math.min(end - SystemClock.uptimeMillis(), 20));
            ShadowLooper.idleMainLooper(slice, TimeUnit.MILLISECONDS);
            Thread.sleep(slice / 2);
        } while (SystemClock.uptimeMillis() < end);
    }

    /** The view with the id (android:NAME for the platform's ids) or, for text=TEXT, the one showing it; top window first. */
    private View view(String idName) {
        // the shown view first; a hidden one with the id only when none is shown
        for (boolean shown : new boolean[] {true, false}) {
            for (View root : roots()) {
                View view;
                if (idName.startsWith("text=")) {
                    view = withText(root, idName.substring(5));
                } else {
                    int id = idName.startsWith("android:")
                            ? root.getResources().getIdentifier(idName.substring(8), "id", "android")
                            : root.getResources().getIdentifier(idName, "id", mContext.getPackageName());
                    view = id == 0 ? null : shown ? shownWithId(root, id) : root.findViewById(id);
                }
                if (view != null) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("No view " + idName + " on screen");
    }

    /** The shown view with the id: a hidden one (e.g. a closed panel's row) may carry the same id. */
    private static View shownWithId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view showing the text. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void settle() throws ClassNotFoundException {
        // 100 ms of the phone's time pass: what is due runs, later timers (e.g. auto power off) wait.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        follow();
        runServices();
    }

    /** As the phone does: a service the app starts is created once and given each start command. */
    private void runServices() throws ClassNotFoundException {
        Intent started;
        while ((started = Shadows.shadowOf((android.app.Application) mContext).getNextStartedService()) != null) {
            if (started.getComponent() == null || !mContext.getPackageName().equals(started.getComponent().getPackageName())) {
                continue; // another app's service (the vendor's): the start stands in for it elsewhere
            }
            Class<? extends android.app.Service> type = Class.forName(started.getComponent().getClassName())
                    .asSubclass(android.app.Service.class);
            if (!mServices.containsKey(type)) {
                mServices.put(type, Robolectric.buildService(type, started).create().get());
            }
            android.app.Service service = mServices.get(type);
            service.onStartCommand(started, 0, ++mServiceStartId);
            Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
            System.out.println("start: service " + type.getSimpleName() + " started" + (shown == null ? ""
                    : ", its notification on channel " + shown.getChannelId() + ": \""
                    + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + "\""));
        }
    }

    private void snapshot(String title) throws IOException {
        String name = String.format("%02d", mStep++);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Screen top = mStack.isEmpty() ? null : top();
        String shown = top == null ? "(no screen of the app: it has ended)"
                : top.activity() != null ? top.activity().getClass().getName() : top.mRecord;
        try (PrintWriter dump = new PrintWriter(new File(mOut, name + ".txt"), "UTF-8")) {
            dump.println("# " + title + " -> " + shown);
            for (Screen screen : mStack) {
                dump.println("# stack: " + (screen.activity() != null ? screen.activity().getClass().getName()
                        + (screen.mStopped ? " (stopped)" : screen.mPaused ? " (paused)" : " (resumed)") : screen.mRecord));
            }
            if (top != null && top.activity() == null) {
                // Another app's screen or a prompt: a plain screen that shows what it was given.
                canvas.drawColor(top.isPrompt() ? Color.DKGRAY : Color.rgb(0x20, 0x40, 0x60));
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextSize(10 * mContext.getResources().getDisplayMetrics().density);
                int y = 60;
                for (String part : top.mRecord.split("(?<=\\}) |, | (?=[a-z]+=)| (?=android\\.permission\\.)")) {
                    canvas.drawText(part, 20, y, paint);
                    y += paint.getTextSize() * 1.5f;
                }
            } else if (top != null) {
                List<View> roots = roots();
                Collections.reverse(roots);
                for (View root : roots) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                    boolean dialog = root != top.activity().getWindow().getDecorView();
                    if (dialog && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                        canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                    }
                    int[] at = origin(root);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    root.draw(canvas);
                    canvas.restore();
                    dump.println(dialog ? "# window: dialog " + params.getTitle() : "# window: activity");
                    dumpView(root, 0, dump);
                }
                // Presentations on the other displays: listed, and drawn into NN-display-ID.png.
                for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                    if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && root.getDisplay() != null
                            && root.getDisplay().getDisplayId() != android.view.Display.DEFAULT_DISPLAY) {
                        int id = root.getDisplay().getDisplayId();
                        dump.println("# window: presentation on display " + id + " ("
                                + root.getDisplay().getName() + ")");
                        dumpView(root, 0, dump);
                        Bitmap presented = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                                Bitmap.Config.ARGB_8888);
                        root.draw(new Canvas(presented));
                        try (FileOutputStream png = new FileOutputStream(new File(mOut, name + "-display-" + id + ".png"))) {
                            presented.compress(Bitmap.CompressFormat.PNG, 100, png);
                        }
                    }
                }
            }
        }
        try (FileOutputStream png = new FileOutputStream(new File(mOut, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("start: " + name + " " + title + " (" + shown + ")");
    }

    private void dumpView(View view, int depth, PrintWriter dump) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                String entry = view.getResources().getResourceEntryName(view.getId());
                line.append(" id=").append("android".equals(view.getResources().getResourcePackageName(view.getId()))
                        ? "android:" + entry : entry);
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
        if (view.getRotation() != 0) {
            line.append(" rotation=").append(Math.round(view.getRotation()));
        }
        line.append(view.isEnabled() ? "" : " disabled");
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        dump.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(group.getChildAt(i), depth + 1, dump);
            }
        }
    }

    /** What the activity finished with: its result code and the data's Uri, type and extras. */
    private static String result(Activity activity, int resultCode, Intent data) {
        StringBuilder text = new StringBuilder("the launched activity " + activity.getClass().getName()
                + " finished with " + (resultCode == Activity.RESULT_OK ? "RESULT_OK"
                : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : "result " + resultCode));
        if (data != null) {
            text.append(", data ").append(data.getData()).append(data.getType() != null ? " " + data.getType() : "");
            if (data.getExtras() != null) {
                for (String key : data.getExtras().keySet()) {
                    Object value = data.getExtras().get(key);
                    text.append(", ").append(key).append('=').append(value instanceof Bitmap
                            ? "Bitmap " + ((Bitmap) value).getWidth() + "x" + ((Bitmap) value).getHeight() : value);
                }
            }
        }
        return text.toString();
    }

    /**
     * Before storage is listed: lets the app's background work (saving on its own threads, in real
     * time) end. The main looper runs what is due, without the phone's time passing, until the
     * storage and the main looper stay unchanged for a second of real time, at most 10 seconds.
     */
    private void awaitIdle(Context context) throws InterruptedException {
        String last = null;
        long stableSince = System.nanoTime();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            StringBuilder now = new StringBuilder();
            storage(context, now);
            if (!now.toString().equals(last) || !Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                last = now.toString();
                stableSince = System.nanoTime();
            } else if (System.nanoTime() - stableSince >= TimeUnit.SECONDS.toNanos(1)) {
                return;
            }
            Thread.sleep(50);
        }
        System.out.println("start: the app's background work did not settle in 10 s");
    }

    private void listStorage(Context context) throws IOException {
        try (PrintWriter list = new PrintWriter(new File(mOut, "storage.txt"), "UTF-8")) {
            StringBuilder text = new StringBuilder();
            storage(context, text);
            // The run's phone goes when it ends: its storage is kept under target/start/ (sdcard/, the app's
            // files/, the SD card's sdcard1/), and the list names each file there.
            String listed = text.toString();
            File[] roots = storageRoots(context);
            String[] kept = {"sdcard", "files", "sdcard1"};
            for (int i = 0; i < roots.length; i++) {
                if (roots[i] != null && roots[i].isDirectory()) {
                    keep(roots[i], new File(mOut, kept[i]));
                    listed = listed.replace(roots[i].getPath() + File.separator, new File(mOut, kept[i]).getPath() + File.separator);
                }
            }
            list.print(listed);
        }
        System.out.println("start: storage listed in " + new File(mOut, "storage.txt"));
    }

    private static void keep(File from, File to) throws IOException {
        try (Stream<Path> files = Files.walk(from.toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.toPath().resolve(from.toPath().relativize(file));
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The device's storage, the app's files and the SD card (null when none was inserted). */
    private File[] storageRoots(Context context) {
        return new File[] {Environment.getExternalStorageDirectory(), context.getFilesDir(), mCard};
    }

    /** The files on the device's storage, the app's files and the SD card, and the MediaStore entries with their files. */
    private void storage(Context context, StringBuilder list) {
        for (File root : storageRoots(context)) {
            listFiles(root, list);
        }
        for (Uri uri : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    list.append(uri).append(' ').append(cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DISPLAY_NAME))).append(' ').append(cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)))
                            .append(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)) != 0
                                    ? " pending" : "").append('\n');
                }
            }
        }
    }

    private void listFiles(File dir, StringBuilder list) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listFiles(file, list);
            } else {
                list.append(file.getPath()).append(' ').append(file.length()).append(exifOrientation(file)).append(exifLocation(file))
                        .append(file.getName().endsWith(".mp4") ? " duration=" + PhoneMediaScanner.durationMs(file) + "ms" : "")
                        .append('\n');
            }
        }
    }

    /** A JPEG's EXIF orientation (1 upright, 6, 3, 8: turned 90, 180, 270 clockwise to show upright), as " exif=N", or "". */
    private static String exifOrientation(File file) {
        try {
            return file.getName().endsWith(".jpg")
                    ? " exif=" + new ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** A JPEG's EXIF GPS position, as " gps=LAT,LON", or "". */
    private static String exifLocation(File file) {
        float[] latLong = new float[2];
        try {
            if (!file.getName().endsWith(".jpg")) {
                return "";
            }
            // And the exposure time (s), exposure compensation (EV) and subject distance (m) the camera wrote.
            ExifInterface exif = new ExifInterface(file);
            String distance = exif.getAttribute(ExifInterface.TAG_SUBJECT_DISTANCE);
            return (exif.getLatLong(latLong) ? " gps=" + latLong[0] + "," + latLong[1] : "")
                    + (exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME) != null
                            ? " exposure=" + exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)
                            + " ev=" + exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, 0) : "")
                    + (distance != null ? " distance=" + exif.getAttributeDouble(ExifInterface.TAG_SUBJECT_DISTANCE, 0) : "");
        } catch (IOException e) {
            return "";
        }
    }

    /** The steps: a part that is only a number belongs to the step before it (location:LAT,LON). */
    private static List<String> steps(String value) {
        List<String> steps = new ArrayList<>();
        for (String part : split(value)) {
            if (!steps.isEmpty() && part.matches("-?[0-9.]+")) {
                steps.set(steps.size() - 1, steps.get(steps.size() - 1) + "," + part);
            } else {
                steps.add(part);
            }
        }
        return steps;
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
