/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound transaction (payment) service. The service's own binder
 * interface is not part of the copy, so every request is answered with the copies' error for a
 * call the service does not take (258).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.Payment;
import com.newland.pospp.openapi.model.PaymentType;

import java.util.Calendar;

final class NewlandTransactionManager extends AbstractServiceManager implements INewlandTransactionManager {

    private final IBinder service;

    private NewlandTransactionManager(IBinder service) {
        this.service = service;
    }

    public static INewlandTransactionManager newInstance(IBinder service) {
        return new NewlandTransactionManager(service);
    }

    @Override
    public void authComplete(String id, Calendar authDate, long newAmount, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void displayPayment(PaymentType paymentType, String paymentId, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void displayPayment(String paymentId, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void queryPayment(PaymentType paymentType, String id, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void queryPayment(String id, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void refundPayment(PaymentType paymentType, String id, Calendar date, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void refundPayment(PaymentType paymentType, String id, Calendar date, long amount, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void settlePayment(INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void startPayment(Payment payment, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void voidPayment(String id, INewlandTransactionCallback callback) {
        fail(callback);
    }

    @Override
    public void voidPreAuthPaymentc(String id, Calendar authDate, long authAmount, INewlandTransactionCallback callback) {
        fail(callback);
    }

    private void fail(INewlandTransactionCallback callback) {
        if (callback == null) {
            return;
        }
        NewlandError error = new NewlandError(258);
        error.setReason("transaction service interface not available");
        callback.onError(error);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.TRANSACTION;
    }
}
