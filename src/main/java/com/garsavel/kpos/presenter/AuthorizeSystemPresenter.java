package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.AuthorizeSystemContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class AuthorizeSystemPresenter extends AuthorizeSystemContract$Presenter {
}
