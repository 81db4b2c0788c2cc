/*
 * Binds the horizontal tiles of the main screen from MainItemBean rows: the row's position picks
 * the tile's function and its type picks one of two layouts. Type "0" shows a plain tile with a
 * title, an optional shortcut key label and an icon. Other types show the member panel, which is
 * filled only at position 0 from the bean's show list. The shortcut label appears only when
 * AppUtils.isLFlagZeroOrTwo() is true, and its text comes from ShortcutKeyUtils by a fixed key
 * name per position.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.VipShowBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import java.util.List;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class MainItemAdapter2 extends DataListAdapter {

    public MainItemAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_horizontal);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, Object item) {

        MainItemBean bean = (MainItemBean) item;

        // Both are reset on every bind, since a reused holder keeps the visibility of its previous
        // row.
        helper.setVisibility(R.id.rl_vip_show, View.VISIBLE);
        helper.setVisibility(R.id.iv_more, View.GONE);
        // The first tile is wider: position 0 uses the R410 dimension and every other position
        // uses R250, as the pixel value getDimension returns.
        int width =(int)this.mContext.getResources().getDimension(position == 0 ? R.dimen.R410 :R.dimen.R250) ;
        helper.convertView.getLayoutParams().width = width;

        if ("0".equals(bean.type)) {

            helper.setVisibility(R.id.ll_vip_show_container, View.GONE);
            helper.setVisibility(R.id.ll_base, View.VISIBLE);
            helper.setVisibility(R.id.iv_member, View.VISIBLE);

            // Only positions 0 and 3 set this and reach setImageResource after the switch; the
            // other paths return before it is used.
            int imgRes = 0;

            switch (position) {
                case 3:
                    if (AppUtils.isLFlagZeroOrTwo()) {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setText(R.id.tv_key, ShortcutKeyUtils.getHotkey("WorkSpace"));
                        helper.setVisibility(R.id.tv_key, View.VISIBLE);
                    } else {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setVisibility(R.id.tv_key, View.GONE);
                    }
                    imgRes = R.mipmap.icon_work_space;
                    break;
                case 2:
                    if (AppUtils.isLFlagZeroOrTwo()) {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setText(R.id.tv_key, ShortcutKeyUtils.getHotkey("ItemQuery"));
                        helper.setVisibility(R.id.tv_key, View.VISIBLE);
                    } else {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setVisibility(R.id.tv_key, View.GONE);
                    }
                    // Positions 1 and 2 load their icon through the skin library and return, so
                    // they skip the setImageResource below the switch.
                    Drawable searchDrawable = SkinCompatResources.getDrawable(mContext, R.drawable.ic_icon_search_goods);
                    ((ImageView) helper.getView(R.id.iv_member)).setImageDrawable(searchDrawable);
                    return;
                case 1:
                    // A title of the form name-count splits into label and badge, e.g. "Hang-3"
                    // shows "Hang" with a badge of 3, and "Hang-0" hides the badge; without a dash
                    // the text view is left untouched and both key and badge are hidden.
                    if (bean.title.contains("-")) {
                        String[] split = bean.title.split("-");
                        if (AppUtils.isLFlagZeroOrTwo()) {
                            helper.setText(R.id.tv_text, split[0]);
                            helper.setText(R.id.tv_key, ShortcutKeyUtils.getHotkey("OrderHang"));
                            helper.setVisibility(R.id.tv_key, View.VISIBLE);
                        } else {
                            helper.setText(R.id.tv_text, split[0]);
                            helper.setVisibility(R.id.tv_key, View.GONE);
                        }
                        if (!"0".equals(split[1])) {
                            helper.setText(R.id.count_tv, split[1]);
                            helper.setVisibility(R.id.count_tv, View.VISIBLE);
                        } else {
                            helper.setVisibility(R.id.count_tv, View.GONE);
                        }
                    } else {
                        helper.setVisibility(R.id.tv_key, View.GONE);
                        helper.setVisibility(R.id.count_tv, View.GONE);
                    }
                    Drawable hangDrawable = SkinCompatResources.getDrawable(mContext, R.mipmap.icon_gua);
                    ((ImageView) helper.getView(R.id.iv_member)).setImageDrawable(hangDrawable);
                    return;
                case 0:
                    if (AppUtils.isLFlagZeroOrTwo()) {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setText(R.id.tv_key, ShortcutKeyUtils.getHotkey("VipConsume"));
                        helper.setVisibility(R.id.tv_key, View.VISIBLE);
                    } else {
                        helper.setText(R.id.tv_text, bean.title);
                        helper.setVisibility(R.id.tv_key, View.GONE);
                    }
                    imgRes = R.mipmap.ic_no_member;
                    break;
                // Positions after 3 get only the width and visibility settings made above.
                default:
                    return;
            }
            helper.setImageResource(R.id.iv_member, imgRes);
        } else {
            helper.setVisibility(R.id.ll_vip_show_container, View.VISIBLE);
            helper.setVisibility(R.id.ll_base, View.GONE);
            helper.setVisibility(R.id.iv_member, View.GONE);

            // Only the first tile draws member info. Its info container is emptied before
            // refilling, because rows are added by hand and each rebind would otherwise append
            // another copy.
            if (position == 0) {
                TextView tvVipShortKey = helper.getTextView(R.id.tv_vip_short_key);
                if (AppUtils.isLFlagZeroOrTwo()) {
                    tvVipShortKey.setVisibility(View.VISIBLE);
                    tvVipShortKey.setText(ShortcutKeyUtils.getHotkey("VipConsume"));
                } else {
                    tvVipShortKey.setVisibility(View.GONE);
                }
                ((LinearLayout) helper.getView(R.id.ll_vip_show)).removeAllViews();
                // A null or empty list leaves the container empty.
                List<VipShowBean> show = bean.show;
                if (show != null && !show.isEmpty()) {
                    int length = bean.show.size();
                    for (int i = 0; i < length; i++) {
                        // One inflated row per show entry, added in list order.
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_vip_main_info, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_vip_info);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_vip_icon);
                        ImageView ivUnion = (ImageView) inflate.findViewById(R.id.iv_vip_union);
                        // More than two entries use the smaller R24 size; two or fewer use R40.
                        textView.setTextSize(ScreenUtils2.dpToPx(this.mContext.getResources().getDimension(length > 2 ? R.dimen.R24 : R.dimen.R40)));
                        textView.setText(bean.show.get(i).value);
                        imageView.setVisibility(TextUtils.equals("1", bean.show.get(i).is_icon) ? View.VISIBLE : View.GONE);
                        // The union mark needs both the entry's is_icon and the bean's
                        // member_code_pay to equal "1".
                        ivUnion.setVisibility(TextUtils.equals("1", bean.show.get(i).is_icon) && TextUtils.equals("1", bean.member_code_pay) ? View.VISIBLE : View.GONE);
                        ((LinearLayout) helper.getView(R.id.ll_vip_show)).addView(inflate);
                    }
                }
            }
        }
    }
}
