/*
 * Receives progress and completion from a feature import run by the algorithm library, and relays
 * the outcome to an AiFinishCallback on the recognizer's main handler. Progress is only logged.
 * Completion is logged and then posted as one of two tasks, chosen by the result code.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import com.mitator.serversdk.api.SFAiFreshFeatureProcessListener;

import app.ai.callback.AiFinishCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import ui.motion.AiCallbackTask;

// 导入学习数据库的回调：把算法侧的结果转发给上层
public final class FreshFeatureListener implements SFAiFreshFeatureProcessListener {
    public final MitatorAiRecognizer impl;
    public final AiFinishCallback callback;

    @Override
    public void onFinish(int code, String msg) {
        LogUtils2.logWithTag("SfAiRecognition",
                "导入学习数据库结果:errorCode:" + code + " msg:" + msg);
        // A code of 0 is treated as success and posted as AiCallbackTask 28. Any other code goes
        // out as DispatchRunnable 22 with the same message. When there is no callback, only the
        // log line is written.
        if (code == 0) {
            if (callback == null) return;
            impl.mainHandler.post(new AiCallbackTask(28, callback, msg));
            return;
        }
        if (callback == null) {
            return;
        }
        impl.mainHandler.post(new DispatchRunnable(22, callback, msg));
    }

    @Override
    public void onProcess(int count, int total) {
        LogUtils2.logWithTag("SfAiRecognition",
                "导入学习数据库进度:" + count + "/" + total);
    }

    public FreshFeatureListener(MitatorAiRecognizer impl, AiFinishCallback cb) {
        this.impl = impl;
        this.callback = cb;

    }
}
