/*
 * Abstract presenter base that binds VipGiftCallback as its view type to the gift-certificate
 * model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipGiftCallback;

import app.base.BasePresenter;

public abstract class GiftCertificateContract$Presenter
        extends BasePresenter<VipGiftCallback, GiftCertificateContract$Model> {
}
