/*
 * Shows the result of a finished points transfer and lets the user reprint it or start another
 * transfer. initData3 reads the DataDTO that VipIntegralDumpActivity placed in the "data" extra
 * and fills the points, amount, rule and member views from it. Confirm or Enter opens a fresh
 * transfer screen and closes this one. The reprint button or F5 calls the model's getIntegralDump,
 * and integralDumpLoaded sends the print payloads of that reply to TicketPrinter.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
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
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.base.BasePresenter;
import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;
import app.callback2.VipIntegralDumpCallback;

import rx.Subscription;

public class VipIntegralDumpSuccessActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {

    @BindView(R.id.tv_out_integral)
    TextView tvOutIntegral;
    @BindView(R.id.tv_in_amount)
    TextView tvInAmount;
    @BindView(R.id.tv_dump_rule)
    MultipleTextView tvDumpRule;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;

    /**
     * Set once in initData3 from the intent; it is the only data this screen reads from the
     * intent.
     */
    public VipIntegralDumpBean.DataDTO dumpData;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_integral_dump_success;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_Integral_dump);
    }

    /**
     * reprintReceipt reads presenter.model and presenter.context, so it relies on this wiring.
     */
    @Override
    public void initViews() {
        // Attach this view and the model to the presenter
        BasePresenter presenter = this.presenter;
        VipOperateContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // The "data" extra must be present: without it, dumpData is null and the next line throws.
        dumpData = (VipIntegralDumpBean.DataDTO) getIntent().getSerializableExtra("data");
        tvOutIntegral.setText(dumpData.integral);
        tvInAmount.setText(dumpData.amount);
        tvDumpRule.setText(dumpData.integral_to_balance_rule);
        vivVipInfo.bindDetail(dumpData.vip);
    }

    /**
     * Confirm starts a new VipIntegralDumpActivity and finishes this one, so the flow begins again
     * with that screen's "100" rule request.
     */
    @OnClick({R.id.tk_tv_confirm, R.id.tk_tv_reprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                navigateTo(VipIntegralDumpActivity.class);
                finish();
                break;
            case R.id.tk_tv_reprint:
                reprintReceipt();
                break;
        }
    }

    /**
     * Enter does what the confirm button does, and F5 does what reprint does. Events still
     * continue to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyCode = KeyMapper.keyToText(event);
            switch (keyCode) {
                case "Enter":
                    navigateTo(VipIntegralDumpActivity.class);
                    finish();
                    break;
                case "F5":
                    reprintReceipt();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Calls the model directly instead of going through a presenter method. Adding the
     * subscription to subscriptions ties its lifetime to the presenter. The reply reaches
     * integralDumpLoaded.
     */
    public void reprintReceipt() {
        VipOperatePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getIntegralDump()
                .subscribe(new VipIntegralDumpCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Of the VipCallback methods here, only integralDumpLoaded has a body.
     */
    @Override
    public void vipSearchResult(VipSearchListBean vipSearchListBean) {

    }

    @Override
    public void vipDetailLoaded(VipSearchDetail vipDetail) {

    }

    @Override
    public void vipRefreshed() {

    }

    @Override
    public void categoryLoaded(VipCategoryInfoBean categoryInfoBean) {

    }

    @Override
    public void openCardResult(VipOpenCardBean openCardBean) {

    }

    @Override
    public void returnCardResult(VipReturnCardBean vipReturnCardBean) {

    }

    @Override
    public void integralChanged(VipChangeIntegralBean changeIntegralBean) {

    }

    @Override
    public void integralDumpResult(VipIntegralDumpBean vipIntegralDump,
                                   ReqVipIntegralDumpBean requestParam) {

    }

    /**
     * Uses the same TicketPrinter arguments as the transfer screen's "300" branch, but takes the
     * payloads from the model's reply rather than from the stored dumpData.
     */
    @Override
    public void integralDumpLoaded(VipIntegralDumpBean integralDump) {
        TicketPrinter.submitPrintJob(integralDump.data.prints,
                null, null, "17", "");
    }

    @Override
    public void integralChangeSaved(VipChangeIntegralBean changeIntegralBean) {

    }

    @Override
    public void returnCardSaved(VipReturnCardBean vipReturnCardBean) {

    }

    @Override
    public void showErrorTip(String tip) {

    }

    @Override
    public void vipCleared() {

    }

    @Override
    public void vipDone() {

    }
}
