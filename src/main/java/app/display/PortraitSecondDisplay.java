/*
 * Drives a portrait customer-facing second screen from DualScreenDTO snapshots. It shows banner
 * images, a looping local video, order totals, the current item, member details, a mini-program
 * code panel, change due and payment lines. onViewInflated binds the views and setup builds
 * adapters on them, so setup needs the views bound first; onDualScreenUpdate then repaints
 * everything from each snapshot. refreshWeightState recomputes continuousWeight, which
 * onDualScreenUpdate reads when sizing the left amount texts. EventBus messages handled on the
 * main thread update the weight readout and hide the item picture.
 */
package app.display;

import app.log.layout.TextViewUtils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DualScreenItemAdapter;
import app.adapter.PayInfoAdapter;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.SpUtils;
import com.symetor.core.date.ClockTaskRunnable;
import com.google.android.flexbox.FlexboxLayout;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.DisplayViewBean;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.player.CustomVideoView;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.ThousandsTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import api.AppConfig;

import org.greenrobot.eventbus.Subscribe;

import loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;
import com.bumptech.glide.Glide;

/**
 * Secondary display: isSecondary returns true. State that carries across updates lives in
 * bannerImages, lastVideoUrl, scaleInfo and continuousWeight.
 */
public final class PortraitSecondDisplay extends BaseDisplayView {

    public LinearLayout llTopLeft;
    public LinearLayout llWeight;
    public View viewWeightStabilize;
    public MultipleTextView tvSteadyScale;
    public MultipleTextView tvWeight;
    public MultipleTextView tvWeightKg;
    public MultipleTextView tvWeightTare;
    public MultipleTextView tvWeightTareKg;
    public LinearLayout llAmtLeft;
    public TextView tvWelcome;
    public ThousandsTextView tvAmountLeft;
    public ThousandsTextView tvTotalDiscountsLeft;
    public ThousandsTextView tvNeedPayLeft;
    public TextView tvPayablePreLeft;
    public LinearLayout llGoodsInfo;
    public TextView tvGoodsName;
    public ThousandsTextView tvGoodsAmt;
    public LinearLayout llGoodDiscountPrice;
    public ImageView ivGoodDiscountTag;
    public ThousandsTextView tvGoodDiscountPrice;
    public TextView tvGoodsPrice;
    public TextView tvGoodsOrgPrice;
    public TextView tvGoodsQty;
    public Banner banner;
    public ImageView ivGoodsPic;
    public ImageView ivAppletsCodeBottom;
    public LinearLayout llAmtRight;
    public ThousandsTextView tvAmountRight;
    public ThousandsTextView tvTotalDiscountsRight;
    public ThousandsTextView tvNeedPayRight;
    public TextView tvPayablePreRight;
    public LrTextView lrTvTotalQty, lrTvChange;
    public RecyclerView goodsRecycler, payRecycler;
    public LinearLayout llPay;
    public RadiusCardView rcvTop;
    public ImageView ivAppletsCodeTop;
    public TextView tvAppletsTitleTop;
    public ImageView ivTopLogo;
    public LinearLayout llVipInfo;
    public TextView tvVipName, tvVersionInfo;
    public FlexboxLayout fblVip;
    public LrTextView lrTvIntegral;
    public LrTextView lrTvBalance;
    public DualScreenItemAdapter goodsAdapter;
    public PayInfoAdapter payAdapter;
    public PictureBannerAdapter bannerAdapter;
    /**
     * Raw first entry of videos_local, taken before backslashes are converted, for the video now
     * playing. An empty string means no video; the comparison against it stops each update from
     * restarting the same video.
     */
    public String lastVideoUrl;
    /**
     * Copy of the image list last given to the banner adapter. It is compared with each incoming
     * list so that an unchanged list is not handed to the adapter again.
     */
    public final ArrayList<String> bannerImages = new ArrayList<>();
    public CustomVideoView videoPlayer;
    public LinearLayout llAppletsTop;
    public LinearLayout llAppletsBottom;
    public TextView tvAppletsTitleBottom;
    /**
     * Read once in setup from the cache key "scale_info". A null value, or a machine equal to the
     * "none" label, marks the scale as invalid in refreshWeightState.
     */
    public CallRelationBean scaleInfo;
    /**
     * Set only by refreshWeightState. When true it shows the weight row, tints the discount tag
     * white and selects the smaller sizes for the left amount texts.
     */
    public boolean continuousWeight;

