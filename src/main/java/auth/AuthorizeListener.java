package auth;

import com.garsavel.kpos.bean.RespAuthBean;

/**
 * Answer of AuthorizePresenterView: the operation may go ahead (the cashier holds the right, or
 * another user authorized it), or the check failed.
 */
public abstract class AuthorizeListener {

    public void onAuthorized() {
    }

    public void onAuthFailed(RespAuthBean bean) {
    }
}
