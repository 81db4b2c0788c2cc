package app.view;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.window.EventBusHelper;

/**
 * Uses View.getTransitionAlpha/setTransitionAlpha where they exist, and plain alpha otherwise.
 */
public class ViewImplBase extends EventBusHelper {
  /**
   * Static and shared by all instances. The first NoSuchMethodError turns it off for the whole
   * process, so later calls skip the failing call.
   */
  public static boolean transitionAlphaSupported = true;

  @SuppressLint("NewApi")
  public float getTransitionAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    return view.getAlpha();
  }

  @SuppressLint("NewApi")
  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    view.setAlpha(alpha);
  }
}
