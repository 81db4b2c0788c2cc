/*
 * Runs the member recharge screen: a member is found from the search box, a scan, a card reader or
 * a picker screen, and the recharge schemes for that member are then loaded and either paid or
 * reversed. Every request goes out through presenter.model and is added to
 * presenter.subscriptions. Answers come back into the VipChargeView methods here, such as
 * vipSearchResult, chargeSchemeLoaded, chargeSchemeSelected, payInfoResult and payResult. Those
 * methods update the shared fields state, vipNo, chargeMode, planItems, pageItems, selectedIndex,
 * canPay and confirmPending, and refreshView turns state into visibility. In chargeMode "0" the
 * operator picks from a plan list shown eight rows per page; in chargeMode "1" they type a charge
 * amount and a gift amount. Once a payment result is uncertain, state 5 and 6 lock the inputs and
 * a 60-second countdown runs until payBeanResult or the timeout.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CancelVipChargeBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeBeginBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipChargeSchemeItemsBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipRechargeSucBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipChargeModel;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.VipInfoView;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.fragment.MultiActionRunnable;

import android.content.Context;
import cardui.BaseNfcActivity;
import views.VipChargeView;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import app.adapter.VipChargeSchemeAdapter;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.callback2.CancelVipChargeCallback;
import app.callback2.VipChargeSchemeCallback;
import app.callback2.VipChargePayCallback;
import app.callback2.VipChargeSchemeSubmitSubscriber;
import app.callback2.VipChargePayCallback2;
import app.callback2.VipChargeSchemeCallback2;
import app.callback2.VipChargeSchemeSubscriber;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import loader.ImageLoader;
import app.base.AppContextHolder;
import callback.NotifyCallback;
import app.ai.OtherDeviceVipFocusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and also as the listener for plan row clicks, key events, the USB
 * card reader and order-input results, so every input path ends in methods of this one object that
 * share the fields below.
 */
