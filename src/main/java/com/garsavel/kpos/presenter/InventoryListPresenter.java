package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InventoryListContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class InventoryListPresenter extends InventoryListContract$Presenter {

}
