package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InventoryBatchListContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class InventoryBatchListPresenter extends InventoryBatchListContract$Presenter {

}
