/*
 * Stand-in for the vendor's camera extension service (com.velnenor.cameracommon/.CameraExtensionService),
 * a system service of the phone that the camera app binds to and tells its camera status. install()
 * puts its package on the phone and answers binds to it with this service, which keeps each status
 * it is told (and prints it, so a run shows it).
 */
package phone.vendor;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import com.velnenor.cameracommon.ICameraExtensionService;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

public class CameraExtensionService extends ICameraExtensionService.Stub {
    public static final ComponentName COMPONENT = new ComponentName(
            "com.velnenor.cameracommon", "com.velnenor.cameracommon.CameraExtensionService");

    private final List<ContentValues> mStatusUpdates = new ArrayList<>();

    /** Installs the service's package and makes binds to the service reach a new instance, which it returns. */
    public static CameraExtensionService install(Context context) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = COMPONENT.getPackageName();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = COMPONENT.getPackageName();
        serviceInfo.name = COMPONENT.getClassName();
        serviceInfo.exported = true;
        packageInfo.services = new ServiceInfo[] {serviceInfo};
        Shadows.shadowOf(context.getPackageManager()).installPackage(packageInfo);
        CameraExtensionService service = new CameraExtensionService();
        ShadowApplication application = Shadows.shadowOf((android.app.Application) context.getApplicationContext());
        application.setComponentNameAndServiceForBindService(COMPONENT, service);
        return service;
    }

    @Override
    public void updateCameraStatus(ContentValues values) {
        synchronized (mStatusUpdates) {
            mStatusUpdates.add(values);
        }
        System.out.println("camera extension service: updateCameraStatus " + values);
    }

    /** The statuses told so far, oldest first. */
    public List<ContentValues> getStatusUpdates() {
        synchronized (mStatusUpdates) {
            return new ArrayList<>(mStatusUpdates);
        }
    }
}
