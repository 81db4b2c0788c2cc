/*
 * Builds the presenter and model by calling TUtil.createTypeArgument with indexes 0 and 1, casting
 * the results to T and E, and gives the presenter the context when one was created. It then calls
 * initPresenter, so subclasses wire the two inside the base constructor.
 */
package com.garsavel.kpos.utils;

import android.content.Context;

import app.base.BaseModel;
import app.base.BasePresenter;
import com.welterex.common.commonutils.TUtil;

public abstract class BaseMvpController<T extends BasePresenter, E extends BaseModel> {
    public T mPresenter;

    public E mModel;


    public BaseMvpController(Context context) {
        mPresenter = (T) TUtil.createTypeArgument(0, this);
        mModel = (E) TUtil.createTypeArgument(1, this);

        if (mPresenter != null) {
            mPresenter.context = context;
        }
        initPresenter();
    }


    public abstract void initPresenter();



}
