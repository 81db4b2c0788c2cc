/*
 * Runs a one-second countdown on a ResetCountDownTextView. Each message 1 reports the whole
 * seconds left to the view's listener, lowers remainingMillis and, while canCountDown holds,
 * queues the next tick. At zero or below it reports finish and stops.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.garsavel.kpos.view.ResetCountDownTextView;

public final class CountDownHandlerCallback implements Handler.Callback {

    public final ResetCountDownTextView view;

    public CountDownHandlerCallback(ResetCountDownTextView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ResetCountDownTextView countDownTextView = this.view;
        if (message.what == 1) {
            long remaining = countDownTextView.remainingMillis;
            if (remaining > 0) {
                ResetCountDownTextView.CountListener countListener = countDownTextView.countListener;
                if (countListener != null) {
                    // Integer division floors the seconds, so 2500 ms reports 2.
                    countListener.onTick(remaining / 1000);
                }
                // The remaining time drops by tickIntervalMillis, but the next tick is always
                // scheduled 1000 ms later.
                countDownTextView.remainingMillis -= countDownTextView.tickIntervalMillis;
                // Stopping first leaves only one tick pending before the next one is queued.
                countDownTextView.stopCountDown();
                if (countDownTextView.canCountDown) {
                    countDownTextView.handler.sendEmptyMessageDelayed(1, 1000L);
                }
            } else {
                ResetCountDownTextView.CountListener countListener = countDownTextView.countListener;
                if (countListener != null)
                    countListener.onFinish();
                countDownTextView.stopCountDown();
            }
        }
        // Every message counts as handled; messages other than 1 do nothing.
        return true;
    }
}
