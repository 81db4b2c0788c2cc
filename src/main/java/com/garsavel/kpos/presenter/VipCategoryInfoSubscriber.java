/*
 * A reusable subscriber for category info requests made by VipOperatePresenter. It stamps each
 * successful reply with the scene it was asked for, then passes the reply to the presenter's view.
 */
package com.garsavel.kpos.presenter;

import android.content.Context;

import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.utils.ResultSubscriber;

public final class VipCategoryInfoSubscriber extends ResultSubscriber<VipCategoryInfoBean> {

    private final VipOperatePresenter presenter;

    private final String scene;


    public VipCategoryInfoSubscriber(Context context, VipOperatePresenter presenter,
                                     String scene) {
        super(context,true);
        this.presenter=presenter;
        this.scene=scene;
    }

    @Override
    public final void onSuccess(VipCategoryInfoBean categoryInfoBean) {
        if("0".equals(categoryInfoBean.code)) {
            // The scene is copied onto the bean so that categoryLoaded receives the requested
            // scene along with the data. With any code other than "0", the bean's scene is left as
            // it came.
            categoryInfoBean.scene=scene;
            presenter.view.categoryLoaded(categoryInfoBean);
        }
        else
            presenter.view.showErrorTip(categoryInfoBean.message);
    }

    @Override
    public final void showError(String value) {

        presenter.view.showErrorTip(value);
    }

}
