package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderContract$Presenter;

/**
 * 订单列表大类
 */
public class OrderPresenter extends OrderContract$Presenter {



}
