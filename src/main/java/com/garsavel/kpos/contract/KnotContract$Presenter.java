/*
 * Abstract presenter base that pairs KnotView with the knot model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.KnotView;

import app.base.BasePresenter;

public abstract class KnotContract$Presenter
        extends BasePresenter<KnotView, KnotContract$Model> {
}
