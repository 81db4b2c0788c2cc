/*
 * Subscribes to a BaseBean request but ignores both outcomes: showError and onSuccess are empty,
 * so neither result reaches any view.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class EmptyCallback extends LoadingSubscriber<BaseBean> {
    public EmptyCallback(Context context) {
        super(context, false);
    }

    @Override
    public final void showError(String errorMsg) {
    }

    @Override
    public final void onSuccess(BaseBean body) {
    }

}
