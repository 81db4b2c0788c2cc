/*
 * Collects a search value for the exchange-for-cash screen and looks up matching goods. The value
 * comes from the input box or from a key string passed to handleKeyCommand, and submitInput sends
 * it to the presenter. On a reply with code "0", goodsInfoLoaded posts the result as an
 * "exchange_goods_list" event for ExchangeCashActivity and closes; any other code shows the
 * reply's message under the box. A "finish_activity" event also closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.log.layout.MiscUtils;
import app.base.BasePresenter;
import cardui.BaseNfcActivity;
import app.compat.UiCallbackAdapter;
import app.ui.KeyEventHandler;
import format.AmountFormatter;
import loader.ImageLoader;
import app.kpos.view.ExchangeCallback;
import app.ui.window.EventBusHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeCashInputActivity extends BaseNfcActivity<ExchangeGoodsPresenter, ExchangeGoodsModel> implements ExchangeCallback {
    public AmountFormatter timeoutTimer;
    /**
     * Null until initData runs, hence the check in dispatchKeyEvent.
     */
    public KeyEventHandler keyHandler;
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exchange_cash_input;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        // Same presenter wiring as the list screen; needed before presenter callbacks can reach
        // this screen.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final void initData() {
        timeoutTimer = new AmountFormatter(4);
        ibvInput.getEditText().requestFocus();
        ibvInput.refreshState();
        nkvKeyboard.setOnKeyBoardClickListener(new UiCallbackAdapter(ExchangeCashInputActivity.this, 22));
        // When isLFlagZeroOrTwo() is true, the OK key also shows "Enter" on a first line.
        nkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.bt_ok));
        keyHandler = new KeyEventHandler(key -> handleKeyCommand(this, key));
        ibvInput.setInputBoxOperateListener(new ExchangeCashInputListener(ExchangeCashInputActivity.this));
        // Exactly one of the on-screen keyboard and the function-key row is visible, chosen by
        // AppUtils.isLFlagSet().
        nkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
    }

    /**
     * 退出事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Only "finish_activity" closes this screen; other types are ignored.
        switch (event.getType()) {
            case "finish_activity":
                finishSafely();
                break;
        }
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                // 提交输入
                submitInput();
                break;
        }
    }

    public final void submitInput() {
        presenter.loadExchangeGoodsInfo("2", ibvInput.getEditText().getText().toString());
        // The box is selected after sending, so a new entry replaces the last one.
        ibvInput.getEditText().selectAll();
    }

    @Override
    public final void exchangeReset() {
    }

    @Override
    public final void showErrorTip(String message) {
        // Shows the message, marks the box as failed and selects its text so the user can retry
        // quickly.
        tvError.setText(ImageLoader.formatTip(message));
        tvError.setVisibility(View.VISIBLE);
        ibvInput.showError();
        ibvInput.getEditText().requestFocus();
        ibvInput.getEditText().selectAll();
    }

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean exchangeInputBean) {
    }

    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean exchangeGoodsInfoBean) {
        // Code "0" means success. The list screen gets the goods through the event bus, not
        // through a return value, and this screen closes.
        if ("0".equals(exchangeGoodsInfoBean.code)) {
            EventBusHelper.post(new EventBusMessageBean<>("exchange_goods_list", exchangeGoodsInfoBean));
            finishSafely();
        } else {
            showErrorTip(exchangeGoodsInfoBean.message);
        }
    }

    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean exchangeGoodsDetailInfoBean) {
    }

    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean respExchangeCashConfirmBean) {
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Events that arrive before initData skip the handler but still reach super.
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public static void handleKeyCommand(ExchangeCashInputActivity inputActivity, String name) {
        // A key string longer than "Enter" that contains it carries its own text: everything
        // before the last "Enter" replaces the box and is submitted, so "12345Enter" submits
        // "12345".
        if (name.contains("Enter") && name.length() > 5) {
            String input = name.substring(DEFAULT_VALUE, name.lastIndexOf("Enter"));
            inputActivity.ibvInput.getEditText().setText(input);
            inputActivity.submitInput();
        } else if (name.equals("Enter")) {
            inputActivity.submitInput();
        } else if (name.equals("Esc")) {
            inputActivity.finishSafely();
        }
    }
}
