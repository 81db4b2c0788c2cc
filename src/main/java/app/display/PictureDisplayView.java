/*
 * Drives a secondary customer-facing screen that shows an image carousel, a video, the current
 * cart, payment lines, member details, a mini-program code and scale weight. onViewInflated binds
 * the views, setup creates the adapters and reads cached scale info, and each DualScreenDTO passed
 * to onDualScreenUpdate rewrites content, visibility and sizes. imageList and currentVideoPath
 * remember what is already loaded, so repeated updates neither re-set the carousel nor restart the
 * video. updateWeightState recomputes continuousWeighing, which the same update then reads to size
 * the amount text. EventBus messages refresh weight readings and can hide the goods picture
 * between updates.
 */
package app.display;

import app.log.layout.TextViewUtils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import loader.ImageLoader;

import app.adapter.DualScreenGoodsAdapter;
import app.adapter.PayInfoAdapter;
import app.ui.DividerItemDecoration;
import app.util.NumberUtils;

import api.AppConfig;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.DateUtils;
import com.welterex.common.commonutils.SpUtils;
import com.bumptech.glide.Glide;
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
import com.garsavel.kpos.view.ThousandsTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * @DESCRIPTION 屏显图片
 */
public final class PictureDisplayView extends BaseDisplayView {
    public LinearLayout titleLeftLayout;

    public LinearLayout weightLayout;
    public View weightStabilizeView;
    public MultipleTextView steadyScaleText;
    public MultipleTextView weightText;
    public MultipleTextView weightKgText;
    public MultipleTextView tareWeightText;
    public MultipleTextView tareWeightKgText;

    public TextView welcomeText;
    public LinearLayout leftAmountLayout;
    public ThousandsTextView leftAmountText;
    public ThousandsTextView leftDiscountText;
    public ThousandsTextView leftNeedPayText;
    public TextView leftPayablePreText;
    public LinearLayout goodsInfoLayout;
    public TextView goodsNameText;
    public ThousandsTextView goodsAmtText;
    public LinearLayout goodsDiscountLayout;
    public ImageView goodsDiscountTag;
    public ThousandsTextView goodsDiscountPrice;
    public TextView goodsPrice;
    public TextView goodsOrgPrice;
    public TextView goodsQty;
    public Banner banner;
    public ImageBannerAdapter bannerAdapter;
    public ImageView goodsPic;
    /**
     * Path of the video now loaded in the player, or empty when there is none. Each update
     * compares against it so the same clip is not restarted.
     */
    public String currentVideoPath;
    public CustomVideoView player;
    public ImageView topLogo;
    public LinearLayout appletsTopLayout;
    public ImageView appletsTopCode;
    public TextView appletsTopTitle;
    public LinearLayout vipInfoLayout;
    public TextView vipName;
    public FlexboxLayout vipTagsLayout;
    public LrTextView integralView;
    public LrTextView balanceView;

    public LinearLayout rightAmountLayout;
    public ThousandsTextView rightAmountText;
    public ThousandsTextView rightDiscountText;
    public ThousandsTextView rightNeedPayText;
    public TextView rightPayablePreText;
    public LinearLayout goodsLayout;
    public LrTextView totalQtyText;
    public DualScreenGoodsAdapter goodsAdapter;
    public RecyclerView goodsRecycler;
    public LinearLayout payLayout;
    public LrTextView changeText;
    public RecyclerView payRecyclerView;
    public PayInfoAdapter payAdapter;
    public ImageView brandLogo;
    public LinearLayout appletsBottomLayout;
    public TextView appletsBottomTitle;
    public ImageView appletsBottomCode;
    public TextView versionInfoText;

    /**
     * Scale configuration read from the cache in setup. It may be null, and updateWeightState then
     * shows an invalid scale.
     */
    public CallRelationBean scaleInfo;
    /**
     * Written only by updateWeightState. When true, the weight panel shows and onDualScreenUpdate
     * picks the smaller amount text sizes.
     */
    public boolean continuousWeighing;
    /**
     * Copy of the last image list given to the banner. Each update compares against it so an
     * unchanged list is not set again.
     */
    public final ArrayList<String> imageList = new ArrayList<>();

