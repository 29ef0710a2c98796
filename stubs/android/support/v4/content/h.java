// Stand-in for the support library's context helper: the permission check, handed to the framework.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class h {

    // Whether this process holds the permission: PackageManager.PERMISSION_GRANTED or _DENIED.
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