public class VipChargeActivity extends BaseNfcActivity<VipChargePresenter, VipChargeModel> implements VipChargeView, ItemClickListener2, ItemClickListener, KeyEventHandler.KeyEventListener, CardReader.CardReadListener, InputPresenterHost.InputResultCallback {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tk_tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.pv_plan)
    PageView pvPlan;
    @BindView(R.id.ll_top_search)
    ViewGroup llTopSearch;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.tv_search_init)
    TextView tvSearchInit;
    @BindView(R.id.v2_svb_negative_charge)
    V2SwitchButton sbNegativeCharge;
    @BindView(R.id.tv_negative_charge_key)
    TextView tvNegativeChargeKey;
    @BindView(R.id.tv_negative_charge)
    TextView tvNegativeCharge;
    @BindView(R.id.tk_tv_read_card)
    TkTextView tkTvReadCard;
    @BindView(R.id.ll_error_vip)
    LinearLayout llErrorVip;

    //错误提示
    @BindView(R.id.iv_error_vip)
    ImageView ivErrorVip;
    //错误提示
    @BindView(R.id.tv_error_vip)
    TextView tvErrorVip;
    @BindView(R.id.single_select_view_cate)
    SingleSelectView singleSelectViewCate;
    @BindView(R.id.v2_vip_info_view)
    VipInfoView vipInfoView;
    @BindView(R.id.tv_choose_info)
    TextView tvChooseInfo;

    //错误提示
    @BindView(R.id.tv_charge_error)
    TextView tvChargeError;

    @BindView(R.id.ibv_charge_amt)
    InputBoxView ibvChargeAmt;
    @BindView(R.id.ibv_handsel_amt)
    InputBoxView ibvHandselAmt;
    @BindView(R.id.ll_common_charge)
    ViewGroup llCommonCharge;
    @BindView(R.id.rl_custom_charge)
    ViewGroup rlCustomCharge;
    @BindView(R.id.mtv_first_recharge)
    MultipleTextView mtvFirstRecharge;
    @BindView(R.id.mtv_recharge_date)
    MultipleTextView mtvRechargeDate;
    @BindView(R.id.ll_gift_amount)
    ViewGroup llGiftAmount;
    @BindView(R.id.ll_negative_charge)
    ViewGroup llNegativeCharge;
    @BindView(R.id.v2_nkv_keyboard)
    NestedKeyboardView nkvKeyboard;

    @BindView(R.id.lr_tv_to_pay)
    LrTextView lrTvToPay;
    /**
     * The state value for "waiting for a member query"; it is also the initial value of state.
     */
    public static final int idleState = 0;
    /**
     * Number of plan rows per page. With 19 plans, applyScheme computes 19 / 8 = 2 full pages plus
     * one page for the remaining 3 rows, so 3 pages.
     */
    public final int pageSize = 8;
    /**
     * An index within the current page, not within planItems. The overall position is (currentPage
     * - 1) * pageSize + selectedIndex, as used by the "down" key.
     */
    public int selectedIndex = 0;
    public AuthorizePresenterView authHelper;
    /**
     * Id of the highlighted plan, sent by getChargeSchemeByPlan. It is reset to "" before each new
     * member load so that an earlier member's plan is not reused.
     */
    public String selectedPlanId = "";
    /**
     * Gates the pay button and the Enter key. It is recomputed by onAmountTextChanged,
     * chargeSchemeSelected and chargeSchemeDetailLoaded, forced true by onInputConfirmed for pay
     * codes, and cleared by startCountdown and on scheme failure.
     */
    public boolean canPay;
    public InputPresenterHost inputHelper;
    /**
     * Pay code taken from order input. When it is non-empty, payInfoResult opens settlement with
     * isSingTask true and skips the zero-charge shortcut. payInfoResult, showError and non-pay
     * input clear it, so it applies to one attempt only.
     */
    public String inputPayCode;
    /**
     * "2" puts the screen into the reverse-charge detail flow. initData3 then loads a detail for
     * orderId, the search box is locked, and the pay button opens RefundPayActivity. Any other
     * value, including the default "", is the normal recharge flow.
     */
    public String jumpType = "";
    public String vipNo;
    public String categoryNo;
    public String searchVipNo;
    public String orderId;
    //当前状态 0:待查询会员，1:已获取会员，3:未找到会员，4:获取方案失败，5:充值结果待确认，6:查询充值结果中
    public int state = idleState;
    public String payAmountText;
    public String payButtonText;
    /**
     * Copied from the cached login data only when that data exists. When it is "1", member input
     * opens on start, and closing that input with no member chosen finishes this screen.
     */
    public String rechargeMustVip;
    /**
     * Seconds left in the result check. startCountdown resets it to 60 and countdownRunnable
     * decrements it on each tick.
     */
    public int countdown = 60;
    /**
     * Created during field initialisation with no looper argument, so it posts to the thread that
     * built the activity. onDestroy clears it so the countdown cannot tick after the screen is
     * gone.
     */
    public final Handler uiHandler = new Handler();
    /**
     * "0" means the paged plan list is used and "1" means the typed charge and gift amounts are
     * used. Many branches in this class test for exactly these two strings.
     */
    public String chargeMode = "0";
    public VipChargeSchemeAdapter planAdapter;
    /**
     * The full plan list from the last successful scheme answer. applyScheme replaces it by
     * reference; pageItems holds the slice for the visible page.
     */
    public List<VipChargeSchemeItemsBean> planItems = new ArrayList<>();
    /**
     * Copied from recharge_amount_than_zero. When it is "1", canSubmitRecharge refuses a charge
     * amount of zero or less, and the zero-charge confirmation and direct-pay shortcut are
     * skipped.
     */
    public String rechargeAmountPositive = "";
    /**
     * When "1", the charge line in the member card shows charge plus gift and the gift line is
     * blanked. Otherwise the two amounts are shown separately.
     */
    public String giftAddsToRecharge = "";
    /**
     * When "1", chargeSchemeUpdated switches the negative switch on and onNegativeChargeClick
     * refuses to switch it off.
     */
    public String customDeductionOnly;
    /**
     * Category tabs. The plan-scheme tab is always added first in initData3, and
     * chargeSchemeLoaded may add the custom tab. Tab, F5 and F6 key handling runs only when there
     * are more than one.
     */
    public final ArrayList<SelectTagBean> tagList = new ArrayList<>();
    /**
     * Set just before the pay button submits amounts or a plan, so the next successful
     * chargeSchemeSelected goes on to confirm the charge instead of only refreshing. It is cleared
     * there before any further request.
     */
    public boolean confirmPending = false;
    /**
     * One-based page number, kept in step with pvPlan by applyScheme and loadPageAndSelect.
     */
    public int currentPage = 1;
    public ReadCardBean readCardBean;
    /**
     * Records that member input was opened automatically at start, so "vip_input_close" can finish
     * the screen if no member was picked.
     */
    public boolean vipInputOpened = false;
    public final CardReader cardReader = new CardReader();
    //会员查询或方案获取失败的提示
    public String errorMsg;
    /**
     * Reused list holding the visible page's slice of planItems. It is cleared and refilled on
     * each page change, and selectPlan resets is_select across it.
     */
    public final ArrayList<VipChargeSchemeItemsBean> pageItems = new ArrayList<>();

    public ThousandsEditText searchEdit;
    public ThousandsEditText chargeAmtEdit;
    public ThousandsEditText handselAmtEdit;
    public KeyEventHandler keyEventHandler;
    public VipChargeSchemeBean.Data schemeData;

    // 每秒刷新一次倒计时，倒计时结束后进入待确认状态
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public final void run() {
            StringBuilder builder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.tip_checking_vip_charge_result, builder, "\n");
            // Shows the current value and then decrements it. Starting from 60, the dialog shows
            // 60, 59 and so on down to 0; after showing 0 the value becomes -1, the repost stops,
            // and state drops to 5 so the operator can query again.
            showLoadingDialog(2, builder.append(countdown--).append("s").toString());
            // Reposts itself one second later while seconds remain. payBeanResult and onDestroy
            // remove it, which is how a result arriving early stops the countdown.
            if (countdown >= 0) {
                uiHandler.postDelayed(countdownRunnable, 1000L);
            } else {
                state = 5;
                refreshView();
            }
        }
    };

    /**
     * Writes the five values under the same extra keys that initData3 reads back. A null or empty
     * jumpType extra leaves the normal recharge flow in place.
     */
    public static void launch(Context activity, String vipNo, String categoryNo, String searchVipNo, String jumpType, String orderId) {
        Intent intent = new Intent(activity, VipChargeActivity.class);
        intent.putExtra("extra_param_vip_no", vipNo);
        intent.putExtra("extra_param_category_no", categoryNo);
        intent.putExtra("extra_param_search_vip_no", searchVipNo);
        intent.putExtra("extra_param_jump_type", jumpType);
        intent.putExtra("extra_param_order_id", orderId);
        activity.startActivity(intent);
    }

    /**
     * When the box gains focus, its border colour follows the negative switch. When it loses focus
     * and the custom area is shown, the typed amounts are sent again through submitCharge so the
     * member card and plan data reflect the new values.
     */
    public static void onChargeAmtFocusChange(VipChargeActivity host, boolean hasFocus) {
        boolean negativeCharge = host.sbNegativeCharge.checked;
        if (hasFocus) {
            host.updateAmountBox(host.ibvChargeAmt, true, negativeCharge);
        } else {
            host.updateAmountBox(host.ibvChargeAmt, false, negativeCharge);
            if (host.rlCustomCharge.getVisibility() == View.VISIBLE) {
                host.submitCharge();
            }
        }
    }

    /**
     * Does nothing during the result check or when the custom area is hidden. Switching negative
     * charging on first needs an authorization of type "vip_deduct", handled by
     * VipChargeNegativeAction. Switching it off is refused with a notice when customDeductionOnly
     * is "1"; otherwise the switch is cleared and refreshAmountFocus resends the amounts.
     */
    public static void onNegativeChargeClick(VipChargeActivity host) {
        if (host.state < 5 && host.rlCustomCharge.getVisibility() == View.VISIBLE) {
            if (!host.sbNegativeCharge.checked) {
                ReqAuthBean authBean = new ReqAuthBean();
                authBean.type = "vip_deduct";
                host.authHelper.startAuthorize(authBean, new VipChargeNegativeAction(host));
            } else if (TextUtils.equals("1", host.customDeductionOnly)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 1;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_operate_fail);
                notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_only_anti_charge);
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
                notifyConfigBean.uuKey = UUID.randomUUID().toString();
                StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
                notifyHelper.showStrongNotify(host.activity, notifyConfigBean);
            } else {
                host.sbNegativeCharge.setChecked(false);
                host.refreshAmountFocus(false);
            }
        }
    }

    public static void onAmountTextChanged(VipChargeActivity host, CharSequence text, ThousandsEditText edit) {
        // The decimal limit is applied only while the edited box has focus, so text set by code
        // into an unfocused box is not trimmed.
        if (edit.hasFocus()) {
            AppUtils.limitDecimalInput(edit, text, 2, 6);
        }
        double chargeAmt = NumberUtils.parseDouble(host.chargeAmtEdit.getRawValue());
        double giftAmt = NumberUtils.parseDouble(host.handselAmtEdit.getRawValue());
        String tipFormat = AppUtils.getStringRes(R.string.tip_custom_charge_tip);
        Object[] args = new Object[2];
        // An amount that is not above zero is shown as the number 0 instead of a formatted money
        // string.
        args[0] = chargeAmt > 0.0 ? "" + AppUtils.formatMoney(host.chargeAmtEdit.getRawValue(), true) : Integer.valueOf(0);
        args[1] = giftAmt > 0.0 ? "" + AppUtils.formatMoney(host.handselAmtEdit.getRawValue(), true) : Integer.valueOf(0);
        host.tvChooseInfo.setText(String.format(tipFormat, args));
        // The member card shows the combined effect. For example, a charge of 100 with a gift of
        // 20 adds 120 to the balance. With giftAddsToRecharge "1" the charge line also shows 120
        // and the gift line is blank; otherwise the lines show 100 and 20. Signs follow
        // isRefundMode.
        double total = chargeAmt + giftAmt;
        boolean refundMode = host.isRefundMode();
        host.vipInfoView.setBalanceAddText(NumberUtils.formatSigned("" + total, refundMode));
        if (TextUtils.equals("1", host.giftAddsToRecharge)) {
            host.vipInfoView.setChargeAddText(NumberUtils.formatSigned("" + total, refundMode));
            host.vipInfoView.setSendAddText("");
        } else {
            host.vipInfoView.setChargeAddText(NumberUtils.formatSigned("" + chargeAmt, refundMode));
            host.vipInfoView.setSendAddText(NumberUtils.formatSigned("" + giftAmt, refundMode));
        }
        // The pay button text and enabled state are rebuilt on every keystroke from
        // canSubmitRecharge, so typing an amount can enable the button without another request.
        if (host.canSubmitRecharge()) {
            host.canPay = true;
            String rawValue = host.chargeAmtEdit.getRawValue();
            // The currency symbol is added only when a charge amount was typed. The "Enter " hint
            // is shown only when isLFlagZeroOrTwo is true, and the same rule is used for the
            // button texts elsewhere.
            host.payAmountText = (!TextUtils.isEmpty(rawValue) ? AppConfig.currencySymbol : "")
                    + AppUtils.formatMoney(rawValue, true) + "  " + (AppUtils.isLFlagZeroOrTwo() ? "Enter " : "");
            host.payButtonText = host.isRefundMode() ? AppUtils.getStringRes(R.string.bt_go_to_refund) : AppUtils.getStringRes(R.string.bt_go_to_recharge);
            host.lrTvToPay.refreshTexts(host.payAmountText, host.payButtonText);
            host.setPayEnabled(true);
        } else {
            host.canPay = false;
            host.lrTvToPay.refreshTexts(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "",
                    host.isRefundMode() ? AppUtils.getStringRes(R.string.bt_go_to_refund) : AppUtils.getStringRes(R.string.bt_go_to_recharge));
            host.setPayEnabled(false);
        }
        host.updateChooseInfoVisibility();
    }

    /**
     * Refund needs both the negative switch and custom-amount mode. In plan mode the switch alone
     * never makes a refund.
     */
    public final boolean isRefundMode() {
        return sbNegativeCharge.checked && TextUtils.equals("1", chargeMode);
    }

    /**
     * Links the presenter to this view and to the model. Every later request reads
     * presenter.model, so this must run before initData3 issues its first request.
     */
    @Override
    public final void initViews() {
        VipChargePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Reads the launch extras and builds the widgets. For jumpType "2" it loads the detail of
     * orderId; otherwise it starts a recharge session and attaches the input listeners and card
     * readers. It ends by opening member input when the login data requires a member.
     */
    @Override
    public final void initData3() {
        Intent intent = getIntent();
        ViewStyleUtils.setLeftGravity(mtvFirstRecharge);
        ViewStyleUtils.setLeftGravity(mtvRechargeDate);
        if (intent != null) {
            vipNo = intent.getStringExtra("extra_param_vip_no");
            categoryNo = intent.getStringExtra("extra_param_category_no");
            searchVipNo = intent.getStringExtra("extra_param_search_vip_no");
            String tempJumpType = intent.getStringExtra("extra_param_jump_type");
            orderId = intent.getStringExtra("extra_param_order_id");
            // An empty extra keeps the default "", so only an explicit value changes the flow.
            if (!TextUtils.isEmpty(tempJumpType)) jumpType = tempJumpType;
        }
        // Reuses an existing helper, so a second call does not replace one that is already in use.
        if(this.authHelper == null) {
            this.authHelper = new AuthorizePresenterView(activity);
        }
        this.keyEventHandler = new KeyEventHandler(this);
        tvBack.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        chargeAmtEdit = ibvChargeAmt.getEditText();
        handselAmtEdit = ibvHandselAmt.getEditText();
        planAdapter = new VipChargeSchemeAdapter(rvPlan);
        rvPlan.setAdapter(planAdapter);
        // Divider thickness is the R1 dimension rounded to whole pixels.
        int lineLength = (int) (float) Math.round(getResources().getDimension(R.dimen.R1));
        DividerItemDecoration decoration = new DividerItemDecoration(this, lineLength, SkinCompatResources.getColor(this, R.color.border_line1_15),false);
        rvPlan.addItemDecoration(decoration);
        planAdapter.setOnRVItemClickListener(this);
        planAdapter.setOnItemChildClickListener(this);
        pvPlan.setOperateListener(new VipChargePageListener(this));
        searchEdit = ibvSearch.getEditText();
        tagList.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.label_recharge_scheme)));
        // Reverse-charge detail flow: the search box is filled and locked, the read-card button is
        // hidden, and no input listeners are attached here.
        if (TextUtils.equals("2", jumpType)) {
            tvTitle.setText(R.string.bt_member_backcharging);
            lrTvToPay.refreshTexts(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "", AppUtils.getStringRes(R.string.bt_go_to_refund));
            searchEdit.setText(searchVipNo);
            ibvSearch.setEnabled(false);
            tkTvReadCard.setVisibility(View.GONE);
            VipChargePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getChargeSchemeDetail(vipNo, orderId)
                    .subscribe(new VipChargeSchemeCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            tvTitle.setText(AppUtils.getStringRes(R.string.label_member_recharge));
            ViewStyleUtils.setKeyEventListener(searchEdit);
            // The click listener is attached only when no member number was passed in, because a
            // passed-in number locks the box a few steps later.
            if (TextUtils.isEmpty(searchVipNo)) ibvSearch.setEditTextClickListener(new VipChargeClickListener(this, 0));
            ibvSearch.setInputBoxOperateListener(new VipChargeInputCallback(this));
            searchEdit.setOnFocusChangeListener(new VipChargeFocusListener(this, 0));
            ibvChargeAmt.setInputBoxOperateListener(new VipChargeInputAction(this));
            ibvChargeAmt.setEditTextClickListener(new ActivityCallbacks(this, 10));
            chargeAmtEdit.setOnFocusChangeListener(new OtherDeviceVipFocusListener(this, 1));
            ibvHandselAmt.setInputBoxOperateListener(new VipChargeAmountListener(this));
            ibvHandselAmt.setEditTextClickListener(new VipChargeClickListener(this, 1));
            handselAmtEdit.setOnFocusChangeListener(new VipChargeFocusListener(this, 1));
            sbNegativeCharge.setOnClickListener(v -> onNegativeChargeClick(this));

            nkvKeyboard.setOnKeyBoardClickListener(new ListenerDispatcher(this, 10));
            // The on-screen keyboard is shown only when isLFlagSet is true.
            nkvKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            inputHelper = new InputPresenterHost(this, this, false);
            // Starts a recharge session for the given member and category with an empty recharge
            // type; the answer is handled by VipChargeSchemeSubscriber.
            ReqRechargeBeginBean rechargeBeginBean = new ReqRechargeBeginBean();
            rechargeBeginBean.vip_no = vipNo;
            rechargeBeginBean.category_no = categoryNo;
            rechargeBeginBean.recharge_type = "";
            VipChargePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.beginRecharge(rechargeBeginBean)
                    .subscribe(new VipChargeSchemeSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);

            if (!TextUtils.isEmpty(searchVipNo)) {
                searchEdit.setText(searchVipNo);
                ibvSearch.setEnabled(false);
            }
            tvNegativeChargeKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
            // Card-reader settings are stored as JSON in shared preferences. The bean decides
            // which of the three reader paths below is set up, and onInputConfirmed later uses it
            // to strip affixes from read numbers.
            String readCardJson = SpUtils.getStringValue("sp_read_card");
            readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, readCardJson);
            if (AppUtils.isIcCard(readCardBean)) {
                tkTvReadCard.setVisibility(View.VISIBLE);
                CardReaderHelper cardReaderHelper = CardReaderHelper.getInstance(this);
                cardReaderHelper.setCallback(new VipChargeCallback(this));
            }else{
                tkTvReadCard.setVisibility(View.GONE);
            }
            if (AppUtils.isRfidCard(readCardBean)) {
                MifareCardReader.getInstance().setListener(new VipChargeListener(this));
            }
            // For the USB reader the listener is attached after the first poll command. onCardRead
            // sends a new poll on each read so the reader keeps watching for cards.
            if (CardReader.isCardReadable(readCardBean)) {
                cardReader.requestUsbPermission(this.getApplicationContext());
                cardReader.open();
                cardReader.sendPollCommand();
                cardReader.listener = this;
            }
        }
        singleSelectViewCate.setOperateListener(new ClickDispatcher(this, 19));
        setPayEnabled(false);
        // The search box takes focus first, so scans and Enter act on member search until a member
        // is loaded.
        searchEdit.requestFocus();
        ACache aCache = ACache.get(AppContextHolder.context);
        String baseUrl = AppConfig.baseUrl;
        LoginBean loginBean = (LoginBean) aCache.getAsObject("LoginBean", LoginBean.class);
        // rechargeMustVip is assigned inside the condition, so it stays null when the login data
        // is missing. In that case member input is not forced and "vip_input_close" never finishes
        // the screen.
        if (loginBean != null && loginBean.data != null &&TextUtils.equals("1", rechargeMustVip = loginBean.data.is_recharge_must_vip)) {
            vipInputOpened = true;
            ReqVipInputBean vipInputBean = new ReqVipInputBean();
            vipInputBean.scene = "3";
            vipInputBean.title = AppUtils.getStringRes(R.string.label_member_search);
            vipInputBean.hint = AppUtils.getStringRes(R.string.tip_member_search);
            VipInputActivity.start(activity, vipInputBean);
        }
    }

    /**
     * Restyles whichever amount box has focus for the new switch state; if neither has focus, no
     * box changes. It then resends the amounts when the custom area is shown, so the switch change
     * reaches the model.
     */
    public final void refreshAmountFocus(boolean negativeCharge) {
        InputBoxView boxView;
        if (chargeAmtEdit.hasFocus()) {
            boxView = ibvChargeAmt;
            updateAmountBox(boxView, true, negativeCharge);
        }else if (handselAmtEdit.hasFocus()) {
            boxView = ibvHandselAmt;
            updateAmountBox(boxView, true, negativeCharge);
        }
        if (rlCustomCharge.getVisibility() == View.VISIBLE) {
            submitCharge();
        }
    }

    /**
     * Sends the raw typed amounts with "1" for negative or "0" for positive. An empty box is sent
     * as its raw empty value, not as zero.
     */
    public final void submitCharge() {
        VipChargePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.setCustomAmount(AppConfig.token, chargeAmtEdit.getRawValue(), handselAmtEdit.getRawValue(),
                sbNegativeCharge.checked ? "1" : "0").subscribe(new VipChargeSchemeSubmitSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * There are three border styles: focused and negative, focused and positive, and unfocused.
     * The pay button text is left untouched during the result check so the "query again" text is
     * kept.
     */
    public final void updateAmountBox(InputBoxView boxView, boolean focused, boolean negativeCharge) {
        boxView.setFocusBg(focused
                ? negativeCharge ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard
                : R.drawable.stroke_r12_border_line2_20);
        if (state < 5) {
            payButtonText = AppUtils.getStringRes(negativeCharge ? R.string.bt_go_to_refund : R.string.bt_go_to_recharge);
            lrTvToPay.refreshTexts(payAmountText, payButtonText);
        }
    }

    /**
     * errorMsg is preset to the "not found" text so that state 3 shows it unless the answer
     * carries its own message. A single match loads schemes straight away. Several matches open
     * the picker with this class's simple name, which the "vip_select_info_result" event must
     * carry back to be accepted.
     */
    @Override
    public final void vipSearchResult(VipSearchListBean vipSearchListBean) {
        if ("0".equals(vipSearchListBean.code)) {
            errorMsg = AppUtils.getStringRes(R.string.tip_no_member_information_found);
            VipSearchListBean.VipSearchList vipSearchList = vipSearchListBean.data;
            if (vipSearchList != null) {
                List<VipSearchDetail.VipSearchDetailChild> vips = vipSearchList.vips;
                if (AppUtils.isNotEmpty(vips)) {
                    searchVipNo = MiscUtils.getTrimmedText(searchEdit);
                    if (vips.size() == 1) {
                        vipNo = vips.get(0).vip_no;
                        selectedPlanId = "";
                        presenter.loadChargeScheme(AppConfig.token, vipNo);
                        // The early return skips refreshView; the scheme answer from
                        // loadChargeScheme refreshes the screen instead.
                        return;
                    }
                    VipChargeSearchActivity.start(activity, searchEdit.getText().toString(), "3", getClass().getSimpleName());
                    state = 0;
                }else {
                    state = 3;
                }
            }else {
                state = 3;
            }
        }else {
            errorMsg = ImageLoader.formatMessage(vipSearchListBean.message);
            state = 3;
        }
        refreshView();
    }

    /**
     * Derives visibility and enabled flags from state and then runs any state side effects. State
     * 3 clears vipNo so a failed search cannot be paid. State 6 shows the loading dialog and posts
     * countdownRunnable. Any other state dismisses the loading dialog.
     */
    public final void refreshView() {
        tvErrorVip.setText(ImageLoader.formatMessage(errorMsg));
        llErrorVip.setVisibility(state == 3 || state == 4 || state == 5 ? View.VISIBLE : View.GONE);
        tvSearchInit.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        vipInfoView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        vipNo = state == 3 ? "" : vipNo;
        if ("0".equals(chargeMode)) {
            tvChooseInfo.setVisibility(state < 3 && !TextUtils.isEmpty(selectedPlanId) ? View.VISIBLE : View.GONE);
            updateChooseInfoVisibility();
        }
        llTopSearch.setVisibility(state >= 5 ? View.GONE : View.VISIBLE);
        if (state == 6) {
            showLoadingDialog(2, AppUtils.getStringRes(R.string.tip_checking_vip_charge_result));
        } else {
            dismissLoading();
        }
        // Plan operation buttons are shown only before the result check and when the scheme allows
        // details; a missing schemeData counts as allowing them.
        tvOperation.setVisibility(state < 5 && (schemeData == null || schemeData.is_show_details) ? View.VISIBLE : View.GONE);
        boolean hideOperation = state >= 5 || schemeData != null && !schemeData.is_show_details;
        planAdapter.hideOperation = hideOperation;
        if (hideOperation) {
            planAdapter.notifyDataSetChanged();
        }
        if (state == 6) {
            uiHandler.post(countdownRunnable);
        }
        singleSelectViewCate.setClickAndSelect(state < 5);
        sbNegativeCharge.setEnabled(state < 5);
        sbNegativeCharge.setSelected(!TextUtils.equals("1", customDeductionOnly));
        ibvChargeAmt.setEnabled(state < 5);
        ibvHandselAmt.setEnabled(state < 5);
        ibvChargeAmt.refreshState();
        ibvHandselAmt.refreshState();
    }

    /**
     * Applies only in custom mode. The chosen-amount line is hidden while negative charging is on
     * or the charge box is empty, and shown again once a positive-mode charge is typed.
     */
    public final void updateChooseInfoVisibility() {
        if (TextUtils.equals("1", chargeMode)) {
            if (tvChooseInfo.getVisibility() == View.VISIBLE) {
                if (sbNegativeCharge.checked || TextUtils.isEmpty(chargeAmtEdit.getRawValue())) {
                    tvChooseInfo.setVisibility(View.GONE);
                }
            } else if (!sbNegativeCharge.checked && !TextUtils.isEmpty(chargeAmtEdit.getRawValue())) {
                tvChooseInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On code "0", a zero charge with a gift, no pay code and rechargeAmountPositive not "1" skips
     * settlement. It sends pay operate "100" and payResult chains the next step. Every other
     * successful case opens settlement with scene "-1" for a refund or "1" for a charge.
     * inputPayCode is cleared on every path.
     */
    @Override
    public final void payInfoResult(PayInfo payInfo) {
        if (TextUtils.equals("0", payInfo.code)) {
            if (!TextUtils.equals("1", rechargeAmountPositive) && NumberUtils.compareAmount("0", chargeAmtEdit.getRawValue()) == 0 && !TextUtils.isEmpty(handselAmtEdit.getRawValue()) && TextUtils.isEmpty(inputPayCode)) {
                ReqPayBean payBean = new ReqPayBean();
                payBean.operate = "100";
                payBean.code = "";
                payBean.scene = "1";
                payBean.amount = "";
                VipChargePresenter presenter = this.presenter;
                Subscription subscription = presenter.model.pay(payBean)
                        .subscribe(new VipChargePayCallback2(presenter, presenter.context, payBean));
                presenter.subscriptions.add(subscription);
            } else {
                ParamSettleBean bean;
                if (!TextUtils.isEmpty(inputPayCode)) {
                    bean = new ParamSettleBean();
                    bean.scene = isRefundMode() ? "-1" : "1";
                    bean.jumpType = jumpType;
                    bean.isSingTask = true;
                } else {
                    bean = new ParamSettleBean();
                    bean.scene = isRefundMode() ? "-1" : "1";
                    bean.jumpType = jumpType;
                    bean.isSingTask = false;
                }
                bean.inputPayCode = inputPayCode;
                AppUtils.openSettlement(activity, bean);
            }
        } else {
            showTipPopup(0, payInfo.message, false);
        }
        inputPayCode = "";
    }

    /**
     * Shows a one-button error notice closed with Esc. A fresh random uuKey is given to each
     * notice.
     */
    public final void showFailDialog(CharSequence title, CharSequence content) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = title;
        notifyConfigBean.content = content;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
        notifyHelper.showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * Pay runs in two steps. A successful operate "100" sends operate "99", and a successful "99"
     * opens the success screen with the whole answer as JSON. For "99", code "11" with pay_type
     * "1" switches to the result-check state instead of showing a failure dialog.
     */
    @Override
    public final void payResult(PayBean payBean, String operate) {
        if (TextUtils.equals("100", operate)) {
            if (TextUtils.equals("0", payBean.code)) {
                ReqPayBean reqPayBean = new ReqPayBean();
                reqPayBean.operate = "99";
                reqPayBean.code = "";
                reqPayBean.scene = "1";
                reqPayBean.amount = "";
                VipChargePresenter presenter = this.presenter;
                Subscription subscription = presenter.model.pay(reqPayBean)
                        .subscribe(new VipChargePayCallback2(presenter, presenter.context, reqPayBean));
                presenter.subscriptions.add(subscription);
            } else {
                showFailDialog(AppUtils.getStringRes(R.string.label_pay_fail), payBean.message);
            }
        } else if (TextUtils.equals("99", operate)) {
            if (TextUtils.equals("0", payBean.code)) {
                VipRechargeSucBean sucBean = new VipRechargeSucBean(JsonUtils.toJson(payBean), jumpType, payBean.data.vip_must_set_password);
                VipRechargeSuccessActivity.start(this, sucBean);
            } else {
                if (TextUtils.equals("11", payBean.code)) {
                    if (TextUtils.equals("1", payBean.data.pay_type)) {
                        showQueryResult(payBean.message);
                        return;
                    }
                    showFailDialog(getResources().getString(R.string.tip_member_recharge_fail), payBean.message);
                } else {
                    showFailDialog(AppUtils.getStringRes(R.string.label_pay_fail), payBean.message);
                }
            }
        }
    }

    @Override
    public final void showErrorTip(String s) {
        showTipPopup(0, s, false);
    }

    /**
     * Receives both key names and scanned text. Scanner input ends in "Enter" and is sent on as an
     * order code. Single keys drive Enter, Esc, paging, F2, F5, F6, F10 and Tab. In the empty
     * reverse-charge detail view only Esc acts.
     */
    @Override
    public final void onScanSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (llEmpty.getVisibility() == View.VISIBLE && TextUtils.equals("2", jumpType)) {
                if ("Esc".equals(s)) llBack.performClick();
                return;
            }
            // 扫码输入以 "Enter" 结尾，截取前面的内容
            if (s.contains("Enter") && s.length() > 5) {
                // For example, "123456Enter" becomes "123456". If the scanner already typed "12"
                // into the focused charge box, the code starts with it, so the box is cleared. If
                // the box held "50", the input is rejected with an error naming both parts.
                s = s.substring(0, s.lastIndexOf("Enter"));
                if (chargeAmtEdit.hasFocus() && !s.startsWith(this.chargeAmtEdit.getRawValue())) {
                    showError(AppUtils.getStringRes(R.string.tip_entered_data_is_invalid) + chargeAmtEdit.getRawValue() + s);
                    return;
                }
                if (chargeAmtEdit.hasFocus()) chargeAmtEdit.setText("");
                if (handselAmtEdit.hasFocus()) {
                    if (s.startsWith(handselAmtEdit.getRawValue())) {
                        handselAmtEdit.setText("");
                    } else {
                        showError(AppUtils.getStringRes(R.string.tip_entered_data_is_invalid) + handselAmtEdit.getRawValue() + s);
                        return;
                    }
                }
                if (searchEdit.hasFocus())
                    searchEdit.setText(s.equals(searchEdit.getText().toString()) ? vipNo : searchEdit.getText().toString().replace(s, ""));
                // inputHelper was built with this activity as its result callback, and source "6"
                // marks scanned input in the request.
                inputHelper.submitOrder(new ReqOrderInputBean(s, "6", "0", "1"));
            } else {
                if ("Enter".equals(s)) {
                    // In offline custom mode, Enter in the charge box moves to the gift box
                    // instead of paying or searching.
                    if (chargeAmtEdit.hasFocus() && "1".equals(chargeMode) && state < 5 && AppConfig.isOfflineMode) {
                        ViewStyleUtils.focusAndSelectAll(handselAmtEdit);
                    } else {
                        onEnterPressed();
                    }
                } else if ("Esc".equals(s)) {
                    llBack.performClick();
                } else if (state >= 5) {
                    return;
                } else if ("F5".equals(s) && llCommonCharge.getVisibility() == View.VISIBLE) {
                    if (schemeData != null && schemeData.is_show_details) {
                        if (!planItems.isEmpty() && ((VipChargeSchemeItemsBean) planAdapter.getItem(selectedIndex)).has_reward) {
                            openTicketPage(selectedIndex);
                        }
                    }
                } else if ("F10".equals(s)) {
                    if (!TextUtils.equals("2", jumpType)) {
                        ReqVipInputBean vipInputBean = new ReqVipInputBean();
                        vipInputBean.scene = "3";
                        vipInputBean.title = AppUtils.getStringRes(R.string.label_member_search);
                        vipInputBean.hint = AppUtils.getStringRes(R.string.tip_member_search);
                        VipInputActivity.start(this, vipInputBean);
                    }
                } else if ("up".equals(s) && "0".equals(chargeMode)) {
                    // Up moves within the page or back one page. At page 2, row 0, it loads page 1
                    // and selects its last row.
                    if (currentPage != 1 || selectedIndex > 0) {
                        if (selectedIndex == 0) {
                            currentPage--;
                            loadPageAndSelect(false);
                        } else {
                            selectedIndex--;
                            selectPlan(selectedIndex, true);
                        }
                    }
                } else if ("down".equals(s) && "0".equals(chargeMode)) {
                    // Down stops at the last plan overall. With 19 plans, page 3 row 2 is position
                    // 16 + 2 = 18, which is not below 18, so nothing happens.
                    if ((currentPage - 1) * pageSize + selectedIndex < planItems.size() - 1) {
                        if (selectedIndex == planAdapter.getItemCount() - 1) {
                            currentPage++;
                            loadPageAndSelect(true);
                        } else {
                            selectedIndex++;
                            selectPlan(selectedIndex, true);
                        }
                    }
                }else if ("F2".equals(s)) {
                    // Goes through the switch's click listener, so F2 follows the same
                    // authorization and restriction rules as a tap.
                    sbNegativeCharge.performClick();
                }
                // Tab and F5/F6 focus changes apply only when the custom tab exists. F5 can
                // therefore act twice: once for the plan ticket above and once here to focus the
                // charge box in custom mode.
                if (tagList.size() <= 1) return;
                if ("Tab".equalsIgnoreCase(s)) {
                    int itemIndex = singleSelectViewCate.getSelectPosition();
                    int pos = itemIndex == tagList.size() - 1 ? 0 : itemIndex + 1;
                    singleSelectViewCate.selectItem(pos);
                } else {
                    ThousandsEditText target;
                    boolean pass = "F5".equalsIgnoreCase(s);
                    if (pass && "1".equals(chargeMode)) {
                        target = chargeAmtEdit;
                    } else if ("F6".equalsIgnoreCase(s) && "1".equals(chargeMode) && AppConfig.isOfflineMode) {
                        target = handselAmtEdit;
                    } else {
                        return;
                    }
                    ViewStyleUtils.focusAndSelectAll(target);
                }
            }
        }
    }

    /**
     * In state 5, Enter restarts the result check. Otherwise it pays when allowed, and if not it
     * searches for the typed member, selecting the text so the next scan replaces it. In custom
     * mode an empty or non-positive charge amount is marked as an error at the same time.
     */
    public final void onEnterPressed() {
        if (state == 5) {
            startCountdown();
        } else {
            if (canPay) {
                lrTvToPay.performClick();
                return;
            }
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                searchEdit.setSelection(0, searchEdit.getText().length());
                VipListReqBean vipListReqBean = new VipListReqBean(searchEdit.getText().toString(), "3", "0");
                presenter.searchVip(vipListReqBean);
                if ("1".equals(chargeMode) && (TextUtils.isEmpty(chargeAmtEdit.getRawValue()) || NumberUtils.parseDouble(chargeAmtEdit.getRawValue()) <= 0.0)) {
                    tvChargeError.setVisibility(View.VISIBLE);
                    ibvChargeAmt.showError();
                }
            }
        }
    }


    /**
     * Moves to state 6 and disables paying; refreshView then shows the loading dialog and starts
     * countdownRunnable. A DelayedActionRunnable2 is also posted to run one second later.
     */
    public final void startCountdown() {
        countdown = 60;
        state = 6;
        canPay = false;
        refreshView();
        uiHandler.postDelayed(new DelayedActionRunnable2(this, 7), 1000L);
    }

    /**
     * The reader listener is cleared before the reader is closed so no read reaches a destroyed
     * screen. Removing all handler callbacks stops the countdown.
     */
    @Override
    public final void onDestroy() {
        if (cardReader != null) {
            cardReader.listener = null;
            cardReader.close();
        }
        if (keyEventHandler != null) {
            keyEventHandler.release();
            keyEventHandler = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Every key goes to keyEventHandler first. Back and Escape are then consumed, so the default
     * back action never runs and leaving the screen goes through the ll_back click path.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) keyEventHandler.handleKeyEvent(event);
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.ll_back, R.id.lr_tv_to_pay, R.id.tk_tv_read_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // During the result check, leaving first sends cancelCharge. cancelChargeResult
                // finishes the screen only on code "0" or when the operator chooses the first
                // button of the "12" notice.
                if(state >= 5){
                    VipChargePresenter presenter = this.presenter;
                    Subscription subscription = presenter.model.cancelCharge(AppConfig.token)
                            .subscribe(new CancelVipChargeCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }else {
                    finishSafely();
                }
                break;
            case R.id.lr_tv_to_pay:
                if (TextUtils.equals("2", jumpType)) {
                    if (canPay) {
                        Intent intent = new Intent(this, RefundPayActivity.class);
                        intent.putExtra("extra_param_scene", "1");
                        intent.putExtra("extra_param_return_type", "");
                        intent.putExtra("extra_is_xdd_card_coupon_return", "");
                        startActivity(intent);
                    }
                }else if(state == 5){
                    startCountdown();
                }else if (canPay) {
                    // In custom mode, a zero charge amount with rechargeAmountPositive not "1"
                    // needs a confirmation. For a refund with a gift of 20 the message shows "-0"
                    // and "-20". Confirming submits the amounts with confirmPending set;
                    // cancelling returns focus to the charge box.
                    if (TextUtils.equals("1", chargeMode)) {
                        if (!TextUtils.equals("1", rechargeAmountPositive)
                                && NumberUtils.compareAmount("0", chargeAmtEdit.getRawValue()) == 0) {
                            String num = handselAmtEdit.getRawValue();
                            String chargeAmt = TextViewUtils.concatSigned(new StringBuilder(), isRefundMode() ? "-" : "+", num);
                            String amountLabel = isRefundMode() ? "-0" : "+0";
                            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                            notifyConfigBean.btCount = 2;
                            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                            notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_member_recharge_balance_and1) + amountLabel + AppUtils.getStringRes(R.string.tip_member_recharge_balance_and2) + chargeAmt + AppUtils.getStringRes(R.string.tip_member_recharge_balance_and3);
                            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_recharge);
                            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_confirm_recharge);
                            notifyConfigBean.bt1KeyStr = "Esc";
                            notifyConfigBean.bt2KeyStr = "Enter";
                            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                                @Override
                                public final void onSecondButtonClick() {
                                    confirmPending = true;
                                    submitCharge();
                                }

                                @Override
                                public final void onFirstButtonClick() {
                                    ViewStyleUtils.focusAndSelectAll(chargeAmtEdit);
                                }
                            };
                            StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
                            notifyHelper.showStrongNotify(activity, notifyConfigBean);
                        } else {
                            confirmPending = true;
                            submitCharge();
                        }
                    }else {
                        // In plan mode the selected plan is fetched again with confirmPending set,
                        // and chargeSchemeSelected then confirms the charge.
                        confirmPending = true;
                        VipChargePresenter presenter = this.presenter;
                        Subscription subscription = presenter.model.getChargeSchemeByPlan(AppConfig.token, selectedPlanId)
                                .subscribe(new VipChargeSchemeCallback2(presenter, presenter.context));
                        presenter.subscriptions.add(subscription);
                    }
                }
                break;
            case R.id.tk_tv_read_card:
                if(tkTvReadCard.getVisibility() == View.VISIBLE) {
                    // Drops any read queued on readCardHandler and clears waitingCardRead, so only
                    // this manual read runs.
                    readCardHandler.removeCallbacksAndMessages(null);
                    waitingCardRead = false;
                    CardReaderHelper.getInstance(activity).read();
                }
                break;
        }
    }

    /**
     * Custom mode needs a member, state 1, and must not be a blocked zero charge. A charge of zero
     * or less is blocked when rechargeAmountPositive is "1", or when offline with a gift of zero
     * or less. For example, online with both amounts 0 is allowed; offline with both 0 is refused;
     * offline with charge 0 and gift 20 is allowed. Plan mode needs a member, state 1 and at least
     * one plan.
     */
    public final boolean canSubmitRecharge() {
        boolean allow = false;
        if (TextUtils.equals("1", chargeMode)) {
            //实充与赠送
            String chargeAmt = chargeAmtEdit.getRawValue();
            String gift = handselAmtEdit.getRawValue();
            // && binds tighter than ||, so this reads (positive-only OR (no gift AND offline)) AND
            // charge <= 0, and the whole expression is negated.
            if (!TextUtils.isEmpty(vipNo) && state == 1
                    && !((TextUtils.equals("1", rechargeAmountPositive) || NumberUtils.compareAmount(gift, "0") <= 0 && AppConfig.isOfflineMode)
                    && NumberUtils.compareAmount(chargeAmt, "0") <= 0)) {
                allow = true;
            }
        } else {
            if (!TextUtils.isEmpty(vipNo) && state == 1 && AppUtils.isNotEmpty(planItems)) {
                allow = true;
            }
        }
        return allow;
    }

    /**
     * A disabled button is also drawn at half opacity.
     */
    public final void setPayEnabled(boolean payEnabled) {
        lrTvToPay.setEnabled(payEnabled);
        lrTvToPay.setAlpha(payEnabled ? 1.0f : 0.5f);
    }

    /**
     * Copies the three scheme flags, sets the negative switch to match customDeductionOnly, and
     * restyles the focused amount box. It then continues with the shared chargeSchemeSelected
     * path.
     */
    @Override
    public final void chargeSchemeUpdated(VipChargeSchemeBean bean) {
        VipChargeSchemeBean.Data data = bean.data;
        if(data != null) {
            this.rechargeAmountPositive = data.recharge_amount_than_zero;
            this.giftAddsToRecharge = data.gift_is_add_recharge_amount;
            this.customDeductionOnly = data.only_support_custom_deduction;
            if (TextUtils.equals("1", customDeductionOnly)) {
                sbNegativeCharge.setChecked(true);
                if (chargeAmtEdit.hasFocus()) {
                    updateAmountBox(ibvChargeAmt, true, true);
                }else if (handselAmtEdit.hasFocus()) {
                    updateAmountBox(ibvHandselAmt, true, true);
                }
            } else {
                sbNegativeCharge.setChecked(false);
                if (chargeAmtEdit.hasFocus()) {
                    updateAmountBox(ibvChargeAmt, true, false);
                }else if (handselAmtEdit.hasFocus()) {
                    updateAmountBox(ibvHandselAmt, true, false);
                }
            }
        }
        chargeSchemeSelected(bean);
    }

    @Override
    public final void chargeSchemeSelected(VipChargeSchemeBean bean) {
        //获取套餐成功后，刷新界面，包括会员信息，充值信息，选购方案列表
        vipInfoView.setPlusMinusType(sbNegativeCharge.checked && !TextUtils.equals("0", chargeMode) ? "1" : "0");
        // The member card uses plus-minus type "1" only for negative charging outside plan mode.
        // applyScheme returns at once unless chargeMode is "0".
        applyScheme(bean, false);
        if (TextUtils.equals("0", bean.code)) {
            //获取方案成功
            if (confirmPending) {
                // confirmPending is cleared before anything else, so one pay press leads to at
                // most one confirmation. A plan with selectable coupons opens the coupon chooser
                // and returns early, which skips the member and refresh steps below.
                confirmPending = false;
                if (TextUtils.equals("0", chargeMode) && selectedIndex >= 0 && selectedIndex < planAdapter.getItemCount()) {
                    VipChargeSchemeItemsBean item = (VipChargeSchemeItemsBean) planAdapter.getItem(selectedIndex);//判断当前选中的套餐是否存在可领取优惠券
                    if (item != null && NumberUtils.parseDouble(item.can_select_count) > 0.0) {
                        Intent intent = new Intent(activity, VipRechargeCouponChooseActivity.class);
                        intent.putExtra("extra_plan_id", item.plan_id);
                        intent.putExtra("extra_plan_scene", TextUtils.equals("2", jumpType) ? "1" : "0");
                        intent.putExtra("extra_jump_type", jumpType);
                        activity.startActivity(intent);
                        return;
                    }
                }
                VipChargePresenter presenter = this.presenter;
                Subscription subscription = presenter.model.confirmCharge(AppConfig.token)
                        .subscribe(new VipChargePayCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
            VipChargeSchemeBean.Data data = bean.data;
            if (!TextUtils.isEmpty(data.get_vip_err_message)) {
                errorMsg = ImageLoader.formatMessage(data.get_vip_err_message);
            }
            if(data.vip != null) {
                if ("1".equals(chargeMode)) {
                    // In custom mode the pay button is enabled only once a positive charge amount
                    // exists; otherwise its current enabled state is kept while canPay is still
                    // updated.
                    canPay = canSubmitRecharge();
                    if (NumberUtils.parseDouble(chargeAmtEdit.getRawValue()) > 0.0) {
                        setPayEnabled(canPay);
                    }
                    llNegativeCharge.setVisibility(TextUtils.equals("1", data.is_deduction_enable) ? View.VISIBLE : View.GONE);
                } else {
                    llNegativeCharge.setVisibility(View.GONE);
                    sbNegativeCharge.setChecked(false);
                    canPay = !planItems.isEmpty();
                    setPayEnabled(canPay);
                }
                // Any successful answer that includes member data moves to state 1. Without member
                // data, state is left as it was and only the button texts change.
                state = 1;
                showVipInfo(data.vip);
            }else {
                if ("1".equals(chargeMode)) {
                    llNegativeCharge.setVisibility(TextUtils.equals("1", data.is_deduction_enable) ? View.VISIBLE : View.GONE);
                }
                lrTvToPay.refreshTexts(!AppUtils.isLFlagZeroOrTwo() ? "" : "Enter ", !isRefundMode() ? AppUtils.getStringRes(R.string.bt_go_to_recharge) : AppUtils.getStringRes(R.string.bt_go_to_refund));
            }
            refreshView();
        } else {
            canPay = false;
            errorMsg = ImageLoader.formatMessage(bean.message);
            // A failed scheme answer moves to state 4 and disables paying. In refund mode, codes
            // "111" and "112" put the cursor on the charge box and the gift box respectively.
            state = 4;
            refreshView();
            setPayEnabled(false);
            lrTvToPay.refreshTexts(!AppUtils.isLFlagZeroOrTwo() ? "" : "Enter ", !isRefundMode() ? AppUtils.getStringRes(R.string.bt_go_to_recharge) : AppUtils.getStringRes(R.string.bt_go_to_refund));
            if (isRefundMode()) {
                if (TextUtils.equals("111", bean.code)) {
                    chargeAmtEdit.requestFocus();
                    chargeAmtEdit.selectAll();
                } else if (TextUtils.equals("112", bean.code)) {
                    handselAmtEdit.requestFocus();
                    handselAmtEdit.selectAll();
                }
            }
        }
        updateChooseInfoVisibility();
    }

    /**
     * Used by the reverse-charge detail flow. Only the first tab is set at this point. applyScheme
     * is called with loadFromSearch true, which selects the saved plan without requesting it again
     * because jumpType is "2". Paying is allowed when sum_amt is zero or more, so "0" passes and
     * "-5" does not.
     */
    @Override
    public final void chargeSchemeDetailLoaded(VipChargeSchemeBean bean) {
        singleSelectViewCate.setData(tagList);
        singleSelectViewCate.selectItemSilently(0);
        planAdapter.rewardKind = jumpType;
        applyScheme(bean, true);
        if (TextUtils.equals("0", bean.code)) {
            VipChargeSchemeBean.Data data = bean.data;
            if (data != null) {
                VipSearchDetail.VipSearchDetailChild vip = data.vip;
                if (vip != null) {
                    state = 1;
                    showVipInfo(vip);
                    canPay = NumberUtils.parseDouble(data.sum_amt) >= 0.0;
                    setPayEnabled(canPay);
                }
                refreshView();
            }
        }
    }

    /**
     * Returns at once unless chargeMode is "0". llTitle must have at least as many child TextViews
     * as there are item_titles. loadFromSearch picks the empty-list message and is also passed to
     * selectPlan as its refresh flag.
     */
    public final void applyScheme(VipChargeSchemeBean bean, boolean loadFromSearch) {
        if (!TextUtils.equals("0", chargeMode)) return;
        if (TextUtils.equals("0", bean.code)) {
            schemeData = bean.data;
            planItems = schemeData.items;
            tvOperation.setVisibility(schemeData.is_show_details ? View.VISIBLE : View.GONE);
            planAdapter.chargeKind = !schemeData.is_show_details ? "1" : "0";
            planAdapter.notifyDataSetChanged();
            if (schemeData.item_titles == null || schemeData.item_titles.isEmpty())
                llTitle.setVisibility(View.GONE);
            else {
                llTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < schemeData.item_titles.size(); i++) {
                    ((TextView) llTitle.getChildAt(i)).setText(schemeData.item_titles.get(i));
                }
            }
            if (AppUtils.isNotEmpty(planItems)) {
                tvChooseInfo.setVisibility(View.VISIBLE);
                rvPlan.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                int nSize = planItems.size();
                int pageSize = this.pageSize;
                // Ceiling division with an example: 19 plans give 3 pages, and a selected_index of
                // 10 opens page 10 / 8 + 1 = 2, shows plans 8 to 15, and highlights row 10 % 8 =
                // 2.
                int tempTotalPage = nSize % pageSize == 0 ? nSize / pageSize : (nSize / pageSize) + 1;
                int tempSelectedIndex = NumberUtils.parseInt(schemeData.selected_index);
                pvPlan.setTotalPage(tempTotalPage);
                pvPlan.setCurrentPage(tempSelectedIndex / pageSize + 1);
                currentPage = pvPlan.getCurrentPage();
                int endIndex = Math.min(planItems.size(), pvPlan.getCurrentPage() * pageSize);
                pageItems.clear();
                pageItems.addAll(planItems.subList((pvPlan.getCurrentPage() - 1) * pageSize, endIndex));
                planAdapter.updateData(pageItems);
                tempSelectedIndex = tempSelectedIndex % pageSize;
                selectPlan(tempSelectedIndex, loadFromSearch);
            } else {
                tvChooseInfo.setVisibility(View.GONE);
                rvPlan.setVisibility(View.GONE);
                // A scheme-supplied plan error message takes priority. Without one, the detail
                // flow shows "no matching recharge" and the normal flow asks the operator to check
                // the member.
                tvEmpty.setText(!TextUtils.isEmpty(schemeData.get_plan_err_message) ? ImageLoader.formatMessage(schemeData.get_plan_err_message) : AppUtils.getStringRes(loadFromSearch ? R.string.tip_no_matching_recharge : R.string.tip_try_to_check_member_to_recharge));
                llEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            tvChooseInfo.setVisibility(View.GONE);
            rvPlan.setVisibility(View.GONE);
            tvEmpty.setText(ImageLoader.formatMessage(bean.message));
            llEmpty.setVisibility(View.VISIBLE);
            // In the detail flow a failure also hides the title row but keeps its space, so the
            // layout does not shift.
            if (TextUtils.equals("2", jumpType)) {
                llTitle.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Rebuilds pageItems for currentPage and selects its first row when moving down or its last
     * row when moving up. The refresh flag is true, so the newly selected plan is requested when a
     * member is loaded.
     */
    public final void loadPageAndSelect(boolean selectFirst) {
        int end = Math.min(planItems.size(), this.currentPage * pageSize);
        pageItems.clear();
        pageItems.addAll(planItems.subList((this.currentPage - 1) * pageSize, end));
        planAdapter.updateData(pageItems);
        pvPlan.setCurrentPage(this.currentPage);
        selectPlan(selectFirst ? 0 : pageItems.size() - 1, true);
    }

    /**
     * Operates "2", "50.1" and "50.2" treat the code as a pay code. With a member loaded, canPay
     * is forced true and the pay button is clicked; without one, the search box is just cleared.
     * Any other result is treated as a member number to search, after card affixes are stripped,
     * but only before the result check.
     */
    @Override
    public final void onInputConfirmed(InputBean bean, ReqOrderInputBean orderBean) {
        if(bean.getData() == null) return;
        String operate = bean.getData().operate;
        if (TextUtils.equals("2", operate) || TextUtils.equals("50.1", operate) || TextUtils.equals("50.2", operate)) {
            if (!TextUtils.isEmpty(vipNo)) {
                this.inputPayCode = orderBean.code;
                canPay = true;
                if (searchEdit.hasFocus()) searchEdit.setText("");
                lrTvToPay.performClick();
            }else {
                searchEdit.setText("");
            }
        } else {
            if (state < 5) {
                String searchNo = orderBean.code;
                if (readCardBean != null) {
                    searchNo = CardReader.stripAffixes(readCardBean, searchNo);
                }
                searchEdit.setText(searchNo);
                searchEdit.setSelection(0, searchNo.length());
                VipListReqBean vipListReqBean = new VipListReqBean(this.searchEdit.getText().toString(), "3", "0");
                presenter.searchVip(vipListReqBean);
            }
            this.inputPayCode = "";
        }
    }

    /**
     * The pay amount comes from the member's sum_amt. In custom mode it is shown only after a
     * charge amount has been typed; otherwise only the optional "Enter " hint remains.
     */
    public final void showVipInfo(VipSearchDetail.VipSearchDetailChild vip) {
        vipInfoView.bindDetail(vip);
        if ("0".equals(chargeMode)) {
            if (!planItems.isEmpty())
                payAmountText = AppUtils.formatMoney(vip.sum_amt, true) + "  " + (!AppUtils.isLFlagZeroOrTwo() ? "" : "Enter ");
            else payAmountText = "";
            payButtonText = (!TextUtils.equals("2", jumpType) ? AppUtils.getStringRes(R.string.bt_go_to_recharge) : AppUtils.getStringRes(R.string.bt_go_to_refund));
        } else if ("1".equals(chargeMode)) {
            payAmountText = !TextUtils.isEmpty(chargeAmtEdit.getRawValue()) ? AppUtils.formatMoney(vip.sum_amt, true) + "  " + (!AppUtils.isLFlagZeroOrTwo() ? "" : "Enter ") : (!AppUtils.isLFlagZeroOrTwo() ? "" : "Enter ");
            payButtonText = (!isRefundMode() ? AppUtils.getStringRes(R.string.bt_go_to_recharge) : AppUtils.getStringRes(R.string.bt_go_to_refund));
        }
        lrTvToPay.refreshTexts(payAmountText, payButtonText);
    }

    /**
     * Clearing inputPayCode here keeps a rejected scan from turning the next payInfoResult into a
     * pay-code settlement.
     */
    @Override
    public final void showError(String content) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = "";
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
        notifyHelper.showStrongNotify(this, notifyConfigBean);
        inputPayCode = "";
    }

    /**
     * Code "0" finishes at once. Code "12" shows a two-button notice built from the answer's own
     * title and button texts, where only the first button (Esc) finishes. Any other code shows a
     * one-button notice with the message.
     */
    @Override
    public final void cancelChargeResult(CancelVipChargeBean bean) {
        if(TextUtils.equals("0", bean.code)) {
            finishSafely();
        }else {
            NotifyConfigBean notifyConfigBean;
            if(TextUtils.equals("12", bean.code)) {
                notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 2;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfigBean.title = bean.data.title;
                notifyConfigBean.content = bean.message;
                notifyConfigBean.bt1Str = bean.data.cancel_text;
                notifyConfigBean.bt2Str = bean.data.ok;
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        finishSafely();
                    }
                };
            }else {
                notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 1;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = "";
                notifyConfigBean.content = bean.message;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
            }
            StrongNotifyHelper notifyHelper = StrongNotifyHelper.getInstance();
            notifyHelper.showStrongNotify(activity, notifyConfigBean);
        }
    }

    @Override
    public final void chargeDone() {

    }

    /**
     * Stops the countdown before handling the result. Success opens the success screen. Failure
     * returns to state 5 with the message, so refreshView dismisses the loading dialog and shows
     * the error, and Enter or the pay button can query again.
     */
    @Override
    public final void payBeanResult(PayBean payBean) {
        uiHandler.removeCallbacks(countdownRunnable);
        if (TextUtils.equals("0", payBean.code)) {
            VipRechargeSucBean sucBean = new VipRechargeSucBean(JsonUtils.toJson(payBean), jumpType, payBean.data.vip_must_set_password);
            VipRechargeSuccessActivity.start(this, sucBean);
        } else {
            state = 5;
            errorMsg = ImageLoader.formatMessage(payBean.message);
            refreshView();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_charge;
    }

    /**
     * The custom tab is added for the detail flow or when is_show_custom is "1". When
     * is_custom_tab is "1" and that tab exists, it is selected with selectItem. Position 0 is set
     * with selectItemSilently instead. Each call adds to tagList, so it relies on being called
     * once per screen.
     */
    @Override
    public final void chargeSchemeLoaded(VipChargeSchemeBean bean) {
        int pos = 0;
        if (TextUtils.equals("0", bean.code)) {
            VipChargeSchemeBean.Data tempData = bean.data;
            if(tempData != null) {
                boolean calculateFlag = TextUtils.equals("2", jumpType) || TextUtils.equals("1", tempData.is_show_custom);
                if (calculateFlag) tagList.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_custom_recharge)));
                if (TextUtils.equals("1", tempData.is_custom_tab) && AppUtils.isNotEmpty(tagList) && tagList.size() > 1) {
                    pos = 1;
                }
            }
        }
        singleSelectViewCate.setData(tagList);
        if (pos > 0) {
            singleSelectViewCate.selectItem(pos);
        } else {
            singleSelectViewCate.selectItemSilently(pos);
        }
        chargeSchemeSelected(bean);
    }

    @Override
    public final void chargeError(String errorTip) {
        showFailDialog(AppUtils.getStringRes(R.string.label_pay_fail), errorTip);
    }

    /**
     * The row's operation button first selects the row like a normal click, then opens the ticket
     * page when the plan has a reward.
     */
    @Override
    public final void onItemChildClick(int position, View view, ViewGroup viewGroup) {
        if(view.getId() == R.id.tk_tv_operation) {
            onItemClick(position, view, viewGroup);
            if (((VipChargeSchemeItemsBean) planAdapter.getItem(position)).has_reward) {
                openTicketPage(position);
            }
        }
    }

    /**
     * Tells the ticket page which flow it came from: scene "1" for the reverse-charge detail flow
     * and "0" otherwise.
     */
    public final void openTicketPage(int position) {
        String planId = ((VipChargeSchemeItemsBean) planAdapter.getItem(position)).plan_id;
        String planScene = TextUtils.equals("2", jumpType) ? "1" : "0";
        Intent intent = new Intent(this, VipTicketActivity.class);
        intent.putExtra("extra_plan_id", planId);
        intent.putExtra("extra_plan_scene", planScene);
        startActivity(intent);
    }

    /**
     * Runs on the main thread. "vip_select_info" is always accepted, while
     * "vip_select_info_result" is ignored unless its entranceName matches this class's simple
     * name, as passed to the picker in vipSearchResult. Both clear selectedPlanId and load schemes
     * for the picked member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "vip_charge_finish":
                finishSafely();
                break;
            case "vip_select_info":
                VipSearchDetail.VipSearchDetailChild selectedVip = (VipSearchDetail.VipSearchDetailChild) event.getData();
                vipNo = selectedVip.vip_no;
                searchVipNo = selectedVip.search_vip_no;
                searchEdit.setText(searchVipNo);
                searchEdit.setSelection(0, searchVipNo.length());
                selectedPlanId = "";
                presenter.loadChargeScheme(AppConfig.token, vipNo);
                break;
            case "vip_select_info_result":
                Object data = event.getData();
                if(data != null) {
                    VipSearchDetail.VipSearchDetailChild selectedInfo = (VipSearchDetail.VipSearchDetailChild) data;
                    if (!TextUtils.equals(this.getClass().getSimpleName(), selectedInfo.entranceName)) return;
                    vipNo = selectedInfo.vip_no;
                    searchVipNo = selectedInfo.search_vip_no;
                    searchEdit.setText(searchVipNo);
                    searchEdit.setSelection(0, searchVipNo.length());
                    selectedPlanId = "";
                    presenter.loadChargeScheme(AppConfig.token, vipNo);
                }
                break;
            case "vip_charge_error":
                showQueryResult(event.getData().toString());
                break;
            // When a member is required, closing member input without one finishes the screen, but
            // only if it was opened automatically. In custom mode, closing it goes back to the
            // first tab when there is no member, or to the charge box when there is one.
            case "vip_input_close":
                if (TextUtils.equals("1", rechargeMustVip)) {
                    if (vipInputOpened && TextUtils.isEmpty(vipNo)) finish();
                } else if (TextUtils.equals("1", chargeMode)) {
                    if (TextUtils.isEmpty(vipNo)) {
                        if (AppUtils.isNotEmpty(tagList))
                            singleSelectViewCate.selectItem(0);
                    } else {
                        ViewStyleUtils.focusAndSelectAll(chargeAmtEdit);
                    }
                }
                break;
        }
    }

    /**
     * Row clicks are ignored during the result check; otherwise the row is selected and its plan
     * requested.
     */
    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        if (state < 5) selectPlan(position, true);
    }

    /**
     * position is page-local and out-of-range values are ignored. Every row on the page is
     * unmarked before the chosen one is marked, so exactly one row is highlighted. The plan is
     * requested again only when refresh is set, a member is known and the flow is not the detail
     * flow.
     */
    public final void selectPlan(int position, boolean refresh) {
        if (position < 0) return;
        if (planAdapter.getItemCount() <= position) return;
        for (int i = 0; i < pageItems.size(); i++) {
            pageItems.get(i).is_select = false;
        }
        VipChargeSchemeItemsBean selected = (VipChargeSchemeItemsBean) planAdapter.getItem(position);
        selected.is_select = true;
        planAdapter.notifyDataSetChanged();
        selectedIndex = position;
        selectedPlanId = selected.plan_id;
        tvChooseInfo.setText(selected.plan_name);
        if (refresh && !TextUtils.isEmpty(vipNo) && !TextUtils.equals("2", jumpType)) {
            VipChargePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getChargeSchemeByPlan(AppConfig.token, selectedPlanId)
                    .subscribe(new VipChargeSchemeCallback2(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * Moves to state 5 and turns the pay button into an enabled "query again" button; pressing it
     * or Enter then calls startCountdown. The search box is emptied so no member number is shown
     * during the check.
     */
    public final void showQueryResult(String errorTip) {
        state = 5;
        searchEdit.setText("");
        tvTitle.setText(AppUtils.getStringRes(R.string.label_query_vip_charge_result));
        errorMsg = errorTip;
        lrTvToPay.refreshTexts(AppUtils.isLFlagZeroOrTwo() ? "Enter " : " ", AppUtils.getStringRes(R.string.bt_query_again));
        setPayEnabled(true);
        refreshView();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Set true just before a read started by readCardHandler and cleared by the manual read
     * button.
     */
    public boolean waitingCardRead = false;
    /**
     * Bound to the main looper. Any message it receives starts a card read.
     */
    public final Handler readCardHandler = new Handler(Looper.getMainLooper()){
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            waitingCardRead = true;
            CardReaderHelper.getInstance(activity).read();
        }
    };

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    /**
     * The reader calls back from its own thread, so the work is moved to the UI thread. A new poll
     * is sent first so the next card can be detected. runOnUiThread runs the inner task at once
     * because the outer one is already on the UI thread.
     */
    @Override
    public final void onCardRead(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                cardReader.sendPollCommand();
                runOnUiThread(new MultiActionRunnable(9, VipChargeActivity.this, content));
            }
        });
    }
}
