package jp.co.draratro.mc.camera.view.viewmodel;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.co.draratro.mc.camera.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewModelProviderExtensionsTest {

    /**
     * The smallest ActivityViewModel: it only records whether it was cleared.
     */
    public static class ProbeViewModel extends ActivityViewModel {
        boolean mCleared = false;

        public ProbeViewModel(Activity activity) {
            super(activity);
        }

        @Override
        protected void onCleared() {
            mCleared = true;
        }
    }

    @Test
    public void activityViewModelsAreSharedWithinAnActivityAndClearedWithIt() {
        ActivityController<CameraActivity> first = Robolectric.buildActivity(CameraActivity.class).setup();
        ProbeViewModel model = ViewModelProviderExtensionsKt
                .getActivityViewModelProvider(first.get()).get(ProbeViewModel.class);

        // Every fragment and view of the activity reaches the same model.
        assertSame(model, ViewModelProviderExtensionsKt
                .getActivityViewModelProvider(first.get()).get(ProbeViewModel.class));

        first.pause().stop().destroy();
        assertTrue(model.mCleared);
        CameraActivity second = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertNotSame(model, ViewModelProviderExtensionsKt
                .getActivityViewModelProvider(second).get(ProbeViewModel.class));
    }
}
