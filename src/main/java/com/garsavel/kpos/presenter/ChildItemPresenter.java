package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.ChildItemContract$Presenter;

/**
 * Declares a presenter that adds no members to its contract base.
 */
public class ChildItemPresenter extends ChildItemContract$Presenter {

}
