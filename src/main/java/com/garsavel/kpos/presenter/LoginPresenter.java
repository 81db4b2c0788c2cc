package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.LoginContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class LoginPresenter extends LoginContract$Presenter {

}
