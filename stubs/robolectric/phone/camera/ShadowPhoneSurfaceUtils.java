// Stands in for the phone's graphics buffer queues as camera2 queries them (SurfaceUtils' native
// calls): each surface answers the size, format and dataspace of its consumer.
package phone.camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.utils.SurfaceUtils;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Answers camera2's questions about an output surface from what consumes it. */
@Implements(value = SurfaceUtils.class, isInAndroidSdk = false)
public class ShadowPhoneSurfaceUtils {
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;
    private static final int HAL_DATASPACE_V0_JFIF = 0x8C20000;
    private static final int GRALLOC_USAGE_HW_TEXTURE = 0x100;

    @Implementation
    protected static int nativeDetectSurfaceType(Surface surface) {
        int format = PhoneCamera.output(surface).format;
        return format == ImageFormat.JPEG ? HAL_PIXEL_FORMAT_BLOB : format;
    }

    @Implementation
    protected static int nativeDetectSurfaceDataspace(Surface surface) {
        return PhoneCamera.output(surface).format == ImageFormat.JPEG ? HAL_DATASPACE_V0_JFIF : 0;
    }

    @Implementation
    protected static long nativeDetectSurfaceUsageFlags(Surface surface) {
        return PhoneCamera.output(surface).view != null ? GRALLOC_USAGE_HW_TEXTURE : 0;
    }

    @Implementation
    protected static int nativeDetectSurfaceDimens(Surface surface, int[] dimens) {
        PhoneCamera.Output output = PhoneCamera.output(surface);
        dimens[0] = output.width;
        dimens[1] = output.height;
        return 0;
    }

    @Implementation
    protected static long nativeGetSurfaceId(Surface surface) {
        return System.identityHashCode(surface);
    }
}
