// Stands in for the phone's video encoder input (android.media.MediaCodec.createPersistentInputSurface): a
// persistent input surface that the camera can draw into and a recorder can take (MediaRecorder.setInputSurface);
// the rest of MediaCodec stays Robolectric's.
package phone.media;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

/** MediaCodec whose persistent input surfaces are valid surfaces, backed by a PRIVATE ImageReader each. */
@Implements(MediaCodec.class)
public class ShadowPhoneMediaCodec extends ShadowMediaCodec {
    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;
    /** Keeps each surface's reader alive as long as the surface. */
    private static final Map<Surface, ImageReader> sReaders = new WeakHashMap<>();

    @Implementation
    protected static Surface createPersistentInputSurface() {
        try {
            Constructor<?> constructor = Class.forName("android.media.MediaCodec$PersistentSurface")
                    .getDeclaredConstructor();
            constructor.setAccessible(true);
            Surface surface = (Surface) constructor.newInstance();
            ImageReader reader = ImageReader.newInstance(WIDTH, HEIGHT, ImageFormat.PRIVATE, 2);
            surface.transferFrom(reader.getSurface());
            synchronized (sReaders) {
                sReaders.put(surface, reader);
            }
            return surface;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No persistent surface", e);
        }
    }
}
