package jp.co.draratro.mc.camera.view.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

/**
 * Detect swipe direction
 */
public class SwipeDirectionDetector {

    public enum SwipeDirection {

        UNKNOWN,
        LEFT,
        RIGHT,
        UP,
        DOWN
    }

    private final int SUCCESS_DISTANCE_SWIPE = 200;
    private final int FAIL_DISTANCE_SWIPE_OPPOSITE = 80;

    private final int FAIL_DISTANCE_SWIPE = 80;
    private final int DISTANCE_CHECK_INTERVAL = 50;

    private final long TIMEOUT_CHECK_MOVE_SPEED = 1000; // consider if swipe is failed after this time.

    /**
     * Posted tasks run on the main thread and touch the same unsynchronized fields, so
     * checkSwipeDirection belongs on that thread too.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SwipeTimeoutTask mSwipeTimeoutTask;
    private Point mSwipeDownPosition = new Point();

    private int mCurrentMoveDistanceX = 0;

    private int mCurrentMoveDistanceY = 0;
    private int mMaxMoveDistanceX = 0;
    private int mMaxMoveDistanceY = 0;

    private Rect mDetectArea;
    private boolean mIsSwipeFailed = false;

    public SwipeDirectionDetector() {
        // This first task is never posted; a task is only scheduled once checkSwipeDirection sees
        // a new currentPoint.
        mSwipeTimeoutTask = new SwipeTimeoutTask(DISTANCE_CHECK_INTERVAL);
    }

    public void setDetectArea(Rect area) {
        mDetectArea = area;
    }

    public SwipeDirection checkSwipeDirection(Point prePoint, Point downPoint, Point currentPoint) {
        SwipeDirection direction = SwipeDirection.UNKNOWN;
        // Any currentPoint differing from the stored one restarts the timeout and zeroes all
        // distances; only a repeated point keeps the accumulated state.
        if (!mSwipeDownPosition.equals(currentPoint)) {
            //Reset settings
            mHandler.removeCallbacks(mSwipeTimeoutTask);

            mSwipeTimeoutTask = new SwipeTimeoutTask(DISTANCE_CHECK_INTERVAL);
            mHandler.postDelayed(mSwipeTimeoutTask, TIMEOUT_CHECK_MOVE_SPEED);

            mSwipeDownPosition.set(currentPoint.x, currentPoint.y);
            mCurrentMoveDistanceX = 0;
            mCurrentMoveDistanceY = 0;
            mMaxMoveDistanceX = 0;
            mMaxMoveDistanceY = 0;
            mIsSwipeFailed = false;
        }

        if (mIsSwipeFailed) {
            return SwipeDirection.UNKNOWN;
        }

        // A null area accepts every prePoint.
        if (mDetectArea != null && !mDetectArea.contains(prePoint.x, prePoint.y)) {
            setSwipeFailed();
            return SwipeDirection.UNKNOWN;
        }

        // Once either maximum passes SUCCESS_DISTANCE_SWIPE, later calls return UNKNOWN until the
        // next reset.
        if (Math.abs(mMaxMoveDistanceX) > SUCCESS_DISTANCE_SWIPE) {
            return SwipeDirection.UNKNOWN;
        }

        if (Math.abs(mMaxMoveDistanceY) > SUCCESS_DISTANCE_SWIPE) {
            return SwipeDirection.UNKNOWN;
        }

        // A tie between X and Y movement goes to the vertical branch.
        if (Math.abs(prePoint.x - currentPoint.x) > Math.abs(prePoint.y - currentPoint.y)) {
            //Processing for swipe left / right
            //Check if movement in the opposite direction of the Y axis is indicated.
            if (Math.abs(prePoint.y - currentPoint.y) > FAIL_DISTANCE_SWIPE_OPPOSITE) {
                setSwipeFailed();
            } else {
                mCurrentMoveDistanceX = prePoint.x - currentPoint.x;
            }

            //Check if you can swipe at a certain speed (the current value is that the previous value and the current value are separated by a certain amount)
            if(mCurrentMoveDistanceX > 0) {
                if (mCurrentMoveDistanceX > mMaxMoveDistanceX) {
                    mMaxMoveDistanceX = mCurrentMoveDistanceX;
                } else {
                    // Fails when the distance has not grown and lies within FAIL_DISTANCE_SWIPE of
                    // the maximum: maximum 150 and current 100 gives 50 < 80, a failure; current
                    // 60 gives 90, no failure.
                    if (mMaxMoveDistanceX - mCurrentMoveDistanceX  < FAIL_DISTANCE_SWIPE) {
                        setSwipeFailed();
                    }
                }
            } else {
                if (mCurrentMoveDistanceX < mMaxMoveDistanceX) {
                    mMaxMoveDistanceX = mCurrentMoveDistanceX;
                } else {
                    // A zero distance also lands here; with the maximum still 0 the gap is 0 and
                    // the swipe fails.
                    if (mCurrentMoveDistanceX - mMaxMoveDistanceX  < FAIL_DISTANCE_SWIPE) {
                        setSwipeFailed();
                    }
                }
            }

            if (mIsSwipeFailed) {
                return SwipeDirection.UNKNOWN; // Early return because swipe has failed
            }

            //Judge direction at the end (Is the maximum movement distance and the current movement distance?)
            if (Math.abs(mMaxMoveDistanceX) > SUCCESS_DISTANCE_SWIPE) {
                if (mMaxMoveDistanceX > 0) {
                    direction = SwipeDirection.RIGHT;
                    // Stopping the timeout so it cannot mark a completed swipe as failed.
                    mHandler.removeCallbacks(mSwipeTimeoutTask);
                } else {
                    direction = SwipeDirection.LEFT;
                    mHandler.removeCallbacks(mSwipeTimeoutTask);
                }
            }
        } else {
            //Processing for Top and Bottom
            // Check if movement in the opposite direction of the X axis is indicated.
            if (Math.abs(prePoint.x - currentPoint.x) > FAIL_DISTANCE_SWIPE) {
                setSwipeFailed();
            } else {
                mCurrentMoveDistanceY = prePoint.y - currentPoint.y;
            }

            //Check if you can swipe at a certain speed (the current value is that the previous value and the current value are separated by a certain amount)
            if(mCurrentMoveDistanceY > 0) {
                if (mCurrentMoveDistanceY > mMaxMoveDistanceY) {
                    mMaxMoveDistanceY = mCurrentMoveDistanceY;
                } else {
                    if (mMaxMoveDistanceY - mCurrentMoveDistanceY  < FAIL_DISTANCE_SWIPE) {
                        setSwipeFailed();
                    }
                }
            } else {
                if (mCurrentMoveDistanceY < mMaxMoveDistanceY) {
                    mMaxMoveDistanceY = mCurrentMoveDistanceY;
                } else {
                    if (mCurrentMoveDistanceY - mMaxMoveDistanceY  < FAIL_DISTANCE_SWIPE) {
                        setSwipeFailed();
                    }
                }
            }

            if (mIsSwipeFailed) {
                return SwipeDirection.UNKNOWN; // Early return because swipe has failed
            }

            //Judge direction at the end (Is the maximum movement distance and the current movement distance?)
            if (Math.abs(mMaxMoveDistanceY) > SUCCESS_DISTANCE_SWIPE) {
                if (mMaxMoveDistanceY > 0) {
                    direction = SwipeDirection.DOWN;
                    mHandler.removeCallbacks(mSwipeTimeoutTask);
                } else {
                    direction = SwipeDirection.UP;
                    mHandler.removeCallbacks(mSwipeTimeoutTask);
                }
            }
        }

        return direction;
    }

    //Set to swipe failed
    private void setSwipeFailed() {
        mIsSwipeFailed = true;
        mHandler.removeCallbacks(mSwipeTimeoutTask);
    }

    private class SwipeTimeoutTask implements Runnable {
        private final int checkDistance;

        public SwipeTimeoutTask(int checkDistance) {
            this.checkDistance = checkDistance;
        }

        /**
         * At least one axis must have moved checkDistance; a purely horizontal swipe leaves the Y
         * distance at 0 and is judged by its X distance.
         */
        @Override
        public void run() {
            //If the current move distance in both X and Y is less than checkDistance, the swipe is considered failed.
            if (Math.abs(mCurrentMoveDistanceX) < checkDistance &&
                Math.abs(mCurrentMoveDistanceY) < checkDistance) {
                setSwipeFailed();
            }
            // Rescheduling happens only while the swipe has not failed; each round raises the threshold by
            // DISTANCE_CHECK_INTERVAL, so 50, then 100, then 150, every 1000 ms.
            if (mIsSwipeFailed) {
                return;
            }

            //Handle periodic (i.e. slow swipes) checks beyond the second
            mSwipeTimeoutTask = new SwipeTimeoutTask(checkDistance + DISTANCE_CHECK_INTERVAL);

            //Check again after TIMEOUT_CHECK_MOVE_SPEED [msec]
            mHandler.postDelayed(mSwipeTimeoutTask, TIMEOUT_CHECK_MOVE_SPEED);
        }
    }

}
