package auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsavel.kpos.bean.NotifyConfigBean;

import java.util.HashMap;
import java.util.UUID;

/**
 * Opens strong notices: full-screen CommonStrongNotifyActivity screens built from a
 * NotifyConfigBean, which answer through the config's commonStrongCallBack.
 */
public final class StrongNotifyHelper {

    public static StrongNotifyHelper instance;

    /**
     * The configs of the notices open or about to open, by key; the notice screen
     * (CommonStrongNotifyActivity, started by name) reads its config here and removes it when it is
     * destroyed.
     */
    public static final HashMap<String, NotifyConfigBean> notifyConfigs = new HashMap<>();

    /**
     * The config of the notice opened last.
     */
    public static NotifyConfigBean current;

    public static synchronized StrongNotifyHelper getInstance() {
        if (instance == null) {
            instance = new StrongNotifyHelper();
        }
        return instance;
    }

    /**
     * The config is kept under its uuKey (a new key when it has none) until the notice screen is
     * destroyed; posting "close_strong_notify_activity" with that key closes the notice.
     */
    public static void showStrongNotify(Context context, NotifyConfigBean config) {
        String key = TextUtils.isEmpty(config.uuKey) ? UUID.randomUUID().toString() : config.uuKey;
        config.uuKey = key;
        current = config;
        notifyConfigs.put(key, config);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.garsavel.kpos.v2.ui.CommonStrongNotifyActivity");
        intent.putExtra("extra_notify_config_key", key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void show(Context context, NotifyConfigBean config) {
        showStrongNotify(context, config);
    }

    public static void showNotify(Context context, NotifyConfigBean config) {
        showStrongNotify(context, config);
    }
}
