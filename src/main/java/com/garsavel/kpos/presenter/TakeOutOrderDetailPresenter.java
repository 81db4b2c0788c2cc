package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutOrderDetailContract$Presenter;

/**
 * Adds nothing to TakeOutOrderDetailContract$Presenter; every member is inherited.
 */
public class TakeOutOrderDetailPresenter extends TakeOutOrderDetailContract$Presenter{
}
