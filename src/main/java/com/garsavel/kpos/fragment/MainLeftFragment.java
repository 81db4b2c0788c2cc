/*
 * Runs the shopping-cart list panel of the main sale screen. It asks the presenter for the cart,
 * and the presenter answers through showOrderRestoreObject and the other OrderRestoreView
 * callbacks, which redraw the list, the previous-order summary box, the pager and the text
 * colours. EventBus messages arrive in onMessageEvent and become presenter calls: loadShopCart,
 * loadOrder with "N", "P" or a row index, and updateItem. Several fields carry state between these
 * paths: cartData (the last cart received), selectedPosition (the highlighted row on the current
 * page, or -1), pageCount (rows per page) and pendingKeyCode (the hotkey the next row click hands
 * to the edit screen). Responses with code "8" open an authorization screen, and its success
 * callback repeats the original request.
 */
package com.garsavel.kpos.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.model.MainModel;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.ui.AuthorizationActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.PendingOrderActivity;
import com.garsavel.kpos.ui.UpdateItemActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.utils.ViewFlyHelper;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.view.TurnPageView;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ai.MainLeftLoadTask;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import app.kpos.view.OrderRestoreView;
import app.callback2.CreditsExchangeCallback2;
import app.callback2.MainOrderHangCallback;
import app.callback2.MainTurnPageCallback;
import app.callback2.OrderRestoreSubscriber;
import app.typing.CommonUtils;
import app.adapter.ShopCartGoodAdapter2;
import app.ui.popup.BuyToastPopup;
import app.text.DialogCallback;
import api.AppConfig;
import auth.StrongNotifyHelper;
import display.ClickHandler;
import callback.NotifyCallback;
import org.greenrobot.eventbus.Subscribe;
import listener.ItemClickListener2;
import loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Serves as its own row click listener, restore view, page listener and dialog callback, so the
 * adapter, the pager and the presenter call straight back into this instance.
 */
