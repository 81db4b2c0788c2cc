/*
 * Abstract heartbeat presenter base whose view type parameter is plain Object.
 */
package com.garsavel.kpos.contract;

import app.base.BasePresenter;

public abstract class HeartBeatContract$Presenter
        extends BasePresenter<Object, HeartBeatContract$Model> {
}
