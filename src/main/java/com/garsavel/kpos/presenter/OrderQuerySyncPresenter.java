package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderSyncContract$Presenter;

/**
 * 订单同步
 */
public class OrderQuerySyncPresenter extends OrderSyncContract$Presenter {



}
