/*
 * A ResultSubscriber for BaseBean results that ignores both success and errors; the superclass
 * gets null and false.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.bean.BaseBean;

public final class NoOpResultSubscriber extends ResultSubscriber<BaseBean> {
    public NoOpResultSubscriber() {
        super(null, false);
    }

    @Override
    public final void onSuccess(BaseBean baseBean) {
    }

    @Override
    public final void showError(String str) {
    }
}
