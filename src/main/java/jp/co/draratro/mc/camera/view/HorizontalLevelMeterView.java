/*
 * Draws a spirit-level overlay that turns an adjusting line to follow device roll and shows a
 * horizontal marker once level is reached. A sensor caller feeds onSpiritLevelChanged, which
 * subtracts a calibration offset (reread each time the view becomes visible), clamps the roll to
 * ±20, shifts it by -90 or +90 for the two landscape orientations and posts setOrientationDegree
 * to the UI thread. That method re-lays out the frame and base line when the orientation changes,
 * throttles non-level updates and sets the frame's content description. While touch exploration is
 * on, an inner SoundPool player adds tones and haptics per tilt level; the listener registered
 * while attached creates and releases it.
 */
package jp.co.draratro.mc.camera.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.AccessibilityUtil;

public class HorizontalLevelMeterView extends FrameLayout {
    /**
     * The roll after offset is clamped to ±20, so the adjusting line never turns more than 20
     * degrees away from its level position.
     */
    private static final float MAX_ANGLE_RANGE = 20.0f;
    private static final float MIN_ANGLE_RANGE = -20.0f;
    /**
     * Half-width of the band around the level angle that counts as level; in landscape, for
     * example, any degree from -91 to -89 inclusive is level.
     */
    private static final float PREVENT_JITTER_VALUE = 1.0f;
    /**
     * Minimum gap between non-level UI updates; it is also the frame rotation animation length and
     * the sound throttle interval.
     */
    private static final long UPDATE_INTERVAL_TIMER_MILLIS = 40L; // in ms
    private static final long BASE_LINE_ANIMATION_DURATION_TIMER_MILLIS = 40L; // in ms
    private ImageView mFrame;
    private ImageView mBaseLine;
    private ImageView mAdjustingLine;
    private ImageView mHorizontalLine;
    private CameraActivity mActivity;
    /**
     * Written by onSpiritLevelChanged on the caller's thread and read on the UI thread; the values
     * 0 to 4 match the LayoutOrientation ordinals used in the switches below.
     */
    private volatile int mOrientation;
    /**
     * Subtracted from every roll reading; it is refreshed from settings only when the view becomes
     * visible.
     */
    private volatile float mRollOffset = 0;
    /**
     * Orientation last applied to the frame and base line, so updateUiOrientation runs again only
     * when mOrientation differs from it.
     */
    private int mLastLayoutOrientation;
    private long mLastUpdateTime = 0L;
    private float mLastAngle = 0F;
    /**
     * Non-null only while TalkBack or touch exploration is on; the constructor, the listener below
     * and release() are the only places that set it.
     */
    private AccessibilitySoundPlayer mAccessibilitySoundPlayer;
    private final AccessibilityManager.TouchExplorationStateChangeListener
            mTouchExplorationStateChangeListener = enabled -> {
        if (enabled) {
            if (mAccessibilitySoundPlayer == null) {
                mAccessibilitySoundPlayer = new AccessibilitySoundPlayer(mActivity);
            }
        }
        else {
            if (mAccessibilitySoundPlayer != null) {
                mAccessibilitySoundPlayer.release();
                mAccessibilitySoundPlayer = null;
            }
        }
    };

