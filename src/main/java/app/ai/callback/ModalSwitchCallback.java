package app.ai.callback;

/**
 * 切换模型成功回调
 */
public interface ModalSwitchCallback {
    void onModalSwitched();
}
