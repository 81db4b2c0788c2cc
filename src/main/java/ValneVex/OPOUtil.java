/*
 * Static helpers for the app. The two logging hooks have empty bodies, so calls to them have no
 * effect. The remaining helper checks whether the app's own process is running at less than
 * foreground importance.
 */
package ValneVex;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class OPOUtil {

    public static void WriteLog(String logmsg){}
    public static void SetLogPath(String filepath){}



    /**
     * Looks for the running process whose name equals the package name and returns true when its
     * importance is anything but IMPORTANCE_FOREGROUND. A null process list or no matching entry
     * gives false.
     */
    public static boolean isAPPBackground(final Context context) {
        boolean isBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {

                if (processInfo.processName.equals(context.getPackageName())) {
                    if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isBackground = true;
                    } else {
                        isBackground = false;
                    }
                    // Only the first process with a matching name decides the result.
                    break;
                }
            }
        }
        return isBackground;
    }
}
