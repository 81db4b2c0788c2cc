package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.AppContextHolder;
import app.adapter.PresetTabAdapter2;
import app.callback2.ScanGoodsSubscriber;
import app.callback2.SecondarySelfCallback;
import app.callback2.ShopCartListCallback;
import app.callback2.ShopCartSubmitSubscriber;
import app.callback2.WholeGiftPaySubscriber;
import app.kpos.view.MainCallback;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.text.ConfirmCallback;
import app.ui.ScanCodeTracker;
import app.ui.window.EventBusHelper;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import dialog.NotifyCallback;
import display.SelfDisplayHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PayCodeHelper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.ViewFlyHelper;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import j$.util.function.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import rx.Subscription;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback,
        InputPresenterHost.InputResultCallback, ConfirmCallback {
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public String currentTabNo;
    public int pendingIndex;
    public TabsItemBean selectedTab;
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public boolean aiCallPending;
    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;
    @BindView(R.id.iv_exist_vip_t)
    ImageView ivExistVipT;
    @BindView(R.id.iv_no_vip_t)
    ImageView ivNoVipT;
    @BindView(R.id.iv_pending_order_t)
    ImageView ivPendingOrderT;
    @BindView(R.id.iv_search_goods_t)
    ImageView ivSearchGoodsT;
    @BindView(R.id.iv_workbench_t)
    ImageView ivWorkbenchT;
    @BindView(R.id.ll_pending_order)
    LinearLayout llPendingOrder;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    public ScanCodeTracker barcodeReader;
    @BindView(R.id.tk_tv_pay)
    TkTextView tkTvPay;
    @BindView(R.id.tv_exist_vip_k)
    TextView tvExistVipK;
    @BindView(R.id.tv_no_vip_k)
    TextView tvNoVipK;
    @BindView(R.id.tv_pending_order_k)
    TextView tvPendingOrderK;
    @BindView(R.id.tv_search_goods_k)
    TextView tvSearchGoodsK;
    @BindView(R.id.tv_workbench_k)
    TextView tvWorkbenchK;
    public ShopCartBean.DataBean cartData;
    public ShopCartDelayedTask cartHelper;
    public PresetTabAdapter2 presetTabAdapter;
    /**
     * Starts true; onTabSelected sets it to false.
     */
    public boolean autoRefreshEnabled = true;
    public WeightBean currentWeight = new WeightBean();
    /**
     * Both AI flags start as "0" and are passed unchanged into every submitGoods request.
     */
    public String aiStatusFlag = "0";
    public String aiResultFlag = "0";
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(new ShopCartCallbacks(this, 2), 2000);

    /**
     * Special codes are handled first: "101", "15" and "109". After that the flags in data are
     * checked in a fixed order: whole-item gift, exchange, gift, member code pay, and otherwise
     * plain payment. A null info or null data does nothing.
     */
    @Override
    public final void payInfoLoaded(PayInfo info) {
        if (info != null) {
            if (TextUtils.equals(info.code, "101")) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_whole_single_discount);
                bean.content = info.message;
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
                // The cart is reloaded as soon as the notice is requested, without waiting for it
                // to be dismissed.
                loadCart();
                return;
            }
            if (TextUtils.equals(info.code, "15")) {
                PayCodeHelper.with(this).handle();
                return;
            }
            if (TextUtils.equals(info.code, "109")) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                bean.content = info.message;
                bean.btCount = 2;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                bean.bt1KeyStr = "Esc";
                bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt2KeyStr = "F1";
                bean.clickNeedShowLoading = true;
                // Both buttons request pay info again, and the next response comes back through
                // this method. Confirm sends gift_card_pay_operate "2" and cancel sends "1".
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onConfirm() {
                        ReqPayInfo request = new ReqPayInfo();
                        request.gift_card_pay_operate = "2";
                        ShopCartActivity.this.presenter.getPayInfo(request);
                    }

                    @Override
                    public final void onCancel() {
                        ReqPayInfo request = new ReqPayInfo();
                        request.gift_card_pay_operate = "1";
                        ShopCartActivity.this.presenter.getPayInfo(request);
                    }
                };
                MiscUtils.showStrongNotify(this, bean);
                return;
            }
            PayInfo.PayInfoBean data = info.data;
            if (data != null) {
                String mode = AppConfig.mode;
                if (TextUtils.equals("1", data.is_whole_item_gift)) {
                    NotifyConfigBean bean = new NotifyConfigBean();
                    bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    bean.iconResId = R.drawable.v2_ic_notify_warn;
                    // cartData is dereferenced here and must already be loaded. A sale_way of "1"
                    // selects payment wording; any other value selects refund wording.
                    bean.title = TextUtils.equals("1", cartData.getSale_way())
                            ? AppUtils.getStringRes(R.string.label_payment_reminder)
                            : AppUtils.getStringRes(R.string.label_refund_reminder);
                    bean.content = AppUtils.getStringRes(TextUtils.equals("1", cartData.getSale_way())
                            ? R.string.tip_all_free_goods_confirm_payment
                            : R.string.tip_all_free_goods_confirm_refund);
                    bean.btCount = 2;
                    bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    bean.bt1KeyStr = "Esc";
                    bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    bean.bt2KeyStr = "Enter";
                    bean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onConfirm() {
                            ShopCartPresenter presenter = ShopCartActivity.this.presenter;
                            Subscription subscription = presenter.model.payWholeGift()
                                    .subscribe(new WholeGiftPaySubscriber(presenter, presenter.context));
                            presenter.rxManager.add(subscription);
                        }
                    };
                    MiscUtils.showStrongNotify(this, bean);
                } else if (TextUtils.equals("1", data.has_exchange)) {
                    // The flag is true only for sale_way "2". The first argument is "0" for
                    // exchange and "1" for gift.
                    GoodsReplaceActivity.start(this, "0", TextUtils.equals("2", cartData.getSale_way()));
                } else if (TextUtils.equals("1", data.has_gift)) {
                    GoodsReplaceActivity.start(this, "1", TextUtils.equals("2", cartData.getSale_way()));
                } else {
                    boolean memberCodePay = TextUtils.equals("1", data.member_code_pay);
                    String isQuickPay = data.is_quick_pay;
                    if (memberCodePay) {
                        NotifyConfigBean bean = new NotifyConfigBean();
                        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        bean.iconResId = R.drawable.v2_ic_notify_warn;
                        bean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                        bean.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
                        bean.btCount = 2;
                        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        bean.bt1KeyStr = "Esc";
                        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        bean.bt2KeyStr = "Enter";
                        // isQuickPay is captured now, so the callback can use it after the user
                        // confirms.
                        bean.commonStrongCallBack = new MemberCodePayCallback(this, isQuickPay);
                        MiscUtils.showStrongNotify(this, bean);
                    } else {
                        startPay(isQuickPay);
                    }
                }
            }
        }
    }

    /**
     * Returns true (and shows the reason) when the operate menu item is closed.
     */
    public final boolean checkOperateEnabled(String hotkey) {
        // A hotkey with no entry in operateMenuMap counts as open.
        OperateMenuInfoBean item = operateMenuMap.get(hotkey);
        String msg = "";
        if (item != null && !"1".equals(item.is_open)) {
            msg = item.not_open_msg;
        }
        // A closed item whose not_open_msg is empty is not blocked. This returns true only when
        // there is a non-empty message to show.
        if (!TextUtils.isEmpty(msg)) {
            showTipPopup(0, msg, true);
            return true;
        }
        return false;
    }

    @Override
    public final void orderHungUp(OrderHangBean bean) {
        // With code "8", an authorization screen opens instead, and nothing else in this method
        // runs. Each request gets a fresh random uuKey.
        if ("8".equals(bean.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = bean.getData().getAuth_type();
            configBean.auth_name = bean.getData().getAuth_name();
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthorized(RespAuthBean authBean) {
                    // After authorization, the pending-order button's click handling runs again.
                    ShopCartActivity.this.llPendingOrder.performClick();
                }
            };
            AuthorizationActivity.start(activity, configBean);
            return;
        }
        ViewFlyHelper.animateToView(this, rvShopCart, decorView);
        if (bean.getData() != null) {
            // Prints are submitted whenever data carries them, even when no hang id comes back.
            if (AppUtils.isNotEmpty(bean.getData().prints)) {
                TicketPrinter.submitPrintJob(bean.getData().prints, null, null, "20", "");
            }
            String holdId = bean.getData().getHang_id();
            // Only a non-empty hang id shows the success tip, reloads the cart and calls
            // requestVipPay.
            if (!TextUtils.isEmpty(holdId)) {
                showTipPopup(1, String.format(AppUtils.getStringRes(R.string.tip_pending_order_suc_s),
                        holdId), false);
                loadCart();
                requestVipPay();
            }
        }
    }

    public final void onTabSelected(int position) {
        // The keyboard is reset even when position is out of range.
        pkvKeyboard.reset();
        if (position < presetTabAdapter.getItemCount()) {
            // Choosing a tab by hand switches auto refresh off, and nothing in this class turns it
            // back on.
            autoRefreshEnabled = false;
            currentTabNo = ((TabsInfoBean) presetTabAdapter.getItem(position)).tab_no;
            selectTab(position);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // While the self-checkout delete dialog is on top, every key is swallowed here, before the
        // scan tracker or any view can see it.
        if (AppUtils.isSelfCheckoutEnabled() && SelfDisplayHelper.getInstance(this).getTop() instanceof SelfGoodsDeleteDialog) {
            return true;
        }
        // Trackable keys go to the scan tracker first. The tracker only records them, and the
        // event still continues to the checks below.
        if (barcodeReader != null && KeyMapper.isTrackable(event)) {
            ScanCodeTracker tracker = barcodeReader;
            int keyCode = event.getKeyCode();
            long currentTimeMillis = System.currentTimeMillis();
            ArrayList<Integer> keyCodes = tracker.keyCodes;
            StringBuilder input = tracker.input;
            boolean tracked;
            boolean alphanumeric = (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z)
                    || (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                    || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9);
            // a new scan sequence only starts with a letter or digit key
            if (keyCodes.isEmpty() && !alphanumeric) {
                tracked = false;
            } else {
                // lastKeyTime is 0 only before the first tracked key, so keyIntervals holds one
                // entry fewer than keyCodes. For example, keys at 1000, 1030 and 1065 ms give
                // intervals 30 and 35.
                long lastKeyTime = tracker.lastKeyTime;
                if (lastKeyTime != 0L) {
                    // The gap in milliseconds is narrowed to int before it is stored.
                    tracker.keyIntervals.add(Integer.valueOf((int) (currentTimeMillis - lastKeyTime)));
                }
                tracker.lastKeyTime = currentTimeMillis;
                // Every tracked key is recorded in keyCodes, DEL included, even though DEL removes
                // text from input rather than adding it.
                keyCodes.add(Integer.valueOf(keyCode));
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // DEL on an empty input changes nothing and raises no error.
                    if (input.length() > 0) {
                        input.deleteCharAt(input.length() - 1);
                    }
                } else {
                    String keyChar = KeyMapper.getKeyChar(event);
                    // Keys with no printable mapping are recorded in keyCodes but add nothing to
                    // input.
                    if (!TextUtils.isEmpty(keyChar)) {
                        input.append(keyChar);
                    }
                }
                tracked = true;
            }
            StringBuilder builder;
            if (tracked) {
                builder = new StringBuilder("KeyEvent tracked: ");
                builder.append(event.getKeyCode());
                builder.append(", Current Input length: ");
                builder.append(input.length());
            } else {
                builder = new StringBuilder("KeyEvent not tracked (first non-alphanumeric key): ");
                builder.append(event.getKeyCode());
            }
            LogUtils2.logd("ScanCodeTracker", builder.toString());
            // The listener receives every trackable key, including a first key that was not
            // tracked.
            Consumer<KeyEvent> keyListener = tracker.keyListener;
            if (keyListener != null) {
                keyListener.accept(event);
            }
        }
        // Enter, numpad Enter, Space, Back and Escape are consumed here and never reach super, so
        // focused views and the default back handling never get them. Only the scan tracker and
        // its listener above see these keys.
        if (KeyEvent.KEYCODE_ENTER != event.getKeyCode() && KeyEvent.KEYCODE_NUMPAD_ENTER != event.getKeyCode()
                && KeyEvent.KEYCODE_SPACE != event.getKeyCode() && KeyEvent.KEYCODE_BACK != event.getKeyCode()
                && KeyEvent.KEYCODE_ESCAPE != event.getKeyCode()) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    public final void closeMoreMenu() {
        // When SecondarySelf is not allowed, a notice is shown and no query is sent.
        if (!AppUtils.isBusinessAllowed("SecondarySelf")) {
            showPracticeNotSupported();
            return;
        }
        TextViewUtils.postEvent("close_more_function");
        ShopCartPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.querySecondarySelf()
                .subscribe(new SecondarySelfCallback(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }

    public final void togglePrint() {
        if (!TextUtils.isEmpty("ClosePrint") && checkOperateEnabled("ClosePrint")) {
            return;
        }
        ACache cache = ACache.get(AppContextHolder.context);
        // print_status "1" means printing is on. Turning it off needs confirmation through
        // ShopCartCloseFunctionCallback, while turning it on writes "1" at once.
        if ("1".equals(cache.getAsString("print_status"))) {
            // The close event is reported before the user confirms, so a cancelled close is
            // reported too.
            reportEvent(new ReqReportEventBean("ClosePrint", "0"));
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.bt_close_print);
            bean.content = AppUtils.getStringRes(R.string.tip_close_print_then_no_print);
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_close_print);
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new ShopCartCloseFunctionCallback(this);
            StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
            loadCart();
        } else {
            reportEvent(new ReqReportEventBean("OpenPrint", "0"));
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            cache.put("print_status", "1");
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_print_open_suc), false);
        }
    }

    public final void submitCode(String code) {
        // When the preset input is empty, the code is treated as a scan and goes to
        // addGoodsByCode. Otherwise the typed input is submitted together with the code.
        if (TextUtils.isEmpty(ibvPreset.getEditText().getText().toString())) {
            // A null code is sent as "".
            String barcode = MiscUtils.nullToDefault(code, "");
            ShopCartPresenter presenter = this.presenter;
            // Without a presenter, the scan is dropped with no message.
            if (presenter != null) {
                String keyboardShown = pkvKeyboard.isExpanded() ? "1" : "0";
                Subscription subscription = presenter.model.addGoodsByCode(barcode, keyboardShown)
                        .subscribe(new ScanGoodsSubscriber(presenter, presenter.context));
                presenter.rxManager.add(subscription);
            }
        } else {
            submitGoods(TextViewUtils.getInputText(ibvPreset), "" + code);
        }
    }

    public final void submitGoods(String input, String code) {
        ShopCartPresenter presenter = this.presenter;
        // The AI flags are read once, so the request and its subscriber receive the same values.
        String resultFlag = this.aiResultFlag;
        String statusFlag = this.aiStatusFlag;
        String keyboardShown = pkvKeyboard.isExpanded() ? "1" : "0";
        // The weight sent is whatever currentWeight holds at this moment, starting from a new
        // WeightBean.
        String weight = currentWeight.weight;
        Subscription subscription = presenter.model.submitGoods(input, code, resultFlag, statusFlag, keyboardShown, weight)
                .subscribe(new ShopCartSubmitSubscriber(presenter, presenter.context, input, resultFlag, statusFlag));
        presenter.rxManager.add(subscription);
    }

    @Override
    public final void orderRemarkLoaded(OrderRemarkBean bean) {
        // Code "0" goes on to authorization for the remark. Any other code shows the message and
        // posts the delayed close of the more-function panel.
        if (TextUtils.equals("0", bean.getCode())) {
            if (TextUtils.isEmpty("OrderRemark") || !checkOperateEnabled("OrderRemark")) {
                ReqAuthBean request = new ReqAuthBean();
                // The request is kept in authRequest before authorization starts.
                authRequest = request;
                request.type = "order_remark";
                authHelper.startAuthorize(request, new OpenOrderRemarkAction(this));
            }
        } else {
            showTipPopup(0, bean.getMessage(), false);
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
        }
    }

    @Override
    public final void shortcutKeyLoaded(ShortcutKeyBean bean) {
        // When isLFlagZeroOrTwo holds, each shortcut shows its hotkey text and hides its icon.
        // Otherwise the icon is shown and the text is hidden.
        ShortcutKeyUtils.saveShortcutKeys(bean.getData());
        ivNoVipT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvNoVipK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvNoVipK.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
        ivExistVipT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvExistVipK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvExistVipK.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
        ivPendingOrderT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvPendingOrderK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvPendingOrderK.setText(ShortcutKeyUtils.getHotkey("OrderHang"));
        ivSearchGoodsT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvSearchGoodsK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvSearchGoodsK.setText(ShortcutKeyUtils.getHotkey("ItemQuery"));
        ivWorkbenchT.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvWorkbenchK.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvWorkbenchK.setText(ShortcutKeyUtils.getHotkey("WorkSpace"));
        // The pay button reads as refund only when cartData is loaded with sale_way "2". A null
        // cartData keeps the settlement label.
        int labelRes = R.string.bt_settlement;
        String hotkey = ShortcutKeyUtils.getHotkey("OrderPay");
        if (cartData != null && TextUtils.equals(cartData.getSale_way(), "2")) {
            labelRes = R.string.label_refunds;
        }
        tkTvPay.updateContent(hotkey, AppUtils.getStringRes(labelRes));
    }

    public final void loadCart() {
        ShopCartPresenter presenter = this.presenter;
        // The subscription is registered with the presenter's rxManager, like every request this
        // class starts.
        Subscription subscription = presenter.model.getShopCart()
                .subscribe(new ShopCartListCallback(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }
}
