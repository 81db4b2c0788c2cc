package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.ThemeColorContract;

/**
 * Adds nothing to ThemeColorContract.Presenter; every member is inherited.
 */
public class ThemeColorPresenter extends ThemeColorContract.Presenter{
}
