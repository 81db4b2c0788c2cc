/*
 * Binds quick-pick goods as tiles in either a normal mode or an AI mode, each with picture and
 * no-picture layouts picked from AppConfig flags and the cached login config. getItemViewType
 * returns a layout id that initData switches on, and both branches go through bindGoodItem for
 * name, code, price and tap handling. recalculateItemWidth derives the tile size from the same
 * inputs and rebinds everything, so it must run after setAiMode, a twoColumn change or a flag
 * change. Debounced taps all share one lastClickTime.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import java.util.ArrayList;
import java.util.List;

import api.AppConfig;
import ai.recognition.AiRecognitionManager;
import app.recycler.BaseViewHolder;
import loader.ImageLoader;
import app.ui.popup.MenuSelectPopup;
import app.util.NumberUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.drawable.Drawable;

/**
 * 快捷商品适配器
 **/
public final class PresetGoodAdapter extends DataListAdapter {

    /**
     * Computed only by recalculateItemWidth and used as each tile's height; it stays 0 until that
     * method runs.
     */
    public int itemWidth;
    public GestureDetector gestureDetector;
    /**
     * Field initializers run after the superclass constructor returns, so mContext must already be
     * set there. Both widths are fixed for the adapter's life.
     */
    public float contentWidth = mContext.getResources().getDimension(R.dimen.R780);
    public float secondaryWidth = mContext.getResources().getDimension(R.dimen.R394);
    public SelectionCallback listener;

    public final int clickInterval = 300;// 可以根据实际需要调整间隔时间
    /**
     * Shared by every debounced tap in this adapter, including onPhotoClick. A tap on any tile
     * within 300 ms of the last accepted tap on any tile is dropped.
     */
    public long lastClickTime = 0;
    public final LoginBean loginBean;
    public boolean aiMode;
    public boolean twoColumn;

