/*
 * Runs a points-to-balance transfer in three requests that all go through one presenter call and
 * come back through one callback. initData3 sends operate "100", and its reply shows the transfer
 * rule and opens VipInputActivity with scene "14" so a member can be picked. The picked member
 * arrives as a "vip_select_info" EventBus message, which stores selectedVip and resets the input.
 * Enter then sends "200" to preview the amount, and F5 or the confirm button sends "300" to
 * commit. The commit reply opens the success screen, submits the print job and closes this screen.
 * If the screen returns to the foreground with no member picked, it closes itself.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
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
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.VipInfoView;

import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.base.BasePresenter;
import app.kpos.view.VipCallback;
import cardui.TitleBaseActivity;
import format.AmountFormatter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points-transfer screen. Every request goes through presenter.dumpIntegral, and
 * integralDumpResult reacts according to the operate code sent ("100", "200" or "300").
 */
public class VipIntegralDumpActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel>
        implements VipCallback {
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.tv_tip_error)
    TextView tvTipError;
    @BindView(R.id.tv_in_amount)
    TextView tvInAmount;
    @BindView(R.id.tv_dump_rule)
    MultipleTextView tvDumpRule;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.ll_search)
    ViewGroup llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Made visible only once a member is picked; clicking it reopens member input.
     */
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    public static final int DEFAULT_CODE10 = 0;
    public AmountFormatter numberKeyboardConfig;

    /**
     * Member from the "vip_select_info" event, null until one is picked. While it is null,
     * submitTransfer and previewDump send nothing, and onResume closes the screen.
     */
    public VipSearchDetail.VipSearchDetailChild selectedVip;
    /**
     * Stays false until the first onResume, so that first resume, which comes before any member
     * can be picked, does not close the screen.
     */
    public boolean hasResumed = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_integral_dump;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_Integral_dump);
    }

    /**
     * The presenter's view becomes this activity, which implements VipCallback, so request results
     * arrive at the callback methods below.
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
        numberKeyboardConfig = new AmountFormatter(7);

        // Confirm starts disabled with the F5 hint text, and each new member selection disables it
        // again.
        tkTvConfirm.setEnabled(false);
        tkTvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.tip_enter_the_transfer_credit));

        // The on-screen keyboard types into the input box's EditText and reports to
        // VipIntegralDumpListener.
        hkvKeyboard.bindEditTextArray(new VipIntegralDumpListener(this), ibvInput.getEditText());
        hkvKeyboard.switchPanel(2);

        // Keyboard visibility follows the app-wide flag from AppUtils.isLFlagSet.
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        // Focus plus select-all makes the first typed digit replace any text already there.
        ibvInput.getEditText().requestFocus();
        ibvInput.getEditText().selectAll();
        ibvInput.setInputBoxOperateListener(new VipIntegralTextWatcher(this));

        // Operate "100" carries no member or points; only the rule text is read from its reply.
        ReqVipIntegralDumpBean bean = new ReqVipIntegralDumpBean("100");
        presenter.dumpIntegral(bean);
    }

    /**
     * The search area and the exchange button both open member input with scene "14", the same
     * scene used after the rule loads and on F10. A confirm click submits only while tkTvConfirm
     * is enabled.
     */
    @OnClick({R.id.ll_search, R.id.tk_tv_exchange, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.tk_tv_exchange:
                ReqVipInputBean inputBean = new ReqVipInputBean();
                inputBean.scene = "14";
                VipInputActivity.start(this, inputBean);
                break;
            case R.id.tk_tv_confirm:
                if (tkTvConfirm.isEnabled()) {
                    submitTransfer();
                }
                break;
        }
    }

    /**
     * Commits with operate "300", reading the points through MiscUtils.getInputText. Empty input
     * moves focus back to the box and shows the error tip, and with no member it returns without a
     * message. F5 in dispatchKeyEvent calls this directly, without the enabled check that the
     * confirm click makes.
     */
    public void submitTransfer() {
        String integralString = MiscUtils.getInputText(ibvInput);
        if (TextUtils.isEmpty(integralString)) {
            ibvInput.getEditText().requestFocus();
            String tip = AppUtils.getStringRes(R.string.tip_enter_the_transfer_credit);
            ibvInput.showError();
            tvTipError.setText(tip);
            return;
        }
        if (selectedVip == null) {
            return;
        }
        ReqVipIntegralDumpBean bean = new ReqVipIntegralDumpBean("300",
                selectedVip.vip_no, integralString);
        presenter.dumpIntegral(bean);
    }

    /**
     * Sends operate "200" to get the amount the points would give, without committing. The empty
     * check reads the raw EditText text, but the request uses MiscUtils.getInputText. Unlike
     * submitTransfer, it does not move focus on error.
     */
    public void previewDump() {
        String integralString = ibvInput.getEditText().getText().toString();
        if (TextUtils.isEmpty(integralString)) {
            String tip = AppUtils.getStringRes(R.string.tip_enter_the_transfer_credit);
            ibvInput.showError();
            tvTipError.setText(tip);
            return;
        }
        if (selectedVip == null) {
            return;
        }
        ReqVipIntegralDumpBean bean = new ReqVipIntegralDumpBean("200",
                selectedVip.vip_no, MiscUtils.getInputText(ibvInput));
        presenter.dumpIntegral(bean);
    }


    /**
     * Of the VipCallback methods here, only integralDumpResult and showErrorTip have a body.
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

    /**
     * Chooses the branch from the operate code of the request that produced this reply, not from
     * the reply itself. Example: after Enter, requestParam.operate is "200", so data.amount is
     * shown and also written, prefixed with "+", into both balance_add and gift_balance_add of
     * selectedVip before the member view is bound again.
     */
    @Override
    public void integralDumpResult(VipIntegralDumpBean vipIntegralDump, ReqVipIntegralDumpBean requestParam) {
        if (TextUtils.equals("100", requestParam.operate)) {
            tvDumpRule.setText(vipIntegralDump.data.integral_to_balance_rule);

            ReqVipInputBean bean = new ReqVipInputBean();
            bean.scene = "14";
            VipInputActivity.start(this, bean);
        } else if (TextUtils.equals("200", requestParam.operate)) {
            tvInAmount.setText(vipIntegralDump.data.amount);

            selectedVip.balance_add = "+" + vipIntegralDump.data.amount;
            selectedVip.gift_balance_add = "+" + vipIntegralDump.data.amount;
            vivVipInfo.bindDetail(selectedVip);
        } else if (TextUtils.equals("300", requestParam.operate)) {
            // The commit data goes to the success screen as the Serializable extra "data". After
            // that its print payloads are sent to TicketPrinter, and finish removes this screen so
            // Back does not return to a completed transfer.
            VipIntegralDumpBean.DataDTO data = vipIntegralDump.data;

            Intent intent = new Intent(VipIntegralDumpActivity.this, VipIntegralDumpSuccessActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            TicketPrinter.submitPrintJob(vipIntegralDump.data.prints,
                    null, null, "17", "");
            finish();
        }
    }

    @Override
    public void integralChangeSaved(VipChangeIntegralBean changeIntegralBean) {

    }

    @Override
    public void integralDumpLoaded(VipIntegralDumpBean integralDump) {

    }

    @Override
    public void returnCardSaved(VipReturnCardBean vipReturnCardBean) {

    }

    /**
     * Shows the message in two places: inline under the marked input box, and in a strong-notify
     * dialog with a single OK button bound to the Enter key.
     */
    @Override
    public void showErrorTip(String tip) {
        ibvInput.showError();
        tvTipError.setText(tip);

        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_tips);
        bean.content = tip;
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
    }

    @Override
    public void vipCleared() {

    }

    @Override
    public void vipDone() {

    }

    /**
     * Opts this screen into EventBus delivery, which onMessageEvent depends on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Only "vip_select_info" is handled; other message types are ignored. A new member clears the
     * previous points, preview amount and error, disables confirm, and swaps the empty page for
     * the member panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        String msgType = eventBusMessageBean.getType();
        switch (msgType) {
            case "vip_select_info":  // 展示会员信息
                // The payload is cast without a check, so the sender must put a
                // VipSearchDetailChild in the message.
                selectedVip = (VipSearchDetail.VipSearchDetailChild) eventBusMessageBean.getData();

                ibvInput.getEditText().requestFocus();
                vivVipInfo.bindDetail(selectedVip);
                ibvInput.getEditText().setText("");
                tvInAmount.setText("");
                tvTipError.setVisibility(View.INVISIBLE);
                ibvInput.refreshState();

                tkTvConfirm.setEnabled(false);

                llEmptyPage.setVisibility(View.GONE);
                llVipInfo.setVisibility(View.VISIBLE);
                tvSearch.setText(selectedVip.search_vip_no);
                tkTvExchange.setVisibility(View.VISIBLE);
                vivVipInfo.bindDetail(selectedVip);
                break;
        }
    }

    /**
     * Key-down events map to actions: F5 commits, Enter previews, and F10 reopens member input.
     * The event is still passed to super afterwards, so these keys also reach the focused view.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyCode = KeyMapper.keyToText(event);
            switch (keyCode) {
                case "F5":
                    submitTransfer();
                    break;

                case "Enter":
                    previewDump();
                    break;
                case "F10":
                    ReqVipInputBean bean = new ReqVipInputBean();
                    bean.scene = "14";
                    VipInputActivity.start(this, bean);
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Example trace: the screen starts, and the first resume only sets hasResumed. The "100" reply
     * opens VipInputActivity, and the user backs out without picking anyone. The next resume then
     * sees hasResumed true and selectedVip null, and finishes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (hasResumed) {
            if (selectedVip == null) {
                finish();
            }
        } else {
            hasResumed = true;
        }
    }
}
