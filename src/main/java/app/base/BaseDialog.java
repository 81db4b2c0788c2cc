/*
 * Base for full-screen dialogs that create their own presenter and model, inflate a subclass
 * layout into a shared frame, and run four setup hooks in a fixed order. show and dismiss both do
 * nothing once the owning activity is gone. show also sets immersive and non-focusable window
 * flags before displaying, and a real dismiss clears the presenter's subscriptions and leaves the
 * event bus.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welterex.common.commonutils.TUtil;
import com.garsavel.kpos.R;

import app.ui.window.EventBusHelper;

public abstract class BaseDialog<T extends BasePresenter, E extends BaseModel> extends Dialog {
    public T presenter;
    public E model;

    public abstract void setListeners();

    public abstract int getLayoutId();


    public abstract void onViewsReady();

    public abstract void initViews();

    public abstract void initData();

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog1);
    }

    public BaseDialog(Context context, int themeResId) {
        // A theme of 0 falls back to the same default style the one-argument constructor uses.
        super(context, themeResId != 0 ? themeResId : R.style.MyDialog1);
    }

    @Override
    public void dismiss() {

        // Dismiss is skipped when the activity is destroyed or the dialog is not showing.
        // Subscriptions are cleared and the bus unregistered only on a real dismiss.
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isDestroyed()) {
                return;
            }
        }

        if (!isShowing()) {
            return;
        }

        super.dismiss();
        if (presenter != null) {
            presenter.clearSubscriptions();
        }

        EventBusHelper.unregister(this);
    }


    @Override
    public void show() {

        if (getContext() == null) {
            return;
        }

        if (getContext() instanceof Activity) {
            // Showing on an activity that is finishing or destroyed is skipped instead of
            // attempted.
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }

        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isDestroyed()) {
                return;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking key input focus; it is set on
        // every show and is not cleared anywhere here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_dialog_layout, null);
        // inflate with a non-null root attaches the layout and returns that root, so childView is
        // the base_dialog_layout frame that now holds the subclass layout.
        FrameLayout childView = (FrameLayout) LayoutInflater.from(getContext()).inflate(getLayoutId(), rootView);
        setContentView(childView);
        setCanceledOnTouchOutside(false);
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        getWindow().setLayout(-1, -1);
        this.presenter = (T) TUtil.instantiate(0, this);
        this.model = (E) TUtil.instantiate(1, this);
        if (presenter != null) {
            presenter.context = getContext();
        }
        // The hooks run only after presenter and model exist: views first, then data, then
        // listeners, then onViewsReady.
        initViews();
        initData();
        setListeners();
        onViewsReady();
    }


}
