package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.FacePayContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class FacePayPresenter extends FacePayContract$Presenter {

}
