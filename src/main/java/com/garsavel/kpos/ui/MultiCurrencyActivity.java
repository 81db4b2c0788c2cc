/*
 * Lets the user pick one of several currencies and enter the amount paid in it, then posts the
 * request on the event bus. The intent supplies the full currency list and a scene name; the list
 * is split into pages of five shown in an adapter, with PageView tracking the page and
 * currentIndex the row on it. Arrow keys move the row and wrap across page boundaries, while
 * selectCurrency refreshes the rate, amount labels and input hint for the chosen row.
 * submitPayment sends pay_multi_currency, and the activity finishes when
 * pay_multi_currency_success comes back.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import app.adapter.PaySelectAdapter;
import app.log.layout.MiscUtils;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MultiCurrencyBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiCurrencyActivity extends BaseNfcActivity
{
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rv_currency) RecyclerView rvCurrency;
    @BindView(R.id.hkv_keyboard) HoverKeyboardView hkvKeyboard;
    @BindView(R.id.pv_pay) PageView pvPay;
    @BindView(R.id.tv_exchange_rate) TextView tvExchangeRate;
    @BindView(R.id.tv_amt_payable_name) TextView tvAmtPayableName;
    @BindView(R.id.tv_amt_payable) TextView tvAmtPayable;
    @BindView(R.id.tv_amt_paid_in_name) TextView tvAmtPaidInName;
    @BindView(R.id.ibv_input) InputBoxView ibvInput;
    public String sceneName;
    /**
     * Every currency from the intent; pageCurrencies holds only the slice for currentPage and is
     * what row indexes refer to.
     */
    public final ArrayList<MultiCurrencyBean> allCurrencies = new ArrayList<>();
    public final ArrayList<MultiCurrencyBean> pageCurrencies = new ArrayList<>();
    public final int pageSize = 5;
    /**
     * 1-based page number, the same value PageView is given.
     */
    public int currentPage = 1;
    /**
     * Row within pageCurrencies, not within allCurrencies.
     */
    public int currentIndex;
    public MultiCurrencyBean currentCurrency;
    public PaySelectAdapter currencyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_currency;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData3() {
        allCurrencies.clear();
        // The extra must hold a non-null list, since addAll fails on null; start stores it under
        // multiCurrencyList.
        allCurrencies.addAll((ArrayList<MultiCurrencyBean>)getIntent()
                .getSerializableExtra("multiCurrencyList"));
        sceneName = getIntent().getStringExtra("mScene");

        ViewStyleUtils.setBold(ibvInput.getEditText(), true);
        ibvInput.getEditText().setSingleLine(true);

        currencyAdapter = new PaySelectAdapter(rvCurrency, 1);
        rvCurrency.addItemDecoration(new DividerItemDecoration(activity, 1,
                Math.round(getResources().getDimension(R.dimen.R14)), 0));
        rvCurrency.setAdapter(currencyAdapter);
        currencyAdapter.setOnRVItemClickListener(new MultiCurrencyItemClickListener(this));

        pvPay.setOperateListener(new MultiCurrencyPageListener(this));
        ibvInput.setInputBoxOperateListener(new KeyboardConfirmListener(this));
        hkvKeyboard.bindEditTextArray(new MultiCurrencyCallback(this), ibvInput.getEditText());
        hkvKeyboard.switchPanel(2);
        // Confirm starts disabled, so Enter is ignored until the keyboard's confirm state is
        // enabled.
        hkvKeyboard.setConfirmEnable(false);
        ibvInput.getEditText().requestFocus();
        ibvInput.getEditText().selectAll();

        // Ceiling division: 12 currencies give 12/5 + 1 = 3 pages, and 10 give exactly 2.
        int totalPage = (allCurrencies.size() % pageSize != 0) ? (allCurrencies.size()/pageSize + 1)
                : (allCurrencies.size()/pageSize);
        pvPay.setTotalPage(totalPage);

        currentPage = 1;
        pvPay.setCurrentPage(currentPage);
        loadCurrentPage();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Moving up from the first row goes to the last row of the previous page, or
                    // of the last page when already on page 1. When wrapping, loadCurrentPage
                    // refills pageCurrencies first, so with 12 currencies the last page has 2 rows
                    // and upIndex becomes 1.
                    int upIndex = currentIndex - 1;
                    if (upIndex < 0) {
                        if (currentPage == 1) {
                            currentPage = pvPay.getTotalPage();
                            pvPay.setCurrentPage(currentPage);
                            loadCurrentPage();
                        }
                        else {
                            pvPay.clickPrePage();
                        }
                        upIndex = pageCurrencies.size() - 1;
                    }
                    currentIndex = upIndex;
                    selectCurrency(upIndex);
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Moving down from the last row wraps to page 1 or requests the next page; in
                    // the wrap case the selection comes from loadCurrentPage, which picks row 0.
                    if (currentIndex == (pageCurrencies.size()-1)) {
                        if (currentPage == pvPay.getTotalPage()) {
                            currentPage = 1;
                            pvPay.setCurrentPage(currentPage);
                            loadCurrentPage();
                        }
                        else {
                            pvPay.clickNextPage();
                        }
                    }
                    else {
                        int downIndex = currentIndex + 1;
                        currentIndex = downIndex;
                        selectCurrency(downIndex);
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    pvPay.clickPrePage();
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    pvPay.clickNextPage();
                    break;

                case KeyEvent.KEYCODE_BACK:
                    finishSafely();
                    break;

                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (hkvKeyboard.getConfirmEnable()) {
                        submitPayment();
                    }
                    break;

                case KeyEvent.KEYCODE_ESCAPE:
                    finishSafely();
                    break;
            }
        }
        // Every event still reaches the superclass, including those handled above.
        return super.dispatchKeyEvent(event);
    }

    public void selectCurrency(int index) {
        currentIndex = index;
        // index must lie within pageCurrencies. The chosen currency fills the rate, both amount
        // labels and the input hint, and the typed amount is cleared so it never carries over
        // between currencies.
        currentCurrency = pageCurrencies.get(index);
        currencyAdapter.setSelectedKey(currentCurrency.currency_no);
        tvExchangeRate.setText(currentCurrency.pay_rate);
        tvAmtPayableName.setText(getString(R.string.label_amount_receivable) + "(" + currentCurrency.currency_code + ")");
        // Amounts longer than 11 characters use the smaller R46 dimension, so a 12-character
        // string shrinks while 11 or fewer keep R56.
        tvAmtPayable.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension((currentCurrency.dibs_amount.length() > 11) ?
                R.dimen.R46 : R.dimen.R56));
        tvAmtPayable.setText(currentCurrency.dibs_amount);
        tvAmtPaidInName.setText(getString(R.string.label_paid_in_amount) + "(" + currentCurrency.currency_code + ")");
        ibvInput.getEditText().setText("");
        ibvInput.getEditText().setHint(currentCurrency.currency_code + AppUtils.getStringRes(R.string.label_paid_in_amount));
        ibvInput.getEditText().requestFocus();
    }

    public void loadCurrentPage() {
        // end caps the slice at the list size, so page 3 of 12 currencies gives min(12, 15) = 12;
        // each load resets the selection to the page's first row.
        int end = Math.min(allCurrencies.size(), (currentPage * pageSize));
        pageCurrencies.clear();
        MiscUtils.addSubList(currentPage, -1, pageSize, allCurrencies, end, pageCurrencies);
        currencyAdapter.updateData(pageCurrencies);
        selectCurrency(0);
    }

    public void submitPayment() {
        // Selecting the text first means the next typed digit replaces the submitted amount.
        ibvInput.getEditText().selectAll();

        ReqPayBean bean = new ReqPayBean();
        // The currency number travels in the operate field, and amount is the raw input text.
        bean.operate = currentCurrency.currency_no;
        bean.amount = MiscUtils.getInputText(ibvInput);
        bean.scene = sceneName;
        EventBusHelper.post(new EventBusMessageBean<ReqPayBean>("pay_multi_currency", bean));
    }

    public static void start(Context context, ArrayList<MultiCurrencyBean> list, String scene) {
        Intent intent = new Intent(context, MultiCurrencyActivity.class);
        intent.putExtra("multiCurrencyList", list);
        intent.putExtra("mScene", scene);
        context.startActivity(intent);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        // The screen closes only on pay_multi_currency_success, Back or Escape.
        switch (message.getType()) {
            case "pay_multi_currency_success":
                finishSafely();
                break;
        }
    }
}
