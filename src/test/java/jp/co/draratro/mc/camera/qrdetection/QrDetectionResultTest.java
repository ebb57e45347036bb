/*
 * Parses QR texts with WifiConnectionHelper and hands the result to QrDetectionResult through
 * setMParsedResult. The checks cover a URL, which opens a view intent from the activity, and a
 * Wi-Fi code while Wi-Fi is off, which asks the scanner for a dialog. The fake QrCodeScanner
 * records every requested dialog in order.
 */
package jp.co.draratro.mc.camera.qrdetection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

/**
 * The action behind a tapped QR hint.
 */
@RunWith(RobolectricTestRunner.class)
public class QrDetectionResultTest {

    /**
     * Application context for the case that starts no activity.
     */
    private final Application mContext = RuntimeEnvironment.getApplication();
    /**
     * Each dialog request is appended, so repeats show up.
     */
    private final List<DialogId> mDialogs = new ArrayList<>();
    private final QrCodeScanner mQrCodeScanner = new QrCodeScanner() {
        @Override
        public void start() {
        }

        @Override
        public void requestShowDialog(DialogId dialogId) {
            mDialogs.add(dialogId);
        }
    };

    @Test
    public void urlWithoutSchemeOpensAsHttp() {
        // An activity context, so the started activity is recorded on its shadow.
        Activity activity = Robolectric.setupActivity(Activity.class);
        QrDetectionResult qrDetectionResult = new QrDetectionResult(activity, mQrCodeScanner);
        qrDetectionResult.setMParsedResult(WifiConnectionHelper.parseResult(activity, "URL:www.example.com/menu"));
        qrDetectionResult.handleResult();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://www.example.com/menu"), intent.getData());
    }

    @Test
    public void wifiCodeWhileWifiIsOffLeadsToTheWifiPanelDialog() {
        WifiManager wifiManager = mContext.getSystemService(WifiManager.class);
        // Wi-Fi is turned off before the result is handled.
        wifiManager.setWifiEnabled(false);
        QrDetectionResult qrDetectionResult = new QrDetectionResult(mContext, mQrCodeScanner);
        // T:nopass is an open network with no password.
        qrDetectionResult.setMParsedResult(WifiConnectionHelper.parseResult(mContext, "WIFI:S:Home;T:nopass;;"));

        qrDetectionResult.handleResult();
        qrDetectionResult.handleWifiResult();

        // handleResult and handleWifiResult each request the Wi-Fi settings dialog once, giving
        // two entries, and no network is added.
        assertEquals(Arrays.asList(DialogId.CONNECT_WIFI_SETTING, DialogId.CONNECT_WIFI_SETTING), mDialogs);
        assertEquals(0, wifiManager.getConfiguredNetworks().size());
    }
}
