/*
 * Receives a recognition result and relays it onto the main handler of owner.presenter. A
 * recognition triggers a manual device sync and then posts task 8 with the nav controller. An
 * error posts a NavResultTask with code 1.
 */
package app.ai2;

import app.info.CommandResult;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiRecognitionCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * Handles the bind result and posts it to the presenter's main handler.
 */
public final class BindCallbackImpl implements AiRecognitionCallback {

	public final AiActivationListener callback;
	public final ClientCheckCallback owner;
	public final CommandResult navController;

	/**
	 * The owner must expose a presenter with a mainHandler. Both handlers dereference it only when
	 * callback is non-null.
	 */
	public BindCallbackImpl(ClientCheckCallback owner, AiActivationListener callback, CommandResult navController) {
		this.owner = owner;
		this.callback = callback;
		this.navController = navController;
	}

	@Override
	public void onRecognized(BaseAiResp resp, AiRecognitionInfo result) {
		// With a null callback nothing happens at all, including the sync.
		if (callback != null) {
			// The sync is started before the result is posted, so it begins even if the posted
			// task runs much later.
			AiDeviceSyncHelper.manualSync(owner.presenter);
			owner.presenter.mainHandler.post(new AiTaskRunnable(8, callback, navController));
		}
	}

	@Override
	public void onError(BaseAiResp resp) {
		if (callback != null) {
			owner.presenter.mainHandler.post(new NavResultTask(callback, navController, 1));
		}
	}
}
