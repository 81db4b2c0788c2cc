/*
 * Listener that reports a BaseAiResp at three levels: error, warning, or a retry request.
 */
package app.ai.callback;

import com.garsavel.kpos.bean.BaseAiResp;

public interface AiOperationListener {

    void onError(BaseAiResp errorInfo);

    void onWarning(BaseAiResp errorInfo);

    void onRetry(BaseAiResp errorInfo);
}
