package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutChangeContract$Presenter;

/**
 * Adds nothing to TakeOutChangeContract$Presenter; every member is inherited.
 */
public class TakeOutChangePresenter extends TakeOutChangeContract$Presenter{
}
