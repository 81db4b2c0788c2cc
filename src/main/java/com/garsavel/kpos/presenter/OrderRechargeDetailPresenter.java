package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderRechargeDetailContract;

/**
 * 订单详情大类
 */
public class OrderRechargeDetailPresenter extends OrderRechargeDetailContract.Presenter {



}
