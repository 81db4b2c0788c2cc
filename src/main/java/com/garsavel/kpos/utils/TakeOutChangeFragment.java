/*
 * Sends a take-out order change through the presenter's model and reports the outcome to the
 * callback given at construction. baseResult splits responses by code, and both error tips and
 * rejected codes end in the callback's onError.
 */
package com.garsavel.kpos.utils;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.model.TakeOutChangeModel;
import com.garsavel.kpos.presenter.TakeOutChangePresenter;

import rx.Subscription;

import app.callback2.TakeOutChangeCallback;
import app.kpos.view.MessageCallback;

// 外卖变更请求的 MVP 控制器，请求结果通过回调交给调用方。
public final class TakeOutChangeFragment extends BaseMvpController<TakeOutChangePresenter, TakeOutChangeModel> implements MessageCallback {
    public final TakeOutChangeCallback listener;

    public TakeOutChangeFragment(Context context, TakeOutChangeCallback callback) {
        super(context);
        this.listener = callback;
    }

    @Override
    public final void initPresenter() {
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    /**
     * Assumes the presenter exists and has been wired by initPresenter. The Subscription is kept
     * in the presenter's list.
     */
    public final void submitChange(String orderId, String takeOutType, String changeType,
                             String reason, String remark) {
        TakeOutChangePresenter presenter = mPresenter;
        Subscription subscription = presenter.model
                .changeTakeOutOrder(orderId, takeOutType, changeType, reason, remark)
                .subscribe(new app.callback2.TakeOutChangeCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void messageShown(String tip) {
        if (listener != null) {
            listener.onError(tip);
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        messageShown(tip);
    }

    @Override
    public final void baseResult(BaseBean baseBean) {
        if (listener == null) {
            return;
        }
        // 0、404、505 都交给调用方处理，其余按错误提示
        if ("0".equals(baseBean.getCode())
                || "404".equals(baseBean.getCode())
                || "505".equals(baseBean.getCode())) {
            listener.onResult(baseBean);
        } else {
            // Any other code, including a null one, sends the response message to onError, so a
            // code of "500" reports its message.
            messageShown(baseBean.getMessage());
        }
    }

    public interface TakeOutChangeCallback {
        void onResult(BaseBean bean);

        void onError(String tip);
    }

}
