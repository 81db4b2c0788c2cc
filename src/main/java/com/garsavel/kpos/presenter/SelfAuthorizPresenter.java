/*
 * Adds no members to SelfAuthorizeContract$Presenter; everything comes from that base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.SelfAuthorizeContract$Presenter;

public class SelfAuthorizPresenter extends SelfAuthorizeContract$Presenter {
}
