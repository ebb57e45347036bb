/*
 * Turns each capture result's face statistics into a face detection result for a callback, and
 * drops repeats. checkOnCompleted feeds the latest result into checkSync. checkSync validates the
 * face array and the optional five-value select area, and on the asynchronous path skips frames
 * whose faces match the stored ones. It then builds one entry per valid face, marks faces that
 * contain the select rectangle, and derives AF lock and AF success flags. The last face array and
 * select area are kept under a lock for that comparison, and the previous face count keeps an
 * empty result from being reported twice in a row.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.Face;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;

public class FaceDetectionResultChecker extends CaptureResultCheckerBase {
    private static final String TAG = "FaceDetectionResultChecker";
    private final CaptureResultNotifier.FaceDetectionCallback mFaceDetectionCallback;

    /**
     * Guards mLastFaces and mLastFaceSelectArea, which are read by the change check and replaced
     * after each reported frame.
     */
    private final Object mLastFaceDataAccessLock = new Object();
    private Face[] mLastFaces;
    private int[] mLastFaceSelectArea;
    /**
     * Count of faces in the last reported result. It is -1 before the first result, so the first
     * empty result is still reported once, while 0 suppresses later empty results.
     */
    private int mPreviousCountOfFacesDetected = -1;
    /**
     * When true, AF success is always reported as true instead of being read from the AF failure
     * reason key.
     */
    private boolean mIsYuvFrameDrawSupported;

    public FaceDetectionResultChecker(Handler handler,
                                      CaptureResultNotifier.FaceDetectionCallback callback,
                                      boolean isYuvFrameDrawSupported) {
        super(handler);
        mFaceDetectionCallback = callback;
        mIsYuvFrameDrawSupported = isYuvFrameDrawSupported;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, final CaptureResultHolder holder) {
        // Always takes the asynchronous path, so unchanged faces are skipped and the callback runs
        // on the handler.
        checkSync(holder.getLatest(), false);
    }

    /**
     * With isSync true, unchanged faces are still reported and the callback runs directly on the
     * calling thread. With isSync false, frames equal to the stored faces are dropped and the
     * callback is posted to the handler.
     */
    void checkSync(CaptureResult result, boolean isSync) {
        Face[] faces = result.get(CaptureResult.STATISTICS_FACES);
        int[] selectArea = result.get(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_FACE_SELECT_AREA);
        final CaptureResultNotifier.FaceDetectionResult faceDetectionResult = new CaptureResultNotifier.FaceDetectionResult();
        final boolean isAfLocked = checkAfState(result.get(CaptureResult.CONTROL_AF_STATE));
        boolean afSucceed = false;

        if (isValidResults(faces, selectArea)) {
            synchronized (mLastFaceDataAccessLock) {
                // mLastFaces is null before the first valid frame and after any empty one, so the
                // next frame is never treated as a repeat. Returning here also leaves the stored
                // faces and the face count untouched.
                if (!isSync && mLastFaces != null) {
                    if (!isFaceUpdated(faces, selectArea)) {
                        return;
                    }
                }
            }
            // validFaceIndex counts only faces that pass isValidFace, so result indices stay
            // dense; e.g. faces [valid, zero-size, valid] become entries 0 and 1.
            int validFaceIndex = 0;
            int faceSelectAreaFlag = 0;
            if (selectArea != null) {
                if (CamLog.VERBOSE) {
                    CamLog.d("Select area: " + selectArea[0] + ", " + selectArea[1] + ", "
                            + selectArea[2] + ", " + selectArea[3] + ", " + selectArea[4]);
                }
                // Element 4 is a flag. Elements 0 to 3 are the left, top, right and bottom of the
                // select rectangle, used only when the flag is non-zero.
                faceSelectAreaFlag = selectArea[4];
            }
            for (int i = 0; i < faces.length; i++) {
                if (isValidFace(faces[i])) {
                    Rect rect = faces[i].getBounds();
                    Point eye = null;
                    // The left eye is preferred; the right eye is used only if the left is missing
                    // or has a negative coordinate, and eye stays null if both fail.
                    if (isValidEyePosition(faces[i].getLeftEyePosition())) {
                        eye = faces[i].getLeftEyePosition();
                    } else if (isValidEyePosition(faces[i].getRightEyePosition())) {
                        eye = faces[i].getRightEyePosition();
                    }
                    if (CamLog.VERBOSE) {
                        CamLog.d("Face rectangle: " + rect.toShortString());
                    }
                    CaptureResultNotifier.FaceRectType type = CaptureResultNotifier.FaceRectType.HUMAN_FACE;
                    // The score is read as a kind code: 1, 2 and 3 pick the animal face, animal
                    // body and human body types, and any other score keeps the human face type.
                    switch (faces[i].getScore()) {
                        case 1:
                            type = CaptureResultNotifier.FaceRectType.ANIMAL_FACE;
                            break;
                        case 2:
                            type = CaptureResultNotifier.FaceRectType.ANIMAL_BODY;
                            break;
                        case 3:
                            type = CaptureResultNotifier.FaceRectType.HUMAN_BODY;
                            break;
                        default:
                            break;
                    }
                    faceDetectionResult.addFaceResult(validFaceIndex, rect, eye, faces[i].getId(), type);
                    if (faceSelectAreaFlag != 0) {
                        // itemIndex 4 is "face select flag".
                        if (rect.contains(selectArea[0], selectArea[1], selectArea[2], selectArea[3])) {
                            faceDetectionResult.setFrameResult(validFaceIndex);
                        }
                    }
                    validFaceIndex++;
                }
            }
            // Stored only after a validated frame, so a stored select area always has five
            // elements, which isFaceUpdated relies on when comparing element by element.
            synchronized (mLastFaceDataAccessLock) {
                mLastFaces = faces;
                mLastFaceSelectArea = selectArea;
            }
        }
        // Reached with no entries both when the input was invalid and when every face failed
        // isValidFace. Clearing the stored faces makes the next non-empty frame count as new.
        if (faceDetectionResult.extFaceList.size() == 0) {
            synchronized (mLastFaceDataAccessLock) {
                mLastFaces = null;
                mLastFaceSelectArea = null;
            }
            // Example: counts 3, then empty, then empty. The first empty frame is reported and
            // sets the count to 0; the second returns here without a callback.
            if (mPreviousCountOfFacesDetected > 0) {
                if (CamLog.VERBOSE) CamLog.d("Faces are lost.");
            } else if (mPreviousCountOfFacesDetected == 0) {
                return;
            }
            mPreviousCountOfFacesDetected = 0;
        } else {
            mPreviousCountOfFacesDetected = faceDetectionResult.extFaceList.size();
        }
        if (CamLog.VERBOSE) {
            CamLog.d("Detected Faces: " + faceDetectionResult);
        }

        if (mIsYuvFrameDrawSupported) {
            afSucceed = true;
        } else {
            // A zero failure reason means success; any other value reports failure.
            final int afFailureReason = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_FAILURE_REASON);
            afSucceed = afFailureReason == 0;
        }

        if (isSync) {
            mFaceDetectionCallback.onFaceDetection(faceDetectionResult, true, afSucceed, isAfLocked);
        } else {
            // Copied into a final local so the anonymous Runnable can capture it.
            final boolean afSucceed2 = afSucceed;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mFaceDetectionCallback.onFaceDetection(faceDetectionResult, false, afSucceed2, isAfLocked);
                }
            });
        }
    }

    /**
     * Rejects a missing or empty face array, and a select area whose length is not five. A null
     * select area is allowed and just disables face selection.
     */
    private boolean isValidResults(Face[] faces, int[] selectArea) {
        if (faces == null || faces.length == 0) {
            if (CamLog.VERBOSE) {
                CamLog.d("No face data.");
            }
            return false;
        }
        if (selectArea != null && selectArea.length != 5) {
            if (CamLog.VERBOSE) {
                CamLog.d("Face select area is invalid: Face select area num: " + selectArea.length);
            }
            return false;
        }
        return true;
    }

    /**
     * A face counts only when it is non-null and its bounds have positive width and height.
     */
    private boolean isValidFace(Face face) {
        return face != null && face.getBounds().width() > 0 && face.getBounds().height() > 0;
    }

    /**
     * Eye positions with a negative coordinate are treated as absent.
     */
    private boolean isValidEyePosition(Point eyePosition) {
        return eyePosition != null && eyePosition.x >= 0 && eyePosition.y >= 0;
    }

    /**
     * Precondition: mLastFaces is non-null. The checks run from cheapest to costliest: array
     * length, valid face count, select area, and the first valid face when neither frame has a
     * select area. Last, every valid new face must equal some valid previous face. The method
     * returns false only when none of these finds a difference.
     */
    private boolean isFaceUpdated(Face[] faces, int[] selectArea) {
        if (mLastFaces.length != faces.length) {
            return true;
        }

        int lastValidFaceCount = countValidFace(mLastFaces);
        int newValidFaceCount = countValidFace(faces);
        if (lastValidFaceCount != newValidFaceCount) {
            return true;
        }

        if (mLastFaceSelectArea != null) {
            if (selectArea == null) {
                return true;
            }
            for (int i = 0; i < mLastFaceSelectArea.length; i++) {
                if (mLastFaceSelectArea[i] != selectArea[i]) {
                    return true;
                }
            }
        } else if (selectArea != null) {
            return true;
        } else {
            // Compare the first valid face of both frames.
            for (Face lastFace : mLastFaces) {
                if (isValidFace(lastFace)) {
                    for (Face face : faces) {
                        if (isValidFace(face)) {
                            if (!isFaceEqualed(lastFace, face)) {
                                return true;
                            }
                            break;
                        }
                    }
                    // Only the first valid previous face is compared here; the full match runs
                    // below.
                    break;
                }
            }
        }

        // Matching is not one-to-one, so two identical new faces can both match the same previous
        // face.
        for (int i = 0; i < faces.length; i++) {
            if (!isValidFace(faces[i])) {
                continue;
            }
            boolean isSame = false;
            for (int j = 0; j < mLastFaces.length; j++) {
                if (!isValidFace(mLastFaces[j])) {
                    continue;
                }
                if (isFaceEqualed(faces[i], mLastFaces[j])) {
                    isSame = true;
                    break;
                }
            }
            if (!isSame) {
                return true;
            }
        }
        return false;
    }

    private int countValidFace(Face[] faces) {
        int validFaces = 0;
        for (Face face : faces) {
            if (isValidFace(face)) {
                validFaces++;
            }
        }
        return validFaces;
    }

    /**
     * Faces are equal when both are valid and both or neither have the minimum score. Their bounds
     * must also be equal, and each eye must be either invalid in both or equal. Scores above the
     * minimum are not compared with each other.
     */
    private boolean isFaceEqualed(Face a, Face b) {
        if (!isValidFace(a) || !isValidFace(b)) {
            return false;
        }
        if (a.getScore() == Face.SCORE_MIN || b.getScore() == Face.SCORE_MIN) {
            if (a.getScore() != Face.SCORE_MIN || b.getScore() != Face.SCORE_MIN) {
                return false;
            }
        }
        if (a.getBounds() != null) {
            if (!a.getBounds().equals(b.getBounds())) {
                return false;
            }
        } else if (b.getBounds() != null) {
            return false;
        }
        if (isValidEyePosition(a.getLeftEyePosition())) {
            if (!a.getLeftEyePosition().equals(b.getLeftEyePosition())) {
                return false;
            }
        } else if (isValidEyePosition(b.getLeftEyePosition())) {
            return false;
        }
        if (isValidEyePosition(a.getRightEyePosition())) {
            if (!a.getRightEyePosition().equals(b.getRightEyePosition())) {
                return false;
            }
        } else if (isValidEyePosition(b.getRightEyePosition())) {
            return false;
        }
        return true;
    }

    /**
     * True for either locked AF state, whether or not focus was achieved.
     */
    private boolean checkAfState(Integer afState) {
        boolean isAfLocked = CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState;
        return isAfLocked;
    }
}
