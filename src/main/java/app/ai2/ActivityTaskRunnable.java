/*
 * Runs one UI-side action chosen by kind, reading its inputs from the untyped subject and payload
 * fields, whose real types depend on that kind. Kind 0 passes code and a message string to a
 * dismiss callback as an error. Kinds 1 and 2 turn payment extras from an Intent into either a
 * pay-code check or a pay request on a settlement screen. Any other kind checks whether a local
 * socket can bind to the port held in code and reports the result on the activity's UI thread.
 * Callers must pair kind with matching object types, because each branch casts without checking.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ai.callback.AiDismissCallback;
import cardui.BaseNfcActivity;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.symetor.core.collection.TakeoutEventHandler;
import com.garsavel.kpos.ui.SettlementActivity;
import com.garsavel.kpos.ui.SettlementShopActivity;
import com.garsavel.kpos.utils.MarkerCallback;
import com.garsavel.kpos.utils.TaskRunnable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

// 组件事件响应
public final class ActivityTaskRunnable implements Runnable {

    /**
     * Kind selects the branch in run(): 0, 1 and 2 have their own cases, and every other value
     * falls through to the port check.
     */
    public final int kind;
    /**
     * Subject and payload hold a String and an AiDismissCallback for kind 0, a SettlementActivity
     * or SettlementShopActivity and an Intent for kinds 1 and 2, and an Activity and a
     * MarkerCallback for any other kind.
     */
    public final Object subject;
    /**
     * Code is the response code for kind 0, the scene code compared with 10098 for kinds 1 and 2,
     * and the port number for the default branch.
     */
    public final int code;
    public final Object payload;

    public ActivityTaskRunnable(Object subject, Object payload, int code, int kind) {
        this.kind = kind;
        this.code = code;
        this.subject = subject;
        this.payload = payload;
    }

    /**
     * Stores the activity as subject, the intent as payload and sceneCode as code, so kind should
     * be 1 or 2 with the matching settlement screen type, because run() casts subject to that
     * screen.
     */
    public ActivityTaskRunnable(BaseNfcActivity activity, Intent intent, int sceneCode, int kind) {
        this.kind = kind;
        subject = activity;
        payload = intent;
        code = sceneCode;
    }

    @Override
    public final void run() {
        int code = this.code;
        Object payload = this.payload;
        Object subject = this.subject;
        switch (kind) {
            case 0 :
                String message = (String) subject;
                ((AiDismissCallback) payload).onError(new BaseAiResp(code, message));
                break;
            case 1 :
                SettlementActivity activity = (SettlementActivity) subject;
                Intent intent = (Intent) payload;
                // AUTO_PAY becomes the request amount and AUTO_GIFT_CODE becomes the request code;
                // an extra that is absent comes back as null.
                String auto_code = intent.getStringExtra("AUTO_PAY");
                String auto_gift_code = intent.getStringExtra("AUTO_GIFT_CODE");
                String operate = intent.getStringExtra("PAY_OPERATE");
                String qty = intent.getStringExtra("PAY_QTY");
                String is_promote_gift_coupon = intent.getStringExtra("IS_PROMOTE_GIFT_COUPON");
                // TextUtils.isEmpty treats null and "" alike, so a missing or blank PAY_OPERATE
                // falls back to the screen's currentPayNo; for example, with no extra and
                // currentPayNo "P1", operate becomes "P1".
                if (TextUtils.isEmpty(operate)) {
                    operate = activity.currentPayNo;
                }
                // Scene code 10098 (scan-code pay) checks the payment code and stores operate in jumpOperate.
                // Every other code submits a payment request directly.
                if (code == 10098) {
                    activity.jumpOperate = operate;
                    activity.presenter.inputPayCode(auto_gift_code, "");
                } else {
                    // The scene comes from the screen's sceneCode field rather than from code, the
                    // password is marked as verified with "1", and the request is submitted with a
                    // null second argument.
                    ReqPayBean payRequest = new ReqPayBean();
                    payRequest.operate = operate;
                    payRequest.code = auto_gift_code;
                    payRequest.amount = auto_code;
                    payRequest.scene = activity.sceneCode;
                    payRequest.qty = qty;
                    payRequest.is_verified_password = "1";
                    payRequest.is_continue_wechat_pay = "";
                    payRequest.is_promote_gift_coupon = is_promote_gift_coupon;
                    activity.submitPayRequest(payRequest, null);
                }
                break;
            case 2:
                SettlementShopActivity shopActivity = (SettlementShopActivity) subject;
                Intent shopIntent = (Intent) payload;
                String paymentAmount = shopIntent.getStringExtra("AUTO_PAY");
                String nfcCode = shopIntent.getStringExtra("AUTO_GIFT_CODE");
                String payOperate = shopIntent.getStringExtra("PAY_OPERATE");
                String payQty = shopIntent.getStringExtra("PAY_QTY");
                String isPromoteGiftCoupon = shopIntent.getStringExtra("IS_PROMOTE_GIFT_COUPON");
                if (TextUtils.isEmpty(payOperate)) {
                    payOperate = shopActivity.currentPayNo;
                }
                // The decision matches kind 1; the shop screen differs only in using its scene
                // field and sending through requestPay with ExtraPayInfoBean(false).
                if (code == 10098) {
                    shopActivity.jumpOperate = payOperate;
                    shopActivity.presenter.inputPayCode(nfcCode, "");
                } else {
                    ReqPayBean reqPayBean = new ReqPayBean();
                    reqPayBean.operate = payOperate;
                    reqPayBean.code = nfcCode;
                    reqPayBean.amount = paymentAmount;
                    reqPayBean.scene = shopActivity.scene;
                    reqPayBean.qty = payQty;
                    reqPayBean.is_verified_password = "1";
                    reqPayBean.is_continue_wechat_pay = "";
                    reqPayBean.is_promote_gift_coupon = isPromoteGiftCoupon;
                    shopActivity.requestPay(reqPayBean, new ExtraPayInfoBean(false));
                }
                break;
            default :
                // The context must be an Activity, since both outcomes are delivered through
                // runOnUiThread.
                Context context = (Context) subject;
                MarkerCallback markerCallback = (MarkerCallback) payload;
                Socket socket = null;
                try {
                    // Any exception means failure and reports startKPosService(false), including an
                    // unresolvable host, a port in use, or a port outside 0 to 65535. Port 0 lets
                    // the system choose a free port, so it binds.
                    String address = InetAddress.getLocalHost().getHostAddress();
                    // Closing the socket right after bind means only whether bind succeeds
                    // matters; for example, a free port 8080 posts TaskRunnable(markerCallback,
                    // 0), while a port already in use throws and takes the catch path.
                    socket = new Socket();
                    socket.bind(new InetSocketAddress(address, code));
                    socket.close();
                    ((Activity) context).runOnUiThread(new TaskRunnable(markerCallback, 0));
                } catch (Exception e) {
                    // A socket created before the failure is closed here, and any close error is
                    // swallowed so the failure report still runs.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                    }
                    ((Activity) context).runOnUiThread(() -> ((TakeoutEventHandler) markerCallback).startKPosService(false));
                }
                break;
        }
    }
}
