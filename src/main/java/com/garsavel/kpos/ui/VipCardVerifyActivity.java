/*
 * Asks for a member card number and sends it, together with a member number and scene taken from
 * the intent, for verification. initData3 sets up the hint, the on-screen keyboard and the
 * listeners. The confirm view, or an Enter from the key handler, calls submitVerify, which passes
 * the typed text through the presenter's model. vipDone posts a verify-success event and closes
 * the screen, while showErrorTip marks the input invalid and selects its text for retyping. Esc
 * from the key handler posts a cancel event and closes; the cancel view closes without posting
 * anything.
 */
package com.garsavel.kpos.ui;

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
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import app.base.BasePresenter;
import app.ui.window.EventBusHelper;
import app.kpos.view.VipCallback;
import cardui.BaseNfcActivity;
import rx.Subscription;
import app.callback2.VipOperateCallback2;
import loader.ImageLoader;
import app.ui.KeyEventHandler;

import skin.support.content.res.SkinCompatResources;

/**
 * vip卡校验
 */
public class VipCardVerifyActivity extends BaseNfcActivity<VipOperatePresenter, VipOperateModel> implements VipCallback, KeyEventHandler.KeyEventListener {

  public static final int DEFAULT_INDEX = 0;

  @BindView(R.id.dtv_title)
  DialogTitleView dtvTitle;

  @BindView(R.id.et_vip_input)
  EditText etVipInput;

  @BindView(R.id.tk_tv_cancel)
  TkTextView tkTvCancel;

  @BindView(R.id.tk_tv_confirm)
  TkTextView tkTvConfirm;

  @BindView(R.id.tv_error)
  TextView tvError;

  @BindView(R.id.view_key_board)
  View viewKeyBoard;

  @BindView(R.id.hkv_keyboard)
  HoverKeyboardView hkvKeyboard;

  @BindView(R.id.ll_function_k)
  LinearLayout llFunctionK;

  /**
   * Set in initData3; dispatchKeyEvent checks it for null, so keys arriving before setup go
   * straight to default handling.
   */
  public KeyEventHandler keyHandler;
  // 输入框提示
  public String hintStr;
  // 场景参数
  public String scene;
  // vip卡号
  public String vipNo;

  @Override
  public final void initViews() {
    BasePresenter basePresenter = presenter;
    basePresenter.view = this;
    basePresenter.model = model;
  }

  @Override
  public final void initData3() {
    keyHandler = new KeyEventHandler(this);
    // vipNo, the typed text and scene are passed together to verifyVipCard in submitVerify.
    vipNo = getIntent().getStringExtra("vipNo");
    hintStr = getIntent().getStringExtra("hintStr");
    scene = getIntent().getStringExtra("scene");
    // With no hint extra, the input keeps the hint from its layout.
    if (!TextUtils.isEmpty(hintStr)) {
      // 是否包含特殊颜色切换字符串
      if (hintStr.contains("{!}")) {
        etVipInput.setHint("");
        showErrorTip(hintStr.replace("{!}", ""));
      } else {
        // Otherwise the hint is the card-number prompt with the hint text in parentheses, e.g.
        // hint "x" ends as "(x)" after the prompt.
        StringBuilder builder = new StringBuilder();
        text.ResTextUtils.appendStringResWithSuffix(R.string.tip_enter_the_card_number, builder, "(");
        etVipInput.setHint(builder.append(hintStr).append(")").toString());
      }
    }
    // 初始化输入框及键盘
    if (AppUtils.isLFlagSet()) {
      llFunctionK.setVisibility(View.GONE);
    } else {
      llFunctionK.setVisibility(View.VISIBLE);
    }
    hkvKeyboard.bindEditTextArray(new VipCardVerifyCallback(this), etVipInput);
    hkvKeyboard.switchPanel(2);
    if (AppUtils.isLFlagSet()) {
      hkvKeyboard.show();
    } else {
      hkvKeyboard.hide();
    }
    hkvKeyboard.switchPanel(2);
    etVipInput.requestFocus();
    // Closing from the title view posts no event, unlike Esc.
    dtvTitle.setDialogTitleViewOperateCallBack(this::finish);
    etVipInput.addTextChangedListener(new VipCardTextWatcher(this));
    ViewStyleUtils.setEnterKeyListener(etVipInput);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_vip_card_verify;
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    if (null != keyHandler) {
      keyHandler.handleKeyEvent(event);
    }
    // Unlike the history screen, every key also goes on to default handling after the key handler
    // has seen it.
    return super.dispatchKeyEvent(event);
  }

