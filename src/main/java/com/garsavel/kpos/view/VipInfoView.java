/*
 * A member detail panel. It inflates view_vip_info into itself, binds the child views and sets up
 * a wrapping tag list of benefits. bindDetail fills every row from a VipSearchDetail child. For
 * each value it picks between alternative source fields, and it hides a row when all of its
 * sources are empty. The optional increase shown on the right of a row is colored by
 * plusMinusType. The set...AddText methods replace that right-hand text after a bind.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ProfitTagBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import java.util.ArrayList;

import app.util.NumberUtils;

/**
 * 会员搜索详情
 */
public class VipInfoView extends LinearLayout {

    /**
     * Adapter for the benefit tags; bindDetail refills it from profitTags.
     */
    public MultiTypeAdapter2 interestsAdapter;

    public LinearLayout searchInfoLayout;
    public TextView levelText;
    public RecyclerView interestsView;
    public TextView nameText;
    public TextView phoneText;
    public TextView codeText;
    public ViewGroup detailLayout;
    public LrTextView balanceView; //原余额
    public LrTextView chargeBalanceView; //充值余额
    public LrTextView sendBalanceView; //赠送余额
    public TextView looseChangeText; //零钱
    public LrTextView integralView;
    public LrTextView couponsView;
    public TextView initText;
    public TextView expirationText;

    public LinearLayout errorLayout;

    /**
     * A single list reused for every bind; it is cleared first so tags from a previous member do
     * not remain.
     */
    public final ArrayList<ProfitTagBean> profitTags = new ArrayList<>();

    public VipInfoView(Context context) {
        this(context, null);
    }

    public VipInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its parent, so the lookups below search its
        // children.
        View.inflate(getContext(), R.layout.view_vip_info, this);

        //holder1
        searchInfoLayout = (LinearLayout) findViewById(R.id.ll_search_info);
        levelText = (TextView) findViewById(R.id.tv_vip_level);
        interestsView = (RecyclerView) findViewById(R.id.rv_interests);
        nameText = (TextView) findViewById(R.id.tv_vip_name);
        phoneText = (TextView) findViewById(R.id.tv_vip_phone);
        codeText = (TextView) findViewById(R.id.tv_vip_code);
        detailLayout = (ViewGroup) findViewById(R.id.ll_vip_detail);
        balanceView = (LrTextView) findViewById(R.id.lr_tv_vip_balance);
        chargeBalanceView = (LrTextView) findViewById(R.id.lr_tv_vip_charge_balance);
        sendBalanceView = (LrTextView) findViewById(R.id.lr_tv_vip_send_balance);
        looseChangeText = (TextView) findViewById(R.id.tv_vip_loose_change);
        integralView = (LrTextView) findViewById(R.id.lr_tv_vip_integral);
        couponsView = (LrTextView) findViewById(R.id.lr_tv_vip_coupons);
        initText = (TextView) findViewById(R.id.tv_search_init);
        expirationText = (TextView) findViewById(R.id.tv_vip_expiration_time);

        //holder2
        LoadingView loadingView = (LoadingView) findViewById(R.id.vip_loading);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        ImageView errorIcon = (ImageView) findViewById(R.id.iv_error);
        TextView errorText = (TextView) findViewById(R.id.tv_error);

