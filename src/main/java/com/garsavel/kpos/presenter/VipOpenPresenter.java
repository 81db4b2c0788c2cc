/*
 * Adds only a public enabled flag to the open contract's presenter, and that flag is set to true
 * on construction.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.VipOpenContract$Presenter;

public class VipOpenPresenter extends VipOpenContract$Presenter {

    public boolean enabled;

    public VipOpenPresenter(){
        enabled=true;
    }
}
