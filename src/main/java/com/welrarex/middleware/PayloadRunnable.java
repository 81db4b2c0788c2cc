/*
 * Runnable base that carries one mutable payload value for subclasses' run.
 */
package com.welrarex.middleware;

public abstract class PayloadRunnable<T> implements Runnable {
    public T payload;

    public PayloadRunnable(T payload) {
        this.payload = payload;
    }
}
