/*
 * Abstract presenter base that pairs OrderRestoreView with the main screen model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderRestoreView;

import app.base.BasePresenter;

public abstract class MainContract$Presenter
        extends BasePresenter<OrderRestoreView, MainContract$Model> {
}
