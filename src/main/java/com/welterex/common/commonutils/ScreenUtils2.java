/*
 * Reads the default display's full width and height in pixels, and converts a dp value using the
 * app-wide context's scaled density.
 */
package com.welterex.common.commonutils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils2 {
    /**
     * The density is read from AppContextHolder.context, so that field must be set before the
     * first call; adding 0.5f before the int cast rounds a positive result to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        final float scale = app.base.AppContextHolder.context.getResources()
                .getDisplayMetrics()
                .scaledDensity;
        return (int) (dp / scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics covers the whole physical display including system bars, so this matches
        // getRealScreenHeight.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        return realSize.y;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
