/*
 * Shows a coupon's details and lets the user cancel it. initData3 reads the CouponInfoBean from
 * the "couponInfoBean" extra and fills in the name, barcode and deadline. Confirm, or Enter, sends
 * a request with action "1" for that coupon's code through the shared presenter. giftCouponLoaded
 * either shows a blocking error notice or posts two event-bus messages, shows any stock warning
 * and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CouponInfoBean;
import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.model.GifCouponModel;
import com.garsavel.kpos.presenter.GifCouponPPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.kpos.view.GiftCouponCallback;
import app.ui.window.EventBusHelper;
import rx.Subscription;

/**
 * 好券详情页面
 */
public class GoodCouponDetailActivity extends BaseNfcActivity<GifCouponPPresenter, GifCouponModel> implements GiftCouponCallback {

    /**
     * onClick reads presenter.model, so this must run before the confirm button is used.
     */
    @Override
    public final void initViews() {
        GifCouponPPresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The extra must be present, because every line below reads couponInfo directly.
        couponInfo = (CouponInfoBean) getIntent().getSerializableExtra("couponInfoBean");
        dtvTitle.setTitle(AppUtils.getStringRes(R.string.label_gift_certificate));
        // With a barcode the item name is shown. Without one, the coupon name is shown and the
        // code line reads the label followed by "--".
        tvProductName.setText(TextUtils.isEmpty(couponInfo.barcode) ? couponInfo.couponName : couponInfo.itemName);
        TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_product_bar_code_)), TextUtils.isEmpty(couponInfo.barcode) ? "--" : couponInfo.barcode, tvProductCode);
        TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_deadline_)), couponInfo.expireDate, tvEndTime);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_confirm: {
                GifCouponPPresenter presenter = this.presenter;
                // "1": cancel the coupon
                Subscription subscription = presenter.model.getGiftCoupon(couponInfo.couponCode, "1")
                        .subscribe(new app.callback2.GiftCouponCallback(presenter, presenter.context, "1"));
                presenter.subscriptions.add(subscription);
                break;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_good_coupon_detail;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyAction = KeyMapper.keyToText(event);
            // Enter goes through performClick, so it reaches the same debounced listener and
            // onClick path as a tap.
            if ("Enter".equals(keyAction)) tkTvConfirm.performClick();
            else if ("Esc".equals(keyAction)) finishSafely();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * On this screen, errors appear as a blocking notice with an error icon and a single OK button
     * mapped to Enter. The entry screen shows them inline instead.
     */
    @Override
    public final void showErrorTip(String errorTip) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.label_gift_certificate_cancellation);
        configBean.content = errorTip;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Enter";

        StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
    }

    @Override
    public final void giftCouponLoaded(GiftCouponBean result, String checkAction) {
        // checkAction is not examined here. Any result whose code is "0" is treated as a completed
        // cancellation.
        if (!TextUtils.equals("0", result.code)) {
            showErrorTip(result.message);
        } else {
            // Posts a success-text message and a second message with no payload, each keyed by its
            // string, for subscribers elsewhere.
            EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", AppUtils.getStringRes(R.string.tip_gift_certificate_suc_cancelled)));
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            // A non-empty stock message is raised as a warning notice before the screen closes.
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
            finish();
        }
    }

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Set in initData3 from the intent. Its couponCode is the value the cancel request sends.
     */
    public CouponInfoBean couponInfo;
}
