/*
 * Connects SecondDisplaySettingActivity's layout to its fields and its click handler. The
 * constructor looks up each required id in the source view, assigns the typed view to the matching
 * target field, and for nine of them also keeps the raw View and sets a click listener forwarding
 * to target.onViewClicked. That one method therefore receives every click and has to tell the
 * views apart by the View it is given. unbind reverses this: it nulls the target fields, detaches
 * the nine listeners and may run only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SecondDisplaySettingActivity_ViewBinding implements Unbinder {
  public SecondDisplaySettingActivity target;

  /**
   * The nine View fields below keep the clickable views so unbind can remove their listeners after
   * the typed fields on the target are already null.
   */
  public View rlRootView;

  public View rlRangeView;

  public View rlPictureTimeView;

  public View tvChoosePictureView;

  public View tvAppletsCodeView;

  public View tvSaveView;

  public View ivOverMachinePicturesView;

  public View tvChooseVideoView;

  public View ivWeighingInfoView;

  /**
   * Every view is required: a missing id or wrong class throws from the butterknife Utils lookup,
   * leaving the binding partly built.
   */
  public SecondDisplaySettingActivity_ViewBinding(SecondDisplaySettingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once with a message naming both the field and
    // onViewClicked, type-checked into the target field, then stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // butterknife's debouncing listener drops a click that follows too closely on an earlier one
    // before calling doClick, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onViewClicked'");
    target.rlRange = Utils.findRequiredViewAsType(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
    rlRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are bound in one nested call and get no stored View field.
    target.tvRange = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange'"), R.id.tv_range, "field 'tvRange'", TextView.class);
    target.ivRange = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_range, "field 'ivRange'"), R.id.iv_range, "field 'ivRange'", ImageView.class);
    // The switches, layouts and labels here are only assigned; this class sets no listener on
    // them.
    target.sbShowGoods = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_show_goods, "field 'sbShowGoods'"), R.id.sb_show_goods, "field 'sbShowGoods'", SwitchButton.class);
    target.sbShowVip = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_show_vip, "field 'sbShowVip'"), R.id.sb_show_vip, "field 'sbShowVip'", SwitchButton.class);
    target.llVipInput = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_vip_input, "field 'llVipInput'"), R.id.ll_vip_input, "field 'llVipInput'", LinearLayout.class);
    target.sbVipInput = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_vip_input, "field 'sbVipInput'"), R.id.sb_vip_input, "field 'sbVipInput'", SwitchButton.class);
    target.llPictureTime = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_picture_time, "field 'llPictureTime'"), R.id.ll_picture_time, "field 'llPictureTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_picture_time, "field 'rlPictureTime' and method 'onViewClicked'");
    target.rlPictureTime = Utils.findRequiredViewAsType(view, R.id.rl_picture_time, "field 'rlPictureTime'", RelativeLayout.class);
    rlPictureTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPictureTime = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_picture_time, "field 'tvPictureTime'"), R.id.tv_picture_time, "field 'tvPictureTime'", TextView.class);
    target.ivPictureTime = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_picture_time, "field 'ivPictureTime'"), R.id.iv_picture_time, "field 'ivPictureTime'", ImageView.class);
    // tv_choose_picture, tv_applets_code and tv_choose_video follow the same pattern as rl_root:
    // typed field, stored View and forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_picture, "field 'tvChoosePicture' and method 'onViewClicked'");
    target.tvChoosePicture = Utils.findRequiredViewAsType(view, R.id.tv_choose_picture, "field 'tvChoosePicture'", TextView.class);
    tvChoosePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sbAppletsCode = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_applets_code, "field 'sbAppletsCode'"), R.id.sb_applets_code, "field 'sbAppletsCode'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_applets_code, "field 'tvAppletsCode' and method 'onViewClicked'");
    target.tvAppletsCode = Utils.findRequiredViewAsType(view, R.id.tv_applets_code, "field 'tvAppletsCode'", TextView.class);
    tvAppletsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The save button is bound like the other clickable views; its action is whatever
    // onViewClicked does for this view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pictures_of_over_the_machine_goods, "field 'ivShowPicturesOfOverTheMachineGoods' and method 'onViewClicked'");
    target.ivShowPicturesOfOverTheMachineGoods = Utils.findRequiredViewAsType(view, R.id.iv_show_pictures_of_over_the_machine_goods, "field 'ivShowPicturesOfOverTheMachineGoods'", ImageView.class);
    ivOverMachinePicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sbShowPicturesOfOverTheMachineGoods = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_show_pictures_of_over_the_machine_goods, "field 'sbShowPicturesOfOverTheMachineGoods'"), R.id.sb_show_pictures_of_over_the_machine_goods, "field 'sbShowPicturesOfOverTheMachineGoods'", SwitchButton.class);
    target.sbEnlargedDisplayOfGoodsPassingThroughTheMachine = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_enlarged_display_of_goods_passing_through_the_machine, "field 'sbEnlargedDisplayOfGoodsPassingThroughTheMachine'"), R.id.sb_enlarged_display_of_goods_passing_through_the_machine, "field 'sbEnlargedDisplayOfGoodsPassingThroughTheMachine'", SwitchButton.class);
    target.sbSubScreenDisplaysWeighingInformation = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sb_sub_screen_displays_weighing_information, "field 'sbSubScreenDisplaysWeighingInformation'"), R.id.sb_sub_screen_displays_weighing_information, "field 'sbSubScreenDisplaysWeighingInformation'", SwitchButton.class);
    // The drop-down view is only assigned; no listener is attached to it here.
    target.dsvContents = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dsv_contents, "field 'dsvContents'"), R.id.dsv_contents, "field 'dsvContents'", DropDownSelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_video, "field 'tvChooseVideo' and method 'onViewClicked'");
    target.tvChooseVideo = Utils.findRequiredViewAsType(view, R.id.tv_choose_video, "field 'tvChooseVideo'", TextView.class);
    tvChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub_screen_displays_weighing_information, "field 'ivSubScreenDisplaysWeighingInformation' and method 'onViewClicked'");
    target.ivSubScreenDisplaysWeighingInformation = Utils.findRequiredViewAsType(view, R.id.iv_sub_screen_displays_weighing_information, "field 'ivSubScreenDisplaysWeighingInformation'", ImageView.class);
    ivWeighingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Each clickable view's listener is an anonymous class holding target, so clearing the listeners
   * ends that link from the views to the activity.
   */
  @Override
  public final void unbind() {
    SecondDisplaySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind meets a null target and throws IllegalStateException.
    this.target = null;

    // Typed fields are nulled before the listeners are removed; the stored View fields stay valid
    // for that step because they are separate references.
    target.rlRoot = null;
    target.rlRange = null;
    target.tvRange = null;
    target.ivRange = null;
    target.sbShowGoods = null;
    target.sbShowVip = null;
    target.llVipInput = null;
    target.sbVipInput = null;
    target.llPictureTime = null;
    target.rlPictureTime = null;
    target.tvPictureTime = null;
    target.ivPictureTime = null;
    target.tvChoosePicture = null;
    target.sbAppletsCode = null;
    target.tvAppletsCode = null;
    target.tvSave = null;
    target.ivShowPicturesOfOverTheMachineGoods = null;
    target.sbShowPicturesOfOverTheMachineGoods = null;
    target.sbEnlargedDisplayOfGoodsPassingThroughTheMachine = null;
    target.sbSubScreenDisplaysWeighingInformation = null;
    target.dsvContents = null;
    target.tvChooseVideo = null;
    target.ivSubScreenDisplaysWeighingInformation = null;

    // Must stay after the constructor has finished: if it threw partway, some of these View fields
    // are still null and this call would fail.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    rlRangeView.setOnClickListener(null);
    rlRangeView = null;
    rlPictureTimeView.setOnClickListener(null);
    rlPictureTimeView = null;
    tvChoosePictureView.setOnClickListener(null);
    tvChoosePictureView = null;
    tvAppletsCodeView.setOnClickListener(null);
    tvAppletsCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivOverMachinePicturesView.setOnClickListener(null);
    ivOverMachinePicturesView = null;
    tvChooseVideoView.setOnClickListener(null);
    tvChooseVideoView = null;
    ivWeighingInfoView.setOnClickListener(null);
    ivWeighingInfoView = null;
  }
}
