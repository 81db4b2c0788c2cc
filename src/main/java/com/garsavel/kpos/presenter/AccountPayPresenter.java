/*
 * Declares a presenter that adds no members beyond its contract base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.AccountPayContract$Presenter;

public class AccountPayPresenter extends AccountPayContract$Presenter {

}
