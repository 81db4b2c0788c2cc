/*
 * Lets the user change the quantity of one cart item and submit it. launch puts the item and a
 * source type of 0 into the Intent, and initData3 reads them back. initData3 then fills the views,
 * binds the on-screen keyboard to the edit box and routes key events to a KeyEventHandler. Confirm
 * runs submitQty, which checks the entered quantity and sends it through the presenter; the answer
 * arrives in showCreditsUpdateItem. Code "0" posts a cart refresh event chosen by sourceType and
 * closes the screen, while code "8" opens authorization and submits again on success.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.UUID;

import cardui.BaseNfcActivity;
import callback.NotifyCallback;
import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import app.ui.KeyEventHandler;
import auth.StrongNotifyHelper;
import app.util.NumberUtils;
import app.kpos.view.CreditsExchangeView;

/**
 * 数量修改
 */
public class UpdateGoodQtyActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {

    public static final int DEFAULT_CODE7 = 0;

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.lr_tv_good_qty)
    LrTextView lrTvGoodQty;
    @BindView(R.id.et_good_qty)
    EditText etGoodQty;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    public ShopCartGoodBean shopCartGood;      // 当前商品
    public AmountFormatter qtyFormatter;       // 数量格式
    /**
     * Read from the "type" extra with 0 as default; it picks both the request path in submitQty
     * and the refresh event posted on success.
     */
    public int sourceType;    // 启动来源：0 为主购物车，其他为库存购物车

    public ReqUpdateItemBean updateRequest;    //　更新请求
    /**
     * 监听全键盘
     */
    public KeyEventHandler keyEventHandler;

    /**
     * Always puts type 0, so screens opened here take the main-cart path: saveItem on submit and
     * the "main_shop_cart" event on success.
     */
    public static void launch(Context sourceContext, ShopCartGoodBean shopCartGoodBean) {
        Intent intent = new Intent(sourceContext, UpdateGoodQtyActivity.class);
        intent.putExtra("shopCartGoodBean", shopCartGoodBean);
        intent.putExtra("type", 0);
        sourceContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_update_good_qty;
    }

    @Override
    public void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        shopCartGood = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        sourceType = getIntent().getIntExtra("type", 0);
        // Every minus sign is removed before display, so a stored qty of "-3" shows and is edited
        // as "3".
        shopCartGood.qty = shopCartGood.qty.replace("-", "");
        // TextUtils.equals accepts null, so a missing control_qty picks 2, as does any value other
        // than "1".
        qtyFormatter = new AmountFormatter(TextUtils.equals("1", shopCartGood.control_qty) ? 9 : 2);
        tvGoodName.setText(shopCartGood.name);
        lrTvGoodQty.refreshTexts(shopCartGood.real_qty, " " + shopCartGood.unit);
        tvGoodUnit.setText(shopCartGood.unit);
        etGoodQty.setText(shopCartGood.qty);
        // Each key event reaches this handler before normal dispatch; its callback is
        // onScanSuccess of a ListenerDispatcher built with this activity and 7.
        keyEventHandler = new KeyEventHandler(new ListenerDispatcher(this, 7)::onScanSuccess);
        ViewStyleUtils.setEnterKeyListener(etGoodQty);
        etGoodQty.addTextChangedListener(new UpdateGoodQtyTextWatcher(this));
        hkvKeyboard.bindEditTextArray(new UpdateGoodQtyListener(this), etGoodQty);
        hkvKeyboard.switchPanel(2);
        // With focus and the text fully selected, the first key typed replaces the preset quantity
        // instead of appending to it.
        etGoodQty.requestFocus();
        etGoodQty.selectAll();
        // One flag decides both things: when set, the K-key row is hidden and the hover keyboard
        // shown; otherwise the row is shown and the keyboard hidden.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);       // 设置是否显示K键
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
    }

    /**
     * 系统级别的按键监听，先交给全键盘处理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            // The handler only observes the event, which is still passed to super, so normal key
            // handling also runs.
            keyEventHandler.handle(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showCreditsUpdateItem(UpdateItemBean response) {
        // Codes other than "0" and "8" are ignored, leaving the screen open with no message.
        if ("0".equals(response.getCode())) {
            if (sourceType == 0) {
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
            } else {
                EventBusHelper.post(new EventBusMessageBean<>("inventory_shop_cart"));
            }
            finish();
        } else if ("8".equals(response.getCode())) { //需要授权

            // Without data the auth type and name are unknown, so the code-8 answer is dropped
            // silently.
            if (response.getData() == null) {
                return;
            }
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = response.getData().getAuth_type();
            authConfigBean.auth_name = response.getData().getAuth_name();
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean authBean) {
                    // After authorization the whole submit runs again and re-reads the edit text,
                    // so a value changed in the meantime is the one sent.
                    submitQty();
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);

        }
    }

    @Override
    public void showCreditsSalesperson(SalespersonBean response) {

    }

    @Override
    public void showCreditsExchange(CreditsExchangeBean bean) {

    }

    /**
     * 提交数量
     */
    public void submitQty() {
        String tip = null;
        // A quantity equal to zero shows the correct-quantity tip and sends nothing.
        if (NumberUtils.compare(etGoodQty.getText().toString(), "0") == 0) {
            tip = AppUtils.getStringRes(R.string.tip_enter_correct_quantity);
        } else {
            // A non-empty control_msg blocks every non-zero submission and is itself shown as the
            // error text.
            if (TextUtils.isEmpty(shopCartGood.control_msg)) {
                if (sourceType == 0) {
                    // Main-cart path: a new request object is built per submit, with operate "1"
                    // and the typed quantity carried in its code field.
                    updateRequest = new ReqUpdateItemBean();
                    updateRequest.operate = "1";
                    updateRequest.code = etGoodQty.getText().toString();
                    presenter.saveItem(updateRequest);
                } else {    //直接提交
                    // Other sources send the quantity directly, with operate "1" and an empty
                    // third argument.
                    presenter.updateItem("1", etGoodQty.getText().toString(), "");
                }
                // Returning here skips showErrorTip, which runs only when tip was set.
                return;
            } else {
                tip = shopCartGood.control_msg;
            }
        }
        showErrorTip(tip);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submitQty();
                break;
            default:
                break;
        }
    }


    /**
     * Reselects the text so the corrected quantity overwrites the old one, then shows a one-button
     * error dialog whose button is also bound to the Enter key.
     */
    @Override
    public void showErrorTip(String msg) {
        // 提示选中
        etGoodQty.selectAll();
        // 添加错误提示弹窗
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.label_qty_error);
        configBean.content = msg;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
    }
}
