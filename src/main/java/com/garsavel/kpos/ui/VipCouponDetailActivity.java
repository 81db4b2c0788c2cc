/*
 * Shows one member coupon passed in the launch intent, in one of two layouts chosen by its use
 * type, and closes when the confirm button, Back, Escape or Enter is used. initData3 reads the
 * extra once and fills the bound views. The two static helpers split the amount string into
 * integer and fractional parts for the card layout. Enter is routed through the confirm button, so
 * touches and keys share the same close path.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import api.AppConfig;

import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import java.math.BigDecimal;

public class VipCouponDetailActivity extends BaseNfcActivity {
    @BindView(R.id.tv_paper_coupon_name)
    TextView tvPaperCouponName;
    @BindView(R.id.tv_paper_ticket_no)
    TextView tvPaperTicketNo;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.ll_ticket_exchange)
    ViewGroup llTicketExchange;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.ll_ticket_full_reduce)
    ViewGroup llTicketFullReduce;
    @BindView(R.id.ll_ticket_discount)
    ViewGroup llTicketDiscount;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_money_use)
    TextView tvMoneyUse;
    @BindView(R.id.tv_no_use_reason)
    TextView tvNoUseReason;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ll_gift_card)
    ViewGroup llGiftCard;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_integer_part)
    TextView tvIntegerPart;
    @BindView(R.id.tv_decimal_part)
    TextView tvDecimalPart;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_coupon_detail;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        // A missing extra leaves every view as the layout declares it, apart from the texts set
        // here.
        VipPayBean.VipPayCoupons vipPayCoupons = (VipPayBean.VipPayCoupons) getIntent().getSerializableExtra("extra_param_coupon_info");
        if (vipPayCoupons != null) {
            // A useType of "3" or "4" fills the card panel with a split amount; any other value,
            // including null, uses the coupon panel chosen by type below.
            if ("3".equals(vipPayCoupons.useType) || "4".equals(vipPayCoupons.useType)) {
                dtvTitle.setTitle(getString(R.string.label_shopping_card_details));
                llGiftCard.setVisibility(View.VISIBLE);
                // The currency symbol is shown only when the app language is Chinese, and the
                // sizes of the symbol and the integer part scale with the amount through
                // AppThemeUtils.
                tvSymbol.setVisibility(AppThemeUtils.isChineseLanguage() ? View.VISIBLE : View.GONE);
                tvSymbol.setText(AppConfig.currencySymbol);
                tvSymbol.setTextSize(AppThemeUtils.getAmountTextSizeSmall(activity, vipPayCoupons.amount));
                tvIntegerPart.setText(safeCalculateIntegerPart(vipPayCoupons.amount).toString());
                tvIntegerPart.setTextSize(AppThemeUtils.getAmountTextSizeLarge(activity, vipPayCoupons.amount));
                BigDecimal decimalPartBd = safeCalculateDecimalPart(vipPayCoupons.amount);
                AppThemeUtils.getSuffixAfterDot(decimalPartBd.toString());
                // Fraction text appears only for a positive fraction: for "12.50" the fraction is
                // 0.50, so the text is a dot followed by getSuffixAfterDot of "0.50"; for "12" or
                // unparsable text it stays empty.
                tvDecimalPart.setText(decimalPartBd.compareTo(BigDecimal.ZERO) > 0 ? ("." + AppThemeUtils.getSuffixAfterDot(decimalPartBd.toString())) : "");
                // Amounts of 10000 or more hide the fraction even when one exists, so "12345.67"
                // shows only 12345.
                tvDecimalPart.setVisibility(
                        NumberUtils.parseAmount(vipPayCoupons.amount) < 10000.0 && decimalPartBd.compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE
                );
                tvMoneyUse.setText(vipPayCoupons.discount_setting);
                tvPaperCouponName.setText(vipPayCoupons.type_name);
                tvPaperTicketNo.setText(vipPayCoupons.expire_date);
            } else {
                dtvTitle.setTitle(getString(R.string.label_coupon_details));
                String type = vipPayCoupons.type;
                // Each listed type value shows one of three panels; an unlisted type shows none of
                // them but still fills the texts below.
                switch (type) {
                    case "0":
                        llTicketDiscount.setVisibility(View.VISIBLE);
                        tvRate.setText(vipPayCoupons.rate);
                        break;
                    case "1":
                    case "3":
                        llTicketFullReduce.setVisibility(View.VISIBLE);
                        tvAmount.setText(vipPayCoupons.amount);
                        break;
                    case "2":
                        llTicketExchange.setVisibility(View.VISIBLE);
                        tvCardName.setText(vipPayCoupons.type_name);
                        break;
                }
                tvMoneyUse.setText(vipPayCoupons.target_amount_desc);

                tvPaperCouponName.setText(vipPayCoupons.title);
                tvPaperTicketNo.setText(vipPayCoupons.valid_time_desc);
            }
            // Unavailable reasons are joined one per line.
            tvNoUseReason.setText(NumberUtils.joinWithSeparator("\n", vipPayCoupons.unavailable_reasons));
        }
    }

    // 金额的整数部分，无法解析时为 0
    private static BigDecimal safeCalculateIntegerPart(String amount) {
        // toBigInteger drops the fraction toward zero, so "12.50" gives 12 and "-3.7" gives -3;
        // null or unparsable text throws and falls back to 0.
        try {
            BigDecimal value = new BigDecimal(amount);
            return new BigDecimal(value.toBigInteger());
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    // 金额的小数部分，无法解析时为 0
    private static BigDecimal safeCalculateDecimalPart(String amount) {
        try {
            BigDecimal value = new BigDecimal(amount);
            // The value minus its truncated integer keeps the sign: "12.50" gives 0.50, while
            // "-3.7" gives -0.7, which the caller treats as no fraction because it is not above
            // zero.
            return value.subtract(new BigDecimal(value.toBigInteger()));
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    @OnClick(R.id.tk_tv_confirm)
    public void onClick(View view) {
        // Only the confirm button is wired to this method, through ViewBindingClickListener; the
        // id check keeps any other view from closing the page.
        if (view.getId() == R.id.tk_tv_confirm) {
            finishSafely();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on ACTION_UP handles each key press once, and the event still goes to super
        // afterwards in every case.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode() || KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {//退出当前页
                finishSafely();
            } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()) {//enter键
                // Enter clicks the confirm button instead of closing directly, so it follows the
                // same onClick path as a touch.
                tkTvConfirm.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