    public HorizontalLevelMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast means the view must be inflated with a CameraActivity context; any other
        // context throws ClassCastException here.
        mActivity = (CameraActivity) context;
        mOrientation = LayoutOrientation.ReverseLandscape.ordinal();
        // Both fields start equal, so the first setOrientationDegree with reverse landscape does
        // not redo the layout already applied in onFinishInflate.
        mLastLayoutOrientation = LayoutOrientation.ReverseLandscape.ordinal();
        if (AccessibilityUtil.INSTANCE.isTalkBackEnabled()) {
            mAccessibilitySoundPlayer = new AccessibilitySoundPlayer(context);
        } else {
            mAccessibilitySoundPlayer = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mBaseLine = findViewById(R.id.base_line);
        mAdjustingLine = findViewById(R.id.adjusting_line);
        mHorizontalLine = findViewById(R.id.horizontal_line);
        mFrame = findViewById(R.id.frame);
        // All four child ids must exist in the layout, because later methods use these views
        // without null checks.
        updateUiOrientation(mOrientation);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Because the offset is read only on becoming visible, a calibration change takes effect
        // the next time the meter is shown.
        if (isVisible) {
            // Update horizontal level calibration value.
            mRollOffset = CameraProSetting.getInstance().get(CommonSettings.LEVEL_CALIBRATION_OFFSET).floatValue();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is paired with detach so the view is not held by the accessibility listener
        // after it leaves the window.
        AccessibilityUtil.INSTANCE.register(mTouchExplorationStateChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AccessibilityUtil.INSTANCE.unregister(mTouchExplorationStateChangeListener);
    }

    /**
     * Called with sensor readings, possibly off the UI thread, so only the orientation field is
     * written here and view work is posted.
     */
    public void onSpiritLevelChanged(int orientation, float pitchAngle, float rollAngle) {
        mOrientation = orientation;

        float degree;
        float angle = (rollAngle - mRollOffset);
        // Unclamped copy for the sound player, so tilts beyond the 20-degree display clamp still
        // change the tone level.
        float angleTalkBack = rollAngle - mRollOffset;

        // Example: roll 25 with offset 2 gives 23, which clamps to 20.
        if (angle >= MAX_ANGLE_RANGE) {
            angle = MAX_ANGLE_RANGE;
        } else if (angle <= MIN_ANGLE_RANGE) {
            angle = MIN_ANGLE_RANGE;
        }

        // Example: in landscape an angle of 5 gives degree -85, outside the -91 to -89 level band,
        // so the adjusting line is shown.
        if (orientation == 2) { // landscape
            degree = angle - 90.0f;
        } else if (orientation == 4) { // reverse landscape
            degree = angle + 90.0f;
        } else {
            degree = angle;
        }

        // Views may only be touched on the UI thread, and the sensor callback may arrive
        // elsewhere.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setOrientationDegree(degree);
            }
        });

