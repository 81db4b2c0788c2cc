/*
 * Posted by BaseActivity.showLoadingAfterDelay to show the loading dialog 200 ms later, unless
 * dismissLoading has run in the meantime.
 */
package app.base;

import dialog.AuthRequestHolder;

public final class DelayedDialogTask implements Runnable {
    public final BaseActivity activity;
    public final String message;     // 提示消息
    public final int tipType;        // 提示类型

    // 构造方法
    public DelayedDialogTask(BaseActivity activity, String message) {
        this.activity = activity;
        // Type 2, the same type that showLoading uses.
        this.tipType = 2;
        this.message = message;
    }

    @Override
    public final void run() {
        BaseActivity base = this.activity;
        // Does nothing if the activity is finishing or loading was cancelled before the delay ran
        // out.
        if (base.activity == null || base.isFinishing() || base.loadingCancelled) {
            return;
        }
        // 初始化加载弹窗（如果未初始化）
        if (base.loadingDialog == null) {
            base.loadingDialog = new AuthRequestHolder(base.activity, tipType);
        }
        // 显示弹窗并设置提示文字
        base.loadingDialog.show();
        base.loadingDialog.setMessage(this.message);
        // 如果在显示过程中被取消，则重新取消
        if (base.loadingCancelled) {
            base.dismissLoading();
        }
    }
}
