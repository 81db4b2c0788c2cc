package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.AiItemContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class AiitemPresenter extends AiItemContract$Presenter {

}
