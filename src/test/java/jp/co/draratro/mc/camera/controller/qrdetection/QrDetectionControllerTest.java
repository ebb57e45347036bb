/*
 * Runs QrDetectionController end to end with no camera. A fake PreviewFrameProvider keeps the
 * callback and handler the controller registers, and deliver posts synthetic NV21 frames onto that
 * handler. The decoded text reaches a list through the controller's listener and is parsed by
 * WifiConnectionHelper. QrDetectionResult then adds the network, which is checked through
 * WifiManager. deliver can run only after handlePreviewStarted has registered, because it reads
 * both captured fields.
 */
package jp.co.draratro.mc.camera.controller.qrdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

/**
 * A Wi-Fi QR code held in front of the camera in basic photo mode is read from the NV21 preview
 * frames, classified, and its network is added to the Wi-Fi settings.
 */
@RunWith(RobolectricTestRunner.class)
public class QrDetectionControllerTest {

    /**
     * Size of every synthetic frame. frame() and the crop Rect in deliver both use it, so the two
     * must agree.
     */
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    /**
     * Set when the controller registers and cleared to null when it unregisters.
     */
    private PreviewFrameProvider.OnPreviewFrameCallback mCallback;
    /**
     * Handler the controller asked frames to arrive on; deliver posts onto it, so frames are read
     * on the detector's own thread.
     */
    private Handler mCallbackHandler;

    @Test
    public void readsWifiCodeFromPreviewAndJoinsItsNetwork() throws Exception {
        List<String> detected = new ArrayList<>();
        // The listener appends each decoded string, so both the count and the text of detections
        // can be checked.
        QrDetectionController controller = new QrDetectionController(detected::add);
        controller.handlePreviewStarted(CapturingMode.PHOTO_BASIC, false, new PreviewFrameProvider() {
            @Override
            public void registerPreviewFrameCallback(OnPreviewFrameCallback callback, Handler handler) {
                mCallback = callback;
                mCallbackHandler = handler;
            }

            @Override
            public void unregisterPreviewFrameCallback(OnPreviewFrameCallback callback) {
                mCallback = null;
            }
        });
        // Fails at once if basic photo mode did not make the controller register a frame callback.
        assertNotNull(mCallback);

        // A frame without a code gives no result.
        deliver(frame(null));
        assertEquals(0, detected.size());
        assertTrue(controller.isPreviewing());

        deliver(frame("WIFI:T:WPA;S:CafeNet;P:secret123;;"));
        assertEquals(Arrays.asList("WIFI:T:WPA;S:CafeNet;P:secret123;;"), detected);
        // One detection ends previewing, so later frames would not be read.
        assertTrue(!controller.isPreviewing());

        Context context = RuntimeEnvironment.getApplication();
        QrDetectionResult.ParsedResult parsed = WifiConnectionHelper.parseResult(context, detected.get(0));
        assertTrue(parsed.isWifi());
        assertEquals("CafeNet", parsed.getSsid());
        assertEquals("secret123", parsed.getPassword());

        List<DialogId> dialogs = new ArrayList<>();
        QrDetectionResult qrDetectionResult = new QrDetectionResult(context, new QrCodeScanner() {
            @Override
            public void start() {
            }

            @Override
            public void requestShowDialog(DialogId dialogId) {
                dialogs.add(dialogId);
            }
        });
        // The parsed result is set directly, so handleWifiResult works on its Wi-Fi fields without
        // going through handleResult.
        qrDetectionResult.setMParsedResult(parsed);
        qrDetectionResult.handleWifiResult();

        // No dialog was requested, so the network was added directly.
        assertEquals(0, dialogs.size());
        List<WifiConfiguration> networks =
                context.getSystemService(WifiManager.class).getConfiguredNetworks();
        assertEquals(1, networks.size());
        // WifiConfiguration keeps the SSID and the pre-shared key wrapped in double quotes.
        assertEquals("\"CafeNet\"", networks.get(0).SSID);
        assertEquals("\"secret123\"", networks.get(0).preSharedKey);
        // The T:WPA field of the code becomes WPA_PSK key management.
        assertTrue(networks.get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        controller.release();
    }

    /**
     * Hands the frame to the detector's thread, waits until it is read, then runs what the
     * detector posted to the UI thread.
     */
    private void deliver(byte[] nv21) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Copied before posting, because a detection can make the controller unregister, which
        // sets the field to null.
        PreviewFrameProvider.OnPreviewFrameCallback callback = mCallback;
        mCallbackHandler.post(() -> {
            callback.onReceived(ByteBuffer.wrap(nv21), ImageFormat.NV21, new Rect(0, 0, WIDTH, HEIGHT));
            // Counted down only after onReceived returns, so a finished await means the frame has
            // been read.
            done.countDown();
        });
        // The 10-second bound stops a stuck detector thread from hanging the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Later frames are read only after the detector's interval.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * An NV21 frame of a white scene, with the QR code of the text in its middle when one is given.
     */
    private static byte[] frame(String text) throws Exception {
        // NV21 is a full-size Y plane followed by interleaved V/U at quarter resolution: 320 × 240
        // × 3 / 2 = 115200 bytes.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // Luma 235 is white in video range.
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 235);
        // Chroma 128 is neutral, so the frame has no colour.
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            // Centres the code: with a 200-pixel matrix, left = (320 − 200) / 2 = 60 and top =
            // (240 − 200) / 2 = 20.
            int left = (WIDTH - code.getWidth()) / 2;
            int top = (HEIGHT - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Dark modules get luma 16, black in video range. The Y plane's row stride
                        // is WIDTH, and chroma is left untouched.
                        nv21[(top + y) * WIDTH + left + x] = (byte) 16;
                    }
                }
            }
        }
        return nv21;
    }
}
