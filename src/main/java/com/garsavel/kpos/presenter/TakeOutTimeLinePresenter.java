package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutTimeLineContract$Presenter;

/**
 * Adds nothing to TakeOutTimeLineContract$Presenter; every member is inherited.
 */
public class TakeOutTimeLinePresenter extends TakeOutTimeLineContract$Presenter{
}
