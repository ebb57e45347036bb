/*
 * Trampoline that forwards its own launch intent to a camera activity, choosing the target from
 * the voice category and voice-interaction state, tags it with the keyguard lock mode, then
 * finishes. A power-key double-tap launch is dropped when the application already has a foreground
 * activity. Voice-interaction launches finish right after starting the target; other launches
 * finish through a delayed finishAffinity posted on resume.
 */
package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.VoiceInteractor;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CameraImageActivity extends Activity {
    private static final long FINISH_DELAY_MILLIS = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked and insecure, which later selects
        // NONE_OR_DISMISSED.
        final boolean isLocked = keyguardManager != null && keyguardManager.isKeyguardLocked();
        final boolean isSecure = keyguardManager != null && keyguardManager.isKeyguardSecure();

        if (!isLocked) {
            setContentView(R.layout.activity_black_screen);
        }

        Intent intent = getIntent();
        if (isLaunchedByPowerKeyDoubleTap(intent) && ((CameraApplication) getApplication()).hasForegroundActivity()) {
            finish();
            return;
        }

        boolean hasFinished = false;
        // Voice launches go to CameraActivity in a new task, with the exclude-from-recents flag
        // cleared so that task can show in recents.
        if (intent.hasCategory(Intent.CATEGORY_VOICE)) {
            intent.setClass(this, CameraActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = intent.getFlags();
            if ((Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS & flags) != 0) {
                intent.setFlags(flags & ~Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }
            // A voice interaction is completed with no prompt and an empty result bundle, and
            // flagged so this activity finishes right after forwarding.
            if (isVoiceInteraction()) {
                VoiceInteractor.CompleteVoiceRequest completeVoiceRequest
                        = new VoiceInteractor.CompleteVoiceRequest((VoiceInteractor.Prompt) null, new Bundle());
                getVoiceInteractor().submitRequest(completeVoiceRequest);
                hasFinished = true;
            }
            if (isVoiceInteractionRoot()) {
                // Voice-interaction roots are redirected again, overriding the CameraActivity
                // target set above.
                intent.setClass(this, InternalCameraActivity.class);
            }
        } else {
            intent.setClass(this, CameraGestureTriggerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (isSecure && isLocked) {
            // Lock mode travels as an enum ordinal, so the receiver must decode it with the same
            // enum order.
            intent.putExtra("jp.co.draratro.mc.camera.extra.LOCK_MODE", LaunchCondition.LockMode.SECURE.ordinal());
        } else if (isLocked) {
            intent.putExtra("jp.co.draratro.mc.camera.extra.LOCK_MODE", LaunchCondition.LockMode.SWIPE.ordinal());
        } else {
            intent.putExtra("jp.co.draratro.mc.camera.extra.LOCK_MODE", LaunchCondition.LockMode.NONE_OR_DISMISSED.ordinal());
        }
        intent.putExtra("is_voice_interaction_root", isVoiceInteractionRoot());
        intent.putExtra("launch_activity_with_cancel_animation", true);
        startActivity(intent);
        if (hasFinished) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume; after 200 ms it finishes this activity and the same-affinity
        // ones below it unless finishing has already begun.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            finishAffinity();
                        }
                    }
                },
                FINISH_DELAY_MILLIS);
    }

    private boolean isLaunchedByPowerKeyDoubleTap(Intent intent) {
        // A missing extra gives -1, which matches no ordinal, so such launches count as not a
        // double tap.
        final int cameraLaunchSource
                = intent.getIntExtra("com.android.systemui.camera_launch_source", -1);
        return LaunchCondition.CameraLaunchSource.POWER_DOUBLE_TAP.ordinal() == cameraLaunchSource;
    }
}
