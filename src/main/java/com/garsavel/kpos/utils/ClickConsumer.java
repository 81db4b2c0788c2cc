/*
 * Adapts a Kotlin view callback to an Rx consumer: each emitted item is ignored, and the callback
 * is invoked with the stored view.
 */
package com.garsavel.kpos.utils;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickConsumer<T> implements Consumer<T> {

  public final Function1<? super View, Unit> action;
  public final View view;

  public ClickConsumer(Function1<? super View, Unit> action, View view) {
    this.action = action;
    this.view = view;
  }

  @Override
  public void accept(T it) {
    View view = this.view;
    try {
      // An Exception from the callback is reported to the crash collector and swallowed, so it
      // does not end the subscription.
      action.invoke(view);
    } catch (Exception e) {
      CrashHandler crashHandler = CrashHandler.getInstance();
      crashHandler.collectCrashInfo(e);
    }
  }
}
