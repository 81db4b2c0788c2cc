/*
 * Gives a service a presenter and model before initService runs, then clears and drops the
 * presenter when the service is destroyed.
 */
package app.base;

import android.app.Service;

import com.welterex.common.commonutils.TUtil;

public abstract class BaseService<T extends BasePresenter,E extends BaseModel> extends Service {
    public T presenter;
    public E model;

    @Override
    public void onCreate() {
        super.onCreate();

        this.presenter = (T) TUtil.instantiate(0, this);
        this.model = (E) TUtil.instantiate(1, this);
        if (presenter != null) {
            // The presenter uses the service as its context.
            presenter.context = this;
        }

        initService();
    }

    public abstract void initService();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.clearSubscriptions();
            this.presenter = null;
        }

    }

}
