package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.VipRegisterContract$Presenter;

/**
 * Adds nothing to VipRegisterContract$Presenter; all behaviour comes from that base.
 */
public class VipRegisterPresenter extends VipRegisterContract$Presenter  {

}