  @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tk_tv_cancel:
        // The cancel view closes through finishSafely and, unlike Esc, posts no cancel event.
        finishSafely();
        break;
      case R.id.tk_tv_confirm:
        // 拼接参数后调用接口开启
        submitVerify();
        break;
      default:
        break;
    }
  }

  ///////////////////// 内部方法 /////////////////////////////
  public final void setInputValid(boolean isValid) {
    // Switches the error label, text color, selection highlight and border between the normal and
    // error styles together; false shows tvError.
    tvError.setVisibility(isValid ? View.GONE : View.VISIBLE);
    etVipInput.setTextColor(SkinCompatResources.getColor(activity, isValid ? R.color.v2_text_80ffffff_31353c_ffffff_333333 : R.color.v2_text_ff5454));
    // 选中文本的背景颜色
    etVipInput.setHighlightColor(SkinCompatResources.getColor(activity, isValid ? R.color.v2_text_high_15ffffff : R.color.v2_text_30ff5454));
    etVipInput.setBackgroundResource(isValid ? R.drawable.stroke_r4_1c87ff_1c87ff_ed7c32_166ff8_2 : R.drawable.stroke_r4_ff5454_ff5454_ff2e47_ff2e47_2);
  }

  public final void submitVerify() {
    VipOperatePresenter operatePresenter = presenter;
    // Sends the typed text untrimmed, together with vipNo and scene; the presenter holds the
    // subscription.
    Subscription subscription = operatePresenter.model.verifyVipCard(vipNo, etVipInput.getText().toString(), scene).subscribe(new VipOperateCallback2(operatePresenter, operatePresenter.context));
    operatePresenter.subscriptions.add(subscription);
    // The text is selected after sending, so the next entry replaces it.
    etVipInput.selectAll();
  }
  //////////////////////// 操作回调 //////////////////////////////
  @Override
  public final void openCardResult(VipOpenCardBean openCardData) {

  }

  @Override
  public final void returnCardResult(VipReturnCardBean returnCardData) {

  }

  @Override
  public final void categoryLoaded(VipCategoryInfoBean categoryData) {

  }

  @Override
  public final void vipSearchResult(VipSearchListBean vipSearchListData) {

  }

  @Override
  public final void vipRefreshed() {

  }

  @Override
  public final void vipDone() {
    // Success is reported to other screens only through this event, just before closing.
    EventBusHelper.post(new EventBusMessageBean<>("vip_card_verify_success"));
    finish();
  }

  @Override
  public final void vipCleared() {

  }

  @Override
  public final void vipDetailLoaded(VipSearchDetail vipSearchDetail) {

  }

  @Override
  public final void integralChanged(VipChangeIntegralBean changeIntegralData) {

  }

  @Override
  public final void integralChangeSaved(VipChangeIntegralBean changeIntegralData) {

  }

  @Override
  public final void integralDumpResult(VipIntegralDumpBean integralDumpData, ReqVipIntegralDumpBean reqVipIntegralDumpBean) {

  }

  @Override
  public final void integralDumpLoaded(VipIntegralDumpBean integralDumpData) {

  }

  @Override
  public final void returnCardSaved(VipReturnCardBean returnCardBean) {

  }

  @Override
  public final void showErrorTip(String msg) {
    // 给用户错误提示等
    tvError.setText(ImageLoader.toDisplayText(msg));
    setInputValid(false);
    etVipInput.requestFocus();
    etVipInput.selectAll();
  }

  @Override
  public final void onScanSuccess(String barcode) {
    // Input that contains "Enter" and is longer than five characters counts as a failed swipe,
    // which clears the field and shows an error, e.g. "12Enter" (7 chars) fails while "Enter"
    // alone (5 chars) falls through to submit; any other input is ignored.
    if (barcode.contains("Enter") && barcode.length() > 5) {
      etVipInput.setText("");
      showErrorTip(AppUtils.getStringRes(R.string.tip_card_swipe_fail));
    } else if ("Enter".equals(barcode)) {
      submitVerify();
      // 取消
    } else if ("Esc".equals(barcode)) {
      // Esc tells listeners about the cancel before closing.
      EventBusHelper.post(new EventBusMessageBean<>("vip_card_verify_cancel"));
      finish();
    }
  }
}
