/*
 * Shows the result of a completed card return and offers to reprint its ticket or go on to another
 * return. initData3 reads the return request and member detail from the intent, fills the member
 * panel and the balance and loose-change texts, and shows a read-only refund-member switch.
 * Reprint asks the presenter's model for the ticket of the stored order id and adds the
 * subscription to the presenter. A returnCardResult carrying data sends its prints to
 * TicketPrinter. Enter, Esc and F5 are mapped to confirm, closing and reprint.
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
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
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
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.VipInfoView;
import app.base.BasePresenter;
import app.callback2.VipReturnCardQueryCallback;
import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;

import rx.Subscription;

public class VipReturnCardSuccessActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_loose_change)
    TextView tvLooseChange;
    @BindView(R.id.tk_tv_reprint)
    TkTextView tkTvReprint;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.ll_return_card_and_vip)
    LinearLayout llReturnCardAndVip;
    @BindView(R.id.tv_return_card_and_vip)
    TextView tvReturnCardAndVip;
    @BindView(R.id.sb_return_card_and_vip)
    V2SwitchButton sbReturnCardAndVip;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;

    /*退卡请求对象*/
    public ReqVipReturnCardBean returnCardRequest;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_return_card_success;
    }

    @Override
    public final void initViews() {
        //把当前页面和数据模型交给presenter
        BasePresenter presenter = this.presenter;
        VipOperateContract$Model model = this.model;
        // Must run before any click, because reprint calls presenter.model directly.
        presenter.view = this;
        presenter.model = model;
    }

    @OnClick({R.id.tk_tv_confirm,
            R.id.tk_tv_reprint})
    public void onViewClicked(View view) {
        // Reprint needs returnCardRequest, which initData3 fills, so it depends on the intent
        // extras having been read.
        switch (view.getId()) {
            case R.id.tk_tv_reprint: {
                //补打小票
                VipOperatePresenter presenter = this.presenter;
                String orderId = returnCardRequest.order_id;
                // The reply is handled by a VipReturnCardQueryCallback built from the presenter
                // and its context, and the subscription is kept in presenter.subscriptions rather
                // than here.
                Subscription subscription = presenter.model.reprintReturnCard(orderId)
                        .subscribe(new VipReturnCardQueryCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                break;
            }
            case R.id.tk_tv_confirm:
                // Calling finish() after navigating removes this screen, so going back from the
                // new return screen does not land on this result again.
                navigateTo(VipReturnCardActivity.class);
                finish();
                break;
        }
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_return_card);
    }


    @Override
    public final void initData3() {
        // Both extras are cast straight to their types. The screen that starts this one must put a
        // ReqVipReturnCardBean under "reqVipReturnCardBean" and a VipSearchDetailChild under
        // "vipBean".
        returnCardRequest = (ReqVipReturnCardBean) getIntent().getSerializableExtra("reqVipReturnCardBean");
        VipSearchDetail.VipSearchDetailChild intentExtra = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipBean");
        vivVipInfo.bindDetail(intentExtra);

        //判断是否显示退卡并退会员的开关
        if (TextUtils.isEmpty(intentExtra.refund_vip) || TextUtils.equals("0", intentExtra.refund_vip)) {
            llReturnCardAndVip.setVisibility(View.GONE);
        } else {
            llReturnCardAndVip.setVisibility(View.VISIBLE);
        }
        // The switch is checked only when is_refund_vip is exactly "1", and it is disabled so it
        // only reports the choice carried in the request.
        sbReturnCardAndVip.setChecked(TextUtils.equals("1", returnCardRequest.is_refund_vip));
        sbReturnCardAndVip.setEnabled(false);
        tvBalance.setText(returnCardRequest.balance);
        tvLooseChange.setText(returnCardRequest.e_change);
    }

    /**
     * This and the other empty VipCallback methods below have no effect on this screen.
     */
    @Override
    public final void showErrorTip(String errorMessage) {

    }

    @Override
    public final void vipCleared() {

    }

    @Override
    public final void vipSearchResult(VipSearchListBean vipSearchListBean) {

    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail vipDetail) {

    }

    @Override
    public final void categoryLoaded(VipCategoryInfoBean vipCategoryInfo) {

    }

    @Override
    public final void openCardResult(VipOpenCardBean vipOpenCardBean) {

    }

    @Override
    public final void returnCardResult(VipReturnCardBean vipReturnCardBean) {
        // With null data nothing is printed; otherwise data.prints and the open_cash_box flag go
        // to TicketPrinter with the other arguments fixed.
        if (vipReturnCardBean.data != null) {
            VipReturnCardBean.DataBean data = vipReturnCardBean.data;
            TicketPrinter.submitPrintJob(data.prints, null, null, "16", data.open_cash_box);
        }
    }

    @Override
    public final void vipRefreshed() {

    }

    @Override
    public final void returnCardSaved(VipReturnCardBean vipReturnCardBean) {
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean vipChangeIntegralBean) {

    }

    @Override
    public final void integralChangeSaved(VipChangeIntegralBean vipChangeIntegralBean) {

    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean vipIntegralDumpBean, ReqVipIntegralDumpBean reqVipIntegralDumpBean) {

    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean vipIntegralDump) {

    }

    @Override
    public final void vipDone() {

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped. performClick runs the bound click listener, so Enter
        // and F5 behave like tapping confirm and reprint.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            switch (key) {
                case "Enter":
                    tkTvConfirm.performClick();
                    break;
                case "Esc":
                    finishSafely();
                    break;
                case "F5":
                    tkTvReprint.performClick();
                    break;
            }
        }

        // The event is always passed on to the superclass, whether or not a key was mapped.
        return super.dispatchKeyEvent(event);
    }
}
