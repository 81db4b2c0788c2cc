/*
 * Maps an integer outcome type to a BaseAiResp and sends it to an AiOperationListener when run;
 * the recognizer posts it to its main handler, for example type 4 when the SDK flag is unset and
 * type 2 when permissions are denied. Types 0, 6, 9 and 10 are warnings with code 0. Types 1, 2,
 * 3, 4, 5, 7, 8, 11 and any unknown value are errors with code -1, -1003, -1004 or -2002 and a
 * message. Only types 0, 3, 6, 8 and 9 check the listener for null, so the other types need a
 * non-null listener.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

//线程事件回调
public final class InitResultTask implements Runnable {

    public final int type;

    public final AiOperationListener callback;

    public InitResultTask(AiOperationListener aiOperationListener, int i) {
        this.type = i;
        this.callback = aiOperationListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AiOperationListener aiOperationListener = this.callback;
        switch (i) {
            case 0:
                if (aiOperationListener != null) {
                    aiOperationListener.onWarning(new BaseAiResp(0, ""));
                    return;
                }
                return;
            case 1:
                BaseAiResp baseResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_device_initialization_fail));
                aiOperationListener.onError(baseResp);
                return;
            case 2:
                BaseAiResp baseResp2 = new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_not_installed));
                aiOperationListener.onError(baseResp2);
                return;
            case 3:
                if (aiOperationListener != null) {
                    BaseAiResp baseResp3 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_authorization_fail));
                    aiOperationListener.onError(baseResp3);
                    return;
                }
                return;
            case 4:
                BaseAiResp baseResp4 = new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_fail_identify_service_connection));
                aiOperationListener.onError(baseResp4);
                return;
            case 5:
                // Type 5 is the only branch whose message is a literal rather than a string
                // resource, so it shows the same Chinese text whatever the device locale, under
                // code -2002.
                BaseAiResp baseResp5 = new BaseAiResp(-2002, "算法试用到期！\n如需继续使用，请联系软件服务商购买激活码！");
                aiOperationListener.onError(baseResp5);
                return;
            case 6:
                if (aiOperationListener != null) {
                    aiOperationListener.onWarning(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_data_initialization_suc)));
                    return;
                }
                return;
            case 7:
                BaseAiResp baseResp6 = new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_server_file_format_incorrect));
                aiOperationListener.onError(baseResp6);
                return;
            case 8:
                if (aiOperationListener != null) {
                    BaseAiResp baseResp7 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_authorization_fail));
                    aiOperationListener.onError(baseResp7);
                    return;
                }
                return;
            case 9:
                if (aiOperationListener != null) {
                    aiOperationListener.onWarning(new BaseAiResp(0, ""));
                    return;
                }
                return;
            case 10:
                int code = PosBindCallback.DEFAULT_CODE;
                // Type 10 is a warning with code 0 and an empty message like types 0 and 9, but
                // unlike them it calls the listener without a null check.
                BaseAiResp test = new BaseAiResp(0, "");
                aiOperationListener.onWarning(test);
                return;
            case 11:
                BaseAiResp baseResp8 = new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_is_loading_try_again_later));
                aiOperationListener.onError(baseResp8);
                return;
            // Any type outside 0 to 11, for example 12 or -1, falls back to the same -1004
            // connection-failure response as type 4.
            default:
                BaseAiResp baseResp9 = new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_fail_identify_service_connection));
                aiOperationListener.onError(baseResp9);
                return;
        }
    }
}
