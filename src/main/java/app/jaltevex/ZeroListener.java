/*
 * Binder callback passed to the scale's zero command; it ignores the result.
 */
package app.jaltevex;

import cn.jaltevex.aidl.ScaleInstructionListener;

public final class ZeroListener extends ScaleInstructionListener.Stub {
   @Override
   public void onResult(int result) {
   }
}
