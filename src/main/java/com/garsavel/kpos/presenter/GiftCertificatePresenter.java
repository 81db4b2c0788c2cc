package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.GiftCertificateContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class GiftCertificatePresenter extends GiftCertificateContract$Presenter {

}
