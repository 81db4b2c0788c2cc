/*
 * Base for fragments that, each time a view is created, inflate their layout, bind views with
 * ButterKnife, create presenter and model, and then run initData2 before initView. Tips and
 * loading are not owned here: each helper forwards to the host when it is a BaseActivity that is
 * not finishing, and otherwise does nothing. onDestroyView reverses the setup: it unbinds the
 * views, closes the host's tip popup and loading, clears and drops the presenter, and leaves the
 * event bus.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.TUtil;

import app.ui.window.EventBusHelper;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    public T presenter;
    public E model;

    public View rootView;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, while binding,
        // presenter and model are rebuilt on every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        this.unbinder = ButterKnife.bind(this, rootView);
        this.presenter = (T) TUtil.instantiate(0, this);
        this.model = (E) TUtil.instantiate(1, this);
        if (presenter != null) {
            presenter.context = getActivity();
        }

        LogUtils2.logWithTag("onCreateView", "-----" + getClass().getName() + "-----");

        // Data runs before views here, the reverse of BaseActivity, which runs initViews before
        // initData3.
        initData2();
        initView();
        // Registration is opt-in through isEventBusEnabled, while onDestroyView unregisters every
        // time.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        Activity activity = getActivity();
        // The host's popup is closed here only when the host is a BaseActivity that is not
        // finishing; a finishing host closes it in its own onDestroy.
        if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.tipPopup != null && baseActivity.tipPopup.isShowing()) {
                baseActivity.tipPopup.dismiss();
            }
        }

        dismissLoading();

        if (presenter != null) {
            this.presenter.clearSubscriptions();
            // Dropped after its subscriptions are cleared; the next onCreateView assigns a new
            // presenter.
            presenter = null;
        }

        LogUtils2.logWithTag("onDestroyView", "-----" + getClass().getName() + "-----");
        EventBusHelper.unregister(this);
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public final void showTipPopup(int tipType, String message) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof BaseActivity)) {
            return;
        }

        ((BaseActivity) activity).showTipPopup(tipType, message, false);

    }

    public abstract void initData2();

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Data hook that the fragments call themselves when their data must be (re)loaded.
     */
    public void initData() {
    }

    public final void showStateTip(int tipType, String message) {
        showTipPopup(tipType, message);
    }

    public final void showLoading(String msg) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showLoading(msg);
    }

    public final void showNormalTip(String message) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof BaseActivity)) {
            return;
        }

        ((BaseActivity) activity).showNormalTip(message);

    }

    public final void dismissLoading() {

        Activity activity = getActivity();

        if (activity == null || activity.isFinishing() || !(activity instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.dismissLoading();

    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils2.logWithTag("onResume", "-----" + getClass().getName() + "-----");

    }

    public final void navigateTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

}
