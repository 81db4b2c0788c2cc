/*
 * Edits the list of pictures or the video shown on a second display, working in place on the
 * PictureBean passed in the launching intent. initData reads the bean, sets the item limit and
 * title from its type, inserts an empty placeholder at index 0 when there is room, and attaches
 * the adapter, drag helper and removal listener. The upload callbacks append new entries and trim
 * from the front down to the limit. finishSafely strips the placeholder and posts the bean on the
 * event bus under "refresh_pick_picture" before closing. openCamera and openAlbum start the picker
 * with a callback object that handles the chosen files.
 */
package com.garsavel.kpos.ui;

import android.os.Build;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChoosePicBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PictureBean;
import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.GlideImageEngine;
import com.garsavel.kpos.utils.UploadImageController;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;

import app.adapter.ChoosePicAdapter;
import api.AppConfig;
import app.base.AppContextHolder;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import app.text.DragSwipeCallback;
import app.text.ItemSelectCallback;
import app.ui.window.EventBusHelper;
import app.recycler.RecyclerHolder;
import logging.AppLogger;

import java.util.ArrayList;

/**
 * 选择自定义图片轮播
 */
public class SecondDisplayChooseActivity extends TitleBaseActivity implements ItemSelectCallback, UploadImageController.UploadResultListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Index where addPlaceholderItem inserts; finishSafely and the upload trimming rely on the
     * placeholder sitting at the front.
     */
    public static final int defaultIndex = 0;
    /**
     * Replaced in initData: 9 for type "0", 1 for types "1" and "2"; an unknown type keeps 9.
     * openCamera also uses it to pick single or multiple selection.
     */
    public int maxPictureCount = 9;

    /**
     * Filled once in initData with the received entries, before any placeholder is added.
     */
    public final ArrayList<Object> pictureItems = new ArrayList<>();
    public ChoosePicAdapter pictureAdapter;
    public UploadImageController picHelper;
    public ItemTouchHelper itemTouchHelper;

    public PictureSelectorStyle pictureSelectorStyle;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_second_display_choose_picture_setting;
    }

    @Override
    public final void initViews() {

    }

    /**
     * Every edit on this screen goes to this bean's pictureList, and the same object is posted
     * back in finishSafely.
     */
    public PictureBean pictureBean;

    @Override
    public final String getTitleText() {

        return AppUtils.getStringRes(R.string.label_secondary_screen_picture_rotation);
    }

    @Override
    public final void initData() {
        // initData needs the "pictureBean" extra; without it the switch below dereferences null
        // and throws.
        this.pictureBean = (PictureBean) getIntent().getSerializableExtra("pictureBean");
        // A String switch compares with equals; a type matching no case leaves the limit and the
        // title as they were.
        switch (pictureBean.type) {
            case "0"://轮播图
                maxPictureCount = 9;
                setTitleText(AppUtils.getStringRes(R.string.label_custom_picture));
                break;
            case "1"://小程序码
                maxPictureCount = 1;
                setTitleText(AppUtils.getStringRes(R.string.label_mall_member_applet_code));
                break;
            case "2": //视频
                maxPictureCount = 1;
                setTitleText(AppUtils.getStringRes(R.string.label_custom_video));
                break;
        }
        String dragTitle = TextUtils.equals("0", pictureBean.type) ? AppUtils.getStringRes(R.string.label_hold_to_adjust_the_image_sort) : "";
        AppLogger.log("", dragTitle, "SecondDisplayChooseActivity");
        this.pictureItems.addAll(pictureBean.pictureList);
        // The placeholder only appears while there is room: with type "1" and one picture already
        // present, 1 < 1 is false, so no empty slot is shown.
        if (pictureBean.pictureList.size() < maxPictureCount) {
            addPlaceholderItem();
        }
        picHelper = new UploadImageController(this, this);
        pictureAdapter = new ChoosePicAdapter(recyclerView, this);
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setData(pictureBean.pictureList);
        // onItemSelected starts drags through this helper, so it must be attached before the user
        // selects any item.
        ItemTouchHelper.Callback callback = new DragSwipeCallback(pictureAdapter, null);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        pictureAdapter.listener = new PickerListener() {

            @Override
            public void onPicRemoved(int position) {
                // position must be a valid index into pictureList, placeholder included.
                pictureBean.pictureList.remove(position);
                // 列表为空或首项不是占位项时，补回占位项
                if (AppUtils.isEmpty(pictureBean.pictureList) || !TextUtils.isEmpty(pictureBean.pictureList.get(0).picPath)) {
                    addPlaceholderItem();
                }
                pictureAdapter.notifyDataSetChanged();
            }
        };
        ACache cache = ACache.get(AppContextHolder.context);
        String baseUrl = AppConfig.baseUrl;
        // May stay null when nothing is cached under "LoginBean"; getPicturePath checks for that.
        loginBean = cache.getAsObject("LoginBean", LoginBean.class);
    }

    /**
     * The placeholder is recognised elsewhere by its empty picPath. Its type code is "1" for types
     * "0" and "1", "3" for "2" and "" otherwise, which differs from the codes the upload callbacks
     * give real entries.
     */
    public final void addPlaceholderItem() {
        String picType = TextUtils.equals("0", pictureBean.type) ? "1" : TextUtils.equals("1", pictureBean.type) ? "1" : TextUtils.equals("2", pictureBean.type) ? "3" : "";
        // 在首位插入空的占位项
        pictureBean.pictureList.add(defaultIndex, new ChoosePicBean("", "", picType));
    }

    @Override
    public final void finishSafely() {

        // Only an empty-path entry at index 0 is removed, so the posted list holds just real
        // entries; posting happens before super.finishSafely closes the screen.
        if (!pictureBean.pictureList.isEmpty()) {
            if (TextUtils.isEmpty(pictureBean.pictureList.get(0).picPath)) {
                pictureBean.pictureList.remove(0);
            }
        }

        EventBusHelper.post(new EventBusMessageBean<>("refresh_pick_picture", pictureBean));
        super.finishSafely();
    }

    @Override
    public final void onItemSelected(RecyclerHolder viewHolder) {
        // 开始拖拽时触发
        itemTouchHelper.startDrag(viewHolder);
    }


    /**
     * Single-button error notice labelled with the "Esc" key; onUploadError uses it for upload
     * failures.
     */
    public final void showNotifyDialog(String title, String msg) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_error;
        config.title = title;
        config.content = msg;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        config.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, config);
    }


    @Override
    public final void onImageUploaded(UploadImageBean picturePath) {
        // Real entries get "2" for types "0" and "1", "4" for "2" and "0" otherwise.
        String picType = "";

        switch (pictureBean.type) {
            case "0":
                picType = "2";
                break;
            case "1":
                picType = "2";
                break;
            case "2":
                picType = "4";
                break;
            default:
                picType = "0";
                break;
        }
        // Each returned string fills both fields of the new entry.
        for (String str : picturePath.data.list) {
            pictureBean.pictureList.add(new ChoosePicBean(str, str, picType));
        }
        // Uploads are appended at the end, so index 0 still holds the placeholder. Example with
        // type "0": the placeholder plus 8 pictures is 9 entries, and one upload makes 10 > 9, so
        // the placeholder is dropped and 9 real pictures remain. Entries are removed from the
        // front until no more than the maximum remain.
        while (pictureBean.pictureList.size() > maxPictureCount) {
            pictureBean.pictureList.remove(0);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onVideoUploaded(UploadVideoBean videoPath) {
        // Same type mapping as in onImageUploaded.
        String picType = "";
        switch (pictureBean.type) {
            case "0":
                picType = "2";
                break;
            case "1":
                picType = "2";
                break;
            case "2":
                picType = "4";
                break;
            default:
                picType = "0";
                break;
        }
        pictureBean.pictureList.add(new ChoosePicBean(videoPath.data.url, videoPath.data.local_url, picType));
        // At most one entry is removed here. Example with type "2" and limit 1: the placeholder
        // alone is one entry, adding the video makes 2 > 1, so index 0 (the placeholder) goes and
        // only the video remains; a second upload replaces the first in the same way.
        if (pictureBean.pictureList.size() > maxPictureCount) {
            pictureBean.pictureList.remove(0);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onUploadError(String error) {
        showNotifyDialog(AppUtils.getStringRes(R.string.label_upload_fail), error);
    }

    /**
     * The adapter's listener: besides removals it gives the adapter's click handlers this screen.
     */
    public abstract class PickerListener implements ChoosePicAdapter.OnPicActionListener {
        /**
         * Reference to the enclosing screen, available to whatever code holds the listener.
         */
        public final SecondDisplayChooseActivity activity = SecondDisplayChooseActivity.this;

        public final SecondDisplayChooseActivity getActivity() {
            return activity;
        }
    }

    /**
     * Picks pictures (the picker offers the camera too); SecondDisplayImagePickCallback uploads
     * them.
     */
    public final void openCamera() {
        // Created once and shared by both pickers.
        if (pictureSelectorStyle == null) {
            pictureSelectorStyle = new PictureSelectorStyle();
        }
        // Selection mode is 2 when the limit is above 1 and 1 otherwise; camera shots are written
        // to getPicturePath().
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectorUIStyle(pictureSelectorStyle)
                .setSelectionMode(maxPictureCount > 1 ? 2 : 1).isDisplayCamera(true)
                .setImageEngine(GlideImageEngine.InstanceHolder.instance).setOutputCameraDir(getPicturePath())
                .forResult(new SecondDisplayImagePickCallback(this));
    }

    /**
     * Picks one video; SecondDisplayPictureCallback checks and uploads it.
     */
    public final void openAlbum() {
        if (pictureSelectorStyle == null) {
            pictureSelectorStyle = new PictureSelectorStyle();
        }
        // Single selection without the camera entry; the sandbox query directory also comes from
        // getPicturePath().
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setSelectorUIStyle(pictureSelectorStyle)
                .setSelectionMode(1).isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.InstanceHolder.instance).setQuerySandboxDir(getPicturePath())
                .forResult(new SecondDisplayPictureCallback(this));
    }

    public LoginBean loginBean;

    /**
     * Returns "" unless the device runs Android 10 (Q) or later and the cached login holds a
     * non-empty picture_path. The regex "\\\\" matches one backslash, so "C:\pics\kpos" becomes
     * "C:/pics/kpos".
     */
    public final String getPicturePath() {
        String finalPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && loginBean != null && loginBean.data != null) {
            if (!TextUtils.isEmpty(loginBean.data.picture_path)) {
                finalPath = loginBean.data.picture_path.replaceAll("\\\\", "/");
            }
        }
        System.out.println("finalPath:" + finalPath);
        return finalPath;
    }
}
