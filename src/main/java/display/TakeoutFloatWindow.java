/*
 * Shows a draggable floating overlay with takeout order counts. The overlay switches between a
 * small ball and an expanded info panel. initView binds the views, builds the window parameters
 * with initLayoutParams, and wires the touch and click handlers. Each setExpanded call swaps the
 * two views and rebuilds the parameters, so the window is re-sized to its content. The touch
 * listener moves the window by finger deltas and treats a short press as a tap that toggles the
 * panel and refreshes the counts from data. It saves the position to preferences on every release,
 * and initLayoutParams reads it back.
 */
package display;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.v2.view.V2SwitchButton;

public final class TakeoutFloatWindow extends FloatingWindow {

    public static TakeoutFloatWindow instance;
    /**
     * Clicks cast this to MainActivity; when it is null, the untreated-orders click does nothing.
     */
    public TakeoutClickListener listener;

    public TakeoutFloatWindow(Context context) {
        super(context, R.layout.float_window_takeout);
    }

    /**
     * Lazily creates one shared window. The first caller's Context is kept and later contexts are
     * ignored, and synchronization stops two threads from each creating an instance.
     */
    public static synchronized TakeoutFloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new TakeoutFloatWindow(context);
        }
        return instance;
    }

    public FrameLayout rootLayout, floatingBall, infoLayout;
    public TextView floatingText;

    public LinearLayout waitDealLayout,
            waitZiTiLayout;
    public TextView waitDealCountText;
    public TextView waitZiTiCountText;
    public V2SwitchButton printSwitch;
    public long pressTime;

    @Override
    public final void initView() {
        rootLayout = view.findViewById(R.id.fl_root);
        floatingBall = view.findViewById(R.id.fl_floating_ball);
        floatingText = view.findViewById(R.id.tv_floating);
        infoLayout = view.findViewById(R.id.fl_info);
        waitDealLayout = view.findViewById(R.id.ll_wait_deal);
        waitDealCountText = view.findViewById(R.id.tv_wait_deal_count);
        waitZiTiLayout = view.findViewById(R.id.ll_wait_zi_ti);
        waitZiTiCountText = view.findViewById(R.id.tv_wait_zi_ti_count);
        TextView printStatusText = view.findViewById(R.id.tv_print_status);
        printSwitch = view.findViewById(R.id.switch_button);
        // The switch starts on only when the stored "auto_print_switch" value equals 1.
        printSwitch.setChecked(SpUtils.getInt("auto_print_switch") == 1);
        // Must run after the lookups above, since it measures rootLayout.
        initLayoutParams();
        view.setOnTouchListener(new TakeoutDragListener());
        printSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        // The untreated orders open the order list on status "1", as the self pick-up orders
        // (ClickHandler 0) open it on status "4".
        waitDealLayout.setOnClickListener(v -> {
            if (listener != null) {
                MainActivity mainActivity = (MainActivity) listener;
                // In POS mode the activity shows its unsupported notice and no order list is
                // requested.
                if (AppResUtils.isPosModeEnabled()) {
                    mainActivity.showUnsupportedPractice();
                    return;
                }
                mainActivity.presenter.printTakeOutNotPrint("1", "1");
            }
        });
        waitZiTiLayout.setOnClickListener(new ClickHandler(this, 0));
        // Applies the current expanded state (true at start) to the views, which builds the window
        // parameters a second time.
        setExpanded(expanded);
    }

    public FloatWindowXyBean position;

    public final void initLayoutParams() {
        position = JsonUtils.fromJsonByType(FloatWindowXyBean.class, SpUtils.getStringValue("takeOutFloatBean"));
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // With no saved position, x is 0 and y is the screen height minus the R410 dimension,
        // which places the window that far above the bottom edge.
        layoutParams.x = position == null ? 0 : position.x;
        layoutParams.y = position == null ? (int) (ScreenUtils2.getScreenHeight(view.getContext()) - view.getContext().getResources().getDimension(R.dimen.R410)) : position.y;
        // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) lets the root take its natural size, so
        // the window fits whichever of ball or panel is visible.
        rootLayout.measure(0, 0);
        layoutParams.width = rootLayout.getMeasuredWidth();
        layoutParams.height = rootLayout.getMeasuredHeight();
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app below; not touch-modal, so touches
        // outside the window reach other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        update();
    }

    /**
     * Replaced by each initLayoutParams call and moved in place by the drag listener.
     */
    public WindowManager.LayoutParams layoutParams;

    @Override
    public final WindowManager.LayoutParams createLayoutParams() {
        return layoutParams;
    }

    /**
     * True at start, so the panel shows first; setExpanded keeps the views in step with it.
     */
    public boolean expanded = true;

    public final void setExpanded(boolean expand) {
        expanded = expand;
        infoLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        floatingBall.setVisibility(expanded ? View.GONE : View.VISIBLE);
        // Besides re-measuring, this reloads the saved position, so the window returns to where it
        // was last released.
        initLayoutParams();
    }

    /**
     * Latest counts; until it is set, updateCounts does nothing.
     */
    public WebSocketInfoBean.DataDTO data;

    public final void updateCounts() {
        if (null == data) return;
        // Counts over 99 show as "99+": "120" shows "99+" and "42" shows itself. The ball shows
        // the same untreated count as the panel.
        floatingText.setText(NumberUtils.toInt(data.untreated_count) > 99 ? "99+" : data.untreated_count);
        waitDealCountText.setText(NumberUtils.toInt(data.untreated_count) > 99 ? "99+" : data.untreated_count);
        waitZiTiCountText.setText(NumberUtils.toInt(data.wait_self_shipping_count) > 99 ? "99+" : data.wait_self_shipping_count);
    }

    public final class TakeoutDragListener implements View.OnTouchListener {
        public final TakeoutFloatWindow owner = TakeoutFloatWindow.this;
        /**
         * Raw screen coordinates of the previous event; raw values are used because the view moves
         * with the window.
         */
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
                    // Each move adds only the delta since the last event: a finger going from 100
                    // to 130 moves the window 30 px right.
                    int offsetX = currentX - lastX;
                    int offsetY = currentY - lastY;
                    this.lastX = currentX;
                    this.lastY = currentY;
                    layoutParams.x += offsetX;
                    layoutParams.y += offsetY;
                    update();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is judged by time only: a release within 150 ms of the press toggles
                    // the panel, however far the finger went.
                    if (System.currentTimeMillis() - pressTime < 150) {
                        setExpanded(infoLayout.getVisibility() == View.GONE);
                        updateCounts();
                    }
                    // Posted so the save runs after the current touch handling; the position is
                    // saved on every release, tap or drag.
                    view.post(() -> {
                        FloatWindowXyBean bean = new FloatWindowXyBean();
                        bean.x = layoutParams.x;
                        bean.y = layoutParams.y;
                        SpUtils.put("takeOutFloatBean", JsonUtils.toJson(bean));
                    });
                    break;
            }
            return false;
        }
    }

    public interface TakeoutClickListener {

    }
}
