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
import viewbinding.ButterKnifeUtils;
import viewbinding.DebouncingClickListener;

/**
 * Binds the views of SecondDisplaySettingActivity and routes nine of them to its onViewClicked.
 */
public class SecondDisplaySettingActivity_ViewBinding implements Unbinder {
  public SecondDisplaySettingActivity target;

  /**
   * The clickable views are also kept here because unbind nulls the activity's fields before it
   * detaches their listeners.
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
   * source has to contain every id used below, since each activity field is assigned from a lookup
   * in that view tree.
   */
  public SecondDisplaySettingActivity_ViewBinding(SecondDisplaySettingActivity target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable view, so that one lookup feeds the activity
    // field, the stored reference and the listener.
    View view;
    view = ButterKnifeUtils.findRequiredView(R.id.rl_root, source, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // Every listener calls the same onViewClicked with the clicked view, so that method has to
    // tell the views apart by id. Clicks reach it only through doClick of DebouncingClickListener.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ButterKnifeUtils.findRequiredView(R.id.rl_range, source, "field 'rlRange' and method 'onViewClicked'");
    target.rlRange = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
    rlRangeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are only assigned to the activity, and unbind just nulls them.
    target.tvRange = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_range, source, "field 'tvRange'"), R.id.tv_range, "field 'tvRange'", TextView.class);
    target.ivRange = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.iv_range, source, "field 'ivRange'"), R.id.iv_range, "field 'ivRange'", ImageView.class);
    target.sbShowGoods = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_show_goods, source, "field 'sbShowGoods'"), R.id.sb_show_goods, "field 'sbShowGoods'", SwitchButton.class);
    target.sbShowVip = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_show_vip, source, "field 'sbShowVip'"), R.id.sb_show_vip, "field 'sbShowVip'", SwitchButton.class);
    target.llVipInput = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.ll_vip_input, source, "field 'llVipInput'"), R.id.ll_vip_input, "field 'llVipInput'", LinearLayout.class);
    target.sbVipInput = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_vip_input, source, "field 'sbVipInput'"), R.id.sb_vip_input, "field 'sbVipInput'", SwitchButton.class);
    target.llPictureTime = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.ll_picture_time, source, "field 'llPictureTime'"), R.id.ll_picture_time, "field 'llPictureTime'", LinearLayout.class);
    view = ButterKnifeUtils.findRequiredView(R.id.rl_picture_time, source, "field 'rlPictureTime' and method 'onViewClicked'");
    target.rlPictureTime = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rl_picture_time, "field 'rlPictureTime'", RelativeLayout.class);
    rlPictureTimeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPictureTime = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_picture_time, source, "field 'tvPictureTime'"), R.id.tv_picture_time, "field 'tvPictureTime'", TextView.class);
    target.ivPictureTime = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.iv_picture_time, source, "field 'ivPictureTime'"), R.id.iv_picture_time, "field 'ivPictureTime'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tv_choose_picture, source, "field 'tvChoosePicture' and method 'onViewClicked'");
    target.tvChoosePicture = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_choose_picture, "field 'tvChoosePicture'", TextView.class);
    tvChoosePictureView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sbAppletsCode = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_applets_code, source, "field 'sbAppletsCode'"), R.id.sb_applets_code, "field 'sbAppletsCode'", SwitchButton.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tv_applets_code, source, "field 'tvAppletsCode' and method 'onViewClicked'");
    target.tvAppletsCode = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_applets_code, "field 'tvAppletsCode'", TextView.class);
    tvAppletsCodeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ButterKnifeUtils.findRequiredView(R.id.tv_save, source, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The stored field name differs from the activity's field name, so unbind has to clear
    // ivOverMachinePicturesView to detach this listener.
    view = ButterKnifeUtils.findRequiredView(R.id.iv_show_pictures_of_over_the_machine_goods, source, "field 'ivShowPicturesOfOverTheMachineGoods' and method 'onViewClicked'");
    target.ivShowPicturesOfOverTheMachineGoods = ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_show_pictures_of_over_the_machine_goods, "field 'ivShowPicturesOfOverTheMachineGoods'", ImageView.class);
    ivOverMachinePicturesView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sbShowPicturesOfOverTheMachineGoods = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_show_pictures_of_over_the_machine_goods, source, "field 'sbShowPicturesOfOverTheMachineGoods'"), R.id.sb_show_pictures_of_over_the_machine_goods, "field 'sbShowPicturesOfOverTheMachineGoods'", SwitchButton.class);
    target.sbEnlargedDisplayOfGoodsPassingThroughTheMachine = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_enlarged_display_of_goods_passing_through_the_machine, source, "field 'sbEnlargedDisplayOfGoodsPassingThroughTheMachine'"), R.id.sb_enlarged_display_of_goods_passing_through_the_machine, "field 'sbEnlargedDisplayOfGoodsPassingThroughTheMachine'", SwitchButton.class);
    target.sbSubScreenDisplaysWeighingInformation = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.sb_sub_screen_displays_weighing_information, source, "field 'sbSubScreenDisplaysWeighingInformation'"), R.id.sb_sub_screen_displays_weighing_information, "field 'sbSubScreenDisplaysWeighingInformation'", SwitchButton.class);
    target.dsvContents = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.dsv_contents, source, "field 'dsvContents'"), R.id.dsv_contents, "field 'dsvContents'", DropDownSelectView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tv_choose_video, source, "field 'tvChooseVideo' and method 'onViewClicked'");
    target.tvChooseVideo = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_choose_video, "field 'tvChooseVideo'", TextView.class);
    tvChooseVideoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The weighing-information image takes clicks, while its switch
    // sbSubScreenDisplaysWeighingInformation gets none.
    view = ButterKnifeUtils.findRequiredView(R.id.iv_sub_screen_displays_weighing_information, source, "field 'ivSubScreenDisplaysWeighingInformation' and method 'onViewClicked'");
    target.ivSubScreenDisplaysWeighingInformation = ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_sub_screen_displays_weighing_information, "field 'ivSubScreenDisplaysWeighingInformation'", ImageView.class);
    ivWeighingInfoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public final void unbind() {
    SecondDisplaySettingActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a newly bound view needs a matching
    // line.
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

    // Removing the listeners matters because each anonymous listener holds target, and the views
    // would otherwise keep the activity reachable.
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