        // Local copy so the listener or release() cannot null the field between the null check and
        // the call.
        AccessibilitySoundPlayer soundPlayer = mAccessibilitySoundPlayer;
        if (soundPlayer != null) {
            soundPlayer.playSound(angleTalkBack, pitchAngle, SoundType.TILT);
        }
    }

    /**
     * enable level meter view.
     */
    public void enable() {
        setVisibility(View.VISIBLE);
    }

    /**
     * disable level meter view.
     */
    public void disable() {
        setVisibility(View.GONE);
    }

    /**
     * Frees the SoundPool; if touch exploration turns on again while the view is attached, the
     * listener creates a new player.
     */
    public void release() {
        if (mAccessibilitySoundPlayer != null) {
            mAccessibilitySoundPlayer.release();
            mAccessibilitySoundPlayer = null;
        }
    }

    /**
     * Reapplies the orientation layout if it changed, then either shows the level marker at once
     * or, at most every 40 ms, shows the tilted lines, and finally turns the adjusting line.
     */
    public void setOrientationDegree(float degree) {

        if (mOrientation != mLastLayoutOrientation) {
            mLastLayoutOrientation = mOrientation;
            updateUiOrientation(mOrientation);
        }

        if (isMatchEarthLevel(degree)) {
            mBaseLine.setVisibility(View.GONE);
            mAdjustingLine.setVisibility(View.GONE);
            mHorizontalLine.setVisibility(View.VISIBLE);

            mFrame.setContentDescription(getContext().getString(R.string.camera_strings_accessibility_level_meter_txt) +
                    getContext().getString(R.string.camera_strings_accessibility_level_meter_horizontal_txt));
            if (mAccessibilitySoundPlayer != null) {
                // Passes zero roll so the player computes level 0; it sounds only if the last
                // fired level was not already 0.
                mAccessibilitySoundPlayer.playSound(0, 0, SoundType.HORIZONTAL);
            }
        } else {
            // Returns before mLastUpdateTime is touched, so skipped calls do not delay the next
            // allowed update.
            if ((System.currentTimeMillis() - mLastUpdateTime) < UPDATE_INTERVAL_TIMER_MILLIS) {
                return;
            }

            mBaseLine.setVisibility(View.VISIBLE);
            mAdjustingLine.setVisibility(View.VISIBLE);
            mHorizontalLine.setVisibility(View.GONE);

            mFrame.setContentDescription(getContext().getString(R.string.camera_strings_accessibility_level_meter_txt) +
                    getContext().getString(R.string.camera_strings_accessibility_level_meter_not_horizontal_txt));
        }
        mLastUpdateTime = System.currentTimeMillis();
        // Negated so the line counter-rotates against the device; for example degree 5 in portrait
        // turns it to -5.
        mAdjustingLine.setRotation(-degree);
        mLastAngle = degree;
    }

    // calculate frame and line to adjust
    private void updateUiOrientation(int orientation) {
        // The horizontal marker is turned 90 in landscape; the frame and base line target is then
        // picked from the frame's current rotation, and when none of the listed values match, the
        // value from this first switch is kept.
        float degree;
        switch (orientation) {
            case 2: // landscape
            case 4: // reverse landscape
                degree = 90;
                break;
            case 0: // unknown
            case 1: // portrait
            case 3: // reverse portrait
            default:
                degree = 0;
                break;
        }
        mHorizontalLine.setRotation(degree);
        switch (orientation) {
            case 1: // portrait
                if (mFrame.getRotation() == 90 || mFrame.getRotation() == -90) {
                    degree = 0;
                } else if (mFrame.getRotation() == 270) {
                    degree = 360;
                } else if (mFrame.getRotation() == -270) {
                    degree = -360;
                }
                break;
            case 2: // landscape
                if ((mFrame.getRotation() == 0) || (mFrame.getRotation() == 90)
                        || (mFrame.getRotation() == -180) || (mFrame.getRotation() == -270)) {
                    degree = -90;
                } else if (mFrame.getRotation() == 180) {
                    degree = 270;
                }
                break;
            case 3: // reverse portrait
                if ((mFrame.getRotation() == -90) || (mFrame.getRotation() == -270)) {
                    degree = -180;
                } else if ((mFrame.getRotation() == 90) || (mFrame.getRotation() == 270)) {
                    degree = 180;
                }
                break;
            case 4: // reverse landscape
                if ((mFrame.getRotation() == 0) || (mFrame.getRotation() == 180)) {
                    degree = 90;
                } else if (mFrame.getRotation() == -180) {
                    degree = -270;
                }
                break;
            case 0: // unknown
            default:
                break;
        }
        // Animates from the current rotation to the target over 40 ms at constant speed.
        ObjectAnimator frameAnimator = ObjectAnimator.ofFloat(mFrame, "rotation", degree).setDuration(UPDATE_INTERVAL_TIMER_MILLIS);
        frameAnimator.setInterpolator(new LinearInterpolator());
        frameAnimator.start();
        frameAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snapping ±360 to 0 keeps the frame on one of the rotations the orientation
                // switch tests for.
                if ((mFrame.getRotation() == 360) || (mFrame.getRotation() == -360)) {
                    mFrame.setRotation(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The base line gets the same target as the frame so the two stay aligned after each
        // orientation change.
        ObjectAnimator baseLineAnimator = ObjectAnimator.ofFloat(mBaseLine, "rotation", degree)
                .setDuration(BASE_LINE_ANIMATION_DURATION_TIMER_MILLIS);
        baseLineAnimator.setInterpolator(new LinearInterpolator());
        baseLineAnimator.start();
        baseLineAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if ((mBaseLine.getRotation() == 360) || (mBaseLine.getRotation() == -360)) {
                    mBaseLine.setRotation(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * check if earth level.
     *
     * @param degree device degree
     * @return true: match level, false: not match
     */
    private boolean isMatchEarthLevel(float degree) {
        // Level targets match the ±90 shift applied in onSpiritLevelChanged; unknown orientation
        // never counts as level.
        switch (mOrientation) {
            case 1: // portrait
            case 3: // reverse portrait
                return in(degree, 0);
            case 2: // landscape
                return in(degree, (float) -90.0);
            case 4: // reverse landscape
                return in(degree, (float) 90.0);
            case 0: // unknown
            default:
                break;
        }
        return false;
    }

    /**
     * check if in the earth level.
     *
     * @param degree device degree
     * @param level  earth level degree
     * @return true: match level, false: not match
     */
    private boolean in(float degree, float level) {
        // Inclusive on both ends of the band.
        return degree >= level - PREVENT_JITTER_VALUE &&
                degree <= level + PREVENT_JITTER_VALUE;
    }

    private enum SoundType {
        HORIZONTAL,
        TILT
    }

    /**
     * Ordinals 0 to 4 are the raw orientation ints compared in the switches above.
     */
    private enum LayoutOrientation {
        Unknown,
        Portrait,
        Landscape,
        ReversePortrait,
        ReverseLandscape
    }

    /**
     * Turns roll into a tilt level and plays a tone plus haptic feedback only when that level
     * changes.
     */
    private class AccessibilitySoundPlayer {
        private static final int NUM_SOUND_STREAMS = 1;
        private static final int SOUND_POOL_LOAD_PRIORITY = 1;
        private static final int SOUND_LEVEL_COUNT = 1; // 0~1
        private static final float HORIZON_BIAS_ANGLE = 3.0f;
        private static final int MAX_SOUND_PITCH_ANGLE = 45;
        private static final float MAX_PLAY_RATE = 1.0f;
        /**
         * Volume and play rate are stepped from these maxima by the coefficients below, per tilt
         * level.
         */
        private static final float MAX_VOLUME = 0.6f;
        private static final float VOLUME_COEFFICIENT = 0.05f;
        private static final float TONE_COEFFICIENT = 0.1f;

        private SoundPool mSoundPool;
        private final int mTiltSoundId;
        private final int mHorizonSoundId;
        /**
         * Set when the load listener reports status 0; playSound stays silent until then.
         */
        private boolean mIsLoaded = false;
        /**
         * Starting at 0 means a horizon sound cannot fire until a nonzero tilt level has fired
         * first.
         */
        private int mLastFiredLevel = 0;
        private long mLastFiredTime = 0L;

        AccessibilitySoundPlayer(Context context) {
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(NUM_SOUND_STREAMS)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .build();
            mSoundPool.setOnLoadCompleteListener((soundPool, soundId, status) -> {
                if (status == 0) {
                    mIsLoaded = true;
                }
            });

            // The returned ids are what play() takes later.
            mTiltSoundId = mSoundPool.load(context, R.raw.ele, SOUND_POOL_LOAD_PRIORITY);
            mHorizonSoundId = mSoundPool.load(context, R.raw.ele_pin, SOUND_POOL_LOAD_PRIORITY);
        }

        void playSound(float roll, float pitch, SoundType soundType) {
            if (!AccessibilityUtil.INSTANCE.isTalkBackEnabled()) {
                return;
            }
            if (!mIsLoaded) {
                return;
            }
            SoundPool soundPool = mSoundPool;
            if (soundPool == null) {
                return;
            }
            // Pitch beyond 45 degrees in either direction silences the player.
            if (Math.abs(pitch) > MAX_SOUND_PITCH_ANGLE) {
                return;
            }

            float angle = Math.abs(roll);
            int level;
            if (angle >= -HORIZON_BIAS_ANGLE && angle <= HORIZON_BIAS_ANGLE) { // lock from -3 to 3 degree
                level = 0;
            } else {
                // Example: roll 10 gives ceil(7/42) = 1; roll 50 gives ceil(47/42) = 2, which the
                // fold below turns into 0; roll 100 gives 3, folded to -1.
                level = (int) Math.ceil((angle - HORIZON_BIAS_ANGLE) / (MAX_SOUND_PITCH_ANGLE - HORIZON_BIAS_ANGLE));
            }

            if (level > SOUND_LEVEL_COUNT) { // 0~-1~-2
                level = 2 - level;
            }

            // A change within 40 ms of the last sound is not recorded, so it can still fire on a
            // later call.
            if (level == mLastFiredLevel || ((System.currentTimeMillis() - mLastFiredTime) < UPDATE_INTERVAL_TIMER_MILLIS)) {
                return;
            }

            if (soundType == SoundType.TILT && level != 0) {
                // Example: level 1 gives volume 0.55 and rate 0.9; level -1 gives volume 0.65 and
                // rate 1.1.
                float volume = MAX_VOLUME - VOLUME_COEFFICIENT * level;
                float playRate = MAX_PLAY_RATE - TONE_COEFFICIENT * level;
                soundPool.play(mTiltSoundId, volume, volume, 0, 0, playRate);
                // Haptic feedback comes from the enclosing view.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mLastFiredLevel = level;
                mLastFiredTime = System.currentTimeMillis();
            } else if (soundType == SoundType.HORIZONTAL && level == 0) {
                soundPool.play(mHorizonSoundId, MAX_VOLUME, MAX_VOLUME, 0, 0, MAX_PLAY_RATE);
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mLastFiredLevel = level;
                mLastFiredTime = System.currentTimeMillis();
            }

        }

        void release() {
            if (mSoundPool != null) {
                mSoundPool.release();
                // Nulling the pool makes any later playSound return early.
                mSoundPool = null;
            }
        }
    }
}
