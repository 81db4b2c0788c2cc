/*
 * Screen where the user enters a coupon code, sends it for prepayment and reacts to the outcome.
 * initViews links the presenter to this view and model, and initData3 sets up the input field,
 * keyboard, title and intent values. Confirm, by tap or Enter key, runs submitPrepay, which
 * subscribes a CouponPayCallback to the model's prepay request. The GiftInfoCallback methods then
 * show an error or store the loaded gift and open CouponDetailActivity. EventBus messages either
 * close the screen or return the exchange result, which reads the giftInfo stored earlier by
 * giftInfoLoaded.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Context;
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

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CouponExchangeResultBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.model.CouponPayModel;
import com.garsavel.kpos.presenter.CouponPayPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.kpos.view.GiftInfoCallback;
import cardui.BaseNfcActivity;
import app.callback2.CouponPayCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import app.text.ThousandsInputAdapter;

/**
 * 优惠券使用
 */
public class CouponPayActivity extends BaseNfcActivity<CouponPayPresenter, CouponPayModel> implements GiftInfoCallback {
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_gift_num)
    InputBoxView ibvGiftNum;
    @BindView(R.id.gift_loading_view)
    ProgressBar giftLoadingView;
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

    /**
     * The edit text inside ibvGiftNum, assigned in initData3 and null before it runs.
     */
    public ThousandsEditText giftNumEditText;
    /**
     * Value 0, the same as Activity.RESULT_CANCELED, which this field hides inside this class.
     */
    public static final int RESULT_CANCELED = 0x0;
    /**
     * From the "auto_pay_no" extra and sent in every prepay request.
     */
    public String autoPayNo;
    /**
     * Set by giftInfoLoaded; its pay number goes into the result when an exchange succeeds.
     */
    public GiftInfoBean giftInfo;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;

    public String scene;//发起页面

    @Override
    public void initViews() {
        // submitPrepay reads presenter.model, so it depends on this wiring.
        presenter.view = this;
        presenter.model = model;
    }


    @Override
    public void initData3() {
        // Must be taken first, because the keyboard binding, key listener and focus call below all
        // use it.
        giftNumEditText = ibvGiftNum.getEditText();

        // 设置底部功能键
        if (AppUtils.isLFlagSet()) {
            // The flag hides the function row here and shows the on-screen keyboard below, and
            // without it the reverse, so exactly one input path is visible.
            llFunctionK.setVisibility(View.GONE);
        } else {
            llFunctionK.setVisibility(View.VISIBLE);
        }

        // 设置键盘点击事件，获取点击事件并对控件进行赋值
        hkvKeyboard.bindEditTextArray(new CouponPayListener(this), giftNumEditText);
        hkvKeyboard.switchPanel(2);

        // 是否展示键盘
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        giftNumEditText.requestFocus();

        Intent intent = getIntent();
        String autoPayName = intent.getStringExtra("auto_pay_name");
        // Only the name gets an empty fallback, so the title is never null; autoPayNo and scene
        // may stay null and go into the request as they are.
        autoPayNo = getIntent().getStringExtra("auto_pay_no");
        scene = getIntent().getStringExtra("mScene");
        if (TextUtils.isEmpty(autoPayName)) {
            autoPayName = "";
        }

        // 监听输入框 插入兼容插线式键盘
        ViewStyleUtils.setEnterKeyListener(giftNumEditText);

        ibvGiftNum.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public void onAmountChanged(ThousandsEditText editText, String content) {
                // Any edit clears the spinner, error text and check mark, so an old result never
                // shows against a new code.
                tvErrorTip.setVisibility(View.INVISIBLE);
                giftLoadingView.setVisibility(View.GONE);
                ivSuccess.setVisibility(View.GONE);
            }
        });

        dtvTitle.setTitle(autoPayName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_pay;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter and Esc are routed through performClick, so hardware keys take the same
        // onViewClicked path as taps. The event still goes to super afterwards.
        if (KeyMapper.isKeyDown(event)) {
            final String keyText = KeyMapper.keyToText(event);

            if ("Enter".equals(keyText)) {
                tkTvConfirm.performClick();
            } else if ("Esc".equals(keyText)) {
                tkTvCancel.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                // Ends the screen with result 0 and no data intent.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tk_tv_confirm:
                submitPrepay();
                break;
        }
    }

    public void submitPrepay() {
        // Selecting all the text lets the next typed code replace this one. The spinner stays
        // visible until a callback hides it.
        ViewStyleUtils.focusAndSelectAll(giftNumEditText);
        giftLoadingView.setVisibility(View.VISIBLE);
        CouponPayPresenter presenter = this.presenter;
        // The request takes the raw field text, which may be empty, then autoPayNo, an empty
        // string and the calling scene.
        ReqOrderPrepayBean bean = new ReqOrderPrepayBean(giftNumEditText.getText().toString(), autoPayNo, "", scene);
        Subscription subscription = presenter.model.prepayCoupon(bean)
                .subscribe(new CouponPayCallback(presenter, presenter.context));
        // The subscription is registered with the presenter's subscriptions rather than kept here.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void showErrorTip(String tip) {
        // Hides the spinner started in submitPrepay, then marks the input box as in error.
        giftLoadingView.setVisibility(View.GONE);
        tvErrorTip.setVisibility(View.VISIBLE);
        tvErrorTip.setText(tip);
        ibvGiftNum.showError();
    }

    @Override
    public void giftInfoLoaded(GiftInfoBean giftInfoBean) {
        // Kept for the "coupon_exchange_suc" handler, which reads its pay number.
        giftInfo = giftInfoBean;
        giftLoadingView.setVisibility(View.GONE);
        //显示对号
        ivSuccess.setVisibility(View.VISIBLE);
        //隐藏叉
        ibvGiftNum.getClearView().setVisibility(View.GONE);
        //成功跳转到详情页
        Context context = this.context;
        GiftInfoBean.DataBean data = giftInfoBean.getData();
        // The title shown, which is the "auto_pay_name" extra or empty, is trimmed and passed on
        // to the detail screen.
        String title = dtvTitle.getTvTitle().getText().toString().trim();
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("extra_param_coupon_info", data);
        intent.putExtra("extra_param_title", title);
        // This screen is not finished here; it closes on the EventBus messages handled below.
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        // MAIN thread mode keeps finish and the view reads on the UI thread. Any other message
        // type is ignored.
        switch (message.getType()) {
            case "coupon_exchange_finish":
                finishSafely();
                break;
            case "coupon_exchange_suc":
                Object data = message.getData();
                // Only a CouponExchangeResultBean payload returns RESULT_OK with the price, the
                // entered code and the pay number from giftInfo. Any other payload leaves the
                // screen open.
                if (data != null && data instanceof CouponExchangeResultBean) {
                    CouponExchangeResultBean couponExchangeResultBean = (CouponExchangeResultBean) data;
                    Intent intent = new Intent();
                    intent.putExtra("AUTO_PAY",couponExchangeResultBean.price);
                    intent.putExtra("AUTO_GIFT_CODE",giftNumEditText.getText().toString());
                    intent.putExtra("PAY_OPERATE",giftInfo.getData().getPay_no());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
        }

    }
}
