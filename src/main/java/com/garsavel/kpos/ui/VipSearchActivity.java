/*
 * Runs the member lookup screen. A code typed into the search box, scanned, or read from a USB
 * reader, IC card or RFID card goes through searchVip to the presenter. vipSearchResult then shows
 * a paged list of matches, loads one member's detail, asks for verification, or hands off to the
 * registration screen. vipDetailShown fills the detail panel with balances, limits, rights tags
 * and paged coupons, and rebuilds the operation row from the defaultOperates templates. Key names
 * and scanner strings pass through onScanSuccess, which maps them to clicks handled in
 * onViewClicked. initData3 must run first because it reads listReqBean from the intent, and every
 * later path depends on it.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraParamVipConsume;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ProfitTagBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqTopItemBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipOperateBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.model.VipSearchModel;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.self.dialog.SelfVipInputDialog;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import loader.ImageLoader;
import api.AppConfig;
import app.adapter.TopItemAdapter;
import app.adapter.VipCouponAdapter2;
import app.adapter.MultiTypeAdapter2;
import app.adapter.VipOperateAdapter;
import app.adapter.VipSearchAdapter;
import app.kpos.view.VipPayCallback;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.typing.CommonUtils;
import app.ui.DividerItemDecoration;
import app.ui.GridSpacingDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.callback2.VipTopItemCallback;
import auth.AuthorizeListener;

/**
 * Presenter and model types come from the base class parameters. The overridden result methods,
 * such as vipSearchResult, vipDetailShown, vipSureResult and topItemLoaded, receive the outcome of
 * requests made through presenter.
 */
