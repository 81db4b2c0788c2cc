/*
 * Static forwards to Android view, text and bitmap APIs, each passing its arguments straight
 * through.
 */
package app.platform.compat;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

public final class WidgetCompatUtils {
  public static void setImportantForAutofill(int important, View view) {
    view.setImportantForAutofill(important);
  }

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    // Clears the color space field on the options object, so it holds null until a decode sets it.
    options.outColorSpace = null;
  }

  public static void setAutoSizeUniformPresets(TextView textView, int[] presets) {
    // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so the preset sizes are read as pixels.
    textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, 0);
  }
}
