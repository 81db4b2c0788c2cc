/*
 * Edits the quantity of one cart item and sends it to the presenter, refreshing the cart on
 * success. start() packs the item, a weight reading and an inputType into the Intent, and
 * initData3 reads them back and fills the name, unit and quantity views. Enter, the confirm button
 * or an authorization callback all lead to submitQty, which validates the entry and calls
 * queryItem or updateItem. When inputType is 1 and the scale reading is unstable, submission
 * waits: waitingForStableWeight stays set until onMessageEvent receives a stable weight_ok reading
 * and finishes the request. The presenter reports back through showCreditsUpdateItem, which either
 * closes the screen or starts authorization and resubmits.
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

import cardui.BaseNfcActivity;

import auth.StrongNotifyHelper;
import org.greenrobot.eventbus.Subscribe;
import callback.NotifyCallback;
import app.compat.UiCallbackAdapter;
import app.kpos.view.CreditsExchangeView;
import app.dialog2.WaitingDialog;
import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class InputGoodQtyActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements CreditsExchangeView {


    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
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
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    public static final int DEFAULT_CODE2 = 0;

    /**
     * Comes from the Intent in initData3. Its key, qty, control_qty and control_msg drive both
     * validation and the request string.
     */
    public ShopCartGoodBean shopCartGoodBean;
    /**
     * Starts non-null, and initData3 swaps a missing extra for a new bean, so submitQty and
     * onMessageEvent read isStable without a null check; every weight_ok event replaces it.
     */
    public WeightBean weightBean = new WeightBean();

    public AmountFormatter qtyFormatter;
    /**
     * Created anew for each unstable-weight wait, so it stays null until the first one;
     * onMessageEvent null-checks it before dismissing.
     */
    public WaitingDialog stableWeightDialog;

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_input_good_qty;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // The presenter must hold this view and the model before submitQty or the message handler
        // call into it.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {

        shopCartGoodBean = (ShopCartGoodBean) getIntent().getSerializableExtra("shopCartGoodBean");
        weightBean = (WeightBean) getIntent().getSerializableExtra("WeightBean");
        if (weightBean == null) {
            weightBean = new WeightBean();
        }

        inputType = getIntent().getIntExtra("inputType", 0);
        // Removes every minus sign, so a stored quantity of "-3" is shown and edited as "3".
        shopCartGoodBean.qty = shopCartGoodBean.qty.replace("-", "");

        // 处理precision
        int quantityPrecision = TextUtils.equals("1", shopCartGoodBean.control_qty) ? 9 : 2;
        // TextUtils.equals is null-tolerant, so precision is 9 only when control_qty is exactly
        // "1" and 2 otherwise, including when it is null.
        qtyFormatter = new AmountFormatter(quantityPrecision);

        tvGoodName.setText(shopCartGoodBean.name);
        tvGoodUnit.setText(shopCartGoodBean.unit);
        etGoodQty.setText(shopCartGoodBean.qty);

        ViewStyleUtils.setEnterKeyListener(etGoodQty);
        // The watcher gets this activity so it can reach the quantity field and its formatter.
        etGoodQty.addTextChangedListener(new InputGoodQtyTextWatcher(this));

        hkvKeyboard.bindEditTextArray(new QtyKeyboardCallback(this), etGoodQty);
        hkvKeyboard.switchPanel(2);
        etGoodQty.requestFocus();
        // Selecting the prefilled quantity lets the first key typed replace it rather than append
        // to it.
        etGoodQty.selectAll();
        // The on-screen function row and the hover keyboard are shown in opposite cases: the
        // keyboard when isLFlagSet is true, the row otherwise.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()){
            hkvKeyboard.show();
        }else {
            hkvKeyboard.hide();

        }
    }

    /**
     * The checks run in order, and the first failure shows a tip and stops: finishing screen, zero
     * quantity, a control message, then weight rules for inputType 1. Any inputType other than 0,
     * 1 or 2 passes the checks but sends nothing.
     */
    public void submitQty() {

        if (isFinishing()) {
            return;
        }

        // An entry that NumberUtils.compare reports as equal to "0" is rejected, and the field is
        // reselected by showErrorTip.
        if (NumberUtils.compare(etGoodQty.getText().toString(), "0") == 0) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_enter_correct_quantity));
            return;
        }

        // A non-empty control_msg on the item blocks every submission and is shown as the error
        // text.
        if (!TextUtils.isEmpty(shopCartGoodBean.control_msg)) {
            showErrorTip(shopCartGoodBean.control_msg);
            return;
        }
        if (inputType == 1) {
            // 重量未稳定时等待秤稳定
            if (!weightBean.isStable) {
                // Submission is deferred, not dropped; onMessageEvent finishes it when a stable
                // reading arrives while this flag is set.
                waitingForStableWeight = true;
                stableWeightDialog = new WaitingDialog(InputGoodQtyActivity.this);
                stableWeightDialog.startCountdown();
                stableWeightDialog.errorListener = new UiCallbackAdapter(this, 25);
                return;
            }

            // 重量为0时 不允许确定添加商品
            double doubleWeight = NumberUtils.toDouble(weightBean.weight);
            if(doubleWeight <= 0){
                showWeighingAnomalyTip();
                return;
            }
            // Item key and entered quantity are joined with "{#}", so key "A1" with quantity "2.5"
            // becomes "A1{#}2.5", sent together with the current weight string.
            presenter.queryItem(shopCartGoodBean.key + "{#}" + etGoodQty.getText().toString(),weightBean.weight);
        }
        else if (inputType == 2){
            // inputType 2 goes through updateItem with a fixed first argument of "1" and does not
            // consult the scale.
            presenter.updateItem("1", etGoodQty.getText().toString(), shopCartGoodBean.key);
        }else if (inputType == 0) {
            presenter.queryItem(shopCartGoodBean.key + "{#}" + etGoodQty.getText().toString(),weightBean.weight);
        }
    }

    /**
     * The extra keys must match those read in initData3; a null weightBean is allowed because
     * initData3 replaces it.
     */
    public static void start(Context context, ShopCartGoodBean shopCartGoodBean, WeightBean weightBean, int inputType) {

        Intent starter = new Intent(context, InputGoodQtyActivity.class);
        starter.putExtra("shopCartGoodBean", shopCartGoodBean);
        starter.putExtra("WeightBean", weightBean);
        starter.putExtra("inputType", inputType);
        context.startActivity(starter);
    }

    /**
     * Set only by submitQty for an unstable weight and cleared only by onMessageEvent on the first
     * stable reading.
     */
    public boolean waitingForStableWeight;
    public int inputType;

    /**
     * Shown when the scale weight is zero or below, both on direct submit and on the deferred
     * path.
     */
    public void showWeighingAnomalyTip() {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        configBean.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        configBean.bt1KeyStr = "Esc";

        StrongNotifyHelper.getInstance().showStrongNotify(InputGoodQtyActivity.this, configBean);
    }


    @Override
    public void showCreditsUpdateItem(UpdateItemBean result) {
        // 成功
        if ("0".equals(result.getCode())) {
            // Inputs 0 and 1 refresh the main cart and any other input refreshes the inventory
            // cart; the search-text clear is posted in every success case.
            EventBusHelper.post(new EventBusMessageBean<>(inputType ==0 || inputType == 1 ? "main_shop_cart" : "inventory_shop_cart"));
            EventBusHelper.post(new EventBusMessageBean<>("main_clean_search_text"));
            SoundPlayer.playFeedback(true);
            finish();

        } else if ("8".equals(result.getCode())) {
            // Result code "8" without data does nothing, and any code other than "0" or "8" is
            // ignored here.
            if (result.getData() == null) {
                return;
            }

            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = result.getData().getAuth_type();
            authConfigBean.auth_name = result.getData().getAuth_name();
            // A fresh random uuKey is generated for each authorization request.
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean result2) {
                    // After authorization succeeds, the whole submitQty path reruns, including all
                    // its checks, with whatever the field holds at that time.
                    submitQty();
                }
            };

            AuthorizationActivity.start(context, authConfigBean);
        }
    }

    @Override
    public void showCreditsSalesperson(SalespersonBean result) {

    }

    @Override
    public void showCreditsExchange(CreditsExchangeBean result) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Selecting the field first means the user's next keypress overwrites the rejected entry.
        etGoodQty.selectAll();


        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_error;
        configBean.title = AppUtils.getStringRes(R.string.label_qty_error);
        configBean.content = msg;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // The button label and its "Esc" key hint are set together, so the tip's single button is
        // tied to Escape.
        configBean.bt1KeyStr = "Esc";

        StrongNotifyHelper.getInstance().showStrongNotify(InputGoodQtyActivity.this, configBean);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events trigger actions; every event, handled or not, is still passed to
        // the superclass afterwards.
        if (!KeyMapper.isKeyDown(event)) {
            return super.dispatchKeyEvent(event);
        }

        int keyCode = event.getKeyCode();
        switch (keyCode) {
            // Android's Back and Escape codes both go through the cancel button's click listener,
            // which finishes the screen.
            case 4:
            case 111:
                tkTvCancel.performClick();
                break;
            // Enter and numeric-keypad Enter submit directly without clicking the confirm button.
            case 66:
            case 160:
                submitQty();
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    // 接收秤回传的重量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "weight_ok":
                if (event.getData() == null) {
                    return;
                }

                try {
                    // A clone is kept, so the fields changed below belong to this activity's own
                    // bean.
                    weightBean = ((WeightBean) event.getData()).clone();
                    if(!weightBean.isStable){
                        // Any unstable reading is stored with weight "0.000", so an unstable value
                        // can never be sent as the weight.
                        weightBean.weight = "0.000";
                    }
                    if (waitingForStableWeight && weightBean.isStable) {
                        // Clearing the flag before anything else makes only the first stable
                        // reading resume a deferred submission.
                        waitingForStableWeight = false;
                        if (stableWeightDialog != null && stableWeightDialog.isShowing()) {
                            stableWeightDialog.dismiss();
                        }
                        // 重量为0时 不允许确定添加商品
                        double doubleWeight = NumberUtils.toDouble(weightBean.weight);
                        // Unlike submitQty, this path does not recheck the quantity or
                        // control_msg, which were checked before waiting began; it reads the
                        // field's current text.
                        if(doubleWeight >0){
                            if (isFinishing()) {
                                return;
                            }
                            presenter.queryItem(shopCartGoodBean.key + "{#}" + etGoodQty.getText().toString(),weightBean.weight);
                        }else {
                            showWeighingAnomalyTip();
                        }
                    }

                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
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
        }
    }
}
