/*
 * Extends its contract presenter with a public enabled flag that starts as true.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InputContract$Presenter;

public class InputPresenter extends InputContract$Presenter {

    public boolean enabled = true;

}
