package cn.calmebex.yoyocore.utils.yoyo;

import java.util.concurrent.TimeUnit;

/**
 * RxTimer 用来实现 RxJava 仿 Timer 和 interval 操作符
 */

public class RxTimer {

  /**
   * 两种类型可供选择
   * 1.仿定时器
   * 2.无限循环定时器
   */
  private io.reactivex.rxjava3.disposables.Disposable mDisposable;

  /**
   * 无限循环的定时器
   *
   * @param milliseconds 延迟时间
   */
  public void interval(long milliseconds, final RxAction rxAction) {
    // Start is skipped unless isAvailable() holds, so mDisposable tracks one subscription at a
    // time.
    if (!isAvailable()) return;
    io.reactivex.rxjava3.core.Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {

          @Override
          public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            // Kept so cancel() can stop this subscription. Each new start overwrites it.
            mDisposable = d;
          }

          @Override
          public void onNext(Long value) {
            if (rxAction != null) {
              rxAction.action(value);
            }
          }

          // Errors and completion are ignored here. An interval runs until cancel() is called.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 仿新式定时器
   *
   * @param milliseconds 延迟时间
   */
  public void timer(long milliseconds, final RxAction rxAction) {
    // Same guard as interval(): no new timer while isAvailable() is false.
    if (!isAvailable()) return;
    io.reactivex.rxjava3.core.Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
          @Override
          public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            mDisposable = d;
          }

          @Override
          public void onNext(Long value) {
            if (rxAction != null) {
              rxAction.action(value);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Unlike interval(), a one-shot timer releases its subscription on error and on
            // completion.
            cancel();
          }

          @Override
          public void onComplete() {
            cancel();
          }
        });

  }

  /**
   * @return 对应的订阅者是否有效, true.则说明 rxTimer 有效, 反之, 则无效
   */
  public boolean isAvailable() {
    // True before the first start, when nothing is stored yet, and once it is disposed.
    return mDisposable == null || mDisposable.isDisposed();
  }

  /**
   * 停止定时器
   */
  public void cancel() {
    // No-op when nothing was started, or when it is already disposed.
    if (mDisposable != null
        && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  public interface RxAction {
    void action(long number);
  }
}
