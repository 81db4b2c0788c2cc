/*
 * Declares nothing of its own; all behavior is inherited from RefundChangeContract$Presenter.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.RefundChangeContract$Presenter;

public class RefundChangePresenter extends RefundChangeContract$Presenter {
}
