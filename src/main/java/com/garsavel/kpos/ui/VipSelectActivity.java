/*
 * Drives the member checkout screen: a cashier finds a member by typed text, a scanned code or a
 * card read, then reviews balances, pay rows and coupons and confirms a payment or refund. Lookups
 * go from queryVipList to the presenter and come back in vipSearchResult. A single hit or a chosen
 * list row sends operate "100"; every pay-side request goes through presenter.payVip, and
 * vipPaySaved branches on the returned operate and response codes. State shared across these calls
 * lives in fields such as vipNo, lastOperate, viewMode, currentPayIndex, selectTags and
 * couponLoading. Key names and scanner text arrive in onScanSuccess, and dispatchKeyEvent takes
 * over the pay-row editor once viewMode is false.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ProfitTagBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqVipPayBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.UpdateVipPasswordInfo;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipParam;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.contract.VipSearchContract$Model;
import com.garsavel.kpos.model.VipSearchModel;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.self.SelfPayBalanceInfoDisplay;
import com.garsavel.kpos.self.SelfVipPayDisplay;
import com.garsavel.kpos.self.dialog.SelfCheckBalanceDialog;
import com.garsavel.kpos.self.dialog.SelfCouponChooseDialog;
import com.garsavel.kpos.self.dialog.SelfVipInputDialog;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

import app.adapter.CardCouponAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.VipPayAdapter;
import app.adapter.VipPayWayAdapter2;
import app.adapter.VipSearchAdapter2;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import app.base.BasePresenter;
import app.text.SimpleTextWatcher;
import app.text.StatusCallback;
import app.text.TextCallback;
import cardui.BaseNfcActivity;
import app.typing.CommonUtils;
import contract.VipSearchView;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import util.DateCalc;
import callback.NotifyCallback;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.ui.GridSpacingDecoration;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import auth.AuthorizeListener;

@SuppressLint("NewApi")
public class VipSelectActivity extends BaseNfcActivity<VipSearchPresenter, VipSearchModel> implements VipSearchView,
        KeyEventHandler.KeyEventListener, CardReader.CardReadListener {
    public static final int DEFAULT_INDEX;
    /**
     * Key of the "505" confirmation notice built in vipPaySaved; the password-updated,
     * charge-finished and vipPayDone paths post it with "close_strong_notify_activity" so that
     * notice closes before the detail is reloaded.
     */
    public String strongNotifyUuid;
    /**
     * Copied from data.total_amt on each successful detail response, with "" when missing;
     * submitPayment parses it to refuse totals below zero, and the password page receives it as
     * vipPayAmount.
     */
    public String totalAmount;
    /**
     * Pay rows from the latest detail response; the same list is handed to both the read-only and
     * the editable pay adapter, so edits made through one are seen by the other.
     */
    public ArrayList<VipPayBean.PaysEntity> pays;
    public KeyEventHandler keyboardHelper;
    public MultiTypeAdapter2 selectAdapter;
    /**
     * Index of the highlighted row in the editable pay list. It picks both the PaysEntity and the
     * row view whose money box is read, so it must stay below the adapter's item count.
     */
    public int currentPayIndex;
    /**
     * Direction applied by moveSelectionRow once an amount is settled: 1 moves down, 2 moves up,
     * and 0, set by deletePayAmount, keeps the same row selected.
     */
    public int moveDirection;
    /**
     * Search text recorded when a list query succeeds; onScanSuccess compares it with the current
     * text to decide whether Enter should search again or act on the result already shown.
     */
    public String lastSearchText;
    public VipPayBean.VipEntity vipEntity;
    public AuthorizePresenterView authRequester;
    /**
     * Code passed in through page params. The search text watcher clears it on any edit; while it
     * is set and equals the trimmed search text, searchVip sends it as an exact lookup.
     */
    public String inputCode;
    /**
     * Last member-list request built; onScanSuccess reads its is_exact flag, and queryVipList may
     * rewrite its scene before sending.
     */
    public VipListReqBean vipListReq;
    /**
     * Prompt taken from the chosen list entry. When non-empty as the "100" response arrives (and
     * payType is not "4"), it opens the card verify page once and is then cleared so later
     * refreshes do not reopen it.
     */
    public String swipeValidateMessage;
    /**
     * Time and text of the last scanned code longer than five characters, used to join a trailing
     * Enter that arrives within 80 ms into one scan.
     */
    public long lastScanTime;
    public String lastScanCode;
    public ThousandsEditText searchEdit;
    @BindView(R.id.hkv_keyboard_search)
    HoverKeyboardView hkvKeyboardSearch;
    @BindView(R.id.hkv_pay_list)
    HoverKeyboardView hkvPayList;
    /**
     * Pages the member search results six per page into pageViewList; the up and down keys call
     * movePrevious and moveNext on it while the list is visible.
     */
    public PageController<VipSearchDetail.VipSearchDetailChild> vipListPager;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.iv_custom_card)
    ImageView ivCustomCard;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.iv_vip_pay_edit)
    ImageView ivVipPayEdit;
    @BindView(R.id.iv_vip_union)
    ImageView ivVipUnion;
    /**
     * Read from the "extra_page_params" intent extra in initData3; its vip_pay_scene and vip_check
     * overwrite scene and checkFrom, and entranceType "1" marks an entry that skips the search.
     */
    public PageVipPayParams pageParams;
    public SelfVipPayDisplay selfPayDisplay;
    public SelfCouponChooseDialog couponChooseDialog;
    @BindView(R.id.ll_custom_card)
    ViewGroup llCustomCard;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.ll_pay_way_detail_edit)
    ViewGroup llPayWayDetailEdit;
    @BindView(R.id.ll_pay_way_detail_normal)
    ViewGroup llPayWayDetailNormal;
    @BindView(R.id.ll_vip_empty)
    LinearLayout llVipEmpty;
    @BindView(R.id.ll_vip_pay_detail)
    ViewGroup llVipPayDetail;
    @BindView(R.id.ll_vip_pay_edit)
    ViewGroup llVipPayEdit;
    @BindView(R.id.ll_vip_pay_extra_info_edit)
    ViewGroup llVipPayExtraInfoEdit;
    @BindView(R.id.lrtv_alive_money)
    LrTextView lrtvAliveMoney;
    @BindView(R.id.lrtv_alive_money_edit)
    LrTextView lrtvAliveMoneyEdit;
    @BindView(R.id.lrtv_electronic_stub_pay)
    LrTextView lrtvElectronicStubPay;
    @BindView(R.id.lrtv_goods_price)
    LrTextView lrtvGoodsPrice;
    @BindView(R.id.lrtv_goods_price_edit)
    LrTextView lrtvGoodsPriceEdit;
    @BindView(R.id.lrtv_pay_gift_balance)
    LrTextView lrtvPayGiftBalance;
    @BindView(R.id.lrtv_score_num)
    LrTextView lrtvScoreNum;
    @BindView(R.id.lrtv_vip_card_coupon_price)
    LrTextView lrtvVipCardCouponPrice;
    @BindView(R.id.lrtv_vip_card_coupon_price_edit)
    LrTextView lrtvVipCardCouponPriceEdit;
    @BindView(R.id.lrtv_vip_recharge_balance)
    LrTextView lrtvVipRechargeBalance;
    @BindView(R.id.lrtv_yu_er)
    LrTextView lrtvYuEr;
    public SelfCheckBalanceDialog checkBalanceDialog;
    public SelfVipInputDialog vipInputDialog;
    @BindView(R.id.no_coupons_msg_tv)
    TextView no_coupons_msg_tv; //没有可用优惠券提示内容
    public VipPayBean.VipPayChild vipPayChild;
    /**
     * Card reader settings parsed from the "sp_read_card" preference; it decides which readers are
     * opened in initData3, which are released in onDestroy, and which prefix or suffix is stripped
     * from scanned codes.
     */
    public ReadCardBean readCardBean;
    @BindView(R.id.page_view_list)
    PageView pageViewList;
    @BindView(R.id.page_view_select)
    PageView pageViewSelect;
    @BindView(R.id.pay_edit_tv)
    TextView payEditTv;
    public VipSearchAdapter2 vipSelectAdapter;
    public CardCouponAdapter couponAdapter;
    @BindView(R.id.recy_show_select)
    RecyclerView recyShowSelect;
    @BindView(R.id.rktv_recommend_plan)
    TkTextView rktvRecommendPlan;
    @BindView(R.id.rl_detail)
    ViewGroup rlDetail;
    @BindView(R.id.rl_vip_search)
    ViewGroup rlVipSearch;
    @BindView(R.id.rl_vip_search_list)
    ViewGroup rlVipSearchList;
    @BindView(R.id.rv_coupon_type)
    SingleSelectView rvCouponType;
    @BindView(R.id.rv_vip_coupon_select)
    SelectRecycleView rvVipCouponSelect;
    @BindView(R.id.rv_vip_pay_way_edit)
    RecyclerView rvVipPayWayEdit;
    @BindView(R.id.rv_vip_pay_way_normal)
    RecyclerView rvVipPayWayNormal;
    @BindView(R.id.rv_vip_select)
    RecyclerView rvVipSelect;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tktv_cancel_recommend_coupon)
    TkTextView tktvCancelRecommendCoupon;
    @BindView(R.id.tktv_custom_card)
    TkTextView tktvCustomCard;
    @BindView(R.id.tktv_modify_vip_password)
    TkTextView tktvModifyVipPassword;
    @BindView(R.id.tktv_out_edit)
    TkTextView tktvOutEdit;
    @BindView(R.id.tktv_read_card)
    TkTextView tktvReadCard;
    @BindView(R.id.tktv_reset)
    TkTextView tktvReset;
    @BindView(R.id.tktv_super_vip)
    TkTextView tktvSuperVip;
    @BindView(R.id.tktv_to_recharge)
    TkTextView tktvToRecharge;
    @BindView(R.id.tktv_vip_cancle_select)
    TkTextView tktvVipCancleSelect;
    @BindView(R.id.tktv_vip_pay_select)
    TkTextView tktvVipPaySelect;
    @BindView(R.id.tktv_vip_pay_select_edit)
    TkTextView tktvVipPaySelectEdit;
    @BindView(R.id.tktv_vip_recharge)
    TkTextView tktvVipRecharge;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_daily_limit)
    TextView tvDailyLimit;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_desc)
    TextView tvEmptyDesc;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;
    @BindView(R.id.tv_error_tips_edit)
    TextView tvErrorTipsEdit;
    @BindView(R.id.tv_monthly_limit)
    TextView tvMonthlyLimit;
    @BindView(R.id.tv_select_key_tip)
    TextView tvSelectKeyTip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_vip_pay)
    TextView tvVipPay;
    @BindView(R.id.tv_vip_score_money)
    TextView tvVipScoreMoney;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_vip_total_money)
    TextView tvVipTotalMoney;
    @BindView(R.id.tv_vip_total_money_edit)
    TextView tvVipTotalMoneyEdit;
    public VipPayWayAdapter2 normalPayAdapter;
    public VipPayAdapter editPayAdapter;
    public SelfPayBalanceInfoDisplay selfBalanceInfoDisplay;
    /**
     * Payment scene sent with every request. "1" and "2" show the member search, "0" goes straight
     * to the pay detail, and exitPage and the payment-success path branch on it as well.
     */
    public String scene = "1";
    /**
     * Name of the calling page; "SettlementActivity" and "RefundPayActivity" change the button
     * labels, the zero-total checks in submitPayment and the page mode passed to settlement.
     */
    public String checkFrom = "";
    /**
     * Member number used in every pay request; set from a chosen list entry or page params and
     * replaced by vipEntity.vip_no on each successful detail response.
     */
    public String vipNo = "";
    /**
     * False while the pay-row editor is open; dispatchKeyEvent then handles arrows, Enter, Del and
     * Esc itself instead of letting them reach the views.
     */
    public boolean viewMode = true; // 是否是预览模式
    /**
     * Operate code of the most recent pay request; showErrorTip checks it to undo the busy state
     * of the coupon list after a failed coupon or gift card toggle.
     */
    public String lastOperate = "";
    /**
     * Reused buffer filled by requestPay with one entry per pay row; cleared first on every call
     * so rows from an earlier attempt are not sent twice.
     */
    public final ArrayList<VipParam.VipParamPays> paramPays = new ArrayList<>();
    /**
     * Cleared when a settlement-side detail response asks for a recharge first; submitPayment then
     * returns without sending anything.
     */
    public boolean canSettle = true;
    /**
     * Benefit tags shown in the flexbox list, rebuilt on each detail response: plus benefits
     * tagged "1" first, then normal benefits tagged "2".
     */
    public final ArrayList<ProfitTagBean> profitTags = new ArrayList<>();
    /**
     * Current view state as stored by switchSearchState: "0" empty, "1" result list, "2" member
     * detail. moveCouponFocus acts only in "2", and hiding the keyboard restores this state.
     */
    public String searchState = "";
    public final CardReader readCardHelper = new CardReader();
    /**
     * Set while a coupon or gift card toggle request is in flight; moveCouponFocus ignores arrows
     * meanwhile. vipPaySaved clears it at the end of most paths and showErrorTip clears it on
     * failure.
     */
    public boolean couponLoading = false;
    public final String couponType = "";
    /**
     * Set when Enter pays straight from the editor but the current row's amount changed first: the
     * "400" request goes out, and its successful response calls submitPayment instead of moving
     * the row selection.
     */
    public boolean needRefresh = false;
    /**
     * Cleared once a pay row's amount is typed by hand: the change is then not worked out here.
     */
    public boolean isNeedFrontChange = true;
    /**
     * Row of the result list that Enter picks in onScanSuccess when no other Enter rule applies.
     */
    public int selectedVipIndex = 0;
    /**
     * Gates paying with Enter inside the editor. Entering edit mode and confirming an amount clear
     * it; moving down past the last row sets it again, so Enter walks every row before it pays.
     */
    public boolean canEnterKey = true; // 是否可以按enter键
    /**
     * Coupon category tabs shown in rvCouponType, which is bound to this same list object.
     * queryVipList clears it so the next detail response rebuilds the tabs for the new member.
     */
    public final ArrayList<SelectTagBean> selectTags = new ArrayList<>();
    /**
     * Index into selectTags of the active tab; Tab cycles it, and up and down read the id of the
     * tab at this index to choose between paging and moving focus.
     */
    public int selectedTagIndex = 0;
    /**
     * plus_type of the current member: "1" or "2" shows the super member button, and
     * openSuperVipCard maps them to charge types "3" and "4".
     */
    public String plusType = "";
    /**
     * Shortcut for recharge, F8 unless the "VipRecharge" hotkey setting gives a usable value;
     * onScanSuccess and dispatchKeyEvent both compare key names against it ignoring case.
     */
    public String rechargeKey = "F8";
    public final String changePwdKey = "F2";
    public final String superVipKey = "F4";
    public final ArrayList<VipSearchDetail.VipSearchDetailChild> searchResults = new ArrayList<>();
    public final ArrayList<LrTextView> rechargeBalanceViews = new ArrayList<>();
    /**
     * True when the detail response demands a recharge before paying; F5 and Enter are then
     * ignored in onScanSuccess.
     */
    public boolean payEmpty = false;
    /**
     * Index of the first usable coupon whose checked flag is "0" (0 when none), and of the first
     * such gift card when the gift card tab is selected (-1 when none).
     */
    public int usableCouponFocus = 0;
    public int giftCardFocus = 0;
    /**
     * couponAll holds every coupon for paging, couponPageItems the four shown on couponPage, which
     * counts from 1.
     */
    public final ArrayList<VipPayBean.VipPayCoupons> couponAll = new ArrayList<>();
    public final ArrayList<VipPayBean.VipPayCoupons> couponPageItems = new ArrayList<>();
    public int couponPage = 1;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Raises the failure notice only when the pay entry carries a non-empty scan_card_msg;
     * otherwise it does nothing.
     */
    public static void showScanCardFailure(VipSelectActivity activity, VipPayBean.PaysEntity entity) {
        if (!TextUtils.isEmpty(entity.scan_card_msg)) {
            activity.showErrorNotify(AppUtils.getStringRes(R.string.label_pay_fail), entity.scan_card_msg);
        }
    }

    // 编辑模式下先提交当前行修改的金额，金额未变则直接支付
    public static void submitEditedPayment(VipSelectActivity activity) {
        // In edit mode with rows present, reads the money box of the current row, normalizes it
        // and writes it into pay_amt. If it differs from org_Amt, a "400" request for that row
        // goes first with needRefresh set, and vipPaySaved calls submitPayment once the server
        // accepts it; an unchanged amount pays at once.
        if (!activity.viewMode && activity.editPayAdapter.getItemCount() > 0) {
            VipPayBean.PaysEntity payEntity = activity.editPayAdapter.getData()
                    .get(activity.currentPayIndex);
            String amount = payEntity.pay_amt = NumberUtils.normalizeAmount(((InputBoxView) activity.rvVipPayWayEdit
                    .getLayoutManager().findViewByPosition(activity.currentPayIndex).findViewById(R.id.ibv_money))
                    .getEditText().getText().toString());
            if (!payEntity.org_Amt.equals(amount)) {
                activity.needRefresh = true;
                ReqVipPayBean req = new ReqVipPayBean();
                req.operate = "400";
                req.scene = activity.scene;
                req.vip_no = activity.vipNo;
                req.row = payEntity.row;
                req.amount = payEntity.pay_amt;
                activity.sendVipPayRequest(req);
                return;
            }
        }
        activity.submitPayment();
    }

    /**
     * Passes the params as a serializable extra. With flagType "1" it adds
     * FLAG_ACTIVITY_CLEAR_TOP, so a running instance of this screen comes to the front and the
     * activities above it are closed instead of a second copy being stacked.
     */
    public static void startVipSelect(Context context, PageVipPayParams pageParams) {
        Intent intent = new Intent(context, VipSelectActivity.class);
        intent.putExtra("extra_page_params", pageParams);
        if (TextUtils.equals("1", pageParams.flagType)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_select;
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void initViews() {
        // Binds this activity and the model into the presenter; every later searchVipList and
        // payVip call goes through this wiring.
        VipSearchContract$Model model = this.model;
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    @SuppressLint("NewApi")
    public final void initData3() {
        // Kept as a field because the watcher, the card callbacks and onScanSuccess all read or
        // fill the same edit text.
        searchEdit = ibvSearch.getEditText();
        if (authRequester == null) {
            authRequester = new AuthorizePresenterView(context);
        }

        // Without page params the defaults stay: scene "1" and an empty checkFrom.
        pageParams = (PageVipPayParams) getIntent().getSerializableExtra("extra_page_params");
        if (pageParams != null) {
            scene = pageParams.vip_pay_scene;
            checkFrom = pageParams.vip_check;
        }

        // 充值快捷键不能与 Enter 冲突
        if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("VipRecharge"))
                && !"11".equalsIgnoreCase(ShortcutKeyUtils.getHotkey("VipRecharge"))
                && !"Enter".equalsIgnoreCase(ShortcutKeyUtils.getHotkey("VipRecharge"))) {
            // Used only when the setting is non-empty and neither "11" nor "Enter", so the
            // recharge key can never steal the Enter that pays or searches.
            rechargeKey = ShortcutKeyUtils.getHotkey("VipRecharge");
        }

        keyboardHelper = new KeyEventHandler(this);

        tktvVipRecharge.updateContent(rechargeKey, AppUtils.getStringRes(R.string.label_recharge));
        tktvToRecharge.updateContent(rechargeKey, AppUtils.getStringRes(R.string.bt_go_to_recharge));

        // With isLFlagZeroOrTwo the edit icon is hidden and the label shows the F5 shortcut
        // instead.
        ivVipPayEdit.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        payEditTv.setText((AppUtils.isLFlagZeroOrTwo() ? "F5 " : "") + AppUtils.getStringRes(R.string.bt_edit));
        tktvOutEdit.updateContent("Esc", AppUtils.getStringRes(R.string.bt_out_edit));
        // The Esc and Enter buttons are relabelled for the settlement and refund callers; any
        // other caller keeps the layout's labels.
        if (checkFrom.equals("SettlementActivity")) {
            tktvVipCancleSelect.updateContent("Esc", AppUtils.getStringRes(R.string.bt_cancel_payment));
            tktvVipPaySelect.updateContent("Enter", AppUtils.getStringRes(R.string.bt_sure_payment));
            tktvVipPaySelectEdit.updateContent("Enter", AppUtils.getStringRes(R.string.bt_sure_payment));
        } else if (checkFrom.equals("RefundPayActivity")) {
            tktvVipCancleSelect.updateContent("Esc", AppUtils.getStringRes(R.string.bt_cancel_refund));
            tktvVipPaySelect.updateContent("Enter", AppUtils.getStringRes(R.string.bt_sure_refund));
            tktvVipPaySelectEdit.updateContent("Enter", AppUtils.getStringRes(R.string.bt_sure_refund));
        }

        tktvModifyVipPassword.updateContent(changePwdKey, AppUtils.getStringRes(R.string.label_change_password));
        // Both pay buttons share one click handler, so paying from view mode and from the editor
        // behave the same.
        tktvVipPaySelect.setOnClickListener(new VipSelectCallback2(this));
        tktvVipPaySelectEdit.setOnClickListener(new VipSelectCallback2(this));
        normalPayAdapter = new VipPayWayAdapter2(rvVipPayWayNormal);
        rvVipPayWayNormal.addItemDecoration(new DividerItemDecoration(context, 1, (int) (float) Math.round(getResources().getDimension(R.dimen.R30)), 0));
        rvVipPayWayNormal.setAdapter(normalPayAdapter);

        editPayAdapter = new VipPayAdapter(rvVipPayWayEdit);
        rvVipPayWayEdit.addItemDecoration(new DividerItemDecoration(context, 1, (int) (float) Math.round(getResources().getDimension(R.dimen.R30)), 0));
        editPayAdapter.listener = new VipSelectListener(this);
        rvVipPayWayEdit.setAdapter(editPayAdapter);

        // Shows profitTags; the flexbox layout manager wraps the tags onto as many lines as
        // needed.
        selectAdapter = new MultiTypeAdapter2(recyShowSelect, 4);
        FlexboxLayoutManager reLayoutManager = new FlexboxLayoutManager(context);
        recyShowSelect.setLayoutManager(reLayoutManager);
        recyShowSelect.setAdapter(selectAdapter);

        tktvReset.updateContent("F6", AppUtils.getStringRes(R.string.bt_reset));
        tktvCancelRecommendCoupon.updateContent("Del", AppUtils.getStringRes(R.string.bt_cancel_coupon));
        rktvRecommendPlan.updateContent("F6", AppUtils.getStringRes(R.string.bt_use_recommended_scheme));

        rvCouponType.addItemDecoration(new DividerItemDecoration(context, 0, (int) (float) Math.round(getResources().getDimension(R.dimen.R48)), 0));
        rvCouponType.setOperateListener(new VipSelectTabListener(this));

        // The tab view holds the selectTags list object itself, which is why vipPaySaved fills or
        // updates that list in place rather than replacing it.
        rvCouponType.setData(selectTags);

        ivCustomCard.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);

        couponAdapter = new CardCouponAdapter(rvVipCouponSelect);
        rvVipCouponSelect.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        rvVipCouponSelect.setOperateListener(new VipSelectCouponListener(this));
        rvVipCouponSelect.setAdapter(couponAdapter);

        couponAdapter.setOnRVItemClickListener(new VipSelectListener2(this));
        pageViewSelect.setOperateListener(new VipSelectPageListener(this));
        hkvPayList.setHoverKeyBoardListener(new VipSelectCallback(this));
        // The pay-list keyboard starts on panel 2; it is shown only when the editor opens and
        // isLFlagSet is true.
        hkvPayList.switchPanel(2);

        // Entrance type "1" skips the search entirely: the member number comes from page params
        // and operate "100" loads the pay detail directly.
        if (pageParams != null && TextUtils.equals("1", pageParams.entranceType)) {
            //优化 非订单支付
            hkvKeyboardSearch.hide();
            rlVipSearch.setVisibility(View.GONE);
            titleView.getLeftView().setVisibility(View.GONE);
            titleView.setTitle(AppUtils.getStringRes(R.string.label_member_payment));
            vipNo = pageParams.VipNo;
            sendPayOperate("100");
        } else if (TextUtils.equals("1", scene) || TextUtils.equals("2", scene)) {
            if (AppUtils.isSelfCheckoutEnabled()) {
                vipInputDialog = new SelfVipInputDialog(this);
                vipInputDialog.show();
                vipInputDialog.setOperateListener(new SelfVipInputListener(this));
            }
            rlVipSearch.setVisibility(View.VISIBLE);
            titleView.setOperateListener(new StatusCallback() {
                @Override
                public final void onCancel() {

                }

                @Override
                public final void onDone() {
                    // Confirming in the title bar closes the page with RESULT_CANCELED.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
            // The USB reader is opened and polled only when the saved settings say it can read;
            // onCardRead sends the next poll after each card.
            if (readCardHelper.isCardReadable(readCardBean)) {
                readCardHelper.requestUsbPermission(getApplicationContext());
                readCardHelper.open();
                readCardHelper.sendPollCommand();
                readCardHelper.listener = this;
            }

            // IC card readers get the F1 read button; a read number is placed in the search box
            // and queried with type "2", and a read error shows its key as a tip.
            if (AppUtils.isIcCard(readCardBean)) {
                tktvReadCard.setVisibility(View.VISIBLE);
                tktvReadCard.updateContent("F1", AppUtils.getStringRes(R.string.bt_read_card));
                CardReaderHelper.getInstance(this).setCallback(new TextCallback() {

                    @Override
                    public final void onText(String text) {
                        searchEdit.setText(text);
                        vipListReq = new VipListReqBean(text, scene, "2");
                        queryVipList(vipListReq);
                    }

                    @Override
                    public final void onTextPair(String key, String msg) {
                        showErrorTip(key);
                    }
                });
            } else {
                tktvReadCard.setVisibility(View.GONE);
            }

            // RFID readers feed the search the same way as IC readers, without a button, since the
            // listener receives reads as they happen.
            if (AppUtils.isRfidCard(readCardBean)) {
                MifareCardReader.getInstance().setListener(new TextCallback() {

                    @Override
                    public final void onText(String text) {
                        searchEdit.setText(text);
                        vipListReq = new VipListReqBean(text, scene, "2");
                        queryVipList(vipListReq);
                    }

                    @Override
                    public final void onTextPair(String key, String msg) {
                        showErrorTip(key);
                    }
                });
            }

            // The on-screen keyboard and its toggle icon appear only when isLFlagSet is true.
            hkvKeyboardSearch.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
            hkvKeyboardSearch.bindEditTextArray(new VipSelectAction(this), searchEdit);

            hkvKeyboardSearch.switchPanel(2);
            searchEdit.requestFocus();

            // 会员选择列表
            vipSelectAdapter = new VipSearchAdapter2(rvVipSelect);
            rvVipSelect.setAdapter(vipSelectAdapter);
            rvVipSelect.addItemDecoration(new DividerItemDecoration(context, (int) (float) Math.round(getResources().getDimension(R.dimen.R1)),
                    SkinCompatResources.getColor(context, R.color.border_line1_15), true));
            vipSelectAdapter.setOnRVItemClickListener(new VipSelectTabListener(this));
            // Six results per page; the pager's listener handles paging callbacks for the result
            // list.
            vipListPager = new PageController<>(6, pageViewList);
            vipListPager.listener = new VipSelectListener2(this);

            searchEdit.requestFocus();
            ViewStyleUtils.setKeyEventListener(searchEdit);

            ibvSearch.setEditTextClickListener(new ClickDispatcher(this, 22));

            // A preset member code is queried with a final flag of "1" and a preset member number
            // with "0". If both are present, both queries are sent and the search box ends up
            // holding the member number.
            String vipCode = pageParams != null ? pageParams.VipCode : "";
            if (!TextUtils.isEmpty(vipCode)) {
                searchEdit.setText(vipCode);
                toggleSearchKeyboard(false);
                searchEdit.requestFocus();
                searchEdit.selectAll();
                hkvKeyboardSearch.hide();
                vipListReq = new VipListReqBean(vipCode, scene, "2", "1");
                queryVipList(vipListReq);
            }
            String vipNo = pageParams != null ? pageParams.VipNo : "";
            if (!TextUtils.isEmpty(vipNo)) {
                searchEdit.setText(vipNo);
                toggleSearchKeyboard(false);
                searchEdit.requestFocus();
                searchEdit.selectAll();
                hkvKeyboardSearch.hide();
                vipListReq = new VipListReqBean(vipNo, scene, "2", "0");
                queryVipList(vipListReq);
            }

            // These texts are set before the text watcher below is attached, so filling the box
            // here does not clear inputCode.
            if (pageParams != null) {
                inputCode = pageParams.input_code;
            }

            if (!TextUtils.isEmpty(inputCode)) {
                toggleSearchKeyboard(false);
                searchEdit.requestFocus();
                searchEdit.setText(inputCode);
                searchEdit.selectAll();
                if (DateCalc.isNotNull(vipInputDialog)) {
                    vipInputDialog.updateVipCode(inputCode);
                }
            }

            // Any later edit drops inputCode, so searchVip stops treating the text as the
            // passed-in code; the cursor is kept at the end and the self-checkout dialog mirrors
            // the text.
            searchEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    inputCode = "";
                    String key = charSequence.toString();
                    searchEdit.setSelection(key.length());
                    if (DateCalc.isNotNull(vipInputDialog)) {
                        vipInputDialog.updateVipCode(key);
                    }
                }
            });
        } else if (TextUtils.equals("0", scene)) {
            //优化 非订单支付
            hkvKeyboardSearch.hide();
            // Scene "0" has no search and loads the pay detail with the current vipNo.
            rlVipSearch.setVisibility(View.GONE);
            titleView.getLeftView().setVisibility(View.GONE);
            titleView.setTitle(AppUtils.getStringRes(R.string.label_member_payment));

            sendPayOperate("100");
        }
        // Runs after every branch, so the page starts on the empty state until a response switches
        // it.
        switchSearchState("0", AppUtils.getStringRes(R.string.tip_no_member_information_available));
    }

    /**
     * Only state "0" shows the "not found" tip; "1" and "2" hide the empty page.
     */
    public final void showNoMemberState(String state) {
        switchSearchState(state, AppUtils.getStringRes(R.string.tip_no_member_information_found));
    }

    // 0 无结果, 1 会员列表, 2 会员详情
    public final void switchSearchState(String state, String tipInfo) {
        // Stored before the views change; an unknown state is still stored but leaves every view
        // as it was.
        searchState = state;
        switch (state) {
            case "0":
                rlVipSearchList.setVisibility(View.GONE);
                pageViewList.setVisibility(View.GONE);
                llVipPayDetail.setVisibility(View.GONE);
                showEmptyPage(ImageLoader.formatText(tipInfo), true);
                break;
            case "1":
                rlVipSearchList.setVisibility(View.VISIBLE);
                pageViewList.setVisibility(View.VISIBLE);
                llVipPayDetail.setVisibility(View.GONE);
                hideEmptyPage();
                break;
            case "2":
                rlVipSearchList.setVisibility(View.GONE);
                pageViewList.setVisibility(View.GONE);
                llVipPayDetail.setVisibility(View.VISIBLE);
                hideEmptyPage();
                break;
            default:
                break;
        }
    }

    public final void hideEmptyPage() {
        // An empty text with isShow false always ends with llEmptyPage gone.
        showEmptyPage("", false);
    }

    public final void showEmptyPage(String emptyText, boolean isShow) {
        // Visible unless the search keyboard is up; with isShow false it is hidden again, so the
        // text is only updated when the page is meant to be shown.
        llEmptyPage.setVisibility(hkvKeyboardSearch.isKeyboardShowing() ? View.GONE : View.VISIBLE);
        if (isShow) {
            tvEmpty.setText(emptyText);
        } else {
            llEmptyPage.setVisibility(View.GONE);
        }
    }

    public final void showErrorNotify(String title, String content) {
        // Single-button error notice closed with Enter; a fresh random key keeps it apart from
        // other notices.
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = title;
        notifyConfigBean.content = content;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
    }

    public final void handleCouponItemClick(int position) {
        // A negative position, such as the -1 that showCouponPage sets on an empty page, is
        // ignored.
        if (position < 0) {
            return;
        }
        VipPayBean.VipPayCoupons couponSelect = couponAdapter.getItem(position);
        // useType "2" marks recommended coupons and "3" gift cards in an unselected tab; neither
        // can be toggled here.
        if (TextUtils.equals("2", couponSelect.useType) || TextUtils.equals("3", couponSelect.useType)) {
            return;
        }
        // An is_valid of "0" opens the coupon detail page instead of toggling it.
        if (TextUtils.equals("0", couponSelect.is_valid)) {
            Intent intent = new Intent(context, VipCouponDetailActivity.class);
            intent.putExtra("extra_param_coupon_info", couponSelect);
            context.startActivity(intent);
            return;
        }
        // From here a coupon (useType "0") or a selected-tab gift card ("4") is toggled: status
        // true sends the release code (310 or 930), false the select code (300 or 920). Adapter
        // useType "1" stays until the response sets it back to "2".
        couponLoading = true;
        if (couponAdapter.getItemCount() > position) {
            List couponList = couponAdapter.getData();
            if (couponList != null && (TextUtils.equals("0", ((VipPayBean.VipPayCoupons) couponList.get(position)).useType)
                    || TextUtils.equals("4", ((VipPayBean.VipPayCoupons) couponList.get(position)).useType))) {
                VipPayBean.VipPayCoupons coupon = (VipPayBean.VipPayCoupons) couponList.get(position);
                couponAdapter.useType = "1";
                couponAdapter.setData(couponList);
                ReqVipPayBean req = new ReqVipPayBean();
                if (TextUtils.equals("4", coupon.useType)) {
                    req.operate = coupon.status ? "930" : "920";
                    req.gift_card_id = coupon.id;
                } else {
                    req.operate = coupon.status ? "310" : "300";
                    req.coupon_id = coupon.id;
                }
                req.scene = scene;
                req.vip_no = vipNo;
                sendVipPayRequest(req);
                return;
            }
        }
        // No request was sent, for example for an unavailable coupon with useType "1", so the busy
        // flag is dropped at once.
        couponLoading = false;
    }

    public final void showCouponPage(int page) {
        // Four coupons per page, pages counted from 1: with 10 coupons, page 3 shows subList(8,
        // 10), i.e. two items.
        couponPage = page;
        int end = Math.min(couponAll.size(), page * 4);
        couponPageItems.clear();
        couponPageItems.addAll(couponAll.subList((page - 1) * 4, end));
        // Focus goes to the first coupon on the page whose checked flag is "0", else to the first
        // one; an empty page keeps -1.
        int focusPosition = -1;
        if (AppUtils.isNotEmpty(couponPageItems)) {
            for (int i = 0; i < couponPageItems.size(); i++) {
                VipPayBean.VipPayCoupons coupon = couponPageItems.get(i);
                coupon.isFocus = false;
                if (TextUtils.equals("0", coupon.checked) && focusPosition == -1) {
                    focusPosition = i;
                }
            }
            if (focusPosition < 0) {
                focusPosition = 0;
            }

            // 设置focus状态
            couponPageItems.get(focusPosition).isFocus = true;
        }
        couponAdapter.setData(couponPageItems);
        rvVipCouponSelect.setFocusPositionOnly(focusPosition);
    }

    @Override
    public final void onDestroy() {
        // Listeners are cleared and readers released before super.onDestroy so no further card
        // read reaches this activity or reopens a search after it is gone.
        if (readCardHelper != null) {
            readCardHelper.listener = null;
            readCardHelper.close();
        }

        if (AppUtils.isIcCard(readCardBean)) {
            CardReaderHelper.release();
        }

        if (AppUtils.isRfidCard(readCardBean)) {
            MifareCardReader.getInstance().setListener(null);
        }

        // The self-checkout display and dialogs are dismissed and dropped, so no window is left
        // attached to the finished activity.
        if (keyboardHelper != null) {
            keyboardHelper.release();
            keyboardHelper = null;
        }
        if (DateCalc.isNotNull(selfPayDisplay)) {
            selfPayDisplay.dismiss();
            selfPayDisplay = null;
        }
        if (DateCalc.isNotNull(selfBalanceInfoDisplay)) {
            selfBalanceInfoDisplay.dismiss();
            selfBalanceInfoDisplay = null;
        }
        if (DateCalc.isNotNull(checkBalanceDialog)) {
            checkBalanceDialog.dismiss();
            checkBalanceDialog = null;
        }
        if (DateCalc.isNotNull(vipInputDialog)) {
            vipInputDialog.dismiss();
            vipInputDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread so the view updates and new pay requests below touch UI state
     * safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "vip_card_verify_cancel":
                exitPage();
                break;
            case "choose_update_vip_type": // 修改会员密码
                requestChangePassword();
                break;
            case "return_update_dialog_ok": {
                if (messageBean.getData() == null) {
                    return;
                }
                // Data holds a pay number and a new amount; the first row with that number and a
                // different amount gets the amount and a "400" request, and the loop stops there.
                String[] datas = (String[]) messageBean.getData();
                String payNo = datas[0];
                for (int i = 0; i < editPayAdapter.getItemCount(); i++) {
                    VipPayBean.PaysEntity paysEntity = editPayAdapter.getData().get(i);
                    if (paysEntity.pay_no.equals(payNo) && !paysEntity.pay_amt.equals(datas[1])) {
                        paysEntity.pay_amt = NumberUtils.normalizeAmount(datas[1]);
                        ReqVipPayBean req = new ReqVipPayBean();
                        req.operate = "400";
                        req.scene = scene;
                        req.vip_no = vipNo;
                        req.row = paysEntity.row;
                        req.amount = paysEntity.pay_amt;
                        sendVipPayRequest(req);
                        break;
                    }
                }
                break;
            }
            case "choose_reset_vip_type":
                // Needs a loaded member; confirming the warning runs VipSelectResetPasswordTask,
                // and cancel only closes it.
                if (vipEntity != null) {
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_reset_password);
                    notifyConfigBean.content = vipEntity.reset_pwd_message;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new VipSelectResetPasswordTask(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }
                break;
            case "VIP_UPDATE_PASSWORD_SUCCESS":
            case "vip_charge_finish":
                // Both events close the "505" notice by its saved key and reload the pay detail
                // with "100".
                EventBusHelper.postEvent(new EventBusMessageBean<>("close_strong_notify_activity", strongNotifyUuid));
                sendPayOperate("100");
                break;
            case "vip_password_verification_success": // 密码校验完成后继续支付
                // Continues only when the event names this class, matching fromClsName set before
                // opening the password page, then retries the payment with is_verified_password
                // "1".
                if (TextUtils.equals(getClass().getSimpleName(), messageBean.getData().toString())) {
                    requestPay("1");
                }
                break;
            default:
                break;
        }
    }

    public final void requestPay(String is_verified_password) {
        // The wait dialog is closed by dismissLoading in vipPaySaved or showErrorTip.
        showLoadingDialog(2, AppUtils.getStringRes(R.string.tip_pay_waiting___));
        paramPays.clear();
        List payData = editPayAdapter.getData();
        VipParam vipParam = new VipParam();
        // Every editor row sends its pay number and current amount; the edit and read-only
        // adapters share one list, so amounts changed in the editor are included.
        if (payData != null && payData.size() > 0) {
            for (VipPayBean.PaysEntity pays : (List<VipPayBean.PaysEntity>) payData) {
                VipParam.VipParamPays vipParamPays = new VipParam.VipParamPays();
                vipParamPays.pay_amt = pays.pay_amt;
                vipParamPays.pay_no = pays.pay_no;
                paramPays.add(vipParamPays);
            }
        }
        vipParam.pays = paramPays;
        vipParam.oupon_ids = "";
        vipParam.vip_no = vipNo;

        // The pays, an empty coupon id string and the member number travel as one JSON string in
        // req.param, with operate "200".
        String json = new Gson().toJson(vipParam);
        ReqVipPayBean req = new ReqVipPayBean();
        req.operate = "200";
        req.scene = scene;
        req.vip_no = vipNo;
        req.param = json;
        req.is_verified_password = is_verified_password;
        sendVipPayRequest(req);
    }

    /**
     * 统一发送会员支付 / 会员请求参数
     *
     * @param req
     */
    public final void sendVipPayRequest(ReqVipPayBean req) {
        // Records the operate before sending so showErrorTip can tell which request failed; a new
        // ExtraPayInfoBean goes with each request.
        lastOperate = req.operate;
        presenter.payVip(req, new ExtraPayInfoBean());
    }

    /**
     * 发送支付操作
     *
     * @param operate
     */
    public final void sendPayOperate(String operate) {
        // Shortcut for requests that need only operate, scene and member number, such as "100" to
        // reload and "320" to reset.
        ExtraPayInfoBean extraPayInfoBean = new ExtraPayInfoBean();
        lastOperate = operate;
        ReqVipPayBean req = new ReqVipPayBean();
        req.operate = operate;
        req.scene = scene;
        req.vip_no = vipNo;
        presenter.payVip(req, extraPayInfoBean);
    }

    public final void selectPayRow(int index) {
        // Clamps only an index past the end, updating currentPayIndex too: with 3 rows, index 5
        // becomes 2. It does not clear other rows, so callers run clearPaySelection first when
        // moving.
        if (editPayAdapter.getItemCount() <= 0) {
            return;
        }
        if (index >= editPayAdapter.getData().size()) {
            index = editPayAdapter.getData().size() - 1;
            currentPayIndex = index;
        }

        editPayAdapter.getData().get(index).select = true;
        editPayAdapter.notifyDataSetChanged();
    }

    // 1 下移, 2 上移
    public final void moveSelectionRow() {
        // At the last row moving down, the row is only reselected and Enter is enabled for paying;
        // at the first row moving up it is only reselected.
        if (moveDirection == 1) {
            if (currentPayIndex >= editPayAdapter.getItemCount() - 1) {
                selectPayRow(currentPayIndex);
                canEnterKey = true;
                return;
            }
            currentPayIndex++;
        } else if (moveDirection == 2) {
            if (currentPayIndex == 0) {
                selectPayRow(currentPayIndex);
                return;
            }
            currentPayIndex--;
        }
        // Direction 0 also reaches here, which clears the error text and reselects the same row
        // after a delete.
        clearPaySelection();
        selectPayRow(currentPayIndex);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // In view mode, Q and W pass through while the search keyboard is up; the recharge key and
        // Esc are consumed here so they never reach the focused view, and every other key goes to
        // super.
        if (viewMode) {
            if (hkvKeyboardSearch != null && hkvKeyboardSearch.isKeyboardShowing() && (event.getKeyCode() == KeyEvent.KEYCODE_Q
                    || event.getKeyCode() == KeyEvent.KEYCODE_W)) {
                return super.dispatchKeyEvent(event);
            }
            String keyName = keyboardHelper != null ? keyboardHelper.getKeyName(event) : "";
            if (!rechargeKey.equalsIgnoreCase(keyName) && !"Esc".equalsIgnoreCase(keyName)) {
                return super.dispatchKeyEvent(event);
            }
            return true;
        } else {
            // In edit mode key-down is mapped by name: Enter pays only while canEnterKey is set,
            // otherwise Enter and down confirm the amount and move down, up confirms and moves up,
            // Del clears the row and Esc leaves the editor.
            boolean handled = true;
            if (KeyMapper.isKeyDown(event)) {
                String key = KeyMapper.keyToText(event);
                if (canEnterKey && "Enter".equals(key)) {
                    tktvVipPaySelect.performClick();
                } else if ("down".equals(key)) {
                    moveDirection = 1;
                    confirmEditedAmount();
                } else if ("up".equals(key)) {
                    moveDirection = 2;
                    confirmEditedAmount();
                } else if ("Enter".equals(key)) {
                    moveDirection = 1;
                    confirmEditedAmount();
                } else if ("Del".equals(key)) {
                    deletePayAmount();
                } else if ("Esc".equals(key)) {
                    tktvOutEdit.performClick();
                    return true;
                }
            }
            // The event reaches the row views only when the current row's disable flag is "0"; for
            // other rows it is consumed, so a disabled row cannot be typed into.
            if (editPayAdapter.getItemCount() > 0
                    && "0".equals(editPayAdapter.getData().get(currentPayIndex).disable)) {
                handled = super.dispatchKeyEvent(event);
            }
            return handled;
        }
    }

    public final void confirmEditedAmount() {
        // Clears canEnterKey first so a second Enter cannot pay while this row is being settled.
        if (editPayAdapter.getItemCount() <= 0) {
            return;
        }
        canEnterKey = false;
        VipPayBean.PaysEntity payEntity = editPayAdapter.getData().get(currentPayIndex);
        // The typed text is normalized and stored in pay_amt before comparing with org_Amt; on a
        // change the selection moves only after the "400" response, in vipPaySaved.
        String amount = payEntity.pay_amt = NumberUtils.normalizeAmount(((InputBoxView) rvVipPayWayEdit.getLayoutManager()
                .findViewByPosition(currentPayIndex).findViewById(R.id.ibv_money)).getEditText().getText().toString());
        if (!TextUtils.equals(payEntity.org_Amt, amount)) {
            ReqVipPayBean req = new ReqVipPayBean();
            req.operate = "400";
            req.scene = scene;
            req.vip_no = vipNo;
            req.row = payEntity.row;
            req.amount = payEntity.pay_amt;
            sendVipPayRequest(req);
        } else {
            // 如果金额相等, 移动选中行
            moveSelectionRow();
        }
    }

    public final void clearPaySelection() {
        // Also clears err_notify so the error left by a refused amount disappears once the
        // selection moves.
        for (int i = 0; i < editPayAdapter.getItemCount(); i++) {
            VipPayBean.PaysEntity paysEntity = editPayAdapter.getData().get(i);
            paysEntity.select = false;
            paysEntity.err_notify = "";
        }
    }

    @OnClick(value = {R.id.iv_cancel_edit, R.id.tktv_out_edit,
            R.id.iv_keyboard, R.id.ll_vip_pay_edit, R.id.tktv_vip_recharge,
            R.id.ll_custom_card, R.id.tktv_reset, R.id.tktv_cancel_recommend_coupon,
            R.id.rktv_recommend_plan, R.id.tktv_modify_vip_password,
            R.id.tktv_read_card, R.id.tktv_to_recharge,
            R.id.tktv_super_vip, R.id.tktv_vip_cancle_select
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_edit:
            case R.id.tktv_out_edit: // 取消编辑
                // Leaving the editor sends "100" with is_cancel_edit "1" so the detail is
                // reloaded, then returns to view mode at once without waiting for the response.
                ReqVipPayBean req = new ReqVipPayBean();
                req.operate = "100";
                req.scene = scene;
                req.vip_no = vipNo;
                req.is_cancel_edit = "1";
                sendVipPayRequest(req);
                viewMode = true;
                llPayWayDetailEdit.setVisibility(View.GONE);
                break;
            case R.id.iv_keyboard:
                // Hiding the keyboard restores the stored state through showNoMemberState; showing
                // it hides the list, pager and detail behind it.
                if (hkvKeyboardSearch != null) {
                    if (hkvKeyboardSearch.isKeyboardShowing()) {
                        hkvKeyboardSearch.hide();
                        showNoMemberState(searchState);
                    } else {
                        hkvKeyboardSearch.show();
                        rlVipSearchList.setVisibility(View.GONE);
                        pageViewList.setVisibility(View.GONE);
                        llVipPayDetail.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ll_custom_card:
                // Only while the gift card entry is visible: "900" when the gift card tab is
                // currently selected, "910" otherwise.
                if (llCustomCard.getVisibility() == View.VISIBLE) {
                    sendPayOperate(TextUtils.equals("1", vipEntity.selected_gift_card_tab) ? "900" : "910");
                }
                break;
            case R.id.ll_vip_pay_edit:
                // Opens only from view mode with the edit entry visible; the event reports "0" for
                // scene "0" and "1" otherwise, and row 0 becomes current.
                if (viewMode && llVipPayEdit.getVisibility() == View.VISIBLE) { // 切换到编辑模式
                    reportEvent(new ReqReportEventBean("VipPayEdit", TextUtils.equals("0", scene) ? "0" : "1"));
                    viewMode = false;
                    canEnterKey = false;
                    llPayWayDetailEdit.setVisibility(View.VISIBLE);
                    currentPayIndex = 0;
                    selectPayRow(0);
                    if (AppUtils.isLFlagSet()) {
                        hkvPayList.show();
                    }
                }
                break;
            case R.id.rktv_recommend_plan:
            case R.id.tktv_reset:
                // Both buttons send "320"; F6 clicks whichever of them is visible.
                sendPayOperate("320");
                break;
            case R.id.tktv_cancel_recommend_coupon:
                // Checked here because the Del key clicks this button whether or not it is shown.
                if (tktvCancelRecommendCoupon.getVisibility() == View.VISIBLE) {
                    ReqVipPayBean req1 = new ReqVipPayBean();
                    req1.operate = "800";
                    req1.vip_no = vipNo;
                    req1.scene = scene;
                    sendVipPayRequest(req1);
                }
                break;
            case R.id.tktv_modify_vip_password:
                if (tktvModifyVipPassword.getVisibility() == View.VISIBLE) {
                    // Blocked in pos mode with a tip; with show_choose_modify_pwd "1" a chooser
                    // page opens, otherwise authorization starts directly.
                    if (AppUtils.isPosModeEnabled()) {
                        showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
                        return;
                    }

                    if (vipEntity != null) {
                        if (TextUtils.equals("1", vipEntity.show_choose_modify_pwd)) {
                            CommonUtils.startActivityOfClass(activity, ChangePwdTypeActivity.class);
                        } else {
                            requestChangePassword();
                        }
                    }
                }
                break;
            case R.id.tktv_read_card:
                CardReaderHelper.getInstance(this).read();
                break;
            case R.id.tktv_super_vip:
                openSuperVipCard();
                break;
            case R.id.tktv_to_recharge:
            case R.id.tktv_vip_recharge:
                requestRecharge();
                break;
            case R.id.tktv_vip_cancle_select:
                exitPage();
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    public final void requestChangePassword() {
        // Blocked in pos mode. After authorization the update page gets the member number and,
        // when no member is loaded, empty ids and is_has_pwd "1".
        if (AppUtils.isPosModeEnabled()) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        req.type = "change_vip_password";

        authRequester.startAuthorize(req, new AuthorizeListener() {
            @Override
            public final void onAuthorized() {
                UpdateVipPasswordInfo info = new UpdateVipPasswordInfo();
                info.vip_no = vipNo;
                info.user_id = vipEntity != null ? vipEntity.user_id : "";
                info.is_shopping_card = vipEntity != null ? vipEntity.is_shopping_card : "";
                info.is_has_pwd = vipEntity != null ? vipEntity.is_has_pwd : "1";
                VipUpdatePasswordActivity.start(context, info);
            }
        });
    }

    /**
     * 充值
     */
    public final void requestRecharge() {
        // Blocked in pos mode; otherwise a "vip_amount" authorization runs first and
        // VipSelectChargeAction continues on success.
        if (AppUtils.isPosModeEnabled()) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
            return;
        }
        ReqAuthBean req = new ReqAuthBean();
        req.type = "vip_amount";
        authRequester.startAuthorize(req, new VipSelectChargeAction(this));
    }

    public final void submitPayment() {
        // Skipped once the page is finishing so a late response cannot send a second payment.
        if (isFinishing()) {
            return;
        }
        // Settlement callers also need canSettle; both callers refuse a total below zero, each
        // with its own message. Payment then goes out as "200" with is_verified_password "0".
        if ("SettlementActivity".equalsIgnoreCase(checkFrom)) {
            if (!canSettle) { // 无待结算的订单
                return;
            }
            if (NumberUtils.parseAmount(totalAmount) < 0.0) {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_total_payment_is0_and_cannot_be_settled), false);
                return;
            }
        } else if (NumberUtils.parseAmount(totalAmount) < 0.0) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_total_refund_amount_is0_and_non_refundable), false);
            return;
        }

        requestPay("0");
    }

    @Override
    public final void showErrorTip(String message) {
        // Also closes the wait dialog opened by requestPay.
        dismissLoading();
        showTipPopup(0, message, false);
        // A failed coupon or gift card toggle (300, 310, 920, 930) clears the busy state of the
        // coupon list here.
        if ("300".equals(lastOperate) || "310".equals(lastOperate)
                || "920".equals(lastOperate) || "930".equals(lastOperate)) {
            // Adapter useType "2" undoes the "1" set by handleCouponItemClick.
            couponAdapter.useType = "2";
            couponAdapter.notifyDataSetChanged();
            couponLoading = false;
        }
    }

    @Override
    public final void onScanSuccess(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Codes longer than five characters are remembered as possible scanner bursts; shorter
        // ones are key names.
        if (code.length() > 5) {
            lastScanTime = System.currentTimeMillis();
            lastScanCode = code;
        }
        // 扫码枪输入: 80ms 内紧随的 Enter 拼接到上次扫码内容
        if ("Enter".equals(code) && System.currentTimeMillis() - lastScanTime < 80L) {
            // A scanner may send the text and its Enter separately: "123456" followed 30 ms later
            // by "Enter" becomes "123456Enter" here.
            code = TextViewUtils.joinWithBuilder(new StringBuilder(), lastScanCode, "Enter");
        }
        // A burst ending in Enter is a scanned member code. It is used only in scene "1" without
        // entrance "1": the text before the last "Enter" is stripped of reader affixes, selected
        // and queried with type "3". "VIP0012Enter" queries "VIP0012". Other scenes drop the
        // burst.
        if (code.contains("Enter") && code.length() > 5) {
            if (TextUtils.equals("1", scene) && !TextUtils.equals("1", pageParams.entranceType)) {
                String barcode = code.substring(0, code.lastIndexOf("Enter"));
                searchEdit.requestFocus();
                if (readCardBean != null) {
                    barcode = readCardHelper.stripAffixes(readCardBean, barcode);
                }
                searchEdit.setText(barcode);
                searchEdit.setSelection(0, barcode.length());

                hkvKeyboardSearch.hide();
                vipListReq = new VipListReqBean(barcode, scene, "3");
                queryVipList(vipListReq);
            }
            return;
        }
        if ("Enter".equals(code)) {
            // Enter pays when the detail and pay button are shown and the scene is "0", the
            // entrance is "1", or in scene "1" the search text is still selected, meaning nothing
            // was typed since the member loaded.
            if (llVipPayDetail.getVisibility() == View.VISIBLE
                    && tktvVipPaySelect.getVisibility() == View.VISIBLE && (TextUtils.equals("0", scene)
                    || TextUtils.equals("1", pageParams.entranceType)
                    || TextUtils.equals("1", scene) && searchEdit.hasSelection())) {
                tktvVipPaySelect.performClick();
                return;
            }
            // Enter searches again when no member is loaded, the text changed since the last
            // search, or the same text was last queried exactly and no inputCode is pending.
            if (TextUtils.isEmpty(vipNo)
                    || !TextUtils.equals(lastSearchText, searchEdit.getText().toString())
                    || TextUtils.equals(lastSearchText, searchEdit.getText().toString())
                    && TextUtils.equals("1", vipListReq.is_exact) && TextUtils.isEmpty(inputCode)) {
                searchVip("0");
                return;
            }
            if (hkvKeyboardSearch != null && hkvKeyboardSearch.isKeyboardShowing()) {
                searchVip("0");
                return;
            }
            // Otherwise Enter picks the result row at selectedVipIndex; if none of these applies,
            // the chain below handles it like a plain Enter.
            if (vipSelectAdapter != null && vipSelectAdapter.getItemCount() > selectedVipIndex) {
                selectVipFromList(selectedVipIndex);
                return;
            }
        }
        TkTextView clickTarget;
        // F1 reads a card only when an IC reader is configured.
        if ("F1".equals(code)) {
            if (!AppUtils.isIcCard(readCardBean)) {
                return;
            }
            clickTarget = tktvReadCard;
        } else if ("F10".equals(code)) {
            if (TextUtils.equals("1", scene) && !TextUtils.equals("1", pageParams.entranceType)) {
                focusSearchInput();
            }
            return;
        } else if ("left".equals(code) || "right".equals(code)) {
            // Left and right are ignored while the result list is up.
            if (rlVipSearchList.getVisibility() == View.VISIBLE) {
                return;
            }
            moveCouponFocus(code);
            return;
        } else if ("up".equals(code)) {
            // With the result list up, up and down page the list; on the recommended tab (id "1")
            // or an index past the tabs, both page the coupon area forward; otherwise they move
            // coupon focus.
            if (rlVipSearchList.getVisibility() == View.VISIBLE) {
                vipListPager.movePrevious();
                return;
            }
            if (selectedTagIndex >= selectTags.size() || TextUtils.equals("1", selectTags.get(selectedTagIndex).id)) {
                pageViewSelect.clickNextPage();
                return;
            }
            moveCouponFocus(code);
            return;
        } else if ("down".equals(code)) {
            if (rlVipSearchList.getVisibility() == View.VISIBLE) {
                vipListPager.moveNext();
                return;
            }
            if (selectedTagIndex >= selectTags.size() || TextUtils.equals("1", selectTags.get(selectedTagIndex).id)) {
                pageViewSelect.clickNextPage();
                return;
            }
            moveCouponFocus(code);
            return;
        } else if ("Esc".equals(code)) {
            exitPage();
            return;
        } else if ("F5".equalsIgnoreCase(code)) {
            // F5 opens the editor only with the detail shown and pay not blocked by a required
            // recharge.
            if (!isDetailVisible() || payEmpty) {
                return;
            }
            llVipPayEdit.performClick();
            return;
        } else if ("Enter".equals(code)) {
            if (!isDetailVisible() || payEmpty) {
                return;
            }
            clickTarget = tktvVipPaySelect;
        } else if ("Tab".equalsIgnoreCase(code)) {
            if (!isDetailVisible()) {
                return;
            }
            if (AppUtils.isNotEmpty(selectTags)) {
                // Wraps around: with 4 tabs, index 3 goes back to 0.
                selectedTagIndex = (selectedTagIndex + 1) % selectTags.size();
                rvCouponType.selectItem(selectedTagIndex);
            }
            return;
        } else if (rechargeKey.equalsIgnoreCase(code)) {
            if (!isDetailVisible()) {
                return;
            }
            // Recharge needs a loaded member number.
            if (!TextUtils.isEmpty(vipNo)) {
                requestRecharge();
            }
            return;
        } else if (changePwdKey.equalsIgnoreCase(code)) {
            if (!isDetailVisible()) {
                return;
            }
            if (tktvModifyVipPassword.getVisibility() == View.VISIBLE) {
                requestChangePassword();
            }
            return;
        } else if (superVipKey.equalsIgnoreCase(code)) {
            if (!isDetailVisible()) {
                return;
            }
            if (tktvSuperVip.getVisibility() == View.VISIBLE) {
                openSuperVipCard();
            }
            return;
        } else if ("F3".equalsIgnoreCase(code)) {
            if (!isDetailVisible()) {
                return;
            }
            handleCouponItemClick(rvVipCouponSelect.getFocusPosition());
            return;
        } else if ("F6".equalsIgnoreCase(code)) {
            // The reset button wins over the recommended plan when both are visible.
            if (tktvReset.getVisibility() == View.VISIBLE) {
                clickTarget = tktvReset;
            } else if (rktvRecommendPlan.getVisibility() == View.VISIBLE) {
                clickTarget = rktvRecommendPlan;
            } else {
                return;
            }
        } else if ("Del".equals(code)) {
            // Each click handler checks its own visibility, so only whichever of the two is shown
            // acts.
            tktvCancelRecommendCoupon.performClick();
            llCustomCard.performClick();
            return;
        } else {
            return;
        }
        clickTarget.performClick();
    }

    public final void openSuperVipCard() {
        if (AppUtils.isPosModeEnabled()) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
            return;
        }

        // Any plus type other than "1" or "2" sends an empty charge type.
        String type = "";
        if (TextUtils.equals("1", plusType)) {
            type = "3";
        } else if (TextUtils.equals("2", plusType)) {
            type = "4";
        }
        Intent intent = new Intent(context, VipOpenActivity.class);
        intent.putExtra("vip_no", vipNo);
        intent.putExtra("charge_type", type);
        context.startActivity(intent);
    }

    public final boolean isDetailVisible() {
        // Key shortcuts for the detail screen check this so they do nothing on the list or empty
        // page.
        return llVipPayDetail.getVisibility() == View.VISIBLE;
    }

    public final void selectVipFromList(int position) {
        VipSearchDetail.VipSearchDetailChild vipListEntity =
                vipSelectAdapter.getData().get(position);
        // A missing member number becomes "", and the entry's swipe prompt is kept for when the
        // "100" response arrives.
        vipNo = TextUtils.isEmpty(vipListEntity.vip_no) ? "" : vipListEntity.vip_no;
        swipeValidateMessage = vipListEntity.swipe_manual_validate_message;
        sendPayOperate("100");
    }

    @Override
    public final void onCardRead(final String cardNumber) {
        // The reader is polled again at once so the next card can be read, then the card number
        // goes to SwitchTaskRunnable with code 5 on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                readCardHelper.sendPollCommand();
                runOnUiThread(new SwitchTaskRunnable(5, VipSelectActivity.this, cardNumber));
            }
        });
    }

    public final void queryVipList(VipListReqBean reqBean) {
        // Tabs are cleared so the next detail response rebuilds them for whichever member is
        // found.
        selectedTagIndex = 0;
        selectTags.clear();
        hkvKeyboardSearch.hide();
        // Scene "2" is sent as "4" for list queries. The request object itself is changed, so
        // vipListReq keeps "4" afterwards.
        if (TextUtils.equals("2", reqBean.scene)) {
            reqBean.scene = "4";
        }
        presenter.searchVipList(reqBean);
    }

    // 查询会员列表
    @Override
    public final void vipSearchResult(VipSearchListBean res) {
        if ("0".equals(res.code)) {
            // On success the text is recorded for the Enter logic. One result loads its detail at
            // once, several show the paged list, and none shows the empty state.
            lastSearchText = searchEdit.getText().toString();
            VipSearchListBean.VipSearchList data = res.data;
            if (data != null) {
                List<VipSearchDetail.VipSearchDetailChild> list = data.vips;
                if (list != null) {
                    searchResults.clear();
                    searchResults.addAll(list);
                }

                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        VipSearchDetail.VipSearchDetailChild vipListEntity = list.get(0);
                        vipNo = TextUtils.isEmpty(vipListEntity.vip_no) ? "" : vipListEntity.vip_no;
                        swipeValidateMessage = vipListEntity.swipe_manual_validate_message;
                        sendPayOperate("100");
                    } else {
                        showNoMemberState("1");
                        vipListPager.setData(searchResults);
                    }
                } else {
                    searchResults.clear();
                    vipListPager.setData(searchResults);
                    showNoMemberState("0");
                }
            } else {
                searchResults.clear();
                vipListPager.setData(searchResults);
                showNoMemberState("0");
            }
        } else {
            // On a failure code the server message replaces the empty-page text and is also passed
            // to the self-checkout dialog.
            searchResults.clear();
            vipListPager.setData(searchResults);
            showNoMemberState("0");
            showEmptyPage(res.message, true);
            if (vipInputDialog != null) {
                vipInputDialog.dealQueryError(res.message);
            }
        }

        // A keyboard still up after the query is removed with GONE rather than hide.
        if (hkvKeyboardSearch.isKeyboardShowing()) {
            hkvKeyboardSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public final void topItemLoaded(RespTopItemBean topItemBean) {

    }

    public final void focusSearchInput() {
        searchEdit.requestFocus();
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            return;
        }
        searchEdit.selectAll();
        if (hkvKeyboardSearch != null && !hkvKeyboardSearch.isKeyboardShowing()) {
            rlVipSearchList.setVisibility(View.GONE);
            llVipPayDetail.setVisibility(View.GONE);
            pageViewList.setVisibility(View.GONE);
            toggleSearchKeyboard(true);
        }
    }

    public final void toggleSearchKeyboard(boolean hideIfShowing) {
        if (hkvKeyboardSearch != null) {
            if (hkvKeyboardSearch.isKeyboardShowing()) {
                if (hideIfShowing) {
                    hkvKeyboardSearch.hide();
                }
            } else {
                hkvKeyboardSearch.show();
            }
        }
    }

    @Override
    public final void vipDetailShown(VipSearchDetail vipSearchDetail) {
    }

    @Override
    public final void vipSureResult(VipSureBean vipSureBean) {

    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean vipGiftCouponBean) {
    }

    @Override
    public final void extraPayInfoLoaded(ExtraPayInfoBean extraPayInfoBean) {
        // Repeats the detail load with the given extra info so the "100" response carries it back
        // to vipPaySaved.
        lastOperate = "100";
        ReqVipPayBean req = new ReqVipPayBean();
        req.operate = "100";
        req.scene = scene;
        req.vip_no = vipNo;
        presenter.payVip(req, extraPayInfoBean);
    }

    // 会员支付以及会员详情
    @Override
    public final void vipPaySaved(VipPayBean vipPayBean, ExtraPayInfoBean extraPayInfoBean) {
        // The labelled block lets each path break out to the final couponLoading reset; the early
        // returns on a "400" response skip that reset.
        dismissLoading();
        handle:
        {
            NotifyConfigBean notifyConfigBean;
            // These operates reload the member detail and go to the else branch; "200" is a
            // payment result; any other operate only resets couponLoading.
            if (!"100".equals(extraPayInfoBean.operate)
                    && !"400".equals(extraPayInfoBean.operate)
                    && !"500".equals(extraPayInfoBean.operate)
                    && !"300".equals(extraPayInfoBean.operate)
                    && !"310".equals(extraPayInfoBean.operate)
                    && !"320".equals(extraPayInfoBean.operate)
                    && !"800".equals(extraPayInfoBean.operate)
                    && !"900".equals(extraPayInfoBean.operate)
                    && !"910".equals(extraPayInfoBean.operate)
                    && !"920".equals(extraPayInfoBean.operate)
                    && !"930".equals(extraPayInfoBean.operate)
                    && !"600".equals(extraPayInfoBean.operate)
                    && !"610".equals(extraPayInfoBean.operate)
                    && !"620".equals(extraPayInfoBean.operate)
                    && !"630".equals(extraPayInfoBean.operate)
                    && !"640".equals(extraPayInfoBean.operate)) {
                if (!"200".equals(extraPayInfoBean.operate)) {
                    break handle;
                }
                // Code "505" asks for confirmation with server texts: F1 for the first button,
                // Enter for the second, which does not close the notice. Its key is saved in
                // strongNotifyUuid, and an empty ok text gives a single-button layout.
                if ("505".equals(vipPayBean.code)) {
                    VipPayBean.VipPayChild data = vipPayBean.data;
                    String title = data.title;
                    String message = data.message;
                    String bt1Str = data.cancel_text;
                    String bt2Str = data.ok;

                    NotifyConfigBean notifyConfigBean2 = new NotifyConfigBean();
                    notifyConfigBean2.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean2.title = title;
                    notifyConfigBean2.btCount = 2;
                    notifyConfigBean2.content = message;
                    notifyConfigBean2.bt1Str = bt1Str;
                    notifyConfigBean2.bt1KeyStr = "F1";
                    notifyConfigBean2.bt2Str = bt2Str;
                    notifyConfigBean2.bt2KeyStr = "Enter";
                    notifyConfigBean2.bt2NotBack = true;
                    strongNotifyUuid = UUID.randomUUID().toString();
                    notifyConfigBean2.uuKey = strongNotifyUuid;
                    if (TextUtils.isEmpty(bt2Str)) {
                        notifyConfigBean2.btCount = 1;
                        notifyConfigBean2.layoutResId = R.layout.v2_activity_strong_notify_single_close;
                    } else {
                        notifyConfigBean2.btCount = 2;
                        notifyConfigBean2.layoutResId = R.layout.v2_activity_strong_notify_double_close;
                    }

                    notifyConfigBean2.commonStrongCallBack = new VipSelectPayAction(this, bt1Str);
                    StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean2);
                    break handle;
                }
                // Code "0" means paid: the second display is refreshed if data is given. Scenes
                // "1"/"2" without entrance "1" return the pay data and member_code_pay to the
                // caller and finish; scenes "0"/"3" and entrance "1" go to settlement; other
                // scenes stay.
                if ("0".equals(vipPayBean.code)) {
                    VipPayBean.VipPayChild data = vipPayBean.data;
                    if (data != null) {
                        DualScreenDTO dualScreen = data.dual_screen;
                        if (dualScreen != null) {
                            EventBusHelper.postEvent(new EventBusMessageBean<>("refresh_second_display", dualScreen));
                        }
                    }
                    if (!TextUtils.equals("0", scene) && !TextUtils.equals("3", scene)) {
                        if (!TextUtils.equals("1", scene) && !TextUtils.equals("2", scene)) {
                            break handle;
                        }
                        if (!TextUtils.equals("1", pageParams.entranceType)) {
                            Intent intent = new Intent();
                            intent.putExtra("VIP_PAY", vipPayBean.data);
                            intent.putExtra("MEMBER_CODE_PAY", vipEntity.member_code_pay);
                            setResult(RESULT_OK, intent);
                            EventBusHelper.postEvent(new EventBusMessageBean<>("refresh_order_pay"));
                            EventBusHelper.postEvent(new EventBusMessageBean<>("event_vip_code_pay", vipEntity.member_code_pay));
                            finish();
                            break handle;
                        }
                    }
                    finishWithSettle();
                    break handle;
                }
                if ("100".equals(vipPayBean.code)) {
                    // 需要验证密码
                    VipPassWordInfo info = new VipPassWordInfo();
                    // Code "100" needs the member password; fromClsName lets onMessageEvent resume
                    // only this screen's payment, and scene "2" maps to vipScene "1".
                    info.vipNo = vipNo;
                    info.vipScene = TextUtils.equals(scene, "2") ? "1" : "0";
                    info.vipPayAmount = totalAmount;
                    info.fromClsName = getClass().getSimpleName();
                    VipPasswordActivity.start(this, info);
                    break handle;
                }
                // Any other code shows a single-button payment failure with the server message.
                notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.btCount = 1;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_fail);
                notifyConfigBean.content = vipPayBean.message;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
                notifyConfigBean.uuKey = UUID.randomUUID().toString();
            } else {
                vipPayChild = vipPayBean.data;

                // Self-checkout replaces the input dialog with the pay display, created once and
                // updated on each response.
                if (AppUtils.isSelfCheckoutEnabled()) {
                    if (DateCalc.isNotNull(vipInputDialog)) {
                        vipInputDialog.dismiss();
                        vipInputDialog = null;
                    }
                    if (selfPayDisplay == null) {
                        selfPayDisplay = SelfVipPayDisplay.create(context);
                        selfPayDisplay.setOnDisplayOperateListener(new VipSelectPayDisplayListener(this));
                        selfPayDisplay.show();
                    }
                    if (!DateCalc.isNotNull(selfPayDisplay)) {
                        selfPayDisplay.show();
                    }
                    selfPayDisplay.updateUI(vipPayChild);
                    if (DateCalc.isNotNull(couponChooseDialog)) {
                        couponChooseDialog.updateUI(vipPayChild);
                    }
                }

                if (TextUtils.equals("100", extraPayInfoBean.operate)) {
                    // On a "100" load, payType "4" posts "init_order_pay_info" and runs a delayed
                    // action 50 ms later; otherwise a pending swipe prompt opens the card verify
                    // page.
                    if (TextUtils.equals("4", extraPayInfoBean.payType)) {
                        MiscUtils.postEventMessage("init_order_pay_info");
                        llVipEmpty.postDelayed(new DelayedActionRunnable2(this, 10), 50L);
                    } else if (!TextUtils.isEmpty(swipeValidateMessage)) {
                        Intent intent = new Intent(this, VipCardVerifyActivity.class);
                        intent.putExtra("vipNo", vipNo);
                        intent.putExtra("hintStr", swipeValidateMessage);
                        intent.putExtra("scene", "1");
                        startActivity(intent);
                        swipeValidateMessage = "";
                    }
                }

                // Hidden by default; shown again below only for plus types "1" and "2".
                tktvSuperVip.setVisibility(View.GONE);

                if ("0".equals(vipPayBean.code)) {
                    showNoMemberState("2");
                    VipPayBean.VipPayChild data = vipPayBean.data;
                    if (data != null) {
                        vipEntity = data.vip;
                        totalAmount = data.total_amt;
                        // An empty total is kept as "" for the labels and for submitPayment's
                        // parse.
                        if (TextUtils.isEmpty(totalAmount)) {
                            totalAmount = "";
                        }

                        // 余额不足提示
                        if (!TextUtils.isEmpty(data.recharge_tip)
                                && (!TextUtils.equals("100", extraPayInfoBean.operate) || !TextUtils.equals("4", extraPayInfoBean.payType))) {
                            // Skipped only for a "100" load with payType "4"; confirming it goes
                            // to recharge.
                            NotifyConfigBean notifyConfigBean2 = new NotifyConfigBean();
                            notifyConfigBean2.btCount = 2;
                            notifyConfigBean2.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                            notifyConfigBean2.iconResId = R.drawable.v2_ic_notify_warn;
                            notifyConfigBean2.title = AppUtils.getStringRes(R.string.label_Insufficient_member_balance);
                            notifyConfigBean2.content = data.recharge_tip;
                            notifyConfigBean2.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                            notifyConfigBean2.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                            notifyConfigBean2.bt1KeyStr = "Esc";
                            notifyConfigBean2.bt2KeyStr = "Enter";
                            notifyConfigBean2.uuKey = UUID.randomUUID().toString();
                            notifyConfigBean2.commonStrongCallBack = new NotifyCallback(9) {
                                @Override
                                public final void onSecondButtonClick() {
                                    requestRecharge();
                                }
                            };
                            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean2);
                        }

                        tvVipTotalMoney.setText(totalAmount);
                        tvVipTotalMoneyEdit.setText(totalAmount);
                        // The deduction rule is shown in parentheses when present and cleared
                        // otherwise.
                        if (TextUtils.isEmpty(data.integral_deduction_rule)) {
                            tvVipScoreMoney.setText("");
                        } else {
                            tvVipScoreMoney.setText("(" + data.integral_deduction_rule + ")");
                        }

                        lrtvGoodsPrice.refreshTexts(AppUtils.getStringRes(R.string.label_commodity_amount_), data.sum_amt);
                        lrtvGoodsPriceEdit.refreshTexts(AppUtils.getStringRes(R.string.label_commodity_amount_), data.sum_amt);
                        lrtvAliveMoney.refreshTexts(AppUtils.getStringRes(R.string.label_amount_of_active_goods_), data.spec_sum_amt);
                        lrtvAliveMoneyEdit.refreshTexts(AppUtils.getStringRes(R.string.label_amount_of_active_goods_), data.spec_sum_amt);
                        lrtvVipCardCouponPrice.refreshTexts(AppUtils.getStringRes(R.string.label_member_discount_item_amount_), data.discount_sum_amt);
                        lrtvVipCardCouponPriceEdit.refreshTexts(AppUtils.getStringRes(R.string.label_member_discount_item_amount_), data.discount_sum_amt);

                        if (vipEntity != null) {
                            // The server's member number replaces the one used for the request.
                            vipNo = vipEntity.vip_no;

                            plusType = vipEntity.plus_type;
                            if (TextUtils.equals("1", plusType)) {
                                tktvSuperVip.setVisibility(View.VISIBLE);
                                tktvSuperVip.updateContent(superVipKey, AppUtils.getStringRes(R.string.bt_liberal) + vipEntity.plus_name);
                            } else if (TextUtils.equals("2", vipEntity.plus_type)) {
                                tktvSuperVip.setVisibility(View.VISIBLE);
                                tktvSuperVip.updateContent(superVipKey, AppUtils.getStringRes(R.string.label_renew) + vipEntity.plus_name);
                            }

                            ViewStyleUtils.setBold(lrtvYuEr.getRightTextView(), true);
                            lrtvYuEr.refreshTexts(AppUtils.getStringRes(R.string.label_member_balance_), vipEntity.account_balance);

                            String rechargeBalance = vipEntity.recharge_balance;
                            String giftBalance = vipEntity.gift_balance;
                            String eChange = vipEntity.e_change;
                            // Rebuilt on each response; each of the three balance rows is hidden
                            // when its value is empty.
                            rechargeBalanceViews.clear();

                            if (TextUtils.isEmpty(rechargeBalance)) {
                                lrtvVipRechargeBalance.setVisibility(View.GONE);
                            } else {
                                lrtvVipRechargeBalance.setVisibility(View.VISIBLE);
                                ViewStyleUtils.setBold(lrtvVipRechargeBalance.getRightTextView(), true);
                                lrtvVipRechargeBalance.refreshTexts(AppUtils.getStringRes(R.string.label_recharge_balance_), rechargeBalance);
                                rechargeBalanceViews.add(lrtvVipRechargeBalance);
                            }
                            if (TextUtils.isEmpty(giftBalance)) {
                                lrtvPayGiftBalance.setVisibility(View.GONE);
                            } else {
                                ViewStyleUtils.setBold(lrtvPayGiftBalance.getRightTextView(), true);
                                lrtvPayGiftBalance.setVisibility(View.VISIBLE);
                                lrtvPayGiftBalance.refreshTexts(AppUtils.getStringRes(R.string.label_gift_balance_), giftBalance);
                                rechargeBalanceViews.add(lrtvPayGiftBalance);
                            }

                            if (TextUtils.isEmpty(eChange)) {
                                lrtvElectronicStubPay.setVisibility(View.GONE);
                            } else {
                                ViewStyleUtils.setBold(lrtvElectronicStubPay.getRightTextView(), true);
                                lrtvElectronicStubPay.setVisibility(View.VISIBLE);
                                lrtvElectronicStubPay.refreshTexts(AppUtils.getStringRes(R.string.label_electronic_change_), eChange);
                                rechargeBalanceViews.add(lrtvElectronicStubPay);
                            }

                            ivVipUnion.setVisibility(TextUtils.equals("1", data.vip.member_code_pay) ? View.VISIBLE : View.GONE);
                            tvVipPay.setText(vipEntity.category_name);
                            TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_name_)), vipEntity.name, tvVipName);
                            StringBuilder phoneBuilder = new StringBuilder();
                            app.typing.CommonUtils.appendFormatted(R.string.label_phone, phoneBuilder, "\uff1a");
                            TextViewUtils.setLabelText(phoneBuilder, vipEntity.telephone, tvVipNum);
                            ViewStyleUtils.setBold(lrtvScoreNum.getRightTextView(), true);
                            lrtvScoreNum.refreshTexts(AppUtils.getStringRes(R.string.label_points_), vipEntity.integral);

                            // A positive quota shows the label with the amount used, "/" and the
                            // quota: used "20" with quota "100" reads "20/100". A non-positive
                            // quota is hidden unless it contains "--", which is shown the same
                            // way. Monthly limits follow the same rule.
                            if (NumberUtils.parseCount(vipEntity.day_consume_quota) > 0.0) { // 每日限额
                                tvDailyLimit.setVisibility(View.VISIBLE);
                                TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_daily_limit_)).append(vipEntity.day_consume_amt).append("/"), vipEntity.day_consume_quota, tvDailyLimit);
                            } else if (!vipEntity.day_consume_quota.contains("--")) {
                                tvDailyLimit.setVisibility(View.GONE);
                            } else {
                                tvDailyLimit.setVisibility(View.VISIBLE);
                                TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_daily_limit_)).append(vipEntity.day_consume_amt).append("/"), vipEntity.day_consume_quota, tvDailyLimit);
                            }
                            if (NumberUtils.parseCount(vipEntity.month_consume_count) > 0.0) { // 每月限额
                                tvMonthlyLimit.setVisibility(View.VISIBLE);
                                TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_monthly_limit_)).append(vipEntity.month_consume_times).append("/"), vipEntity.month_consume_count, tvMonthlyLimit);
                            } else if (!vipEntity.month_consume_count.contains("--")) {
                                tvMonthlyLimit.setVisibility(View.GONE);
                            } else {
                                tvMonthlyLimit.setVisibility(View.VISIBLE);
                                TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_monthly_limit_)).append(vipEntity.month_consume_times).append("/"), vipEntity.month_consume_count, tvMonthlyLimit);
                            }

                            String expirationTime = vipEntity.expiration_time;
                            if (TextUtils.isEmpty(expirationTime)) {
                                tvVipTime.setText("");
                            } else {
                                tvVipTime.setText(AppUtils.getStringRes(R.string.label_expiration_time_) + expirationTime);
                            }

                            TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_vip_code_)), vipEntity.card_number, tvCardNumber);

                            // Both lists are comma separated: plus benefits "A,B" and benefits "C"
                            // give three tags, A and B tagged "1" before C tagged "2".
                            String preferential = vipEntity.preferential; // 权益
                            String plusPreferential = vipEntity.plus_preferential; // 权益
                            profitTags.clear();
                            if (!TextUtils.isEmpty(plusPreferential)) {
                                for (String s : plusPreferential.split(",")) {
                                    profitTags.add(new ProfitTagBean(s, "1"));
                                }
                            }
                            if (!TextUtils.isEmpty(preferential)) {
                                for (String s : preferential.split(",")) {
                                    profitTags.add(new ProfitTagBean(s, "2"));
                                }
                            }
                            selectAdapter.setData(profitTags);

                            // Both adapters get the same list, so the editor and the read-only
                            // view show the same rows.
                            pays = data.pays;
                            normalPayAdapter.setData(pays);
                            editPayAdapter.setData(pays);

                            // 显示异常信息
                            if (!TextUtils.isEmpty(data.disable_reasons)) {
                                // The edit panel copies the text and, below, the visibility of the
                                // read-only tip.
                                tvErrorTips.setText(data.disable_reasons);
                                tvErrorTips.setVisibility(View.VISIBLE);
                                tvErrorTipsEdit.setText(data.disable_reasons);
                            } else {
                                tvErrorTips.setVisibility(View.GONE);
                            }
                            tvErrorTipsEdit.setVisibility(tvErrorTips.getVisibility());

                            // Applies only when called from settlement and the response sets
                            // is_show_recharge "1": payment controls are hidden and disabled, and
                            // payEmpty blocks F5 and Enter.
                            if ("SettlementActivity".equalsIgnoreCase(checkFrom) && TextUtils.equals("1", data.is_show_recharge)) {
                                // 需先充值, 不可支付
                                canSettle = false;
                                rvVipPayWayNormal.setVisibility(View.GONE);
                                tvEmptyDesc.setVisibility(View.VISIBLE);
                                tktvToRecharge.setVisibility(View.VISIBLE);
                                tktvVipRecharge.setVisibility(View.GONE);
                                tktvVipPaySelect.setVisibility(View.GONE);
                                rlDetail.setVisibility(View.GONE);
                                payEmpty = true;
                                llVipPayEdit.setVisibility(View.GONE);
                                lrtvGoodsPrice.setVisibility(View.GONE);
                                lrtvAliveMoney.setVisibility(View.GONE);
                                lrtvVipCardCouponPrice.setVisibility(View.GONE);
                                tktvVipPaySelect.setEnabled(false);
                            } else {
                                // Otherwise payment is allowed again; the recharge button stays
                                // hidden for entrance "1", and the edit entry appears only in view
                                // mode.
                                canSettle = true;
                                rvVipPayWayNormal.setVisibility(View.VISIBLE);
                                tvEmptyDesc.setVisibility(View.GONE);
                                tktvToRecharge.setVisibility(View.GONE);
                                tktvVipRecharge.setVisibility(TextUtils.equals("1", pageParams.entranceType) ? View.GONE : View.VISIBLE);
                                tktvVipPaySelect.setVisibility(View.VISIBLE);
                                tvEmptyDesc.setVisibility(View.GONE);
                                rlDetail.setVisibility(View.VISIBLE);
                                payEmpty = false;
                                if (!viewMode) {
                                    llVipPayEdit.setVisibility(View.GONE);
                                } else {
                                    llVipPayEdit.setVisibility(View.VISIBLE);
                                }
                                lrtvGoodsPrice.setVisibility(View.VISIBLE);
                                lrtvAliveMoney.setVisibility(View.VISIBLE);
                                lrtvVipCardCouponPrice.setVisibility(View.VISIBLE);
                                tktvVipPaySelect.setEnabled(true);
                            }
                            // Even in view mode the edit entry is hidden when there are no pay
                            // rows.
                            if (llVipPayEdit.getVisibility() == View.VISIBLE) {
                                llVipPayEdit.setVisibility(AppUtils.isNotEmpty(data.pays) ? View.VISIBLE : View.GONE);
                            }

                            no_coupons_msg_tv.setText(TextUtils.isEmpty(vipEntity.coupons_error_msg) ? AppUtils.getStringRes(R.string.label_no_coupon) : ImageLoader.formatText(vipEntity.coupons_error_msg));
                            // Resets the adapter to "2", ending the state set by a coupon toggle.
                            couponAdapter.useType = "2";
                            String finalOperate = extraPayInfoBean.operate;

                            // 初始化各类券的选中状态与默认焦点
                            usableCouponFocus = -1;
                            // useType marks each source: "0" usable, "1" unavailable, "2"
                            // recommended, "4" gift cards in the selected tab, "3" other gift
                            // cards; status is true when checked is "1". Focus goes to the first
                            // unchecked item: checked "1","0","0" gives usableCouponFocus 1.
                            if (AppUtils.isNotEmpty(vipEntity.coupons)) {
                                for (int i = 0; i < vipEntity.coupons.size(); i++) {
                                    VipPayBean.VipPayCoupons coupon = vipEntity.coupons.get(i);
                                    coupon.status = TextUtils.equals(coupon.checked, "1");
                                    coupon.useType = "0";
                                    if (TextUtils.equals("0", coupon.checked) && usableCouponFocus == -1) {
                                        usableCouponFocus = i;
                                    }
                                }
                            }
                            if (AppUtils.isNotEmpty(vipEntity.unavailable_coupons)) {
                                for (int i = 0; i < vipEntity.unavailable_coupons.size(); i++) {
                                    VipPayBean.VipPayCoupons coupon = vipEntity.unavailable_coupons.get(i);
                                    coupon.status = TextUtils.equals(coupon.checked, "1");
                                    coupon.useType = "1";
                                }
                            }
                            if (usableCouponFocus < 0) {
                                usableCouponFocus = 0;
                            }
                            if (AppUtils.isNotEmpty(vipEntity.sell_coupons)) {
                                for (VipPayBean.VipPayCoupons coupon : vipEntity.sell_coupons) {
                                    coupon.status = TextUtils.equals(coupon.checked, "1");
                                    coupon.useType = "2";
                                }
                            }
                            giftCardFocus = -1;
                            if (AppUtils.isNotEmpty(vipEntity.gift_cards)) {
                                if (TextUtils.equals("1", vipEntity.selected_gift_card_tab)) {
                                    for (int i = 0; i < vipEntity.gift_cards.size(); i++) {
                                        VipPayBean.VipPayCoupons coupon = vipEntity.gift_cards.get(i);
                                        coupon.status = TextUtils.equals(coupon.checked, "1");
                                        coupon.useType = "4";
                                        if (TextUtils.equals("0", coupon.checked) && giftCardFocus == -1) {
                                            giftCardFocus = i;
                                        }
                                    }
                                } else {
                                    for (VipPayBean.VipPayCoupons coupon : vipEntity.gift_cards) {
                                        coupon.status = TextUtils.equals(coupon.checked, "1");
                                        coupon.useType = "3";
                                    }
                                }
                            }

                            // Tabs are built once per member in this order: gift cards "4" and
                            // recommended "1" when present, then usable "2" and unavailable "3"
                            // always, each with its count.
                            if (AppUtils.isEmpty(selectTags)) {
                                if (AppUtils.isNotEmpty(vipEntity.gift_cards)) {
                                    selectTags.add(new SelectTagBean("4", false, AppUtils.getStringRes(R.string.label_shopping_card), "", "" + vipEntity.gift_cards.size(), true));
                                }
                                if (AppUtils.isNotEmpty(vipEntity.sell_coupons)) {
                                    selectTags.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_recommended_coupon), "", "" + vipEntity.sell_coupons.size(), true));
                                }
                                selectTags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_usable_coupon), "", AppUtils.isNotEmpty(vipEntity.coupons) ? "" + vipEntity.coupons.size() : "0", true));
                                selectTags.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.label_no_use_coupon), "", AppUtils.isNotEmpty(vipEntity.unavailable_coupons) ? "" + vipEntity.unavailable_coupons.size() : "0", true));
                                // 只有不可用券时默认聚焦到不可用 tab
                                selectedTagIndex = AppUtils.isNotEmpty(vipEntity.gift_cards) || AppUtils.isNotEmpty(vipEntity.sell_coupons)
                                        || AppUtils.isNotEmpty(vipEntity.coupons) || !AppUtils.isNotEmpty(vipEntity.unavailable_coupons) ? 0 : 1;
                                // Index 1 is chosen only when the tabs are just usable and
                                // unavailable and only unavailable coupons exist, so the non-empty
                                // tab opens first.
                                rvCouponType.setData(selectTags);
                            } else {
                                // Later responses update the counts in place; after "800" the
                                // usable tab becomes active.
                                SelectTagBean categoryItem = findSelectTag("4");
                                if (categoryItem != null) {
                                    categoryItem.count = AppUtils.isNotEmpty(vipEntity.gift_cards) ? "" + vipEntity.gift_cards.size() : "0";
                                }
                                categoryItem = findSelectTag("1");
                                if (categoryItem != null) {
                                    categoryItem.count = AppUtils.isNotEmpty(vipEntity.sell_coupons) ? "" + vipEntity.sell_coupons.size() : "0";
                                }
                                categoryItem = findSelectTag("2");
                                if (categoryItem != null) {
                                    categoryItem.count = AppUtils.isNotEmpty(vipEntity.coupons) ? "" + vipEntity.coupons.size() : "0";
                                    if (TextUtils.equals("800", finalOperate)) {
                                        selectedTagIndex = EventBusHelper.indexOfTag(selectTags, categoryItem);
                                    }
                                }
                                categoryItem = findSelectTag("3");
                                if (categoryItem != null) {
                                    categoryItem.count = AppUtils.isNotEmpty(vipEntity.unavailable_coupons) ? "" + vipEntity.unavailable_coupons.size() : "0";
                                }
                                rvCouponType.adapter.updateData(selectTags);
                            }
                            rvCouponType.selectItem(selectedTagIndex);
                        }

                        // A successful "400" pays when needRefresh was set, returning before
                        // couponLoading is reset; otherwise the selection moves. After "500" the
                        // row is gone, so the index steps back: deleting row 2 of 3 selects row 1.
                        if ("400".equals(extraPayInfoBean.operate)) {
                            if (needRefresh) {
                                needRefresh = false;
                                submitPayment();
                                return;
                            }
                            moveSelectionRow();
                        } else if ("500".equals(extraPayInfoBean.operate)) {
                            if (currentPayIndex > 0) {
                                currentPayIndex--;
                            }
                            selectPayRow(currentPayIndex);
                        }
                    }
                    break handle;
                }
                // Codes other than "9003" and "9004": a refused "400" marks the current row with
                // the server message and returns, keeping the editor open; any other operate falls
                // back to the empty state.
                if (!TextUtils.equals("9003", vipPayBean.code) && !TextUtils.equals("9004", vipPayBean.code)) {
                    if ("400".equals(extraPayInfoBean.operate)) {
                        VipPayBean.PaysEntity paysEntity = editPayAdapter.getData().get(currentPayIndex);
                        paysEntity.select = true;
                        paysEntity.err_notify = vipPayBean.message;
                        editPayAdapter.notifyDataSetChanged();
                        return;
                    }
                    showNoMemberState("0");
                    break handle;
                }
                // 支付异常, 确认后重试
                notifyConfigBean = new NotifyConfigBean();
                // The Esc button closes the page.
                notifyConfigBean.btCount = 2;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_fail);
                notifyConfigBean.content = vipPayBean.message;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.uuKey = UUID.randomUUID().toString();
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        finishSafely();
                    }
                };
            }
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
        }
        couponLoading = false;
    }

    @Override
    public final void vipMessage(String message) {

    }

    @Override
    public final void vipError(String message) {
        // Reset-password failure notice; the reason is appended to the failure label.
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_failed_to_reset_password);
        notifyConfigBean.content = CommonUtils.joinStringRes(R.string.label_cause_of_failure1, new StringBuilder(), message);
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();

        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
    }

    public final void exitPage() {
        // Scenes "1" and "2" without entrance "1" finish with RESULT_CANCELED; entrance "1" and
        // scene "0" go to settlement; other scenes stay on the page.
        if (TextUtils.equals("1", scene) || TextUtils.equals("2", scene)) {
            if (TextUtils.equals("1", pageParams.entranceType)) {
                finishWithSettle();
            } else {
                setResult(RESULT_CANCELED);
                finishSafely();
                return;
            }
        } else if (TextUtils.equals("0", scene)) {
            finishWithSettle();
        }
    }

    @Override
    public final void vipPayDone() {
        // Reset succeeded: the "505" notice is closed by its key and the detail is reloaded.
        showTipPopup(1, AppUtils.getStringRes(R.string.label_password_reset_successful), false);
        EventBusHelper.postEvent(new EventBusMessageBean<>("close_strong_notify_activity", strongNotifyUuid));
        sendPayOperate("100");
    }

    public final void moveCouponFocus(String direction) {
        // Ignored while a coupon toggle is pending, and outside the member detail state.
        if (couponLoading) { // loading 拦截
            return;
        }

        if ("2".equals(searchState)) {
            if ("1".equals(couponType) && vipEntity.coupons.isEmpty()) {
                return;
            }
            if ("2".equals(couponType) && vipEntity.unavailable_coupons.isEmpty()) {
                return;
            }
            rvVipCouponSelect.navigate(direction);
        }
    }

    public final void searchVip(String isExact) {
        // Empty text does nothing. Text equal to a pending inputCode is sent as that code with
        // is_exact "1"; anything else goes trimmed with type "0".
        String searchText = searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        searchText = searchText.trim();
        searchEdit.requestFocus();
        searchEdit.selectAll();
        if (!TextUtils.isEmpty(inputCode) && TextUtils.equals(searchText, inputCode)) {
            vipListReq = new VipListReqBean(inputCode, scene, "0", "1");
        } else {
            vipListReq = new VipListReqBean(searchText.trim(), scene, "0");
        }
        queryVipList(vipListReq);
    }

    public final void finishWithSettle() {
        // Opens settlement in page mode "1" when called from the refund page and "0" otherwise,
        // then closes this page.
        ParamSettleBean settleBean = new ParamSettleBean();
        settleBean.scene = "0"; // 结算
        settleBean.pageMode = "RefundPayActivity".equalsIgnoreCase(checkFrom) ? "1" : "0";
        settleBean.isSingTask = true;
        AppUtils.openSettlement(context, settleBean);
        finishSafely();
    }

    // 禁用的支付方式整行删除, 否则金额清零
    public final void deletePayAmount() {
        // A row with disable "1" is removed with "500"; any other row is set to "0.00" locally and
        // sent as "400" with amount "0". moveDirection 0 keeps that row selected after the
        // response.
        if (editPayAdapter.getItemCount() <= 0) {
            return;
        }
        VipPayBean.PaysEntity payEntity = editPayAdapter.getItem(currentPayIndex);
        ReqVipPayBean req;
        if ("1".equals(payEntity.disable)) {
            req = new ReqVipPayBean();
            req.operate = "500";
            req.scene = scene;
            req.vip_no = vipNo;
            req.row = payEntity.row;
        } else {
            moveDirection = 0; // 不移动
            payEntity.pay_amt = "0.00";
            req = new ReqVipPayBean();
            req.operate = "400";
            req.scene = scene;
            req.vip_no = vipNo;
            req.row = payEntity.row;
            req.amount = "0";
        }
        sendVipPayRequest(req);
    }

    /**
     * Returns the first tab whose id matches, or null when that category was never added.
     */
    public final SelectTagBean findSelectTag(String type) {
        for (SelectTagBean item : selectTags) {
            if (TextUtils.equals(type, item.id)) {
                return item;
            }
        }
        return null;
    }
}
