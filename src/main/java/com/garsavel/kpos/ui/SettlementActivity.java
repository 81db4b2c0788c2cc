/*
 * Runs the settlement screen for a sale or a refund. Each payment step becomes a ReqPayBean that
 * goes to the presenter through submitPayRequest. Answers come back to onPaySubmitted,
 * onPayCompleted and the other PayCallback methods, which keep the answer data in currentPayChild
 * and redraw through refreshSettleView. That method fills the owed and paid amounts, the paged
 * list of paid channels, the paged pay-way grid and the discount row. Input comes from the keypad,
 * hardware keys and scans through onScanSuccess, EventBus messages and child-activity results.
 * Each input is turned into a request that carries the shared sceneCode.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqXddoOrBankInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.bean.SelfLaunchMode;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.VipRechargeSucBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.contract.PayContract$Model;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.self.BaseSelfDisplay;
import com.garsavel.kpos.self.SelfPayFailDisplay;
import com.garsavel.kpos.self.SelfPayWaitingDisplay;
import com.garsavel.kpos.self.SelfSettleDisplay;
import com.garsavel.kpos.self.face.FacePayManager;
import com.garsavel.kpos.utils.AlipayIotUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.ThousandsTextView;

import app.adapter.PayChannelAdapter2;
import app.adapter.RefundChannelAdapter;
import app.adapter.OrderDiscountAdapter;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import app.base.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import util.DateCalc;
import api.AppConfig;
import dialog.AuthRequestHolder;
import display.SelfDisplayHelper;
import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import listener.ItemClickListener2;
import app.log.layout.MiscUtils;
import app.util.NumberUtils;
import app.kpos.view.PayCallback;
import app.reader.MifareCardReader;
import span.ColorSpan;
import span.SpanTextHelper;
import activity.ActivityStack;
import app.callback2.PayBeforeCallback;
import app.ai2.ActivityTaskRunnable;
import app.ai2.ResultDispatchTask;
import loader.ImageLoader;
import app.ui.GridDividerDecoration;
import app.ui.KeyEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import auth.AuthorizeListener;

public class SettlementActivity extends BaseNfcActivity<PayPresenter, PayModel> implements PayCallback,
        PayChannelAdapter2.PayChannelListener, PayWaitingActivity.PayWaitingListener, ItemClickListener2,
        KeyEventHandler.KeyEventListener {
    public static final int DEFAULT_SCENE_CODE = 0;

    @BindView(R.id.et_money)
    ThousandsEditText etMoney;
    /**
     * Set by onScanSuccess once a typed key matched a pay way or a discount quick key. This stops
     * the discount search and keeps the key out of amount entry.
     */
    public boolean quickKeyMatched;
    /**
     * pay_no of the pay way last handled in onGiftSelected. auto_settle and ticktok_settle fall
     * back to it when their payload has no operate, hang_account always uses it, and showNormalTip
     * sends tips to the hang-account flow while it is "90".
     */
    public String currentPayNo = "";
    @BindView(R.id.pageView)
    PageView pageViewPayWay;
    @BindView(R.id.pageView_pay)
    PageView pageViewPayList;
    @BindView(R.id.recy_pay_list)
    RecyclerView recyPayWay;
    @BindView(R.id.rv_pay_list)
    RecyclerView rvPayList;
    @BindView(R.id.rv_order_operate)
    RecyclerView rvOrderOperate;
    /**
     * Shows one page, at most payListPageSize items, of the channels already paid (payChannels).
     * Its delete and edit clicks come back through onChannelClick and onDeleteClick.
     */
    public PayChannelAdapter2 payListAdapter;
    /**
     * Holds the page count of the paid list as last computed by refreshSettleView, not the page on
     * screen.
     */
    public int currentPayListPage = 1;
    /**
     * Allowance amounts that onPayPrepared sends when the prepare answer names "ADJUST_FEN" or
     * "ADJUST_JIAO".
     */
    public String allowanceJiaoAmount, allowanceFenAmount;
    /**
     * Four paid channels per page; selectEditItem, onDeleteClick and refreshSettleView all use
     * this size for their index and page arithmetic.
     */
    public final int payListPageSize = 4;
    /**
     * The one waiting dialog of this screen. showStrongDialog replaces it and dismissLoading2
     * hides it. While it is showing, onScanSuccess drops every scan and key, and the repayment
     * buttons ignore clicks.
     */
    public AuthRequestHolder strongNotifyDialog;
    /**
     * uuKey of the last VIP or repayment notify. onPaySubmitted and the VIP charge finish event
     * post close_strong_notify_activity with it so that notify is closed.
     */
    public String strongNotifyUuKey;
    public final int firstPageIndex = 1;
    /**
     * Created on first use in initData3 and reused for every "vip_consume" authorization before a
     * VIP payment.
     */
    public AuthorizePresenterView authHelper;
    /**
     * Raw lists filled in place, never reassigned. payWays holds every pay way from the last
     * successful operate "100" answer, pagedPayWays holds the slice on the current grid page, and
     * orderDiscounts mirrors currentPayChild.order_discounts.
     */
    public final ArrayList payWays = new ArrayList<>(),
            orderDiscounts = new ArrayList<>(),
            pagedPayWays = new ArrayList<>();
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.rl_zero)
    RelativeLayout rlZero;
    @BindView(R.id.rl_money_actual)
    ViewGroup rlMoneyActual;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.tv_settle_money)
    TextView tvSettleMoney;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.tv_settle_suffix)
    TextView tvSettleSuffix;
    @BindView(R.id.ll_pay_show)
    ViewGroup llPayShow;
    @BindView(R.id.rl_pay_settle)
    ViewGroup rlPaySettle;
    @BindView(R.id.tk_tv_check_pay_success)
    TkTextView tvCheckPaySuccess;
    @BindView(R.id.ll_settlment)
    ViewGroup llSettlment;
    @BindView(R.id.iv_pay_edit)
    ImageView ivPayEdit;
    @BindView(R.id.ll_pay_edit)
    ViewGroup llPayEdit;
    @BindView(R.id.tk_tv_pay_edit)
    TkTextView tkTvPayEdit;
    @BindView(R.id.iv_edit_finish)
    ImageView ivEditFinish;
    @BindView(R.id.ll_edit_finish)
    ViewGroup llEditFinish;
    @BindView(R.id.tk_tv_edit_finish)
    TkTextView tkTvEditFinish;
    /**
     * Created on the first successful operate "100" answer. Its mode follows cash_mode.
     * handleInputKey ignores non-delete keys while it is still null.
     */
    public AmountFormatter cashModeHelper;
    /**
     * payFailQuickKey is the key that clicks tvCheckPaySuccess. It is empty whenever the last
     * answer had no pay_fail_message. payFailOperate is sent to the status page from that click.
     */
    public String payFailQuickKey = "",
            payFailOperate;
    /**
     * input_str from the last operate "100" answer, passed on to the VIP select and gift
     * certificate pages when it is not empty.
     */
    public String inputCode;
    public final int payWayPageSize = 9;
    /**
     * Pay ways per grid page. It is 10 when the whole list fits in 10, otherwise 9. Example: 10
     * ways give one page of 10, and 11 ways give pages of 9 and 2.
     */
    public int payWayPageSizeCurrent = payWayPageSize;
    /**
     * Replaced by currentPayChild.list on every refreshSettleView, so it is the answer's own list
     * object and not a copy.
     */
    public ArrayList<PayBean.PayChannelBean> payChannels = new ArrayList<>();
    public final ArrayList payListPageItems = new ArrayList<>();
    /**
     * readyForInput is cleared while an Enter payment is in flight and after a finished payment,
     * and any answer sets it again. The back button and Enter do nothing while it is false.
     * editMode marks list-edit mode, where up/down/Del act on payChannels.
     */
    public boolean readyForInput = true, editMode;
    public int ttsType;
    /**
     * Index into the whole payChannels list, not into the visible page. selectEditItem derives the
     * page from it.
     */
    public int editIndex = 0;
    /**
     * Read-card settings from the "sp_read_card" preference. When they describe an RFID card, the
     * shared card reader is bound to this screen in initData3 and again in onResume.
     */
    public ReadCardBean readCardBean;
    @BindView(R.id.ll_tip_bottom)
    ViewGroup llTipBottom;
    @BindView(R.id.tv_back_iv)
    TextView tvBackIv;
    @BindView(R.id.tv_offer_mutex)
    TextView tvOfferMutex;
    @BindView(R.id.ll_back_iv)
    LinearLayout llBackIv;
    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;
    /**
     * Shows pagedPayWays in the pay-way grid. Item clicks reach onItemClick through
     * setOnRVItemClickListener.
     */
    public RefundChannelAdapter payWayAdapter;
    /**
     * Set when the intent scene is "-1". The scene is then treated as "1", and the screen shows
     * refund labels and the cash-only prompt.
     */
    public boolean isCashOnly;
    public String jumpOperate, jumpType = "", vipNo, vipCode, inputPayCode;
    /**
     * "1" selects the refund labels in initData3 and the refund branch of onGiftSelected.
     * initData3 clears it unless it is "1" or the screen is cash only.
     */
    public String pageMode = "";
    public KeyEventHandler keyboardHelper;
    @BindView(R.id.tv_pay_money)
    ThousandsTextView tvPayMoney;
    /**
     * Scene carried by every request. The default is "0", the intent can replace it, and any
     * request with a non-empty scene replaces it in submitPayRequest.
     */
    public String sceneCode = "0";
    /**
     * currentPayChannel is the paid channel selected in edit mode. currentPayWay is the pay way
     * last picked before a prepay and is read back in onGiftSelected. currentPayChild is the data
     * of the last pay answer.
     */
    public PayBean.PayChannelBean currentPayChannel;
    public PayWayBean currentPayWay;
    public PayBean.PayChildBean currentPayChild;
    public OrderDiscountAdapter orderOperateAdapter;
    @BindView(R.id.tk_tv_edit_del)
    TkTextView tkTvEditDel;
    /**
     * Passed to the status page on timeouts. In self-checkout it is reset to "0" after most
     * answers.
     */
    public String timeoutPageType;
    @BindView(R.id.tv_receivable_money)
    ThousandsTextView tvReceivableMoney;
    @BindView(R.id.tv_still_owe_money)
    ThousandsTextView tvStillOweMoney;
    /**
     * "2" when sceneCode is "2" at start, otherwise "1". It is sent as vip_pay_scene to the VIP
     * select page.
     */
    public String vipPayScene = "1";
    /**
     * Last payload of an auto_settle, ticktok_settle or hang_account event.
     */
    public TiktokPayBean tiktokPayBean;
    /**
     * Customer-facing displays that are only created when self-checkout is enabled. onDestroy
     * dismisses all three.
     */
    public SelfSettleDisplay selfSettleDisplay;
    public SelfPayWaitingDisplay selfPayWaitingDisplay;
    public SelfPayFailDisplay selfPayFailDisplay;

    /**
     * Gives the pay-way pager a fifth of the grid width minus spacing. Example: 1000 px measured and
     * spacing = 14 gives 186 px. The result is 0 before the grid has been measured.
     */
    public static void adjustPayWayWidth(SettlementActivity activity, int spacing) {
        int width = activity.recyPayWay.getMeasuredWidth() / 5 - spacing;
        ViewGroup.LayoutParams params = activity.pageViewPayWay.getLayoutParams();
        params.width = width;
        activity.pageViewPayWay.setLayoutParams(params);
    }

    /**
     * Uses the first item with is_vip "1" among all pay ways from the last "100" answer. isCode
     * decides whether the value is kept as vipCode or vipNo. onGiftSelected hands it to the VIP
     * select page and clears it. The prepay uses the fixed pay number "40".
     */
    public static void startVipPay(SettlementActivity activity, String code, boolean isCode) {
        List payWays = activity.payWays;
        boolean hasVip = false;
        for (int i = 0; i < payWays.size(); i++) {
            if (TextUtils.equals("1", ((PayWayBean) payWays.get(i)).is_vip)) {
                activity.currentPayWay = (PayWayBean) payWays.get(i);
                hasVip = true;
                break;
            }
        }
        if (hasVip) {
            if (isCode) {
                activity.vipCode = code;
            } else {
                activity.vipNo = code;
            }
            activity.presenter.prepayOrder(new ReqOrderPrepayBean("", "40", "1", activity.sceneCode));
        } else {
            activity.showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail),
                    AppUtils.getStringRes(R.string.tip_pay_fail_has_no_vip_pay));
        }
    }

    /**
     * Sends every pay request of this screen. It does nothing when presenter is null. For operate
     * codes listed by AppUtils.getOrderTypeCodes in self-checkout, a new waiting display is shown
     * before the call. A non-empty bean.scene becomes the new sceneCode, so later requests reuse
     * it. extraInfo rides along to the presenter.
     */
    public final void submitPayRequest(ReqPayBean bean, ExtraPayInfoBean extraInfo) {
        if (presenter != null) {
            if (AppUtils.isSelfCheckoutEnabled() && Arrays.asList(AppUtils.getOrderTypeCodes()).contains(bean.operate)) {
                selfPayWaitingDisplay = new SelfPayWaitingDisplay(activity);
                selfPayWaitingDisplay.setOnDisplayOperateListener(new SettlementDiscountListener(this));
                selfPayWaitingDisplay.show();
            }
            if (!TextUtils.isEmpty(bean.scene)) {
                sceneCode = bean.scene;
            }
            presenter.pay(bean, extraInfo);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settlement;
    }

    /**
     * Links the presenter to this activity as its view and to the injected model. presenter
     * callbacks read both fields.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        PayContract$Model payModel = model;
        basePresenter.view = this;
        basePresenter.model = payModel;
    }

    /**
     * Reads persisted settings and intent parameters, builds the labels, adapters and listeners,
     * and binds the card reader. Only then does it send the operate "100" request, so the answer
     * finds every view and adapter ready.
     */
    @SuppressLint("NewApi")
    @Override
    public final void initData3() {
        if (authHelper == null) {
            authHelper = new AuthorizePresenterView(activity);
        }
        readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        // With no intent parameter the defaults stay: sceneCode "0", vipPayScene "1", empty
        // pageMode and jumpType.
        ParamSettleBean bean = (ParamSettleBean) getIntent().getSerializableExtra("extra_param_settle");
        ttsType = SpUtils.getInt("sp_tts");
        if (bean != null) {
            pageMode = bean.pageMode;
            String operate = bean.jumpOperate, type = bean.jumpType;
            if (!TextUtils.isEmpty(operate)) {
                jumpOperate = operate;
            }
            if (!TextUtils.isEmpty(type)) {
                jumpType = type;
            }
            String scene = bean.scene;
            inputPayCode = bean.inputPayCode;
            // Example: an intent scene of "-1" sets isCashOnly and makes sceneCode "1", so
            // vipPayScene stays "1".
            if (TextUtils.equals("-1", scene)) {
                isCashOnly = true;
                scene = "1";
            }
            if (!TextUtils.isEmpty(scene)) {
                sceneCode = scene;
            }
            if (TextUtils.equals("2", sceneCode)) {
                vipPayScene = "2";
            } else {
                this.vipPayScene = "1";
            }
        }
        if (AppUtils.isSelfCheckoutEnabled()) {
            selfSettleDisplay = new SelfSettleDisplay(activity);
            selfSettleDisplay.setOnDisplayOperateListener(new DisplayOperateHandler(this));
            selfSettleDisplay.show();
        }
        this.etMoney.requestFocus();
        // The on-screen keypad is hidden in self mode, but keeps its space because INVISIBLE is
        // used rather than GONE.
        this.nkvKeyboard.setVisibility(SpUtils.isSelfMode() == 1 ? View.INVISIBLE : View.VISIBLE);
        this.nkvKeyboard.setOnKeyBoardClickListener(new ClickDispatcher(this, 11));
        if (TextUtils.equals("1", this.pageMode) || this.isCashOnly) {
            this.tvReceivable.setText(R.string.label_should_return);
            this.tvSettleMoney.setText(R.string.label_returned);
        } else {
            this.tvReceivable.setText(R.string.label_receivable);
            this.tvSettleMoney.setText(R.string.label_paid);
            this.pageMode = "";
        }
        ivPayEdit.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        ivEditFinish.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        // With this flag, the edit icons are hidden, the back hint is shown, and the confirm key
        // label gets an "Enter" line above the OK text.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvBackIv.setVisibility(View.VISIBLE);
            nkvKeyboard.setNumConfirmStr(MiscUtils.appendString(R.string.bt_ok, new StringBuilder("Enter\n")));
        } else {
            tvBackIv.setVisibility(View.GONE);
            nkvKeyboard.setNumConfirmStr(AppUtils.getStringRes(R.string.bt_ok));
        }
        // Both sizes come from R14. dimen is not used here; it goes to a task posted 50 ms later
        // on the pay-way grid, while dividerSize spaces both grids.
        int dimen = Math.round(getResources().getDimension(R.dimen.R14));
        int dividerSize = Math.round(getResources().getDimension(R.dimen.R14));
        this.rvOrderOperate.addItemDecoration(new GridDividerDecoration(0, dividerSize, SkinCompatResources.getColor(SettlementActivity.this, R.color.v2_bg_transparent)));
        // Five-column grid for the discount row; SettlementSpanSizeLookup2 decides how many
        // columns each item takes.
        GridLayoutManager ggm = new GridLayoutManager(this, 5);
        this.rvOrderOperate.setLayoutManager(ggm);
        ggm.setSpanSizeLookup(new SettlementSpanSizeLookup2(this));
        this.orderOperateAdapter = new OrderDiscountAdapter(rvOrderOperate, 1);
        this.rvOrderOperate.setAdapter(orderOperateAdapter);
        this.payWayAdapter = new RefundChannelAdapter(this.recyPayWay);
        this.recyPayWay.addItemDecoration(new GridDividerDecoration(0, dividerSize, SkinCompatResources.getColor(SettlementActivity.this, R.color.v2_bg_transparent)));
        this.recyPayWay.setAdapter(this.payWayAdapter);
        this.payWayAdapter.setOnRVItemClickListener(this);
        this.recyPayWay.postDelayed(new ResultDispatchTask(this, dimen, 3), 50L);
        this.pageViewPayWay.setOperateListener(new SettlementPageListener(this));
        this.payListAdapter = new PayChannelAdapter2(this.rvPayList);
        this.rvPayList.setAdapter(payListAdapter);
        this.payListAdapter.listener = this;
        this.pageViewPayList.setOperateListener(new SettlementPageListener2(this));
        this.keyboardHelper = new KeyEventHandler(this);
        this.etMoney.addTextChangedListener(new SettlementAmountTextWatcher(this));
        // Discount row clicks go to ActivityCallbacks, and child clicks go to
        // SettlementDiscountListener, the same listener type used for the self waiting display.
        this.orderOperateAdapter.setOnRVItemClickListener(new ActivityCallbacks(this, 0));
        this.orderOperateAdapter.setOnItemChildClickListener(new SettlementDiscountListener(this));
        // The card reader is a single shared instance with one listener and one owner name.
        // Setting ownerName lets onResume see when another screen has taken it over.
        if (AppUtils.isRfidCard(readCardBean)) {
            MifareCardReader cardReader = MifareCardReader.getInstance();
            SettlementAuthListener readListener = new SettlementAuthListener(this);
            String localClassName = getLocalClassName();
            cardReader.listener = readListener;
            cardReader.ownerName = localClassName;
        }
        // Loads the order's pay state. The answer arrives with request.operate "100", which is the
        // only case in which onPaySubmitted replaces payWays.
        ReqPayBean req = new ReqPayBean();
        req.operate = "100";
        req.scene = this.sceneCode;
        submitPayRequest(req, null);
    }

    @OnClick({R.id.ll_pay_edit, R.id.tk_tv_check_pay_success, R.id.ll_back_iv,
            R.id.ll_edit_finish, R.id.tk_tv_edit_del})
    public void onViewClicked(View view) {
        // Only the two edit toggles fall through to updateEditButtons; every other case returns.
        switch (view.getId()) {
            case R.id.ll_back_iv:
                // Back sends operate "200" only when no payment is in flight. The "200" answer
                // finishes the screen on code "0".
                if (readyForInput) {
                    ReqPayBean req = new ReqPayBean();
                    req.operate = "200";
                    req.scene = sceneCode;
                    submitPayRequest(req, null);
                }
                return;
            case R.id.ll_edit_finish:
                editMode = false;
                payListAdapter.editFlag = "0";
                payListAdapter.notifyDataSetChanged();
                // Clears the highlight of the item being edited before leaving edit mode.
                payChannels.get(editIndex).isCurrentEdit = false;
                break;
            case R.id.ll_pay_edit:
                // The edit button is only visible when payChannels is not empty (see
                // updateEditButtons), so index 0 exists here.
                editMode = true;
                payListAdapter.editFlag = "1";
                payListAdapter.notifyDataSetChanged();
                this.editIndex = 0;
                selectEditItem();
                break;
            case R.id.tk_tv_check_pay_success:
                PayStatusIntentBean bean = new PayStatusIntentBean();
                bean.scene = sceneCode;
                bean.msg = "";
                bean.operate = payFailOperate;
                goPayStatus(bean);
                return;
            case R.id.tk_tv_edit_del:
                // The delete button removes the selected channel through the same path as a list
                // delete.
                onChannelClick(currentPayChannel);
                return;
            default:
                return;
        }
        updateEditButtons();
    }

    /**
     * page is 1-based. Example: 10 channels on page 3 give endIndex min(10, 12) = 10;
     * MiscUtils.addSubList fills the page list up to that index before the adapter gets it.
     */
    public final void refreshPayList(int page) {
        int endIndex = Math.min(this.payChannels.size(), page * this.payListPageSize);
        payListPageItems.clear();
        MiscUtils.addSubList(page, -1, this.payListPageSize, this.payChannels, endIndex, this.payListPageItems);
        payListAdapter.setData(payListPageItems);
    }

    /**
     * currentPage must lie between 1 and the page count. Example: 20 ways with 9 per page, page 3
     * copies indexes 18 to min(20, 27) = 20, which is 2 items.
     */
    public final void refreshPayWayPage(int currentPage) {
        int to = Math.min(this.payWays.size(), this.payWayPageSizeCurrent * currentPage);
        this.pagedPayWays.clear();
        this.pagedPayWays.addAll(this.payWays.subList((currentPage - 1) * this.payWayPageSizeCurrent, to));
        this.payWayAdapter.setData(this.pagedPayWays);
    }

    /**
     * Reloads the pay state without a loading indicator. infoBean must not be null, since it is
     * written before sending. Its payType then decides in onPaySubmitted whether to reselect
     * currentPayWay or resubmit a code.
     */
    @Override
    public final void onFullPaySuccess(ExtraPayInfoBean infoBean) {
        final ReqPayBean req = new ReqPayBean();
        req.operate = "100";
        req.scene = sceneCode;
        infoBean.showLoading = false;
        submitPayRequest(req, infoBean);
    }

    /**
     * On code "0" with discountType "100", the editor named by allowanceType is opened. Example:
     * "OrderAllowance" with avg "ADJUST_JIAO" sends allowanceJiaoAmount with mode "3", and any
     * other avg opens the allowance editor. Any other discountType queries the pay result. On
     * failure, the title follows allowanceType and is empty for unknown types.
     */
    @Override
    public final void onPayPrepared(BaseBean data, String discountType, String allowanceType, String avg) {
        if (TextUtils.equals("0", data.getCode())) {
            if (TextUtils.equals("100", discountType)) {
                switch (allowanceType) {
                    case "OrderDiscount":
                        UpdateOrderDiscountActivity.start(this, 2, "1", null);
                        break;
                    case "OrderAllowance":
                        if (TextUtils.equals("ADJUST_FEN", avg)) {
                            this.presenter.loadOrderAllowance(new ReqOrderAllowance("200", this.allowanceFenAmount, "2"));
                        } else if (TextUtils.equals("ADJUST_JIAO", avg)) {
                            this.presenter.loadOrderAllowance(new ReqOrderAllowance("200", this.allowanceJiaoAmount, "3"));
                        } else {
                            UpdateOrderDiscountActivity.start(this, 1, "1", null);
                        }
                        break;
                    case "OrderBargain":
                        // The bargain page gets isTui true only in refund mode.
                        boolean isTui = TextUtils.equals("1", pageMode);
                        Intent intent = new Intent(this, UpdateOrderBargainActivity.class);
                        intent.putExtra("scene", "1");
                        intent.putExtra("isTui", isTui);
                        this.startActivity(intent);
                        break;
                }
            } else {
                presenter.queryPayResult(sceneCode);
            }
        } else {
            String tip;
            switch (allowanceType) {
                case "OrderDiscount":
                    tip = AppUtils.getStringRes(R.string.label_fail_to_discount);
                    break;
                case "OrderAllowance":
                    tip = AppUtils.getStringRes(R.string.label_fail_to_allowance);
                    break;
                case "OrderBargain":
                    tip = AppUtils.getStringRes(R.string.label_fail_to_negotiate);
                    break;
                default:
                    tip = "";
            }
            showFailNotify(tip, data.getMessage());
        }
    }

    /**
     * Edit is offered only outside edit mode and with at least one paid channel. Finish shows only
     * in edit mode, and the delete button shows only in edit mode when the flag hides the icons.
     */
    public final void updateEditButtons() {
        llPayEdit.setVisibility(!editMode && !payChannels.isEmpty() ? View.VISIBLE : View.GONE);
        llEditFinish.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tkTvEditDel.setVisibility(editMode
                && AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
    }

    /**
     * editIndex must be a valid index into payChannels. The item is marked and the delete label
     * shows its pay_name. Example for the page formula: editIndex 4 gives 5/4 = 1 plus 1 for the
     * remainder, so page 2. editIndex 3 gives 4/4 = 1 with no remainder, so page 1.
     */
    public final void selectEditItem() {
        currentPayChannel = payChannels.get(editIndex);
        currentPayChannel.isCurrentEdit = true;
        tkTvEditDel.updateContent("Del", AppUtils.getStringRes(R.string.label_non_use)
                + currentPayChannel.pay_name);
        payListAdapter.notifyDataSetChanged();
        // 选中项所在页码
        int currentPage = ((editIndex + 1) / this.payListPageSize)
                + (((editIndex + 1) % this.payListPageSize != 0) ? 1 : 0);
        // The list is re-paged only when the selection moved to another page; otherwise
        // notifyDataSetChanged above is enough.
        if (currentPage != pageViewPayList.getCurrentPage()) {
            pageViewPayList.setCurrentPage(currentPage);
            refreshPayList(currentPage);
        }
    }

    /**
     * Hides the loading of the topmost self display and the waiting dialog. Errors from dismissing
     * are printed and ignored, so the callers continue.
     */
    public final void dismissLoading2() {
        if (AppUtils.isSelfCheckoutEnabled()) {
            BaseSelfDisplay display = SelfDisplayHelper.getInstance(activity).getTop();
            if (display != null) {
                display.hideLoading();
            }
        }
        try {
            if (strongNotifyDialog != null && strongNotifyDialog.isShowing()) {
                strongNotifyDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the answer to an order code input. code is the entered string and amount an optional
     * amount. On code "0", the returned operate picks the next step: VIP authorization for "3", a
     * pay request for "2" and "50.2", or an amount payment for "5" and "99". Codes "505", "512"
     * and "517" get their own notifies, and anything else gets a failure notify.
     */
    @Override
    public final void onOrderInputPrepared(InputBean data, String code, String orderOperate, String amount) {
        // Selecting the whole amount makes the next typed key start a new amount.
        etMoney.selectAll();
        if ("0".equals(data.getCode())) {
            InputBean.DataBean bean = data.getData();
            // Kept for the status page that goPayStatus opens later.
            jumpOperate = bean.getOperate();
            if (TextUtils.equals("3", bean.getOperate())) {
                dismissLoading2();
                // The VIP payment starts from the full amount still owed.
                etMoney.setText(tvStillOweMoney.getRawValue().toString());
                final ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "vip_consume";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public final void onAuthorized() {
                        startVipPay(SettlementActivity.this, code, true);
                    }
                });
            } else if ("2".equals(bean.getOperate())) {
                // Assist "2.10" checks the member code through the model and returns early. The
                // subscription is added to the presenter's subscriptions.
                if (TextUtils.equals("2.10", bean.getAssist())) {
                    String tip = AppUtils.getStringRes(R.string.tip_member_identification);
                    showStrongDialog(tip, 0, true, null);
                    showSelfLoading(tip);
                    PayPresenter payPresenter = presenter;
                    Subscription subscription = payPresenter.model.queryPayBefore(code, sceneCode)
                            .subscribe(new PayBeforeCallback(payPresenter.context, payPresenter, code));
                    payPresenter.subscriptions.add(subscription);
                    return;
                }
                final ReqPayBean req = new ReqPayBean();
                // Input is accepted again before the follow-up request is sent, so keys are not
                // blocked while it runs.
                readyForInput = true;
                req.operate = "2";
                req.code = code;
                // An empty amount is sent as "0".
                if (TextUtils.isEmpty(amount)) {
                    req.amount = "0";
                } else {
                    req.amount = amount;
                }
                req.scene = sceneCode;
                submitPayRequest(req, null);
            } else if (TextUtils.equals("50.2", bean.getOperate())) {
                final ReqPayBean req = new ReqPayBean();
                readyForInput = true;
                req.operate = "50.2";
                req.code = code;
                if (TextUtils.isEmpty(amount)) {
                    req.amount = "0";
                } else {
                    req.amount = amount;
                }
                req.scene = sceneCode;
                submitPayRequest(req, null);
            } else if ("5".equals(bean.getOperate()) || "99".equals(bean.getOperate())) {
                final ReqPayBean req = new ReqPayBean();
                req.operate = bean.getOperate();
                // For these operates, the entered string is the amount and no code is sent. The
                // Enter key path uses this, since it submits the typed amount through
                // submitInputCode.
                req.amount = code;
                req.scene = sceneCode;
                submitPayRequest(req, null);
            }
        } else if (TextUtils.equals("505", data.getCode())) {
            // A "505" answer opens the VIP notify with bt2_call "3", which marks this input path
            // for VipConsumePayCallback.
            readyForInput = true;
            dismissLoading2();
            InputBean.DataBean bean = data.getData();
            showVipNotify(bean.title, bean.message, bean.cancel_text, bean.ok, bean.vip_cls_no, bean.vip_no, bean.operate, bean.code, "3");
        } else if (TextUtils.equals("512", data.getCode())) {
            // Rebuilt input request with flag "1", held by the reminder's callback for when a
            // button is pressed.
            ReqOrderInputBean bean = new ReqOrderInputBean(code, "1", orderOperate);
            NotifyConfigBean conf = new NotifyConfigBean();
            conf.iconResId = R.drawable.v2_ic_notify_warn;
            conf.title = AppUtils.getStringRes(R.string.label_payment_reminder);
            conf.btCount = 2;
            conf.content = data.getMessage();
            conf.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            conf.bt1Str = AppUtils.getStringRes(R.string.bt_no_more_reminders);
            conf.bt1KeyStr = "Esc";
            conf.bt2Str = AppUtils.getStringRes(R.string.bt_keep_reminding);
            conf.bt2KeyStr = "Enter";
            conf.commonStrongCallBack = new SettlementOperateTask(this, bean);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, conf);
        } else {
            // "517" gets a warning-style notify. Every other code gets the error notify with the
            // same message.
            boolean isWarning = TextUtils.equals("517", data.getCode());
            dismissLoading2();
            readyForInput = true;
            if (isWarning) {
                showWarnNotify(AppUtils.getStringRes(R.string.label_pay_failure), data.getMessage());
            } else {
                showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), data.getMessage());
            }
        }
    }

    /**
     * Central handler for pay answers. It mirrors the answer to the self display, ends the
     * in-flight input, leaves edit mode and closes error dialogs. Back requests (operate "200")
     * are handled and returned first. On code "0", a success event is posted, the data is stored,
     * and operate "100" answers also reload pay ways, speech, gift coupons, pending input and cash
     * mode. Other codes open status, change, repayment, password or failure screens.
     */
    @Override
    public final void onPaySubmitted(PayBean bean, ReqPayBean request, ExtraPayInfoBean extraInfo) {
        if (AppUtils.isSelfCheckoutEnabled()) {
            if (selfSettleDisplay != null) {
                selfSettleDisplay.returnPayData(bean, request, extraInfo);
            }
        }
        etMoney.selectAll();
        dismissLoading2();
        this.readyForInput = true;
        // Leaving edit mode here means refreshSettleView below shows the normal edit buttons for
        // the new list.
        this.editMode = false;
        EventBusHelper.post(new EventBusMessageBean<>("close_pay_error_dialog"));
        // Only the notify whose uuKey was saved by showVipNotify or showRepaymentNotify is closed.
        EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", this.strongNotifyUuKey));
        if (TextUtils.equals("200", request.operate)) {
            if (AppUtils.isSelfCheckoutEnabled()) {
                timeoutPageType = "0";
            }
            // Back succeeded: the cart is refreshed and the screen closes. Code "100" is shown as
            // a plain tip, and other codes as a failure.
            if (TextUtils.equals("0", bean.code)) {
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                finish();
            } else if (TextUtils.equals("100", bean.code)) {
                showNormalTip(bean.message);
            } else {
                showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
            }
            return;
        }
        MiscUtils.postEventMessage("pay_waiting_close");
        // The error activity stays open for code "14", because that branch below opens
        // NotifyPayErrorActivity.
        if (!"14".equals(bean.code)) {
            MiscUtils.postEventMessage("close_pay_error_activity");
        }
        if ("0".equals(bean.code)) {
            // Operate prefix "31" posts ticktok_settle_suc, "90" posts hang_account_suc, and "60"
            // posts vip_gift_coupon_pay_suc. Any operate starting with "100" posts
            // pay_multi_currency_success, and everything else posts auto_settle_suc. Example: the
            // initial "100" load also posts pay_multi_currency_success.
            EventBusHelper.post(request.operate.startsWith("31")
                    ? new EventBusMessageBean<>("ticktok_settle_suc") :
                    (TextUtils.equals("90", request.operate)
                            ? new EventBusMessageBean<>("hang_account_suc") : (TextUtils.equals("60", request.operate) ? new EventBusMessageBean<>("vip_gift_coupon_pay_suc") : (request.operate.startsWith("100") || TextUtils.equals("1000", request.operate) ? new EventBusMessageBean<>("pay_multi_currency_success") : new EventBusMessageBean<>("auto_settle_suc")))));
            // After a successful "802", the screen returns to main without redrawing.
            if (TextUtils.equals("802", request.operate)) {
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                AppUtils.backToMain(this);
                return;
            }
            this.currentPayChild = bean.data;
            if (this.currentPayChild != null) {
                // Only operate "100" answers replace the mutual-discount hint, inputCode, cash
                // mode and payWays. Other answers keep the previous pay-way list.
                if (TextUtils.equals("100", request.operate)) {
                    tvOfferMutex.setVisibility(TextUtils.equals("1", this.currentPayChild.is_discount_mutual) ? View.VISIBLE : View.GONE);
                    this.inputCode = this.currentPayChild.input_str;
                    // Speech plays only when ttsType, read from "sp_tts", is 1. voice_type "0"
                    // asks for a code or cash, "1" for a code, and other values stay silent.
                    if (TextUtils.equals(this.currentPayChild.voice_type, "0")) {
                        if (ttsType == 1) {
                            TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_present_your_payment_code_or_cash));
                        }
                    } else if (TextUtils.equals(this.currentPayChild.voice_type, "1")) {
                        if (ttsType == 1) {
                            TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_show_me_the_payment_code));
                        }
                    }
                    // Gift coupons in the answer open the certificate page on top of this screen.
                    if (this.currentPayChild.gift_coupons != null
                            && AppUtils.isNotEmpty(this.currentPayChild.gift_coupons.coupon_list)) {
                        PageParamGiftCertificate giftPageParam = new PageParamGiftCertificate();
                        giftPageParam.gift_coupons = this.currentPayChild.gift_coupons.coupon_list;
                        Intent intent = new Intent(this, VipGiftCertificateActivity.class);
                        intent.putExtra("pageParam", giftPageParam);
                        startActivity(intent);
                    }
                    // The intent's pay code is submitted once and then cleared, so later "100"
                    // answers do not submit it again. When it is present, extraInfo is not looked
                    // at.
                    if (!TextUtils.isEmpty(this.inputPayCode)) {
                        this.submitInputCode(this.inputPayCode, "1");
                        this.inputPayCode = "";
                    } else if (extraInfo != null) {
                        // payType "2" repeats the last pay-way selection. "1" and "3" resubmit
                        // extraInfo.code with is_clear "0" when inputOperate is "5", and "1"
                        // otherwise. Other values do nothing.
                        switch (extraInfo.payType) {
                            case "2":
                                selectPayWay(this.currentPayWay);
                                break;
                            case "3":
                                submitInputCode(extraInfo.code, TextUtils.equals("5", extraInfo.inputOperate)
                                        ? "0" : "1");
                                break;
                            case "1":
                                submitInputCode(extraInfo.code, TextUtils.equals("5", extraInfo.inputOperate)
                                        ? "0" : "1");
                                break;
                        }
                    }
                    // Empty or "0" sets mode 5, "1" sets 6 and "2" sets 7. Any other cash_mode
                    // keeps the previous mode, or the constructor's mode on first use.
                    String mode = this.currentPayChild.cash_mode;
                    if (cashModeHelper == null) {
                        cashModeHelper = new AmountFormatter(2, 0);
                    }
                    if (TextUtils.isEmpty(mode) || TextUtils.equals("0", mode)) {
                        cashModeHelper.setMode(5);
                    } else if (TextUtils.equals("1", mode)) {
                        cashModeHelper.setMode(6);
                    } else if (TextUtils.equals("2", mode)) {
                        cashModeHelper.setMode(7);
                    }
                    // Refilled in place because payWays is final and shared with the key lookup in
                    // onScanSuccess.
                    final ArrayList pays = this.payWays;
                    pays.clear();
                    pays.addAll(this.currentPayChild.pay_ways);
                }
                // Runs for every successful answer with data. operate tells it whether to re-page
                // the pay ways and whether a zero balance is settled on its own.
                refreshSettleView(request.operate);
                // A finished payment blocks further input and refreshes the cart. It shows
                // pay_warn_message if there is one, then routes by scene. "4" opens recharge
                // success, "5" opens the open-finish page, "7" to "9" go back to main, and "0"/"1"
                // post pay_finished. Every scene except "4" and "5" submits the print job. The
                // screen then finishes.
                if ("1".equals(this.currentPayChild.finished)) {
                    SoundPlayer.playRawResource(R.raw.audio_pay_success);
                    TtsManager.getInstance().speakIfAllowed(this.currentPayChild.voice_broadcast);
                    this.readyForInput = false;
                    MiscUtils.postEventMessage("main_shop_cart");
                    if (!TextUtils.isEmpty(this.currentPayChild.pay_warn_message)) {
                        NotifyConfigBean warn = new NotifyConfigBean();
                        warn.btCount = 1;
                        warn.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                        warn.iconResId = R.drawable.v2_ic_notify_warn;
                        warn.title = AppUtils.getStringRes(R.string.label_pay_error);
                        warn.content = this.currentPayChild.pay_warn_message;
                        warn.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                        warn.bt1KeyStr = "F5";
                        StrongNotifyHelper.getInstance().showStrongNotify(activity, warn);
                    }
                    if ("4".equals(this.currentPayChild.scene)) {
                        VipRechargeSuccessActivity.start(this,
                                new VipRechargeSucBean(JsonUtils.toJson(bean), this.jumpType,
                                        bean.data.vip_must_set_password));
                    } else if ("5".equals(this.currentPayChild.scene)) {
                        Intent intent = new Intent(this, VipOpenFinishActivity.class);
                        intent.putExtra("print_json", JsonUtils.toJson(bean));
                        startActivity(intent);
                    } else {
                        if ("7".equals(this.currentPayChild.scene) || "8".equals(this.currentPayChild.scene)
                                || "9".equals(this.currentPayChild.scene)) {
                            AppUtils.backToMain(this);
                        } else if (TextUtils.equals("0", this.currentPayChild.scene)
                                || TextUtils.equals("1", this.currentPayChild.scene)) {
                            EventBusHelper.post(new EventBusMessageBean<>("pay_finished", this.currentPayChild));
                        }
                        TicketPrinter.submitPrintJob(this.currentPayChild.prints,
                                this.currentPayChild.cook_print, this.currentPayChild.union_pay_print,
                                "7", this.currentPayChild.open_cash_box);
                    }
                    finish();
                }
            } else {
                // Code "0" without data is shown as a failure with the answer message.
                showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
            }
        } else if ("9".equals(bean.code)) {
            // Code "9" opens the status page with the timeout code and timeoutPageType.
            PayStatusIntentBean statusBean = new PayStatusIntentBean();
            statusBean.scene = this.sceneCode;
            statusBean.msg = bean.message;
            statusBean.operate = this.jumpOperate;
            statusBean.timeoutType = bean.code;
            statusBean.timeoutPageType = timeoutPageType;
            goPayStatus(statusBean);
        } else if ("7".equals(bean.code)) {
            // Opens the change-storage page for result 10095. onActivityResult then sends "600"
            // with the chosen index on OK, or "700" on cancel.
            Intent intent = new Intent(this, ElectronicZeroStorageActivity.class);
            intent.putExtra("Electronic", bean);
            startActivityForResult(intent, 10095);
        } else if ("6".equals(bean.code)) {
            PayBean.PayChildBean failData = bean.data;
            // Two-button error notify. SettlementPayCallback holds the whole answer to act on the
            // chosen button.
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.btCount = 2;
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfig.title = failData.title;
            notifyConfig.content = failData.message;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cash_change);
            notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_resubmit);
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.commonStrongCallBack = new SettlementPayCallback(this, bean);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        } else if ("5".equals(bean.code) || "4".equals(bean.code) || "515".equals(bean.code)) {
            // These three codes share the repayment notify, which reads title, message, button
            // texts and cancel_message from bean.data.
            showRepaymentNotify(bean.data);
        } else if ("14".equals(bean.code)) {
            NotifyPayErrorActivity.start(activity, 1, bean);
        } else if ("11".equals(bean.code)) {
            // Posts auto_settle_suc, shows a 60-second countdown dialog handled by
            // VipChargeCountDownListener, and posts ActionRunnable 22 after one second.
            EventBusHelper.post(new EventBusMessageBean<>("auto_settle_suc"));
            showStrongDialog(AppUtils.getStringRes(R.string.tip_checking_vip_charge_result), 60,
                    false, new VipChargeCountDownListener(this, bean));
            llSettlment.postDelayed(new cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable(this, 22), 1000L);
        } else if ("32".equals(bean.code)) {
            String msg = bean.data.message;
            // Words marked with [[ and ]] are collected and given a colored span each. The markers
            // are then removed from the shown text, so "Use [[card]]" is shown as "Use card".
            ArrayList tokens = ImageLoader.findMarkedWords(msg);
            ColorSpan[] spans = new ColorSpan[tokens.size()];
            for (int i = 0; i < tokens.size(); i++) {
                spans[i] = new ColorSpan((String) tokens.get(i),
                        SkinCompatResources.getColor(activity, R.color.universal_ff5454));
            }
            String showMsg = msg.replace("[[", "").replace("]]", "");
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.btCount = 2;
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfig.title = bean.data.title;
            notifyConfig.content = SpanTextHelper.build(showMsg, spans);
            PayBean.PayChildBean data = bean.data;
            notifyConfig.bt1Str = data.ok;
            notifyConfig.bt2Str = data.cancel_text;
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.commonStrongCallBack = new SettlementPayTask(this);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        } else if (TextUtils.equals("100", bean.code)) {
            // Opens the password page with payWechatCodeScene "1". The is_verified_password and
            // is_continue_wechat_pay events only resend operate "2" with info.code when that value
            // is "1".
            VipPassWordInfo info = new VipPassWordInfo();
            info.vipNo = bean.data.vip_no;
            info.vipScene = "0";
            info.payWechatCodeScene = "1";
            info.vipPayAmount = bean.data.amount;
            info.fromClsName = this.getClass().getSimpleName();
            info.code = request.code;
            VipPasswordActivity.start(this, info);
        } else if ("501".equals(bean.code)) {
            showFailNotify(AppUtils.getStringRes(R.string.label_order_saving_fail), bean.message);
        } else if ("505".equals(bean.code)) {
            PayBean.PayChildBean data = bean.data;
            showVipNotify(data.title, data.message, data.cancel_text, data.ok, data.vip_cls_no, data.vip_no, data.operate, data.code, "1");
        } else if ("3".equals(bean.code)) {
            Intent intent = new Intent(this, MultiCurrencyGiveChangeActivity.class);
            intent.putExtra("payBean", bean);
            startActivity(intent);
        } else {
            // In self-checkout, code "19" goes to the status page. These branches return early, so
            // timeoutPageType is not reset for them.
            if (AppUtils.isSelfCheckoutEnabled()) {
                if (TextUtils.equals("19", bean.code)) {
                    PayStatusIntentBean statusBean = new PayStatusIntentBean();
                    statusBean.scene = this.sceneCode;
                    statusBean.msg = bean.message;
                    statusBean.operate = this.jumpOperate;
                    statusBean.timeoutType = bean.code;
                    statusBean.timeoutPageType = timeoutPageType;
                    goPayStatus(statusBean);
                } else {
                    handlePayFailure(bean, request);
                }
                return;
            }
            handlePayFailure(bean, request);
        }
        // Reached by every branch that does not return, including the failure path outside
        // self-checkout.
        if (AppUtils.isSelfCheckoutEnabled()) {
            timeoutPageType = "0";
        }
    }

    /**
     * A "500" answer to operate "31" shows the marked-word notify, using data's message and
     * buttons when data exists and the plain message with a generic title otherwise. Every other
     * failure picks a message by operate, speaks the retry hint when ttsType is 1, and posts
     * DelayedActionRunnable 3 after 500 ms.
     */
    public final void handlePayFailure(PayBean bean, ReqPayBean request) {
        if (TextUtils.equals("500", bean.code) && TextUtils.equals("31", request.operate)) {
            PayBean.PayChildBean data = bean.data;
            String showMsg;
            if (data != null) {
                showMsg = data.message;
            } else {
                showMsg = bean.message;
            }
            ArrayList tokens = ImageLoader.findMarkedWords(showMsg);
            ColorSpan[] spans = new ColorSpan[tokens.size()];
            for (int i = 0; i < tokens.size(); i++) {
                spans[i] = new ColorSpan((String) tokens.get(i),
                        SkinCompatResources.getColor(activity, R.color.universal_ff5454));
            }
            showMsg = showMsg.replace("[[", "").replace("]]", "");
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.btCount = 2;
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfig.title = data != null ? data.title : AppUtils.getStringRes(R.string.label_tips);
            notifyConfig.content = SpanTextHelper.build(showMsg, spans);
            notifyConfig.bt1Str = data != null ? data.ok : null;
            notifyConfig.bt2Str = data != null ? data.cancel_text : null;
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        } else {
            // "1011" hides the check-pay-success link and disables its quick key.
            if (TextUtils.equals("1011", bean.code)
                    && this.tvCheckPaySuccess.getVisibility() == View.VISIBLE) {
                this.tvCheckPaySuccess.setVisibility(View.GONE);
                this.payFailQuickKey = "";
            }
            // A failed channel delete ("300") is only a warning. A failed hang account ("90") is
            // reported to that flow by event instead of a notify.
            if (TextUtils.equals("300", request.operate)) {
                showWarnNotify(AppUtils.getStringRes(R.string.tip_deleted_fail), bean.message);
            } else if (TextUtils.equals("90", request.operate)) {
                EventBusHelper.post(new EventBusMessageBean<>("hang_account_fail", bean.message));
            } else {
                showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
            }
            if (this.ttsType == 1) {
                TtsManager.getInstance().speak(AppUtils.getStringRes(R.string.tip_payment_failed_please_try_again));
            }
            llSettlment.postDelayed(new DelayedActionRunnable(3), 500L);
        }
    }

    /**
     * Mirrors the answer to the self display and redraws as if for operate "100". A zero balance
     * is therefore submitted at once, but the stored payWays are only re-paged, not replaced.
     */
    @Override
    public final void onPayCompleted(PayBean data) {
        if (AppUtils.isSelfCheckoutEnabled()) {
            if (selfSettleDisplay != null) {
                selfSettleDisplay.returnRefreshPayData(data);
            }
        }
        this.currentPayChild = data.data;
        refreshSettleView("100");
    }

    /**
     * Redraws the screen from currentPayChild, which must not be null. operate "100" re-pages the
     * pay-way grid and submits a zero balance by itself. Other operates keep the grid page and
     * just show 0.
     */
    public final void refreshSettleView(String operate) {
        this.tvCheckPaySuccess.setVisibility(TextUtils.isEmpty(this.currentPayChild.pay_fail_message)
                ? View.GONE : View.VISIBLE);
        // The quick key and operate are kept only while a fail message exists; otherwise the key
        // is cleared so onScanSuccess ignores it.
        if (!TextUtils.isEmpty(currentPayChild.pay_fail_message)) {
            payFailQuickKey = currentPayChild.pay_fail_quick_key;
            payFailOperate = currentPayChild.pay_fail_operate;
            tvCheckPaySuccess.updateContent(payFailQuickKey, currentPayChild.pay_fail_message);
        } else {
            payFailQuickKey = "";
        }
        DualScreenDTO sd = currentPayChild.dual_screen;
        if (sd != null) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_second_display", sd));
        }
        // An empty wait_amt is shown as "0".
        if (TextUtils.isEmpty(currentPayChild.wait_amt)) {
            this.tvReceivableMoney.setText("0");
        } else {
            this.tvReceivableMoney.setText(currentPayChild.wait_amt);
        }
        this.orderDiscounts.clear();
        if (currentPayChild.order_discounts != null) {
            this.orderDiscounts.addAll(currentPayChild.order_discounts);
        }
        this.rvOrderOperate.setVisibility(orderDiscounts.isEmpty() ? View.GONE : View.VISIBLE);
        this.orderOperateAdapter.updateData(this.orderDiscounts);
        // A negative dibs_amt (for example "-0.30") shows in the zero row and locks the entry at
        // "0". Zero with operate "100" submits "0" with is_clear "0". Zero otherwise shows 0 owed.
        // A positive amount shows it as owed and puts curr_amt in the entry.
        double owe = NumberUtils.toDouble(currentPayChild.dibs_amt);
        if (owe < 0.0) {
            this.rlZero.setVisibility(View.VISIBLE);
            this.rlMoneyActual.setVisibility(View.GONE);
            this.tvZero.setText(currentPayChild.dibs_amt);
            this.etMoney.setText("0");
            this.etMoney.setEnabled(false);
        } else if (owe == 0.0) {
            if (TextUtils.equals("100", operate)) {
                submitInputCode("0", "0");
            } else {
                this.tvStillOweMoney.setText("0");
                this.etMoney.setText("0");
                this.rlZero.setVisibility(View.GONE);
                this.rlMoneyActual.setVisibility(View.VISIBLE);
            }
        } else {
            this.tvStillOweMoney.setText(currentPayChild.dibs_amt);
            this.etMoney.setText(currentPayChild.curr_amt);
            this.rlZero.setVisibility(View.GONE);
            this.rlMoneyActual.setVisibility(View.VISIBLE);
        }
        // Guest display gets the owed text as shown, after the branch above has set it.
        EventBusHelper.post(new EventBusMessageBean<>("refresh_guest_display", tvStillOweMoney.getText()));
        // Texts longer than 9 characters switch to the smaller R64 size. Example: "1234567.89" has
        // 10 characters and uses R64, while "123.45" uses R72.
        this.tvStillOweMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.tvStillOweMoney.getText().length() > 9 ? R.dimen.R64 : R.dimen.R72));
        this.tvReceivableMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.tvReceivableMoney.getText().length() > 9 ? R.dimen.R64 : R.dimen.R72));
        this.etMoney.selectAll();
        this.payChannels = currentPayChild.list;
        // 已付列表总页数
        int listSize = this.payChannels.size();
        // Example: 9 channels give 9/4 = 2 plus 1 for the remainder, so 3 pages. 8 give 2, and
        // none give 0.
        int totalPage = listSize / this.payListPageSize;
        if (this.payChannels.size() % this.payListPageSize != 0) {
            totalPage++;
        }
        this.currentPayListPage = totalPage;
        // Every redraw returns the paid list to its first page.
        this.pageViewPayList.setCurrentPage(this.firstPageIndex);
        this.pageViewPayList.setTotalPage(totalPage);
        refreshPayList(this.firstPageIndex);
        final ArrayList pw = this.payWays;
        if (AppUtils.isNotEmpty(pw)) {
            int size = pw.size();
            llPayShow.setVisibility(View.VISIBLE);
            this.recyPayWay.setVisibility(View.VISIBLE);
            if (TextUtils.equals("100", operate)) {
                // Page size rule as on payWayPageSizeCurrent. Example: 12 ways use 9 per page, so
                // 12/9 = 1 plus a partial page gives 2 pages.
                this.payWayPageSizeCurrent = pw.size() <= payWayPageSize + 1 ? payWayPageSize + 1 : payWayPageSize;
                int adjustPage = size / this.payWayPageSizeCurrent;
                boolean hasPartialPage = size % this.payWayPageSizeCurrent != 0;
                int pageC = hasPartialPage ? adjustPage + 1 : adjustPage;
                this.pageViewPayWay.setCurrentPage(firstPageIndex);
                this.pageViewPayWay.setTotalPage(pageC);
                // With fewer than 6 pay ways the grid is one short row, so the bottom tip gets an
                // R75 top margin; otherwise R0.
                FrameLayout.LayoutParams llTipBottomParams = ((FrameLayout.LayoutParams) llTipBottom.getLayoutParams());
                llTipBottomParams.topMargin = Math.round(activity.getResources().
                        getDimension(pw.size() < 6 ? R.dimen.R75 : R.dimen.R0));
                llTipBottom.setLayoutParams(llTipBottomParams);
                refreshPayWayPage(firstPageIndex);
            }
            // No payment yet. The prompt depends on the state: cash only asks for cash, self mode
            // asks for a scan, refund mode offers cash or another method, and otherwise cash or a
            // scan. curr_amt_notify, when present, is shown after it.
            if (!(this.payChannels != null && !this.payChannels.isEmpty())) {
                this.editMode = false;
                String prompt = AppUtils.getStringRes(this.isCashOnly ? R.string.tip_enter_cash : (
                        SpUtils.isSelfMode() == 1 ? R.string.tip_scan_the_payment_code :
                                (TextUtils.equals("1", pageMode) ? R.string.tip_enter_cash_or_choose_other_the_payment :
                                        R.string.tip_enter_cash_or_scan_the_payment_code)));
                tvSettle.setText(prompt);
                tvSettle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentPayChild.curr_amt_notify)) {
                    tvSettleSuffix.setText(currentPayChild.curr_amt_notify);
                    tvSettleSuffix.setVisibility(View.VISIBLE);
                } else {
                    tvSettleSuffix.setVisibility(View.GONE);
                }
                rlPaySettle.setVisibility(View.GONE);

                updateEditButtons();
            } else {
                tvSettle.setVisibility(View.GONE);
                tvSettleSuffix.setVisibility(View.GONE);
                rlPaySettle.setVisibility(View.VISIBLE);
                if (this.editMode) {
                    // Keeps the edit selection valid after a channel was removed. Example: with 3
                    // channels left, editIndex 3 becomes 2.
                    if (this.editIndex >= payChannels.size()) {
                        this.editIndex = payChannels.size() - 1;
                    }
                    selectEditItem();
                }

                updateEditButtons();
                payListAdapter.editFlag = editMode ? "1" : "0";
                this.payListAdapter.notifyDataSetChanged();
            }
        } else {
            // Without pay ways the section is shown only to list paid channels, and it is hidden
            // when there are none.
            if (!AppUtils.isNotEmpty(payChannels)) {
                this.editMode = false;
                llPayShow.setVisibility(View.GONE);
            } else {
                llPayShow.setVisibility(View.VISIBLE);
                this.recyPayWay.setVisibility(View.GONE);
                pageViewPayWay.setVisibility(View.GONE);
                tvSettle.setVisibility(View.GONE);
                tvSettleSuffix.setVisibility(View.GONE);

                if (this.editMode) {
                    if (this.editIndex >= payChannels.size()) {
                        this.editIndex = payChannels.size() - 1;
                    }
                    selectEditItem();
                }

                updateEditButtons();
                rlPaySettle.setVisibility(View.VISIBLE);
                payListAdapter.editFlag = editMode ? "1" : "0";
                this.payListAdapter.notifyDataSetChanged();
            }
        }
        tvPayMoney.setText(currentPayChild.paid_amt);
    }

    /**
     * Closes every waiting UI and accepts input again before showing the message.
     */
    @Override
    public final void showErrorTip(String msg) {
        dismissLoading2();
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
        etMoney.selectAll();
        this.readyForInput = true;
        showNormalTip(msg);
    }

    /**
     * These presenter callbacks, up to onOrderDeleted, leave this screen unchanged.
     */
    @Override
    public final void onPayError(String message) {
    }

    @Override
    public final void onPayMessage(String message) {
    }

    @Override
    public final void payResult(PayBean data) {
    }

    @Override
    public final void onOrderHung(OrderHangBean data) {
    }

    @Override
    public final void onPayDone() {
    }

    @Override
    public final void showPayItemPage(RespPayItemPage page) {
    }

    @Override
    public final void onOrderDeleted(OderDeleteDataBean data) {
    }

    /**
     * In self-checkout the waiting display is closed before the status page opens.
     */
    public final void goPayStatus(PayStatusIntentBean bean) {
        if (AppUtils.isSelfCheckoutEnabled()) {
            if (selfPayWaitingDisplay != null) {
                selfPayWaitingDisplay.dismiss();
            }
        }
        PayStatusActivity.start(this, bean);
    }

    /**
     * Replaces any showing waiting dialog. It is hosted by the activity on top of the stack when
     * unpopulated is true and that activity is alive, and by this activity otherwise. A positive
     * countDown hands the start to the dialog's countdown with callback; otherwise it is shown
     * directly. The same object is stored and returned.
     */
    public final AuthRequestHolder showStrongDialog(String tip, int countDown, boolean unpopulated,
                                                    AuthRequestHolder.OnCountDownListener callback) {
        if (this.strongNotifyDialog != null && this.strongNotifyDialog.isShowing()) {
            this.strongNotifyDialog.dismiss();
        }
        Activity act = ActivityStack.getInstance().getCurrentActivity();
        AuthRequestHolder notifyDialog = new AuthRequestHolder(act == null || act.isFinishing()
                || !unpopulated ? this.activity : act);
        this.strongNotifyDialog = notifyDialog;
        if (countDown > 0) {
            notifyDialog.countDownListener = callback;
            notifyDialog.startCountDown(countDown);
        } else {
            notifyDialog.show();
        }
        this.strongNotifyDialog.setTip(tip);
        return this.strongNotifyDialog;
    }

    @Override
    public final void onItemClick(int position, View itemView, ViewGroup viewGroup) {
        // Positions come from the current grid page. A position past the adapter's items is
        // ignored.
        if (payWayAdapter.getItemCount() <= position) return;
        PayWayBean bean = payWayAdapter.getData().get(position);
        selectPayWay(bean);
    }

    public final void selectPayWay(PayWayBean bean) {
        // Pay way "90" is refused in practice mode before any state changes. Any other pay way
        // becomes currentPayWay and is prepared with flag "1".
        if (TextUtils.equals("90", bean.pay_no) && AppUtils.isPracticeMode()) {
            showNormalTip(AppUtils.getStringRes(R.string.tip_does_not_support_practice));
            return;
        }
        this.currentPayWay = bean;
        presenter.prepayOrder(new ReqOrderPrepayBean("", bean.pay_no, "1", sceneCode));
    }

    @Override
    public final void onGiftLoaded(GiftInfoBean data) {
        GiftInfoBean.DataBean bean = data.getData();
        if (bean != null) {
            // bt2_call "2" marks this gift path for VipConsumePayCallback.
            showVipNotify(bean.title, bean.message, bean.cancel_text, bean.ok, bean.vip_cls_no, bean.vip_no, bean.operate, bean.code, "2");
        }
    }

    @Override
    public final void onGiftRemoved(GiftInfoBean data) {
        if (!TextUtils.equals("0", data.getCode())) {
            showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), data.getMessage());
        }
    }

    /**
     * Starts the chosen currentPayWay for the amount still owed. If nothing is owed, operate "99"
     * is sent with amount "0". A custom pay way opens AutoPayActivity first. Refund mode has its
     * own routes and always returns. Otherwise pay_no picks the page or flow, and results come
     * back to onActivityResult by request code.
     */
    @Override
    public final void onGiftSelected(GiftInfoBean data) {
        String payMoney = this.tvStillOweMoney.getRawValue().toString();
        String is_customize = currentPayWay.is_customize;
        // Recorded here so later event-driven requests and tips know which pay way is running.
        currentPayNo = currentPayWay.pay_no;
        if (TextUtils.isEmpty(payMoney)) {
            payMoney = "0";
        }
        // Amounts that do not parse as a number throw here. "0" and negative amounts go to the
        // "99" request at the end.
        if (Double.parseDouble(payMoney) > 0) {
            if ("1".equals(is_customize)) {
                Intent intent = new Intent(this, AutoPayActivity.class);
                if (TextUtils.equals("1", this.pageMode)) {
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                } else {
                    intent.putExtra("auto_pay_tag", "SettlementActivity");
                }
                intent.putExtra("auto_pay", payMoney);
                intent.putExtra("PayWayBean", currentPayWay);
                startActivityForResult(intent, 10092);
                return;
            }
            boolean isRefundPg = TextUtils.equals("1", this.pageMode);
            // The VIP select page is opened without returning, so the pay_no routes below still
            // run for the same pay way.
            if (isRefundPg) {
                if ("1".equals(this.currentPayWay.is_vip)) {
                    final PageVipPayParams params = new PageVipPayParams();
                    params.vip_check = "RefundPayActivity";
                    params.vip_pay_scene = vipPayScene;
                    if (!TextUtils.isEmpty(inputCode)) {
                        params.input_code = inputCode;
                    }
                    VipSelectActivity.startVipSelect(this, params);
                }
                if (TextUtils.equals("50", currentPayWay.pay_no)
                        || TextUtils.equals("70", this.currentPayWay.pay_no)) {
                    Intent intent = new Intent(this, AutoPayActivity.class);
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                    intent.putExtra("auto_pay", payMoney);
                    intent.putExtra("PayWayBean", currentPayWay);
                    startActivityForResult(intent, 10094);
                } else if (TextUtils.equals("60", currentPayWay.pay_no)) {
                    Intent intent = new Intent(this, GiftCertificateActivity.class);
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                    intent.putExtra("auto_pay", data.getData().getAmount());
                    intent.putExtra("payWayBean", currentPayWay);
                    startActivityForResult(intent, 10093);
                } else if (TextUtils.equals("45", currentPayWay.pay_no)) {
                    Intent intent = new Intent(this, CouponPayActivity.class);
                    intent.putExtra("auto_pay_tag", "RefundPayActivity");
                    intent.putExtra("auto_pay", payMoney);
                    intent.putExtra("auto_pay_name", currentPayWay.pay_name);
                    intent.putExtra("mScene", sceneCode);
                    startActivityForResult(intent, 10096);
                } else if (TextUtils.equals("100", this.currentPayWay.pay_no)) {
                    MultiCurrencyActivity.start(this, data.getData().pay_list, sceneCode);
                }
                return;
            }
            // Outside refund mode, a VIP pay way takes precedence over its pay_no. vipCode and
            // vipNo are only sent when set.
            if ("1".equals(currentPayWay.is_vip)) {
                final PageVipPayParams params = new PageVipPayParams();
                params.vip_check = "SettlementActivity";
                params.vip_pay_scene = vipPayScene;
                if (!TextUtils.isEmpty(inputCode)) {
                    params.input_code = inputCode;
                }
                if (!TextUtils.isEmpty(vipCode)) {
                    params.VipCode = vipCode;
                }
                if (!TextUtils.isEmpty(vipNo)) {
                    params.VipNo = vipNo;
                }
                VipSelectActivity.startVipSelect(this, params);
                vipCode = "";
                vipNo = "";
            } else if (TextUtils.equals("50", currentPayWay.pay_no)
                    || TextUtils.equals("70", this.currentPayWay.pay_no)) {
                Intent intent = new Intent(this, AutoPayActivity.class);
                intent.putExtra("auto_pay_tag", "SettlementActivity");
                intent.putExtra("auto_pay", payMoney);
                intent.putExtra("PayWayBean", currentPayWay);
                startActivityForResult(intent, 10094);
            } else if (TextUtils.equals("50.2", currentPayWay.pay_no)
                    || "2".equals(currentPayWay.pay_no)) {
                // With the custom keypad flag the Alipay IoT cashier takes over. Otherwise
                // cameraScanCodePayment "1" opens an external scanner (result 11111) and any other value
                // opens UnionPayActivity (result 10098).
                if (AppConfig.alipayNfcOpen) {
                    AlipayIotUtils.getInstance().startCashier(payMoney, new AlipayPayCallback(this, payMoney));
                    return;
                }
                if (TextUtils.equals("1", AppConfig.cameraScanCodePayment)) {
                    Intent intent = new Intent("com.sunmi.scan");
                    if (PackageUtils.isSunmiScannerInstalled(this)) {
                        intent.setAction("com.sunmi.scanner.qrscanner");
                    }
                    startActivityForResult(intent, 11111);
                } else {
                    Intent intent = new Intent(this, UnionPayActivity.class);
                    intent.putExtra("PayWayBean", currentPayWay);
                    intent.putExtra("auto_pay", payMoney);
                    intent.putExtra("auto_pay_amt", data.getData().pay_amt);
                    intent.putExtra("auto_pay_is_show_pay_amt", data.getData().is_show_pay_amt);
                    startActivityForResult(intent, 10098);
                }
            } else if (TextUtils.equals("45", currentPayWay.pay_no)) {
                Intent intent = new Intent(this, CouponPayActivity.class);
                intent.putExtra("auto_pay_tag", "SettlementActivity");
                intent.putExtra("auto_pay", payMoney);
                intent.putExtra("auto_pay_name", currentPayWay.pay_name);
                intent.putExtra("auto_pay_no", currentPayWay.pay_no);
                startActivityForResult(intent, 10096);
            } else if (TextUtils.equals("31", currentPayWay.pay_no)) {
                Intent intent = new Intent(this, GrouponPayActivity.class);
                intent.putExtra("auto_pay_tag", "SettlementActivity");
                intent.putExtra("payWayBeanList", currentPayWay.child_pay);
                intent.putExtra("mScene", this.sceneCode);
                startActivityForResult(intent, 10097);
            } else if (TextUtils.equals("90", currentPayWay.pay_no)) {
                // Hang account uses the trimmed amount still owed and opens its page without a
                // result code. Its outcome arrives through the hang_account events.
                String payAmt = tvStillOweMoney.getRawValue().toString().trim();
                Intent intent = new Intent(activity, VipHangAccountActivity.class);
                intent.putExtra("extra_param_max", "");
                intent.putExtra("extra_param_vip_no", "");
                intent.putExtra("extra_param_pay_money", payAmt);
                activity.startActivity(intent);
            } else if (TextUtils.equals("60", currentPayWay.pay_no)) {
                // A zero gift amount stops here with a failure notify.
                if (NumberUtils.compare(0.0, NumberUtils.toDouble(data.getData().getAmount())) == 0) {
                    showFailNotify(AppUtils.getStringRes(R.string.label_gift_certificate_payment_failed),
                            AppUtils.getStringRes(R.string.tip_gift_0_use_other_payment_methods));
                    return;
                }
                // is_coupon_manage "0" uses the certificate page for result 10093. Any other value
                // uses the pay page, started without a result code.
                if (TextUtils.equals("0", currentPayWay.is_coupon_manage)) {
                    Intent intent = new Intent(this, GiftCertificateActivity.class);
                    intent.putExtra("auto_pay_tag", "SettlementActivity");
                    intent.putExtra("auto_pay", data.getData().getAmount());
                    intent.putExtra("payWayBean", currentPayWay);
                    intent.putExtra("mScene", sceneCode);
                    startActivityForResult(intent, 10093);
                } else {
                    Intent intent = new Intent(this, GiftCertificatePayActivity.class);
                    intent.putExtra("auto_pay_tag", "SettlementActivity");
                    intent.putExtra("auto_pay", data.getData().getAmount());
                    intent.putExtra("payWayBean", currentPayWay);
                    intent.putExtra("mScene", this.sceneCode);
                    if (!TextUtils.isEmpty(this.inputCode)) {
                        intent.putExtra("input_code", this.inputCode);
                    }
                    startActivity(intent);
                }
            } else if (TextUtils.equals("05", currentPayWay.pay_no)) {
                // Puts the full owed amount into the entry and selects it, so Enter pays the rest.
                this.etMoney.setText(payMoney);
                this.etMoney.selectAll();
            } else if (TextUtils.equals("100", currentPayWay.pay_no)) {
                MultiCurrencyActivity.start(this, data.getData().pay_list, sceneCode);
            } else if (TextUtils.equals("33", currentPayWay.pay_no)) {
                ReqPayBean req = new ReqPayBean();
                req.scene = this.sceneCode;
                req.amount = payMoney;
                // Face payment takes the owed amount and scene; FacePayResultCallback receives its
                // outcome.
                FacePayManager.toPay(req, new FacePayResultCallback(this));
            } else {
                // Other pay ways act only for coupons, and only after an answer exists: they are
                // prepared again with an empty flag. Otherwise nothing happens.
                if ("1".equals(currentPayWay.is_coupon) && currentPayChild != null) {
                    presenter.prepayOrder(new ReqOrderPrepayBean("", currentPayWay.pay_no, "", sceneCode));
                }
            }
        } else {
            final ReqPayBean req = new ReqPayBean();
            req.operate = "99";
            req.amount = "0";
            req.scene = this.sceneCode;
            submitPayRequest(req, null);
        }
    }

    /**
     * OK results of the child pay pages are handled by ActivityTaskRunnable, posted so it runs
     * after this callback returns. Change storage sends "600" with the chosen index on OK, or
     * "700" on cancel. An OK with null data does nothing. A camera scan submits the first result's
     * VALUE with is_clear "1".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null
                && (requestCode == 10092 || requestCode == 10093
                || requestCode == 10096
                || requestCode == 10097 || requestCode == 10098
                || requestCode == 10094)
                && resultCode == RESULT_OK) {
            llSettlment.post(new ActivityTaskRunnable(this, data, requestCode, 1));
        } else if (data != null && requestCode == 10095 && resultCode == RESULT_OK) {
            // A missing index is sent as an empty code.
            String tip = data.getStringExtra("extra_deposit_index") == null ? ""
                    : data.getStringExtra("extra_deposit_index");
            final ReqPayBean req = new ReqPayBean();
            req.operate = "600";
            req.code = tip;
            req.scene = this.sceneCode;
            submitPayRequest(req, null);
        } else if (requestCode == 10095 && resultCode == RESULT_CANCELED) {
            final ReqPayBean req = new ReqPayBean();
            req.operate = "700";
            req.scene = this.sceneCode;
            submitPayRequest(req, null);
        } else if (data != null && data.getExtras() != null && requestCode == 11111 && resultCode == RESULT_OK) {
            // The scanner returns a list of maps. Only the first entry is used, and an empty list
            // is ignored.
            ArrayList scanResults = (ArrayList) data.getExtras().getSerializable("data");
            if (AppUtils.isNotEmpty(scanResults)) {
                LogUtils2.logWithTag("CAMERA_SCAN_CODE_PAYMENT",
                        "-----\u626b\u7801\u7c7b\u578b-----" + (String) ((HashMap) scanResults.get(0)).get("TYPE"));
                submitInputCode((String) ((HashMap) scanResults.get(0)).get("VALUE"), "1");
            }
        }
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. Each message type either shows a notify, forwards a ready request,
     * or builds a new request with the current sceneCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean bean) {
        switch (bean.getType()) {
            case "event_vip_code_pay": {
                // Only data "1" opens the member one-code reminder. SettlementZeroPayHandler
                // handles its buttons.
                if (bean.getData() != null && TextUtils.equals("1", bean.getData().toString())) {
                    NotifyConfigBean conf = new NotifyConfigBean();
                    conf.btCount = 2;
                    conf.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    conf.iconResId = R.drawable.v2_ic_notify_warn;
                    conf.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                    conf.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
                    conf.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    conf.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    conf.bt1KeyStr = "Esc";
                    conf.bt2KeyStr = "Enter";
                    conf.uuKey = UUID.randomUUID().toString();
                    conf.commonStrongCallBack = new SettlementZeroPayHandler(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, conf);
                }
                break;
            }
            case "vip_full_account_charge_finish": {
                // Closes the last VIP notify, then opens VIP select with the member's vip_no as
                // both VipCode and input_code.
                EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", this.strongNotifyUuKey));
                final Object eventData = bean.getData();
                if (eventData instanceof PrintContentBean.VipBean) {
                    PageVipPayParams params = new PageVipPayParams();
                    params.vip_check = "SettlementActivity";
                    params.VipCode = ((PrintContentBean.VipBean) eventData).getVip_no();
                    params.vip_pay_scene = "1";
                    params.input_code = ((PrintContentBean.VipBean) eventData).getVip_no();
                    VipSelectActivity.startVipSelect(this, params);
                }
                break;
            }
            case "refresh_pay_info": {
                final PayBean payBean = (PayBean) bean.getData();
                // Replays a pushed answer through onPaySubmitted with an empty request, so the
                // branches read request fields as left by ReqPayBean's defaults.
                onPaySubmitted(payBean, new ReqPayBean(), null);
                break;
            }
            case "click_order_deal": {
                // Only the screen whose simple class name matches reacts. Confirming the first
                // button sends dealOrder with type "1".
                if (bean.getData() != null
                        && TextUtils.equals(bean.getData().toString(), this.getClass().getSimpleName())) {
                    NotifyConfigBean notifyConfig = new NotifyConfigBean();
                    notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfig.btCount = 2;
                    notifyConfig.title = AppUtils.getStringRes(R.string.label_cancel_transaction);
                    notifyConfig.content = AppUtils.getStringRes(R.string.tip_cancel_transaction);
                    notifyConfig.bt1Str = AppUtils.getStringRes(R.string.label_cancel_transaction);
                    notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_go_on_paying);
                    notifyConfig.countDownTime = 10L;
                    notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onFirstButtonClick() {
                            ReqOrderDeal req = new ReqOrderDeal();
                            req.type = "1";
                            req.scene = SettlementActivity.this.sceneCode;
                            SettlementActivity.this.presenter.dealOrder(req);
                        }
                    };
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
                    TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.tip_cancel_transaction));
                }
                break;
            }
            case "start_pay_waiting_activity": {
                final WebSocketBean.DataBean wsBean = (WebSocketBean.DataBean) bean.getData();
                if (wsBean != null) {
                    // The waiting page reports back to this activity through onCancel and
                    // onComplete.
                    PayWaitingActivity.start2(this, wsBean.pay_amount,
                            wsBean.pay_assist, this);
                }
                break;
            }
            case "pay_xdd_input": {
                final ReqXddoOrBankInputBean inputBean = (ReqXddoOrBankInputBean) bean.getData();
                // A pushed code and amount go through order input with operate "50.2".
                presenter.inputOrderCode(new ReqOrderInputBean(inputBean.code, "50.2", "1", "", inputBean.amt));
                break;
            }
            case "auto_settle": {
                if (bean.getData() != null) {
                    tiktokPayBean = (TiktokPayBean) bean.getData();
                    // auto_settle uses the payload's operate or, if empty, the last pay way's
                    // pay_no.
                    String operate = !TextUtils.isEmpty(tiktokPayBean.operate)
                            ? tiktokPayBean.operate : this.currentPayNo;
                    ReqPayBean req = new ReqPayBean();
                    req.operate = operate;
                    req.code = tiktokPayBean.code;
                    req.amount = tiktokPayBean.price;
                    req.scene = sceneCode;
                    req.password = tiktokPayBean.password;
                    submitPayRequest(req, new ExtraPayInfoBean(false));
                }
                break;
            }
            case "give_change_multi_currency":
            case "pay_multi_currency": {
                ReqPayBean outerRequest = (ReqPayBean) bean.getData();
                if (outerRequest != null) {
                    submitPayRequest(outerRequest, null);
                }
                break;
            }
            case "pay_union_input": {
                final ReqXddoOrBankInputBean inputBean = (ReqXddoOrBankInputBean) bean.getData();
                presenter.inputPayCode(inputBean.code, inputBean.amt);
                break;
            }
            case "credits_exchange_pay_again": {
                // The payload must be an Integer; only 1 sends the request.
                if ((Integer) bean.getData() == 1) {
                    final ReqPayBean req = new ReqPayBean();
                    req.operate = "800";
                    req.scene = this.sceneCode;
                    submitPayRequest(req, null);
                }
                break;
            }
            case "is_verified_password": {
                final VipPassWordInfo infoForPassPay = (VipPassWordInfo) bean.getData();
                // Resends operate "2" with the code kept in VipPassWordInfo and marks the password
                // as verified.
                if ((infoForPassPay != null)
                        && TextUtils.equals(infoForPassPay.payWechatCodeScene, "1")) {
                    final ReqPayBean req = new ReqPayBean();
                    req.operate = "2";
                    req.code = infoForPassPay.code;
                    req.amount = "0";
                    req.is_verified_password = "1";
                    submitPayRequest(req, null);
                }
                break;
            }
            case "vip_pay_waiting": {
                final WebSocketBean.DataBean waitingBean = (WebSocketBean.DataBean) bean.getData();
                if (waitingBean != null) {
                    // The dialog is created if missing. An existing hidden dialog is reshown only
                    // while a payment is in flight. The countdown is reset and the tip and error
                    // text are replaced with the pushed values.
                    dismissLoading();
                    if (strongNotifyDialog == null) {
                        showStrongDialog(waitingBean.content, 0, true, null);
                    } else if (!strongNotifyDialog.isShowing() && !readyForInput) {
                        strongNotifyDialog.show();
                    }
                    strongNotifyDialog.resetCountDown();
                    strongNotifyDialog.setTip(waitingBean.content);
                    strongNotifyDialog.tvError.setVisibility(View.VISIBLE);
                    strongNotifyDialog.tvError.setText(ImageLoader.toSpanned(waitingBean.err_msg));
                }
                break;
            }
            case "refresh_order_pay": {
                presenter.queryPayResult(sceneCode);
                break;
            }
            case "settle_msg_suc": {
                showTipPopup(1, bean.getData().toString(), false);
                break;
            }
            case "is_continue_wechat_pay": {
                VipPassWordInfo infoForAlways = (VipPassWordInfo) bean.getData();
                if ((infoForAlways != null)
                        && TextUtils.equals(infoForAlways.payWechatCodeScene, "1")) {
                    final ReqPayBean req = new ReqPayBean();
                    req.operate = "2";
                    req.code = infoForAlways.code;
                    req.amount = "0";
                    req.is_continue_wechat_pay = "1";
                    submitPayRequest(req, null);
                }
                break;
            }
            case "delete_credits_exchange_goods": {
                // A confirmed delete sends "802", whose successful answer returns to main.
                if ((Integer) bean.getData() == 1) {
                    final ReqPayBean req = new ReqPayBean();
                    req.operate = "802";
                    req.scene = this.sceneCode;
                    submitPayRequest(req, null);
                }
                break;
            }
            case "auto_order_deal": {
                // Closes the order with type "2" without asking first.
                final ReqOrderDeal orderDeal = new ReqOrderDeal();
                orderDeal.type = "2";
                orderDeal.scene = sceneCode;
                presenter.dealOrder(orderDeal);
                break;
            }
            case "vip_gift_coupon_pay": {
                ReqPayBean outerRequest = (ReqPayBean) bean.getData();
                if (outerRequest != null) {
                    submitPayRequest(outerRequest, null);
                }
                break;
            }
            case "ticktok_settle": {
                if (bean.getData() != null) {
                    // Like auto_settle, plus the quantity and the verified-password flag.
                    tiktokPayBean = (TiktokPayBean) bean.getData();
                    String operate = !TextUtils.isEmpty(tiktokPayBean.operate)
                            ? tiktokPayBean.operate : this.currentPayNo;
                    ReqPayBean req = new ReqPayBean();
                    req.operate = operate;
                    req.code = tiktokPayBean.code;
                    req.amount = tiktokPayBean.price;
                    req.scene = sceneCode;
                    req.is_verified_password = "1";
                    req.qty = tiktokPayBean.num;
                    submitPayRequest(req, new ExtraPayInfoBean(false));
                }
                break;
            }
            case "hang_account": {
                if (bean.getData() != null) {
                    tiktokPayBean = (TiktokPayBean) bean.getData();
                    // Hang account always uses the last pay way's pay_no as operate.
                    ReqPayBean req = new ReqPayBean();
                    req.operate = this.currentPayNo;
                    req.code = tiktokPayBean.code;
                    req.amount = tiktokPayBean.price;
                    req.scene = sceneCode;
                    submitPayRequest(req, new ExtraPayInfoBean(false));
                }
                break;
            }
            case "init_order_pay_info": {
                // Reloads the pay state as initData3 does, so pay ways are replaced again.
                final ReqPayBean req = new ReqPayBean();
                req.operate = "100";
                req.scene = this.sceneCode;
                submitPayRequest(req, null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling the waiting page asks the server about the order, using the app token.
        presenter.checkOrder(AppConfig.token, sceneCode);
    }

    /**
     * Code "0" opens recharge success. Code "11" with pay_type "1" posts vip_charge_error. Both
     * then finish the screen. "11" with another pay_type shows the failure, reloads with "100" and
     * stays. Any other code does nothing.
     */
    @Override
    public final void onPayStarted(PayBean bean) {
        dismissLoading2();
        if (TextUtils.equals("0", bean.code)) {
            VipRechargeSuccessActivity.start(this,
                    new VipRechargeSucBean(JsonUtils.toJson(bean), this.jumpType, bean.data.vip_must_set_password));
        } else {
            if (!TextUtils.equals("11", bean.code)) {
                return;
            }
            if (!TextUtils.equals("1", bean.data.pay_type)) {
                showFailNotify(AppUtils.getStringRes(R.string.tip_member_recharge_fail), bean.message);
                final ReqPayBean req = new ReqPayBean();
                req.operate = "100";
                req.scene = this.sceneCode;
                submitPayRequest(req, null);
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("vip_charge_error", ImageLoader.toSpanned(bean.message)));
        }
        finish();
    }

    @Override
    public final void onOrderDealt(BaseBean data, ReqOrderDeal deal) {
        // "0" closes every self display and returns to main. "8" asks for authorization and
        // repeats the same deal after it succeeds.
        if (TextUtils.equals("0", data.getCode())) {
            SelfDisplayHelper.getInstance(activity).dismissAll();
            AppUtils.backToMain(activity);
        } else if (TextUtils.equals("8", data.getCode())) {
            AuthConfigBean bean = new AuthConfigBean();
            bean.type = "order_delete";
            bean.auth_name = AppUtils.getStringRes(R.string.label_cancel_transaction);
            bean.uuKey = UUID.randomUUID().toString();
            bean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean authBean) {
                    SettlementActivity.this.presenter.dealOrder(deal);
                }
            };
            AuthorizationActivity.start(activity, bean);
        }
    }

    /**
     * member_code_pay "1" pays with operate "2.10". Otherwise the amount still owed goes into the
     * entry and, after authorization, code starts a VIP payment as a VIP code. Missing data shows
     * the message as an error tip.
     */
    @Override
    public final void onPayBeforeChecked(PayBeforeBean data, String code) {
        dismissLoading2();
        PayBeforeBean.DataBean bean = data.data;
        if (bean != null) {
            if (TextUtils.equals("1", bean.member_code_pay)) {
                final ReqPayBean req = new ReqPayBean();
                req.operate = "2.10";
                req.amount = "0";
                req.scene = this.sceneCode;
                submitPayRequest(req, null);
            } else {
                etMoney.setText(tvStillOweMoney.getRawValue().toString());
                final ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "vip_consume";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public final void onAuthorized() {
                        startVipPay(SettlementActivity.this, code, true);
                    }
                });
            }
        } else {
            showErrorTip(data.message);
        }
    }

    @Override
    public final void onPayCodeChecked(String msg) {
        showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), msg);
    }

    /**
     * Operate follows the scene: "1" gives "3", "2" gives "5", and any other scene "2". Example:
     * sceneCode "0" sends operate "2".
     */
    public final void submitInputCode(String s, String is_clear) {
        String operate = TextUtils.equals("1", this.sceneCode) ? "3"
                : (TextUtils.equals("2", this.sceneCode) ? "5" : "2");
        ReqOrderInputBean req = new ReqOrderInputBean(s, operate, is_clear);
        presenter.inputOrderCode(req);
    }

    @Override
    public final void onComplete() {
        // The waiting page finished, so it is closed and the status page opens with the stored
        // jumpOperate.
        EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
        PayStatusIntentBean bean = new PayStatusIntentBean();
        bean.scene = this.sceneCode;
        bean.msg = "";
        bean.operate = this.jumpOperate;
        goPayStatus(bean);
    }

    @Override
    public final void showNormalTip(String msg) {
        // While hang account is running, tips go to that flow as hang_account_fail instead of a
        // popup.
        if (TextUtils.equals("90", this.currentPayNo)) {
            EventBusHelper.post(new EventBusMessageBean<>("hang_account_fail", msg));
        } else {
            showTipPopup(0, msg, false);
            if (AppUtils.isSelfCheckoutEnabled()) {
                NotifyConfigBean notifyConfig = new NotifyConfigBean();
                notifyConfig.btCount = 1;
                notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfig.title = AppUtils.getStringRes(R.string.label_pay_fail);
                notifyConfig.content = msg;
                notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfig.bt1KeyStr = "Esc";
                notifyConfig.uuKey = UUID.randomUUID().toString();
                notifyConfig.notShowSelfDialog = true;
                showPayFailDisplay(notifyConfig);
            }
        }
    }

    /**
     * notShowSelfDialog is set and the same config goes to showPayFailDisplay, so self-checkout
     * shows its own fail display for the notify.
     */
    public final void showFailNotify(CharSequence title, CharSequence message) {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.btCount = 1;
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = title;
        notifyConfig.content = message;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.uuKey = UUID.randomUUID().toString();
        notifyConfig.notShowSelfDialog = true;
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        showPayFailDisplay(notifyConfig);
    }

    @Override
    public final void onChannelClick(PayBean.PayChannelBean channelBean) {
        // Channels without a row id cannot be removed. Others are removed with operate "300",
        // whose failure shows the "deleted fail" warning.
        String row = channelBean.row;
        if (TextUtils.isEmpty(row)) {
            showNormalTip(AppUtils.getStringRes(R.string.tip_unable_to_delete));
            return;
        }
        ReqPayBean req = new ReqPayBean();
        req.operate = "300";
        req.code = row;
        req.scene = this.sceneCode;
        submitPayRequest(req, null);
    }

    /**
     * bt2_call tells VipConsumePayCallback the caller: "1" pay answer, "2" gift, "3" code input.
     * Without okText, the single-button close layout and one button are used, overriding the
     * values set above. The uuKey is kept for closing it later.
     */
    public final void showVipNotify(String title, String message, String cancelText, String okText,
                                    String vip_cls_no, String vip_no, String vip_operate,
                                    String opCode, String bt2_call) {
        NotifyConfigBean b = new NotifyConfigBean();
        b.iconResId = R.drawable.v2_ic_notify_warn;
        b.title = title;
        b.btCount = 2;
        b.content = message;
        b.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        b.bt1Str = cancelText;
        b.bt1KeyStr = "F1";
        b.bt2Str = okText;
        b.bt2KeyStr = "Enter";
        b.bt2NotBack = true;
        b.uuKey = UUID.randomUUID().toString();
        strongNotifyUuKey = b.uuKey;
        // 没有第二个按钮时使用单按钮布局
        b.layoutResId = TextUtils.isEmpty(okText) ?
                R.layout.v2_activity_strong_notify_single_close
                : R.layout.v2_activity_strong_notify_double_close;
        b.btCount = TextUtils.isEmpty(okText) ? 1 : 2;
        b.commonStrongCallBack = new VipConsumePayCallback(this, opCode,
                vip_operate, bt2_call, vip_no, vip_cls_no, cancelText);
        StrongNotifyHelper.getInstance().showStrongNotify(activity, b);
    }

    public final void showWarnNotify(String title, String msg) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.btCount = 1;
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = title;
        bean.content = msg;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Esc";
        bean.uuKey = UUID.randomUUID().toString();
        bean.notShowSelfDialog = true;
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        showPayFailDisplay(bean);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Escape and Back are always consumed. Only the key-down press clicks back, so one press
        // sends one "200" request.
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE
                || event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (KeyMapper.isKeyDown(event)) {
                llBackIv.performClick();
            }
            return true;
        }
        if (keyboardHelper != null) {
            keyboardHelper.handleKeyEvent(event);
        }
        // Every key is reported as handled, so the framework never runs its own handling for it.
        return true;
    }

    public final void handleInputKey(String keyName) {
        // Delete clears a selected amount, or otherwise removes the last raw character. Example:
        // "12.5" becomes "12.", and an empty entry stays empty.
        if (TextUtils.equals("back", keyName) || TextUtils.equals("Del", keyName)) {
            if (etMoney.hasSelection()) {
                etMoney.setText("");
            } else {
                String old = etMoney.getRawValue();
                if (!TextUtils.isEmpty(old)) {
                    etMoney.setText((old).substring(0, (old).length() - 1));
                }
            }
        } else {
            // cashModeHelper is created by the first successful "100" answer; until then the key
            // is ignored.
            if (cashModeHelper == null) {
                return;
            }
            if (etMoney.hasSelection()) {
                // With a selection, the key starts a new amount.
                etMoney.setText(cashModeHelper.appendKey(keyName, ""));
            } else {
                String rawValue = etMoney.getRawValue().trim();
                etMoney.setText(cashModeHelper.appendKey(keyName, rawValue));
            }
        }
    }

    /**
     * Only used in self-checkout. The waiting display and any older fail display are closed first.
     * "Pay again" closes the matching notify and starts settlement again as a single task with the
     * same scene.
     */
    public final void showPayFailDisplay(NotifyConfigBean bean) {
        if (!AppUtils.isSelfCheckoutEnabled()) return;
        if (DateCalc.isNotNull(selfPayWaitingDisplay)) {
            selfPayWaitingDisplay.dismiss();
        }
        if (DateCalc.isNotNull(selfPayFailDisplay)) {
            selfPayFailDisplay.dismiss();
        }
        selfPayFailDisplay = SelfPayFailDisplay.create(activity, bean);
        selfPayFailDisplay.setOnDisplayOperateListener(new SelfPayFailDisplay.OnDisplayOperateListener() {
            @Override
            public final void payAgain() {
                EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", bean.uuKey));
                ParamSettleBean params = new ParamSettleBean();
                params.scene = SettlementActivity.this.sceneCode;
                params.isSingTask = true;
                AppUtils.startSettlement(SettlementActivity.this.activity, params);
            }
        });
        selfPayFailDisplay.show();
    }

    /**
     * Both buttons keep the notify open and ignore clicks while the waiting dialog shows. The
     * second shows the repayment waiting dialog and posts ActionRunnable 23 after one second. The
     * first closes the notify and asks for confirmation with cancel_message, handled by
     * SettlementPayAction.
     */
    public final void showRepaymentNotify(PayBean.PayChildBean data) {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.btCount = 2;
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = data.title;
        notifyConfig.content = ImageLoader.toSpanned(data.message);
        notifyConfig.bt1Str = data.cancel_text;
        notifyConfig.bt2Str = data.ok;
        notifyConfig.bt1NotBack = true;
        notifyConfig.bt2NotBack = true;
        notifyConfig.uuKey = UUID.randomUUID().toString();
        strongNotifyUuKey = notifyConfig.uuKey;
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.bt2KeyStr = "Enter";
        notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                SettlementActivity settlement = SettlementActivity.this;
                if (settlement.strongNotifyDialog != null && settlement.strongNotifyDialog.isShowing()) return;
                settlement.showStrongDialog(settlement.getString(R.string.tip_repayment___), 0, true, null);
                settlement.llSettlment.postDelayed(new cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable(settlement, 23), 1000L);
            }

            @Override
            public final void onFirstButtonClick() {
                SettlementActivity settlement = SettlementActivity.this;
                if (settlement.strongNotifyDialog != null && settlement.strongNotifyDialog.isShowing()) return;
                EventBusHelper.post(new EventBusMessageBean<>("close_strong_notify_activity", settlement.strongNotifyUuKey));
                NotifyConfigBean b = new NotifyConfigBean();
                b.btCount = 2;
                b.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                b.iconResId = R.drawable.v2_ic_notify_warn;
                b.title = AppUtils.getStringRes(R.string.bt_cancel_payment);
                b.content = data.cancel_message;
                b.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                b.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                b.bt1KeyStr = "Esc";
                b.bt2KeyStr = "Enter";
                b.commonStrongCallBack = new SettlementPayAction(settlement, data);
                StrongNotifyHelper.getInstance().showStrongNotify(settlement.activity, b);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        dismissLoading2();
    }

    @Override
    public final void onDeleteClick(int position) {
        // position is within the visible page. Example: page 2, position 1 gives editIndex (2 - 1)
        // * 4 + 1 = 5. The old selection is unmarked first.
        if (editMode) {
            payChannels.get(editIndex).isCurrentEdit = false;
            editIndex = ((pageViewPayList.getCurrentPage() - 1)
                    * payListPageSize) + position;
            selectEditItem();
        }
    }

    /**
     * Reports the discount click first. A non-zero discount asks for confirmation, with a title
     * chosen by discount_no and the amount formatted into the message. A zero discount is removed
     * through confirmPayment with "100" at once.
     */
    public final void cancelDiscount(final OrderDiscountsBean orderDis, String is_clear) {
        reportEvent(new ReqReportEventBean(orderDis.discount_no, "1"));
        if (NumberUtils.compareAmount(orderDis.discount_amt, "0") != 0) {
            String title, message, discountNo = orderDis.discount_no, discount = orderDis.discount_amt;
            switch (discountNo) {
                case "OrderDiscount":
                    title = AppUtils.getStringRes(R.string.label_cancel_the_whole_discount);
                    message = AppUtils.getStringRes(R.string.tip_cancel_the_whole_discount_info);
                    break;
                case "OrderAllowance":
                    title = AppUtils.getStringRes(R.string.label_cancel_the_whole_allowance);
                    message = AppUtils.getStringRes(R.string.tip_cancel_the_whole_allowance_info);
                    break;
                case "OrderBargain":
                    title = AppUtils.getStringRes(R.string.label_cancel_the_whole_negotiation);
                    message = AppUtils.getStringRes(R.string.tip_cancel_the_whole_negotiation_info);
                    break;
                default:
                    title = "";
                    message = "";
                    break;
            }
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.btCount = 2;
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = title;
            notifyConfig.content = String.format(message, discount);
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfig.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.uuKey = UUID.randomUUID().toString();
            notifyConfig.commonStrongCallBack = new SettlementTask(this, discountNo);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        } else {
            presenter.confirmPayment("100", orderDis.discount_no, is_clear);
        }
    }

    /**
     * "0" refreshes the cart, shows the allowance amount and queries the pay result. "8" opens
     * authorization and retries the same request after success. Other codes reopen the allowance
     * editor with the amount and error message.
     */
    @Override
    public final void onOrderAllowanceApplied(OrderAllowanceBean data, ReqOrderAllowance p) {
        if (TextUtils.equals(data.code, "0")) {
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            showTipPopup(1, String.format(
                    AppUtils.getStringRes(R.string.tip_full_order_allowance_success),
                    p.allowance), false);
            presenter.queryPayResult(sceneCode);
        } else if (TextUtils.equals(data.code, "8")) {
            AuthConfigBean bean = new AuthConfigBean();
            bean.type = data.data.auth_type;
            bean.auth_name = data.data.auth_name;
            bean.value = p.allowance;
            bean.uuKey = UUID.randomUUID().toString();
            bean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean authBean) {
                    SettlementActivity.this.presenter.loadOrderAllowance(p);
                }
            };
            AuthorizationActivity.start(activity, bean);
            showErrorTip(data.message);
        } else {
            UpdateOrderDiscountActivity.start(this, 1, "1", new OrderAllowanceErrorBean(p.allowance, data.message));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds the shared card reader only when another screen set itself as its owner.
        if (AppUtils.isRfidCard(readCardBean)
                && !TextUtils.equals(MifareCardReader.getInstance().ownerName, getLocalClassName())) {
            MifareCardReader cardReader = MifareCardReader.getInstance();
            SettlementAuthListener readListener = new SettlementAuthListener(this);
            String localClassName = getLocalClassName();
            cardReader.listener = readListener;
            cardReader.ownerName = localClassName;
        }
    }

    @Override
    public final void onScanSuccess(String text) {
        // Every scan and key is ignored while the waiting dialog is showing.
        if (this.strongNotifyDialog != null && this.strongNotifyDialog.isShowing()) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // 带 Enter 结尾的扫码内容直接作为付款码提交
            if (text.contains("Enter") && text.length() > 5) {
                String payMoney = text.substring(0, text.lastIndexOf("Enter"));
                etMoney.setText(payMoney);
                String message = AppUtils.getStringRes(R.string.tip_pay_waiting___);
                showStrongDialog(message, 0, true, null);
                showSelfLoading(message);
                submitInputCode(payMoney, "1");
            } else {
                // In self-checkout, keys without a code are ignored.
                if (AppUtils.isSelfCheckoutEnabled()) return;
                if ("right".equals(text)) {
                    pageViewPayWay.clickNextPage();
                } else if ("left".equals(text)) {
                    pageViewPayWay.clickPrePage();
                } else if ("Enter".equals(text)) {
                    // Enter sends the typed amount as the input code with is_clear "0" and blocks
                    // input until an answer arrives. An empty entry shows a prompt instead.
                    if (readyForInput) {
                        String payMoney = etMoney.getRawValue();
                        if (!TextUtils.isEmpty(payMoney)) {
                            String message = AppUtils.getStringRes(R.string.tip_pay_waiting___);
                            showStrongDialog(message, 0, true, null);
                            showSelfLoading(message);
                            this.readyForInput = false;
                            submitInputCode(payMoney, "0");
                        } else {
                            String s = AppUtils.getStringRes(R.string.tip_enter_the_payment_amount);
                            showFailNotify(s, "");
                        }
                    }
                } else {
                    // Del goes to the delete button in edit mode; outside it, Del falls through to
                    // amount entry.
                    if (!"Del".equals(text)) {
                        if ("up".equals(text)) {
                            // In edit mode up and down move the selection within 0 and the last
                            // index. Otherwise they page the paid list.
                            if (editMode) {
                                if (editIndex == 0) return;
                                payChannels.get(editIndex).isCurrentEdit = false;
                                editIndex--;
                                selectEditItem();
                                return;
                            }
                            this.pageViewPayList.clickPrePage();
                            return;
                        }
                        if ("down".equals(text)) {
                            if (editMode) {
                                if (editIndex == payChannels.size() - 1) return;
                                payChannels.get(editIndex).isCurrentEdit = false;
                                editIndex++;
                                selectEditItem();
                                return;
                            }
                            this.pageViewPayList.clickNextPage();
                            return;
                        }
                        if (this.llPayEdit.getVisibility() == View.VISIBLE
                                && "X".equalsIgnoreCase(text)) {
                            this.llPayEdit.performClick();
                            return;
                        }
                        if (editMode && "F11".equals(text)) {
                            llEditFinish.performClick();
                            return;
                        }
                        if (!TextUtils.isEmpty(payFailQuickKey) && text.equalsIgnoreCase(payFailQuickKey)) {
                            tvCheckPaySuccess.performClick();
                            return;
                        }
                        // Quick keys are matched case-insensitively, first against pay ways and
                        // then against discounts. The first match wins, and a matched key never
                        // reaches amount entry.
                        this.quickKeyMatched = false;
                        final ArrayList pw = this.payWays;
                        if (AppUtils.isNotEmpty(pw)) {
                            PayWayBean payWayBean;
                            for (Iterator it = pw.iterator(); it.hasNext(); ) {
                                payWayBean = (PayWayBean) it.next();
                                if (text.equalsIgnoreCase(payWayBean.quick_key)) {
                                    selectPayWay(payWayBean);
                                    this.quickKeyMatched = true;
                                    break;
                                }
                            }
                        }
                        if (this.quickKeyMatched) return;
                        final ArrayList pd = this.orderDiscounts;
                        if (AppUtils.isNotEmpty(pd)) {
                            OrderDiscountsBean bean;
                            for (Iterator it = pd.iterator(); it.hasNext(); ) {
                                bean = (OrderDiscountsBean) it.next();
                                if (text.equalsIgnoreCase(bean.quick_key)) {
                                    cancelDiscount(bean, "");
                                    this.quickKeyMatched = true;
                                    break;
                                }
                            }
                        }
                        if (this.quickKeyMatched) return;
                    } else if (editMode) {
                        tkTvEditDel.performClick();
                        return;
                    }
                    // Any key left over is treated as amount input.
                    handleInputKey(text);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the key handler and closes every self display this screen created.
        if (keyboardHelper != null) {
            keyboardHelper.release();
            keyboardHelper = null;
        }
        if (this.selfPayWaitingDisplay != null) {
            this.selfPayWaitingDisplay.dismiss();
            selfPayWaitingDisplay = null;
        }
        if (selfSettleDisplay != null) {
            selfSettleDisplay.dismiss();
            selfSettleDisplay = null;
        }
        if (selfPayFailDisplay != null) {
            selfPayFailDisplay.dismiss();
            selfPayFailDisplay = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppUtils.isSelfCheckoutEnabled()) {
            // On a relaunch in single-task mode, the existing settle display is shown again.
            SelfDisplayHelper.getInstance(activity).show(selfSettleDisplay, SelfLaunchMode.SINGLE_TASK);
        }
    }
}
