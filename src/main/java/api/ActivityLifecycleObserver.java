/*
 * Keeps app-wide state in step with Android activity callbacks. A count of started activities
 * lives in the application's initCount field: each start adds one and each stop takes one away.
 * When the count leaves zero, the app has come to the foreground, so it may post a practice-mode
 * event and ask for a web socket bind. When the count falls back to zero, the practice window is
 * hidden. Created activities are also added to the shared ActivityStack list and removed when
 * destroyed, and the most recently resumed one is recorded as the current activity.
 */
package api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import activity.ActivityStack;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.api.AppApplication;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.utils.AppUtils;
import display.PracticeFloatingWindow;
import app.base.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final AppApplication application;

    public ActivityLifecycleObserver(AppApplication appApplication) {
        this.application = appApplication;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            // The returned instance is not used; the list is reached through the static activities
            // field.
            ActivityStack.getInstance();
            ActivityStack.activities.remove(activity);
        }
        LogUtils2.logWithTag("activity---", activity.getLocalClassName() + "-----onActivityDestroyed-----");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        LogUtils2.logWithTag("activity---", activity.getLocalClassName() + "-----onActivityStopped-----");
        // This pairs with the increment in onActivityStarted. Reaching zero means no started
        // activity is left, so the app has gone to the background.
        this.application.initCount--;
        if (this.application.initCount == 0) {
            LogUtils2.logWithTag("", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
            if (AppUtils.isPosModeEnabled()) {
                PracticeFloatingWindow.getInstance(AppContextHolder.instance).hide();
            }
        }
        // The language is reapplied to both the stopped activity and the application context after
        // every stop, not only when the app goes to the background.
        MultiLanguages.updateAppLanguage(activity);
        MultiLanguages.updateAppLanguage(AppContextHolder.instance);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        AppApplication appApplication = this.application;
        // The count is tested before it is incremented, so this block runs only on the step from 0
        // to 1. For example, when one activity hands over to another, the new one starts before
        // the old one stops, so the count goes 1, 2, 1 and nothing fires here.
        if (appApplication.initCount == 0) {
            LogUtils2.logWithTag("", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
            if (AppUtils.isPosModeEnabled()) {
                EventBusHelper.post(new EventBusMessageBean<>("show_practice_mode", Boolean.TRUE));
            }
            LogUtils2.logWithTag("", "-----WebSocketService.connected-----" + WebSocketService.connected);
            // The bind event is sent only in pos mode 2, and only when the socket service reports
            // that it is not connected.
            if (!WebSocketService.connected && AppConfig.posMode == 2) {
                MiscUtils.postEventMessage("bind_web_socket_service");
            }
        }
        appApplication.initCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            ActivityStack.getInstance();
            // The stack is created lazily on the first created activity, so the add below never
            // meets a null list.
            if (ActivityStack.activities == null) {
                ActivityStack.activities = new Stack<>();
            }
            ActivityStack.activities.add(activity);
        }
        LogUtils2.logWithTag("activity---", activity.getLocalClassName() + "-----onActivityCreated-----");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        LogUtils2.logWithTag("activity---", activity.getLocalClassName() + "-----onActivityPaused-----");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        LogUtils2.logWithTag("activity---", activity.getLocalClassName() + "-----onActivityResumed-----");
        ActivityStack activityStack = ActivityStack.getInstance();
        // A weak reference lets a destroyed activity be collected even while it is still recorded
        // as the current one. The reference is replaced on every resume.
        activityStack.currentActivity = new WeakReference<>(activity);
    }
}
