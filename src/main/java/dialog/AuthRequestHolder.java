package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garsavel.kpos.R;

/**
 * Holds the modal loading dialog of a screen: a message, an optional count-down in seconds and
 * an error line. The dialog cannot be cancelled by the user; it closes through dismiss, the
 * count-down or the time-out.
 */
public class AuthRequestHolder {

    public final Activity activity;
    public final int tipType;
    public final Dialog dialog;
    public final TextView tvMessage;
    public final TextView tvCountDown;
    public final TextView tvError;
    /**
     * The same view as tvError.
     */
    public final TextView tvErrorMsg;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Told when a count-down reaches zero, after the dialog has closed.
     */
    public OnCountDownListener countDownListener;
    public int countDown;
    /**
     * Seconds after which a shown dialog closes itself; 0 keeps it up.
     */
    public int timeout;

    public final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown <= 0) {
                dismiss();
                if (countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }
                return;
            }
            tvCountDown.setText(countDown + "s");
            handler.postDelayed(this, 1000L);
        }
    };

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public AuthRequestHolder(Activity activity) {
        this(activity, 2);
    }

    public AuthRequestHolder(Activity activity, int tipType) {
        this.activity = activity;
        this.tipType = tipType;
        dialog = new Dialog(activity, R.style.MyDialog1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_auth_request);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tvMessage = dialog.findViewById(R.id.tv_loading_message);
        tvCountDown = dialog.findViewById(R.id.tv_loading_count_down);
        tvError = dialog.findViewById(R.id.tv_loading_error);
        tvErrorMsg = tvError;
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Does nothing while the activity is finishing.
     */
    public final void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.removeCallbacks(timeoutTask);
        if (timeout > 0) {
            handler.postDelayed(timeoutTask, timeout * 1000L);
        }
    }

    /**
     * Also stops a running count-down without telling the listener.
     */
    public final void dismiss() {
        handler.removeCallbacks(countDownTask);
        handler.removeCallbacks(timeoutTask);
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    public final void setMessage(String message) {
        tvMessage.setText(message);
    }

    public final void setTip(String tip) {
        setMessage(tip);
    }

    public final void setContent(String content) {
        setMessage(content);
    }

    public final void setTipText(String text) {
        setMessage(text);
    }

    public final void setTimeout(int seconds) {
        timeout = seconds;
    }

    /**
     * Shows the dialog with the seconds counting down; at zero it closes and tells
     * countDownListener.
     */
    public final void startCountDown(int seconds) {
        handler.removeCallbacks(countDownTask);
        countDown = seconds;
        tvCountDown.setText(seconds + "s");
        tvCountDown.setVisibility(View.VISIBLE);
        show();
        handler.postDelayed(countDownTask, 1000L);
    }

    public final void showCountDown(int seconds) {
        startCountDown(seconds);
    }

    /**
     * Stops the count-down and hides it; the dialog stays as it is.
     */
    public final void resetCountDown() {
        handler.removeCallbacks(countDownTask);
        countDown = 0;
        tvCountDown.setVisibility(View.GONE);
    }

    /**
     * Clears the message and hides the error line.
     */
    public final void resetContent() {
        tvMessage.setText("");
        tvError.setText("");
        tvError.setVisibility(View.GONE);
    }

    public interface OnCountDownListener {
        void onCountDownFinish();
    }
}
