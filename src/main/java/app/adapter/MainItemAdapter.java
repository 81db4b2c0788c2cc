/*
 * Binds TabsItemBean goods tiles into a RecyclerView grid in two modes. Select mode may show a
 * goods picture, a photo button and an amount; plain mode shows the name on two or three lines.
 * updateItemWidth splits the container width into two, three or four columns and rebinds every
 * row, and initData sets each tile's height to that width. The label_column setting cached in
 * LoginBean and the global AppConfig flags choose the layout, font sizes and click handlers. Taps
 * handled by handleItemTap or handleItemTapAlt share one 100 ms debounce before they reach the
 * item click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.PresetSettingListener;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import ai.recognition.AiRecognitionManager;
import api.AppConfig;
import app.base.AppContextHolder;
import app.typing.CommonUtils;
import app.recycler.BaseViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import loader.ImageLoader;
import app.text.ItemSelectCallback;
import app.ui.popup.MenuSelectPopup;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

public final class MainItemAdapter extends DataListAdapter {

    public interface ClickCallback {
        void onManualGoodsPicked(TabsItemBean item);
    }

    public MainItemAdapter.ClickCallback clickCallback;
    /**
     * 选择模式
     */
    public boolean selectMode;
    /**
     * Receives selection results. When it is null, the delete-select long click is never attached.
     */
    public final ItemSelectCallback host;
    /**
     * 是否可以删除
     */

    public boolean canDelete;
    /**
     * 删除的选择
     */
    public String deleteSelectFlag;

    public GestureDetector gestureDetector;

    public boolean twoLineName;

    public boolean deleteSelectEnabled;

    public int containerWidth;
    /**
     * Tile edge length in pixels. It starts at the R180 dimension until updateItemWidth recomputes
     * it.
     */
    public float itemWidth;

    /**
     * Minimum gap between accepted taps, checked by both tap handlers.
     */
    public final int clickIntervalMs = 100;

    /**
     * Cached label_column config string. The values "3", "5" and "7" change the column count,
     * layout and font sizes.
     */
    public String labelColumn;

    /**
     * Time of the last accepted tap, shared by all tiles, so a tap on one tile also blocks a quick
     * tap on another.
     */
    public long lastClickTime = 0;

    public MainItemAdapter(RecyclerView allRView, PresetSettingListener callback) {
        super(allRView, R.layout.main_item_adapter1);
        this.itemWidth = mContext.getResources().getDimension(R.dimen.R180);
        // Reads the config from the LoginBean cached under the key "LoginBean". setSelectMode
        // reads it again, so a changed setting takes effect when the mode switches.
        labelColumn = ((LoginBean) ACache.get(AppContextHolder.context).getAsObject("LoginBean", LoginBean.class)).data.config.label_column;
        host = callback;

        if (mContext instanceof MainActivity) {
            // The gesture detector and the list touch listener are set up only inside
            // MainActivity. Elsewhere, gestureDetector stays null.
            gestureDetector = new GestureDetector(mContext, new GestureListener(this));

            allRView.setOnTouchListener(new DispatchTouchListener(this, 0));
        }

    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        labelColumn = ((LoginBean) ACache.get(AppContextHolder.context).getAsObject("LoginBean", LoginBean.class)).data.config.label_column;
    }


    /**
     * Splits the width into columns separated by R8 gaps, then rebinds all rows. If R8 is 8 px and
     * the width is 1000, plain mode gives (1000 − 24) / 4 = 244. Select mode gives (1000 − 8) / 2
     * = 496 when the network flag is set or label_column is "7" or "5"; otherwise it gives (1000 −
     * 16) / 3 ≈ 328.
     */
    public void updateItemWidth(int width) {
        containerWidth = width;
        float itemWidth;
        if (selectMode) {
            if (AppConfig.isNetworkOk
                    || TextUtils.equals("7", labelColumn)
                    || TextUtils.equals("5", labelColumn)) {
                itemWidth = (containerWidth - mContext.getResources().getDimension(R.dimen.R8)) / 2.0f;
            } else {
                itemWidth = (containerWidth - mContext.getResources().getDimension(R.dimen.R8) * 2.0f) / 3.0f;
            }
        } else {
            itemWidth = (width - mContext.getResources().getDimension(R.dimen.R8) * 3.0f) / 4.0f;
        }
        this.itemWidth = itemWidth;
        this.notifyDataSetChanged();
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        final TabsItemBean tabsItemBean = (TabsItemBean) item;

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only the height is set, which makes the tile as tall as the computed column width.
        params.height = Math.round(itemWidth);

        TextView textView = holder.findView(R.id.name_tv);

        // Base name size is R28. The select-mode branches below override it, except when the
        // network flag is off and label_column is "3".
        holder.getTextView(R.id.name_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R28));

        holder.setText(R.id.name_tv, tabsItemBean.name);

        holder.setVisibility(R.id.code_tv, TextUtils.isEmpty(tabsItemBean.short_code) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.code_tv, tabsItemBean.short_code);

        if (tabsItemBean.sale_price != null) {
            ImageLoader.setPriceText(holder.findView(R.id.price_tv), AppConfig.currencySymbol + tabsItemBean.sale_price, 0.7f);
        } else {
            holder.setText(R.id.price_tv, "");
        }
        CommonUtils.invokeWithBuilder(new StringBuilder("/"), tabsItemBean.unit, holder, R.id.unit_tv);

        // The selection badge appears only in plain mode, for items whose select flag is "1".
        if (TextUtils.equals("1", tabsItemBean.select) && !selectMode) {
            holder.setVisibility(R.id.select_count_iv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.select_count_iv, View.GONE);
        }
        // 为item设置点击事件
        if (selectMode) {

            if (!TextUtils.isEmpty(tabsItemBean.amount) && AppConfig.isAutoPrint) {
                holder.setVisibility(R.id.amt_tv, View.VISIBLE);
                ImageLoader.setPriceText(holder.findView(R.id.amt_tv), tabsItemBean.amount, 0.7f);
            } else {
                holder.setVisibility(R.id.amt_tv, View.GONE);
            }

            ViewGroup takePhotoView = holder.getView(R.id.rl_take_photo);
            ImageView deleteView = holder.getView(R.id.iv_ai_delete);
            ImageView addView = holder.getView(R.id.iv_take_photo);

            if (takePhotoView != null) {
                // The photo button starts hidden. It is shown below only when the network flag is
                // set, recognition is ready and the item has no picture path, and it then takes
                // the picture's place.
                takePhotoView.setVisibility(View.GONE);
                addView.setOnClickListener(new KeyboardClickListener(0, this, tabsItemBean));
            }

            deleteView.setVisibility(AppConfig.isDemoMode ? View.VISIBLE : View.GONE);

            if (AppConfig.isNetworkOk) {
                ImageView ivPic = holder.getView(R.id.iv_ai_pic);
                String path = AiRecognitionManager.getInstance().getGoodsPicPath(tabsItemBean.key);
                ivPic.setVisibility(View.VISIBLE);

                int radius = (int) mContext.getResources().getDimension(R.dimen.R12);
                RoundedCorners transform = new RoundedCorners(radius);

                ImageLoader.loadImage(mContext, ivPic, path, R.mipmap.error_default_pic, transform);

                // 识别可用且没有图片时，显示拍照按钮
                if (takePhotoView != null) {
                    takePhotoView.setVisibility(AiRecognitionManager.getInstance().isReady() && TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);

                    if (takePhotoView.getVisibility() == View.VISIBLE) {
                        ivPic.setVisibility(View.GONE);
                    }
                }

                // Names of up to 14 characters get R40; longer names get R30.
                if (tabsItemBean.name.length() <= 14) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R40));
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R30));
                }

            } else if (!TextUtils.equals("3", labelColumn)){
                // Without the network flag, names of up to 8 characters get R68, 9 to 14 get R48,
                // and longer ones get R38. For example, a 10-character name gets R48.
                if (tabsItemBean.name.length() <= 8) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R68));
                } else if (tabsItemBean.name.length() <= 14) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R48));
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.R38));
                }
            }

            RelativeLayout llTimesContent = holder.getView(R.id.ripple);

            // In demo mode, tap handlers are removed from both the ripple and the item view, while
            // the long click set below stays attached.
            if (!AppConfig.isDemoMode) {
                llTimesContent.setEnabled(true);
                llTimesContent.setOnClickListener(new SwitchClickListener(this, position, 2));
            } else {
                llTimesContent.setEnabled(true);
                llTimesContent.setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
            }
            llTimesContent.setOnLongClickListener(new ItemLongClickListener(this, tabsItemBean, position, holder));

        } else {
            // With twoLineName, the name may take three lines. The font fit is posted to the name
            // view, so it runs after this bind returns instead of during it.
            holder.getTextView(R.id.name_tv).setMaxLines(twoLineName ? 3 : 2);
            /// 字体大小适应
            if (twoLineName) {
                holder.findView(R.id.name_tv).post(new DispatchRunnable(1, this, holder));
            }
            holder.itemView.setOnClickListener(new MultiActionClickListener(this, position, 0));
        }
        holder.setVisibility(R.id.iv_delete_select, canDelete ? View.VISIBLE : View.GONE);
        // Shows the checked icon when delete-select is enabled with flag "1", or when the item
        // itself is marked for deletion.
        holder.setImageResource(R.id.iv_delete_select, ((deleteSelectEnabled
                && TextUtils.equals("1", deleteSelectFlag)) || tabsItemBean.isDeleteSelect)
                ? R.mipmap.ic_delete_select : R.mipmap.ic_cls_select_default);
        // The long-press handler exists only when there is a host, delete mode is off and the flag
        // is "1". Otherwise it is cleared, so a reused view keeps no old handler.
        holder.itemView.setOnLongClickListener(host != null && !canDelete && TextUtils.equals("1", deleteSelectFlag) ? new LongClickHandler(
                this, holder, 1) : null);
    }


    @Override
    public int getItemViewType(int position) {
        if (selectMode) {
            if (AppConfig.isNetworkOk) {
                return R.layout.main_item_adapter_ai_pic_3;
            }
            return TextUtils.equals("3", labelColumn) ? R.layout.main_item_adapter_ai_3 : R.layout.main_item_adapter_ai;
        } else {
            return TextUtils.equals("7", labelColumn) ? R.layout.main_item_adapter1 : R.layout.main_item_adapter2;

        }
    }

    /**
     * 显示操作类型弹窗
     */
    public static void showActionDialog(MainItemAdapter mainItemAdapter, TabsItemBean tabsItemBean, int position, BaseViewHolder holder) {
        // Option "1" needs recognition running, and option "2" needs recognition ready plus the
        // network flag. With neither option, no popup opens.
        ArrayList<SelectTagBean> list = new ArrayList<>();

        if (AiRecognitionManager.getInstance().isRunning()) {
            list.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_delete_learning_data)));
        }

        if (AiRecognitionManager.getInstance().isReady() && AppConfig.isNetworkOk) {
            list.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_anew_illustration)));
        }
        if (AppUtils.isNotEmpty(list)) {
            new MenuSelectPopup<SelectTagBean>(mainItemAdapter.mContext, list, new TabSelectListener(mainItemAdapter, list, tabsItemBean, position)).toggleAt(holder.itemView);
        }
    }

    /**
     * 如果两行显示不全，则缩小字体
     */
    public static void shrinkWrappedName(MainItemAdapter mainItemAdapter, BaseViewHolder holder) {

        TextView nameTv = holder.findView(R.id.name_tv);

        // Only a name that wraps past two lines drops to R20. That can happen only when three
        // lines are allowed.
        if (nameTv.getLineCount() > 2) {
            holder.getTextView(R.id.name_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, mainItemAdapter.mContext.getResources().getDimension(R.dimen.R20));
        }
    }

    public static void handleItemTap(MainItemAdapter mainItemAdapter, int position, View v) {
        long time = System.currentTimeMillis();
        long lastClickTime = mainItemAdapter.lastClickTime;
        // Accepts a tap more than 100 ms after the last accepted one. With the last tap at 1000, a
        // tap at 1050 is dropped and one at 1150 passes. A last time later than now, as after a
        // clock change, also passes, so taps never stay blocked.
        if (time - lastClickTime > mainItemAdapter.clickIntervalMs || lastClickTime > time) {
            mainItemAdapter.lastClickTime = time;
            mainItemAdapter.mOnRVItemClickListener.onItemClick(position, v, mainItemAdapter.mRecyclerView);
        }
    }


    /**
     * Same debounce and listener call as handleItemTap, sharing its lastClickTime.
     */
    public static void handleItemTapAlt(MainItemAdapter mainItemAdapter, int position, View v) {
        long time = System.currentTimeMillis();
        long lastClickTime = mainItemAdapter.lastClickTime;
        if (time - lastClickTime > mainItemAdapter.clickIntervalMs || lastClickTime > time) {
            mainItemAdapter.lastClickTime = time;
            mainItemAdapter.mOnRVItemClickListener.onItemClick(position, v, mainItemAdapter.mRecyclerView);
        }
    }
}
