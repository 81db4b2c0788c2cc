/*
 * Stand-in for the binder interface ICallback of the Sunmi terminal's printer service (package
 * woyou.aidlservice.jiuiv5), which IWoyouService.sendLCDString takes for the result of a display call. The home
 * screens pass none; this holds only what carries one across the binder.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.IInterface;

public interface ICallback extends IInterface {

    final class Stub {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";

        private Stub() {
        }

        public static ICallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICallback ? (ICallback) iin : () -> obj;
        }
    }
}