    public PictureDisplayView(Context context, DisplayViewBean displayBean) {
        super(context, displayBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_picture_second;
    }

    /**
     * Looks up every view by id. setup and onDualScreenUpdate dereference these fields, so this
     * must run before them.
     */
    @Override
    public final void onViewInflated(View view) {
        titleLeftLayout = view.findViewById(R.id.ll_t_l);

        weightLayout = view.findViewById(R.id.ll_weight);
        weightStabilizeView = view.findViewById(R.id.view_weight_stabilize);
        steadyScaleText = view.findViewById(R.id.tv_steady_scale);
        weightText = view.findViewById(R.id.tv_weight);
        weightKgText = view.findViewById(R.id.tv_weight_kg);
        tareWeightText = view.findViewById(R.id.tv_weight_tare);
        tareWeightKgText = view.findViewById(R.id.tv_weight_tare_kg);

        View viewLT1 = view.findViewById(R.id.view_l_t_1);
        welcomeText = view.findViewById(R.id.tv_welcome);
        leftAmountLayout = view.findViewById(R.id.ll_amt_l);
        leftAmountText = view.findViewById(R.id.tv_amount_l);
        TextView textAmount = view.findViewById(R.id.text_amount);
        View viewLT2 = view.findViewById(R.id.view_l_t_2);
        leftDiscountText = view.findViewById(R.id.tv_total_discounts_l);
        TextView textDiscount = view.findViewById(R.id.text_total_discounts);
        View viewLT3 = view.findViewById(R.id.view_l_t_3);
        leftNeedPayText = view.findViewById(R.id.tv_need_pay_l);
        leftPayablePreText = view.findViewById(R.id.tv_payable_pre_l);
        goodsInfoLayout = view.findViewById(R.id.ll_goods_info);
        goodsNameText = view.findViewById(R.id.tv_goods_name);
        goodsAmtText = view.findViewById(R.id.tv_goods_amt);
        goodsDiscountLayout = view.findViewById(R.id.ll_good_discount_price);
        goodsDiscountTag = view.findViewById(R.id.iv_good_discount_tag);
        goodsDiscountPrice = view.findViewById(R.id.tv_good_discount_price);
        goodsPrice = view.findViewById(R.id.tv_goods_price);
        goodsOrgPrice = view.findViewById(R.id.tv_goods_org_price);
        goodsQty = view.findViewById(R.id.tv_goods_qty);
        banner = view.findViewById(R.id.banner);
        goodsPic = view.findViewById(R.id.iv_goods_pic);
        topLogo = view.findViewById(R.id.iv_top_logo);

        appletsTopLayout = view.findViewById(R.id.ll_applets_t);
        appletsTopCode = view.findViewById(R.id.iv_applets_code_t);
        appletsTopTitle = view.findViewById(R.id.tv_applets_title_t);

        vipInfoLayout = view.findViewById(R.id.ll_vip_info);
        vipName = view.findViewById(R.id.tv_vip_name);
        vipTagsLayout = view.findViewById(R.id.fbl_vip);
        integralView = view.findViewById(R.id.lr_tv_integral);
        balanceView = view.findViewById(R.id.lr_tv_balance);

        rightAmountLayout = view.findViewById(R.id.ll_amt_r);
        rightAmountText = view.findViewById(R.id.tv_amount_r);
        rightDiscountText = view.findViewById(R.id.tv_total_discounts_r);
        rightNeedPayText = view.findViewById(R.id.tv_need_pay_r);
        rightPayablePreText = view.findViewById(R.id.tv_payable_pre_r);
        goodsLayout = view.findViewById(R.id.ll_goods);
        totalQtyText = view.findViewById(R.id.lr_tv_total_qty);
        goodsRecycler = view.findViewById(R.id.recycler_view);
        payLayout = view.findViewById(R.id.ll_pay);
        changeText = view.findViewById(R.id.lr_tv_change);
        payRecyclerView = view.findViewById(R.id.rv_pay);
        brandLogo = view.findViewById(R.id.iv_garsavel_logo);
        appletsBottomLayout = view.findViewById(R.id.ll_applets_b);
        appletsBottomTitle = view.findViewById(R.id.tv_applets_title_b);
        appletsBottomCode = view.findViewById(R.id.iv_applets_code_b);
        versionInfoText = view.findViewById(R.id.tv_version_info);

        player = view.findViewById(R.id.player);
        // Looping keeps the current clip repeating until an update supplies a different path or
        // hides the player.
        player.setLooping(true);
        player.setScreenScaleType(3);
    }

    /**
     * Must run after onViewInflated, because it attaches adapters and decorations to the recyclers
     * and banner bound there.
     */
    @Override
    public final void setup() {
        DisplayViewBean displayBean = this.displayBean;

        goodsAdapter = new DualScreenGoodsAdapter(goodsRecycler, displayBean.designHeight);
        // Divider thickness is the R1 dimension rounded to whole pixels. Its color comes from the
        // skin-aware resources, so it follows the active skin.
        goodsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da), false));
        goodsRecycler.setAdapter(goodsAdapter);
        payRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da), false));
        payAdapter = new PayInfoAdapter(payRecyclerView, displayBean.designHeight);
        payRecyclerView.setAdapter(payAdapter);
        // The banner starts with a null data list; images arrive later through setDatas in
        // onDualScreenUpdate.
        bannerAdapter = new ImageBannerAdapter(this);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        // An empty starting value makes the first non-empty video path count as a change, which
        // triggers playback.
        currentVideoPath = "";

        topLogo.setImageResource(AppThemeUtils.getNightLogoRes());
        // Fills the version tip's format placeholder with the current year as a string.
        versionInfoText.setText(String.format(AppUtils.getStringRes(R.string.tip_version_info), DateUtils.getCurrentYear() + ""));
        // Reads the cached entry under "scale_info". A missing entry leaves scaleInfo null.
        scaleInfo = (CallRelationBean) ACache.get(context).getAsObject("scale_info", CallRelationBean.class);
    }

    /**
     * Pauses the video when this display is shown. The start or replay calls in the update path
     * set it playing again.
     */
    @Override
    public final void onShow() {
        player.pause();
    }

    /**
     * Recomputes the weight panel and the continuous-weighing flag on hide.
     */
    @Override
    public final void onHide() {
        updateWeightState();
    }

    @Override
    public final boolean isSecondary() {
        return true;
    }

    /**
     * Precondition: resultDto.amount must be non-null, since its fields are read without checks.
     * goods, vip, mini_pro and curr_detail may each be null.
     */
    @Override
    public final void onDualScreenUpdate(DualScreenDTO resultDto) {
        welcomeText.setText(resultDto.title);

        if (AppUtils.isNotEmpty(resultDto.images)) {
            banner.setVisibility(View.VISIBLE);
            // loop_duration is in seconds; for example "5" gives a 5000 ms carousel interval.
            banner.setLoopTime(NumberUtils.parseInt(resultDto.loop_duration) * 1000); // 单独设置轮播时间
            // Data is set again only when the list contents differ, so an identical push leaves
            // the carousel position alone.
            if (!resultDto.images.equals(imageList)) {
                imageList.clear();
                imageList.addAll(resultDto.images);
                bannerAdapter.setDatas(imageList);
            }
        } else {
            // Clearing here means a later non-empty list always differs and gets loaded.
            imageList.clear();
            banner.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(resultDto.videos_local)) {
            // Only the first local video is played. An unchanged path skips setUrl and start, so
            // the clip is not restarted.
            if (!TextUtils.equals(currentVideoPath, resultDto.videos_local.get(0))) {
                player.setVisibility(View.VISIBLE);
                currentVideoPath = resultDto.videos_local.get(0);
                // The regex "\\\\" matches a single backslash, so a path like "media\ad.mp4"
                // becomes "media/ad.mp4".
                player.setUrl(resultDto.videos_local.get(0).replaceAll("\\\\", "/"));
                player.start();
            }
        } else {
            player.setVisibility(View.GONE);
            player.pause();
            // Resetting the path means the same video arriving later is treated as new and started
            // again.
            currentVideoPath = "";
        }
        // Runs before the text sizing below, which reads the continuousWeighing value set here.
        updateWeightState();

        // Each amount is written to both the left and right columns. The shopLogo setting further
        // down decides which column shows.
        leftAmountText.setText(resultDto.amount.amt);
        rightAmountText.setText(resultDto.amount.amt);
        leftDiscountText.setText(resultDto.amount.prom_amt);
        rightDiscountText.setText(resultDto.amount.prom_amt);
        leftNeedPayText.setText(resultDto.amount.wait_amt);
        rightNeedPayText.setText(resultDto.amount.wait_amt);
        leftPayablePreText.setText(resultDto.amount.wait_amount_des);
        rightPayablePreText.setText(resultDto.amount.wait_amount_des);

        DualScreenDTO.GoodsDTO goodsDTO = resultDto.goods;
        if (goodsDTO != null && AppUtils.isNotEmpty(goodsDTO.list)) {
            welcomeText.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);

            // With shopLogo "1", the goods info and right amount column show and the left column
            // hides. Any other value shows the left column and hides the other two.
            goodsInfoLayout.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);
            leftAmountLayout.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.GONE : View.VISIBLE);
            rightAmountLayout.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);

            goodsAdapter.updateData(resultDto.goods.list);
            // row_index is parsed to an int and used as the list position to scroll to.
            goodsRecycler.scrollToPosition(NumberUtils.parseInt(resultDto.goods.row_index));
            totalQtyText.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), resultDto.goods.total_qty);

            if (resultDto.goods.curr_detail != null) {
                // The goods picture is handled only when receiptHeader is "1"; otherwise its
                // visibility is left as it was.
                if (TextUtils.equals("1", AppConfig.receiptHeader)) {
                    if (!TextUtils.isEmpty(resultDto.goods.curr_detail.remote_image)) {
                        goodsPic.setVisibility(View.VISIBLE);
                        // The local copy is preferred, with backslashes turned into slashes, and
                        // the remote URL is the fallback. The picture appears only when a remote
                        // URL exists, even if a local file is set.
                        final String finalLocalImage = !TextUtils.isEmpty(resultDto.goods.curr_detail.local_image) ? resultDto.goods.curr_detail.local_image.replaceAll("\\\\", "/") : resultDto.goods.curr_detail.remote_image;
                        ImageLoader.loadImage(context, goodsPic, finalLocalImage);
                        // When the player's play state is 1, the replay is posted to run 300 ms
                        // later; any other state replays at once.
                        if (player.getCurrentPlayState() == 1) {
                            player.postDelayed(() -> player.replay(), 300L);
                        } else {
                            player.replay();
                        }
                    } else {
                        // Without a remote image, the picture is hidden only when there are no
                        // local videos. Otherwise it keeps its earlier state.
                        if (!AppUtils.isNotEmpty(resultDto.videos_local)) {
                            goodsPic.setVisibility(View.GONE);
                        }
                    }
                }

                goodsNameText.setText(resultDto.goods.curr_detail.name);
                goodsAmtText.setText(resultDto.goods.curr_detail.amt);
                // Builds a prefix of the price followed by "/" and hands the unit to appendTextTo
                // for the price view. The quantity line uses a "*" prefix the same way.
                TextViewUtils.appendTextTo(new StringBuilder().append(resultDto.goods.curr_detail.price).append("/"), resultDto.goods.curr_detail.unit, goodsPrice);
                TextViewUtils.appendTextTo(new StringBuilder("*"), resultDto.goods.curr_detail.qty, goodsQty);
                // A promote_amt numerically different from "0" shows the struck-through original
                // price and the discount amount. Zero hides both.
                if (NumberUtils.compareNumbers(resultDto.goods.curr_detail.promote_amt, "0") != 0) {
                    goodsOrgPrice.setVisibility(View.VISIBLE);
                    goodsOrgPrice.setText(resultDto.goods.curr_detail.org_price);
                    goodsDiscountLayout.setVisibility(View.VISIBLE);
                    goodsDiscountPrice.setText(resultDto.goods.curr_detail.promote_amt);
                    goodsDiscountTag.setVisibility(View.VISIBLE);
                } else {
                    goodsDiscountLayout.setVisibility(View.GONE);
                    goodsOrgPrice.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty cart: the welcome text replaces the goods list, and both amount columns and
            // the goods info hide. The list is emptied, total items is reset to "0", and video
            // playback stops.
            goodsPic.setVisibility(View.GONE);

            leftAmountLayout.setVisibility(View.GONE);
            rightAmountLayout.setVisibility(View.GONE);

            welcomeText.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);

            goodsInfoLayout.setVisibility(View.GONE);
            goodsAdapter.clear();
            totalQtyText.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), "0");

            player.stopPlayback();
        }

        // Sizes follow the text just set: more than 8 characters picks the smaller dimension. For
        // example, "123,456.78" has 10 characters and gets R42 instead of R56.
        goodsAmtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(goodsAmtText.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        goodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(goodsPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        // The quantity takes the price's resulting pixel size, so both share one size.
        goodsQty.setTextSize(TypedValue.COMPLEX_UNIT_PX, goodsPrice.getTextSize());
        goodsOrgPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(goodsOrgPrice.getText().length() > 8 ? R.dimen.R40 : R.dimen.R48));
        goodsDiscountPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(goodsDiscountPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));

        // In Chinese, the three left amounts are sized only by weighing mode: R56 when continuous,
        // R80 otherwise. In other languages, the length of leftAmountText alone picks the size for
        // all three, so they stay equal.
        if (AppThemeUtils.isChineseLanguage()) {
            leftAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeighing ? R.dimen.R56 : R.dimen.R80));
            leftDiscountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeighing ? R.dimen.R56 : R.dimen.R80));
            leftNeedPayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeighing ? R.dimen.R56 : R.dimen.R80));
        } else {
            if (continuousWeighing) {
                // With continuous weighing the pair is R42/R56; otherwise it is R56/R80 below.
                // Both switch at 8 characters of leftAmountText.
                leftAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
                leftDiscountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
                leftNeedPayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
            } else {
                leftAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
                leftDiscountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
                leftNeedPayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(leftAmountText.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
            }

        }
        if (resultDto.vip != null) {
            vipInfoLayout.setVisibility(View.VISIBLE);
            vipName.setText(resultDto.vip.code);
            integralView.refreshTexts(AppUtils.getStringRes(R.string.label_points_), resultDto.vip.integral);
            balanceView.refreshTexts(AppUtils.getStringRes(R.string.label_balance_), resultDto.vip.balance);
            // Old tag views are removed first so repeated updates don't pile up duplicates.
            vipTagsLayout.removeAllViews();
            if (!TextUtils.isEmpty(resultDto.vip.tags)) {
                // Tags are comma-separated: "gold,new" inflates two tag views, and an empty tags
                // string adds none.
                String[] strings = resultDto.vip.tags.split(",");
                for (int i = 0; i < strings.length; i++) {
                    final String tagValue = strings[i];
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_vip_tag, null);
                    ((TextView) tagView.findViewById(R.id.tv_vip_tag)).setText(tagValue);
                    vipTagsLayout.addView(tagView);
                }

            }
        } else {
            vipInfoLayout.setVisibility(View.GONE);
        }

        DualScreenDTO.MiniProDto miniPro = resultDto.mini_pro;
        // The mini-program block is used only when it has an image and no member is attached.
        // Otherwise the else branch decides the brand logo.
        if (miniPro != null && !TextUtils.isEmpty(miniPro.image) && resultDto.vip == null) {
            // The bottom block appears only with an empty cart.
            appletsBottomLayout.setVisibility(goodsDTO != null && AppUtils.isNotEmpty(goodsDTO.list) ? View.GONE : View.VISIBLE);
            brandLogo.setVisibility(View.GONE);

            Glide.with(context).load(resultDto.mini_pro.image).into(appletsTopCode);
            Glide.with(context).load(resultDto.mini_pro.image).into(appletsBottomCode);
            appletsTopCode.setVisibility(View.VISIBLE);
            // When the bottom block shows, the top block keeps only its title and hides its code
            // image.
            if (appletsBottomLayout.getVisibility() == View.VISIBLE) {
                appletsTopLayout.setVisibility(View.VISIBLE);
                appletsTopCode.setVisibility(View.GONE);
                // Uses the second "/"-separated segment: "Scan/Join us" gives "Join us". A title
                // without "/" leaves the top title text unchanged.
                String[] split = resultDto.mini_pro.title.split("/");
                if (split.length > 1) {
                    TextViewUtils.appendTextTo(new StringBuilder().append(split[1]), resultDto.mini_pro.sub_title, appletsTopTitle);
                }
            } else {
                // Reached only when the cart has goods, because the bottom block was hidden for
                // that case. The top block therefore shows with its code and the full title.
                appletsTopLayout.setVisibility(goodsDTO != null && AppUtils.isNotEmpty(goodsDTO.list) ? View.VISIBLE : View.GONE);
                TextViewUtils.appendTextTo(new StringBuilder().append(resultDto.mini_pro.title), resultDto.mini_pro.sub_title, appletsTopTitle);
            }
            appletsBottomTitle.setText(miniPro.footer_title);
            // The code's size depends on the amount column chosen earlier in this method: R300
            // when the right column is visible, R465 otherwise.
            appletsBottomCode.getLayoutParams().width = (int) context.getResources().getDimension(rightAmountLayout.getVisibility() == View.VISIBLE ? R.dimen.R300 : R.dimen.R465);
            appletsBottomCode.getLayoutParams().height = (int) context.getResources().getDimension(rightAmountLayout.getVisibility() == View.VISIBLE ? R.dimen.R300 : R.dimen.R465);
        } else {
            // The brand logo shows only when the cart is empty and there are no payment lines.
            brandLogo.setVisibility((goodsDTO != null && AppUtils.isNotEmpty(goodsDTO.list)) || AppUtils.isNotEmpty(resultDto.pay) ? View.GONE : View.VISIBLE);
            appletsTopLayout.setVisibility(View.GONE);
            appletsBottomLayout.setVisibility(View.GONE);
        }
        // Any top content (mini-program, member or goods) shrinks the top logo to R124 height with
        // R18 padding. Otherwise it gets R282 height with R70 padding.
        if (appletsTopLayout.getVisibility() == View.VISIBLE
                || vipInfoLayout.getVisibility() == View.VISIBLE
                || (goodsDTO != null && AppUtils.isNotEmpty(goodsDTO.list))) {
            topLogo.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.R124);
            topLogo.setPadding(0, (int) context.getResources().getDimension(R.dimen.R18), 0, (int) context.getResources().getDimension(R.dimen.R18));
        } else {
            topLogo.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.R282);
            topLogo.setPadding(0, (int) context.getResources().getDimension(R.dimen.R70), 0, (int) context.getResources().getDimension(R.dimen.R70));
        }
        // The change line hides when change_pay_amt is empty, but its text is refreshed either
        // way.
        changeText.setVisibility(TextUtils.isEmpty(resultDto.amount.change_pay_amt) ? View.GONE : View.VISIBLE);
        changeText.refreshTexts(AppUtils.getStringRes(R.string.label_give_change_), resultDto.amount.change_pay_amt);
        payLayout.setVisibility(AppUtils.isNotEmpty(resultDto.pay) ? View.VISIBLE : View.GONE);
        // Scrolls again after the layout changes above. This runs whenever goods is non-null, even
        // with an empty list.
        if (goodsDTO != null) {
            goodsRecycler.scrollToPosition(NumberUtils.parseInt(resultDto.goods.row_index));
        }
        payAdapter.updateData(resultDto.pay);
        // The payment panel is R208 tall when the right amount column shows, and R328 otherwise.
        payLayout.getLayoutParams().height = (int) context.getResources().getDimension(rightAmountLayout.getVisibility() == View.VISIBLE ? R.dimen.R208 : R.dimen.R328);
    }

    /**
     * Recomputes the weighing mode and unit labels from current settings. It is called from onHide
     * and from every update.
     */
    public final void updateWeightState() {
        // No cached scale, or a machine equal to the "none" label, shows the invalid text with a
        // grey circle. Otherwise the indicator is left for weight_ok events to set.
        if (scaleInfo == null || TextUtils.equals(AppUtils.getStringRes(R.string.label_none), scaleInfo.machine)) {
            steadyScaleText.setText(AppUtils.getStringRes(R.string.label_invalid));
            weightStabilizeView.setBackgroundResource(R.drawable.circle_b8b8b8);
        }
        // Continuous weighing is on when printMode is "1" and the stored continuous_weight_setting
        // is not "1".
        continuousWeighing = TextUtils.equals("1", AppConfig.printMode)
                && !TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"));

        // Labels read jin when unitTransformSetting is "1" and kgDisplayUseJinWeight is not "1";
        // every other combination reads kg.
        weightKgText.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tareWeightKgText.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        if (continuousWeighing) {
            // In continuous mode the discount tag is tinted white; otherwise any color filter is
            // cleared.
            AppUtils.tintImage(context, goodsDiscountTag, R.color.universal_ffffff);
        } else {
            goodsDiscountTag.clearColorFilter();
        }

        weightLayout.setVisibility(continuousWeighing ? View.VISIBLE : View.GONE);
        titleLeftLayout.setSelected(continuousWeighing);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing on each call.
        goodsOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Runs on the main thread because it changes views. Only the two message types below are
     * handled; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageEvent) {
        switch (messageEvent.getType()) {
            // Hides the goods picture, and stops playback only when a video path is loaded.
            case "event_gone_goods_pid":
                goodsPic.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(currentVideoPath)) {
                    player.stopPlayback();
                }
                break;
            case "weight_ok":
                // A null payload is ignored.
                if (messageEvent.getData() != null) {
                    WeightBean weightInfo = (WeightBean) messageEvent.getData();
                    // Negative weights show "--"; for example "-0.005" compares below "0". Zero
                    // and positive values show as given.
                    weightText.setText(NumberUtils.compareNumbers(weightInfo.displayWeight, "0") >= 0 ? weightInfo.displayWeight : "--");
                    tareWeightText.setText(weightInfo.displayTare);
                    // The indicator switches to the state-list circle, selected when the weight is
                    // stable. The label is set to the stable text whatever isStable is.
                    weightStabilizeView.setBackgroundResource(R.drawable.selector_circle_21f25e_ff3811);
                    weightStabilizeView.setSelected(weightInfo.isStable);
                    steadyScaleText.setText(AppUtils.getStringRes(R.string.label_stable));
                }
                break;
        }
    }


    /**
     * Binds each banner page's image path with a FIT_XY stretch and the preset default picture,
     * using the outer display's context.
     */
    class ImageBannerAdapter extends BannerImageAdapter<String> {
        private final PictureDisplayView owner;

        public ImageBannerAdapter(PictureDisplayView owner) {
            super(null);
            this.owner = owner;
        }

        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImageWithPlaceholder(owner.context, holder.imageView, data, R.mipmap.preset_default_pic);
        }
    }
}