    @Override
    public int getLayoutId() {
        return R.layout.display_portrait_second;
    }

    public PortraitSecondDisplay(Context context, DisplayViewBean displayViewBean) {
        super(context, displayViewBean);
    }

    @Override
    public final void onViewInflated(View view) {
        rcvTop = view.findViewById(R.id.rcv_top);
        llTopLeft = view.findViewById(R.id.ll_t_l);
        llWeight = view.findViewById(R.id.ll_weight);
        viewWeightStabilize = view.findViewById(R.id.view_weight_stabilize);
        tvSteadyScale = view.findViewById(R.id.tv_steady_scale);
        tvWeight = view.findViewById(R.id.tv_weight);
        tvWeightKg = view.findViewById(R.id.tv_weight_kg);
        tvWeightTare = view.findViewById(R.id.tv_weight_tare);
        tvWeightTareKg = view.findViewById(R.id.tv_weight_tare_kg);
        view.findViewById(R.id.view_l_t_1);
        tvWelcome = view.findViewById(R.id.tv_welcome);
        llAmtLeft = view.findViewById(R.id.ll_amt_l);
        tvAmountLeft = view.findViewById(R.id.tv_amount_l);
        TextView textAmount = view.findViewById(R.id.text_amount);
        view.findViewById(R.id.view_l_t_2);
        tvTotalDiscountsLeft = view.findViewById(R.id.tv_total_discounts_l);
        TextView textTotalDiscounts = view.findViewById(R.id.text_total_discounts);
        view.findViewById(R.id.view_l_t_3);
        tvNeedPayLeft = view.findViewById(R.id.tv_need_pay_l);
        tvPayablePreLeft = view.findViewById(R.id.tv_payable_pre_l);
        llGoodsInfo = view.findViewById(R.id.ll_goods_info);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsAmt = view.findViewById(R.id.tv_goods_amt);
        llGoodDiscountPrice = view.findViewById(R.id.ll_good_discount_price);
        ivGoodDiscountTag = view.findViewById(R.id.iv_good_discount_tag);
        tvGoodDiscountPrice = view.findViewById(R.id.tv_good_discount_price);
        tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        tvGoodsOrgPrice = view.findViewById(R.id.tv_goods_org_price);
        tvGoodsQty = view.findViewById(R.id.tv_goods_qty);
        banner = view.findViewById(R.id.banner);
        ivGoodsPic = view.findViewById(R.id.iv_goods_pic);
        ivTopLogo = view.findViewById(R.id.iv_top_logo);
        llAppletsTop = view.findViewById(R.id.ll_applets_t);
        ivAppletsCodeTop = view.findViewById(R.id.iv_applets_code_t);
        tvAppletsTitleTop = view.findViewById(R.id.tv_applets_title_t);
        llVipInfo = view.findViewById(R.id.ll_vip_info);
        tvVipName = view.findViewById(R.id.tv_vip_name);
        fblVip = view.findViewById(R.id.fbl_vip);
        lrTvIntegral = view.findViewById(R.id.lr_tv_integral);
        lrTvBalance = view.findViewById(R.id.lr_tv_balance);
        llAmtRight = view.findViewById(R.id.ll_amt_r);
        tvAmountRight = view.findViewById(R.id.tv_amount_r);
        tvTotalDiscountsRight = view.findViewById(R.id.tv_total_discounts_r);
        tvNeedPayRight = view.findViewById(R.id.tv_need_pay_r);
        tvPayablePreRight = view.findViewById(R.id.tv_payable_pre_r);
        lrTvTotalQty = view.findViewById(R.id.lr_tv_total_qty);
        goodsRecycler = view.findViewById(R.id.recycler_view);
        llPay = view.findViewById(R.id.ll_pay);
        lrTvChange = view.findViewById(R.id.lr_tv_change);
        payRecycler = view.findViewById(R.id.rv_pay);
        llAppletsBottom = view.findViewById(R.id.ll_applets_b);
        tvAppletsTitleBottom = view.findViewById(R.id.tv_applets_title_b);
        ivAppletsCodeBottom = view.findViewById(R.id.iv_applets_code_b);
        tvVersionInfo = view.findViewById(R.id.tv_version_info);

        videoPlayer = view.findViewById(R.id.cvv_player);
        // Looping keeps a single ad video repeating until onDualScreenUpdate stops it or replaces
        // its URL.
        videoPlayer.setLooping(true);
        videoPlayer.setScreenScaleType(3);
    }

