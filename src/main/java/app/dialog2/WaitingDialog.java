/*
 * Shows a spinning loading indicator that can also run a countdown and, when it runs out, closes
 * itself and reports to an ErrorListener. show starts the rotation loaded in onViewsReady, dismiss
 * stops it and cancels any pending countdown tick, and the countdown runs on a main-looper Handler
 * so its view updates happen on the UI thread. initData must have run before show or dismiss,
 * since both use rotateView.
 */
package app.dialog2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.base.BaseDialog;

/**
 * 等待对话框
 */
public final class WaitingDialog extends BaseDialog {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CountdownTask countdownTask = new CountdownTask();
    // 剩余
    public int countdown = 5;
    public ErrorListener errorListener;
    public ImageView rotateView;
    public TextView notifyView;
    public boolean running;
    // 文字提示
    public String tipText = AppUtils.getStringRes(R.string.tip_loading___);
    public Animation rotateAnimation;

    public WaitingDialog(Context context) {
        super(context, 0);
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_waiting_weight;
    }

    @Override
    public final void onViewsReady() {
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_repeat);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        rotateView.clearAnimation();
        // Removing the task here keeps a dialog that was dismissed early from later firing
        // onError.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public final void initData() {
        RelativeLayout rootLayout = findViewById(R.id.rl_root);
        rotateView = findViewById(R.id.iv_rotate);
        notifyView = findViewById(R.id.tv_notify);
        // The tip shown beside the countdown is taken from the layout's own text, replacing the
        // string resource assigned at construction.
        tipText = notifyView.getText().toString();
    }

    @Override
    public void show() {
        super.show();
        rotateView.startAnimation(rotateAnimation);
    }

    public void startCountdown() {
        this.running = false;
        show();
        handler.removeCallbacks(countdownTask);
        // With countdown 2 and an immediate post, the ticks at 0s, 1s and 2s move it to 1, 0 and
        // -1, and the tick at 3s finds -1, dismisses and calls onError.
        countdown = 2;
        if (running) {
            notifyView.setText(tipText + "\n" + countdown + "s");
        }
        handler.post(countdownTask);
    }

    public interface ErrorListener {
        void onError();
    }

    /**
     * 倒计时任务
     */
    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            if (countdown >= 0) {
                countdown--;
                if (running) {
                    notifyView.setText(tipText + "\n" + countdown + "s");
                }
                handler.postDelayed(countdownTask, 1000L);
            } else {
                dismiss();
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        }
    }
}
