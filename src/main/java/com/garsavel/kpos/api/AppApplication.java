/*
 * Application entry point that prepares app-wide services before any activity runs: preferences,
 * logging, language, screen-size adaptation in millimetre units, crash handling and the database.
 * StartupTask runs off the main thread, and an ActivityLifecycleObserver is registered for every
 * activity. Android calls attachBaseContext before onCreate, and it wraps the base context with
 * MultiLanguages. The SDK service arrives later through ServiceConnector and is kept in the static
 * sdkService.
 */
package com.garsavel.kpos.api;

import android.app.ActivityManager;
import android.content.Context;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.CrashHandler;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.PreferenceProperty;

import app.base.AppContextHolder;

import gb.SdkService;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import skin.support.app.SkinLayoutInflater;

import api.ActivityLifecycleObserver;
import api.StartupTask;

import skin.support.app.SkinAppCompatViewInflater;

public class AppApplication extends AppContextHolder {
    public final ServiceConnector serviceConnection = new ServiceConnector();

    /**
     * Shared through the static setter so any code can read it; it stays null until
     * ServiceConnector receives a connection.
     */
    public static SdkService sdkService;
    public int initCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        //初始化SP
        PreferenceProperty.initPreferences(this);
        //日志框架
        LogUtils2.getInstance().init();
        MultiLanguages.init(this);

        // Falls back to "zh" when no language has been stored under "sp_lang".
        AppThemeUtils.switchLanguage(SpUtils.getStringWithDefault("sp_lang", "zh"));

        // Sizes are computed from the real device size and from screen height rather than width;
        // dp support is off, so layouts scale through millimetre subunits.
        AutoSizeConfig.getInstance()
                .setUseDeviceSize(true)
                .setBaseOnWidth(false)
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSubunits(Subunits.MM);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);//字体不随系统字体大小而变化
        CrashHandler.getInstance().init(this);

        // Runs on the executor so the startup work does not block onCreate.
        AppExecutors.getInstance().submitAsync(new StartupTask(this));

        //注册生命周期回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(this));

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.processName.equals("com.xdd")) {
                    System.out.println("ssssssssssss" + info.processName);
                    break;
                }
            }
        }

        DatabaseManager.getInstance().init(this);
    }

    //内置硬件信息初始化结果回调
    public static void onHardwareInitResult(boolean isSuccess) {
        LogUtils2.logWithTag("MTHardwareCenter.get().init", "----OnHSInitResult---" + isSuccess);
    }

    public static void setSdkService(SdkService sdkService) {
        AppApplication.sdkService = sdkService;
    }

    @Override
    public final SkinLayoutInflater createLayoutInflater() {
        return new SkinAppCompatViewInflater();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping here gives components created from this context the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(base));
    }
}
