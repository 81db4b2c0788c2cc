/*
 * Collects a member identifier and looks the member up through VipSearchPresenter. The identifier
 * can be typed on the hover keyboard, sent by a key-event scanner, or read from an IC, RFID or USB
 * card reader. Each input path stores a VipListReqBean in vipListReq and calls searchVip.
 * vipSearchResult then routes by match count and scene: it may verify the member, fetch gift
 * coupons, load details, open a list screen, or post vip_select_info on the event bus and finish.
 * Picks from a list screen return as a vip_select_info_result event, and the later callbacks
 * either finish the same way or call showErrorTip.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.log.layout.MiscUtils;
import app.kpos.view.VipPayCallback;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.ui.KeyEventHandler;
import app.callback2.VipGiftCouponSubscriber;
import loader.ImageLoader;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.model.VipSearchModel;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Serves as the presenter's view, the scanner's key listener and the USB card reader's listener.
 * Scene, hint, title and inputCode come from the launching ReqVipInputBean.
 */
public class VipInputActivity extends BaseNfcActivity<VipSearchPresenter, VipSearchModel> implements VipPayCallback, KeyEventHandler.KeyEventListener, CardReader.CardReadListener {
   public static final int DEFAULT_MODE = 0;
   @BindView(R.id.dtv_title)
   DialogTitleView dtvTitle;
   @BindView(R.id.ibv_vip_input)
   InputBoxView ibvVipInput;
   @BindView(R.id.tk_tv_read_card)
   TkTextView tkTvReadCard;
   @BindView(R.id.tv_error)
   TextView tvError;
   @BindView(R.id.hkv_keyboard)
   HoverKeyboardView hkvKeyboard;
   @BindView(R.id.ll_function_k)
   LinearLayout llFunctionK;
   @BindView(R.id.tk_tv_cancel)
   TkTextView tkTvCancel;
   @BindView(R.id.tk_tv_confirm)
   TkTextView tkTvConfirm;
   @BindView(R.id.view_key_board)
   View viewKeyBoard;
   public String hint;
   /**
    * A prefilled code, taken only in scene "13". The confirm handler compares the input with it to
    * flag an unchanged entry.
    */
   public String inputCode;
   /**
    * The scene value from the request. Every result handler branches on it as a string.
    */
   public String scene;
   public String title;
   /**
    * The member chosen by a single-match search or returned by a list screen. vipSureResult and
    * giftCouponResult read it later, so it must be set before those requests are sent.
    */
   public VipSearchDetail.VipSearchDetailChild selectedVip;
   public ThousandsEditText editText;
   /**
    * The request of the latest search. openVipSearch reuses it, so a search must have been started
    * before a result can lead there.
    */
   public VipListReqBean vipListReq;
   public KeyEventHandler scanHelper;
   /**
    * Final and created with the screen, so onDestroy can always close it.
    */
   public final CardReader cardReader = new CardReader();
   /**
    * The reader configuration parsed in initData. It decides whether the IC button shows, whether
    * the RFID listener is set, and how scanned codes are stripped.
    */
   public ReadCardBean readCard;
   public boolean readCardPending = false;
   // Triggers another IC card read on the main thread
   public final Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public final void handleMessage(Message msg) {
         // This read was queued by a message rather than by the read-card button, which clears the
         // flag.
         VipInputActivity.this.readCardPending = true;
         CardReaderHelper.getInstance(VipInputActivity.this.activity).read();
      }
   };

   @Override
   public final int getLayoutId() {
      return R.layout.activity_vip_input;
   }

   @Override
   public final boolean isEventBusEnabled() {
      return true;
   }

   /**
    * A code other than "0" shows the server message. With data, scene "15" posts the member number
    * as main_gift_card_pay, and other scenes post the pay mode (blank becomes "") as
    * main_hang_up_vip; either post finishes the screen. A "0" reply without data falls through and
    * shows its message.
    */
   @Override
   public final void vipSureResult(VipSureBean body) {
      if (!"0".equals(body.code)) {
         this.showErrorTip(body.message);
         return;
      }

      if (TextUtils.equals("15", this.scene)) {
         if (body.data != null) {
            // Uses selectedVip, which vipSearchResult or onMessageEvent set before calling
            // verifyVipSure.
            EventBusMessageBean<String> detail = new EventBusMessageBean("main_gift_card_pay", this.selectedVip.vip_no);
            EventBusHelper.post(detail);
            this.finish();
            return;
         }
      } else if (body.data != null) {
         EventBusMessageBean<String> hang = new EventBusMessageBean("main_hang_up_vip", TextUtils.isEmpty(body.data.vip_pay_mode) ? "" : body.data.vip_pay_mode);
         EventBusHelper.post(hang);
         this.finish();
         return;
      }

      this.showErrorTip(body.message);
   }

   @Override
   public final void vipDetailShown(VipSearchDetail body) {
      if (TextUtils.equals("0", body.code)) {
         // Stamps the typed search text into the detail before posting it, as the single-match
         // path does.
         body.data.search_vip_no = this.editText.getText().toString();
         EventBusMessageBean<VipSearchDetail.VipSearchDetailChild> detail = new EventBusMessageBean("vip_select_info", body.data);
         EventBusHelper.post(detail);
         this.finish();
      } else {
         this.showErrorTip(body.message);
      }
   }

   /**
    * Connects the presenter to this screen and its model so that its results reach the callbacks
    * below.
    */
   @Override
   public final void initViews() {
      VipSearchPresenter vipSearchPresenter = this.presenter;
      vipSearchPresenter.view = this;
      vipSearchPresenter.model = this.model;
   }

   @Override
   public final void initData() {
      // Assigned first because every later step uses the edit text.
      editText = this.ibvVipInput.getEditText();
      ReqVipInputBean reqBean = (ReqVipInputBean)this.getIntent().getSerializableExtra("req_params");
      if (reqBean != null) {
         this.scene = reqBean.scene;
         this.hint = reqBean.hint;
         this.title = reqBean.title;
         // Other scenes keep inputCode null, so they start with an empty field.
         if (TextUtils.equals("13", this.scene)) {
            this.inputCode = reqBean.inputCode;
         }
      }

      if (!TextUtils.isEmpty(this.title)) {
         this.dtvTitle.setTitle(this.title);
      }

      if (!TextUtils.isEmpty(this.hint)) {
         this.editText.setHint(this.hint);
      }

      // The reader configuration is stored as JSON in shared preferences. Its card type chooses
      // which of the readers below are set up.
      String readCardStr = SpUtils.getStringValue("sp_read_card");
      this.readCard = JsonUtils.fromJsonByType(ReadCardBean.class, readCardStr);
      if (AppUtils.isIcCard(this.readCard)) {
         this.tkTvReadCard.setVisibility(View.VISIBLE);
         CardReaderHelper.getInstance(this).setCallback(new VipInputCallback(this));
      } else {
         this.tkTvReadCard.setVisibility(View.GONE);
      }

      if (AppUtils.isRfidCard(this.readCard)) {
         MifareCardReader.getInstance().setListener(new VipInputCallback2(this));
      }

      if (!TextUtils.isEmpty(this.inputCode)) {
         this.editText.setText(this.inputCode);
         // Selecting the whole prefilled code lets the next typing or scan replace it.
         ViewStyleUtils.focusAndSelectAll(this.editText);
      } else {
         this.editText.requestFocus();
      }

      // With the flag set, the function-key row is hidden and the keyboard shows; otherwise the
      // row shows and the keyboard stays hidden.
      this.llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
      this.hkvKeyboard.bindEditTextArray(new VipInputKeyboardListener(this), this.editText);
      if (AppUtils.isLFlagSet()) {
         this.hkvKeyboard.show();
      } else {
         this.hkvKeyboard.hide();
      }

      this.hkvKeyboard.switchPanel(2);
      this.editText.requestFocus();
      this.scanHelper = new KeyEventHandler(this);
      this.ibvVipInput.setInputBoxOperateListener(new VipInputTextListener(this));
      // The USB reader is opened and polled only for a readable brand. Its results arrive in
      // onCardRead.
      CardReader reader = cardReader;
      ReadCardBean brand = this.readCard;
      if (CardReader.isCardReadable(brand)) {
         reader.requestUsbPermission(this.getApplicationContext());
         reader.open();
         reader.sendPollCommand();
         reader.listener = this;
      }

   }

   @Override
   public final void vipPayDone() {
   }

   @Override
   public final void vipPaySaved(VipPayBean payBean, ExtraPayInfoBean extraPayInfo) {
   }

   @Override
   public final void extraPayInfoLoaded(ExtraPayInfoBean extraPayInfo) {
   }

   /**
    * A "0" code with members routes as follows. Exactly one match becomes selectedVip, tagged with
    * the typed text, and is routed by scene; several matches open VipChargeSearchActivity, or
    * openVipSearch in scene "0". A "0" code without members, or code "32", shows the not-found
    * tip; any other code shows the server message.
    */
   @Override
   public final void vipSearchResult(VipSearchListBean searchListBean) {
      if (TextUtils.equals("0", searchListBean.code)) {
         VipSearchListBean.VipSearchList data = searchListBean.data;
         if (data != null) {
            List<VipSearchDetail.VipSearchDetailChild> vipSearchResultList = data.vips;
            if (AppUtils.isNotEmpty(vipSearchResultList)) {
               if (vipSearchResultList.size() == 1) {
                  this.selectedVip = vipSearchResultList.get(0);
                  this.selectedVip.search_vip_no = this.editText.getText().toString();
                  // Scene "0" verifies at once only when vip_quick_identify is "1" and the member
                  // has no manual-validate message. Otherwise it falls through to openVipSearch,
                  // and the member is picked from the list.
                  if (TextUtils.equals("0", this.scene)) {
                     if (TextUtils.equals("1", data.vip_quick_identify) && TextUtils.isEmpty(this.selectedVip.swipe_manual_validate_message)) {
                        this.presenter.verifyVipSure(AppConfig.token, this.selectedVip.vip_no, this.scene);
                        return;
                     }
                  } else {
                     // Scene "10" refuses a member that carries a refund-card validation message
                     // and shows that message.
                     if (TextUtils.equals("10", this.scene) && !TextUtils.isEmpty(this.selectedVip.vip_refund_card_validate_message)) {
                        this.showErrorTip(this.selectedVip.vip_refund_card_validate_message);
                        return;
                     }

                     if (TextUtils.equals("13", this.scene)) {
                        VipSearchPresenter vipSearchPresenter = this.presenter;
                        // The coupon result comes back in giftCouponResult. The subscription is
                        // tracked in the presenter's subscriptions.
                        Subscription subscription = vipSearchPresenter.model.getGiftCoupon(this.selectedVip.vip_no).subscribe(new VipGiftCouponSubscriber(vipSearchPresenter, vipSearchPresenter.context));
                        vipSearchPresenter.subscriptions.add(subscription);
                        return;
                     }

                     if (TextUtils.equals("15", this.scene)) {
                        this.presenter.verifyVipSure(AppConfig.token, this.selectedVip.vip_no, this.scene);
                        return;
                     }

                     // Scenes other than "13", "15", "16" and "17" post the member directly. "16"
                     // and "17" request the member detail with their scene first.
                     if (!TextUtils.equals("16", this.scene) && !TextUtils.equals("17", this.scene)) {
                        EventBusMessageBean<VipSearchDetail.VipSearchDetailChild> detailBean = new EventBusMessageBean("vip_select_info", this.selectedVip);
                        EventBusHelper.post(detailBean);
                        this.finish();
                        return;
                     }

                     ReqVipDetailBean bean = new ReqVipDetailBean();
                     bean.code = this.selectedVip.vip_no;
                     bean.scene = this.scene;
                     this.presenter.loadVipDetail(bean);
                     return;
                  }
               } else if (!TextUtils.equals("0", this.scene)) {
                  // Passes this class's simple name as the entrance. onMessageEvent matches it
                  // against entranceName to accept only picks started here.
                  VipChargeSearchActivity.start(this, this.editText.getText().toString(), this.scene, this.getClass().getSimpleName());
                  return;
               }

               this.openVipSearch();
               return;
            }
         }

         this.showErrorTip(TextUtils.equals("5", this.scene) ? AppUtils.getStringRes(R.string.tip_no_member_information_found) : AppUtils.getStringRes(R.string.tip_no_member_information_found));
         return;
      }

      if (TextUtils.equals("32", searchListBean.code)) {
         this.showErrorTip(TextUtils.equals("5", this.scene) ? AppUtils.getStringRes(R.string.tip_no_member_information_found) : AppUtils.getStringRes(R.string.tip_no_member_information_found));
         return;
      }

      this.showErrorTip(searchListBean.message);
   }

   @Override
   public final void vipMessage(String msg) {
   }

   @Override
   public final void vipError(String msg) {
   }

   /**
    * Posts vip_input_close, then tears down what initData opened. The USB listener is detached
    * before closing so no late read reaches this screen, and queued re-read messages are dropped.
    * The IC helper is released only when it was configured.
    */
   @Override
   public final void onDestroy() {
      this.dismissLoading();
      EventBusHelper.post(new EventBusMessageBean("vip_input_close"));
      if (this.cardReader != null) {
         this.cardReader.listener = null;
         this.cardReader.close();
      }

      if (this.scanHelper != null) {
         this.scanHelper.release();
         this.scanHelper = null;
      }

      this.handler.removeCallbacksAndMessages(null);
      if (AppUtils.isIcCard(this.readCard)) {
         CardReaderHelper.getInstance(this).release();
      }

      // Cleared only while the reader still holds this screen's listener: a screen started as
      // this one finishes (openVipSearch, or a receiver of vip_select_info) has set its own.
      if (AppUtils.isRfidCard(this.readCard)
            && MifareCardReader.getInstance().listener instanceof VipInputCallback2
            && ((VipInputCallback2) MifareCardReader.getInstance().listener).activity == this) {
         MifareCardReader.getInstance().setListener(null);
      }

      super.onDestroy();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(EventBusMessageBean event) {
      // vip_select_info_result carries the member picked in a list screen. It is acted on only
      // when entranceName names this class. Scenes "0" and "15" verify, "10" may refuse, "13"
      // fetches coupons, and others post vip_select_info.
      String type = event.getType();
      switch(type) {
      case "vip_select_info_result":
         Object data = event.getData();
         if (data != null) {
            this.selectedVip = (VipSearchDetail.VipSearchDetailChild)data;
            if (TextUtils.equals(this.getClass().getSimpleName(), this.selectedVip.entranceName)) {
               if (TextUtils.equals("0", this.scene) || TextUtils.equals("15", this.scene)) {
                  this.presenter.verifyVipSure(AppConfig.token, this.selectedVip.vip_no, this.scene);
                  return;
               }

               if (TextUtils.equals("10", this.scene) && !TextUtils.isEmpty(this.selectedVip.vip_refund_card_validate_message)) {
                  this.showErrorTip(this.selectedVip.vip_refund_card_validate_message);
                  return;
               }

               if (TextUtils.equals("13", this.scene)) {
                  VipSearchPresenter vipSearchPresenter = this.presenter;
                  Subscription subscription = vipSearchPresenter.model.getGiftCoupon(this.selectedVip.vip_no).subscribe(new VipGiftCouponSubscriber(vipSearchPresenter, vipSearchPresenter.context));
                  vipSearchPresenter.subscriptions.add(subscription);
                  return;
               }

               this.selectedVip.search_vip_no = this.editText.getText().toString();
               EventBusMessageBean<VipSearchDetail.VipSearchDetailChild> detailBean = new EventBusMessageBean("vip_select_info", this.selectedVip);
               EventBusHelper.post(detailBean);
               this.finish();
               return;
            }
         }

         // Reached when the event has no data or comes from another entrance. Scene "13" then
         // closes the screen.
         if (TextUtils.equals("13", this.scene)) {
            this.finishSafely();
         }
         break;
      default:
      }
   }

   @OnClick({R.id.tk_tv_read_card, R.id.tk_tv_confirm, R.id.tk_tv_cancel})
   public void onViewClicked(View view) {
      switch(view.getId()) {
      case R.id.tk_tv_cancel:
         this.finishSafely();
         break;
      case R.id.tk_tv_confirm:
         String input = MiscUtils.getTrimmedText(this.editText);
         // Gives "1" when the prefilled code is confirmed unchanged. For example, inputCode "A12"
         // with trimmed input "A12" gives "1"; an empty inputCode always gives "0".
         boolean notChanged = !TextUtils.isEmpty(this.inputCode) && TextUtils.equals(input, this.inputCode);
         this.vipListReq = new VipListReqBean(input, this.scene, "0", notChanged ? "1" : "0");
         this.searchVip();
         break;
      case R.id.tk_tv_read_card:
         // A manual read drops any queued re-read and clears the pending flag before reading once.
         this.handler.removeCallbacksAndMessages(null);
         this.readCardPending = false;
         CardReaderHelper.getInstance(this.activity).read();
      }

   }

   @Override
   public final boolean isCardReaderActivity() {
      return true;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // Each key goes to the scanner helper first. Normal dispatch still runs afterwards, so keys
      // also reach the focused views.
      if (this.scanHelper != null) {
         this.scanHelper.handleKeyEvent(event);
      }

      return super.dispatchKeyEvent(event);
   }

   @Override
   public final void topItemLoaded(RespTopItemBean data) {
   }

   @Override
   public final void giftCouponResult(VipGiftCouponBean bean) {
      // On success posts selectedVip, which was set before the coupon request.
      if (TextUtils.equals("0", bean.code)) {
         EventBusMessageBean<VipSearchDetail.VipSearchDetailChild> detailBean = new EventBusMessageBean("vip_select_info", this.selectedVip);
         EventBusHelper.post(detailBean);
         this.finish();
      } else {
         this.showErrorTip(bean.message);
      }

   }

   /**
    * The request travels as the serializable extra "req_params", which initData reads back. A
    * missing extra leaves the scene, hint and title null.
    */
   public static void start(Context context, ReqVipInputBean reqBean) {
      Intent intent = new Intent(context, VipInputActivity.class);
      intent.putExtra("req_params", reqBean);
      context.startActivity(intent);
   }

   @Override
   public final void onCardRead(final String cardId) {
      // Views are touched only on the UI thread, so the result is posted there. IDs longer than
      // five characters search with source "7", so "12345" is rejected and "123456" is searched;
      // null or shorter IDs show the invalid-card tip.
      this.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            if (cardId != null && cardId.length() > 5 && !TextUtils.isEmpty(cardId)) {
               VipInputActivity.this.editText.setText(cardId);
               VipInputActivity.this.vipListReq = new VipListReqBean(VipInputActivity.this.editText.getText().toString(), VipInputActivity.this.scene, "7");
               VipInputActivity.this.searchVip();
            } else {
               VipInputActivity.this.showErrorTip(AppUtils.getStringRes(R.string.tip_invalid_card_please_swipe_again));
            }
         }
      });
   }

   /**
    * Hands the current request to VipSearchActivity with scene forced to "0" and
    * completeNeedCloseLoading true, then finishes. vipListReq must be non-null here.
    */
   public final void openVipSearch() {
      this.vipListReq.scene = "0";
      this.vipListReq.completeNeedCloseLoading = true;
      VipSearchActivity.start(this.activity, this.vipListReq);
      this.finish();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Loading is dismissed one second after pausing, through the error view's message queue.
      this.tvError.postDelayed(new Runnable() {
         @Override
         public void run() {
            VipInputActivity.this.dismissLoading();
         }
      }, 1000L);
   }

   @Override
   public final void onScanSuccess(String barCode) {
      // Input that contains "Enter" and is longer than five characters is a code. The text before
      // the last "Enter" is kept, and the brand's affixes are stripped. For example, "88001Enter"
      // becomes "88001", searched with source "1". A bare "Enter" has length five, so it goes to
      // the confirm branch instead.
      if (barCode.contains("Enter") && barCode.length() > 5) {
         String cardId = barCode.substring(0, barCode.lastIndexOf("Enter"));
         if (this.readCard != null) {
            cardId = CardReader.stripAffixes(this.readCard, cardId);
         }

         this.editText.setText(cardId);
         this.vipListReq = new VipListReqBean(this.editText.getText().toString(), this.scene, "1");
         this.searchVip();
      } else if (barCode.equals("Enter")) {
         this.tkTvConfirm.performClick();
      } else if (barCode.equals("F1")) {
         // F1 reads a card only when the IC read button is shown, which means an IC reader is
         // configured.
         if (this.tkTvReadCard.getVisibility() != View.VISIBLE) {
            return;
         }

         this.tkTvReadCard.performClick();
      } else if (barCode.equals("Esc")) {
         this.finishSafely();
      }

   }

   /**
    * Clears completeNeedCloseLoading (openVipSearch later sets it to true), sends the search, and
    * selects the text so the next scan or typing replaces it.
    */
   public final void searchVip() {
      this.vipListReq.completeNeedCloseLoading = false;
      this.presenter.searchVipList(this.vipListReq);
      this.editText.selectAll();
   }

   @Override
   public final void showErrorTip(final String s) {
      // Dismisses loading first so the error is not left behind a spinner. The message is
      // converted with ImageLoader.toDisplayText, and the input box is marked as in error.
      this.dismissLoading();
      this.tvError.setText(ImageLoader.toDisplayText(s));
      this.tvError.setVisibility(View.VISIBLE);
      this.ibvVipInput.showError();
   }
}
