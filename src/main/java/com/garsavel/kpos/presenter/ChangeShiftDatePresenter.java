package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.ChangeShiftDateContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class ChangeShiftDatePresenter extends ChangeShiftDateContract$Presenter {

}
