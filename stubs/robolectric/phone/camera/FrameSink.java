// Stands in for the consumer side of a phone's camera output surface (a recorder's or an encoder's
// input surface): the camera stand-in hands each frame it produces for that surface to the sink.
package phone.camera;

import android.graphics.Bitmap;

/** Receives the frames the phone's camera draws into a surface. */
public interface FrameSink {
    /** Called for every capture request that targets the sink's surface, with the frame the camera produced. */
    void onFrame(Bitmap frame, long timestampNs);
}
