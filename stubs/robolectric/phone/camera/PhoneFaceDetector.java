// Stands in for the phone camera's face detector (the face statistics its ISP reports with each frame):
// finds the faces in what the sensor sees, a face-shaped patch of skin tone with two darker spots, its
// eyes, in its upper half, and reports them in the sensor's active array coordinates.
package phone.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.params.Face;

import java.util.ArrayList;
import java.util.List;

/** Finds faces in the part of the sensor a request shows. */
final class PhoneFaceDetector {
    /** Samples across the crop. */
    private static final int SAMPLES = 160;
    /** Skin tone in YCbCr (as the hand detector takes it): luma above, chroma inside these bounds. */
    private static final int MIN_Y = 80;
    private static final int MIN_CB = 77;
    private static final int MAX_CB = 127;
    private static final int MIN_CR = 133;
    private static final int MAX_CR = 173;
    private static final int HUMAN_FACE_SCORE = 100;

    private PhoneFaceDetector() {
    }

    /**
     * @param crop        the part of the active array the request shows
     * @param orientation the sensor's orientation: which way is up in the scene
     * @param landmarks   whether to report each face's id, eyes and mouth
     */
    static Face[] detect(Rect crop, Rect active, int orientation, boolean landmarks) {
        int w = SAMPLES;
        int h = Math.max(1, Math.round(SAMPLES * crop.height() / (float) crop.width()));
        float left = (crop.left - active.left) / (float) active.width();
        float top = (crop.top - active.top) / (float) active.height();
        float right = (crop.right - active.left) / (float) active.width();
        float bottom = (crop.bottom - active.top) / (float) active.height();
        int[] pixels = PhoneCamera.render(left, top, right, bottom, w, h, orientation,
                active.width() / (float) active.height());
        boolean[] skin = new boolean[w * h];
        int[] luma = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            luma[i] = (77 * r + 150 * g + 29 * b) >> 8;
            int cb = ((-43 * r - 85 * g + 128 * b) >> 8) + 128;
            int cr = ((128 * r - 107 * g - 21 * b) >> 8) + 128;
            skin[i] = luma[i] > MIN_Y && cb >= MIN_CB && cb <= MAX_CB && cr >= MIN_CR && cr <= MAX_CR;
        }
        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            // One patch of skin tone: its samples, bounds and brightness.
            int x0 = w;
            int y0 = h;
            int x1 = -1;
            int y1 = -1;
            int count = 0;
            long lumaSum = 0;
            int size = 0;
            stack[size++] = start;
            seen[start] = true;
            while (size > 0) {
                int i = stack[--size];
                int x = i % w;
                int y = i / w;
                count++;
                lumaSum += luma[i];
                x0 = Math.min(x0, x);
                y0 = Math.min(y0, y);
                x1 = Math.max(x1, x);
                y1 = Math.max(y1, y);
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        stack[size++] = n;
                    }
                }
            }
            Face face = face(skin, luma, w, h, x0, y0, x1 + 1, y1 + 1, count, (int) (lumaSum / count), orientation,
                    crop, landmarks ? faces.size() + 1 : Face.ID_UNSUPPORTED);
            if (face != null) {
                faces.add(face);
            }
        }
        return faces.toArray(new Face[0]);
    }

    /** The patch as a face, or null: big enough, mostly filled, upright oval-shaped, with two eyes. */
    private static Face face(boolean[] skin, int[] luma, int w, int h, int x0, int y0, int x1, int y1, int count,
            int skinLuma, int orientation, Rect crop, int id) {
        int bw = x1 - x0;
        int bh = y1 - y0;
        boolean turned = orientation % 180 != 0;
        float aspect = turned ? bw / (float) bh : bh / (float) bw;
        if (count * 400 < w * h || count * 2 < bw * bh || aspect < 0.9f || aspect > 2f) {
            return null;
        }
        // The eyes: samples darker than the skin, enclosed by it, in the face's upper half (upright), one
        // on each side.
        float[][] eyes = new float[2][3];
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int i = y * w + x;
                if (skin[i] || luma[i] * 10 > skinLuma * 6 || !enclosed(skin, w, x, y, x0, y0, x1, y1)) {
                    continue;
                }
                float[] up = PhoneCamera.upright((x - x0 + 0.5f) / bw, (y - y0 + 0.5f) / bh, orientation);
                if (up[1] < 0.5f) {
                    float[] eye = eyes[up[0] < 0.5f ? 0 : 1];
                    eye[0] += x + 0.5f;
                    eye[1] += y + 0.5f;
                    eye[2]++;
                }
            }
        }
        if (eyes[0][2] == 0 || eyes[1][2] == 0) {
            return null;
        }
        Face.Builder face = new Face.Builder()
                .setBounds(new Rect(toSensorX(x0, w, crop), toSensorY(y0, h, crop), toSensorX(x1, w, crop),
                        toSensorY(y1, h, crop)))
                .setScore(HUMAN_FACE_SCORE);
        if (id != Face.ID_UNSUPPORTED) {
            // The mouth: the middle of the face's lower quarter (upright).
            float[] mouth = PhoneCamera.upright(0.5f, 0.75f, (360 - orientation) % 360);
            face.setId(id)
                    .setLeftEyePosition(new Point(toSensorX(eyes[0][0] / eyes[0][2], w, crop),
                            toSensorY(eyes[0][1] / eyes[0][2], h, crop)))
                    .setRightEyePosition(new Point(toSensorX(eyes[1][0] / eyes[1][2], w, crop),
                            toSensorY(eyes[1][1] / eyes[1][2], h, crop)))
                    .setMouthPosition(new Point(toSensorX(x0 + mouth[0] * bw, w, crop),
                            toSensorY(y0 + mouth[1] * bh, h, crop)));
        }
        return face.build();
    }

    /** Whether skin lies on all four sides of the sample within the patch's bounds. */
    private static boolean enclosed(boolean[] skin, int w, int x, int y, int x0, int y0, int x1, int y1) {
        boolean l = false;
        boolean r = false;
        boolean t = false;
        boolean b = false;
        for (int i = x0; i < x; i++) {
            l |= skin[y * w + i];
        }
        for (int i = x + 1; i < x1; i++) {
            r |= skin[y * w + i];
        }
        for (int i = y0; i < y; i++) {
            t |= skin[i * w + x];
        }
        for (int i = y + 1; i < y1; i++) {
            b |= skin[i * w + x];
        }
        return l && r && t && b;
    }

    private static int toSensorX(float x, int w, Rect crop) {
        return crop.left + Math.round(x * crop.width() / w);
    }

    private static int toSensorY(float y, int h, Rect crop) {
        return crop.top + Math.round(y * crop.height() / h);
    }
}
