/*
 * Collects a merchant code, a shop code and, in manual mode, a POS code, then asks the presenter
 * to register the device and handles the outcome. initData fills the fields from
 * AppConfig.registerPosInfo and binds the hover keyboard to all three inputs. When no merchant
 * code is prefilled, it also queries the register mode, whose answer arrives in
 * registerModeLoaded. Hardware keys are read in dispatchKeyEvent, where Enter runs onEnterPressed
 * to move focus to the next empty field or click confirm. The confirm click copies the fields into
 * this activity and into AppConfig.registerPosInfo before calling registerMachine, and
 * registerResult branches on the returned code. A success, either from that result or from the
 * "pos_code_modify_suc" event, ends in onPosCodeRegistered, which resets stored values and offers
 * the way to login.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BasePresenter;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.contract.SecondContract$Model;
import com.garsavel.kpos.model.SecondModel;
import com.garsavel.kpos.presenter.SecondPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.ThousandsEditText;

import api.AppConfig;
import callback.NotifyCallback;
import app.ui.window.EventBusHelper;
import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.callback2.SecondCallback;
import app.typing.CommonUtils;
import app.kpos.view.RegisterCallback;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import app.text.KeypadAdapter;

public class MerchantInitActivity extends BaseNfcActivity<SecondPresenter, SecondModel> implements RegisterCallback {

    @BindView(R.id.ll_back)
    ViewGroup llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.ibv_merchant_code)
    InputBoxView ibvMerchantCode;
    @BindView(R.id.ibv_shop_code)
    InputBoxView ibvShopCode;
    @BindView(R.id.tv_auto_register_key)
    TextView tvAutoRegisterKey;
    @BindView(R.id.sb_manual_register)
    V2SwitchButton sbManualRegister;
    @BindView(R.id.ll_auto_register)
    ViewGroup llAutoRegister;
    @BindView(R.id.et_register_merchant_code)
    EditText etRegisterMerchantCode;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.view_line_port)
    View viewLinePort;
    @BindView(R.id.tkt_confirm)
    TkTextView tktConfirm;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;

    /**
     * Set only by the confirm click, from trimmed field text; the code "200" retry dialog resends
     * these values rather than whatever the fields hold later.
     */
    public String merchantCode;
    public String storeNo;
    /**
     * Set from the POS code field on every confirm click, whether or not manual mode is on. The
     * code "100" message and its authorize intent use it, and so does the code "200" retry.
     */
    public String posCode = "";
    /**
     * Address picked on the last confirm click, reused by the code "200" retry.
     */
    public String serverAddress = "";

    public ThousandsEditText merchantCodeEditText;
    public ThousandsEditText shopCodeEditText;
    public float merchantCodeTextSize;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_merchan_init;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    /**
     * registerMachine and the queryRegisterMode call in initData go through the presenter's
     * model, which is set here.
     */
    @Override
    public final void initViews() {
        // attach this view and the model to the presenter
        BasePresenter presenter = this.presenter;
        SecondContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {

        ACache.get(this);
        merchantCodeTextSize = etRegisterMerchantCode.getTextSize();
        tvVersionInfo.setText(String.format(
                AppUtils.getStringRes(R.string.tip_version_info3),
                DateUtils.getCurrentYear()
        ));

        // When AppUtils.isLFlagZeroOrTwo() is true, the back label is built on a StringBuilder
        // that starts with "Esc ", the key dispatchKeyEvent treats like a back click. The F5 hint
        // below is shown under the same flag.
        tvBack.setText(
                AppUtils.isLFlagZeroOrTwo() ?
                        MiscUtils.appendFormattedInt(R.string.bt_back, new StringBuilder("Esc ")) :
                        AppUtils.getStringRes(R.string.bt_back)
        );
        // With AppUtils.isLFlagSet() the confirm button is hidden and the hover keyboard shown.
        // Enter still reaches confirm through onEnterPressed, since performClick runs the click
        // listener whatever the view's visibility.
        tktConfirm.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);

        merchantCodeEditText = ibvMerchantCode.getEditText();
        shopCodeEditText = ibvShopCode.getEditText();

        hkvKeyboard.bindEditTextArray(
                new KeypadAdapter() {

                    @Override
                    public void onEditFocus(EditText editText) {
                        // Each focus change refreshes both input boxes and keeps the line under
                        // the POS code field selected only while that field has focus.
                        ibvMerchantCode.refreshState();
                        ibvShopCode.refreshState();
                        viewLinePort.setSelected(editText == etRegisterMerchantCode);
                    }

                    @Override
                    public void onBackspace() {
                        // The adapter's backspace callback runs the same step as the Enter key.
                        onEnterPressed();
                    }
                },
                merchantCodeEditText,
                shopCodeEditText,
                etRegisterMerchantCode
        );

        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        // Both confirm controls start disabled; updateConfirmEnabled turns them on once the
        // required fields have text.
        hkvKeyboard.setConfirmEnable(false);
        tktConfirm.setEnabled(false);

        merchantCodeEditText.requestFocus();
        // These labels match the F1, F2 and F5 keys handled in dispatchKeyEvent.
        ibvMerchantCode.setLeftText("F1");
        ibvShopCode.setLeftText("F2");
        tvAutoRegisterKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvAutoRegisterKey.setText("F5");

        ibvMerchantCode.setInputBoxOperateListener(new MerchantInitAmountListener(this));
        ibvShopCode.setInputBoxOperateListener(new MerchantInitInputCallback(this));
        etRegisterMerchantCode.addTextChangedListener(new MerchantCodeTextWatcher(this));
        // Every change of the switch goes through switchManualMode, which shows or hides the POS
        // code field and recomputes the confirm state.
        sbManualRegister.setOnCheckedChangeListener((view, checked) -> switchManualMode(this, checked));

        // When erpType is "YU_SHANG", all three prefills are blank, so the merchant code is empty
        // and the register mode query below runs.
        String posCode = TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType) ?
                "" :
                AppConfig.registerPosInfo.posCode;
        sbManualRegister.updateState(false, true);
        // An empty stored POS code leaves the field as it is rather than clearing it.
        if (!TextUtils.isEmpty(posCode)) {
            etRegisterMerchantCode.setText(posCode);
        }

        String merchantCode = TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType) ?
                "" :
                AppConfig.registerPosInfo.merchanNo;
        merchantCodeEditText.setText(merchantCode);
        shopCodeEditText.setText(
                TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType) ?
                        "" :
                        AppConfig.registerPosInfo.storeNo
        );
        merchantCodeEditText.requestFocus();
        // A prefilled merchant code is fully selected, so typing replaces it. Otherwise the
        // register mode is queried with "1". The subscription goes into subscriptions with the
        // presenter's other subscriptions.
        if (!TextUtils.isEmpty(merchantCode)) {
            merchantCodeEditText.selectAll();
        } else {
            SecondPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.queryRegisterMode("1")
                    .subscribe(new SecondCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            if ("Enter".equals(keyText)) {
                onEnterPressed();
            } else if ("Esc".equals(keyText)) {
                // Esc does the same as a click on the back view: open ServerSelectActivity and
                // close this screen.
                navigateTo(ServerSelectActivity.class);
                finish();
            } else if ("F1".equals(keyText)) {
                if (hkvKeyboard != null) {
                    hkvKeyboard.setCurrentEditText(merchantCodeEditText);
                }
            } else if ("F2".equals(keyText)) {
                if (hkvKeyboard != null) {
                    hkvKeyboard.setCurrentEditText(shopCodeEditText);
                }
            } else if ("F5".equals(keyText)) {
                sbManualRegister.toggle();
            } else if ("Tab".equals(keyText)) {
                if (merchantCodeEditText.hasFocus()) {
                    if (hkvKeyboard != null) {
                        hkvKeyboard.setCurrentEditText(shopCodeEditText);
                    }
                } else if (sbManualRegister.checked && shopCodeEditText.hasFocus()) {
                    if (hkvKeyboard != null) {
                        hkvKeyboard.setCurrentEditText(etRegisterMerchantCode);
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
    }

    @Override
    public final void registerModeLoaded(RegisterModeBean resultBean) {
        if (!"0".equals(resultBean.code)) {
            return;
        }

        RegisterModeBean.DataDTO data = resultBean.data;
        if (data == null) {
            return;
        }

        boolean isManualRegister = sbManualRegister.checked;
        boolean isAutoRegister = TextUtils.equals(data.auto, "0");
        if (isManualRegister != isAutoRegister) {
            sbManualRegister.toggle();
        }

        // A non-empty brh_no replaces the merchant code, and the cursor moves to its end.
        if (!TextUtils.isEmpty(data.brh_no)) {
            merchantCodeEditText.setText(data.brh_no);
            merchantCodeEditText.setSelection(merchantCodeEditText.getText().toString().length());
        }
    }

    /**
     * Raw, untrimmed text decides the step. With merchant "12" and shop empty, focus moves to
     * shop; in manual mode with shop "3" and POS empty, focus moves to the POS field. Otherwise
     * confirm is clicked, but only if it is enabled. A shop code of only spaces counts as filled
     * here but not in updateConfirmEnabled, so confirm stays disabled and this step does nothing.
     */
    public final void onEnterPressed() {
        String merchantCode = merchantCodeEditText.getText().toString();
        String shopCode = shopCodeEditText.getText().toString();
        String posCode = etRegisterMerchantCode.getText().toString();
        if (!TextUtils.isEmpty(merchantCode) && TextUtils.isEmpty(shopCode)) {
            if (hkvKeyboard != null) {
                hkvKeyboard.setCurrentEditText(shopCodeEditText);
            }
        } else if (sbManualRegister.checked && !TextUtils.isEmpty(shopCode) && TextUtils.isEmpty(posCode)) {
            if (hkvKeyboard != null) {
                hkvKeyboard.setCurrentEditText(etRegisterMerchantCode);
            }
        } else {
            if (tktConfirm.isEnabled()) {
                tktConfirm.performClick();
            }
        }
    }

    @Override
    public final void registerResult(RegisterBean registerBean) {
        if ("0".equals(registerBean.code)) {
            RegisterBean.DataEntity data = registerBean.data;
            SpUtils.saveString("register", "1");
            if (data != null) {
                AppConfig.registerPosInfo.posCode = data.pos_code;
                AppConfig.registerPosInfo.erpNo = data.erp_no;
            }
            onPosCodeRegistered(AppConfig.registerPosInfo.posCode);
            return;
        }
        if ("100".equals(registerBean.code)) {

            NotifyConfigBean payBackBill = new NotifyConfigBean();
            payBackBill.btCount = 2;
            payBackBill.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            payBackBill.iconResId = R.drawable.v2_ic_notify_warn;
            payBackBill.title = AppUtils.getStringRes(R.string.label_channel_occupancy);
            payBackBill.content = AppUtils.getStringRes(R.string.tip_current_pos_code_occupy1) + posCode + AppUtils.getStringRes(R.string.tip_current_pos_code_occupy2);
            payBackBill.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            payBackBill.bt2Str = AppUtils.getStringRes(R.string.bt_to_authorize);
            payBackBill.bt1KeyStr = "Esc";
            payBackBill.bt2KeyStr = "Enter";
            payBackBill.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    // The authorize screen receives this screen's name and the POS code from the
                    // last confirm as extras.
                    Intent intent = new Intent(activity, AuthorizeLoginActivity.class);
                    intent.putExtra("server_init", "MerchantInitActivity");
                    intent.putExtra("server_pos", posCode);
                    startActivity(intent);
                }
            };

            StrongNotifyHelper.getInstance().showStrongNotify(activity, payBackBill);

            return;
        }
        if ("200".equals(registerBean.code)) {

            NotifyConfigBean requestRegisterByPosCode = new NotifyConfigBean();
            requestRegisterByPosCode.btCount = 2;
            requestRegisterByPosCode.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            requestRegisterByPosCode.iconResId = R.drawable.v2_ic_notify_warn;
            requestRegisterByPosCode.title = AppUtils.getStringRes(R.string.label_register_again);
            requestRegisterByPosCode.content = registerBean.message;
            requestRegisterByPosCode.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            requestRegisterByPosCode.bt2Str = AppUtils.getStringRes(R.string.bt_register_continue);
            requestRegisterByPosCode.bt1KeyStr = "Esc";
            requestRegisterByPosCode.bt2KeyStr = "Enter";
            requestRegisterByPosCode.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    // Same call as the confirm click, except that the POS code is sent whatever
                    // the switch state and the last argument is "1" instead of "0". The values
                    // come from the last confirm, not the current fields.
                    presenter.registerMachine(merchantCode, storeNo, "1", serverAddress, posCode, "", "", "1");
                }
            };

            StrongNotifyHelper.getInstance().showStrongNotify(activity, requestRegisterByPosCode);

            return;
        }

        showErrorTip(registerBean.message);
    }

    @Override
    public final void registerFailed(RegisterBean registerBean, String error) {

    }

    public final void onPosCodeRegistered(String posCode) {
        // The stored values are reset and the re-init event posted before the dialog appears, so
        // they take effect even if Enter is never pressed. AppConfig.registerPosInfo.posCode takes
        // the argument before null is turned into "", so it may hold null while the dialog shows
        // an empty number.
        SpUtils.putString("delivery_ware_tag", "");
        SpUtils.putString("store_house_name", "");
        AppConfig.registerPosInfo.erpType = "YUN_HUAN";
        EventBusHelper.post(new EventBusMessageBean<>("event_start_re_init"));
        SpUtils.saveString("sp_register_pos_info", "");
        SpUtils.saveString("sp_lang", AppConfig.registerPosInfo.lang);
        AppConfig.registerPosInfo.posCode = posCode;
        if (TextUtils.isEmpty(posCode)) {
            posCode = "";
        }

        NotifyConfigBean channelAuthSuccessInfo = new NotifyConfigBean();
        channelAuthSuccessInfo.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        channelAuthSuccessInfo.iconResId = R.drawable.v2_ic_notify_success;
        channelAuthSuccessInfo.title = AppUtils.getStringRes(R.string.label_registered_suc);
        channelAuthSuccessInfo.content = CommonUtils.appendFormatted(R.string.label_pos_no_, new StringBuilder(), posCode);
        channelAuthSuccessInfo.bt1Str = AppUtils.getStringRes(R.string.label_go_to_cashier);
        channelAuthSuccessInfo.bt1KeyStr = "Enter";
        channelAuthSuccessInfo.btCount = 1;
        channelAuthSuccessInfo.escNotBack = true;
        channelAuthSuccessInfo.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public void onFirstButtonClick() {
                // Enter opens LoginActivity and schedules StartupTask(1) one second later on
                // llBack's message queue.
                navigateTo(LoginActivity.class);
                llBack.postDelayed(new StartupTask(1), 1000L);
            }
        };

        StrongNotifyHelper.getInstance().showStrongNotify(activity, channelAuthSuccessInfo);
    }

    @OnClick
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            navigateTo(ServerSelectActivity.class);
            finish();
        } else if (viewId == R.id.tkt_confirm) {
            // Merchant and shop codes are trimmed but the POS code is not; the merchant code is
            // stored as both merchanNo and shopAdminId.
            merchantCode = MiscUtils.getTrimmedText(merchantCodeEditText);
            storeNo = MiscUtils.getTrimmedText(shopCodeEditText);
            posCode = etRegisterMerchantCode.getText().toString();
            AppConfig.registerPosInfo.merchanNo = merchantCode;
            AppConfig.registerPosInfo.shopAdminId = merchantCode;
            AppConfig.registerPosInfo.storeNo = storeNo;

            // When the stored "CONSTANT_DEVELOPER_URL" value is empty, a fixed default address is
            // used; otherwise the stored "CONSTANT_DEVELOPER_ENV_URL" value is used. The choice is
            // kept in serverAddress and AppConfig for the retry path.
            String constantDevUrl = TextUtils.isEmpty(SpUtils.getString("CONSTANT_DEVELOPER_URL"))
                    ? "https://api.kpos.example"
                    : SpUtils.getString("CONSTANT_DEVELOPER_ENV_URL");
            serverAddress = constantDevUrl;
            AppConfig.registerPosInfo.serverAddress = constantDevUrl;
            // The POS code is sent only in manual mode and is an empty string otherwise; the last
            // argument "0" marks a first attempt, where the retry passes "1".
            presenter.registerMachine(
                    merchantCode,
                    storeNo,
                    "1",
                    constantDevUrl,
                    sbManualRegister.checked ? posCode : "",
                    "",
                    "",
                    "0"
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "pos_code_modify_suc":
                if (messageEvent.getData() != null) {
                    onPosCodeRegistered(messageEvent.getData().toString());
                }
                break;
        }
    }

    /**
     * Auto mode needs trimmed merchant and shop codes; manual mode also needs the untrimmed POS
     * code. For example, manual with merchant "12", shop "3" and POS "" gives false. The button
     * and the keyboard's confirm always get the same value.
     */
    public final void updateConfirmEnabled() {
        boolean manualRegister = sbManualRegister.checked;

        String merchantCodeText = MiscUtils.getTrimmedText(merchantCodeEditText);
        String shopCodeText = MiscUtils.getTrimmedText(shopCodeEditText);

        boolean isConfirmEnable = false;
        if (!manualRegister) {
            if (!TextUtils.isEmpty(merchantCodeText) && !TextUtils.isEmpty(shopCodeText)
            ) {
                isConfirmEnable = true;
            }
        } else {
            String posCodeText = etRegisterMerchantCode.getText().toString();
            if (!TextUtils.isEmpty(merchantCodeText) && !TextUtils.isEmpty(shopCodeText)
                    && !TextUtils.isEmpty(posCodeText)
            ) {
                isConfirmEnable = true;
            }
        }
        tktConfirm.setEnabled(isConfirmEnable);
        hkvKeyboard.setConfirmEnable(isConfirmEnable);
    }

    public static void switchManualMode(MerchantInitActivity activity, boolean isManualMode) {
        // Turning manual on hides the auto panel and shows the POS field and its line. Focus jumps
        // to the POS field only when both codes already have text.
        activity.llAutoRegister.setVisibility(isManualMode ? View.GONE : View.VISIBLE);
        activity.viewLinePort.setVisibility(isManualMode ? View.VISIBLE : View.INVISIBLE);
        if (isManualMode) {
            activity.etRegisterMerchantCode.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(activity.merchantCodeEditText.getText())
                    && !TextUtils.isEmpty(activity.shopCodeEditText.getText())
            ) {
                activity.etRegisterMerchantCode.requestFocus();
            }
        } else {
            // Focus leaves the POS field before it is hidden, so it does not stay on a gone view.
            if (activity.etRegisterMerchantCode.hasFocus()) {
                activity.merchantCodeEditText.requestFocus();
            }
            activity.etRegisterMerchantCode.setVisibility(View.GONE);
        }

        // Switching mode adds or drops the POS code requirement, so the confirm state is
        // recomputed on every change.
        activity.updateConfirmEnabled();
    }
}
