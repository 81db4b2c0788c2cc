/*
 * Declares nothing of its own; all behavior is inherited from SetXddInfoContract$Presenter.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.SetXddInfoContract$Presenter;

public class SetXddInfoPresenter extends SetXddInfoContract$Presenter {
}
