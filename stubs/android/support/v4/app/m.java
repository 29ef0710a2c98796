// Stand-in for the support library's activity helper: the run-time permission calls, handed to
// the framework. Before API 23 permissions are granted at install, so there is nothing to ask.
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class m {

    // Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
    public static void a(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    // Whether to explain to the user why the permission is needed.
    public static boolean a(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}
