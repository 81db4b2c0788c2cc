package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The self-checkout screens' bindings find their views by tag and id and re-run their bindings when asked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewDataBindingTest {

    static final class CountingBinding extends ViewDataBinding {
        final TextView text;
        boolean dirty = true;
        int executed;

        CountingBinding(View root, Object[] views) {
            super(null, root, 0);
            text = (TextView) views[1];
        }

        void setValue() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            executed++;
        }
    }

    @Test
    public void mapsViewsAndRebindsOnceWhenAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setTag("layout/item_0");
        TextView text = new TextView(activity);
        text.setId(42);
        root.addView(text);
        SparseIntArray ids = new SparseIntArray();
        ids.put(42, 1);

        Object[] views = ViewDataBinding.mapBindings(null, root, 2, null, ids);
        assertSame(root, views[0]);
        assertSame(text, views[1]);

        CountingBinding binding = new CountingBinding(root, views);
        binding.setValue();
        binding.setValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not attached yet, so nothing runs", 0, binding.executed);

        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.executed);

        binding.setValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binding.executed);
    }
}
