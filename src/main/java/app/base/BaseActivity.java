/*
 * Gives screens a shared lifecycle plus two kinds of feedback: a tip popup anchored at the top
 * that hides itself after two seconds, and a loading dialog shown either at once or after a 200 ms
 * delay through DelayedDialogTask. The loadingCancelled flag links the delayed path to
 * dismissLoading, so a load that ends before the delay never shows a dialog. It also re-applies
 * immersive flags on focus changes, swallows Tab keys, caches each AppCompat delegate in a weak
 * map, and adjusts density on main-thread resource lookups.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.TUtil;
import com.garsavel.kpos.R;

import app.ui.window.EventBusHelper;

import loader.ImageLoader;

import dialog.AuthRequestHolder;
import widget.TipPopupWindow;

import activity.ActivityStack;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Base for screens. It sets immersive flags, inflates getLayoutId() and binds views. It then
 * creates presenter and model, and calls initPresenter, initViews then initData3. On destroy it
 * closes popups and loading and clears subscriptions.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    public BaseActivity activity;  // Activity引用

    public AuthRequestHolder loadingDialog;  // 加载中对话框
    public TipPopupWindow tipPopup;            // 提示气泡弹窗

    public E model;  // 数据模型
    public T presenter;  // 业务逻辑控制器
    public Context context;

    /**
     * Set false when a delayed show is queued and true by dismissLoading; DelayedDialogTask reads
     * it both before and after it shows the dialog.
     */
    public boolean loadingCancelled;  // 加载是否已取消

    /**
     * The delegate of each activity, held weakly so a finished activity can be collected.
     */
    public static final WeakHashMap delegates = new WeakHashMap();
    public View decorView;  // 窗口根视图

    public abstract void initViews();

    /**
     * Runs before initViews, for screens that wire presenter and model here.
     */
    public void initPresenter() {
    }

    public abstract void initData3();

    /**
     * Runs only when shouldRunPreLayout returns true, after the layout is set but before
     * ButterKnife binds the views.
     */
    public void onPreLayout(){};

    public final void showTipPopup(int tipType, String message, boolean immediate) {

        // With immediate set, the tip goes to the activity on top of ActivityStack, which may be a
        // different screen from this one.
        Activity targetActivity = immediate ? ActivityStack.getInstance().currentActivity() : this;
        if (targetActivity == null || targetActivity.isFinishing()) {
            return;
        }

        // A popup is reused only while it belongs to the target activity; a new target gets a new
        // popup bound to that activity.
        if (tipPopup == null || tipPopup.activity != targetActivity) {
            tipPopup = new TipPopupWindow(targetActivity);
        }

        TipPopupWindow popup = tipPopup;
        String tipText = ImageLoader.formatText(message);  // 处理消息文本

        popup.setAnimationStyle(R.style.style_pop_animation);
        // Full width, height of its content.
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        int iconRes;
        int bgRes;
        // Type 1 picks the success icon and frame, 2 the error pair, and any other value,
        // including the 0 that showNormalTip passes, the warning pair.
        if (tipType == 1) {

            iconRes = R.drawable.v2_ic_notify_success;
            bgRes = R.drawable.v2_stroke_r12_3cc254_bg_103cc254;
        } else if (tipType == 2) {

            iconRes = R.drawable.v2_ic_notify_error;
            bgRes = R.drawable.v2_stroke_r12_ff5454_bg_10ff5454;
        } else {

            iconRes = R.drawable.v2_ic_notify_warn;
            bgRes = R.drawable.v2_stroke_r12_f3bd23_bg_10f3bd23;
        }

        popup.iconView.setImageResource(iconRes);

        popup.backgroundView.setBackgroundResource(bgRes);

        popup.messageView.setText(tipText);
        // Cancel the previous tip's pending auto-hide first; otherwise a tip shown 1.5 s after
        // another would be hidden 0.5 s later by the old timer.
        popup.handler.removeCallbacks(popup.dismissRunnable);

        // PopupWindow.showAtLocation does nothing while the popup is already showing, so the old
        // one is closed first.
        if (popup.isShowing()) {
            popup.dismiss();
        }

        Activity popupActivity = popup.activity;
        if (!popupActivity.isFinishing()) {
            try {
                // 显示在Activity顶部
                popup.showAtLocation(popupActivity.getWindow().getDecorView(), Gravity.TOP, 0,
                        Math.round(popupActivity.getResources().getDimension(R.dimen.R12)));
                // 2秒后自动隐藏
                popup.handler.postDelayed(popup.dismissRunnable, 2000L);
            } catch (Exception e) {
                // Exceptions from showing are logged here, not thrown to the caller.
                LogUtils2.logWithTag(TipPopupWindow.class.getSimpleName(), "弱提醒异常了");
            }
        }
    }

    public void showLoadingAfterDelay(String message, boolean delayed) {
        if (delayed) {  // 延迟显示
            // Cleared so that only a dismissLoading inside the next 200 ms cancels this show; for
            // example, a dismiss at 150 ms sets the flag and the task at 200 ms returns without
            // showing.
            loadingCancelled = false;
            // 200ms后执行显示任务（避免短操作闪屏）
            decorView.postDelayed(new DelayedDialogTask(this, message), 200L);
        } else {  // 立即显示
            // Type 2 is the same type that showLoading and DelayedDialogTask use.
            showLoadingDialog(2, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_ALT_FOCUSABLE_IM inverts how the window interacts with the input method; windows
        // whose isFullScreenWindow returns true skip it.
        if (!isFullScreenWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        decorView = getWindow().getDecorView();
        // Hides the status and navigation bars in sticky immersive mode and lays content out
        // beneath them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The layout must exist before onPreLayout, before ButterKnife binds, and before its root
        // is looked up below.
        setContentView(getLayoutId());

        if (shouldRunPreLayout()) {
            onPreLayout();
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        this.activity = this;
        context = this;
        // The presenter is null-checked before it gets this activity as its context, and again in
        // onDestroy.
        presenter = (T) TUtil.instantiate(0, this);
        model = (E) TUtil.instantiate(1, this);
        if (presenter != null) {
            presenter.context = this;
        }

        ViewGroup contentView = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the inflated layout root; making it focusable
        // in touch mode lets it hold the initial focus.
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            rootView.setFocusableInTouchMode(true);  // 设置根视图可获焦
            rootView.requestFocus();
        }

        initPresenter();

        initViews();

        initData3();
        // Screens that receive events override isEventBusEnabled; onDestroy unregisters every
        // activity.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup and loading dialog are closed before the window they belong to goes away.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }

        dismissLoading();

        if (presenter != null) {
            presenter.clearSubscriptions();
        }

        EventBusHelper.unregister(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Re-applies the flags set in onCreate on every focus change, whether focus is gained or
        // lost.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    public boolean isFullScreenWindow() {
        return false;
    }

    public void finishSafely() {
        // Prevents a second finish call on an activity that is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    public boolean shouldRunPreLayout() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public final boolean isDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }


    public void showNormalTip(String message) {
        showTipPopup(0, message, false);
    }

    public final void navigateTo(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public final void showDefaultLoading() {
        showLoading("正在加载中...");
    }

    /**
     * The dialog is built once with the first tipType; later calls reuse it, so a later tipType
     * has no effect.
     */
    public void showLoadingDialog(int tipType, String message) {
        if (activity != null && !isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new AuthRequestHolder(activity, tipType);
            }
            loadingDialog.show();
            loadingDialog.setMessage(message);
        }
    }

    public void showLoading(String message) {
        showLoadingDialog(2, message);
    }

    public void dismissLoading() {
        // Set even when no dialog exists, so a delayed show still queued by showLoadingAfterDelay
        // is cancelled.
        loadingCancelled = true;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Tab is consumed for both down and up events, so it is never dispatched to the views and
        // never moves focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // The delegate is cached per activity in delegates and rebuilt with
        // AppCompatDelegate.create whenever it is missing or its weak reference has been cleared.
        WeakHashMap weakHashMap = delegates;
        Reference reference = (WeakReference) weakHashMap.get(this);
        AppCompatDelegate delegate = reference == null ? null : (AppCompatDelegate) reference.get();
        if (delegate == null) {
            AppCompatDelegate bitmapCallback = AppCompatDelegate.create(this, this);
            weakHashMap.put(this, new WeakReference(bitmapCallback));
            delegate = bitmapCallback;
        }
        return delegate;
    }

    @Override
    public final Resources getResources() {
        // AutoSizeCompat rewrites the global density before each lookup on the main thread; calls
        // from other threads get the resources unadjusted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a switch to landscape on a device whose Build.MODEL equals the literal "S2", the
        // screen restarts as a new instance of its own class and this one finishes; portrait and
        // all other devices are unaffected.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && "S2".equals(Build.MODEL)) {
            Intent intent = new Intent();
            intent.setClass(this, getClass());
            startActivity(intent);
            finish();
        }
    }


}
