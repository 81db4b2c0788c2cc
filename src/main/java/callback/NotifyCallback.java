package callback;

import android.view.View;

import app.auth.AuthCallback;
import app.text.ItemActionCallback;

/**
 * Callback of a strong notice (NotifyConfigBean.commonStrongCallBack): the notice screen reports
 * its view, the first and second button and the close icon. As an AuthCallback it also takes the
 * result of an authorization that the notice asked for. Subclasses override the hooks they need.
 */
public abstract class NotifyCallback<T> extends AuthCallback implements ItemActionCallback {

    public NotifyCallback(int type) {
        super(type);
    }

    @Override
    public final void onItemView(View view) {
        onBindView(view);
    }

    @Override
    public final void onItemDone() {
        onFirstButtonClick();
    }

    @Override
    public final void onItemClick() {
        onSecondButtonClick();
    }

    @Override
    public final void onItemCancel() {
        onClose();
    }

    /**
     * The notice's view, once its texts and buttons are set.
     */
    public void onBindView(View view) {
    }

    /**
     * bt1: the only button of a one-button notice, the Esc or F1 button of a two-button one.
     */
    public void onFirstButtonClick() {
    }

    /**
     * bt2: the Enter button of a two-button notice.
     */
    public void onSecondButtonClick() {
    }

    /**
     * The close icon of the layouts that have one.
     */
    public void onClose() {
    }
}
