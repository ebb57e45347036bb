// Stands in for the phone's image buffer queues behind ImageReader: the images the camera wrote
// for a reader wait there until the app acquires them.
package phone.camera;

import android.media.Image;
import android.media.ImageReader;

import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

/** The images waiting in each reader, and the reader's listener told of each new one. */
final class PhoneImageQueue {
    private static final Map<ImageReader, ArrayDeque<Image>> sQueues = new WeakHashMap<>();

    private PhoneImageQueue() {
    }

    /** Queues an image for the reader (dropping the oldest beyond its maximum) and tells its listener. */
    static void queue(ImageReader reader, Image image) {
        synchronized (sQueues) {
            ArrayDeque<Image> queue = sQueues.computeIfAbsent(reader, r -> new ArrayDeque<>());
            while (queue.size() >= reader.getMaxImages()) {
                queue.poll();
            }
            queue.add(image);
        }
        ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                ReflectionHelpers.ClassParameter.from(Object.class, new WeakReference<>(reader)));
    }

    static Image next(ImageReader reader) {
        synchronized (sQueues) {
            ArrayDeque<Image> queue = sQueues.get(reader);
            return queue == null ? null : queue.poll();
        }
    }

    static Image latest(ImageReader reader) {
        synchronized (sQueues) {
            ArrayDeque<Image> queue = sQueues.get(reader);
            if (queue == null || queue.isEmpty()) {
                return null;
            }
            Image latest = queue.pollLast();
            queue.clear();
            return latest;
        }
    }

    static void clear(ImageReader reader) {
        synchronized (sQueues) {
            sQueues.remove(reader);
        }
    }
}
