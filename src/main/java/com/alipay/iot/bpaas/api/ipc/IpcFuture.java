/*
 * A one-shot Future for an IPC call, completed either with a response through setResult or fail,
 * or by timeout. Subclasses implement send, and startTimeoutTimer posts the timeout task on
 * mHandler; a result removes that task. Both completion paths set a flag under the object's
 * monitor, wake threads blocked in get, and notify the FutureListener. The listener is reached
 * through mHandler when one is set, otherwise directly. Whichever path finishes first wins and the
 * other is ignored, and reset clears the state so the future can be reused.
 */
package com.alipay.iot.bpaas.api.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.log.Log;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class IpcFuture<T> implements Future<IpcResponse<T>> {

    protected final static String TAG = "IpcFeature";
    private boolean mIsRet = false;
    private boolean mIsTimeout;
    private IpcResponse<T> mResult;
    private String mSessionId;
    /**
     * Default of two minutes: 2 * 60 * 1000 = 120000 ms.
     */
    private long mTimeoutDuration = 2 * 60 * 1000;
    private Handler mHandler;

    /**
     * Held in a field so setResult and reset can remove this same Runnable instance from mHandler.
     */
    private final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            timeout();
        }
    };

    protected final FutureListener<T> mListener;

    public interface SendCallback {
        void onResponse(IpcFuture<?> future);
    }

    public abstract void send(IInterface service, SendCallback callback) throws RemoteException;

    public IpcFuture(String sessionId, Handler handler, FutureListener<T> listener) {
        mHandler = handler;
        mListener = listener;
        mSessionId = sessionId;
    }

    public interface FutureListener<T> {
        void onResult(IpcFuture<T> future);

        void onTimeout(IpcFuture<T> future);

        void onEvent(String eventName, String subCode, Bundle result);
    }

    public IpcResponse<T> createFailResponse(@IpcApi.Error int errCode, String subCode) {
        IpcResponse<T> res = new IpcResponse<T>();
        res.success = false;
        res.errCode = errCode;
        res.subCode = subCode;
        return res;
    }

    /**
     * 异常结果
     */
    public void fail(@IpcApi.Error int errCode, String subCode) {
        // Java monitors are reentrant, so the nested locks in isDone and setResult do not block;
        // checking isDone first drops a late failure without setResult's warning log.
        synchronized (this) {
            if (isDone()) {
                return;
            }
            setResult(createFailResponse(errCode, subCode));
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation is not supported; the state never changes here.
        return false;
    }

    @Override
    public IpcResponse<T> get() throws InterruptedException {
        try {
            // Waits at most one hour and returns null if nothing completes in that time.
            return get(1, TimeUnit.HOURS);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public IpcResponse<T> get(long timeout, TimeUnit unit)
            throws InterruptedException, TimeoutException {
        // The unlocked check skips the monitor once a result exists. Under the lock isDone is
        // checked so a result or timeout set before it is not waited for. setResult and timeout
        // notify under the same monitor.
        if (!mIsRet) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                // Only logs; the call still blocks the main thread.
                Log.w("IpcFeature", "future get forbidden run in main thread");
            }
            synchronized (this) {
                if (!isDone()) {
                    // A single wait with no loop: after a wakeup or elapsed time, the current
                    // mResult is returned, which is null after a timeout. A timeout that converts
                    // to 0 ms makes Object.wait block until notified.
                    wait(unit.toMillis(timeout));
                }
            }
        }
        return mResult;
    }

    public IpcResponse<T> getResult() {
        return mResult;
    }

    public T getResponse() {
        // Reads the field once so the null check and the access see the same object.
        IpcResponse<T> result = mResult;
        if (result != null) {
            return result.result;
        }
        return null;
    }

    public IpcResponse<T> createSuccessResponse(T response) {
        IpcResponse<T> res = new IpcResponse<T>();
        res.success = true;
        res.result = response;
        return res;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        synchronized (this) {
            // Both flags stay set until reset, so a completed future stays done.
            return (mIsTimeout || mIsRet);
        }
    }

    public void reset() {
        // Removing the pending timeout stops a timer from an earlier round from firing on the
        // reused future.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeoutTask);
        }
        mIsRet = false;
        mIsTimeout = false;
        mResult = null;
    }

    public void setResult(IpcResponse<T> result) {

        synchronized (this) {
            if (isDone()) {
                Log.w(TAG, "ignore result, already response");
                return;
            }

            mResult = result;
            mIsRet = true;
            // Wakes every thread waiting in get.
            this.notifyAll();
            if (mHandler != null) {
                mHandler.removeCallbacks(mTimeoutTask);
            }

            if (mListener == null) {
                return;
            }

            // Without a handler the listener runs on the calling thread while the monitor is still
            // held.
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onResult(IpcFuture.this);
                    }
                });
            } else {
                mListener.onResult(this);
            }
        }
    }

    public String getSessionId() {
        return mSessionId;
    }

    public long getTimeoutDuration() {
        return mTimeoutDuration;
    }

    public void setTimeoutDuration(long duration) {

        // Example: 0 keeps the current value; -5 becomes -1, which startTimeoutTimer skips because
        // only positive durations are posted.
        if (duration <= 0) {
            if (duration >= 0) {
                return;
            } else {
                duration = -1;
            }
        }
        mTimeoutDuration = duration;
    }

    public void startTimeoutTimer() {
        if (mHandler != null) {
            long timeout = getTimeoutDuration();

            // A non-positive duration posts no timer, so the future completes only through a
            // result or an explicit timeout call.
            if (timeout > 0) {
                mHandler.postDelayed(mTimeoutTask, timeout);
            }

            Log.w("IpcFeature", "startTimeoutTimer duration=" + timeout);
        }
    }

    public void timeout() {
        Log.w("IpcFeature", "future timeout");

        synchronized (this) {
            if (isDone()) {
                // 已回复了，不需要处理超时了，比如处理一个超慢任务，处理完成后直接误报超时了
                return;
            }
            // Unlike setResult, mResult stays null, so get returns null after a timeout.
            mIsTimeout = true;
            this.notifyAll();
        }

        // Unlike setResult, the listener is notified after the monitor is released.
        if (mListener == null) {
            return;
        }


        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onTimeout(IpcFuture.this);
                }
            });
        } else {
            mListener.onTimeout(this);
        }
    }

}
