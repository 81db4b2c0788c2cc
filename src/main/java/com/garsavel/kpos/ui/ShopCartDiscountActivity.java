/*
 * Shows the breakdown of discounts applied to the shopping cart next to the order's total.
 * initViews gives the presenter this activity and the model. initData3 shows the total passed in
 * the "pay_amount" extra, subscribes to the model's discount request and keeps the subscription in
 * the presenter's list. shopCartDiscountApplied turns a response into rows, each discount sum
 * followed by its detail lines. Every close path, by button or by key, ends in finishSafely.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartDiscountBean;
import com.garsavel.kpos.model.ShopCartDiscountModel;
import com.garsavel.kpos.presenter.ShopCartDiscountPresent;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;

import app.kpos.view.DiscountCallback;
import cardui.BaseNfcActivity;
import rx.Subscription;
import app.callback2.ShopCartDiscountCallback;

/**
 * <pre>
 *     desc   : 购物车折扣明细页面
 * </pre>
 */
public class ShopCartDiscountActivity extends BaseNfcActivity<ShopCartDiscountPresent, ShopCartDiscountModel> implements
        DiscountCallback {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_discount_detail)
    LinearLayout llDiscountDetail;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tk_tv_sure)
    TkTextView tkTvSure;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    public final void initViews() {
        // 把视图和模型交给Presenter
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        boolean lFlag = AppUtils.isLFlagZeroOrTwo();
        // The text close button is shown only when AppUtils.isLFlagZeroOrTwo() is true; the other
        // close controls are not affected here.
        tvClose.setVisibility(lFlag ? View.VISIBLE : View.GONE);

        // 订单总金额
        String payAmount = getIntent().getStringExtra("pay_amount");
        // If the extra is absent, getStringExtra returns null and the total shows as empty.
        tvAmount.setText(payAmount);
        // 获取折扣明细
        ShopCartDiscountPresent presenter = this.presenter;
        // The subscription is added to the presenter's subscriptions instead of being dropped.
        Subscription subscription = presenter.model.getShopCartDiscount()
                .subscribe(new app.callback2.ShopCartDiscountCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showErrorTip(String msg) {
    }

    @Override
    public final void shopCartDiscountApplied(ShopCartDiscountBean response) {
        // Clearing first makes each response replace the rows instead of appending to them; an
        // empty discount_sum leaves the list blank.
        llDiscountDetail.removeAllViews();
        if (AppUtils.isNotEmpty(response.data.discount_sum)) {
            for (ShopCartDiscountBean.DataDTO.DiscountSumDTO sumDTO : response.data.discount_sum) {
                // Inflating with a null parent leaves the row without layout params, so they are
                // read only after addView has assigned LinearLayout params. Sum rows get the R30
                // top margin and detail rows the smaller R12.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_cart_discount, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                // This local tvAmount is the row's own amount view and shadows the field that
                // shows the order total.
                TextView tvAmount = view.findViewById(R.id.tv_amount);
                tvName.setText(sumDTO.sum_name);
                tvAmount.setText(sumDTO.sum_amount);

                llDiscountDetail.addView(view);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.R30);

                // 子折扣明细
                if (AppUtils.isNotEmpty(sumDTO.discount_detail)) {
                    for (ShopCartDiscountBean.DataDTO.DiscountSumDTO.DiscountDetailDTO detailDTO : sumDTO.discount_detail) {
                        View detailView = LayoutInflater.from(activity).inflate(R.layout.item_shop_cart_discount_sub, null);
                        TextView tvDetailName = detailView.findViewById(R.id.tv_name);
                        TextView tvDetailAmount = detailView.findViewById(R.id.tv_amount);
                        // Detail rows are prefixed with a middle dot and added right after their
                        // parent sum, so the list reads as a sum, its details, then the next sum.
                        tvDetailName.setText("·" + detailDTO.detail_name);
                        tvDetailAmount.setText(detailDTO.detail_amount);

                        llDiscountDetail.addView(detailView);

                        LinearLayout.LayoutParams detailLayoutParams = (LinearLayout.LayoutParams) detailView.getLayoutParams();
                        detailLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.R12);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tk_tv_sure, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: // 关闭图标
            case R.id.tk_tv_sure: // 确定
            case R.id.tv_close: // 关闭界面
                finishSafely();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_cart_discount;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Enter, numpad Enter and Esc all close the page just like the buttons do; the event still
        // reaches super.
        if (KeyMapper.isKeyDown(event)) { // 当前按键被按下
            switch(event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:        // 回车
                case KeyEvent.KEYCODE_ESCAPE:       // Esc
                case KeyEvent.KEYCODE_NUMPAD_ENTER: // 小键盘回车
                    finishSafely();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
