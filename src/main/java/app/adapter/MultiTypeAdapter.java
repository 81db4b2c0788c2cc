/*
 * Binds four kinds of rows, chosen once by the viewType given to the constructor: operation menu
 * entries, ticket template names, plain strings and take-out goods. The constructor picks the
 * layout from that value and initData switches on it. Each item is cast to the matching bean, so
 * every item in one adapter must be the type its viewType expects.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.TakeOutGoodsBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.MultipleTextView;

import api.AppConfig;
import loader.ImageLoader;
import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;
import skin.support.content.res.SkinCompatResources;

public final class MultiTypeAdapter extends DataListAdapter {
    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        // The cases use the VIEW_ constants; VIEW_FOUR and any value without its own case fall to
        // the take-out goods branch.
        switch (viewType) {
            case VIEW_ONE: {
                OperateMenuInfoBean bean = (OperateMenuInfoBean) item;
                // A menu entry counts as enabled only when is_enable equals "1"; that flag sets
                // the row's enabled state and picks the normal or placeholder colour for key and
                // name.
                holder.itemView.setEnabled(TextUtils.equals("1", bean.is_enable));
                holder.setText(R.id.tv_key, bean.hotkey);
                holder.setText(R.id.tv_name, bean.name);
                // The hotkey view is shown only when AppUtils.isLFlagZeroOrTwo() holds and the
                // hotkey is non-empty; the same test picks the smaller R24 name size over R28.
                holder.setVisibility(R.id.tv_key, AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(bean.hotkey) ? View.VISIBLE : View.GONE);
                ((MultipleTextView)holder.getView(R.id.tv_name)).setTextSize(mContext.getResources().getDimension(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(bean.hotkey) ? R.dimen.R24 : R.dimen.R28));
                holder.setTextColor(R.id.tv_key, SkinCompatResources.getColor(mContext, TextUtils.equals("1", bean.is_enable) ? R.color.txt_sec60 : R.color.txt_placeholder30));
                holder.setTextColor(R.id.tv_name, SkinCompatResources.getColor(mContext, TextUtils.equals("1", bean.is_enable) ? R.color.txt_sec60 : R.color.txt_placeholder30));
                TextView textView = holder.getTextView(R.id.tv_key);
                Context context = mContext;
                int textSize = (int) context.getResources().getDimension(R.dimen.R22);
                // Hotkey text size defaults to R22, becomes R26 for "1" and R30 for "2", and stays
                // R22 for any other value; a null setting throws, as any switch on a null String
                // does. getDimension returns pixels, so the size is set with the pixel unit to
                // keep it from being scaled a second time.
                switch (AppConfig.zeroAmountText) {
                    case "1": {
                        textSize = (int) context.getResources().getDimension(R.dimen.R26);
                        break;
                    }
                    case "2": {
                        textSize = (int) context.getResources().getDimension(R.dimen.R30);
                        break;
                    }
                }
                textView.setTextSize (TypedValue.COMPLEX_UNIT_PX, textSize);
                // Runs after the hotkey-dependent name size above and sets the name size again
                // from the theme's scaled step.
                holder.getTextView(R.id.tv_name).setTextSize(AppThemeUtils.getScaledSize24Step(mContext));
                break;
            }
            case VIEW_SECOND: {
                TicketTemplateInfoBaseBean bean = (TicketTemplateInfoBean) item;
                holder.setText(R.id.name_tv, bean.name);
                // The selected template gets the highlight background, main text colour and check
                // icon; the others get a transparent background and normal text.
                if (bean.is_select) {
                    holder.setBackgroundRes(R.id.item_layout, R.color.bg_select_color);
                    holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, R.color.main_standard));
                } else {
                    holder.setBackgroundRes(R.id.item_layout, R.color.transparent);
                    holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, R.color.txt_main80));
                }
                holder.setVisibility(R.id.select_iv, bean.is_select ? View.VISIBLE : View.GONE);
                break;
            }
            case VIEW_THREE: {
                // Items of this kind are plain strings shown as the name.
                String bean = (String) item;
                holder.setText(R.id.tv_name, bean);
                break;
            }
            case VIEW_FOUR:
            default: {
                TakeOutGoodsBean bean = (TakeOutGoodsBean) item;
                // An item_state of "0" hides the status badge, while "1" shows the barter label,
                // "2" refund and "3" cancellation, each with its own background. Any other value,
                // null included, leaves the badge visible with empty text and background resource
                // 0.
                holder.setVisibility(R.id.tv_status, TextUtils.equals("0", bean.item_state) ? View.GONE : View.VISIBLE);
                if (!TextUtils.equals("0", bean.item_state)) {
                    String stateTxt = "";
                    int resId = 0;
                    if (TextUtils.equals("1", bean.item_state)) {
                        stateTxt = AppUtils.getStringRes(R.string.label_barter);
                        resId = R.drawable.bg_r4_3cc254;
                    } else if (TextUtils.equals("2", bean.item_state)) {
                        stateTxt = AppUtils.getStringRes(R.string.label_refund);
                        resId = R.drawable.bg_r4_ff5454;
                    } else if (TextUtils.equals("3", bean.item_state)) {
                        stateTxt = AppUtils.getStringRes(R.string.label_cancellation);
                        resId = R.drawable.bg_r4_10ffffff;
                    }
                    holder.setText(R.id.tv_status, stateTxt);
                    holder.setBackgroundRes(R.id.tv_status, resId);
                }
                // Cancelled goods (state "3") are drawn at 60% opacity; all others are fully
                // opaque.
                holder.getView(R.id.ll_root).setAlpha(TextUtils.equals("3", bean.item_state) ? 0.6f : 1f);
                CommonUtils.invokeWithBuilder(new StringBuilder().append(bean.goods_barcode).append("  "), bean.goods_name, holder, R.id.tv_good_name);
                holder.setText(R.id.tv_good_num, bean.goods_count);
                ImageLoader.setTextWithAlpha(holder.getTextView(R.id.tv_good_price), AppConfig.currencySymbol + bean.goods_price, 0.7f);
                break;
            }
        }
    }

    public final int viewType;

    public static final int VIEW_ONE = 0;
    public static final int VIEW_SECOND = 1;
    public static final int VIEW_THREE = 2;
    public static final int VIEW_FOUR = 3;

    public MultiTypeAdapter(RecyclerView mRecyclerView, int viewType) {
        // Type 1 uses the shortcut template layout, 2 the paid-member profit layout and 3 the
        // take-out goods layout; any other value, 0 included, uses the menu layout.
        super(mRecyclerView, viewType == 1 ? R.layout.shortcut_key_template_all_adapter : viewType == 2 ? R.layout.item_paid_mmber_profit : viewType == 3 ? R.layout.item_take_out_goods : R.layout.item_shop_cart_menu_more);
        this.viewType = viewType;
    }
}