public class MainLeftFragment extends BaseFragment<MainPresenter, MainModel>
        implements ItemClickListener2, OrderRestoreView, TurnPageView.PageListener, DialogCallback {

    @BindView(R.id.buy_rv)
    RecyclerView mBuyRv;
    @BindView(R.id.receivable_amt_tv)
    TextView mReceivableAmtTv;
    @BindView(R.id.actual_amt_tv)
    TextView mActualAmtTv;
    /**
     * Frame of the previous-order summary box; showOrderRestoreObject swaps its background
     * drawable according to previous_amt_mode.
     */
    @BindView(R.id.pre_order_ll)
    LinearLayout mPreOrderLl;
    /**
     * Container of the summary box, shown only when the cart carries previous_info; its width and
     * height are rewritten for the "5" and "7" label layouts.
     */
    @BindView(R.id.pre_order_rl)
    RelativeLayout mPreOrderRl;
    @BindView(R.id.rv_bg_fl)
    FrameLayout mRvBgFl;
    @BindView(R.id.left_rl)
    RelativeLayout mLeftRl;
    @BindView(R.id.previous_money_tv)
    TextView mPreviousMoneyTv;
    @BindView(R.id.tv_previous_money_tag)
    TextView tvPreviousMoneyTag;
    /**
     * Row that shows the change given for the previous order; it is visible only when dibs_amt is
     * non-empty.
     */
    @BindView(R.id.ll_previous_money)
    ViewGroup llPreviousMoney;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.refund_tv)
    TextView mReturnTv;
    @BindView(R.id.order_title_tv)
    TextView mOrderTitleTv;
    @BindView(R.id.count_title_tv)
    TextView mCountTitleTv;
    @BindView(R.id.item_count_tv)
    TextView mItemCountTv;
    @BindView(R.id.receivable_title_tv)
    TextView mReceivableTitleTv;
    @BindView(R.id.actual_title_tv)
    TextView mActualTitleTv;
    @BindView(R.id.turn_page_view)
    TurnPageView mTurnPageView;
    /**
     * Created lazily on the first "just added" popup and reused afterwards; dismissPopupTask
     * closes it 2000 ms after each showing.
     */
    public BuyToastPopup itemHintPopup;
    /**
     * Rows per page, parsed from the config item_rows in initViewSize. Key navigation compares
     * selectedPosition with it to wrap pages, and the list background compares it with the size of
     * the goods list.
     */
    public int pageCount;
    /**
     * Cached login read from ACache under the key "LoginBean"; it is read again when a
     * "preset_item" message arrives, so labelColumn follows the current config.
     */
    public LoginBean loginBean;
    public ShopCartGoodAdapter2 shopCartAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Last cart data received. It is null until the first cart response, and it is replaced on
     * every ShopCartBean response even when that response carries no data.
     */
    public ShopCartBean.DataBean cartData;
    /**
     * Config label_column, or "3" when that value is empty. "5" and "7" choose the compact
     * summary-box sizes, and "7" also enables the line break in the hotkey label.
     */
    public String labelColumn;
    @BindView(R.id.rl_list_root)
    RelativeLayout rlListRoot;
    @BindView(R.id.update_key_tv)
    TextView updateKeyTv;
    /** 预设商品配置变化后，下次刷新时需重新计算列表尺寸 */
    public boolean resizeNeeded = false;
    /** 快捷键提示文本 */
    public final StringBuffer infoText = new StringBuffer();
    /** 已拼接的快捷键项数（用于换行判断）*/
    public int infoLineCount = 0;
    /**
     * Index of the selected row within the current page's list; -1 means no row. The delete and
     * edit hotkeys return early on -1, and each cart response resets it from row_current.
     */
    public int selectedPosition;

    public static final int STATE_NONE = 0;
    // 待处理的快捷键类型
    public String pendingKeyCode;

    /** 是否为下次刷新弹出「刚添加」商品 Toast */
    public boolean popupOnRefresh = false;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;

    /**
     * 按每页行数计算列表项高度
     */
    public void initViewSize(String row) {
        // The list height is the real screen height minus the top band (R120) and the bottom band
        // (R144), split equally among pageCount rows. Example: a 1080 px screen with bands of 120
        // and 144 px and 8 rows gives (1080 - 120 - 144) / 8 = 102 px per row.
        pageCount = NumberUtils.parseInt(row);
        float dimension = getContext().getResources().getDimension(R.dimen.R120);
        float dimension2 = getContext().getResources().getDimension(R.dimen.R144);
        float buyRvHeight = ScreenUtils2.getRealScreenHeight(getContext()) - dimension - dimension2;
        int itemHeight = Math.round(buyRvHeight / pageCount);
        LogUtils2.logWithTag("initViewSize--",
                "screen_height = " + ScreenUtils2.getRealScreenHeight(getContext()) +
                        " ,buyRvHeight = " + buyRvHeight + " ,topHeight = " + dimension + " ,bottomHeight = " + dimension2 +
                        ", mPageCount = " + pageCount + ", itemHeight = " + itemHeight);
        // The adapter is updated only for a positive row height; otherwise it keeps its previous
        // itemHeight and count.
        if (itemHeight > 0) {
            shopCartAdapter.itemHeight = Math.round(buyRvHeight / pageCount);
            shopCartAdapter.count = pageCount;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_left;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "StringFormatMatches"})
    public void initView() {

        // The layout manager is kept in a field because the hotkey and credits paths later look up
        // row views through findViewByPosition.
        layoutManager = new LinearLayoutManager(getActivity());
        mBuyRv.setLayoutManager(layoutManager);
        shopCartAdapter = new ShopCartGoodAdapter2(mBuyRv);
        mBuyRv.setAdapter(shopCartAdapter);
        // Expects a cached login whose data.config is present; label_column and item_rows are read
        // from it straight away.
        loginBean = (LoginBean) ACache.get(getActivity()).getAsObject("LoginBean", LoginBean.class);
        labelColumn = TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column;
        // The adapter must already exist here, because initViewSize writes itemHeight and count
        // into it.
        initViewSize(loginBean.data.config.item_rows);
        shopCartAdapter.setOnRVItemClickListener(this);
        // Registers this fragment with the pager, so onNext and onPrevious receive its page turns.
        mTurnPageView.setPageCallk(this);
        rlListRoot.setOnClickListener(new ClickHandler(this, 4));
        // First cart request; the answer comes back as a ShopCartBean in showOrderRestoreObject.
        presenter.loadShopCart();
        // The hotkey label is built 200 ms later through the list view's queue rather than at
        // once.
        scheduleDelayedRefresh();
    }

    /**
     * 刷新修改键区域标签（根据配置决定是否显示快捷键）
     */
    public static void refreshUpdateKeyView(MainLeftFragment fragment) {
        // Rebuilds the label from scratch. The buffer and the counter are cleared first, so
        // repeated refreshes do not pile up entries and the line-break rule in appendInfoLine
        // counts from zero.
        if (AppUtils.isLFlagZeroOrTwo()) {
            fragment.infoText.setLength(0);
            fragment.infoLineCount = 0;

            // The call order here sets the display order. appendInfoLine skips entries with an
            // empty hotkey without counting them, so the optional break falls before the fourth
            // entry that actually has a key.
            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_change_qty),
                    ShortcutKeyUtils.getHotkey("ItemQty"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_change_price),
                    ShortcutKeyUtils.getHotkey("ItemPrice"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_delete),
                    ShortcutKeyUtils.getHotkey("ItemDelete"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_discount),
                    ShortcutKeyUtils.getHotkey("ItemDiscount"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_gift),
                    ShortcutKeyUtils.getHotkey("ItemGift"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_shop_assistant),
                    ShortcutKeyUtils.getHotkey("SaleMan"));

            fragment.appendInfoLine(AppUtils.getStringRes(R.string.bt_credits_exchange),
                    ShortcutKeyUtils.getHotkey("ItemExchange"));

            if (fragment.updateKeyTv != null) {
                fragment.updateKeyTv.setText(fragment.infoText.toString());
                fragment.updateKeyTv.setVisibility(View.VISIBLE);
            }
        } else {
            // When the AppUtils flag test fails, the whole label is removed from the layout
            // instead of being left empty.
            if (fragment.updateKeyTv != null) {
                fragment.updateKeyTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends "label key " with a trailing space. For labelColumn "7" with haveContent "1", a
     * newline goes before the fourth appended entry.
     */
    public void appendInfoLine(String label, String key) {
        // Commands with no assigned hotkey are dropped entirely and do not advance infoLineCount.
        if (TextUtils.isEmpty(key)) return;

        // labelColumn 为 "7" 且第 4 项起换行
        boolean shouldNewLine = TextUtils.equals("7", labelColumn)
                && TextUtils.equals("1", ((MainActivity) getActivity()).haveContent)
                && infoLineCount == 3;

        // The test is infoLineCount == 3 exactly, so at most one break is inserted per rebuild.
        // All later entries continue on the second line.
        if (shouldNewLine) {
            infoText.append("\n");
        }
        infoText.append(label).append(" ").append(key).append(" ");
        infoLineCount++;
    }

    /**
     * Runs on the main thread for each EventBus message. Cases that return handle the message
     * fully; "refresh_shot_key_event" and "preset_item" break out so that the hotkey label is
     * rebuilt after 200 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMsg) {
        switch (eventBusMsg.getType()) {
            case "main_shop_cart":
                // A Boolean payload decides whether the next cart refresh shows the just-added
                // popup; a missing or non-Boolean payload leaves the flag as it was.
                if (eventBusMsg.getData() != null && eventBusMsg.getData() instanceof Boolean) {
                    popupOnRefresh = (boolean) eventBusMsg.getData();
                }
                presenter.loadShopCart();
                return;

            case "keyevent_code":
                if (eventBusMsg.getData() == null) {
                    return;
                }
                String code = eventBusMsg.getData().toString();
                // Moving down with no current row takes selectedPosition from -1 to 0, the first
                // row. Example with pageCount 8: from row 7 the index becomes 8, and if the pager
                // is not on its last page it wraps to 0, the top of the next page. The cart
                // response then overwrites the index from row_current anyway.
                if ("down".equalsIgnoreCase(code)) {
                    String val = cartData == null ? null : cartData.getRow_current();
                    if (TextUtils.isEmpty(val))
                        selectedPosition = -1;
                    selectedPosition++;
                    if (selectedPosition == pageCount && mTurnPageView.getCurrentPage() < mTurnPageView.getTotalPage()) {
                        selectedPosition = 0;
                    }
                    presenter.loadOrder("N");
                } else if ("up".equalsIgnoreCase(code)) {
                    // Moving up with no current row starts from the item count, so the decrement
                    // lands on the last row (5 items gives 4). Stepping above row 0 while not on
                    // page 1 wraps to pageCount - 1, the bottom row of the previous page.
                    String val = cartData == null ? null : cartData.getRow_current();
                    if (TextUtils.isEmpty(val))
                        selectedPosition = shopCartAdapter.getItemCount();
                    selectedPosition--;
                    if (selectedPosition == -1 && mTurnPageView.getCurrentPage() > 1) {
                        selectedPosition = pageCount - 1;
                    }
                    presenter.loadOrder("P");
                }
                return;

            case "refresh_shot_key_event":
                break;

            // Does nothing without a selected row. Otherwise only operate "2" is set on the
            // request, and the outcome returns through showUpdateItemRequest.
            case "ItemDelete":
                if (selectedPosition == -1) {
                    return;
                }
                ReqUpdateItemBean item = new ReqUpdateItemBean();
                item.operate = "2";
                presenter.updateItem(item);
                return;

            case "ItemDiscount":
            case "ItemExchange":
            case "ItemQty":
            case "ItemPrice":
            case "ItemAmount":
            case "SaleMan":
                // These keys reuse the row-click path: the hotkey is stored in pendingKeyCode and
                // the selected row's view is clicked, so onItemClick opens the edit screen with
                // that key already chosen.
                if (selectedPosition == -1) {
                    return;
                }
                pendingKeyCode = ShortcutKeyUtils.getHotkey(eventBusMsg.getType());
                View view = layoutManager.findViewByPosition(selectedPosition);
                view.performClick();
                return;

            case "ReWeight":
                // If the adapter returns no item for the selected row, a single-button error
                // notice asks for an item to reweigh. Otherwise the item key is posted as
                // "main_right_fragment_reweight".
                ShopCartGoodBean itemBean = (ShopCartGoodBean) shopCartAdapter.getItem(selectedPosition);
                if (itemBean == null) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                    notifyConfigBean.title = "";
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_select_item_reweighed);
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfigBean);
                    return;
                }
                EventBusHelper.post(new EventBusMessageBean<String>("main_right_fragment_reweight", itemBean.key));
                return;

            case "ItemGift":
                if (eventBusMsg.getData() == null) {
                    return;
                }
                String messageData = eventBusMsg.getData().toString();
                // Only the payload "0" sends operate "5"; any other payload is ignored.
                if (TextUtils.equals("0", messageData)) {
                    ReqUpdateItemBean reqUpdateItemBean = new ReqUpdateItemBean();
                    reqUpdateItemBean.operate = "5";
                    presenter.updateItem(reqUpdateItemBean);
                }
                return;

            case "refresh_shop_cart_setting":
                presenter.loadShopCart();
                return;

            case "OrderHang":
                // With an empty cart the key restores instead of hanging. With no pending orders a
                // tip is shown, with exactly one the order is restored directly, and with more the
                // pending-order screen opens. pendingOrderCount comes from the cart's hang_count.
                if (shopCartAdapter.getItemCount() == 0) {
                    if (pendingOrderCount == 0) {
                        showNormalTip(AppUtils.getStringRes(R.string.tip_pending_order_invalid));
                    } else if (pendingOrderCount == 1) {
                        Subscription restoreSubscription = presenter.model.restoreOrder()
                                .subscribe(new OrderRestoreSubscriber(presenter, presenter.context));
                        presenter.subscriptions.add(restoreSubscription);
                    } else {
                        navigateTo(PendingOrderActivity.class);
                    }
                    return;
                }
                // A non-empty cart is hung as it stands; the subscription is added to the
                // presenter's subscriptions together with the other requests made here.
                Subscription hangSubscription = presenter.model.hangOrder(null)
                        .subscribe(new MainOrderHangCallback(presenter, presenter.context));
                presenter.subscriptions.add(hangSubscription);
                return;

            case "preset_item":
                // Re-reads the cached config, because the preset layout can change label_column.
                // resizeNeeded makes the next cart response recompute the row height from its
                // item_rows.
                ACache myCache = ACache.get(getActivity());
                loginBean = (LoginBean) myCache.getAsObject("LoginBean", LoginBean.class);
                labelColumn = TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column;
                resizeNeeded = true;
                break;

            default:
                return;
        }

        // Reached only through a break in the switch.
        scheduleDelayedRefresh();
    }

    public void scheduleDelayedRefresh() {
        // Delayed by 200 ms through the list view's message queue; the lambda passes this fragment
        // to the static label builder.
        mBuyRv.postDelayed(() -> refreshUpdateKeyView(this), 200);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showOrderRestoreObject(Object object) {
        // Branches are tested in order and the first match wins, so the BaseBean branch handles
        // only responses not caught by the ones before it.
        if (object instanceof ShopCartBean) {
            ShopCartBean bean = (ShopCartBean) object;
            ShopCartBean.DataBean cart = bean.getData();
            // The previous cart is kept so its totals can be compared with the new ones for scan
            // feedback.
            ShopCartBean.DataBean old = cartData;
            ShopCartGoodBean goodBean = null;
            // Picks the good at row_current, the row the cart marks as current, but only when the
            // list is non-empty and row_current is set.
            if (cart != null && AppUtils.isNotEmpty(cart.getList()) && !TextUtils.isEmpty(cart.getRow_current())) {
                int id = NumberUtils.parseInt(cart.getRow_current());
                goodBean = cart.getList().get(id);
            }
            // Feedback plays only when the current row is the item from the last input (same key
            // as AppConfig.lastInput) and the total quantity or weight rose against the previous
            // cart, for example quantity 3 to 4. An ai_voice string is spoken through TtsManager;
            // otherwise the success sound plays.
            if (goodBean != null && old != null && AppConfig.lastInput != null
                    && AppConfig.lastInput.getData() != null && TextUtils.equals(goodBean.key, AppConfig.lastInput.getData().getKey())
                    && (NumberUtils.compare(cart.getTotal_qty(), old.getTotal_qty()) > 0 || NumberUtils.compare(cart.getTotal_weight(), old.getTotal_weight()) > 0)) {
                if (!TextUtils.isEmpty(AppConfig.lastInput.getData().ai_voice)) {
                    TtsManager.getInstance().speakIfAllowed(AppConfig.lastInput.getData().ai_voice);
                } else {
                    SoundPlayer.playFeedback(true);
                }
            }

            // Cleared after every cart response, so one input triggers feedback at most once.
            AppConfig.lastInput = null;

            // Assigned before the null check, so a response without data clears the stored cart
            // and ends handling here.
            cartData = cart;
            if (cartData == null) {
                return;
            }
            // sale_way "2" shows the refund marker and switches the activity's title mode. Any
            // other value hides it and restores the receivable and received labels.
            if ("2".equals(cartData.getSale_way())) {
                mReturnTv.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).setTitleMode(true);
            } else {
                mReturnTv.setVisibility(View.GONE);
                mReceivableTitleTv.setText(R.string.label_receivable);
                mActualTitleTv.setText(R.string.label_receipts_received);
                ((MainActivity) getActivity()).setTitleMode(false);
            }

            if (!TextUtils.isEmpty(cartData.getSub_title())) {
                mHintTv.setVisibility(View.VISIBLE);
            } else {
                mHintTv.setVisibility(View.GONE);
            }
            // The text is set even when the hint is hidden, so it is current as soon as a
            // sub_title appears.
            mHintTv.setText(cartData.getSub_title());
            // The summary box appears only when previous_info exists; its sale_way chooses between
            // the refund titles and the payment titles.
            if (cartData.getPrevious_info() != null) {
                if ("2".equals(cartData.getPrevious_info().getSale_way())) {
                    mReceivableTitleTv.setText(R.string.label_should_return);
                    mActualTitleTv.setText(R.string.label_actual_refund);
                    mOrderTitleTv.setText(R.string.tip_refund_suc);
                } else {
                    mHintTv.setText(R.string.tip_scan_product_for_sale);
                    mReceivableTitleTv.setText(R.string.label_receivable);
                    mOrderTitleTv.setText(R.string.tip_pay_suc);
                }
                // The change row shows only when dibs_amt is non-empty.
                if (!TextUtils.isEmpty(cartData.getPrevious_info().getDibs_amt())) {
                    mPreviousMoneyTv.setText(cartData.getPrevious_info().getDibs_amt());
                    llPreviousMoney.setVisibility(View.VISIBLE);
                } else {
                    llPreviousMoney.setVisibility(View.GONE);
                }
                //设置文字
                ImageLoader.setAmountText(mReceivableAmtTv, cartData.getPrevious_info().getSum_amt(), 0.7f);
                ImageLoader.setAmountText(mActualAmtTv, cartData.getPrevious_info().getTotal_amt(), 0.7f);
                // Without dibs_currency the plain change label is used; with it, the currency is
                // appended to the alternative label.
                tvPreviousMoneyTag.setText(TextUtils.isEmpty(cartData.getPrevious_info().dibs_currency) ? AppUtils.getStringRes(R.string.label_give_n_change) : AppUtils.getStringRes(R.string.label_give_change_n) + cartData.getPrevious_info().dibs_currency);
                mPreOrderRl.setVisibility(View.VISIBLE);
                mPreOrderRl.requestLayout();
                // 更新字体颜色
                if ("1".equals(cartData.getPrevious_amt_mode())) {
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mPreviousMoneyTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mReceivableAmtTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mActualAmtTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mItemCountTv);
                    ImageLoader.setCountText(mItemCountTv, cartData.getPrevious_info().getTotal_qty(), AppUtils.getStringRes(R.string.label_pieces_j), R.color.v2_text_45ffffff, 0.7F);

                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mCountTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mReceivableTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mActualTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mOrderTitleTv);
                    mOrderTitleTv.setText(R.string.label_previous_order_info);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, mHintTv);
                    viewLine1.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.v2_text_45ffffff));
                    viewLine2.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.v2_text_45ffffff));

                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_30ffffff, mReturnTv);
                    mPreOrderLl.setBackgroundResource(R.drawable.stroke_r20_txt_placeholder30);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_45ffffff, tvPreviousMoneyTag);
                } else if ("2".equals(cartData.getPrevious_amt_mode())) {
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_3cc254, mPreviousMoneyTv);
                    CommonUtils.setTextColorFromResource(this, R.color.text_universal_ed7c32, mReceivableAmtTv);
                    CommonUtils.setTextColorFromResource(this, R.color.text_universal_ed7c32, mActualAmtTv);
                    CommonUtils.setTextColorFromResource(this, R.color.text_universal_ed7c32, mItemCountTv);
                    ImageLoader.setCountText(mItemCountTv, cartData.getPrevious_info().getTotal_qty(), AppUtils.getStringRes(R.string.label_pieces_j), R.color.v2_text_80ffffff_31353c_c2c2c2_666666, 0.7F);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_c2c2c2_666666, mCountTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_c2c2c2_666666, mReceivableTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_c2c2c2_666666, mActualTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_ffffff_333333, mOrderTitleTv);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_high_15ffffff, mHintTv);
                    viewLine1.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.v2_line_15ffffff_d4d5da));
                    viewLine2.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.v2_line_15ffffff_d4d5da));

                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_30ffffff, mReturnTv);
                    mPreOrderLl.setBackgroundResource(R.drawable.stroke_r4_1c87ff_1c87ff_ed7c32_ed7c32);
                    CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_c2c2c2_666666, tvPreviousMoneyTag);
                }
                //预订
                if (!TextUtils.isEmpty(labelColumn) && "1".equals(cartData.getHas_preset_item())) {
                    if ("5".equals(labelColumn)) {
                        mPreOrderRl.getLayoutParams().width = (int) getActivity().getResources().getDimension(R.dimen.R640);
                        mPreOrderRl.getLayoutParams().height = (int) getActivity().getResources().getDimension(R.dimen.R196);
                        mOrderTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R56));
                        mCountTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mItemCountTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mReceivableTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mReceivableAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mActualTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mActualAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mHintTv.setTextSize(ScreenUtils2.dpToPx(getResources().getDimension(R.dimen.R56)));
                        mReturnTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R60));
                        mPreviousMoneyTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R100));
                        tvPreviousMoneyTag.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
                    } else if ("7".equals(labelColumn)) {
                        mPreOrderRl.getLayoutParams().width = (int) getActivity().getResources().getDimension(R.dimen.R476);
                        mPreOrderRl.getLayoutParams().height = (int) getActivity().getResources().getDimension(R.dimen.R196);
                        mOrderTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R56));
                        mCountTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mItemCountTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mReceivableTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mReceivableAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mActualTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R22));
                        mActualAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R36));
                        mHintTv.setTextSize(ScreenUtils2.dpToPx(getResources().getDimension(R.dimen.R36)));
                        mReturnTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R60));
                        mPreviousMoneyTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R100));
                        tvPreviousMoneyTag.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
                    } else {
                        applyDefaultTextSizes();
                    }
                } else {
                    applyDefaultTextSizes();
                }
            } else {
                // Without previous_info the box becomes INVISIBLE, so it keeps its space in the
                // layout, while the change row becomes GONE and frees its space.
                mPreOrderRl.setVisibility(View.INVISIBLE);
                llPreviousMoney.setVisibility(View.GONE);
                CommonUtils.setTextColorFromResource(this, R.color.v2_text_80ffffff_31353c_c2c2c2_666666, mHintTv);
                CommonUtils.setTextColorFromResource(this, R.color.v2_text_30ffffff, mReturnTv);
            }

            // page_current is zero-based: page "0" of "3" shows "1/3". The pager is hidden when
            // there is a single page.
            if (NumberUtils.parseInt(cartData.getPage_count()) > 1) {
                mTurnPageView.setVisibility(View.VISIBLE);
                int page = NumberUtils.parseInt(cartData.getPage_current());
                mTurnPageView.setPageText((page + 1) + "/" + cartData.getPage_count());
            } else {
                mTurnPageView.setVisibility(View.GONE);
            }

            // The whole cart is posted so that other panels can show its totals.
            EventBusHelper.post(new EventBusMessageBean<ShopCartBean.DataBean>("main_total_money", cartData));
            List<ShopCartGoodBean> goods = cartData.getList();
            // A null list ends handling here, before the adapter, the hang count and the stock
            // notices are updated.
            if (goods == null) {
                return;
            }
            if (goods.size() > 0) {
                // 获取当前选中的位置，没有选中的位置，值为 -1
                if (!TextUtils.isEmpty(cartData.getRow_current())) {
                    // row_current indexes this page's list. The matching good is flagged before
                    // the adapter receives the list, so the highlight shows on the first draw.
                    selectedPosition = NumberUtils.parseInt(cartData.getRow_current());
                    goods.get(selectedPosition).isSelect = true;
                } else {
                    selectedPosition = -1;
                }

                mBuyRv.setVisibility(View.VISIBLE);
            } else {
                mBuyRv.setVisibility(View.INVISIBLE);
                selectedPosition = -1;
            }
            // Recomputes the row height once after a preset change, then clears the flag.
            if (resizeNeeded) {
                resizeNeeded = false;
                initViewSize(cartData.getItem_rows());
            }
            shopCartAdapter.mode = cartData.getItem_rows();
            shopCartAdapter.updateData(goods);

            // A full page (size equal to pageCount) uses the bg_r4 drawable; a shorter list uses
            // the bg_r4_top variant.
            if (goods.size() == pageCount) {
                mRvBgFl.setBackgroundResource(R.drawable.bg_r4_243247);
            } else {
                mRvBgFl.setBackgroundResource(R.drawable.bg_r4_top_243247);
            }

            // Shown once per armed refresh; the flag is cleared first so later refreshes stay
            // silent unless "main_shop_cart" arms it again.
            if (popupOnRefresh) {
                popupOnRefresh = false;

                // The "just added" popup is skipped when the activity's haveContent is "1".
                if (!TextUtils.equals("1", ((MainActivity) getActivity()).haveContent)) {
                    int commodityCount = shopCartAdapter.getItemCount();
                    String rowCurrent = cartData.getRow_current();
                    ShopCartGoodBean currentGood = (ShopCartGoodBean) shopCartAdapter.getData().get(NumberUtils.parseInt(rowCurrent));

                    float buyRvTopHeight = getContext().getResources().getDimension(R.dimen.R120);
                    float buyRvBottomHeight = getContext().getResources().getDimension(R.dimen.R144);
                    float buyRvHeight = ScreenUtils2.getRealScreenHeight(getContext());
                    float itemHeight = shopCartAdapter.itemHeight;

                    float currentRow;
                    // currentRow is the 1-based row of the current item. Only when the current
                    // item is the last in the list does it become commodityCount % pageCount,
                    // which is 0 for a full page. Example with pageCount 8: the last of 5 items
                    // gives 5, and the last of 8 gives 0.
                    if (NumberUtils.parseInt(rowCurrent) != commodityCount - 1) {
                        currentRow = NumberUtils.parseInt(rowCurrent) + 1;
                    } else {
                        // 如果已经是最后一行的话
                        currentRow = commodityCount % pageCount;
                    }
                    float height = 0;
                    // Example with pageCount 8, so the middle bound is 8/2+2 = 6. Row 3 places the
                    // popup below that row and stretches it to the bottom band. Row 6 gives a
                    // height of 5 * itemHeight from the top band. 0 gives 7 rows. Row 8 sets the
                    // top to 0 with height 0.
                    if (currentRow == 0) {
                        // 如果是整数页第一个商品的话，就是下面的紧贴着
                        height = (pageCount - 1) * itemHeight;
                    } else if (currentRow < pageCount / 2 + 2) {
                        // 如果小于中间行的话
                        height = buyRvHeight - currentRow * itemHeight - buyRvTopHeight - buyRvBottomHeight;
                        buyRvTopHeight = buyRvTopHeight + currentRow * itemHeight;
                    } else if (currentRow < pageCount) {
                        // 如果是大于中间行，但小于最后一行
                        height = (currentRow - 1) * itemHeight;
                    } else {
                        buyRvTopHeight = 0;
                    }

                    // Any pending dismiss is removed and a popup that is still showing is closed
                    // before the new one appears, so each new addition restarts the 2000 ms timer.
                    if (itemHintPopup == null) {
                        itemHintPopup = new BuyToastPopup(getActivity());
                    }
                    mBuyRv.removeCallbacks(dismissPopupTask);
                    if (itemHintPopup.isShowing()) {
                        itemHintPopup.dismiss();
                    }
                    itemHintPopup.bindGood(currentGood);
                    itemHintPopup.setHeight((int) height);
                    itemHintPopup.showAtLocation(mLeftRl, Gravity.TOP, 0, (int) buyRvTopHeight);
                    mBuyRv.postDelayed(dismissPopupTask, 2000);
                }
            }

            // 保存选中的商品
            ACache.get(getActivity()).put("select_list_code", cartData.getItemlist());
            // The same item list goes out as "update_item_select" for listeners that mark the
            // selected items.
            EventBusHelper.post(new EventBusMessageBean<String>("update_item_select", cartData.getItemlist()));

            // An empty hang_count leaves the previous pendingOrderCount in place; a non-empty one
            // updates it and posts it as "pending_order_number".
            if (!TextUtils.isEmpty(cartData.getHang_count())) {
                pendingOrderCount = NumberUtils.parseInt(cartData.getHang_count());
                EventBusHelper.post(new EventBusMessageBean<Integer>("pending_order_number", pendingOrderCount));
            }
            // With is_preset_item_refresh "1", a bare refresh message is posted. Otherwise the
            // current row's good is posted with "refresh_preset_item", but only when a row is
            // current and the list is non-empty.
            if ("1".equals(cartData.getIs_preset_item_refresh())) {
                MiscUtils.postEventMessage("refresh_preset_item");
            } else {
                if (!TextUtils.isEmpty(cartData.getRow_current()) && goods.size() > 0) {
                    ShopCartGoodBean good = goods.get(NumberUtils.parseInt(cartData.getRow_current()));
                    EventBusHelper.post(new EventBusMessageBean<>("refresh_preset_item", good));
                }
            }

            // 必须录入店员时，以第 0 个商品打开修改弹框
            if (TextUtils.equals(cartData.pos_must_input_saleman, "1")) {
                // Opens the edit screen for position 0 with the first list entry and
                // must_input_saleman set, passing row_current under "row".
                Intent intent = new Intent(getActivity(), UpdateItemActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("bean", cartData.getList().get(0));
                intent.putExtra("view_high", shopCartAdapter.itemHeight);
                intent.putExtra("row", cartData.getRow_current());
                intent.putExtra("must_input_saleman", true);
                startActivity(intent);
            }

            // Shows a tips notice, closed with Enter, whenever item_stock_message is non-empty.
            if (!TextUtils.isEmpty(bean.getData().item_stock_message)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                notifyConfigBean.content = bean.getData().item_stock_message;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(getActivity(), notifyConfigBean);
            }

            // Builds a stock notice from the same item_stock_message with the stock-tips title,
            // closed with Esc and given MainLeftLoadTask(this) as its callback.
            String proValidStockMsg = bean.getData().item_stock_message;
            if (!TextUtils.isEmpty(proValidStockMsg)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_stock_tips);
                notifyConfigBean.content = proValidStockMsg;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.commonStrongCallBack = new MainLeftLoadTask(this);
                StrongNotifyHelper.getInstance().showStrongNotify(getActivity(), notifyConfigBean);
            }
        } else if (object instanceof TurnPageBean) {
            // A page turn reloads the cart only when its code is "0".
            if (!"0".equals(((TurnPageBean) object).getCode())) {
                return;
            }
            presenter.loadShopCart();
        } else if (object instanceof OrderHangBean) {
            OrderHangBean bean = (OrderHangBean) object;
            // Code "8" requires authorization. On success the "OrderHang" handling runs again,
            // repeating the hang or restore decision against the cart as it is then.
            if ("8".equals(bean.getCode())) {
                AuthConfigBean authConfigBean = new AuthConfigBean();
                authConfigBean.type = bean.getData().getAuth_type();
                authConfigBean.auth_name = bean.getData().getAuth_name();
                authConfigBean.uuKey = UUID.randomUUID().toString();
                authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                    @Override
                    public void onSuccess(RespAuthBean respAuthBean) {
                        EventBusMessageBean<String> msg = new EventBusMessageBean<>("OrderHang");
                        onMessageEvent(msg);
                    }
                };
                AuthorizationActivity.start(getContext(), authConfigBean);
                return;
            }
            // Animates from the cart list to the activity's first recycler child before the result
            // data is read.
            ViewFlyHelper.animateToView(getActivity(), mBuyRv, ((MainActivity) getActivity()).getFirstRecyclerChild());
            if (bean.getData() != null) {
                // Any print jobs in the response are handed to TicketPrinter.
                if (AppUtils.isNotEmpty(bean.getData().prints)) {
                    TicketPrinter.submitPrintJob(bean.getData().prints, null, null, "20", "");
                }
                String id = bean.getData().getHang_id();
                // A non-empty hang id shows a tip containing that id, reloads the now-empty cart
                // and posts "pay_finished". With no id, none of these happen.
                if (!TextUtils.isEmpty(id)) {
                    showTipPopup(1, String.format(getActivity().getString(R.string.tip_pending_order_suc_s), id));
                    presenter.loadShopCart();
                    EventBusHelper.post(new EventBusMessageBean<String>("pay_finished"));
                }
            }
        } else if (object instanceof BaseBean) {
            // Any other BaseBean response reloads the cart on code "0" and is ignored otherwise.
            if (!"0".equals(((BaseBean) object).getCode())) {
                return;
            }
            presenter.loadShopCart();
        }
    }

    /**
     * 恢复默认尺寸与文字大小
     */
    public void applyDefaultTextSizes() {
        // Restores the R800 by R238 box and the default text sizes. It sets every view the compact
        // branches change, so switching away from a compact layout resets all of them.
        mPreOrderRl.getLayoutParams().width = (int) getActivity().getResources().getDimension(R.dimen.R800);
        mPreOrderRl.getLayoutParams().height = (int) getActivity().getResources().getDimension(R.dimen.R238);
        mOrderTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R56));
        mCountTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R24));
        mItemCountTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
        mReceivableTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R24));
        mReceivableAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
        mActualTitleTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R24));
        mActualAmtTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
        mHintTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R56));
        mReturnTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R100));
        mPreviousMoneyTv.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R82));
        tvPreviousMoneyTag.setTextSize(TextViewUtils.dimenToSp(this, R.dimen.R32));
    }

    /**
     * Number of hung orders, taken from the cart's hang_count; it stays 0 until a response carries
     * that field, and it decides what "OrderHang" does on an empty cart.
     */
    public int pendingOrderCount = 0;

    /** 弹出提示弹窗的消失计时回调 */
    public final Runnable dismissPopupTask = () -> itemHintPopup.dismiss();

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        // Positions outside the adapter's range are ignored.
        if (shopCartAdapter.getItemCount() <= position || position < 0) {
            return;
        }

        // Clears the flag on every row, so only the clicked row shows as selected after
        // notifyDataSetChanged.
        for (Object row : shopCartAdapter.getData()) { ShopCartGoodBean bean = (ShopCartGoodBean) row;
            bean.isSelect = false;
        }

        // 每次都要请求
        presenter.loadOrder("" + position);
        // The index is set locally at once so that the hotkey and credits paths can use it before
        // the cart response arrives.
        selectedPosition = position;
        ShopCartGoodBean good = (ShopCartGoodBean) shopCartAdapter.getItem(position);
        good.isSelect = true;
        // For rows with operate_flag "6", a click with no pending key defaults to the exchange
        // key. Only the exchange and delete keys are allowed on these rows; any other key shows a
        // tip, clears the key and stops before an edit screen opens.
        if (TextUtils.equals(good.operate_flag, "6")) {
            if (TextUtils.isEmpty(pendingKeyCode)) {
                pendingKeyCode = ShortcutKeyUtils.getHotkey("ItemExchange");
            } else if (!(TextUtils.equals(pendingKeyCode, ShortcutKeyUtils.getHotkey("ItemExchange")) || TextUtils.equals(pendingKeyCode, ShortcutKeyUtils.getHotkey("ItemDelete")))) {
                showNormalTip(AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation));
                pendingKeyCode = "";
                return;
            }
        }
        // The exchange key first requests credits-exchange data instead of opening the edit
        // screen. Every other key, including none, opens UpdateItemActivity at once with the row's
        // size, the key and item_rows.
        if (!TextUtils.isEmpty(pendingKeyCode) && TextUtils.equals(pendingKeyCode, ShortcutKeyUtils.getHotkey("ItemExchange"))) {
            Subscription subscription = presenter.model.getCreditsExchange()
                    .subscribe(new CreditsExchangeCallback2(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            Intent intent = new Intent(getActivity(), UpdateItemActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("bean", good);
            intent.putExtra("view_width", view.getWidth());
            intent.putExtra("view_high", view.getHeight());
            intent.putExtra("keycode_str", pendingKeyCode);
            intent.putExtra("row", cartData.getItem_rows());
            startActivity(intent);
        }
        // Redraws the rows with the new selection flags, then clears the key so that it applies to
        // this click only.
        shopCartAdapter.notifyDataSetChanged();
        pendingKeyCode = "";
    }

    @Override
    public void initData2() {
        // Wires this fragment as the presenter's view and hands it the model; the presenter needs
        // both before any request made here.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public void onNext() {
        // "N" and "P" are the same direction codes that key navigation passes to loadOrder.
        Subscription subscription = presenter.model.getTurnPage("N")
                .subscribe(new MainTurnPageCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onPrevious() {
        Subscription subscription = presenter.model.getTurnPage("P")
                .subscribe(new MainTurnPageCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void showUpdateItemRequest(UpdateItemBean bean, ReqUpdateItemBean item) {
        // Code "0" reuses the "main_shop_cart" handling. With no payload there, popupOnRefresh
        // keeps its value and the cart reloads.
        if ("0".equals(bean.getCode())) {
            onMessageEvent(new EventBusMessageBean<String>("main_shop_cart"));
        } else if ("8".equals(bean.getCode())) {
            // Code "8" needs authorization, and on success the same item request is sent again. A
            // code "8" without data is ignored.
            if (bean.getData() == null) {
                return;
            }
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = bean.getData().getAuth_type();
            authConfigBean.auth_name = bean.getData().getAuth_name();
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public void onSuccess(RespAuthBean respAuthBean) {
                    presenter.updateItem(item);
                }
            };
            AuthorizationActivity.start(getContext(), authConfigBean);
        } else if ("10".equals(bean.getCode())) {
            // Code "10" shows a gift-failure notice with the message run through
            // ImageLoader.formatMessage. Codes not handled here are ignored.
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_gift_fail);
            notifyConfigBean.content = ImageLoader.formatMessage(bean.getMessage());
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfigBean);
        }
    }

    @Override
    public void showOrderRestore(OrderRestoreBean bean) {
        // A restore with code "0" reloads the cart, after showing any valid_stock_msg as a notice.
        // Other codes do nothing here.
        if (TextUtils.equals("0", bean.getCode())) {
            if (bean.data != null && !TextUtils.isEmpty(bean.data.valid_stock_msg)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = "";
                notifyConfigBean.content = bean.data.valid_stock_msg;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfigBean);
            }
            presenter.loadShopCart();
        }
    }

    /**
     * Required by OrderRestoreView; this panel does nothing with input results.
     */
    @Override
    public void showOrderRestoreInput(InputBean object, ReqOrderInputBean bean) {

    }

    @Override
    public void showOrderRestoreCredits(CreditsExchangeBean bean) {
        // Code "0" opens the edit screen for the row in selectedPosition, which the preceding
        // click set, together with the exchange key and the credits data.
        if (TextUtils.equals("0", bean.code)) {
            ShopCartGoodBean good = (ShopCartGoodBean) shopCartAdapter.getItem(selectedPosition);
            Intent intent = new Intent(getActivity(), UpdateItemActivity.class);
            intent.putExtra("position", selectedPosition);
            intent.putExtra("bean", good);
            intent.putExtra("view_width", layoutManager.findViewByPosition(selectedPosition).getWidth());
            intent.putExtra("view_high", layoutManager.findViewByPosition(selectedPosition).getHeight());
            intent.putExtra("keycode_str", ShortcutKeyUtils.getHotkey("ItemExchange"));
            intent.putExtra("creditsExchangeData", bean);
            startActivity(intent);
        } else if (TextUtils.equals("8", bean.code)) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            CreditsExchangeBean.DataDTO data = bean.data;
            authConfigBean.type = data.auth_type;
            authConfigBean.auth_name = data.auth_name;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public void onSuccess(RespAuthBean respAuthBean) {
                    Subscription subscription = presenter.model.getCreditsExchange()
                            .subscribe(new CreditsExchangeCallback2(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
            };
            AuthorizationActivity.start(getContext(), authConfigBean);
        } else if ("17".equals(bean.code)) {
            // Lists at most three items and adds an ellipsis line when there are more. Example: 5
            // items show the first 3 on separate lines followed by "……". The cart is then reloaded
            // through "main_shop_cart".
            List<String> arrData = new ArrayList<>();
            if (bean.data.items != null) {
                if (bean.data.items.size() > 3) {
                    arrData = bean.data.items.subList(0, 3);
                } else {
                    arrData.addAll(bean.data.items);
                }
            }
            String result = NumberUtils.join("\n", arrData);
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = bean.data.title;
            notifyConfigBean.content = bean.data.message + "\n" + result + ((bean.data.items != null && bean.data.items.size() > 3) ? "\n……" : "");
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = bean.data.ok;
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfigBean);
            EventBusHelper.post(new EventBusMessageBean<String>("main_shop_cart"));
        } else {
            showNormalTip(bean.message);
            LogUtils2.logWithTag("MainLeftFragment", bean.message);
        }
    }

    @Override
    public void showQueryTabsItemWithKeys(QueryTabsItemResultBean bean, String searId, String page,
                                          String defaultKeyword) {

    }

    @Override
    public void clearOrderRestore() {

    }

    @Override
    public void showErrorTip(String msg) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // Picks the title by matching the message against string resources. The pending-order test
        // comes first, so a message containing both texts gets the pending-order title. Both named
        // failures close with Esc, and all others show no title and close with Enter.
        if (msg.contains(AppUtils.getStringRes(R.string.bt_pending_order))) {
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pending_order_fail);
            notifyConfigBean.content = msg;
            notifyConfigBean.bt1KeyStr = "Esc";
        } else if (msg.contains(AppUtils.getStringRes(R.string.bt_gift))) {
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_gift_fail);
            notifyConfigBean.content = msg;
            notifyConfigBean.bt1KeyStr = "Esc";
        } else {
            notifyConfigBean.title = "";
            notifyConfigBean.content = msg;
            notifyConfigBean.bt1KeyStr = "Enter";
        }

        StrongNotifyHelper.getInstance().showStrongNotify(getContext(), notifyConfigBean);
        LogUtils2.logWithTag("MainLeftFragment", msg);
    }

    @Override
    public void showOrderRestoreTabs(QueryTabsItemResultBean object) {

    }

    @Override
    public void showOrderRestoreTabsItem(TabsItemResultBean object) {

    }

    @Override
    public void showOrderRestoreTabsResult(TabsResultBean object) {

    }

    @Override
    public void showOrderRestoreTabsPage(TabsResultBean object) {

    }

    @Override
    public void onDismissDialog() {
    }

    @Override
    public void onShowDialog() {
        // A dialog opening cancels any pending hotkey, so that the key does not act on a row
        // clicked after the dialog.
        pendingKeyCode = "";
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the key on return to this screen, so a key chosen before another screen opened is
        // not applied to the next click.
        pendingKeyCode = "";
    }
}
