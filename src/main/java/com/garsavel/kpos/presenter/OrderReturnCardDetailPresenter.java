package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.OrderReturnCardDetailContract$Presenter;

/**
 * 订单详情大类
 */
public class OrderReturnCardDetailPresenter extends OrderReturnCardDetailContract$Presenter {



}
