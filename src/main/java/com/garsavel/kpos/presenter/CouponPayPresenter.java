package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.CouponPayContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class CouponPayPresenter extends CouponPayContract$Presenter {

}
