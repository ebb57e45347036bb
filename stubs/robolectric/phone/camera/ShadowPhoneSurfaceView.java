// Stands in for a phone's SurfaceView and its holder (Android's window compositor gives a SurfaceView its surface).
package phone.camera;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for a phone's SurfaceView: its holder hands out the view's Surface, not yet valid
 * until the surface is created, where Robolectric's holder has none.
 */
@Implements(SurfaceView.class)
public class ShadowPhoneSurfaceView extends ShadowSurfaceView {
    private final PhoneSurfaceHolder mHolder = new PhoneSurfaceHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return mHolder;
    }

    private static class PhoneSurfaceHolder extends FakeSurfaceHolder {
        private final Surface mSurface = new Surface();

        @Override
        public Surface getSurface() {
            return mSurface;
        }
    }
}
