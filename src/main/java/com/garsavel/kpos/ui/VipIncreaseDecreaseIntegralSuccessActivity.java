/*
 * Shows the result of raising or lowering a member's points. initData reads the member detail and
 * the change request from the launching intent, picks the label, color and border from the request
 * type, and shows the member in VipInfoView. Enter or the confirm button opens
 * VipIncreaseDecreaseIntegralActivity and finishes this screen. F5 or the reprint button sends the
 * stored request again through the presenter's model, and integralChanged prints the tickets
 * carried by a successful response.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipChangeIntegralBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.contract.VipOperateContract$Model;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;
import app.base.BasePresenter;
import app.callback2.VipOperatePointCallback;
import app.util.NumberUtils;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements VipCallback so the presenter can report back to this screen; integralChanged is the
 * only callback with a body, and all the others are empty.
 */
public class VipIncreaseDecreaseIntegralSuccessActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {


    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;

    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;

    /**
     * Both are filled from intent extras in initData; submitIntegralChange reads
     * changeIntegralRequest with no null check, so it needs initData to have run first.
     */
    public VipSearchDetail.VipSearchDetailChild vipDetail;
    public ReqVipChangeIntegralBean changeIntegralRequest;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_increase_decrease_integral_success;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_integral_increase_or_decrease);
    }

    @Override
    public final void initViews() {
        // Sets this activity as the presenter's view and hands the presenter the model;
        // submitIntegralChange calls changeIntegral on presenter.model, so it depends on this
        // wiring.
        BasePresenter presenter = this.presenter;
        VipOperateContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        // getSerializableExtra returns null when an extra is absent; a missing
        // "reqVipChangeIntegralBean" makes the type checks below throw NullPointerException.
        vipDetail = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipBean");

        changeIntegralRequest = (ReqVipChangeIntegralBean) getIntent().getSerializableExtra("reqVipChangeIntegralBean");

        // The next three steps share one test: type "1" gives label_increased, main_standard and
        // stroke_r12_main_standard, while any other value, such as "2", gives the reduced label
        // with the bg_anti_vip_result color and border.
        tvType.setText(AppUtils.getStringRes(
                NumberUtils.parseInt(changeIntegralRequest.type) == 1
                        ? R.string.label_increased
                        : R.string.label_reduced
        ));

        tvType.setTextColor(SkinCompatResources.getColor(this,
                NumberUtils.parseInt(changeIntegralRequest.type) == 1
                        ? R.color.main_standard
                        : R.color.bg_anti_vip_result
        ));

        llIntegral.setBackgroundResource(
                NumberUtils.parseInt(changeIntegralRequest.type) == 1
                        ? R.drawable.stroke_r12_main_standard
                        : R.drawable.stroke_r12_anti_vip_result
        );

        // The points value is shown exactly as the request's string holds it, with no number
        // formatting.
        tvIntegral.setText(changeIntegralRequest.integral);


        vivVipInfo.bindDetail(vipDetail);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped. Keys other than Enter and F5 do nothing here, and every
        // event is still passed to super afterward.
        if (KeyMapper.isKeyDown(event)) {
            String keyCode = KeyMapper.keyToText(event);
            switch (keyCode) {
                case "Enter": {
                    // Does the same as the confirm button: it opens the entry screen, then
                    // finishes this one.
                    navigateTo(VipIncreaseDecreaseIntegralActivity.class);
                    finish();
                    break;
                }
                case "F5": {
                    submitIntegralChange();
                    break;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * Resends the stored request. Its Subscription goes into presenter.subscriptions so the
     * presenter keeps track of it. The response goes to a VipOperatePointCallback built from the
     * presenter and its context.
     */
    public final void submitIntegralChange(){
        VipOperatePresenter presenter = this.presenter;
        ReqVipChangeIntegralBean request = this.changeIntegralRequest;
        Subscription subscription = presenter.model.changeIntegral(request)
                .subscribe(new VipOperatePointCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @OnClick({R.id.tk_tv_confirm, R.id.tk_tv_reprint})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                navigateTo(VipIncreaseDecreaseIntegralActivity.class);
                finish();
                break;
            case R.id.tk_tv_reprint:
                // Reprint runs the same submission as F5; the case then falls into default, which
                // only breaks.
                submitIntegralChange();
            default:
                break;
        }
    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail vipDetail) {

    }

    @Override
    public final void openCardResult(VipOpenCardBean openCardBean) {

    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean integralDumpBean, ReqVipIntegralDumpBean request) {

    }

    @Override
    public final void returnCardResult(VipReturnCardBean result) {

    }

    @Override
    public final void showErrorTip(String message) {

    }

    @Override
    public final void integralChanged(VipChangeIntegralBean integralChangeBean) {

        // Prints only when code is "0" and data is present. TextUtils.equals accepts a null code,
        // so a response with no code prints nothing instead of throwing.
        if (TextUtils.equals("0",integralChangeBean.code)){
            if (integralChangeBean.data != null) {
                TicketPrinter.submitPrintJob(
                integralChangeBean.data.prints,
                null,
                null,
                    "4",
                ""
        );
            }
        }

    }

    @Override
    public final void categoryLoaded(VipCategoryInfoBean vipCategoryBean) {

    }

    @Override
    public final void vipSearchResult(VipSearchListBean vipInfoBean) {

    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean integralDumpBean) {

    }

    @Override
    public final void vipCleared() {

    }

    @Override
    public final void vipDone() {

    }

    @Override
    public final void vipRefreshed() {

    }

    @Override
    public final void integralChangeSaved(VipChangeIntegralBean integralChangeBean) {

    }

    @Override
    public final void returnCardSaved(VipReturnCardBean result) {

    }
}
