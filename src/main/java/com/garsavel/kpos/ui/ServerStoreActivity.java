/*
 * Registers this POS with a store. The user enters a store number and, when the manual-register
 * switch is on, a POS code; registerStore sends them through SecondPresenter and registerResult
 * branches on the returned code. initData3 prefills the fields from AppConfig.registerPosInfo when
 * the saved ERP type is YU_SHANG, and otherwise asks for the register mode, whose answer arrives
 * in registerModeLoaded. Esc, Enter, F2 and F5 drive the same actions as taps. A code-0 result and
 * a pos_code_modify_suc event both end in onRegisterSuccess.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.AppConfig;

import app.base.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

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

import callback.NotifyCallback;

import app.ui.window.EventBusHelper;

import com.garsavel.kpos.utils.EditTextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kpos.view.RegisterCallback;

import app.typing.CommonUtils;

import rx.Subscription;

import auth.StrongNotifyHelper;

import app.callback2.SecondCallback;

import app.log.layout.MiscUtils;

public class ServerStoreActivity extends BaseNfcActivity<SecondPresenter, SecondModel> implements RegisterCallback {
    public static final int DEFAULT_CODE5 = 0;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_back)
    ViewGroup llBack;
    @BindView(R.id.ibv_merchant_code)
    InputBoxView ibvMerchantCode;
    @BindView(R.id.sb_manual_register)
    V2SwitchButton sbManualRegister;
    @BindView(R.id.ll_auto_register)
    ViewGroup llAutoRegister;
    @BindView(R.id.view_line_port)
    View viewLinePort;
    @BindView(R.id.tkt_confirm)
    TkTextView tktConfirm;
    @BindView(R.id.tv_auto_register_key)
    TextView tvAutoRegisterKey;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_register_merchant_code)
    EditText etRegisterMerchantCode;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;

    /**
     * This is the edit text inside ibvMerchantCode. It is assigned in initData3 and is null until
     * then.
     */
    public ThousandsEditText storeNoEdit;
    /**
     * The same view as etRegisterMerchantCode under a second name, assigned in initData3.
     */
    public EditText posCodeEdit;
    /**
     * Both hold the values sent by the last registerStore call. The code-100 and code-200 dialog
     * callbacks read these fields, not the current text of the inputs.
     */
    public String posCode = "";
    public String storeNo = "";
    public float textSize;

    /**
     * Copied from AppConfig.registerPosInfo in initData3. registerStore replaces a null or empty
     * value with an empty string before sending.
     */
    public String serverAddress;

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_server_store;
    }

    @Override
    public final void initViews() {
        // initData3 later calls presenter.model.queryRegisterMode, which fails unless the model
        // was attached to the presenter here.
        BasePresenter basePresenter = presenter;
        SecondContract$Model secondModel = model;
        basePresenter.view = this;
        basePresenter.model = secondModel;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData3() {
        ACache aCache = ACache.get(this);

        textSize = etRegisterMerchantCode.getTextSize();
        tvVersionInfo.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info3), DateUtils.getCurrentYear()));
        // When isLFlagZeroOrTwo holds, the back label gets an "Esc " prefix to match the Esc key
        // handled in dispatchKeyEvent.
        tvBack.setText(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendString(R.string.bt_back, new StringBuilder("Esc ")) : AppUtils.getStringRes(R.string.bt_back));

        // Under isLFlagSet the confirm button is hidden and the hover keyboard is shown below.
        // Without the flag the button shows and the keyboard is hidden.
        tktConfirm.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);

        storeNoEdit = ibvMerchantCode.getEditText();
        posCodeEdit = etRegisterMerchantCode;
        serverAddress = AppConfig.registerPosInfo.serverAddress;
        // Both inputs are bound to the hover keyboard, and dispatchKeyEvent switches between them
        // with setCurrentEditText.
        hkvKeyboard.bindEditTextArray(new ServerStoreFocusListener(this), storeNoEdit, posCodeEdit);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);

        ibvMerchantCode.setLeftText("F2");
        // The F5 hint shows only when isLFlagZeroOrTwo holds, but the F5 key toggles the
        // manual-register switch in dispatchKeyEvent whatever the flag says.
        tvAutoRegisterKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvAutoRegisterKey.setText("F5");

        sbManualRegister.setOnCheckedChangeListener(new MultiActionListener(this, 5));
        ibvMerchantCode.setInputBoxOperateListener(new ServerStoreTextCallback(this));
        etRegisterMerchantCode.addTextChangedListener(new ServerStoreTextWatcher(this));

        serverAddress = AppConfig.registerPosInfo.serverAddress;
        // The saved store number and POS code are reused only when the saved ERP type is YU_SHANG.
        // For any other type, for example YUN_HUAN, both start as "".
        String savedStoreNo = TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType) ? AppConfig.registerPosInfo.storeNo : "";
        String savedPosCode = TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType) ? AppConfig.registerPosInfo.posCode : "";
        sbManualRegister.updateState(false, true);

        // An empty saved POS code leaves the field's existing text unchanged.
        if (!TextUtils.isEmpty(savedPosCode)) {
            posCodeEdit.setText(savedPosCode);
        }
        if (TextUtils.equals("YU_SHANG", AppConfig.registerPosInfo.erpType)) {
            storeNoEdit.setText(savedStoreNo);
        }

        // Focus starts on the store number. When a saved number was restored, selectAll lets the
        // first keystroke replace it.
        storeNoEdit.requestFocus();
        if (!TextUtils.isEmpty(savedStoreNo)) {
            storeNoEdit.selectAll();
        } else {
            // 没有门店编码时查询注册模式
            SecondPresenter secondPresenter = presenter;
            // The result arrives in registerModeLoaded. The subscription is added to subscriptions so
            // it is tracked with the presenter's other subscriptions.
            Subscription subscription = secondPresenter.model.queryRegisterMode("2")
                    .subscribe(new SecondCallback(secondPresenter, secondPresenter.context));
            secondPresenter.subscriptions.add(subscription);
        }
    }

    @OnClick({
        R.id.ll_back,
        R.id.tkt_confirm,
    })
    public void onClick(View view) {
        int id = view.getId();
        // ll_back goes through finishSafely, which opens InterfaceInitActivity rather than only
        // closing. tkt_confirm submits the form. Key presses reach both of these through
        // performClick.
        if (id == R.id.ll_back) {
            finishSafely();
        } else if (id == R.id.tkt_confirm) {
            registerStore();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String textFromKeyCode = KeyMapper.keyToText(event);
            if ("Esc".equals(textFromKeyCode)) {
                llBack.performClick();
            } else if ("Enter".equals(textFromKeyCode)) {
                String editText = storeNoEdit.getText().toString();
                String enteredPosCode = posCodeEdit.getText().toString();

                // In manual mode with a store number but no POS code, for example "1001" and "",
                // Enter moves input to the POS code field instead of submitting. In every other
                // case Enter submits only if the confirm button is currently enabled.
                if (sbManualRegister.checked && !TextUtils.isEmpty(editText) && TextUtils.isEmpty(enteredPosCode)) {
                    hkvKeyboard.setCurrentEditText(posCodeEdit);
                } else if (tktConfirm.isEnabled()) {
                    tktConfirm.performClick();
                }
            } else if ("F2".equals(textFromKeyCode)) {
                // F2 matches the "F2" label set on ibvMerchantCode and moves input to the store
                // number field.
                hkvKeyboard.setCurrentEditText(storeNoEdit);
            } else if ("F5".equals(textFromKeyCode)) {
                sbManualRegister.toggle();
            }
        }
        // Unlike ServerSelectActivity, this screen still passes every key on to the default
        // dispatch after its shortcuts have run.
        return super.dispatchKeyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "pos_code_modify_suc":
                // The event's data carries the new POS code and leads to the same success dialog
                // as a code-0 register result. Null data is ignored, and other event types fall
                // through the switch.
                Object data = event.getData();
                if (null != data) {
                    onRegisterSuccess(data.toString());
                }
                break;
        }
    }


    @Override
    public final void registerModeLoaded(RegisterModeBean registerMode) {
        RegisterModeBean.DataDTO data;
        // Only code "0" with non-null data is applied. Any other code, or missing data, leaves the
        // screen unchanged.
        if ("0".equals(registerMode.code)) {
            data = registerMode.data;
            if (data == null) {
                return;
            }
            //手动输入
            boolean checked = TextUtils.equals(data.auto, "0");
            // An auto value of "0" means the switch should be on. toggle runs only when the state
            // differs: checked=false with auto "0" flips the switch once, while checked=true with
            // auto "0" leaves it alone.
            if (sbManualRegister.checked != checked) {
                sbManualRegister.toggle();
            }
            // Non-empty values overwrite the inputs, and the cursor is then moved to the end of
            // the new text.
            if (!TextUtils.isEmpty(data.brh_no)) {
                storeNoEdit.setText(data.brh_no);
                storeNoEdit.setSelection(storeNoEdit.getText().toString().length());
            }
            if (!TextUtils.isEmpty(data.pos_code)) {
                posCodeEdit.setText(data.pos_code);
                posCodeEdit.setSelection(posCodeEdit.getText().length());
            }
        }
    }

    @Override
    public final void showErrorTip(String content) {
        showTipPopup(0, content, false);
    }


    public final void registerStore() {
        // The store number is trimmed. The POS code is sent only in manual mode; with the switch
        // off, posCode becomes "" even if the field has text.
        storeNo = storeNoEdit.getText().toString();
        storeNo = storeNo.trim();
        if (sbManualRegister.checked) {
            posCode = EditTextUtils.getTrimmedText(posCodeEdit);
        } else {
            posCode = "";
        }
        if (TextUtils.isEmpty(serverAddress)) {
            serverAddress = "";
        }
        // The store number is written into AppConfig before the request is made, so it stays there
        // whatever the result.
        AppConfig.registerPosInfo.storeNo = storeNo;
        // The retry in the code-200 dialog repeats these same arguments and differs only in the
        // last one.
        presenter.registerMachine("", storeNo, "2", serverAddress, posCode, "", "", "0");
    }

    @Override
    public final void registerResult(RegisterBean bean) {
        // Code "0" marks the device registered in SpUtils and takes pos_code and erp_no from the
        // response. If data is null, posCode stays "" and the success dialog shows an empty
        // number.
        if ("0".equals(bean.code)) {
            RegisterBean.DataEntity data = bean.data;
            String baseUrl = AppConfig.baseUrl;
            SpUtils.saveString("register", "1");
            AppConfig.registerPosInfo.posCode = "";
            if (null != data) {
                AppConfig.registerPosInfo.posCode = data.pos_code;
                AppConfig.registerPosInfo.erpNo = data.erp_no;
            }
            onRegisterSuccess(AppConfig.registerPosInfo.posCode);
        } else if ("100".equals(bean.code)) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.btCount = 2;
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_channel_occupancy);
            notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_current_pos_code_occupy1) + posCode + AppUtils.getStringRes(R.string.tip_current_pos_code_occupy2);
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_to_authorize);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    //去授权(POS征用）
                    Intent intent = new Intent(activity, AuthorizeLoginActivity.class);
                    String baseUrl = AppConfig.baseUrl;
                    intent.putExtra("server_init", "ServerStoreActivity");
                    intent.putExtra("server_pos", posCode);
                    startActivity(intent);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else if ("200".equals(bean.code)) {
            //返回200，需要客户确认才能继续注册，注册接口重新调用，最后一个参数传1
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.btCount = 2;
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_register_again);
            // The server's message is shown unchanged as the dialog text.
            notifyConfigBean.content = bean.message;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_register_continue);
            notifyConfigBean.bt1KeyStr = "Esc";
            notifyConfigBean.bt2KeyStr = "Enter";
            notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    presenter.registerMachine("", storeNo, "2", serverAddress, posCode, "", "", "1");
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
        } else {
            showTipPopup(0, bean.message, false);
        }
    }

    public final void onRegisterSuccess(String posCode) {
        // The parameter posCode hides the field of the same name, and only the parameter is used
        // in this method.
        String baseUrl = AppConfig.baseUrl;

        //清除之前的数据
        SpUtils.putString("delivery_ware_tag", "");
        SpUtils.putString("store_house_name", "");
        // Registering through this screen always sets the ERP type to YU_SHANG. initData3, here
        // and in ServerSelectActivity, reads that type to restore the fields and preselect the
        // rl_hander_connet row.
        AppConfig.registerPosInfo.erpType = "YU_SHANG";

        // Posts event_start_re_init on the event bus, then blanks the saved sp_register_pos_info
        // and stores the current language under sp_lang.
        EventBusHelper.post(new EventBusMessageBean("event_start_re_init"));
        SpUtils.saveString("sp_register_pos_info", "");
        SpUtils.saveString("sp_lang", AppConfig.registerPosInfo.lang);
        // AppConfig receives the code exactly as passed, before the empty check below. That check
        // only affects the dialog's text.
        AppConfig.registerPosInfo.posCode = posCode;
        if (TextUtils.isEmpty(posCode)) {
            posCode = "";
        }
        //注册成功提示
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
        notifyConfigBean.title = (AppUtils.getStringRes(R.string.label_registered_suc));
        notifyConfigBean.content = CommonUtils.appendFormatted(R.string.label_pos_no_, new StringBuilder(), posCode);
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_go_to_cashier);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.btCount = 1;
        notifyConfigBean.escNotBack = true;
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // The single button opens LoginActivity and, one second later, runs StartupTask(1)
                // through llBack's message queue.
                navigateTo(LoginActivity.class);
                llBack.postDelayed(new StartupTask(1), 1000);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void updateConfirmEnable() {
        // Manual mode needs both the trimmed store number and the trimmed POS code; for example,
        // "1001" and "  " disables confirm. Otherwise only the store number is needed. The result
        // sets both the on-screen confirm button and the hover keyboard's confirm key.
        boolean checked = sbManualRegister.checked;
        String trimmedText = EditTextUtils.getTrimmedText(storeNoEdit);
        boolean inputEdit = true;
        if (checked) {
            String text = EditTextUtils.getTrimmedText(posCodeEdit);
            if (TextUtils.isEmpty(trimmedText) || TextUtils.isEmpty(text)) {
                inputEdit = false;
            }
            tktConfirm.setEnabled(inputEdit);
            hkvKeyboard.setConfirmEnable(inputEdit);
        } else {
            boolean notEmpty = !TextUtils.isEmpty(trimmedText);
            tktConfirm.setEnabled(notEmpty);
            hkvKeyboard.setConfirmEnable(notEmpty);
        }
    }

    @Override
    public final void finishSafely() {
        // Back leads to InterfaceInitActivity rather than the previous screen. The isFinishing
        // check avoids calling finish on an activity that is already closing.
        navigateTo(InterfaceInitActivity.class);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public final void registerFailed(RegisterBean registerBean, String message) {

    }
}
