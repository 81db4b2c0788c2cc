package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.welterex.common.basebean.EventBusMessageBean;

import app.kpos.view.CreditsExchangeView;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;
import format.AmountFormatter;

/**
 * Points-for-goods exchange of the selected cart line ([ItemExchange]). It shows the member's
 * exchangeable points and the line's exchange terms that the service sent, takes the quantity to
 * exchange and sends it as an item update with operate "8". On success the cart is refreshed and
 * the screen closes; on refusal the service's message is shown.
 */
public class CreditsExchangeActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {
    public static final int DEFAULT_VALUE = 0;
    public DialogTitleView dtvTitle;
    public TextView tvItemName, tvTotalCredits, tvNeedCredits, tvEveryoneCanExchange, tvExchangeInventory,
            tvExchangeDeadline, tvError;
    public ThousandsEditText etExchangeQty;
    public HoverKeyboardView hkvKeyboard;
    /**
     * Whole quantities only.
     */
    public final AmountFormatter numberFilter = new AmountFormatter(1);
    public ShopCartGoodBean item;
    public CreditsExchangeBean.DataDTO data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credits_exchange;
    }

    @Override
    public void initViews() {
        presenter.view = this;
        presenter.model = model;
        dtvTitle = findViewById(R.id.dtv_title);
        tvItemName = findViewById(R.id.tv_item_name);
        tvTotalCredits = findViewById(R.id.tv_total_credits);
        tvNeedCredits = findViewById(R.id.tv_need_credits);
        tvEveryoneCanExchange = findViewById(R.id.tv_everyone_can_exchange);
        tvExchangeInventory = findViewById(R.id.tv_exchange_inventory);
        tvExchangeDeadline = findViewById(R.id.tv_exchange_deadline);
        tvError = findViewById(R.id.tv_error);
        etExchangeQty = findViewById(R.id.et_exchange_qty);
        hkvKeyboard = findViewById(R.id.hkv_keyboard);
    }

    @Override
    public void initData3() {
        item = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        data = (CreditsExchangeBean.DataDTO) getIntent().getSerializableExtra("creditsExchangeBean");
        dtvTitle.setTitle(AppUtils.getStringRes(R.string.bt_credits_exchange));
        dtvTitle.setDialogTitleViewOperateCallBack(() -> finishSafely());
        if (item != null) {
            tvItemName.setText(item.name);
        }
        showTerms();
        etExchangeQty.addTextChangedListener(new CreditsExchangeTextWatcher(this));
        hkvKeyboard.bindEditTextArray(new CreditsExchangeListener(this), etExchangeQty);
        hkvKeyboard.switchPanel(2);
        // An already exchanged line starts from its quantity.
        etExchangeQty.setText(item != null && TextUtils.equals("6", item.operate_flag) ? item.qty : "");
        etExchangeQty.requestFocus();
    }

    public final void showTerms() {
        if (data == null) {
            return;
        }
        tvTotalCredits.setText(AppUtils.getStringRes(R.string.label_can_exchange_credits_) + data.can_exchange_integral);
        tvNeedCredits.setText(AppUtils.getStringRes(R.string.label_need_credits_per_item) + data.exchange_need_integral);
        tvEveryoneCanExchange.setText(AppUtils.getStringRes(R.string.label_everyone_can_exchange) + " " + data.exchange_limit);
        tvExchangeInventory.setText(AppUtils.getStringRes(R.string.label_exchange_inventory) + " " + data.exchange_stock);
        tvExchangeDeadline.setText(AppUtils.getStringRes(R.string.label_exchange_deadline) + " " + data.exchange_enddate);
    }

    /**
     * Sends the typed quantity; an empty or zero quantity only shows the prompt.
     */
    public final void submitExchange() {
        String qty = etExchangeQty.getText().toString().trim();
        if (TextUtils.isEmpty(qty) || NumberUtils.toDouble(qty) <= 0) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_please_enter) + " " + AppUtils.getStringRes(R.string.label_exchange_qty));
            return;
        }
        ReqUpdateItemBean request = new ReqUpdateItemBean();
        request.operate = "8";
        request.code = qty;
        presenter.saveItem(request);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submitExchange();
                    return true;
                case KeyEvent.KEYCODE_ESCAPE:
                case KeyEvent.KEYCODE_BACK:
                    finishSafely();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showCreditsExchange(CreditsExchangeBean creditsExchangeBean) {
        data = creditsExchangeBean.data;
        showTerms();
    }

    @Override
    public void showCreditsSalesperson(SalespersonBean salespersonBean) {
    }

    @Override
    public void showCreditsUpdateItem(UpdateItemBean updateItemBean) {
        if (TextUtils.equals("0", updateItemBean.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            finishSafely();
        } else {
            showErrorTip(updateItemBean.getMessage());
        }
    }

    @Override
    public void showErrorTip(String tip) {
        tvError.setText(tip);
        etExchangeQty.selectAll();
    }
}
