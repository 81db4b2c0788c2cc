/*
 * Keeps a stack of full-screen self-service views on the presentation display of the selected
 * media route and drives activity-like lifecycle calls on them. The constructor sets up the
 * second-display context, locale, density and window manager as SecondaryDisplayHelper does, and
 * also keeps the display and its metrics. On M and above, show requests overlay permission through
 * a type 0 DispatchCallback that calls showDisplay when granted. showDisplay pushes a view, or in
 * SINGLE_TASK mode pops back to one already on the stack. remove takes any view out and resumes
 * the new top, and dismissAll destroys every view and drops the shared instance.
 */
package display;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaRouter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.WindowManager;

import app.base.AppContextHolder;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelfLaunchMode;
import com.garsavel.kpos.self.BaseSelfDisplay;

import java.util.ArrayList;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import app.permission.PermissionHelper;

public final class SelfDisplayHelper {

    public Context context;  // 用多屏副屏初始化的内容
    public WindowManager windowManager;

    /**
     * The last element is the top display, and it is the one that receives onResume.
     */
    public final ArrayList<BaseSelfDisplay> displays = new ArrayList<>();

    public static SelfDisplayHelper instance;

    /**
     * metrics is set only when a presentation display is found; in that case windowManager is set
     * too, otherwise both stay null.
     */
    public DisplayMetrics metrics;
    public Display display;

    public float designHeight;

    public static synchronized SelfDisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SelfDisplayHelper(context);
        }
        return instance;
    }

    public SelfDisplayHelper(Context context) {
        this.context = context;
        MediaRouter media = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        MediaRouter.RouteInfo routeInfo = media.getSelectedRoute(MediaRouter.ROUTE_TYPE_USER
                | MediaRouter.ROUTE_TYPE_LIVE_VIDEO | MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
        LogUtils2.logWithTag("selfDisplayHelper","---routeInfo == null--" +(routeInfo == null));
        if (routeInfo != null) {
            display = routeInfo.getPresentationDisplay();
            LogUtils2.logWithTag("selfDisplayHelper","---display == null--" +(display == null));
            if (display != null) {
                metrics = new DisplayMetrics();
                display.getRealMetrics(metrics);
                LogUtils2.logWithTag("SelfDisplayHelper","---display == metrics--  " +metrics);
                this.context = new ContextThemeWrapper(context.createDisplayContext(display), R.style.AppTheme);

                Configuration configuration = AppContextHolder.context.getResources().getConfiguration();
                Locale locale = configuration.locale;

                Configuration displayConfiguration = this.context.getResources().getConfiguration();
                displayConfiguration.setLocale(locale);
                this.context.getResources().updateConfiguration(displayConfiguration, metrics);

                float designHeightInDp = AutoSizeConfig.getInstance().getDesignHeightInDp();
                float mainHei = getScreenDiagonal(context);
                float secondHei = getScreenDiagonal(this.context);
                // Uses the same scaling as SecondaryDisplayHelper: design dp times the main
                // diagonal divided by the second diagonal.
                designHeight = designHeightInDp * mainHei / secondHei;
                LogUtils2.logWithTag("SelfDisplayHelper","---designHeight--  " +designHeight);
                AutoSizeCompat.autoConvertDensityBaseOnHeight(this.context.getResources(), designHeight);
                windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            }
        }

    }

    public static float getScreenDiagonal(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getRealMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return (float) Math.sqrt(width * width + height * height);
    }

    public final void show(BaseSelfDisplay display, SelfLaunchMode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = display.getContext();
            PermissionHelper permissionHelper = new PermissionHelper(context);
            permissionHelper.addPermission(Manifest.permission.SYSTEM_ALERT_WINDOW);
            // The result arrives in DispatchCallback.onGranted as type 0. It calls showDisplay on
            // success or shows a toast otherwise.
            permissionHelper.request(new DispatchCallback(this, display, mode, 0));
        } else {
            showDisplay(display, mode);
        }
    }

    public final void showDisplay(BaseSelfDisplay display, SelfLaunchMode mode) {
        if (windowManager != null && display != null) {
            // In SINGLE_TASK mode with the display already on the stack, every display above it is
            // paused, stopped, destroyed and removed, from the top down. The display itself is
            // resumed without being added again. For example, with a stack A, B, C and SINGLE_TASK
            // for A, C and then B are removed and A is resumed.
            if (mode == SelfLaunchMode.SINGLE_TASK && displays.contains(display)) {
                int position = displays.indexOf(display);
                for (int i = displays.size() - 1; i > position; i--) {
                    BaseSelfDisplay f = displays.get(i);
                    f.onPause();
                    f.onStop();
                    f.onDestroy();
                    windowManager.removeView(f);
                    displays.remove(i);
                }
                // After the loop, the top is the requested display.
                BaseSelfDisplay top = displays.get(displays.size() - 1);
                top.onResume();
                return;
            }
            // The current top is paused and stopped but stays attached underneath the new one.
            if (!displays.isEmpty()) {
                BaseSelfDisplay last = displays.get(displays.size() - 1);
                last.onPause();
                last.onStop();
            }
            // A new display goes through onCreate, onStart, attach, push onto the stack, then
            // onResume.
            display.onCreate();
            display.onStart();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Only FLAG_LAYOUT_IN_SCREEN is set, with no NOT_TOUCHABLE or NOT_FOCUSABLE flag, so
            // unlike the practice overlay these displays receive touches and focus.
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.format = PixelFormat.TRANSPARENT;
            windowManager.addView(display, params);
            displays.add(display);
            display.onResume();
        }
    }

    /**
     * Returns null when the stack is empty.
     */
    public final BaseSelfDisplay getTop() {
        if (!displays.isEmpty()) {
            return displays.get(displays.size() - 1);
        }
        return null;
    }

    public final void remove(BaseSelfDisplay display) {
        if (windowManager != null && display != null) {
            if (displays.contains(display)) {
                // The top is read before removal, so the next display is resumed only when the
                // removed one was the top. Removing a lower display leaves the top as it is.
                BaseSelfDisplay top = displays.get(displays.size() - 1);
                display.onPause();
                display.onStop();
                display.onDestroy();
                windowManager.removeView(display);
                displays.remove(display);
                if (top == display && !displays.isEmpty()) {
                    displays.get(displays.size() - 1).onResume();
                }

            }
        }
    }

    /**
     * Only onDestroy is called on each display, not onPause or onStop. Clearing the static
     * instance makes the next getInstance build a new helper that detects the display again.
     */
    public final void dismissAll() {
        for (BaseSelfDisplay f : displays) {
            f.onDestroy();
            windowManager.removeView(f);
        }
        displays.clear();
        instance = null;
    }
}
