/*
 * Declares nothing of its own; all behavior is inherited from RoundOffWeightContract$Presenter.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.RoundOffWeightContract$Presenter;

public class RoundOffWeightPresenter extends RoundOffWeightContract$Presenter {
}
