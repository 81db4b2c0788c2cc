/*
 * Lets the user pick goods to return from one takeout order and shows what is already marked for
 * return. On start it takes the order and platform ids from the intent and asks the presenter for
 * refund-part data with operate "300". Each successful reply replaces two lists: order goods,
 * shown 7 per page, and curr_details, shown 5 per page. Row actions send operate 301, 302 or 303
 * for the selected line, and the reply reopens the page that holds that line. Back, the title
 * button and the "finish_activity" event all go through finishSafely, which sends a cancel request
 * instead of finishing directly.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqTakeoutReturnGoodBean;
import com.garsavel.kpos.bean.ReturnOrderGoodBean;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.model.TakeoutRefundPartModel;
import com.garsavel.kpos.presenter.TakeoutRefundPartPresenter;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import loader.ImageLoader;
import app.adapter.ReturnGoodAdapter;
import app.adapter.ReturnGoodSelectDelegate;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.kpos.view.TakeoutRefundView;
import app.callback2.TakeoutRefundCallback;
import app.callback2.TakeoutRefundPartCallback;

public class TakeoutReturnOrderGoodActivity extends BaseNfcActivity<TakeoutRefundPartPresenter, TakeoutRefundPartModel> implements TakeoutRefundView {
    public static final int DEFAULT_ZERO = 0;
    public KeyEventHandler keyEventHandler;
    /**
     * Despite its name, this adapter drives the return list rvOrderReturnGood; orderGoodAdapter
     * drives the order-goods list rvOrderGood.
     */
    public ReturnGoodSelectDelegate returnGoodAdapter;
    /**
     * The last request that was built; every line operation replaces it with a new bean.
     */
    public ReqTakeoutReturnGoodBean request;
    /**
     * The row object picked by selectGoodItem on the current page. It is null until the first
     * selection, and sendLineOperate301/302 read it without a null check.
     */
    public ReturnOrderGoodBean selectedGood;
    public String platformId;
    public ReturnGoodAdapter orderGoodAdapter;
    /**
     * Full lists from the last successful reply, each with the slice shown on the current page;
     * the pair below is untyped and holds curr_details.
     */
    public final ArrayList<ReturnOrderGoodBean> orderGoodDetails = new ArrayList<>();
    public final ArrayList<ReturnOrderGoodBean> orderGoodPageItems = new ArrayList<>();
    public final ArrayList returnDetails = new ArrayList<>();
    public final ArrayList returnPageItems = new ArrayList<>();
    /**
     * Page numbers start at 1; selectedIndex is a row within the current order-goods page, not an
     * index into the full list.
     */
    public int orderGoodPageNo = 1;
    public int selectedIndex = 0;
    public int returnPageNo = 1;
    public String orderId;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.ll_order_good_list)
    LinearLayout llOrderGoodList;
    @BindView(R.id.ll_title_back)
    ViewGroup llTitleBack;
    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;
    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;
    @BindView(R.id.pv_order_return_good)
    PageView pvOrderReturnGood;
    @BindView(R.id.rv_order_good)
    RecyclerView rvOrderGood;
    @BindView(R.id.rv_order_return_good)
    RecyclerView rvOrderReturnGood;
    @BindView(R.id.tk_tv_return_good)
    TkTextView tkTvReturnGood;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_order_good_qty)
    TextView tvOrderGoodQty;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;

    /**
     * Finishes directly, so no cancel request is sent, unlike finishSafely.
     */
    @Override
    public final void showRefundEmpty() {
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_takeout_return_order_good;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Title back goes through finishSafely. The return button opens DealRefundActivity with type 2
     * and both ids. The keyboard icon first focuses the search box, which is the field the hover
     * keyboard is bound to, and then toggles the keyboard.
     */
    @OnClick({R.id.iv_keyboard, R.id.ll_title_back, R.id.tk_tv_return_good})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_back) {
            finishSafely();
            return;
        }
        if (id == R.id.tk_tv_return_good) {
            Intent intent = new Intent(this, DealRefundActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("order_id", this.orderId);
            intent.putExtra("platform_id", this.platformId);
            startActivity(intent);
            return;
        }
        if (id == R.id.iv_keyboard) {
            this.ibvSearch.getEditText().requestFocus();
            HoverKeyboardView hoverKeyboardView = this.hkvKeyboard;
            if (hoverKeyboardView != null) {
                if (hoverKeyboardView.isKeyboardShowing()) {
                    this.hkvKeyboard.hide();
                } else {
                    this.hkvKeyboard.show();
                }
            }
        }
    }

    /**
     * Handled on the main thread; a "finish_activity" message clicks the title back view, so
     * closing takes the same finishSafely path as a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        String type = eventBusMessageBean.getType();
        if (type.equals("finish_activity")) {
            this.llTitleBack.performClick();
        }
    }

    /**
     * Gives the presenter this view and the activity's model directly; the presenter calls later
     * in initData3 depend on these two fields.
     */
    @Override
    public final void initViews() {
        TakeoutRefundPartPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = this.model;
    }

    /**
     * Reads both ids before anything else, because the first request built at the end of this
     * method needs orderId.
     */
    @Override
    public final void initData3() {
        this.tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        this.orderId = getIntent().getStringExtra("order_id");
        this.platformId = getIntent().getStringExtra("platform_id");
        // The hover keyboard starts hidden; it becomes reachable only through ivKeyboard, which is
        // shown only when AppUtils.isLFlagSet() is true.
        this.hkvKeyboard.setVisibility(View.GONE);
        this.ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        this.hkvKeyboard.bindEditTextArray(new TakeoutReturnKeyboardListener(this), this.ibvSearch.getEditText());
        this.hkvKeyboard.switchPanel(2);
        this.ibvSearch.getEditText().requestFocus();
        // Divider thickness is the R1 dimension rounded to whole pixels. The order-goods divider
        // passes an extra false that the return-list divider omits.
        this.rvOrderGood.addItemDecoration(new DividerItemDecoration(this, (int) (float) Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        ReturnGoodAdapter returnGoodAdapter = new ReturnGoodAdapter(this.rvOrderGood);
        this.orderGoodAdapter = returnGoodAdapter;
        this.rvOrderGood.setAdapter(returnGoodAdapter);
        this.rvOrderReturnGood.addItemDecoration(new DividerItemDecoration(this, (int) (float) Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        ReturnGoodSelectDelegate returnGoodSelectDelegate = new ReturnGoodSelectDelegate(this.rvOrderReturnGood);
        this.returnGoodAdapter = returnGoodSelectDelegate;
        this.rvOrderReturnGood.setAdapter(returnGoodSelectDelegate);
        this.keyEventHandler = new KeyEventHandler(new ActivityCallbacks(this, 6));
        ViewStyleUtils.setKeyEventListener(this.ibvSearch.getEditText());
        this.ibvSearch.setEditTextClickListener(new ListenerDispatcher(this, 5));
        this.orderGoodAdapter.setOnRVItemClickListener(new MultiActionListener(this, 11));
        this.orderGoodAdapter.setOnItemChildClickListener(new ClickDispatcher(this, 15));
        this.pvOrderGood.setOperateListener(new TakeoutReturnOrderPageListener(this));
        this.pvOrderReturnGood.setOperateListener(new TakeoutReturnPageListener(this));
        // The opening load uses operate "300", which makes the reply rebuild the order-goods
        // paging from page 1 and select row 0.
        ReqTakeoutReturnGoodBean reqTakeoutReturnGoodBean = new ReqTakeoutReturnGoodBean();
        this.request = reqTakeoutReturnGoodBean;
        reqTakeoutReturnGoodBean.order_id = this.orderId;
        reqTakeoutReturnGoodBean.operate = "300";
        this.presenter.loadRefundPart(reqTakeoutReturnGoodBean);
    }

    @Override
    public final void showTakeoutRefundPart(TakeoutRefundPartBean takeoutRefundPartBean, String operate) {
        // operate is the operate code of the request that produced this response. "0" is success.
        if (TextUtils.equals("0", takeoutRefundPartBean.code)) {
            // Every success broadcasts "close_update_good_info" tagged with this class's simple
            // name, before the lists are replaced.
            EventBusHelper.post(new EventBusMessageBean("close_update_good_info", getClass().getSimpleName()));
            // Both lists are cleared and refilled, so each reply fully replaces the previous
            // content instead of merging into it.
            this.orderGoodDetails.clear();
            this.returnDetails.clear();
            this.orderGoodDetails.addAll(takeoutRefundPartBean.data.details);
            this.returnDetails.addAll(takeoutRefundPartBean.data.curr_details);
            if (TextUtils.equals("300", operate)) {
                // Page count is size / 7 rounded up: 14 goods give 2 pages, 15 give 15 / 7 + 1 =
                // 3, and 0 give 0.
                this.pvOrderGood.setTotalPage(this.orderGoodDetails.size() % 7 == 0 ? this.orderGoodDetails.size() / 7 : (this.orderGoodDetails.size() / 7) + 1);
                this.orderGoodPageNo = 1;
                this.pvOrderGood.setCurrentPage(1);
                refreshOrderGoodPage();
                selectGoodItem(0);
            } else {
                // After a line operation the page holding that line is reopened. For line_id 9:
                // page (9 - 1) / 7 + 1 = 2, row (9 - 1) % 7 = 1, which is the second row of page 2.
                this.orderGoodPageNo = ((NumberUtils.toInt(takeoutRefundPartBean.data.line_id) - 1) / 7) + 1;
                refreshOrderGoodPage();
                selectGoodItem((NumberUtils.toInt(takeoutRefundPartBean.data.line_id) - 1) % 7);
            }
            // Whatever the operate, the return list is always reset to page 1, with a page count
            // of size / 5 rounded up: 5 give 1 page and 6 give 2.
            this.pvOrderReturnGood.setTotalPage(this.returnDetails.size() % 5 == 0 ? this.returnDetails.size() / 5 : (this.returnDetails.size() / 5) + 1);
            this.returnPageNo = 1;
            this.pvOrderReturnGood.setCurrentPage(1);
            refreshReturnGoodPage();
            boolean hasItems = this.returnGoodAdapter.getItemCount() > 0;
            // The return list is hidden when its current page is empty, and its pager shows only
            // when there is more than one page.
            this.rvOrderReturnGood.setVisibility(hasItems ? View.VISIBLE : View.GONE);
            this.pvOrderReturnGood.setVisibility((hasItems && this.pvOrderReturnGood.getTotalPage() > 1) ? View.VISIBLE : View.GONE);
            // The empty hint shows only when the order-goods page has no rows and the hover
            // keyboard is not showing.
            this.tvEmpty.setVisibility((this.orderGoodAdapter.getItemCount() == 0 && !this.hkvKeyboard.isKeyboardShowing()) ? View.VISIBLE : View.GONE);
            TakeoutRefundPartBean.DataDTO dataDTO = takeoutRefundPartBean.data;
            // A missing total quantity is replaced with "0" so that the highlighted label below
            // always shows a number.
            if (TextUtils.isEmpty(dataDTO.total_qty)) {
                dataDTO.total_qty = "0";
            }
            // The return button is usable only while the current order-goods page has rows.
            this.tkTvReturnGood.setEnabled(this.orderGoodAdapter.getItemCount() > 0);
            ImageLoader.setHighlightText(this.tvOrderGoodQty, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "), dataDTO.total_qty, MiscUtils.appendFormattedInt(R.string.label_pieces_j, new StringBuilder(" ")), R.color.universal_3cc254, 1.17f);
            this.lrTvOrderAmt.refreshTexts(CommonUtils.appendFormatted(R.string.label_total, new StringBuilder(), " "), dataDTO.return_total_amt);
            return;
        }
        // On failure, codes 101, 404 and 505, and any failure of a line operation (operate other
        // than "300"), get a simple tip. Only other failures of the initial load reach the
        // blocking notice below.
        if (TextUtils.equals("101", takeoutRefundPartBean.code) || TextUtils.equals("404", takeoutRefundPartBean.code) || TextUtils.equals("505", takeoutRefundPartBean.code) || !TextUtils.equals(operate, "300")) {
            showTipPopup(0, takeoutRefundPartBean.message, false);
            return;
        }
        // The blocking notice has one button labelled with the "understand" text and mapped to the
        // Enter key.
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
        notifyConfigBean.content = takeoutRefundPartBean.message;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this.activity, notifyConfigBean);
    }

    /**
     * After the tip it selects all text in the focused quantity editor so it can be retyped. It
     * skips this when the search box has focus, nothing is selected, or no editor is focused.
     */
    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
        if (this.ibvSearch.getEditText().hasFocus() || this.selectedGood == null || this.orderGoodAdapter.focusedEdit == null) {
            return;
        }
        this.orderGoodAdapter.focusedEdit.selectAll();
    }

    /**
     * Sends the model's cancel request and stores its subscription on the presenter; this method
     * itself never calls finish.
     */
    @Override
    public final void finishSafely() {
        TakeoutRefundPartPresenter presenter = this.presenter;
        // The subscription is added to the presenter's subscriptions so it is tracked with the
        // presenter's other requests.
        Subscription subscription = presenter.model.cancelRefundPart().subscribe(new TakeoutRefundCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * The end bound is clamped so the last page can be short: 15 goods on page 3 give min(15, 21)
     * = 15. The page slice is rebuilt from the full list and handed to the adapter.
     */
    public final void refreshOrderGoodPage() {
        int min = Math.min(this.orderGoodDetails.size(), this.orderGoodPageNo * 7);
        this.orderGoodPageItems.clear();
        MiscUtils.addSubList(this.orderGoodPageNo, -1, 7, this.orderGoodDetails, min, this.orderGoodPageItems);
        this.orderGoodAdapter.updateData(this.orderGoodPageItems);
    }

    /**
     * Same paging as the order goods but 5 per page: 12 returns on page 3 give min(12, 15) = 12.
     */
    public final void refreshReturnGoodPage() {
        int min = Math.min(this.returnDetails.size(), this.returnPageNo * 5);
        this.returnPageItems.clear();
        MiscUtils.addSubList(this.returnPageNo, -1, 5, this.returnDetails, min, this.returnPageItems);
        this.returnGoodAdapter.updateData(this.returnPageItems);
    }

    /**
     * position is a row on the current page, not an index into the full list, and must be below
     * getItemCount(). Every row is deselected first, so at most one is selected.
     */
    public final void selectGoodItem(int position) {
        this.selectedIndex = position;
        for (int i = 0; i < this.orderGoodAdapter.getItemCount(); i++) {
            ((ReturnOrderGoodBean) this.orderGoodAdapter.getItem(i)).isSelect = false;
        }
        // Focus leaves the search box so a row is in charge; showErrorTip and the search flow both
        // check the search box's focus.
        this.ibvSearch.getEditText().clearFocus();
        ReturnOrderGoodBean returnOrderGoodBean = (ReturnOrderGoodBean) this.orderGoodAdapter.getItem(position);
        this.selectedGood = returnOrderGoodBean;
        returnOrderGoodBean.isSelect = true;
        // A full refresh is used because any row's selection flag may have changed in the loop
        // above.
        this.orderGoodAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when there is nothing to send: no selection, no focused editor, or the typed
     * value equals the line's current qty. When the quantity changed it sends operate "303" with
     * the typed value and returns false.
     */
    public final boolean commitEditedQty() {
        if (this.selectedGood != null && this.orderGoodAdapter.focusedEdit != null) {
            // The text is selected before the comparison, so it is highlighted for retyping
            // whether or not a request follows.
            this.orderGoodAdapter.focusedEdit.selectAll();
            if (!TextUtils.equals(this.selectedGood.qty, this.orderGoodAdapter.focusedEdit.getText())) {
                ReqTakeoutReturnGoodBean reqTakeoutReturnGoodBean = new ReqTakeoutReturnGoodBean();
                this.request = reqTakeoutReturnGoodBean;
                reqTakeoutReturnGoodBean.order_id = this.orderId;
                reqTakeoutReturnGoodBean.line_id = this.selectedGood.line_id;
                reqTakeoutReturnGoodBean.operate = "303";
                reqTakeoutReturnGoodBean.qty = this.orderGoodAdapter.focusedEdit.getText().toString();
                this.presenter.loadRefundPart(this.request);
                return false;
            }
        }
        return true;
    }

    /**
     * Sends operate "301" for the selected line; selectedGood must be set. The reply takes the
     * non-"300" branch, so the page holding that line is reopened.
     */
    public final void sendLineOperate301() {
        ReqTakeoutReturnGoodBean reqTakeoutReturnGoodBean = new ReqTakeoutReturnGoodBean();
        this.request = reqTakeoutReturnGoodBean;
        reqTakeoutReturnGoodBean.order_id = this.orderId;
        reqTakeoutReturnGoodBean.line_id = this.selectedGood.line_id;
        reqTakeoutReturnGoodBean.operate = "301";
        this.presenter.loadRefundPart(reqTakeoutReturnGoodBean);
    }

    /**
     * Same as sendLineOperate301 but with operate "302"; it also needs selectedGood to be set.
     */
    public final void sendLineOperate302() {
        ReqTakeoutReturnGoodBean reqTakeoutReturnGoodBean = new ReqTakeoutReturnGoodBean();
        this.request = reqTakeoutReturnGoodBean;
        reqTakeoutReturnGoodBean.order_id = this.orderId;
        reqTakeoutReturnGoodBean.line_id = this.selectedGood.line_id;
        reqTakeoutReturnGoodBean.operate = "302";
        this.presenter.loadRefundPart(reqTakeoutReturnGoodBean);
    }

    /**
     * Does nothing when the search text is empty. Otherwise it selects the text so the next input
     * replaces it, hides the keyboard if it is showing, and asks the model for refund-part info
     * for this order and the entered text.
     */
    public final void searchGoods() {
        if (!TextUtils.isEmpty(this.ibvSearch.getEditText().getText().toString())) {
            this.ibvSearch.getEditText().selectAll();
            HoverKeyboardView hoverKeyboardView = this.hkvKeyboard;
            if (hoverKeyboardView != null && hoverKeyboardView.isKeyboardShowing()) {
                this.hkvKeyboard.hide();
            }
            TakeoutRefundPartPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getRefundPartInfo(this.orderId, MiscUtils.getInputText(this.ibvSearch)).subscribe(new TakeoutRefundPartCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * Every key event goes to keyEventHandler first, while it exists. Escape and Back then return
     * true without reaching super, so the system back action never closes this screen; all other
     * keys get normal dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        KeyEventHandler keyEventHandler = this.keyEventHandler;
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(keyEvent);
        }
        // Escape (111) and Back (4) are consumed here
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_ESCAPE && keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(keyEvent);
        }
        return true;
    }

    /**
     * The handler is released and the field is nulled, so any key event arriving after destroy
     * skips it in dispatchKeyEvent.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        KeyEventHandler keyEventHandler = this.keyEventHandler;
        if (keyEventHandler != null) {
            keyEventHandler.release();
            this.keyEventHandler = null;
        }
    }
}