        interestsAdapter = new MultiTypeAdapter2(interestsView, 4);
        // Flexbox lets the benefit tags wrap onto further lines instead of scrolling in one row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        interestsView.setLayoutManager(flexboxLayoutManager);
        interestsView.setAdapter(interestsAdapter);
    }

    /**
     * Replaces the right-hand text with a space plus the formatted money, the same shape
     * bindDetail gives to the add texts.
     */
    public void setBalanceAddText(String balance) {
        balanceView.getRightTextView().setText(" " + AppUtils.formatMoney(balance, true));
    }

    public void setChargeAddText(String balance) {
        chargeBalanceView.getRightTextView().setText(" " + AppUtils.formatMoney(balance, true));
    }

    public void setSendAddText(String balance) {
        sendBalanceView.getRightTextView().setText(" " + AppUtils.formatMoney(balance, true));
    }

    public void setIntegralAddText(String balance) {
        // Unlike the balance variants, the integral text gets no leading space.
        integralView.getRightTextView().setText(AppUtils.formatMoney(balance, true));
    }

    /**
     * The value "1" colors the add texts universal_3cc254; any other value uses txt_stress_money.
     */
    public String plusMinusType = "0"; //增减类型
    /**
     * When true, the expiration row stays hidden even if the member has an expiration time.
     */
    public boolean hideExpiration = false;

    public void setPlusMinusType(String plusMinusType) {
        this.plusMinusType = plusMinusType;
    }

    public final void bindDetail(VipSearchDetail.VipSearchDetailChild detail) {
        // A bind shows the info block and hides the initial prompt and the error block.
        searchInfoLayout.setVisibility(VISIBLE);
        initText.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        levelText.setText(detail.category_name);
        profitTags.clear();
        // preferential_ext wins when it is non-empty. Its comma-separated entries become tags of
        // type "2", so "a,b" gives two tags.
        String preferential = TextUtils.isEmpty(detail.preferential_ext) ? detail.preferential : detail.preferential_ext;
        if (!TextUtils.isEmpty(preferential)) {
            for (String profit : preferential.split(",")) profitTags.add(new ProfitTagBean(profit, "2"));
        }
        interestsAdapter.setData(profitTags);

        // The row is hidden only when both name fields are empty; name is preferred over vip_name.
        nameText.setVisibility(TextUtils.isEmpty(detail.name) && TextUtils.isEmpty(detail.vip_name) ? View.GONE : View.VISIBLE); //姓名 名字
        // The text is set even when the row is hidden, so the row needs no refresh if it is shown
        // later.
        nameText.setText(String.format(AppUtils.getStringRes(R.string.label_vip_name_s), TextUtils.isEmpty(detail.name) ? detail.vip_name : detail.name));
        phoneText.setVisibility(TextUtils.isEmpty(detail.telephone) ? View.GONE : View.VISIBLE); //手机号
        phoneText.setText(String.format(AppUtils.getStringRes(R.string.label_vip_phone_s), detail.telephone));
        codeText.setVisibility(TextUtils.isEmpty(detail.card_number) ? View.GONE : View.VISIBLE); //卡号
        codeText.setText(String.format(AppUtils.getStringRes(R.string.label_vip_code_s), detail.card_number));

        expirationText.setVisibility(TextUtils.isEmpty(detail.expiration_time) || hideExpiration ? View.GONE : View.VISIBLE);
        expirationText.setText(String.format(AppUtils.getStringRes(R.string.label_expiration_time_s), detail.expiration_time));

        // Source order is balance, then curr_balance, then "--".
        String _balance = TextUtils.isEmpty(detail.balance) ? (TextUtils.isEmpty(detail.curr_balance) ? "--" : detail.curr_balance) : detail.balance;
        String text = String.format(AppUtils.getStringRes(R.string.label_vip_balance_s), AppUtils.formatMoney(_balance, true));
        // The add part stays empty when balance_add is empty. Otherwise a leading space separates
        // it from the main text.
        String add = TextUtils.isEmpty(detail.balance_add) ? "" : " " + AppUtils.formatMoney(detail.balance_add, true);
        balanceView.refreshTexts(text, add);
        // The left text always uses txt_main80; only the add text follows plusMinusType.
        balanceView.setTextColors(R.color.txt_main80, TextUtils.equals("1", plusMinusType) ? R.color.universal_3cc254 : R.color.txt_stress_money);

        String _chargeBalance = TextUtils.isEmpty(detail.recharge_balance) ? (TextUtils.isEmpty(detail.curr_recharge_amount) ? "--" : detail.curr_recharge_amount) : detail.recharge_balance;
        String text111 = String.format(AppUtils.getStringRes(R.string.label_vip_charge_balance_s), AppUtils.formatMoney(_chargeBalance, true));
        String add111 = TextUtils.isEmpty(detail.recharge_balance_add) ? "" : " " + AppUtils.formatMoney(detail.recharge_balance_add, true);
        chargeBalanceView.refreshTexts(text111, add111);
        chargeBalanceView.setTextColors(R.color.txt_main80, TextUtils.equals("1", plusMinusType) ? R.color.universal_3cc254 : R.color.txt_stress_money);
        // The text is built with "--" when both sources are empty, but the row is then hidden.
        chargeBalanceView.setVisibility(TextUtils.isEmpty(detail.recharge_balance) && TextUtils.isEmpty(detail.curr_recharge_amount) ? View.GONE : VISIBLE);

        // Unlike the main balance, the current value curr_gift_amount is preferred here over
        // gift_balance.
        String _sendBalance = TextUtils.isEmpty(detail.curr_gift_amount) ? detail.gift_balance : detail.curr_gift_amount;
        String text222 = String.format(AppUtils.getStringRes(R.string.label_vip_send_balance_s), AppUtils.formatMoney(_sendBalance, true));
        String add222 = TextUtils.isEmpty(detail.gift_balance_add) ? "" : " " + AppUtils.formatMoney(detail.gift_balance_add, true);
        sendBalanceView.refreshTexts(text222, add222);
        sendBalanceView.setTextColors(R.color.txt_main80, TextUtils.equals("1", plusMinusType) ? R.color.universal_3cc254 : R.color.txt_stress_money);

        // The gift row shows if gift_balance or gift_balance_add is present and parses to
        // non-zero, or if curr_gift_amount is present at all. A gift_balance that parses to zero,
        // with no other source, hides the row.
        if ((!TextUtils.isEmpty(detail.gift_balance) && NumberUtils.compare(0.0, NumberUtils.parseDouble(detail.gift_balance)) != 0) ||
                (!TextUtils.isEmpty(detail.gift_balance_add) && NumberUtils.compare(0.0, NumberUtils.parseDouble(detail.gift_balance_add)) != 0) ||
                (!TextUtils.isEmpty(detail.curr_gift_amount))) {
            sendBalanceView.setVisibility(VISIBLE);
        } else sendBalanceView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(detail.e_balance) && TextUtils.isEmpty(detail.curr_e_change_amount) && TextUtils.isEmpty(detail.e_change_balance)) {
            looseChangeText.setVisibility(View.GONE);
        } else {
            // Source order is curr_e_change_amount, then e_balance, then e_change_balance.
            String _looseChange = TextUtils.isEmpty(detail.curr_e_change_amount) ? (
                    TextUtils.isEmpty(detail.e_balance) ? (TextUtils.isEmpty(detail.e_change_balance) ? "" : detail.e_change_balance) : detail.e_balance
            ) : detail.curr_e_change_amount;
            String text333 = String.format(AppUtils.getStringRes(R.string.label_vip_loose_change_s), AppUtils.formatMoney(_looseChange, true));
            looseChangeText.setText(text333);
            looseChangeText.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(detail.integral) || !TextUtils.isEmpty(detail.curr_integral)) {
            integralView.setVisibility(VISIBLE);
            // The current value curr_integral is preferred over integral when both exist.
            String _integral = TextUtils.isEmpty(detail.curr_integral) ? detail.integral : detail.curr_integral;
            String text444 = String.format(AppUtils.getStringRes(R.string.label_vip_integral_s), AppUtils.formatMoney(_integral, true));
            String add444 = TextUtils.isEmpty(detail.integral_add) ? "" : " " + AppUtils.formatMoney(detail.integral_add, true);
            integralView.refreshTexts(text444, add444);
            integralView.setTextColors(R.color.txt_main80, TextUtils.equals("1", plusMinusType) ? R.color.universal_3cc254 : R.color.txt_stress_money);
        } else {
            integralView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.coupon_num) || !TextUtils.isEmpty(detail.curr_coupons_count)) {
            couponsView.setVisibility(VISIBLE);
            // Coupon counts are shown as given, without money formatting. coupon_num is preferred,
            // then curr_coupons_count, then "--".
            String text555 = String.format(AppUtils.getStringRes(R.string.label_vip_coupons_s),
                    TextUtils.isEmpty(detail.coupon_num) ? (TextUtils.isEmpty(detail.curr_coupons_count) ? "--" : detail.curr_coupons_count) : detail.coupon_num);
            // The coupon add text is also shown as given, with only a leading space.
            String add555 = TextUtils.isEmpty(detail.coupon_num_add) ? "" : " " + detail.coupon_num_add;
            couponsView.refreshTexts(text555, add555);
            couponsView.setTextColors(R.color.txt_main80, TextUtils.equals("1", plusMinusType) ? R.color.universal_3cc254 : R.color.txt_stress_money);
        } else {
            couponsView.setVisibility(View.GONE);
        }
    }

    public void setVipDetailVisibility(int visibility) {
        detailLayout.setVisibility(visibility);
    }
}
