/*
 * Shows a list of image URLs as preview items. Glide loads each into the row's image view. Each
 * row gets a click listener of kind 3 that carries its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied, so the caller's changes to this list show only after the
     * adapter is notified.
     */
    public final List<String> previewUrls;
    public PreviewListener clickListener;

    public PreviewAdapter(Context context, List<String> previewUrls) {
        this.context = context;
        this.previewUrls = previewUrls;
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_step_preview, parent, false);
        return new PreviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        ImageView ivPreview = holder.itemView.findViewById(R.id.iv_preview);

        // The position is captured at bind time, so a row moved without rebinding keeps its old
        // position in the listener.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, 3));

        String imgUrl = previewUrls.get(position);

        // The placeholder shows while loading, and the error image replaces it if the URL fails to
        // load.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ps_image_placeholder)
                .error(R.mipmap.bg_image_error);

        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(ivPreview);
    }

    @Override
    public int getItemCount() {
        return previewUrls.size();
    }

    public final class PreviewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps its own reference to the row view next to the base class's itemView field.
         */
        public final View itemView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public interface PreviewListener {
    }
}
