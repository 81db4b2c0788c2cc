/*
 * Edits the settings of a second display. The activity asks the presenter for the current
 * dual-screen settings and copies each flag of the returned DualScreenSettingBean into switches,
 * labels and a content-mode dropdown. That bean is kept in setting as the single shared state, and
 * the picker results, applyDisplayMode and incoming EventBus messages update it in place. Choosing
 * pictures, the applet code image or videos hands a PictureBean to SecondDisplayChooseActivity,
 * and the picked list comes back as a "refresh_pick_picture" message that overwrites the matching
 * lists. Saving checks the chosen mode against the media present and then sends setting as JSON. A
 * JSON snapshot taken at first load lets finishSafely detect unsaved edits and offer to save
 * before leaving.
 */
package com.garsavel.kpos.ui;

import app.typing.CommonUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChoosePicBean;
import com.garsavel.kpos.bean.DualScreenSettingBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PictureBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.WebSocketBean;
import com.garsavel.kpos.model.PosMachineModel;
import com.garsavel.kpos.presenter.PosMachinePresenter;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;
import com.garsavel.kpos.utils.AppUtils;

import app.kpos.view.SettingCallback2;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import app.base.BasePresenter;
import app.ui.popup.PictureTimePopup;
import app.ui.popup.RangePopup;
import app.ui.popup.NotifyTipPopup;
import cardui.TitleBaseActivity;
import auth.StrongNotifyHelper;
import api.AppConfig;
import org.greenrobot.eventbus.Subscribe;
import callback.NotifyCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * 双屏设置
 */
public class SecondDisplaySettingActivity extends TitleBaseActivity<PosMachinePresenter, PosMachineModel> implements SettingCallback2 {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Anchor for the range popup: the popup's width and screen position are derived from this
     * row's measured size and location.
     */
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    @BindView(R.id.tv_range)
    TextView tvRange;
    /**
     * Arrow that flips between up and down to show whether the range popup is open.
     */
    @BindView(R.id.iv_range)
    ImageView ivRange;
    @BindView(R.id.iv_show_pictures_of_over_the_machine_goods)
    ImageView ivShowPicturesOfOverTheMachineGoods;
    @BindView(R.id.sb_show_goods)
    SwitchButton sbShowGoods;
    @BindView(R.id.sb_show_vip)
    SwitchButton sbShowVip;
    @BindView(R.id.sb_vip_input)
    SwitchButton sbVipInput;

    @BindView(R.id.ll_vip_input)
    LinearLayout llVipInput;

    @BindView(R.id.sb_applets_code)
    SwitchButton sbAppletsCode;
    @BindView(R.id.tv_applets_code)
    TextView tvAppletsCode;

    @BindView(R.id.rl_picture_time)
    RelativeLayout rlPictureTime;
    @BindView(R.id.tv_picture_time)
    TextView tvPictureTime;
    @BindView(R.id.iv_picture_time)
    ImageView ivPictureTime;
    /**
     * Carousel-duration row, left visible by applyDisplayMode only in picture mode.
     */
    @BindView(R.id.ll_picture_time)
    LinearLayout llPictureTime;

    @BindView(R.id.tv_choose_picture)
    TextView tvChoosePicture;
    @BindView(R.id.tv_choose_video)
    TextView tvChooseVideo;

    @BindView(R.id.sb_show_pictures_of_over_the_machine_goods)
    SwitchButton sbShowPicturesOfOverTheMachineGoods;
    @BindView(R.id.sb_enlarged_display_of_goods_passing_through_the_machine)
    SwitchButton sbEnlargedDisplayOfGoodsPassingThroughTheMachine;

    @BindView(R.id.iv_sub_screen_displays_weighing_information)
    ImageView ivSubScreenDisplaysWeighingInformation;
    @BindView(R.id.sb_sub_screen_displays_weighing_information)
    SwitchButton sbSubScreenDisplaysWeighingInformation;
    /**
     * Content-mode dropdown whose entries carry ids "0", "1" and "2"; its selected index is what
     * applyDisplayMode receives on load.
     */
    @BindView(R.id.dsv_contents)
    DropDownSelectView dsvContents;

