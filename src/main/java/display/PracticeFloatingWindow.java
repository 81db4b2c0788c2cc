/*
 * A shared full-screen, transparent overlay that shows a practice label image and lets every touch
 * pass through to the windows below. getInstance creates it once and keeps it in a static field;
 * showing, updating and hiding go through the base class.
 */
package display;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garsavel.kpos.R;

public final class PracticeFloatingWindow extends FloatingWindow {

    /**
     * The context passed to the first getInstance call is the one kept; later contexts are ignored
     * while this is set.
     */
    public static PracticeFloatingWindow instance;
    public ImageView labelView;

    public PracticeFloatingWindow(Context context) {
        super(context, R.layout.layout_practice_view);
    }

    @Override
    public final WindowManager.LayoutParams createLayoutParams() {
        // Sets the label image each time the params are built, which means on every show2 and
        // update.
        labelView.setImageResource(R.drawable.ic_label_practice);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // 1. 窗口类型：Android 8.0+ 使用TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 低版本兼容
        }

        // 2. 窗口尺寸：全屏 + 透明
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        params.format = PixelFormat.TRANSPARENT;

        // 3. 不获取焦点、不接收触摸
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        return params;
    }

    @Override
    public final void initView() {
        // Called from the base constructor after inflation, so view is already set at this point.
        labelView = view.findViewById(R.id.iv_label);
    }

    public static synchronized PracticeFloatingWindow getInstance(Context context) {
        if (instance == null) {
            instance = new PracticeFloatingWindow(context);
        }
        return instance;
    }
}
