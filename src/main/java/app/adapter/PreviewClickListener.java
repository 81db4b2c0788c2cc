/*
 * Handles clicks on ChoosePicAdapter items, reaching SecondDisplayChooseActivity through the
 * adapter's listener, which must be a PickerListener. Action 0 opens an ImagePreviewDialogFragment
 * over all chosen pictures, starting at the clicked one. Any other action starts PlayerActivity
 * with the clicked item's local path. When the adapter has no listener, a click does nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChoosePicBean;
import com.garsavel.kpos.ui.PlayerActivity;
import com.garsavel.kpos.ui.SecondDisplayChooseActivity;
import com.garsavel.kpos.utils.AppUtils;
import app.ai.ImagePreviewDialogFragment;
import app.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviewClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Supplies the listener on every click, so a listener set or cleared after construction is
     * honored.
     */
    public final ChoosePicAdapter host;
    public final int position;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                int adapterPosition = this.position;
                ChoosePicAdapter choosePicAdapter = this.host;
                if (choosePicAdapter.listener != null) {
                    SecondDisplayChooseActivity.PickerListener pickerListener = (SecondDisplayChooseActivity.PickerListener) choosePicAdapter.listener;
                    List<String> previewImages = new ArrayList<>();
                    SecondDisplayChooseActivity chooseActivity = pickerListener.activity;
                    Iterator<ChoosePicBean> it = chooseActivity.pictureBean.pictureList.iterator();
                    while (it.hasNext()) {
                        // The regex "\\\\" matches a single backslash, so a path like a\b.png
                        // becomes a/b.png.
                        previewImages.add(it.next().picPath.replaceAll("\\\\", "/"));
                    }
                    // An empty first entry is not a picture: drop it and shift the index
                    if (AppUtils.isNotEmpty(previewImages)) {
                        if (TextUtils.isEmpty(previewImages.get(0))) {
                            previewImages.remove(0);
                            // For example, clicking position 3 when the first entry is empty opens
                            // the preview at index 2 of the shortened list.
                            adapterPosition--;
                        }
                    }
                    ImagePreviewDialogFragment previewDialog = new ImagePreviewDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("CURRENT_INDEX", adapterPosition);
                    // The dialog receives its start index and list only through this Bundle; the
                    // ArrayList satisfies the Serializable cast.
                    args.putSerializable("IMAGE_LIST", (Serializable) previewImages);
                    previewDialog.setArguments(args);
                    FragmentActivity fragmentActivity = chooseActivity.activity;
                    FragmentManager fragmentManager = null;
                    // The fragment manager is taken only from a BaseActivity; for any other
                    // activity the dialog is built but never shown.
                    if (fragmentActivity instanceof BaseActivity) {
                        fragmentManager = fragmentActivity.getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        previewDialog.show(fragmentManager, "preview_dialog");
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.host.listener != null) {
                    SecondDisplayChooseActivity videoChooseActivity = ((SecondDisplayChooseActivity.PickerListener) this.host.listener).activity;
                    Context context = videoChooseActivity.activity;
                    // Uses picPathLocal at the unadjusted position; unlike the preview branch, no
                    // empty first entry is skipped here.
                    String videoSource = videoChooseActivity.pictureBean.pictureList.get(this.position).picPathLocal.replaceAll("\\\\", "/");
                    String videoTitle = AppUtils.getStringRes(R.string.label_custom_video);
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("url", videoSource);
                    // PlayerActivity receives the path, a non-live flag and the custom-video label
                    // as its title through these extras.
                    intent.putExtra("isLive", false);
                    intent.putExtra("title", videoTitle);
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: position comes before action.
     */
    public PreviewClickListener(ChoosePicAdapter choosePicAdapter, int position, int action) {
        this.action = action;
        this.host = choosePicAdapter;
        this.position = position;
    }
}