    /**
     * Also clicked from code by the second button of the unsaved-changes dialog in finishSafely.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The three popups are created on first use and then reused, so they stay null until their
     * control is first tapped.
     */
    public NotifyTipPopup notifyTipPopup;
    public RangePopup rangePopup;
    public PictureTimePopup timePopup;

    /**
     * Null until the first "100" response arrives; the load branch then replaces any null images,
     * videos or videos_local list with an empty one.
     */
    public DualScreenSettingBean setting;
    /**
     * Flag handed to the range popup's listener when that popup is first created.
     */
    public static final int FLAG_DEFAULT = 0;

    /**
     * JSON of the settings as first loaded, or as last saved; an empty string means no snapshot
     * has been taken yet.
     */
    public String originalJson = "";

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_dual_screen_setup);
    }

    /**
     * Wires this activity in as the presenter's view and the injected model in as its model, so
     * that the presenter calls made in initData and on save have both ends set.
     */
    @Override
    public final void initPresenter() {
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final void initData() {
        // The show-goods switch is dimmed to 60% opacity and disabled, so it only displays the
        // loaded is_show_goods value and cannot be toggled here.
        sbShowGoods.setAlpha(0.6f);
        sbShowGoods.setEnabled(false);

        sbShowVip.setOnCheckedChangeListener(new SecondDisplayListener(this, 0));
        sbVipInput.setOnCheckedChangeListener(new SecondDisplaySwitchListener(this, 0));
        sbShowVip.setOnCheckedChangeListener(new SecondDisplayVipListener(this));

        sbAppletsCode.setOnCheckedChangeListener(new SecondDisplaySettingListener(this, 1));
        sbShowPicturesOfOverTheMachineGoods.setOnCheckedChangeListener(new SecondDisplayListener(this, 1));
        sbEnlargedDisplayOfGoodsPassingThroughTheMachine.setOnCheckedChangeListener(new SecondDisplaySwitchListener(this, 1));

        dsvContents.setLifecycle(getLifecycle());
        dsvContents.setCallBackListener(new SecondDisplayVipListener(this));

        sbSubScreenDisplaysWeighingInformation.setOnCheckedChangeListener(new SecondDisplaySettingListener(this, 2));

        // Requests the current settings with code "100" and an empty JSON argument;
        // onDualScreenSettingSaved treats code "100" as the load. Until that response arrives
        // setting is null, so the click paths that read setting depend on the load having
        // finished.
        presenter.dualScreenSetting(AppConfig.token, "100", "", "");
    }

    /**
     * Dispatches the eight bound views. Each popup row toggles its own popup and closes the other,
     * so at most one dropdown is open at a time. The three chooser buttons close any popup and
     * open SecondDisplayChooseActivity with a PictureBean whose type ("1" applet code, "0"
     * pictures, "2" videos) tells onMessageEvent which list to overwrite. Save validates the
     * settings and then submits them.
     */
    @OnClick({R.id.iv_show_pictures_of_over_the_machine_goods, R.id.iv_sub_screen_displays_weighing_information, R.id.tv_save, R.id.rl_range, R.id.rl_picture_time, R.id.tv_choose_picture, R.id.tv_choose_video, R.id.tv_applets_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_pictures_of_over_the_machine_goods:
                showNotifyTip(ivShowPicturesOfOverTheMachineGoods, AppUtils.getStringRes(R.string.tip_show_pictures_of_over_the_machine_goods));
                break;
            case R.id.iv_sub_screen_displays_weighing_information:
                showNotifyTip(ivSubScreenDisplaysWeighingInformation, AppUtils.getStringRes(R.string.tip_sub_screen_displays_weighing_information));
                break;
            // Closes the time popup first so the two dropdowns never overlap.
            case R.id.rl_range: {
                if (timePopup != null && timePopup.isShowing()) {
                    timePopup.dismiss();
                }

                // Created on first use and reused afterwards, with a listener bound to this
                // activity and FLAG_DEFAULT.
                if (rangePopup == null) {
                    rangePopup = new RangePopup(this, new SecondDisplaySettingListener(this, FLAG_DEFAULT));
                }

                // Tapping the row again while the popup is open only closes it.
                if (rangePopup.isShowing()) {
                    rangePopup.dismiss();
                } else {
                    // 按当前范围选中对应项
                    switch (setting.scope) {
                        // Exactly one of the three tabs is styled as selected: scope "0" marks
                        // only-stores, "1" only-machine and "2" merchant. Any other value leaves
                        // the tabs styled as they were before.
                        case "0":
                            rangePopup.applyTabStyle(rangePopup.onlyStoresText, true);
                            rangePopup.applyTabStyle(rangePopup.onlyMachineText, false);
                            rangePopup.applyTabStyle(rangePopup.merchantText, false);
                            break;
                        case "1":
                            rangePopup.applyTabStyle(rangePopup.onlyStoresText, false);
                            rangePopup.applyTabStyle(rangePopup.onlyMachineText, true);
                            rangePopup.applyTabStyle(rangePopup.merchantText, false);
                            break;
                        case "2":
                            rangePopup.applyTabStyle(rangePopup.onlyStoresText, false);
                            rangePopup.applyTabStyle(rangePopup.onlyMachineText, false);
                            rangePopup.applyTabStyle(rangePopup.merchantText, true);
                            break;
                        default:
                            break;
                    }

                    // The size comes from dimension resources resolved through the popup's own
                    // context: three rows of R80 plus R20, with R30 padding above and below. For
                    // example, if those dimensions resolved to 80, 20 and 30 px, the height would
                    // be 2 × 30 + 3 × (80 + 20) = 360 px. The width is the row's measured width
                    // plus R32.
                    Context popupContext = rangePopup.context;
                    int itemHeight = (int) popupContext.getResources().getDimension(R.dimen.R80)
                            + (int) popupContext.getResources().getDimension(R.dimen.R20);
                    int width = rlRange.getMeasuredWidth()
                            + (int) popupContext.getResources().getDimension(R.dimen.R32);
                    int height = (int) popupContext.getResources().getDimension(R.dimen.R30) * 2 + itemHeight * 3;
                    rangePopup.setWidth(width);
                    rangePopup.setHeight(height);
                    // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) lets the content compute
                    // its natural size before the popup is shown.
                    rangePopup.contentView.measure(0, 0);
                    if (rangePopup.isShowing()) {
                        rangePopup.dismiss();
                    } else {
                        // With Gravity.NO_GRAVITY, x and y are absolute screen coordinates. The
                        // popup is shifted R16 to the left of the row, and its top sits on the
                        // row's bottom edge. For example, a row at screen y 400 that is 80 px tall
                        // puts the popup at y 480.
                        int[] location = new int[2];
                        rlRange.getLocationOnScreen(location);
                        int x = location[0] - Math.round(rlRange.getContext().getResources()
                                .getDimension(R.dimen.R16));
                        rangePopup.showAtLocation(rlRange, Gravity.NO_GRAVITY, x, rlRange.getMeasuredHeight() + location[1]);
                    }
                }
                // Read after the toggle, so the arrow points up only while the popup is actually
                // open.
                ivRange.setImageResource(rangePopup.isShowing() ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
                break;
            }
            // Mirrors the range case for the carousel-duration popup and closes the range popup
            // first.
            case R.id.rl_picture_time: {
                if (rangePopup != null && rangePopup.isShowing()) {
                    rangePopup.dismiss();
                }
                if (timePopup == null) {
                    timePopup = new PictureTimePopup(this, new SecondDisplayListener(this, 2));
                }

                if (timePopup.isShowing()) {
                    timePopup.dismiss();
                } else {
                    // 高亮当前轮播时长
                    timePopup.selectedTime = setting.loop_duration;
                    // Option i is paired with child i of timeContainer, so the container needs at
                    // least timeOptions.length children. The option equal to loop_duration gets
                    // the highlighted background and white text; every other option gets a
                    // transparent background and dimmed text.
                    for (int i = 0; i < timePopup.timeOptions.length; i++) {
                        timePopup.timeContainer.getChildAt(i)
                                .setBackgroundResource(TextUtils.equals(timePopup.selectedTime, timePopup.timeOptions[i])
                                        ? R.drawable.bg_r4_main_standard
                                        : R.color.v2_bg_transparent);
                        TextView tvTime = (TextView) timePopup.timeContainer.getChildAt(i).findViewById(R.id.tv_time);
                        int colorRes = TextUtils.equals(timePopup.selectedTime, timePopup.timeOptions[i]) ? R.color.universal_ffffff
                                : R.color.v2_text_80ffffff;
                        tvTime.setTextColor(SkinCompatResources.getColor(timePopup.context, colorRes));
                    }

                    // Leaves room for four R80 rows plus R30 above and below, e.g. 2 × 30 + 4 × 80
                    // = 380 px with 30 and 80 px. Placement follows the same screen-coordinate
                    // rule as the range popup.
                    Context popupContext = timePopup.context;
                    int width = rlPictureTime.getMeasuredWidth() + (int) popupContext.getResources().getDimension(R.dimen.R32);
                    int height = (int) popupContext.getResources().getDimension(R.dimen.R30) * 2
                            + (int) popupContext.getResources().getDimension(R.dimen.R80) * 4;
                    timePopup.setWidth(width);
                    timePopup.setHeight(height);
                    timePopup.contentView.measure(0, 0);
                    if (timePopup.isShowing()) {
                        timePopup.dismiss();
                    } else {
                        int[] location = new int[2];
                        rlPictureTime.getLocationOnScreen(location);
                        int x = location[0] - Math.round(rlPictureTime.getContext().getResources()
                                .getDimension(R.dimen.R16));
                        timePopup.showAtLocation(rlPictureTime, Gravity.NO_GRAVITY, x, rlPictureTime.getMeasuredHeight() + location[1]);
                    }
                }
                ivPictureTime.setImageResource(timePopup.isShowing() ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
                break;
            }
            // The applet code holds at most one image, so the list carries mini_pro_image only
            // when it is non-empty; otherwise the chooser opens with nothing selected.
            case R.id.tv_applets_code: {
                dismissPopups();
                PictureBean pictureBean = new PictureBean();
                pictureBean.pictureList = new ArrayList<>();
                pictureBean.type = "1";
                if (!TextUtils.isEmpty(setting.mini_pro_image)) {
                    pictureBean.pictureList.add(new ChoosePicBean(setting.mini_pro_image, setting.mini_pro_image, "2"));
                }

                Intent intent = new Intent(this, SecondDisplayChooseActivity.class);
                intent.putExtra("pictureBean", pictureBean);
                startActivity(intent);
                break;
            }
            case R.id.tv_choose_picture: {
                dismissPopups();
                PictureBean pictureBean = new PictureBean();
                pictureBean.pictureList = new ArrayList<>();
                pictureBean.type = "0";
                // Iterates setting.images, which is non-null once a load response has been
                // handled.
                for (String picture : setting.images) {
                    pictureBean.pictureList.add(new ChoosePicBean(picture, picture, "2"));
                }

                Intent intent = new Intent(this, SecondDisplayChooseActivity.class);
                intent.putExtra("pictureBean", pictureBean);
                startActivity(intent);
                break;
            }
            case R.id.tv_choose_video: {
                dismissPopups();
                PictureBean pictureBean = new PictureBean();
                pictureBean.pictureList = new ArrayList<>();
                pictureBean.type = "2";
                // Pairs videos and videos_local by index while looping over videos_local, so the
                // two lists must have the same length; a shorter videos list makes get(i) throw
                // IndexOutOfBoundsException.
                for (int i = 0; i < setting.videos_local.size(); i++) {
                    pictureBean.pictureList.add(new ChoosePicBean(setting.videos.get(i), setting.videos_local.get(i), "4"));
                }

                Intent intent = new Intent(this, SecondDisplayChooseActivity.class);
                intent.putExtra("pictureBean", pictureBean);
                startActivity(intent);
                break;
            }
            // Three checks run in order, and only the first failing one shows a one-button error
            // notice that Esc closes. next stays true only when no check fails, and then the whole
            // setting is posted as JSON with code "200".
            case R.id.tv_save: {
                SelectTagBean selectTagBean = dsvContents.getCurrentBean();
                boolean next = true;
                // Video mode ("2") needs at least one entry in videos.
                if (TextUtils.equals("2", selectTagBean.id) && AppUtils.isEmpty(setting.videos)) {
                    NotifyConfigBean configBean = new NotifyConfigBean();
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    configBean.iconResId = R.drawable.v2_ic_notify_error;
                    configBean.title = AppUtils.getStringRes(R.string.tip_save_fail);
                    configBean.content = AppUtils.getStringRes(R.string.tip_video_is_not_set);
                    configBean.btCount = 1;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt1KeyStr = "Esc";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
                    next = false;
                } else if (TextUtils.equals("1", selectTagBean.id) && !TextUtils.equals("1", setting.is_support_dual_screen_default_image) && setting.images.isEmpty()) {
                    NotifyConfigBean configBean = new NotifyConfigBean();
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    configBean.iconResId = R.drawable.v2_ic_notify_error;
                    configBean.title = AppUtils.getStringRes(R.string.tip_save_fail);
                    configBean.content = AppUtils.getStringRes(R.string.tip_wheel_image_is_not_set);
                    configBean.btCount = 1;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt1KeyStr = "Esc";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
                    next = false;
                } else if (sbAppletsCode.isChecked() && TextUtils.isEmpty(setting.mini_pro_image)) {
                    NotifyConfigBean configBean = new NotifyConfigBean();
                    configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    configBean.iconResId = R.drawable.v2_ic_notify_error;
                    configBean.title = AppUtils.getStringRes(R.string.tip_save_fail);
                    configBean.content = AppUtils.getStringRes(R.string.tip_mall_member_applet_code_is_not_set);
                    configBean.btCount = 1;
                    configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    configBean.bt1KeyStr = "Esc";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, configBean);
                    next = false;
                }

                // Sends the live setting object rather than the snapshot, so every in-memory edit
                // goes out together.
                if (next) {
                    presenter.dualScreenSetting(AppConfig.token, "200", "", JsonUtils.toJson(setting));
                }
                break;
            }
        }
    }

    /**
     * Required by SettingCallback2 and left empty; this screen reacts only to dual-screen results.
     */
    @Override
    public final void onPosSettingSaved(SettingPosBean bean, String code) {
    }

    /**
     * Handles both results of dualScreenSetting. Code "100" is the load: it adopts response.data
     * as setting and refreshes every control. Any other code takes the saved branch, which shows
     * the success tip.
     */
    @Override
    public final void onDualScreenSettingSaved(SettingDualScreenBean response, String code) {
        if (TextUtils.equals("100", code)) {
            setting = response.data;

            // Null lists become empty so that the size, clear and add calls below, in
            // onViewClicked and in onMessageEvent never run on null.
            if (setting.images == null) {
                setting.images = new ArrayList<>();
            }
            if (setting.videos == null) {
                setting.videos = new ArrayList<>();
            }
            if (setting.videos_local == null) {
                setting.videos_local = new ArrayList<>();
            }

            boolean vip = TextUtils.equals("1", setting.is_vip_operator);

            // Scopes "0", "1" and "2" map to the store, this-machine-only and merchant labels; any
            // other value blanks the label.
            if (TextUtils.equals("0", setting.scope)) {
                tvRange.setText(AppUtils.getStringRes(R.string.label_our_store));
            } else if (TextUtils.equals("1", setting.scope)) {
                tvRange.setText(AppUtils.getStringRes(R.string.label_local_only));
            } else if (TextUtils.equals("2", setting.scope)) {
                tvRange.setText(AppUtils.getStringRes(R.string.label_our_merchant));
            } else {
                tvRange.setText("");
            }

            sbShowGoods.setChecked(TextUtils.equals("1", setting.is_show_goods));
            sbShowVip.setChecked(TextUtils.equals("1", setting.is_show_vip));
            sbVipInput.setChecked(vip);

            // applyDisplayMode below sets this visibility again from the selected mode.
            llPictureTime.setVisibility(TextUtils.equals("1", setting.is_loop_play) ? View.VISIBLE : View.GONE);

            // The button label is the add-picture string plus a "+n" suffix, where n is the image
            // count, and it has no suffix when the list is empty. For example, three images give
            // "+3". The applet button uses "+1", and the video button uses the local video count.
            StringBuilder pictureBuilder = new StringBuilder();
            CommonUtils.appendFormatted(R.string.tip_add_picture, pictureBuilder, " ");
            TextViewUtils.appendAndSetText(pictureBuilder, setting.images.isEmpty() ? "" : ("+" + setting.images.size()), tvChoosePicture);
            // loop_duration is shown with an "S" suffix, e.g. "5" becomes "5S".
            tvPictureTime.setText(setting.loop_duration + "S");

            sbAppletsCode.setChecked(TextUtils.equals("1", setting.is_show_mini_pro));
            StringBuilder appletsBuilder = new StringBuilder();
            CommonUtils.appendFormatted(R.string.tip_add_picture, appletsBuilder, " ");
            TextViewUtils.appendAndSetText(appletsBuilder, TextUtils.isEmpty(setting.mini_pro_image) ? "" : "+1", tvAppletsCode);
            // The applet-code button is visible only while its switch is on.
            tvAppletsCode.setVisibility(sbAppletsCode.isChecked() ? View.VISIBLE : View.GONE);

            sbShowPicturesOfOverTheMachineGoods.setChecked(TextUtils.equals("1", setting.is_show_item_image));
            sbEnlargedDisplayOfGoodsPassingThroughTheMachine.setChecked(TextUtils.equals("1", setting.is_show_item_zoom));

            // One dropdown entry per content mode, each marked selected when is_loop_play equals
            // its id. The picture entry switches to the built-in label when no images are set and
            // default images are supported.
            List<SelectTagBean> list = new ArrayList<>();
            list.add(new SelectTagBean("0", TextUtils.equals("0", setting.is_loop_play),
                    AppUtils.getStringRes(R.string.label_no_content)));
            list.add(new SelectTagBean("1", TextUtils.equals("1", setting.is_loop_play),
                    AppUtils.getStringRes(!AppUtils.isNotEmpty(setting.images) && TextUtils.equals("1", setting.is_support_dual_screen_default_image)
                            ? R.string.label_custom_picture_system_built_in
                            : R.string.label_custom_picture)));
            list.add(new SelectTagBean("2", TextUtils.equals("2", setting.is_loop_play),
                    AppUtils.getStringRes(R.string.label_custom_video)));

            // The resulting index drives both the dropdown selection and applyDisplayMode, which
            // writes is_loop_play back from it and sets the video button and time row visibility.
            int selected = EventBusHelper.getSelectedIndex(list);
            dsvContents.setDataAndSelect(selected, list);
            applyDisplayMode(selected);

            // While a download is in progress the video button shows a downloading label and is
            // disabled; the "event_short_video_download_success" message enables it again.
            if (TextUtils.equals("1", setting.video_is_downloading)) {
                tvChooseVideo.setText(AppUtils.getStringRes(R.string.label_video_is_downloading));
                tvChooseVideo.setEnabled(false);
            } else {
                tvChooseVideo.setEnabled(true);
                StringBuilder videoBuilder = new StringBuilder();
                CommonUtils.appendFormatted(R.string.bt_add_video, videoBuilder, " ");
                TextViewUtils.appendAndSetText(videoBuilder, AppUtils.isEmpty(setting.videos_local) ? "" : ("+" + setting.videos_local.size()), tvChooseVideo);
            }

            sbSubScreenDisplaysWeighingInformation.setChecked(TextUtils.equals("1", setting.is_show_item_weight));

            // The snapshot is taken only once, after all the normalising writes above, so later
            // loads keep the first snapshot. response.data is the same object as setting here.
            if (TextUtils.isEmpty(originalJson)) {
                originalJson = JsonUtils.toJson(response.data);
            }
        } else {
            // After a save the current state becomes the new snapshot, so finishSafely then closes
            // without prompting.
            originalJson = JsonUtils.toJson(setting);

            // Mirrors three of the saved flags into static AppConfig fields.
            AppConfig.isShowItemWeight = setting.is_show_item_weight;
            AppConfig.shopLogo = setting.is_show_item_zoom;
            AppConfig.receiptHeader = setting.is_show_item_image;

            showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc), false);
            // Broadcasts the save: a "second_display_on_off" message carrying true, a
            // "main_shop_cart" message and a settings-success message.
            EventBusHelper.post(new EventBusMessageBean<Boolean>("second_display_on_off", true));
            EventBusHelper.post(new EventBusMessageBean("main_shop_cart"));

            EventBusHelper.post(new EventBusMessageBean<>("event_second_page_setting_success"));
        }
    }

    /**
     * Runs on the main thread because it updates views. The "refresh_pick_picture" payload type
     * matches the type sent from onViewClicked, and "event_short_video_download_success" carries
     * new video lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "refresh_pick_picture": {
                PictureBean pictureBean = (PictureBean) event.getData();
                // Type "0" replaces the image list with the picked paths, then refreshes the
                // button label and the picture entry text in the dropdown.
                if (TextUtils.equals("0", pictureBean.type)) {
                    setting.images.clear();
                    for (ChoosePicBean bean : pictureBean.pictureList) {
                        setting.images.add(bean.picPath);
                    }
                    StringBuilder pictureBuilder = new StringBuilder();
                    CommonUtils.appendFormatted(R.string.tip_add_picture, pictureBuilder, " ");
                    TextViewUtils.appendAndSetText(pictureBuilder, setting.images.isEmpty() ? "" : ("+" + setting.images.size()), tvChoosePicture);

                    dsvContents.setSelectText(AppUtils.getStringRes(!AppUtils.isNotEmpty(setting.images) && TextUtils.equals("1", setting.is_support_dual_screen_default_image) ? R.string.label_custom_picture_system_built_in : R.string.label_custom_picture));
                } else if (TextUtils.equals("1", pictureBean.type)) {
                    // Type "1" keeps only the first picked path, or an empty string when nothing
                    // was picked.
                    setting.mini_pro_image = pictureBean.pictureList.isEmpty() ? "" : pictureBean.pictureList.get(0).picPath;
                    StringBuilder appletsBuilder = new StringBuilder();
                    CommonUtils.appendFormatted(R.string.tip_add_picture, appletsBuilder, " ");
                    TextViewUtils.appendAndSetText(appletsBuilder, TextUtils.isEmpty(setting.mini_pro_image) ? "" : "+1", tvAppletsCode);
                } else if (TextUtils.equals("2", pictureBean.type)) {
                    // Type "2" rebuilds videos and videos_local together, so index i in both lists
                    // refers to the same video, as the chooser path in onViewClicked expects.
                    setting.videos.clear();
                    setting.videos_local.clear();
                    for (ChoosePicBean bean : pictureBean.pictureList) {
                        setting.videos.add(bean.picPath);
                        setting.videos_local.add(bean.picPathLocal);
                    }
                    StringBuilder videoBuilder = new StringBuilder();
                    CommonUtils.appendFormatted(R.string.bt_add_video, videoBuilder, " ");
                    TextViewUtils.appendAndSetText(videoBuilder,
                            setting.videos_local.isEmpty() ? "" : ("+" + setting.videos_local.size()),
                            tvChooseVideo);
                }
                break;
            }
            case "event_short_video_download_success": {
                WebSocketBean.DataBean dataBean = (WebSocketBean.DataBean) event.getData();
                // The button is enabled again even when the lists below are not applied.
                tvChooseVideo.setEnabled(true);
                // Lists from a download are applied only when their scope matches the scope being
                // edited. They replace the references held in setting rather than being copied
                // into them.
                if (dataBean != null && TextUtils.equals(setting.scope, dataBean.scope)) {
                    setting.videos = dataBean.videos;
                    setting.videos_local = dataBean.videos_local;
                    StringBuilder videoBuilder = new StringBuilder();
                    CommonUtils.appendFormatted(R.string.bt_add_video, videoBuilder, " ");
                    TextViewUtils.appendAndSetText(videoBuilder, AppUtils.isEmpty(setting.videos_local) ? "" : ("+" + setting.videos_local.size()), tvChooseVideo);
                }
                break;
            }
        }
    }

    /**
     * Errors use tip type 0; the save success in onDualScreenSettingSaved uses type 1.
     */
    @Override
    public final void showErrorTip(String msg) {
        showTipPopup(0, msg, false);
    }

    /**
     * Returns true; onMessageEvent relies on the activity receiving EventBus messages.
     */
    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_second_display_setting;
    }

    /**
     * Created on first use; a tap while a tip is already showing is ignored rather than replacing
     * that tip.
     */
    public final void showNotifyTip(ImageView imageView, String tip) {
        if (notifyTipPopup == null) {
            notifyTipPopup = new NotifyTipPopup(this.context);
        }
        if (!notifyTipPopup.isShowing()) {
            notifyTipPopup.showTip(0, imageView, tip);
        }
    }

    /**
     * Closes popups, then compares the JSON of setting with originalJson. Equal strings finish the
     * activity at once. Otherwise a two-button dialog appears: Esc discards the edits and
     * finishes, while Enter clicks save, which runs the same checks and request as the save button
     * and leaves the screen open.
     */
    @Override
    public final void finishSafely() {
        dismissPopups();

        if (TextUtils.equals(originalJson, JsonUtils.toJson(setting))) {
            finish();
        } else {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_save_tip);
            configBean.content = AppUtils.getStringRes(R.string.tip_dual_screen_modified_save);
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            configBean.bt2KeyStr = "Enter";
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    tvSave.performClick();
                }

                @Override
                public final void onFirstButtonClick() {
                    finish();
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(SecondDisplaySettingActivity.this, configBean);
        }
    }

    /**
     * Required by the callback interface; unused here.
     */
    @Override
    public final void onRegisterResult
            (RegisterBean response) {
    }

    /**
     * Modes 0, 1 and 2 are no content, picture carousel and video. Only the matching extra control
     * stays visible, and is_loop_play is set to the mode's id. Any other value dismisses the
     * popups and changes nothing else.
     */
    public final void applyDisplayMode(int mode) {
        dismissPopups();
        switch (mode) {
            case 0: {
                tvChooseVideo.setVisibility(View.GONE);
                llPictureTime.setVisibility(View.GONE);
                this.setting.is_loop_play = "0";
                break;
            }
            case 1: {
                tvChooseVideo.setVisibility(View.GONE);
                llPictureTime.setVisibility(View.VISIBLE);
                this.setting.is_loop_play = "1";
                break;
            }
            case 2: {
                tvChooseVideo.setVisibility(View.VISIBLE);
                llPictureTime.setVisibility(View.GONE);
                this.setting.is_loop_play = "2";
                break;
            }
        }
    }

    /**
     * Both popups are created lazily, so either may still be null here.
     */
    public final void dismissPopups() {
        if (rangePopup != null && rangePopup.isShowing()) {
            rangePopup.dismiss();
        }
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
    }

}
