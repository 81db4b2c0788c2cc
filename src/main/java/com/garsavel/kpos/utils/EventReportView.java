package com.garsavel.kpos.utils;

import android.content.Context;

import com.welterex.common.commonutils.LogUtils2;

import app.base.BasePresenter;
import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.contract.EventReportContract$Model;
import com.garsavel.kpos.model.EventReportModel;
import com.garsavel.kpos.presenter.EventReportPresenter;

import rx.Subscriber;
import rx.Subscription;

public final class EventReportView extends BaseMvpController<EventReportPresenter, EventReportModel> implements ErrorTipListener {

    @Override
    public final void initPresenter() {
        // Makes this controller the presenter's error-tip listener and hands the presenter the
        // model.
        BasePresenter presenter = this.mPresenter;
        EventReportContract$Model model = this.mModel;
        presenter.view = this;
        presenter.model = model;
    }

    public EventReportView(Context context) {
        super(context);
    }

    /**
     * Sends one user action (a menu entry, a function key ...) to the service, without a loading
     * dialog and without touching the screen's own one. The subscription is kept by the presenter.
     */
    public final void reportEvent(ReqReportEventBean req) {
        EventReportPresenter presenter = this.mPresenter;
        if (presenter == null) {
            return;
        }
        Subscription subscription = presenter.model.reportEvent(req)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ErrorTipListener) presenter.view).showErrorTip(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                    }
                });
        presenter.subscriptions.add(subscription);
    }

    /**
     * A failed report does not concern the cashier: it is only logged.
     */
    @Override
    public final void showErrorTip(String tip) {
        LogUtils2.logWithTag("EventReportView", "reportEvent failed: " + tip);
    }
}
