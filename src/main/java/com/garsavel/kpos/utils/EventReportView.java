package com.garsavel.kpos.utils;

import android.content.Context;

import app.base.BasePresenter;
import app.base.ErrorTipListener;
import com.garsavel.kpos.contract.EventReportContract$Model;
import com.garsavel.kpos.model.EventReportModel;
import com.garsavel.kpos.presenter.EventReportPresenter;

public final class EventReportView extends BaseMvpController<EventReportPresenter, EventReportModel> implements ErrorTipListener {

    @Override
    public final void initPresenter() {
        // Makes this controller the presenter's error-tip listener and hands the presenter the
        // model.
        BasePresenter presenter = (EventReportPresenter) this.mPresenter;
        EventReportContract$Model model = this.mModel;
        presenter.tipListener = this;
        presenter.mvpModel = model;
    }

    public EventReportView(Context context) {
        super(context);
    }
}
