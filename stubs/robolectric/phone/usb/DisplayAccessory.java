/*
 * Stand-in for the USB accessory that carries the external display (a monitor grip with a flip
 * button) and for its side of the link: attach() makes it the phone's attached USB accessory with
 * the app's permission and announces it (UsbManager.ACTION_USB_ACCESSORY_ATTACHED), detach() takes it
 * away (ACTION_USB_ACCESSORY_DETACHED), and send() writes a command, as the accessory does, to the
 * descriptor the app opened with UsbManager.openAccessory. Robolectric's ShadowUsbManager opens a
 * fixed file for every accessory; the stand-in makes that file a named pipe, so the app's reads
 * wait for the accessory's commands as on a phone.
 */
package phone.usb;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class DisplayAccessory {
    private static final UsbAccessory ACCESSORY = new UsbAccessory("Accessory maker", "External display",
            "Monitor with a flip button", "1.0", null, "0001");
    /** How long a command takes to reach the app's reading thread. */
    private static final long DELIVERY_MILLIS = 100;
    private static final long DELIVERY_TIMEOUT_NANOS = 2_000_000_000L;
    private static RandomAccessFile sLink;

    private DisplayAccessory() {
    }

    public static synchronized void attach(Context context) {
        if (sLink != null) {
            return;
        }
        // The file ShadowUsbManager.openAccessory opens, made a pipe that the accessory writes to.
        File pipe = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").toFile(),
                "usb-accessory-file");
        pipe.delete();
        try {
            if (new ProcessBuilder("mkfifo", pipe.getPath()).inheritIO().start().waitFor() != 0) {
                throw new IOException("mkfifo failed");
            }
            sLink = new RandomAccessFile(pipe, "rw");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Could not make the accessory's pipe " + pipe, e);
        }
        UsbManager usbManager = context.getSystemService(UsbManager.class);
        Shadows.shadowOf(usbManager).setAttachedUsbAccessory(ACCESSORY);
        Shadows.shadowOf(usbManager).grantPermission(ACCESSORY);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
                .putExtra(UsbManager.EXTRA_ACCESSORY, ACCESSORY));
    }

    public static synchronized void detach(Context context) {
        if (sLink == null) {
            return;
        }
        UsbManager usbManager = context.getSystemService(UsbManager.class);
        Shadows.shadowOf(usbManager).setAttachedUsbAccessory(null);
        Shadows.shadowOf(usbManager).revokePermission(ACCESSORY, context.getPackageName());
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
                .putExtra(UsbManager.EXTRA_ACCESSORY, ACCESSORY));
        // The app closes its end first; the last byte then ends a read still waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            sLink.write('\n');
            sLink.close();
        } catch (IOException e) {
            throw new IllegalStateException("Could not close the accessory's link", e);
        } finally {
            sLink = null;
        }
    }

    /** Sends a command (e.g. DISPLAY_FLIP) over the link, as the accessory's button does. */
    public static synchronized void send(String command) {
        if (sLink == null) {
            throw new IllegalStateException("No accessory attached");
        }
        try {
            sLink.write(command.getBytes(StandardCharsets.UTF_8));
            // Waits until the app's reading thread has taken the command off the link.
            FileInputStream unread = new FileInputStream(sLink.getFD());
            long deadline = System.nanoTime() + DELIVERY_TIMEOUT_NANOS;
            while (unread.available() > 0 && System.nanoTime() < deadline) {
                Thread.sleep(5);
            }
            Thread.sleep(DELIVERY_MILLIS);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Could not send " + command, e);
        }
    }
}
