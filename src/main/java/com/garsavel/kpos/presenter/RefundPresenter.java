/*
 * Adds no members to RefundContract$Presenter; everything comes from that base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.RefundContract$Presenter;

public class RefundPresenter extends RefundContract$Presenter {
}
