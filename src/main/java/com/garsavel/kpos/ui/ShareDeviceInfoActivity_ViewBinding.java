/*
 * Uses ButterKnife to bind the views of the ShareDeviceInfoActivity layout to that activity's
 * fields, and sends clicks on four of them to its onClick method. The constructor looks up each
 * view in source, checks its type and stores it on target. It also keeps the four clickable views
 * here so that unbind can detach their listeners. unbind may run only once; afterwards target and
 * every bound field are null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareDeviceInfoActivity_ViewBinding implements Unbinder {
    public ShareDeviceInfoActivity target;

    /**
     * These clickable views are held by the binding rather than read back from the target, so
     * unbind can still clear their listeners after it has nulled the target's fields.
     */
    public View resetPicView;
    public View expireTimeSuffixView;
    public View chooseSettingView;
    public View uploadSetView;

    public ShareDeviceInfoActivity_ViewBinding(final ShareDeviceInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not in source, and castView
        // throws if the view is not an ImageView. The quoted text only feeds those error messages.
        target.ivQrCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'"), R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reset_pic, "field 'llResetPic' and method 'onClick'");
        target.llResetPic = Utils.castView(view, R.id.ll_reset_pic, "field 'llResetPic'", ViewGroup.class);
        resetPicView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicking, so a quick double tap calls onClick once. All four listeners
        // forward to the same target.onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.tvUpdateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'"), R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvExpireTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_expire_time, "field 'tvExpireTime'"), R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        // The same view object goes into two places: the target's field for the activity's use,
        // and expireTimeSuffixView so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_expire_time_suffix, "field 'tvExpireTimeSuffix' and method 'onClick'");
        target.tvExpireTimeSuffix = Utils.castView(view, R.id.tv_expire_time_suffix, "field 'tvExpireTimeSuffix'", TextView.class);
        expireTimeSuffixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_choose_setting, "field 'tvChooseSetting' and method 'onClick'");
        target.tvChooseSetting = Utils.castView(view, R.id.tv_choose_setting, "field 'tvChooseSetting'", TextView.class);
        chooseSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_upload_set, "field 'tvUploadSet' and method 'onClick'");
        target.tvUploadSet = Utils.castView(view, R.id.tv_upload_set, "field 'tvUploadSet'", TextView.class);
        uploadSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.tvTopDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_desc, "field 'tvTopDesc'"), R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
        target.tvTopDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_desc2, "field 'tvTopDesc2'"), R.id.tv_top_desc2, "field 'tvTopDesc2'", TextView.class);
        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        ShareDeviceInfoActivity target = this.target;
        // This check makes a second unbind fail here, before the listener clearing below would hit
        // view fields that were already nulled.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling this.target first marks the binding as spent. The target's view fields are then
        // dropped so the activity stops holding the views.
        this.target = null;
        target.ivQrCode = null;
        target.llResetPic = null;
        target.tvUpdateTime = null;
        target.tvExpireTime = null;
        target.tvExpireTimeSuffix = null;
        target.tvChooseSetting = null;
        target.tvUploadSet = null;
        target.tvTopDesc = null;
        target.tvTopDesc2 = null;
        target.titleView = null;

        // Removing each listener cuts the path from the view back to the anonymous listener, which
        // holds the activity through the captured target.
        resetPicView.setOnClickListener(null);
        resetPicView = null;
        expireTimeSuffixView.setOnClickListener(null);
        expireTimeSuffixView = null;
        chooseSettingView.setOnClickListener(null);
        chooseSettingView = null;
        uploadSetView.setOnClickListener(null);
        uploadSetView = null;
    }
}
