package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.ThemeColorContract$Presenter;

/**
 * Adds nothing to ThemeColorContract$Presenter; every member is inherited.
 */
public class ThemeColorPresenter extends ThemeColorContract$Presenter{
}
