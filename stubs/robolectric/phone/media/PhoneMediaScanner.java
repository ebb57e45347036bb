// Stands in for the phone's media scanner, which reads what MediaStore lists of a video file (its duration) from
// the file itself.
package phone.media;

import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.MovieBox;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** What the media scanner reads from a video file. */
public final class PhoneMediaScanner {
    private PhoneMediaScanner() {
    }

    /** @return the MP4 file's duration in milliseconds, -1 if it is no readable MP4 */
    public static long durationMs(File file) {
        try {
            if (!hasMovieBox(file)) {
                return -1;
            }
            MovieBox movie = MP4Util.parseMovie(file);
            return movie == null ? -1 : movie.getDuration() * 1000 / movie.getTimescale();
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** @return whether the file's top-level boxes hold a movie box (a recording never finished has none) */
    private static boolean hasMovieBox(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long left = file.length();
            while (left >= 8) {
                long size = in.readInt() & 0xFFFFFFFFL;
                int type = in.readInt();
                long header = 8;
                if (size == 1 && left >= 16) {
                    size = in.readLong();
                    header = 16;
                }
                if (type == 0x6D6F6F76) { // "moov"
                    return true;
                }
                if (size < header || size > left) {
                    return false;
                }
                in.skipNBytes(size - header);
                left -= size;
            }
            return false;
        }
    }
}