public class VipSearchActivity	extends BaseNfcActivity<VipSearchPresenter, VipSearchModel>
	implements VipPayCallback, KeyEventHandler.KeyEventListener, CardReader.CardReadListener {

    /**
     * Passed as the first argument of showTipPopup for warnings and errors. Success tips in
     * vipPayDone and the refund-change event pass 1 instead.
     */
    public static final int ZERO_CODE = 0;
    /**
     * Created in initData3 only if it is still null. Every gated operation (recharge, modify info,
     * change password, refund change) goes through startAuthorize with its own type string.
     */
    public AuthorizePresenterView authPresenter;

     /**
      * In practice mode (AppUtils.isPosModeEnabled) this only shows the "not supported" tip.
      * Otherwise it requests authorization of type "vip_amount", and VipSearchChargeListener
      * continues once that succeeds. onScanSuccess calls this only when the detail panel is shown
      * and operate "2" is still in operateList.
      */
     public final void authVipAmount() {
          if(AppUtils.isPosModeEnabled()){
               showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice),false);
               return;
          }
          ReqAuthBean authBean = new ReqAuthBean();
          authBean.type = "vip_amount";

          authPresenter.startAuthorize(authBean, new VipSearchChargeListener(this));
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
     * The list panel and the detail panel below are switched against each other by showPanel and
     * by vipDetailShown.
     */
    @BindView(R.id.rl_list_show)
    ViewGroup rlListShow;
    @BindView(R.id.fl_coupon_list)
    ViewGroup flCouponList;
    @BindView(R.id.ll_detail_show)
    LinearLayout llDetailShow;
    @BindView(R.id.ll_root_view)
    ViewGroup llRootView;
    @BindView(R.id.iv_vip_off_line)
    ImageView ivVipOffLine;
    @BindView(R.id.rv_vip_list)
    RecyclerView rvVipList;
    @BindView(R.id.pv_vip_list)
    PageView pvVipList;
    @BindView(R.id.iv_vip_union)
    ImageView ivVipUnion;
    @BindView(R.id.lr_tv_account_recharge)
    LrTextView lrTvAccountRecharge;
    @BindView(R.id.lr_tv_gift_balance)
    LrTextView lrTvGiftBalance;
    @BindView(R.id.lr_tv_electronic_stub)
    LrTextView lrTvElectronicStub;
    // 回显的数据
    @BindView(R.id.tv_glod_vip)
    TextView tvGlodVip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_vip_memo)
    TextView tvVipMemo;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_vip_score)
    TextView tvVipScore;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_accountcardnumber)
    TextView tvAccountcardnumber;
    @BindView(R.id.tv_daily_limit)
    TextView tvDailyLimit;
    @BindView(R.id.tv_monthly_limit)
    TextView tvMonthlyLimit;
    @BindView(R.id.tv_account_consumption)
    TextView tvAccountConsumption;
    @BindView(R.id.tv_account_cumulative_integral)
    TextView tvAccountCumulativeIntegral;
    @BindView(R.id.rv_vip_rights)
    RecyclerView rvVipRights;

    @BindView(R.id.ll_goods_empty)
    ViewGroup llGoodsEmpty;
    @BindView(R.id.pb_goods_loading)
    ProgressBar pbGoodsLoading;
    /**
     * Tab strip filled from tagList by loadTopItems. Tag id "1" reveals flGoodsList and id "2"
     * reveals flCouponList.
     */
    @BindView(R.id.rvCouponType)
    SingleSelectView rvCouponType;
    @BindView(R.id.tv_no_goods_msg)
    TextView tvNoGoodsMsg;
    @BindView(R.id.tv_goods_tip)
    TextView tvGoodsTip;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.fl_goods_list)
    ViewGroup flGoodsList;
    @BindView(R.id.view_goods_line)
    View viewGoodsLine;
    @BindView(R.id.tv_last_month_consume_count)
    TextView tvLastMonthConsumeCount;
    @BindView(R.id.rvVipCoupon)
    RecyclerView rvVipCoupon;
   /**
    * Pager over couponsList in pages of pageSize. The left and right keys in onScanSuccess step it
    * only while the coupon list is visible.
    */
   @BindView(R.id.pvVipCard)
   PageView pvVipCard;

    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_title_back)
    ViewGroup llTitleBack;
    @BindView(R.id.tk_tv_continue_add)
    TkTextView tkTvContinueAdd;

    @BindView(R.id.tktv_list_register_vip)
    TkTextView tktvListRegisterVip;
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.tktv_read_card)
    TkTextView tktvReadCard;

    @BindView(R.id.tktv_modify_vip_info)
    TkTextView tktvModifyVipInfo;
    @BindView(R.id.tktv_refund_change)
    TkTextView tktvRefundChange;
    @BindView(R.id.tktv_modify_vip_password)
    TkTextView tktvModifyVipPassword;
	@BindView(R.id.ibv_search)
	InputBoxView ibvSearch;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    /**
     * Empty-state page whose text and visibility are driven by showEmptyPage.
     */
    @BindView(R.id.vip_sure_ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_close_key)
    TextView tvCloseKey;

    @BindView(R.id.no_coupons_msg_tv)
    TextView noCouponsMsgTv;

    /**
     * Created near the end of initData3 and released and nulled in onDestroy. dispatchKeyEvent
     * checks it for null, so keys arriving before setup or after teardown fall through to the
     * default handling.
     */
    public KeyEventHandler keyEventHandler;

    /**
     * operateList is what the operation row displays. It is rebuilt from clones of defaultOperates
     * in initData3 and vipDetailShown, and findOperate searches it to decide whether recharge,
     * renew or consume records are available.
     */
    public final ArrayList<VipOperateBean> operateList = new ArrayList<>();
    public VipOperateAdapter operateAdapter;
    /**
     * Template entries for the operation row. Their keyName and name fields are edited in place,
     * and the scene check in initData3 removes entry "4" from it.
     */
    public final ArrayList<VipOperateBean> defaultOperates = new ArrayList<>();
    public final ArrayList<ProfitTagBean> profitTags = new ArrayList<>();

    public TopItemAdapter topItemAdapter;
    public MultiTypeAdapter2 vipRightsAdapter;
    public VipCouponAdapter2  couponAdapter;
    public VipSearchAdapter  vipListAdapter;
    /**
     * Holds the last panel code passed to showPanel. A query-error code never overwrites it.
     */
    public String currentType = "";
    /**
     * Pages the search matches five per page into pvVipList. The up and down keys move its
     * selection.
     */
    public PageController<VipSearchDetail.VipSearchDetailChild> pageController;
    public final CardReader cardReader = new CardReader();
    public ReadCardBean readCardBean;
    public SelfVipInputDialog selfVipInputDialog;
    /**
     * Coupons per page: 4 by default, 6 when pageType is "1". showCouponPage and the page count in
     * vipDetailShown both divide by it.
     */
    public int pageSize = 4;
    public ThousandsEditText searchEditText;
    /**
     * Backing list handed to pageController. It is cleared and refilled on each search result, so
     * it never mixes matches from two searches.
     */
    public final ArrayList<VipSearchDetail.VipSearchDetailChild> extraList = new ArrayList<>();
    /**
     * couponsList holds every coupon of the current member. couponsShowList is only the slice for
     * the current page, rebuilt by showCouponPage.
     */
    public final ArrayList<VipSearchDetail.VipSearchCoupons> couponsList = new ArrayList<>();
    public final ArrayList<VipSearchDetail.VipSearchCoupons> couponsShowList = new ArrayList<>();
    /**
     * Last successful search payload. loadTopItems does nothing beyond clearing goods unless this
     * is set, and its is_show_top_items_tab flag decides whether the frequent-purchases tab
     * exists.
     */
    public VipSearchListBean.VipSearchList vipSearchList;
    // 是否由定时任务自动读卡
    public boolean autoReadCard = false;

    // 延时自动读卡
    public final Handler readCardHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper for the delayed message sent in initData3. It marks the read as
        // automatic before calling read(). The read-card button and onDestroy remove pending
        // messages, and the button resets autoReadCard to false, so the flag tells which path
        // started the latest read.
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            autoReadCard = true;
            CardReaderHelper.getInstance(activity).read();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_search;
    }

    @Override
    public final void extraPayInfoLoaded(ExtraPayInfoBean bean) {

    }

    @Override
    public final void vipPaySaved(VipPayBean vipPay, ExtraPayInfoBean extraPayInfo) {

    }

    @Override
    public final void vipPayDone() {
        showTipPopup(1, AppUtils.getStringRes(R.string.label_password_reset_successful),false);
        if (vipDetail != null) {
            vipDetail.is_has_pwd = "1";
        }
    }

    @Override
    public final void vipError(String msg) {
        NotifyConfigBean reason = new NotifyConfigBean();
        reason.btCount = 1;
        reason.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        reason.iconResId = R.drawable.v2_ic_notify_error;
        reason.title = AppUtils.getStringRes(R.string.tip_failed_to_reset_password);
        reason.content = CommonUtils.appendFormatted(R.string.label_cause_of_failure1, new StringBuilder(), msg);
        reason.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        reason.bt1KeyStr = "Enter";
        reason.uuKey = UUID.randomUUID().toString();

        StrongNotifyHelper.getInstance().showStrongNotify(activity, reason);
    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean info) {

    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Member the action buttons operate on. It is set from a single search match and overwritten
     * with the loaded detail in vipDetailShown, and read by modify info, change password, reset
     * password and openConsumeType.
     */
    public VipSearchDetail.VipSearchDetailChild currentVip;
    /**
     * Read from the intent in initData3. Its scene, pageType, code and is_fast_pay fields steer
     * almost every branch below.
     */
    public VipListReqBean listReqBean;

    @Override
    @SuppressLint("NewApi")
    public final void initData3() {
        // The key "vipListReqBean" matches the extra written by start().
        listReqBean = (VipListReqBean) getIntent().getSerializableExtra("vipListReqBean");

        // The close icon and the close-key label are mutually exclusive. Which one shows depends
        // on AppUtils.isLFlagZeroOrTwo().
        ivClose.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        tvCloseKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // Scene "0" gets a fixed width, R730 under the new theme or R400 otherwise. Other scenes
        // take a theme column width.
        if (TextUtils.equals("0", listReqBean.scene)) {
            llClose.getLayoutParams().width = (int) (AppThemeUtils.isNewThemeStyle() ? getResources().getDimension(R.dimen.R730) : getResources().getDimension(R.dimen.R400));
        } else {
            llClose.getLayoutParams().width = AppThemeUtils.getColumnWidth(this);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llClose.getLayoutParams();
        // The left margin uses item offset 0 for scene "0" and 3 for every other scene.
        lp.leftMargin = AppThemeUtils.getItemOffset(TextUtils.equals("0", listReqBean.scene) ? 0 : 3, this);

        // The offline marker starts disabled. vipDetailShown toggles only its visibility, from
        // query_hq_vip_flag.
        ivVipOffLine.setEnabled(false);
        searchEditText = ibvSearch.getEditText();
        if (authPresenter == null) {
            authPresenter = new AuthorizePresenterView(activity);
        }

        // A configured recharge hotkey replaces F8 only if it is non-empty and not "Enter". Enter
        // is reserved in onScanSuccess for searching and confirming.
        if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("VipRecharge")) && !"Enter".equalsIgnoreCase(ShortcutKeyUtils.getHotkey("VipRecharge"))) {
        	keyRecharge = ShortcutKeyUtils.getHotkey("VipRecharge");
        }
        // The register and modify hotkeys are overridden the same way, but without the Enter
        // exclusion.
        if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("VipRegister"))) {
        	keyRegister = ShortcutKeyUtils.getHotkey("VipRegister");
        }
		tktvListRegisterVip.updateContent(keyRegister, AppUtils.getStringRes(R.string.label_new_member));
        if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("VipModify"))) {
        	keyModify = ShortcutKeyUtils.getHotkey("VipModify");
        }
		tktvModifyVipInfo.updateContent(keyModify, AppUtils.getStringRes(R.string.bt_modify_information));
		String pageType = listReqBean.pageType;
        String scene = listReqBean.scene;
        // The adapter is built for the request scene. The click listener also receives pageType,
        // so picking a row can behave differently per page type.
        vipListAdapter = new VipSearchAdapter(rvVipList,scene);
        // Divider thickness is the R1 dimension rounded to whole pixels. The same value is
        // recomputed for the goods list below.
        int decorationSize = (int) (float) Math.round(getResources().getDimension(R.dimen.R1));
        rvVipList.addItemDecoration(new DividerItemDecoration(this, decorationSize, SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        rvVipList.setAdapter(vipListAdapter);
        vipListAdapter.setOnRVItemClickListener(new VipListItemClickListener(this,pageType,scene));
        vipListAdapter.listener = new VipSearchItemClickListener(this);
        // Five matches per page. pageController.listener receives its page events.
        pageController = new PageController<>(5, pvVipList);
        pageController.listener = new VipSearchListener(this);

        rvCouponType.addItemDecoration(new DividerItemDecoration(activity, 0,
                (int) (float) Math.round(getResources().getDimension(R.dimen.R48)), 0));
        // Clicking a tab stores its position in tagIndex, so the Tab key continues cycling from
        // the clicked tab. Only one of the goods and coupon areas stays visible.
        rvCouponType.setOperateListener(position -> { SelectTagBean tag = tagList.get(position);
            tagIndex = position;
            flGoodsList.setVisibility(TextUtils.equals("1", tag.id) ? View.VISIBLE : View.GONE);
            flCouponList.setVisibility(TextUtils.equals("2", tag.id) ? View.VISIBLE : View.GONE);
        });

        topItemAdapter = new TopItemAdapter(rvGoods);
        decorationSize = (int) (float) Math.round(getResources().getDimension(R.dimen.R1));
        rvGoods.addItemDecoration(new DividerItemDecoration(this,
                decorationSize, SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        rvGoods.setAdapter(topItemAdapter);

        couponAdapter = new VipCouponAdapter2(rvVipCoupon);
        int couponDecorationSize = Math.round(getResources().getDimension(R.dimen.R20));
        
        rvVipCoupon.addItemDecoration(new GridSpacingDecoration(couponDecorationSize));
        rvVipCoupon.setAdapter(couponAdapter);

        pvVipCard.setOperateListener(new VipSearchPageListener(this));

        // Rights tags use a FlexboxLayoutManager so tags of different widths wrap onto new rows.
        vipRightsAdapter = new MultiTypeAdapter2(rvVipRights, 4);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        rvVipRights.setLayoutManager(flexboxLayoutManager);
        rvVipRights.setAdapter(vipRightsAdapter);

        hkvKeyboard.bindEditTextArray(new VipSearchKeyboardListener(this), searchEditText);

        // The on-screen keyboard and its toggle icon are shown only when AppUtils.isLFlagSet() is
        // true.
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);

        hkvKeyboard.switchPanel(2);

        searchEditText.requestFocus();
        
        // Card-reader settings are stored as JSON under "sp_read_card". readCardBean also drives
        // affix stripping for magnetic-stripe input and the F1 key check.
        String json = SpUtils.getStringValue("sp_read_card");
        readCardBean = JsonUtils.fromJsonByType(ReadCardBean.class, json);
        // For a readable USB reader, permission is requested, the device opened and polling
        // started before this screen becomes its listener. onDestroy clears the listener and
        // closes the reader.
        if (CardReader.isCardReadable(readCardBean)) {
            cardReader.requestUsbPermission(getApplicationContext());
            cardReader.open();
            cardReader.sendPollCommand();
            cardReader.listener = this;
        }

        // With an IC card configured, the F1 read button appears and a first automatic read is
        // scheduled one second (1000 ms) after setup through readCardHandler. Otherwise the button
        // stays hidden and F1 is ignored.
        if (AppUtils.isIcCard(readCardBean)) {
            tktvReadCard.setVisibility(View.VISIBLE);
            tktvReadCard.updateContent("F1",AppUtils.getStringRes(R.string.bt_read_card));
            CardReaderHelper.getInstance(this).setCallback(new IcCardReadCallback(this));
            readCardHandler.sendEmptyMessageDelayed(1, 1000L);
        } else {
            tktvReadCard.setVisibility(View.GONE);
        }

		if (AppUtils.isRfidCard(readCardBean)) {
			MifareCardReader.getInstance().setListener(new VipSearchListener2(this));
		}

        tktvModifyVipPassword.updateContent(keyPassword,AppUtils.getStringRes(R.string.label_change_password));

        // Templates: "1" consumption record on F5, "3" renewal on keyRenew, "2" recharge on
        // keyRecharge, "4" confirm on Enter. The hotkeys were resolved above, so this must come
        // after the ShortcutKeyUtils lookups.
        operateList.clear();
        defaultOperates.clear();
        defaultOperates.add(new VipOperateBean("1", AppUtils.getStringRes(R.string.label_consumption_record), "F5"));
        defaultOperates.add(new VipOperateBean("3", AppUtils.getStringRes(R.string.label_renewal_paid_name), keyRenew));
        defaultOperates.add(new VipOperateBean("2", AppUtils.getStringRes(R.string.label_recharge), keyRecharge));
        defaultOperates.add(new VipOperateBean("4", AppUtils.getStringRes(R.string.bt_ok), "Enter"));


        if (operateAdapter == null) {
            operateAdapter = new VipOperateAdapter(rvOperate);
        }
        operateAdapter.setOnRVItemClickListener(new VipSearchItemClickListener(this));

        if (AppUtils.isLFlagZeroOrTwo()) {
            findDefaultOperate("2").keyName = keyRecharge;
        }

        // pageType "1" is a read-only view. Coupons go six per page, the operation row and modify
        // buttons are hidden, continue-add and the back title are shown, and search input is
        // disabled.
        if (TextUtils.equals("1", listReqBean.pageType)) {
            pageSize=6;
            rvOperate.setVisibility(View.GONE);
            tkTvContinueAdd.setVisibility(View.VISIBLE);
            llTitleBack.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.GONE);
            llRootView.setPadding(0, 0, 0, 0);
            tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);

            tktvModifyVipInfo.setVisibility(View.GONE);
            tktvModifyVipPassword.setVisibility(View.GONE);

            ibvSearch.setEnabled(false);
            ivKeyboard.setEnabled(false);
        } else {
            // Other page types get R20 padding on three sides (none at the bottom), show the
            // operation row and the close area, and allow search input.
            int padding = (int) activity.getResources().getDimension(R.dimen.R20);
            llRootView.setPadding(padding, padding, padding, 0);
            rvOperate.setVisibility(View.VISIBLE);
            tkTvContinueAdd.setVisibility(View.GONE);
            llTitleBack.setVisibility(View.GONE);
            llClose.setVisibility(View.VISIBLE);

            ibvSearch.setEnabled(true);
            ivKeyboard.setEnabled(true);
        }

        // The adapter gets the row's declared width and R20 spacing. SPACE_BETWEEN spreads the
        // buttons across that width.
        ViewGroup.LayoutParams layoutParams = rvOperate.getLayoutParams();
        operateAdapter.totalWidth = layoutParams.width;
        operateAdapter.spacing = (int) (float) Math.round(activity.getResources().getDimension(R.dimen.R20));
        FlexboxLayoutManager fm = new FlexboxLayoutManager(activity);
        fm.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        rvOperate.setLayoutManager(fm);

        rvOperate.setAdapter(operateAdapter);

        // Operate "4" (Enter to confirm) is dropped from the templates outside scene "0". Later
        // rebuilds in vipDetailShown therefore never bring it back.
        if (!TextUtils.equals("0", listReqBean.scene)) {
            defaultOperates.remove(findDefaultOperate("4"));
        }

        // operateList is filled from clone() of each template, the same way vipDetailShown
        // rebuilds it.
        for (VipOperateBean vipOperateBean : defaultOperates) {
            operateList.add(vipOperateBean.clone());
        }
        operateAdapter.updateData(operateList);

        keyEventHandler = new KeyEventHandler(this);
        ibvSearch.setInputBoxOperateListener(new VipSearchInputListener(this));

        if (AppUtils.isLFlagSet()) {
            // A click listener on the edit text is attached only when the on-screen keyboard flag
            // is set.
            ibvSearch.setEditTextClickListener(new VipSearchListener(this));
        }

        ViewStyleUtils.setKeyEventListener(searchEditText);
        // A code passed in the request is typed into the box after 200 ms and searched with type
        // "0". Without a code, focus simply stays in the search box.
        if (!TextUtils.isEmpty(listReqBean.code)) {
            searchEditText.postDelayed(() -> {
                searchEditText.setText(listReqBean.code);
                searchVip("0");
            }, 200L);
        } else {
            searchEditText.requestFocus();
        }

        // Starts on the empty page with the "no member information" message until a search
        // returns.
        showPanel(VIP_SHOW, AppUtils.getStringRes(R.string.tip_no_member_information_available));
        // In self-checkout mode an input dialog opens on top. vipSearchResult forwards query
        // errors to it through dealQueryError.
        if (AppUtils.isSelfCheckoutEnabled()) {
            selfVipInputDialog = new SelfVipInputDialog(this);
            selfVipInputDialog.show();
            selfVipInputDialog.setOperateListener(new VipSearchDialogListener(this));
        }
    }

    /**
     * Cases that break reach finishSafely() at the end, closing the screen. Cases that return keep
     * it open.
     */
    @OnClick(value = {R.id.ll_close, R.id.ll_title_back, R.id.tk_tv_continue_add, R.id.tktv_list_register_vip,
    		R.id.tktv_modify_vip_info, R.id.tktv_refund_change, R.id.tktv_modify_vip_password, R.id.tktv_read_card, R.id.iv_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the hover keyboard. The null check covers a missing view.
            case R.id.iv_keyboard:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                        return;
                    }
                    hkvKeyboard.show();
                }
                return;
            // Close and back both just finish the screen.
            case R.id.ll_close:
            case R.id.ll_title_back:
                break;
            // Continue-add opens registration in mode "2" and then closes, but only when pageType
            // is "1". Otherwise the click is ignored.
            case R.id.tk_tv_continue_add:
                if (TextUtils.equals("1", listReqBean.pageType)) {
                    VipRegisterActivity.startWithCode("2", activity, "", 1);
                    break;
                }
                return;
            case R.id.tktv_list_register_vip:
                // Hotkeys reach here via performClick, so the visibility check stops hidden
                // buttons from acting. Practice mode blocks the action with a tip.
                if (tktvListRegisterVip.getVisibility() == View.VISIBLE) {
                    if(AppUtils.isPosModeEnabled()){
                        showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
                        return;
                    }
                    // Registration is prefilled with the trimmed search text and the request
                    // scene, and this screen closes afterwards.
                    String searchCode = MiscUtils.getTrimmedText(searchEditText);
                    VipRegisterActivity.startWithCode(listReqBean.scene, activity, searchCode, 2);
                    break;
                }
                return;
            case R.id.tktv_modify_vip_info:
                if (tktvModifyVipInfo.getVisibility() == View.VISIBLE) {
                    if(AppUtils.isPosModeEnabled()){
                        showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice),false);
                        return;
                    }
                    // After "vip_modify" authorization, the editor opens in mode 6 for scene "0"
                    // and mode 5 otherwise, with currentVip passed along.
                    ReqAuthBean authBean = new ReqAuthBean();
                    authBean.type = "vip_modify";
                    authPresenter.startAuthorize(authBean, new AuthorizeListener() {
                        @Override
                        public final void onAuthorized() {
                            VipRegisterActivity.start(VipSearchActivity.this.activity, TextUtils.equals("0", listReqBean.scene) ? 6 : 5,
                                    listReqBean.scene, currentVip);
                        }
                    });
                }
                return;
            case R.id.tktv_modify_vip_password:
                if (tktvModifyVipPassword.getVisibility() == View.VISIBLE) {
                    if(AppUtils.isPosModeEnabled()){
                        showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice),false);
                        return;
                    }
                    // When show_choose_modify_pwd is "1", a choice screen opens instead. Otherwise
                    // a "change_vip_password" authorization starts directly, the same request
                    // onMessageEvent sends for choose_update_vip_type.
                    if(TextUtils.equals("1", currentVip.show_choose_modify_pwd)) {
                        CommonUtils.startActivityOfClass(activity, ChangePwdTypeActivity.class);
                        return;
                    }
                    ReqAuthBean authBean = new ReqAuthBean();
                    authBean.type = "change_vip_password";
                    authPresenter.startAuthorize(authBean, new VipSearchUpdatePasswordListener(this));
                }
                return;
			case R.id.tktv_read_card://读卡
				// A manual read cancels any pending automatic read and clears autoReadCard before
				// reading.
				readCardHandler.removeCallbacksAndMessages(null);
				autoReadCard = false;
				CardReaderHelper.getInstance(this).read();
				return;
            case R.id.tktv_refund_change:
                if (tktvRefundChange.getVisibility() == View.VISIBLE) {
                    if(AppUtils.isPosModeEnabled()){
                        showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice),false);
                        return;
                    }
                    // A refund of change is authorized only when e_change parses to more than 0.
                    // Otherwise a single-button notice closed with Esc reports it; for example,
                    // e_change "0.00" goes to the notice.
                    if (vipDetail != null && NumberUtils.parseDouble(vipDetail.e_change) > 0) {
                        ReqAuthBean authBean = new ReqAuthBean();
                        authBean.type = "vip_refund_e_change";
                        authPresenter.startAuthorize(authBean, new VipSearchRefundAction(this));
                        return;
                    }
                    // 判断余额不足
                    NotifyConfigBean reason = new NotifyConfigBean();
                    reason.btCount = 1;
                    reason.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    reason.iconResId = R.drawable.v2_ic_notify_error;
                    reason.title = AppUtils.getStringRes(R.string.tip_operate_fail);
                    reason.content = AppUtils.getStringRes(R.string.tip_return_money_balance_check);
                    reason.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                    reason.bt1KeyStr = "Esc";
                    reason.uuKey = UUID.randomUUID().toString();

                    StrongNotifyHelper.getInstance().showStrongNotify(activity, reason);
                }
                return;
            default:
                return;
        }
        // Reached only by the break cases: close, back, continue-add and register.
        finishSafely();
    }

    /**
     * Any caller must supply the request bean, because initData3 dereferences it without a check.
     */
    public static void start(Context context, VipListReqBean bean) {
        Intent intent = new Intent(context, VipSearchActivity.class);
        intent.putExtra("vipListReqBean", bean);
        context.startActivity(intent);
    }

    /**
     * Read by the Esc branch of onScanSuccess for scene "0".
     */
    public final boolean allowEscClose = true;
    /**
     * Every event is first given to keyEventHandler. Escape and the four configurable hotkeys are
     * then consumed by returning true, so the default dispatch never sees them. Key names match
     * case-insensitively; with defaults, a mapped "f3" equals keyModify and is consumed. All other
     * keys go to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        String mappedKey = keyEventHandler != null ? keyEventHandler.getKeyName(event) : "";
        if (keyEventHandler != null) keyEventHandler.handleKeyEvent(event);
        if (event == null) {
            return super.dispatchKeyEvent(event);
        }

        if (KeyEvent.KEYCODE_ESCAPE != event.getKeyCode() &&
                !keyRecharge.equalsIgnoreCase(mappedKey) &&
				!keyRegister.equalsIgnoreCase(mappedKey) &&
				!keyModify.equalsIgnoreCase(mappedKey) &&
				!keyPassword.equalsIgnoreCase(mappedKey)) {
            return super.dispatchKeyEvent(event);
        }

        return true;
    }

	/**
	 * The first three defaults can be replaced from ShortcutKeyUtils in initData3. keyRegister's
	 * default F5 is the same key as consumption records, and onScanSuccess resolves the clash by
	 * checking F5 before keyRegister.
	 */
	public String keyRecharge="F8";
	public String keyRegister="F5";
	public String keyModify="F3";
	public final String keyPassword="F2";
	public final String keyRenew="F4";

    /**
     * Panel codes for showPanel: idle or empty, match list, member detail, query error, and no
     * data with a register option.
     */
    private static final String VIP_SHOW = "0";
    private static final String VIP_LIST = "1";
    private static final String VIP_DETAIL = "2";
    private static final String VIP_QUERY_ERROR = "3";
    private static final String VIP_NO_DATA = "4";

    /**
     * Same as showPanel with the default "no member information" text. Panels that hide the empty
     * page ignore that text.
     */
    public final void showPanelByCode(String show) {
        showPanel(show,AppUtils.getStringRes(R.string.tip_no_member_information_available));
    }
    
	/**
	 * VIP_SHOW passes msg through ImageLoader.formatText, while VIP_NO_DATA shows it as is and
	 * also reveals the register button. An unknown code changes only currentType.
	 */
	public final void showPanel(String show, String msg) {
        if (!TextUtils.equals(VIP_QUERY_ERROR, show)) {
            currentType = show;
        }

		switch (show) {
			case VIP_LIST:
				llDetailShow.setVisibility(View.GONE);
				rlListShow.setVisibility(View.VISIBLE);
				pvVipList.setVisibility(View.VISIBLE);
				clearEmptyState();
				break;
			case VIP_DETAIL:
				llDetailShow.setVisibility(View.VISIBLE);
				rlListShow.setVisibility(View.GONE);
				pvVipList.setVisibility(View.GONE);
				clearEmptyState();
				break;
			case VIP_QUERY_ERROR:
				llDetailShow.setVisibility(View.GONE);
				rlListShow.setVisibility(View.GONE);
				pvVipList.setVisibility(View.GONE);
				clearEmptyState();
				break;
			case VIP_SHOW:
				llDetailShow.setVisibility(View.GONE);
				rlListShow.setVisibility(View.GONE);
				pvVipList.setVisibility(View.GONE);
				showEmptyPage(ImageLoader.formatText(msg), true);
				break;
			case VIP_NO_DATA:
				llDetailShow.setVisibility(View.GONE);
				rlListShow.setVisibility(View.GONE);
				pvVipList.setVisibility(View.GONE);
				showEmptyPage(msg, true);
				tktvListRegisterVip.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}



	public final void clearEmptyState() {
		showEmptyPage("", false);
	}

	/**
	 * When isShow is true, the empty page is visible only while the hover keyboard is hidden. When
	 * isShow is false, it ends up hidden either way.
	 */
	public final void showEmptyPage(String tip, boolean isShow) {
		llEmptyPage.setVisibility(hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
		if (isShow) {
			tvEmpty.setText(tip);
		} else {
			llEmptyPage.setVisibility(View.GONE);
		}
	}

	/**
	 * Gates the detail-only hotkeys in onScanSuccess: recharge, password, renew, modify and Tab.
	 */
	public final boolean isDetailShown() {
		return llDetailShow.getVisibility() == View.VISIBLE;
	}


	/**
	 * Searches the displayed operations. A null result means the operation was removed for the
	 * current member, and callers treat it as unavailable.
	 */
	public final VipOperateBean findOperate(String id) {
		ArrayList<VipOperateBean> vipOperateList = operateList;
		for (VipOperateBean operate : vipOperateList) {
			if (TextUtils.equals(id, operate.id)) {
				return operate;
			}
		}
		return null;
	}

	/**
	 * Callers in initData3 and vipDetailShown use the result without a null check for ids "2" and
	 * "3". Those two templates must stay in defaultOperates; only "4" is ever removed.
	 */
	public final VipOperateBean findDefaultOperate(String id) {
		for (VipOperateBean operate : defaultOperates) {
			if (TextUtils.equals(id, operate.id)) {
				return operate;
			}
		}
		return null;
	}
	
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
        readCardHandler.removeCallbacksAndMessages(null);
        if (AppUtils.isIcCard(readCardBean)) {
            CardReaderHelper.getInstance(this).release();
        }
        if (selfVipInputDialog != null) {
            selfVipInputDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Non-empty swipeMessage means the member needs magnetic-stripe validation. vipDetailShown
     * consumes it once and then nulls it.
     */
    public String swipeMessage;
    /**
     * "1" sends Enter and card-verify events straight to verification instead of showing detail
     * first.
     */
    public String quickIdentify = "";
    public VipSearchDetail.VipSearchDetailChild vipDetail;
    /**
     * Current member number. It is reset to "" by a failed search, and onScanSuccess re-runs the
     * search on Enter while it is empty.
     */
    public String vipNo;
    /**
     * Search-box text at the last successful search. Enter re-searches whenever the box no longer
     * matches it.
     */
    public String lastSearchText;
    
    /**
     * A null child is ignored. For pageType "3" the detail request carries mag_check "1". Detail
     * and top items load in parallel, and an empty vip_no only shows a tip.
     */
    public final void showVipDetail(VipSearchDetail.VipSearchDetailChild child) {
        if (child == null) {
            return;
        }
        vipNo = child.vip_no;
        swipeMessage = child.swipe_manual_validate_message;

        if (!TextUtils.isEmpty(vipNo)) {
            ReqVipDetailBean reqVipDetailBean = new ReqVipDetailBean();
            if (TextUtils.equals("3", listReqBean.pageType)) {
                reqVipDetailBean.mag_check = "1";
            }
            reqVipDetailBean.code = vipNo;
            reqVipDetailBean.scene = listReqBean.scene;
            presenter.loadVipDetail(reqVipDetailBean);

            loadTopItems(child.vip_no);
        } else {
            showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_member_code_is_empty),false);
        }
    }

    /**
     * Index of the selected tab. Tab advances it modulo tagList.size(), and tab clicks and
     * loadTopItems reset or overwrite it.
     */
    public int tagIndex = 0;

    /**
     * Clears the goods list first, then rebuilds tagList only if a search result exists. With
     * is_show_top_items_tab "1" the tags are [goods, coupons] and goods are fetched; otherwise
     * only [coupons]. Index 0 is selected in both cases, and the consume count shows "--" until
     * topItemLoaded replaces it.
     */
    public final void loadTopItems(String vipNo) {
        topItemAdapter.setData(null);

        // 加载标签
        if (vipSearchList != null) {
            List<SelectTagBean> tags = tagList;
            tags.clear();
            tagIndex = 0;
            pbGoodsLoading.setVisibility(View.VISIBLE);
            tvLastMonthConsumeCount.setVisibility(TextUtils.equals("1", vipSearchList.is_show_top_items_tab) ? View.VISIBLE : View.GONE);
            tvLastMonthConsumeCount.setText(AppUtils.getStringRes(R.string.label_last_month_consume_count_) + "--");

            if (TextUtils.equals("1", vipSearchList.is_show_top_items_tab)) {
                tags.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_frequent_purchases)));

                ReqTopItemBean bean = new ReqTopItemBean();
                bean.vip_no = vipNo;
                // The request goes straight to the model, and its subscription is stored in
                // presenter.subscriptions next to the presenter's own requests.
                Subscription subscription = presenter.model.getTopItems(bean)
                        .subscribe(new VipTopItemCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
            tags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_coupon)));
            rvCouponType.setData(tags);
            rvCouponType.selectItem(0);
        }
    }

	@Override
    public final void topItemLoaded(RespTopItemBean info) {
        pbGoodsLoading.setVisibility(View.GONE);
        RespTopItemBean.DataDTO dataDTO = info.data;
        if (dataDTO != null) {
			TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_last_month_consume_count_)),
					dataDTO.past_month_consume_times, tvLastMonthConsumeCount);
            topItemAdapter.setData(dataDTO.details);
            if (AppUtils.isNotEmpty(dataDTO.details)) {
                llGoodsEmpty.setVisibility(View.GONE);
                rvGoods.setVisibility(View.VISIBLE);
                viewGoodsLine.setVisibility(View.VISIBLE);
            } else {
                llGoodsEmpty.setVisibility(View.VISIBLE);
                rvGoods.setVisibility(View.GONE);
                viewGoodsLine.setVisibility(View.GONE);
                tvNoGoodsMsg.setText(AppUtils.getStringRes(R.string.tip_no_data_available));
                rvCouponType.selectItem(1);
			}
        }
    }

    @Override
    public final void vipMessage(String msg) {
        pbGoodsLoading.setVisibility(View.GONE);
        llGoodsEmpty.setVisibility(View.VISIBLE);
        rvGoods.setVisibility(View.GONE);
        viewGoodsLine.setVisibility(View.GONE);
        tvNoGoodsMsg.setText(msg);
    }

    /**
     * Opens the consumption-record screen for currentVip's number and the request scene.
     */
    public final void openConsumeType() {
        ExtraParamVipConsume extraParamVipConsume = new ExtraParamVipConsume();
        extraParamVipConsume.vipNo = currentVip.vip_no;
        extraParamVipConsume.scene = listReqBean.scene;
        Context context = activity;
        Intent intent = new Intent(context, VipConsumeTypeActivity.class);
        intent.putExtra("extraParam", extraParamVipConsume);
        context.startActivity(intent);
    }

    /**
     * plus_type "1" maps to charge_type "3", "2" maps to "4", and anything else sends an empty
     * string. Practice mode blocks it with a tip.
     */
    public final void openVipOpen() {
        if(AppUtils.isPosModeEnabled()){
            showTipPopup(ZERO_CODE, AppUtils.getStringRes(R.string.tip_does_not_support_practice),false);
            return;
        }
        String chargeType = TextUtils.equals("1", plusType) ? "3" : TextUtils.equals("2", plusType) ? "4" : "";
        Context context = activity;
        Intent intent = new Intent(context, VipOpenActivity.class);
        intent.putExtra("vip_no", vipNo);
        intent.putExtra("charge_type", chargeType);
        context.startActivity(intent);
    }

	/**
	 * Delivered on the main thread. Cases that break (refund_change_success and vip_charge_finish)
	 * fall through to the final lines, which reload the current member's detail with vipNo and the
	 * request scene. Every other case returns on its own.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventBusMessageBean event) {
		String type = event.getType();
		ReqVipDetailBean reqVipDetailBean;
		switch (type) {
			// A cancelled card verification or a completed info edit closes this screen.
			case "vip_card_verify_cancel":
			case "vip_info_modify_success":
				finishSafely();
				return;
			case "choose_update_vip_type": {
				ReqAuthBean authBean = new ReqAuthBean();
				authBean.type = "change_vip_password";
				authPresenter.startAuthorize(authBean, new VipSearchUpdatePasswordListener(this));
				return;
			}
			// Asks for confirmation of a password reset with currentVip's reset message. Esc
			// cancels, Enter confirms, and VipPasswordResetAction handles the choice.
			case "choose_reset_vip_type": {
				NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
				notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
				notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
				notifyConfigBean.title = AppUtils.getStringRes(R.string.label_reset_password);
				notifyConfigBean.content = currentVip.reset_pwd_message;
				notifyConfigBean.btCount = 2;
				notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
				notifyConfigBean.bt1KeyStr = "Esc";
				notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
				notifyConfigBean.bt2KeyStr = "Enter";
				notifyConfigBean.commonStrongCallBack = new VipPasswordResetAction(this);
				StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
				return;
			}
			// When the event carries data, it is formatted into the success tip. The detail then
			// reloads so the refunded change amount is refreshed.
			case "refund_change_success": {
				Object data = event.getData();
				if (data != null) {
					String msg = String.format(AppUtils.getStringRes(R.string.tip_refund_change_suc), data);
					showTipPopup(1, msg, false);
				}
				reqVipDetailBean = new ReqVipDetailBean();
				break;
			}
			case "VIP_UPDATE_PASSWORD_SUCCESS":
				if (vipDetail != null) {
					vipDetail.is_has_pwd = "1";
				}
				return;
			// Loads the member chosen elsewhere, puts the member number in the search box and
			// selects it, so the next scan or typing replaces it.
			case "vip_select_date_info":
				if (event.getData() != null) {
					VipSearchDetail.VipSearchDetailChild child = (VipSearchDetail.VipSearchDetailChild) event.getData();
					ReqVipDetailBean selectedBean = new ReqVipDetailBean();
					selectedBean.code = child.vip_no;
					selectedBean.scene = listReqBean.scene;
					loadTopItems(child.vip_no);
					presenter.loadVipDetail(selectedBean);

					searchEditText.setText(child.vip_no);
					ViewStyleUtils.focusAndSelectAll(searchEditText);
				}
				return;
			case "vip_charge_finish":
				reqVipDetailBean = new ReqVipDetailBean();
				break;
			case "vip_card_verify_success":
				// 刷磁条之后快捷识别
				if (TextUtils.equals("1", quickIdentify)) {
					// Verification after a stripe swipe happens only in quick-identify mode.
					// Otherwise the loaded detail stays on screen.
					verifySearchVip();
				}
				return;
			default:
				return;
		}
		reqVipDetailBean.code = vipNo;
		reqVipDetailBean.scene = listReqBean.scene;
		presenter.loadVipDetail(reqVipDetailBean);
    }

    /**
     * Any code other than "0" clears vipNo; "32" shows the no-data panel with registration, and
     * others show the message on the empty page. On success with one match, it hands off to
     * registration (pageType "2"), loads detail for stripe validation, loads detail directly
     * (scene "2"), verifies (quick identify or self-checkout), or loads detail. Several matches
     * fill the list, and none shows "not found".
     */
    @Override
    public final void vipSearchResult(VipSearchListBean bean) {
        // Only the view visibility is set to GONE here, unlike showErrorTip which calls hide().
        if (hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.setVisibility(View.GONE);
        }
        if (!TextUtils.equals("0", bean.code)) {
            boolean noData = TextUtils.equals("32", bean.code);
            vipNo = "";
            if (noData) {
                showPanel(VIP_NO_DATA, bean.message);
            } else {
                showPanel(VIP_SHOW, bean.message);
            }
            if (selfVipInputDialog != null) {
                selfVipInputDialog.dealQueryError(bean.message);
            }
        } else {
            // The searched text is remembered so onScanSuccess can tell whether Enter should
            // repeat the search or act on this result.
            lastSearchText = searchEditText.getText().toString();
            vipSearchList = bean.data;
            List<VipSearchDetail.VipSearchDetailChild> vips = null;
            if (vipSearchList != null) {
                vips = vipSearchList.vips;
                quickIdentify = vipSearchList.vip_quick_identify;
            }

            if (AppUtils.isNotEmpty(vips)) {
                if (vips.size() == 1) {
                    VipSearchDetail.VipSearchDetailChild child = vips.get(0);
                    vipNo = child.vip_no;
                    swipeMessage = child.swipe_manual_validate_message;
                    currentVip = child;
                    // pageType "2" opens the edit screen for the match (mode 6 for scene "0", else
                    // 5) and closes this one.
                    if (TextUtils.equals("2", listReqBean.pageType)) {
						VipRegisterActivity.start(activity, TextUtils.equals("0", listReqBean.scene) ? 6 : 5, listReqBean.scene, child);
						finishSafely();
                        return;
                    }
                    
                    // 磁条验证
                    if (!TextUtils.isEmpty(swipeMessage)) {
                    	// With a pending stripe message, detail loads right away. vipDetailShown
                    	// then opens VipCardVerifyActivity, and the success event comes back
                    	// through onMessageEvent.
                    	ReqVipDetailBean reqVipDetailBean = new ReqVipDetailBean();
                        if (TextUtils.equals("3", listReqBean.pageType)) {
                            reqVipDetailBean.mag_check = "1";
                        }
                        reqVipDetailBean.code = child.vip_no;
                        reqVipDetailBean.scene = listReqBean.scene;
                        presenter.loadVipDetail(reqVipDetailBean);
                        loadTopItems(child.vip_no);
                        return;
                    }

					ReqVipDetailBean reqVipDetailBean;
					// Scene "2" shows the detail panel before the request returns and honours
					// mag_check like showVipDetail. The shared tail below adds the scene and loads
					// top items.
					if (TextUtils.equals("2", listReqBean.scene)) {
                		// 直接查询详情
                		showPanelByCode(VIP_DETAIL);
                		reqVipDetailBean = new ReqVipDetailBean();
                        if (TextUtils.equals("3", listReqBean.pageType)) {
                            reqVipDetailBean.mag_check = "1";
                        }
                        reqVipDetailBean.code = child.vip_no;
                	} else if ("1".equals(quickIdentify) || AppUtils.isSelfCheckoutEnabled()) {
                        // Quick identify or self-checkout skips the detail panel; vipSureResult
                        // finishes the flow. The return also skips loadTopItems.
                        presenter.verifyVipSure(AppConfig.token, vipNo, "0");
						return;
					} else {
						reqVipDetailBean = new ReqVipDetailBean();
						reqVipDetailBean.code = vipNo;
					}
					reqVipDetailBean.scene = listReqBean.scene;
					presenter.loadVipDetail(reqVipDetailBean);
					loadTopItems(child.vip_no);
                } else {
                    // Several matches fill the paged list. currentVip is not updated until the
                    // user picks one.
                    showPanelByCode(VIP_LIST);
                    extraList.clear();
                    extraList.addAll(vips);
                    pageController.setData(extraList);
                    
                }
            } else {
                // The old matches are cleared so paging does not show results from an earlier
                // search.
                extraList.clear();
                pageController.setData(extraList);
				showPanel(VIP_SHOW, AppUtils.getStringRes(R.string.tip_no_member_information_found));

			}
        }
    }

    /**
     * Uses the row currently selected in the list adapter, the same branch as a single match:
     * pageType "2" edits and closes, otherwise the detail loads.
     */
    public final void confirmSelectedVip() {
        VipSearchDetail.VipSearchDetailChild selected = vipListAdapter.selectedChild;
        if (TextUtils.equals("2", listReqBean.pageType)) {
            VipRegisterActivity.start(activity, TextUtils.equals("0", listReqBean.scene) ? 6 : 5, listReqBean.scene, selected);
            finishSafely();
        } else {
            showVipDetail(selected);
        }
    }

    /**
     * Without a current member number this does nothing. Otherwise the box is rewritten with its
     * trimmed text and fully selected, and vipSureResult handles the reply.
     */
    public final void verifySearchVip() {
        if (TextUtils.isEmpty(vipNo)) return;
        String text = MiscUtils.getTrimmedText(searchEditText);
        searchEditText.requestFocus();
        searchEditText.setText(text);
        searchEditText.setSelection(0, text.length());

        presenter.verifyVipSure(AppConfig.token, vipNo, "0");
    }

    /**
     * The local vipNo is the trimmed box text and shadows the field, which is not changed here.
     * Empty text sends nothing. type is passed through unchanged: "0" for normal and Enter
     * searches, "3" for stripe input. is_fast_pay is copied from the request.
     */
    public final void searchVip(String type) {
        String vipNo = MiscUtils.getTrimmedText(searchEditText);
        if (!TextUtils.isEmpty(vipNo)) {
            VipListReqBean reqBean = new VipListReqBean(vipNo, listReqBean.scene, type);
            reqBean.is_fast_pay = listReqBean.is_fast_pay;
            // The box is normalized to the trimmed code and selected, so the next scan overwrites
            // it.
            searchEditText.setText(reqBean.code);
            searchEditText.selectAll();
            searchEditText.requestFocus();
            if (presenter != null) {
                presenter.searchVipList(reqBean);
            }
        }
    }

    @Override
    public final void vipSureResult(VipSureBean vipSureBean) {
        String tip;
        if("0".equals(vipSureBean.code)){
            VipSureBean.VipSureChild data = vipSureBean.data;
            if(data!=null){
                EventBusMessageBean<String> eventMessage = new EventBusMessageBean<>("main_hang_up_vip", TextUtils.isEmpty(data.vip_pay_mode) ? "" : data.vip_pay_mode);
                EventBusHelper.postMessage(eventMessage);
                if (TextUtils.equals("1", listReqBean.is_fast_pay)) {
                    EventBusMessageBean<String> fastPayMessage = new EventBusMessageBean<>("vip_fast_pay", TextUtils.isEmpty(data.vip_pay_mode) ? "" : data.vip_pay_mode);
                    EventBusHelper.postMessage(fastPayMessage);
                }
                finish();
                return;
            }
            tip= AppUtils.getStringRes(R.string.tip_data_empty);
        }else{
            tip= vipSureBean.message;
        }
        showErrorTip(tip);

    }
    
	/**
	 * Routed through runOnUiThread, so it can be called from any thread.
	 */
	public final void onKeyExceptionMsg(String tip) {
		runOnUiThread(() -> showTipPopup(ZERO_CODE, tip, false));
	}

	@Override
	public final void showErrorTip(String msg) {
		if (hkvKeyboard.isKeyboardShowing()) {
			hkvKeyboard.hide();
		}
		showTipPopup(ZERO_CODE, msg, false);
	}


    @Override
    public final void onCardRead(String cardNo) {
        // The USB reader answers off the UI thread; polling restarts so the next card is read.
        runOnUiThread(new com.garsavel.kpos.fragment.MultiActionRunnable(10, this, cardNo));
    }

    @Override
    public final void onScanSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        TkTextView clickView;
		// Text containing "Enter" that is longer than "Enter" and is not "EnterEnter" counts as
		// stripe data. Everything before the last "Enter" is taken, trimmed of configured affixes
		// and searched with type "3". For example, "123456Enter" searches "123456". pageType "1"
		// ignores stripe input.
		if (result.contains("Enter")) {
			// 是否是磁条
			if (result.length() > "Enter".length() && !("EnterEnter".equals(result))) {
				if (TextUtils.equals("1", listReqBean.pageType)) {
					return;
				}
				String tms = result.substring(0, result.lastIndexOf("Enter"));
				if (readCardBean != null) {
					tms = CardReader.stripAffixes(readCardBean, tms);
				}
				searchEditText.setText(tms);
				searchVip("3");
				return;
			}
            // A plain Enter searches again when no member is loaded, when the box changed since
            // the last search, or while the keyboard is open.
            if (TextUtils.isEmpty(vipNo) || !TextUtils.equals(lastSearchText, searchEditText.getText().toString())
                    || hkvKeyboard.isKeyboardShowing()) {
                searchVip("0");
                return;
            }

            // In scene "0", Enter verifies when quick identify is on or the detail panel is shown.
            // It confirms the list selection only when the detail panel is gone.
            if (TextUtils.equals("0", listReqBean.scene)) {
                if ("1".equals(quickIdentify) || isDetailShown()) {
                    verifySearchVip();
                    return;
                }
                if (llDetailShow.getVisibility() != View.GONE) {
                    return;
                }
                confirmSelectedVip();
                return;
            }
            // In other scenes, Enter confirms the list selection, or clicks continue-add when
            // detail is shown; continue-add acts only for pageType "1".
            if (llDetailShow.getVisibility() == View.GONE) {
                confirmSelectedVip();
                return;
            }
            clickView = tkTvContinueAdd;
		} else if ("Esc".equals(result)) {
            // Exact "Esc" closes the screen. For scene "0" this is gated by allowEscClose.
            if ("0".equals(listReqBean.scene) && !allowEscClose) {
                return;
            }
            finish();
            return;
        } else if ("F1".equals(result)) {
            // F1 reads a card only when an IC reader is configured, matching the visible read
            // button.
            if(!AppUtils.isIcCard(readCardBean)){
                return;
            }
            clickView = tktvReadCard;
        } else if ("F10".equals(result)) {
            // F10 triggers refund of change only while its button is visible, which vipDetailShown
            // decides.
            if (tktvRefundChange.getVisibility() != View.VISIBLE) {
                return;
            }
            clickView = tktvRefundChange;
        } else if ("right".equals(result)) {
            // Left and right page through coupons only on the detail panel with the coupon tab
            // open.
            if (rlListShow.getVisibility() == View.VISIBLE || flCouponList.getVisibility() != View.VISIBLE) {
                return;
            }
            pvVipCard.clickNextPage();
            return;
        } else if ("left".equals(result)) {
            if (rlListShow.getVisibility() == View.VISIBLE || flCouponList.getVisibility() != View.VISIBLE) {
                return;
            }
            pvVipCard.clickPrePage();
            return;
        } else if (result.equalsIgnoreCase("down")) {
            // 列表模式下下一条
            if (rlListShow.getVisibility() == View.VISIBLE) {
                // Up and down move the list selection only while the match list is visible.
                pageController.moveNext();
            }
            return;
        } else if (result.equalsIgnoreCase("up")) {
            // 列表模式上一条
            if (rlListShow.getVisibility() == View.VISIBLE) {
                pageController.movePrevious();
            }
            return;
        } else if ("Esc".equalsIgnoreCase(result)) {
            // Catches case variants such as "ESC" that the exact match above does not.
            finish();
            return;
        } else if (keyRecharge.equalsIgnoreCase(result)) {
            // 充值
            if (!TextUtils.equals("1", listReqBean.pageType) && isDetailShown()) {
                // Recharge requires a page type other than "1", a shown detail panel and operate
                // "2" still in operateList.
                if (findOperate("2") != null) {
                    authVipAmount();
                }
            }
            return;
		} else if (keyPassword.equalsIgnoreCase(result)) {
			// 修改密码
			if (TextUtils.equals("1", listReqBean.pageType) || !isDetailShown()) {
				return;
			}
			// The password button's own click handler still checks practice mode and
			// show_choose_modify_pwd.
			clickView = tktvModifyVipPassword;
        } else if (keyRenew.equalsIgnoreCase(result)) {
            // Renewal needs the detail panel and operate "3", which vipDetailShown keeps only for
            // plus_type "1" or "2".
            if (!isDetailShown()) {
                return;
            }
            if (!TextUtils.equals("1", listReqBean.pageType) && findOperate("3") != null) {
            	openVipOpen();
            }
            return;
		} else if ("F5".equalsIgnoreCase(result)) {
            // If the register button is hidden, F5 opens consumption records (when operate "1"
            // remains). Otherwise it clicks register. With the default keyRegister also F5, this
            // branch is the one that handles it.
            if (tktvListRegisterVip.getVisibility() != View.VISIBLE) {
                if (findOperate("1") != null) {
                	openConsumeType();
                }
                return;
            }
            clickView = tktvListRegisterVip;
        } else if (keyRegister.equalsIgnoreCase(result)) {
            // 注册会员
			if (tktvListRegisterVip.getVisibility() != View.VISIBLE) {
				return;
			}
			// Reached only when keyRegister differs from F5. Registration is offered only while
			// its button is visible, after a no-data result.
			clickView = tktvListRegisterVip;
        } else if (keyModify.equalsIgnoreCase(result)) {
            // 修改信息
			if (TextUtils.equals("1", listReqBean.pageType) || !isDetailShown()) {
				return;
			}
			// Modify info is blocked on pageType "1" and outside the detail panel.
			clickView = tktvModifyVipInfo;
		} else if ("Tab".equalsIgnoreCase(result)) {
			if (!isDetailShown()) {
				return;
			}
			if (AppUtils.isNotEmpty(tagList)) {
				// Cycles tabs; with two tags, tagIndex goes 0, 1, 0. Selecting the item fires the
				// tab listener, which switches the visible area.
				tagIndex++;
				tagIndex = tagIndex % tagList.size();
				rvCouponType.selectItem(tagIndex);
			}
			return;
		} else {
			return;
		}
		clickView.performClick();
	}

    /**
     * Tabs shown above goods and coupons. loadTopItems fills it, vipDetailShown writes the coupon
     * count into tag "2", and Tab cycles over it.
     */
    public final ArrayList<SelectTagBean> tagList = new ArrayList<>();
    /**
     * plus_type of the loaded member, read by openVipOpen to pick charge_type.
     */
    public String plusType = "";

    /**
     * page is 1-based, and the slice is [pageSize*(page-1), min(size, pageSize*page)). With 10
     * coupons and pageSize 4, page 3 shows items 8 and 9. couponsShowList is rebuilt each call so
     * the adapter gets only the current page.
     */
    public final void showCouponPage(int page) {
        int endIndex = Math.min(couponsList.size(), pageSize * page);
        couponsShowList.clear();
        couponsShowList.addAll(couponsList.subList(pageSize * (page - 1), endIndex));
        couponAdapter.updateData(couponsShowList);
    }

	@Override
    public final void vipDetailShown(VipSearchDetail detail) {
        String code = detail.code;
        if ("0".equals(code)) {
            showPanelByCode(VIP_DETAIL);
            vipDetail = detail.data;
            currentVip = vipDetail;
            if (vipDetail != null) {
            // A pending stripe message opens card verification once. Clearing it stops later
            // detail refreshes, such as after recharge, from opening it again.
            if (!TextUtils.isEmpty(swipeMessage)) {
                Intent intent = new Intent(this, VipCardVerifyActivity.class);
                intent.putExtra("vipNo", vipNo);
                intent.putExtra("hintStr", swipeMessage);
                intent.putExtra("scene", "0");
                startActivity(intent);
                swipeMessage = null;
            }
            // 显示离线会员标识
            if (TextUtils.equals("1", vipDetail.query_hq_vip_flag)) {
                ivVipOffLine.setVisibility(View.VISIBLE);
                showTipPopup(ZERO_CODE, vipDetail.query_hq_vip_msg,false);
            } else {
                ivVipOffLine.setVisibility(View.GONE);
            }
            // Modify info appears only when the server allows it (show_modify "1") and the page is
            // not the read-only pageType "1".
            tktvModifyVipInfo.setVisibility(TextUtils.equals("1", vipDetail.show_modify) &&
                    !TextUtils.equals("1", listReqBean.pageType) ? View.VISIBLE : View.GONE);

            plusType = vipDetail.plus_type;
            // The row is rebuilt from the templates for each member. Operate "3" is renamed in the
            // template with a prefix chosen by plus_type followed by plus_name.
            operateList.clear();
            if (TextUtils.equals("1", vipDetail.plus_type)) {
                findDefaultOperate("3").name = AppUtils.getStringRes(R.string.bt_liberal) + vipDetail.plus_name;
            } else if (TextUtils.equals("2", vipDetail.plus_type)) {
                findDefaultOperate("3").name = AppUtils.getStringRes(R.string.label_renew) + vipDetail.plus_name;
            }
            for (VipOperateBean vipOperateBean : defaultOperates) {
                operateList.add(vipOperateBean.clone());
            }
            // Renewal is removed unless plus_type is "1" or "2". Consumption records are removed
            // unless is_show_vip_cash_history is "1".
            if (!TextUtils.equals("1", vipDetail.plus_type) && !TextUtils.equals("2", vipDetail.plus_type)) {
                operateList.remove(findOperate("3"));
            }
            if (!TextUtils.equals("1", vipDetail.is_show_vip_cash_history)) {
                operateList.remove(findOperate("1"));
            }

            vipNo =vipDetail.vip_no;
            llDetailShow.setVisibility(View.VISIBLE);
            rlListShow.setVisibility(View.GONE);
            pvVipList.setVisibility(View.GONE);
            // Refund of change is offered only when the member supports it and pageType is empty,
            // meaning null or "".
            tktvRefundChange.setVisibility(TextUtils.equals("1", vipDetail.is_support_refund_e_change) && TextUtils.isEmpty(listReqBean.pageType) ? View.VISIBLE : View.GONE);

            String charge = vipDetail.recharge_balance;
            String gift = vipDetail.gift_balance;
            String exchange = vipDetail.e_change;

			// Each balance row is hidden when its value is empty and shows the value on its right
			// side otherwise.
			if (TextUtils.isEmpty(charge)) {
				lrTvAccountRecharge.setVisibility(View.GONE);
			} else {
				lrTvAccountRecharge.setVisibility(View.VISIBLE);
				lrTvAccountRecharge.getRightTextView().setText(charge);
			}
			if (TextUtils.isEmpty(gift)) {
				lrTvGiftBalance.setVisibility(View.GONE);
            } else {
                lrTvGiftBalance.setVisibility(View.VISIBLE);
                lrTvGiftBalance.getRightTextView().setText(gift);
            }
            if (TextUtils.isEmpty(exchange)) {
                lrTvElectronicStub.setVisibility(View.GONE);
            } else {
                lrTvElectronicStub.setVisibility(View.VISIBLE);
                lrTvElectronicStub.getRightTextView().setText(exchange);
            }
            // The daily line appears when the quota parses above 0 or contains "--". The label is
            // followed by the amount used and "/", then the quota. For example, used "120" with
            // quota "500" reads as "120/500". The monthly line below follows the same rule.
            if(NumberUtils.parseDouble(vipDetail.day_consume_quota)>0){
            	tvDailyLimit.setVisibility(View.VISIBLE);
				TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_daily_limit_)).append(vipDetail.day_consume_amt).append("/"),
						vipDetail.day_consume_quota, tvDailyLimit);
            }else if(vipDetail.day_consume_quota.contains("--")){
				tvDailyLimit.setVisibility(View.VISIBLE);
				TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_daily_limit_)).append(vipDetail.day_consume_amt).append("/"),
						vipDetail.day_consume_quota, tvDailyLimit);
			}else{
            	tvDailyLimit.setVisibility(View.GONE);
			}
			if(NumberUtils.parseDouble(vipDetail.month_consume_count)>0){
				tvMonthlyLimit.setVisibility(View.VISIBLE);
				TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_monthly_limit_)).append(vipDetail.month_consume_times).append("/"),
                        vipDetail.month_consume_count, tvMonthlyLimit);
			}else if(vipDetail.month_consume_count.contains("--")){
				tvMonthlyLimit.setVisibility(View.VISIBLE);
				TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_monthly_limit_)).append(vipDetail.month_consume_times).append("/"),
                        vipDetail.month_consume_count, tvMonthlyLimit);
			}else{
            	tvMonthlyLimit.setVisibility(View.GONE);
			}
			TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cumulative_consumption_)),
                    vipDetail.total_consume, tvAccountConsumption);
			TextViewUtils.setLabelText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_cumulative_integral)),
                    vipDetail.total_integral, tvAccountCumulativeIntegral);
            if (TextUtils.equals("1", vipDetail.member_code_pay)) {
                ivVipUnion.setVisibility(View.VISIBLE);
            } else {
                ivVipUnion.setVisibility(View.GONE);
            }
            tvGlodVip.setText(vipDetail.category_name);

            // Outside Chinese, each label gets a line break before its value and the name may use
            // two lines.
            String newLine = "";
            if(!AppThemeUtils.isChineseLanguage()){
                newLine = "\n";
            }
            tvVipName.setMaxLines(AppThemeUtils.isChineseLanguage()?1:2);
            StringBuilder nameBuilder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.label_vip_name_, nameBuilder, newLine);
            TextViewUtils.setLabelText(nameBuilder, vipDetail.name, tvVipName);
            StringBuilder phoneBuilder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.label_phone_, phoneBuilder, newLine);
            TextViewUtils.setLabelText(phoneBuilder, vipDetail.telephone, tvVipNum);
            tvIdCard.setVisibility(TextUtils.isEmpty(vipDetail.id_card) ? View.GONE : View.VISIBLE);
            StringBuilder idCardBuilder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.label_identification_card_, idCardBuilder, newLine);
			TextViewUtils.setLabelText(idCardBuilder, vipDetail.id_card, tvIdCard);
            tvVipMemo.setVisibility(TextUtils.isEmpty(vipDetail.memo) ? View.GONE : View.VISIBLE);
            StringBuilder memoBuilder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.label_remark_, memoBuilder, newLine);
			TextViewUtils.setLabelText(memoBuilder, vipDetail.memo, tvVipMemo);
            tvVipMoney.setText(vipDetail.account_balance);
            tvVipScore.setText(vipDetail.integral);

            String expirationTime = vipDetail.expiration_time;
            if (TextUtils.isEmpty(expirationTime)) {
                tvExpireTime.setText("");
            } else {
                tvExpireTime.setText(AppUtils.getStringRes(R.string.label_expiration_time_) + newLine + expirationTime);
            }
            StringBuilder cardBuilder = new StringBuilder();
            text.ResTextUtils.appendStringResWithSuffix(R.string.label_vip_code_, cardBuilder, newLine);
            TextViewUtils.setLabelText(cardBuilder, vipDetail.card_number, tvAccountcardnumber);

             // Both fields are comma-separated. Each plus_preferential entry becomes a tag of type
             // "1" and each preferential entry a tag of type "2". For example, "A,B" yields two
             // tags.
             String profits = vipDetail.plus_preferential;
             String coupons = vipDetail.preferential;
            profitTags.clear();

            if (!TextUtils.isEmpty(profits)) {
                for (String s : profits.split(",")) {
                    profitTags.add(new ProfitTagBean(s, "1"));
                }
            }

            if (!TextUtils.isEmpty(coupons)) {
                for (String s : coupons.split(",")) {
                    profitTags.add(new ProfitTagBean(s, "2"));
                }
            }
            vipRightsAdapter.setData(profitTags);

            couponsList.clear();
            couponsList.addAll(vipDetail.coupons);
            // Ceiling division: 10 coupons with pageSize 4 give 3 pages, 8 give 2, and 0 give 0.
            // The pager and the shown slice then reset to page 1.
            int totalPage = couponsList.size() % pageSize == 0 ? couponsList.size() / pageSize : couponsList.size() / pageSize + 1;
            pvVipCard.setTotalPage(totalPage);
            pvVipCard.setCurrentPage(1);
            showCouponPage(1);

            // The count on the coupon tab is set in place as a string, "0" when there are no
            // coupons.
            SelectTagBean couponTag = null;
            List<SelectTagBean> tagBeans = tagList;
            for (SelectTagBean selectTagBean : tagBeans) {
                if (TextUtils.equals("2", selectTagBean.id)) {
                    couponTag = selectTagBean;
                    break;
                }
            }
            if (couponTag != null) {
                couponTag.count = AppUtils.isNotEmpty(couponsList) ? "" + couponsList.size() : "0";
            }

            // An empty coupon list shows the empty state, and the server's coupon error message if
            // one is given.
            if (AppUtils.isNotEmpty(couponsList)) {
				llSearchEmpty.setVisibility(View.GONE);

            } else {
            	llSearchEmpty.setVisibility(View.VISIBLE);
            	if(!TextUtils.isEmpty(vipDetail.coupons_error_msg)){
					noCouponsMsgTv.setText(ImageLoader.formatText(vipDetail.coupons_error_msg));
				}
                couponAdapter.updateData(couponsList);
            }

            // is_recharge "1" prompts to recharge right after the detail shows. Esc declines, and
            // Enter goes to RechargeNotifyCallback.
            if ("1".equals(vipDetail.is_recharge)) {
                NotifyConfigBean notify = new NotifyConfigBean();
                notify.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notify.iconResId = R.drawable.v2_ic_notify_warn;
                notify.title = AppUtils.getStringRes(R.string.label_tips);
                notify.content = vipDetail.recharge_message;

                notify.btCount = 2;
                notify.bt1Str = AppUtils.getStringRes(R.string.bt_not_recharge);
                notify.bt1KeyStr = "Esc";
                notify.bt2Str = AppUtils.getStringRes(R.string.bt_go_to_recharge);
                notify.bt2KeyStr = "Enter";
                notify.commonStrongCallBack = new RechargeNotifyCallback(this);

                StrongNotifyHelper.getInstance().showStrongNotify(this, notify);
            }
            }
        } else {
			showErrorTip(detail.message);
        }
        // Runs in every case, so after a failed load the row shows whatever operateList held
        // before.
        operateAdapter.updateData(operateList);
    }
}
