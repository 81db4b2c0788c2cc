package app.ai.callback;

/**
 * 模型列表查询回调。结果(ext 为 AiModalBean 列表)经主线程任务交给实现类处理。
 */
public interface ModelSwitchCallback {
}
