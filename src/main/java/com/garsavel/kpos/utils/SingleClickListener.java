/*
 * Adapts an app.text.SingleClickListener to an RxJava 3 Consumer: each emitted item, whatever its
 * value, triggers onSingleClick with the stored view. A null listener does nothing, and an
 * exception from the callback goes to CrashHandler instead of reaching the stream.
 */
package com.garsavel.kpos.utils;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

public final class SingleClickListener<T> implements Consumer<T> {

    @Override
    public final void accept(T o) {
        View view = this.view;
        try {
            app.text.SingleClickListener listen = this.listener;
            if (listen != null) {
                listen.onSingleClick(view);
            }
        } catch (Exception e) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.collectCrashInfo(e);
        }

    }

    public SingleClickListener(app.text.SingleClickListener listen, View view) {
        this.listener = listen;
        this.view = view;
    }

    public final app.text.SingleClickListener listener;
    public final View view;
}
