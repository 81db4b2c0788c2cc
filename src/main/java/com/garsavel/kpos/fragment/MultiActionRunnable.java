/*
 * Runs one of several unrelated UI actions, chosen by an integer id given at construction, and
 * casts the stored target and argument to the types that id expects. Callers such as
 * AISettingResponseCallback post an instance to a view or activity so that the action runs later
 * on that thread. The id, target type and argument type must agree, or run throws a
 * ClassCastException. Ids 0 to 10 have their own cases, and every other id is handled as a
 * text-to-speech request on a TtsManager.
 */
package com.garsavel.kpos.fragment;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ScrollView;

import app.log.layout.MiscUtils;

import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.ui.AuthorizationActivity;
import com.garsavel.kpos.ui.CommonInputContentActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.MainActivityAiCallback;
import com.garsavel.kpos.ui.SelfAuthorizationActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.ui.VipChargeActivity;
import com.garsavel.kpos.ui.VipSearchActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader2;
import com.garsavel.kpos.utils.TtsManager;

import app.ai2.TaskDispatcher;
import app.ai2.UiDispatchTask;

import ai.recognition.AiRecognitionManager;

/**
 * Runnable that runs one of several actions chosen by its action id.
 */
public final class MultiActionRunnable implements Runnable {

   /**
    * Selects the case in run, and it must agree with the runtime types of target and argument.
    */
   public final int actionId;
   public final Object target;
   public final Object argument;

   public MultiActionRunnable(int actionId, Object target, Object argument) {
      this.actionId = actionId;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      int actionId = this.actionId;
      Object target = this.target;
      Object argument = this.argument;
      switch (actionId) {
         case 0: {
            AISettingResponseCallback callback = (AISettingResponseCallback) target;
            BaseAiResp resp = (BaseAiResp) argument;
            AISettingFragment fragment = callback.fragment;
            // The tip is shown only while the fragment is attached to a SetUpHardwareActivity;
            // otherwise the message is dropped.
            if (fragment.getActivity() != null && (fragment.getActivity() instanceof SetUpHardwareActivity)) {
               ((SetUpHardwareActivity) fragment.getActivity()).showTipDialog(
                  AppUtils.getStringRes(R.string.label_tips), resp.message);
            }
            break;
         }
         case 1: {
            TicketFragment mFragment = (TicketFragment) target;
            EditText view = (EditText) argument;
            ScrollView scrollView = mFragment.scrollView;
            Context context = mFragment.context;
            // keyboardRegion is half the screen height plus the R100 dimension in pixels. For
            // example, on a 1080 px screen with R100 at 100 px it is 640, which leaves
            // visibleBottom at 440.
            int keyboardRegion = ScreenUtils2.getScreenHeight(context) / 2 + (int) (float) Math.round(mFragment.getResources().getDimension(R.dimen.R100));
            int[] pos = new int[2];
            view.getLocationInWindow(pos);
            int viewCenY = pos[1];
            // pos[1] is the input's top in window coordinates, so bottomY is its bottom edge.
            int bottomY = view.getMeasuredHeight() + viewCenY;
            int visibleBottom = ScreenUtils2.getScreenHeight(context) - keyboardRegion;
            // Scrolls only by the distance the input's bottom falls below the visible area. For
            // example, a bottom at 500 with visibleBottom at 440 scrolls 60 px, and an input
            // already above that line scrolls 0.
            scrollView.smoothScrollBy(0, bottomY > visibleBottom ? bottomY - visibleBottom : 0);
            break;
         }
         case 2: {
            com.garsavel.kpos.ui.ShowInputRunnable mRunnable = (com.garsavel.kpos.ui.ShowInputRunnable) target;
            String scannedCode = (String) argument;
            com.garsavel.kpos.ui.ShowInputRunnable.fillCardAndSubmit(mRunnable, scannedCode);
            break;
         }
         case 3: {
            CommonInputContentActivity mActivity = (CommonInputContentActivity) target;
            String scannedCode = (String) argument;
            // The card reader command is sent first, and then the code is handed to TaskDispatcher
            // id 8 on the activity's UI thread.
            CardReader2.getInstance(mActivity).sendCmd();
            mActivity.runOnUiThread(new TaskDispatcher(8, mActivity, scannedCode));
            break;
         }
         case 4: {
            MainActivity mActivity = (MainActivity) target;
            AiCallConfigBean.DataDTO mData = (AiCallConfigBean.DataDTO) argument;
            AiRecognitionManager.getInstance().initSdk(mActivity.context, new MainActivityAiCallback(mActivity, mData), false);
            break;
         }
         case 5: {
            SelfAuthorizationActivity mActivity = (SelfAuthorizationActivity) target;
            String code = (String) argument;
            SelfAuthorizationActivity.fillInput(mActivity, code);
            break;
         }
         case 6: {
            ShopCartActivity mActivity = (ShopCartActivity) target;
            VipPassWordInfo data = (VipPassWordInfo) argument;
            mActivity.openVipPassword(data);
            break;
         }
         case 7: {
            ShopCartActivity mActivity = (ShopCartActivity) target;
            String code = (String) argument;
            ShopCartActivity.handleShortcutKey(mActivity, code);
            break;
         }
         case 8: {
            ShopCartActivity.OrderInputCallback callback = (ShopCartActivity.OrderInputCallback) target;
            ReqOrderInputBean input = (ReqOrderInputBean) argument;
            // The same input object is marked as a confirmed repeat add and then submitted again.
            input.is_confirm_repeat_add = "1";
            callback.activity.submitOrder(input);
            break;
         }
         case 9: {
            VipChargeActivity mActivity = (VipChargeActivity) target;
            String code = (String) argument;
            // A code is applied only while the activity's state is below 5; from 5 upward it is
            // ignored.
            if (mActivity.state < 5) {
               mActivity.searchEdit.setText(code);
               // The whole inserted code is left selected. The search request then reads the
               // field's text rather than using code directly.
               mActivity.searchEdit.setSelection(0, code.length());
               VipListReqBean mBean = new VipListReqBean(mActivity.searchEdit.getText().toString(), "3", "0");
               mActivity.presenter.searchVip(mBean);
            }
            break;
         }
         case 10: {
            VipSearchActivity mActivity = (VipSearchActivity) target;
            String code = (String) argument;
            // Follows the same order as case 3: poll the card reader, then hand the code to
            // UiDispatchTask id 18 on the UI thread.
            mActivity.cardReader.sendPollCommand();
            mActivity.runOnUiThread(new UiDispatchTask(18, mActivity, code));
            break;
         }
         default: {
            TtsManager mManager = (TtsManager) target;
            String text = (String) argument;
            // Speech happens only when the sp_tts preference is 1 and the text is non-empty. The
            // text is stored in pendingText before any attempt to speak.
            if (SpUtils.getInt("sp_tts") == 1 && !TextUtils.isEmpty(text)) {
               mManager.pendingText = text;
               TextToSpeech tts = mManager.tts;
               if (tts != null) {
                  // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops anything still queued. A
                  // status of 0 is TextToSpeech.SUCCESS and ends the action.
                  int status = tts.speak(text, 0, null);
                  MiscUtils.logMessage("speakText status = ", status, "speakText");
                  if (status == 0) {
                     break;
                  }
               }
               // Reached when the engine is null or speak did not succeed. The text is already
               // saved in pendingText when initTts is called.
               mManager.initTts();
            }
            break;
         }
      }
   }
}
