/*
 * Shows a waiting screen while a payment completes: start2 stores a static listener and launches
 * it with the amount and pay type, and initData3 finds the views, starts the load animation and a
 * PayWaitingTimer, and shows the amount and pay icon. Main-thread event bus messages then change
 * the icon, the cancel title's visibility and the prompt, or close the screen. Without a listener,
 * a handler countdown reveals the cancel title after about five seconds; cancelling through the
 * title or Esc calls the listener's onCancel, or closes when there is none.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.CirclePointLoadView;
import com.garsavel.kpos.view.DialogTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 支付等待界面 */
public class PayWaitingActivity extends BaseNfcActivity {
    /**
     * Static, so every instance shares it; start2 sets it, the close paths null it, and while it
     * is set showWaitingTip starts no countdown and cancel goes to onCancel instead of closing.
     */
    public static PayWaitingListener listener;
    public ImageView payTypeView;
    public ImageView payUnionView;
    public CirclePointLoadView loadView;
    public TextView timeView;
    public TextView moneyView;
    public DialogTitleView titleView;

    public String totalMoney;

    public String tipMessage;//提示语句

    public int ttsMode;
    /**
     * Makes the password prompt speak at most once per instance.
     */
    public boolean first = true;
    public CountDownTimer countDownTimer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_waiting;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        ttsMode = SpUtils.getInt("sp_tts");

        payTypeView = findViewById(R.id.pay_type_iv);
        payUnionView = findViewById(R.id.pay_union_iv);

        loadView = findViewById(R.id.load_view);
        if (loadView.forwardSet == null) {
            loadView.startAnimation();
        }

        timeView = findViewById(R.id.time_tv);
        moneyView = findViewById(R.id.money_tv);
        titleView = findViewById(R.id.dtv_title);
        titleView.setDialogTitleViewOperateCallBack(() -> {
            if (listener != null) {
                listener.onCancel();
            } else {
                finishSafely();
            }
        });

        tipMessage = AppUtils.getStringRes(R.string.tip_paying);
        // When there is no listener, showWaitingTip overwrites the prompt set just above and
        // starts the countdown.
        showWaitingTip();

        PayWaitingTimer waitingTimer = new PayWaitingTimer(this);
        countDownTimer = waitingTimer.start();

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras come from start2; a missing amount leaves the money text empty, and an
            // unknown type keeps the layout's icon with the badge hidden.
            totalMoney = intent.getStringExtra("total_money");

