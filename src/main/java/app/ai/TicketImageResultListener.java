/*
 * Receives the picture-selector result for TicketFragment and uploads the first chosen image. The
 * path becomes a File, with content URIs resolved through PictureFileUtils first. Its absolute
 * path is then sent in a ReqUploadPicBean with scene "1" to the UploadImagePresenter held by the
 * fragment's imageSelector controller.
 */
package app.ai;

import android.net.Uri;
import android.text.TextUtils;

import com.garsavel.kpos.bean.ReqUploadPicBean;
import com.garsavel.kpos.fragment.TicketFragment;
import com.garsavel.kpos.presenter.UploadImagePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.BaseMvpController;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;

public final class TicketImageResultListener implements OnResultCallbackListener<LocalMedia> {

    public final TicketFragment fragment;

    public TicketImageResultListener(TicketFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling the picker uploads nothing.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        // Only the first item is used, and a list that AppUtils.isNotEmpty rejects uploads
        // nothing.
        if (AppUtils.isNotEmpty(result)) {
            String path = result.get(0).getAvailablePath();
            TicketFragment self = this.fragment;
            // content:// URIs have to be resolved to a file path first
            File file = PictureMimeType.isContent(path) ? new File(PictureFileUtils.getPath(self.context, Uri.parse(path))) : new File(path);
            String absolutePath = file.getAbsolutePath();
            BaseMvpController baseMvpController = self.imageSelector;
            baseMvpController.getClass();
            if (!TextUtils.isEmpty(absolutePath)) {
                ReqUploadPicBean reqUploadPicBean = new ReqUploadPicBean();
                reqUploadPicBean.file_paths = absolutePath;
                reqUploadPicBean.scene = "1";
                ((UploadImagePresenter) baseMvpController.mPresenter).uploadImage(reqUploadPicBean);
            }
        }
    }
}
