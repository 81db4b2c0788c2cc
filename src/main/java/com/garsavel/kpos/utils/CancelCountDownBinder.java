/*
 * Binds cancel buttons that also act as countdown labels, and throttles view clicks. Each bind
 * method registers the view with the display lifecycle, sends throttled clicks to a handler, and
 * sets a count listener that rewrites the label on each tick and fires again on finish. The auto
 * variant posts bus events, while the action variant runs a callback. Both throttle helpers build
 * the same Rx chain, which observes clicks on the main thread and keeps only the first click each
 * second; they differ only in the consumer they subscribe.
 */
package com.garsavel.kpos.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.ui.window.EventBusHelper;
import app.text.SingleClickListener;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycle;
import com.garsavel.kpos.view.ResetCountDownTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 取消倒计时绑定与点击节流工具。
 */
public final class CancelCountDownBinder {

  /**
   * Throttle window in seconds, shared by both click helpers: a passed click opens a window of
   * this length in which later clicks are dropped.
   */
  private static final long CANCEL_CLICK_THROTTLE_SECONDS = 1L;

  /**
   * 取消入口 + 倒计时，到期发送 auto_order_deal。
   */
  public static void bindAutoCancel(
      ResetCountDownTextView view, SelfDisplayLifecycle lifecycle) {
    // The view itself is the observer, so it receives the display's lifecycle callbacks.
    lifecycle.addObserver(view);
    throttleClick(view, new SingleClickListener() {
      @Override public void onSingleClick(View v) {
        // The event payload is the simple class name of the view's context.
        EventBusHelper.post(new EventBusMessageBean<>("click_order_deal",
            view.getContext().getClass().getSimpleName()));
      }
    });
    view.setCountListener(new ResetCountDownTextView.CountListener() {
      @Override public void onTick(long seconds) {
        // With 5 seconds left, the label reads the cancel-transaction string followed by "5s".
        view.setText(AppUtils.getStringRes(R.string.label_cancel_transaction) + seconds + "s");
      }

      @Override public void onFinish() {
        // Expiry posts a different event than a click, so receivers can tell a timeout from a user
        // cancel.
        EventBusHelper.post(new EventBusMessageBean<>("auto_order_deal"));
      }
    });
  }

  /**
   * 「取消操作」按钮绑定 + 倒计时，点击或到期时执行 {@code action}。
   */
  public static void bindCancelAction(
      ResetCountDownTextView view, SelfDisplayLifecycle lifecycle, Function0<Unit> action) {
    lifecycle.addObserver(view);
    throttleClick(view, new SingleClickListener() {
      @Override public void onSingleClick(View v) {
        // A click and the end of the countdown both run this same action.
        action.invoke();
      }
    });
    view.setCountListener(new ResetCountDownTextView.CountListener() {
      @Override public void onTick(long seconds) {
        // With 12 seconds left, the label reads the cancel-operation string followed by "(12S)".
        view.setText(AppUtils.getStringRes(R.string.bt_cancel_operation) + "(" + seconds + "S)");
      }

      @Override public void onFinish() {
        action.invoke();
      }
    });
  }

  /**
   * 视图点击 1 秒节流，回调 {@code singleClickListener}。
   */
  public static void throttleClick(View view, SingleClickListener singleClickListener) {
    Observable<Unit> clicks = RxView.clicks(view);
    Scheduler mainThread = AndroidSchedulers.mainThread();
    if (mainThread == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Clicks are delivered on the main thread, so the listener can touch views.
    Observable<Unit> clicksOnMain = clicks.observeOn(mainThread);
    TimeUnit unit = TimeUnit.SECONDS;
    // throttleFirst times its window on the computation scheduler: for clicks at 0 s, 0.4 s and
    // 1.2 s, only 0 s and 1.2 s pass.
    Scheduler computation = Schedulers.computation();
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(computation, "scheduler is null");
    // 1 秒内只响应首次点击
    Observable<Unit> throttled = clicksOnMain.throttleFirst(CANCEL_CLICK_THROTTLE_SECONDS, unit, computation);
    com.garsavel.kpos.utils.SingleClickListener<Unit> consumer = new com.garsavel.kpos.utils.SingleClickListener<>(singleClickListener, view);
    throttled.subscribe(consumer);
  }

  /**
   * 视图点击 1 秒节流，回调 {@code singleEvent}。
   */
  public static void throttleClickEvent(View view, Function1<? super View, Unit> singleEvent) {
    Observable<Unit> clicks = RxView.clicks(view);
    Scheduler mainThread = AndroidSchedulers.mainThread();
    if (mainThread == null) {
      throw new NullPointerException("scheduler == null");
    }
    Observable<Unit> clicksOnMain = clicks.observeOn(mainThread);
    TimeUnit unit = TimeUnit.SECONDS;
    Scheduler computation = Schedulers.computation();
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(computation, "scheduler is null");
    // 1 秒内只响应首次点击
    Observable<Unit> throttled = clicksOnMain.throttleFirst(CANCEL_CLICK_THROTTLE_SECONDS, unit, computation);
    // Unlike throttleClick, this consumer catches exceptions from the handler and hands them to
    // the crash collector.
    ClickConsumer<Unit> consumer = new ClickConsumer<>(singleEvent, view);
    throttled.subscribe(consumer);
  }

  /**
   * 粗体/常规字体切换。
   */
  public static void setBoldStyle(TextView tv, boolean isBold) {
    // defaultFromStyle returns a system default typeface, so any font family already set on the
    // view is replaced.
    Typeface tf = Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
    tv.setTypeface(tf);
  }
}
