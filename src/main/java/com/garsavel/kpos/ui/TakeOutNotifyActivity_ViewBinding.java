/*
 * Binds the five view fields of TakeOutNotifyActivity by id and sends clicks on close, cancel and
 * OK to onViewClicked. OK uses OkClickListener, while the other two use nested listeners. The
 * clickable views are kept so that unbind can detach them. unbind clears the fields once and
 * throws if it is called again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;

public class TakeOutNotifyActivity_ViewBinding implements Unbinder {
    public TakeOutNotifyActivity target;
    public View ivCloseView;
    public View tvCancelView;
    public View tvOkView;

    public TakeOutNotifyActivity_ViewBinding(final TakeOutNotifyActivity target, View source) {
        this.target = target;
        // A missing close view makes findRequiredView throw at bind time.
        View requiredView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(requiredView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.ivCloseView = requiredView;
        requiredView.setOnClickListener(new TakeOutNotifyActivity_ViewBinding$CloseClickListener(target));
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNotify = Utils.castView(Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify'"), R.id.tv_notify, "field 'tvNotify'", TextView.class);
        View requiredView2 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(requiredView2, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.tvCancelView = requiredView2;
        requiredView2.setOnClickListener(new TakeOutNotifyActivity_ViewBinding$CancelClickListener(target));
        View requiredView3 = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(requiredView3, R.id.tv_ok, "field 'tvOk'", TextView.class);
        this.tvOkView = requiredView3;
        // OkClickListener forwards to the same onViewClicked as the other two listeners.
        requiredView3.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public final void unbind() {
        TakeOutNotifyActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind reaches the
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.ivClose = null;
            target.tvTitle = null;
            target.tvNotify = null;
            target.tvCancel = null;
            target.tvOk = null;
            // Each stored view has its listener removed, so it no longer points at the activity.
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.tvCancelView.setOnClickListener(null);
            this.tvCancelView = null;
            this.tvOkView.setOnClickListener(null);
            this.tvOkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
