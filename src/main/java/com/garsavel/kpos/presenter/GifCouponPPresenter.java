package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.GifCouponContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class GifCouponPPresenter extends GifCouponContract$Presenter {

}
