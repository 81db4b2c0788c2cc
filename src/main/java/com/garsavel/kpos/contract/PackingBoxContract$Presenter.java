/*
 * Abstract presenter pairing PackingBoxCallback as its view with the packing box model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PackingBoxCallback;

import app.base.BasePresenter;

public abstract class PackingBoxContract$Presenter extends BasePresenter<PackingBoxCallback, PackingBoxContract$Model>{
}
