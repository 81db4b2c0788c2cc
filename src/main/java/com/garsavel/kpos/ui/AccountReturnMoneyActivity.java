/*
 * Runs the screen for paying back a member's outstanding credit. initData3 asks the model to start
 * a credit session and opens member input at once. A member chosen there arrives as an EventBus
 * message, which loads that member's orders into allOrders, shown six per page. refreshReturnMode
 * rebuilds the screen for mode "0" (the amount is typed and Up/Down turn pages) or for any other
 * mode (the amount is locked, a row cursor moves and the checked orders are summed). Requests go
 * through presenter.model, each subscription is kept in presenter.subscriptions, and the
 * CreditCallback methods apply the start, list and mode results to the screen.
 */
package com.garsavel.kpos.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import app.adapter.AccountReturnAdapter;
import app.base.BasePresenter;
import app.callback2.CreditQueryActionCallback;
import app.callback2.CreditQueryCallback;
import app.callback2.CreditStartCallback;
import app.callback2.CreditQueryBaseCallback;
import app.compat.UiCallbackAdapter;
import app.kpos.view.CreditCallback;
import app.log.layout.MiscUtils;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.CreditStartBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ReqUpdateCreditBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.contract.CreditQueryContract$Model;
import com.garsavel.kpos.model.CreditQueryModel;
import com.garsavel.kpos.presenter.CreditQueryPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.welterex.common.commonutils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import app.text.ThousandsInputAdapter;

public class AccountReturnMoneyActivity extends TitleBaseActivity<CreditQueryPresenter, CreditQueryModel> implements CreditCallback {

