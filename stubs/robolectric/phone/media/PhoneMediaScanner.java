// Stands in for the phone's media scanner, which reads what MediaStore lists of a video file (its duration) from
// the file itself.
package phone.media;

import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.MovieBox;

import java.io.File;
import java.io.IOException;

/** What the media scanner reads from a video file. */
public final class PhoneMediaScanner {
    private PhoneMediaScanner() {
    }

    /** @return the MP4 file's duration in milliseconds, -1 if it is no readable MP4 */
    public static long durationMs(File file) {
        try {
            MovieBox movie = MP4Util.parseMovie(file);
            return movie == null ? -1 : movie.getDuration() * 1000 / movie.getTimescale();
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
