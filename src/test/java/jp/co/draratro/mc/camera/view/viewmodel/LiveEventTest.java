/*
 * Checks that LauncherModel's one-shot requests reach only the observers present when they fire,
 * each once: both forever observers get the Google Lens request and one added later gets nothing,
 * and a lifecycle-bound observer is not handed the settings request again when its owner drops to
 * CREATED and comes back to RESUMED.
 */
package jp.co.draratro.mc.camera.view.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.setting.SettingKey;

@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {

    @Test
    public void googleLensRequestReachesEachObserverOnceAndIsNotReplayed() {
        LauncherModel model = new LauncherModel();
        List<String> received = new ArrayList<>();
        model.getShowGoogleLens().observeForever(unit -> received.add("first"));
        model.getShowGoogleLens().observeForever(unit -> received.add("second"));

        model.showGoogleLens();
        // An observer that arrives after the request does not launch it again.
        model.getShowGoogleLens().observeForever(unit -> received.add("late"));

        assertEquals(List.of("first", "second"), received);
    }

    @Test
    public void eventIsNotRedeliveredWhenTheOwnerBecomesActiveAgain() {
        LauncherModel model = new LauncherModel();
        List<SettingKey.Key<?>> received = new ArrayList<>();
        FakeOwner owner = new FakeOwner();
        // The owner is RESUMED before observe(), so the observer is active at once and receives
        // the request as it fires.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        model.getShowDetailSettings().observe(owner, received::add);

        // A null key is a request too: it opens the settings without a detail.
        model.showDetailSettings();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);

        assertEquals(1, received.size());
    }

    private static class FakeOwner implements LifecycleOwner {
        /**
         * createUnsafe builds a registry that skips the main-thread check, so states can be set
         * straight from the test.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
