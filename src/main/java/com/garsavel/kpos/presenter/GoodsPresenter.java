package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.GoodsContract$Presenter;

/**
 * Declares a presenter that adds no members to its contract base.
 */
public class GoodsPresenter extends GoodsContract$Presenter {

}
