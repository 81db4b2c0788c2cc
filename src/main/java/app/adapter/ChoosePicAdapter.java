/*
 * Binds a grid of picture and video slots. Each ChoosePicBean.picType picks one of four row
 * layouts, and each layout gets its own click handlers. getItemViewType returns the layout
 * resource id itself, and initData calls it again to choose what to bind, so both always follow
 * the same mapping. "Add" slots get a chooser listener flagged 0 for picture or 1 for video.
 * Picture slots load the image and get long-press, preview and delete handlers; video slots load a
 * thumbnail and get preview and delete handlers. A picType outside "1" to "4" gives view type 0,
 * and initData binds nothing for it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.text.ItemSelectCallback;

import com.bumptech.glide.Glide;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChoosePicBean;

public final class ChoosePicAdapter extends DataListAdapter {
    /**
     * Stored from the constructor; not read anywhere in this class.
     */
    public final ItemSelectCallback callback;
    /**
     * Assigned by the caller after construction; not read in this class.
     */
    public ChoosePicAdapter.OnPicActionListener listener;

    public ChoosePicAdapter(RecyclerView view, ItemSelectCallback callback) {
        super(view);
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        ChoosePicBean chooseBean = (ChoosePicBean) mData.get(position);
        int nextType;
        // A switch on a String needs picType to be non-null, or it throws NullPointerException.
        switch (chooseBean.picType) {
            case "1":
                nextType = R.layout.item_add_picture;
                break;
            case "2":
                nextType = R.layout.item_choose_picture;
                break;
            case "3":
                nextType = R.layout.item_add_video;
                break;
            case "4":
                nextType = R.layout.item_choose_video;
                break;
            default:
                nextType = 0;
                break;
        }

        return nextType;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object itemBean) {
        ChoosePicBean bean = (ChoosePicBean) itemBean;
        int itemViewType = getItemViewType(position);
        View rl_root = holder.getView(R.id.rl_root);
        View.OnClickListener listener;
        switch (itemViewType) {
            case R.layout.item_add_picture:
                listener = new ChooseDialogClickListener(this, position, 0);
                break;
            case R.layout.item_add_video:
                listener = new ChooseDialogClickListener(this, position, 1);
                break;
            case R.layout.item_choose_picture:
                // Backslashes in the path become forward slashes before loading, so "img\a.jpg"
                // loads as "img/a.jpg". The placeholder shows while loading and bg_image_error
                // shows if the load fails.
                Glide.with(mContext)
                        .load(bean.picPath.replaceAll("\\\\", "/"))
                        .placeholder(R.drawable.ps_image_placeholder)
                        .error(R.mipmap.bg_image_error)
                        .into(holder.getImageView(R.id.iv_picture));

                // 删除图片
                View ivDelete = holder.getImageView(R.id.iv_delete_picture);
                // The picture branch sets its own root click and then returns, so the shared
                // setOnClickListener at the end is skipped for this layout.
                rl_root.setOnLongClickListener(new LongClickHandler(this, holder, 0));
                rl_root.setOnClickListener(new PreviewClickListener(this, position, 0));
                ivDelete.setOnClickListener(new ActionClickListener(this, position, 0));
                return;
            case R.layout.item_choose_video:
                // Video thumbnails load from picPathLocal rather than picPath, with the same slash
                // normalisation.
                Glide.with(mContext).load(bean.picPathLocal.replaceAll("\\\\", "/")).placeholder(R.drawable.ps_image_placeholder)
                        .error(R.mipmap.bg_image_error)
                        .into(holder.getImageView(R.id.iv_picture));

                // The video's delete icon gets a SwitchClickListener, while the picture's delete
                // icon uses ActionClickListener.
                holder.getImageView(R.id.iv_delete_picture).setOnClickListener(new SwitchClickListener(this, position, 0));
                listener = new PreviewClickListener(this, position, 1);
                break;
            default:
                return;
        }

        // Reached only by the two add layouts and the video layout, which each leave a listener to
        // attach to the root.
        rl_root.setOnClickListener(listener);
    }

    public interface OnPicActionListener {
        void onPicRemoved(int position);
    }
}
