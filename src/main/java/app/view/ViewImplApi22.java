/*
 * Sets all four bounds with one View call. After a NoSuchMethodError it clears a static flag, and
 * every later call then leaves the view unchanged.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewImplApi22 extends ViewImplApi21 {

  public static boolean setLeftTopRightBottomSupported = true;

  @Override
  @SuppressLint("NewApi")
  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    if (setLeftTopRightBottomSupported) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        setLeftTopRightBottomSupported = false;
      }
    }
  }
}
