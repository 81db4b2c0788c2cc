/*
 * Stand-in for LogcatFileManager of the SMDT board API's older helpers, which SmdtManager hands out
 * (getLogcatInterface); nothing in the app calls it further.
 */
package android.app.smdt.old;

public class LogcatFileManager {

    private static final LogcatFileManager instance = new LogcatFileManager();

    public static LogcatFileManager getInstance() {
        return instance;
    }
}
