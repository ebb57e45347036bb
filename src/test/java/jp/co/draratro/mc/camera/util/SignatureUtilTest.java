/*
 * Checks SignatureUtil.isAvailable for one package name against Robolectric's shadow package
 * manager: registered with the system flag it passes, registered with no flags it is refused, and
 * a name never registered, or null, is refused. Both registrations carry identical signatures, so
 * the flag is the only thing separating the passing case from the refused one.
 */
package jp.co.draratro.mc.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSigningInfo;

/**
 * The caller check of the save location screen: only the app the system image shipped passes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureUtilTest {
    private static final String CALLER = "com.example.photos";

    @Test
    public void anAppShippedWithTheSystemPasses() {
        install(ApplicationInfo.FLAG_SYSTEM);

        assertTrue(SignatureUtil.isAvailable(RuntimeEnvironment.getApplication(), CALLER));
    }

    @Test
    public void anAppTheUserInstalledUnderTheSameNameIsRefused() {
        install(0);

        assertFalse(SignatureUtil.isAvailable(RuntimeEnvironment.getApplication(), CALLER));
    }

    @Test
    public void anUnknownCallerIsRefused() {
        // Nothing is installed in this test, so CALLER is absent from the package manager here.
        assertFalse(SignatureUtil.isAvailable(RuntimeEnvironment.getApplication(), CALLER));
        assertFalse(SignatureUtil.isAvailable(RuntimeEnvironment.getApplication(), null));
    }

    private static void install(int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = CALLER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CALLER;
        info.applicationInfo.flags = flags;
        // The same signature goes into both SigningInfo, through its shadow, and the older
        // signatures field, so the package carries it whichever of the two the check reads.
        SigningInfo signingInfo = new SigningInfo();
        ShadowSigningInfo shadow = Shadows.shadowOf(signingInfo);
        shadow.setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3, 4})});
        info.signingInfo = signingInfo;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