            String payType = intent.getStringExtra("type");
            moneyView.setText(totalMoney);
            updatePayIcon(payType);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true without calling super, so every key is consumed here; Esc cancels only
        // while the title is visible.
        if (KeyMapper.isKeyDown(event) && "Esc".equalsIgnoreCase(KeyMapper.keyToText(event)) && titleView.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                listener.onCancel();
            } else {
                finishSafely();
            }
        }
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance restarts the countdown at four when
        // there is no listener.
        showWaitingTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        if (messageBean.getType() == null) return;

        // Any event with a type drops the pending countdown tick; the countdown resumes only when
        // showWaitingTip runs again.
        timeoutHandler.removeMessages(16);//再次sendMessageDelayed发送时需先removeMessages

        WebSocketBean.DataBean dataBean;
        switch (messageBean.getType()) {
            case "start_pay_waiting_activity":
                if (messageBean.getData() != null && messageBean.getData() instanceof WebSocketBean.DataBean) {
                    dataBean = (WebSocketBean.DataBean) messageBean.getData();
                    if (!TextUtils.isEmpty(dataBean.pay_assist)) {
                        updatePayIcon(dataBean.pay_assist);
                    }
                }
                break;
            case "pay_waiting_event":
                if (messageBean.getData() != null && messageBean.getData() instanceof WebSocketBean.DataBean) {
                    dataBean = (WebSocketBean.DataBean) messageBean.getData();
                    // The title shows only when can_cancel is "1"; INVISIBLE keeps its space in
                    // the layout.
                    titleView.setVisibility(TextUtils.equals("1", dataBean.getCan_cancel()) ? View.VISIBLE : View.INVISIBLE);
                    // Status 2 takes the message as the new prompt and, in TTS mode 1, speaks the
                    // password prompt once; status 3 closes the screen and drops the listener.
                    if (TextUtils.equals("2", dataBean.getStatus())) {
                        tipMessage = dataBean.getMessage();

                        if (ttsMode == 1) {
                            if (first) {//密码提示只播放一次
                                first = false;
                                TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_enter_your_password));
                            }
                        }
                    } else if (TextUtils.equals("3", dataBean.getStatus())) {
                        if (!isFinishing()) finishSafely();
                        if (listener != null) listener = null;
                    }

                    if (!TextUtils.isEmpty(dataBean.pay_assist)) {
                        updatePayIcon(dataBean.pay_assist);
                    }
                }
                break;
            case "pay_waiting_close":
                if (!isFinishing()) finishSafely();
                if (listener != null) listener = null;
                break;
        }
    }

    /**
     * Codes 2.x and 50.x with the same suffix .1 to .4 share an icon, 100.1 and 2.9 have their
     * own, and other codes keep the current icon; the badge shows only for 50.1, 50.2 and 50.3.
     */
    public final void updatePayIcon(String payTypeStr) {
        if ("2.1".equals(payTypeStr) || "50.1".equals(payTypeStr))
            payTypeView.setImageResource(R.drawable.v2_ic_alipay);
        else if ("2.2".equals(payTypeStr) || "50.2".equals(payTypeStr))
            payTypeView.setImageResource(R.drawable.v2_ic_wx);
        else if ("2.3".equals(payTypeStr) || "50.3".equals(payTypeStr))
            payTypeView.setImageResource(R.mipmap.ic_union_pay);
        else if ("2.4".equals(payTypeStr) || "50.4".equals(payTypeStr))
            payTypeView.setImageResource(R.mipmap.ic_number_rmb);
        else if ("100.1".equals(payTypeStr))
            payTypeView.setImageResource(R.mipmap.ic_union_pay);
        else if ("2.9".equals(payTypeStr)) {
            payTypeView.setImageResource(R.drawable.ic_vip_union_pay);
        }
        payUnionView.setVisibility("50.1".equals(payTypeStr) || "50.2".equals(payTypeStr) || "50.3".equals(payTypeStr) ? View.VISIBLE : View.GONE);
    }

    /**
     * The static listener is replaced before launch, so passing null clears one left by an earlier
     * call.
     */
    public static void start2(Context context, String totalMoney, String type,
                              PayWaitingListener listener) {
        Intent intent = new Intent();
        intent.putExtra("total_money", totalMoney);
        intent.putExtra("type", type);
        intent.setClass(context, PayWaitingActivity.class);

        PayWaitingActivity.listener = listener;

        context.startActivity(intent);
    }

    public int countdown = 4 ;
    /**
     * Message 16 is a one-second tick on the main looper: while countdown is above 0 and no
     * listener is set it decrements and re-posts, otherwise it shows the cancel title. Starting
     * from 4, the ticks at 1 to 4 seconds count down to 0 and the tick at 5 seconds shows the
     * title.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 16:
                    if (countdown > 0 && listener == null) {
                        countdown--;
                        // Removing first keeps at most one tick queued.
                        timeoutHandler.removeMessages(16);
                        timeoutHandler.sendEmptyMessageDelayed(16, 1000);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * 显示用户等待的title
     */
    public final void showWaitingTip(){
        if (listener == null) {
            // 等待用户支付初始化倒计时
            tipMessage = AppUtils.getStringRes(R.string.tip_wait_for_customer_nfc_payment);

            countdown = 4;
            timeoutHandler.removeMessages(16);//再次sendMessageDelayed发送时需先removeMessages
            timeoutHandler.sendEmptyMessageDelayed(16, 1000);
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the handler first keeps a late tick from touching titleView after destroy.
        timeoutHandler.removeCallbacksAndMessages(null);

        if (loadView != null) {
            loadView.stopAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An implementer's onCancel replaces the default close, so it decides whether the screen goes
     * away.
     */
    public interface PayWaitingListener {

        void onComplete();

        void onCancel();
    }
}
