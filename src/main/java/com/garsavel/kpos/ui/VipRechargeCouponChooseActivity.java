/*
 * Shows the gift coupons of a member recharge plan in pages of twelve and lets the cashier tick
 * coupons up to a limit set by the server, by touch or by keyboard. Intent extras supply the plan
 * id, scene and jump type; the presenter loads the coupon detail and calls back
 * showVipRechargeCoupon, which fills allCoupons and shows page one. Pager listeners and keys
 * change the visible slice through showCouponPage, while toggleCoupon flips a coupon's status and
 * keeps selectedCount and the confirm button in step. Confirm or cancel sends a selection request;
 * showPayInfo then closes this screen and opens settlement.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqRechargeCouponDetail;
import com.garsavel.kpos.bean.ReqRechargeCouponSelect;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.contract.RechargeDetailContract$Model;
import com.garsavel.kpos.model.RechargeDetailModel;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;

import api.AppConfig;
import app.adapter.VipCouponAdapter3;
import app.base.BasePresenter;
import app.callback2.RechargeCouponDetailCallback;
import app.callback2.RechargePayInfoSubscriber;
import app.kpos.view.VipPayView;
import app.ui.GridSpacingDecoration;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 会员充值 选择赠送的卡券
 * F1-取消，F5-保存，F3-勾选取消勾选，方向键-上下左右。
 * Esc: 返回。
 */
