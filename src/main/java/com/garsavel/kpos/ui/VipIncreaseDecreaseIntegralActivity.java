/*
 * Runs the screen that adds integral to, or deducts integral from, one member's balance. Setup
 * opens the member picker at once. The screen then waits for a "vip_select_info" event carrying
 * the chosen member, which resets the form and shows the member card. Key presses go through
 * dispatchKeyEvent to move focus, cycle the add/deduct selector, reopen the picker or submit.
 * submitIntegralChange checks the amount, builds a ReqVipChangeIntegralBean and subscribes to the
 * presenter model's changeIntegral. integralChangeSaved then opens the success screen, prints a
 * ticket and closes. vipDetail, integralType and reqChangeIntegral carry the state between these
 * steps.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BasePresenter;
import app.kpos.view.VipCallback;
import app.log.layout.MiscUtils;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.TitleBaseActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipChangeIntegralBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

import format.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import app.callback2.VipOperateCallback;

/**
 * Of the callback overrides below, only integralChangeSaved and showErrorTip have bodies; every
 * other one is empty.
 */
public class VipIncreaseDecreaseIntegralActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {

    public static final int DEFAULT_VALUE;

    @BindView(R.id.ibv_integral)
    InputBoxView ibvIntegral;
    @BindView(R.id.tv_tip_error)
    TextView tvTipError;
    @BindView(R.id.ibv_remark)
    InputBoxView ibvRemark;
    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tkTvSystemKeyboard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_integral_type_name)
    TextView tvIntegralTypeName;
    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;
    @BindView(R.id.singleSelectView_time)
    SingleSelectView singleSelectViewTime;
    public AmountFormatter amountFormatter;
    /**
     * The first onResume only sets this flag. Each later resume, such as coming back from the
     * member picker, closes the screen if no member has been chosen.
     */
    public boolean resumedOnce = false;

    /**
     * Sent as the request type "1" or "2". It is also mapped to the VipInfoView plus/minus type,
     * "0" for adding and "1" for deducting.
     */
    public int integralType = 1;  // 1 增加 2 抵扣
    /**
     * Stays null until a "vip_select_info" event arrives. resetInputForm and submitIntegralChange
     * both dereference it.
     */
    public VipSearchDetail.VipSearchDetailChild vipDetail;
    public String keyword;
    /**
     * The last remark that fit the width limit; VipRemarkInputListener rolls the box back to it.
     */
    public String lastRemark = "";
    /**
     * Kept as a field so that integralChangeSaved can hand the exact submitted request to the
     * success screen.
     */
    public ReqVipChangeIntegralBean reqChangeIntegral;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_increase_decrease_integral;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_integral_increase_or_decrease);
    }

    @Override
    public final void initViews() {
        // The presenter is wired to this view and to the model by hand here; the submit path later
        // reads presenter.model.
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = this.model;
    }

    @Override
    public final void initData3() {
        this.amountFormatter = new AmountFormatter(10);

        ViewStyleUtils.setLeftGravity(this.tvIntegralTypeName);
        if (!AppThemeUtils.isChineseLanguage()) {
            this.tvRemarkName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // Launches the member picker as soon as the screen is set up, so a member is chosen before
        // any amount is typed.
        ReqVipInputBean bean = new ReqVipInputBean();
        bean.scene = "6";
        VipInputActivity.start(this, bean);

        // Button
        this.tkTvConfirm.setEnabled(false);
        // Submission stays disabled until something else enables the button; the label pairs the
        // F5 key with the prompt to enter credits.
        this.tkTvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.tip_enter_credits));

        // 初始化键盘
        hkvKeyboard.bindEditTextArray(new VipIntegralKeyboardListener(this), ibvIntegral.getEditText(), ibvRemark.getEditText());
        this.hkvKeyboard.switchPanel(2);

        // This flag decides whether the hover keyboard starts visible or hidden.
        if (AppUtils.isLFlagSet()) {
            this.hkvKeyboard.show();
        } else {
            this.hkvKeyboard.hide();
        }

        // 限制输入系统键盘
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, focusing either field no longer raises the system keyboard. The
            // system keyboard then opens only through the F1 button.
            this.ibvIntegral.getEditText().setShowSoftInputOnFocus(false);
            this.ibvRemark.getEditText().setShowSoftInputOnFocus(false);
        }

        (new SoftKeyboardWatcher(this)).listener = new IntegralKeyboardListener(this);

        // The integral box and the remark box each get their own watcher; VipRemarkInputListener
        // uses lastRemark to roll back text that is too wide.
        this.ibvIntegral.setInputBoxOperateListener(new VipIntegralInputWatcher(this));

        this.ibvRemark.setInputBoxOperateListener(new VipRemarkInputListener(this));

        singleSelectViewTime.setOperateListener(new ListenerDispatcher(this, 11));
        // The selector has two items: "1" for adding (preselected) and "2" for deducting. Item 0
        // is selected again explicitly after the data is set.
        List<SelectTagBean> list = new ArrayList<>();
        list.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.label_add_integral)));
        list.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_reduce_integral)));
        singleSelectViewTime.setData(list);
        singleSelectViewTime.selectItem(0);
    }

    @OnClick({R.id.tk_tv_system_keyboard, R.id.tk_tv_exchange, R.id.tk_tv_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tk_tv_system_keyboard:   // 打开系统键盘
                KeyboardUtils.showKeyboard(this.ibvRemark.getEditText());
                break;
            case R.id.tk_tv_exchange:
                ReqVipInputBean bean = new ReqVipInputBean();
                bean.scene = "6";
                VipInputActivity.start(this, bean);
                break;
            case R.id.tk_tv_confirm:
                // The click path submits only while the confirm button is enabled.
                if (this.tkTvConfirm.isEnabled()) {
                    this.submitIntegralChange();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean bean) {
        String type = bean.getType();
        if (type.equals("vip_select_info")) {
            // 1 增加 2 抵扣
            this.vipDetail = (VipSearchDetail.VipSearchDetailChild) bean.getData();
            this.integralType = 1;
            this.singleSelectViewTime.selectItem(0);
            this.ibvIntegral.getEditText().requestFocus();
            this.resetInputForm();
            this.llEmptyPage.setVisibility(View.GONE);
            this.llVipInfo.setVisibility(View.VISIBLE);
            this.tvSearch.setText(this.vipDetail.search_vip_no);
            this.vivVipInfo.setPlusMinusType(this.integralType == 1 ? "0" : "1");
            this.vivVipInfo.bindDetail(this.vipDetail);
        }
    }

    /**
     * Clears the pending change on vipDetail, empties both inputs and hides the error. INVISIBLE
     * keeps the error text's space in the layout. The focus border turns to the 3cc254 stroke when
     * deducting and to the main style when adding.
     */
    public final void resetInputForm() {
        this.vipDetail.integral_add = "";
        this.vivVipInfo.setPlusMinusType(this.integralType == 1 ? "0" : "1");
        this.vivVipInfo.setIntegralAddText(this.vipDetail.integral_add);

        this.ibvIntegral.getEditText().setText("");
        this.ibvRemark.getEditText().setText("");
        this.tvTipError.setVisibility(View.INVISIBLE);
        this.tvIntegralTypeName.setText(AppUtils.getStringRes(this.integralType == 1 ? R.string.label_add_integral : R.string.label_reduce_integral));

        int focusBg = this.integralType == 2 ? R.drawable.stroke_r12_universal_3cc254 : R.drawable.stroke_r12_main_standard;
        this.ibvIntegral.setFocusBg(focusBg);
        this.ibvRemark.setFocusBg(focusBg);
    }

    // 分发键盘事件
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped. The event is always passed on to super afterwards, so
        // focused views still receive it.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            switch(key) {
                case "Esc":
                    this.finishSafely();
                    break;
                // Down arrow and Enter share the same step: from the integral field, move on to
                // the remark field.
                case "down":
                case "Enter":
                    this.handleEnterKey();
                    break;
                case "up":
                    // Up moves focus back only when it is in the remark field; anywhere else it is
                    // ignored.
                    if (this.ibvRemark.getEditText().hasFocus()) {
                        this.ibvIntegral.getEditText().requestFocus();
                    }
                    break;
                case "Tab":  // 单选按钮
                    // Tab cycles the selector and wraps around. With two items, position 0 goes to
                    // 1 and position 1 (the last) goes back to 0.
                    int selectPosition = this.singleSelectViewTime.getSelectPosition();
                    int nextPosition;
                    if (selectPosition == this.singleSelectViewTime.getItemCount() - 1) {
                        nextPosition = 0;
                    } else {
                        nextPosition = selectPosition + 1;
                    }

                    this.singleSelectViewTime.selectItem(nextPosition);
                    break;
                case "F1":
                    // F1 acts only while the system keyboard button is visible.
                    if (this.tkTvSystemKeyboard.getVisibility() == View.VISIBLE) {
                        this.tkTvSystemKeyboard.performClick();
                    }
                    break;
                case "F5":
                    // Unlike the confirm click, F5 calls submitIntegralChange directly.
                    this.submitIntegralChange();
                    break;
                case "F10":
                    this.tkTvExchange.performClick();
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Acts only when the integral field has focus. Enter on the remark field does nothing here.
     */
    public final void handleEnterKey() {
        if (this.ibvIntegral.getEditText().hasFocus()) {
            if (TextUtils.isEmpty(this.ibvIntegral.getEditText().getText().toString())) {
                // The message is the "enter the need" text followed by the augment or decrease
                // label, chosen by integralType.
                this.tvTipError.setText(AppUtils.getStringRes(R.string.label_enter_the_need) + AppUtils.getStringRes(this.integralType == 1 ? R.string.bt_augment : R.string.bt_decrease));
                this.tvTipError.setVisibility(View.VISIBLE);
                this.ibvIntegral.showError();
            } else {
                this.ibvRemark.getEditText().requestFocus();
            }
        }

    }

    public final void submitIntegralChange() {

        // 判断积分
        String integral = MiscUtils.getInputText(this.ibvIntegral);
        if (TextUtils.isEmpty(integral)) {

            // Focus moves to the error text when the amount is empty.
            this.tvTipError.requestFocus();
            this.tvTipError.setText(AppUtils.getStringRes(R.string.label_enter_the_need) + AppUtils.getStringRes(this.integralType == 1 ? R.string.bt_augment : R.string.bt_decrease));
            this.tvTipError.setVisibility(View.VISIBLE);
            this.ibvIntegral.showError();
            return;

        } else if (this.integralType == 2 && NumberUtils.compareNumbers(integral, this.vipDetail.integral) == 1) {

            this.tvTipError.setText(AppUtils.getStringRes(R.string.tip_maximum_deduction1) + this.vipDetail.integral + AppUtils.getStringRes(R.string.tip_maximum_deduction2));
            this.tvTipError.setVisibility(View.VISIBLE);
            this.ibvIntegral.showError();
            this.ibvIntegral.getEditText().requestFocus();
            this.ibvIntegral.getEditText().selectAll();
            return;

        } else {

            // 界面增加的积分
            this.vipDetail.integral_add = (this.integralType == 1 ? "+" : "-") + this.ibvIntegral.getEditText().getText().toString();
            this.vivVipInfo.setPlusMinusType(this.integralType == 1 ? "0" : "1");
            this.vivVipInfo.bindDetail(this.vipDetail);

            // 保存积分变更记录
            ReqVipChangeIntegralBean bean = new ReqVipChangeIntegralBean();
            this.reqChangeIntegral = bean;
            bean.vip_no = this.vipDetail.vip_no;
            bean.user_id = this.vipDetail.user_id;
            // integralType is sent as a string, "1" or "2".
            bean.type = this.integralType + "";
            this.reqChangeIntegral.integral = MiscUtils.getInputText(this.ibvIntegral);
            this.reqChangeIntegral.memo = MiscUtils.getInputText(this.ibvRemark);
            VipOperatePresenter presenter = this.presenter;
            Subscription subscription = presenter.model.changeIntegral(this.reqChangeIntegral)
                    .subscribe(new VipOperateCallback(presenter, presenter.context));
            // Registered with the presenter's subscriptions so the subscription is tracked with the
            // presenter.
            presenter.subscriptions.add(subscription);
        }

    }

    // 更改积分回调
    @Override
    public final void integralChangeSaved(VipChangeIntegralBean bean) {
        // Only code "0" moves on. Any other code leaves the screen as it is.
        if (TextUtils.equals("0", bean.code)) {
            VipSearchDetail.VipSearchDetailChild vip = bean.data.vip;
            ReqVipChangeIntegralBean request = this.reqChangeIntegral;
            // The success screen receives the updated member from the response together with the
            // stored request.
            Intent intent = new Intent(this, VipIncreaseDecreaseIntegralSuccessActivity.class);
            intent.putExtra("vipBean", vip);
            intent.putExtra("reqVipChangeIntegralBean", request);
            this.startActivity(intent);

            // 打印小票
            TicketPrinter.submitPrintJob(bean.data.prints, null, null, "4", "");
            // This screen finishes after starting the success screen and queuing the receipt
            // print.
            this.finish();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the very first resume vipDetail is still null because the picker has not returned
        // yet; finishing then would close the screen straight away.
        if (this.resumedOnce) {
            if (vipDetail == null) {
                finish();
            }
        } else {
            this.resumedOnce = true;
        }
    }

    @Override
    public final void showErrorTip(String content) {
        // Shows the message in a single-button error dialog whose OK button is bound to the Enter
        // key.
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_integral_increase_or_decrease);
        bean.content = content;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt1KeyStr = "Enter";
        bean.btCount = 1;
        StrongNotifyHelper.getInstance().showStrongNotify(this.activity, bean);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard that F1 may have opened on the remark field.
        KeyboardUtils.hideKeyboard(this.ibvRemark.getEditText());
    }

    @Override
    public final void onDestroy() {
        // This runs before super.onDestroy while the remark field is still bound.
        KeyboardUtils.hideKeyboard(this.ibvRemark.getEditText());
        super.onDestroy();
    }

    @Override
    public final boolean isFullScreenWindow() {
        return true;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void openCardResult(VipOpenCardBean bean) {
    }

    @Override
    public final void vipSearchResult(VipSearchListBean bean) {
    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail detail) {
    }

    @Override
    public final void vipRefreshed() {
    }

    @Override
    public final void vipDone() {
    }

    @Override
    public final void vipCleared() {
    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean bean) {
    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean bean, ReqVipIntegralDumpBean request) {
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean bean) {
    }

    @Override
    public final void returnCardResult(VipReturnCardBean bean) {
    }

    @Override
    public final void returnCardSaved(VipReturnCardBean bean) {
    }

    @Override
    public final void categoryLoaded(VipCategoryInfoBean bean) {
    }
}
