/*
 * Turns integer result codes into localized text from the app's string resources. The public
 * constants are the known codes and also serve as the switch labels.
 */
package com.mitator.check.jni;

import android.content.Context;

import com.mitator.check.imageproc.R;

import java.io.Serializable;

public class JniCommon implements Serializable {

    public final static int SUCCESS = 0;
    public final static int ERROR_INVALIDDEVICE = -1001;
    public final static int ERROR_INVALIDDATE = -1002;
    public final static int ERROR_LICENSE_NOT_FOUND = -1007;


    public static String getErrorMessage(Context context, int errCode){
        // The unknown-error text is loaded first, so any code without a case (for example -1003)
        // falls through the default branch and is returned unchanged.
        String msg = context.getString(R.string.core_error_msg_unknown);
        switch (errCode){
            case ERROR_INVALIDDEVICE:
                msg = context.getString(R.string.core_error_msg_invalid_device);
                break;
            case ERROR_INVALIDDATE:
                msg = context.getString(R.string.core_error_msg_invalid_date);
                break;
            case ERROR_LICENSE_NOT_FOUND:
                msg = context.getString(R.string.core_error_msg_no_license);
                break;
            case SUCCESS:
                msg = context.getString(R.string.core_error_msg_success);
                break;
            default:
                break;
        }
        return msg;
    }
}
