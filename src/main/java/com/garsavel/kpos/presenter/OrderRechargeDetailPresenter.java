package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderRechargeDetailContract$Presenter;

/**
 * 订单详情大类
 */
public class OrderRechargeDetailPresenter extends OrderRechargeDetailContract$Presenter {



}
