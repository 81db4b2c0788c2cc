/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here).
 * Called members only: the constructor, mapBindings (root "layout/..._N" tag, "binding_N" tags and
 * the ids of viewsWithIds; no included layouts), requestRebind, which runs executeBindings on the
 * main thread once the root is attached, executePendingBindings, getRoot, and property-change
 * notification (which has no listeners here).
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;


public abstract class ViewDataBinding implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Included layouts of a binding; this app's bindings have none. */
    protected static class IncludedLayouts {
    }

    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        executePendingBindings();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                return;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, once however often it is asked. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Nothing in this app registers for property changes, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** The binding a root view was bound to, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        // The bindings tag their root with the app's id "dataBinding".
        int id = view.getResources().getIdentifier("dataBinding", "id", view.getContext().getPackageName());
        Object tag = id != 0 ? view.getTag(id) : null;
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Finds the views of a bound layout: slot N holds the root tagged "layout/..._N", the view
     * tagged "binding_N" and the view whose id viewsWithIds maps to N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            int index = underscore > 0 ? parseTagInt(tag, underscore + 1) : -1;
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String str, int start) {
        if (start >= str.length()) {
            return -1;
        }
        int val = 0;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
    }
}
