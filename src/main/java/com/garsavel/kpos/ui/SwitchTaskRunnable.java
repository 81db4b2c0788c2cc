package com.garsavel.kpos.ui;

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
     * taskType selects the branch. target and argument must match the types that branch casts to,
     * or run() throws ClassCastException. Any value outside 0–5 runs the TTS branch.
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
                InventoryOperateV2Activity act = (InventoryOperateV2Activity) target;
                String speakText73 = (String) argument;
                act.ibvInput.getEditText().requestFocus();
                act.ibvInput.getEditText().setText(speakText73);
                // Putting the selection at the text length leaves the cursor after the inserted
                // text.
                act.ibvInput.getEditText().setSelection(speakText73.length());
                break;
            case 1: // 读卡器处理后在 UI 线程继续处理文本
                OrderQueryListActivity act2 = (OrderQueryListActivity) target;
                String speakText96 = (String) argument;
                // The reader command is sent first; the text is then handed to the UI thread as
                // task 12.
                CardReader2.getInstance(act2).sendCmd();
                act2.runOnUiThread(new UiDispatchTask(12, act2, speakText96));
                break;
            case 2: // 初始化 AI 识别，是否试用由 is_ai_trial 决定
                ShopCartActivity act3 = (ShopCartActivity) target;
                AiCallConfigBean.DataDTO dto9704 = (AiCallConfigBean.DataDTO) argument;
                AiRecognitionManager.getInstance().initSdk(act3.activity, new AiCallConfigListener(act3, dto9704),
                        TextUtils.equals("1", dto9704.is_ai_trial));
                break;
            case 3: // 把文本填入当前聚焦的卡号框（旧卡或新卡）并全选
                VipChangeCardActivity act4 = (VipChangeCardActivity) target;
                String memCardCode72 = (String) argument;
                InputBoxView inputBoxView;
                // If neither box has focus, the text goes into the new card box.
                if (act4.ibvOldCard.getEditText().hasFocus()) {
                    act4.ibvOldCard.getEditText().setText(memCardCode72);
                    inputBoxView = act4.ibvOldCard;
                } else {
                    act4.ibvNewCard.getEditText().setText(memCardCode72);
                    inputBoxView = act4.ibvNewCard;
                }
                inputBoxView.getEditText().selectAll();
                break;
            case 4: // 读卡器重新轮询后在 UI 线程继续处理文本
                VipChargeSearchActivity act5 = (VipChargeSearchActivity) target;
                String scanText = (String) argument;
                // The reader polls again before the scanned text is passed to the UI thread as
                // task 16.
                act5.cardReader.sendPollCommand();
                act5.runOnUiThread(new UiDispatchTask(16, act5, scanText));
                break;
            case 5: // 收起键盘，填搜索框并全选，再按文本重新查询会员
                // target is the member select screen.
                VipSelectActivity act6 = (VipSelectActivity) target;
                String searchText = (String) argument;
                act6.hkvKeyboardSearch.hide();
                act6.searchEdit.setText(searchText);
                act6.searchEdit.selectAll();
                // Without a presenter, the field is still filled and selected, but no query is
                // sent.
                if (act6.presenter != null) {
                    act6.vipListReq = new VipListReqBean(searchText, act6.scene, "1");
                    act6.queryVipList(act6.vipListReq);
                }
                break;
            default: // TTS 播报，失败时重新初始化 TTS
		TtsManager act7 = (TtsManager)this.target;
		String speakText = (String)this.argument;
		// Speaks only when printerIndex is "1" and the text is non-empty; otherwise nothing
		// happens.
		if(TextUtils.equals("1", AppConfig.printerIndex) && !TextUtils.isEmpty(speakText)){
		    // The text is stored in pendingText before speaking, so it is kept even if speaking
		    // fails.
		    act7.pendingText = speakText;
		    if (act7.tts != null) {
			int status = act7.tts.speak(speakText, 0, null);
			MiscUtils.logMessage("speakText status = ", status, "speakText");
			// Only status 0 ends here. Any other status, or a null tts, falls through to
			// initTts().
			if (status == 0) {
			    return;
			}
		    }
		    act7.initTts();
		}
                break;
        }
    }
}
