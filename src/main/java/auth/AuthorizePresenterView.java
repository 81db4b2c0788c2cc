package auth;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.AuthorityResultBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.model.AuthorizeSystemModel;
import com.garsavel.kpos.presenter.AuthorizeSystemPresenter;
import com.garsavel.kpos.ui.AuthorizationActivity;
import com.garsavel.kpos.utils.BaseMvpController;

import java.util.UUID;

import app.auth.AuthCallback;
import app.callback2.AuthorizeSystemCallback;
import app.kpos.view.AuthorityView;

import rx.Subscription;

/**
 * Asks the backend whether the signed-in cashier may run an operation (ReqAuthBean.type). When
 * the answer's data.operate is "1" the cashier holds the right (AuthorityResultBean's sample:
 * operate "1", auth_type "-1", message "permission normal"); otherwise the operation needs another user's
 * authorization, which AuthorizationActivity collects with data.auth_type and data.auth_name.
 * Either way, once allowed, the listener's onAuthorized runs. A failed check goes to onAuthFailed.
 */
public final class AuthorizePresenterView extends BaseMvpController<AuthorizeSystemPresenter, AuthorizeSystemModel> implements AuthorityView {

    public final Context context;
    public ReqAuthBean request;
    public AuthorizeListener listener;

    public AuthorizePresenterView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initPresenter() {
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    /**
     * A later call replaces the request and listener of an earlier one still waiting.
     */
    public final void startAuthorize(ReqAuthBean req, AuthorizeListener authorizeListener) {
        request = req;
        listener = authorizeListener;
        Subscription subscription = mModel.checkAuthority(req.type)
                .subscribe(new AuthorizeSystemCallback(mPresenter, context));
        mPresenter.subscriptions.add(subscription);
    }

    public final void requestAuth(ReqAuthBean req, AuthorizeListener authorizeListener) {
        startAuthorize(req, authorizeListener);
    }

    public final void checkAuth(ReqAuthBean req, AuthorizeListener authorizeListener) {
        startAuthorize(req, authorizeListener);
    }

    public final void authorize(ReqAuthBean req, AuthorizeListener authorizeListener) {
        startAuthorize(req, authorizeListener);
    }

    @Override
    public final void showAuthorityResult(AuthorityResultBean bean) {
        final AuthorizeListener authorizeListener = listener;
        if (authorizeListener == null) {
            return;
        }
        if (bean.data == null) {
            authorizeListener.onAuthFailed(new RespAuthBean("-1", "", null));
            return;
        }
        if (TextUtils.equals("1", bean.data.operate)) {
            authorizeListener.onAuthorized();
            return;
        }
        AuthConfigBean config = new AuthConfigBean();
        config.type = bean.data.auth_type;
        config.auth_name = bean.data.auth_name;
        config.value = request.value;
        config.flag = request.flag;
        config.uuKey = UUID.randomUUID().toString();
        config.commonStrongCallBack = new AuthCallback(9) {
            @Override
            public void onAuthSuccess() {
                authorizeListener.onAuthorized();
            }
        };
        AuthorizationActivity.start(context, config);
    }

    @Override
    public final void showErrorTip(String tip) {
        if (listener != null) {
            listener.onAuthFailed(new RespAuthBean("-1", tip, null));
        }
    }
}
