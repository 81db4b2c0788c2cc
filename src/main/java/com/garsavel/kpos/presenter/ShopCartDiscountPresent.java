package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.ShopCartDiscountContract$Presenter;

/**
 * Adds nothing to ShopCartDiscountContract$Presenter; every member is inherited.
 */
public class ShopCartDiscountPresent extends ShopCartDiscountContract$Presenter{

}
