package app.auth;

import com.garsavel.kpos.bean.RespAuthBean;

/**
 * Result of an authorization request (AuthConfigBean.commonStrongCallBack). The authorization
 * screens call onSuccess, onFailure or onCancel; subclasses override the onAuth hooks.
 */
public abstract class AuthCallback {

    /**
     * The kind given by the creator.
     */
    public final int type;

    public AuthCallback(int type) {
        this.type = type;
    }

    /**
     * Called only for an authorization whose answer carried code "0".
     */
    public void onSuccess(RespAuthBean bean) {
        onAuthSuccess(bean);
    }

    public void onFailure() {
        onAuthFail();
    }

    public void onCancel() {
        onAuthCancel();
    }

    public void onAuthSuccess(RespAuthBean bean) {
        onAuthSuccess();
    }

    public void onAuthSuccess() {
    }

    public void onAuthFail() {
    }

    public void onAuthCancel() {
    }
}
