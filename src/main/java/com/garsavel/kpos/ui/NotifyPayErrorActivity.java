/*
 * Shows a payment error screen built from the PayBean passed through start(), with a two-step flow
 * on its two buttons. Cancel first switches exchangeMode on, and refreshButtons swaps in a
 * delete-product prompt. A second cancel shows a progress dialog and posts
 * "delete_credits_exchange_goods" with the launch flag. Continue in that prompt switches back;
 * otherwise it shows a progress dialog and posts "queryOrderDetailsWhenCreditAuditing" one second
 * later. Enter and Escape press the same buttons, and EventBus messages close the dialog or finish
 * the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import loader.ImageLoader;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import dialog.AuthRequestHolder;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NotifyPayErrorActivity extends BaseNfcActivity implements View.OnClickListener {
    @BindView(R.id.tv_pay_title_error)
    TextView tvPayTitleError;
    @BindView(R.id.tv_pay_tips_error)
    TextView tvPayTipsError;
    @BindView(R.id.bt_cancel)
    TextView tvCancel;
    @BindView(R.id.bt_continue)
    TextView tvContinue;
    /**
     * Read from the launch intent in initData3; its data and message fields fill every label, so a
     * null bean would fail there with a NullPointerException.
     */
    public PayBean payBean;
    /**
     * Launch flag, 0 when the extra is absent; it is sent back unchanged as the payload of the
     * delete event.
     */
    public int flag;
    /**
     * Progress dialog for the request in flight; each new request dismisses any showing one before
     * replacing the reference, so at most one is left on screen.
     */
    public AuthRequestHolder progressDialog;
    /**
     * False shows the original error prompt and true shows the delete-product prompt; each button
     * checks it to decide between toggling and sending a request.
     */
    public boolean exchangeMode;

    /**
     * The extras "flag" and "payBean" must match the keys initData3 reads; the bean travels as a
     * Serializable.
     */
    public static void start(Context context, int flag, PayBean payBean) {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        intent.putExtra("payBean", payBean);
        intent.setClass(context, NotifyPayErrorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notify_pay_error;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        payBean = (PayBean) intent.getSerializableExtra("payBean");
        tvPayTitleError.setText(payBean.data.title);
        tvPayTipsError.setText(ImageLoader.formatMessage(payBean.message));
        // When AppUtils.isLFlagZeroOrTwo() holds, labels get an "Enter " or "Esc " prefix naming
        // the key that dispatchKeyEvent maps to that button.
        TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : ""), payBean.data.ok,
                tvContinue);
        TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Esc " : ""), payBean.data.cancel_text,
                tvCancel);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.bt_continue, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_continue:
                // In the delete prompt, continue only returns to the original prompt and sends
                // nothing.
                if (exchangeMode) {
                    exchangeMode = false;
                    refreshButtons();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new AuthRequestHolder(activity);
                    progressDialog.show();
                    // The Handler is bound to the looper of the clicking thread, so the event is
                    // posted there 1000 ms later; the dialog stays up until a
                    // "close_pay_error_dialog" or "close_pay_error_activity" message arrives.
                    new Handler().postDelayed(() -> {
                        EventBusHelper.post(new EventBusMessageBean<>("queryOrderDetailsWhenCreditAuditing", null));
                    }, 1000);
                }
                break;
            case R.id.bt_cancel:
                // The delete request is sent only on the second cancel press, after the prompt has
                // been switched.
                if (!exchangeMode) {//first press switches to the delete-product prompt
                    exchangeMode = true;
                    refreshButtons();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    progressDialog = new AuthRequestHolder(activity);
                    progressDialog.show();
                    EventBusHelper.post(new EventBusMessageBean<>("delete_credits_exchange_goods", flag));
                }
                break;
        }
    }

    public final void refreshButtons() {
        // Texts change only for code "14"; for any other code exchangeMode still toggles, but the
        // labels stay as set in initData3.
        if ("14".equals(payBean.code)) {
            if (exchangeMode) {
                List<String> list = new ArrayList<>();
                // At most three item names are listed. For 5 items, subList(0, 3) gives the first
                // three, joined with newlines, and "\n……" is appended. For 2 items both are shown
                // with no ellipsis, and a null list gives an empty tip.
                if (payBean.data.items != null) {
                    if (payBean.data.items.size() > 3) {
                        list = payBean.data.items.subList(0, 3);
                    } else {
                        list.addAll(payBean.data.items);
                    }
                }
                String tip = NumberUtils.join("\n", list);
                tvPayTitleError.setText(AppUtils.getStringRes(R.string.label_delete_product));
                StringBuilder sb = new StringBuilder();
                app.typing.CommonUtils.appendFormatted(R.string.tip_cancel_exchange_delete_product, sb, tip);
                TextViewUtils.appendAndSet(sb, payBean.data.items != null && payBean.data.items.size() > 3 ? "\n……" : "", tvPayTipsError);

                tvContinue.setText((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") +
                        AppUtils.getStringRes(R.string.bt_think_more));
                TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Esc " : ""),
                    AppUtils.getStringRes(R.string.bt_delete_exchange_product), tvCancel);

            } else {
                tvPayTitleError.setText(payBean.data.title);
                tvPayTipsError.setText(ImageLoader.formatMessage(payBean.message));

                TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : ""),
                        payBean.data.ok, tvContinue);
                TextViewUtils.appendAndSet(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Esc " : ""),
                        payBean.data.cancel_text, tvCancel);
            }
        }
    }

    /**
     * Every event is consumed: the method returns true on key-down and key-up alike, so no key
     * reaches default handling. Enter or numpad Enter presses continue and Escape presses cancel
     * through performClick, which runs the same click path as a touch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            View target = null;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    target = tvContinue;
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    target = tvCancel;
                    break;
            }

            if (target != null) {
                target.performClick();
            }
            return true;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Delivered on the main thread, so dismissing the dialog and finishing the activity are done
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        String type = event.getType();
        switch (type) {
            // Only the progress dialog closes here; the error screen stays so the user can choose
            // again.
            case "close_pay_error_dialog":
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                break;
            case "close_pay_error_activity":
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                finish();
                break;
        }
    }
}
