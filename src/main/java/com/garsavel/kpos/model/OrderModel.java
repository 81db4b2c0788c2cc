/*
 * Loads orders for OrderContract$Model: a list, one order's detail, and the restore data for a
 * given order. Each is returned as an observable built from a token-bearing service call and
 * wrapped by CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.contract.OrderContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

    public class OrderModel implements OrderContract$Model {
        @Override
        public Observable<OrderDetailBean> getOrderDetail(String order_no) {
            return CommonUtils.composeObservable(TextViewUtils.mapResult(17, ApiClient.getInstance().service.getOrderDetail(AppConfig.token, order_no)));
        }

        @Override
        public Observable<OrderBean> getOrderList() {
            // Unlike the other two methods, the list request carries no order number, only the
            // token.
            return CommonUtils.composeObservable(MiscUtils.mapResponse(13, ApiClient.getInstance().service.getOrderList(AppConfig.token)));
        }

        @Override
        public Observable<OrderRestoreBean> getOrderRestore(String order_no) {
            // MainModel.restoreOrder restores with the token alone, whereas here the order to
            // restore is chosen by order_no.
            return CommonUtils.composeObservable(MiscUtils.mapResult(15, ApiClient.getInstance().service.getOrderRestore(AppConfig.token, order_no)));
        }
    }
