/*
 * Callbacks through which an implementer receives AI-call configuration with a code string, a
 * plain message, a no-argument ready signal and an open-check bean.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiCheckOpenBean;

import app.base.ErrorTipListener;

public interface AiCallView extends ErrorTipListener {
    void showAiCallConfig(String code, AiCallConfigBean aiCallConfigBean);

    void showAiCallMessage(String msg);

    void showAiCallReady();

    void showAiCheckOpen(AiCheckOpenBean aiCheckOpenBean);
}
