package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderExchangeDetailContract$Presenter;

/**
 * 订单详情大类
 */
public class OrderExchangeDetailPresenter extends OrderExchangeDetailContract$Presenter {



}
