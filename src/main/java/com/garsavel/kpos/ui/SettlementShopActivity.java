/*
 * Runs the checkout screen of the point-of-sale app. It loads the order's payable state from the
 * server through PayPresenter, then shows the amount still owed, the order discounts, a paged grid
 * of pay ways and the cart lines. Taps, scanner input and hotkeys become pay, prepay, allowance,
 * hang and delete requests. Outgoing pay requests go through requestPay, and each server reply
 * comes back to a presenter callback such as onPaySubmitted, which refreshes the view, opens a
 * follow-up screen or shows a notify dialog. Shared fields such as scene, payWays, payChildBean,
 * selectedPayWay, canPay and strongDialog carry state between these callbacks, and EventBus
 * messages from other screens re-enter the flow through onMessageEvent.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderAllowanceErrorBean;
import com.garsavel.kpos.bean.OrderDiscountsBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.PageParamGiftCertificate;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.PayStatusIntentBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderHang;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqXddoOrBankInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.VipRechargeSucBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AlipayIotUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ManualConfirmationView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.ThousandsTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import api.AppConfig;
import app.adapter.OrderDiscountAdapter;
import app.adapter.PayChannelAdapter2;
import app.adapter.RefundChannelAdapter;
import app.adapter.ShopCartGoodDelegate;
import format.AmountFormatter;
import callback.NotifyCallback;
import dialog.AuthRequestHolder;
import app.log.layout.MiscUtils;
import app.kpos.view.PayCallback;
import listener.ItemClickListener2;
import activity.ActivityStack;
import app.reader.MifareCardReader;
import span.ColorSpan;
import span.SpanTextHelper;
import app.callback2.PayBeforeCallback;
import app.ai2.ActivityTaskRunnable;
import app.ai2.CallbackRunnable;
import loader.ImageLoader;
import app.typing.CommonUtils;
import app.ui.DividerItemDecoration;
import app.ui.GridDividerDecoration;
import app.ui.GridEdgeDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import auth.AuthorizeListener;

/**
 * Screen controller built on BaseNfcActivity with PayPresenter and PayModel; initPresenter hands
 * the presenter this activity as context along with the model, and the interfaces it implements
 * are how grid clicks, presenter replies, the pay-waiting screen and key input reach it.
 */
