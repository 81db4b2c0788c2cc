/*
 * Abstract presenter whose view type is plain Object, over the SetXddInfo model.
 */
package com.garsavel.kpos.contract;

import app.base.BasePresenter;

public abstract class SetXddInfoContract$Presenter extends BasePresenter<Object, SetXddInfoContract$Model>{

}
