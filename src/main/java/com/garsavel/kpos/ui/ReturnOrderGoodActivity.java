/*
 * Drives the screen where goods are picked for return from one order, loaded by the id passed in
 * the intent. initData3 wires the keyboard, the two lists and their pagers, then asks the
 * presenter for the order with operate "400". Search, quantity edits, close and the return-update
 * event each send a new ReqReturnUpdateGoodBean through presenter.updateReturnGood. Every reply
 * comes back through showReturnOrder or showReturnOrderUpdate into handleReturnOrderResult. That
 * method refills goodList and returnGoodList, slices them into five-item pages for the adapters,
 * reselects a line and redraws the totals. The selection state and current page survive between
 * replies, so later updates keep the user's place.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnOrderGoodBean;
import com.garsavel.kpos.model.ReturnModel;
import com.garsavel.kpos.presenter.ReturnPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.ReturnGoodsAdapter;
import app.adapter.ReturnOrderGoodAdapter;
import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import org.greenrobot.eventbus.Subscribe;
import app.callback.DispatchListener;
import cardui.BaseNfcActivity;
import app.base.AppContextHolder;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import callback.NotifyCallback;
import app.typing.CommonUtils;
import app.ui.KeyEventHandler;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;
import app.kpos.view.ReturnOrderView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class ReturnOrderGoodActivity extends BaseNfcActivity<ReturnPresenter, ReturnModel> implements ReturnOrderView {
    /**
     * Starting value of goodSelectIndex; the first load selects row 0 explicitly anyway.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.lr_tv_order_amt)
    LrTextView lrTvOrderAmt;
    @BindView(R.id.tk_tv_return_good)
    TkTextView tkTvReturnGood;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_order_good_qty)
    TextView tvOrderGoodQty;
    @BindView(R.id.rv_order_good)
    RecyclerView rvOrderGood;
    @BindView(R.id.rv_order_return_good)
    RecyclerView rvOrderReturnGood;
    @BindView(R.id.pv_order_good)
    PageView pvOrderGood;
    @BindView(R.id.pv_order_return_good)
    PageView pvOrderReturnGood;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.ll_order_good_list)
    LinearLayout llOrderGoodList;
    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    /**
     * Built in initData3 and fed every key event by dispatchKeyEvent; onDestroy releases it and
     * sets it to null, which is why dispatchKeyEvent null-checks it.
     */
    public KeyEventHandler keyHandler;
    public ReturnOrderGoodAdapter goodAdapter;
    /**
     * Holds every order line from the last successful reply, while goodPageList holds only the
     * current page's slice that the adapter actually shows.
     */
    public final ArrayList goodList = new ArrayList<>();
    public final ArrayList goodPageList = new ArrayList<>();
    /**
     * The item of the current page that is marked isSelect; commitQtyChange compares its qty with
     * the focused edit text to decide whether a change is pending.
     */
    public ReturnOrderGoodBean selectedGood;
    /**
     * One-based page number of the order list; a match at index i lands on page i / 5 + 1.
     */
    public int goodPage = 1;
    /**
     * Row index within the current page, not within goodList; replies other than "400" reuse it to
     * restore the selection.
     */
    public int goodSelectIndex = DEFAULT_INDEX;
    public ReturnGoodsAdapter returnGoodAdapter;
    /**
     * Same pairing as goodList and goodPageList, for the lines already chosen for return; this
     * list is always reset to page 1 after a reply.
     */
    public final ArrayList returnGoodList = new ArrayList<>();
    public final ArrayList returnGoodPageList = new ArrayList<>();
    public int returnGoodPage = 1;
    /**
     * Replaced by each action before it is sent, so it always describes the latest request.
     */
    public ReqReturnUpdateGoodBean updateGoodReq;
    public String orderId;
    /**
     * Only the value "1" changes behaviour: the return button then opens RefundTypeActivity
     * instead of RefundPayActivity.
     */
    public String isRefundDefaultPay;

    @Override
    public final void initViews() {
        // The presenter gets this screen and the model here, ahead of the requests that initData3
        // sends.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final boolean isEventBusEnabled() {
        // Needed so that onMessageEvent receives the choose_refund_type and return_update_good
        // messages.
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_return_order_good;
    }

    @Override
    public final void initData3() {
        // With no cached login or no data inside it, isRefundDefaultPay stays null, which is not
        // "1", so the return button goes straight to RefundPayActivity.
        LoginBean loginData = (LoginBean) ACache.get(AppContextHolder.context).getAsObject("LoginBean", LoginBean.class);
        if ((loginData != null) && (loginData.data != null)) {
            isRefundDefaultPay = loginData.data.is_refund_default_pay;
        }

        orderId = getIntent().getStringExtra("order_id");

        // The on-screen keyboard starts hidden, and the icon that toggles it is shown only when
        // touch keyboard mode is enabled.
        hkvKeyboard.setVisibility(View.GONE);
        ivKeyboard.setVisibility(AppUtils.isTouchKeyboardEnabled() ? View.VISIBLE : View.GONE);
        hkvKeyboard.bindEditTextArray(new ReturnOrderKeyboardListener(this), ibvSearch.getEditText());
        hkvKeyboard.switchPanel(2);
        // Focus starts in the search box so that scanned or typed codes go there first.
        ibvSearch.getEditText().requestFocus();
        // Divider thickness is the R1 dimension rounded to whole pixels.
        rvOrderGood.addItemDecoration(new DividerItemDecoration(this, (int) (float) Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        goodAdapter = new ReturnOrderGoodAdapter(rvOrderGood);
        rvOrderGood.setAdapter(goodAdapter);

        rvOrderReturnGood.addItemDecoration(new DividerItemDecoration(this, (int) (float) Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15)));
        returnGoodAdapter = new ReturnGoodsAdapter(rvOrderReturnGood);
        rvOrderReturnGood.setAdapter(returnGoodAdapter);

        keyHandler = new KeyEventHandler(new MultiActionListener(this, 3));
        ViewStyleUtils.setKeyEventListener(ibvSearch.getEditText());
        ibvSearch.setEditTextClickListener(new ClickDispatcher(this, 8));
        // The position given here is a row of the current page, which matches how selectGood
        // indexes.
        goodAdapter.setOnRVItemClickListener((position, itemView, parent) -> selectGood(position));
        goodAdapter.setOnItemChildClickListener(new DispatchListener(this, 26));
        pvOrderGood.setOperateListener(new ReturnGoodPageListener(this));
        pvOrderReturnGood.setOperateListener(new ReturnOrderGoodPageListener(this));
        ivClose.setVisibility(AppUtils.isPhysicalKeyMode() ? View.GONE : View.VISIBLE);
        tvCloseKey.setVisibility(AppUtils.isPhysicalKeyMode() ? View.VISIBLE : View.GONE);
        // The close area takes the theme's column width, with a left margin of three item offsets.
        llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
        ((LinearLayout.LayoutParams) llClose.getLayoutParams()).leftMargin =
                AppThemeUtils.getItemOffset(3, this);
        // The first load uses "400"; handleReturnOrderResult treats that code as a full reset to
        // page 1 with the first line selected.
        presenter.returnOrder(orderId, "400");
    }

    // Both lists are paged five items at a time
    public final void refreshGoodPage() {
        // endIndex is capped at the list size so the last page may be short: 12 goods on page 3
        // gives min(12, 15) = 12.
        int endIndex = Math.min(goodList.size(), goodPage * 5);
        // Cleared first so the adapter sees only this page and not the previous one as well.
        goodPageList.clear();
        MiscUtils.addSubList(goodPage, -1, 5, goodList, endIndex, goodPageList);
        goodAdapter.updateData(goodPageList);
        // The order pager is moved here, whereas refreshReturnGoodPage leaves that to its caller.
        pvOrderGood.setCurrentPage(goodPage);
    }

    public final void refreshReturnGoodPage() {
        int endIndex = Math.min(returnGoodList.size(), returnGoodPage * 5);
        returnGoodPageList.clear();
        MiscUtils.addSubList(returnGoodPage, -1, 5, returnGoodList, endIndex, returnGoodPageList);
        returnGoodAdapter.updateData(returnGoodPageList);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Local copy so that the null check and the call use the same reference.
        KeyEventHandler keyHandler = this.keyHandler;
        if (keyHandler != null) {
            // The handler sees every key, Escape and Back included, before the activity decides
            // what to return.
            keyHandler.handleKeyEvent(event);
        }
        // Escape and Back are consumed here instead of closing the screen
        if ((event.getKeyCode() != KeyEvent.KEYCODE_ESCAPE) && (event.getKeyCode() != KeyEvent.KEYCODE_BACK)) {
            return super.dispatchKeyEvent(event);
        }
        // Returning true means the framework never sees these keys, so leaving the screen goes
        // through ll_close and the "500" request instead.
        return true;
    }

    public final void searchGood() {
        // Empty input sends nothing.
        if (TextUtils.isEmpty(this.ibvSearch.getEditText().getText().toString())) {
            return;
        }
        // Selecting the text lets the next scan or typed code replace it.
        this.ibvSearch.getEditText().selectAll();
        if ((this.hkvKeyboard != null) && (this.hkvKeyboard.isKeyboardShowing())) {
            this.hkvKeyboard.hide();
        }
        updateGoodReq = new ReqReturnUpdateGoodBean();
        // The entered text is sent as the code and the search goes out as operate "100"; a hit
        // comes back with first_match_index.
        updateGoodReq.code = MiscUtils.getInputText(ibvSearch);
        updateGoodReq.operate = "100";
        presenter.updateReturnGood(updateGoodReq);
    }

    /**
     * Returns false when a quantity change was sent and true when there is nothing to commit: no
     * selected line, no focused quantity field, or text equal to the current qty.
     */
    public final boolean commitQtyChange() {

        if (selectedGood != null && goodAdapter.lastFocusedEditText != null) {
            // The text is selected whether or not it changed, so the next digits replace it.
            goodAdapter.lastFocusedEditText.selectAll();
            if (!TextUtils.equals(selectedGood.qty,
                    goodAdapter.lastFocusedEditText.getText())) {
                updateGoodReq = new ReqReturnUpdateGoodBean();
                // The quantity change is keyed by line_id and sent as operate "303".
                updateGoodReq.code = selectedGood.line_id;
                updateGoodReq.qty =
                        goodAdapter.lastFocusedEditText.getText().toString();
                updateGoodReq.operate = "303";
                presenter.updateReturnGood(updateGoodReq);
                return false;
            }
        }
        return true;
    }

    @OnClick
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only three views act: the return button, the keyboard icon and the close area; any other
        // id is ignored.
        if (i != R.id.tk_tv_return_good) {
            if (i != R.id.iv_keyboard) {
                if (i != R.id.ll_close) {
                    return;
                }
                // Close sends operate "500", and handleReturnOrderResult finishes the screen only
                // when that reply succeeds.
                updateGoodReq = new ReqReturnUpdateGoodBean();
                updateGoodReq.operate = "500";
                presenter.updateReturnGood(updateGoodReq);
                return;
            }
            // Focus moves to the search box before toggling, so the keyboard types into its bound
            // field.
            this.ibvSearch.getEditText().requestFocus();
            if (this.hkvKeyboard != null) {
                if (this.hkvKeyboard.isKeyboardShowing()) {
                    this.hkvKeyboard.hide();
                    return;
                }
                this.hkvKeyboard.show();
            }
        } else {
            // In this mode the refund type is chosen first; the choice comes back as the
            // choose_refund_type event handled in onMessageEvent.
            if (TextUtils.equals("1", isRefundDefaultPay)) {
                Intent intent =
                        new Intent(activity, RefundTypeActivity.class).putExtra("isShowReAddCart", "0");
                activity.startActivity(intent);
                return;
            }
            // Without that mode RefundPayActivity opens directly with an empty return type.
            Intent intent = new Intent(this, RefundPayActivity.class);
            intent.putExtra("extra_param_scene", "0");
            intent.putExtra("extra_param_return_type", "");
            intent.putExtra("extra_is_xdd_card_coupon_return", "");
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean<Object> messageBean) {
        String type = messageBean.getType();
        // Message types other than these two are ignored.
        if (!type.equals("choose_refund_type")) {
            if (type.equals("return_update_good")) {
                // The update carries no code, only operate "100", so the reply refreshes the lists
                // in place.
                updateGoodReq = new ReqReturnUpdateGoodBean();
                updateGoodReq.operate = "100";
                presenter.updateReturnGood(updateGoodReq);
            }
        } else {
            // The chosen type arrives as the message data and is passed on to RefundPayActivity as
            // the return type.
            String paramReturnTypeByChoose = messageBean.getData().toString();
            Intent intentReturnGoods = new Intent(this, RefundPayActivity.class);
            intentReturnGoods.putExtra("extra_param_scene", "0");
            intentReturnGoods.putExtra("extra_param_return_type", paramReturnTypeByChoose);
            intentReturnGoods.putExtra("extra_is_xdd_card_coupon_return", "");
            startActivity(intentReturnGoods);
        }
    }

    /**
     * Dispatches on the reply code: "0" is success, "16" and "702"/"703" show a notice, "102" only
     * jumps to a match, and anything else becomes an error tip.
     */
    public final void handleReturnOrderResult(ReturnOrderBean bean, String operate) {
        if (TextUtils.equals("0", bean.getCode())) {
            if (TextUtils.equals("500", operate)) {
                // A successful close finishes the screen without refreshing the lists.
                finishSafely();
            } else {
                EventBusHelper.post(new EventBusMessageBean<>("close_update_good_info",
                        this.getClass().getSimpleName()));

                goodList.clear();
                returnGoodList.clear();

                // Both lists are fully replaced from the reply, because the page slices are always
                // cut from these lists.
                goodList.addAll(bean.getData().order_detail_info.details);
                returnGoodList.addAll(bean.getData().order_detail_info.curr_details);

                if (TextUtils.equals("400", operate)) {
                    // The page count is rounded up (12 goods: 12 / 5 = 2, remainder 2, so 3 pages)
                    // and is recomputed only on "400"; other replies keep the earlier count.
                    pvOrderGood.setTotalPage(
                            goodList.size() % 5 == 0 ? goodList.size() / 5 : goodList.size() / 5 + 1);
                    goodPage = 1;
                    pvOrderGood.setCurrentPage(1);
                    refreshGoodPage();
                    selectGood(0);
                } else {
                    int newIndex = goodSelectIndex;
                    if (TextUtils.equals("100", operate)) {
                        if (!TextUtils.isEmpty(bean.getData().order_detail_info.first_match_index)) {
                            // first_match_index counts across the whole list: index 7 gives page 7
                            // / 5 + 1 = 2 and row 7 % 5 = 2.
                            goodPage = (NumberUtils.toInt(bean.getData().order_detail_info.first_match_index) / 5) + 1;
                            pvOrderGood.setCurrentPage(goodPage);
                            refreshGoodPage();
                            newIndex = NumberUtils.toInt(bean.getData().order_detail_info.first_match_index) % 5;
                        } else {
                            // A search with no match keeps the current page and the previous row.
                            refreshGoodPage();
                        }
                    } else {
                        refreshGoodPage();
                    }
                    selectGood(newIndex);
                }

                // The chosen-for-return list is always shown from page 1 after any successful
                // reply.
                pvOrderReturnGood.setTotalPage(returnGoodList.size() % 5 == 0 ?
                        returnGoodList.size() / 5 : returnGoodList.size() / 5 + 1);
                returnGoodPage = 1;
                pvOrderReturnGood.setCurrentPage(1);
                refreshReturnGoodPage();
                // The list and the empty label are never shown together, and the pager appears
                // only when there is more than one page.
                rvOrderReturnGood.setVisibility(returnGoodAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                pvOrderReturnGood.setVisibility(returnGoodAdapter.getItemCount() > 0 &&
                        pvOrderReturnGood.getTotalPage() > 1 ? View.VISIBLE : View.GONE);
                tvEmpty.setVisibility(returnGoodAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

                final ReturnOrderBean.DataBean.OrderDetailInfoBean detailInfo = bean.getData().order_detail_info;
                if (TextUtils.isEmpty(detailInfo.total_qty)) {
                    // An empty total is shown as "0".
                    detailInfo.total_qty = "0";
                }
                // Returning is possible only once at least one line has been chosen for return.
                tkTvReturnGood.setEnabled(returnGoodAdapter.getItemCount() > 0);
                ImageLoader.setHighlightText(tvOrderGoodQty, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "),
                        detailInfo.total_qty, MiscUtils.appendFormattedInt(R.string.label_pieces_j, new StringBuilder(" ")), R.color.universal_3cc254,1.17f, false);
                lrTvOrderAmt.refreshTexts(CommonUtils.appendFormatted(R.string.label_total, new StringBuilder(), " "),detailInfo.return_total_amt);
            }
        } else if (TextUtils.equals("16", bean.getCode())) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = AppUtils.getString(R.string.label_return_reminder);
            configBean.content = bean.getMessage();
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getString(R.string.bt_understand);
            configBean.bt1KeyStr = "Enter";
            // Pressing the one button sends the full "400" load again so the screen picks up fresh
            // state.
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onFirstButtonClick() {
                    presenter.returnOrder(orderId, "400");
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);

        } else if (TextUtils.equals("102", bean.getCode())) {
            // Here the lists are not refilled; only a search reply with an index moves to the
            // matching page and row, read from data rather than order_detail_info.
            if (TextUtils.equals("100", operate) && !TextUtils.isEmpty(bean.getData().first_match_index)) {
                goodPage = (NumberUtils.toInt(bean.getData().first_match_index) / 5) + 1;
                pvOrderGood.setCurrentPage(goodPage);
                refreshGoodPage();
                selectGood(NumberUtils.toInt(bean.getData().first_match_index) % 5);
            }
        } else if (TextUtils.equals("702", bean.getCode()) || TextUtils.equals("703", bean.getCode())) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = AppUtils.getString(R.string.label_return_fail);
            configBean.content = bean.getMessage();
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getString(R.string.bt_ok);
            // This failure notice closes with Esc and leaves the screen as it was.
            configBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        } else {
            showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
        // After an error the quantity text is selected again for retyping, unless the search box
        // holds focus.
        if (!ibvSearch.getEditText().hasFocus() && selectedGood != null && goodAdapter.lastFocusedEditText != null) {
            goodAdapter.lastFocusedEditText.selectAll();
        }
    }

    @Override
    public final void showReturnOrder(ReturnOrderBean bean, String operate) {
        // A "500" reply to the initial load shows a failure notice and closes the screen, since
        // there is nothing to work with.
        if (TextUtils.equals("500", bean.getCode()) && TextUtils.equals("400", operate)) {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = AppUtils.getString(R.string.label_return_fail);
            configBean.content = bean.getMessage();
            configBean.btCount = 1;
            configBean.bt1Str = AppUtils.getString(R.string.bt_ok);
            configBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
            finishSafely();
        } else {
            // The order list screen is told to close before the result is handled.
            EventBusHelper.post(new EventBusMessageBean<>("close_return_order_list"));
            handleReturnOrderResult(bean, operate);
        }
    }

    @Override
    public final void showReturnOrderUpdate(ReturnOrderBean bean, ReqReturnUpdateGoodBean updateReq) {
        // The operate of the request that was sent decides how the reply is applied.
        handleReturnOrderResult(bean, updateReq.operate);
    }

    /**
     * The index is a row of the current page; getItem(index) must exist, so callers pass values
     * below the page size.
     */
    public final void selectGood(int index) {
        goodSelectIndex = index;
        // Every row on the page is cleared first so that only one line stays marked.
        for (int j = 0; j < goodAdapter.getItemCount(); j++) {
            ((ReturnOrderGoodBean) goodAdapter.getItem(j)).isSelect = false;
        }
        // Focus leaves the search box so the selected line's quantity field can take the input.
        ibvSearch.getEditText().clearFocus();
        selectedGood = ((ReturnOrderGoodBean) goodAdapter.getItem(index));
        selectedGood.isSelect = true;
        goodAdapter.notifyDataSetChanged();
    }

    /**
     * True when the order has goods to pick from; the keys that move or open a line need one.
     */
    public final boolean checkHasGoods() {
        return !goodList.isEmpty();
    }

    @Override
    public final void onDestroy() {
        // The key handler is released after the base teardown and nulled, so any late
        // dispatchKeyEvent skips it.
        super.onDestroy();
        if (keyHandler != null) {
            keyHandler.release();
            keyHandler = null;
        }
    }
}
