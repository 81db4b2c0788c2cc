/*
 * Lets the cashier change either the unit price or the line amount of one shopping-cart item, and
 * sends the change through UpdateItemPresenter. initData3 reads the item and the starting mode
 * from the Intent and wires the input field to the on-screen keyboard. It then calls
 * refreshPriceMode, which fills the labels and the field for the current operateType. Confirm,
 * from the button or the Enter key, runs submitPrice, which derives the other value from the
 * quantity and builds the request. The presenter answers through showCreditsUpdateItem, which
 * closes the screen on success, asks for authorization and resubmits, or shows an error; the title
 * tabs and left/right keys switch mode.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import app.kpos.view.CreditsExchangeView;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import format.AmountFormatter;
import span.ColorSpan;
import span.SpanTextHelper;

import java.util.UUID;

import skin.support.content.res.SkinCompatResources;

/**
 * 修改产品价格、金额 页面
 */
public class UpdateGoodPriceActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R.id.ll_back)
    ViewGroup llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_title_l)
    LinearLayout llTitleL;
    @BindView(R.id.iv_title_l)
    ImageView ivTitleL;
    @BindView(R.id.tv_title_l)
    TextView tvTitleL;
    @BindView(R.id.view_title_l)
    View viewTitleL;
    @BindView(R.id.ll_title_r)
    LinearLayout llTitleR;
    @BindView(R.id.iv_title_r)
    ImageView ivTitleR;
    @BindView(R.id.tv_title_r)
    TextView tvTitleR;
    @BindView(R.id.view_title_r)
    View viewTitleR;

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_org_price_name)
    TextView tvOrgPriceName;
    @BindView(R.id.tv_good_org_price)
    TextView tvGoodOrgPrice;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.et_good_price)
    EditText etGoodPrice;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;

    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Cart line being edited; set from the Intent in initData3 and read by submitPrice and
     * refreshPriceMode, so both assume initData3 has already run.
     */
    public ShopCartGoodBean shopCartGood;
    /**
     * Editing mode: 3 edits the unit price and 9 edits the line amount (see start). It defaults to
     * 3, is replaced from the Intent, and is changed again by the title tabs.
     */
    public int operateType = 3;
    /**
     * Last request built by submitPrice; it is rebuilt on each submit, including the resubmit
     * after authorization.
     */
    public ReqUpdateItemBean reqUpdateItem;

    /**
     * Formatter whose mode refreshPriceMode sets to match operateType; it must exist before
     * refreshPriceMode first runs.
     */
    public AmountFormatter priceTracker;

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_update_good_price;
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    /**
     * Hands the presenter its view and model; submitPrice relies on these links when it calls
     * presenter.saveItem.
     */
    @Override
    public void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        shopCartGood = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        // Strips any minus sign so the quantity used in the price and amount calculations is
        // unsigned, e.g. "-2" becomes "2".
        shopCartGood.qty = shopCartGood.qty.replace("-","");
        priceTracker = new AmountFormatter(3);
        tvGoodName.setText(shopCartGood.name);
        // A missing extra falls back to unit-price mode (3).
        operateType = getIntent().getIntExtra("operate_type", 3); //修改价格或者修改金额

        ViewStyleUtils.setEnterKeyListener(etGoodPrice);
        etGoodPrice.addTextChangedListener(new UpdateGoodPriceTextWatcher(this));
        ViewStyleUtils.setKeyEventListener(etGoodPrice);
        hkvKeyboard.bindEditTextArray(new UpdateGoodPriceCallback(this), etGoodPrice);
        hkvKeyboard.switchPanel(2);
        etGoodPrice.requestFocus();
        // Selecting all lets the first typed digit replace the prefilled value.
        etGoodPrice.selectAll();
        // Must come after priceTracker is created, since it sets the formatter mode; it also fills
        // the field, overwriting anything typed so far.
        refreshPriceMode();

        // When AppUtils.isLFlagSet() is true, the function-key row is hidden and the hover
        // keyboard is shown; otherwise the row is shown and the keyboard hidden.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        tvBack.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
    }

    /**
     * Back and Cancel both close through finishSafely and Confirm submits. The left and right
     * title tabs switch to mode 3 or 9 and reload the field from the cart line, discarding typed
     * input.
     */
    @OnClick({R.id.ll_back, R.id.ll_title_l, R.id.ll_title_r,
            R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submitPrice();
                break;
            case R.id.ll_title_l:
                operateType = 3;
                refreshPriceMode();
                break;
            case R.id.ll_title_r:
                operateType = 9;
                refreshPriceMode();
                break;
            default:
                break;
        }
    }

    /**
     * Only a line whose control_price is "1" may be repriced; any other value, including null,
     * shows a one-button error naming the item as code/name and sends nothing.
     */
    public void submitPrice() {
        if (!TextUtils.equals("1", shopCartGood.control_price)) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failure_to_reprice);
            notifyConfigBean.content = String.format(AppUtils.getStringRes(R.string.tip_update_not_price), shopCartGood.codeX + "/" + shopCartGood.name);
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            return;
        }
        // In price mode the typed text is the price and the amount is computed from it and qty; in
        // amount mode the typed text is the amount and the price is computed from it and qty.
        String code, subCode;
        if (operateType == 3) {
            code = etGoodPrice.getText().toString();
            subCode = NumberUtils.calcAmount(2, code, shopCartGood.qty);
        } else {
            code = NumberUtils.calcPrice(etGoodPrice.getText().toString(), shopCartGood.qty);
            subCode = etGoodPrice.getText().toString();
        }
        reqUpdateItem = new ReqUpdateItemBean();
        reqUpdateItem.operate = operateType + "";
        // The request's code always carries the typed value and sub_code the derived one: in mode
        // 9 with "30" typed, code is "30" and sub_code is calcPrice("30", qty).
        reqUpdateItem.code = operateType == 3 ? code : subCode;
        reqUpdateItem.sub_code = operateType == 3 ? subCode : code;
        presenter.saveItem(reqUpdateItem);
    }

    public void refreshPriceMode() {
        // Reports which mode is entered, then restyles the tabs: the active tab gets the main text
        // color and its underline. The icon shows only on the inactive tab, and only when
        // isLFlagZeroOrTwo() holds.
        reportEvent(new ReqReportEventBean(operateType == 3 ? "ItemPrice" : "ItemAmount", "0"));
        priceTracker.setMode(operateType == 3 ? 10 : 3);
        tvTitleL.setTextColor(SkinCompatResources.getColor(this, operateType == 3 ? R.color.txt_main80 : R.color.txt_tip45));
        tvTitleR.setTextColor(SkinCompatResources.getColor(this, operateType == 9 ? R.color.txt_main80 : R.color.txt_tip45));
        viewTitleL.setVisibility(operateType == 3 ? View.VISIBLE : View.GONE);
        viewTitleR.setVisibility(operateType == 9 ? View.VISIBLE : View.GONE);
        ivTitleL.setVisibility(AppUtils.isLFlagZeroOrTwo() && operateType == 9 ? View.VISIBLE : View.INVISIBLE);
        ivTitleR.setVisibility(AppUtils.isLFlagZeroOrTwo() && operateType == 3 ? View.VISIBLE : View.INVISIBLE);
        tvOrgPriceName.setText(AppUtils.getStringRes(operateType == 3 ? R.string.label_original_unit_price : R.string.label_original_amount));
        tvPriceName.setText(AppUtils.getStringRes(operateType == 3 ? R.string.label_current_price : R.string.label_current_amt));
        tvGoodOrgPrice.setText(operateType == 3 ? shopCartGood.org_price : shopCartGood.org_amt);
        // In amount mode the sign of amt is dropped through Math.abs, matching the unsigned qty
        // used by submitPrice.
        etGoodPrice.setText(operateType == 3 ? shopCartGood.price : NumberUtils.formatAmount(Math.abs(NumberUtils.parseAmount(shopCartGood.amt))));
        etGoodPrice.selectAll();
    }

    @Override
    public void showErrorTip(String message) {
        etGoodPrice.selectAll();
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failure_to_reprice);
        notifyConfigBean.content = message;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    @Override
    public void showCreditsUpdateItem(UpdateItemBean response) {
        if ("0".equals(response.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            finish();
        } else if ("8".equals(response.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            // Authorization is requested with the type and name from the response and the value
            // currently typed, under a fresh random uuKey each time.
            authConfigBean.type = (response.getData().getAuth_type());
            authConfigBean.auth_name = (response.getData().getAuth_name());
            authConfigBean.value = etGoodPrice.getText().toString();
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean object) {
                    // After approval the whole submit runs again, reading the field and
                    // operateType as they stand at that moment.
                    submitPrice();
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else if (TextUtils.equals("503", response.getCode())) {
            etGoodPrice.selectAll();
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failure_to_reprice);
            // Server message with its light_text part drawn in a highlight color taken from the
            // skin.
            notifyConfigBean.content = SpanTextHelper.build(response.getData().getMessage(), new ColorSpan(response.getData().getLight_text(), SkinCompatResources.getColor(activity, R.color.universal_ff5454)));
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        }
    }

    @Override
    public void showCreditsExchange(CreditsExchangeBean response) {

    }

    @Override
    public void showCreditsSalesperson(SalespersonBean response) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    llBack.performClick();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                    llBack.performClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    submitPrice();
                    break;
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    submitPrice();
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    llTitleL.performClick();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    llTitleR.performClick();
                    break;
            }
        }
        // Every event still goes on to the superclass afterwards, so focused views receive these
        // keys as well.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Launches the screen with the cart line and starting mode that initData3 reads back; the bean
     * is required because initData3 uses it without a null check.
     */
    public static void start(Context context, ShopCartGoodBean shopCartGoodBean, int operate_type) {
        Intent starter = new Intent(context, UpdateGoodPriceActivity.class);
        starter.putExtra("shopCartGoodBean", shopCartGoodBean);
        starter.putExtra("operate_type", operate_type);//9 修改产品金额，3 修改产品单价
        context.startActivity(starter);
    }
}