public class SettlementShopActivity extends BaseNfcActivity<PayPresenter, PayModel> implements ItemClickListener2, PayCallback,
        PayWaitingActivity.PayWaitingListener, KeyEventHandler.KeyEventListener {

    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.tk_tv_pending_order)
    TkTextView tkTvPendingOrder;
    @BindView(R.id.tk_tv_delete_whole_order)
    TkTextView tkTvDeleteWholeOrder;
    @BindView(R.id.tv_settle)
    MultipleTextView tvSettle;
    @BindView(R.id.tv_settle_suffix)
    TextView tvSettleSuffix;
    @BindView(R.id.ll_back_iv)
    LinearLayout llBackIv;
    @BindView(R.id.tv_back_iv)
    TextView tvBackIv;
    @BindView(R.id.tv_receivable_money)
    ThousandsTextView tvReceivableMoney;
    @BindView(R.id.tv_still_owe_money)
    ThousandsTextView tvStillOweMoney;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.ll_settlment)
    ViewGroup llSettlment;
    @BindView(R.id.rl_pay_settle)
    ViewGroup rlPaySettle;
    @BindView(R.id.ll_tip_bottom)
    ViewGroup llTipBottom;
    @BindView(R.id.manualConfirmationView)
    ManualConfirmationView manualConfirmationView;
    @BindView(R.id.rl_zero)
    RelativeLayout rlZero;
    @BindView(R.id.et_money)
    ThousandsEditText etMoney;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.rl_money_actual)
    ViewGroup rlMoneyActual;
    @BindView(R.id.ll_pay_show)
    ViewGroup llPayShow;
    @BindView(R.id.rv_order_operate)
    RecyclerView rvOrderOperate;
    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    @BindView(R.id.rv_pay_list)
    RecyclerView rvPayList;
    @BindView(R.id.tv_offer_mutex)
    TextView tvOfferMutex;
    @BindView(R.id.tv_pay_way_label)
    TextView tvPayWayLabel;
    @BindView(R.id.recy_pay_list)
    RecyclerView recyPayWay;
    @BindView(R.id.pageView)
    PageView pageViewPayWay;
    @BindView(R.id.pv_shop_cart)
    PageView pvShopCart;

    /**
     * Shows only the current page of pay ways (pagedPayWays), so the position reported to
     * onItemClick is an index into that page, not into payWays.
     */
    public RefundChannelAdapter mPayWayAdapter;
    /**
     * Receives every key event that dispatchKeyEvent does not treat as Escape or Back; it is
     * released and set to null in onDestroy, after which key events are dropped.
     */
    public KeyEventHandler keyboardScanHandler;
    public ShopCartGoodDelegate shopCartAdapter;
    public OrderDiscountAdapter operateAdapter;
    public PayChannelAdapter2 payListAdapter;
    /**
     * Copied from input_str on each '100' reply and passed as input_code to the VIP select and
     * gift-certificate screens, but only when it is not empty.
     */
    public String inputStr;

    /**
     * Stays null until the first successful '100' reply, so until then onScanSuccess ignores digit
     * keys. Its cash mode is set again from cash_mode on every '100' reply.
     */
    public AmountFormatter cashInputHelper;
    public AuthorizePresenterView authHelper;

    /**
     * Set to the pay_no of the selected way in onGiftSelected. While it is '90', showNormalTip and
     * showPayFailTip post hang_account_fail events instead of showing dialogs, and the
     * hang_account event sends it as the request operate.
     */
    public String currentPayNo = "";
    /**
     * Set before a prepay by selectPayWay or prepayVipPay; onGiftSelected and the extra payType
     * '2' path read its fields without a null check.
     */
    public PayWayBean selectedPayWay;

    /**
     * The waiting dialog last created by showWaitingDialog. While it is showing, onScanSuccess
     * ignores all input and both repay buttons do nothing, which keeps scans and repeated presses
     * from firing a second request.
     */
    public AuthRequestHolder strongDialog;

    /**
     * Full pay-way list from the last successful '100' reply. Quick keys and prepayVipPay search
     * all of it, while the grid shows only the slice in pagedPayWays.
     */
    public final ArrayList<PayWayBean> payWays = new ArrayList<>();
    /**
     * Data of the last pay reply that carried data; refreshPayView reads it without a null check,
     * so it must be assigned before that method runs.
     */
    public PayBean.PayChildBean payChildBean;
    /**
     * Holds the discounts of the last refresh; onScanSuccess matches their quick keys and the
     * operate grid is hidden when it is empty.
     */
    public final ArrayList<OrderDiscountsBean> orderDiscounts = new ArrayList<>();
    /**
     * Reused buffer for the visible page; loadPayWayPage clears and refills it rather than
     * creating a new list.
     */
    public final ArrayList<PayWayBean> pagedPayWays = new ArrayList<>();
    /**
     * Starts from the launch intent and is overwritten by every successful order-input reply; it
     * becomes the operate passed to the pay status screen after reply code '9' and in onComplete.
     */
    public String jumpOperate;
    /**
     * Cleared when a typed cash amount is submitted with Enter and when a payment finishes; reply
     * and error handlers set it back to true. The back button sends its request only while it is
     * true, and Enter submits only while it is true.
     */
    public boolean canPay = true;//禁止连续多次点击
    public String jumpType = "";
    public TiktokPayBean tiktokPayBean;
    public String vipCode;
    /**
     * '0' unless the intent supplies one, and an intent value of '-1' becomes '1'. requestPay
     * overwrites it with any non-empty scene on an outgoing request, and submitPay maps it to the
     * input operate.
     */
    public String scene = "0";
    public ReadCardBean readCardBean;

    /**
     * Holds pay_fail_quick_key only while refreshPayView shows the manual confirmation view and is
     * emptied otherwise, so onScanSuccess matches it only during a failed-payment prompt.
     */
    public String manualQuickKey = "";//手动按键
    public String manualPayOperate;//手动支付操作码
    /**
     * A code handed in by the launch intent; the first successful '100' reply submits it as a scan
     * and then clears it, so it is used once.
     */
    public String inputPayCode;
    /**
     * Reset at the start of each quick-key lookup in onScanSuccess and set by whichever stage
     * matches; the later stages run only while it is still false.
     */
    public boolean payMatched;//是否匹配到按键
    /**
     * Filled by prepayVipPay when mode is false, passed as VipNo to VipSelectActivity by
     * onGiftSelected and then emptied there, as vipCode is.
     */
    public String vipNo;
    /**
     * Sent as the allowance amount by onPayPrepared for the ADJUST_FEN (f_amt) and ADJUST_JIAO
     * (j_amt) adjust types.
     */
    public String f_amt;
    public String j_amt;
    /**
     * Read once from preferences in initView; every speech prompt in this class runs only when it
     * equals 1.
     */
    public int ttsSwitch;
    /**
     * Key of the last VIP confirm or repay dialog; onPaySubmitted and the
     * vip_full_account_charge_finish event post it with close_strong_notify_activity so that exact
     * dialog is closed.
     */
    public String strongNotifyUuKey;
    /**
     * '2' only when scene is '2' after initView, otherwise '1'; it is passed as vip_pay_scene to
     * the VIP select screen.
     */
    public String vipPayScene = "1";

    /**
     * 每页几个
     */
    public final int pageSize = 9;
    /**
     * Pay ways per grid page, set in refreshPayView on each '100' reply: pageSize when there are
     * more than pageSize + 1 ways, otherwise pageSize + 1, so a list of up to ten ways fits on one
     * page.
     */
    public int payColumns = 9;
    /**
     * Mixed-payment entries from the last refresh; when no pay ways came back but this list is not
     * empty, only the mixed list is shown.
     */
    public ArrayList<PayBean.PayChannelBean> payChannels = new ArrayList<>();
    /**
     * True when the intent scene was '-1'; it switches the label to should-return and the settle
     * prompt to the enter-cash text.
     */
    public boolean negativeScene = false;
    /**
     * '1' selects the return layout, the should-return label and the RefundPayActivity tags;
     * initView resets any other value to ''.
     */
    public String pageMode = "";

    @SuppressLint("NewApi")
    @Override
    public final void initView() {
        // Kept across calls so the same authorization helper serves the VIP consume and
        // whole-order delete checks.
        if (authHelper == null) {
            authHelper = new AuthorizePresenterView(activity);
        }

        // Decides below whether the RFID card listener is registered; the JSON comes from
        // preferences under sp_read_card.
        readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        // Without this extra the field defaults stay: scene '0', pageMode '', jumpType '' and no
        // inputPayCode.
        ParamSettleBean intent = (ParamSettleBean) getIntent().getSerializableExtra("extra_param_settle");
        ttsSwitch = SpUtils.getInt("sp_tts");
        if (intent != null) {
            pageMode = intent.pageMode;
            String jumpType = intent.jumpType;
            String jumpOperate = intent.jumpOperate;
            if (!TextUtils.isEmpty(jumpOperate)) {
                this.jumpOperate = jumpOperate;
            }
            if (!TextUtils.isEmpty(jumpType)) {
                this.jumpType = jumpType;
            }
            String scene = intent.scene;
            inputPayCode = intent.inputPayCode;
            // Scene '-1' marks a return: an intent scene of '-1' gives negativeScene true, scene
            // '1', vipPayScene '1' and the should-return label below.
            if (TextUtils.equals("-1", scene)) {
                negativeScene = true;
                scene = "1";
            }
            if (!TextUtils.isEmpty(scene)) {
                this.scene = scene;
            }

            // Checked against this.scene, so an empty intent scene leaves the default '0' and
            // vipPayScene '1'.
            if (TextUtils.equals("2", this.scene)) {
                vipPayScene = "2";
            } else {
                vipPayScene = "1";
            }
        }
        // The amount field keeps focus so that typed cash lands there and selectAll calls take
        // effect.
        etMoney.requestFocus();

        // INVISIBLE rather than GONE keeps the keyboard's space in self mode, so the layout does
        // not shift.
        nkvKeyboard.setVisibility(SpUtils.isSelfMode() == 1 ? View.INVISIBLE : View.VISIBLE);
        nkvKeyboard.setOnKeyBoardClickListener(new SettlementShopListener(this));

        // Either return indicator switches the label; for a normal sale pageMode is normalised to
        // '' so later checks for '1' fail.
        if (TextUtils.equals("1", pageMode) || negativeScene) {
            tvReceivable.setText(R.string.label_should_return);
        } else {
            tvReceivable.setText(R.string.label_receivable);
            pageMode = "";
        }
        // On these flag values the back text is shown and the confirm key is labelled with an
        // Enter prefix before the OK string.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvBackIv.setVisibility(View.VISIBLE);
            nkvKeyboard.setNumConfirmStr(MiscUtils.appendStringRes(R.string.bt_ok, new StringBuilder("Enter\n")));
        } else {
            tvBackIv.setVisibility(View.GONE);
            nkvKeyboard.setNumConfirmStr(AppUtils.getStringRes(R.string.bt_ok));
        }
        // These hotkey labels are the same keys onScanSuccess compares against for hanging or
        // deleting the order.
        tkTvPendingOrder.updateContent(ShortcutKeyUtils.getHotkey("OrderHang"), AppUtils.getStringRes(R.string.bt_pending_order));
        tkTvDeleteWholeOrder.updateContent(ShortcutKeyUtils.getHotkey("OrderDelete"), AppUtils.getStringRes(R.string.bt_delete_whole_order));

        // Both spacings come from the R14 dimension rounded to whole pixels; the pay-way value is
        // passed to the delayed runnable below.
        int payWaySpacing = (int) (float) Math.round(getResources().getDimension(R.dimen.R14));
        int shopCartSpacing = (int) (float) Math.round(getResources().getDimension(R.dimen.R14));

        //订单操作
        rvOrderOperate.addItemDecoration(new GridEdgeDecoration(shopCartSpacing));
        // Discount operations are laid out two per row, with span sizes decided by the custom
        // lookup.
        GridLayoutManager orderLayoutManager = new GridLayoutManager(this, 2);
        rvOrderOperate.setLayoutManager(orderLayoutManager);
        orderLayoutManager.setSpanSizeLookup(new SettlementSpanSizeLookup(this));
        operateAdapter = new OrderDiscountAdapter(rvOrderOperate, 2);
        rvOrderOperate.setAdapter(operateAdapter);

        //支付方式
        mPayWayAdapter = new RefundChannelAdapter(recyPayWay);
        // A transparent divider gives the pay-way grid spacing without visible lines.
        recyPayWay.addItemDecoration(new GridDividerDecoration(0, shopCartSpacing,
                SkinCompatResources.getColor(this, R.color.v2_bg_transparent)));

        recyPayWay.setAdapter(mPayWayAdapter);

        mPayWayAdapter.setOnRVItemClickListener(this);
        recyPayWay.postDelayed(new CallbackRunnable(this, payWaySpacing, 4), 50L);

        pageViewPayWay.setOperateListener(new SettlementShopPageListener(this));

        //混合支付
        payListAdapter = new PayChannelAdapter2(rvPayList);
        // The mixed-payment list uses a layout manager that does not scroll, so all entries show
        // in place.
        rvPayList.setLayoutManager(new NonScrollLinearLayoutManager(this));
        rvPayList.setAdapter(payListAdapter);
        payListAdapter.listener = new SettlementPayChannelListener(this);

        pvShopCart.setOperateListener(new SettlementShopPageListener2(this));

        //购物车明细
        shopCartAdapter = new ShopCartGoodDelegate(rvShopCart);
        rvShopCart.setAdapter(shopCartAdapter);
        rvShopCart.addItemDecoration(new DividerItemDecoration(this,
                Math.round(getResources().getDimension(R.dimen.R1)),
                SkinCompatResources.getColor(this, R.color.border_line1_15)));

        keyboardScanHandler = new KeyEventHandler(this);

        // The watcher is attached after the adapters are set up, so text changes made while
        // loading data reach it.
        etMoney.addTextChangedListener(new SettlementShopTextWatcher(this));
        operateAdapter.setOnRVItemClickListener(new SettlementShopListener(this));
        operateAdapter.setOnItemChildClickListener(new ListenerDispatcher(this, 0));

        // Only for an RFID card config, the shared MifareCardReader singleton's listener is
        // pointed at this screen and ownerName records it; onResume repeats this when another
        // screen has taken ownership.
        if (AppUtils.isRfidCard(readCardBean)) {
            // 读卡监听
            MifareCardReader cardReader = MifareCardReader.getInstance();
            VipConsumeAuthCallback cardListener = new VipConsumeAuthCallback(this);
            String localClassName = getLocalClassName();
            cardReader.listener = cardListener;
            cardReader.ownerName = localClassName;
        }

        // Initial load: operate '100' asks for the order's pay state, and onPaySubmitted builds
        // the pay ways, amounts and discounts from the reply.
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "100";
        payBean.scene = scene;
        requestPay(payBean, null);
    }

    /**
     * Makes the pay-way pager half the grid's measured width minus offset, e.g. a grid 800 px wide
     * with offset 14 gives 386 px; the grid must already be measured, otherwise the width comes
     * out negative.
     */
    public static void resizePageView(SettlementShopActivity activity, int offset) {
        int width = activity.recyPayWay.getMeasuredWidth() / 2 - offset;
        ViewGroup.LayoutParams pageViewParams = activity.pageViewPayWay.getLayoutParams();
        pageViewParams.width = width;
        activity.pageViewPayWay.setLayoutParams(pageViewParams);
    }

    // 从当前支付方式中取会员支付方式后预支付
    public static void prepayVipPay(SettlementShopActivity activity, String vipCode, boolean mode) {
        // This searches all pay ways from the last load, not only the page shown.
        // The first way with is_vip "1" wins.
        List<PayWayBean> data = activity.payWays;
        boolean isVipOnlyPayWay = false;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals("1", data.get(i).is_vip)) {
                activity.selectedPayWay = data.get(i);
                isVipOnlyPayWay = true;
                break;
            }
        }
        // mode true stores the code as vipCode and false stores it as vipNo. onGiftSelected
        // passes whichever is set on to VipSelectActivity.
        if (isVipOnlyPayWay) {
            if (mode) {
                activity.vipCode = vipCode;
            } else {
                activity.vipNo = vipCode;
            }
            // Prepays with pay no '40'; selectedPayWay has just been set to the VIP way, so the
            // following steps read that way.
            activity.presenter.prepayOrder(new ReqOrderPrepayBean("", "40", "1", activity.scene));
        } else {
            // No VIP way in the list: a fail tip is shown and no request is sent.
            activity.showPayFailTip("", activity.getResources().getString(R.string.tip_pay_fail_has_no_vip_pay));
        }
    }

    /**
     * A pending hang-account (pay no '90') turns the tip into a hang_account_fail event for the
     * screen that started it.
     */
    @Override
    public final void showNormalTip(String msg) {
        if (TextUtils.equals("90", currentPayNo)) {
            EventBusHelper.post(new EventBusMessageBean<>("hang_account_fail", msg));
        } else {
            showTip(0, msg, false);
        }
    }

    /**
     * Reply to a request tied to an order discount action. On success with operate '100' it opens
     * the editor for that action; on success with any other operate it re-queries the pay result;
     * on failure it shows an error dialog titled by action.
     */
    @Override
    public final void onPayPrepared(BaseBean baseBean, String operate, String action, String adjustType) {
        boolean isSuccess = TextUtils.equals("0", baseBean.getCode());
        if (isSuccess) {
            if (TextUtils.equals("100", operate)) {
                switch (action) {
                    case "OrderDiscount":
                        UpdateOrderDiscountActivity.start(this, 2, "1", null);
                        break;
                    case "OrderAllowance":
                        // The two adjust types apply an allowance directly with the stored amount
                        // and type '2' or '3'; any other type opens the allowance editor.
                        if (TextUtils.equals("ADJUST_FEN", adjustType)) {
                            presenter.loadOrderAllowance(new ReqOrderAllowance("200", f_amt, "2"));
                        } else if (TextUtils.equals("ADJUST_JIAO", adjustType)) {
                            presenter.loadOrderAllowance(new ReqOrderAllowance("200", j_amt, "3"));
                        } else {
                            UpdateOrderDiscountActivity.start(this, 1, "1", null);
                        }
                        break;
                    case "OrderBargain":
                        // The bargain screen is told whether it serves a return, taken from
                        // pageMode '1'.
                        boolean isTui = TextUtils.equals("1", pageMode);
                        Intent intent = new Intent(this, UpdateOrderBargainActivity.class);
                        intent.putExtra("scene", "1");
                        intent.putExtra("isTui", isTui);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            } else {
                presenter.queryPayResult(scene);
            }

        } else {
            // Stays empty for an action not listed below, so the dialog then shows only the server
            // message.
            String strFail = "";
            switch (action) {
                case "OrderDiscount":
                    strFail = AppUtils.getStringRes(R.string.label_fail_to_discount);
                    break;
                case "OrderAllowance":
                    strFail = AppUtils.getStringRes(R.string.label_fail_to_allowance);
                    break;
                case "OrderBargain":
                    strFail = AppUtils.getStringRes(R.string.label_fail_to_negotiate);
                    break;
                default:
                    break;
            }
            showErrorDialog(strFail, baseBean.getMessage());
        }
    }

    /**
     * 点击支付方式
     *
     * @param position 支付方式位置
     */
    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        // A position past the current page's items is ignored, so a click on a stale or empty cell
        // does nothing.
        if (mPayWayAdapter.getItemCount() <= position) {
            return;
        }
        PayWayBean payWayBean = mPayWayAdapter.getData().get(position);

        selectPayWay(payWayBean);
    }

    //点击支付方式（点击与扫码按键共用）
    public final void selectPayWay(PayWayBean payWayBean) {
        // Pay no '90' is refused while the POS mode check is on, and no prepay is sent.
        if (TextUtils.equals("90", payWayBean.pay_no) && AppUtils.isPosModeEnabled()) {
            showNormalTip(AppUtils.getStringRes(R.string.tip_does_not_support_practice));
            return;
        }
        // This must be set before the prepay, because onGiftSelected and the extra payType
        // "2" path read it.
        selectedPayWay = payWayBean;

        // 预支付请求
        presenter.prepayOrder(new ReqOrderPrepayBean("", payWayBean.pay_no, "1", scene));
    }

    @Override
    public final void onOrderInputPrepared(InputBean inputBean, String inputCode, String payType, String payKey) {
        // Selecting all means the next typed digit replaces the amount instead of appending to it.
        etMoney.selectAll();

        // Routes first on the reply code and then, for code '0', on the operate in the data;
        // jumpOperate takes that operate for later status screens.
        if ("0".equals(inputBean.getCode())) {
            InputBean.DataBean data = inputBean.getData();
            jumpOperate = data.getOperate();
            // Operate '3': the amount field is filled with the full amount still owed, a
            // vip_consume authorization is started, and once it passes the code is prepaid as a
            // VIP code through prepayVipPay with mode true.
            if (TextUtils.equals("3", data.getOperate())) {
                dismissWaitingDialog();
                etMoney.setText(tvStillOweMoney.getRawValue());
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "vip_consume";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public final void onAuthorized() {
                        SettlementShopActivity.prepayVipPay(SettlementShopActivity.this, inputCode, true);
                    }
                });
            } else if ("2".equals(data.getOperate())) {
                // Assist '2.10' first checks the code before paying; the answer arrives in
                // onPayBeforeChecked and this method returns with the waiting dialog still up.
                if (TextUtils.equals("2.10", data.getAssist())) {
                    showWaitingDialog(AppUtils.getStringRes(R.string.tip_member_identification), 0, true, null);
                    PayPresenter payPresenter = presenter;
                    Subscription subscription = payPresenter.model.queryPayBefore(inputCode, scene)
                            .subscribe(new PayBeforeCallback(payPresenter.context, payPresenter, inputCode));
                    payPresenter.subscriptions.add(subscription);
                    return;
                }
                // Operate '2' pays with the scanned code; payKey is the amount, and an empty
                // payKey sends '0'.
                canPay = true;
                ReqPayBean payBean;
                if (TextUtils.isEmpty(payKey)) {
                    payBean = new ReqPayBean();
                    payBean.operate = "2";
                    payBean.code = inputCode;
                    payBean.amount = "0";
                } else {
                    payBean = new ReqPayBean();
                    payBean.operate = "2";
                    payBean.code = inputCode;
                    payBean.amount = payKey;
                }
                payBean.scene = scene;
                requestPay(payBean, null);
            } else if ("50.2".equals(data.getOperate())) {
                canPay = true;
                ReqPayBean payBean;
                if (TextUtils.isEmpty(payKey)) {
                    payBean = new ReqPayBean();
                    payBean.operate = "50.2";
                    payBean.code = inputCode;
                    payBean.amount = "0";
                } else {
                    payBean = new ReqPayBean();
                    payBean.operate = "50.2";
                    payBean.code = inputCode;
                    payBean.amount = payKey;
                }
                payBean.scene = scene;
                requestPay(payBean, null);
            } else if ("5".equals(data.getOperate()) || "99".equals(data.getOperate())) {
                ReqPayBean bean = new ReqPayBean();
                bean.operate = data.getOperate();
                bean.amount = inputCode;
                bean.scene = scene;
                requestPay(bean, null);
            }
        } else if (TextUtils.equals("505", inputBean.getCode())) {
            canPay = true;
            dismissWaitingDialog();
            InputBean.DataBean ndata = inputBean.getData();
            showVipPayConfirm(ndata.title, ndata.message, ndata.cancel_text, ndata.ok, ndata.vip_cls_no, ndata.vip_no, ndata.operate, ndata.code, "3");
        } else if (TextUtils.equals("512", inputBean.getCode())) {
            // 确认后再次提交
            ReqOrderInputBean reBean = new ReqOrderInputBean(inputCode, "1", payType);
            String msg = inputBean.getMessage();
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
            bean.btCount = 2;
            bean.content = msg;
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_no_more_reminders);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_keep_reminding);
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new SettlementOperateCallback(this, reBean);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        } else if (TextUtils.equals("517", inputBean.getCode())) {
            dismissWaitingDialog();
            canPay = true;
            showSingleNotify(AppUtils.getStringRes(R.string.label_pay_failure), inputBean.getMessage());
        } else {
            dismissWaitingDialog();
            canPay = true;
            showPayFailTip(AppUtils.getStringRes(R.string.label_pay_fail), inputBean.getMessage());
        }
    }

    // 支付请求结果回调
    @Override
    public final void onPaySubmitted(PayBean bean, ReqPayBean req, ExtraPayInfoBean extra) {
        // Every reply first re-enables input and closes any pay error screen and the last VIP or
        // repay dialog, so stale prompts do not stay on top of the result.
        etMoney.selectAll();
        dismissWaitingDialog();
        canPay = true;
        //关闭支付错误画面
        EventBusHelper.post(new EventBusMessageBean<>("close_pay_error_dialog"));
        //关闭强提醒画面
        EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", strongNotifyUuKey));
        // Operate '200' is the back button request: code '0' refreshes the main cart and closes
        // this screen, code '100' only shows a tip, and any other code is a pay failure; nothing
        // below runs for it.
        if ("200".equals(req.operate)) {
            if (TextUtils.equals("0", bean.code)) {
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                finish();
            } else if (TextUtils.equals("100", bean.code)) {
                showNormalTip(bean.message);
            } else {
                showPayFailTip(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
            }
            return;
        }
        MiscUtils.postEvent("pay_waiting_close");
        // On password error (code '14') the pay error activity is left open, because that case
        // shows its own error screen below.
        if (!"14".equals(bean.code)) {
            MiscUtils.postEvent("close_pay_error_activity");
        }

        // On success the event posted depends on the request operate: prefix '31', '90', '60',
        // prefix '100' or exactly '1000', and otherwise auto_settle_suc. The '100' load itself
        // matches the prefix test, so load replies also post the multi-currency event.
        if ("0".equals(bean.code)) {
            if (req.operate.startsWith("31")) {
                EventBusMessageBean success = new EventBusMessageBean<>("ticktok_settle_suc");
                EventBusHelper.post(success);
            } else if (TextUtils.equals("90", req.operate)) {
                EventBusMessageBean success = new EventBusMessageBean<>("hang_account_suc");
                EventBusHelper.post(success);
            } else if (TextUtils.equals("60", req.operate)) {
                EventBusMessageBean success = new EventBusMessageBean<>("vip_gift_coupon_pay_suc");
                EventBusHelper.post(success);
            } else if (req.operate.startsWith("100") || TextUtils.equals("1000", req.operate)) {
                EventBusMessageBean success = new EventBusMessageBean<>("pay_multi_currency_success");
                EventBusHelper.post(success);
            } else {
                EventBusMessageBean success = new EventBusMessageBean<>("auto_settle_suc");
                EventBusHelper.post(success);
            }

            // Operate '802' (retry after removing credit-exchange goods) refreshes the cart, opens
            // the self-cancel screen and skips the view refresh.
            if (TextUtils.equals("802", req.operate)) {
                //刷新购物车数据
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                AppUtils.openShopCartSelfCancel(this);
                return;
            }
            payChildBean = bean.data;
            if (payChildBean != null) {
                // 预支付成功后,根据新的返回参数刷新界面
                if (TextUtils.equals("100", req.operate)) {
                    tvOfferMutex.setVisibility(TextUtils.equals("1", payChildBean.is_discount_mutual) ? View.VISIBLE : View.GONE);
                    inputStr = payChildBean.input_str;
                    if (TextUtils.equals(payChildBean.voice_type, "0")) {
                        if (ttsSwitch == 1) {
                            TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_present_your_payment_code_or_cash));
                        }
                    } else if (TextUtils.equals(payChildBean.voice_type, "1")) {
                        if (ttsSwitch == 1) {
                            TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_show_me_the_payment_code));
                        }
                    }

                    // 返回了优惠券集合则弹出优惠券窗口
                    PayBean.GiftCouponBean gift_coupons = payChildBean.gift_coupons;
                    // The coupon screen opens only when the reply carries a non-empty coupon_list.
                    if (gift_coupons != null) {
                        if (AppUtils.isNotEmpty(gift_coupons.coupon_list)) {
                            PageParamGiftCertificate paramGiftCertificate = new PageParamGiftCertificate();
                            paramGiftCertificate.gift_coupons = payChildBean.gift_coupons.coupon_list;
                            Intent intent = new Intent(this, VipGiftCertificateActivity.class);
                            intent.putExtra("pageParam", paramGiftCertificate);
                            startActivity(intent);
                        }
                    }
                    // 优先请求条码支付
                    if (!TextUtils.isEmpty(inputPayCode)) {
                        submitPay(inputPayCode, "1");// 0:手动 1:扫码
                        inputPayCode = "";
                    } else {
                        if (extra != null) {
                            String payType = extra.payType;
                            // payType '1' and '3' both resubmit the carried code: inputOperate '5'
                            // sends it as a manual entry ('0'), anything else as a scan ('1'); '2'
                            // repeats the prepay for the way already clicked.
                            switch (payType) {
                                case "1":
                                    String code = extra.code;
                                    if (TextUtils.equals("5", extra.inputOperate)) {
                                        submitPay(code, "0");
                                    } else {
                                        submitPay(code, "1");
                                    }
                                    break;
                                case "2":
                                    //用户已点击支付方式
                                    selectPayWay(selectedPayWay);
                                    break;
                                case "3":
                                    String code_screen = extra.code;
                                    if (TextUtils.equals("5", extra.inputOperate)) {
                                        submitPay(code_screen, "0");
                                    } else {
                                        submitPay(code_screen, "1");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // 根据收银模式切换输入模式
                    String cash_mode = payChildBean.cash_mode;
                    if (cashInputHelper == null) {
                        cashInputHelper = new AmountFormatter(2, 0);
                    }
                    // An empty or '0' cash_mode sets mode 5, '1' sets 6, '2' sets 7; any other
                    // value keeps the mode already set.
                    if (TextUtils.isEmpty(cash_mode) || TextUtils.equals("0", cash_mode)) {
                        cashInputHelper.setCashMode(5);
                    } else if (TextUtils.equals("1", cash_mode)) {
                        cashInputHelper.setCashMode(6);
                    } else if (TextUtils.equals("2", cash_mode)) {
                        cashInputHelper.setCashMode(7);
                    }

                    // Replaced only on '100' replies, so the grid and quick keys keep the previous
                    // list between loads.
                    payWays.clear();
                    payWays.addAll(payChildBean.pay_ways);
                }
                refreshPayView(req.operate);
            } else {
                // A success without data goes straight to the pay status screen, and finish logic
                // is skipped.
                openPayStatus(scene, req.operate);
                return;
            }

            // Payment is complete only when finished is '1'; otherwise the screen stays open for
            // the remaining amount.
            if (!"1".equals(payChildBean.finished)) return;
            SoundPlayer.playRawResource(R.raw.audio_pay_success);
            TtsManager.getInstance().speakIfAllowed(payChildBean.voice_broadcast);

            // Blocks Enter and the back button while the finished order is being closed.
            canPay = false;

            //刷新购物车数据
            MiscUtils.postEvent("main_shop_cart");
            // A warning message on a finished payment is shown as a single-button notify before
            // this screen closes.
            if (!TextUtils.isEmpty(payChildBean.pay_warn_message)) {
                String pay_warn_message = payChildBean.pay_warn_message;
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.btCount = 1;
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_pay_error);
                notifyConfig.content = pay_warn_message;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfig.bt1KeyStr = "F5";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
            }
            // The reply scene picks what follows: '4' opens the recharge success screen, '5' the
            // card-open finish screen, '7' to '9' the self-cancel screen, and '0' or '1' post
            // pay_finished before printing.
            if ("4".equals(payChildBean.scene)) {
                //会员充值成功
                VipRechargeSucBean vipRechargeSucBean = new VipRechargeSucBean(JsonUtils.toJson(bean), jumpType, bean.data.vip_must_set_password);
                VipRechargeSuccessActivity.start(this, vipRechargeSucBean);
            } else if ("5".equals(payChildBean.scene)) {
                //会员开卡成功
                Intent intent = new Intent(this, VipOpenFinishActivity.class);
                intent.putExtra("print_json", JsonUtils.toJson(bean));
                startActivity(intent);
            } else {
                if ("7".equals(payChildBean.scene) || "8".equals(payChildBean.scene) || "9".equals(payChildBean.scene)) {
                    AppUtils.openShopCartSelfCancel(this);
                } else if (TextUtils.equals("0", payChildBean.scene) || TextUtils.equals("1", payChildBean.scene)) {
                    MiscUtils.postEvent("pay_finished");
                }
                // The print job gets the tickets, cook and union-pay prints, the '7' type and the
                // cash-box flag from the reply.
                TicketPrinter.submitPrintJob(payChildBean.prints, payChildBean.cook_print, payChildBean.union_pay_print, "7", payChildBean.open_cash_box);
            }
            finish();
        } else {
            // Failure codes each pick a follow-up: '9' status screen, '7' zero-storage screen, '6'
            // storage choice, '4', '5' and '515' repay dialog, '14' password error, '11' recharge
            // check, '32' highlighted confirm, '100' password entry, '501', '505', '3' change
            // screen, and '500' for operate '31'.
            if ("9".equals(bean.code)) {
                openPayStatus(scene, jumpOperate);
            } else if ("7".equals(bean.code)) {
                // The zero-storage screen returns as request 10095; onActivityResult sends operate
                // '600' with the chosen index on OK and '700' on cancel.
                Intent intent = new Intent(this, ElectronicZeroStorageActivity.class);
                intent.putExtra("Electronic", bean);
                this.startActivityForResult(intent, 10095);
            } else if ("6".equals(bean.code)) {
                PayBean.PayChildBean payChildBean = bean.data;
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.btCount = 2;
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfig.title = payChildBean.title;
                notifyConfig.content = payChildBean.message;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cash_change);
                notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_resubmit);
                notifyConfig.bt1KeyStr = "Esc";
                notifyConfig.bt2KeyStr = "Enter";
                // The callback receives the whole reply, so the choice made in this dialog can act
                // on it.
                notifyConfig.commonStrongCallBack = new SettlementElectronicStorageTask(this, bean);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
            } else if ("5".equals(bean.code) || "4".equals(bean.code) || "515".equals(bean.code)) {
                showRepayDialog(bean.data);
            } else if ("14".equals(bean.code)) {//密码错误
                NotifyPayErrorActivity.start(activity, 1, bean);
            } else if ("11".equals(bean.code)) {
                EventBusMessageBean success = new EventBusMessageBean<>("auto_settle_suc");
                EventBusHelper.post(success);
                showWaitingDialog(AppUtils.getStringRes(R.string.tip_checking_vip_charge_result), 60, false, new VipChargeCountDownListener(this, bean));
                llSettlment.postDelayed(new cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable(this, 24), 1000L);
            } else if ("32".equals(bean.code)) {
                String content = bean.data.message;
                // The pieces returned by parseHighlights are coloured, then the [[ and ]] markers
                // are removed from the shown text, so 'pay [[12.00]]' is displayed as 'pay 12.00'.
                ArrayList<String> msgChange = ImageLoader.parseHighlights(content);
                // 高亮处理
                ColorSpan[] spans = new ColorSpan[msgChange.size()];
                for (int i = 0; i < msgChange.size(); i++) {
                    spans[i] = new ColorSpan(msgChange.get(i), SkinCompatResources.getColor(activity, R.color.universal_ff5454));
                }
                String message = content.replace("[[", "").replace("]]", "");
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.btCount = 2;
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfig.title = bean.data.title;
                notifyConfig.content = SpanTextHelper.build(message, spans);
                notifyConfig.bt1Str = bean.data.ok;
                notifyConfig.bt2Str = bean.data.cancel_text;
                notifyConfig.bt1KeyStr = "Esc";
                notifyConfig.bt2KeyStr = "Enter";
                notifyConfig.commonStrongCallBack = new SettlementPayTask2(this);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
            } else if (TextUtils.equals("100", bean.code)) {
                // Code '100' asks for the member password; the original request code is kept so
                // that the is_verified_password event can resubmit it as operate '2' with this
                // screen still open.
                VipPassWordInfo vipPassWordInfo = new VipPassWordInfo();
                vipPassWordInfo.vipNo = bean.data.vip_no;
                vipPassWordInfo.vipScene = "0";
                //设置不关闭原画面
                vipPassWordInfo.payWechatCodeScene = "1";
                vipPassWordInfo.vipPayAmount = bean.data.amount; // 会员支付金额
                vipPassWordInfo.fromClsName = this.getClass().getSimpleName();
                vipPassWordInfo.code = req.code;

                VipPasswordActivity.start(this, vipPassWordInfo);
            } else if ("501".equals(bean.code)) {
                showPayFailTip(AppUtils.getStringRes(R.string.label_order_saving_fail), bean.message);
            } else if ("505".equals(bean.code)) {
                PayBean.PayChildBean payChildBean = bean.data;
                // Same confirm as for an input reply, but with scene '1'.
                showVipPayConfirm(payChildBean.title, payChildBean.message, payChildBean.cancel_text, payChildBean.ok, payChildBean.vip_cls_no, payChildBean.vip_no, payChildBean.operate, payChildBean.code, "1");
            } else if ("3".equals(bean.code)) {
                // 多币种找零
                Intent intent = new Intent(this, MultiCurrencyGiveChangeActivity.class);
                intent.putExtra("payBean", bean);
                startActivity(intent);
            } else if (TextUtils.equals("500", bean.code) && TextUtils.equals("31", req.operate)) {
                PayBean.PayChildBean payChildBean = bean.data;
                String content;
                // Falls back to the top-level message and to a generic title when the reply has no
                // data, so a bare error still shows.
                if (payChildBean != null) {
                    content = payChildBean.message;
                } else {
                    content = bean.message;
                }
                ArrayList<String> msgChange = ImageLoader.parseHighlights(content);
                // 高亮处理
                ColorSpan[] spans = new ColorSpan[msgChange.size()];
                for (int i = 0; i < msgChange.size(); i++) {
                    spans[i] = new ColorSpan(msgChange.get(i), SkinCompatResources.getColor(activity, R.color.universal_ff5454));
                }
                String message = content.replace("[[", "").replace("]]", "");
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.btCount = 2;
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfig.title = payChildBean != null ? payChildBean.title : AppUtils.getStringRes(R.string.label_tips);
                notifyConfig.content = SpanTextHelper.build(message, spans);
                notifyConfig.bt1Str = payChildBean != null ? payChildBean.ok : null;
                notifyConfig.bt2Str = payChildBean != null ? payChildBean.cancel_text : null;
                notifyConfig.bt1KeyStr = "Esc";
                notifyConfig.bt2KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
            } else {
                // Code '1011' hides a visible manual confirmation and clears its quick key so that
                // key no longer matches.
                if (TextUtils.equals("1011", bean.code) && manualConfirmationView.getVisibility() == View.VISIBLE) {
                    manualConfirmationView.setVisibility(View.GONE);
                    manualQuickKey = "";
                }
                // Operate '300' is a delete request, so its failure is worded as a delete failure
                // rather than a pay failure.
                if (TextUtils.equals("300", req.operate)) {
                    showSingleNotify(AppUtils.getStringRes(R.string.tip_deleted_fail), bean.message);
                } else {
                    showPayFailTip(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
                }
                if (ttsSwitch == 1) {
                    TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_payment_failed_please_try_again));
                }
                // After any unlisted failure, a delayed task runs half a second later.
                llSettlment.postDelayed(new DelayedActionRunnable(3), 500L);
            }
        }
    }

    //禁止自动退出
    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void onCancel() {
        // Called on cancel; asks the presenter to check the order with the current token and
        // scene.
        presenter.checkOrder(AppConfig.token, scene);
    }

    @Override
    public final void onOrderAllowanceApplied(OrderAllowanceBean baseBean, ReqOrderAllowance orderAllowance) {
        // On success the cart is refreshed, the applied amount is formatted into the success tip,
        // and the pay state is re-queried so the new totals show.
        if (TextUtils.equals(baseBean.code, "0")) {
            // 刷新购物车
            EventBusMessageBean success = new EventBusMessageBean<>("main_shop_cart");
            EventBusHelper.post(success);
            String succStr = AppUtils.getStringRes(R.string.tip_full_order_allowance_success);
            succStr = String.format(succStr, orderAllowance.allowance);
            showTip(1, succStr, false);
            presenter.queryPayResult(scene);
        } else {
            // Code '8' needs an authorization; on success the same allowance request is sent
            // again, and the server message is shown meanwhile.
            if (TextUtils.equals(baseBean.code, "8")) {
                AuthConfigBean configBean = new AuthConfigBean();
                OrderAllowanceBean.DataDTO data = baseBean.data;
                configBean.type = data.auth_type;
                configBean.auth_name = data.auth_name;
                configBean.value = orderAllowance.allowance;
                String uuKey = UUID.randomUUID().toString();
                configBean.uuKey = uuKey;
                configBean.commonStrongCallBack = new NotifyCallback(11) {
                    @Override
                    public final void onAuthSuccess(RespAuthBean respAuthBean) {
                        SettlementShopActivity.this.presenter.loadOrderAllowance(orderAllowance);
                    }
                };
                AuthorizationActivity.start(activity, configBean);
                showErrorTip(baseBean.message);
            } else {
                // Any other failure reopens the allowance editor, passing the attempted amount and
                // the error text.
                UpdateOrderDiscountActivity.start(this, 1, "1", new OrderAllowanceErrorBean(orderAllowance.allowance, baseBean.message));
            }
        }
    }

    @Override
    public final void onGiftSelected(GiftInfoBean giftInfoBean) {
        // Uses the amount still owed as shown on screen; an empty value counts as '0', and
        // anything not above zero sends operate '99' with amount '0' instead of opening a pay
        // screen.
        String autoPayMoney = tvStillOweMoney.getRawValue();
        PayWayBean data = selectedPayWay;

        String isCustomize = data.is_customize;
        currentPayNo = data.pay_no;

        if (TextUtils.isEmpty(autoPayMoney)) {
            autoPayMoney = "0";
        }
        if (Double.parseDouble(autoPayMoney) > 0) {
            // A customised way always opens the amount screen (request 10092), tagged with the
            // refund or the settlement source.
            if ("1".equals(isCustomize)) {
                Intent intent = new Intent(this, AutoPayActivity.class);
                if (TextUtils.equals("1", pageMode)) {
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                } else {
                    intent.putExtra("auto_pay_tag", "SettlementActivity");
                }
                intent.putExtra("auto_pay", autoPayMoney);
                intent.putExtra("PayWayBean", selectedPayWay);
                this.startActivityForResult(intent, 10092);
            } else {
                // Return layout: a VIP way opens VIP select, and pay nos '50', '70', '60', '45'
                // and '100' open their screens with the RefundPayActivity tag.
                if (TextUtils.equals("1", pageMode)) {
                    if ("1".equals(this.selectedPayWay.is_vip)) {
                        PageVipPayParams vipPayParams = new PageVipPayParams();
                        vipPayParams.vip_check = "RefundPayActivity";
                        vipPayParams.vip_pay_scene = vipPayScene;
                        if (!TextUtils.isEmpty(inputStr)) {
                            vipPayParams.input_code = inputStr;
                        }
                        VipSelectActivity.startVipSelect(this, vipPayParams);
                    }

                    if (TextUtils.equals("50", this.selectedPayWay.pay_no) || TextUtils.equals("70", this.selectedPayWay.pay_no)) {
                        Intent intent = new Intent(this, AutoPayActivity.class);
                        intent.putExtra("auto_pay_tag", "RefundPayActivity");
                        intent.putExtra("auto_pay", autoPayMoney);
                        intent.putExtra("PayWayBean", selectedPayWay);
                        this.startActivityForResult(intent, 10094);
                    } else if (TextUtils.equals("60", this.selectedPayWay.pay_no)) {
                        Intent intent = new Intent(this, GiftCertificateActivity.class);
                        intent.putExtra("auto_pay_tag", "RefundPayActivity");
                        intent.putExtra("auto_pay", giftInfoBean.getData().getAmount());
                        intent.putExtra("payWayBean", this.selectedPayWay);
                        this.startActivityForResult(intent, 10093);
                    } else if (TextUtils.equals("45", this.selectedPayWay.pay_no)) {
                        //进入优惠券支付画面
                        Intent intent = new Intent(this, CouponPayActivity.class);
                        intent.putExtra("auto_pay_tag", "RefundPayActivity");
                        intent.putExtra("auto_pay", autoPayMoney);
                        intent.putExtra("auto_pay_name", this.selectedPayWay.pay_name);
                        intent.putExtra("mScene", scene);
                        this.startActivityForResult(intent, 10096);
                    } else if (TextUtils.equals("100", selectedPayWay.pay_no)) {
                        // 多币种支付
                        MultiCurrencyActivity.start(this, giftInfoBean.getData().pay_list, scene);
                    }
                } else {
                    // Sale layout: a VIP way opens customer selection with any stored code or
                    // number, and both are emptied so they are used once.
                    if ("1".equals(selectedPayWay.is_vip)) {
                        // 弹出顾客登录
                        PageVipPayParams vipPayParams = new PageVipPayParams();
                        vipPayParams.vip_check = "SettlementActivity";
                        vipPayParams.vip_pay_scene = vipPayScene;
                        if (!TextUtils.isEmpty(inputStr)) {
                            vipPayParams.input_code = inputStr;
                        }
                        if (!TextUtils.isEmpty(vipCode)) {
                            vipPayParams.VipCode = vipCode;
                        }

                        if (!TextUtils.isEmpty(vipNo)) {
                            vipPayParams.VipNo = vipNo;
                        }

                        VipSelectActivity.startVipSelect(this, vipPayParams);
                        vipCode = "";
                        vipNo = "";
                        return;
                    }
                    // Pay nos '50' and '70' open the amount screen with request 10094.
                    if (TextUtils.equals("50", this.selectedPayWay.pay_no) || TextUtils.equals("70", this.selectedPayWay.pay_no)) {
                        Intent intent = new Intent(this, AutoPayActivity.class);
                        intent.putExtra("auto_pay_tag", "SettlementActivity");
                        intent.putExtra("auto_pay", autoPayMoney);
                        intent.putExtra("PayWayBean", selectedPayWay);
                        this.startActivityForResult(intent, 10094);
                    } else if (TextUtils.equals("50.2", this.selectedPayWay.pay_no) || TextUtils.equals("2", this.selectedPayWay.pay_no)) {
                        if (AppConfig.alipayNfcOpen) {
                            AlipayIotUtils.getInstance().startCashier(autoPayMoney, new ShopAlipayCallback(this, autoPayMoney));
                        } else {
                            // When cameraScanCodePayment is "1", a camera scan is launched instead of the
                            // external scan screen. Its result comes back as request 11111.
                            if (TextUtils.equals("1", AppConfig.cameraScanCodePayment)) {
                                // The generic scan action is replaced by the qrscanner action when
                                // the matching scanner package is installed.
                                Intent intent = new Intent("com.sunmi.scan");
                                if (PackageUtils.isSunmiScannerInstalled(this)) {
                                    intent.setAction("com.sunmi.scanner.qrscanner");
                                }
                                startActivityForResult(intent, 11111);
                                return;
                            }
                            //外接扫码
                            Intent intent = new Intent(this, UnionPayActivity.class);
                            intent.putExtra("PayWayBean", selectedPayWay);
                            intent.putExtra("auto_pay", autoPayMoney);
                            intent.putExtra("auto_pay_amt", giftInfoBean.getData().pay_amt);
                            intent.putExtra("auto_pay_is_show_pay_amt", giftInfoBean.getData().is_show_pay_amt);
                            this.startActivityForResult(intent, 10098);
                        }
                    } else if (TextUtils.equals("45", this.selectedPayWay.pay_no)) {
                        //进入优惠券支付画面
                        Intent intent = new Intent(this, CouponPayActivity.class);
                        intent.putExtra("auto_pay_tag", "SettlementActivity");
                        intent.putExtra("auto_pay", autoPayMoney);
                        intent.putExtra("auto_pay_name", selectedPayWay.pay_name);
                        intent.putExtra("auto_pay_no", selectedPayWay.pay_no);
                        this.startActivityForResult(intent, 10096);
                    } else if (TextUtils.equals("31", selectedPayWay.pay_no)) {
                        //团购
                        Intent intent = new Intent(this, GrouponPayActivity.class);
                        intent.putExtra("auto_pay_tag", "SettlementActivity");
                        intent.putExtra("payWayBeanList", selectedPayWay.child_pay);
                        intent.putExtra("mScene", scene);
                        this.startActivityForResult(intent, 10097);
                    } else if (TextUtils.equals("90", selectedPayWay.pay_no)) {//会员挂账
                        // Hang account opens with the amount still owed and empty maximum and
                        // member number, and no result is awaited.
                        String realNeed = tvStillOweMoney.getRawValue().trim();
                        Intent intent = new Intent(activity, VipHangAccountActivity.class);
                        intent.putExtra("extra_param_max", "");
                        intent.putExtra("extra_param_vip_no", "");
                        intent.putExtra("extra_param_pay_money", realNeed);
                        activity.startActivity(intent);
                    } else if (TextUtils.equals("60", this.selectedPayWay.pay_no)) {
                        //礼品卡支付
                        String amount = giftInfoBean.getData().getAmount();
                        double giftMoney = NumberUtils.toDouble(amount);
                        if (NumberUtils.compare(0.0, giftMoney) == 0) {
                            String title = AppUtils.getStringRes(R.string.label_gift_certificate_payment_failed);
                            String message = AppUtils.getStringRes(R.string.tip_gift_0_use_other_payment_methods);
                            showPayFailTip(title, message);
                            return;
                        }

                        // Any is_coupon_manage other than '0' opens the coupon-managed gift screen
                        // without waiting for a result.
                        if (!TextUtils.equals("0", selectedPayWay.is_coupon_manage)) {
                            Intent intent = new Intent(this, GiftCertificatePayActivity.class);
                            intent.putExtra("auto_pay_tag", "SettlementActivity");
                            intent.putExtra("auto_pay", giftInfoBean.getData().getAmount());
                            intent.putExtra("payWayBean", selectedPayWay);
                            intent.putExtra("mScene", scene);
                            if (!TextUtils.isEmpty(inputStr)) {
                                intent.putExtra("input_code", inputStr);
                            }
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(this, GiftCertificateActivity.class);
                        intent.putExtra("auto_pay_tag", "SettlementActivity");
                        intent.putExtra("auto_pay", giftInfoBean.getData().getAmount());
                        intent.putExtra("payWayBean", selectedPayWay);
                        intent.putExtra("mScene", scene);
                        this.startActivityForResult(intent, 10093);
                    } else if (TextUtils.equals("05", this.selectedPayWay.pay_no)/*现金支付*/) {
                        // Cash just fills and selects the amount still owed, so a following Enter
                        // pays it.
                        etMoney.setText(autoPayMoney);
                        etMoney.selectAll();
                        return;
                    } else if (TextUtils.equals("100", selectedPayWay.pay_no)) {
                        // 多币种支付
                        MultiCurrencyActivity.start(this, giftInfoBean.getData().pay_list, scene);
                    } else {
                        // Any other way is prepaid again with an empty third field, but only when
                        // it is a coupon way and a pay reply has been loaded.
                        if ("1".equals(selectedPayWay.is_coupon) && payChildBean != null) {
                            presenter.prepayOrder(new ReqOrderPrepayBean("", selectedPayWay.pay_no, "", scene));
                        }
                    }
                }
            }
        } else {
            ReqPayBean bean = new ReqPayBean();
            bean.operate = "99";
            bean.amount = "0";
            bean.scene = scene;
            requestPay(bean, null);
        }
    }

    @Override
    public final void onGiftRemoved(GiftInfoBean giftInfoBean) {
        // Only a failed removal shows anything; success needs no view change here.
        if (!TextUtils.equals("0", giftInfoBean.getCode())) {
            String title = AppUtils.getStringRes(R.string.label_pay_fail);
            String msg = giftInfoBean.getMessage();
            showPayFailTip(title, msg);
        }
    }

    @Override
    public final void onPayCompleted(PayBean orderDiscountBaseBean) {
        // Refreshes as for a '100' load, so the first pay-way page is reloaded and a zero amount
        // still owed submits a zero payment.
        payChildBean = orderDiscountBaseBean.data;
        refreshPayView("100");
    }

    @Override
    public final void onGiftLoaded(GiftInfoBean giftInfoBean) {
        GiftInfoBean.DataBean data = giftInfoBean.getData();
        if (data != null) {
            // VIP pay confirm with scene '2'; a reply without data does nothing.
            showVipPayConfirm(data.title, data.message, data.cancel_text, data.ok, data.vip_cls_no, data.vip_no, data.operate,
                    data.code, "2");
        }
    }

    @Override
    public final void showPayItemPage(RespPayItemPage page) {
        // Refreshes only the cart page and pager; a reply without data leaves them unchanged.
        RespPayItemPage.DataBean data = page.data;
        if (data != null) {
            List<ShopCartGoodBean> list = data.pay_item_list;
            String pay_item_max_page = data.pay_item_max_page;
            String pay_item_current_page = data.pay_item_current_page;
            shopCartAdapter.setData(list);
            pvShopCart.setTotalPage(NumberUtils.toInt(pay_item_max_page));
            pvShopCart.setCurrentPage(NumberUtils.toInt(pay_item_current_page));
        }
    }

    public final void refreshPayView(String operate) {
        // The manual confirmation view is visible exactly when new_pay_fail_message is set, and
        // its quick key and operate are taken from the same reply.
        manualConfirmationView.setVisibility(TextUtils.isEmpty(payChildBean.new_pay_fail_message) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(payChildBean.new_pay_fail_message)) {
            PayBean.PayChildBean failBean = payChildBean;
            manualQuickKey = failBean.pay_fail_quick_key;
            manualPayOperate = failBean.pay_fail_operate;
            manualConfirmationView.setManualPayWay(failBean.new_pay_fail_message);
            manualConfirmationView.setManualPayWayKey(manualQuickKey);
        } else {
            manualQuickKey = "";
        }

        //刷新顾客显示屏
        DualScreenDTO dual_screen = payChildBean.dual_screen;
        // The customer display is refreshed only when the reply carries dual_screen data.
        if (dual_screen != null) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_second_display", dual_screen));
        }

        // An empty wait_amt shows as 0 rather than blank.
        if (TextUtils.isEmpty(payChildBean.wait_amt)) {
            tvReceivableMoney.setText("0");
        } else {
            tvReceivableMoney.setText(payChildBean.wait_amt);
        }

        //刷新当前可用订单折扣
        orderDiscounts.clear();
        List<OrderDiscountsBean> newDiscounts = payChildBean.order_discounts;
        if (newDiscounts != null) {
            orderDiscounts.addAll(newDiscounts);
        }
        // The discount grid hides when the reply lists none.
        rvOrderOperate.setVisibility(orderDiscounts.isEmpty() ? View.GONE : View.VISIBLE);
        operateAdapter.updateData(orderDiscounts);

        //刷新金额
        double curr_amt = NumberUtils.toDouble(payChildBean.dibs_amt);
        if (curr_amt < 0.0) {
            rlZero.setVisibility(View.VISIBLE);
            rlMoneyActual.setVisibility(View.GONE);
            tvZero.setText(payChildBean.dibs_amt);
            etMoney.setText("0");
            etMoney.setEnabled(false);
        } else if (curr_amt == 0.0) {
            // On a '100' load nothing is owed, so a zero payment is submitted as a manual entry
            // without asking the cashier.
            if (TextUtils.equals("100", operate)) {// 为0时直接提交0元支付
                submitPay("0", "0");
            } else {
                tvStillOweMoney.setText("0");
                etMoney.setText("0");
                rlZero.setVisibility(View.GONE);
                rlMoneyActual.setVisibility(View.VISIBLE);
            }
        } else {
            tvStillOweMoney.setText(payChildBean.dibs_amt);
            etMoney.setText(payChildBean.curr_amt);
            rlZero.setVisibility(View.GONE);
            rlMoneyActual.setVisibility(View.VISIBLE);
        }
        //顾客屏应收金额
        EventBusHelper.post(new EventBusMessageBean<>("refresh_guest_display", tvStillOweMoney.getText()));

        // Text longer than nine characters uses the smaller R48 size so it fits, and nine or fewer
        // keep R56.
        tvStillOweMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvStillOweMoney.getText().length() > 9 ? R.dimen.R48 : R.dimen.R56));
        tvReceivableMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvReceivableMoney.getText().length() <= 9 ? R.dimen.R56 : R.dimen.R48));

        etMoney.selectAll();

        ArrayList<PayBean.PayChannelBean> lists = payChildBean.list;

        tvSettleSuffix.setLineSpacing(0.0F, 0.85F);
        payChannels = lists;
        if (AppUtils.isNotEmpty(payWays)) {
            int payWaySize = payWays.size();

            llPayShow.setVisibility(View.VISIBLE);//显示支付方式布局
            recyPayWay.setVisibility(View.VISIBLE);//显示支付方式
            if (TextUtils.equals("100", operate)) {
                // Paging is recomputed only on '100': 12 ways gives limit 9, 12 % 9 = 3 left over,
                // 12 / 9 = 1 full page, so 2 pages; 10 ways gives limit 10 and one page.
                int limit = payWays.size() > (pageSize + 1) ? pageSize : (pageSize + 1);
                payColumns = limit;
                int more = payWaySize % limit;
                int fullPages = payWaySize / limit;
                int pageCount = more != 0 ? fullPages + 1 : fullPages;
                pageViewPayWay.setCurrentPage(1);
                pageViewPayWay.setTotalPage(pageCount);
                loadPayWayPage(1);
            }
            // With mixed-payment entries the prompt text is hidden and the mixed list shows in its
            // place.
            if (AppUtils.isNotEmpty(lists)) {
                tvSettle.setVisibility(View.GONE);
                tvSettleSuffix.setVisibility(View.GONE);
                rlPaySettle.setVisibility(View.VISIBLE);
                payListAdapter.setData(lists);
            } else {
                // The prompt depends on return mode first, then self mode, then pageMode.
                String title;
                if (negativeScene) {
                    title = AppUtils.getStringRes(R.string.tip_enter_cash);
                } else {
                    if (SpUtils.isSelfMode() == 1) {
                        title = AppUtils.getStringRes(R.string.tip_scan_the_payment_code);
                    } else {
                        if (TextUtils.equals("1", pageMode)) {
                            title = AppUtils.getStringRes(R.string.tip_enter_cash_or_choose_other_the_payment);
                        } else {
                            title = AppUtils.getStringRes(R.string.tip_enter_cash_or_scan_the_payment_code);
                        }
                    }
                }
                tvSettle.setText(title);
                tvSettle.setVisibility(View.VISIBLE);
                // The suffix line appears only when the reply supplies curr_amt_notify.
                if (!TextUtils.isEmpty(payChildBean.curr_amt_notify)) {
                    tvSettleSuffix.setText(payChildBean.curr_amt_notify);
                    tvSettleSuffix.setVisibility(View.VISIBLE);
                } else {
                    tvSettleSuffix.setVisibility(View.GONE);
                }
                rlPaySettle.setVisibility(View.GONE);
            }
        } else {
            // Without pay ways, the mixed list alone is shown if present; otherwise the whole pay
            // area is hidden.
            if (AppUtils.isNotEmpty(payChannels)) {
                llPayShow.setVisibility(View.VISIBLE);
                recyPayWay.setVisibility(View.GONE);
                pageViewPayWay.setVisibility(View.GONE);
                tvSettle.setVisibility(View.GONE);
                tvSettleSuffix.setVisibility(View.GONE);
                rlPaySettle.setVisibility(View.VISIBLE);
            } else {
                llPayShow.setVisibility(View.GONE);//隐藏支付方式布局
            }
        }

        //刷新底部购物车列表
        PayBean.PayChildBean cartBean = payChildBean;
        // The cart and its pager are reloaded from every reply that reaches this method.
        List<ShopCartGoodBean> list = cartBean.pay_item_list;
        String pay_item_max_page = cartBean.pay_item_max_page;
        String pay_item_current_page = cartBean.pay_item_current_page;
        shopCartAdapter.setData(list);
        pvShopCart.setTotalPage(NumberUtils.toInt(pay_item_max_page));
        pvShopCart.setCurrentPage(NumberUtils.toInt(pay_item_current_page));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the pay-way screens (10092 to 10094 and 10096 to 10098) are handed to a
        // posted task with the intent, the request code and tag 2; a missing intent or a non-OK
        // result is ignored.
        if ((null != data) && (10092 == requestCode || 10093 == requestCode || 10096 == requestCode || 10097 == requestCode || 10098 == requestCode || 10094 == requestCode) && resultCode == RESULT_OK) {
            llSettlment.post(new ActivityTaskRunnable(this, data, requestCode, 2));
        } else if ((null != data) && 10095 == requestCode && resultCode == RESULT_OK) {
            // Zero-storage confirmed: operate '600' carries the chosen index, or '' when the extra
            // is absent.
            String index = data.getStringExtra("extra_deposit_index") == null ? "" : data.getStringExtra("extra_deposit_index");
            ReqPayBean bean = new ReqPayBean();
            bean.operate = "600";
            bean.code = index;
            bean.scene = scene;
            requestPay(bean, null);
        } else if (10095 == requestCode && resultCode == RESULT_CANCELED) {
            ReqPayBean bean = new ReqPayBean();
            bean.operate = "700";
            bean.scene = scene;
            requestPay(bean, null);
        } else if ((null != data) && null != data.getExtras() && 11111 == requestCode && resultCode == RESULT_OK) {
            // Camera scan: only the first result is logged and its VALUE is submitted as a scanned
            // code; an empty list does nothing.
            ArrayList<HashMap<String, String>> result = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
            if (AppUtils.isNotEmpty(result)) {
                LogUtils2.logWithTag("CAMERA_SCAN_CODE_PAYMENT", "-----\u626b\u7801\u7c7b\u578b-----" + result.get(0).get("TYPE")
                        + "-----\u626b\u7801\u7ed3\u679c-----" + result.get(0).get("VALUE"));
                submitPay(result.get(0).get("VALUE"), "1");
            }
        }
    }

    public final void loadPayWayPage(int page) {
        int payWayToSize = payWays.size();
        // Page is 1-based: with 12 ways, payColumns 9 and page 2 this copies subList(9, 12); the
        // page must lie within the range set in refreshPayView, otherwise subList throws.
        int payWaysSegToIndex = Math.min(payWayToSize, payColumns * page);
        pagedPayWays.clear();
        pagedPayWays.addAll(payWays.subList((page - 1) * payColumns, payWaysSegToIndex));
        mPayWayAdapter.setData(pagedPayWays);
    }

    @Override
    public final void onFullPaySuccess(ExtraPayInfoBean extraInfo) {
        // Reloads with operate '100' and the extra, so onPaySubmitted can act on its payType after
        // the reload; showLoading is turned off for this request.
        ReqPayBean bean = new ReqPayBean();
        bean.operate = "100";
        bean.code = "";
        bean.amount = "";
        bean.scene = scene;
        extraInfo.showLoading = false;
        requestPay(bean, extraInfo);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settlement_shop;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void payResult(PayBean bean) {
    }

    @Override
    public final void onPayDone() {

    }

    @Override
    public final void onPayError(String msg) {
        // Closes the waiting UI and re-enables input before showing a dialog titled with the
        // order-delete failure label.
        dismissWaitingDialog();
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
        etMoney.selectAll();
        canPay = true;
        showErrorDialog(AppUtils.getStringRes(R.string.label_order_delete_fail), msg);
    }

    @Override
    public final void showErrorTip(String msg) {
        // Same cleanup as onPayError, but the message goes through showNormalTip, so a
        // hang-account flow gets an event instead.
        dismissWaitingDialog();
        //关闭等待页
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));

        etMoney.selectAll();
        canPay = true;
        showNormalTip(msg);
    }

    @Override
    public final void onOrderDeleted(OderDeleteDataBean baseBean) {
        // A null reply is ignored. On code '0' the cart refreshes and the screen closes; print
        // jobs and pay_finished are sent only when data is present.
        if (baseBean == null) {
            return;
        }
        if ("0".equals(baseBean.code)) {
            MiscUtils.postEvent("main_shop_cart");
            //打印
            OderDeleteDataBean.DataBean data = baseBean.data;
            if (data != null) {
                TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "4", "");
                EventBusHelper.post(new EventBusMessageBean<>("pay_finished"));
            }
            finishSafely();
        } else {
            showNormalTip(baseBean.message);
        }
    }

    @Override
    public final void onPayMessage(String msg) {
        // Same cleanup, with the dialog titled as a pending-order failure.
        dismissWaitingDialog();
        //关闭等待页
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));

        etMoney.selectAll();
        canPay = true;
        showErrorDialog(AppUtils.getStringRes(R.string.label_pending_order_fail), msg);
    }

    @Override
    public final void onOrderHung(OrderHangBean orderHangBean) {
        // Code '8' needs authorization and then repeats the hang by clicking the pending-order
        // button; '516' asks for a second confirm and resends with is_confirm '1'; any other code
        // is treated as success.
        if ("8".equals(orderHangBean.getCode())) {
            //需要权限审核
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = orderHangBean.getData().getAuth_type();
            configBean.auth_name = orderHangBean.getData().getAuth_name();
            String uuKey = UUID.randomUUID().toString();
            configBean.uuKey = uuKey;
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    SettlementShopActivity.this.tkTvPendingOrder.performClick();
                }
            };
            AuthorizationActivity.start(activity, configBean);
        } else if ("516".equals(orderHangBean.getCode())) {
            //挂单二次确认
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.btCount = 2;
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.bt_pending_order);
            bean.content = orderHangBean.getMessage();
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_confirm);
            bean.bt1KeyStr = "Esc";
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    ReqOrderHang orderHang = new ReqOrderHang();
                    orderHang.scene = "1";
                    orderHang.is_confirm = "1";
                    PayPresenter payPresenter = SettlementShopActivity.this.presenter;
                    Subscription subscription = payPresenter.model.hangOrder(orderHang)
                            .subscribe(new app.callback2.PayCallback(payPresenter, payPresenter.context));
                    payPresenter.subscriptions.add(subscription);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        } else {
            // A success without data does nothing, and the screen closes only when a hang id came
            // back, which is put into the success message.
            if (orderHangBean.getData() == null) {
                return;
            }
            //挂单成功
            if (AppUtils.isNotEmpty(orderHangBean.getData().prints)) {
                TicketPrinter.submitPrintJob(orderHangBean.getData().prints, null, null, "20", "");
            }
            String hangId = orderHangBean.getData().getHang_id();
            if (!TextUtils.isEmpty(hangId)) {
                //刷新购物车
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", String.format(AppUtils.getStringRes(R.string.tip_pending_order_suc_s), hangId)));
                finishSafely();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Takes the card reader back when another screen registered itself as its owner while this
        // one was in the background.
        if (AppUtils.isRfidCard(readCardBean) && !TextUtils.equals(MifareCardReader.getInstance().ownerName, getLocalClassName())) {
            // 读卡监听
            MifareCardReader cardReader = MifareCardReader.getInstance();
            VipConsumeAuthCallback cardListener = new VipConsumeAuthCallback(this);
            String localClassName = getLocalClassName();
            cardReader.listener = cardListener;
            cardReader.ownerName = localClassName;
        }
    }

    @Override
    public final void onPayStarted(PayBean baseBean) {
        // Reply to a member recharge: '0' opens the recharge success screen and closes; '11' with
        // pay_type '1' posts an error event and closes; other '11' replies show a fail tip and
        // reload with operate '100'; any other code changes nothing.
        dismissWaitingDialog();
        if (TextUtils.equals("0", baseBean.code)) {
            VipRechargeSucBean vipRechargeSucBean = new VipRechargeSucBean(JsonUtils.toJson(baseBean), jumpType, baseBean.data.vip_must_set_password);
            VipRechargeSuccessActivity.start(this, vipRechargeSucBean);
        } else if (TextUtils.equals("11", baseBean.code)) {
            //充值未成功
            if (TextUtils.equals("1", baseBean.data.pay_type)) {
                EventBusMessageBean error = new EventBusMessageBean<>("vip_charge_error", ImageLoader.formatMessage(baseBean.message));
                EventBusHelper.post(error);
            } else {
                String title = getResources().getString(R.string.tip_member_recharge_fail);
                String errMsg = baseBean.message;
                showPayFailTip(title, errMsg);
                ReqPayBean bean = new ReqPayBean();
                bean.operate = "100";
                bean.scene = scene;
                requestPay(bean, null);
                return;
            }
        } else {
            return;
        }
        finish();
    }

    @Override
    public final void onOrderDealt(BaseBean baseBean, ReqOrderDeal deal) {
    }

    @Override
    public final void onPayBeforeChecked(PayBeforeBean payBeforeBean, String code) {
        // A member pay code ('1') is paid directly as operate '2.10'; any other code is treated
        // like operate '3' in onOrderInputPrepared, with the full amount still owed and a
        // vip_consume authorization before prepayVipPay.
        dismissWaitingDialog();
        PayBeforeBean.DataBean data = payBeforeBean.data;
        if (data != null) {
            // 是会员支付码，按照会员支付码处理
            if (TextUtils.equals("1", data.member_code_pay)) {
                ReqPayBean payBean = new ReqPayBean();
                payBean.operate = "2.10";
                payBean.amount = "0";
                payBean.scene = scene;
                requestPay(payBean, null);
            } else {
                etMoney.setText(tvStillOweMoney.getRawValue());
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "vip_consume";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public final void onAuthorized() {
                        SettlementShopActivity.prepayVipPay(SettlementShopActivity.this, code, true);
                    }
                });
            }
        } else {
            // No data means the check failed, and its message is shown as an error tip.
            showErrorTip(payBeforeBean.message);
        }
    }

    @Override
    public final void onPayCodeChecked(String message) {
        showErrorDialog(AppUtils.getStringRes(R.string.label_pay_fail), message);
    }

    public final void showErrorDialog(CharSequence title, CharSequence msg) {
        // Single-button error notify; a new random key is generated for each dialog.
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 1;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = title;
        bean.content = msg;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Esc";
        String uuKey = UUID.randomUUID().toString();
        bean.uuKey = uuKey;
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    /**
     * The key is stored in strongNotifyUuKey so that the next pay reply can close this confirm;
     * with no ok text the second button is dropped and a close layout is used. bt2NotBack is set
     * on the second button.
     */
    public final void showVipPayConfirm(String title, String message, String cancelText, String ok, String vipClsNo, String vipNo, String operate, String code, String vipPayScne) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = title;
        bean.btCount = 2;
        bean.content = message;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        bean.bt1Str = cancelText;
        bean.bt1KeyStr = "F1";
        bean.bt2Str = ok;
        bean.bt2KeyStr = "Enter";
        bean.bt2NotBack = true;
        String uuKey = UUID.randomUUID().toString();
        this.strongNotifyUuKey = uuKey;
        bean.uuKey = uuKey;
        int layoutId;
        if (TextUtils.isEmpty(ok)) {
            bean.btCount = 1;//隐藏第二个按钮
            layoutId = R.layout.v2_activity_strong_notify_single_close;
        } else {
            bean.btCount = 2;
            layoutId = R.layout.v2_activity_strong_notify_double_close;
        }

        bean.layoutResId = layoutId;

        // The callback carries everything needed to resubmit the VIP payment, including the scene
        // passed in ('1', '2' or '3').
        bean.commonStrongCallBack = new SettlementPayCallback2(this, code, operate, vipPayScne, vipNo, vipClsNo, cancelText);
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    public final void submitPay(String code, String isScan) {
        // The input operate follows the scene: '1' gives '3', '2' gives '5', anything else gives
        // '2'. isScan is '1' for scanned codes and '0' for manual entry.
        String operate = TextUtils.equals("1", scene) ? "3" : (TextUtils.equals("2", scene) ? "5" : "2");
        ReqOrderInputBean inputBean = new ReqOrderInputBean(code, operate, isScan);
        presenter.inputOrderCode(inputBean);
    }

    /**
     * 显示支付失败信息，会员挂账时改为发送挂账失败事件
     *
     * @param title title
     * @param msg   错误信息
     */
    public final void showPayFailTip(String title, String msg) {
        if (TextUtils.equals("90", currentPayNo)) {
            EventBusMessageBean fail = new EventBusMessageBean<>("hang_account_fail", msg);
            EventBusHelper.post(fail);
        } else {
            showErrorDialog(title, msg);
        }
    }

    @Override
    public final void onScanSuccess(final String code) {
        // Input is ignored while the waiting dialog is up or when the code is empty.
        if (strongDialog != null && strongDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // Scanner input ends with Enter: '123456Enter' becomes '123456', which is shown and
        // submitted as a scan. A bare 'Enter' is five characters, so it falls to the Enter branch
        // below.
        if (code.contains("Enter") && code.length() > 5) {
            String m_code = code.substring(0, code.lastIndexOf("Enter"));
            etMoney.setText(m_code);
            showWaitingDialog(AppUtils.getStringRes(R.string.tip_pay_waiting___), 0, true, null);
            submitPay(m_code, "1");// 0:手动 1:扫码
        } else if ("right".equals(code)) {
            pageViewPayWay.clickNextPage();
        } else if ("left".equals(code)) {
            pageViewPayWay.clickPrePage();
        } else if ("Enter".equals(code)) {
            // Enter pays the typed amount as a manual entry; an empty field shows a prompt, and
            // canPay blocks a second submit until a reply arrives.
            if (canPay) {
                String pay_Money = etMoney.getRawValue();
                if (TextUtils.isEmpty(pay_Money)) {
                    showPayFailTip("", AppUtils.getStringRes(R.string.tip_enter_the_payment_amount));
                    return;
                }
                showWaitingDialog(AppUtils.getStringRes(R.string.tip_pay_waiting___), 0, true, null);
                canPay = false;
                submitPay(pay_Money, "0");
            }
        } else if ("up".equals(code)) {
            pvShopCart.clickPrePage();
        } else if ("down".equals(code)) {
            pvShopCart.clickNextPage();
        }
        //手动按键仅需要按键点击即可触发
        else if (!TextUtils.isEmpty(manualQuickKey) && code.equalsIgnoreCase(manualQuickKey)) {
            if (manualConfirmationView.getVisibility() == View.VISIBLE) {
                openPayStatus(scene, manualPayOperate);
            }
        } else {
            //按快捷键匹配支付方式（未显示在当前页的也可触发）
            payMatched = false;
            if (AppUtils.isNotEmpty(payWays)) {
                for (PayWayBean bean : payWays) {
                    if (code.equalsIgnoreCase(bean.quick_key)) {
                        selectPayWay(bean);
                        payMatched = true;
                        break;
                    }
                }
            }
            if (payMatched) {
                return;
            }

            //按快捷键匹配整单折扣
            ArrayList<OrderDiscountsBean> orderDiscountsList = orderDiscounts;
            if (AppUtils.isNotEmpty(orderDiscountsList)) {
                for (OrderDiscountsBean bean : orderDiscountsList) {
                    if (code.equalsIgnoreCase(bean.quick_key)) {
                        //取消折扣(折扣折让 协商)
                        confirmCancelDiscount(bean, "");
                        payMatched = true;
                        break;
                    }
                }
            }
            if (payMatched) {
                return;
            }

            //挂单
            if (ShortcutKeyUtils.getHotkey("OrderHang").equalsIgnoreCase(code)) {
                tkTvPendingOrder.performClick();
                payMatched = true;
            }
            //全单删除
            else if (ShortcutKeyUtils.getHotkey("OrderDelete").equalsIgnoreCase(code)) {
                tkTvDeleteWholeOrder.performClick();
                payMatched = true;
            }
            if (payMatched) {
                return;
            }

            if (!payMatched) {
                // Back or Del clears a selected amount entirely; otherwise it drops the last
                // character, e.g. '12.5' becomes '12.'.
                if (TextUtils.equals("back", code) || TextUtils.equals("Del", code)) {
                    if (etMoney.hasSelection()) {
                        etMoney.setText("");
                        return;
                    }
                    String curInputStr = etMoney.getRawValue();
                    if (TextUtils.isEmpty(curInputStr)) {
                        return;
                    }
                    etMoney.setText(curInputStr.substring(0, curInputStr.length() - 1));
                    return;
                }

                // Digits and other keys go through the cash input helper, which is absent until
                // the first '100' reply.
                if (cashInputHelper == null) {
                    return;
                }
                // With a selection the helper starts from an empty amount, so the new key replaces
                // the selected value.
                if (etMoney.hasSelection()) {
                    etMoney.setText(cashInputHelper.input(code, ""));
                } else {
                    String real_money = etMoney.getRawValue().trim();
                    etMoney.setText(cashInputHelper.input(code, real_money));
                }
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Escape and Back trigger the back button on key down only. All other events go to the key
        // handler, and true is returned for every event, so the window's default key handling does
        // not run.
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (KeyMapper.isKeyDown(event)) {
                llBackIv.performClick();
            }
        } else {
            if (keyboardScanHandler != null) keyboardScanHandler.handleKeyEvent(event);
        }
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tk_tv_pending_order, R.id.tk_tv_delete_whole_order, R.id.ll_back_iv, R.id.manualConfirmationView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_iv:
                // Back sends operate '200' only while canPay is true; onPaySubmitted closes the
                // screen when the reply code is '0'.
                if (canPay) {
                    ReqPayBean bean = new ReqPayBean();
                    bean.operate = "200";
                    bean.scene = scene;
                    requestPay(bean, null);
                }
                break;
            case R.id.manualConfirmationView:
                openPayStatus(scene, manualPayOperate);
                break;
            case R.id.tk_tv_delete_whole_order:
                // The delete event is reported with type '5' in return mode and '2' otherwise,
                // before the order_delete authorization and a confirm dialog.
                reportEvent(new ReqReportEventBean("OrderDelete", !TextUtils.equals("1", pageMode) ? "2" : "5"));//上报事件到后台
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "order_delete";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public final void onAuthorized() {
                        NotifyConfigBean bean = new NotifyConfigBean();
                        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        bean.iconResId = R.drawable.v2_ic_notify_warn;
                        bean.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
                        bean.btCount = 2;
                        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        bean.bt1KeyStr = "Esc";
                        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        bean.bt2KeyStr = "Enter";
                        bean.commonStrongCallBack = new DeleteOrderConfirmCallback(SettlementShopActivity.this);
                        StrongNotifyHelper.getInstance().showStrongNotify(SettlementShopActivity.this.activity, bean);
                    }
                });
                break;
            case R.id.tk_tv_pending_order:
                // Hangs the order with scene '1'; the result arrives in onOrderHung through the
                // presenter callback.
                reportEvent(new ReqReportEventBean("OrderHang", "1"));//上报事件到后台

                ReqOrderHang orderHang = new ReqOrderHang();
                orderHang.scene = "1";
                PayPresenter payPresenter = presenter;
                Subscription subscription = payPresenter.model.hangOrder(orderHang)
                        .subscribe(new app.callback2.PayCallback(payPresenter, payPresenter.context));
                payPresenter.subscriptions.add(subscription);
                break;
            default:
                break;
        }
    }

    /**
     * 取消折扣(折扣折让 协商)
     */
    public final void confirmCancelDiscount(OrderDiscountsBean oD2Get, String id) {
        // A zero discount is cancelled at once with operate '100'; any other amount first asks for
        // confirmation with the amount formatted into the text, and an unknown discount_no gives
        // an empty title and text.
        String discount_amt = oD2Get.discount_amt;

        reportEvent(new ReqReportEventBean(oD2Get.discount_no, "1"));//上报事件到后台

        if (NumberUtils.compareAmount(discount_amt, "0") == 0) {
            presenter.confirmPayment("100", oD2Get.discount_no, id);
            return;
        }

        String confirmTitle = "";
        String confirmContent = "";

        String key = oD2Get.discount_no;
        switch (key) {
            case "OrderDiscount":
                confirmTitle = AppUtils.getStringRes(R.string.label_cancel_the_whole_discount);
                confirmContent = AppUtils.getStringRes(R.string.tip_cancel_the_whole_discount_info);
                break;
            case "OrderAllowance":
                confirmTitle = AppUtils.getStringRes(R.string.label_cancel_the_whole_allowance);
                confirmContent = AppUtils.getStringRes(R.string.tip_cancel_the_whole_allowance_info);
                break;
            case "OrderBargain":
                confirmTitle = AppUtils.getStringRes(R.string.label_cancel_the_whole_negotiation);
                confirmContent = AppUtils.getStringRes(R.string.tip_cancel_the_whole_negotiation_info);
                break;
            default:
                break;
        }

        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 2;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = confirmTitle;
        bean.content = String.format(confirmContent, discount_amt);
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt1KeyStr = "Esc";
        bean.bt2KeyStr = "Enter";
        String uuKey = UUID.randomUUID().toString();
        bean.uuKey = uuKey;
        // The callback gets the discount_no, so it knows which discount type to cancel once
        // confirmed.
        bean.commonStrongCallBack = new SettlementShopAuthCallback(this, key);
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {

        ReqPayBean payBean;

        // Entry point for pay flows run by other screens; each case usually maps the payload to a
        // presenter request or a dialog for this order.
        switch (messageBean.getType()) {
            case "event_vip_code_pay":
                // Only a payload of '1' shows the member one-code pay reminder.
                if (messageBean.getData() != null && TextUtils.equals("1", messageBean.getData().toString())) {
                    NotifyConfigBean bean = new NotifyConfigBean();
                    bean.btCount = 2;
                    bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    bean.iconResId = R.drawable.v2_ic_notify_warn;
                    bean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                    bean.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
                    bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    bean.bt1KeyStr = "Esc";
                    bean.bt2KeyStr = "Enter";
                    bean.uuKey = UUID.randomUUID().toString();
                    bean.commonStrongCallBack = new SettlementShopTask(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
                }
                break;
            case "vip_full_account_charge_finish":
                EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", strongNotifyUuKey));
                Object data = messageBean.getData();
                // After a VIP full-account charge the last confirm is closed and VIP select
                // reopens with the card number as both code and input code.
                if (data instanceof PrintContentBean.VipBean) {
                    PageVipPayParams vipPayParams = new PageVipPayParams();
                    vipPayParams.vip_check = "SettlementActivity";
                    PrintContentBean.VipBean vipBean = (PrintContentBean.VipBean) data;
                    vipPayParams.VipCode = vipBean.getVip_no();
                    vipPayParams.vip_pay_scene = "1";
                    vipPayParams.input_code = vipBean.getVip_no();
                    VipSelectActivity.startVipSelect(this, vipPayParams);
                }
                break;
            case "refresh_pay_info":
                // A pushed PayBean is run through the normal result handling with a blank request
                // and no extra.
                onPaySubmitted((PayBean) messageBean.getData(), new ReqPayBean(), null);
                break;
            case "start_pay_waiting_activity":
                WebSocketBean.DataBean waitingBean = (WebSocketBean.DataBean) messageBean.getData();
                if (waitingBean != null) {
                    PayWaitingActivity.start2(this, waitingBean.pay_amount, waitingBean.pay_assist, this);
                }
                break;
            case "pay_xdd_input":
                ReqXddoOrBankInputBean inputBeanNew = (ReqXddoOrBankInputBean) messageBean.getData();
                // The code and amount from the payload are sent as a '50.2' scanned input.
                presenter.inputOrderCode(new ReqOrderInputBean(inputBeanNew.code, "50.2", "1", "", inputBeanNew.amt));
                break;
            case "auto_settle":
                if (messageBean.getData() != null) {
                    tiktokPayBean = (TiktokPayBean) messageBean.getData();
                    // The payload operate is used when set, otherwise currentPayNo; this case also
                    // sends the password, and ticktok_settle sends a quantity instead.
                    String code = !TextUtils.isEmpty(tiktokPayBean.operate) ? tiktokPayBean.operate : currentPayNo;
                    ReqPayBean tiktokPayRequest = new ReqPayBean();
                    tiktokPayRequest.operate = code;
                    tiktokPayRequest.code = tiktokPayBean.code;
                    tiktokPayRequest.amount = tiktokPayBean.price;
                    tiktokPayRequest.scene = scene;
                    tiktokPayRequest.password = tiktokPayBean.password;
                    requestPay(tiktokPayRequest, new ExtraPayInfoBean(false));
                }
                break;
            case "give_change_multi_currency":
            case "pay_multi_currency":
                payBean = (ReqPayBean) messageBean.getData();
                if (payBean != null) {
                    requestPay(payBean, null);
                }
                break;
            case "pay_union_input":
                ReqXddoOrBankInputBean inputBean = (ReqXddoOrBankInputBean) messageBean.getData();
                presenter.inputPayCode(inputBean.code, inputBean.amt);
                break;
            case "credits_exchange_pay_again":
                //积分不足时再次调用支付
                if (((Integer) messageBean.getData()).intValue() == 1) {
                    payBean = new ReqPayBean();
                    payBean.operate = "800";
                    payBean.scene = scene;
                    requestPay(payBean, null);
                }
                break;
            case "is_verified_password":
                //密码验证成功
                VipPassWordInfo passWordInfo = (VipPassWordInfo) messageBean.getData();
                // Only payloads with payWechatCodeScene '1' resubmit, as operate '2' with
                // is_verified_password '1'.
                if (passWordInfo != null && TextUtils.equals(passWordInfo.payWechatCodeScene, "1")) {
                    ReqPayBean payByCodeBean = new ReqPayBean();
                    payByCodeBean.operate = "2";
                    payByCodeBean.code = passWordInfo.code;
                    payByCodeBean.amount = "0";
                    payByCodeBean.is_verified_password = "1";
                    requestPay(payByCodeBean, null);
                }
                break;
            case "vip_pay_waiting":
                WebSocketBean.DataBean dataBean = (WebSocketBean.DataBean) messageBean.getData();
                if (dataBean != null) {
                    hideLoading();
                    // Without a dialog one is created; a hidden dialog is shown again only while a
                    // payment is pending (canPay false). Its content and error line are then
                    // replaced.
                    if (strongDialog == null) {
                        showWaitingDialog(dataBean.content, 0, true, null);
                    } else if (!strongDialog.isShowing() && !canPay) {
                        strongDialog.show();
                    }
                    strongDialog.resetContent();
                    strongDialog.setContent(dataBean.content);
                    AuthRequestHolder waitingDialog = strongDialog;
                    String err_msg = dataBean.err_msg;
                    waitingDialog.tvErrorMsg.setVisibility(View.VISIBLE);
                    waitingDialog.tvErrorMsg.setText(ImageLoader.formatMessage(err_msg));
                }
                break;
            case "refresh_order_pay":
                presenter.queryPayResult(scene);
                break;
            case "settle_msg_suc":
                showTip(1, messageBean.getData().toString(), false);
                break;
            case "is_continue_wechat_pay":
                //预支付失败提示后继续支付
                VipPassWordInfo keepGoing = (VipPassWordInfo) messageBean.getData();
                // Like is_verified_password, but the resubmit carries is_continue_wechat_pay '1'.
                if (keepGoing != null && TextUtils.equals(keepGoing.payWechatCodeScene, "1")) {
                    ReqPayBean payByCodeBean = new ReqPayBean();
                    payByCodeBean.operate = "2";
                    payByCodeBean.code = keepGoing.code;
                    payByCodeBean.amount = "0";
                    payByCodeBean.is_continue_wechat_pay = "1";
                    requestPay(payByCodeBean, null);
                }
                break;
            case "delete_credits_exchange_goods":
                //删除积分换购商品后重新调用支付
                if (((Integer) messageBean.getData()).intValue() == 1) {
                    payBean = new ReqPayBean();
                    payBean.operate = "802";
                    payBean.code = "";
                    payBean.amount = "";
                    payBean.scene = scene;
                    requestPay(payBean, null);
                }
                break;
            case "vip_gift_coupon_pay":
                payBean = (ReqPayBean) messageBean.getData();
                if (payBean != null) {
                    requestPay(payBean, null);
                }
                break;
            case "ticktok_settle":
                if (messageBean.getData() != null) {
                    tiktokPayBean = (TiktokPayBean) messageBean.getData();
                    String code = !TextUtils.isEmpty(tiktokPayBean.operate) ? tiktokPayBean.operate : currentPayNo;
                    ReqPayBean tiktokPayRequest = new ReqPayBean();
                    tiktokPayRequest.operate = code;
                    tiktokPayRequest.code = tiktokPayBean.code;
                    tiktokPayRequest.amount = tiktokPayBean.price;
                    tiktokPayRequest.scene = scene;
                    tiktokPayRequest.qty = tiktokPayBean.num;
                    requestPay(tiktokPayRequest, new ExtraPayInfoBean(false));
                }
                break;
            case "hang_account":
                if (messageBean.getData() != null) {
                    tiktokPayBean = (TiktokPayBean) messageBean.getData();
                    // The operate is always currentPayNo, so the hang account flow pays with the
                    // way chosen in onGiftSelected.
                    String code = currentPayNo;
                    ReqPayBean tiktokPayRequest = new ReqPayBean();
                    tiktokPayRequest.operate = code;
                    tiktokPayRequest.code = tiktokPayBean.code;
                    tiktokPayRequest.amount = tiktokPayBean.price;
                    tiktokPayRequest.scene = scene;
                    requestPay(tiktokPayRequest, new ExtraPayInfoBean(false));
                }
                break;
            case "init_order_pay_info":
                // Starts a fresh '100' load, as initView does.
                payBean = new ReqPayBean();
                payBean.operate = "100";
                payBean.scene = scene;
                requestPay(payBean, null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete() {

        // Closes the waiting screen and opens the status screen with jumpOperate.
        MiscUtils.postEvent("pay_waiting_close");

        openPayStatus(scene, jumpOperate);

    }

    @Override
    public final void initPresenter() {
        presenter.context = this;
        presenter.model = model;
    }

    public final AuthRequestHolder showWaitingDialog(String content, int countDownSeconds, boolean useTopActivity, AuthRequestHolder.OnCountDownListener listener) {
        // Only one waiting dialog exists at a time: a shown one is dismissed first. The new one is
        // hosted on the top activity unless that is null or finishing or useTopActivity is false,
        // and a positive countdown shows a timer with the listener.
        if (strongDialog != null && strongDialog.isShowing()) {
            strongDialog.dismiss();
        }
        Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
        AuthRequestHolder dialog = new AuthRequestHolder(topActivity == null || topActivity.isFinishing() || !useTopActivity ? activity : topActivity);
        strongDialog = dialog;
        if (countDownSeconds > 0) {
            dialog.countDownListener = listener;
            dialog.showCountDown(countDownSeconds);
        } else {
            dialog.show();
        }
        strongDialog.setContent(content);
        return strongDialog;
    }

    public final void showRepayDialog(PayBean.PayChildBean repayData) {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.btCount = 2;
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = repayData.title;
        notifyConfig.content = ImageLoader.formatMessage(repayData.message);
        notifyConfig.bt1Str = repayData.cancel_text;
        notifyConfig.bt2Str = repayData.ok;
        // Both buttons keep the dialog open. Each press is ignored while the waiting dialog is
        // showing, so repeated presses do not stack requests.
        notifyConfig.bt1NotBack = true;
        notifyConfig.bt2NotBack = true;
        String uuKey = UUID.randomUUID().toString();
        strongNotifyUuKey = uuKey;
        notifyConfig.uuKey = uuKey;
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.bt2KeyStr = "Enter";
        notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                SettlementShopActivity settlementActivity = SettlementShopActivity.this;
                if (settlementActivity.strongDialog != null && settlementActivity.strongDialog.isShowing()) {
                    return;
                }
                // Repay shows a waiting dialog, and a delayed task runs one second later.
                settlementActivity.showWaitingDialog(settlementActivity.getString(R.string.tip_repayment___), 0, true, null);
                settlementActivity.llSettlment.postDelayed(new com.symetor.core.date.ClockTaskRunnable(settlementActivity, 26), 1000L);
            }

            @Override
            public final void onFirstButtonClick() {
                SettlementShopActivity settlementActivity = SettlementShopActivity.this;
                if (settlementActivity.strongDialog != null && settlementActivity.strongDialog.isShowing()) {
                    return;
                }
                EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", settlementActivity.strongNotifyUuKey));
                String pay_title = repayData.pay_title;
                // An empty pay_title falls back to a fixed default title, which is shown with the
                // amount in the cancel confirmation.
                String payTitle = TextUtils.isEmpty(pay_title) ? "\u4f1a\u5458\u652f\u4ed8" : pay_title;
                NotifyConfigBean cancelConfig = new NotifyConfigBean();
                cancelConfig.btCount = 2;
                cancelConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                cancelConfig.iconResId = R.drawable.v2_ic_notify_warn;
                cancelConfig.title = AppUtils.getStringRes(R.string.bt_cancel_payment);
                cancelConfig.content = String.format(AppUtils.getStringRes(R.string.tip_vip_pay_cancel_tip_delete),
                        repayData.cancel_text, CommonUtils.newBuilderTwoStrings(payTitle, " ").append(repayData.amount).toString());
                cancelConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                cancelConfig.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                cancelConfig.bt1KeyStr = "Esc";
                cancelConfig.bt2KeyStr = "Enter";
                cancelConfig.commonStrongCallBack = new SettlementPayChildAction(settlementActivity, repayData);
                StrongNotifyHelper.getInstance().showStrongNotify(settlementActivity.activity, cancelConfig);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        // The repay prompt replaces any waiting dialog still open.
        dismissWaitingDialog();
    }

    public final void showSingleNotify(String title, String content) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 1;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = title;
        bean.content = content;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Esc";
        String uuKey = UUID.randomUUID().toString();
        bean.uuKey = uuKey;
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    public final void dismissWaitingDialog() {
        // Exceptions from dismiss are caught and printed, so a dialog whose window is gone does
        // not crash the screen.
        try {
            if (strongDialog != null && strongDialog.isShowing()) {
                strongDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPay(ReqPayBean bean, ExtraPayInfoBean extraInfo) {
        // Requests are dropped when there is no presenter; a non-empty scene on the request
        // becomes the screen's scene before sending.
        if (presenter != null) {
            if (!TextUtils.isEmpty(bean.scene)) {
                scene = bean.scene;
            }
            presenter.pay(bean, extraInfo);
        }
    }

    public final void openPayStatus(String scene, String operate) {
        // The status screen always opens with an empty message.
        PayStatusIntentBean bean = new PayStatusIntentBean();
        bean.scene = scene;
        bean.msg = "";
        bean.operate = operate;
        PayStatusActivity.start(this, bean);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releasing the handler here stops it from calling back into a destroyed activity.
        if (keyboardScanHandler != null) {
            keyboardScanHandler.release();
            keyboardScanHandler = null;
        }
    }
}
