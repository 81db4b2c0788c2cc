/*
 * Lets a cashier pick one coupon item from a paged list and redeem it. Items arrive in the
 * launching intent under "itemInfo", are shown four per page, and can be filtered by typing or
 * scanning a code. Key, scanner and button input go through handleKeyInput or onViewClicked, which
 * move the per-page highlight or send ReqSingleItemCouponBean requests through the presenter.
 * Replies come back to singleCouponResult and are handled by their operate string: "300" toggles
 * selection, "400" searches, and "500" redeems. Payment follow-ups use strong-notify dialogs whose
 * keys are stored, so a later result can close them with an EventBus message.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.model.SingleItemCouponModel;
import com.garsavel.kpos.presenter.SingleItemCouponPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import app.adapter.CouponSelectAdapter;
import app.callback.DispatchListener;
import app.compat.UiCallbackAdapter;
import app.compat.UiTaskRunnable;
import app.kpos.view.SingleCouponCallback;
import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import dialog.AuthRequestHolder;
import activity.ActivityStack;
import loader.ImageLoader;
import listener.DialogActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the presenter's SingleCouponCallback, so coupon replies and payment replies both come
 * back into this activity.
 */
public class CouponSelectActivity extends BaseNfcActivity<SingleItemCouponPresenter, SingleItemCouponModel>
        implements SingleCouponCallback {
    /**
     * Used only to seed currentPage as DEFAULT_VALUE + 1, which makes paging 1-based.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.pv_coupons)
    PageView pvCoupons;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Receives every key event from dispatchKeyEvent; it is created in initData3, so keys that
     * arrive before then are passed straight to the superclass.
     */
    public KeyEventHandler keyEventHandler;

    /**
     * Holds only the slice for the current page, never the whole list, so its item count is
     * between 0 and 4.
     */
    public CouponSelectAdapter couponAdapter;

    //所有条码商品
    public final ArrayList<SingleItemCouponResponseBean.ItemBean> allItems = new ArrayList<>();

    //用于分页显示的商品
    public final ArrayList<SingleItemCouponResponseBean.ItemBean> pageItems = new ArrayList<>();

    /**
     * 当前选中的item
     */
    public int selectedPosition;


    /**
     * The item whose is_select flag is on; it survives page changes and searches, and while it is
     * null the confirm button stays disabled.
     */
    public SingleItemCouponResponseBean.ItemBean selectedItem;

    //当前页
    public int currentPage = DEFAULT_VALUE + 1;
    //搜索条码
    public String searchCode = "";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public UiTaskRunnable searchTimeoutTask;

    /**
     * uuKey of the cancel-payment confirmation dialog, kept so payResult can close that dialog
     * after a "801" reply.
     */
    public String cancelPayNotifyKey;
    /**
     * uuKey of the repayment dialog, kept so Listener.onFirstButtonClick can close it before it
     * starts cancelling.
     */
    public String strongNotifyKey;
    /**
     * Loading dialog shared by Listener, showErrorTip and payResult; while it is showing, Listener
     * ignores further button presses.
     */
    public AuthRequestHolder topLoadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_select;
    }

    @SuppressLint("NewApi")
    @Override
    public final void initData3() {
        SingleItemCouponResponseBean.DataBean dataBean = (SingleItemCouponResponseBean.DataBean) getIntent().
                getSerializableExtra("itemInfo");
        if (dataBean != null) {
            tvGoodName.setText(dataBean.name);
            if (AppUtils.isNotEmpty(dataBean.items)) {
                allItems.addAll(dataBean.items);
            }
        }
        dtvTitle.setTitle(AppUtils.getStringRes(R.string.label_select_coupon));
        // The on-screen keyboard toggle is visible only when this flag is set; the hover keyboard
        // itself starts hidden in either case.
        if (AppUtils.isLFlagSet()) {
            ivKeyboard.setVisibility(View.VISIBLE);
        } else {
            ivKeyboard.setVisibility(View.GONE);
        }
        EditText editText = ibvSearch.getEditText();
        hkvKeyboard.bindEditTextArray(new CouponSelectKeyboardListener(this), editText);
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.hide();

        // In these modes the numeric confirm key shows "Enter" on one line and the OK string on
        // the next, matching the "Enter" text that handleKeyInput reacts to.
        if (AppUtils.isLFlagZeroOrTwo()) {
            String text = "Enter" + '\n';
            text = MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder(text));
            hkvKeyboard.setNumConfirmStr(text);
        } else {
            hkvKeyboard.setNumConfirmStr(
                    AppUtils.getStringRes(R.string.bt_ok));
        }

        // Focus goes to the search box so scanner input, which ends in "Enter", lands there
        // without a tap.
        editText.requestFocus();
        couponAdapter = new CouponSelectAdapter(rvCoupons);
        rvCoupons.setAdapter(couponAdapter);

        keyEventHandler = new KeyEventHandler(new DispatchListener(this, 12));
        ViewStyleUtils.setKeyEventListener(editText);
        searchTimeoutTask = new UiTaskRunnable(this, 13);

        ibvSearch.setInputBoxOperateListener(new CouponSelectSearchListener(this));
        couponAdapter.setOnRVItemClickListener(new UiCallbackAdapter(this, 20));
        couponAdapter.setOnItemChildClickListener(new DialogActionListener(this, 16));

        pvCoupons.setOperateListener(new CouponPageListener(this));
        // Builds page 1 from allItems; the confirm button is then disabled because nothing is
        // selected yet.
        reloadCoupons();
        tkTvConfirm.setEnabled(false);

    }

    /**
     * 确认选择的商品
     */
    public final void confirmSelectedItem() {
        if (selectedPosition >= couponAdapter.getItemCount()) {
            return;
        }
        final int startIndex = (currentPage - 1) * 4;
        List<SingleItemCouponResponseBean.ItemBean> dataSources = pageItems;
        final int endIndex = Math.min(dataSources.size(), currentPage * 4);

        List<SingleItemCouponResponseBean.ItemBean> sourceList = new ArrayList<>();
        if (AppUtils.isNotEmpty(dataSources)) {
            sourceList.addAll(dataSources.subList(startIndex, endIndex));
        }

        if (selectedPosition < sourceList.size()) {
            SingleItemCouponResponseBean.ItemBean itemBean = sourceList.get(selectedPosition);
            ReqSingleItemCouponBean reqSingleItemCouponBean = new ReqSingleItemCouponBean();
            reqSingleItemCouponBean.operate = "300";
            reqSingleItemCouponBean.row = itemBean.row;
            presenter.queryCoupon(reqSingleItemCouponBean);
        }
    }


    // 处理扫码及按键输入
    public static void handleKeyInput(CouponSelectActivity activity, String text) {
        // A scanned or typed code ends with "Enter"; anything longer than "Enter" alone is a
        // search. For example, "6901234Enter" becomes "6901234", is shown selected in the box, and
        // is sent as operate "400" with is_scan "1", so a single match gets auto-selected.
        if (text.contains("Enter") && text.length() > 5) {
            text = text.substring(0, text.lastIndexOf("Enter"));
            activity.ibvSearch.getEditText().setText(text);
            ViewStyleUtils.focusAndSelectAll(activity.ibvSearch.getEditText());
            activity.searchCode = text;
            ReqSingleItemCouponBean requestBean = new ReqSingleItemCouponBean();
            requestBean.operate = "400";
            requestBean.code = activity.searchCode;
            requestBean.is_scan = "1";
            activity.presenter.queryCoupon(requestBean);
        } else if (text.equals("Enter")) {
            activity.confirmSelectedItem();
        } else if (text.equals("F5")) {
            activity.tkTvConfirm.performClick();
        } else if (text.equals("up")) {
            // On the first row of page 1 there is nowhere to go. From row 0 of a later page it
            // steps back a page, and refreshPage(false) then highlights that page's last row.
            if (activity.currentPage == 1 && activity.selectedPosition <= 0) {
                return;
            } else {
                if (activity.selectedPosition == 0) {
                    activity.currentPage--;
                    activity.refreshPage(false);
                } else {
                    activity.setSelectedPosition(activity.selectedPosition - 1);
                }
            }
        } else if (text.equals("down")) {
            // Moves down only while the absolute index is below the last index of pageItems. With
            // 6 items, page 1 row 3 gives index 3 < 5, so being on the page's last row advances to
            // page 2, row 0; on page 2 row 1 the index is 5, so nothing happens.
            int absoluteIndex = (activity.currentPage - 1) * 4 + activity.selectedPosition;
            if (absoluteIndex < activity.pageItems.size() - 1) {
                if (activity.selectedPosition == activity.couponAdapter.getItemCount() - 1) {
                    activity.currentPage++;
                    activity.refreshPage(true);
                } else {
                    activity.setSelectedPosition(activity.selectedPosition + 1);
                }
            }
        } else if (text.equals("Esc")) {
            activity.finishSafely();
        }
    }

    /**
     * Restarts paging from allItems: page 1, row 0, and a total of ceil(size / 4) pages. For
     * example, 9 items give 2 + 1 = 3 pages, 8 give 2, and 0 give 0.
     */
    public final void reloadCoupons() {
        pageItems.clear();
        pageItems.addAll(allItems);
        selectedPosition = 0;
        currentPage = 1;

        int l = pageItems.size();
        int totalPage = (l % 4) == 0 ? (l / 4) : (l / 4 + 1);
        pvCoupons.setTotalPage(totalPage);
        pvCoupons.setCurrentPage(currentPage);
        refreshPage(true);
    }

    /**
     * Pushes the current page's slice into the adapter and moves the highlight. isNextPage true
     * selects row 0, and false selects the slice's last row, used when paging up. With an empty
     * list, setSelectedPosition(0) is rejected because the adapter has no items.
     */
    public final void refreshPage(boolean isNextPage) {
        pvCoupons.setCurrentPage(currentPage);
        List<SingleItemCouponResponseBean.ItemBean> dataSources = pageItems;
        int start = (currentPage - 1) * 4;
        int end = Math.min(dataSources.size(), currentPage * 4);
        List<SingleItemCouponResponseBean.ItemBean> sourceList = new ArrayList<>();
        // subList is taken only when there is data, because on an empty list the start of 0 could
        // still exceed a computed end.
        if (dataSources.size() > 0) {
            sourceList.addAll(dataSources.subList(start, end));
        }
        couponAdapter.updateData(sourceList);

        if (isNextPage) {
            setSelectedPosition(0);
        } else {
            setSelectedPosition(sourceList.size() - 1);
        }
    }

    @Override
    public final void showErrorTip(String msg) {
        // Any open loading dialog is dismissed first so the error is not hidden behind it; an
        // empty message shows nothing else.
        AuthRequestHolder loadingDialog = this.topLoadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.topLoadingDialog.dismiss();
        }
        String errorStr = AppUtils.getStringRes(R.string.tip_operate_fail);
        if (!TextUtils.isEmpty(msg)) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = errorStr;
            notifyConfigBean.content = msg;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Esc";
            // The notify has a single "Esc"-bound button and a generic failure title, with the
            // server's message as its body.
            StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
        }
    }

    @Override
    public final void singleCouponResult(SingleItemCouponResponseBean singleItemCouponResponseBean, ReqSingleItemCouponBean reqSingleItemCouponBean) {
        List<SingleItemCouponResponseBean.ItemBean> dataSources = null;
        switch (reqSingleItemCouponBean.operate) {
            case "300"://选中操作
                if ("0".equals(singleItemCouponResponseBean.code)) {
                    // A stock message is shown as a warning only; the selection toggle below still
                    // runs.
                    if (!TextUtils.isEmpty(singleItemCouponResponseBean.data.item_stock_message)) {
                        String errorStr = AppUtils.getStringRes(R.string.label_stock_tips);
                        String errorMsg = singleItemCouponResponseBean.data.item_stock_message;
                        if (!TextUtils.isEmpty(errorMsg)) {
                            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                            notifyConfigBean.title = errorStr;
                            notifyConfigBean.content = errorMsg;
                            notifyConfigBean.btCount = 1;
                            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                            notifyConfigBean.bt1KeyStr = "Esc";
                            StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
                        }
                    }

                    // Toggles is_select on the adapter row at selectedPosition and clears every
                    // other row on the page. If the earlier selection sits on another page, its
                    // flag is also cleared, so at most one item stays selected. Selecting hides
                    // the keyboard, and the confirm button follows whether anything is selected.
                    dataSources = couponAdapter.getData();
                    if (AppUtils.isNotEmpty(dataSources) && selectedPosition >= 0 && selectedPosition < dataSources.size()) {
                        if (selectedItem != null && !dataSources.contains(selectedItem)) {
                            selectedItem.is_select = false;
                        }
                        for (int i = 0; i < dataSources.size(); i++) {
                            if (selectedPosition == i) {
                                dataSources.get(i).is_select = !dataSources.get(i).is_select;
                                if (dataSources.get(i).is_select) {
                                    selectedItem = dataSources.get(i);
                                    if (hkvKeyboard != null && hkvKeyboard.isKeyboardShowing()) {
                                        hkvKeyboard.hide();
                                    }
                                } else {
                                    selectedItem = null;
                                }
                                tkTvConfirm.setEnabled(selectedItem != null);
                            } else {
                                dataSources.get(i).is_select = false;
                            }
                        }
                        couponAdapter.notifyDataSetChanged();
                    }

                } else {
                    showErrorTip(singleItemCouponResponseBean.message);
                }

                break;
            case "400"://查询操作
                if ("0".equals(singleItemCouponResponseBean.code)) {
                    // A successful search replaces the whole list and resets to page 1, row 0, so
                    // earlier paging is lost.
                    allItems.clear();
                    allItems.addAll(singleItemCouponResponseBean.data.items);
                    reloadCoupons();
                    // After a scan with exactly one match, it sends "300" for that item unless it
                    // is already selected. Because reloadCoupons set row 0, the reply toggles that
                    // same item.
                    if (TextUtils.equals("1", reqSingleItemCouponBean.is_scan) && allItems.size() == 1) {
                        SingleItemCouponResponseBean.ItemBean itemBean = allItems.get(0);
                        if (!itemBean.is_select) {//没有被选择
                            ReqSingleItemCouponBean queryBean = new ReqSingleItemCouponBean();
                            queryBean.operate = "300";
                            queryBean.row = itemBean.row;
                            presenter.queryCoupon(queryBean);
                        }

                    }
                } else {
                    showErrorTip(singleItemCouponResponseBean.message);
                }

                break;
            case "500"://核销
                // Redemption counts as done only when code is "0" and finished is "1", which shows
                // success and prints with the "21" type. A "0" code without finished falls through
                // to showErrorTip with the server message.
                if (TextUtils.equals("0", singleItemCouponResponseBean.code)) {//成功
                    SingleItemCouponResponseBean.DataBean dataBean = singleItemCouponResponseBean.data;
                    if (TextUtils.equals(dataBean.finished, "1")) {//核销完成
                        showWriteOffSuccess();
                        TicketPrinter.submitPrintJob(dataBean.prints, dataBean.cook_print, dataBean.union_pay_print, "21", dataBean.open_cash_box);
                        break;
                    }
                } else if (TextUtils.equals("4", singleItemCouponResponseBean.code)) {
                    showRepaymentDialog(singleItemCouponResponseBean.data);
                    break;
                }
                showErrorTip(singleItemCouponResponseBean.message);
                break;
        }
    }

    @OnClick({R.id.iv_keyboard, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.iv_keyboard) {
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                } else {
                    hkvKeyboard.show();
                }
            }
        } else if (id == R.id.tk_tv_confirm) {
            //确认核销
            if (selectedItem != null) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_write_off_confirmation);
                notifyConfigBean.content = String.format(AppUtils.getStringRes(R.string.label_confirm_conversion_goods), selectedItem.code + " " + selectedItem.name);
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.uuKey = UUID.randomUUID().toString();
                notifyConfigBean.commonStrongCallBack = new CouponSyncAction(this);
                StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
            }

        }
    }

    // Listener
    public static class Listener extends NotifyCallback {
        public final CouponSelectActivity activity;
        private final SingleItemCouponResponseBean.DataBean dataBean;
        private Listener(CouponSelectActivity activity, SingleItemCouponResponseBean.DataBean dataBean) {
            super(9);
            this.activity = activity;
            this.dataBean = dataBean;
        }
        @Override
        public void onSecondButtonClick() {
            if (activity.topLoadingDialog != null && activity.topLoadingDialog.isShowing()) {
                return;
            }

            String tip = activity.getString(R.string.tip_repayment___);
            if (activity.topLoadingDialog != null && activity.topLoadingDialog.isShowing()) {
                activity.topLoadingDialog.dismiss();
            }
            Activity host = ActivityStack.getInstance().getTopActivity();
            if (host == null || host.isFinishing()) {
                host = activity.activity;
            }
            activity.topLoadingDialog = new AuthRequestHolder(host);
            activity.topLoadingDialog.show();
            activity.topLoadingDialog.setTipText(tip);
            activity.dtvTitle.postDelayed(new com.symetor.core.date.ClockTaskRunnable(this, 19), 1000);
        }

        @Override
        public void onFirstButtonClick() {
            if (activity.topLoadingDialog != null && activity.topLoadingDialog.isShowing()) {
                return;
            }
            //发出通知
            EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", activity.strongNotifyKey));
            if ("1".equals(dataBean.is_cancel)) {//可以取消支付
                ReqPayBean reqPayBean = new ReqPayBean();
                reqPayBean.operate = "801";
                reqPayBean.scene = "0";
                activity.presenter.submitPayment(reqPayBean, new ExtraPayInfoBean(false));
            } else {//弹框确认取消支付
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 2;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.bt_cancel_payment);
                notifyConfigBean.content = dataBean.cancel_message;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.uuKey = activity.cancelPayNotifyKey = UUID.randomUUID().toString();

                notifyConfigBean.commonStrongCallBack = new CouponSelectHandler(activity, dataBean);
                StrongNotifyHelper.getInstance().showStrongNotify(activity.activity, notifyConfigBean);
            }
        }
    }

    /**
     * Both buttons take their labels from the server reply, and the dialog's uuKey is saved in
     * strongNotifyKey so Listener can close this dialog by event.
     */
    public final void showRepaymentDialog(SingleItemCouponResponseBean.DataBean dataBean) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 2;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = dataBean.title;
        notifyConfigBean.content = ImageLoader.formatMessage(dataBean.message);

        notifyConfigBean.bt1Str = dataBean.cancel_text;
        notifyConfigBean.bt2Str = dataBean.ok;
        notifyConfigBean.bt1NotBack = true;
        notifyConfigBean.bt2NotBack = true;
        notifyConfigBean.uuKey = this.strongNotifyKey = UUID.randomUUID().toString();
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new Listener(this, dataBean);
        StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
    }

    /**
     * Positions at or past the adapter's item count are ignored, while smaller values, including
     * -1 from an empty page, are stored as given. The value is mirrored into the adapter's own
     * selectedPosition so the highlight matches.
     */
    public final void setSelectedPosition(int position) {
        if (position >= couponAdapter.getItemCount()) {
            return;
        }
        this.selectedPosition = position;
        couponAdapter.selectedPosition = position;
        couponAdapter.notifyDataSetChanged();
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initViews() {
        // Links the presenter to this activity as its view and to the model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void payResult(PayBean bean, ReqPayBean reqPayBean, ExtraPayInfoBean extraPayInfoBean) {
        if (this.topLoadingDialog != null && this.topLoadingDialog.isShowing()) {
            this.topLoadingDialog.dismiss();
        }

        if (TextUtils.equals("800", reqPayBean.operate)) {
            PayBean.PayChildBean data = bean.data;
            if (TextUtils.equals(data.finished, "1")) {//支付完成
                showWriteOffSuccess();
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, data.union_pay_print, "21", data.open_cash_box);
            } else {
                showErrorTip(bean.message);
            }
        } else if (TextUtils.equals("801", reqPayBean.operate)) {//取消支付

            EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", cancelPayNotifyKey));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shown only while selectedItem is set, naming its code and name. Esc (first button) opens
     * SingleItemCouponActivity to continue redeeming, and Enter (second button) goes to
     * AppUtils.openShopCartSelfCancel for the sales cashier.
     */
    public final void showWriteOffSuccess() {
        if (selectedItem != null) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.btCount = 2;
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_write_off_succeeded);
            notifyConfigBean.content = String.format(AppUtils.getStringRes(R.string.tip_write_off_succeeded),
                    selectedItem.code + " " + selectedItem.name);
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_continue_write_off);
            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.label_sales_cashier);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new WriteOffSuccessAction(this);
            StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
        }
    }

    // WriteOffSuccessAction
    public static class WriteOffSuccessAction extends NotifyCallback {
        private final CouponSelectActivity activity;

        WriteOffSuccessAction(CouponSelectActivity activity) {
            super(9);
            this.activity = activity;
        }

        @Override
        public void onFirstButtonClick() {
            Intent intent = new Intent(activity.activity, SingleItemCouponActivity.class);
            activity.activity.startActivity(intent);
        }

        @Override
        public void onSecondButtonClick() {
            AppUtils.openShopCartSelfCancel(activity.activity);
        }
    }
}
