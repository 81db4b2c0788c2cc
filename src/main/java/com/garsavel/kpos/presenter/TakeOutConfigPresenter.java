package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutConfigContract$Presenter;

/**
 * Adds nothing to TakeOutConfigContract$Presenter; every member is inherited.
 */
public class TakeOutConfigPresenter extends TakeOutConfigContract$Presenter{
}
