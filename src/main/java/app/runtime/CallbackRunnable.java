package app.runtime;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.ui.VipRegisterActivity;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiDismissCallback;
import app.ai2.AoShiAiRecognizer;

/** Runs one of several deferred callbacks with an int argument, chosen by {@code opcode}. */
public final class CallbackRunnable implements Runnable {
  public final int opcode; // selects the action
  public final Object target; // object the action works on
  public final int value; // index, count or code handed to the target

  /**
   * Arguments come in the order target, value, opcode, unlike TaskRunnable's opcode-first
   * constructor.
   */
  public CallbackRunnable(Object target, int value, int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (opcode) {
      case 1: {
        AoShiAiRecognizer recognizer = (AoShiAiRecognizer) target;
        // 0 means pre-learning finished; any other value is formatted into the item-count message.
        if (value == 0) {
          BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_pre_learning_completed));
          ((AISettingResponseCallback) recognizer.preLearnListener).onAiMessage(resp);
        } else {
          BaseAiResp resp = new BaseAiResp(0,
                  String.format(AppUtils.getStringRes(R.string.tip_pre_learn__items), Integer.valueOf(value)));
          ((AISettingResponseCallback) recognizer.preLearnListener).onAiMessage(resp);
        }
        break;
      }

      case 2: {
        AiDismissCallback callback = (AiDismissCallback) target;
        // value becomes the response code.
        callback.onError(new BaseAiResp(value, AppUtils.getStringRes(R.string.tip_export_fail)));
        break;
      }

      default:
        // value is a 1-based position in the input fields
        ((VipRegisterActivity) target).inputFields.get(value - 1).selectAll();
        break;
    }
  }
}
