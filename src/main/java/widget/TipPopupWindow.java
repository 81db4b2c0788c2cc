package widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.kpos.R;

import app.base.BasePopupWindow;

/**
 * The short tip shown at the top of a screen: an icon and a message on a coloured background.
 * BaseActivity.showTipPopup fills it, shows it and posts dismissRunnable.
 */
public final class TipPopupWindow extends BasePopupWindow {

    public final Activity activity;
    public ImageView iconView;
    public View backgroundView;
    public TextView messageView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Closes the tip unless it is already gone or its activity is finishing.
     */
    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing() && !activity.isFinishing()) {
                dismiss();
            }
        }
    };

    public TipPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tip_window, null);
        backgroundView = contentView.findViewById(R.id.ll_tip_bg);
        iconView = contentView.findViewById(R.id.iv_tip_icon);
        messageView = contentView.findViewById(R.id.tv_tip_message);
        return contentView;
    }
}
