/*
 * Shows the outcome of a member recharge. initData reads a VipRechargeSucBean from the launching
 * intent and uses its jump_type to pick the title, colors and what the continue button does. It
 * parses the bean's print_json into a PrintBean, fills the amount views and the member panel from
 * it, and submits the receipt to TicketPrinter. The continue button can be fired by a click, by
 * the Enter key or by a countdown listener; it posts a finish message, routes on jump_type and
 * closes the screen. The reprint button, or F5, queries the presenter's model, and rechargePrinted
 * prints whatever recharge print data it receives.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.bean.VipRechargeSucBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.model.OrderRechargeModel;
import com.garsavel.kpos.presenter.OrderRechargePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.CountDownTextView;
import com.garsavel.kpos.view.ThousandsTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.kpos.view.RechargePrintCallback;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * The generic parameters supply the presenter and model types that initViews links together.
 */
public class VipRechargeSuccessActivity extends TitleBaseActivity<OrderRechargePresenter, OrderRechargeModel> implements RechargePrintCallback {

    @BindView(R.id.tv_obtained)
    TextView tvObtained;
    @BindView(R.id.tv_vip_recharge_amt)
    TextView tvVipRechargeAmt;
    @BindView(R.id.tv_vip_handsel_amt)
    TextView tvVipHandselAmt;
    @BindView(R.id.tv_obtain_integral)
    TextView tvObtainIntegral;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tk_tv_vip_reprint_ticket)
    TkTextView tkTvVipReprintTicket;
    @BindView(R.id.tv_continue_recharge)
    CountDownTextView tvContinueRecharge;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.vip_info_view)
    VipInfoView vipInfoView;
    @BindView(R.id.ll_left_content)
    ViewGroup llLeftContent;
    @BindView(R.id.tv_dibs_amt)
    ThousandsTextView tvDibsAmt;
    @BindView(R.id.tv_dibs_pre)
    TextView tvDibsPre;
    @BindView(R.id.ll_bottom_info)
    ViewGroup llBottomInfo;
    /**
     * Filled in initData from print_json; when the JSON yields no object, no amounts are shown and
     * no receipt is submitted.
     */
    public PrintBean printBean;
    /**
     * Stays null when printBean is null or carries no vip, and is sent unchanged in the jump type
     * 3 finish event.
     */
    public VipSearchDetail.VipSearchDetailChild vipSearchDetailChild;
    public VipRechargeSucBean vipRechargeSucBean;

    @Override
    public final int getContentLayoutId() {
        return R.layout.vip_recharge_finish_activity;
    }

    @Override
    public final void initViews() {
        // Wired by hand. The reprint click reads presenter.model, so both fields must be set
        // before any click.
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * vipRechargeSucBean is read first because every branch below depends on its jump_type and
     * vip_must_set_password values.
     */
    @Override
    public final void initData() {
        titleView.setOperateListener(new VipRechargeFinishListener(this));
        // The key must match the one start() uses; a launch without this extra leaves the field
        // null.
        vipRechargeSucBean = (VipRechargeSucBean) getIntent().getSerializableExtra("VipRechargeSucBean");
        // Jump type "2" gets its own title, headline text, color and border; every other value,
        // including null, uses the recharge styling.
        if (TextUtils.equals("2", vipRechargeSucBean.jump_type)) {
            setTitleText(AppUtils.getStringRes(R.string.bt_member_backcharging));
            tvObtained.setText(R.string.label_successful_refilling);
            tvObtained.setTextColor(SkinCompatResources.getColor(activity,R.color.bg_anti_vip_result));
            llLeftContent.setBackgroundResource(R.drawable.stroke_r12_anti_vip_result);
        } else {
            setTitleText(AppUtils.getStringRes(R.string.label_member_recharge));
            tvObtained.setText(R.string.label_recharge_suc);
            tvObtained.setTextColor(SkinCompatResources.getColor(activity,R.color.v2_theme_1c87ff));
            llLeftContent.setBackgroundResource(R.drawable.v2_stroke_r12_1c87ff);
        }
        // A fresh random UUID gives each prompt its own notify key. The single button and Esc are
        // both set not to go back.
        if (TextUtils.equals("1", vipRechargeSucBean.vip_must_set_password)) {
            // 显示需要修改密码的提示
            tvContinueRecharge.setText(((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_back)));
            String title = AppUtils.getStringRes(R.string.label_tips);
            String content = AppUtils.getStringRes(R.string.tip_recharge_suc_set_pssword);
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.btCount = 1;
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = title;
            notifyConfigBean.content = content;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfigBean.bt1NotBack = true;
            notifyConfigBean.escNotBack = true;
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.uuKey = UUID.randomUUID().toString();
            notifyConfigBean.commonStrongCallBack = new VipRechargeSuccessPasswordAction(this,notifyConfigBean);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        }
        // Types 0 and 3 install VipRechargeCountDownListener but start the timer only when no
        // password prompt was shown. Type 2 hides reprint and always starts the timer with
        // RechargeCountDownListener. Type 1 and any unknown value only set a continue label and
        // wait for a click.
        if (TextUtils.equals("1", vipRechargeSucBean.jump_type)) {
            tvContinueRecharge.setText(((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_continue_recharge)));
        } else if (TextUtils.equals("3", vipRechargeSucBean.jump_type)) {
            tvContinueRecharge.setCountListener(new VipRechargeCountDownListener(this));
            if (!TextUtils.equals("1", vipRechargeSucBean.vip_must_set_password)) {
                tvContinueRecharge.timer.start();
            }
        } else if (TextUtils.equals("0", vipRechargeSucBean.jump_type)) {
            tvContinueRecharge.setCountListener(new VipRechargeCountDownListener(this));
            if (!TextUtils.equals("1", vipRechargeSucBean.vip_must_set_password)) {
                tvContinueRecharge.timer.start();
            }
        } else if (TextUtils.equals("2", vipRechargeSucBean.jump_type)) {
            tkTvVipReprintTicket.setVisibility(View.GONE);
            tvContinueRecharge.setCountListener(new RechargeCountDownListener(this));
            tvContinueRecharge.timer.start();
        } else {
            tvContinueRecharge.setText(((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_continue_recharge)));
        }
        // When print_json does not parse, or its data has no vip, all of the filling and printing
        // below is skipped.
        printBean = (PrintBean) JsonUtils.fromJson(vipRechargeSucBean.print_json, PrintBean.class);
        if (printBean != null) {
            vipSearchDetailChild = printBean.getData().getVip();
            if (vipSearchDetailChild != null) {
                // With no currency_code the plain change label is used; otherwise the code is
                // appended to the alternate label.
                tvDibsPre.setText(TextUtils.isEmpty(printBean.getData().currency_code) ?
                        AppUtils.getStringRes(R.string.label_give_n_change) :
                        (AppUtils.getStringRes(R.string.label_give_change_n) + printBean.getData().currency_code));
                // Only a negative dibs amount is shown as received; for example "-5.00" shows
                // -5.00, while "3.00" or "0" show 0.00. The string must parse as a double.
                double dibsAmt = Double.parseDouble(printBean.getData().getDibs_amt());
                tvDibsAmt.setText(dibsAmt < 0 ? printBean.getData().getDibs_amt() : "0.00");
                // The bottom info row is hidden only when is_shopping_card equals "1".
                llBottomInfo.setVisibility(TextUtils.equals("1", vipSearchDetailChild.is_shopping_card) ? View.GONE : View.VISIBLE);
                tvVipRechargeAmt.setText(AppUtils.formatMoney(vipSearchDetailChild.recharge_amount, true));
                tvVipHandselAmt.setText(AppUtils.formatMoney(vipSearchDetailChild.gift_amount, true));
                tvObtainIntegral.setText(AppUtils.formatMoney(vipSearchDetailChild.integral, true));
                tvCouponCount.setText(vipSearchDetailChild.coupons_count);
                vipInfoView.bindDetail(vipSearchDetailChild);
                // The scene is set on the shared data object before it is submitted. This first
                // print passes type "6", the union pay print and the cash box flag, unlike the
                // reprint path in rechargePrinted.
                printBean.getData().setScene("4");
                PrintContentBean data = printBean.getData();
                if (data != null) {
                    TicketPrinter.submitPrintJob(data.prints, data.cook_print, data.union_pay_print, "6",
                            data.getOpen_cash_box());
                }
            }
        }
    }

    /**
     * Returning true opts this screen into the event bus, which onMessageEvent relies on.
     */
    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Left empty; the visible title is set through setTitleText in initData.
     */
    @Override
    public final String getTitleText() {
        return "";
    }


    /**
     * Launch helper; the bean travels as a Serializable extra under the key that initData reads
     * back.
     */
    public static void start(Context context, VipRechargeSucBean vipRechargeSucBean) {
        Intent starter = new Intent(context, VipRechargeSuccessActivity.class);
        starter.putExtra("VipRechargeSucBean", vipRechargeSucBean);
        context.startActivity(starter);
    }

    /**
     * Both views share this handler through the click listeners set up in the binding class.
     */
    @OnClick({R.id.tk_tv_vip_reprint_ticket, R.id.tv_continue_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_continue_recharge:
                // Posted before any branch, so every continue path, jump type 0 included,
                // announces the finish.
                MiscUtils.postEventMessage("vip_charge_finish");
                // Jump type 1 and any unknown value both reopen VipChargeActivity with jump type
                // "1"; type 2 opens the shop cart; type 3 broadcasts the member detail.
                if (TextUtils.equals("1", vipRechargeSucBean.jump_type)) {
                    Intent intent = new Intent(this,VipChargeActivity.class);
                    intent.putExtra("extra_param_jump_type", "1");
                    activity.startActivity(intent);
                } else if (TextUtils.equals("0", vipRechargeSucBean.jump_type)) {
                    // jump type 0 only closes this page
                } else if (TextUtils.equals("2", vipRechargeSucBean.jump_type)) {
                    AppUtils.openShopCartSelfCancel(this);
                } else if (TextUtils.equals("3", vipRechargeSucBean.jump_type)) {
                    EventBusHelper.sendMessage(new EventBusMessageBean<>(
                            "vip_full_account_charge_finish",
                            vipSearchDetailChild));
                } else {
                    Intent intent = new Intent(this,VipChargeActivity.class);
                    intent.putExtra("extra_param_jump_type", "1");
                    activity.startActivity(intent);
                }
                // Every branch ends here, so the screen always closes after continue.
                finishSafely();
                break;
            case R.id.tk_tv_vip_reprint_ticket:
                // Uses the presenter's model and context, which is why initViews must already have
                // wired them.
                OrderRechargePresenter presenter = this.presenter;
                // The subscription is handed to the presenter's subscriptions rather than kept here.
                Subscription subscription = presenter.model.queryRechargePrint()
                        .subscribe(new app.callback2.RechargePrintCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Only a password update success under jump type 0 sends its own
     * finish message and closes the screen; other jump types stay open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "VIP_UPDATE_PASSWORD_SUCCESS":
                if (TextUtils.equals("0", vipRechargeSucBean.jump_type)) {
                    EventBusHelper.sendMessage(new EventBusMessageBean<>(
                            "vip_charge_finish"));
                    finishSafely();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void showErrorTip(String msg) {

    }

    /**
     * The reprint submits with type "5", no union pay print and an empty cash box value; a null
     * data block prints nothing.
     */
    @Override
    public final void rechargePrinted(RechargePrintBean rechargePrintBean) {
        RechargePrintBean.DataBean data = rechargePrintBean.data;
        if (data != null) {
            TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "5", "");
        }
    }

    /**
     * Enter always clicks continue and is consumed. F5 clicks reprint only while it is visible (it
     * is hidden for jump type 2), but the key is consumed either way. Other keys and key-up events
     * get the default handling.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyName = KeyMapper.keyToText(event);
            if ("Enter".equals(keyName)) {
                tvContinueRecharge.performClick();
                return true;
            } else if ("F5".equals(keyName)) {
                if (tkTvVipReprintTicket.getVisibility() == View.VISIBLE) {
                    tkTvVipReprintTicket.performClick();
                }
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
