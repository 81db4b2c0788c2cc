/*
 * Shows the result screen after a member card is opened, built from a PrintBean parsed out of the
 * "print_json" intent extra that start fills by serialising a PayBean. initData3 fills the member
 * view and three lists of one-line benefit entries, starts the countdown on the continue button
 * and submits a print job for the receipt data. The back, reprint and continue views share one
 * click handler, and dispatchKeyEvent maps Esc, Enter and F5 onto those views through
 * performClick. A reprint runs queryRechargePrint through the presenter's model, and its result
 * comes back through rechargePrinted, which submits a second print job.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.window.EventBusHelper;
import app.kpos.view.RechargePrintCallback;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.model.OrderRechargeModel;
import com.garsavel.kpos.presenter.OrderRechargePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.CountDownTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.base.AppContextHolder;
import widget.AmountTextView;

import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * 会员开卡完成
 *
 */
public class VipOpenFinishActivity extends BaseNfcActivity<OrderRechargePresenter, OrderRechargeModel> implements View.OnClickListener, RechargePrintCallback {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.obtained_tv)
    TextView obtainedTv;
    @BindView(R.id.vip_reprint_ticket_tv)
    TextView vipReprintTicketTv;
    @BindView(R.id.continue_recharge_tv)
    CountDownTextView continueRechargeTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.equity_ll)
    LinearLayout equityLl;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.vip_info_view)
    VipInfoView vipInfoView;

    /**
     * Parsed from the intent extra in initData3; stays null when the extra is absent or cannot be
     * parsed, and then nothing is shown or printed.
     */
    public PrintBean printBean;

    @Override public final int getLayoutId() {
        return R.layout.vip_open_finish_activity;
    }


    @Override public final void initViews() {
        // Gives the presenter this screen as its view and the shared model, which the reprint
        // branch of onClick later reads as presenter.model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        llTitleBack.setOnClickListener(this);
        vipReprintTicketTv.setOnClickListener(this);
        continueRechargeTv.setOnClickListener(this);

        //设置F5
        vipReprintTicketTv.setText((AppUtils.isLFlagZeroOrTwo() ? "F5 " : "") + AppUtils.getStringRes(R.string.bt_reprint_the_receipt));

        // The listener is attached before timer.start(), so no tick is delivered without
        // a listener.
        continueRechargeTv.setCountListener(new ContinueRechargeCountdownListener(this));
        continueRechargeTv.timer.start();

        // The JSON was written from a PayBean in start but is read back as a PrintBean, so only
        // fields whose JSON names match in both classes carry over.
        String printJson = getIntent().getStringExtra("print_json");
        printBean = JsonUtils.fromJsonByType(PrintBean.class, printJson);

        if (printBean != null) {
            VipSearchDetail.VipSearchDetailChild data = printBean.getData().getVip();
            // Returning here also skips the print job further down, so a result without member
            // data prints nothing.
            if (data == null){
                return;
            }
            vipInfoView.bindDetail(data);
            //特权
            List<String> equityData = data.pay_benefits;
            // Each list either gets one row per string and is shown, or is hidden when it is null
            // or empty; the two lists after this follow the same rule.
            if (equityData != null && equityData.size() > 0) {
                for (int i = 0; i < data.pay_benefits.size(); i++) {
                    equityLl.addView(createBenefitTextView(data.pay_benefits.get(i)));
                }
                equityLl.setVisibility(View.VISIBLE);
            } else {
                equityLl.setVisibility(View.GONE);
            }
            //赠品
            List<String> giftData = data.pay_gifts;
            if (giftData != null && giftData.size() > 0) {
                for (int i = 0; i < data.pay_gifts.size(); i++) {
                    giftLl.addView(createBenefitTextView(data.pay_gifts.get(i)));
                }
                giftLl.setVisibility(View.VISIBLE);
            } else {
                giftLl.setVisibility(View.GONE);
            }
            //其他权益
            List<String> other_benefits = data.other_benefits;
            if (other_benefits != null && other_benefits.size() > 0) {
                for (int i = 0; i < data.other_benefits.size(); i++) {
                    otherLl.addView(createBenefitTextView(data.other_benefits.get(i)));
                }
                otherLl.setVisibility(View.VISIBLE);
            } else {
                otherLl.setVisibility(View.GONE);
            }

            // The scene is written onto the data object before it is read again for the print job
            // below.
            printBean.getData().setScene("4");

            PrintContentBean childBalanceData =  printBean.getData();
            if (childBalanceData != null) {
                //小票和底单打印
                TicketPrinter.submitPrintJob(childBalanceData.prints, childBalanceData.cook_print, null, "6", childBalanceData.getOpen_cash_box());
            }
        }
    }

    /**
     * 创建带圆点图标的单行条目（特权、赠品、其他权益）
     *
     * @param content 条目文字
     */
    public final AmountTextView createBenefitTextView(String content) {
        // Every row has a fixed height taken from the R54 dimension and a width that wraps its
        // text.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) AppContextHolder.appContext.getResources().getDimension(R.dimen.R54));
        AmountTextView tv = new AmountTextView(activity);
        tv.setText(content);
        tv.setLines(1);
        // Equivalent to TruncateAt.END: text longer than the single line ends in an ellipsis
        // instead of wrapping.
        tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_80ffffff, 0, 0, 0);
        tv.setCompoundDrawablePadding((int) AppContextHolder.appContext.getResources().getDimension(R.dimen.R8));
        // The colour is read through the skin resources, so rows follow the active skin rather
        // than a fixed colour.
        tv.setTextColor(SkinCompatResources.getColor(AppContextHolder.appContext, R.color.txt_main80));
        tv.setTextSize(ScreenUtils2.dpToPx(AppContextHolder.appContext.getResources().getDimension(R.dimen.R24)));
        tv.setLayoutParams(params);
        return tv;
    }

    @Override public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_title_back) {
            // Back and continue post the same "vip_charge_finish" event; back closes through
            // finishSafely, continue through a plain finish().
            EventBusHelper.post(new EventBusMessageBean("vip_charge_finish"));
            finishSafely();

        } else if (i == R.id.vip_reprint_ticket_tv) {
            //重打小票
            Subscription subscription = presenter.model.queryRechargePrint()
                    .subscribe(new app.callback2.RechargePrintCallback(presenter, presenter.context));
            // Adding the subscription to the presenter's set keeps the request tracked with the
            // presenter's other work; every press starts a new query.
            presenter.subscriptions.add(subscription);

        } else if (i == R.id.continue_recharge_tv) {
            EventBusHelper.post(new EventBusMessageBean("vip_charge_finish"));
            finish();

        }
    }

    /**
     * Entry point: serialises the given PayBean into the "print_json" extra that initData3 parses.
     */
    public static void start(Context context, PayBean infoBean) {
        Intent intent = new Intent(context, VipOpenFinishActivity.class);
        intent.putExtra("print_json", JsonUtils.toJson(infoBean));
        context.startActivity(intent);
    }

    @Override
    public final void showErrorTip(String s) {

    }

    /**
     * 打印小票返回结果
     */
    @Override public final void rechargePrinted(RechargePrintBean rechargePrintBean) {
        // When the response has no data, nothing is printed; otherwise the job is submitted with
        // an empty cash-box argument.
        RechargePrintBean.DataBean dataBean = rechargePrintBean.data;
        if (dataBean != null) {
            //小票和底单打印
            TicketPrinter.submitPrintJob(dataBean.prints, dataBean.cook_print, null, "5", "");
        }
    }

    @Override public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            if ("Esc".equals(key)) {//退出
                llTitleBack.performClick();

            } else if ("Enter".equals(key)) {
                continueRechargeTv.performClick();

            } else if ("F5".equals(key)) {
                vipReprintTicketTv.performClick();

            }
        }
        // Every key event, down or up, is reported as handled and never passed to super, so only
        // the three mapped keys have any effect.
        return true;
    }
}
