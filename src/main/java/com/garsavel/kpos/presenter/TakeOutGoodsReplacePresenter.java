package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutGoodsReplaceContract$Presenter;

/**
 * Adds nothing to TakeOutGoodsReplaceContract$Presenter; every member is inherited.
 */
public class TakeOutGoodsReplacePresenter extends TakeOutGoodsReplaceContract$Presenter{
}
