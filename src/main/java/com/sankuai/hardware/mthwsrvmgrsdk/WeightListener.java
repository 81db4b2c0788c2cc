/*
 * Adapts the binder stub's incoming weight and error calls into callbacks run on one background
 * thread. onHWWeightChange and onHWError wrap the data together with the receiving listener in a
 * message and post it to a Handler shared by every instance. The handler's static callback unwraps
 * the message and calls onWeightChange or onError on that listener. The first constructor starts
 * the shared thread, so callbacks from all listeners run one at a time in posting order.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public abstract class WeightListener extends IWeightListener.Stub {

    private static final int MSG_WEIGHT_CHANGE = 0x10;
    private static final int MSG_SCALES_ERROR = 0x11;

    /**
     * Created once under mLock by initHandler and never replaced; the onHW methods rely on a
     * constructor having run first, which holds for any instance.
     */
    private static Handler mWeightHandler;
    private static Object mLock = new Object();

    private static Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            int code = msg.what;
            if (MSG_WEIGHT_CHANGE == code) {
                MessageInfo messageInfo = (MessageInfo) msg.obj;
                if(messageInfo != null && messageInfo.listener != null){
                    messageInfo.listener.onWeightChange(messageInfo.info);
                }
            }else if(MSG_SCALES_ERROR == code){
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                if(errorInfo != null && errorInfo.listener != null){
                    errorInfo.listener.onError(errorInfo.errCode,errorInfo.errDescribe);
                }
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    };

    /**
     * Pairs a reading with the listener that received it, because the shared static callback has
     * no other way to know which instance to call.
     */
    public class MessageInfo{
        WeightListener listener;
        WeightInfo info;
        public MessageInfo(WeightListener listener, WeightInfo info) {
            this.listener = listener;
            this.info = info;
        }
    }

    public class ErrorInfo{
        WeightListener listener;
        int errCode;
        String errDescribe;

        public ErrorInfo(WeightListener listener, int errCode, String errDescribe){
            this.listener = listener;
            this.errCode = errCode;
            this.errDescribe = errDescribe;

        }
    }

    public WeightListener() {
        initHandler();
    }

    private static Handler initHandler() {
        synchronized (mLock) {
            if (null == mWeightHandler) {
                HandlerThread weightThread = new HandlerThread("ScaleWeightHandler");
                weightThread.start();
                mWeightHandler = new Handler(weightThread.getLooper(), mCallback);
            }
        }
        return mWeightHandler;
    }

    /**
     * An optional override that does nothing by default, whereas onWeightChange must be
     * implemented.
     */
    public  void onError(int errCode,String errDescribe){
    }

    @Override
    public void onHWError(int errCode, String errDescribe){
        Message msg = mWeightHandler.obtainMessage(MSG_SCALES_ERROR);
        msg.obj = new ErrorInfo(this,errCode,errDescribe);
        mWeightHandler.sendMessage(msg);
    }

    @Override
    public void onHWWeightChange(WeightInfo info) {
        Message msg = mWeightHandler.obtainMessage(MSG_WEIGHT_CHANGE);
        msg.obj = new MessageInfo(this, info);
        mWeightHandler.sendMessage(msg);
    }

    public abstract void onWeightChange(WeightInfo info);
}
