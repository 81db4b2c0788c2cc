/*
 * Declares nothing of its own; all behavior is inherited from
 * SecondarySelfSwitchPosContract$Presenter.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.SecondarySelfSwitchPosContract$Presenter;

public class SecondarySelfSwitchPosPresenter extends SecondarySelfSwitchPosContract$Presenter {
}
