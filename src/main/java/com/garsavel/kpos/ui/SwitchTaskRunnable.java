/*
 * Runs one of several small UI jobs chosen by taskType, casting target and argument to the types
 * that job expects. The jobs are: 0 inventory input, 1 order-query card reading, 2 AI recognition
 * setup, 3 card-change input, 4 charge-search scanning, 5 member search, and any other value
 * text-to-speech. A target or argument of the wrong type for the chosen job throws
 * ClassCastException. Jobs 1 and 4 pass further work on to the UI thread.
 */
package com.garsavel.kpos.ui;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import api.AppConfig;
import app.log.layout.MiscUtils;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.utils.CardReader2;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import app.ai2.UiDispatchTask;
import ai.recognition.AiRecognitionManager;

/** 按任务类型分派执行的任务，target 与 argument 的类型随任务类型而定。 */
public final class SwitchTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Every value outside 0 to 5, including negative ones, falls to
     * the speech branch.
     */
    public final int taskType;
    public final Object argument;
    public final Object target;

    public SwitchTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: // 输入框聚焦、填入文本并把光标移到末尾
                InventoryOperateV2Activity inventoryActivity = (InventoryOperateV2Activity) target;
                String inputText = (String) argument;
                inventoryActivity.ibvInput.getEditText().requestFocus();
                inventoryActivity.ibvInput.getEditText().setText(inputText);
                // Focus is requested before the text is set, and the selection index equal to the
                // text length puts the caret after the last character.
                inventoryActivity.ibvInput.getEditText().setSelection(inputText.length());
                break;
            case 1: // 读卡器处理后在 UI 线程继续处理文本
                OrderQueryListActivity orderQueryActivity = (OrderQueryListActivity) target;
                String cardText = (String) argument;
                // The reader command is sent before the text is handed on as task 12 to the UI
                // thread.
                CardReader2.getInstance(orderQueryActivity).sendCmd();
                orderQueryActivity.runOnUiThread(new UiDispatchTask(12, orderQueryActivity, cardText));
                break;
            case 2: // 初始化 AI 识别，是否试用由 is_ai_trial 决定
                ShopCartActivity shopCartActivity = (ShopCartActivity) target;
                AiCallConfigBean.DataDTO aiConfig = (AiCallConfigBean.DataDTO) argument;
                // is_ai_trial equal to "1" passes true. Any other value, including null, passes
                // false, because TextUtils.equals handles null.
                AiRecognitionManager.getInstance().initSdk(shopCartActivity.activity, new AiCallConfigListener(shopCartActivity, aiConfig),
                        TextUtils.equals("1", aiConfig.is_ai_trial));
                break;
            case 3: // 把文本填入当前聚焦的卡号框（旧卡或新卡）并全选
                VipChangeCardActivity changeCardActivity = (VipChangeCardActivity) target;
                String cardCode = (String) argument;
                InputBoxView inputBoxView;
                // The old-card field is used only while it has focus. Otherwise the new-card field
                // is filled, even when neither field is focused.
                if (changeCardActivity.ibvOldCard.getEditText().hasFocus()) {
                    changeCardActivity.ibvOldCard.getEditText().setText(cardCode);
                    inputBoxView = changeCardActivity.ibvOldCard;
                } else {
                    changeCardActivity.ibvNewCard.getEditText().setText(cardCode);
                    inputBoxView = changeCardActivity.ibvNewCard;
                }
                // Selecting all lets the next typed or scanned input replace the text.
                inputBoxView.getEditText().selectAll();
                break;
            case 4: // 读卡器重新轮询后在 UI 线程继续处理文本
                VipChargeSearchActivity chargeSearchActivity = (VipChargeSearchActivity) target;
                String scanText = (String) argument;
                // The reader polls again before the scanned text is passed to the UI thread as
                // task 16.
                chargeSearchActivity.cardReader.sendPollCommand();
                chargeSearchActivity.runOnUiThread(new UiDispatchTask(16, chargeSearchActivity, scanText));
                break;
            case 5: // 收起键盘，填搜索框并全选，再按文本重新查询会员
                // target is the member select screen.
                VipSelectActivity vipSelectActivity = (VipSelectActivity) target;
                String searchText = (String) argument;
                vipSelectActivity.hkvKeyboardSearch.hide();
                vipSelectActivity.searchEdit.setText(searchText);
                vipSelectActivity.searchEdit.selectAll();
                // Without a presenter, the search box still updates but no query is sent. With
                // one, vipListReq is replaced on each call, using the text, the screen's scene and
                // "1".
                if (vipSelectActivity.presenter != null) {
                    vipSelectActivity.vipListReq = new VipListReqBean(searchText, vipSelectActivity.scene, "1");
                    vipSelectActivity.queryVipList(vipSelectActivity.vipListReq);
                }
                break;
            default: // TTS 播报，失败时重新初始化 TTS
		TtsManager ttsManager = (TtsManager)this.target;
		String speakText = (String)this.argument;
		// Speech runs only when AppConfig.printerIndex is "1" and the text is non-empty. Otherwise
		// nothing happens.
		if(TextUtils.equals("1", AppConfig.printerIndex) && !TextUtils.isEmpty(speakText)){
		    // pendingText keeps the latest text even if speaking fails and initTts is called
		    // below.
		    ttsManager.pendingText = speakText;
		    if (ttsManager.tts != null) {
			// QUEUE_FLUSH drops anything still queued, so only the newest text plays.
			int status = ttsManager.tts.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
			MiscUtils.logMessage("speakText status = ", status, "speakText");
			if (status == TextToSpeech.SUCCESS) {
			    return;
			}
		    }
		    // Reached when tts is null or speak did not return SUCCESS. A successful call returns
		    // early and skips reinitialization.
		    ttsManager.initTts();
		}
                break;
        }
    }
}
