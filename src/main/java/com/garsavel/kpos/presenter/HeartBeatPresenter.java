package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.HeartBeatContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class HeartBeatPresenter extends HeartBeatContract$Presenter {

}
