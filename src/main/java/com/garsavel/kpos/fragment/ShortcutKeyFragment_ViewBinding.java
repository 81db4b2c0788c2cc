/*
 * Connects ShortcutKeyFragment to its inflated layout. The constructor looks up each view by id in
 * the source view, casts it to the field's type and stores it on the fragment; unbind clears those
 * fields again. Create the binding once after inflation and unbind it at most once, because a
 * second unbind throws.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

public class ShortcutKeyFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks the binding as cleared.
     */
    public ShortcutKeyFragment target;

    public ShortcutKeyFragment_ViewBinding(ShortcutKeyFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the layout
        // or the view has another type.
        target.shortcutTemplateRv = Utils.castView(Utils.findRequiredView(source, R.id.shortcut_template_rv, "field 'shortcutTemplateRv'"), R.id.shortcut_template_rv, "field 'shortcutTemplateRv'", RecyclerView.class);
        target.moreTemplateTv = Utils.castView(Utils.findRequiredView(source, R.id.more_template_tv, "field 'moreTemplateTv'"), R.id.more_template_tv, "field 'moreTemplateTv'", TextView.class);
        target.resetTv = Utils.castView(Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv'"), R.id.reset_tv, "field 'resetTv'", TextView.class);
        target.shortcutRv = Utils.castView(Utils.findRequiredView(source, R.id.shortcut_rv, "field 'shortcutRv'"), R.id.shortcut_rv, "field 'shortcutRv'", RecyclerView.class);
        target.applyTv = Utils.castView(Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv'"), R.id.apply_tv, "field 'applyTv'", TextView.class);
        target.saveTv = Utils.castView(Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv'"), R.id.save_tv, "field 'saveTv'", TextView.class);
        // keyLayout is stored as a plain View, so no cast is done.
        target.keyLayout = Utils.findRequiredView(source, R.id.key_layout, "field 'keyLayout'");
        target.rootLl = Utils.castView(Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        ShortcutKeyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the check above instead of touching
        // the fragment again.
        this.target = null;

        target.shortcutTemplateRv = null;
        target.moreTemplateTv = null;
        target.resetTv = null;
        target.shortcutRv = null;
        target.applyTv = null;
        target.saveTv = null;
        target.keyLayout = null;
        target.rootLl = null;
    }
}
