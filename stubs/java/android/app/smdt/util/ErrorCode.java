/*
 * Stand-in for ErrorCode of the SMDT board API, whose client copy (android.app.smdt.SmdtManager)
 * returns these codes: success, a refusal by the service, and no service / a failed call.
 */
package android.app.smdt.util;

public class ErrorCode {

    public static final int RET_API_OK = 0;
    public static final int RET_API_ERR_NG = -1;
    public static final int RET_API_ERR_EXCEPTION = -2;
}
