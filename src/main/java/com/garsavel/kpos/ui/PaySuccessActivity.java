/*
 * Shows the success screen for a payment or refund from the PayStatusIntentBean in the intent: the
 * scene code picks the title, scenes 4 and 5 just post refresh_pay_info and close, and other
 * scenes post completion events, queue a delayed UI task, print a ticket on a background executor
 * and play a sound and voice broadcast. Keys go to a KeyEventHandler, and scanned codes ending in
 * Enter are submitted as orders through InputPresenterHost, whose confirmation posts a shop-cart
 * event.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayStatusIntentBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;

import app.ai2.UiDispatchTask;
import app.ui.window.EventBusHelper;
import app.ui.KeyEventHandler;

import java.lang.ref.WeakReference;

/**
 * 分消费、退款
 */
public class PaySuccessActivity extends BaseNfcActivity implements KeyEventHandler.KeyEventListener, InputPresenterHost.InputResultCallback {

    public static final int DEFAULT_CODE4 = 0;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initData3 and released and nulled in onDestroy, hence the null check before key
     * handling.
     */
    public KeyEventHandler keyHandler;
    public InputPresenterHost scanHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        keyHandler = new KeyEventHandler(this);
        scanHelper = new InputPresenterHost(this, this, false);

        // Callers must supply this extra; if the payBean inside it is null the title stays unset
        // and nothing else happens.
        PayStatusIntentBean payStatusIntentBean = (PayStatusIntentBean) getIntent().getSerializableExtra("PayStatusIntentBean");
        PayBean payBean = payStatusIntentBean.payBean;
        if (payBean != null) {
            // Scenes 0, 4, 5, 7, 8 and 9 get the payment title; any other scene, null included,
            // gets the refund title.
            if ("0".equals(payBean.data.scene)
                    || "4".equals(payBean.data.scene)
                    || "5".equals(payBean.data.scene)
                    || "7".equals(payBean.data.scene)
                    || "8".equals(payBean.data.scene)
                    || "9".equals(payBean.data.scene)
            ) {
                tvTitle.setText(AppUtils.getStringRes(R.string.tip_pay_suc));
            } else {
                tvTitle.setText(AppUtils.getStringRes(R.string.tip_refund_suc));
            }

            // Scenes 4 and 5 return the bean through refresh_pay_info and close at once, so they
            // skip the events, printing and sound below.
            if ("4".equals(payBean.data.scene) || "5".equals(payBean.data.scene)) {
                EventBusHelper.post(new EventBusMessageBean<>("refresh_pay_info", payBean));
                finishSafely();
            } else {
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                EventBusHelper.post(new EventBusMessageBean<>("pay_finished", payBean.data));// 发送支付完成事件
                // UiDispatchTask gets code 13, this activity and the bean, and runs one second
                // later through the title view.
                tvTitle.postDelayed(new UiDispatchTask(13, this, payBean), 1000);

                // Serialising the pay bean and parsing it as a PrintBean carries over the fields
                // whose JSON names match the print model; an empty JSON string skips printing.
                String printJson = JsonUtils.toJson(payBean);
                if (!TextUtils.isEmpty(printJson)) {
                    LogUtils2.logWithTag("printJson", printJson);
                    PrintBean printBean = (PrintBean) JsonUtils.fromJson(printJson, PrintBean.class);
                    // The print job runs on an executor so the UI thread does not wait on the
                    // printer.
                    AppExecutors.getInstance().submitAsync(new PrintRunnable(printBean));
                }

                // 音频播放
                SoundPlayer.playRawResource(R.raw.audio_pay_success);
                TtsManager.getInstance().speakIfAllowed(payBean.data.voice_broadcast);
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Prints off the UI thread. The bean is kept reachable until the job runs, and printing is
     * skipped if it is gone or has no data.
     */
    public static final class PrintRunnable implements Runnable {
        /**
         * The strong field below keeps this referent reachable for the runnable's lifetime, so
         * get() returns null only when the constructor got null.
         */
        public final WeakReference<PrintBean> beanRef;
        private final PrintBean bean;

        public PrintRunnable(PrintBean bean) {
            this.bean = bean;
            this.beanRef = new WeakReference<>(bean);
        }

        @Override
        public final void run() {
            PrintBean printBean = beanRef.get();
            if (printBean == null) return;
            if (printBean.getData() == null) return;

            PrintContentBean contentBean = printBean.getData();
            if (contentBean != null) {
                // Print type 7 is passed with every job from this screen.
                final String PRINT_TYPE_STORE = "7";
                TicketPrinter.submitPrintJob(
                        contentBean.prints,
                        contentBean.cook_print,
                        contentBean.union_pay_print,
                        PRINT_TYPE_STORE,
                        contentBean.getOpen_cash_box()
                );
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (keyHandler != null) {
            keyHandler.release();
            keyHandler = null;
        }
    }

    @Override
    public final void onScanSuccess(String code) {
        // Input must contain Enter and be longer than five characters; the text before the last
        // Enter becomes the order code, so 12345Enter gives 12345 while Enter alone is ignored.
        if (!TextUtils.isEmpty(code) && code.contains("Enter")) {
            if (code.length() > 5) {
                String tempContent = code.substring(0, code.lastIndexOf("Enter"));
                ReqOrderInputBean bean = new ReqOrderInputBean(
                        tempContent, "1", "1");
                scanHelper.submitOrder(bean);
            }
        }
    }

    @Override
    public final void onInputConfirmed(InputBean inputBean, ReqOrderInputBean bean) {
        // Any confirmed input posts the shop-cart event with true, unlike the bare one posted
        // after payment.
        EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart", true));
    }

    @Override
    public final void showError(String msg) {
        showTipPopup(0, msg, false);
    }
}
