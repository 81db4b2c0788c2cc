package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.VipPasswordContract$Presenter;

/**
 * Adds nothing to VipPasswordContract$Presenter; all behaviour comes from that base.
 */
public class VipPasswordPresenter extends VipPasswordContract$Presenter {
}
