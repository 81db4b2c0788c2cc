package com.garsavel.kpos.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import common.event.dispatch.EventDispatcher;
import app.ui.window.EventBusHelper;
import listener.SingleClickListener;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.self.lifecycle.SelfDisplayLifecycle;
import com.garsavel.kpos.view.ResetCountDownTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 取消倒计时绑定与点击节流工具。
 */
public final class CancelCountDownBinder {

  private static final long CANCEL_CLICK_THROTTLE_SECONDS = 1L;

  /**
   * 取消入口 + 倒计时，到期发送 auto_order_deal。
   */
  public static void bindAutoCancel(
      ResetCountDownTextView view, SelfDisplayLifecycle lifecycle) {
    lifecycle.addObserver(view);
    throttleClick(view, new SingleClickListener() {
      @Override public void onSingleClick(View v) {
        EventBusHelper.post(new EventBusMessageBean<>("click_order_deal",
            view.getContext().getClass().getSimpleName()));
      }
    });
    view.setCountListener(new ResetCountDownTextView.CountListener() {
      @Override public void onTick(long seconds) {
        // Label followed by the remaining seconds, e.g. the label then "15s".
        view.setText(AppUtils.getStringRes(R.string.label_cancel_transaction) + seconds + "s");
      }

      @Override public void onFinish() {
        EventDispatcher.dispatch("auto_order_deal");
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
        action.invoke();
      }
    });
    view.setCountListener(new ResetCountDownTextView.CountListener() {
      @Override public void onTick(long seconds) {
        // Label followed by e.g. "(15S)".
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
    f9.a_2 clicks = new f9.a_2(view);
    xc.d_2 mainThread = wc.b_2.a;
    if (mainThread == null) {
      throw new NullPointerException("scheduler == null");
    }
    ed.b_2 clicksOnMain = new ed.b_2<>(clicks, mainThread);
    TimeUnit unit = TimeUnit.SECONDS;
    fd.a_2 computation = jd.a_2.a;
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(computation, "scheduler is null");
    // 1 秒内只响应首次点击
    xc.a_2 throttled = new ed.c_2<>(clicksOnMain, CANCEL_CLICK_THROTTLE_SECONDS, unit, computation);
    SingleClickConsumer consumer = new SingleClickConsumer<>(singleClickListener, view);
    throttled.a(new dd.a_2<>(consumer));
  }

  /**
   * 视图点击 1 秒节流，回调 {@code singleEvent}。
   */
  public static void throttleClickEvent(View view, Function1<? super View, Unit> singleEvent) {
    f9.a_2 clicks = new f9.a_2(view);
    xc.d_2 mainThread = wc.b_2.a;
    if (mainThread == null) {
      throw new NullPointerException("scheduler == null");
    }
    ed.b_2 clicksOnMain = new ed.b_2<>(clicks, mainThread);
    TimeUnit unit = TimeUnit.SECONDS;
    fd.a_2 computation = jd.a_2.a;
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(computation, "scheduler is null");
    // 1 秒内只响应首次点击
    xc.a_2 throttled = new ed.c_2<>(clicksOnMain, CANCEL_CLICK_THROTTLE_SECONDS, unit, computation);
    ClickConsumer consumer = new ClickConsumer<>(singleEvent, view);
    throttled.a(new dd.a_2<>(consumer));
  }

  /**
   * 粗体/常规字体切换。
   */
  public static void setBoldStyle(TextView tv, boolean isBold) {
    // defaultFromStyle returns a system default typeface, so any custom font on tv is replaced.
    Typeface tf = Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
    tv.setTypeface(tf);
  }
}
