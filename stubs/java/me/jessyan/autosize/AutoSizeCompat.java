/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (me.jessyan:autosize is not
 * served here): scales a Resources' DisplayMetrics (and the application's) so that the design
 * size in dp, or in the configured subunit, fills the screen width or height.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Adapts by the configured side and design size. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensityBaseOnHeight(Resources resources, float designHeightInDp) {
        autoConvertDensity(resources, designHeightInDp, false);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        // Before init (no screen size, no design size) there is nothing to scale to.
        if (resources == null || sizeInDp <= 0 || screenSize <= 0) {
            return;
        }
        float subunitsDesignSize = isBaseOnWidth ? units.getDesignWidth() : units.getDesignHeight();
        subunitsDesignSize = subunitsDesignSize > 0 ? subunitsDesignSize : sizeInDp;

        float targetDensity = screenSize * 1.0f / sizeInDp;
        float systemFontScale = config.isExcludeFontScale() || config.getInitDensity() <= 0
                ? 1 : config.getInitScaledDensity() / config.getInitDensity();
        float targetScaledDensity = targetDensity * systemFontScale;
        int targetDensityDpi = (int) (targetDensity * 160);
        float targetXdpi = screenSize * 1.0f / subunitsDesignSize;

        setDisplayMetrics(resources.getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity, targetXdpi);
        Application application = config.getApplication();
        if (application != null) {
            setDisplayMetrics(application.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi,
                    targetScaledDensity, targetXdpi);
        }
    }

    private static void setDisplayMetrics(DisplayMetrics displayMetrics, float density, int densityDpi,
            float scaledDensity, float xdpi) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.isSupportDP()) {
            displayMetrics.density = density;
            displayMetrics.densityDpi = densityDpi;
        }
        if (units.isSupportSP()) {
            displayMetrics.scaledDensity = scaledDensity;
        }
        Subunits subunits = units.getSupportSubunits();
        if (subunits == Subunits.PT) {
            displayMetrics.xdpi = xdpi * 72f;
        } else if (subunits == Subunits.IN) {
            displayMetrics.xdpi = xdpi;
        } else if (subunits == Subunits.MM) {
            displayMetrics.xdpi = xdpi * 25.4f;
        }
    }
}
