package rx.view;

import android.os.Looper;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class ViewClickObservable extends Observable<Unit> {
    public final View view;

    @Override
    public final void subscribeActual(Observer<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
            observer.onSubscribe(Disposable.fromRunnable(emptyRunnable));
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
            String str = "Expected to be called on the main thread but was " + currentThread.getName();
            observer.onError(new IllegalStateException(str));
        } else {
            View v = this.view;

            // 监听器 直接连接到 观察者
            ClickDisposable listener = new ClickDisposable(v, observer);
            // observer 接收 释放事件
            observer.onSubscribe(listener);
            v.setOnClickListener(listener);
        }
    }


    public ViewClickObservable(View view) {
        this.view = view;
    }

    // 订阅者 接收 OnClickListener事件
    // MainThreadDisposable 类 提供 释放方法
    public static final class ClickDisposable extends MainThreadDisposable implements View.OnClickListener {

        // 管理 view 的 监听 事件
        public final View view;
        // 观察者接口 负责 分发 事件
        public final Observer<? super Unit> observer;

        @Override
        public final void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // 判断是否 已释放
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public final void onDispose() {
            this.view.setOnClickListener(null);
        }


        public ClickDisposable(View view, Observer<? super Unit> observer) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.view = view;
            this.observer = observer;
        }
    }
}
