package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.CreditQueryContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class CreditQueryPresenter extends CreditQueryContract$Presenter {

}
