/*
 * Binds SelectTagBean rows of a RecyclerView tag list, styling each row by whether its tag is
 * selected. The public viewStyle field picks one of 25 row layouts through getItemViewType, and
 * the layout resource id returned there is the view type that initData later compares against to
 * choose a binding branch. Both public fields start at 0 and nothing here changes them after
 * construction. selectedPosition only steers divider lines in some layouts, while colors,
 * backgrounds, badges and visibility follow each bean's own isSelect, isShow and count fields.
 * Colors are read through SkinCompatResources so they follow the active skin.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import skin.support.content.res.SkinCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;

/**
 * Adapter whose rows are all bound by initData; every item it is handed must be a SelectTagBean,
 * because initData casts without checking and any other type fails with ClassCastException.
 */
public final class TagItemDelegate<T extends SelectTagBean> extends DataListAdapter {
    /**
     * Chooses the row layout for every position at once; values 0 through 24 map to distinct
     * layouts and any other value falls back to the same layout as 0.
     */
    public int viewStyle;

    /**
     * Index of the row treated as selected for divider rules only, read by the tag4/7/9/20/22,
     * tag5/6/8 and tag15 branches. It is separate from each bean's isSelect flag, so the two must
     * be kept in step for the highlight and the divider gaps to land on the same row.
     */
    public int selectedPosition;

