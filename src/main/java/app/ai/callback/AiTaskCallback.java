/*
 * Data-free outcome callback for an AI task: success or failure.
 */
package app.ai.callback;

/**
 * AI 任务回调
 *
 */
public interface AiTaskCallback {
    void onSuccess();
    void onFailed();
}
