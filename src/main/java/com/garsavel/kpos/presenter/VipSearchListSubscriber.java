/*
 * A subscriber used by VipOperatePresenter.searchVipForOperate. It takes the label text supplied
 * by the caller, forwards every reply to vipSearchResult and forwards every error text to
 * showErrorTip.
 */
package com.garsavel.kpos.presenter;

import android.content.Context;

import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.utils.ResultSubscriber;

public final class VipSearchListSubscriber extends ResultSubscriber<VipSearchListBean> {

    /**
     * The view is read from presenter.view at the moment each result is delivered.
     */
    private final VipOperatePresenter presenter;

    public VipSearchListSubscriber(Context context, VipOperatePresenter presenter,
                                   String message) {
        super(context, message, true, false);
        this.presenter=presenter;
    }

    @Override
    public final void onSuccess(VipSearchListBean vipSearchListBean) {
        presenter.view.vipSearchResult(vipSearchListBean);

    }

    @Override
    public final void showError(String value) {

        presenter.view.showErrorTip(value);
    }
}
