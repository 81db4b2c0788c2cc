/*
 * Dialog-style screen that edits the discount of one shopping-cart line, passed in as a
 * ShopCartGoodBean. initData shows the name, original price and discounted price, pre-fills the
 * discount as a whole percent, and binds the hover keyboard to that field. Confirming by button or
 * Enter key sends the percent through the presenter as an update request with operate "4", unless
 * the item's control_discount is not "1". showCreditsUpdateItem then acts on the reply code: it
 * closes the screen on success or opens AuthorizationActivity and resubmits after approval.
 * showErrorTip and setInputError mark the field red and show a notice.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BasePresenter;
import app.kpos.view.CreditsExchangeView;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.UpdateItemContract$Model;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import callback.NotifyCallback;
import format.AmountFormatter;

import java.math.BigDecimal;

import skin.support.content.res.SkinCompatResources;

/**
 * desc   :修改折扣
 */
public class UpdateGoodDiscountActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.lr_tv_good_org_price)
    LrTextView lrTvGoodOrgPrice;
    @BindView(R.id.lr_tv_good_discount_price)
    LrTextView lrTvGoodDiscountPrice;
    @BindView(R.id.et_good_discount)
    EditText etGoodDiscount;
    @BindView(R.id.ll_input)
    ViewGroup llInput;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    /**
     * Read from the "shopCartGoodBean" extra that start puts there; initData dereferences it at
     * once, so the extra must be present.
     */
    public ShopCartGoodBean cartGood;
    public AmountFormatter keyboardHelper;

    /**
     * Holds the request most recently sent by confirmDiscount.
     */
    public ReqUpdateItemBean request;

    @Override
    public final int getLayoutId() {
        return R.layout.v2_activity_update_good_discount;
    }

    @Override
    public final void initViews() {
        // Sets the presenter's view and model fields by hand; confirmDiscount's presenter.saveItem
        // call depends on this wiring.
        BasePresenter basePresenter = presenter;
        UpdateItemContract$Model itemModel = model;
        basePresenter.view = this;
        basePresenter.model = itemModel;
    }

    @Override
    public final void initData() {
        cartGood = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        keyboardHelper = new AmountFormatter(11);
        tvGoodName.setText(cartGood.name);
        ViewStyleUtils.setScaledTextSizeWithRatio(lrTvGoodOrgPrice.getLeftTextView(), activity.getResources().getDimension(R.dimen.R32), 0.85f);
        ViewStyleUtils.setScaledTextSizeWithRatio(lrTvGoodDiscountPrice.getLeftTextView(), activity.getResources().getDimension(R.dimen.R32), 0.85f);
        ViewStyleUtils.setLeftGravity(lrTvGoodOrgPrice.getLeftTextView());
        ViewStyleUtils.setLeftGravity(lrTvGoodDiscountPrice.getLeftTextView());
        // The labels show the cart's raw values; the "0" fallbacks below feed only the percent
        // calculation.
        lrTvGoodOrgPrice.refreshTexts(CommonUtils.appendFormatted(R.string.label_original_price,new StringBuilder(), " "), cartGood.org_price);
        lrTvGoodDiscountPrice.refreshTexts(CommonUtils.appendFormatted(R.string.label_discounted_price,new StringBuilder(), " "), cartGood.price);
        String price = cartGood.price;
        String org_price = cartGood.org_price;
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        if (TextUtils.isEmpty(org_price)) {
            org_price = "0";
        }
        // Shown as a whole percent: price / org_price is rounded half-up to 2 places, multiplied
        // by 100, then truncated by intValue(). For example, 8.50 / 10.00 gives 0.85, which
        // becomes 85, and 2 / 3 gives 0.67, which becomes 67.
        // A zero original price leaves the field empty, since no percent can be derived from it.
        if (new BigDecimal(org_price).signum() != 0) {
            BigDecimal temp = new BigDecimal(price).divide(new BigDecimal(org_price), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            etGoodDiscount.setText(String.valueOf(temp.intValue()));
        }

        ViewStyleUtils.setEnterKeyListener(etGoodDiscount);
        etGoodDiscount.addTextChangedListener(new GoodDiscountTextWatcher(this));

        // 绑定键盘输入的EditText
        hkvKeyboard.bindEditTextArray(new GoodDiscountBackAction(this), etGoodDiscount);
        hkvKeyboard.switchPanel(2);
        etGoodDiscount.requestFocus();
        // Selecting the pre-filled percent means the first typed digit replaces it.
        etGoodDiscount.selectAll();
        // When the flag is set, the button row is hidden and the hover keyboard is shown;
        // otherwise the row is visible and the keyboard is hidden.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tk_tv_cancel) {
            finishSafely();
        } else if (id == R.id.tk_tv_confirm) {
            confirmDiscount();
        }
    }

    public final void confirmDiscount() {
        // Items whose control_discount is anything but "1" cannot be discounted. The field is
        // marked red and a notice naming codeX/name is shown, and no request is sent.
        if (!TextUtils.equals("1", cartGood.control_discount)) {
            setInputError(false);
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_discount_fail);
            notifyConfigBean.content =
                    String.format(AppUtils.getStringRes(R.string.tip_update_not_discount), cartGood.codeX + "/" + cartGood.name);
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            return;
        }
        request = new ReqUpdateItemBean();
        request.operate = "4";
        // The typed whole percent and "100" go to NumberUtils.scaledDivide with 2 as its first
        // argument; the same call supplies the value in the authorization request.
        request.code = NumberUtils.scaledDivide(2, etGoodDiscount.getText().toString(), "100");
        presenter.saveItem(request);
    }

    /**
     * Entry point; it stores the cart line under the key initData reads back.
     */
    public static void start(Context context, ShopCartGoodBean cartGood) {
        Intent intent = new Intent(context, UpdateGoodDiscountActivity.class);
        intent.putExtra("shopCartGoodBean", cartGood);
        context.startActivity(intent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back and Escape act like Cancel, and both Enter keys confirm. The event is still passed
        // on to super in every case, so it is not consumed here.
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    tkTvCancel.performClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    confirmDiscount();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void showCreditsUpdateItem(UpdateItemBean data) {
        // The reply code decides the outcome: "0" refreshes the cart and closes, "8" asks for
        // authorization, and "9008" refreshes the cart, shows the server message and closes. Any
        // other code leaves the screen open unchanged.
        if (TextUtils.equals("0", data.getCode())) {
            MiscUtils.postEventMessage("main_shop_cart");
            finishSafely();
        } else if (TextUtils.equals("8", data.getCode())) {
            //需要授权
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = data.getData().getAuth_type();
            configBean.auth_name = data.getData().getAuth_name();
            // Sent so the authorizer sees the same discount value that confirmDiscount submits.
            configBean.value = NumberUtils.scaledDivide(2, etGoodDiscount.getText().toString(), "100");
            // A new random key is made for each authorization prompt.
            configBean.uuKey = java.util.UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean data) {
                    // After approval, the whole confirmation runs again, building a new request
                    // from the field's current text.
                    confirmDiscount();
                }
            };
            AuthorizationActivity.start(activity, configBean);
        } else if (TextUtils.equals("9008", data.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            EventBusHelper.post(new EventBusMessageBean<>("main_show_msg", data.getMessage()));
            finishSafely();
        }
    }

    @Override
    public final void showErrorTip(String error) {
        // The field turns red and its text stays selected, so the next digit replaces the refused
        // percent.
        setInputError(false);
        etGoodDiscount.selectAll();
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_discount_fail);
        notifyConfigBean.content = error;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    /**
     * true restores the standard stroke and the dark number colour; false switches both the stroke
     * and the text to the ff5454 error colour.
     */
    public final void setInputError(boolean empty) {
        llInput.setBackgroundResource(empty ? R.drawable.stroke_r12_main_standard : R.drawable.stroke_r12_universal_ff5454);
        etGoodDiscount.setTextColor(SkinCompatResources.getColor(this, empty ? R.color.txt_stress_dark_number : R.color.universal_ff5454));
    }

    @Override
    public final void showCreditsSalesperson(SalespersonBean data) {

    }

    @Override
    public final void showCreditsExchange(CreditsExchangeBean data) {

    }
}
