/*
 * Stand-in for MethodUtil of the SMDT board API: the name under which the board service is
 * registered and the debug levels SmdtManager logs with.
 */
package android.app.smdt.util;

public class MethodUtil {

    public static final String SERVICENAME = "smdt_manager";
    public static final int DEBUG_LEVEL1 = 1;
    public static final int DEBUG_LEVEL2 = 2;
    public static final int DEBUG_LEVEL3 = 3;
}
