/*
 * Records an initialization result on the owning sync helper. Then, only if there is a listener,
 * it posts a separate task to the main handler to notify it.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import com.welterex.common.commonutils.LogUtils2;

/**
 * Initialization pipeline result dispatcher.
 */
public final class InitResultRunnable implements Runnable {

	public final boolean success;
	public final AiOperationListener listener;
	public final AiDeviceSyncHelper owner;

	/**
	 * The listener may be null. The owner must be non-null, since run writes owner.ready in every
	 * case.
	 */
	public InitResultRunnable(AiDeviceSyncHelper owner, boolean success, AiOperationListener listener) {
		this.owner = owner;
		this.success = success;
		this.listener = listener;
	}

	@Override
	public void run() {
		boolean success = this.success;
		LogUtils2.log("佰伦斯", "初始化结果" + success);

		// owner.ready follows the result whether or not there is a listener to notify.
		if (success) {
			owner.ready = true;
			if (listener == null) return;
			// The listener is notified in a later message on the main handler, after ready has
			// already been updated.
			owner.mainHandler.post(new ResultDispatchTask2(listener, 0));
		} else {
			owner.ready = false;
			if (listener == null) return;
			owner.mainHandler.post(new InitResultTask(listener, 1));
		}
	}
}
