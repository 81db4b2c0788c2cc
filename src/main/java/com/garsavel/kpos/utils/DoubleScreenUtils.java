/*
 * Holds a shared instance that lists the attached displays. After init(context), displays holds
 * the Display array from DisplayManager; before that it is null, or a Configuration when built
 * with that constructor. When more than one display exists, the sizes of the first two are read
 * into rectangles.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.welterex.common.commonutils.LogUtils2;

public final class DoubleScreenUtils {
    public Object displays = null;

    public DoubleScreenUtils() {
    }

    public DoubleScreenUtils(int i) {
    }

    public DoubleScreenUtils(Configuration configuration) {
        this.displays = configuration;
    }

    public static DoubleScreenUtils instance = null;

    /**
     * 获取 DoubleScreenUtils 的唯一实例
     */
    public static synchronized DoubleScreenUtils getInstance() {
        // Created lazily under the class lock, so concurrent first callers share one instance.
        if (instance == null) {
            instance = new DoubleScreenUtils();
        }
        return instance;
    }



    public final void init(Context context) {
        Object displayManager = context.getSystemService(Context.DISPLAY_SERVICE);
        // Stored as Object, so readers must cast it to Display[] after init.
        this.displays =  ((DisplayManager) displayManager).getDisplays();
        LogUtils2.logWithTag( "DoubleScreenUtils", "init: ----------->" + ((Display[]) this.displays).length);
        if (((Display[]) this.displays).length > 1) {
            Rect rect0 = new Rect();
            ((Display[]) this.displays)[0].getRectSize(rect0);
            Rect rect1 = new Rect();
            ((Display[]) this.displays)[1].getRectSize(rect1);
        }
    }

}