    /**
     * With both fields at 0, rows default to item_single_tag and row 0 counts as selected for
     * divider purposes until a caller assigns other values.
     */
    public TagItemDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.viewStyle = 0;
        this.selectedPosition = 0;
    }

    /**
     * Binds one row by comparing the holder's view type with layout ids in a long if/else chain
     * and running the branch for that layout. Each branch looks up views by id and assumes its
     * layout contains them. Several branches restore every property they change in both the
     * selected and unselected paths, which matters because RecyclerView reuses holders and would
     * otherwise keep the previous row's styling.
     */
    @Override
    public final void initData(BaseViewHolder baseViewHolder, int position, Object obj) {
        // obj is the item at position in the inherited mData list.
        SelectTagBean selectTagBean = (SelectTagBean) obj;
        ViewGroup itemRoot = (ViewGroup) baseViewHolder.findView(R.id.ll_item_root);
        // Runs before any branching, so every layout must provide ll_item_root; several branches
        // also restyle this same root view.
        baseViewHolder.setItemChildClickListener(R.id.ll_item_root);
        // self_item_single_tag (viewStyle 23) shows only the name and mirrors isSelect onto the
        // check image's selected state, so its drawable state follows the selection.
        if (baseViewHolder.itemHolder.getItemViewType() == R.layout.self_item_single_tag) {
            TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
            ImageView checkView = (ImageView) baseViewHolder.findView(R.id.iv_check);
            nameView.setText(selectTagBean.tagName);
            checkView.setSelected(selectTagBean.isSelect);
        } else {
            // This divider is visible only for the selected row.
            int dividerVisibility = View.GONE;
            // self_item_single_tag1 (viewStyle 24) highlights the selected row with blue bold
            // text; both the bold flag and the color are set in each path so a reused holder does
            // not keep the other state.
            if (baseViewHolder.itemHolder.getItemViewType() == R.layout.self_item_single_tag1) {
                TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                nameView.setText(selectTagBean.tagName);
                View dividerView = baseViewHolder.findView(R.id.iv_divider);
                if (selectTagBean.isSelect) {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.self_u_1c87ff));
                    ViewStyleUtils.setBold(nameView, true);
                    dividerVisibility = View.VISIBLE;
                } else {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.self_u_64676d));
                    ViewStyleUtils.setBold(nameView, false);
                }
                dividerView.setVisibility(dividerVisibility);
            } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag21) {
                ((TkTextView) baseViewHolder.findView(R.id.tk_tv_name)).updateContent(selectTagBean.extraInfo.toString(), selectTagBean.tagName);
                ((TkTextView) baseViewHolder.findView(R.id.tk_tv_name)).updateColors(selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45, selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45);
                // The TkTextView updated just above gets extraInfo as its first text and tagName
                // as its second, so extraInfo must be non-null for this layout. INVISIBLE rather
                // than GONE keeps the underline's layout space on unselected rows.
                baseViewHolder.findView(R.id.view_line).setVisibility(selectTagBean.isSelect ? View.VISIBLE : View.INVISIBLE);
                TextView statusCountView = baseViewHolder.findTextView(R.id.tv_status_count);
                // Badge rule shared with tag16 and tag1: count "5" shows "5", "150" shows "99+",
                // and a parsed value of 0 or less hides the badge.
                int count = NumberUtils.toInt(selectTagBean.count);
                if (count > 0) {
                    statusCountView.setVisibility(View.VISIBLE);
                    statusCountView.setText(count <= 99 ? CommonUtils.concat(count, "") : "99+");
                } else {
                    statusCountView.setVisibility(View.GONE);
                }
            } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag20) {
                TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                View dividerView = baseViewHolder.findView(R.id.view_divider);
                // Divider rule for tag20 (also used by tag22, tag9, tag4 and tag7): it is hidden
                // on the last row, on the selected row and on the row just before it. Example with
                // 6 rows and selectedPosition 3: rows 2, 3 and 5 hide it, while rows 0, 1 and 4
                // show it.
                if (position < this.mData.size() - 1 && position != this.selectedPosition && position != this.selectedPosition - 1) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
                nameView.setText(selectTagBean.tagName);
                // Both paths set color and background so a recycled holder drops the highlight of
                // its previous row.
                if (selectTagBean.isSelect) {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_stress_dark_number));
                    nameView.setBackgroundResource(R.drawable.bg_r8_special_setting1);
                    return;
                } else {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_sec60));
                    nameView.setBackground(null);
                    return;
                }
            } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag22) {
                TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                View dividerView = baseViewHolder.findView(R.id.view_divider);
                // Same divider rule as tag20; only the name text differs below.
                if (position < this.mData.size() - 1 && position != this.selectedPosition && position != this.selectedPosition - 1) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
                // A selected row gets a "Tab " prefix only while AppUtils.isShowShortcutKey() is
                // true, so a selected tag named Drinks reads "Tab Drinks" with shortcut keys on
                // and "Drinks" with them off.
                nameView.setText(selectTagBean.isSelect ? (!AppUtils.isShowShortcutKey() ? "" : "Tab ") + selectTagBean.tagName : selectTagBean.tagName);
                if (selectTagBean.isSelect) {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_stress_dark_number));
                    nameView.setBackgroundResource(R.drawable.bg_r8_special_setting1);
                    return;
                } else {
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_sec60));
                    nameView.setBackground(null);
                    return;
                }
            } else if (!(baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag13 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag19)) {
                // Covers every remaining layout except tag13 and tag19, which the final else
                // binds. The default background is the unselected stroke, so only tag18 replaces
                // it, and only when the row is selected.
                int backgroundRes = R.drawable.stroke_r12_border_line2_20;
                // tag18 loads the tag icon and shows the tv_key label only on the selected row.
                if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag18) {
                    NumberUtils.loadImage(this.mContext, baseViewHolder.findImageView(R.id.iv_icon), selectTagBean.tagIcon);
                    baseViewHolder.setVisibility(R.id.tv_key, selectTagBean.isSelect ? View.VISIBLE : View.GONE);
                    if (selectTagBean.isSelect) {
                        backgroundRes = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
                    }
                    itemRoot.setBackgroundResource(backgroundRes);
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag14 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag17 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag23) {
                    // tag14, tag17 and tag23 share one binding: a TkTextView name, a bracketed
                    // count and a bottom line shown only when selected.
                    TkTextView tkTextView = (TkTextView) baseViewHolder.findView(R.id.tktv_name);
                    TextView countView = baseViewHolder.findTextView(R.id.tv_count);
                    View bottomLineView = baseViewHolder.findView(R.id.view_bottom_line);
                    // An empty count clears tv_count.
                    if (!TextUtils.isEmpty(selectTagBean.count)) {
                        // A count of "12" is shown as "(12)"; the text is used as given, without
                        // parsing.
                        countView.setText("(" + selectTagBean.count + ")");
                    } else {
                        countView.setText("");
                    }
                    // The first text of the TkTextView becomes "Tab" only for the selected row,
                    // and the same color pair is passed for both texts.
                    tkTextView.updateContent(selectTagBean.isSelect ? "Tab" : "", selectTagBean.tagName);
                    tkTextView.updateColors(selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45, selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45);
                    countView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45));
                    bottomLineView.setVisibility(selectTagBean.isSelect ? View.VISIBLE : View.GONE);
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag15) {
                    // tag15 draws the selected row on a raised background with blue text.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    View lineView = baseViewHolder.findView(R.id.view_line);
                    ImageView iconView = baseViewHolder.findImageView(R.id.iv_icon);
                    NumberUtils.loadImage(this.mContext, iconView, selectTagBean.tagIcon);
                    // The separator hides on the selected row, on the last row and on the row just
                    // before selectedPosition. Example with 5 rows and selectedPosition 2: rows 1
                    // and 4 hide it, row 2 hides it because its bean is selected, and rows 0 and 3
                    // show it.
                    lineView.setVisibility(!selectTagBean.isSelect && position != getItemCount() - 1 && this.selectedPosition - position != 1 ? View.VISIBLE : View.GONE);
                    nameView.setText(selectTagBean.tagName);
                    itemRoot.setBackgroundResource(selectTagBean.isSelect ? R.drawable.bg_r8_top_243247 : R.drawable.bg_r4_071c33);
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.v2_theme_1c87ff : R.color.v2_text_80ffffff));
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag16) {
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    TextView nameKeyView = baseViewHolder.findTextView(R.id.tv_name_key);
                    TextView statusCountView = baseViewHolder.findTextView(R.id.tv_status_count);
                    View lineView = baseViewHolder.findView(R.id.view_line);
                    // Same 99+ badge cap as tag21, applied before the name and key are bound.
                    int count = NumberUtils.toInt(selectTagBean.count);
                    if (count > 0) {
                        statusCountView.setVisibility(View.VISIBLE);
                        statusCountView.setText(count <= 99 ? CommonUtils.concat(count, "") : "99+");
                    } else {
                        statusCountView.setVisibility(View.GONE);
                    }
                    nameView.setText(selectTagBean.tagName);
                    // extraInfo must be non-null here because toString is called on it directly.
                    nameKeyView.setText(selectTagBean.extraInfo.toString());
                    // Unlike tag2, the key label needs both a selected row and shortcut keys
                    // turned on.
                    nameKeyView.setVisibility(selectTagBean.isSelect && AppUtils.isShowShortcutKey() ? View.VISIBLE : View.GONE);
                    lineView.setVisibility(selectTagBean.isSelect ? View.VISIBLE : View.GONE);
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_main80));
                    nameKeyView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_main80));
                    itemRoot.setBackgroundColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.bg_select_color : R.color.v2_bg_transparent));
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag11) {
                    // tag11 pairs a status icon chosen from the tag id with a count badge; the
                    // selected state swaps the badge to a filled circle with white text, and the
                    // unselected state swaps it to an outlined circle.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    ImageView iconView = baseViewHolder.findImageView(R.id.iv_icon);
                    TextView statusCountView = baseViewHolder.findTextView(R.id.tv_status_count);
                    if (selectTagBean.isSelect) {
                        itemRoot.setBackgroundResource(R.color.v2_bg_224775_ddedff_ed7c32_166ff8);
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_bg_ffffff_1c87ff_ffffff_ffffff));
                        iconView.setColorFilter(SkinCompatResources.getColor(this.mContext, R.color.v2_bg_ffffff_1c87ff_ffffff_ffffff));
                        statusCountView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.universal_ffffff));
                        statusCountView.setBackgroundResource(R.drawable.v2_circle_ff5454);
                    } else {
                        // Clearing the background undoes the fill a previously selected row may
                        // have left on this recycled holder.
                        itemRoot.setBackground(null);
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_60ffffff_64676d_c2c2c2_666666));
                        iconView.setColorFilter(SkinCompatResources.getColor(this.mContext, R.color.v2_text_60ffffff_64676d_c2c2c2_666666));
                        statusCountView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_ff5454));
                        statusCountView.setBackgroundResource(R.drawable.v2_stroke_circle_ff5454);
                    }
                    nameView.setText(selectTagBean.tagName);
                    // The context and id are captured for the two-stage icon lookup below; the id
                    // must be non-null because hashCode is called on it.
                    Context context = this.mContext;
                    String str = selectTagBean.id;
                    // Pick the icon that matches the tag's status id
                    int statusIndex = -1;
                    int iconRes = R.mipmap.icon_take_out_dtk;
                    // Java string-switch form: each case value is the hashCode of the literal
                    // checked inside it, and equals confirms the match in case of a hash
                    // collision. For example, id "22" has hashCode 1600 and maps to statusIndex 8,
                    // while any other id leaves statusIndex at -1.
                    switch (str.hashCode()) {
                        case 49:
                            if (str.equals("1")) {
                                statusIndex = 0;
                            }
                            break;
                        case 50:
                            if (str.equals("2")) {
                                statusIndex = 1;
                            }
                            break;
                        case 51:
                            if (str.equals("3")) {
                                statusIndex = 2;
                            }
                            break;
                        case 52:
                            if (str.equals("4")) {
                                statusIndex = 3;
                            }
                            break;
                        case 53:
                            if (str.equals("5")) {
                                statusIndex = 4;
                            }
                            break;
                        case 54:
                            if (str.equals("6")) {
                                statusIndex = 5;
                            }
                            break;
                        case 55:
                            if (str.equals("7")) {
                                statusIndex = 6;
                            }
                            break;
                        case 56:
                            if (str.equals("8")) {
                                statusIndex = 7;
                            }
                            break;
                        case 1600:
                            if (str.equals("22")) {
                                statusIndex = 8;
                                break;
                            }
                            break;
                        case 1632:
                            if (str.equals("33")) {
                                statusIndex = 9;
                                break;
                            }
                            break;
                    }
                    // Maps the index to a mipmap icon. Index 6 (id "7") has no case here, so like
                    // -1 it keeps the icon_take_out_dtk default set above.
                    switch (statusIndex) {
                        case 0:
                            iconRes = R.mipmap.icon_take_out_dcl;
                            break;
                        case 1:
                            iconRes = R.mipmap.icon_take_out_dbh;
                            break;
                        case 2:
                            iconRes = R.mipmap.icon_take_out_dpd;
                            break;
                        case 3:
                            iconRes = R.mipmap.icon_take_out_dzt;
                            break;
                        case 4:
                            iconRes = R.mipmap.icon_take_out_psz;
                            break;
                        case 5:
                            iconRes = R.mipmap.icon_take_out_ycd;
                            break;
                        case 7:
                            iconRes = R.mipmap.ic_takeout_jh;
                            break;
                        case 8:
                            iconRes = R.mipmap.icon_take_out_shdd;
                            break;
                        case 9:
                            iconRes = R.mipmap.icon_take_out_lsdd;
                            break;
                    }
                    if (iconView == null) {
                        throw new IllegalArgumentException("argument error");
                    }
                    // Glide loads the chosen mipmap, caches it on disk with DiskCacheStrategy.ALL,
                    // center-crops it, shows ic_empty_picture if loading fails and fades the new
                    // image in over 300 ms.
                    RequestBuilder<Drawable> requestOptions = Glide.with(context).load(iconRes).diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestBuilder<Drawable> requestBuilder = requestOptions.centerCrop().error(R.drawable.ic_empty_picture);
                    DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
                    requestBuilder.transition(transitionOptions).into(iconView);
                    // This layout shows the raw count string with no 99+ cap, and keeps the badge
                    // visible only when the count parses to more than 0.
                    statusCountView.setText(selectTagBean.count);
                    if (NumberUtils.toInt(selectTagBean.count) > 0) {
                        statusCountView.setVisibility(View.VISIBLE);
                    } else {
                        statusCountView.setVisibility(View.GONE);
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag12) {
                    // tag12 hides a row whose bean has isShow false by collapsing it rather than
                    // removing it from the data. The visible path restores height and both margins
                    // from dimensions, so a holder reused after being collapsed grows back.
                    if (selectTagBean.isShow) {
                        baseViewHolder.itemHolder.itemView.setVisibility(View.VISIBLE);
                        TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                        if (selectTagBean.isSelect) {
                            itemRoot.setBackgroundResource(R.drawable.bg_r8_224775_ddedff_ed7c32_166ff8);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_bg_ffffff_1c87ff_ffffff_ffffff));
                        } else {
                            itemRoot.setBackground(null);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_60ffffff_64676d_c2c2c2_666666));
                        }
                        nameView.setText(selectTagBean.tagName);
                        ImageView iconView = baseViewHolder.findImageView(R.id.iv_icon);
                        NumberUtils.loadImage(this.mContext, iconView, selectTagBean.tagIcon);
                        iconView.setVisibility(selectTagBean.tagIcon == null || TextUtils.isEmpty(String.valueOf(selectTagBean.tagIcon)) ? View.GONE : View.VISIBLE);
                        // Resource dimensions come back as pixel floats and are truncated to ints
                        // for the layout params.
                        int itemHeight = (int) this.mContext.getResources().getDimension(R.dimen.R48);
                        int itemMargin = (int) this.mContext.getResources().getDimension(R.dimen.R6);
                        // The cast needs ll_item_root to be the item view held directly by the
                        // RecyclerView, since only then are its params RecyclerView.LayoutParams.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = itemHeight;
                        marginLayoutParams.topMargin = itemMargin;
                        marginLayoutParams.bottomMargin = itemMargin;
                        itemRoot.setLayoutParams(marginLayoutParams);
                    } else {
                        // A height and margins of 0 plus GONE on the item view make the row take
                        // no space in the list.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = 0;
                        marginLayoutParams.topMargin = 0;
                        marginLayoutParams.bottomMargin = 0;
                        itemRoot.setLayoutParams(marginLayoutParams);
                        baseViewHolder.itemHolder.itemView.setVisibility(View.GONE);
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag1) {
                    if (selectTagBean.isShow) {
                        baseViewHolder.itemHolder.itemView.setVisibility(View.VISIBLE);
                        TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                        if (selectTagBean.isSelect) {
                            itemRoot.setBackgroundResource(R.drawable.bg_r8_224775_ffffff_ed7c32_166ff8);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_ffffff_31353C_ffffff_ffffff));
                        } else {
                            itemRoot.setBackground(null);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_60ffffff_64676d_c2c2c2_666666));
                        }
                        nameView.setText(selectTagBean.tagName);
                        // tag1 sets only height and bottom margin, so the top margin comes from
                        // the layout and is never changed here.
                        int itemHeight = (int) this.mContext.getResources().getDimension(R.dimen.R42);
                        int itemMargin = (int) this.mContext.getResources().getDimension(R.dimen.R8);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = itemHeight;
                        marginLayoutParams.bottomMargin = itemMargin;
                        itemRoot.setLayoutParams(marginLayoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = 0;
                        marginLayoutParams.bottomMargin = 0;
                        itemRoot.setLayoutParams(marginLayoutParams);
                        baseViewHolder.itemHolder.itemView.setVisibility(View.GONE);
                    }
                    // The badge is bound after the isShow branch, so it is updated even for
                    // collapsed rows, using the same 99+ cap as tag21.
                    TextView statusCountView = baseViewHolder.findTextView(R.id.tv_status_count);
                    int count = NumberUtils.toInt(selectTagBean.count);
                    if (count > 0) {
                        statusCountView.setVisibility(View.VISIBLE);
                        statusCountView.setText(count <= 99 ? CommonUtils.concat(count, "") : "99+");
                    } else {
                        statusCountView.setVisibility(View.GONE);
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag10) {
                    // tag10 has two icon slots: row 0 uses iv_icon_pre and every other row uses
                    // iv_icon, and the unused slot is always hidden.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    ImageView iconView = baseViewHolder.findImageView(R.id.iv_icon);
                    ImageView iconPreView = baseViewHolder.findImageView(R.id.iv_icon_pre);
                    if (position == 0) {
                        iconView.setVisibility(View.GONE);
                        // The icon shows only on unselected rows; a null tagIcon then overrides
                        // this and hides it even on an unselected row.
                        iconPreView.setVisibility(selectTagBean.isSelect ? View.GONE : View.VISIBLE);
                        if (selectTagBean.tagIcon == null) {
                            iconPreView.setVisibility(View.GONE);
                        } else {
                            NumberUtils.loadImage(this.mContext, iconPreView, selectTagBean.tagIcon);
                        }
                    } else {
                        iconView.setVisibility(selectTagBean.isSelect ? View.GONE : View.VISIBLE);
                        iconPreView.setVisibility(View.GONE);
                        if (selectTagBean.tagIcon == null) {
                            iconView.setVisibility(View.GONE);
                        } else {
                            NumberUtils.loadImage(this.mContext, iconView, selectTagBean.tagIcon);
                        }
                    }
                    // Marking the root as selected lets its background follow the drawable state;
                    // both icon slots are tinted, including the hidden one.
                    itemRoot.setSelected(selectTagBean.isSelect);
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_sec60));
                    AppUtils.setImageTint(this.mContext, iconView, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_sec60);
                    AppUtils.setImageTint(this.mContext, iconPreView, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_sec60);
                    nameView.setText(selectTagBean.tagName);
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag9) {
                    // Same divider rule and selected styling as tag20, using an 8-radius highlight
                    // background.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    View dividerView = baseViewHolder.findView(R.id.view_divider);
                    if (position < this.mData.size() - 1 && position != this.selectedPosition && position != this.selectedPosition - 1) {
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        dividerView.setVisibility(View.GONE);
                    }
                    nameView.setText(selectTagBean.tagName);
                    if (selectTagBean.isSelect) {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_stress_dark_number));
                        nameView.setBackgroundResource(R.drawable.bg_r8_special_setting1);
                        return;
                    } else {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_sec60));
                        nameView.setBackground(null);
                        return;
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag5 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag8 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag6) {
                    // tag5, tag8 and tag6 skip the last-row check, so the last row shows its
                    // divider unless it is next to the selection. With selectedPosition 0, only
                    // row 0 hides it, because no row has index -1.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    View dividerView = baseViewHolder.findView(R.id.view_divider);
                    if (position == this.selectedPosition || position == this.selectedPosition - 1) {
                        dividerView.setVisibility(View.GONE);
                    } else {
                        dividerView.setVisibility(View.VISIBLE);
                    }
                    nameView.setText(selectTagBean.tagName);
                    if (selectTagBean.isSelect) {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_stress_dark_number));
                        // These three layouts use the 4-radius highlight background, while
                        // tag4/7/9/20/22 use the 8-radius one.
                        nameView.setBackgroundResource(R.drawable.bg_r4_special_setting1);
                        return;
                    } else {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_sec60));
                        nameView.setBackground(null);
                        return;
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag4 || baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag7) {
                    // Same divider rule and selected styling as tag20.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    View dividerView = baseViewHolder.findView(R.id.view_divider);
                    if (position < this.mData.size() - 1 && position != this.selectedPosition && position != this.selectedPosition - 1) {
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        dividerView.setVisibility(View.GONE);
                    }
                    nameView.setText(selectTagBean.tagName);
                    if (selectTagBean.isSelect) {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_stress_dark_number));
                        nameView.setBackgroundResource(R.drawable.bg_r8_special_setting1);
                        return;
                    } else {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_sec60));
                        nameView.setBackground(null);
                        return;
                    }
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag3) {
                    // tag3 marks selection with the main color and a visible divider; INVISIBLE
                    // keeps the divider's space on unselected rows.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    View dividerView = baseViewHolder.findView(R.id.view_divider);
                    nameView.setText(selectTagBean.tagName);
                    if (!selectTagBean.isSelect) {
                        nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.txt_main80));
                        dividerView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.main_standard));
                    dividerView.setVisibility(View.VISIBLE);
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag2) {
                    // tag2 shows the key label whenever shortcut keys are on, whatever the
                    // selection, and needs a non-null extraInfo.
                    TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                    TextView nameKeyView = baseViewHolder.findTextView(R.id.tv_name_key);
                    View lineView = baseViewHolder.findView(R.id.view_line);
                    nameView.setText(selectTagBean.tagName);
                    nameKeyView.setText(selectTagBean.extraInfo.toString());
                    nameKeyView.setVisibility(AppUtils.isShowShortcutKey() ? View.VISIBLE : View.GONE);
                    lineView.setVisibility(selectTagBean.isSelect ? View.VISIBLE : View.GONE);
                    nameView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_sec60));
                    nameKeyView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_stress_text : R.color.txt_sec60));
                    itemRoot.setBackgroundColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.bg_select_color : R.color.v2_bg_transparent));
                    // Up to 99 the badge shows the original count string rather than the parsed
                    // number; above 99 it shows "99+", and 0 or less hides it.
                    if (NumberUtils.toInt(selectTagBean.count) > 0) {
                        baseViewHolder.setVisibility(R.id.tv_status_count, View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_status_count, NumberUtils.toInt(selectTagBean.count) <= 99 ? selectTagBean.count : "99+");
                        return;
                    }
                    baseViewHolder.setVisibility(R.id.tv_status_count, View.GONE);
                    return;
                } else if (baseViewHolder.itemHolder.getItemViewType() == R.layout.item_single_tag) {
                    // The default style (viewStyle 0 and unknown values) uses the same collapse
                    // and restore scheme as tag1, with the selected row on a rounded background.
                    if (selectTagBean.isShow) {
                        baseViewHolder.itemHolder.itemView.setVisibility(View.VISIBLE);
                        TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                        if (selectTagBean.isSelect) {
                            itemRoot.setBackgroundResource(R.drawable.bg_r8_224775_ffffff_ed7c32_166ff8);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_ffffff_31353C_ffffff_ffffff));
                        } else {
                            itemRoot.setBackground(null);
                            nameView.setTextColor(SkinCompatResources.getColor(this.mContext, R.color.v2_text_60ffffff_64676d_c2c2c2_666666));
                        }
                        nameView.setText(selectTagBean.tagName);
                        int itemHeight = (int) this.mContext.getResources().getDimension(R.dimen.R42);
                        int itemMargin = (int) this.mContext.getResources().getDimension(R.dimen.R8);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = itemHeight;
                        marginLayoutParams.bottomMargin = itemMargin;
                        itemRoot.setLayoutParams(marginLayoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
                        marginLayoutParams.height = 0;
                        marginLayoutParams.bottomMargin = 0;
                        itemRoot.setLayoutParams(marginLayoutParams);
                        baseViewHolder.itemHolder.itemView.setVisibility(View.GONE);
                    }
                    // The icon is loaded after the isShow branch, so collapsed rows still load
                    // theirs.
                    NumberUtils.loadImage(this.mContext, baseViewHolder.findImageView(R.id.iv_icon), selectTagBean.tagIcon);
                }
            } else {
                // Only tag13 and tag19 reach here. The underline uses INVISIBLE so it keeps its
                // space, and the "Tab " prefix follows the same rule as tag22.
                TextView nameView = baseViewHolder.findTextView(R.id.tv_name);
                View lineView = baseViewHolder.findView(R.id.view_line);
                lineView.setVisibility(selectTagBean.isSelect ? View.VISIBLE : View.INVISIBLE);
                nameView.setText(selectTagBean.isSelect ? (!AppUtils.isShowShortcutKey() ? "" : "Tab ") + selectTagBean.tagName : selectTagBean.tagName);
                nameView.setTextColor(SkinCompatResources.getColor(this.mContext, selectTagBean.isSelect ? R.color.txt_main80 : R.color.txt_tip45));
            }
        }
    }

    /**
     * Ignores position, so every row in the list gets the same type; the type is the layout
     * resource id itself, which is why initData can compare it directly with R.layout values.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.viewStyle) {
            case 0:
                return R.layout.item_single_tag;
            case 1:
                return R.layout.item_single_tag1;
            case 2:
                return R.layout.item_single_tag2;
            case 3:
                return R.layout.item_single_tag3;
            case 4:
                return R.layout.item_single_tag4;
            case 5:
                return R.layout.item_single_tag5;
            case 6:
                return R.layout.item_single_tag6;
            case 7:
                return R.layout.item_single_tag7;
            case 8:
                return R.layout.item_single_tag8;
            case 9:
                return R.layout.item_single_tag9;
            case 10:
                return R.layout.item_single_tag10;
            case 11:
                return R.layout.item_single_tag11;
            case 12:
                return R.layout.item_single_tag12;
            case 13:
                return R.layout.item_single_tag13;
            case 14:
                return R.layout.item_single_tag14;
            case 15:
                return R.layout.item_single_tag15;
            case 16:
                return R.layout.item_single_tag16;
            case 17:
                return R.layout.item_single_tag17;
            case 18:
                return R.layout.item_single_tag18;
            case 19:
                return R.layout.item_single_tag19;
            case 20:
                return R.layout.item_single_tag20;
            case 21:
                return R.layout.item_single_tag21;
            case 22:
                return R.layout.item_single_tag22;
            case 23:
                return R.layout.self_item_single_tag;
            case 24:
                return R.layout.self_item_single_tag1;
            default:
                return R.layout.item_single_tag;
        }
    }
}
