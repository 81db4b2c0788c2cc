package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MultiCurrencyBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.DialogTitleView;
import com.welterex.common.basebean.EventBusMessageBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.PaySelectAdapter;
import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;
import listener.ItemClickListener2;

/**
 * Change in another currency. A pay answer with code "3" lists in change_list the currencies the
 * change can be given in. The cashier picks one (arrow keys or a tap) and Enter posts it as a
 * "give_change_multi_currency" event with operate "1000", which the settlement screen submits.
 * The screen closes when a "pay_multi_currency_success" event comes back.
 */
public class MultiCurrencyGiveChangeActivity extends BaseNfcActivity implements ItemClickListener2 {
    public DialogTitleView dtvTitle;
    public RecyclerView rvCurrency;
    public TextView tvExchangeRate, tvGiveChangeName, tvGiveChange;
    public PayBean payBean;
    public final ArrayList<MultiCurrencyBean> currencies = new ArrayList<>();
    public int currentIndex;
    public PaySelectAdapter currencyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_currency_give_change;
    }

    @Override
    public void initViews() {
        dtvTitle = findViewById(R.id.dtv_title);
        rvCurrency = findViewById(R.id.rv_currency);
        tvExchangeRate = findViewById(R.id.tv_exchange_rate);
        tvGiveChangeName = findViewById(R.id.tv_give_change_name);
        tvGiveChange = findViewById(R.id.tv_give_change);
    }

    @Override
    public void initData3() {
        payBean = (PayBean) getIntent().getSerializableExtra("payBean");
        if (payBean != null && payBean.data != null && payBean.data.change_list != null) {
            currencies.addAll(payBean.data.change_list);
        }
        dtvTitle.setTitle(AppUtils.getStringRes(R.string.label_give_change_in_currency));
        dtvTitle.setDialogTitleViewOperateCallBack(() -> finishSafely());
        currencyAdapter = new PaySelectAdapter(rvCurrency, 1);
        rvCurrency.setAdapter(currencyAdapter);
        currencyAdapter.setOnRVItemClickListener(this);
        currencyAdapter.updateData(currencies);
        if (!currencies.isEmpty()) {
            selectCurrency(0);
        }
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        selectCurrency(position);
    }

    public void selectCurrency(int index) {
        currentIndex = index;
        MultiCurrencyBean currency = currencies.get(index);
        currencyAdapter.setSelectedKey(currency.currency_no);
        tvExchangeRate.setText(AppUtils.getStringRes(R.string.label_exchange_rate) + " " + currency.pay_rate);
        tvGiveChangeName.setText(AppUtils.getStringRes(R.string.label_give_change_n) + "(" + currency.currency_code + ")");
        tvGiveChange.setText(currency.change_amt);
    }

    public void submitGiveChange() {
        MultiCurrencyBean currency = currencies.get(currentIndex);
        ReqPayBean bean = new ReqPayBean();
        bean.operate = "1000";
        bean.currency_no = currency.currency_no;
        bean.change_amt = currency.change_amt;
        bean.cur_change_amt = currency.cur_change_amt;
        bean.scene = payBean.data.scene;
        EventBusHelper.post(new EventBusMessageBean<ReqPayBean>("give_change_multi_currency", bean));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event) && !currencies.isEmpty()) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    selectCurrency(currentIndex == 0 ? currencies.size() - 1 : currentIndex - 1);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    selectCurrency(currentIndex == currencies.size() - 1 ? 0 : currentIndex + 1);
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submitGiveChange();
                    break;
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    finishSafely();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        switch (message.getType()) {
            case "pay_multi_currency_success":
                finishSafely();
                break;
        }
    }
}
