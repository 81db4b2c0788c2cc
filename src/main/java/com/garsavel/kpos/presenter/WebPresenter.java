package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.WebContract$Presenter;

/**
 * Adds nothing to WebContract$Presenter; all behaviour comes from that base.
 */
public class WebPresenter extends WebContract$Presenter {
}
