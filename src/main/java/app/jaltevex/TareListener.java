/*
 * Binder callback passed to the scale's tare command; it ignores the result.
 */
package app.jaltevex;

import cn.jaltevex.aidl.ScaleInstructionListener;

public final class TareListener extends ScaleInstructionListener.Stub {
   @Override
   public void onResult(int result) {
   }
}
