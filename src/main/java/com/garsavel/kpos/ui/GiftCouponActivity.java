/*
 * Lets the user type a gift coupon code, checks it through the shared presenter and, on success,
 * opens the coupon detail screen. initViews points the presenter at this view and model. initData3
 * sets up the input box, the on-screen keyboard and focus. A confirm tap or Enter calls
 * verifyCoupon, which starts a lookup with action "0" and records its subscription on the
 * presenter. giftCouponLoaded takes a result and either shows an error through showErrorTip or
 * marks success, then after a short delay hands the coupon info to the detail screen and closes
 * this one.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CouponInfoBean;
import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.model.GifCouponModel;
import com.garsavel.kpos.presenter.GifCouponPPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import loader.ImageLoader;
import app.kpos.view.GiftCouponCallback;
import rx.Subscription;

public class GiftCouponActivity extends BaseNfcActivity<GifCouponPPresenter, GifCouponModel> implements GiftCouponCallback {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Shows the success icon and hides the input's clear button. It then starts
     * GoodCouponDetailActivity with the coupon info under the "couponInfoBean" extra, which that
     * screen reads back by the same key. Finally it finishes this screen so it is not left on the
     * back stack.
     */
    public static void openCouponDetail(GiftCouponActivity activity, GiftCouponBean result) {
        activity.ivSuccess.setVisibility(View.VISIBLE);
        activity.ibvInput.getClearView().setVisibility(View.GONE);
        // 获取优惠券信息并进入好券详情页面
        CouponInfoBean couponInfoBean = result.data.coupon_info;
        Intent intent = new Intent(activity.activity, GoodCouponDetailActivity.class);
        intent.putExtra("couponInfoBean", couponInfoBean);
        activity.activity.startActivity(intent);
        activity.finishSafely();
    }

    @Override
    public final void initViews() {
        // verifyCoupon reads presenter.model, so this wiring must be in place before any lookup
        // starts.
        GifCouponPPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // One AppUtils flag drives both this row and the keyboard below: when the flag is set the
        // function-key row is hidden and the keyboard is shown, and the reverse when it is clear.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        hkvKeyboard.bindEditTextArray(new GiftCouponFocusListener(this), ibvInput.getEditText());
        hkvKeyboard.switchPanel(2);
        // Focusing the code box lets typed keys land in it without a tap first.
        ibvInput.getEditText().requestFocus();
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();
        ibvInput.setInputBoxOperateListener(new GiftCouponTextListener(this));
    }

    public final void verifyCoupon() {
        // Selecting the whole code means the next keystroke replaces it, so a rejected code can be
        // retyped without clearing it first.
        ibvInput.getEditText().selectAll();
        // The spinner stays up until showErrorTip or a successful giftCouponLoaded hides it.
        pbLoading.setVisibility(View.VISIBLE);
        GifCouponPPresenter presenter = this.presenter;
        String couponCode = MiscUtils.getInputText(ibvInput);
        // "0": look up the coupon
        Subscription subscription = presenter.model.getGiftCoupon(couponCode, "0")
                .subscribe(new app.callback2.GiftCouponCallback(presenter, presenter.context, "0"));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_gift_coupon;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                verifyCoupon();
                break;
        }
    }

    /**
     * Also used for server rejections from giftCouponLoaded. It clears the spinner and any success
     * icon so only the error state remains.
     */
    @Override
    public final void showErrorTip(String errorTip) {
        ibvInput.showError();
        pbLoading.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.GONE);
        tvErrorTip.setText(ImageLoader.formatText(errorTip));
    }

    @Override
    public final void giftCouponLoaded(GiftCouponBean result, String checkAction) {
        // Results for any other action, such as the "1" cancel request, are ignored on this
        // screen.
        if (!TextUtils.equals("0", checkAction)) return;
        // A code other than "0" is a rejection. A "0" code that lacks data or coupon_info falls
        // through to the last branch, so its message is shown as an error too.
        if (!TextUtils.equals("0", result.code)) {
            showErrorTip(result.message);
        } else if (result.data != null && result.data.coupon_info != null) {
            pbLoading.setVisibility(View.GONE);
            ibvInput.refreshState();
            // The view post waits 500 ms, which keeps the success icon visible before
            // openCouponDetail replaces this screen.
            ivSuccess.postDelayed(() -> openCouponDetail(this, result), 500L);

            // A non-empty stock message adds a warning notice that is dismissed with Esc; the
            // coupon still opens.
            String itemStockMessage = result.data.item_stock_message;
            if (!TextUtils.isEmpty(itemStockMessage)) {
                NotifyConfigBean configBean = new NotifyConfigBean();
                configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                configBean.iconResId = R.drawable.v2_ic_notify_warn;
                configBean.title = AppUtils.getStringRes(R.string.label_stock_tips);
                configBean.content = itemStockMessage;
                configBean.btCount = 1;
                configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                configBean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
            }
        } else {
            showErrorTip(result.message);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act, so one press triggers once. Every event still goes on to the
        // superclass.
        if (KeyMapper.isKeyDown(event)) {
            String keyAction = KeyMapper.keyToText(event);
            if ("Enter".equals(keyAction)) verifyCoupon();
            else if ("Esc".equals(keyAction)) finishSafely();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Filled by GiftCouponActivity_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
}