    @BindView(R.id.ll_return_tip)
    ViewGroup llReturnTip;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    @BindView(R.id.tv_empty_page)
    ViewGroup tvEmptyPage;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.ll_bottom)
    ViewGroup llBottom;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tktv_total_amount)
    LrTextView tktvTotalAmount;
    @BindView(R.id.ibv_actual_money)
    InputBoxView ibvActualMoney;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tktv_return_money_mode)
    TkTextView tktvReturnMoneyMode;
    @BindView(R.id.tv_return_tip2)
    TextView tvReturnTip2;
    @BindView(R.id.tv_top_select)
    TextView tvTopSelect;
    @BindView(R.id.pv_order)
    PageView pvOrder;


    /**
     * Stays false until the first onResume. On every later resume the screen closes if vipNo is
     * still empty.
     */
    public boolean resumed = false;//是否从前台到后台
    /**
     * Amount from the last list load. Switching back to amount mode restores it into the box, and
     * a load with no orders clears it to "".
     */
    public String initialAmount = "";// 首次显示的欠款金额
    public String vipNo = "";
    /**
     * Read from preferences in initData3, replaced by the server value in creditStarted and
     * flipped in creditDone. refreshReturnMode treats only "0" as amount mode.
     */
    public String returnMoneyMode;
    public AccountReturnAdapter orderAdapter;
    public ThousandsEditText amountEdit;
    /**
     * Cursor row within the adapter's current page, written by the orderSelector listener. Enter
     * toggles the check on that row.
     */
    public int selectedIndex;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created again each time order mode is entered, so it stays null until refreshReturnMode
     * first takes the order branch.
     */
    public PageController<CreditQueryListBean.DataBean.OrdersBean> orderSelector;

    /**
     * Pages are filled with these same objects, not copies, so toggling is_check on a page row
     * changes the entry that confirm and updateTotalAmount read.
     */
    public final ArrayList<CreditQueryListBean.DataBean.OrdersBean> allOrders = new ArrayList<>();
    public final ArrayList<CreditQueryListBean.DataBean.OrdersBean> pageOrders = new ArrayList<>();
    /**
     * Rows per page, shared by loadPage, initPages and the PageController.
     */
    public final int pageSize = 6;


    /**
     * Gives the presenter this view and the model; every request below reaches the model through
     * presenter.model.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        CreditQueryContract$Model creditModel = model;
        basePresenter.view = this;
        basePresenter.model = creditModel;
    }

    @Override
    public final void initData3() {
        // Falls back to "0" (by amount) when no mode has been saved. creditStarted may later
        // replace it.
        returnMoneyMode = SpUtils.getStringWithDefault("sp_return_money_mode", "0");
        // The inner edit field is kept because the text, selection and colour changes below act on
        // it rather than on the box.
        amountEdit = ibvActualMoney.getEditText();

        // The adapter is made only once, so running this again reuses it.
        if (orderAdapter == null) {
            orderAdapter = new AccountReturnAdapter(rvOrder);
        }
        rvOrder.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15), false));
        rvOrder.setAdapter(orderAdapter);
        // The keyboard's function key acts as confirm. Every other key is sent through
        // dispatchKeyEvent, so its F-key and arrow mappings and the focused field handle it as a
        // real key press.
        nkvKeyboard.setOnKeyBoardClickListener(keyBoardInfoBean -> {
            if (TextUtils.equals(keyBoardInfoBean.name, "function")) {
                tkTvConfirm.performClick();
            } else {
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyBoardInfoBean.keyCode));
            }
        });

        String confirmStr;
        // When AppUtils.isLFlagZeroOrTwo holds, the confirm label gets an "F5" line first,
        // matching the F5 shortcut in dispatchKeyEvent.
        if (AppUtils.isLFlagZeroOrTwo()) {
            confirmStr = MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("F5\n"));
        } else {
            confirmStr = AppUtils.getStringRes(R.string.bt_ok);
        }
        nkvKeyboard.setNumConfirmStr(confirmStr);

        CreditQueryPresenter creditPresenter = presenter;
        // Starts the credit session. The mode it reports comes back through creditStarted.
        Subscription subscription = creditPresenter.model.startCredit()
                .subscribe(new CreditStartCallback(creditPresenter, creditPresenter.context));
        creditPresenter.subscriptions.add(subscription);
        // Opens member input straight away, so the screen begins by asking for a member.
        tkTvExchange.performClick();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Only "vip_select_info" is handled, and an event with null data is ignored.
        switch (event.getType()) {
            case "vip_select_info":/// VIP选择后跳回
                Object object = event.getData();
                if (object == null) {
                    return;
                }
                // The data is cast without a check, so it must be a VipSearchDetailChild.
                VipSearchDetail.VipSearchDetailChild vip = (VipSearchDetail.VipSearchDetailChild) object;
                // Setting vipNo also stops onResume from closing the screen.
                vipNo = vip.vip_no;
                tvVipNum.setText(vipNo);
                CreditQueryPresenter creditPresenter = presenter;
                // Loads this member's orders. The result reaches creditListLoaded, which fills
                // allOrders.
                Subscription subscription = creditPresenter.model.queryCreditList(vipNo)
                        .subscribe(new CreditQueryCallback(creditPresenter, creditPresenter.context));
                creditPresenter.subscriptions.add(subscription);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tk_tv_exchange, R.id.tk_tv_confirm, R.id.tktv_return_money_mode})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tk_tv_exchange) {
            ReqVipInputBean reqTSaleBean = new ReqVipInputBean();
            // Scene "12" is passed to member input as given.
            reqTSaleBean.scene = "12";
            VipInputActivity.start(activity, reqTSaleBean);
        } else if (viewId == R.id.tk_tv_confirm) /* F5 */ {
            // The amount is read before the mode branch, so both modes send whatever the box
            // shows.
            String amountStr = MiscUtils.getTrimmedText(amountEdit);
            ReqUpdateCreditBean reqUpdateCreditBean = new ReqUpdateCreditBean();
            reqUpdateCreditBean.vip_no = vipNo;
            // 1-按单还款 0-按金额还款
            reqUpdateCreditBean.type = returnMoneyMode;

            if (TextUtils.equals("1", returnMoneyMode)) { // 按单还款
                // In order mode, confirm counts as selected only when the box holds an amount
                // above zero. The order-mode amount listener sets this, so at least one checked
                // order is needed.
                if (!tkTvConfirm.isSelected()) {
                    showNotify(AppUtils.getStringRes(R.string.tip_operate_fail), AppUtils.getStringRes(R.string.tip_return_money_less_zero));
                    return;
                }
                List<String> req_data = new ArrayList<>();
                // Checked orders are collected from every page, not only the visible one, and
                // their sheet numbers are sent as a JSON array.
                for (CreditQueryListBean.DataBean.OrdersBean orderBean : allOrders) {
                    if (orderBean.is_check) {
                        req_data.add(orderBean.sheet_no);
                    }
                }
                reqUpdateCreditBean.req_data = JsonUtils.toJson(req_data);
            }

            reqUpdateCreditBean.amount = amountStr;
            CreditQueryPresenter creditPresenter = presenter;
            Subscription subscription = creditPresenter.model.updateCredit(reqUpdateCreditBean)
                    .subscribe(new CreditQueryBaseCallback(creditPresenter, creditPresenter.context));
            creditPresenter.subscriptions.add(subscription);
        } else if (viewId == R.id.tktv_return_money_mode) {/* F1 */
            // 1-按单还款 0-按金额还款
            String mode;
            // Requests the opposite of the current mode: "0" asks for "1", and anything else asks
            // for "0". The local mode changes only when creditDone flips it.
            if (TextUtils.equals("0", returnMoneyMode)) {
                mode = "1";
            } else {
                mode = "0";
            }
            CreditQueryPresenter creditPresenter = presenter;
            Subscription subscription = creditPresenter.model.cancelCredit(mode)
                    .subscribe(new CreditQueryActionCallback(creditPresenter, creditPresenter.context));
            creditPresenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void showErrorTip(String error) {
        // Marks the amount box as in error and shows the message in a dialog.
        ibvActualMoney.showError();
        showNotify(AppUtils.getStringRes(R.string.tip_error_in_payment_collection), error);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only records that it happened. Later resumes with no member chosen
        // close the screen.
        if (resumed) {
            if (TextUtils.isEmpty(vipNo)) {
                AccountReturnMoneyActivity.this.finish();
            }
        } else {
            resumed = true;
        }
    }

    //  加载新的一页数据的方法
    public final void loadPage(int pageNum) {
        int endIndex = Math.min(allOrders.size(), pageNum * pageSize);
        pageOrders.clear();
        pageOrders.addAll(allOrders.subList((pageNum - 1) * pageSize, endIndex));
        orderAdapter.setData(pageOrders);
    }

    /**
     * Resets the page view to page 1 of the new total and shows it.
     */
    public final void initPages() {
        int totalItems = allOrders.size();
        // 计算页数
        int totalPages = totalItems % pageSize != 0 ? totalItems / pageSize + 1 : totalItems / pageSize;
        pvOrder.setCurrentPage(1);
        pvOrder.setTotalPage(totalPages);
        loadPage(1);
    }

    /**
     * Single-button error dialog whose button is labelled with the Enter key.
     */
    public final void showNotify(String title, String content) {
        NotifyConfigBean notifyBean = new NotifyConfigBean();
        notifyBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyBean.title = title;
        notifyBean.content = content;
        notifyBean.btCount = 1;
        notifyBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyBean);
    }


    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_account_return_money;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_return_of_outstanding_debts);
    }

    @Override
    public final void creditStarted(CreditStartBean creditStartBean) {
        // A reply with null data keeps the saved mode and skips the refresh.
        CreditStartBean.DataDTO data = creditStartBean.data;
        if (data != null) {
            returnMoneyMode = data.mode;
            refreshReturnMode();
        }
    }

    @Override
    public final void creditReset() {
        // Opens settlement with scene "2" as a single task.
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        paramSettleBean.scene = "2";
        paramSettleBean.isSingTask = true;
        AppUtils.openSettlement(activity, paramSettleBean);
    }

    @Override
    public final void creditDone() {
        // Flips the local mode the same way onViewClicked chose the requested mode: "0" becomes
        // "1", and anything else becomes "0".
        String newMode;
        if (TextUtils.equals("0", returnMoneyMode)) {
            newMode = "1";
        } else {
            newMode = "0";
        }
        returnMoneyMode = newMode;
        refreshReturnMode();
    }


    @Override
    public final void creditListLoaded(CreditQueryListBean creditQueryListBean) {
        // When data is null nothing changes except the refreshReturnMode call at the end.
        CreditQueryListBean.DataBean data = creditQueryListBean.data;
        if (data != null) {
            List<CreditQueryListBean.DataBean.OrdersBean> orders = data.orders;

            if (AppUtils.isNotEmpty(data.orders)) {
                rvOrder.setVisibility(View.VISIBLE);
                pvOrder.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvEmptyPage.setVisibility(View.GONE);


                // indexNo runs from 1 over the whole list, not per page. For example, the first
                // row on page 2 gets "7".
                for (int i = 0; i < orders.size(); i++) {
                    CreditQueryListBean.DataBean.OrdersBean ordersBean = orders.get(i);
                    ordersBean.indexNo = "" + (i + 1);
                }

                allOrders.clear();
                allOrders.addAll(orders);

                initPages();

                // The count shows every order, not only the current page.
                tvTotalCount.setText("" + data.orders.size());
                amountEdit.setText(data.amount);
                // Kept so amount mode can restore this amount after the user switches modes.
                initialAmount = data.amount;
                amountEdit.selectAll();
                tktvTotalAmount.refreshTexts(AppUtils.getStringRes(R.string.label_total_outstanding), data.total_amount);

            } else {
                allOrders.clear();
                initialAmount = "";
                pvOrder.setVisibility(View.GONE);
                tvEmptyPage.setVisibility(View.VISIBLE);
                rvOrder.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }

        }


        // Runs after every load so the current mode is applied to the new list. In order mode this
        // clears all checks and sets the amount to "0.0".
        refreshReturnMode();
    }

    /**
     * Each call replaces the input, page and row listeners. Only "0" takes the amount branch; any
     * other value, including null, takes the order branch.
     */
    public final void refreshReturnMode() {
        if (TextUtils.equals(returnMoneyMode, "0")) {///按金额还款

            tvTopSelect.setVisibility(View.GONE);
            llReturnTip.setVisibility(View.GONE);
            ibvActualMoney.setCanClear(true);
            tktvReturnMoneyMode.updateContent("F1", AppUtils.getStringRes(R.string.bt_payment_by_order));
            ibvActualMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            ibvActualMoney.setMaxLength(10);

            amountEdit.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_main80));
            ibvActualMoney.setInputBackgroundResource(R.drawable.stroke_r12_border_line2_20);


            ibvActualMoney.setEnabled(true);
            // With AppUtils.isLFlagSet the on-screen keyboard is shown and the confirm view
            // hidden, because the keyboard's function key already triggers confirm.
            nkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            tkTvConfirm.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);

            ibvActualMoney.setInputBoxOperateListener(new ThousandsInputAdapter() {
                @Override
                public final void onAmountChanged(ThousandsEditText thousandsEditText, String editableStr) {
                    // Keeps the cursor after the last digit while the text is reformatted.
                    ViewStyleUtils.moveCursorToEnd(amountEdit);
                }
            });


            // In amount mode the page view drives loadPage directly. Order mode instead hands
            // pvOrder to a PageController.
            pvOrder.setOperateListener(new PageView.PageChangeListener() {
                @Override
                public final void onPrePage(int currentPage) {
                    loadPage(currentPage);
                }

                @Override
                public final void onNextPage(int currentPage) {
                    loadPage(currentPage);
                }
            });

            // Goes back to page 1 of allOrders.
            initPages();

            orderAdapter.setOnRVItemClickListener(null);
            orderAdapter.setOnItemChildClickListener(null);

            orderAdapter.mode = returnMoneyMode;
            orderAdapter.notifyDataSetChanged();

            // Puts the server's amount back, replacing any amount computed in order mode, and
            // selects it so the next key press replaces it.
            amountEdit.setText(initialAmount);
            ViewStyleUtils.focusAndSelectAll(amountEdit);

        } else {///按单还款

            tvTopSelect.setVisibility(View.VISIBLE);
            llReturnTip.setVisibility(View.VISIBLE);
            ibvActualMoney.setEnabled(false);

            tktvReturnMoneyMode.updateContent("F1", AppUtils.getStringRes(R.string.bt_return_by_amount));

            amountEdit.setTextColor(SkinCompatResources.getColor(activity, R.color.txt_sec60));
            ibvActualMoney.setInputBackgroundResource(R.drawable.stroke_r12_border_line2_20_forbid);
            nkvKeyboard.setVisibility(View.GONE);

            ibvActualMoney.setInputBoxOperateListener(new ThousandsInputAdapter() {
                @Override
                public final void onAmountChanged(ThousandsEditText thousandsEditText, String editableStr) {
                    boolean canReturn;
                    // Confirm becomes selected only when the amount is above zero. For example,
                    // "0.0" or an empty box leaves it unselected, and "30.50" selects it.
                    if (TextUtils.isEmpty(editableStr)) {
                        canReturn = false;
                    } else {
                        double amount = NumberUtils.toDouble(editableStr);
                        canReturn = amount > 0;
                    }
                    tkTvConfirm.setSelected(canReturn);
                }
            });


            orderSelector = new PageController<>(pageSize, pvOrder);
            // Records the cursor row and sets is_select on that row only, clearing it on every
            // other row of the page passed in.
            orderSelector.listener = (itemIndex, list) -> {
                // The page's orders are shown with the current one marked.
                selectedIndex = itemIndex;
                for (int i = 0; i < list.size(); i++) {
                    ((CreditQueryListBean.DataBean.OrdersBean) list.get(i)).is_select = i == itemIndex;
                }
                orderAdapter.setData(list);
            };

            tvReturnTip2.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);


            orderAdapter.mode = returnMoneyMode;
            ArrayList<CreditQueryListBean.DataBean.OrdersBean> orders = allOrders;

            // Clears every check and cursor mark across all pages, so the amount starts at "0.0"
            // to match.
            for (CreditQueryListBean.DataBean.OrdersBean order : orders) {
                order.is_check = false;
                order.is_select = false;
            }

            orderSelector.setData(orders);
            amountEdit.setText("0.0");

            tkTvConfirm.setVisibility(View.VISIBLE);
            tkTvConfirm.setSelected(false);
            ibvActualMoney.setCanClear(false);
            // The clear button is hidden because the box cannot be edited in this mode.
            ibvActualMoney.getClearView().setVisibility(View.GONE);

        }

        orderAdapter.setOnItemChildClickListener(new UiCallbackAdapter(this, 18));
        // position counts within the adapter's current page, so it is also passed on as the cursor
        // index. In amount mode a tap does nothing.
        orderAdapter.setOnRVItemClickListener((position, itemView, parent) -> {
            // In order mode a tap checks or unchecks the order and recomputes the amount, as Enter
            // does.
            if (!TextUtils.equals(returnMoneyMode, "0")) {
                CreditQueryListBean.DataBean.OrdersBean orderBean = orderAdapter.getData().get(position);
                orderBean.is_check = !orderBean.is_check;
                updateTotalAmount();
                orderSelector.setItemIndex(position);
            }
        });
    }

    /**
     * Adds dibs_amount for each checked order on every page, passing the running total as a string
     * to NumberUtils.addAmount. For example, checked amounts 10.5 and 20 give 30.5, and nothing
     * checked gives a formatted 0.
     */
    public final void updateTotalAmount() {
        double total_amount = 0d;
        for(CreditQueryListBean.DataBean.OrdersBean bean: allOrders){
            if (bean.is_check){
                total_amount = NumberUtils.addAmount(total_amount+"", bean.dibs_amount);
            }
        }
        amountEdit.setText(NumberUtils.formatAmount(total_amount));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            if ("F10".equals(keyText)) {
                tkTvExchange.performClick();
                return true;
            }
            if ("F1".equals(keyText)) {
                tktvReturnMoneyMode.performClick();
                return true;
            }
            if ("F5".equals(keyText)) {
                tkTvConfirm.performClick();
                return true;
            }
            if ("Enter".equals(keyText)) {
                // 处理回车键按下事件
                if (TextUtils.equals(returnMoneyMode, "1") && selectedIndex < orderAdapter.getData().size()) {
                    CreditQueryListBean.DataBean.OrdersBean orderBean = orderAdapter.getData().get(selectedIndex);
                    orderBean.is_check = !orderBean.is_check;
                    updateTotalAmount();
                    orderSelector.moveNext();
                }
                return true;
            }
            if (keyText.equalsIgnoreCase("up")) {
                // In amount mode, Up and Down turn pages. In any other mode they move the row
                // cursor, which is kept by orderSelector.
                if (TextUtils.equals(returnMoneyMode, "0")) {///按金额还款
                    pvOrder.clickPrePage();
                } else {
                    orderSelector.movePrevious();
                }
                return true;
            }
            if (keyText.equalsIgnoreCase("down")) {
                if (TextUtils.equals(returnMoneyMode, "0")) {///按金额还款
                    pvOrder.clickNextPage();
                } else {
                    orderSelector.moveNext();
                }
                return true;

            }
        }

        return super.dispatchKeyEvent(event);
    }
}
