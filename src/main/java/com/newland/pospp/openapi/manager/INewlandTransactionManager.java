package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.Payment;
import com.newland.pospp.openapi.model.PaymentType;

import java.util.Calendar;

/**
 * 交易管理类,该类管理与交易相关的类，如刷卡，消费，退货等等。
 */
public interface INewlandTransactionManager extends ServiceManager {
    /**
     * 增量授权后对交易进行提交完成交易
     *
     * @param id           授权交易最初时生成的id
     * @param authDate     授权交易最初交易时间
     * @param newAmount    增量授权后的总金额
     * @param callback
     */
    void authComplete(String id, Calendar authDate, long newAmount, INewlandTransactionCallback callback);

    /**
     * 显示交易信息
     *
     * @param callback
     */
    void displayPayment(PaymentType paymentType, String paymentId, INewlandTransactionCallback callback);

    /**
     * 显示交易信息
     *
     * @param callback
     */
    void displayPayment(String paymentId, INewlandTransactionCallback callback);

    /**
     * 查询交易
     *
     * @param paymentType 交易类型
     * @param id          交易id
     * @param callback
     */
    void queryPayment(PaymentType paymentType, String id, INewlandTransactionCallback callback);

    /**
     * 查询交易
     *
     * @param id 交易id
     */
    void queryPayment(String id, INewlandTransactionCallback callback);

    /**
     * 退货查询并退货
     *
     * @param id   退款依据的交易id
     * @param date 交易的发生日期
     * @param callback
     */
    void refundPayment(PaymentType paymentType, String id, Calendar date, INewlandTransactionCallback callback);

    /**
     * 退货查询并退货
     *
     * @param id     退款依据的交易id
     * @param date   交易的发生日期
     * @param amount 退款金额
     * @param callback
     */
    void refundPayment(PaymentType paymentType, String id, Calendar date, long amount, INewlandTransactionCallback callback);

    /**
     * 结账
     *
     * @param callback
     */
    void settlePayment(INewlandTransactionCallback callback);

    /**
     * 开始支付
     *
     * @param payment  付款信息
     * @param callback
     */
    void startPayment(Payment payment, INewlandTransactionCallback callback);

    /**
     * 使用交易ID撤消交易
     *
     * @param id       交易Id
     * @param callback
     */
    void voidPayment(String id, INewlandTransactionCallback callback);

    /**
     * 撤消预授权
     *
     * @param id         预授权交易的流水号
     * @param authDate   交易的发生日期
     * @param authAmount 交易的总金额
     * @param callback
     */
    void voidPreAuthPaymentc(String id, Calendar authDate, long authAmount, INewlandTransactionCallback callback);

}
