/*
 * Binds the crop screen's four views into the activity and wires both buttons to its onViewClicked
 * through debouncing listeners. It keeps those two button views so that unbind can detach their
 * listeners. Binding happens in the constructor. unbind may run once, and it clears both the
 * fields and the listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.AoShiDragPolygonView;
import butterknife.internal.Utils;

public class AoShiCropActivity_ViewBinding implements Unbinder {
    public AoShiCropActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    public View sureView;
    public View cancelView;

    public AoShiCropActivity_ViewBinding(AoShiCropActivity target, View source) {
        this.target = target;

        target.rlPreview = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_preview,"field 'rlPreview'"), R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
        target.aoShiDragPolygonView = Utils.castView(Utils.findRequiredView(source,
                R.id.ao_shi_drag_polygon_view,"field 'aoShiDragPolygonView'"), R.id.ao_shi_drag_polygon_view, "field 'aoShiDragPolygonView'", AoShiDragPolygonView.class);
        View view;
        // One lookup serves both the field and the click binding, so its error text names both.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view,
                R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new SureClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view,
                R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    public final void unbind() {
        AoShiCropActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call throws above.
        this.target = null;

        target.rlPreview = null;
        target.aoShiDragPolygonView = null;
        target.tvSure = null;
        target.tvCancel = null;

        // Removing the listeners keeps a later click from calling into an activity whose view
        // fields are now null.
        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
