/*
 * Shows a small square overlay button for fast member payment that can be dragged, optionally
 * labelled with its hotkey. initView builds the window parameters once, restoring the last saved
 * position, and attaches the drag listener. The listener moves the window by finger deltas. A
 * short press counts as a tap that asks MainActivity to verify the member password. The position
 * is saved to preferences on every release, for initView to read next time.
 */
package display;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

public final class VipFastPayFloatWindow extends FloatingWindow {

    public static VipFastPayFloatWindow instance;
    public long pressTime;
    /**
     * Cast to MainActivity on tap; when it is null, taps do nothing but the position is still
     * saved.
     */
    public VipPayClickListener listener;

    public VipFastPayFloatWindow(Context context) {
        super(context, R.layout.float_window_vip_fast_pay);
    }

    /**
     * Lazily creates one shared window; once it exists, later Context arguments are ignored.
     */
    public static synchronized VipFastPayFloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new VipFastPayFloatWindow(context);
        }
        return instance;
    }

    @Override
    public final void initView() {
        TextView vipKeyText = view.findViewById(R.id.tv_vip_fast_pay_key);
        // The key label (the member-consumption hotkey) is shown only when the flag check passes
        // and the hotkey is set.
        vipKeyText.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("VipConsume")) ? View.VISIBLE : View.GONE);
        // The label text is set even when the label is hidden.
        vipKeyText.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
        // Position saved at the last release; null falls back to the defaults below.
        position = JsonUtils.fromJsonByType(FloatWindowXyBean.class, SpUtils.getStringValue("vipFastPayFloatBean"));
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The defaults measure from the screen's right and bottom edges: x is the screen width
        // minus R430 and y is the screen height minus R540.
        layoutParams.x = position == null ? (int) (ScreenUtils2.getScreenWidth(view.getContext()) - view.getContext().getResources().getDimension(R.dimen.R430)) : position.x;
        layoutParams.y = position == null ? (int) (ScreenUtils2.getScreenHeight(view.getContext()) - view.getContext().getResources().getDimension(R.dimen.R540)) : position.y;
        // Fixed square of R160 on each side, rounded to whole pixels; unlike the takeout window,
        // nothing is measured.
        layoutParams.width = Math.round(view.getContext().getResources().getDimension(R.dimen.R160));
        layoutParams.height = Math.round(view.getContext().getResources().getDimension(R.dimen.R160));
        // TRANSPARENT format gives the window a pixel format that allows see-through pixels.
        layoutParams.format = PixelFormat.TRANSPARENT;
        // Not focusable and not touch-modal, so key input and touches outside the button go to
        // other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        view.setOnTouchListener(new VipPayDragListener());
    }

    /**
     * Built once in initView and then moved in place by the drag listener.
     */
    public WindowManager.LayoutParams layoutParams;
    public FloatWindowXyBean position;

    @Override
    public final WindowManager.LayoutParams createLayoutParams() {
        return layoutParams;
    }

    public final class VipPayDragListener implements View.OnTouchListener {
        public final VipFastPayFloatWindow owner = VipFastPayFloatWindow.this;
        public int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // pressTime lives on the outer window and is read again on release.
                    pressTime = System.currentTimeMillis();
                    this.lastX = (int) event.getRawX();
                    this.lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    // Each move adds only the delta since the last event: a finger going from 400
                    // to 380 in y moves the window 20 px up.
                    int offsetX = currentX - lastX;
                    int offsetY = currentY - lastY;
                    this.lastX = currentX;
                    this.lastY = currentY;
                    layoutParams.x += offsetX;
                    layoutParams.y += offsetY;
                    update();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is judged by time only: a release under 150 ms after the press counts
                    // as a tap even after a drag.
                    if (System.currentTimeMillis() - pressTime < 150) {
                        if (listener != null) {
                            ((MainActivity) listener).verifyVipPassword();
                        }
                    }
                    // Posted so the save runs after the current event is handled; the position is
                    // saved on every release.
                    view.post(() -> {
                        FloatWindowXyBean bean = new FloatWindowXyBean();
                        bean.x = layoutParams.x;
                        bean.y = layoutParams.y;
                        SpUtils.put("vipFastPayFloatBean", JsonUtils.toJson(bean));
                    });
                    break;
            }
            return false;
        }
    }

    public interface VipPayClickListener {

    }
}
