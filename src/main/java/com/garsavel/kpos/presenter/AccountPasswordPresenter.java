/*
 * Declares a presenter that adds no members to its contract base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.AccountPasswordContract$Presenter;

public class AccountPasswordPresenter extends AccountPasswordContract$Presenter {

}
