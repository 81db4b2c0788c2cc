package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderCreditDetailContract$Presenter;

/**
 * 订单详情大类
 */
public class OrderCreditDetailPresenter extends OrderCreditDetailContract$Presenter {



}
