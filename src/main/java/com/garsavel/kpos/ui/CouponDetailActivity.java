/*
 * Shows one coupon from a GiftInfoBean.DataBean intent extra and remembers the amount to report. A
 * paper-ticket layout is used when coupon_mold is "1", and a product-exchange layout otherwise.
 * Confirming, by tap or Enter, posts a "coupon_exchange_suc" event carrying that amount and closes
 * the page. The title's back action and the Esc or Back keys post "coupon_exchange_finish" and
 * close it.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CouponExchangeResultBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import java.io.Serializable;

/**
 * 优惠券兑换详情
 */
public class CouponDetailActivity extends BaseNfcActivity {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ll_common_ticket)
    ViewGroup llCommonTicket;
    @BindView(R.id.ll_paper_ticket)
    ViewGroup llPaperTicket;
    @BindView(R.id.tv_paper_coupon_name)
    TextView tvPaperCouponName;
    @BindView(R.id.tv_paper_ticket_no)
    TextView tvPaperTicketNo;
    @BindView(R.id.tv_reduce_money)
    TextView tvReduceMoney;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    /**
     * Amount sent with the confirm event: the deduction money for paper tickets, the reference
     * retail price otherwise. It stays empty when the intent carries no coupon data, and that
     * empty value is then what a confirm posts.
     */
    public String price = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        Intent intent = getIntent();
        Serializable data = intent.getSerializableExtra("extra_param_coupon_info");
        String title = intent.getStringExtra("extra_param_title");
        // The back callback is set before the data check, so the title's back action works even
        // when no coupon was passed.
        dtvTitle.setDialogTitleViewOperateCallBack(new DialogTitleView.DialogTitleOperateCallBack() {
            @Override
            public void onBackClick() {
                MiscUtils.postEventMessage("coupon_exchange_finish");
                finishSafely();
            }
        });
        dtvTitle.setTitle(title);
        // Without coupon data only the title is set, and both layouts keep their XML visibility.
        if (data != null) {
            // The extra must be a GiftInfoBean.DataBean; any other Serializable fails this cast.
            GiftInfoBean.DataBean dataBean = (GiftInfoBean.DataBean) data;
            // TextUtils.equals is null-safe, so a missing coupon_mold takes the product-exchange
            // branch.
            if (TextUtils.equals("1", dataBean.getCoupon_mold())) {
                llCommonTicket.setVisibility(View.GONE);
                llPaperTicket.setVisibility(View.VISIBLE);
                tvPaperCouponName.setText(dataBean.getCoupon_type());
                // Label and value are joined directly, e.g. the ticket-number label followed by
                // coupon_no; the product-code and deadline lines below work the same way.
                tvPaperTicketNo.setText(AppUtils.getStringRes(R.string.label_ticket_number_) + dataBean.getCoupon_no());
                tvReduceMoney.setText(dataBean.getCoupon_deduction_money());
                tkTvConfirm.updateContent("Enter", AppUtils.getStringRes(R.string.bt_use));
                price = dataBean.getCoupon_deduction_money();
            } else {
                llCommonTicket.setVisibility(View.VISIBLE);
                llPaperTicket.setVisibility(View.GONE);
                tvCouponName.setText(dataBean.getCoupon_type());
                tvProductName.setText(dataBean.getItem_name());
                tvProductCode.setText(AppUtils.getStringRes(R.string.label_product_bar_code_) + dataBean.getItem_code());
                tvEndTime.setText(AppUtils.getStringRes(R.string.label_deadline_) + dataBean.getExchange_enddate());
                // Builds the price line. CommonUtils.appendFormatted first adds the retail-price
                // label with "\n", then come the currency symbol, the price and "/unit" when
                // item_unit is set; for example, price "12.50" with unit "box" ends in
                // "12.50/box".
                StringBuilder builder = new StringBuilder();
                app.typing.CommonUtils.appendFormatted(R.string.label_reference_retail_price, builder, "\n");
                tvProductPrice.setText(builder
                        .append(AppConfig.currencySymbol)
                        .append(dataBean.getReference_retail_price())
                        .append(!TextUtils.isEmpty(dataBean.getItem_unit()) ? "/" + dataBean.getItem_unit() : "")
                        .toString());
                price = dataBean.getReference_retail_price();
                tkTvConfirm.updateContent("Enter", AppUtils.getStringRes(R.string.bt_exchange));
            }
        }
    }

    @OnClick({R.id.tk_tv_confirm})
    public void onClick(View view) {
        // The amount is wrapped in a CouponExchangeResultBean and posted before finishSafely, so
        // listeners receive it as the page closes.
        if (view.getId() == R.id.tk_tv_confirm) {
            CouponExchangeResultBean bean = new CouponExchangeResultBean();
            bean.price = price;
            EventBusHelper.post(new EventBusMessageBean<>("coupon_exchange_suc", bean));
            finishSafely();
        }
    }

    /**
     * Reacts on key-up only, so one press triggers once. The event is never consumed: after
     * acting, it still goes on to super.dispatchKeyEvent.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Esc or Back closes the page, Enter or numpad Enter confirms
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (KeyEvent.KEYCODE_ESCAPE == event.getKeyCode() || KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                // Posted through EventBusHelper here, while the title's back action uses
                // MiscUtils.postEventMessage with the same key.
                EventBusHelper.post(new EventBusMessageBean<>("coupon_exchange_finish"));
                finishSafely();
            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || 160 == event.getKeyCode()) {
                tkTvConfirm.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
