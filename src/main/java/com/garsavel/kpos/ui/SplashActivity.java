/*
 * Acts as the launch screen: if the theme's home activity is already open it closes at once.
 * Otherwise it shows the logo, settles the registration flag, schedules the next step after a
 * delay and may start background services. The flag is read from preferences and, when needed,
 * migrated from the ACache store into registerValue, which is then copied into startMode.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.KposServiceManager;
import api.AppConfig;
import app.view.PermissionChecker;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import java.util.List;

/**
 * description: 启动页
 **/

public class SplashActivity extends BaseNfcActivity {
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.logo_iv)
    ImageView logo_iv;

    /**
     * 注册标志
     */
    public String registerValue;

    /**
     * "1" once the device is registered: the start goes on to the login, otherwise to the first set-up.
     */
    public String startMode;

    public PermissionChecker permissionChecker;

    public ACache cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }


    @Override
    public boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public boolean isLoadingActivity() {
        return true;
    }

    @Override
    public void initData3() {
        // The home screen of the current theme, looked for among the open activities.
        Class<? extends Activity> startActivity = AppThemeUtils.isNewThemeStyle()?ShopCartActivity.class:MainActivity.class;

        // The scan covers every activity the app still holds, so a launch while that screen is
        // open finishes this one instead of going further.
        List<Activity> activities = ActivityUtils.getActivityList();

        boolean anyMatch = false;
        for (Activity activity : activities) {
            if (activity.getClass().equals(startActivity)) {
                anyMatch = true;
                break;
            }
        }
        if (anyMatch) {
            finish();
            return;
        }

        permissionChecker = new PermissionChecker(this);
        Glide.with(this).load(R.mipmap.logo_garsavel).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(logo_iv);

        cache = ACache.get(this);

        String baseUrl = AppConfig.baseUrl;

        /* ACache 中已有注册标志而 SP 中没有时，把注册标志迁移到 SP */
        registerValue = SpUtils.getStringValue("register");
        // Migration runs when SP holds anything but "1" and ACache holds "1": the ACache copy
        // becomes "0" and SP becomes "1", so it happens at most once; when SP already holds "1"
        // the cache is not read.
        if (!TextUtils.equals("1", registerValue) && TextUtils.equals("1", cache.getAsString("register"))) {
            cache.put("register", "0");
            SpUtils.saveString("register", "1");
            registerValue = "1";
        }

        startMode = registerValue;
        /* After the delay: the login, or the first set-up while the device is unregistered */
        logo_iv.postDelayed(new ActionRunnable(this, 25), 2500);

        //只要没有申请文件读写权限，就每次都启动服务
        if (!permissionChecker.hasPermissions(AppConfig.storagePermissions)) {
            KposServiceManager.getInstance().startServices(this);
        }

    }
}
