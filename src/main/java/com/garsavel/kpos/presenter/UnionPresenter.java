package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.UnionContract$Presenter;

/**
 * Adds nothing to UnionContract$Presenter; every member is inherited.
 */
public class UnionPresenter extends UnionContract$Presenter{
}
