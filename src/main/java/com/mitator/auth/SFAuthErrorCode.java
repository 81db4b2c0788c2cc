/*
 * Maps license results to error codes with an optional detail message, and renders them as
 * localised text once an application context has been stored. Native check codes are translated by
 * convertCheckResultCode.
 */
package com.mitator.auth;

import android.content.Context;
import android.text.TextUtils;

import com.mitator.check.imageproc.R;

public enum SFAuthErrorCode {
    SUCCESS,
    PARAM_ERROR,
    LICENSE_NOT_ACTIVATED,
    LICENSE_INVALID,
    LICENSE_EXPIRED,
    LICENSE_DEACTIVED,
    LICENSE_ACTIVATION_FAIL,
    LICENSE_TRIAL_FAIL,
    LICENSE_DEACTIVATION_FAIL,
    BUSY,
    UNKNOWN;

    /**
     * Stored on the shared enum constant, so a message set by setMessage stays on that constant
     * for every later user until it is set again.
     */
    String message = "";

    SFAuthErrorCode() {
    }

    public static String getAuthErrorCodeMessage(Context context, SFAuthErrorCode sFAuthErrorCode) {
        // The localised prefix for each code is followed by the bracketed detail from getMessage.
        // LICENSE_TRIAL_FAIL and UNKNOWN both use the unknown-error text.
        return SUCCESS == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_success)).append(sFAuthErrorCode.getMessage()).toString() : PARAM_ERROR == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_param_error)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_NOT_ACTIVATED == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_not_activate)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_INVALID == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_invalid_device)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_EXPIRED == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_invalid_date)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_DEACTIVED == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_already_deactivated)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_ACTIVATION_FAIL == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_activate_failed)).append(sFAuthErrorCode.getMessage()).toString() : LICENSE_DEACTIVATION_FAIL == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_deactivate_failed)).append(sFAuthErrorCode.getMessage()).toString() : BUSY == sFAuthErrorCode ? new StringBuilder().append(context.getString(R.string.core_error_msg_busy)).append(sFAuthErrorCode.getMessage()).toString() : new StringBuilder().append(context.getString(R.string.core_error_msg_unknown)).append(sFAuthErrorCode.getMessage()).toString();
    }

    public static SFAuthErrorCode convertCheckResultCode(int i) {
        // Known codes are 0, -1001, -1002 and -1007. For example, -1003 gives UNKNOWN with message
        // Code:-1003, shown by getMessage as (Code:-1003).
        return 0 == i ? SUCCESS : -1001 == i ? LICENSE_INVALID : -1002 == i ? LICENSE_EXPIRED : -1007 == i ? LICENSE_NOT_ACTIVATED : UNKNOWN.setMessage(new StringBuilder().append(new StringBuilder("Code:").toString()).append(i).toString());
    }

    /**
     * Returns this, so a call can be chained inside a callback argument.
     */
    public SFAuthErrorCode setMessage(String str) {
        this.message = str;
        return this;
    }

    public String getMessage() {
        // An empty message adds nothing; otherwise the message is wrapped in parentheses.
        return TextUtils.isEmpty(this.message) ? "" : "(" + this.message + ")";
    }

    public boolean isOk() {
        return this == SUCCESS;
    }

    public String toString() {
        // Uses the context stored by SFAsyncAuthManager.getInstance. Before that, it falls back to
        // the constant name plus the detail.
        return AppContextHolder.appContext != null ? getAuthErrorCodeMessage(AppContextHolder.appContext, this) : name() + getMessage();
    }
}
