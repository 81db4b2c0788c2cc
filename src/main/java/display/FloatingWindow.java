/*
 * Base class for an overlay view added through the window manager. The constructor inflates the
 * layout and calls initView; show2, update and hide then attach, relayout and remove the view. The
 * isShowing flag records whether the view is attached. Subclasses supply the layout parameters
 * through createLayoutParams, which is called again on every show2 and update.
 */
package display;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.base.AppContextHolder;

import com.garsavel.kpos.R;

public abstract class FloatingWindow {
    public View view;
    public WindowManager windowManager;
    public final Context context;

    public boolean isShowing;

    /**
     * On Android M and above, the view is added only if drawing over other apps is allowed.
     * Otherwise the overlay settings screen opens, a toast is shown and isShowing stays false, so
     * a later call can try again.
     */
    public final void show2() {
        if (windowManager != null && view != null && !isShowing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    windowManager.addView(view, createLayoutParams());
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    context.startActivity(intent);
                    Toast.makeText(context, R.string.tip_displayed_top_of_other_applications, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                windowManager.addView(view, createLayoutParams());
            }
            isShowing = true;
        }
    }

    public final void update() {
        if (windowManager != null && view != null) {
            // Acts only while shown, because updateViewLayout needs an attached view.
            if (isShowing) {
                windowManager.updateViewLayout(view, createLayoutParams());
            }
        }
    }

    public final void hide() {
        if (windowManager != null && view != null) {
            // Does nothing when the view is not showing, so repeated calls never remove a view
            // that is not attached.
            if (isShowing) {
                isShowing = false;
                windowManager.removeView(view);
            }
        }
    }

    public abstract WindowManager.LayoutParams createLayoutParams();

    public FloatingWindow(Context context, int layoutId) {
        this.context = context;
        if (windowManager == null) {
            // The window manager and the inflater come from the application context in
            // AppContextHolder. The passed context is used only for the permission check, the
            // settings intent and the toast.
            windowManager = (WindowManager) AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (view == null) {
            view = LayoutInflater.from(AppContextHolder.context).inflate(layoutId, null);
        }
        // initView runs inside the base constructor, before subclass field initializers, so a
        // subclass must not depend on its own initialized fields there.
        initView();
    }

    public abstract void initView();

    public final View getView() {
        return view;
    }
}