public class VipRechargeCouponChooseActivity extends BaseNfcActivity<RechargeDetailPresenter, RechargeDetailModel> implements VipPayView {
    @BindView(R.id.page_view_select)
    PageView pageViewSelect;
    @BindView(R.id.iv_pws_back)
    ImageView ivPwsBack;
    @BindView(R.id.tv_pws_back_pre)
    TextView tvPwsBackPre;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.ll_bottom)
    ViewGroup llBottom;
    @BindView(R.id.rv_vip_coupon_select)
    SelectRecycleView rvVipCouponSelect;
    @BindView(R.id.ll_vip_empty)
    ViewGroup llVipEmpty;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tv_key_tip)
    TextView tvKeyTip;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    /**
     * Adapter for the visible page only; its data is replaced on every page change and every
     * toggle.
     */
    public VipCouponAdapter3 couponAdapter;
    /**
     * Every gift coupon from the last detail response; confirm reads each coupon's status from
     * here, across all pages.
     */
    public final ArrayList<VipPayBean.VipPayCoupons> allCoupons = new ArrayList<>();
    /**
     * Slice of at most twelve coupons for the current page; addAll copies references, so it holds
     * the same objects as allCoupons and a status set on one is seen in the other.
     */
    public final ArrayList<VipPayBean.VipPayCoupons> pageCoupons = new ArrayList<>();

    /**
     * Selection limit as text from the server; it is shown as-is and converted with
     * NumberUtils.toInt for the limit check in toggleCoupon.
     */
    public String canSelectCount;
    public String planId = "";
    public String planScene = "";
    public String jumpType = "";
    public int currentPage = 1;
    /**
     * Number of ticked coupons over all pages, raised and lowered only by toggleCoupon.
     */
    public int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_recharge_coupon_choose;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // Gives the presenter this view and the model so its requests and callbacks reach this
        // activity.
        BasePresenter basePresenter = presenter;
        RechargeDetailContract$Model detailModel = model;
        basePresenter.view = this;
        basePresenter.model = detailModel;
    }

    @Override
    public void initData3() {
        tvKeyTip.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvPwsBackPre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            planId = intent.getStringExtra("extra_plan_id");
            planScene = intent.getStringExtra("extra_plan_scene");
            jumpType = intent.getStringExtra("extra_jump_type");
            // A missing extra comes back null, which TextUtils.isEmpty also treats as empty, so
            // loadCouponDetail is skipped without a plan id.
            if (!TextUtils.isEmpty(planId)) {
                presenter.loadCouponDetail(planId, planScene);
            }
        }

        couponAdapter = new VipCouponAdapter3(rvVipCouponSelect);
        // Grid spacing comes from the R16 dimension, rounded to whole pixels.
        rvVipCouponSelect.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        rvVipCouponSelect.setOperateListener(new VipCouponPageListener(this));
        rvVipCouponSelect.setAdapter(couponAdapter);
        // A tap toggles the coupon at that position in the current page.
        couponAdapter.setOnRVItemClickListener((position, itemView, parent) -> toggleCoupon(position));

        pageViewSelect.setOperateListener(new VipRechargeCouponPageListener(this));

        // Confirm stays disabled until selectedCount rises above zero in toggleCoupon.
        tkTvConfirm.setEnabled(false);

        // This request is sent even when planId is empty. Its subscription is handed to the
        // presenter's subscriptions.
        ReqRechargeCouponDetail requestBean = new ReqRechargeCouponDetail();
        requestBean.plan_id = planId;
        requestBean.scene = planScene;
        RechargeDetailPresenter detailPresenter = presenter;
        Subscription subscription = detailPresenter.model.queryRechargeCouponDetail(requestBean)
                .subscribe(new RechargeCouponDetailCallback(detailPresenter, detailPresenter.context));
        detailPresenter.subscriptions.add(subscription);
    }

    /**
     * Returns true for every event, so no key goes on to the default dispatch. F5 clicks confirm
     * only while it is enabled, F1 clicks cancel, F3 toggles the focused grid cell and the arrow
     * keys move focus inside the grid.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        String key = KeyMapper.keyToText(event);
        if (KeyMapper.isKeyDown(event)) {
            if ("F5".equalsIgnoreCase(key)) {
                if (tkTvConfirm.isEnabled()) {
                    tkTvConfirm.performClick();
                }
            } else if ("F1".equalsIgnoreCase(key)) {
                tkTvCancel.performClick();
            } else if ("F3".equalsIgnoreCase(key)) {
                toggleCoupon(rvVipCouponSelect.getFocusPosition());
            } else if ("left".equals(key) || "right".equals(key) || "up".equals(key) || "down".equals(key)) {
                rvVipCouponSelect.navigate(key);
            }
        } else if ("Esc".equalsIgnoreCase(key)) {
            finishSafely();
        }
        return true;
    }

    /**
     * position is an index into the current page's adapter data, not into allCoupons; negative or
     * out-of-range values are ignored.
     */
    public final void toggleCoupon(int position) {
        if (position < 0) return;
        if (couponAdapter.getItemCount() <= position) {
            return;
        }

        List<VipPayBean.VipPayCoupons> datas = couponAdapter.getData();
        if (datas == null) return;

        VipPayBean.VipPayCoupons myCoupon = datas.get(position);
        // Ticking beyond the limit is refused with a one-button warning that names the limit,
        // while unticking is always allowed. With limit "2" and two coupons ticked, ticking a
        // third shows the warning; unticking one drops selectedCount to 1.
        if (!myCoupon.status && selectedCount == NumberUtils.toInt(canSelectCount)) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.label_tips);
            bean.content = String.format(AppUtils.getStringRes(R.string.label_vip_recharge_coupon_choose_tips), canSelectCount);
            bean.btCount = 1;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            bean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
            return;
        }
        boolean status = myCoupon.status;
        selectedCount = status ? selectedCount - 1 : selectedCount + 1;
        myCoupon.status = !status;
        // Hands the changed list back so the adapter redraws the new tick state.
        couponAdapter.setData(datas);
        tkTvConfirm.setEnabled(selectedCount > 0);
    }

    @Override
    public void showVipRechargeCoupon(VipRechargeCouponDetailBean bean) {
        // The list is cleared first so a repeated response replaces the coupons instead of
        // appending to them. When coupons_give is absent the list stays empty and canSelectCount
        // keeps its earlier value.
        VipRechargeCouponDetailBean.DataDTO data = bean.data;
        //赠送的卡券
        allCoupons.clear();
        if (data.coupons_give != null) {
            canSelectCount = data.coupons_give.can_select_count;
            tvSelectCount.setText(canSelectCount);
            allCoupons.addAll(data.coupons_give.items);
        }

        if (AppUtils.isNotEmpty(allCoupons)) {
            llVipEmpty.setVisibility(View.GONE);
            rvVipCouponSelect.setVisibility(View.VISIBLE);
        } else {
            llVipEmpty.setVisibility(View.VISIBLE);
            rvVipCouponSelect.setVisibility(View.GONE);
        }
        // Pages of twelve, rounded up: 25 coupons give 2 full pages plus 1, so 3; 24 give 2; none
        // give 0.
        int size = AppUtils.isNotEmpty(allCoupons) ? allCoupons.size() : 0;
        int total = size % 12 == 0 ? size / 12 : (size / 12 + 1);
        // The grid and the pager are both reset to page one before the first slice is shown.
        rvVipCouponSelect.setCurrentPageOnly(1);
        rvVipCouponSelect.setTotalPage(total);
        pageViewSelect.setTotalPage(total);
        pageViewSelect.setCurrentPage(1);

        showCouponPage(1);
    }

    @Override
    public void showVipTicketDetail(VipTicketDetailBean vipTicketDetailBean) {

    }

    /**
     * page is 1-based; the slice runs from (page-1)*12 up to page*12, clipped to the list size, so
     * page 3 of 25 coupons holds index 24 only. With no coupons, page 1 is subList(0,0), an empty
     * page.
     */
    public final void showCouponPage(int page) {
        currentPage = page;
        int endIndex = Math.min(allCoupons.size(), page * 12);
        pageCoupons.clear();
        pageCoupons.addAll(allCoupons.subList((page - 1) * 12, endIndex));

        // Only the first item of the page carries focus, matching the focus position 0 set below.
        if (AppUtils.isNotEmpty(pageCoupons)) {
            for (int i = 0; i < pageCoupons.size(); i++) {
                pageCoupons.get(i).isFocus = false;
            }
            pageCoupons.get(0).isFocus = true;
        }

        couponAdapter.setData(pageCoupons);

        rvVipCouponSelect.setFocusPositionOnly(0);
    }

    @Override
    public void showErrorTip(String errMsg) {
        showTipPopup(0, errMsg, false);
    }

    @Override
    public void showPayResult(PayBean bean) {

    }

    /**
     * The screen closes and settlement opens for scene "1", carrying the jump type from the
     * starting intent.
     */
    @Override
    public void showPayInfo(PayInfo info) {
        finishSafely();
        ParamSettleBean bean = new ParamSettleBean();
        bean.scene = "1";
        bean.jumpType = jumpType;
        bean.isSingTask = false;
        AppUtils.openSettlement(activity, bean);
    }

    /**
     * Reloads the recharge detail for the current AppConfig.token; the subscription joins the
     * presenter's subscriptions, as the detail request does.
     */
    @Override
    public void clearVipPay() {
        RechargeDetailPresenter detailPresenter = presenter;
        String token = AppConfig.token;
        Subscription subscription = detailPresenter.model.loadRechargeDetail(token)
                .subscribe(new RechargePayInfoSubscriber(detailPresenter, detailPresenter.context));
        detailPresenter.subscriptions.add(subscription);
    }

    @Override
    public void onBackPressed() {
        finishSafely();
    }

    /**
     * Shared target of the three click forwarders, branching on view id. Back finishes, cancel
     * sends coupon id "0", and confirm sends the ids of every ticked coupon in allCoupons, joined
     * with commas.
     */
    @OnClick
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_pws_back) {
            finishSafely();
        } else if (viewId == R.id.tk_tv_cancel) {
            ReqRechargeCouponSelect requestBean = new ReqRechargeCouponSelect();
            requestBean.coupon_id = "0";
            presenter.selectCoupon(requestBean);
        } else if (viewId == R.id.tk_tv_confirm) {
            List<VipPayBean.VipPayCoupons> datas = allCoupons;
            StringBuilder builder = new StringBuilder();
            for (VipPayBean.VipPayCoupons couponBean : datas) {
                if (couponBean.status) {
                    builder.append(couponBean.id).append(",");
                }
            }
            // Drops the trailing comma: ids 7 and 9 give "7,9", and with nothing ticked an empty
            // string is sent.
            String couponIds = builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : builder.toString();
            ReqRechargeCouponSelect requestBean = new ReqRechargeCouponSelect();
            requestBean.coupon_id = couponIds;
            presenter.selectCoupon(requestBean);
        }
    }

    /**
     * Runs on the main thread; only vip_charge_finish is handled and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        switch (messageBean.getType()) {
            case "vip_charge_finish":
                finishSafely();
                break;
        }
    }
}
