package app.base;

import android.app.Application;
import android.content.Context;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/**
 * Base of the Application. It publishes the application as a static Context for code that has
 * none at hand; the fields are set in attachBaseContext, before any ContentProvider or onCreate
 * runs. On create it hands the subclass's layout inflater to the skin library.
 */
public abstract class AppContextHolder extends Application {

    public static Context context;
    public static Context appContext;
    public static AppContextHolder instance;
    public static AppContextHolder INSTANCE;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = INSTANCE = this;
        context = appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SkinCompatManager.withoutActivity(this).addInflater(createLayoutInflater());
    }

    /**
     * The inflater that creates the skinnable views.
     */
    public abstract SkinLayoutInflater createLayoutInflater();
}
