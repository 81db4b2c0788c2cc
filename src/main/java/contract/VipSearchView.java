package contract;

import app.kpos.view.VipPayCallback;

/**
 * View of the member pay screen at checkout (VipSelectActivity): the member search, detail,
 * confirmation and payment results that VipSearchPresenter hands back.
 */
public interface VipSearchView extends VipPayCallback {
}
