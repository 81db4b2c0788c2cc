package app.ui.window;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import cn.calmebex.yoyocore.utils.log.LogExtKtKt;

public final class ImmersiveUtils {
  /**
   * Hides the navigation bar of the dialog and restores immersive mode whenever the system UI becomes visible.
   */
  public static void setImmersive(final Dialog dialog) {
    // A null dialog is ignored.
    if (dialog == null) {
      return;
    }
    try {
      Window window = dialog.getWindow();
      // A dialog without a window is logged and left unchanged.
      if (window == null) {
        LogExtKtKt.logI("window == null ");
        return;
      }
      View decorView = window.getDecorView();
      // Only the navigation bar is hidden at first. The full immersive flag set is applied once
      // the system UI visibility changes.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
          int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
          // Each change reapplies the whole flag set, so bars the user reveals are hidden again.
          dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
      });
    } catch (Exception e) {
      // Failures are printed and swallowed, so the caller gets no signal.
      e.printStackTrace();
    }
  }
}
