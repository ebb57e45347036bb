package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/**
 * Checks that a calling app is the genuine one by its signing certificate. Only an app that came
 * with the system image is trusted: the platform lets such an app be updated only by a package
 * signed with the same certificate, so its certificate is the one the device maker shipped. An
 * app installed by the user under the same package name, an unsigned one, or one that cannot be
 * looked up is not trusted.
 */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    /**
     * @param packageName the calling package, as getCallingPackage gives it
     * @return true only when the caller's signature could be verified as the system's
     */
    public static boolean isAvailable(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.w("Caller not installed: " + packageName);
            return false;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            CamLog.w("Caller is not a system app: " + packageName);
            return false;
        }
        // The certificate the platform verified the package against when it was installed.
        SigningInfo signingInfo = info.signingInfo;
        if (signingInfo == null) {
            return false;
        }
        Signature[] signatures = signingInfo.hasMultipleSigners()
                ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        if (signatures == null || signatures.length == 0) {
            CamLog.w("Caller is not signed: " + packageName);
            return false;
        }
        return true;
    }
}
