/*
 * Lets the user replace the POS machine code, showing the old code from the cached login data.
 * Typing goes into an input box, optionally through a hover keyboard; an Enter key-down seen in
 * dispatchKeyEvent calls submitPosCode, which sends the code to the presenter's registerByCode.
 * registerResult branches on the response code: success shows a success dialog, an occupied
 * channel or a re-register prompt shows a two-button dialog, and anything else shows a tip. The
 * success dialog can also be reached through the pos_code_modify_suc event; it posts a re-init
 * event, updates the stored register info and leads back to login.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.model.SecondModel;
import com.garsavel.kpos.presenter.SecondPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import app.kpos.view.RegisterCallback;
import cardui.TitleBaseActivity;
import app.ui.window.EventBusHelper;
import callback.NotifyCallback;
import app.typing.CommonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPosCodeActivity extends TitleBaseActivity<SecondPresenter, SecondModel> implements RegisterCallback {
  /**
   * Last submitted code; the result dialogs read it later, so it is set before registerByCode is
   * called.
   */
  public String newPosCode = "";
  public TkTextView tkRightTip;
  public LoginBean loginBean;
  @BindView(R.id.ll_root) LinearLayout llRoot;
  @BindView(R.id.tv_old_pos_code) TextView tvOldPosCode;
  @BindView(R.id.ibv_input) InputBoxView ibvInput;
  @BindView(R.id.iv_keyboard) ImageView ivKeyboard;
  @BindView(R.id.hkv_keyboard) HoverKeyboardView hkvKeyboard;

  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  public final void submitPosCode() {
    newPosCode = MiscUtils.getInputText(ibvInput);
    if (TextUtils.isEmpty(newPosCode)) {
      return;
    }
    // Selecting the submitted text lets the next typed code replace it.
    ibvInput.getEditText().selectAll();
    // The re-register dialog repeats this same call with the same arguments.
    presenter.registerByCode(newPosCode, "", "");
  }

  @Override
  public final String getTitleText() {
    return AppUtils.getStringRes(R.string.label_change_the_POS_machine_code);
  }

  @Override
  public final void initViews() {
    presenter.view = this;
    presenter.model = model;
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_modify_pos_code;
  }

  @Override
  public final void initData3() {
    // Reads the LoginBean cached under the key LoginBean; its data.user.pos_id supplies the old
    // code shown below.
    loginBean = (LoginBean) ACache.get(this).getAsObject("LoginBean", LoginBean.class);
    tkRightTip = titleView.getTkTvRightTip();
    tkRightTip.updateContent("Enter", AppUtils.getStringRes(R.string.bt_confirm));
    tkRightTip.setBackgroundResource(R.drawable.bg_r12_main_standard);
    // When AppUtils.isLFlagSet() is true, the title's confirm tip is hidden and the keyboard
    // toggle icon and hover keyboard are shown; when it is false the reverse holds, with the icon
    // kept INVISIBLE so it still takes layout space.
    tkRightTip.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
    ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.INVISIBLE);

    // The keyboard is bound to the input box's EditText with a ModifyPosCodeListener2 callback,
    // then switched to panel 2 before it is shown or hidden.
    hkvKeyboard.bindEditTextArray(new ModifyPosCodeListener2(this), ibvInput.getEditText());
    hkvKeyboard.switchPanel(2);
    if (AppUtils.isLFlagSet()) {
      hkvKeyboard.show();
    } else {
      hkvKeyboard.hide();
    }

    String posId = loginBean.data.user.pos_id;
    tvOldPosCode.setText(posId);
    ibvInput.getEditText().requestFocus();
    // Both confirm controls start disabled.
    tkRightTip.setEnabled(false);
    hkvKeyboard.setConfirmEnable(false);
    titleView.setOperateListener(new ModifyPosCodeListener(this));
    ibvInput.setInputBoxOperateListener(new ModifyPosCodeTextListener(this));
  }

  @Override
  public final void showErrorTip(String msg) {
    showTipPopup(0, msg, false);
  }

  @Override
  public final void registerResult(RegisterBean registerBean) {
    // Code 0 marks the device registered under the register key and shows success with the
    // returned code, or with an empty code when data is missing.
    if ("0".equals(registerBean.code)) {    // 注册成功
      RegisterBean.DataEntity data = registerBean.data;
      SpUtils.saveString("register", "1");
      showRegisterSuccess(data == null ? "" : data.pos_code);
    } else if ("100".equals(registerBean.code)) { //渠道占用
      NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
      notifyConfigBean.layoutResId = R.layout.v2_activity_strong_notify_double;
      notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
      notifyConfigBean.title = AppUtils.getStringRes(R.string.label_channel_occupancy);
      notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_current_pos_code_occupy1) + newPosCode +
          AppUtils.getStringRes(R.string.tip_current_pos_code_occupy2);
      notifyConfigBean.btCount = 2;
      notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
      notifyConfigBean.bt1KeyStr = "Esc";
      notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_confirm);
      notifyConfigBean.bt2KeyStr = "Enter";
      notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
        @Override
        public final void onSecondButtonClick() {
          Intent intent_pos = new Intent(activity, AuthorizeLoginActivity.class);
          intent_pos.putExtra("server_init", "PosMachineFragment");
          intent_pos.putExtra("server_pos", newPosCode);
          intent_pos.putExtra("isModify", true);
          startActivity(intent_pos);
        }
      };
      StrongNotifyHelper.getInstance().showStrongNotify(ModifyPosCodeActivity.this, notifyConfigBean);
    } else if ("200".equals(registerBean.code)) {
      NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
      notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
      notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
      notifyConfigBean.title = AppUtils.getStringRes(R.string.label_register_again);
      notifyConfigBean.content = registerBean.message;
      notifyConfigBean.btCount = 2;
      notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
      notifyConfigBean.bt1KeyStr = "Esc";
      notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_confirm);
      notifyConfigBean.bt2KeyStr = "Enter";
      notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
        @Override
        public final void onSecondButtonClick() {
          presenter.registerByCode(newPosCode, "", "");
        }
      };
      StrongNotifyHelper.getInstance().showStrongNotify(ModifyPosCodeActivity.this, notifyConfigBean);
    } else {
      showTipPopup(0, registerBean.message, false);
    }
  }

  @Override
  public final void registerModeLoaded(RegisterModeBean registerModeBean) {

  }

  @Override
  public final void registerFailed(RegisterBean bean, String posCode) {

  }

  public final void showRegisterSuccess(String posCode) {
    // The re-init event goes out first, whether or not stored register info exists.
    EventBusHelper.postEvent(new EventBusMessageBean<>("event_start_re_init"));
    RegisterPosInfoBean registerPosInfoBean = (RegisterPosInfoBean) JsonUtils.fromJson(
        SpUtils.getString("sp_register_pos_info"), RegisterPosInfoBean.class);
    // When parsing yields a bean, its posCode is replaced and the bean is written back as JSON; a
    // null result skips this step.
    if (registerPosInfoBean != null) {
      registerPosInfoBean.posCode = posCode;
      SpUtils.saveString("sp_register_pos_info", JsonUtils.toJson(registerPosInfoBean));
    }

    // A null code becomes an empty string, so the formatted label always gets a value.
    if (TextUtils.isEmpty(posCode)) {
      posCode = "";
    }

    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_registered_suc);
    notifyConfigBean.content = CommonUtils.appendFormatted(R.string.label_pos_no_,
        new StringBuilder(), posCode);
    notifyConfigBean.btCount = 1;
    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_go_to_cashier);
    notifyConfigBean.bt1KeyStr = "Enter";
    notifyConfigBean.escNotBack = true;

    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
      @Override
      public final void onFirstButtonClick() {
        // Going to the cashier opens LoginActivity, then posts CardSettingsInitTask on llRoot one
        // second later.
        navigateTo(LoginActivity.class);
        llRoot.postDelayed(new CardSettingsInitTask(0x1), 1000L);
      }
    };
    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
  }

  @OnClick({R.id.iv_keyboard})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_keyboard) {
      // hkvKeyboard is null after the view binding's unbind, so a late click does nothing.
      if (hkvKeyboard != null) {
        if (hkvKeyboard.isKeyboardShowing()) {
          hkvKeyboard.hide();
        } else {
          hkvKeyboard.show();
        }
      }
    }
  }

  /**
   * Runs on the main thread, so showRegisterSuccess can touch views; only pos_code_modify_suc is
   * handled, and a null payload is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventBusMessageBean event) {
    switch (event.getType()) {
      case "pos_code_modify_suc":
        Object data = event.getData();
        if (data != null) {
          showRegisterSuccess(data.toString());
        }
        break;
    }
  }

  @Override
  public final boolean isEventBusEnabled() {
    return true;
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Enter is matched only on key-down, and the event is still passed to super afterwards so the
    // normal handling also runs.
    if (KeyMapper.isKeyDown(event)) {
      String key = KeyMapper.keyToText(event);
      if ("Enter".equals(key)) {
        submitPosCode();
      }
    }

    return super.dispatchKeyEvent(event);
  }
}