    public PresetGoodAdapter(RecyclerView recyclerView) {
        super(recyclerView);

        // Requires a cached LoginBean. getItemViewType, recalculateItemWidth and bindGoodItem read
        // loginBean.data.config without null checks whenever scanning is enabled.
        loginBean = (LoginBean) ACache.get(mContext).getAsObject("LoginBean", LoginBean.class);

        // The detector and the RecyclerView touch listener are created only when the context is
        // ShopCartActivity; otherwise gestureDetector stays null.
        if(mContext instanceof ShopCartActivity) {
            gestureDetector = new GestureDetector(mContext, new ShopCartGestureListener(PresetGoodAdapter.this));
            recyclerView.setOnTouchListener(new MultiTouchListener(PresetGoodAdapter.this, 0));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Decision order is aiMode first, then the search key, then isScanEnabled, where
        // is_preset_item_secondary "1" picks the pic layout over pic2. The search key is checked
        // only outside aiMode.
        if(aiMode) {
            if(AppConfig.isNetworkOk) {
                return R.layout.v2_item_preset_good_ai_pic;
            }else{
                return R.layout.v2_item_preset_good_ai;
            }
        }else {
            TabsItemBean itemBean = (TabsItemBean)getItem(position);
            // The search layout has no case in initData's switch, so that tile only gets its
            // height set.
            if(TextUtils.equals("search_show_keyboard", itemBean.key)) {
                return R.layout.v2_item_preset_good_search;
            }else {
                if(AppConfig.isScanEnabled) {
                    if(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                        return R.layout.v2_item_preset_good_pic;
                    }else {
                        return R.layout.v2_item_preset_good_pic2;
                    }
                } else {
                    return R.layout.v2_item_preset_good;
                }
            }
        }
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object object) {
        TabsItemBean itemBean = (TabsItemBean)object;
        holder.itemView.getLayoutParams().height = itemWidth;

        // Calls getItemViewType again, so the branch follows aiMode and the AppConfig flags as
        // they are at bind time.
        switch (getItemViewType(position)) {
            case R.layout.v2_item_preset_good:
            case R.layout.v2_item_preset_good_pic2:
            case R.layout.v2_item_preset_good_pic:
                bindGoodItem(position, holder, itemBean);

                holder.setVisibility(R.id.iv_preset_good_select, View.GONE);
                // The marker is hidden, yet its selected state is still synced with
                // isDeleteSelect.
                holder.findView(R.id.iv_preset_good_select).setSelected(itemBean.isDeleteSelect);

                if(AppConfig.isScanEnabled) {
                    ImageView imageView = holder.getView(R.id.iv_pic);
                    // A non-empty local_image wins, with each backslash turned into a slash, so
                    // "img\a.png" becomes "img/a.png". Otherwise remote_image is used. A failed
                    // load shows preset_default_pic, which is also the placeholder.
                    String picPath = !TextUtils.isEmpty(itemBean.local_image) ? itemBean.local_image.replaceAll("\\\\", "/") : itemBean.remote_image;
                    RoundedCorners roundedCorners = new RoundedCorners((int)mContext.getResources().getDimension(R.dimen.R12));
                    // 加载商品图片
                    if(imageView != null) {
                        RequestBuilder<Drawable> options = Glide.with(mContext)
                                .load(picPath).transform(roundedCorners).placeholder(R.mipmap.preset_default_pic)
                                .error(R.mipmap.preset_default_pic);
                        options.dontAnimate().into(imageView);
                    }
                }
                holder.itemView.setOnLongClickListener(null);
                break;
            case R.layout.v2_item_preset_good_ai:
            case R.layout.v2_item_preset_good_ai_pic:
                bindGoodItem(position, holder, itemBean);
                if(aiMode) {
                    TextView ai_TextView = holder.getTextView(R.id.tv_amt);
                    // The amount shows only when it is non-empty and isAutoPrint is set. INVISIBLE
                    // rather than GONE keeps its space in the tile.
                    if(!TextUtils.isEmpty(itemBean.amount) && AppConfig.isAutoPrint) {
                        ai_TextView.setVisibility(View.VISIBLE);
                        ai_TextView.setText(itemBean.amount);
                    }else{
                        ai_TextView.setVisibility(View.INVISIBLE);
                    }

                    // 添加图片、标签
                    ViewGroup vg_ai_image = holder.getView(R.id.ll_take_photo);
                    ImageView iv_ai_delete = holder.getView(R.id.iv_ai_delete);
                    if(vg_ai_image != null) {
                        vg_ai_image.setOnClickListener(new ItemClickListener(0, PresetGoodAdapter.this, itemBean));
                        // Hidden by default. It is revealed below only when the network is up, the
                        // recognizer is ready and no stored photo path exists for the item key.
                        vg_ai_image.setVisibility(View.GONE);
                    }
                    iv_ai_delete.setVisibility(AppConfig.isDemoMode ? View.VISIBLE : View.GONE);
                    if(AppConfig.isNetworkOk) {
                        ImageView iv_ai_photo = holder.getView(R.id.iv_ai_pic);
                        iv_ai_photo.setVisibility(View.VISIBLE);
                        String ai_photo_path = AiRecognitionManager.getInstance().getGoodsPicPath(itemBean.key);
                        RoundedCorners roundedCorners = new RoundedCorners((int)mContext.getResources().getDimension(R.dimen.R12));
                        com.bumptech.glide.Glide.with(mContext).load(ai_photo_path).error(R.mipmap.error_default_pic).transform(roundedCorners).into(iv_ai_photo);

                        if(vg_ai_image != null) {
                            vg_ai_image.setVisibility((AiRecognitionManager.getInstance().isReady() && TextUtils.isEmpty(ai_photo_path))  ? View.VISIBLE : View.GONE);
                        }
                    }

                    FrameLayout layout = holder.getView(R.id.ripple);
                    // In non-demo mode the ripple gets the debounced tap. In demo mode both the
                    // ripple and the item view lose their click listeners, which removes the one
                    // bindGoodItem installed, while the long press below stays.
                    if(!AppConfig.isDemoMode) {
                        layout.setEnabled(true);
                        layout.setOnClickListener(v -> {
                            long currentTime = System.currentTimeMillis();
                            if(currentTime - lastClickTime > clickInterval || lastClickTime > currentTime) {
                                lastClickTime = currentTime;
                                mOnRVItemClickListener.onItemClick(position, v, mRecyclerView);
                            }
                        });
                    }else{
                        layout.setEnabled(true);
                        layout.setOnClickListener(null);
                        holder.itemView.setOnClickListener(null);
                    }
                    layout.setOnLongClickListener(new TabLongClickListener2(PresetGoodAdapter.this, itemBean, position, holder));
                    break;
                }
                holder.itemView.setOnClickListener(v -> {
                    long currentTime = System.currentTimeMillis();
                    if(currentTime - lastClickTime > clickInterval || lastClickTime > currentTime) {
                        lastClickTime = currentTime;
                        mOnRVItemClickListener.onItemClick(position, v, mRecyclerView);
                    }
                });
                break;
            default:break;
        }
    }

    public final void setAiMode(boolean aiMode) {
        // Both the layout choice and the tile size depend on aiMode, so the size is recomputed at
        // once, and that also rebinds every item.
        this.aiMode = aiMode;
        recalculateItemWidth();
    }

    public final void recalculateItemWidth() {
        // Each branch subtracts gaps from contentWidth and splits the rest. AI online divides by
        // 2, and AI offline by 3 after two R12 gaps and R126. Scanning with secondary "1" divides
        // by 2, or gives one tile of contentWidth minus secondaryWidth and R12 when twoColumn is
        // set. Other scanning divides by 3. Plain tiles divide by 4 after three R12 gaps, or by 2
        // from the space beside secondaryWidth when twoColumn is set.
        if(aiMode) {
            if(AppConfig.isNetworkOk) {
                itemWidth = Math.round((contentWidth - mContext.getResources().getDimension(R.dimen.R12) - mContext.getResources().getDimension(R.dimen.R76)) / 2f);
            }else{
                itemWidth = Math.round((contentWidth - mContext.getResources().getDimension(R.dimen.R12) * 2 - mContext.getResources().getDimension(R.dimen.R126)) / 3f);
            }
        }else{
            // 动态计算每个ITEM的尺寸
            if(AppConfig.isScanEnabled) {
                if(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ) {
                    itemWidth = twoColumn
                            ? Math.round(contentWidth - secondaryWidth - mContext.getResources().getDimension(R.dimen.R12))
                            : Math.round((contentWidth - mContext.getResources().getDimension(R.dimen.R12) - mContext.getResources().getDimension(R.dimen.R76)) / 2f);
                }else{
                    itemWidth = Math.round((contentWidth - mContext.getResources().getDimension(R.dimen.R12) - mContext.getResources().getDimension(R.dimen.R76)) / 3f);
                }
            }else{
                // Example: with contentWidth 780 and R12 12, four across gives round((780 - 36) /
                // 4) = 186.
                itemWidth = twoColumn
                        ? Math.round((contentWidth - secondaryWidth - mContext.getResources().getDimension(R.dimen.R12)) / 2f)
                        : Math.round((contentWidth - mContext.getResources().getDimension(R.dimen.R12) * 3)  / 4f);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Shared by both initData branches. It also installs the debounced item-view tap, which
     * callers may later replace or clear.
     */
    public final void bindGoodItem(int position, BaseViewHolder holder, TabsItemBean itemBean) {
        holder.setText(R.id.tv_good_name, itemBean.name);
        // Reset on each bind because shrinkLongName may have dropped this view to R20 for an
        // earlier item in a recycled holder.
        holder.getTextView(R.id.tv_good_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R26));
        holder.setVisibility(R.id.tv_good_code, TextUtils.isEmpty(itemBean.short_code) ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.tv_good_code, itemBean.short_code);

        LrTextView lrTextView = holder.getView(R.id.lr_tv_good_price_unit);
        TextView tv_lrTextView = lrTextView.getLeftTextView();
        tv_lrTextView.setGravity(Gravity.START);
        tv_lrTextView.setIncludeFontPadding(false);

        CharSequence s;
        // Scanning with is_preset_item_secondary "1", or no scanning, gives currency, price and
        // unit, such as "$3.50/kg" formatted with suffix "/kg". Other scanning hides the code,
        // prefixes it to the name ("A1 Tea"), and shows the bare sale_price without currency.
        if(AppConfig.isScanEnabled) {
            if(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                String priceUnit = AppConfig.currencySymbol + itemBean.sale_price + "/" + itemBean.unit;
                s = NumberUtils.formatPriceUnit(priceUnit, "/" + itemBean.unit);
            }else {
                holder.setVisibility(R.id.tv_good_code, View.GONE);
                String name = itemBean.name;
                name = !TextUtils.isEmpty(itemBean.short_code) ? itemBean.short_code + " " + itemBean.name : name;
                holder.setText(R.id.tv_good_name, name);
                holder.setVisibility(R.id.tv_good_code, View.GONE);

                String priceUnit = itemBean.sale_price;
                s = priceUnit;
            }
        }else {
            String priceUnit = AppConfig.currencySymbol + itemBean.sale_price + "/" + itemBean.unit;
            s = NumberUtils.formatPriceUnit(priceUnit, "/" + itemBean.unit);
        }
        tv_lrTextView.setText(s);
        // Outside aiMode, names may take 3 lines while isCashDrawerOpen is set, and 2 otherwise.
        if(!aiMode) {
            holder.getTextView(R.id.tv_good_name)
                    .setMaxLines(AppConfig.isCashDrawerOpen ? 3 : 2);
            if (AppConfig.isCashDrawerOpen) {
                // Posted so the line count is read once the text has been laid out; getLineCount
                // returns 0 before layout.
                holder.getTextView(R.id.tv_good_name).post(() -> shrinkLongName(holder));
            }
        }

        ViewStyleUtils.setScaledTextSizeWithRatio(tv_lrTextView, mContext.getResources().getDimension(R.dimen.R28), 0.85f);

        holder.itemView.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            if(currentTime - lastClickTime > clickInterval || lastClickTime > currentTime) {
                lastClickTime = currentTime;
                mOnRVItemClickListener.onItemClick(position, v, mRecyclerView);
            }
        });
    }

    /**
     * 显示快捷标签的操作
     */
    public final void showTagPopup(TabsItemBean itemBean, int position, BaseViewHolder holder) {
        // Menu entries depend on recognizer state: id "2" needs it ready with the network up, and
        // id "1" needs it running. Both may appear, with "2" first.
        ArrayList<SelectTagBean> list = new ArrayList<>();
        if(AiRecognitionManager.getInstance().isReady() && AppConfig.isNetworkOk) {
            list.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_anew_illustration)));
        }

        if(AiRecognitionManager.getInstance().isRunning()) {
            list.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_delete_learning_data)));
        }

        // With an empty list no popup is shown. TagSelectListener receives the same list, item and
        // position.
        if(AppUtils.isNotEmpty(list)) {
            new MenuSelectPopup<>(mContext, list, new TagSelectListener(PresetGoodAdapter.this, list, itemBean, position)).toggleAt(holder.itemView);
        }
    }

    /**
     * A tap on the tile at position, with the same debounce as the tiles' own click.
     */
    public static void onPhotoClick(PresetGoodAdapter adapter, int position, View v) {
        // Example: an accepted tap at 5000 ms, here or on any tile, drops taps until 5300 ms. The
        // second test lets taps through after the clock goes backwards.
        long currentTime = System.currentTimeMillis();
        if(currentTime - adapter.lastClickTime > adapter.clickInterval || adapter.lastClickTime > currentTime) {
            adapter.lastClickTime = currentTime;
            adapter.mOnRVItemClickListener.onItemClick(position, v, adapter.mRecyclerView);
        }
    }

    // 名称超过两行时缩小字号
    public void shrinkLongName(BaseViewHolder holder) {
        // Only ever shrinks: a name laid out on more than 2 lines drops from R26 to R20, and the
        // next bindGoodItem restores R26.
        if(holder.getTextView(R.id.tv_good_name).getLineCount() > 2) {
            holder.getTextView(R.id.tv_good_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R20));
        }
    }

    public interface SelectionCallback {
        void showManualFixPic(TabsItemBean item);
    }
}
