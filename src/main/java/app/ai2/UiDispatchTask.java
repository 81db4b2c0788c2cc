/*
 * Runs one of many unrelated UI actions chosen by an integer code, using an untyped target and
 * payload whose real types depend on that code. Codes 0 to 7 forward results or errors to AI
 * callbacks, and codes 8 to 10 refresh views. Codes 11 to 19 act on specific activities or a pay
 * result handler, and code 20 and the default update a dialog's confirm text. A mismatch between
 * the code and the object types surfaces only at run time, as a ClassCastException.
 */
package app.ai2;

import android.widget.TextView;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoReply;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.fragment.UpdateDevicesRunnable;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.ui.ContributionClockTask;
import com.garsavel.kpos.ui.ClockTask;
import com.garsavel.kpos.ui.ItemNoPriceActivity;
import com.garsavel.kpos.ui.OrderQueryListActivity;
import com.garsavel.kpos.ui.PaySuccessActivity;
import com.garsavel.kpos.ui.SelfAuthorizationActivity;
import com.garsavel.kpos.ui.SwitchTaskRunnable;
import com.garsavel.kpos.ui.VipChangeCardActivity;
import com.garsavel.kpos.ui.VipChargeSearchActivity;
import com.garsavel.kpos.ui.VipInputActivity;
import com.garsavel.kpos.ui.VipSearchActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.ai.BindTagCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiResultCallback;
import app.dialog.PluginInstallDialog;
import app.dialog.UpgradeDialog;

import java.util.List;

/**
 * UI 分发任务：按 code 执行对应的回调与 UI 更新
 */
public final class UiDispatchTask implements Runnable {
	public final int code;
	public final Object target;
	public final Object payload;

	public UiDispatchTask(int code, Object target, Object payload) {
		this.code = code;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				AiDetectCallback callback = (AiDetectCallback) target;
				new BaseAiResp(0, "");
				callback.onDetected((AIDetectResult) payload);
				break;
			}
			case 1:
				((SettingActionCallbackImpl) target).onError(new BaseAiResp(-1, (String) payload));
				break;
			case 2: {
				Reply reply = (Reply) payload;
				((AISettingOpenCallback) target).onResult(new BaseAiResp(-1, reply.getMessage()));
				break;
			}
			case 3: {
				Reply reply = (Reply) payload;
				new BaseAiResp(0, reply.getMessage());
				((AiFinishCallback) target).onSuccess();
				break;
			}
			case 4:
				((AiResultCallback) target).onError(new BaseAiResp(0, ((Reply) payload).getMessage()));
				break;
            // Code 5 uses the fixed status -1003, with the payload string as the message text.
            case 5:
                ((AiOperationListener) target).onError(new BaseAiResp(-1003, (String)payload));
                break;
            case 6: {
				YoYoReply reply = (YoYoReply) payload;
				new BaseAiResp(0, reply.getMessage());
				((BindTagCallback) target).onSuccess();
                break;
            }
            // Code 7 copies both the numeric value inside the reply's code object and the reply's
            // message into the error response.
            case 7: {
				YoYoErrorReplay reply = (YoYoErrorReplay) payload;
				((AISettingBindingCallback) target).onError(
						new BaseAiResp(reply.getCode().getCode(), reply.getMessage()));
				break;
			}
			case 8:
				UpdateDevicesRunnable.updateViews((UpdateDevicesRunnable) target, (List) payload);
				break;
			case 9:
				ContributionClockTask.updateDateTimeText((ContributionClockTask) target, (String) payload);
				break;
			case 10:
				ClockTask.showTime((ClockTask) target, (String) payload);
				break;
			// The bean from the payload is changed in place, marking the repeated add as
			// confirmed, before the presenter reloads the item with it.
			case 11: {
				ItemNoPriceActivity activity = (ItemNoPriceActivity) target;
				ReqOrderInputBean bean = (ReqOrderInputBean) payload;
				bean.is_confirm_repeat_add = "1";
				activity.presenter.loadNoPriceItem(bean);
				break;
			}
			// The keyword is stored on the activity before resetQuery runs. The edit text is then
			// filled from that same field, with the cursor moved to the end.
			case 12: {
				OrderQueryListActivity activity = (OrderQueryListActivity) target;
				activity.searchKeyword = (String) payload;
				activity.resetQuery();
				activity.searchEditText.setText(activity.searchKeyword);
				ViewStyleUtils.moveCursorToEnd(activity.searchEditText);
				break;
			}
			// Only the pay warning message from the payment data is carried into the new shop cart
			// parameters before the cart is started.
			case 13: {
				PaySuccessActivity activity = (PaySuccessActivity) target;
				PayBean bean = (PayBean) payload;
				ShopCartParams params = new ShopCartParams();
				params.payWarnStr = bean.data.pay_warn_message;
				AppUtils.startShopCart(activity, params);
				break;
			}
			// Codes 14, 15 and 17 follow one pattern: send the card reader a new poll command,
			// then hand the read result to a task queued with runOnUiThread.
			case 14: {
				SelfAuthorizationActivity activity = (SelfAuthorizationActivity) target;
				String result = (String) payload;
				activity.cardReader.sendPollCommand();
				activity.runOnUiThread(new MultiActionRunnable(5, activity, result));
				break;
			}
			case 15: {
				VipChangeCardActivity activity = (VipChangeCardActivity) target;
				String result = (String) payload;
				activity.cardReaderHelper.sendPollCommand();
				activity.runOnUiThread(new SwitchTaskRunnable(3, activity, result));
				break;
			}
			// Old results are cleared and the input is filled before searching. The search is
			// skipped when the presenter is null. The request takes scene and code type from the
			// activity, with fixed "1" and "0" arguments.
			case 16: {
				VipChargeSearchActivity activity = (VipChargeSearchActivity) target;
				String result = (String) payload;
				activity.vipList.clear();
				activity.searchInput.setText(result);
				ViewStyleUtils.moveCursorToEnd(activity.searchInput);
				if (activity.presenter != null) {
					VipListReqBean bean = new VipListReqBean(result, activity.scene, "1", "0", activity.codeType);
					activity.presenter.searchVipList(bean);
				}
				break;
			}
			case 17: {
				VipInputActivity activity = (VipInputActivity) target;
				String result = (String) payload;
				activity.cardReader.sendPollCommand();
				activity.runOnUiThread(new AiBackgroundTask(activity, result, "1", 7));
				break;
			}
			// The payload text is placed in the search box, and searchVip is then called with "1".
			case 18: {
				VipSearchActivity activity = (VipSearchActivity) target;
				activity.searchEditText.setText((String) payload);
				activity.searchVip("1");
				break;
			}
			// Shows the payment-failure label together with the message carried in the payment
			// data.
			case 19: {
				PayResultHandler handler = (PayResultHandler) target;
				PayBean bean = (PayBean) payload;
				handler.showErrorNotify(AppUtils.getStringRes(R.string.label_pay_fail), bean.message);
				break;
			}
			// Code 20 and the default branch both set a dialog's confirm text, and both skip the
			// update when that view is null.
			case 20: {
				TextView view = ((PluginInstallDialog) target).confirmView;
				if (view != null) {
					view.setText((String) payload);
				}
				break;
			}
			// Any code above 20, or any negative code, lands here, so the target must then be an
			// UpgradeDialog.
			default: {
				TextView view = ((UpgradeDialog) target).confirmView;
				if (view != null) {
					view.setText((String) payload);
				}
				break;
			}
		}
	}
}
