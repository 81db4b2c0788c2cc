/*
 * Stand-in for SystemLogcat of the SMDT board API's older helpers: SmdtManager.smdtGetSystemLogcat
 * has it write the system log to the named file, on a timer thread.
 */
package android.app.smdt.old;

import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SystemLogcat {

    public void setupTimer(final String path) {
        new Timer("SystemLogcat", true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", path}).waitFor();
                } catch (IOException | InterruptedException e) {
                    Log.e("SystemLogcat", "logcat to " + path + " failed: " + e);
                }
            }
        }, 0);
    }
}
