package rx.view;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import com.jakewharton.rxbinding4.InitialValueObservable;

import io.reactivex.rxjava3.core.Observer;

public final class ViewFocusObservable extends InitialValueObservable<Boolean> {
    public final View view;


    public ViewFocusObservable(EditText view) {
        this.view = view;
    }

    @Override
    public final Boolean getInitialValue() {
        return this.view.hasFocus();
    }

    @Override
    public final void subscribeListener(Observer<? super Boolean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        View v = this.view;

        // 监听器 直接连接到 观察者
        FocusDisposable listener = new FocusDisposable(v, observer);
        // observer 接收 释放事件
        observer.onSubscribe(listener);

        v.setOnFocusChangeListener(listener);
    }

    // 订阅者 接收 OnFocusChangeListener事件
    // MainThreadDisposable 类 提供 释放方法
    public static final class FocusDisposable extends MainThreadDisposable implements View.OnFocusChangeListener {

        // 管理 view 的 监听 事件
        public final View view;
        // 观察者接口 负责 分发 事件
        public final Observer<? super Boolean> observer;

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(v, "v");
            // 判断是否 已释放
            if (!isDisposed()) {
                observer.onNext(hasFocus);
            }
        }

        @Override
        public final void onDispose() {
            this.view.setOnFocusChangeListener(null);
        }


        public FocusDisposable(View view, Observer<? super Boolean> observer) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.view = view;
            this.observer = observer;
        }
    }
}
