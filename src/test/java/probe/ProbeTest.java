package probe;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.view.Surface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    void probe(String tag) {
        System.out.println(tag + " mode=" + org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class));
        try { Surface s = new Surface(new SurfaceTexture(0)); System.out.println(tag + " st surface valid " + s.isValid()); } catch (Throwable t) { System.out.println(tag + " st " + t); }
        try { Surface s = new Surface(new SurfaceTexture(false)); System.out.println(tag + " st2 surface valid " + s.isValid()); } catch (Throwable t) { System.out.println(tag + " st2 " + t); }
        try { Surface s = ImageReader.newInstance(640, 480, ImageFormat.PRIVATE, 2).getSurface(); System.out.println(tag + " priv valid " + s.isValid()); } catch (Throwable t) { System.out.println(tag + " priv " + t); }
        try { Surface s = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 2).getSurface(); System.out.println(tag + " jpeg valid " + s.isValid()); } catch (Throwable t) { System.out.println(tag + " jpeg " + t); }
        try { Surface s = new Surface(); System.out.println(tag + " new valid " + s.isValid()); } catch (Throwable t) { System.out.println(tag + " new " + t); }
    }
    @Test public void deflt() { probe("default"); }
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) public void nat() { probe("native"); }
    @Test @GraphicsMode(GraphicsMode.Mode.LEGACY) public void leg() { probe("legacy"); }
}
