/*
 * Lets the cashier pick a goods item and a quantity and exchange it for cash. On start it opens
 * ExchangeCashInputActivity, which posts an "exchange_goods_list" event. onMessageEvent stores
 * that list in allGoods and shows it eight rows per page through loadPage. Moving to a row, by tap
 * or by the up and down keys, records it in focusedIndex and asks the presenter for that item;
 * exchangeInputLoaded then makes focusedIndex the selection, and updateSelectedGoods shows its
 * name, price and refund amount. Confirming opens a two-button dialog whose second button sends
 * the quantity to the model, and cashConfirmResult prints the ticket and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.ExchangeGoodsAdapter2;
import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;
import app.base.BasePresenter;
import app.callback2.ExchangeCashConfirmCallback;
import cardui.TitleBaseActivity;
import app.ui.DividerItemDecoration;
import format.AmountFormatter;
import loader.ImageLoader;
import callback.NotifyCallback;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import app.kpos.view.ExchangeCallback;
import app.ui.window.EventBusHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeCashActivity extends TitleBaseActivity<ExchangeGoodsPresenter, ExchangeGoodsModel> implements ExchangeCallback {
    /**
     * Zero, used both as the tip type passed to showTipPopup and as the first row index on a page.
     */
    public static final int DEFAULT_VALUE = 0;
    public AmountFormatter timeoutTimer;
    /**
     * False until the first onResume; later resumes check whether a selection exists (see
     * onResume).
     */
    public boolean hasResumed = false;

    @BindView(R.id.tv_search_qty)
    TextView tvSearchQty;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.pv_goods)
    PageView pvGoods;
    @BindView(R.id.tv_exchange_in_name)
    TextView tvExchangeInName;
    @BindView(R.id.tv_exchange_in_price)
    TextView tvExchangeInPrice;
    @BindView(R.id.et_exchange_in_qty)
    EditText etExchangeInQty;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;
    @BindView(R.id.tk_tv_exchange_good)
    TkTextView tkTvExchangeGood;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    // 所有商品
    public final ArrayList<ExchangeGoodsBean> allGoods = new ArrayList<>();
    // 当前页商品
    public final ArrayList<ExchangeGoodsBean> pageGoods = new ArrayList<>();
    // 当前选中的商品
    public ExchangeGoodsBean selectedGoods;
    /**
     * Position of the confirmed selection within the current page (0 to 7), not within allGoods;
     * the up and down keys move from here.
     */
    public int selectedIndex;
    /**
     * Negative amount text built by updateSelectedGoods and shown in the confirm dialog.
     */
    public String refundAmountText;
    public ExchangeGoodsAdapter2 goodsAdapter;
    /**
     * One-based page number shared with pvGoods; loadPage reads it to pick the slice of allGoods.
     */
    public int currentPage = 1;
    /**
     * Row most recently requested through requestGoodsDetail; exchangeInputLoaded copies it into
     * selectedIndex.
     */
    public int focusedIndex;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_cash;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_exchange_for_cash_goods);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        // Wires the presenter to this screen and its model; presenter callbacks and the
        // presenter.model call in showConfirmDialog rely on this.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final void initData() {
        timeoutTimer = new AmountFormatter(9);
        // The goods list arrives only from the input screen, so it is opened at once; if the user
        // comes back without goods, onResume closes this screen.
        navigateTo(ExchangeCashInputActivity.class);

        //设置 RecyclerView 的属性
        rvGoods.addItemDecoration(new DividerItemDecoration(ExchangeCashActivity.this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(ExchangeCashActivity.this, R.color.border_line1_15), true));
        // 初始化 adapter 并传入 RecyclerView 实例
        goodsAdapter = new ExchangeGoodsAdapter2(rvGoods, 1);
        rvGoods.setAdapter(goodsAdapter);

        // The keyboard toggle icon and the on-screen keyboard are both shown only when
        // AppUtils.isLFlagSet() is true.
        ivKeyBoard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        hkvKeyboard.bindEditTextArray(new ExchangeCashKeyboardListener(ExchangeCashActivity.this), etExchangeInQty);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        // Starts with focus in the quantity box so typed digits go there.
        etExchangeInQty.requestFocus();
        ViewStyleUtils.setEnterKeyListener(etExchangeInQty);
        etExchangeInQty.addTextChangedListener(new ExchangeCashTextWatcher(ExchangeCashActivity.this));
        // A tapped row is requested the same way as a row reached with the arrow keys.
        goodsAdapter.setOnRVItemClickListener((position, itemView, parent) -> requestGoodsDetail(position));
        pvGoods.setOperateListener(new ExchangeCashPageListener(ExchangeCashActivity.this));
    }

    /**
     * 接收兑换商品列表
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Only "exchange_goods_list" is handled; other event types are ignored.
        switch (event.getType()) {
            case "exchange_goods_list":
                ExchangeGoodsInfoBean exchangeGoodsInfoBean = (ExchangeGoodsInfoBean) event.getData();
                tvSearchQty.setVisibility(View.VISIBLE);
                ImageLoader.setHighlightText(tvSearchQty, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "), "" + exchangeGoodsInfoBean.data.list.size(), MiscUtils.appendFormattedInt(R.string.label_results, new StringBuilder(" ")), R.color.txt_main80, 1.14f);
                // Each new list resets the quantity to 1 before any row is selected.
                etExchangeInQty.setText("1");
                allGoods.clear();
                allGoods.addAll(exchangeGoodsInfoBean.data.list);
                // Total pages is the list size divided by eight, rounded up: 17 goods give 17 / 8
                // + 1 = 3 pages, while 16 give exactly 2.
                pvGoods.setTotalPage(allGoods.size() % 8 != 0 ? allGoods.size() / 8 + 1 : allGoods.size() / 8);
                currentPage = 1;
                pvGoods.setCurrentPage(currentPage);
                // Starts on page 1 and requests its first row.
                loadPage(true);
                break;
        }
    }

    @OnClick({R.id.iv_key_board, R.id.tk_tv_exchange_good, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_key_board:
                // Toggles the on-screen keyboard between shown and hidden.
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            case R.id.tk_tv_exchange_good:
                // Reopens the input screen to search for another list.
                navigateTo(ExchangeCashInputActivity.class);
                break;
            case R.id.tk_tv_confirm:
                showConfirmDialog();
                break;
        }
    }

    public final void showConfirmDialog() {
        // Without a selection the confirm action does nothing; a quantity that parses to zero or
        // less only shows a tip.
        if (selectedGoods == null) {
            return;
        } else if (NumberUtils.toDouble(etExchangeInQty.getText().toString()) <= 0) {
            showTipPopup(DEFAULT_VALUE, AppUtils.getStringRes(R.string.tip_input_exchange_num), false);
            return;
        }
        NotifyConfigBean config = new NotifyConfigBean();
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = AppUtils.getStringRes(R.string.label_exchange_for_cash);
        config.btCount = 2;
        // The dialog text uses refundAmountText as last computed by updateSelectedGoods.
        config.content = String.format(AppUtils.getStringRes(R.string.tip_confirm_exchange_for_cash), refundAmountText);
        config.layoutResId = R.layout.v2_activity_strong_notify_double;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
        config.bt1KeyStr = "Esc";
        config.bt2Str = AppUtils.getStringRes(R.string.bt_sure_refund);
        config.bt2KeyStr = "Enter";
        // Only the second button is overridden here, and it is the one that performs the exchange.
        config.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                ExchangeGoodsPresenter exchangePresenter = ExchangeCashActivity.this.presenter;
                // The quantity is read when the button is pressed, not when the dialog was opened.
                String qty = ExchangeCashActivity.this.etExchangeInQty.getText().toString();
                Subscription subscription = exchangePresenter.model.confirmExchangeCash(qty)
                        .subscribe(new ExchangeCashConfirmCallback(exchangePresenter, exchangePresenter.context));
                exchangePresenter.subscriptions.add(subscription);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(this.activity, config);
    }

    @Override
    public final void exchangeReset() {

    }

    @Override
    public final void showErrorTip(String message) {
        // Errors from the presenter appear as a tip popup on this screen.
        showTipPopup(DEFAULT_VALUE, message, false);
    }

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean exchangeInputBean) {
        // Adopts the row that requestGoodsDetail last asked for as the confirmed selection,
        // highlights it in the adapter and refreshes the detail panel.
        selectedIndex = focusedIndex;
        selectedGoods = goodsAdapter.getItem(selectedIndex);
        goodsAdapter.selectedPosition = selectedIndex;
        goodsAdapter.notifyDataSetChanged();
        updateSelectedGoods();
    }

    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean exchangeGoodsInfoBean) {
    }

    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean exchangeGoodsDetailInfoBean) {
        String amount = exchangeGoodsDetailInfoBean.data.sum_amt;
        updateSelectedGoods();
    }

    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean respExchangeCashConfirmBean) {
        RespExchangeCashConfirmBean.DataBean data = respExchangeCashConfirmBean.data;
        // Printing and the success message depend on data being present; the screen closes in
        // either case.
        if (data != null) {
            // Prints the returned ticket lines and passes on the open_cash_box value from the
            // response.
            TicketPrinter.submitPrintJob(data.prints, null, null, "15", data.open_cash_box);
            EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", AppUtils.getStringRes(R.string.tip_confirm_exchange_for_cash_success)));
        }
        finishSafely();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on; every event still goes to super.dispatchKeyEvent at
        // the end.
        if (KeyMapper.isKeyDown(event)) {
            String name = KeyMapper.keyToText(event);
            switch (name) {
                case "F1":
                    // F1 puts focus back in the quantity box with its text selected, so the next
                    // digits replace it.
                    etExchangeInQty.requestFocus();
                    etExchangeInQty.selectAll();
                    break;
                case "F10":
                    // F10 acts like tapping the exchange-goods button and reopens the input
                    // screen.
                    tkTvExchangeGood.performClick();
                    break;
                case "Enter":
                    // With the on-screen keyboard open, Enter first closes it and returns to the
                    // quantity; only the next Enter opens the confirm dialog.
                    if (hkvKeyboard.isKeyboardShowing()) {
                        etExchangeInQty.requestFocus();
                        etExchangeInQty.selectAll();
                        hkvKeyboard.hide();
                    } else {
                        showConfirmDialog();
                    }
                    break;
                case "Esc":
                    finishSafely();
                    break;
                case "up":
                    // Nothing lies above the first row of page 1.
                    if (currentPage == 1 && selectedIndex <= 0) {
                        break;
                    } else {
                        // From the top row of a later page, goes back one page and selects that
                        // page's last row through loadPage(false); otherwise moves one row up.
                        if (selectedIndex == DEFAULT_VALUE) {
                            currentPage--;
                            pvGoods.setCurrentPage(currentPage);
                            loadPage(false);
                        } else {
                            focusedIndex = selectedIndex - 1;
                            requestGoodsDetail(focusedIndex);
                        }
                        break;
                    }
                case "down":
                    // Stops at the last item overall, found from the absolute index (page - 1) * 8
                    // + row: on page 3 of 17 items, row 0 gives 16, which equals 17 - 1.
                    if ((currentPage - 1) * 8 + selectedIndex >= allGoods.size() - 1) {
                        break;
                    } else {
                        // From the bottom row of a page, moves to the next page's first row;
                        // otherwise moves one row down.
                        if (selectedIndex == goodsAdapter.getItemCount() - 1) {
                            currentPage++;
                            pvGoods.setCurrentPage(currentPage);
                            loadPage(true);
                        } else {
                            focusedIndex = selectedIndex + 1;
                            requestGoodsDetail(focusedIndex);
                        }
                        break;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // 加载当前页
    public final void loadPage(boolean loadAtFirst) {
        // Fills pageGoods with the current page's items and shows them, then requests the first
        // row when loadAtFirst is true and the last row otherwise; an empty page requests nothing.
        final int targetPage = currentPage;
        // Caps the page end at the list size so a short last page stops at the last item: page 3
        // of 17 items ends at 17, not 24.
        int end = Math.min(allGoods.size(), targetPage * 8);
        pageGoods.clear();
        MiscUtils.addSubList(targetPage, DEFAULT_VALUE - 1, 8, allGoods, end, pageGoods);
        goodsAdapter.updateData(pageGoods);
        if (!pageGoods.isEmpty()) {
            requestGoodsDetail(loadAtFirst ? DEFAULT_VALUE : pageGoods.size() - 1);
        }
    }

    public final void requestGoodsDetail(int index) {
        // Records the row before the request so that exchangeInputLoaded can adopt it as the
        // selection.
        focusedIndex = index;
        // index is a row on the current page, so it must be below pageGoods.size().
        presenter.exchangeGoods("500", pageGoods.get(index).key);
    }

    public final void updateSelectedGoods() {
        // Requires selectedGoods to be set.
        tvExchangeInName.setText(selectedGoods.name);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppConfig.currencySymbol), selectedGoods.price, tvExchangeInPrice);
        etExchangeInQty.requestFocus();
        etExchangeInQty.selectAll();
        tkTvExchangeGood.setVisibility(View.VISIBLE);
        // The refund is the negated product of price and the current quantity text: price 12.5 and
        // quantity 2 give a minus sign followed by the product 25, as formatted by
        // NumberUtils.multiply.
        refundAmountText = "-" + NumberUtils.multiply(selectedGoods.price, etExchangeInQty.getText().toString());
        tkTvConfirm.updateContent("Enter", AppConfig.currencySymbol + refundAmountText + "  " + AppUtils.getStringRes(R.string.bt_confirm_conversion));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows creation. A later one means the user came back, for example
        // from the input screen, and with no goods selected there is nothing to exchange, so the
        // screen closes.
        if (this.hasResumed) {
            if (selectedGoods == null) {
                finish();
            }
        } else {
            this.hasResumed = true;
        }
    }
}
