/*
 * Shows a goods exchange made of two items, an incoming item whose quantity the user can edit and
 * a read-only outgoing item, and lets the user confirm it for settlement. initData3 resets the
 * screen and opens ExchangeGoodsInputActivity. goodsDetailLoaded fills both items from a two-entry
 * detail list. Event bus messages either fetch the detail again or clear it. Confirming with the
 * button or the Enter key submits a changed quantity through the presenter, or opens settlement
 * when the quantity is unchanged. A null exchangeInGoods means nothing is loaded. That state
 * blocks confirmation and makes onResume close the screen after the first resume.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.callback2.ExchangeGoodsDetailCallback;
import app.kpos.view.ExchangeCallback;
import app.log.layout.TextViewUtils;
import app.util.NumberUtils;
import api.AppConfig;
import cardui.TitleBaseActivity;
import format.AmountFormatter;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeGoodsActivity extends TitleBaseActivity<ExchangeGoodsPresenter, ExchangeGoodsModel> implements ExchangeCallback {

    /**
     * Flag passed to every showTipPopup call in this screen.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * The binding class assigns these view fields and nulls them again on unbind.
     */
    @BindView(R.id.tv_exchange_in_name)
    TextView tvExchangeInName;
    @BindView(R.id.tv_exchange_in_price)
    TextView tvExchangeInPrice;
    @BindView(R.id.et_exchange_in_qty)
    EditText etExchangeInQty;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;

    @BindView(R.id.tv_exchange_out_code)
    TextView tvExchangeOutCode;
    @BindView(R.id.tv_exchange_out_barcode)
    TextView tvExchangeOutBarcode;
    @BindView(R.id.tv_exchange_out_name)
    TextView tvExchangeOutName;
    @BindView(R.id.tv_exchange_out_price)
    TextView tvExchangeOutPrice;
    @BindView(R.id.tv_exchange_out_factor_qty)
    TextView tvExchangeOutFactorQty;
    @BindView(R.id.tv_exchange_out_qty)
    TextView tvExchangeOutQty;
    @BindView(R.id.tv_exchange_out_amount)
    TextView tvExchangeOutAmount;
    @BindView(R.id.tk_tv_exchange_good)
    TkTextView tkTvExchangeGood;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Element 0 of the loaded detail list, and the only item whose quantity can be edited.
     */
    public ExchangeGoodsBean exchangeInGoods;
    /**
     * Element 1 of the loaded detail list, shown read-only.
     */
    public ExchangeGoodsBean exchangeOutGoods;
    public String sumAmount;
    public AmountFormatter exchangeHelper;
    /**
     * False until the first onResume. After that, onResume closes the screen if no goods are
     * loaded.
     */
    public boolean resumed = false;

    @Override
    public void initData3() {
        // Runs before anything is loaded, so the fields show placeholders and exchangeInGoods
        // starts out null.
        clearDetail();
        exchangeHelper = new AmountFormatter(1);
        // The screen opens the goods input screen right away, so the user picks goods before this
        // view has anything to show.
        navigateTo(ExchangeGoodsInputActivity.class);
        ivKeyBoard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        // Attaches the on-screen keyboard to the quantity field. Whether it starts visible depends
        // on the same flag that shows the toggle icon.
        hkvKeyboard.bindEditTextArray(new ExchangeKeyboardCallback(this), etExchangeInQty);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        etExchangeInQty.requestFocus();
        // The watcher is added after the text reset in clearDetail, so that reset does not trigger
        // it.
        etExchangeInQty.addTextChangedListener(new ExchangeGoodsTextWatcher(this));
        ViewStyleUtils.setEnterKeyListener(etExchangeInQty);
    }

    @Override
    public void initViews() {
        // Gives the presenter this activity as its view and the activity's model, which
        // presenter.model and presenter.subscriptions calls below rely on.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_exchange_goods;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_exchange_physical_goods);
    }

    @OnClick(value = {R.id.iv_key_board, R.id.tk_tv_confirm, R.id.tk_tv_exchange_good})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_key_board) {
            // The null check covers a click that arrives after unbind has cleared the view fields.
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                } else {
                    hkvKeyboard.show();
                }
            }
        } else if (i == R.id.tk_tv_confirm) {
            confirmExchange();
        } else if (i == R.id.tk_tv_exchange_good) {
            navigateTo(ExchangeGoodsInputActivity.class);
        }
    }

    public void confirmExchange() {
        // Ignored until goodsDetailLoaded has loaded goods.
        if (exchangeInGoods == null) {
            return;
        }
        // Example: after clearDetail the field holds "0", so this check fails and the tip popup is
        // shown.
        String inputQty = etExchangeInQty.getText().toString();
        if (NumberUtils.toDouble(inputQty) <= 0) {
            showTipPopup(DEFAULT_FLAG, AppUtils.getStringRes(R.string.tip_price_forbid_empty), false);
            return;
        }
        // A changed quantity has to be submitted before settling
        if (!TextUtils.equals(exchangeInGoods.qty, inputQty)) {
            submitQtyChange();
        } else {
            // Settlement opens only when the typed quantity matches the loaded one exactly as
            // text, so "3" and "3.0" count as different.
            ParamSettleBean paramBean = new ParamSettleBean();
            paramBean.scene = "2";
            paramBean.isSingTask = true;
            AppUtils.openSettlement(activity, paramBean);
        }
    }

    @Override
    public void goodsInfoLoaded(ExchangeGoodsInfoBean exchangeGoodsInfoBean) {

    }

    @Override
    public void exchangeInputLoaded(ExchangeInputBean exchangeInputBean) {
        // The argument is not read; this always refetches the exchange detail. The subscription is
        // added to the presenter's subscriptions so it is tracked there.
        Subscription subscription = presenter.model.getExchangeGoodsDetail()
                .subscribe(new ExchangeGoodsDetailCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void exchangeReset() {}

    /**
     * Fills the screen only when the detail list has exactly two entries. A null list or any other
     * size leaves the fields and exchangeInGoods unchanged.
     */
    @Override
    public void goodsDetailLoaded(ExchangeGoodsDetailInfoBean exchangeGoodsDetailInfoBean) {
        List<ExchangeGoodsBean> detail = exchangeGoodsDetailInfoBean.data.detail;
        if (detail != null && detail.size() == 2) {
            exchangeInGoods = exchangeGoodsDetailInfoBean.data.detail.get(0);
            exchangeOutGoods = exchangeGoodsDetailInfoBean.data.detail.get(1);
            sumAmount = exchangeGoodsDetailInfoBean.data.sum_amt;
            tvExchangeInName.setText(exchangeInGoods.name);
            // Prefixes the currency symbol to the price before setting the text, and the outgoing
            // price and amount below do the same.
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppConfig.currencySymbol), exchangeInGoods.price, tvExchangeInPrice);
            etExchangeInQty.setText(exchangeInGoods.qty);

            tvExchangeOutCode.setText(exchangeOutGoods.item_no);
            tvExchangeOutBarcode.setText(exchangeOutGoods.item_code);
            tvExchangeOutName.setText(exchangeOutGoods.name);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppConfig.currencySymbol), exchangeOutGoods.price, tvExchangeOutPrice);
            tvExchangeOutFactorQty.setText(exchangeOutGoods.factor_qty);
            tvExchangeOutQty.setText(exchangeOutGoods.qty);
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppConfig.currencySymbol), exchangeOutGoods.amt, tvExchangeOutAmount);
            // Focuses and selects the quantity so the next typed value replaces it.
            etExchangeInQty.requestFocus();
            etExchangeInQty.selectAll();

            tkTvExchangeGood.setVisibility(View.VISIBLE);
            // Example: a currency symbol "$" with sum_amt "12.50" gives the label "$12.50  "
            // followed by the confirm-conversion string.
            tkTvConfirm.updateContent("Enter", AppConfig.currencySymbol + sumAmount + "  " + AppUtils.getStringRes(R.string.bt_confirm_conversion));
        }
    }

    @Override
    public void cashConfirmResult(RespExchangeCashConfirmBean bean) {

    }

    /**
     * Delivered on the main thread, because both branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageEvent) {
        switch (messageEvent.getType()) {
            case "refresh_exchange_goods_detail":
                // Resetting the flag means the next onResume only sets it again, without checking
                // for loaded goods.
                resumed = false;
                Subscription subscription = presenter.model.getExchangeGoodsDetail()
                        .subscribe(new ExchangeGoodsDetailCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            case "clear_exchange_goods_detail":
                clearDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the typed quantity to the presenter and hides the keyboard. Settlement is not opened
     * here, so the user must confirm again once the quantity matches.
     */
    public void submitQtyChange() {
        etExchangeInQty.requestFocus();
        etExchangeInQty.selectAll();
        hkvKeyboard.hide();
        String qty = etExchangeInQty.getText().toString();
        presenter.exchangeGoods("400", qty);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys are acted on only on key-down, so one press triggers a single action.
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                case "Enter":
                    confirmExchange();
                    break;
                case "F1":
                    etExchangeInQty.requestFocus();
                    etExchangeInQty.selectAll();
                    break;
                case "F10":
                    navigateTo(ExchangeGoodsInputActivity.class);
                    break;
                default:
                    break;
            }
        }
        // Every event is still passed on after handling, so the focused field also receives the
        // key.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Setting exchangeInGoods to null is what blocks confirmation and lets onResume close the
     * screen.
     */
    public void clearDetail() {
        exchangeInGoods = null;
        exchangeOutGoods = null;
        tvExchangeInName.setText(R.string.label_product_name);
        tvExchangeInPrice.setText("-");
        // "0" makes confirmExchange show the empty-quantity tip until a new quantity is entered.
        etExchangeInQty.setText("0");
        tvExchangeOutCode.setText("-");
        tvExchangeOutBarcode.setText("-");
        tvExchangeOutName.setText("-");
        tvExchangeOutPrice.setText("-");
        tvExchangeOutFactorQty.setText("-");
        tvExchangeOutQty.setText("-");
        tvExchangeOutAmount.setText("-");
        etExchangeInQty.requestFocus();
        etExchangeInQty.selectAll();
        // The exchange button stays hidden until goodsDetailLoaded shows it again.
        tkTvExchangeGood.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the screen when coming back without any loaded goods
        if (resumed) {
            if (exchangeInGoods == null) {
                finish();
            }
        } else {
            // The first resume follows onCreate, so it only records that the screen has been
            // shown.
            resumed = true;
        }
    }

    @Override
    public void showErrorTip(String tip) {
        // Error tips use the same non-blocking popup as the empty-quantity tip.
        showTipPopup(DEFAULT_FLAG, tip, false);
    }
}
