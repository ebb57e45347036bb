package jp.co.draratro.mc.camera.util;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.CameraStatusNotifier;

/**
 * Face ids for cameras that detect faces without telling them apart. Such a camera reports every
 * face with the id -1; the finder needs a face to keep its id from one frame to the next, so the
 * ids are given here by matching each face to the face of the previous frame it overlaps most.
 */
public final class FaceDetectUtil {
    /** The id a camera reports when it does not identify faces. */
    private static final int ID_UNSUPPORTED = -1;

    private static final Object sLock = new Object();
    private static final List<CameraStatusNotifier.ExtFace> sPreviousFaces = new ArrayList<>();
    private static int sLastId = 0;

    private FaceDetectUtil() {
    }

    /**
     * @return true when the camera gave the faces ids of its own
     */
    public static boolean hasValidFaceId(CameraStatusNotifier.DetectedFace detectedFace) {
        for (CameraStatusNotifier.ExtFace face : detectedFace.getFaceList()) {
            if (face.getId() != ID_UNSUPPORTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives each face the id of the previous frame's face it overlaps most, or a new id.
     */
    public static void setUuidFaceDetectionResult(CameraStatusNotifier.DetectedFace detectedFace) {
        synchronized (sLock) {
            List<CameraStatusNotifier.ExtFace> unmatched = new ArrayList<>(sPreviousFaces);
            for (CameraStatusNotifier.ExtFace face : detectedFace.getFaceList()) {
                CameraStatusNotifier.ExtFace match = findMostOverlapping(face.getRect(), unmatched);
                if (match != null) {
                    unmatched.remove(match);
                    face.setId(match.getId());
                } else {
                    face.setId(++sLastId);
                }
            }
            sPreviousFaces.clear();
            sPreviousFaces.addAll(detectedFace.getFaceList());
        }
    }

    private static CameraStatusNotifier.ExtFace findMostOverlapping(Rect rect,
            List<CameraStatusNotifier.ExtFace> candidates) {
        if (rect == null) {
            return null;
        }
        CameraStatusNotifier.ExtFace best = null;
        long bestArea = 0;
        for (CameraStatusNotifier.ExtFace candidate : candidates) {
            Rect other = candidate.getRect();
            Rect overlap = new Rect();
            if (other != null && overlap.setIntersect(rect, other)) {
                long area = (long) overlap.width() * overlap.height();
                if (area > bestArea) {
                    bestArea = area;
                    best = candidate;
                }
            }
        }
        return best;
    }
}
