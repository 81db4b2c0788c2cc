/*
 * Shows a read-only detail page for a VIP coupon plan whose id and scene come from the launching
 * Intent. initData reads the extras and asks the presenter to load the plan, and the presenter
 * answers through showVipTicketDetail. That callback sets the title, reveals the bottom bar,
 * appends three sections to the shared sections list and posts a follow-up onto the list
 * container. Enter (once the bottom bar shows), Esc, back, the confirm button, the back row and
 * the error dialog's button all lead to finishSafely.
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

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;
import app.base.BasePresenter;
import app.kpos.view.VipPayView;
import app.ui.VipTicketView;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.model.RechargeDetailModel;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.ArrayList;

public class VipTicketActivity extends BaseNfcActivity<RechargeDetailPresenter, RechargeDetailModel> implements VipPayView {

    @BindView(R.id.ll_list_container)
    LinearLayout llListContainer;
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
    /**
     * Sections for llListContainer; showVipTicketDetail appends to this list without clearing it
     * first.
     */
    public final ArrayList<VipTicketView.VipTicketData> sections = new ArrayList<>();
    /**
     * Empty by default, but getStringExtra can replace this with null when the extra is absent.
     */
    public String planId = "";
    public String planScene = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_ticket;
    }

    @Override
    public void initViews() {
        // Wires the presenter to this view and to the model by hand, before initData issues any
        // request.
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public void initData() {
        // Runs before the Intent check, so the flag controls this label even when no extras
        // arrive.
        tvPwsBackPre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        Intent intent = getIntent();
        if (intent == null) return;
        planId = intent.getStringExtra("extra_plan_id");
        planScene = intent.getStringExtra("extra_plan_scene");
        // isEmpty covers both null and "", so no request is made without a plan id.
        if(!TextUtils.isEmpty(planId)) {
            presenter.loadCouponDetail(planId, planScene);
        }
    }

    @Override
    public void showVipRechargeCoupon(VipRechargeCouponDetailBean vipRechargeCouponDetailBean) {

    }

    @Override
    public void showVipTicketDetail(VipTicketDetailBean vipTicketDetailBean) {
        // Set before the null check, so a response without data still shows the bar and enables
        // the Enter shortcut.
        llBottom.setVisibility(View.VISIBLE);
        final VipTicketDetailBean.DataDTO data = vipTicketDetailBean.data;
        if(data==null) return;
        tvPageTitle.setText(data.plan_name);
        ArrayList<VipTicketView.VipTicketData> localSections = sections;
        // Any of these groups may be null; the sections below fall back to "0" counts and empty
        // lists, so all three are always added in the order 1, 2, 3.
        final VipTicketDetailBean.DataDTO.CouponsGiveDTO coupons_give = data.coupons_give;
        final VipTicketDetailBean.DataDTO.FirstGiveDTO first_give = data.first_give;
        final VipTicketDetailBean.DataDTO.DateGiveDTO date_give = data.date_give;
        //buy
        final VipTicketView.VipTicketData buyData = new VipTicketView.VipTicketData(1, "",  "", "0",
                AppUtils.getStringRes(R.string.label_coupon), coupons_give == null? "0" : coupons_give.count, coupons_give == null ? new ArrayList<>() : coupons_give.items);
        // Only section 1 carries these two selection limits, each "0" when coupons_give is null.
        buyData.chooseMax = coupons_give == null? "0" : coupons_give.can_select_count;
        buyData.chooseTotal = coupons_give == null? "0" : coupons_give.coupon_cls_count;
        localSections.add(buyData);
        //first
        VipTicketDetailBean.DataDTO.FirstGiveDTO.CouponsDTO firstGiveCoupons = first_give == null ? null : first_give.coupons;
        // The amount comes from first_give but count and items from its nested coupons, so a
        // first_give with null coupons keeps its real amount with count "0".
        VipTicketView.VipTicketData firstGiveData = new VipTicketView.VipTicketData(2, "", AppUtils.getStringRes(R.string.label_send), first_give == null? "0" : first_give.give_amount,
                AppUtils.getStringRes(R.string.label_coupon), firstGiveCoupons == null? "0" : firstGiveCoupons.count, firstGiveCoupons == null ? new ArrayList<>() : firstGiveCoupons.items);
        localSections.add(firstGiveData);
        //interval
        VipTicketDetailBean.DataDTO.DateGiveDTO.CouponsDTOX dateGiveCoupons = date_give == null ? null : date_give.coupons;
        // Section 3 alone passes a dates string, empty when date_give is null.
        VipTicketView.VipTicketData dateGiveData = new VipTicketView.VipTicketData(3, date_give == null ? "" : date_give.dates,
                AppUtils.getStringRes(R.string.label_send), date_give == null? "0" : date_give.give_amount, AppUtils.getStringRes(R.string.label_coupon),
                dateGiveCoupons == null ? "0" : dateGiveCoupons.count, dateGiveCoupons == null ? new ArrayList<>() : dateGiveCoupons.items);
        localSections.add(dateGiveData);
        // Posted so it runs later on the main thread, after this method returns and all three
        // sections are in the list.
        llListContainer.post(new DelayedActionRunnable2(this, 11));
    }

    @Override
    public void clearVipPay() {

    }

    @Override
    public void showPayInfo(PayInfo payInfo) {

    }

    @Override
    public void showPayResult(PayBean payBean) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        String keyText = KeyMapper.keyToText(event);
        // Enter is consumed on key-down by returning true, and only clicks confirm once llBottom
        // is visible.
        if(KeyMapper.isKeyDown(event)) {
            if("Enter".equalsIgnoreCase(keyText)) {
                if(llBottom.getVisibility() == View.VISIBLE) {
                    tkTvConfirm.performClick();
                }
                return true;
            }
        } else {
            // Esc is handled in the non-down branch, so it acts on release and then still reaches
            // the superclass.
            if("Esc".equalsIgnoreCase(keyText)) {
                finishSafely();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        finishSafely();
    }

    /**
     * Builds a one-button error notice whose button is bound to Enter; pressing it finishes this
     * page, so any reported error ends it.
     */
    @Override
    public void showErrorTip(String tip) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
        notifyConfigBean.content = tip;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public void onFirstButtonClick() {
                finishSafely();
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * Both targets only finish the page; confirm does no further work here.
     */
    @OnClick({R.id.ll_pws_back, R.id.tk_tv_confirm})
    public void onClick(View view) {
        final int vid = view.getId();
        if(vid == R.id.ll_pws_back) {
            finishSafely();
        } else if(vid == R.id.tk_tv_confirm) {
            finishSafely();
        }
    }
}
