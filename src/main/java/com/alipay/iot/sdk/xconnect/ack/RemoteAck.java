/*
 * Turns a raw IxpAck result into a call to success or fail for subclasses. On DEVICE_SUCCESS the
 * bundle must hold an XpMessage under "xpMessage", and that message's own success flag still
 * decides the outcome. On any other code the bundle must hold an XpContext under "xpContext", and
 * the enum's code and message are reported.
 */
package com.alipay.iot.sdk.xconnect.ack;

import android.os.Bundle;

import com.alipay.iot.sdk.xconnect.ErrorCodeEnum;
import com.alipay.iot.sdk.xconnect.XpContext;
import com.alipay.iot.sdk.xconnect.XpMessage;

public abstract class RemoteAck implements IxpAck {

    private static final String TAG = RemoteAck.class.getSimpleName();

    @Override
    public void ack(ErrorCodeEnum errorCode, Bundle bundle, long dealEventElapsedTimestamp) {
        String code;
        String msg;
        XpContext xpContext;
        if (ErrorCodeEnum.DEVICE_SUCCESS.equals(errorCode)) {
            // The class loader is set before getParcelable so the bundle can rebuild the parcelled
            // class.
            bundle.setClassLoader(XpMessage.class.getClassLoader());
            XpMessage message = bundle.getParcelable("xpMessage");
            xpContext = new XpContext(message);
            if (message.isSuccess()) {
                success(xpContext, message.getPayload());
                return;
            } else {
                code = message.getErrorCode();
                msg = message.getErrorMsg();
            }
        } else {
            bundle.setClassLoader(XpContext.class.getClassLoader());
            xpContext = bundle.getParcelable("xpContext");
            code = errorCode.getCode();
            msg = errorCode.getMsg();
        }
        fail(xpContext, code, msg);
    }

    public abstract void success(XpContext xpContext, String payload);

    public abstract void fail(XpContext xpContext, String errorCode, String errorMsg);

}
