package views;

import app.kpos.view.VipChargeCallback;

/**
 * View of the member recharge screen (VipChargeActivity): the member search, recharge scheme and
 * payment results that VipChargePresenter and its subscribers hand back.
 */
public interface VipChargeView extends VipChargeCallback {
}