    @Override
    public final void setup() {
        goodsAdapter = new DualScreenItemAdapter(goodsRecycler, displayBean.designHeight, context.getResources().getDimension(R.dimen.R112));
        goodsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da)));
        goodsRecycler.setAdapter(goodsAdapter);
        payRecycler.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da), false));
        payAdapter = new PayInfoAdapter(payRecycler, displayBean.designHeight);
        payRecycler.setAdapter(payAdapter);
        bannerAdapter = new PictureBannerAdapter(this);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Starting from an empty string means the first update that carries a non-empty video URL
        // always sets and starts it.
        lastVideoUrl = "";
        // A style of "0" hides the top card; any other value, null included, shows it. Its
        // visibility later chooses the payment list height.
        rcvTop.setVisibility(TextUtils.equals("0", displayBean.style) ? View.GONE : View.VISIBLE);
        ivTopLogo.setImageResource(AppThemeUtils.getNightLogoRes());
        tvVersionInfo.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info), DateUtils.getCurrentYear() + ""));
        // May be null if nothing is cached; refreshWeightState handles that case.
        scaleInfo = (CallRelationBean) ACache.get(context).getAsObject("scale_info", CallRelationBean.class);
    }

    @Override
    public final boolean isSecondary() {
        return true;
    }


    @Override
    public final void onShow() {
        videoPlayer.stopVideo();
    }

    @Override
    public final void onHide() {
        // Re-reads the weight and unit settings so the labels and continuousWeight match the
        // current configuration.
        refreshWeightState();
    }

    @Override
    public final void onDualScreenUpdate(DualScreenDTO dualScreenDTO) {
        // The title is always set but is visible only in the no-goods branch below.
        tvWelcome.setText(dualScreenDTO.title);
        if (AppUtils.isNotEmpty(dualScreenDTO.images)) {
            banner.setVisibility(View.VISIBLE);
            // loop_duration is given in seconds and converted to milliseconds, e.g. "5" becomes
            // 5000.
            banner.setLoopTime(NumberUtils.toInt(dualScreenDTO.loop_duration) * 1000);
            if (!dualScreenDTO.images.equals(bannerImages)) {
                bannerImages.clear();
                bannerImages.addAll(dualScreenDTO.images);
                bannerAdapter.setDatas(bannerImages);
            }
        } else {
            // Clearing here makes the next non-empty list compare unequal, so it gets reloaded
            // into the adapter.
            bannerImages.clear();
            banner.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(dualScreenDTO.videos_local)) {
            // Only the first video is used. When the same URL arrives again, playback is left as
            // it is.
            if (!TextUtils.equals(lastVideoUrl, dualScreenDTO.videos_local.get(0))) {
                videoPlayer.setVisibility(View.VISIBLE);
                lastVideoUrl = dualScreenDTO.videos_local.get(0);
                // The regex "\\\\" matches one backslash, so a path like "a\b.mp4" is played as
                // "a/b.mp4".
                videoPlayer.setUrl(dualScreenDTO.videos_local.get(0).replaceAll("\\\\", "/"));
                videoPlayer.start();
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            videoPlayer.stopVideo();
            // Resetting lets a later snapshot with any video start playback again.
            lastVideoUrl = "";
        }
        // Must run before the text sizing below, because those branches read continuousWeight.
        refreshWeightState();
        // Totals go to both the left and right panels; the visibility rules that follow decide
        // which panel shows.
        tvAmountLeft.setText(dualScreenDTO.amount.amt);
        tvAmountRight.setText(dualScreenDTO.amount.amt);
        tvTotalDiscountsLeft.setText(dualScreenDTO.amount.prom_amt);
        tvTotalDiscountsRight.setText(dualScreenDTO.amount.prom_amt);
        tvNeedPayLeft.setText(dualScreenDTO.amount.wait_amt);
        tvNeedPayRight.setText(dualScreenDTO.amount.wait_amt);
        tvPayablePreLeft.setText(dualScreenDTO.amount.wait_amount_des);
        tvPayablePreRight.setText(dualScreenDTO.amount.wait_amount_des);
        if (dualScreenDTO.goods != null && AppUtils.isNotEmpty(dualScreenDTO.goods.list)) {
            tvWelcome.setVisibility(View.GONE);
            // With shopLogo "1", the goods info and right amount panel show and the left panel
            // hides. Any other value shows only the left panel.
            llGoodsInfo.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);
            llAmtLeft.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.GONE : View.VISIBLE);
            llAmtRight.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);
            goodsAdapter.updateData(dualScreenDTO.goods.list);
            goodsRecycler.scrollToPosition(NumberUtils.toInt(dualScreenDTO.goods.row_index));
            lrTvTotalQty.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), dualScreenDTO.goods.total_qty);

            // If curr_detail is null, the item name, price and quantity keep their text from the
            // previous update.
            if (dualScreenDTO.goods.curr_detail != null) {
                if (TextUtils.equals("1", AppConfig.receiptHeader)) {
                    // The picture needs a non-empty remote_image. local_image is preferred when
                    // set, with its slashes normalised; otherwise the remote URL is loaded.
                    if (!TextUtils.isEmpty(dualScreenDTO.goods.curr_detail.remote_image)) {
                        ivGoodsPic.setVisibility(View.VISIBLE);
                        String url = !TextUtils.isEmpty(dualScreenDTO.goods.curr_detail.local_image) ? dualScreenDTO.goods.curr_detail.local_image.replaceAll("\\\\", "/") :
                                dualScreenDTO.goods.curr_detail.remote_image;
                        ImageLoader.loadImage(context, ivGoodsPic, url);

                        // When the player reports state 1, a ClockTaskRunnable is posted on it to
                        // run 300 ms later. In any other state the video is paused at once.
                        if (videoPlayer.getCurrentPlayState() == 1) {
                            videoPlayer.postDelayed(new ClockTaskRunnable(this, 15), 300L);
                        } else {
                            videoPlayer.pauseVideo();
                        }
                    } else if (!AppUtils.isNotEmpty(dualScreenDTO.videos_local)) {
                        ivGoodsPic.setVisibility(View.GONE);
                    }
                }

                tvGoodsName.setText(dualScreenDTO.goods.curr_detail.name);
                tvGoodsAmt.setText(dualScreenDTO.goods.curr_detail.amt);
                // Builds the price followed by "/" and passes the unit to
                // TextViewUtils.appendAndSet for the price view. The quantity is built the same
                // way with a "*" prefix.
                TextViewUtils.appendAndSet(new StringBuilder().append(dualScreenDTO.goods.curr_detail.price).append("/"), dualScreenDTO.goods.curr_detail.unit, tvGoodsPrice);
                TextViewUtils.appendAndSet(new StringBuilder("*"), dualScreenDTO.goods.curr_detail.qty, tvGoodsQty);

                // promote_amt is compared numerically with "0". Any non-zero amount shows the
                // original price, which refreshWeightState's paint flags strike through, along
                // with the discount row.
                if (NumberUtils.compare(dualScreenDTO.goods.curr_detail.promote_amt, "0") != 0) {
                    tvGoodsOrgPrice.setVisibility(View.VISIBLE);
                    tvGoodsOrgPrice.setText(dualScreenDTO.goods.curr_detail.org_price);
                    llGoodDiscountPrice.setVisibility(View.VISIBLE);
                    tvGoodDiscountPrice.setText(dualScreenDTO.goods.curr_detail.promote_amt);
                    ivGoodDiscountTag.setVisibility(View.VISIBLE);
                } else {
                    llGoodDiscountPrice.setVisibility(View.GONE);
                    tvGoodsOrgPrice.setVisibility(View.GONE);
                }
            }
        } else {
            // No goods: show the welcome title, hide both amount panels and the item info, empty
            // the list, show a count of "0" and resume the video.
            ivGoodsPic.setVisibility(View.GONE);
            llAmtLeft.setVisibility(View.GONE);
            llAmtRight.setVisibility(View.GONE);
            tvWelcome.setVisibility(View.VISIBLE);
            llGoodsInfo.setVisibility(View.GONE);
            goodsAdapter.clear();
            lrTvTotalQty.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), "0");
            videoPlayer.resumeVideo();
        }

        // Text longer than 8 characters drops to the smaller dimension. For example, "1,234.56"
        // has 8 characters and keeps R56, while "12,345.67" has 9 and gets R42.
        tvGoodsAmt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvGoodsAmt.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        tvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvGoodsPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        // getTextSize returns pixels, so passing it with COMPLEX_UNIT_PX gives the quantity
        // exactly the size just chosen for the price.
        tvGoodsQty.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvGoodsPrice.getTextSize());
        tvGoodsOrgPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvGoodsOrgPrice.getText().length() > 8 ? R.dimen.R40 : R.dimen.R48));
        tvGoodDiscountPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvGoodDiscountPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));

        // In Chinese, the size depends only on continuousWeight. Otherwise the length of
        // tvAmountLeft sizes all three left texts; for example, "123,456.78" (10 characters)
        // without continuous weighing gets R56.
        if (AppThemeUtils.isChineseLanguage()) {
            tvAmountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
            tvTotalDiscountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
            tvNeedPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
        } else if (continuousWeight) {
            tvAmountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
            tvTotalDiscountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
            tvNeedPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        } else {
            tvAmountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
            tvTotalDiscountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
            tvNeedPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(tvAmountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
        }

        if (dualScreenDTO.vip != null) {
            llVipInfo.setVisibility(View.VISIBLE);
            tvVipName.setText(dualScreenDTO.vip.code);
            lrTvIntegral.refreshTexts(AppUtils.getStringRes(R.string.label_points_), dualScreenDTO.vip.integral);
            lrTvBalance.refreshTexts(AppUtils.getStringRes(R.string.label_balance_), dualScreenDTO.vip.balance);
            // Old chips are removed first so tags from earlier updates do not pile up.
            fblVip.removeAllViews();
            if (!TextUtils.isEmpty(dualScreenDTO.vip.tags)) {
                // Split on commas with one chip per part. "a,,b" yields an empty middle chip, and
                // trailing commas produce no chips.
                String[] tags = dualScreenDTO.vip.tags.split(",");
                for (int i = 0; i < tags.length; i++) {
                    // Inflating with a null parent drops the root's layout_ attributes, so addView
                    // gives the chip the flexbox's default layout params.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_vip_tag, null);
                    TextView tagView = view.findViewById(R.id.tv_vip_tag);
                    tagView.setText(tags[i]);
                    fblVip.addView(view);
                }
            }
        } else {
            llVipInfo.setVisibility(View.GONE);
        }

        // A member hides both mini-program panels. Without one, the top panel shows and its
        // content depends on the code image and whether goods are listed.
        if (dualScreenDTO.vip != null) {
            llAppletsTop.setVisibility(View.GONE);
            llAppletsBottom.setVisibility(View.GONE);
        } else {
            llAppletsTop.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dualScreenDTO.mini_pro.image)) {
                // The bottom panel shows only when an image exists and no goods are listed. The
                // same image is loaded into both code views.
                llAppletsBottom.setVisibility(dualScreenDTO.goods != null && AppUtils.isNotEmpty(dualScreenDTO.goods.list) ? View.GONE : View.VISIBLE);
                Glide.with(context).load(dualScreenDTO.mini_pro.image).into(ivAppletsCodeTop);
                Glide.with(context).load(dualScreenDTO.mini_pro.image).into(ivAppletsCodeBottom);

                ivAppletsCodeTop.setVisibility(View.VISIBLE);
            } else {
                llAppletsBottom.setVisibility(View.GONE);
                ivAppletsCodeTop.setVisibility(View.GONE);
            }
            TextViewUtils.appendAndSet(new StringBuilder().append(dualScreenDTO.mini_pro.title), dualScreenDTO.mini_pro.sub_title, tvAppletsTitleTop);

            if (llAppletsBottom.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(dualScreenDTO.mini_pro.image)) {
                TextViewUtils.appendAndSet(new StringBuilder().append(dualScreenDTO.mini_pro.title), dualScreenDTO.mini_pro.sub_title, tvAppletsTitleTop);
            } else {
                // Reached when the bottom panel is visible or no image exists. The top code image
                // is hidden and its title becomes the part after the first "/" plus sub_title,
                // e.g. "Scan/Order" gives "Order". Without a "/", the title set above stays.
                llAppletsTop.setVisibility(View.VISIBLE);
                ivAppletsCodeTop.setVisibility(View.GONE);
                String[] titles = dualScreenDTO.mini_pro.title.split("/");
                if (titles.length > 1) {
                    TextViewUtils.appendAndSet(new StringBuilder().append(titles[1]), dualScreenDTO.mini_pro.sub_title, tvAppletsTitleTop);
                }
            }
            tvAppletsTitleBottom.setText(dualScreenDTO.mini_pro.footer_title);
        }
        // The change row hides when change_pay_amt is empty, but its texts are refreshed either
        // way.
        lrTvChange.setVisibility(TextUtils.isEmpty(dualScreenDTO.amount.change_pay_amt) ? View.GONE : View.VISIBLE);
        lrTvChange.refreshTexts(AppUtils.getStringRes(R.string.label_give_change_), dualScreenDTO.amount.change_pay_amt);

        llPay.setVisibility(AppUtils.isNotEmpty(dualScreenDTO.pay) ? View.VISIBLE : View.GONE);
        if (dualScreenDTO.goods != null) {
            // Reapplied whenever goods is non-null, even if its list is empty.
            goodsRecycler.scrollToPosition(NumberUtils.toInt(dualScreenDTO.goods.row_index));
        }
        payAdapter.updateData(dualScreenDTO.pay);
        // Height table: top card and right panel both visible gives a fixed R200. Top only gives
        // R328 above 2 payments. Right only gives R432 above 3. Neither gives R560 above 4. Below
        // these counts the list wraps its content, e.g. 3 payments with only the right panel
        // shown.
        if (AppUtils.isNotEmpty(dualScreenDTO.pay)) {
            if (rcvTop.getVisibility() == View.VISIBLE) {
                if (llAmtRight.getVisibility() == View.VISIBLE) {
                    llPay.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.R200);
                } else {
                    ViewGroup.LayoutParams layoutParams = llPay.getLayoutParams();
                    layoutParams.height = dualScreenDTO.pay.size() > 2 ? (int) context.getResources().getDimension(R.dimen.R328) : ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            } else {
                if (llAmtRight.getVisibility() == View.VISIBLE) {
                    ViewGroup.LayoutParams layoutParams = llPay.getLayoutParams();
                    layoutParams.height = dualScreenDTO.pay.size() > 3 ? (int) context.getResources().getDimension(R.dimen.R432) : ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    ViewGroup.LayoutParams layoutParams = llPay.getLayoutParams();
                    layoutParams.height = dualScreenDTO.pay.size() > 4 ? (int) context.getResources().getDimension(R.dimen.R560) : ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            // The list holds at least one entry here, so the index is never negative; this scrolls
            // to the newest payment.
            payRecycler.scrollToPosition(dualScreenDTO.pay.size() - 1);
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly. Event types other than the two below
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessageBean) {

        switch (eventBusMessageBean.getType()) {

            case "event_gone_goods_pid":
                ivGoodsPic.setVisibility(View.GONE);
                // The video resumes only if one was set by an earlier update.
                if (!TextUtils.isEmpty(lastVideoUrl)) {
                    videoPlayer.resumeVideo();
                }
                break;
            case "weight_ok":
                if (eventBusMessageBean.getData() != null) {
                    WeightBean weightBinfo = (WeightBean) eventBusMessageBean.getData();
                    // Negative weights show "--": "-0.02" becomes "--", while "0" and "1.25" are
                    // shown as given.
                    tvWeight.setText(NumberUtils.compare(weightBinfo.displayWeight, "0") >= 0 ? weightBinfo.displayWeight : "--");
                    tvWeightTare.setText(weightBinfo.displayTare);
                    //稳定
                    viewWeightStabilize.setBackgroundResource(R.drawable.selector_circle_21f25e_ff3811);
                    viewWeightStabilize.setSelected(weightBinfo.isStable);
                    tvSteadyScale.setText(AppUtils.getStringRes(R.string.label_stable));
                }
                break;
            default:
                break;
        }
    }

    public final void refreshWeightState() {
        // Only marks the scale as invalid; the label and dot are switched back by the next
        // weight_ok message. The machine name is compared with the localised "none" string.
        if (scaleInfo == null || TextUtils.equals(AppUtils.getStringRes(R.string.label_none), scaleInfo.machine)) {
            tvSteadyScale.setText(AppUtils.getStringRes(R.string.label_invalid));
            viewWeightStabilize.setBackgroundResource(R.drawable.circle_b8b8b8);
        }

        // True only when printMode is "1" and the stored continuous_weight_setting is not "1".
        continuousWeight = TextUtils.equals("1", AppConfig.printMode) && !TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"));
        // Jin labels are used only when unitTransformSetting is "1" and kgDisplayUseJinWeight is
        // not "1". Otherwise both the net and tare labels use kg.
        tvWeightKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvWeightTareKg.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        if (continuousWeight) {
            AppUtils.tintImage(context, ivGoodDiscountTag, R.color.universal_ffffff);
        } else {
            ivGoodDiscountTag.clearColorFilter();
        }
        llWeight.setVisibility(continuousWeight ? View.VISIBLE : View.GONE);
        llTopLeft.setSelected(continuousWeight);
        // setFlags replaces every paint flag with just strike-through and anti-alias, and does so
        // on each call.
        tvGoodsOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
