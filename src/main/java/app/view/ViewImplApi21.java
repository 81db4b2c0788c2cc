/*
 * Calls the View matrix methods directly for both transforms. The first NoSuchMethodError clears
 * that transform's static flag, and every later call for that transform then does nothing.
 */
package app.view;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewImplApi21 extends ViewImplBase {

  /**
   * The flags are static, so one failure turns the call off for every instance for the rest of the
   * process.
   */
  public static boolean transformMatrixToGlobalSupported = true;
  public static boolean transformMatrixToLocalSupported = true;

  @Override
  @SuppressLint("NewApi")
  public void transformMatrixToGlobal(View view, Matrix matrix) {
    if (transformMatrixToGlobalSupported) {
      try {
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError e) {
        transformMatrixToGlobalSupported = false;
      }
    }
  }

  @Override
  @SuppressLint("NewApi")
  public void transformMatrixToLocal(View view, Matrix matrix) {
    if (transformMatrixToLocalSupported) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError e) {
        transformMatrixToLocalSupported = false;
      }
    }
  }
}
