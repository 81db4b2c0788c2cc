package skin.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import skin.support.content.res.SkinCompatResources;

/** The theme setting switches the skin; colours follow the loaded skin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinCompatManagerTest {

    @After
    public void restoreDefaultSkin() {
        SkinCompatManager.getInstance().loadSkin("", null, SkinCompatManager.SKIN_LOADER_STRATEGY_NONE);
    }

    @Test
    public void loadSkinSwitchesTheNameAndTellsTheListener() {
        final List<String> calls = new ArrayList<>();
        SkinCompatManager.SkinLoaderListener listener = new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess() {
                calls.add("success:" + SkinCompatManager.getInstance().getCurSkinName());
            }

            @Override
            public void onFailed(String errMsg) {
                calls.add("failed");
            }
        };
        SkinCompatManager.getInstance().loadSkin("night.skin", listener, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
        assertEquals("night.skin", SkinCompatManager.getInstance().getCurSkinName());
        SkinCompatManager.getInstance().loadSkin("", listener, SkinCompatManager.SKIN_LOADER_STRATEGY_NONE);
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals("[start, success:night.skin, start, success:]", calls.toString());
    }

    @Test
    public void colourComesFromTheSkinVariantWhenThereIsOne() {
        Application app = RuntimeEnvironment.getApplication();
        int base = android.R.color.system_primary_fixed;
        // The framework declares system_primary_fixed and system_primary_fixed_dim, so the skin
        // "dim.skin" has a variant of it and the default skin has none.
        assertEquals(ContextCompat.getColor(app, base), SkinCompatResources.getColor(app, base));
        SkinCompatManager.getInstance().loadSkin("dim.skin", null, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
        assertEquals(ContextCompat.getColor(app, android.R.color.system_primary_fixed_dim),
                SkinCompatResources.getColor(app, base));
        // A skin without a variant of the colour keeps the base colour.
        SkinCompatManager.getInstance().loadSkin("night.skin", null, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
        assertEquals(ContextCompat.getColor(app, base), SkinCompatResources.getColor(app, base));
    }
}
