package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.EventReportContract$Presenter;

/**
 * Declares a presenter that adds no members to its contract base.
 */
public class EventReportPresenter extends EventReportContract$Presenter {

}
