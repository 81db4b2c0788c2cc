package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderRechargeContract$Presenter;

/**
 * 订单列表大类
 */
public class OrderRechargePresenter extends OrderRechargeContract$Presenter {



}
