/*
 * Shows a member's number, available credit and the payment due, and prefills an amount box with
 * the smaller of credit and payment. In initData3 it opens the member search screen, wires the box
 * to the hover keyboard and the title's confirm control, and reads the starting values from the
 * intent. Event bus messages then update the shared vipNo and maxAmount fields and redraw through
 * refreshUi, show a failure notice, or close the screen. Key-down presses of F10 and Enter become
 * clicks on the member-number and confirm views.
 */
package com.garsavel.kpos.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import app.util.NumberUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipHangAccountActivity extends TitleBaseActivity {

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.tk_tv_exchange_vip)
    TkTextView tkTvExchangeVip;

    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    public TkTextView tkTvRightTip;
    public ThousandsEditText editText;



    /**
     * Stays true until the first hang_account_first_back event arrives, so only that first event
     * can close the screen.
     */
    public boolean isFirstBack = true;

    /**
     * These can become null if an intent extra is absent. refreshUi maps an empty or null
     * maxAmount to 0.00, and the back check uses TextUtils.isEmpty, which also treats null as
     * empty.
     */
    public String vipNo = "";
    public String maxAmount = "";
    public String payMoney = "";


    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        tkTvRightTip = titleView.getTkTvRightTip();
        tkTvRightTip.setBackgroundResource(R.drawable.bg_r12_main_standard);
        tkTvRightTip.updateContent("Enter", AppUtils.getStringRes(R.string.bt_ok));
        // The confirm control and the hover keyboard are shown in opposite cases of the same flag,
        // so only one of them is visible.
        tkTvRightTip.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);

        //打开搜索界面
        VipChargeSearchActivity.startForResult(this, "", "", "11", 10011);

        ibvSearch.setMaxLength(10);
        ibvSearch.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText = ibvSearch.getEditText();

        // editText must be assigned before it is bound to the keyboard and before refreshUi writes
        // into it.
        hkvKeyboard.bindEditTextArray(new VipHangAccountClickAction(this), editText);

        hkvKeyboard.switchPanel(2);
        hkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        titleView.setOperateListener(new VipHangAccountListener(this));


        // These are read after the search screen is launched. A later pick from that search
        // overwrites vipNo and maxAmount, while payMoney keeps its intent value.
        vipNo = getIntent().getStringExtra("extra_param_vip_no");
        maxAmount = getIntent().getStringExtra("extra_param_max");
        payMoney = getIntent().getStringExtra("extra_param_pay_money");

        refreshUi();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean msg) {

        switch (msg.getType()) {
            case "vip_select_info":
            case "vip_select_info_result":
                if (msg.getData() != null) {
                    // Both selection types carry a VipSearchDetailChild. A message without data is
                    // ignored and leaves the current member in place.
                    VipSearchDetail.VipSearchDetailChild vipSearchDetail = (VipSearchDetail.VipSearchDetailChild) msg.getData();
                    vipNo = vipSearchDetail.vip_no;
                    maxAmount = vipSearchDetail.available_credit_limit;
                    refreshUi();
                }
                break;

            case "hang_account_suc":
                finishSafely();
                break;
            case "hang_account_fail":
                if (msg.getData() != null) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_fail_to_settle_accounts);
                    // The failure text is the payload's toString, shown in a one-button notice
                    // whose button also answers to the Enter key.
                    notifyConfigBean.content = msg.getData().toString();
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";

                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                }
                break;
            case "hang_account_first_back":
                // Later back notices are ignored. The first one closes the screen only when no
                // member number has been set.
                if (isFirstBack) {
                    isFirstBack = false;
                    if (TextUtils.isEmpty(vipNo)) {
                        finishSafely();
                    }
                }
                break;
        }
    }

    /**
     * Call this only after initData3 has assigned editText. For example, a limit of 500.00 with a
     * payment of 120.00 prefills 120.00, and a limit of 80.00 prefills 80.00. An empty limit
     * becomes 0.00. The text is then focused and fully selected, so typing replaces it.
     */
    public final void refreshUi() {
        maxAmount = TextUtils.isEmpty(maxAmount) ? "0.00" : maxAmount;
        tvVipNum.setText(vipNo);
        tvMax.setText(maxAmount);
        tvPayMoney.setText(payMoney);
        editText.setText(NumberUtils.compare(maxAmount, payMoney) > 0 ? payMoney : maxAmount);
        ViewStyleUtils.focusAndSelectAll(editText);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are rerouted; key-up events and all other keys fall through to the
        // default dispatch. Returning true keeps F10 and Enter from reaching the focused input
        // box.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_F10 == event.getKeyCode()) {
                //会员编号
                tkTvExchangeVip.performClick();
                return true;

            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {
                //确定键
                tkTvRightTip.performClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_hang_account;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_member_account);
    }

    @OnClick(R.id.tk_tv_exchange_vip)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tk_tv_exchange_vip) {
            //会员编号 打开输入界面
            ReqVipInputBean reqVipInputInfo = new ReqVipInputBean();
            reqVipInputInfo.scene = "11";
            VipInputActivity.start(activity, reqVipInputInfo);
        }
    }
}
