// Stands in for the phone's ImageReader buffer queues: the reader's surface is known to the camera,
// which writes JPEG, YUV and RAW images into it.
package phone.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageReader;

/** An ImageReader that hands out the images the phone's camera wrote for it. */
@Implements(value = ImageReader.class, shadowPicker = ShadowPhoneImageReader.Picker.class)
public class ShadowPhoneImageReader extends ShadowImageReader {
    @RealObject
    private ImageReader mReader;

    @Override
    @Implementation
    protected Surface nativeGetSurface() {
        Surface surface = super.nativeGetSurface();
        PhoneCamera.registerReaderSurface(surface, mReader);
        return surface;
    }

    @Implementation
    protected Image acquireNextImage() {
        return PhoneImageQueue.next(mReader);
    }

    @Implementation
    protected Image acquireLatestImage() {
        return PhoneImageQueue.latest(mReader);
    }

    @Override
    @Implementation
    protected void close() {
        PhoneImageQueue.clear(mReader);
        super.close();
    }

    /** This reader in both graphics modes (the native one makes only RGBA images). */
    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowPhoneImageReader.class, ShadowPhoneImageReader.class);
        }
    }
}
