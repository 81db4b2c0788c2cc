/*
 * Edits a pay setting made of four text fields and an on/off switch, loading it through the
 * presenter and sending it back. initData3 asks the presenter for action "100", and the reply
 * arrives in onPosSettingSaved, which fills the fields and keeps a clone as a snapshot. The save
 * button copies the fields into the bean with saveFormToBean and sends it as JSON with action
 * "300". A "0" reply posts a refresh event and closes the screen, code "204" opens a verification
 * screen, and other codes show an error. finishSafely compares the edited bean with the snapshot
 * to decide whether to ask before leaving, while an on-screen keyboard and Enter handling move
 * focus through the fields.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.XddPaySettingBean;
import com.garsavel.kpos.model.PosMachineModel;
import com.garsavel.kpos.presenter.PosMachinePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.AppConfig;
import app.kpos.view.SettingCallback2;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.TitleBaseActivity;

public class SetXddInfoActivity extends TitleBaseActivity<PosMachinePresenter, PosMachineModel>
        implements SettingCallback2, View.OnKeyListener {

    /**
     * Stays null until a successful "100" load returns a setting. While it is null there is
     * nothing to save, and back closes the screen at once.
     */
    public XddPaySettingBean xddSetting;

    /**
     * Baseline for the change check in finishSafely, cloned right after a load. It stays null if
     * cloning throws, and under the usual equals contract a loaded bean then never equals it, so
     * back always asks.
     */
    public XddPaySettingBean xddSettingSnapshot;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_brand_code)
    TextView tvBrandCode;
    @BindView(R.id.iv_brand_code)
    ImageView ivBrandCode;
    @BindView(R.id.et_brand_code)
    EditText etBrandCode;
    @BindView(R.id.tv_xdd_password)
    TextView tvXddPassword;
    @BindView(R.id.iv_xdd_password)
    ImageView ivXddPassword;
    @BindView(R.id.et_xdd_password)
    EditText etXddPassword;
    @BindView(R.id.tv_xdd_secret_key)
    TextView tvXddSecretKey;
    @BindView(R.id.iv_xdd_secret_key)
    ImageView ivXddSecretKey;
    @BindView(R.id.et_xdd_secret_key)
    EditText etXddSecretKey;
    @BindView(R.id.xdd_sb)
    SwitchButton xddSb;
    @BindView(R.id.ll_xdd)
    LinearLayout llXdd;
    @BindView(R.id.xdd_et)
    EditText xddEt;
    @BindView(R.id.xdd_key_iv)
    ImageView xddKeyIv;
    @BindView(R.id.tv_xdd_save)
    TextView tvXddSave;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    /**
     * The presenter reports results to this activity through view, so this link must exist before
     * any loadPosSetting call can reach onPosSettingSaved.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. A "show_weak_notify" message posts the same refresh event a
     * successful save posts, then closes the screen. Other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {
        switch (eventBusMessageBean.getType()) {
            case "show_weak_notify":
                EventBusHelper.post(new EventBusMessageBean<>("refresh_xdd_setting"));
                finish();
                break;
        }
    }

    @Override
    public final void initData3() {
        //获取机具设置信息
        presenter.loadPosSetting(AppConfig.token, "100", "");

        // Registers the four fields with the hover keyboard in the same order that Enter moves
        // focus through them in dispatchKeyEvent.
        hkvKeyboard.bindEditTextArray(new SetXddInfoListener(this), etBrandCode, etXddPassword, etXddSecretKey, xddEt);
        hkvKeyboard.switchPanel(2);
        // The icons that toggle the keyboard are shown only when AppUtils.isLFlagSet() holds, and
        // in that same case the keyboard starts out shown.
        ivBrandCode.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        ivXddPassword.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        ivXddSecretKey.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        xddKeyIv.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();

        // Each field consumes Enter through onKey, so the focus move made in dispatchKeyEvent is
        // the only effect Enter has.
        etBrandCode.setOnKeyListener(this);
        etXddPassword.setOnKeyListener(this);
        etXddSecretKey.setOnKeyListener(this);
        xddEt.setOnKeyListener(this);

        //password mask
        etXddPassword.setTransformationMethod(new PasswordMaskTransformation());

        //switch
        xddSb.setOnCheckedChangeListener((v, isChecked) -> {
            // Flipping the switch shows or hides the store id panel through the same helper that
            // also handles focus, scrolling and the keyboard.
            setXddPanelVisible(this, isChecked);
        });
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_set_xdd_info;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_xdd_settings);
    }

    @Override
    public void showErrorTip(String er) {
        showTipPopup(0, er, false);
    }

    /**
     * Returns true for both Enter keys so the field does not act on them itself. The activity's
     * dispatchKeyEvent sees the key before this listener, so focus has already moved by then.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        return keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /**
     * On an Enter key-down, focus goes from brand code to password, then to secret key. From the
     * secret key field it goes to the store id only when the switch is on. Otherwise, and from the
     * store id field, the icon beside the focused field is clicked, which toggles the keyboard.
     * Every event is still passed to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (KeyMapper.isKeyDown(event)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (etBrandCode.hasFocus()) {
                    etXddPassword.requestFocus();
                } else if (etXddPassword.hasFocus()) {
                    etXddSecretKey.requestFocus();
                } else if (etXddSecretKey.hasFocus()) {
                    if (xddSb.isChecked()) {
                        xddEt.requestFocus();
                    } else {
                        ivXddSecretKey.performClick();
                    }
                } else if (xddEt.hasFocus()) {
                    xddKeyIv.performClick();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * When shown, the store id field takes focus and a bottom scroll is posted 100 ms later, after
     * the visibility change has had a chance to lay out. When hidden, the keyboard is closed and
     * the view scrolled to the top only if the keyboard was showing.
     */
    public static void setXddPanelVisible(SetXddInfoActivity acti, boolean isVisuble) {
        acti.llXdd.setVisibility(isVisuble ? View.VISIBLE : View.GONE);
        if (isVisuble) {
            acti.xddEt.requestFocus();
            acti.llXdd.postDelayed(() -> scroll(acti), 100L);
        } else {
            if (acti.hkvKeyboard.isKeyboardShowing()) {
                acti.hkvKeyboard.hide();
                acti.scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    /**
     * ScrollView clamps smoothScrollTo to its largest offset, so asking for y equal to the view's
     * own height lands at the bottom.
     */
    public static void scroll(SetXddInfoActivity acti) {
        acti.scrollView.smoothScrollTo(0, acti.scrollView.getHeight());
    }

    /**
     * Handles replies for both actions. On code "0", a "100" load with a non-null setting fills
     * the form and the snapshot, and a "300" save refreshes and closes. On failure, a "300" reply
     * with code "204" starts verification, other "300" codes show a one-button warning, and any
     * other action shows the message as a tip.
     */
    @Override
    public void onPosSettingSaved(SettingPosBean settingPosBean, String action) {
        if ("0".equals(settingPosBean.getCode())) {
            if (TextUtils.equals("100", action)) {
                // 接口调用成功
                if (settingPosBean.getData().getShow_data().getXdd_pay_setting() != null) {

                    xddSetting = settingPosBean.getData().getShow_data().getXdd_pay_setting();

                    etBrandCode.setText(xddSetting.mid);
                    etXddPassword.setText(xddSetting.return_password);
                    etXddSecretKey.setText(xddSetting.key);
                    xddEt.setText(xddSetting.store_id);
                    // The switch and the panel both read store_id_enable equal to "1" as on.
                    // TextUtils.equals is null-safe, so a missing value means off.
                    xddSb.setChecked(TextUtils.equals("1", xddSetting.store_id_enable));
                    llXdd.setVisibility(TextUtils.equals("1", xddSetting.store_id_enable) ? View.VISIBLE : View.GONE);

                    // Points the keyboard at brand code and selects its text, so the first
                    // keystroke replaces the loaded value.
                    hkvKeyboard.setCurrentEditText(etBrandCode);
                    etBrandCode.selectAll();

                    // The clone is taken from the same bean just written into the fields, and
                    // finishSafely compares against it later.
                    try {
                        this.xddSettingSnapshot = this.xddSetting.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals("300", action)) {
                EventBusHelper.post(new EventBusMessageBean<>("refresh_xdd_setting"));
                finish();
            }
        } else {
            if(TextUtils.equals("300",action)) {

                if(TextUtils.equals("204",settingPosBean.getCode())) {

                    // Keeps the phone from the reply on the bean, which then goes to the
                    // verification screen as an extra together with the server message.
                    xddSetting.phone = settingPosBean.getData().phone;

                    //手机号码验证提醒
                    Intent intent = new Intent(this, VerificationCodeActivity.class);
                    intent.putExtra("xddSetting", xddSetting);
                    intent.putExtra("msg", settingPosBean.getMessage());
                    startActivity(intent);

                }

                else {

                    //服务器端保存失败
                    String title = AppUtils.getStringRes(R.string.tip_save_fail);
                    String content = settingPosBean.getMessage();

                    // Single-button warning whose OK button is bound to Enter. No callback is set,
                    // so the screen stays open for another attempt.
                    final NotifyConfigBean configBean = new NotifyConfigBean();
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    configBean.iconResId = R.drawable.v2_ic_notify_warn;
                    configBean.title = title;
                    configBean.content = content;
                    configBean.btCount = 1;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
                }

            } else showTipPopup(0, settingPosBean.getMessage(), false);
        }
    }

    @Override
    public void onRegisterResult(RegisterBean registerBean) {

    }

    @Override
    public void onDualScreenSettingSaved(SettingDualScreenBean settingDualScreenBean, String action) {

    }

    /**
     * Toggles the keyboard: if it is showing, it is hidden and the view scrolled to the top, and
     * otherwise it is shown. The given field takes focus either way, and a null field just skips
     * focusing.
     */
    public final void showKeyboardFor(EditText editText) {
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
                scrollView.smoothScrollTo(0, 0);
            } else {
                hkvKeyboard.show();
            }
        }

        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Shared target of the four icons and the save text, reached through the binding's listeners.
     * Each icon points the keyboard at its own field and toggles it. Save does nothing until a
     * setting has loaded, and otherwise copies the form into the bean and sends it as JSON with
     * action "300".
     */
    @OnClick({R.id.iv_brand_code, R.id.iv_xdd_password, R.id.iv_xdd_secret_key,
            R.id.xdd_key_iv, R.id.tv_xdd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_brand_code:
                hkvKeyboard.setCurrentEditText(etBrandCode);
                showKeyboardFor(etBrandCode);
                break;

            case R.id.iv_xdd_password:
                hkvKeyboard.setCurrentEditText(etXddPassword);
                showKeyboardFor(etXddPassword);
                break;

            case R.id.iv_xdd_secret_key:
                hkvKeyboard.setCurrentEditText(etXddSecretKey);
                showKeyboardFor(etXddSecretKey);
                break;

            case R.id.xdd_key_iv:
                hkvKeyboard.setCurrentEditText(xddEt);
                showKeyboardFor(xddEt);
                break;

            case R.id.tv_xdd_save:

                if (xddSetting == null) break;
                saveFormToBean();

                presenter.loadPosSetting(AppConfig.token, "300", JsonUtils.toJson(xddSetting));

                break;
        }
    }

    /**
     * Writes the current field text into the loaded bean in place and stores the switch as "1" or
     * "0". Before a load there is no bean, so it does nothing.
     */
    public final void saveFormToBean() {
        if (xddSetting == null) return;
        xddSetting.mid = etBrandCode.getText().toString();
        xddSetting.return_password = etXddPassword.getText().toString();
        xddSetting.key = etXddSecretKey.getText().toString();
        xddSetting.store_id = xddEt.getText().toString();
        xddSetting.store_id_enable = xddSb.isChecked() ? "1" : "0";
    }

    /**
     * Back navigation. If nothing was loaded, or the edited bean equals the loaded snapshot, the
     * screen closes at once.
     * Otherwise it asks whether to save.
     */
    @Override
    public void finishSafely() {

        // The fields are copied into the bean before the comparison, so text typed but not saved
        // counts as a change.
        saveFormToBean();

        if (xddSetting == null || xddSetting.equals(xddSettingSnapshot)) {
            finish();
        } else {
            final NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_save_tip);
            configBean.content = AppUtils.getStringRes(R.string.tip_xdd_modified_save);
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
            configBean.bt2KeyStr = "Enter";
            configBean.uuKey = UUID.randomUUID().toString();

            // The second button, on Enter, reuses the save click path, so the reply to the save
            // decides whether the screen closes. The first button, on Esc, closes without saving.
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onSecondButtonClick() {
                    SetXddInfoActivity.this.tvXddSave.performClick();
                }

                @Override
                public void onFirstButtonClick() {
                    SetXddInfoActivity.this.finish();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        }
    }
}
