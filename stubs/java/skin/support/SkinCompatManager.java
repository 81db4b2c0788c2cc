/*
 * Stand-in for skin-support's skin.support.SkinCompatManager (skin-support 4.x is not served by any
 * registry here). Only the members the app calls. A skin is not read from a .skin package: its
 * resources are the app's own, named "<default name>_<skin>" where <skin> is the skin name without
 * ".skin" (skin-support's built-in strategy naming); see SkinCompatResources.
 */
package skin.support;

import android.app.Application;

import skin.support.app.SkinLayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private String curSkinName = "";

    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Sets the manager up for the application without hooking into its activities. */
    public static SkinCompatManager withoutActivity(Application application) {
        // Skin resources are the app's own and are looked up through the caller's Context, so the
        // application is not kept.
        return INSTANCE;
    }

    /**
     * Adds an inflater for skinnable views. No activity is hooked here, so no view is created
     * through the inflaters; the app's skinnable views apply the skin themselves.
     */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** The name of the loaded skin, "" for the default one. */
    public String getCurSkinName() {
        return curSkinName;
    }

    /**
     * Switches to the named skin; an empty name or {@link #SKIN_LOADER_STRATEGY_NONE} restores the
     * default skin. The listener hears the start and the result.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        curSkinName = (skinName == null || strategy == SKIN_LOADER_STRATEGY_NONE) ? "" : skinName;
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
