/* Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (not served here). */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /** The full size of the default display in pixels, {width, height}. */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }
}
