/*
 * Gesture-launched camera screen that finishes itself and the same-affinity activities beneath it
 * on a suspend request, or on stopping while still the front task's top activity.
 */
package jp.co.draratro.mc.camera;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CameraGestureTriggerActivity extends CameraActivity {
    @Override
    public void requestSuspend() {
        // Trigger Activity should finish all activities in the task if possible.
        finishActivity(8);
        finishActivity(9);
        finishActivity(14);
        finishActivity(12);
        finishActivity(13);

        finishActivity(22);
        finishAffinity();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isTopActivity()) {
            finishAffinity();
        }
    }

    /**
     * Asks for one running task, the front one; getClass() is the runtime class, so the
     * lock-screen subclass matches its own name.
     */
    private boolean isTopActivity() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            String className = tasks.get(0).topActivity.getClassName();
            if (getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean shouldShowWhenLocked() {
        return true;
    }
}
