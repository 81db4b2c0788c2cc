package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.AuthorizeContract$Presenter;

/**
 * Declares a presenter with no members of its own; the contract base supplies everything.
 */
public class AuthorizPresenter extends AuthorizeContract$Presenter {
}
