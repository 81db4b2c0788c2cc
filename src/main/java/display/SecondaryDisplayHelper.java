/*
 * Prepares and shows a customer-facing view on the presentation display of the selected media
 * route. The constructor finds that display, builds a themed context for it with the main app's
 * locale, and scales density by the ratio of the two screens' diagonals. It then gets that
 * display's window manager; without such a display, windowManager stays null and show3 and hide do
 * nothing. showWithStyle hides the current view and builds a new one chosen by orientation and
 * style. show3 then attaches it as an overlay once the overlay permission check passes.
 */
package display;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaRouter;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import api.AppConfig;

import app.base.AppContextHolder;

import com.welterex.common.commonutils.LogUtils2;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DisplayViewBean;
import com.garsavel.kpos.utils.AppResUtils;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import app.permission.PermissionHelper;

import app.display.BaseDisplayView;
import app.display.PictureDisplayView;
import app.display.PortraitSecondDisplay;
import app.display.SecondScreenNormalView;

public final class SecondaryDisplayHelper {

    public WindowManager windowManager;
    public BaseDisplayView displayView;
    /**
     * The design height in dp for the second screen, scaled from the main screen's design height
     * in the constructor.
     */
    public float designHeight;
    public boolean isShowing;

    public boolean isPortrait; // 多屏客显是否为竖屏

    public static SecondaryDisplayHelper instance;

    public static synchronized SecondaryDisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SecondaryDisplayHelper(context);
        }
        return instance;
    }

    public Context context;

    // 初始化wm,用于在副屏添加view
    public SecondaryDisplayHelper(final Context context) {
        this.context = context;
        MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        MediaRouter.RouteInfo routeInfo = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_USER
                | MediaRouter.ROUTE_TYPE_LIVE_VIDEO | MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
        LogUtils2.logWithTag("SecondaryDisplayHelper","---routeInfo == null--" +(routeInfo == null));
        if (routeInfo != null) {
            Display display = routeInfo.getPresentationDisplay();
            LogUtils2.logWithTag("SecondaryDisplayHelper","---display == null--" +(display == null));
            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getRealMetrics(metrics);
                // The screen counts as portrait only when it is taller than wide; a square display
                // counts as landscape.
                isPortrait = metrics.widthPixels < metrics.heightPixels; // 竖屏了
                LogUtils2.logWithTag("SecondaryDisplayHelper","---display == metrics--  " +metrics);
                // Replaces context with one bound to the second display, so the resources and
                // window manager below refer to that screen.
                this.context = new ContextThemeWrapper(context.createDisplayContext(display), R.style.AppTheme);
                Configuration configuration = AppContextHolder.context.getResources().getConfiguration();
                Locale locale = configuration.locale;

                Configuration displayConfiguration = this.context.getResources().getConfiguration();
                // Copies the main app's locale into the second display's configuration, so its
                // text matches the main app's language.
                displayConfiguration.setLocale(locale);
                this.context.getResources().updateConfiguration(displayConfiguration, metrics);

                float designHeightInDp = AutoSizeConfig.getInstance().getDesignHeightInDp();
                float mainHei = getScreenDiagonal(context);
                float secondHei = getScreenDiagonal(this.context);
                // designHeight is the design dp times the main diagonal divided by the second
                // diagonal. For example, 720 dp with 1920×1080 (about 2203 px) over 1280×800
                // (about 1509 px) gives about 1051.
                designHeight = designHeightInDp * mainHei / secondHei;

                AutoSizeCompat.autoConvertDensityBaseOnHeight(this.context.getResources(), designHeight);
                windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            }
        }
    }

    public final void showWithStyle(String style) {
        hide();
        // Style "0" is switched to "1" when AppConfig.receiptHeader is "1".
        if (TextUtils.equals("0",style) && TextUtils.equals("1",AppConfig.receiptHeader)) {
            style = "1"; // 1是图片客显
        }
        Context context = this.context;
        MultiLanguages.updateAppLanguage(context); // 更新语言信息
        DisplayViewBean param = new DisplayViewBean();
        param.designHeight = designHeight;
        param.style = style;
        if (isPortrait) { // 多屏客显为竖屏时使用竖屏布局
            displayView = new PortraitSecondDisplay(context, param);
        } else {
            // Only "0", "1" and "2" build a view, and "1" and "2" both use PictureDisplayView. Any
            // other style leaves displayView unchanged. Nothing is attached here; show3 does that.
            switch (style) {
                case "0":
                    displayView = new SecondScreenNormalView(context, param);
                    break;
                case "1":
                    displayView = new PictureDisplayView(context, param);
                    break;
                case "2":
                    displayView = new PictureDisplayView(context, param);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Returns the real pixel diagonal of the context's display. For example, 1920×1080 gives about
     * 2203.
     */
    public static float getScreenDiagonal(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getRealMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return (float) Math.sqrt(width * width + height * height);
    }

    public final boolean isVisible() {
        return isShowing;
    }

    public final void show3() {
        // Does nothing if there is no second-display window manager, showWithStyle has not built a
        // view, or the view is already shown.
        if (windowManager != null && displayView != null && !isShowing) {
            WindowManager.LayoutParams layoutParams = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View view = this.displayView;
                // On M and above, the SYSTEM_ALERT_WINDOW check decides. Without the permission,
                // the overlay settings screen opens in a new task, a tip toast is shown and
                // nothing is attached.
                if (PermissionHelper.check(view.getContext(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    layoutParams = new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                } else {
                    Context context = view.getContext();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    Toast.makeText(context, AppResUtils.getStringRes(R.string.tip_displayed_top_of_other_applications), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                layoutParams = new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // Only the window type is set on these params; everything else keeps the LayoutParams
            // defaults.
            windowManager.addView(displayView, layoutParams);
            isShowing = true;
        }
    }

    public final void hide() {
        if (windowManager != null && displayView != null) {
            if (isShowing) {
                // Clears the flag and removes the view, so a later show3 can attach a view again.
                isShowing=false;
                displayView.onShow();
                windowManager.removeView(displayView);
            }
        }
    }
}
