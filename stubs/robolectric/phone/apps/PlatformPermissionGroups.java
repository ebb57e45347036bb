/*
 * Stand-in for the platform's permission groups as the phone's package manager knows them: the
 * groups the framework's manifest declares (android.permission-group.CAMERA, MICROPHONE, LOCATION,
 * ...), each with the label, description and icon it names in the platform's resources, so that a
 * group's PermissionGroupInfo loads its label as on a phone. Robolectric's package manager knows
 * only two of them (contacts, calendar). The groups are read from the framework's
 * AndroidManifest.xml (in Robolectric's android-all), not listed here.
 */
package phone.apps;

import android.content.Context;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.robolectric.Shadows;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class PlatformPermissionGroups {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private PlatformPermissionGroups() {
    }

    /** Adds each permission group of the framework's manifest to the phone's package manager. */
    public static void install(Context context) throws IOException, XmlPullParserException {
        try (XmlResourceParser manifest = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int event = manifest.next(); event != XmlPullParser.END_DOCUMENT; event = manifest.next()) {
                if (event == XmlPullParser.START_TAG && "permission-group".equals(manifest.getName())) {
                    PermissionGroupInfo group = new PermissionGroupInfo();
                    group.name = manifest.getAttributeValue(ANDROID, "name");
                    group.packageName = "android";
                    group.labelRes = manifest.getAttributeResourceValue(ANDROID, "label", 0);
                    group.descriptionRes = manifest.getAttributeResourceValue(ANDROID, "description", 0);
                    group.icon = manifest.getAttributeResourceValue(ANDROID, "icon", 0);
                    group.priority = manifest.getAttributeIntValue(ANDROID, "priority", 0);
                    Shadows.shadowOf(context.getPackageManager()).addPermissionGroupInfo(group);
                }
            }
        }
    }
}
