/*
 * Two-option chooser between exchanging for goods (index 0) and for cash (index 1), driven by up,
 * down, Enter and Esc keys or by taps. selectType draws the highlight and key hints for
 * selectedIndex. Confirming sends the index as text to presenter.confirmExchangeGoods and records
 * it in requestedIndex. When exchangeReset is called it opens the goods or cash exchange screen
 * for that index and closes, while errors appear as a popup.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.kpos.view.ExchangeCallback;
import cardui.TitleBaseActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;

public class ExchangePrizeTypeActivity
        extends TitleBaseActivity<ExchangeGoodsPresenter, ExchangeGoodsModel>
        implements ExchangeCallback {

    @BindView(R.id.ll_exchange_goods)
    LinearLayout llExchangeGoods;
    @BindView(R.id.ll_exchange_cash)
    LinearLayout llExchangeCash;
    @BindView(R.id.tv_exchange_goods)
    TextView tvExchangeGoods;
    @BindView(R.id.tv_exchange_cash)
    TextView tvExchangeCash;
    @BindView(R.id.tv_exchange_goods_key)
    TextView tvExchangeGoodsKey;
    @BindView(R.id.tv_exchange_cash_key)
    TextView tvExchangeCashKey;

    /**
     * 0 highlights the goods option, 1 the cash option; selectType is the only method that sets
     * it.
     */
    public int selectedIndex = 0;

    /**
     * The option that was selected when the last confirm request was sent.
     */
    private int requestedIndex = 0;

    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    /**
     * Opens with the goods option selected.
     */
    @Override
    public final void initData3() {
        selectType(0);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act, so one press gives one move or request; every event still goes
        // on to super.
        if (KeyMapper.isKeyDown(event)) {
            String command = KeyMapper.keyToText(event);
            switch (command) {
                case "up":
                    // No wrap-around: up only moves from cash to goods, and down only from goods
                    // to cash.
                    if (selectedIndex == 1) selectType(0);
                    break;
                case "down":
                    if (selectedIndex == 0) selectType(1);
                    break;
                case "Enter":
                    // Snapshot taken before the request, so an arrow press before the reply
                    // doesn't change which screen exchangeReset opens.
                    requestedIndex = selectedIndex;
                    presenter.confirmExchangeGoods(selectedIndex + "");
                    break;
                case "Esc":
                    finish();
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Highlights option index and clears the other. Under isLFlagZeroOrTwo the key hint shows only
     * on the selected option, and INVISIBLE keeps its space; otherwise both hints are GONE.
     */
    public final void selectType(int index) {
        selectedIndex = index;
        llExchangeGoods.setBackgroundResource(
                selectedIndex == 0
                        ? R.drawable.stroke_r12_main_standard_bg_bg_select_color
                        : R.drawable.bg_r12_key20_white);
        tvExchangeGoods.setSelected(selectedIndex == 0);
        llExchangeCash.setBackgroundResource(
                selectedIndex == 1
                        ? R.drawable.stroke_r12_main_standard_bg_bg_select_color
                        : R.drawable.bg_r12_key20_white);
        tvExchangeCash.setSelected(selectedIndex == 1);

        if (AppUtils.isLFlagZeroOrTwo()) {
            tvExchangeGoodsKey.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            tvExchangeCashKey.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvExchangeGoodsKey.setVisibility(View.GONE);
            tvExchangeCashKey.setVisibility(View.GONE);
        }
    }

    /**
     * A tap selects and confirms in one step, whereas keys need a separate Enter.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_exchange_goods:
                selectType(0);
                requestedIndex = 0;
                presenter.confirmExchangeGoods("0");
                break;
            case R.id.ll_exchange_cash:
                selectType(1);
                requestedIndex = 1;
                presenter.confirmExchangeGoods("1");
                break;
        }
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_claim_a_prize);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_prize_type;
    }

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean bean) {
    }

    /**
     * Opens the screen for the option that was requested, then closes; any other index just
     * closes.
     */
    @Override
    public final void exchangeReset() {
        switch (requestedIndex) {
            case 0:
                navigateTo(ExchangeGoodsActivity.class);
                break;
            case 1:
                navigateTo(ExchangeCashActivity.class);
                break;
        }
        finish();
    }

    /**
     * Shown as a popup; the selection stays as it was, so the user can confirm again.
     */
    @Override
    public final void showErrorTip(String tip) {
        showTipPopup(0, tip, false);
    }

    /**
     * Left empty; this screen uses only exchangeReset and showErrorTip.
     */
    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean bean) {
    }

    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean bean) {
    }

    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean bean) {
    }
}
