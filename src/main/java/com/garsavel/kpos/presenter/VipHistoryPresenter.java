package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.VipHistoryContract$Presenter;

/**
 * Adds nothing to VipHistoryContract$Presenter; all behaviour comes from that base.
 */
public class VipHistoryPresenter extends VipHistoryContract$Presenter {
}
